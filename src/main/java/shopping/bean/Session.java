/*
 * Keeps the logged-in user's state in one static Session created on demand by getSession. It
 * copies that state to and from SharedPreferences as one serialized String, stored under key ARG
 * in a preferences file also named ARG. saveUser fills the static instance, saveCacheSession
 * persists a given Session, and getCacheSession reads one back without installing it.
 * clearCacheSession and logout erase the stored copy and drop the static instance. None of these
 * methods calls saveCacheSession, so a caller must persist explicitly.
 */
package shopping.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.Serializable;

import shopping.util.ObjectSerializer;

/**
 * 用来封装保存 用法信息及session信息
 */
public class Session implements Serializable {

    // ======================================Fields_Session======================================//
    public static Session session;// Session单例
    // ======================================Fields_Session======================================//

    public static Session getSession() {
        // After clearCacheSession nulls the field, the next call returns a fresh Session with code
        // 0, ssid null and user null.
        if (session == null) {
            session = new Session();
        }
        return session;
    }

    public static void setSession(Session session) {
        Session.session = session;
    }

    // ======================================Argument_Session======================================//
    public final static String ARG = "Session";
    // ======================================Argument_Session======================================//

    // ======================================Fields_Session======================================//
    private String ssid;
    private int code;
    private User user;
    // ======================================Fields_Session======================================//

    // 是不是第三方登录
    private boolean isThridLogin;


    public int getCode() {
        return code;
    }

    public String getSsid() {
        return ssid;
    }

    public User getUser() {
        return user;
    }

    public void saveUser(Context context, User user) {
        if (user == null) {
            return;
        }
        try {
            // The loaded copy is discarded. The writes below go to the static shared instance, not
            // to this object; getSession creates it if it is missing. Nothing is written to
            // preferences here.
            getCacheSession(context);
            int code = user.getCode();
            // If getUserinfo returns null, this line throws before getSession runs and the catch
            // only prints the trace, so the static instance keeps its earlier values.
            String ssid = user.getUserinfo().getSsid();
            getSession();
            session.setCode(code);
            session.setSsid(ssid);
            session.setUser(user);
            // Always marks the session as not a third-party login, overriding any earlier
            // setIsThridLogin(true).
            session.setIsThridLogin(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setUser(User user) {
        this.user = user;
    }

    // --------------------------------Session_缓存_操作工具----------------------------------//
    public static void clearCacheSession(Context context) {
        // commit writes synchronously and its result is ignored; the static field is cleared
        // regardless.
        SharedPreferences.Editor editor = context.getSharedPreferences(ARG, Context.MODE_APPEND).edit();
        editor.clear();
        editor.commit();
        session = null;
    }

    public static Session getCacheSession(Context context) {
        SharedPreferences s = context.getSharedPreferences(ARG, Context.MODE_PRIVATE);
        String base64Session = s.getString(ARG, null);
        // TextUtils.isEmpty treats both a missing value and an empty string as nothing stored, so
        // either returns null.
        if (!TextUtils.isEmpty(base64Session)) {
            // The result is not assigned to the static field; callers use setSession to make it
            // current.
            return (Session) ObjectSerializer.deserialize(base64Session);
        }
        return null;
    }

    public static void saveCacheSession(Context c, Session session) {
        SharedPreferences prefs = c.getSharedPreferences(ARG, Context.MODE_PRIVATE);
        // The parameter shadows the static field, so the Session passed in is saved even if it
        // differs from the current one.
        String encodedSession = ObjectSerializer.serialize(session);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(ARG, encodedSession);
        editor.commit();
    }

    // --------------------------------Session_缓存_操作工具----------------------------------//

    /**
     * 退出登陆
     *
     * @param c
     */
    public void logout(Context c) {
        // Clears only the stored copy and the static field; this object's own fields stay as they
        // were.
        clearCacheSession(c);
    }


    public boolean isThridLogin() {
        return isThridLogin;
    }

    public void setIsThridLogin(boolean isThridLogin) {
        this.isThridLogin = isThridLogin;
    }
}
