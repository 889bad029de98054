/*
 * Holds one order-settlement result as a tree of plain mutable objects. The top level carries
 * order totals, a token, one GconfigsEntity of settings and a list of GroupEntity, and each group
 * in turn holds its own items, coupons and one LoanEntity. Every class here only stores what its
 * setters are given: no getter computes, checks or copies anything, so lists come back as the same
 * reference the setter received. Until a setter runs, int and double fields read 0, the boolean
 * reads false, and strings, lists and nested objects read null, and no call order is enforced.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

/**
 * 订单结算实体类
 */
public class CommodityData {

	/**
	 * Plain int counter with no range check, so negative values are accepted as given.
	 */
	private int points;
	/**
	 * Two separate int totals; nothing in this class keeps them equal to each other or to the sum
	 * of the amount fields in group.
	 */
	private int total_xamount;
	private int total_amount;
	/**
	 * Stored on its own; setting GroupEntity.postage values does not update this total, so whoever
	 * fills the object must keep them in step.
	 */
	private int total_postage;
	/**
	 * These two totals are double while the amounts above are int, so mixing them in arithmetic
	 * promotes the int to double, and exact equality tests on the doubles can fail after rounding,
	 * e.g. 0.1 + 0.2 does not equal 0.3.
	 */
	private double total_shoufu;
	private double total_spend;
	/**
	 * Null until setToken is called.
	 */
	private String token;
	private GconfigsEntity gconfigs;
	/**
	 * Null until setGroup runs, so callers that iterate over getGroup() must handle null as well
	 * as an empty list.
	 */
	private List<GroupEntity> group;

	public GconfigsEntity getGconfigs() {
		return gconfigs;
	}

	/**
	 * Returns the stored list itself, so adding or removing elements through the result changes
	 * this object.
	 */
	public List<GroupEntity> getGroup() {
		return group;
	}

	public int getPoints() {
		return points;
	}

	public String getToken() {
		return token;
	}

	public int getTotal_amount() {
		return total_amount;
	}

	public int getTotal_postage() {
		return total_postage;
	}

	public double getTotal_shoufu() {
		return total_shoufu;
	}

	public double getTotal_spend() {
		return total_spend;
	}

	public int getTotal_xamount() {
		return total_xamount;
	}

	public void setGconfigs(GconfigsEntity gconfigs) {
		this.gconfigs = gconfigs;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
	 * that list show up here.
	 */
	public void setGroup(List<GroupEntity> group) {
		this.group = group;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setTotal_amount(int total_amount) {
		this.total_amount = total_amount;
	}

	public void setTotal_postage(int total_postage) {
		this.total_postage = total_postage;
	}

	public void setTotal_shoufu(double total_shoufu) {
		this.total_shoufu = total_shoufu;
	}

	public void setTotal_spend(double total_spend) {
		this.total_spend = total_spend;
	}

	public void setTotal_xamount(int total_xamount) {
		this.total_xamount = total_xamount;
	}

	/**
	 * 订单结算实体类
	 */
	public static class GconfigsEntity {

		/**
		 * All limits are ints and nothing in this class compares order totals against them; any
		 * check of an order against these values happens in the caller.
		 */
		private int order_max_amount;
		private int instalment_min_spend;
		/**
		 * Held as int here, while GroupEntity and ItemsEntity hold loan_id as String, so comparing
		 * them needs a conversion such as Integer.parseInt, which throws NumberFormatException on
		 * null or non-numeric text.
		 */
		private int loan_id;
		private int min_spend_of_free_shipping;
		private int freight_of_small_order;
		/**
		 * Defaults to false, so a settings object whose setter was never called reads as
		 * instalments disabled.
		 */
		private boolean instalment_enabled;
		
		public int getFreight_of_small_order() {
			return freight_of_small_order;
		}
		public int getInstalment_min_spend() {
			return instalment_min_spend;
		}
		public int getLoan_id() {
			return loan_id;
		}
		public int getMin_spend_of_free_shipping() {
			return min_spend_of_free_shipping;
		}
		public int getOrder_max_amount() {
			return order_max_amount;
		}
		/**
		 * Boolean getter uses the is prefix, so tools that follow JavaBeans naming treat it as the
		 * instalment_enabled property.
		 */
		public boolean isInstalment_enabled() {
			return instalment_enabled;
		}
		public void setFreight_of_small_order(int freight_of_small_order) {
			this.freight_of_small_order = freight_of_small_order;
		}
		public void setInstalment_enabled(boolean instalment_enabled) {
			this.instalment_enabled = instalment_enabled;
		}
		public void setInstalment_min_spend(int instalment_min_spend) {
			this.instalment_min_spend = instalment_min_spend;
		}
		public void setLoan_id(int loan_id) {
			this.loan_id = loan_id;
		}
		public void setMin_spend_of_free_shipping(int min_spend_of_free_shipping) {
			this.min_spend_of_free_shipping = min_spend_of_free_shipping;
		}
		public void setOrder_max_amount(int order_max_amount) {
			this.order_max_amount = order_max_amount;
		}

	}

	/**
	 * 订单结算实体类
	 */
	public static class GroupEntity {

		/**
		 * 供应商ID
		 */
		private int supplier_id;
		/**
		 * Per-group int fields; nothing ties instalments here to LoanEntity.default_instalments or
		 * to the per-item instalments values.
		 */
		private int instalments;
		private int postage;
		private int amount;
		/**
		 * Stored as an int rather than a boolean, so this class puts no limit on which values it
		 * holds.
		 */
		private int allow_instalment;

		/**
		 * Money-like group values are double while amount and postage are int, so sums across the
		 * two kinds give double results with floating-point rounding.
		 */
		private double spend;
		private double shoufu;
		private double monthpay;
		private double amount_due;

		private String supplier;
		/**
		 * String here but int in GconfigsEntity; the two are not interchangeable without parsing
		 * or formatting.
		 */
		private String loan_id;
		public int getAllow_instalment() {
			return allow_instalment;
		}
		public int getAmount() {
			return amount;
		}
		public double getAmount_due() {
			return amount_due;
		}
		
		public int getInstalments() {
			return instalments;
		}
		public double getMonthpay() {
			return monthpay;
		}
		public int getPostage() {
			return postage;
		}
		public double getShoufu() {
			return shoufu;
		}
		public double getSpend() {
			return spend;
		}
		public String getSupplier() {
			return supplier;
		}
		public int getSupplier_id() {
			return supplier_id;
		}
		public String getLoan_id() {
			return loan_id;
		}
		public void setAllow_instalment(int allow_instalment) {
			this.allow_instalment = allow_instalment;
		}
		public void setAmount(int amount) {
			this.amount = amount;
		}
		public void setAmount_due(double amount_due) {
			this.amount_due = amount_due;
		}  
		 
		public void setInstalments(int instalments) {
			this.instalments = instalments;
		}
		public void setMonthpay(double monthpay) {
			this.monthpay = monthpay;
		}
		public void setPostage(int postage) {
			this.postage = postage;
		}
		public void setShoufu(double shoufu) {
			this.shoufu = shoufu;
		}
		public void setSpend(double spend) {
			this.spend = spend;
		}
		public void setSupplier(String supplier) {
			this.supplier = supplier;
		}
		public void setSupplier_id(int supplier_id) {
			this.supplier_id = supplier_id;
		}
		public void setLoan_id(String loan_id) {
			this.loan_id = loan_id;
		}
		
		/**
		 * The nested collections and loan are declared after the accessors above; field order has
		 * no effect on Java access, and all three stay null until set.
		 */
		private List<ItemsEntity> items;
		private LoanEntity loan;
		/**
		 * Null until setCoupons runs; getCoupons returns this same list, not a copy.
		 */
		private List<CouponsEntity> coupons;
		public List<CouponsEntity> getCoupons() {
			return coupons;
		}
		public List<ItemsEntity> getItems() {
			return items;
		}
		public LoanEntity getLoan() {
			return loan;
		}

		public void setCoupons(List<CouponsEntity> coupons) {
			this.coupons = coupons;
		}
		public void setItems(List<ItemsEntity> items) {
			this.items = items;
		}
		/**
		 * Each group holds at most one LoanEntity, replaced whole by each call.
		 */
		public void setLoan(LoanEntity loan) {
			this.loan = loan;
		}

		/**
		 * 订单结算实体类
		 */
		public static class CouponsEntity {

			/**
			 * 优惠券 ID
			 */
			private int coupon_id;
			/**
			 * Time-related fields in this class (created, updated, stime, etime, usetime, gettime)
			 * are int, whereas CouponEntity.DataEntity keeps created and updated as String, so
			 * values can't be copied between the two without conversion.
			 */
			private int ticket_id;
			private int user_id;
			private int created;
			private int updated;
			private int status;
			private int type_id;
			private int mode;
			private String name;
			private String code;
			private String password;
			/**
			 * min_spends is a String while discount and deductions are int, so comparing a spend
			 * amount with it requires parsing first.
			 */
			private String min_spends;
			private int discount;
			private int deductions; // 金额
			private int stime;
			private int etime;
			private int usetime;
			private int gettime;
			private int listorder;
			private int circulations;
			/**
			 * Stored as int rather than boolean; the class does not restrict the values.
			 */
			private int is_enabled;
			private int issue_mode;
			private int get_mode;
			public int getCirculations() {
				return circulations;
			}
			public String getCode() {
				return code;
			}
			public int getCoupon_id() {
				return coupon_id;
			}
			public int getCreated() {
				return created;
			}
			public int getDeductions() {
				return deductions;
			}
			public int getDiscount() {
				return discount;
			}
			public int getEtime() {
				return etime;
			}
			public int getGet_mode() {
				return get_mode;
			}
			public int getGettime() {
				return gettime;
			}
			public int getIs_enabled() {
				return is_enabled;
			}
			public int getIssue_mode() {
				return issue_mode;
			}
			public int getListorder() {
				return listorder;
			}
			public String getMin_spends() {
				return min_spends;
			}
			public int getMode() {
				return mode;
			}
			public String getName() {
				return name;
			}
			public String getPassword() {
				return password;
			}
			public int getStatus() {
				return status;
			}
			public int getStime() {
				return stime;
			}
			public int getTicket_id() {
				return ticket_id;
			}
			public int getType_id() {
				return type_id;
			}
			public int getUpdated() {
				return updated;
			}
			public int getUser_id() {
				return user_id;
			}
			public int getUsetime() {
				return usetime;
			}
			public void setCirculations(int circulations) {
				this.circulations = circulations;
			}
			public void setCode(String code) {
				this.code = code;
			}
			public void setCoupon_id(int coupon_id) {
				this.coupon_id = coupon_id;
			}
			public void setCreated(int created) {
				this.created = created;
			}
			public void setDeductions(int deductions) {
				this.deductions = deductions;
			}
			public void setDiscount(int discount) {
				this.discount = discount;
			}
			public void setEtime(int etime) {
				this.etime = etime;
			}
			public void setGet_mode(int get_mode) {
				this.get_mode = get_mode;
			}
			public void setGettime(int gettime) {
				this.gettime = gettime;
			}
			public void setIs_enabled(int is_enabled) {
				this.is_enabled = is_enabled;
			}
			public void setIssue_mode(int issue_mode) {
				this.issue_mode = issue_mode;
			}
			public void setListorder(int listorder) {
				this.listorder = listorder;
			}
			public void setMin_spends(String min_spends) {
				this.min_spends = min_spends;
			}
			public void setMode(int mode) {
				this.mode = mode;
			}
			public void setName(String name) {
				this.name = name;
			}
			public void setPassword(String password) {
				this.password = password;
			}
			public void setStatus(int status) {
				this.status = status;
			}
			public void setStime(int stime) {
				this.stime = stime;
			}
			public void setTicket_id(int ticket_id) {
				this.ticket_id = ticket_id;
			}
			public void setType_id(int type_id) {
				this.type_id = type_id;
			}
			public void setUpdated(int updated) {
				this.updated = updated;
			}
			public void setUser_id(int user_id) {
				this.user_id = user_id;
			}
			public void setUsetime(int usetime) {
				this.usetime = usetime;
			}

		}

		/**
		 * 订单结算实体类
		 */
		public static class ItemsEntity {

			/**
			 * Identifier and count fields are int and default to 0, so an unset quantity reads as
			 * zero rather than failing.
			 */
			private int cid;
			private int sku_id;
			private int product_id;
			private int instalments;
			private int quantity;
			private int supplier_id;
			/**
			 * Stored as int, not boolean, and not checked against freight.
			 */
			private int is_shipping;

			/**
			 * Per-item shoufu and monthpay are double and are stored independently of the
			 * group-level values of the same names.
			 */
			private double shoufu;
			private double monthpay;

			private String name;
			private String thumb;
			private String attrnames;
			/**
			 * price and freight are Strings, so any total built from them must parse each value
			 * first, e.g. new BigDecimal("12.50"); parsing null or non-numeric text throws.
			 */
			private String price;
			private String freight;
			/**
			 * String, matching GroupEntity.loan_id but not the int loan_id in GconfigsEntity.
			 */
			private String loan_id;

			public String getAttrnames() {
				return attrnames;
			}

			public int getCid() {
				return cid;
			}

			public String getFreight() {
				return freight;
			}

			public int getInstalments() {
				return instalments;
			}

			public int getIs_shipping() {
				return is_shipping;
			}

			public String getLoan_id() {
				return loan_id;
			}

			public double getMonthpay() {
				return monthpay;
			}

			public String getName() {
				return name;
			}

			public String getPrice() {
				return price;
			}

			public int getProduct_id() {
				return product_id;
			}

			public int getQuantity() {
				return quantity;
			}

			public double getShoufu() {
				return shoufu;
			}

			public int getSku_id() {
				return sku_id;
			}

			public int getSupplier_id() {
				return supplier_id;
			}

			public String getThumb() {
				return thumb;
			}

			public void setAttrnames(String attrnames) {
				this.attrnames = attrnames;
			}

			public void setCid(int cid) {
				this.cid = cid;
			}

			public void setFreight(String freight) {
				this.freight = freight;
			}

			public void setInstalments(int instalments) {
				this.instalments = instalments;
			}

			public void setIs_shipping(int is_shipping) {
				this.is_shipping = is_shipping;
			}

			public void setLoan_id(String loan_id) {
				this.loan_id = loan_id;
			}

			public void setMonthpay(double monthpay) {
				this.monthpay = monthpay;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setPrice(String price) {
				this.price = price;
			}

			public void setProduct_id(int product_id) {
				this.product_id = product_id;
			}

			public void setQuantity(int quantity) {
				this.quantity = quantity;
			}

			public void setShoufu(double shoufu) {
				this.shoufu = shoufu;
			}

			public void setSku_id(int sku_id) {
				this.sku_id = sku_id;
			}

			public void setSupplier_id(int supplier_id) {
				this.supplier_id = supplier_id;
			}

			public void setThumb(String thumb) {
				this.thumb = thumb;
			}

		}

		/**
		 * 订单结算实体类
		 */
		public static class LoanEntity {

			private int created;
			/**
			 * default_instalments is an int while instalments below is a String, so reading a
			 * count from instalments needs parsing.
			 */
			private int default_instalments;
			private int id;
			private int instalment_type;
			private int listorder;
			private int updated;
			private String description;
			/**
			 * All rate and ratio fields are Strings, so arithmetic on them needs conversion first
			 * and a malformed value only fails at that point, not when set.
			 */
			private String handling_rate;
			private String instalments;
			private String manage_rate;
			private String name;
			private String pkrate;
			private String rate;
			private String shoufu_min_ratio;
			/**
			 * String identifier, stored as given with no format check.
			 */
			private String xd_id;
			
			public int getCreated() {
				return created;
			}
			public int getDefault_instalments() {
				return default_instalments;
			}
			public String getDescription() {
				return description;
			}
			public String getHandling_rate() {
				return handling_rate;
			}
			public int getId() {
				return id;
			}
			public int getInstalment_type() {
				return instalment_type;
			}
			public String getInstalments() {
				return instalments;
			}
			public int getListorder() {
				return listorder;
			}
			public String getManage_rate() {
				return manage_rate;
			}
			public String getName() {
				return name;
			}
			public String getPkrate() {
				return pkrate;
			}
			public String getRate() {
				return rate;
			}
			public String getShoufu_min_ratio() {
				return shoufu_min_ratio;
			}
			public int getUpdated() {
				return updated;
			}
			public String getXd_id() {
				return xd_id;
			}
			public void setCreated(int created) {
				this.created = created;
			}
			public void setDefault_instalments(int default_instalments) {
				this.default_instalments = default_instalments;
			}
			public void setDescription(String description) {
				this.description = description;
			}
			public void setHandling_rate(String handling_rate) {
				this.handling_rate = handling_rate;
			}
			public void setId(int id) {
				this.id = id;
			}
			public void setInstalment_type(int instalment_type) {
				this.instalment_type = instalment_type;
			}
			public void setInstalments(String instalments) {
				this.instalments = instalments;
			}
			public void setListorder(int listorder) {
				this.listorder = listorder;
			}
			public void setManage_rate(String manage_rate) {
				this.manage_rate = manage_rate;
			}
			public void setName(String name) {
				this.name = name;
			}
			public void setPkrate(String pkrate) {
				this.pkrate = pkrate;
			}
			public void setRate(String rate) {
				this.rate = rate;
			}
			public void setShoufu_min_ratio(String shoufu_min_ratio) {
				this.shoufu_min_ratio = shoufu_min_ratio;
			}
			public void setUpdated(int updated) {
				this.updated = updated;
			}
			public void setXd_id(String xd_id) {
				this.xd_id = xd_id;
			}

		}
		
	}

}
