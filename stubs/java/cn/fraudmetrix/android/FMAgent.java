/*
 * Stand-in for the anti-fraud SDK's FMAgent (cn.fraudmetrix.android), which no registry serves.
 * a() gives the device's "black box" fingerprint; here it is an id made once per run of the app.
 */
package cn.fraudmetrix.android;

import java.util.UUID;

public class FMAgent {
    private static final String BLACK_BOX = UUID.randomUUID().toString();

    public static String a() {
        return BLACK_BOX;
    }
}
