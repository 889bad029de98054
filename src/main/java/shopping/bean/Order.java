/*
 * Carries one order of the order list and can cross screens in an Intent or Bundle as a
 * Parcelable. The Parcel constructor reads the thirteen fields in exactly the order writeToParcel
 * writes them, strings with readString and the two ints with readInt. A field added, removed or
 * moved must change both places together, or every later field reads the wrong data. CREATOR is
 * the static factory Android looks up to rebuild single orders and arrays of them.
 */
package shopping.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One order of the member's order list. The status fields are numeric text: status "-1" or "8"
 * is a closed order, pay_status 0 unpaid, shipping_status 0 not sent, 1 sent, 2 received. An
 * instalment order (is_instalment 1) is paid as shoufu now plus fenqi_num periods of fenqi_per.
 */
public class Order implements Parcelable {
    private String order_id;
    private String product_id;
    private String subject;
    private String thumb;
    private String spend;
    private String pcount;
    private String status;
    private String pay_status;
    private String shipping_status;
    /**
     * For an instalment order, shoufu 300, fenqi_per 100 and fenqi_num 6 mean 300 now and then six
     * payments of 100.
     */
    private int is_instalment;
    private String shoufu;
    private String fenqi_per;
    private int fenqi_num;

    /**
     * For JSON readers; it leaves every field null or 0.
     */
    public Order() {
    }

    protected Order(Parcel in) {
        order_id = in.readString();
        product_id = in.readString();
        subject = in.readString();
        thumb = in.readString();
        spend = in.readString();
        pcount = in.readString();
        status = in.readString();
        pay_status = in.readString();
        shipping_status = in.readString();
        is_instalment = in.readInt();
        shoufu = in.readString();
        fenqi_per = in.readString();
        fenqi_num = in.readInt();
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    @Override
    public int describeContents() {
        // 0, since none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it, so absent fields come back as null.
        dest.writeString(order_id);
        dest.writeString(product_id);
        dest.writeString(subject);
        dest.writeString(thumb);
        dest.writeString(spend);
        dest.writeString(pcount);
        dest.writeString(status);
        dest.writeString(pay_status);
        dest.writeString(shipping_status);
        dest.writeInt(is_instalment);
        dest.writeString(shoufu);
        dest.writeString(fenqi_per);
        dest.writeInt(fenqi_num);
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getSubject() {
        return subject;
    }

    public String getThumb() {
        return thumb;
    }

    public String getSpend() {
        return spend;
    }

    public String getPcount() {
        return pcount;
    }

    public String getStatus() {
        return status;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getShipping_status() {
        return shipping_status;
    }

    public int getIs_instalment() {
        return is_instalment;
    }

    public String getShoufu() {
        return shoufu;
    }

    public String getFenqi_per() {
        return fenqi_per;
    }

    public int getFenqi_num() {
        return fenqi_num;
    }
}
