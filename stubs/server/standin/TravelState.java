package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The travel jobs' part of the stand-in's state: tour orders and insurance bookings. */
public final class TravelState {
    /** Tour orders, oldest first, each in the fields of the app's SubmitOrderEntity. */
    public final List<Map<String, Object>> orders = new ArrayList<Map<String, Object>>();
    /** Insurance bookings, oldest first, with the fields the app sent. */
    public final List<Map<String, String>> insuranceBookings = new ArrayList<Map<String, String>>();
    int nextOrderId = 90001;
    int nextLoanId = 1;

    /** The travel state kept in the stand-in's state, made on first use. */
    public static TravelState of(BackEnd b) {
        synchronized (b.state) {
            TravelState t = (TravelState) b.state.values.get("travel");
            if (t == null) {
                t = new TravelState();
                b.state.values.put("travel", t);
            }
            return t;
        }
    }

    /** The order with that id, or null. */
    public Map<String, Object> order(String orderId) {
        for (Map<String, Object> o : orders) {
            if (String.valueOf(o.get("order_id")).equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    /** The orders of one user, newest first. */
    List<Map<String, Object>> ordersOf(String uid) {
        List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> o : orders) {
            if (uid.equals(o.get("uid"))) {
                mine.add(0, new LinkedHashMap<String, Object>(o));
            }
        }
        return mine;
    }
}
