/*
 * Holds ten private fields for an address record, each read and written only through a matching
 * getter and setter, with no validation or derived values. Because it implements Serializable, a
 * whole instance can be passed through Java serialization.
 */
package shopping.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the runtime derives one from the class structure, so adding,
 * removing or retyping a field makes earlier serialized instances unreadable.
 */
public class Address implements Serializable{

    private String id;
    private String realname;
    private String pmobile;
    private String distcode;
    private String pcd;
    private String address;
    /**
     * The only numeric field; an instance whose value was never set reads 0 here rather than null.
     */
    private int is_default;
    private String zip;
    private String prov;
    private String city;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getDistcode() {
        return distcode;
    }

    public String getId() {
        return id;
    }

    public int getIs_default() {
        return is_default;
    }

    public String getPcd() {
        return pcd;
    }

    public String getPmobile() {
        return pmobile;
    }

    public String getProv() {
        return prov;
    }

    public String getRealname() {
        return realname;
    }

    public String getZip() {
        return zip;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistcode(String distcode) {
        this.distcode = distcode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setPcd(String pcd) {
        this.pcd = pcd;
    }

    public void setPmobile(String pmobile) {
        this.pmobile = pmobile;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
