/*
 * Stand-in for the credit SDK's ICreditListener (com.android.moblie.zmxy.antgroup.creditsdk.app),
 * which no registry serves.
 */
package com.android.moblie.zmxy.antgroup.creditsdk.app;

import android.os.Bundle;

public interface ICreditListener {

    void onComplete(Bundle result);

    void onError(Bundle result);

    void onCancel();
}
