/*
 * Holds one city record of the FB group after Gson parses the response. Each private String field
 * is filled from the JSON key of the same name, and each getter or setter only returns or stores
 * that value, with no checks. Instances sit in the citys list of
 * ProvinceCity$ResultEntity$FBEntity. A key missing from the JSON leaves its field null, so
 * callers should test for null before use.
 */
package shopping.bean;

import com.google.gson.annotations.SerializedName;

public class ProvinceCity$ResultEntity$FBEntity$CitysEntity {

    private String city_name;
    private String city_code;
    /**
     * The JSON key here is class, which is a Java keyword and cannot be a field name, so this
     * annotation binds that key to classX. Without the annotation, classX stays null after
     * parsing.
     */
    @SerializedName("class")
    private String classX;
    private String engine;
    private String engineno;
    private String regist;
    private String registno;
    private String abbr;

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    /**
     * Filled from its own JSON key, classa, which is separate from class above. Declaring it after
     * the abbr accessors has no effect, because Gson matches fields by name, not by position.
     */
    private String classa;

    private String classno;

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setEngineno(String engineno) {
        this.engineno = engineno;
    }

    public void setRegist(String regist) {
        this.regist = regist;
    }

    public void setRegistno(String registno) {
        this.registno = registno;
    }

    public void setClassa(String classa) {
        this.classa = classa;
    }

    public void setClassno(String classno) {
        this.classno = classno;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getClassX() {
        return classX;
    }

    public String getEngine() {
        return engine;
    }

    public String getEngineno() {
        return engineno;
    }

    public String getRegist() {
        return regist;
    }

    public String getRegistno() {
        return registno;
    }

    public String getClassa() {
        return classa;
    }

    public String getClassno() {
        return classno;
    }
}
