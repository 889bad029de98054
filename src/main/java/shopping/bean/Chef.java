/*
 * Holds eleven string fields and a list of role strings, and implements Parcelable so an instance
 * can be passed between Android components. writeToParcel writes the fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. The two
 * must stay in step whenever a field is added, removed or reordered.
 */
package shopping.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Chef implements Parcelable{

    private String user_id;
    private String gender;
    private String mobile;
    private String dname;
    private String nickname;
    private String email;
    private String has_logo;
    private String logos;
    private String logom;
    private String logol;
    private String hx_username;
    private List<String> roles;

    /**
     * The public no-argument constructor leaves every field null, so callers can build an empty
     * instance and fill it through the setters.
     */
    public Chef() {

    }


    /**
     * Values are read by position, because a Parcel has no field names: each readString here must
     * match the writeString at the same position in writeToParcel. For example, the fourth read
     * yields dname because dname is written fourth.
     */
    protected Chef(Parcel in) {
        user_id = in.readString();
        gender = in.readString();
        mobile = in.readString();
        dname = in.readString();
        nickname = in.readString();
        email = in.readString();
        has_logo = in.readString();
        logos = in.readString();
        logom = in.readString();
        logol = in.readString();
        hx_username = in.readString();
        // createStringArrayList pairs with writeStringList in writeToParcel; a null roles list
        // written there comes back as null.
        roles = in.createStringArrayList();
    }

    /**
     * CREATOR is the static field the Android framework looks up to rebuild Chef objects; newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<Chef> CREATOR = new Creator<Chef>() {
        @Override
        public Chef createFromParcel(Parcel in) {
            return new Chef(in);
        }

        @Override
        public Chef[] newArray(int size) {
            return new Chef[size];
        }
    };

    public String getDname() {
        return dname;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getHas_logo() {
        return has_logo;
    }

    public String getHx_username() {
        return hx_username;
    }

    public String getLogol() {
        return logol;
    }

    public String getLogom() {
        return logom;
    }

    public String getLogos() {
        return logos;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public List<String> getRoles() {
        return roles;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHas_logo(String has_logo) {
        this.has_logo = has_logo;
    }

    public void setHx_username(String hx_username) {
        this.hx_username = hx_username;
    }

    public void setLogol(String logol) {
        this.logol = logol;
    }

    public void setLogom(String logom) {
        this.logom = logom;
    }

    public void setLogos(String logos) {
        this.logos = logos;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeString(gender);
        dest.writeString(mobile);
        dest.writeString(dname);
        dest.writeString(nickname);
        dest.writeString(email);
        dest.writeString(has_logo);
        dest.writeString(logos);
        dest.writeString(logom);
        dest.writeString(logol);
        dest.writeString(hx_username);
        dest.writeStringList(roles);
    }
}
