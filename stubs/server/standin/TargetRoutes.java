package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Routes of the targets and financing jobs: savings targets, couples, financing products
 *  and the white rabbit plan. */
final class TargetRoutes {

    private static final String TOUR = "tour.mallservice.example";

    private TargetRoutes() {
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static String name(State.User u) {
        return u.nickname.isEmpty() ? u.phone : u.nickname;
    }

    static String masked(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    static State.User byUid(BackEnd b, String uid) {
        for (State.User u : b.state.users.values()) {
            if (u.uid.equals(uid)) {
                return u;
            }
        }
        return null;
    }

    static JsonObject product(BackEnd b, String financingId) {
        for (JsonElement e : b.catalogue.getAsJsonArray("financingProducts")) {
            if (e.getAsJsonObject().get("financing_id").getAsString().equals(financingId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /** The days a product runs: its term, or a year for a current account. */
    static int termDays(JsonObject p) {
        return "4".equals(s(p, "type")) ? 365 : Integer.parseInt(s(p, "day"));
    }

    /** What a record earns over the product's term. */
    static double income(BackEnd b, TargetState.Record r) {
        JsonObject p = product(b, r.financingId);
        return r.amount * Double.parseDouble(s(p, "rate")) / 100 * termDays(p) / 365;
    }

    /** The money put into a financing product, by anyone. */
    static double sold(BackEnd b, String financingId) {
        double sum = 0;
        for (TargetState.Record r : TargetState.of(b).records) {
            if (r.financingId.equals(financingId)) {
                sum += r.amount;
            }
        }
        return sum;
    }

    /** The products whose least amount the target's amount reaches. */
    static List<Object> productsFor(BackEnd b, double amount) {
        List<Object> out = BackEnd.list();
        for (JsonElement e : b.catalogue.getAsJsonArray("financingProducts")) {
            JsonObject p = e.getAsJsonObject();
            if (amount >= p.get("min_amount").getAsDouble()) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                for (String key : new String[]{"financing_id", "name", "rate", "type", "day", "bank_rate"}) {
                    m.put(key, s(p, key));
                }
                m.put("balance", money(Double.parseDouble(s(p, "amount")) - sold(b, s(p, "financing_id"))));
                out.add(m);
            }
        }
        return out;
    }

    /** A target in the fields of the app's TargetEntity. */
    static Map<String, Object> targetJson(BackEnd b, TargetState.Target t, State.User partner) {
        TargetState ts = TargetState.of(b);
        double invested = ts.invested(t.id);
        double income = 0;
        for (TargetState.Record r : ts.recordsOf(t.id, null)) {
            income += income(b, r);
        }
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("target_id", t.id);
        m.put("title", t.title);
        m.put("descript", t.descript);
        m.put("fid", t.fid);
        m.put("forumname", b.catalogue.getAsJsonObject("targetCategories").get(t.fid).getAsString());
        m.put("logo", "");
        m.put("amount", money(t.amount));
        m.put("date", t.date);
        m.put("plan", String.valueOf((int) Math.min(100, invested * 100 / t.amount)));
        m.put("lack_money", money(t.amount - invested));
        m.put("sum_financing_amount", money(invested));
        m.put("income", money(income));
        m.put("status", invested == 0 ? "0" : invested < t.amount ? "1" : "2");
        m.put("loveid", partner == null ? "" : partner.uid);
        m.put("love_avatar", partner == null ? "" : partner.avatar);
        return m;
    }

    /** A record in the fields of the app's RecordEntity. */
    static Map<String, Object> recordJson(BackEnd b, TargetState.Record r) {
        JsonObject p = product(b, r.financingId);
        State.User u = byUid(b, r.uid);
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("record_id", r.id);
        m.put("username", masked(u.phone));
        m.put("amount", money(r.amount));
        m.put("day", s(p, "day"));
        m.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(r.time)));
        m.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(r.time)));
        m.put("financing_id", r.financingId);
        m.put("financing_name", s(p, "name"));
        m.put("financing_rate", s(p, "rate"));
        m.put("status", r.status);
        return m;
    }

    static Map<String, Object> failCode(String message, String code) {
        Map<String, Object> m = BackEnd.fail(message);
        m.put("code", code);
        return m;
    }

    static Map<String, Object> notSignedIn() {
        return BackEnd.fail("登录已过期，请重新登录");
    }

    /** The white rabbit plan's answer on the mall host: {code, message}. */
    static Map<String, Object> tour(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    static void register(final BackEnd b) {
        registerTargets(b);
        registerCouples(b);
        registerFinancing(b);
        registerRabbit(b);
    }

    /** The owner's targets, newest first, all and by state (none without an owner). */
    private static void putTargets(BackEnd b, Map<String, Object> d, State.User owner, State.User partner) {
        TargetState ts = TargetState.of(b);
        List<Object> all = BackEnd.list();
        List<Object> done = BackEnd.list();
        List<Object> continuing = BackEnd.list();
        List<Object> nopay = BackEnd.list();
        for (int i = ts.targets.size() - 1; i >= 0 && owner != null; i--) {
            TargetState.Target t = ts.targets.get(i);
            if (t.uid.equals(owner.uid)) {
                Map<String, Object> row = targetJson(b, t, partner);
                all.add(row);
                ("0".equals(row.get("status")) ? nopay : "1".equals(row.get("status")) ? continuing : done).add(row);
            }
        }
        d.put("have_target", all.isEmpty() ? "0" : "1");
        d.put("target_num", String.valueOf(all.size()));
        d.put("target_list", all);
        d.put("done", done);
        d.put("continuing", continuing);
        d.put("nopay", nopay);
    }

    private static void registerTargets(final BackEnd b) {
        // my targets by state, with the couple and invitation the targets tab shows
        b.route("api-target-my", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User me = b.state.byToken(c.p("token"));
                if (me == null) {
                    return notSignedIn();
                }
                TargetState ts = TargetState.of(b);
                State.User partner = byUid(b, ts.couples.get(me.uid));
                String inviter = ts.inviterOf(me.uid);
                State.User other = partner != null ? partner
                        : inviter != null ? byUid(b, inviter) : byUid(b, ts.invites.get(me.uid));
                Map<String, Object> d = new LinkedHashMap<String, Object>();
                d.put("invite_uid", other == null ? "" : other.uid);
                d.put("invite_status", partner != null ? "1" : "0");
                d.put("invite_avatar", other == null ? "" : other.avatar);
                d.put("invite_realname", other == null ? "" : name(other));
                d.put("invite_username", other == null ? "" : other.phone);
                d.put("invite_love", ts.invites.containsKey(me.uid) ? "1" : "0");
                d.put("is_invited", partner == null && inviter != null ? "1" : "0");
                d.put("have_love", partner != null ? "1" : "0");
                putTargets(b, d, me, partner);
                return BackEnd.ok(d);
            }
        });
        // the partner's targets, as the user's own are listed
        b.route("api-target-ta", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User me = b.state.byToken(c.p("token"));
                if (me == null) {
                    return notSignedIn();
                }
                State.User partner = byUid(b, TargetState.of(b).couples.get(me.uid));
                Map<String, Object> d = new LinkedHashMap<String, Object>();
                putTargets(b, d, partner, me);
                return BackEnd.ok(d);
            }
        });
        // a new target; data says how many financing products suit its amount
        b.route("api-target-add", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User me = b.state.byToken(c.p("token"));
                if (me == null) {
                    return notSignedIn();
                }
                if (!b.catalogue.getAsJsonObject("targetCategories").has(c.p("fid"))) {
                    return BackEnd.fail("请选择约定类型");
                }
                if (c.p("title").trim().isEmpty()) {
                    return BackEnd.fail("请填写标题");
                }
                double amount;
                try {
                    amount = Double.parseDouble(c.p("amount"));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount <= 0) {
                    return BackEnd.fail("约定金额需大于0");
                }
                TargetState.Target t = TargetState.of(b).addTarget(me.uid, c.p("fid"), c.p("title"),
                        c.p("descript"), amount, c.p("date"));
                Map<String, Object> d = new LinkedHashMap<String, Object>();
                d.put("target_id", t.id);
                d.put("have_financing", String.valueOf(productsFor(b, amount).size()));
                Map<String, Object> m = BackEnd.ok(d);
                m.put("message", "约定已创建");
                return m;
            }
        });
        b.route("api-target-cancel", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User me = b.state.byToken(c.p("token"));
                if (me == null) {
                    return notSignedIn();
                }
                TargetState ts = TargetState.of(b);
                TargetState.Target t = ts.target(c.p("target_id"));
                if (t == null || !t.uid.equals(me.uid)) {
                    return BackEnd.fail("约定不存在");
                }
                if (ts.invested(t.id) > 0) {
                    return BackEnd.fail("约定已有投资，不能删除");
                }
                ts.targets.remove(t);
                Map<String, Object> m = BackEnd.ok(null);
                m.put("message", "约定已删除");
                return m;
            }
        });
        // one target with my records and my partner's
        b.route("api-target-detail", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User me = b.state.byToken(c.p("token"));
                if (me == null) {
                    return notSignedIn();
                }
                TargetState ts = TargetState.of(b);
                TargetState.Target t = ts.target(c.p("target_id"));
                String partner = ts.couples.get(me.uid);
                if (t == null || !(t.uid.equals(me.uid) || t.uid.equals(partner))) {
                    return BackEnd.fail("约定不存在");
                }
                Map<String, Object> row = targetJson(b, t, null);
                Map<String, Object> d = new LinkedHashMap<String, Object>();
                d.put("title", t.title);
                d.put("target_descript", t.descript);
                d.put("target_amount", row.get("amount"));
                d.put("financing_amount", row.get("sum_financing_amount"));
                d.put("financing_income", row.get("income"));
                List<Object> mine = BackEnd.list();
                for (TargetState.Record r : ts.recordsOf(t.id, me.uid)) {
                    mine.add(recordJson(b, r));
                }
                List<Object> ta = BackEnd.list();
                if (partner != null) {
                    for (TargetState.Record r : ts.recordsOf(t.id, partner)) {
                        ta.add(recordJson(b, r));
                    }
                }
                d.put("my_record_list", mine);
                d.put("ta_record_list", ta);
                return BackEnd.ok(d);
            }
        });
        // redeeming the money of a record put into a current-account product
        b.route("api-wallet-redemption", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User me = b.state.byToken(c.p("token"));
                if (me == null) {
                    return notSignedIn();
                }
                TargetState.Record r = TargetState.of(b).record(c.p("record_id"));
                if (r == null || !r.uid.equals(me.uid) || !"2".equals(r.status)) {
                    return BackEnd.fail("该笔投资不能赎回");
                }
                r.status = "0";
                Map<String, Object> m = BackEnd.ok(null);
                m.put("message", "赎回申请已提交，" + money(r.amount) + "元将退回余额");
                return m;
            }
        });
    }

    private static void registerCouples(final BackEnd b) {
        b.route("api-love-invite", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User me = b.state.byToken(c.p("token"));
                if (me == null) {
                    return notSignedIn();
                }
                TargetState ts = TargetState.of(b);
                State.User other = b.state.users.get(c.p("love_mobile"));
                if (other == null) {
                    return BackEnd.fail("该手机号还未注册");
                }
                if (other == me) {
                    return BackEnd.fail("不能邀请自己");
                }
                if (ts.couples.containsKey(me.uid) || ts.couples.containsKey(other.uid)) {
                    return failCode(name(other) + "已有情侣关系，无法邀请", "-4");
                }
                ts.invites.put(me.uid, other.uid);
                Map<String, Object> m = BackEnd.ok(null);
                m.put("message", "邀请已发送");
                return m;
            }
        });
        b.route("api-love-cancelinvite", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User me = b.state.byToken(c.p("token"));
                if (me == null) {
                    return notSignedIn();
                }
                // also after an invitation shared with a number not registered, which the server never saw
                TargetState.of(b).invites.remove(me.uid);
                return BackEnd.ok(null);
            }
        });
        b.route("api-love-agreeinvite", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User me = b.state.byToken(c.p("token"));
                if (me == null) {
                    return notSignedIn();
                }
                TargetState ts = TargetState.of(b);
                State.User inviter = byUid(b, c.p("love_uid"));
                if (inviter == null || !me.uid.equals(ts.invites.get(inviter.uid))) {
                    return BackEnd.fail("邀请已失效");
                }
                ts.invites.remove(inviter.uid);
                ts.invites.remove(me.uid);
                ts.couples.put(me.uid, inviter.uid);
                ts.couples.put(inviter.uid, me.uid);
                Map<String, Object> d = new LinkedHashMap<String, Object>();
                d.put("love_id", inviter.uid);
                d.put("love_avatar", inviter.avatar);
                d.put("love_realname", name(inviter));
                d.put("invite_username", inviter.phone);
                return BackEnd.ok(d);
            }
        });
        b.route("api-love-refuseinvite", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User me = b.state.byToken(c.p("token"));
                if (me == null) {
                    return notSignedIn();
                }
                TargetState ts = TargetState.of(b);
                if (!me.uid.equals(ts.invites.get(c.p("love_uid")))) {
                    return BackEnd.fail("邀请已失效");
                }
                ts.invites.remove(c.p("love_uid"));
                return BackEnd.ok(null);
            }
        });
        // breaking up: the partner's uid comes as love_uid (targets tab) or loveid (couple view)
        b.route("api-love-cancel", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User me = b.state.byToken(c.p("token"));
                if (me == null) {
                    return notSignedIn();
                }
                TargetState ts = TargetState.of(b);
                String partner = ts.couples.get(me.uid);
                String asked = c.params.containsKey("love_uid") ? c.p("love_uid") : c.p("loveid");
                if (partner == null || !partner.equals(asked)) {
                    return BackEnd.fail("你们还不是情侣");
                }
                ts.couples.remove(me.uid);
                ts.couples.remove(partner);
                Map<String, Object> m = BackEnd.ok(null);
                m.put("message", "已解除情侣关系");
                return m;
            }
        });
    }

    private static void registerFinancing(final BackEnd b) {
        // the financing products suiting a target's amount, with the part still to save
        b.route("api-financing-plan", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User me = b.state.byToken(c.p("token"));
                if (me == null) {
                    return notSignedIn();
                }
                TargetState ts = TargetState.of(b);
                TargetState.Target t = ts.target(c.p("target_id"));
                if (t == null) {
                    return BackEnd.fail("约定不存在");
                }
                List<Object> products = productsFor(b, t.amount);
                // a usable coupon sent with the plan goes to this target's next purchase; each plan shows it
                for (WalletState.Coupon k : WalletState.of(b).wallet(me).coupons) {
                    if (k.id.equals(c.p("ticket_id")) && WalletRoutes.usable(k)) {
                        k.targetId = t.id;
                        for (Object p : products) {
                            ((Map<String, Object>) p).put("ticket_id", k.id);
                            ((Map<String, Object>) p).put("ticket_amount", WalletRoutes.text(k.amount));
                        }
                    }
                }
                Map<String, Object> d = new LinkedHashMap<String, Object>();
                d.put("plan_amount", String.valueOf((long) Math.max(0, Math.ceil(t.amount - ts.invested(t.id)))));
                d.put("bank_rate", products.isEmpty() ? "0" : ((Map<?, ?>) products.get(0)).get("bank_rate"));
                d.put("financing", products);
                return BackEnd.ok(d);
            }
        });
        // a product's detail for the product screen
        b.route("api-financing-detail", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                JsonObject p = product(b, c.p("financing_id"));
                if (p == null) {
                    return BackEnd.fail("产品不存在");
                }
                double total = Double.parseDouble(s(p, "amount"));
                double sold = sold(b, s(p, "financing_id"));
                Map<String, Object> d = new LinkedHashMap<String, Object>();
                d.put("name", s(p, "name"));
                d.put("amount", s(p, "amount"));
                d.put("day", s(p, "day"));
                d.put("rate", s(p, "rate"));
                d.put("plan", String.valueOf((int) (sold * 100 / total)));
                Map<String, Object> info = new LinkedHashMap<String, Object>();
                for (String key : new String[]{"name", "amount", "rate", "bearing_type", "begin_date", "repayent_date"}) {
                    info.put(key, s(p, key));
                }
                d.put("info", info);
                d.put("risk", p.get("risk"));
                Map<String, Object> repay = new LinkedHashMap<String, Object>();
                repay.put("repay_method", s(p, "repay_method"));
                List<Object> periods = BackEnd.list();
                for (Map<String, Object> period : periods(p)) {
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    row.put("repayent_date", period.get("name"));
                    row.put("amount", period.get("amount"));
                    row.put("income", period.get("value"));
                    periods.add(row);
                }
                repay.put("repayent_number", String.valueOf(periods.size()));
                repay.put("periods", periods);
                d.put("repayent", repay);
                d.put("records", productRecords(b, s(p, "financing_id")));
                return BackEnd.ok(d);
            }
        });
        // a product's detail for the investment screen
        b.route("api-financing-details", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                JsonObject p = product(b, c.p("financing_id"));
                if (p == null) {
                    return BackEnd.fail("产品不存在");
                }
                double total = Double.parseDouble(s(p, "amount"));
                Map<String, Object> d = new LinkedHashMap<String, Object>();
                for (String key : new String[]{"rate", "bank_rate", "amount", "day", "bearing_type"}) {
                    d.put(key, s(p, key));
                }
                d.put("avalid_amount", money(total - sold(b, s(p, "financing_id"))));
                d.put("info", pairs(p, new String[]{"name", "产品名称", "rate", "年化收益率(%)", "day", "期限",
                        "bearing_type", "计息方式", "begin_date", "起息日", "repayent_date", "到期日"}));
                d.put("risk", pairs(p.getAsJsonObject("risk"), new String[]{"borrower_name", "借款人",
                        "borrow_use", "借款用途", "borrow_guarantee", "担保方式", "area", "所在地区", "valuation", "估值"}));
                Map<String, Object> repay = new LinkedHashMap<String, Object>();
                repay.put("repay_method", s(p, "repay_method"));
                List<Object> periods = BackEnd.list();
                for (Map<String, Object> period : periods(p)) {
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    row.put("name", period.get("name"));
                    row.put("value", period.get("value"));
                    periods.add(row);
                }
                repay.put("repayent_number", String.valueOf(periods.size()));
                repay.put("periods", periods);
                d.put("repayent", repay);
                d.put("records", productRecords(b, s(p, "financing_id")));
                return BackEnd.ok(d);
            }
        });
    }

    /** [{name, value}] of the object's keys, in the given order of key and label. */
    static List<Object> pairs(JsonObject o, String[] keysAndLabels) {
        List<Object> out = BackEnd.list();
        for (int i = 0; i < keysAndLabels.length; i += 2) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("name", keysAndLabels[i + 1]);
            m.put("value", s(o, keysAndLabels[i]));
            out.add(m);
        }
        return out;
    }

    /** The income a product pays on 10000 yuan: one period per 30 days of its term (a current
     *  account pays monthly over a year). name is the period, value the income. */
    static List<Map<String, Object>> periods(JsonObject p) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        int days = termDays(p);
        int n = "1".equals(s(p, "type")) ? 1 : Math.max(1, days / 30);
        double each = 10000 * Double.parseDouble(s(p, "rate")) / 100 * days / 365 / n;
        for (int i = 1; i <= n; i++) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("name", "第" + i + "期");
            m.put("amount", i == n ? "10000.00" : "0.00");
            m.put("value", money(each));
            out.add(m);
        }
        return out;
    }

    static List<Object> productRecords(BackEnd b, String financingId) {
        List<Object> out = BackEnd.list();
        for (TargetState.Record r : TargetState.of(b).records) {
            if (r.financingId.equals(financingId)) {
                out.add(recordJson(b, r));
            }
        }
        return out;
    }

    private static void registerRabbit(final BackEnd b) {
        // points and the white rabbit plan; the me tab reads creditValue and detailed, the plan screen
        // the data part. The user brought the plan members whose user value "inviter" is the user's uid
        // (offline promoters, type 2, apart); each earns a commission of 10 yuan. A point per 100 yuan
        // put into targets.
        b.route(TOUR + "/member/getIntegral", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User me = b.state.byToken(c.p("tour_token"));
                if (me == null) {
                    return tour("0", "请先登录");
                }
                TargetState ts = TargetState.of(b);
                TargetState.Rabbit rabbit = ts.rabbits.get(me.uid);
                int buyers = 0;
                int offline = 0;
                for (Map.Entry<String, TargetState.Rabbit> e : ts.rabbits.entrySet()) {
                    State.User u = byUid(b, e.getKey());
                    if (u != null && me.uid.equals(u.values.get("inviter"))) {
                        if (e.getValue().type == 2) {
                            offline++;
                        } else {
                            buyers++;
                        }
                    }
                }
                double points = 0;
                for (TargetState.Record r : ts.records) {
                    if (r.uid.equals(me.uid)) {
                        points += Math.floor(r.amount / 100);
                    }
                }
                String commission = money(10 * (buyers + offline));
                Map<String, Object> m = tour("1", "");
                m.put("creditValue", String.valueOf((long) points));
                m.put("detailed", commission);
                Map<String, Object> d = new LinkedHashMap<String, Object>();
                d.put("buyer_count", buyers);
                d.put("offline_count", offline);
                Map<String, Object> integral = new LinkedHashMap<String, Object>();
                integral.put("user_id", Integer.parseInt(me.uid));
                integral.put("credits1", String.valueOf((long) points));
                integral.put("deposit_balance", commission);
                d.put("Integral", integral);
                Map<String, Object> member = new LinkedHashMap<String, Object>();
                member.put("user_id", Integer.parseInt(me.uid));
                member.put("username", me.phone);
                member.put("mobile", me.phone);
                member.put("rabbit_type", rabbit == null ? 0 : rabbit.rabbitType);
                member.put("rabbit_status", rabbit == null ? 0 : 1);
                d.put("member", member);
                m.put("data", d);
                return m;
            }
        });
        // the plan's introduction page; its links carry the actions the app's WebViewClient handles
        b.route("app.example/clienthtml-html-rabbitintroduce", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                String link = "http://app.example/clienthtml-html-rabbitintroduce?action=";
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>白兔计划</title></head><body>"
                        + "<h1>白兔计划</h1><p>邀请好友购物，赚取佣金。已有" + TargetState.of(b).rabbits.size()
                        + "位白兔加入。</p><a href=\"" + link + "whiterabbitplay\">立即加入</a><a href=\"" + link
                        + "back\">返回</a></body></html>";
            }
        });
        b.route(TOUR + "/member/joinrabbit", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User me = b.state.byToken(c.p("tour_token"));
                if (me == null) {
                    return tour("0", "请先登录");
                }
                TargetState ts = TargetState.of(b);
                if (ts.rabbits.containsKey(me.uid)) {
                    return tour("0", "您已加入白兔计划");
                }
                TargetState.Rabbit r = new TargetState.Rabbit();
                try {
                    r.rabbitType = Integer.parseInt(c.p("rabbit_type"));
                    r.type = Integer.parseInt(c.p("type"));
                } catch (NumberFormatException e) {
                    return tour("0", "参数错误");
                }
                ts.rabbits.put(me.uid, r);
                return tour("1", "加入成功");
            }
        });
    }
}
