/*
 * Stand-in for the EaseUI kit's EaseBaseActivity (com.easemob.easeui.ui), which no registry serves:
 * the FragmentActivity the chat kit's screens derive from.
 */
package com.easemob.easeui.ui;

import android.support.v4.app.FragmentActivity;

public class EaseBaseActivity extends FragmentActivity {
}
