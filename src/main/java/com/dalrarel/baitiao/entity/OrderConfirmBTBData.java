/*
 * Models a status envelope made of state, message, an int code and backurl, wrapped around a
 * DataEntity. The DataEntity holds one TransactionEntity and a list of OrdersEntity. No method
 * computes anything: totals in TransactionEntity are not summed from the orders, and each value is
 * exactly what was set.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

public class OrderConfirmBTBData {

	private String state;
	private String message;
	/**
	 * code is a primitive int, so an unset code reads 0 rather than null, and a caller cannot tell
	 * a missing code from a real 0.
	 */
	private int code;
	private DataEntity data;
	private String backurl;
	public String getBackurl() {
		return backurl;
	}

	public void setBackurl(String backurl) {
		this.backurl = backurl;
	}

	public String getState() {
		return state;
	}

	public String getMessage() {
		return message;
	}

	public int getCode() {
		return code;
	}

	public DataEntity getData() {
		return data;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	/**
	 * A static nested class holds no hidden reference to an enclosing object. Its instances
	 * therefore stand alone and can be created with new OrderConfirmBTBData.DataEntity(); the same
	 * holds for the two classes nested inside it.
	 */
	public static class DataEntity {
		private TransactionEntity transaction;
		private List<OrdersEntity> orders;

		public List<OrdersEntity> getOrders() {
			return orders;
		}

		public TransactionEntity getTransaction() {
			return transaction;
		}

		public void setOrders(List<OrdersEntity> orders) {
			this.orders = orders;
		}

		public void setTransaction(TransactionEntity transaction) {
			this.transaction = transaction;
		}

		public static class OrdersEntity {

			private String orderid;
			private String subject;
			/**
			 * pcount, loan_id, coupon_amount and instalments are int and default to 0, while
			 * monthpay is a String. A value like 12.5 cannot be held in the int coupon_amount.
			 */
			private int pcount;
			private int loan_id;
			private int coupon_amount;
			private int instalments;
			private String coupon_code;
			private String monthpay;
			/**
			 * points is a double here but an int in TransactionEntity. Copying one into the other
			 * needs an explicit cast, which drops any fraction: 3.7 becomes 3.
			 */
			private double points;

			public int getCoupon_amount() {
				return coupon_amount;
			}

			public String getCoupon_code() {
				return coupon_code;
			}

			public int getInstalments() {
				return instalments;
			}

			public int getLoan_id() {
				return loan_id;
			}

			public String getMonthpay() {
				return monthpay;
			}

			public String getOrderid() {
				return orderid;
			}

			public int getPcount() {
				return pcount;
			}

			public double getPoints() {
				return points;
			}

			public String getSubject() {
				return subject;
			}

			public void setCoupon_amount(int coupon_amount) {
				this.coupon_amount = coupon_amount;
			}

			public void setCoupon_code(String coupon_code) {
				this.coupon_code = coupon_code;
			}

			public void setInstalments(int instalments) {
				this.instalments = instalments;
			}

			public void setLoan_id(int loan_id) {
				this.loan_id = loan_id;
			}

			public void setMonthpay(String monthpay) {
				this.monthpay = monthpay;
			}

			public void setOrderid(String orderid) {
				this.orderid = orderid;
			}

			public void setPcount(int pcount) {
				this.pcount = pcount;
			}

			public void setPoints(double points) {
				this.points = points;
			}

			public void setSubject(String subject) {
				this.subject = subject;
			}
		}

		public static class TransactionEntity {

			private String tid;
			/**
			 * Each order and the transaction carry their own subject. The transaction's subject is
			 * not built from the orders' subjects.
			 */
			private String subject;
			/**
			 * xamount, spend and amount are doubles, so sums carry binary rounding: 0.1 + 0.2
			 * gives 0.30000000000000004. Callers that display or compare these values need to
			 * round.
			 */
			private double xamount;
			/**
			 * postage, points and coupon_amount are int and read 0 when never set.
			 */
			private int postage;
			private int points;
			private int coupon_amount;
			private double spend;
			private double amount;

			public double getAmount() {
				return amount;
			}

			public int getCoupon_amount() {
				return coupon_amount;
			}

			public int getPoints() {
				return points;
			}

			public int getPostage() {
				return postage;
			}

			public double getSpend() {
				return spend;
			}

			public String getSubject() {
				return subject;
			}

			public String getTid() {
				return tid;
			}

			public double getXamount() {
				return xamount;
			}

			public void setAmount(double amount) {
				this.amount = amount;
			}

			public void setCoupon_amount(int coupon_amount) {
				this.coupon_amount = coupon_amount;
			}

			public void setPoints(int points) {
				this.points = points;
			}

			public void setPostage(int postage) {
				this.postage = postage;
			}

			public void setSpend(double spend) {
				this.spend = spend;
			}

			public void setSubject(String subject) {
				this.subject = subject;
			}

			public void setTid(String tid) {
				this.tid = tid;
			}

			public void setXamount(double xamount) {
				this.xamount = xamount;
			}

		}

	}

}
