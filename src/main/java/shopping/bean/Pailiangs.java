/*
 * Holds one entry of the list described above: brand, line and vehicle ids, its own id, a code and
 * a display value, each stored and returned unchanged.
 */
package shopping.bean;

/**
 * 排量数据列表数据
 */
public class Pailiangs {


    /**
     * brand_id : 2
     * line_id : 7005
     * vehicle_id : 7606
     * id : 44957
     * code : 0.2
     * pailiang : 0.2L
     */

    private String brand_id;
    /**
     * These fields, like brand_id, are all Strings, including the ids. An id such as 44957 is kept
     * as text, so sorting or comparing goes by characters, not numeric value, unless parsed.
     */
    private String line_id;
    private String vehicle_id;
    private String id;
    private String code;
    private String pailiang;

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPailiang(String pailiang) {
        this.pailiang = pailiang;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getLine_id() {
        return line_id;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getPailiang() {
        return pailiang;
    }
}
