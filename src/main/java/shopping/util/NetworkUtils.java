package shopping.util;

import android.content.Context;

import com.dalrarel.baitiao.util.AppUtils;

/**
 * Network checks for the mall screens.
 */
public class NetworkUtils {

    /**
     * True when the device has a connected network; the check itself is AppUtils'.
     */
    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isNetworkConnected(context);
    }
}
