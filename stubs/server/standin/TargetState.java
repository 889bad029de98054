package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The targets area's state, kept in the stand-in's state values under "target": savings
 * targets, the money put into them through financing products, couples and their invitations, and the
 * white rabbit plan members. Other areas reach it through {@link #of(BackEnd)}: a purchase of a
 * financing product for a target (api-wallet-pay) records it with {@link #invest}.
 */
public final class TargetState {

    /** A savings target of one user. */
    public static final class Target {
        public String id;
        public String uid;
        public String fid;
        public String title;
        public String descript;
        public double amount;
        public String date;
    }

    /** Money put into a target through a financing product. Status "2" may be redeemed, "0" waits
     *  for repayment, "1" is repaid. */
    public static final class Record {
        public String id;
        public String uid;
        public String targetId;
        public String financingId;
        public double amount;
        public long time;
        public String status;
    }

    /** A member of the white rabbit plan. */
    public static final class Rabbit {
        public int rabbitType;
        public int type;
    }

    public final List<Target> targets = new ArrayList<Target>();
    public final List<Record> records = new ArrayList<Record>();
    /** Invitations waiting for an answer: inviter uid -> invited uid. */
    public final Map<String, String> invites = new LinkedHashMap<String, String>();
    /** Couples, both ways: uid -> partner uid. */
    public final Map<String, String> couples = new LinkedHashMap<String, String>();
    /** White rabbit plan members by uid. */
    public final Map<String, Rabbit> rabbits = new LinkedHashMap<String, Rabbit>();
    int nextTargetId = 5001;
    int nextRecordId = 7001;

    /** The targets state kept in the stand-in's state, made on first use. */
    public static TargetState of(BackEnd b) {
        synchronized (b.state) {
            TargetState t = (TargetState) b.state.values.get("target");
            if (t == null) {
                t = new TargetState();
                b.state.values.put("target", t);
            }
            return t;
        }
    }

    /** Adds a target and returns it. */
    public Target addTarget(String uid, String fid, String title, String descript, double amount, String date) {
        Target t = new Target();
        t.id = String.valueOf(nextTargetId++);
        t.uid = uid;
        t.fid = fid;
        t.title = title;
        t.descript = descript;
        t.amount = amount;
        t.date = date;
        targets.add(t);
        return t;
    }

    /** Records money the user put into a target through a financing product; a current-account
     *  product (type "4") may be redeemed at once. */
    public Record invest(String uid, String targetId, String financingId, double amount, boolean redeemable) {
        Record r = new Record();
        r.id = String.valueOf(nextRecordId++);
        r.uid = uid;
        r.targetId = targetId;
        r.financingId = financingId;
        r.amount = amount;
        r.time = System.currentTimeMillis();
        r.status = redeemable ? "2" : "0";
        records.add(r);
        return r;
    }

    /** The target with that id, or null. */
    public Target target(String id) {
        for (Target t : targets) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** The record with that id, or null. */
    public Record record(String id) {
        for (Record r : records) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** The records of a target made by one user. */
    List<Record> recordsOf(String targetId, String uid) {
        List<Record> out = new ArrayList<Record>();
        for (Record r : records) {
            if (r.targetId.equals(targetId) && (uid == null || r.uid.equals(uid))) {
                out.add(r);
            }
        }
        return out;
    }

    /** The money put into a target so far, by anyone. */
    double invested(String targetId) {
        double sum = 0;
        for (Record r : recordsOf(targetId, null)) {
            sum += r.amount;
        }
        return sum;
    }

    /** The uid of the user who invited this one and waits for an answer, or null. */
    String inviterOf(String uid) {
        for (Map.Entry<String, String> e : invites.entrySet()) {
            if (e.getValue().equals(uid)) {
                return e.getKey();
            }
        }
        return null;
    }
}
