/*
 * Stand-in for the Easemob chat SDK's EMMessage (com.easemob.chat), which no registry serves. The
 * app only passes messages on, so it carries nothing here.
 */
package com.easemob.chat;

public class EMMessage {
}
