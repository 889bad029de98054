/*
 * Carries an int code and three logo strings, logos, logom and logol, through plain getters and
 * setters; it is Serializable, which works because every field is an int or a String.
 */
package shopping.bean;

import java.io.Serializable;

public class UpdateUserHeader implements Serializable{

    private int code;
    private String logos;
    private String logom;
    private String logol;

    public void setCode(int code) {
        this.code = code;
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

    public int getCode() {
        return code;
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
}
