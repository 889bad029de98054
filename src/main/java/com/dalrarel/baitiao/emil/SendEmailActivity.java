/*
 * An Activity subclass that overrides nothing and adds no members.
 */
package com.dalrarel.baitiao.emil;

import android.app.Activity;

public class SendEmailActivity extends Activity {
}
