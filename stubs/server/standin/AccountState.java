package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/** The account area's state, kept in the stand-in's state values under "account": the users who
 *  signed in through QQ, Weibo or WeChat (by "type:openid"), and the anti-fraud checks of the logins. */
public final class AccountState {

    /** Users of a third-party sign-in by "type:openid". */
    public final Map<String, State.User> thirdParty = new LinkedHashMap<String, State.User>();
    /** The last anti-fraud decision for each account that logged in. */
    public final Map<String, String> fraudChecks = new LinkedHashMap<String, String>();
    /** WeChat access tokens handed out for sign-in codes: token -> openid. */
    public final Map<String, String> wechatTokens = new LinkedHashMap<String, String>();
    /** The feedback sent from the settings, "uid: text", oldest first. */
    public final java.util.List<String> feedback = new java.util.ArrayList<String>();
    int nextSeq = 1;

    /** The account state kept in the stand-in's state, made on first use. */
    public static AccountState of(BackEnd b) {
        synchronized (b.state) {
            AccountState s = (AccountState) b.state.values.get("account");
            if (s == null) {
                s = new AccountState();
                b.state.values.put("account", s);
            }
            return s;
        }
    }
}
