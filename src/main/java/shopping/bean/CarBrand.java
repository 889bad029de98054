/*
 * Holds eleven string fields for a brand record, each with a plain getter and setter. The class
 * declares no constructor of its own, no validation and no derived values, so whatever the data
 * source supplies is stored exactly as given.
 */
package shopping.bean;

public class CarBrand {

    private String brand_id;
    private String name;
    private String desc;
    private String logo;
    private String site;
    /**
     * listorder, stick and is_show are strings too, so any numeric or flag meaning must be parsed
     * by the caller, and a missing value is null rather than 0.
     */
    private String listorder;
    private String stick;
    private String fl;
    private String is_show;
    /**
     * updated and created are kept as raw strings; no date parsing happens here.
     */
    private String updated;
    private String created;

    public String getBrand_id() {
        return brand_id;
    }

    public String getCreated() {
        return created;
    }

    public String getDesc() {
        return desc;
    }

    public String getFl() {
        return fl;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getListorder() {
        return listorder;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getSite() {
        return site;
    }

    public String getStick() {
        return stick;
    }

    public String getUpdated() {
        return updated;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public void setListorder(String listorder) {
        this.listorder = listorder;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setStick(String stick) {
        this.stick = stick;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
