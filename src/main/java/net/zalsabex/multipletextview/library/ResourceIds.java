/*
 * Declares an empty final class with no members.
 */
package net.zalsabex.multipletextview.library;

public final class ResourceIds {
}
