/*
 * Holds one customer record as a flat set of private String fields, plus a list of
 * PhonecontactsEntity and a list of MfFilesEntity, each reached only through a getter and setter
 * pair. Every value, including those named age, salary, loanamount and creationdate, is stored as
 * text, so any number or date handling is left to the code that reads them. The accessors neither
 * validate nor copy, and one pair is named differently from its field.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter runs.
 */
public class CustomData {
    /**
     * Stored as a String, and nothing here checks that it holds digits.
     */
    private String age;
    private String cartype;
    private String classname;
    private String comment;
    /**
     * Field names mix snake_case, as in company_detail_address and map_location, with run-together
     * lower case, as in jobunitadd; each accessor follows its field's spelling, so keep both in
     * step when renaming.
     */
    private String company_detail_address;
    /**
     * creationdate, settledate, jobstartdate and the two school times are Strings too, so their
     * format is whatever the setter was given.
     */
    private String creationdate;
    private String credit;
    private String debt;
    private String degree;
    private String detail_address;
    private String education;
    private String endschooltime;
    private String gender;
    private String housetype;
    /**
     * idno and tel are kept as Strings, so leading zeros and any other characters survive exactly
     * as given.
     */
    private String idno;
    private String imei;
    private String ip;
    private String job;
    private String jobdep;
    private String jobedu;
    private String jobphone;
    private String jobstartdate;
    private String jobunit;
    private String jobunitadd;
    private String loanaddress;
    /**
     * loanamount, loanterm and salary are also text; parse them before any arithmetic and decide
     * how to treat null or non-numeric values, since this class does neither.
     */
    private String loanamount;
    private String loanterm;
    private String loantype;
    private String loantypename;
    private String map_location;
    private String marriage;
    private String name;
    /**
     * pkIndivcust is camelCase while pk_custtype uses an underscore, and the getters keep that
     * difference (getPkIndivcust, getPk_custtype).
     */
    private String pkIndivcust;
    private String pk_custtype;
    private String position;
    /**
     * Read and written through getQq and setQq rather than getQqno and setQqno, so code that goes
     * through the accessors sees the name qq while code that reads fields sees qqno.
     */
    private String qqno;
    private String registeradd;
    private String salary;
    private String school;
    private String settledate;
    private String startschooltime;
    /**
     * status is a String here, so compare it as text rather than as a number.
     */
    private String status;
    private String studentaddress;
    private String studentdetailaddress;
    private String tel;
    /**
     * The element type is the PhonecontactsEntity resolved in this package, not the nested class
     * of that name inside CustomIn.DataEntity, so the two lists cannot be swapped without copying
     * each element.
     */
    private List<PhonecontactsEntity> phonecontacts;
    /**
     * Null until setMfFiles is called, so callers must check it before iterating.
     */
    private List<MfFilesEntity> mfFiles;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCompany_detail_address() {
        return company_detail_address;
    }

    public void setCompany_detail_address(String company_detail_address) {
        this.company_detail_address = company_detail_address;
    }

    public String getCreationdate() {
        return creationdate;
    }

    public void setCreationdate(String creationdate) {
        this.creationdate = creationdate;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getDebt() {
        return debt;
    }

    public void setDebt(String debt) {
        this.debt = debt;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEndschooltime() {
        return endschooltime;
    }

    public void setEndschooltime(String endschooltime) {
        this.endschooltime = endschooltime;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHousetype() {
        return housetype;
    }

    public void setHousetype(String housetype) {
        this.housetype = housetype;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getJobdep() {
        return jobdep;
    }

    public void setJobdep(String jobdep) {
        this.jobdep = jobdep;
    }

    public String getJobedu() {
        return jobedu;
    }

    public void setJobedu(String jobedu) {
        this.jobedu = jobedu;
    }

    public String getJobphone() {
        return jobphone;
    }

    public void setJobphone(String jobphone) {
        this.jobphone = jobphone;
    }

    public String getJobstartdate() {
        return jobstartdate;
    }

    public void setJobstartdate(String jobstartdate) {
        this.jobstartdate = jobstartdate;
    }

    public String getJobunit() {
        return jobunit;
    }

    public void setJobunit(String jobunit) {
        this.jobunit = jobunit;
    }

    public String getJobunitadd() {
        return jobunitadd;
    }

    public void setJobunitadd(String jobunitadd) {
        this.jobunitadd = jobunitadd;
    }

    public String getLoanaddress() {
        return loanaddress;
    }

    public void setLoanaddress(String loanaddress) {
        this.loanaddress = loanaddress;
    }

    public String getLoanamount() {
        return loanamount;
    }

    public void setLoanamount(String loanamount) {
        this.loanamount = loanamount;
    }

    public String getLoanterm() {
        return loanterm;
    }

    public void setLoanterm(String loanterm) {
        this.loanterm = loanterm;
    }

    public String getLoantype() {
        return loantype;
    }

    public void setLoantype(String loantype) {
        this.loantype = loantype;
    }

    public String getLoantypename() {
        return loantypename;
    }

    public void setLoantypename(String loantypename) {
        this.loantypename = loantypename;
    }

    public String getMap_location() {
        return map_location;
    }

    public void setMap_location(String map_location) {
        this.map_location = map_location;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPkIndivcust() {
        return pkIndivcust;
    }

    public void setPkIndivcust(String pkIndivcust) {
        this.pkIndivcust = pkIndivcust;
    }

    public String getPk_custtype() {
        return pk_custtype;
    }

    public void setPk_custtype(String pk_custtype) {
        this.pk_custtype = pk_custtype;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Returns qqno unchanged, or null if setQq was never called.
     */
    public String getQq() {
        return qqno;
    }

    public void setQq(String qqno) {
        this.qqno = qqno;
    }

    public String getRegisteradd() {
        return registeradd;
    }

    public void setRegisteradd(String registeradd) {
        this.registeradd = registeradd;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getSettledate() {
        return settledate;
    }

    public void setSettledate(String settledate) {
        this.settledate = settledate;
    }

    public String getStartschooltime() {
        return startschooltime;
    }

    public void setStartschooltime(String startschooltime) {
        this.startschooltime = startschooltime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStudentaddress() {
        return studentaddress;
    }

    public void setStudentaddress(String studentaddress) {
        this.studentaddress = studentaddress;
    }

    public String getStudentdetailaddress() {
        return studentdetailaddress;
    }

    public void setStudentdetailaddress(String studentdetailaddress) {
        this.studentdetailaddress = studentdetailaddress;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this object.
     */
    public List<PhonecontactsEntity> getPhonecontacts() {
        return phonecontacts;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible here too.
     */
    public void setPhonecontacts(List<PhonecontactsEntity> phonecontacts) {
        this.phonecontacts = phonecontacts;
    }

    public List<MfFilesEntity> getMfFiles() {
        return mfFiles;
    }

    public void setMfFiles(List<MfFilesEntity> mfFiles) {
        this.mfFiles = mfFiles;
    }
}
