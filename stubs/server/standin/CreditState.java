package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The credit area's state in the back-end stand-in: the customers (pkIndivcust), what each has
 *  certified, the files uploaded and the credit channels authorised. Kept in state.values["credit"]. */
public final class CreditState {

    /** Customers by pkIndivcust. */
    public final Map<String, Customer> customers = new LinkedHashMap<String, Customer>();
    /** Uploaded files by pkFile: the type code they were sent under. */
    public final Map<String, String> files = new LinkedHashMap<String, String>();
    private int nextCustomer = 1;
    private int nextFile = 1;

    /** One customer of the lender: a user who sent the real-name or personal form. */
    public static final class Customer {
        public final String pk;
        public final String uid;
        /** The fields of every form sent (json_str), the later ones over the earlier. */
        public final Map<String, Object> data = new LinkedHashMap<String, Object>();
        /** Certified items by information_name: their review_status (0 waiting, 1 passed). */
        public final Map<String, Integer> certified = new LinkedHashMap<String, Integer>();
        /** Credit channels authorised through their web pages (taobao, jindong, fuwushang, ...). */
        public final Set<String> channels = new LinkedHashSet<String>();
        /** The pkFile of every file the customer's forms named. */
        public final List<String> files = new ArrayList<String>();
        /** The contacts the forms named. */
        public final List<Map<String, Object>> contacts = new ArrayList<Map<String, Object>>();

        Customer(String pk, String uid) {
            this.pk = pk;
            this.uid = uid;
        }
    }

    public static CreditState of(BackEnd b) {
        CreditState s = (CreditState) b.state.values.get("credit");
        if (s == null) {
            s = new CreditState();
            b.state.values.put("credit", s);
        }
        return s;
    }

    /** The user's customer, or null. */
    public Customer find(String uid) {
        for (Customer c : customers.values()) {
            if (c.uid.equals(uid)) {
                return c;
            }
        }
        return null;
    }

    /** The user's customer, made when first needed. */
    public Customer customerOf(String uid) {
        if (find(uid) != null) {
            return find(uid);
        }
        Customer c = new Customer("8a8b" + String.format("%012d", nextCustomer++), uid);
        customers.put(c.pk, c);
        return c;
    }

    String newFile(String type) {
        String pk = "f" + String.format("%08d", nextFile++);
        files.put(pk, type);
        return pk;
    }
}
