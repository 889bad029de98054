/*
 * Carries one record as a flat set of String properties, each reached through a plain getter and
 * setter with no checks, conversion or derived values. A caller fills it through the setters and
 * readers pull the same values back out. The class keeps no rules between fields, so no two values
 * are ever reconciled here, even where they look related. Amounts, rates, dates and flags all stay
 * text, so any arithmetic or date handling belongs to the code that reads them.
 */
package com.dalrarel.baitiao.entity;

import com.dalrarel.baitiao.entity.baseentity.BaseEntity;

public class HuankuanChaXunEntity extends BaseEntity {
	/**
	 * Every field is a String, including dates, money and rates, so values arrive and leave
	 * exactly as set. No parsing, rounding or format check happens in this class, and a malformed
	 * number such as "1,000.00" only fails where a reader parses it.
	 */
	private String dmakedate;// 合同日期
	private String contcode;// 合同编号
	private String amount;// 合同金额
	private String defaultmny;// 坏账撤销金额
	private String luse;// 期限
	private String periodunitName;// 期限单位
	private String pkRate;// 利率主键
	private String currType;// 币种
	private String pkCurrtype;// 币种标识
	private String rateName;// 利率值
	/**
	 * accrType and pkAccrtype are separate fields with separate accessors, so setting one never
	 * updates the other; a caller that needs both must set both.
	 */
	private String accrType;
	private String serialno;// 借据号
	private String compound;// 复利利率值
	private String penalty;// 罚息利率值
	private String accrual;// 利息
	private String balance;// 当前余额
	private String pkForm;// 业务表单主键
	private String corpName;// 公司名称
	private String pkCorp;// 公司标识
	private String custName;// 客户名称
	private String pkCust;// 客户标识
	private String formName;// 业务子表单名称
	private String pkGuarant;// 担保主键
	private String pkPeriodunit;// 期限单位主键
	private String guarantName;// 担保方式
	private String defaultRatio;// 违约率
	/**
	 * The fields below have no inline notes. Like the ones above, they are independent: nothing
	 * ties principal to arPrincipal or penalty to arPenalty, for instance.
	 */
	private String pkContract;
	private String operatName;
	private String receiptType;
	private String principal;
	private String period;
	private String pkReceipt;
	private String pkAccrtype;
	private String typeName;
	private String arPrincipal;
	private String arAccrual;
	private String arCompound;
	private String arPenalty;
	private String voperatorid;
	private String paysource;
	/**
	 * The field name is capitalised, but its accessors are getCurrentTime and setCurrentTime.
	 * Accessor-based bean tools therefore see a property named currentTime, while tools that read
	 * fields directly see CurrentTime.
	 */
	private String CurrentTime;
	private String dr;
	private String pkReceiptType;
	private String pkType;
	private String receiptdate;
	/**
	 * The underscores carry through to getCust_account and setCust_account, so the bean property
	 * names keep them. Renaming these methods would change the property name that any
	 * accessor-based mapper uses.
	 */
	private String cust_account;
	private String corp_account;
	private String billstatus;

	/**
	 * billstatus and billStatusName are stored separately, so setting the status does not fill in
	 * its name; whoever loads the record must set both.
	 */
	public String getBillstatus() {
		return billstatus;
	}

	/**
	 * Setters store null or empty strings as given, and getters return the same reference. There
	 * is no default, so a field that was never set reads as null.
	 */
	public void setBillstatus(String billstatus) {
		this.billstatus = billstatus;
	}

	public String getPkType() {
		return pkType;
	}

	public void setPkType(String pkType) {
		this.pkType = pkType;
	}

	public String getPkReceiptType() {
		return pkReceiptType;
	}

	public void setPkReceiptType(String pkReceiptType) {
		this.pkReceiptType = pkReceiptType;
	}

	public String getReceiptdate() {
		return receiptdate;
	}

	public void setReceiptdate(String receiptdate) {
		this.receiptdate = receiptdate;
	}

	/**
	 * This field is declared between methods. Field position has no effect in Java, and its
	 * accessors sit further down with the others.
	 */
	private String billStatusName;

	public String getCurrentTime() {
		return CurrentTime;
	}

	/**
	 * The parameter differs from the field only in case, so the plain assignment reaches the field
	 * without this. If the parameter were renamed to CurrentTime, the line would assign it to
	 * itself and leave the field null.
	 */
	public void setCurrentTime(String currentTime) {
		CurrentTime = currentTime;
	}

	public String getBillStatusName() {
		return billStatusName;
	}

	public void setBillStatusName(String billStatusName) {
		this.billStatusName = billStatusName;
	}

	public String getDmakedate() {
		return dmakedate;
	}

	public void setDmakedate(String dmakedate) {
		this.dmakedate = dmakedate;
	}

	public String getContcode() {
		return contcode;
	}

	public void setContcode(String contcode) {
		this.contcode = contcode;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getDefaultmny() {
		return defaultmny;
	}

	public void setDefaultmny(String defaultmny) {
		this.defaultmny = defaultmny;
	}

	public String getLuse() {
		return luse;
	}

	public void setLuse(String luse) {
		this.luse = luse;
	}

	public String getPeriodunitName() {
		return periodunitName;
	}

	public void setPeriodunitName(String periodunitName) {
		this.periodunitName = periodunitName;
	}

	public String getPkRate() {
		return pkRate;
	}

	public void setPkRate(String pkRate) {
		this.pkRate = pkRate;
	}

	public String getCurrType() {
		return currType;
	}

	public void setCurrType(String currType) {
		this.currType = currType;
	}

	public String getPkCurrtype() {
		return pkCurrtype;
	}

	public void setPkCurrtype(String pkCurrtype) {
		this.pkCurrtype = pkCurrtype;
	}

	public String getRateName() {
		return rateName;
	}

	public void setRateName(String rateName) {
		this.rateName = rateName;
	}

	public String getAccrType() {
		return accrType;
	}

	public void setAccrType(String accrType) {
		this.accrType = accrType;
	}

	public String getSerialno() {
		return serialno;
	}

	public void setSerialno(String serialno) {
		this.serialno = serialno;
	}

	public String getCompound() {
		return compound;
	}

	public void setCompound(String compound) {
		this.compound = compound;
	}

	public String getPenalty() {
		return penalty;
	}

	public void setPenalty(String penalty) {
		this.penalty = penalty;
	}

	public String getAccrual() {
		return accrual;
	}

	public void setAccrual(String accrual) {
		this.accrual = accrual;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getPkForm() {
		return pkForm;
	}

	public void setPkForm(String pkForm) {
		this.pkForm = pkForm;
	}

	public String getCorpName() {
		return corpName;
	}

	public void setCorpName(String corpName) {
		this.corpName = corpName;
	}

	public String getPkCorp() {
		return pkCorp;
	}

	public void setPkCorp(String pkCorp) {
		this.pkCorp = pkCorp;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getPkCust() {
		return pkCust;
	}

	public void setPkCust(String pkCust) {
		this.pkCust = pkCust;
	}

	public String getFormName() {
		return formName;
	}

	public void setFormName(String formName) {
		this.formName = formName;
	}

	public String getPkGuarant() {
		return pkGuarant;
	}

	public void setPkGuarant(String pkGuarant) {
		this.pkGuarant = pkGuarant;
	}

	public String getPkPeriodunit() {
		return pkPeriodunit;
	}

	public void setPkPeriodunit(String pkPeriodunit) {
		this.pkPeriodunit = pkPeriodunit;
	}

	public String getGuarantName() {
		return guarantName;
	}

	public void setGuarantName(String guarantName) {
		this.guarantName = guarantName;
	}

	public String getDefaultRatio() {
		return defaultRatio;
	}

	public void setDefaultRatio(String defaultRatio) {
		this.defaultRatio = defaultRatio;
	}

	public String getPkContract() {
		return pkContract;
	}

	public void setPkContract(String pkContract) {
		this.pkContract = pkContract;
	}

	public String getOperatName() {
		return operatName;
	}

	public void setOperatName(String operatName) {
		this.operatName = operatName;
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

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getPkReceipt() {
		return pkReceipt;
	}

	public void setPkReceipt(String pkReceipt) {
		this.pkReceipt = pkReceipt;
	}

	public String getPkAccrtype() {
		return pkAccrtype;
	}

	public void setPkAccrtype(String pkAccrtype) {
		this.pkAccrtype = pkAccrtype;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getArPrincipal() {
		return arPrincipal;
	}

	public void setArPrincipal(String arPrincipal) {
		this.arPrincipal = arPrincipal;
	}

	public String getArAccrual() {
		return arAccrual;
	}

	public void setArAccrual(String arAccrual) {
		this.arAccrual = arAccrual;
	}

	public String getArCompound() {
		return arCompound;
	}

	public void setArCompound(String arCompound) {
		this.arCompound = arCompound;
	}

	public String getArPenalty() {
		return arPenalty;
	}

	public void setArPenalty(String arPenalty) {
		this.arPenalty = arPenalty;
	}

	public String getVoperatorid() {
		return voperatorid;
	}

	public void setVoperatorid(String voperatorid) {
		this.voperatorid = voperatorid;
	}

	public String getPaysource() {
		return paysource;
	}

	public void setPaysource(String paysource) {
		this.paysource = paysource;
	}

	public String getDr() {
		return dr;
	}

	public void setDr(String dr) {
		this.dr = dr;
	}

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

}
