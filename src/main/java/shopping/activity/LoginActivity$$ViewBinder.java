/*
 * Binds LoginActivity's @Bind fields to the views in its layout, one id at a time.
 * ButterKnife.bind in LoginActivity reaches this class through its generated name. Every lookup is
 * required, so the layout must contain all eight ids.
 */
package shopping.activity;

import android.view.View;

import com.dalrarel.baitiao.R;

/**
 * Type parameter bound to LoginActivity so the binder can assign the activity's package-visible
 * fields directly.
 */
public class LoginActivity$$ViewBinder<T extends shopping.activity.LoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field uses the same two steps: findRequiredView fails if the id is missing from the
        // layout, and castView converts the view to the field's declared type. The quoted field
        // name appears only in the error message.
        view = finder.findRequiredView(source, R.id.et_user_name_login, "field 'etUserNameLogin'");
        target.etUserNameLogin = finder.castView(view, R.id.et_user_name_login, "field 'etUserNameLogin'");
        view = finder.findRequiredView(source, R.id.et_user_pwd_login, "field 'etUserPwdLogin'");
        target.etUserPwdLogin = finder.castView(view, R.id.et_user_pwd_login, "field 'etUserPwdLogin'");
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
        target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
        view = finder.findRequiredView(source, R.id.tv_register_login, "field 'tvRegisterLogin'");
        target.tvRegisterLogin = finder.castView(view, R.id.tv_register_login, "field 'tvRegisterLogin'");
        view = finder.findRequiredView(source, R.id.tv_forget_the_password_login, "field 'tvForgetThePasswordLogin'");
        target.tvForgetThePasswordLogin = finder.castView(view, R.id.tv_forget_the_password_login, "field 'tvForgetThePasswordLogin'");
        view = finder.findRequiredView(source, R.id.ll_qq_login, "field 'llQqLogin'");
        target.llQqLogin = finder.castView(view, R.id.ll_qq_login, "field 'llQqLogin'");
        view = finder.findRequiredView(source, R.id.ll_weixin_login, "field 'llWeixinLogin'");
        target.llWeixinLogin = finder.castView(view, R.id.ll_weixin_login, "field 'llWeixinLogin'");
        view = finder.findRequiredView(source, R.id.ll_sina_login, "field 'llSinaLogin'");
        target.llSinaLogin = finder.castView(view, R.id.ll_sina_login, "field 'llSinaLogin'");
    }

    /**
     * Clears every bound field so the activity no longer holds references to its views once
     * unbound.
     */
    @Override
    public void unbind(T target) {
        target.etUserNameLogin = null;
        target.etUserPwdLogin = null;
        target.tvLogin = null;
        target.tvRegisterLogin = null;
        target.tvForgetThePasswordLogin = null;
        target.llQqLogin = null;
        target.llWeixinLogin = null;
        target.llSinaLogin = null;
    }
}
