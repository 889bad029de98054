package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/** The back-end stand-in's state, in memory: what the requests have changed. */
public final class State {
    /** The version the server offers; the app asks for an update only when it is newer than its own. */
    public String serverVersion = "1.0.0";
    public String updateContent = "";
    /** Users by phone number. */
    public final Map<String, User> users = new LinkedHashMap<String, User>();
    /** The last SMS code sent to each phone number. */
    public final Map<String, String> smsCodes = new LinkedHashMap<String, String>();
    /** Each area's own state (e.g. "wallet" -> WalletState), by area name. */
    public final Map<String, Object> values = new LinkedHashMap<String, Object>();
    private final Random random = new Random();
    private int nextUid = 1000;

    /** A user of the wallet and the mall. */
    public static final class User {
        public final String uid;
        public final String phone;
        public String password;
        public String token;
        public String tourToken;
        public String nickname = "";
        public String avatar = "";
        /** Other values the routes keep for this user, by name. */
        public final Map<String, Object> values = new LinkedHashMap<String, Object>();

        User(String uid, String phone, String password) {
            this.uid = uid;
            this.phone = phone;
            this.password = password;
        }
    }

    /** Creates a user and signs it in. */
    public User register(String phone, String password) {
        User u = new User(String.valueOf(nextUid++), phone, password);
        users.put(phone, u);
        signIn(u);
        return u;
    }

    /** Gives the user new tokens. */
    public void signIn(User u) {
        u.token = Long.toHexString(random.nextLong());
        u.tourToken = Long.toHexString(random.nextLong());
    }

    /** The user holding the token (wallet token or mall tour_token), or null. */
    public User byToken(String token) {
        for (User u : users.values()) {
            if (token != null && (token.equals(u.token) || token.equals(u.tourToken))) {
                return u;
            }
        }
        return null;
    }

    /** "Sends" an SMS code: prints it on the console and keeps it. */
    public String sendSms(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        System.out.println("standin: SMS code for " + phone + ": " + code);
        return code;
    }
}
