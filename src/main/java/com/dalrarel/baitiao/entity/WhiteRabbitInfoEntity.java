/*
 * Holds a parsed response as a tree of plain objects: a top level with code, message and state
 * strings and one data object, which in turn holds a member record, an integral record and two
 * counts. Every class here is only private fields with matching getters and setters, and nothing
 * validates, converts or derives a value, so a getter returns exactly what was last stored. The
 * nested classes are static, so each can be created and filled on its own. An instance built empty
 * has null in every String and object field and 0 in every number until a setter or a deserializer
 * fills it.
 */
package com.dalrarel.baitiao.entity;

/**
 * Top-level holder. getData returns null until setData is called or a deserializer finds a data
 * part, so callers reaching into member or integral need a null check at each level.
 */
public class WhiteRabbitInfoEntity {

    /**
     * Kept as a String rather than a number, so a status test must compare text with equals, not
     * with ==.
     */
    private String code;
    private String message;
    private String state;
    /**
     * Only link to the rest of the tree; each nested object below can also be null on its own.
     */
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public DataEntity getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Groups one member record, one integral record and two counts; the four fields are
     * independent, and setting one never touches another.
     */
    public static class DataEntity {

        private MemberEntity member;
        /**
         * Spelled with a capital I, unlike every other field here. Under Gson's default naming the
         * incoming key must match that spelling exactly, so renaming the field changes which key
         * fills it, while getIntegral and setIntegral would look the same either way.
         */
        private IntegralEntity Integral;
        /**
         * A missing key leaves 0 here and in offline_count, which cannot be told apart from a real
         * zero count.
         */
        private int buyer_count;
        private int offline_count;

        public MemberEntity getMember() {
            return member;
        }

        public IntegralEntity getIntegral() {
            return Integral;
        }

        public int getBuyer_count() {
            return buyer_count;
        }

        public int getOffline_count() {
            return offline_count;
        }

        /**
         * Stores the reference itself, not a copy, so later changes made through the caller's
         * object show up through getMember; the same holds for setIntegral and setData.
         */
        public void setMember(MemberEntity member) {
            this.member = member;
        }

        public void setIntegral(IntegralEntity Integral) {
            this.Integral = Integral;
        }

        public void setBuyer_count(int buyer_count) {
            this.buyer_count = buyer_count;
        }

        public void setOffline_count(int offline_count) {
            this.offline_count = offline_count;
        }

        /**
         * Flat record of one member's values, each read and written through its own getter and
         * setter with no checks and no link between fields.
         */
        public static class MemberEntity {

            private int user_id;
            private int company_id;
            private int position_id;
            private int group_id;
            private String username;
            private String nickname;
            private String password;
            private String salt;
            private String realname;
            /**
             * setEmail does not update lowered_email; the two fields are filled separately and
             * stay different if only one of them is set.
             */
            private String email;
            private int email_status;
            private String lowered_email;
            private String mobile;
            private int gender;
            private int type;
            private int type_updates;
            private int rabbit_type;
            private int rabbit_status;
            private int updated;
            /**
             * regip and ip are long, while lastip is int, so the three fields cannot be swapped or
             * copied into one another without a cast.
             */
            private long regip;
            private int created;
            private int lastvisit;
            private int lastactivity;
            private int lastpost;
            /**
             * Declared int, so it only holds values from -2147483648 to 2147483647; a larger
             * incoming number does not fit, and widening it to long also changes the getter and
             * setter types.
             */
            private int lastip;
            private int inviter_id;
            private int invited;
            private int lastsendemail;
            private int logind;
            private int lastlogind;
            private int logins;
            private int logo_audit;
            /**
             * This and the other has_ and is_ fields are int, not boolean, so readers test a
             * number such as 0 or 1. An incoming JSON true or false is not turned into an int by
             * Gson's default adapters, so a key sent in that form fails to parse.
             */
            private int has_logo;
            private int has_qrcodeimg;
            private int contractd;
            private int invisible;
            private int auth_status;
            private int apply_count;
            private int data_audit;
            private int is_imported;
            private int stick;
            private int is_vip;
            private int is_thirdparty;
            private int op_type;
            private int is_active;
            private long ip;

            /**
             * user_id here and user_id in IntegralEntity are separate fields; nothing in these
             * classes keeps the two equal.
             */
            public int getUser_id() {
                return user_id;
            }

            public int getCompany_id() {
                return company_id;
            }

            public int getPosition_id() {
                return position_id;
            }

            public int getGroup_id() {
                return group_id;
            }

            public String getUsername() {
                return username;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPassword() {
                return password;
            }

            public String getSalt() {
                return salt;
            }

            public String getRealname() {
                return realname;
            }

            public String getEmail() {
                return email;
            }

            public int getEmail_status() {
                return email_status;
            }

            public String getLowered_email() {
                return lowered_email;
            }

            public String getMobile() {
                return mobile;
            }

            public int getGender() {
                return gender;
            }

            public int getType() {
                return type;
            }

            public int getType_updates() {
                return type_updates;
            }

            public int getRabbit_type() {
                return rabbit_type;
            }

            public int getRabbit_status() {
                return rabbit_status;
            }

            public int getUpdated() {
                return updated;
            }

            public long getRegip() {
                return regip;
            }

            public int getCreated() {
                return created;
            }

            public int getLastvisit() {
                return lastvisit;
            }

            public int getLastactivity() {
                return lastactivity;
            }

            public int getLastpost() {
                return lastpost;
            }

            public int getLastip() {
                return lastip;
            }

            public int getInviter_id() {
                return inviter_id;
            }

            public int getInvited() {
                return invited;
            }

            public int getLastsendemail() {
                return lastsendemail;
            }

            public int getLogind() {
                return logind;
            }

            public int getLastlogind() {
                return lastlogind;
            }

            public int getLogins() {
                return logins;
            }

            public int getLogo_audit() {
                return logo_audit;
            }

            public int getHas_logo() {
                return has_logo;
            }

            public int getHas_qrcodeimg() {
                return has_qrcodeimg;
            }

            public int getContractd() {
                return contractd;
            }

            public int getInvisible() {
                return invisible;
            }

            public int getAuth_status() {
                return auth_status;
            }

            public int getApply_count() {
                return apply_count;
            }

            public int getData_audit() {
                return data_audit;
            }

            public int getIs_imported() {
                return is_imported;
            }

            public int getStick() {
                return stick;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public int getIs_thirdparty() {
                return is_thirdparty;
            }

            public int getOp_type() {
                return op_type;
            }

            public int getIs_active() {
                return is_active;
            }

            public long getIp() {
                return ip;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setCompany_id(int company_id) {
                this.company_id = company_id;
            }

            public void setPosition_id(int position_id) {
                this.position_id = position_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setSalt(String salt) {
                this.salt = salt;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setEmail_status(int email_status) {
                this.email_status = email_status;
            }

            public void setLowered_email(String lowered_email) {
                this.lowered_email = lowered_email;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setType_updates(int type_updates) {
                this.type_updates = type_updates;
            }

            public void setRabbit_type(int rabbit_type) {
                this.rabbit_type = rabbit_type;
            }

            public void setRabbit_status(int rabbit_status) {
                this.rabbit_status = rabbit_status;
            }

            public void setUpdated(int updated) {
                this.updated = updated;
            }

            public void setRegip(long regip) {
                this.regip = regip;
            }

            public void setCreated(int created) {
                this.created = created;
            }

            public void setLastvisit(int lastvisit) {
                this.lastvisit = lastvisit;
            }

            public void setLastactivity(int lastactivity) {
                this.lastactivity = lastactivity;
            }

            public void setLastpost(int lastpost) {
                this.lastpost = lastpost;
            }

            public void setLastip(int lastip) {
                this.lastip = lastip;
            }

            public void setInviter_id(int inviter_id) {
                this.inviter_id = inviter_id;
            }

            public void setInvited(int invited) {
                this.invited = invited;
            }

            public void setLastsendemail(int lastsendemail) {
                this.lastsendemail = lastsendemail;
            }

            public void setLogind(int logind) {
                this.logind = logind;
            }

            public void setLastlogind(int lastlogind) {
                this.lastlogind = lastlogind;
            }

            public void setLogins(int logins) {
                this.logins = logins;
            }

            public void setLogo_audit(int logo_audit) {
                this.logo_audit = logo_audit;
            }

            public void setHas_logo(int has_logo) {
                this.has_logo = has_logo;
            }

            public void setHas_qrcodeimg(int has_qrcodeimg) {
                this.has_qrcodeimg = has_qrcodeimg;
            }

            public void setContractd(int contractd) {
                this.contractd = contractd;
            }

            public void setInvisible(int invisible) {
                this.invisible = invisible;
            }

            public void setAuth_status(int auth_status) {
                this.auth_status = auth_status;
            }

            public void setApply_count(int apply_count) {
                this.apply_count = apply_count;
            }

            public void setData_audit(int data_audit) {
                this.data_audit = data_audit;
            }

            public void setIs_imported(int is_imported) {
                this.is_imported = is_imported;
            }

            public void setStick(int stick) {
                this.stick = stick;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public void setIs_thirdparty(int is_thirdparty) {
                this.is_thirdparty = is_thirdparty;
            }

            public void setOp_type(int op_type) {
                this.op_type = op_type;
            }

            public void setIs_active(int is_active) {
                this.is_active = is_active;
            }

            public void setIp(long ip) {
                this.ip = ip;
            }
        }

        /**
         * Mixes int counters with String values, and is filled independently of MemberEntity even
         * though both carry a user_id.
         */
        public static class IntegralEntity {

            private int user_id;
            private int type;
            private int comments;
            private int friends;
            private int buyercredit;
            private int sellercredit;
            private int rmessages;
            private int smessages;
            /**
             * This and the other String fields in this class hold numbers as text, so any
             * arithmetic needs a parse first. new BigDecimal("0.10") keeps the text exact, while
             * Double.parseDouble gives the nearest binary value. A missing key leaves null, which
             * either parse rejects.
             */
            private String payments;
            private String credits;
            private String spent_credits;
            private String deposits;
            private String spends;
            private String freeze_credits;
            private int weeknum;
            private int created;
            private int updated;
            /**
             * credits1, credits2 and credits3 are three independent Strings; nothing in the class
             * relates them to credits or to one another.
             */
            private String credits1;
            private String credits2;
            private String credits3;
            /**
             * payment_balance and deposit_balance are stored as given, not computed from payments,
             * deposits or spends, so the fields can disagree with one another.
             */
            private String payment_balance;
            private String deposit_balance;
            private String bonus_credits;

            /**
             * Returns this record's own copy of the id, separate from the one in MemberEntity.
             */
            public int getUser_id() {
                return user_id;
            }

            public int getType() {
                return type;
            }

            public int getComments() {
                return comments;
            }

            public int getFriends() {
                return friends;
            }

            public int getBuyercredit() {
                return buyercredit;
            }

            public int getSellercredit() {
                return sellercredit;
            }

            public int getRmessages() {
                return rmessages;
            }

            public int getSmessages() {
                return smessages;
            }

            public String getPayments() {
                return payments;
            }

            public String getCredits() {
                return credits;
            }

            public String getSpent_credits() {
                return spent_credits;
            }

            public String getDeposits() {
                return deposits;
            }

            public String getSpends() {
                return spends;
            }

            public String getFreeze_credits() {
                return freeze_credits;
            }

            public int getWeeknum() {
                return weeknum;
            }

            public int getCreated() {
                return created;
            }

            public int getUpdated() {
                return updated;
            }

            public String getCredits1() {
                return credits1;
            }

            public String getCredits2() {
                return credits2;
            }

            public String getCredits3() {
                return credits3;
            }

            public String getPayment_balance() {
                return payment_balance;
            }

            public String getDeposit_balance() {
                return deposit_balance;
            }

            public String getBonus_credits() {
                return bonus_credits;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setComments(int comments) {
                this.comments = comments;
            }

            public void setFriends(int friends) {
                this.friends = friends;
            }

            public void setBuyercredit(int buyercredit) {
                this.buyercredit = buyercredit;
            }

            public void setSellercredit(int sellercredit) {
                this.sellercredit = sellercredit;
            }

            public void setRmessages(int rmessages) {
                this.rmessages = rmessages;
            }

            public void setSmessages(int smessages) {
                this.smessages = smessages;
            }

            public void setPayments(String payments) {
                this.payments = payments;
            }

            public void setCredits(String credits) {
                this.credits = credits;
            }

            public void setSpent_credits(String spent_credits) {
                this.spent_credits = spent_credits;
            }

            public void setDeposits(String deposits) {
                this.deposits = deposits;
            }

            public void setSpends(String spends) {
                this.spends = spends;
            }

            public void setFreeze_credits(String freeze_credits) {
                this.freeze_credits = freeze_credits;
            }

            public void setWeeknum(int weeknum) {
                this.weeknum = weeknum;
            }

            public void setCreated(int created) {
                this.created = created;
            }

            public void setUpdated(int updated) {
                this.updated = updated;
            }

            public void setCredits1(String credits1) {
                this.credits1 = credits1;
            }

            public void setCredits2(String credits2) {
                this.credits2 = credits2;
            }

            public void setCredits3(String credits3) {
                this.credits3 = credits3;
            }

            public void setPayment_balance(String payment_balance) {
                this.payment_balance = payment_balance;
            }

            public void setDeposit_balance(String deposit_balance) {
                this.deposit_balance = deposit_balance;
            }

            public void setBonus_credits(String bonus_credits) {
                this.bonus_credits = bonus_credits;
            }
        }
    }
}
