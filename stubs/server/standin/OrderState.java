package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mall buying's state, kept in State.values under "order": each member's delivery
 * addresses, cart lines, orders, points and coupons, by user id. Records are maps written as JSON
 * in the shapes the app reads.
 */
public final class OrderState {
    /** Delivery addresses: id, realname, pmobile, distcode, pcd, address, is_default, zip, prov, city. */
    public final Map<String, List<Map<String, Object>>> addresses = new LinkedHashMap<String, List<Map<String, Object>>>();
    /** Cart lines: product_id, sku_id, name, thumb, price, quantity, instalments, shoufu, loan_id. */
    public final Map<String, List<Map<String, Object>>> carts = new LinkedHashMap<String, List<Map<String, Object>>>();
    /** Orders, newest first: order_id, product_id, subject, spend, pcount, status, pay_status, ... */
    public final Map<String, List<Map<String, Object>>> orders = new LinkedHashMap<String, List<Map<String, Object>>>();
    /** Coupons: coupon_id, type_id, name, code, discount, deductions, min_spends, status (1 unused, 2 used, 3 expired). */
    public final Map<String, List<Map<String, Object>>> coupons = new LinkedHashMap<String, List<Map<String, Object>>>();
    /** Points: [0] the 白兔币 usable in orders (points1), [1] the other kind (points2). */
    public final Map<String, int[]> points = new LinkedHashMap<String, int[]>();
    /** Payments: transaction id -> the ids of its orders. */
    public final Map<String, List<String>> transactions = new LinkedHashMap<String, List<String>>();
    private int nextId = 1000;

    /** The area's state of the stand-in, created on first use. */
    public static OrderState of(BackEnd b) {
        synchronized (b.state) {
            Object s = b.state.values.get("order");
            if (s == null) {
                s = new OrderState();
                b.state.values.put("order", s);
            }
            return (OrderState) s;
        }
    }

    /** A new id, unique in this state. */
    public String nextId() {
        return String.valueOf(nextId++);
    }

    public List<Map<String, Object>> addresses(String uid) {
        return listOf(addresses, uid);
    }

    public List<Map<String, Object>> cart(String uid) {
        return listOf(carts, uid);
    }

    public List<Map<String, Object>> orders(String uid) {
        return listOf(orders, uid);
    }

    public List<Map<String, Object>> coupons(String uid) {
        return listOf(coupons, uid);
    }

    public int[] points(String uid) {
        int[] p = points.get(uid);
        if (p == null) {
            p = new int[2];
            points.put(uid, p);
        }
        return p;
    }

    /** The member's order with the id, or null. */
    public Map<String, Object> order(String uid, String orderId) {
        for (Map<String, Object> o : orders(uid)) {
            if (String.valueOf(o.get("order_id")).equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> listOf(Map<String, List<Map<String, Object>>> all, String uid) {
        List<Map<String, Object>> l = all.get(uid);
        if (l == null) {
            l = new ArrayList<Map<String, Object>>();
            all.put(uid, l);
        }
        return l;
    }
}
