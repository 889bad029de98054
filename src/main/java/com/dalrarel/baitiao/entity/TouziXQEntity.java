/*
 * Carries one product's detail between screens as a Parcel. The outer object writes its six
 * strings first, then the info list, the repayment object, the records list and the risk list; the
 * Parcel constructor reads them back in that exact order, and each nested type does the same for
 * its own fields. CREATOR objects rebuild each type, and the outer one hands the nested CREATORs
 * to the Parcel so lists come back as the right class. The getters and setters hold no logic.
 */
package com.dalrarel.baitiao.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Detail of an investment product: rate, amounts and term, and the lists shown in its tabs (info,
 * repayment plan, investment records, risk notes). Parcelable so the tab fragments get it as an argument.
 */
public class TouziXQEntity implements Parcelable {

	/**
	 * Any of the six strings may be null; Parcel writes a null string and reads it back as null.
	 */
	private String rate;
	private String bank_rate;
	private String amount;
	private String avalid_amount;
	private String day;
	private String bearing_type;
	/**
	 * The three lists and repayent may be null: writeTypedList of null marks the list as absent
	 * and createTypedArrayList then returns null, and a null Parcelable likewise reads back as
	 * null.
	 */
	private List<InfoEntity> info;
	private RepayentEntity repayent;
	private List<RecordsEntity> records;
	private List<RiskEntity> risk;

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getBank_rate() {
		return bank_rate;
	}

	public void setBank_rate(String bank_rate) {
		this.bank_rate = bank_rate;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAvalid_amount() {
		return avalid_amount;
	}

	public void setAvalid_amount(String avalid_amount) {
		this.avalid_amount = avalid_amount;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getBearing_type() {
		return bearing_type;
	}

	public void setBearing_type(String bearing_type) {
		this.bearing_type = bearing_type;
	}

	public List<InfoEntity> getInfo() {
		return info;
	}

	public void setInfo(List<InfoEntity> info) {
		this.info = info;
	}

	public RepayentEntity getRepayent() {
		return repayent;
	}

	public void setRepayent(RepayentEntity repayent) {
		this.repayent = repayent;
	}

	public List<RecordsEntity> getRecords() {
		return records;
	}

	public void setRecords(List<RecordsEntity> records) {
		this.records = records;
	}

	public List<RiskEntity> getRisk() {
		return risk;
	}

	public void setRisk(List<RiskEntity> risk) {
		this.risk = risk;
	}

	/**
	 * Kept explicitly because declaring the Parcel constructor removes Java's implicit no-argument
	 * one.
	 */
	public TouziXQEntity() {
	}

	/**
	 * Must read in the same order writeToParcel writes; a field added to one and not the other, or
	 * moved, shifts every later read, so fields come back wrong or the read fails. Lists come back
	 * as new ArrayLists (or null), whatever list type was written.
	 */
	protected TouziXQEntity(Parcel in) {
		rate = in.readString();
		bank_rate = in.readString();
		amount = in.readString();
		avalid_amount = in.readString();
		day = in.readString();
		bearing_type = in.readString();
		info = in.createTypedArrayList(InfoEntity.CREATOR);
		// writeParcelable stores the class name first, so reading needs a class loader that knows
		// RepayentEntity; the class's own loader is passed.
		repayent = in.readParcelable(RepayentEntity.class.getClassLoader());
		records = in.createTypedArrayList(RecordsEntity.CREATOR);
		risk = in.createTypedArrayList(RiskEntity.CREATOR);
	}

	@Override
	public int describeContents() {
		// 0: none of these objects holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(rate);
		dest.writeString(bank_rate);
		dest.writeString(amount);
		dest.writeString(avalid_amount);
		dest.writeString(day);
		dest.writeString(bearing_type);
		// writeTypedList writes each element's fields without a class name, which is why reading
		// needs the element CREATOR rather than a class loader.
		dest.writeTypedList(info);
		dest.writeParcelable(repayent, flags);
		dest.writeTypedList(records);
		dest.writeTypedList(risk);
	}

	/**
	 * Android looks up this public static field by the name CREATOR when unparcelling; newArray is
	 * used when an array of these is read.
	 */
	public static final Creator<TouziXQEntity> CREATOR = new Creator<TouziXQEntity>() {
		@Override
		public TouziXQEntity createFromParcel(Parcel in) {
			return new TouziXQEntity(in);
		}

		@Override
		public TouziXQEntity[] newArray(int size) {
			return new TouziXQEntity[size];
		}
	};

	/**
	 * A name/value line of the info tab; it parcels its two strings in the order name, value.
	 */
	public static class InfoEntity implements Parcelable {

		private String name;
		private String value;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public InfoEntity() {
		}

		protected InfoEntity(Parcel in) {
			name = in.readString();
			value = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(name);
			dest.writeString(value);
		}

		public static final Creator<InfoEntity> CREATOR = new Creator<InfoEntity>() {
			@Override
			public InfoEntity createFromParcel(Parcel in) {
				return new InfoEntity(in);
			}

			@Override
			public InfoEntity[] newArray(int size) {
				return new InfoEntity[size];
			}
		};
	}

	/**
	 * The repayment block: two strings and a list of periods, parcelled in that order; the periods
	 * list is nested, so it is written and read with PeriodsEntity's own CREATOR.
	 */
	public static class RepayentEntity implements Parcelable {

		private String repay_method;
		private String repayent_number;
		private List<PeriodsEntity> periods;

		public String getRepay_method() {
			return repay_method;
		}

		public void setRepay_method(String repay_method) {
			this.repay_method = repay_method;
		}

		public String getRepayent_number() {
			return repayent_number;
		}

		public void setRepayent_number(String repayent_number) {
			this.repayent_number = repayent_number;
		}

		public List<PeriodsEntity> getPeriods() {
			return periods;
		}

		public void setPeriods(List<PeriodsEntity> periods) {
			this.periods = periods;
		}

		public RepayentEntity() {
		}

		/**
		 * Same order as writeToParcel: repay_method, repayent_number, then periods; periods may
		 * come back null.
		 */
		protected RepayentEntity(Parcel in) {
			repay_method = in.readString();
			repayent_number = in.readString();
			periods = in.createTypedArrayList(PeriodsEntity.CREATOR);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(repay_method);
			dest.writeString(repayent_number);
			dest.writeTypedList(periods);
		}

		public static final Creator<RepayentEntity> CREATOR = new Creator<RepayentEntity>() {
			@Override
			public RepayentEntity createFromParcel(Parcel in) {
				return new RepayentEntity(in);
			}

			@Override
			public RepayentEntity[] newArray(int size) {
				return new RepayentEntity[size];
			}
		};

		/**
		 * One name/value pair of the repayment plan, parcelled name then value; it has the same
		 * shape as InfoEntity and RiskEntity but is a separate type, so their CREATORs are not
		 * interchangeable.
		 */
		public static class PeriodsEntity implements Parcelable {

			private String name;
			private String value;

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getValue() {
				return value;
			}

			public void setValue(String value) {
				this.value = value;
			}

			public PeriodsEntity() {
			}

			protected PeriodsEntity(Parcel in) {
				name = in.readString();
				value = in.readString();
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(name);
				dest.writeString(value);
			}

			public static final Creator<PeriodsEntity> CREATOR = new Creator<PeriodsEntity>() {
				@Override
				public PeriodsEntity createFromParcel(Parcel in) {
					return new PeriodsEntity(in);
				}

				@Override
				public PeriodsEntity[] newArray(int size) {
					return new PeriodsEntity[size];
				}
			};
		}
	}

	/**
	 * One investment record of the records tab: four strings parcelled username, amount, day,
	 * time; a field added here must be added at the same place in both the Parcel constructor and
	 * writeToParcel.
	 */
	public static class RecordsEntity implements Parcelable {

		private String username;
		private String amount;
		private String day;
		private String time;

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public String getAmount() {
			return amount;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public String getDay() {
			return day;
		}

		public void setDay(String day) {
			this.day = day;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public RecordsEntity() {
		}

		protected RecordsEntity(Parcel in) {
			username = in.readString();
			amount = in.readString();
			day = in.readString();
			time = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(username);
			dest.writeString(amount);
			dest.writeString(day);
			dest.writeString(time);
		}

		public static final Creator<RecordsEntity> CREATOR = new Creator<RecordsEntity>() {
			@Override
			public RecordsEntity createFromParcel(Parcel in) {
				return new RecordsEntity(in);
			}

			@Override
			public RecordsEntity[] newArray(int size) {
				return new RecordsEntity[size];
			}
		};
	}

	/**
	 * A name/value line of the risk tab, parcelled name then value.
	 */
	public static class RiskEntity implements Parcelable {

		private String name;
		private String value;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public RiskEntity() {
		}

		protected RiskEntity(Parcel in) {
			name = in.readString();
			value = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(name);
			dest.writeString(value);
		}

		/**
		 * Rebuilds risk lines for createTypedArrayList in the outer Parcel constructor.
		 */
		public static final Creator<RiskEntity> CREATOR = new Creator<RiskEntity>() {
			@Override
			public RiskEntity createFromParcel(Parcel in) {
				return new RiskEntity(in);
			}

			@Override
			public RiskEntity[] newArray(int size) {
				return new RiskEntity[size];
			}
		};
	}
}
