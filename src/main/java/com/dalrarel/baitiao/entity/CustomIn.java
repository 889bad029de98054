/*
 * Holds a wrapper with code, message and state strings around a single DataEntity customer record.
 * DataEntity uses the same names as a subset of CustomData's fields, all of them Strings. It also
 * holds a list of its own nested PhonecontactsEntity entries, each with name, phone type,
 * relation, contact id, phone number and pkIndivcust. Every field is private and reached through a
 * plain getter and setter pair that neither checks nor copies.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

/**
 * No constructor is declared, so every field starts null, data included.
 */
public class CustomIn {

    private DataEntity data;
    private String code;
    private String message;

    /**
     * The accessors for state come before the field itself; Java lets a field be used anywhere in
     * its class body, so this order has no effect.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * state sits beside code and message; all three are Strings, and nothing here relates one to
     * another.
     */
    private String state;

    /**
     * Returns the nested record, or null when none was set, so callers must check it before
     * reading its fields.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so it can be built on its own; its field names match CustomData's, but the
     * two types are unrelated and this class offers no conversion between them.
     */
    public static class DataEntity {

        private String age;
        private String cartype;
        private String comment;
        private String creationdate;
        private String credit;
        private String debt;
        private String gender;
        private String housetype;
        private String idno;
        private String job;
        private String jobdep;
        private String jobphone;
        private String jobunit;
        private String jobunitadd;
        private String loanaddress;
        /**
         * loanamount, loanterm and salary are Strings, so they must be parsed before any
         * arithmetic.
         */
        private String loanamount;
        private String loanterm;
        private String loantype;
        private String loantypename;
        private String marriage;
        private String name;
        /**
         * pkIndivcust also appears in each PhonecontactsEntity, and nothing here checks that the
         * two values match.
         */
        private String pkIndivcust;
        private String pk_custtype;
        private String position;
        private String registeradd;
        private String salary;
        private String tel;
        /**
         * Inside DataEntity the simple name PhonecontactsEntity resolves to the member class
         * declared below, which shadows any type of that name in the package.
         */
        private List<PhonecontactsEntity> phonecontacts;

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

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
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

        public String getJobphone() {
            return jobphone;
        }

        public void setJobphone(String jobphone) {
            this.jobphone = jobphone;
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

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this record.
         */
        public List<PhonecontactsEntity> getPhonecontacts() {
            return phonecontacts;
        }

        public void setPhonecontacts(List<PhonecontactsEntity> phonecontacts) {
            this.phonecontacts = phonecontacts;
        }

        /**
         * Nested two levels deep, so outside CustomIn it is named
         * CustomIn.DataEntity.PhonecontactsEntity; being static, it needs no enclosing instance.
         */
        public static class PhonecontactsEntity {

            private String name;
            /**
             * phonetype and relation are free Strings, and no set of allowed values is enforced
             * here.
             */
            private String phonetype;
            private String relation;
            private String contactid;
            /**
             * phonenum is text, so formatting such as leading zeros is kept as given.
             */
            private String phonenum;
            private String pkIndivcust;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhonetype() {
                return phonetype;
            }

            public void setPhonetype(String phonetype) {
                this.phonetype = phonetype;
            }

            public String getRelation() {
                return relation;
            }

            public void setRelation(String relation) {
                this.relation = relation;
            }

            public String getContactid() {
                return contactid;
            }

            public void setContactid(String contactid) {
                this.contactid = contactid;
            }

            public String getPhonenum() {
                return phonenum;
            }

            public void setPhonenum(String phonenum) {
                this.phonenum = phonenum;
            }

            public String getPkIndivcust() {
                return pkIndivcust;
            }

            public void setPkIndivcust(String pkIndivcust) {
                this.pkIndivcust = pkIndivcust;
            }
        }

    }

}
