/*
 * Stand-in for the Easemob chat SDK's EMConnectionListener (com.easemob), which no registry serves.
 */
package com.easemob;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
