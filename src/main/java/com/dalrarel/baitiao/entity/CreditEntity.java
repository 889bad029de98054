/*
 * Holds one credit-information record on top of BaseEntity, adding an int path and seven String
 * fields with plain getters and setters. The status accessors read and write the field STATUS, so
 * the accessor-based name and the field name differ in case.
 */
package com.dalrarel.baitiao.entity;

import com.dalrarel.baitiao.entity.baseentity.BaseEntity;

/**
 * 综合信息额度部分接口
 */
public class CreditEntity extends BaseEntity{

    private int path;
    /**
     * Field is named STATUS while its accessors are getStatus and setStatus, so code that reads
     * fields by name sees STATUS and code that uses the accessors sees status.
     */
    private String STATUS;
    private String information_name;
    private String pkbddetail;
    private String vname;
    private String vcode;
    private String vdesc;
    private String vdef1;

    public String getInformation_name() {
        return information_name;
    }

    public int getPath() {
        return path;
    }

    public String getPkbddetail() {
        return pkbddetail;
    }

    public String getStatus() {
        return STATUS;
    }

    public String getVcode() {
        return vcode;
    }

    public String getVdef1() {
        return vdef1;
    }

    public String getVdesc() {
        return vdesc;
    }

    public String getVname() {
        return vname;
    }

    public void setInformation_name(String information_name) {
        this.information_name = information_name;
    }

    public void setPath(int path) {
        this.path = path;
    }

    public void setPkbddetail(String pkbddetail) {
        this.pkbddetail = pkbddetail;
    }

    /**
     * Assigns the upper-case field directly; no this prefix is needed because the parameter name
     * status differs from STATUS in case.
     */
    public void setStatus(String status) {
        STATUS = status;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setVdef1(String vdef1) {
        this.vdef1 = vdef1;
    }

    public void setVdesc(String vdesc) {
        this.vdesc = vdesc;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }


}
