/*
 * Stand-in for the Easemob chat SDK's EMEventListener (com.easemob), which no registry serves.
 */
package com.easemob;

public interface EMEventListener {

    void onEvent(EMNotifierEvent event);
}
