/*
 * Models a user reply: an int code with an error string, two int binding flags, a list of message
 * strings and a nested UserinfoEntity holding the profile fields. All state goes through plain
 * setters and getters with no validation, so unset objects read as null and unset ints as 0. The
 * public constants are fixed key texts kept beside the model.
 */
package shopping.bean;

import java.util.List;

public class User {
    /**
     * These constants hold only their key text; no instance field is read or written through them.
     */
    public static final String USER_NAME_HX = "userNameHx";
    public static final String USER_PWD_HX = "userPwdHx";
    public static final String SSID = "ssid";
    public static final String USER_ID = "userId";
    public static final String NICENAME = "nicename";
    public static final String MOBILE = "mobile";
    public static final String LOGOM = "logom";
    public static final String DNAME = "dname";

    /**
     * The binding flags are ints, not booleans; when never set they read as 0.
     */
    private int is_binded;
    private int allowbind;

    private UserinfoEntity userinfo;
    /**
     * Stays null until setMessages is called; the getter returns the same list object that was
     * set, so edits to it show through.
     */
    private List<String> messages;

    /**
     * Code defaults to 0 and error to null when a reply leaves them unset.
     */
    private int code;
    private String error;

    public void setIs_binded(int is_binded) {
        this.is_binded = is_binded;
    }

    public void setAllowbind(int allowbind) {
        this.allowbind = allowbind;
    }

    public void setUserinfo(UserinfoEntity userinfo) {
        this.userinfo = userinfo;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public int getIs_binded() {
        return is_binded;
    }

    public int getAllowbind() {
        return allowbind;
    }

    public UserinfoEntity getUserinfo() {
        return userinfo;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    /**
     * Static nested class, so a UserinfoEntity can be built and filled without an enclosing User
     * and attached later through setUserinfo.
     */
    public static class UserinfoEntity {
        private String user_id;
        private String nickname;
        private String mobile;
        private String email;
        private String gender;
        private String dname;
        private String logos;
        private String logom;
        private String logol;
        /**
         * has_logo is an int flag beside the three logo strings; nothing here ties its value to
         * whether those strings are set.
         */
        private int has_logo;
        private String ssid;
        /**
         * Wildcard list: setRoles accepts a list of any element type, and elements come back only
         * as Object, so callers must cast.
         */
        private List<?> roles;

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public void setLogos(String logos) {
            this.logos = logos;
        }

        public void setLogom(String logom) {
            this.logom = logom;
        }

        public void setLogol(String logol) {
            this.logol = logol;
        }

        public void setHas_logo(int has_logo) {
            this.has_logo = has_logo;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public void setRoles(List<?> roles) {
            this.roles = roles;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getGender() {
            return gender;
        }

        public String getDname() {
            return dname;
        }

        public String getLogos() {
            return logos;
        }

        public String getLogom() {
            return logom;
        }

        public String getLogol() {
            return logol;
        }

        public int getHas_logo() {
            return has_logo;
        }

        public String getSsid() {
            return ssid;
        }

        public List<?> getRoles() {
            return roles;
        }
    }
}
