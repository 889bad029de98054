/*
 * Wraps a status envelope (code, message, state) around one DataEntity. That DataEntity carries a
 * time value, two double totals and a list of Data2Entity items, and each item holds a long set of
 * String fields plus a few numeric and boolean ones. Callers reach the items through getData1(),
 * then getData(), then each item's getters. No method computes a total from the items or checks
 * that totalamount or totalPenalty match them; every value is stored and returned as given.
 */
package com.dalrarel.baitiao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * This class, DataEntity and Data2Entity implement Serializable. Unlike ShoppingCategory, code
 * here is a String.
 */
public class ShoppingFenqiRepaymentEntity implements Serializable {

    private String code;
    /**
     * The property here is data1, matched by getData1 and setData1, while the list inside
     * DataEntity is named data; the two names belong to different levels.
     */
    private DataEntity data1;
    private String message;
    private String state;

    /**
     * code comes back as text, so checks against a value need a String comparison such as
     * "0".equals(getCode()), which gives false when code is null.
     */
    public String getCode() {
        return code;
    }

    public DataEntity getData1() {
        return data1;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData1(DataEntity data1) {
        this.data1 = data1;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Static nested and Serializable, so it can be written on its own. Java serialization of it
     * succeeds only if the concrete list assigned to data is itself Serializable, as ArrayList is.
     */
    public static class DataEntity implements Serializable {

        /**
         * A long, so values beyond 2,147,483,647 fit without overflow; it reads 0 until set. The
         * capitalised name is still reached through getCurrentTime and setCurrentTime.
         */
        private long CurrentTime;
        /**
         * Doubles start at 0.0 when unset, so a missing total cannot be told apart from a real
         * zero.
         */
        private double totalPenalty;
        /**
         * Written by setTotalamount, whose parameter is capitalised differently from the field;
         * the assignment targets this.totalamount explicitly.
         */
        private double totalamount;

        private List<Data2Entity> data;

        public long getCurrentTime() {
            return CurrentTime;
        }

        public double getTotalamount() {
            return totalamount;
        }

        public double getTotalPenalty() {
            return totalPenalty;
        }

        /**
         * Returns the stored list itself, so removing or reordering items through it changes what
         * later readers of this DataEntity see.
         */
        public List<Data2Entity> getData() {
            return data;
        }

        public void setCurrentTime(long CurrentTime) {
            this.CurrentTime = CurrentTime;
        }

        public void setTotalamount(double Totalamount) {
            this.totalamount = Totalamount;
        }

        public void setTotalPenalty(double totalPenalty) {
            this.totalPenalty = totalPenalty;
        }

        public void setData(List<Data2Entity> data) {
            this.data = data;
        }

        /**
         * Each item is one row of String amounts and ids, two int counts, a double and a boolean.
         * Like its parents it is Serializable, and being static nested it needs no enclosing
         * instance.
         */
        public static class Data2Entity implements Serializable {
            private String pkRate;
            private String contcode;
            private String pkCust;
            private String accrType;
            private String productid;
            private String serialno;
            private String pkPeriodunit;
            private String periodunitName;
            private String typeName;
            private String pkReceiptType;
            private String pkCorp;
            private String pkReceipt;
            private String corpName;
            private String receiptType;
            /**
             * principal, amount, penalty, accrual, balance and the ar-prefixed values are all
             * Strings, so arithmetic needs parsing first. Double.parseDouble throws
             * NullPointerException on null and NumberFormatException on text that is not a number.
             */
            private String principal;
            private String defaultmny;
            /**
             * Holds whole numbers only and reads 0 when never set.
             */
            private int outDate;//延期天数
            private String billstatus;
            private String dmakedate;
            private String rateName;
            private String pkForm;
            private String compound;//复利
            private String currType;
            private String pkContract;
            private String amount;
            private String penalty;
            private String pkAccrual;
            private String billStatusName;
            private String operatName;
            /**
             * Kept as a String, so sorting items by it compares characters: "10" sorts before "2".
             */
            private String period;//期次
            private String cust_account;
            private String corp_account;
            private String receiptdate;
            private String arCompound;
            private String pkCurrtype;
            private String callback;
            private String custName;
            private String paysource;
            private String formName;
            private String arPenalty;
            private String guarantName;
            private String prodname;
            private String dr;
            private String pkGuarant;
            private String arAccrual;
            private String accrual;
            private String pkType;
            private String pkAccrtype;
            private String defaultRatio;
            private String balance;
            private String arPrincipal;
            private String luse;
            /**
             * A double, unlike the String amounts around it, so it can be summed directly. Binary
             * floating point means 0.1 + 0.2 gives 0.30000000000000004, so sums compared with
             * exact decimals need rounding or a tolerance.
             */
            private double shouldPay;
            /**
             * The explicit 0 matches the int default, so a fresh instance reads 0 either way.
             */
            private int overdue_day = 0;

            /**
             * The accessors for voperatorid come before its declaration; Java allows members in
             * any order, so this does not affect behaviour.
             */
            public String getVoperatorid() {
                return voperatorid;
            }

            public void setVoperatorid(String voperatorid) {
                this.voperatorid = voperatorid;
            }

            /**
             * Declared after its accessors; like the other String fields it is null until set.
             */
            private String voperatorid;

            /**
             * A per-item boolean that starts false; within this class only setItemCheck changes
             * it.
             */
            private boolean itemCheck;

            /**
             * getItemCheck and isItemCheck both read the same field, so either name returns the
             * same value.
             */
            public boolean getItemCheck() {
                return itemCheck;
            }

            public boolean isItemCheck() {
                return itemCheck;
            }

            /**
             * One setter serves both getters.
             */
            public void setItemCheck(boolean itemCheck) {
                this.itemCheck = itemCheck;
            }

            public String getArPrincipal() {
                return arPrincipal;
            }

            public void setArPrincipal(String arPrincipal) {
                this.arPrincipal = arPrincipal;
            }

            /**
             * balance is stored text with no link to amount or principal; nothing here recomputes
             * it when those change.
             */
            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getDefaultRatio() {
                return defaultRatio;
            }

            public void setDefaultRatio(String defaultRatio) {
                this.defaultRatio = defaultRatio;
            }

            /**
             * The pk-prefixed fields are plain Strings, so two items match on one only when
             * equals() holds, which is case- and whitespace-sensitive.
             */
            public String getPkRate() {
                return pkRate;
            }

            public void setPkRate(String pkRate) {
                this.pkRate = pkRate;
            }

            public String getContcode() {
                return contcode;
            }

            public void setContcode(String contcode) {
                this.contcode = contcode;
            }

            public String getPkCust() {
                return pkCust;
            }

            public void setPkCust(String pkCust) {
                this.pkCust = pkCust;
            }

            public String getAccrType() {
                return accrType;
            }

            public void setAccrType(String accrType) {
                this.accrType = accrType;
            }

            public String getProductid() {
                return productid;
            }

            public void setProductid(String productid) {
                this.productid = productid;
            }

            public String getSerialno() {
                return serialno;
            }

            public void setSerialno(String serialno) {
                this.serialno = serialno;
            }

            public String getPkPeriodunit() {
                return pkPeriodunit;
            }

            public void setPkPeriodunit(String pkPeriodunit) {
                this.pkPeriodunit = pkPeriodunit;
            }

            public String getPeriodunitName() {
                return periodunitName;
            }

            public void setPeriodunitName(String periodunitName) {
                this.periodunitName = periodunitName;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getPkReceiptType() {
                return pkReceiptType;
            }

            public void setPkReceiptType(String pkReceiptType) {
                this.pkReceiptType = pkReceiptType;
            }

            public String getPkCorp() {
                return pkCorp;
            }

            public void setPkCorp(String pkCorp) {
                this.pkCorp = pkCorp;
            }

            public String getPkReceipt() {
                return pkReceipt;
            }

            public void setPkReceipt(String pkReceipt) {
                this.pkReceipt = pkReceipt;
            }

            public String getCorpName() {
                return corpName;
            }

            public void setCorpName(String corpName) {
                this.corpName = corpName;
            }

            public String getReceiptType() {
                return receiptType;
            }

            public void setReceiptType(String receiptType) {
                this.receiptType = receiptType;
            }

            public String getPrincipal() {
                return principal;
            }

            public void setPrincipal(String principal) {
                this.principal = principal;
            }

            public String getDefaultmny() {
                return defaultmny;
            }

            public void setDefaultmny(String defaultmny) {
                this.defaultmny = defaultmny;
            }

            /**
             * Returns a primitive int, so an absent value comes back as 0, not null.
             */
            public int getOutDate() {
                return outDate;
            }

            public void setOutDate(int outDate) {
                this.outDate = outDate;
            }

            /**
             * billstatus and billStatusName are separate fields; setting one leaves the other
             * unchanged.
             */
            public String getBillstatus() {
                return billstatus;
            }

            public void setBillstatus(String billstatus) {
                this.billstatus = billstatus;
            }

            /**
             * dmakedate and receiptdate are raw text that nothing here parses, so date arithmetic
             * needs a conversion first.
             */
            public String getDmakedate() {
                return dmakedate;
            }

            public void setDmakedate(String dmakedate) {
                this.dmakedate = dmakedate;
            }

            /**
             * rateName and pkRate are independent; changing one does not update the other. The
             * same holds for the other name and pk pairs, such as corpName and pkCorp, or custName
             * and pkCust.
             */
            public String getRateName() {
                return rateName;
            }

            public void setRateName(String rateName) {
                this.rateName = rateName;
            }

            public String getPkForm() {
                return pkForm;
            }

            public void setPkForm(String pkForm) {
                this.pkForm = pkForm;
            }

            /**
             * compound and arCompound are separate Strings with no link between them; the same
             * holds for penalty and arPenalty, accrual and arAccrual, and principal and
             * arPrincipal.
             */
            public String getCompound() {
                return compound;
            }

            public void setCompound(String compound) {
                this.compound = compound;
            }

            public String getCurrType() {
                return currType;
            }

            public void setCurrType(String currType) {
                this.currType = currType;
            }

            public String getPkContract() {
                return pkContract;
            }

            public void setPkContract(String pkContract) {
                this.pkContract = pkContract;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getPenalty() {
                return penalty;
            }

            public void setPenalty(String penalty) {
                this.penalty = penalty;
            }

            public String getPkAccrual() {
                return pkAccrual;
            }

            public void setPkAccrual(String pkAccrual) {
                this.pkAccrual = pkAccrual;
            }

            public String getBillStatusName() {
                return billStatusName;
            }

            public void setBillStatusName(String billStatusName) {
                this.billStatusName = billStatusName;
            }

            public String getOperatName() {
                return operatName;
            }

            public void setOperatName(String operatName) {
                this.operatName = operatName;
            }

            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            /**
             * cust_account and corp_account keep snake_case while most fields here use camelCase;
             * each getter name follows its field's spelling.
             */
            public String getCust_account() {
                return cust_account;
            }

            public void setCust_account(String cust_account) {
                this.cust_account = cust_account;
            }

            public String getCorp_account() {
                return corp_account;
            }

            public void setCorp_account(String corp_account) {
                this.corp_account = corp_account;
            }

            public String getReceiptdate() {
                return receiptdate;
            }

            public void setReceiptdate(String receiptdate) {
                this.receiptdate = receiptdate;
            }

            public String getArCompound() {
                return arCompound;
            }

            public void setArCompound(String arCompound) {
                this.arCompound = arCompound;
            }

            public String getPkCurrtype() {
                return pkCurrtype;
            }

            public void setPkCurrtype(String pkCurrtype) {
                this.pkCurrtype = pkCurrtype;
            }

            /**
             * Stored as text; no method here calls or interprets it.
             */
            public String getCallback() {
                return callback;
            }

            public void setCallback(String callback) {
                this.callback = callback;
            }

            public String getCustName() {
                return custName;
            }

            public void setCustName(String custName) {
                this.custName = custName;
            }

            public String getPaysource() {
                return paysource;
            }

            public void setPaysource(String paysource) {
                this.paysource = paysource;
            }

            public String getFormName() {
                return formName;
            }

            public void setFormName(String formName) {
                this.formName = formName;
            }

            public String getArPenalty() {
                return arPenalty;
            }

            public void setArPenalty(String arPenalty) {
                this.arPenalty = arPenalty;
            }

            public String getGuarantName() {
                return guarantName;
            }

            public void setGuarantName(String guarantName) {
                this.guarantName = guarantName;
            }

            public String getProdname() {
                return prodname;
            }

            public void setProdname(String prodname) {
                this.prodname = prodname;
            }

            public String getDr() {
                return dr;
            }

            public void setDr(String dr) {
                this.dr = dr;
            }

            public String getPkGuarant() {
                return pkGuarant;
            }

            public void setPkGuarant(String pkGuarant) {
                this.pkGuarant = pkGuarant;
            }

            public String getArAccrual() {
                return arAccrual;
            }

            public void setArAccrual(String arAccrual) {
                this.arAccrual = arAccrual;
            }

            public String getAccrual() {
                return accrual;
            }

            public void setAccrual(String accrual) {
                this.accrual = accrual;
            }

            public String getPkType() {
                return pkType;
            }

            public void setPkType(String pkType) {
                this.pkType = pkType;
            }

            public String getPkAccrtype() {
                return pkAccrtype;
            }

            public void setPkAccrtype(String pkAccrtype) {
                this.pkAccrtype = pkAccrtype;
            }

            public String getLuse() {
                return luse;
            }

            public void setLuse(String luse) {
                this.luse = luse;
            }

            /**
             * Unlike the String amounts, getShouldPay returns a primitive and is never null.
             */
            public double getShouldPay() {
                return shouldPay;
            }

            public void setShouldPay(double shouldPay) {
                this.shouldPay = shouldPay;
            }

            /**
             * overdue_day and outDate are separate ints, and nothing here keeps them in step.
             */
            public int getOverdue_day() {
                return overdue_day;
            }

            /**
             * Accepts any int, including negatives; no range check is applied, and setOutDate
             * behaves the same way.
             */
            public void setOverdue_day(int overdue_day) {
                this.overdue_day = overdue_day;
            }

        }
    }
}
