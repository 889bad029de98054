/*
 * Sends debug logs under a prefixed tag, only while the package-visible enabled flag is true.
 */
package shopping.util;

import android.util.Log;

public class Logger {
    static boolean enabled = true;

    public static void log(String tag, String output){
        if(enabled){
            Log.d("ShopMall    " + tag + "：",output);
        }

    }
}
