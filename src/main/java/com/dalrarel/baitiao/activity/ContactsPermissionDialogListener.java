/*
 * Prompt listener for the contacts screen. Confirming asks for the READ_CONTACTS permission on the
 * activity, and declining does nothing.
 */
package com.dalrarel.baitiao.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.dalrarel.baitiao.dialog.PromptListener;

class ContactsPermissionDialogListener
  implements PromptListener
{
  final ThreeContactsActivity activity;

  ContactsPermissionDialogListener(ThreeContactsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void negativeAction()
  {
  }

  @Override
  public void positiveAction()
  {
    // The grant or denial comes back to the activity's onRequestPermissionsResult with request
    // code 10082.
    ActivityCompat.requestPermissions(this.activity, new String[] { Manifest.permission.READ_CONTACTS }, 10082);
  }
}
