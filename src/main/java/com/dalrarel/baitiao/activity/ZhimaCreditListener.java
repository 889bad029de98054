/*
 * Receives the outcome of the Zhima credit authorisation started by ZhimaAuthRunnable, and each
 * outcome shows a toast. On completion, the returned params and sign are passed to
 * ZhimaActivity.uploadAuthResult. On error, every entry of the returned bundle is logged.
 */
package com.dalrarel.baitiao.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.android.moblie.zmxy.antgroup.creditsdk.app.ICreditListener;
import com.dalrarel.baitiao.util.LogUtils;

class ZhimaCreditListener
    implements ICreditListener
{
    final ZhimaActivity activity;

    ZhimaCreditListener(ZhimaActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel()
    {
        Toast.makeText(activity, "cancel", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onComplete(Bundle bundle)
    {
        Toast.makeText(activity, "complete", Toast.LENGTH_SHORT).show();
        // A null bundle skips the upload, leaving only the toast.
        if (bundle != null)
        {
            String params = bundle.getString("params");
            String sign = bundle.getString("sign");
            activity.uploadAuthResult(params, sign);
        }
    }

    @Override
    public void onError(Bundle bundle)
    {
        Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
        if (bundle != null)
        {
            // Each value is read with getString, so an entry that is not a string logs as null.
            for (String key : bundle.keySet())
            {
                LogUtils.logDebug("", (new StringBuilder()).append(key).append(" = ").append(bundle.getString(key)).toString());
            }

        }
    }
}
