/*
 * Groups stateless Android UI helpers that read resources and display metrics, drive the soft
 * keyboard and view visibility, and launch the login screen; login state is read from static
 * fields in BaseActivity, so it reflects whatever those fields hold at call time.
 */
package shopping.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import shopping.activity.BaseActivity;
import shopping.activity.LoginActivity;

public class UiUtils {


    public static int getDimensionPixelSize2(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrice = context.getResources().getDisplayMetrics();
        int width = metrice.widthPixels;
        int height = metrice.heightPixels;
        int densityDpi = metrice.densityDpi;
        float density = metrice.density;
        Logger.log("手机屏幕", "Screen---Width = " + width + " Height = " + height + " densityDpi = " + densityDpi + " density = " + density);
        // Width and height are raw pixels from the resources' display metrics; the density values
        // are only logged.
        return new Point(width, height);
    }


    public static void hideKeyboard(Activity context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // A detached view has no window token, so nothing is hidden; a null view is skipped the
        // same way.
        if (view != null && view.getApplicationWindowToken() != null) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void startLoginForResult(Fragment context, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context.getActivity(), LoginActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Set after putExtras, so it overrides any isLocal value the bundle carried.
        intent.putExtra("isLocal", false);
        // Launched from the host activity, so the result arrives in that activity's
        // onActivityResult rather than this fragment's.
        context.getActivity().startActivityForResult(intent, requestCode);
    }

    /** 设置内容界面、空数据刷新界面，错误刷新接面控件的隐藏与显示*/
    public static void setThreeWayVisibility(View layout, View emptyLayout, View errorLayout, boolean flag){
        try{
            // flag true shows only the content; false hides it and shows both the empty and the
            // error view together.
            if(layout != null){
                layout.setVisibility(flag ? View.VISIBLE : View.GONE);
            }
            if(emptyLayout != null){
                emptyLayout.setVisibility(flag ? View.GONE : View.VISIBLE);
            }
            if(errorLayout != null){
                errorLayout.setVisibility(flag ? View.GONE : View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /** 设置内容界面、错误刷新接面控件的隐藏与显示*/
    public static void setTwoWayVisibility(View layout, View errorLayout, boolean flag){
        try{
            if(layout != null){
                layout.setVisibility(flag ? View.VISIBLE : View.GONE);
            }

            if(errorLayout != null){
                errorLayout.setVisibility(flag ? View.GONE : View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 用户是否登录
     */
    public static boolean isLoggedIn(){
        // Either identifier alone counts as logged in; both must be null or empty to return false.
        if(!TextUtils.isEmpty(BaseActivity.sessionId) || !TextUtils.isEmpty(BaseActivity.userId)){
            return true;
        }
        return false;
    }
}
