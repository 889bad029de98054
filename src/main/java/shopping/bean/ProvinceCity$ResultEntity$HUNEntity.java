/*
 * Groups one province's name, code and city list under the HUN key of the result. Gson fills it,
 * and the accessors only store and return values.
 */
package shopping.bean;

import java.util.List;

public class ProvinceCity$ResultEntity$HUNEntity {

    private String province;
    private String province_code;

    /**
     * This is null when the JSON has no citys key. getCitys returns this same list, so changes
     * made through it show up here.
     */
    private List<ProvinceCity$ResultEntity$HUNEntity$CitysEntity> citys;

    public String getProvince() {
        return province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public List<ProvinceCity$ResultEntity$HUNEntity$CitysEntity> getCitys() {
        return citys;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setCitys(List<ProvinceCity$ResultEntity$HUNEntity$CitysEntity> citys) {
        this.citys = citys;
    }

}
