/*
 * Holds seven string fields, each with a plain getter and setter and nothing else. Every id-like
 * field is text, so callers compare or parse these values as strings.
 */
package shopping.bean;

public class CarYear {

    private String id;
    private String vehicle_id;
    /**
     * year is stored as text, so numeric ordering or arithmetic needs parsing by the caller, and
     * an absent value stays null.
     */
    private String year;
    private String line_id;
    private String brand_id;
    private String pailiang_id;
    private String code;

    public String getBrand_id() {
        return brand_id;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getLine_id() {
        return line_id;
    }

    public String getPailiang_id() {
        return pailiang_id;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public String getYear() {
        return year;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setPailiang_id(String pailiang_id) {
        this.pailiang_id = pailiang_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
