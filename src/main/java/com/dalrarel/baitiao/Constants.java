/*
 * Declares Constants as a final class with no members, so it holds nothing and cannot be
 * subclassed.
 */
package com.dalrarel.baitiao;

public final class Constants {
}
