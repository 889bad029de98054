/*
 * Shows a short toast, silently skipping a null context.
 */
package shopping.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	 public static void showToast(Context context, String msg) {
		 if (context != null) {
			 Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		 }
	 }
}
