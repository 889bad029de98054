/*
 * Checks the traveller form of XuanzhechuxingrenActivity on submit. When the check passes, it
 * saves both people's names and IDs to preferences, returns them to the caller as RESULT_OK extras
 * and finishes. A failed check shows a toast and keeps the screen open.
 */
package com.dalrarel.baitiao.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalrarel.baitiao.util.AppUtils;
import com.dalrarel.baitiao.util.PreferenceUtils;

class XuanzhechuxingrenSubmitListener
    implements android.view.View.OnClickListener
{
    final XuanzhechuxingrenActivity activity;

    XuanzhechuxingrenSubmitListener(XuanzhechuxingrenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Only the passenger's own name and ID are required. The companion fields may be empty and
        // are then saved as whatever the watchers last stored.
        if (AppUtils.isValidValue(activity.nameEdit.getText().toString()) && AppUtils.isValidValue(activity.parentEdit.getText().toString()))
        {
            // The 18-character check uses the raw text, so surrounding spaces count toward the
            // length.
            if (activity.parentEdit.getText().toString().length() != 18)
            {
                Toast.makeText(activity, "\u8BF7\u68C0\u67E5\u8EAB\u4EFD\u8BC1\u53F7\u7801\u662F\u5426\u4E3A18\u4F4D", Toast.LENGTH_SHORT).show();
                return;
            } else
            {
                // The saved values are the trimmed strings the watchers last stored on the
                // activity, not re-read from the edits. The same four keys name both the
                // preferences and the result extras.
                PreferenceUtils.putString(activity, "me_name", activity.nameText);
                PreferenceUtils.putString(activity, "me_id", activity.idText);
                PreferenceUtils.putString(activity, "qi_name", activity.qiNameText);
                PreferenceUtils.putString(activity, "qi_id", activity.qiIdText);
                Intent intent = new Intent();
                intent.putExtra("me_name", activity.nameText);
                intent.putExtra("me_id", activity.idText);
                intent.putExtra("qi_name", activity.qiNameText);
                intent.putExtra("qi_id", activity.qiIdText);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
        } else
        {
            Toast.makeText(activity, "\u8BF7\u586B\u5199\u59D3\u540D\u6216\u8EAB\u4EFD\u8BC1\u53F7\u7801", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
