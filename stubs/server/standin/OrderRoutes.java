/*
 * Registers the mall routes on a BackEnd; most of them find the member by tour_token, else token,
 * and read or change that member's addresses, cart, orders, coupons and points held in OrderState.
 * Products, prices, stock, brands and loans are read from the catalogue JSON, and a pid is a
 * product id or "product.sku". /shopping/confirm prices the products[pid][field] parameters,
 * grouped by supplier, without changing state. /order/confirm places one unpaid order per product
 * under a shared transaction id, spends points and coupons, and removes those cart lines. The
 * payment routes sign the unpaid orders named by an order id or transaction id, or pay them from
 * the wallet, and the order actions change an open order whose pay and shipping status match.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes of the mall buying: the mall login, cart, order confirmation and orders, payment
 * signing, addresses with their provinces and cities, points, coupons and the invite link. Products,
 * brands (the suppliers) and loans come from the mall catalogue ("products", "brands", "loans");
 * provinces, cities and coupon codes from catalogue-order.json ("order-districts",
 * "order-coupon-codes"). The member is the holder of the request's tour_token (or wallet token).
 */
public final class OrderRoutes {

    private static final Pattern PRODUCT_KEY = Pattern.compile("products\\[([^\\]]+)\\]\\[(\\w+)\\]");

    private OrderRoutes() {
    }

    static void register(final BackEnd b) {
        registerAccount(b);
        registerAddresses(b);
        registerCart(b);
        registerOrders(b);
        registerPayment(b);
        registerBalancePayment(b);
        registerCoupons(b);
    }

    /* ------------------------------------------------------------------ account, points, invite */

    private static void registerAccount(final BackEnd b) {
        // the mall's own login: {code>0, messages, userinfo{ssid, ...}}
        b.route("/member/login", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.users.get(c.p("username"));
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                if (u == null || !u.password.equals(c.p("password"))) {
                    m.put("code", 0);
                    m.put("error", "用户名或密码错误");
                    m.put("messages", list("用户名或密码错误"));
                    return m;
                }
                Map<String, Object> info = new LinkedHashMap<String, Object>();
                info.put("user_id", u.uid);
                info.put("nickname", u.nickname);
                info.put("mobile", u.phone);
                info.put("dname", u.nickname.isEmpty() ? u.phone : u.nickname);
                info.put("logom", u.avatar);
                info.put("ssid", u.tourToken);
                m.put("code", 1);
                m.put("error", "");
                m.put("messages", list("登录成功"));
                m.put("userinfo", info);
                return m;
            }
        });
        b.route("/member/points", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                if (u == null) {
                    return notSignedIn();
                }
                int[] p = OrderState.of(b).points(u.uid);
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("points1", String.valueOf(p[0]));
                m.put("points2", String.valueOf(p[1]));
                return m;
            }
        });
        b.route("/prom/qrcode", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                if (u == null) {
                    return notSignedIn();
                }
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("pic", "http://img.mallservice.example/qrcode/" + u.uid + "-" + c.p("channel") + ".png");
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("code", 1);
                m.put("data", data);
                return m;
            }
        });
        // the invite link, as a bare body
        b.route("/prom/url", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                return u == null ? "" : "http://tour.mallservice.example/prom/invite?userid=" + u.uid + "&channel=" + c.p("channel");
            }
        });
    }

    /* ------------------------------------------------------------------ addresses */

    private static void registerAddresses(final BackEnd b) {
        b.route("/district/provs", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                List<Object> out = new ArrayList<Object>();
                for (JsonElement e : b.catalogue.getAsJsonArray("order-districts")) {
                    Map<String, Object> p = new LinkedHashMap<String, Object>();
                    p.put("id", e.getAsJsonObject().get("id").getAsString());
                    p.put("name", e.getAsJsonObject().get("name").getAsString());
                    out.add(p);
                }
                return out;
            }
        });
        b.route("/district/cities", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                for (JsonElement e : b.catalogue.getAsJsonArray("order-districts")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(c.p("pid"))) {
                        return e.getAsJsonObject().get("cities");
                    }
                }
                return new ArrayList<Object>();
            }
        });
        b.route("/address/list", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                return u == null ? new ArrayList<Object>() : OrderState.of(b).addresses(u.uid);
            }
        });
        // the default address, or an empty body when the member has none
        b.route("/address/default", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                if (u != null) {
                    for (Map<String, Object> a : OrderState.of(b).addresses(u.uid)) {
                        if (Integer.valueOf(1).equals(a.get("is_default"))) {
                            return a;
                        }
                    }
                }
                return "";
            }
        });
        BackEnd.Route save = new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                if (u == null) {
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("code", -1);
                    m.put("message", "请先登录");
                    return m;
                }
                List<Map<String, Object>> all = OrderState.of(b).addresses(u.uid);
                Map<String, Object> a = null;
                if (c.path.endsWith("/update")) {
                    for (Map<String, Object> x : all) {
                        if (x.get("id").equals(c.p("id"))) {
                            a = x;
                        }
                    }
                    if (a == null) {
                        return errors("地址不存在");
                    }
                }
                String[] place = city(b, c.p("city"));
                if (place == null) {
                    return errors("请选择城市");
                }
                if (c.p("realname").isEmpty() || c.p("mobile").isEmpty() || c.p("address").isEmpty()) {
                    return errors("请填写完整的收货信息");
                }
                return fillAddress(b, u, a, c.p("realname"), c.p("mobile"), c.p("city"), c.p("address"),
                        "1".equals(c.p("is_default")), c.params.containsKey("zip") ? c.p("zip") : null);
            }
        };
        b.route("/address/add", save);
        b.route("/address/update", save);
        b.route("/address/remove", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                if (u == null) {
                    return codeMessages("0", "请先登录");
                }
                Iterator<Map<String, Object>> it = OrderState.of(b).addresses(u.uid).iterator();
                while (it.hasNext()) {
                    if (it.next().get("id").equals(c.p("id"))) {
                        it.remove();
                        return codeMessages("1", "删除地址成功");
                    }
                }
                return codeMessages("0", "地址不存在");
            }
        });
    }

    /* ------------------------------------------------------------------ cart */

    private static void registerCart(final BackEnd b) {
        // from the goods detail: GET on the mall host, or POST on mall.example with the instalment choice
        b.route("/cart/add", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                if (u == null) {
                    return codeMessage("0", "请先登录");
                }
                String pid = c.p("pid");
                JsonObject p = product(b, pid);
                int quantity = number(c.p("quantity"), 1);
                if (p == null) {
                    return codeMessage("0", "该商品已下架");
                }
                Map<String, Object> line = cartLine(b, u, pid);
                int total = quantity + (line == null ? 0 : Integer.parseInt((String) line.get("quantity")));
                if (quantity < 1 || total > stock(p, pid)) {
                    return codeMessage("0", "库存不足");
                }
                addToCart(b, u, pid, quantity, c.params.containsKey("instalments") ? c.p("instalments") : "0",
                        c.params.containsKey("shoufu") ? c.p("shoufu") : "0", c.params.containsKey("loan_id") ? c.p("loan_id") : "0");
                return codeMessage("1", "加入购物车成功");
            }
        });
        b.route("/cart/list", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                Map<String, Object> m = codeMessage(u == null ? "0" : "1", u == null ? "请先登录" : "");
                m.put("data", u == null ? new ArrayList<Object>() : OrderState.of(b).cart(u.uid));
                return m;
            }
        });
        b.route("/cart/update", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                if (u == null) {
                    return codeMessage("0", "请先登录");
                }
                for (Map<String, Object> l : OrderState.of(b).cart(u.uid)) {
                    if (lineId(l).equals(c.p("pid"))) {
                        int quantity = number(c.p("quantity"), 0);
                        if (quantity < 1 || quantity > stock(product(b, c.p("pid")), c.p("pid"))) {
                            return codeMessage("0", "库存不足");
                        }
                        l.put("quantity", String.valueOf(quantity));
                        return codeMessage("1", "修改成功");
                    }
                }
                return codeMessage("0", "购物车中没有该商品");
            }
        });
        b.route("/cart/remove", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                if (u == null) {
                    return codeMessage("0", "请先登录");
                }
                Iterator<Map<String, Object>> it = OrderState.of(b).cart(u.uid).iterator();
                while (it.hasNext()) {
                    if (lineId(it.next()).equals(c.p("pid"))) {
                        it.remove();
                        return codeMessage("1", "删除成功");
                    }
                }
                return codeMessage("0", "购物车中没有该商品");
            }
        });
        b.route("/cart/clear", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                if (u == null) {
                    return codeMessages("0", "请先登录");
                }
                OrderState.of(b).cart(u.uid).clear();
                return codeMessages("1", "购物车已清空");
            }
        });
    }

    /* ------------------------------------------------------------------ confirmation and orders */

    private static void registerOrders(final BackEnd b) {
        // prices the chosen products, one group per supplier (brand), with the member's points and coupons
        b.route("/shopping/confirm", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                Map<String, Map<String, String>> products = products(c);
                if (u == null || products.isEmpty()) {
                    return codeData(-1, u == null ? "请先登录" : "请选择商品");
                }
                OrderState s = OrderState.of(b);
                Map<String, Map<String, Object>> groups = new LinkedHashMap<String, Map<String, Object>>();
                double totalAmount = 0;
                double totalShoufu = 0;
                for (Map.Entry<String, Map<String, String>> e : products.entrySet()) {
                    String pid = e.getKey();
                    JsonObject p = product(b, pid);
                    int quantity = number(e.getValue().get("quantity"), 0);
                    if (p == null || quantity < 1 || quantity > stock(p, pid)) {
                        return codeData(-1, "该宝贝失效");
                    }
                    Line line = new Line(b, p, pid, quantity, e.getValue());
                    Map<String, Object> item = new LinkedHashMap<String, Object>();
                    item.put("product_id", productId(pid));
                    item.put("sku_id", Integer.parseInt(skuId(pid)));
                    item.put("supplier", supplier(b, p));
                    item.put("thumb", thumb(p));
                    item.put("name", p.get("name").getAsString());
                    item.put("price", money(line.price));
                    item.put("quantity", quantity);
                    item.put("instalments", line.instalments);
                    item.put("shoufu", round(line.shoufu));
                    item.put("monthpay", round(line.monthpay));
                    item.put("first_pay", round(line.payNow()));
                    item.put("loan_id", line.loanId);
                    Map<String, Object> g = groups.get(supplier(b, p));
                    if (g == null) {
                        g = new LinkedHashMap<String, Object>();
                        g.put("supplier_id", number(str(p, "brand_id"), 0));
                        g.put("supplier", supplier(b, p));
                        g.put("postage", 0);
                        g.put("amount", 0.0);
                        g.put("shoufu", 0.0);
                        g.put("instalments", line.instalments);
                        g.put("allow_instalment", number(str(p, "allow_instalment"), 0));
                        g.put("loan_id", line.loanId);
                        g.put("loan", loan(b, str(p, "loan_id")));
                        g.put("coupon_part_name", "");
                        g.put("items", new ArrayList<Object>());
                        groups.put(supplier(b, p), g);
                    }
                    g.put("amount", round((Double) g.get("amount") + line.price * quantity));
                    g.put("shoufu", round((Double) g.get("shoufu") + line.payNow()));
                    g.put("spend", money((Double) g.get("shoufu")));
                    ((List<Object>) g.get("items")).add(item);
                    totalAmount += line.price * quantity;
                    totalShoufu += line.payNow();
                }
                for (Map<String, Object> g : groups.values()) {
                    List<Object> usable = new ArrayList<Object>();
                    for (Map<String, Object> coupon : s.coupons(u.uid)) {
                        if (Integer.valueOf(1).equals(coupon.get("status"))
                                && Double.parseDouble((String) coupon.get("min_spends")) <= (Double) g.get("amount")) {
                            usable.add(coupon);
                        }
                    }
                    g.put("coupons", usable);
                }
                Map<String, Object> configs = new LinkedHashMap<String, Object>();
                configs.put("instalment_min_spend", 0);
                configs.put("instalment_enabled", true);
                configs.put("min_spend_of_free_shipping", 0);
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("total_amount", round(totalAmount));
                data.put("total_spend", round(totalShoufu));
                data.put("total_shoufu", round(totalShoufu));
                data.put("points", s.points(u.uid)[0]);
                data.put("token", u.tourToken);
                data.put("total_postage", 0);
                data.put("postage", 0);
                data.put("group", new ArrayList<Object>(groups.values()));
                data.put("gconfigs", configs);
                return codeData(1, data);
            }
        });
        // creates one order per product line, to be paid together as one transaction
        b.route("/order/confirm", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                if (u == null) {
                    return codeData(0, "请先登录");
                }
                OrderState s = OrderState.of(b);
                Map<String, Object> address = null;
                for (Map<String, Object> a : s.addresses(u.uid)) {
                    if (a.get("id").equals(c.p("address_id"))) {
                        address = a;
                    }
                }
                if (address == null) {
                    return codeData(0, "请设置收货地址");
                }
                Map<String, Map<String, String>> products = products(c);
                double pointsUsed = 0;
                for (Map.Entry<String, Map<String, String>> e : products.entrySet()) {
                    JsonObject p = product(b, e.getKey());
                    int quantity = number(e.getValue().get("quantity"), 0);
                    if (p == null || quantity < 1 || quantity > stock(p, e.getKey())) {
                        return codeData(0, "商品库存不足");
                    }
                    pointsUsed += decimal(e.getValue().get("points"));
                }
                int points = (int) Math.round(pointsUsed);
                if (products.isEmpty() || points > s.points(u.uid)[0]) {
                    return codeData(0, products.isEmpty() ? "请选择商品" : "白兔币不足");
                }
                String tid = s.nextId();
                List<String> ids = new ArrayList<String>();
                List<Object> created = new ArrayList<Object>();
                double spend = 0;
                double amount = 0;
                String subject = null;
                for (Map.Entry<String, Map<String, String>> e : products.entrySet()) {
                    String pid = e.getKey();
                    Map<String, String> f = e.getValue();
                    Map<String, Object> o = placeOrder(b, u, pid, number(f.get("quantity"), 0), f, address);
                    o.put("tid", tid);
                    ids.add((String) o.get("order_id"));
                    useCoupon(s, u.uid, f.get("coupon_code"));
                    removeFromCart(s, u.uid, pid);
                    Map<String, Object> brief = new LinkedHashMap<String, Object>();
                    brief.put("orderid", o.get("order_id"));
                    brief.put("spend", o.get("spend"));
                    brief.put("subject", o.get("subject"));
                    brief.put("pcount", Integer.parseInt((String) o.get("pcount")));
                    created.add(brief);
                    spend += Double.parseDouble((String) o.get("spend"));
                    amount += Double.parseDouble((String) o.get("price")) * Integer.parseInt((String) o.get("pcount"));
                    subject = subject == null ? (String) o.get("subject") : subject;
                }
                s.points(u.uid)[0] -= points;
                s.transactions.put(tid, ids);
                Map<String, Object> transaction = new LinkedHashMap<String, Object>();
                transaction.put("tid", tid);
                transaction.put("subject", ids.size() > 1 ? subject + "等" + ids.size() + "件商品" : subject);
                transaction.put("spend", round(spend));
                transaction.put("xamount", round(amount));
                transaction.put("points", points);
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("orders", created);
                data.put("transaction", transaction);
                Map<String, Object> m = codeData(1, data);
                m.put("message", "下单成功");
                return m;
            }
        });
        // one page of the member's orders of a type: 0 all, 1 to pay, 2 to send, 3 to receive, 4 to review
        b.route("/order/list", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                List<Object> page = new ArrayList<Object>();
                if (u != null) {
                    int type = number(c.p("type"), 0);
                    int size = number(c.p("psize"), 10);
                    int skip = (number(c.p("page"), 1) - 1) * size;
                    for (Map<String, Object> o : OrderState.of(b).orders(u.uid)) {
                        if (ofType(o, type) && skip-- <= 0 && page.size() < size) {
                            page.add(o);
                        }
                    }
                }
                Map<String, Object> m = codeMessages(u == null ? "0" : "1", u == null ? "请先登录" : "");
                m.put("data", page);
                return m;
            }
        });
        b.route("/order", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                Map<String, Object> o = u == null ? null : OrderState.of(b).order(u.uid, c.p("id"));
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                if (o == null) {
                    m.put("code", 0);
                    m.put("error", "订单不存在");
                    m.put("messages", list("订单不存在"));
                    return m;
                }
                Map<String, Object> order = new LinkedHashMap<String, Object>();
                order.put("order_id", Integer.parseInt((String) o.get("order_id")));
                order.put("subject", o.get("subject"));
                order.put("pcount", Integer.parseInt((String) o.get("pcount")));
                order.put("instalments", o.get("fenqi_num"));
                order.put("monthpay", o.get("fenqi_per"));
                order.put("is_instalment", o.get("is_instalment"));
                order.put("status", Integer.parseInt((String) o.get("status")));
                order.put("pay_status", Integer.parseInt((String) o.get("pay_status")));
                order.put("shipping_status", Integer.parseInt((String) o.get("shipping_status")));
                order.put("spend", o.get("spend"));
                order.put("store_id", 0);
                order.put("is_store_rated", 0);
                order.put("is_products_rated", o.get("is_rated"));
                order.put("usepoints", o.get("points"));
                order.put("realname", o.get("realname"));
                order.put("mobile", o.get("mobile"));
                order.put("created", o.get("created"));
                Map<String, Object> detail = new LinkedHashMap<String, Object>();
                detail.put("order_id", order.get("order_id"));
                detail.put("product_id", Integer.parseInt((String) o.get("product_id")));
                detail.put("sku_id", Integer.parseInt((String) o.get("sku_id")));
                detail.put("title", o.get("subject"));
                detail.put("thumb", o.get("thumb"));
                detail.put("price", o.get("price"));
                detail.put("quantity", order.get("pcount"));
                detail.put("shoufu", o.get("shoufu"));
                detail.put("monthpay", Double.parseDouble((String) o.get("fenqi_per")));
                detail.put("instalments", o.get("fenqi_num"));
                detail.put("subtotal", money(Double.parseDouble((String) o.get("price")) * (Integer) order.get("pcount")));
                detail.put("subspend", Double.parseDouble((String) o.get("spend")));
                detail.put("is_rated", o.get("is_rated"));
                m.put("code", 1);
                m.put("error", "");
                m.put("messages", new ArrayList<Object>());
                m.put("order", order);
                m.put("details", list(detail));
                return m;
            }
        });
        b.route("/order/cancel", new OrderAction(b, "0", null, "取消订单成功") {
            void change(Map<String, Object> o) {
                o.put("status", "-1");
            }
        });
        b.route("/notify-seller", new OrderAction(b, "1", "0", "已通知卖家发货") {
            void change(Map<String, Object> o) {
                o.put("notified", 1);
            }
        });
        b.route("/order/confirm-receipt", new OrderAction(b, "1", "1", "确认收货成功") {
            void change(Map<String, Object> o) {
                o.put("shipping_status", "2");
                o.put("received", String.valueOf(System.currentTimeMillis() / 1000));
            }
        });
        b.route("/order/remove", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                Map<String, Object> o = u == null ? null : OrderState.of(b).order(u.uid, c.p("orderid"));
                if (o == null || !("-1".equals(o.get("status")) || "8".equals(o.get("status")))) {
                    return codeMessages("0", "该订单不能删除");
                }
                OrderState.of(b).orders(u.uid).remove(o);
                return codeMessages("1", "删除订单成功");
            }
        });
        // the shipping trace: sent, then received once the member confirms receipt
        b.route("/order/logistics", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                Map<String, Object> o = u == null ? null : OrderState.of(b).order(u.uid, c.p("orderid"));
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                List<Object> trace = new ArrayList<Object>();
                String shipping = o == null ? "0" : (String) o.get("shipping_status");
                if (!"0".equals(shipping)) {
                    long sent = Long.parseLong((String) (o.containsKey("shipped") ? o.get("shipped") : o.get("created")));
                    if ("2".equals(shipping)) {
                        trace.add(trace(Long.parseLong((String) o.get("received")), "已签收，签收人：" + o.get("realname")));
                    }
                    trace.add(trace(sent, "卖家已发货，快件已由顺丰速运揽收"));
                }
                m.put("message", trace.isEmpty() ? "暂无物流信息" : "ok");
                m.put("nu", o == null ? "" : "SF" + o.get("order_id"));
                m.put("com", "shunfeng");
                m.put("ischeck", "2".equals(shipping) ? "1" : "0");
                m.put("condition", "F00");
                m.put("status", "200");
                m.put("state", trace.isEmpty() ? "" : "2".equals(shipping) ? "3" : "0");
                m.put("code", trace.isEmpty() ? 0 : 1);
                m.put("data", trace);
                return m;
            }
        });
        // a review of a received order's product; the app looks for "评价成功" in the body
        b.route("/order/rate-product", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                Map<String, Object> o = u == null ? null : OrderState.of(b).order(u.uid, c.p("order_id"));
                if (o == null || !"2".equals(o.get("shipping_status")) || !c.p("product_id").equals(o.get("product_id"))) {
                    return codeMessages("0", "该订单不能评价");
                }
                if (number(c.p("product_rating"), 0) < 1 || number(c.p("quality_rating"), 0) < 1) {
                    return codeMessages("0", "请给商品打分");
                }
                o.put("is_rated", 1);
                o.put("product_rating", c.p("product_rating"));
                o.put("quality_rating", c.p("quality_rating"));
                o.put("comment", c.p("comment"));
                return codeMessages("1", "评价成功");
            }
        });
    }

    /* ------------------------------------------------------------------ payment */

    private static void registerPayment(final BackEnd b) {
        // the instalment plans an order's pay page offers
        b.route("api-contracts-baitiaoProducts", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                if (b.state.byToken(c.p("token")) == null) {
                    return BackEnd.fail("请先登录");
                }
                return BackEnd.ok(b.catalogue.get("mallInstalments"));
            }
        });
        // signs an unpaid order (oid, or orderid from the order's pay page) or transaction (tid) for Alipay or WeChat pay
        b.route("/order/sign", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                List<Map<String, Object>> unpaid = u == null ? new ArrayList<Map<String, Object>>() : unpaid(b, u, c);
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                if (unpaid.isEmpty()) {
                    m.put("code", "0");
                    m.put("state", "fail");
                    m.put("message", u == null ? "请先登录" : "订单不存在或已支付");
                    m.put("messages", list(m.get("message")));
                    return m;
                }
                double total = 0;
                for (Map<String, Object> o : unpaid) {
                    total += Double.parseDouble((String) o.get("spend"));
                }
                String tradeNo = c.params.containsKey("oid") ? c.p("oid") : c.params.containsKey("orderid") ? c.p("orderid") : c.p("tid");
                String subject = (String) unpaid.get(0).get("subject");
                String data;
                if ("wxpay".equals(c.p("paytype"))) {
                    Map<String, Object> wx = new LinkedHashMap<String, Object>();
                    wx.put("appid", "wx-mall-app");
                    wx.put("partnerid", "1300000001");
                    wx.put("prepayid", "wx" + tradeNo + Long.toHexString(System.nanoTime()));
                    wx.put("noncestr", Long.toHexString(System.nanoTime()));
                    wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    wx.put("package", "Sign=WXPay");
                    wx.put("sign", Integer.toHexString((tradeNo + total).hashCode()).toUpperCase(Locale.ROOT));
                    data = BackEnd.GSON.toJson(wx);
                } else {
                    data = "partner=\"2088000000000001\"&out_trade_no=\"" + tradeNo + "\"&subject=\"" + subject
                            + "\"&total_fee=\"" + money(total) + "\"&notify_url=\"http://tour.mallservice.example/pay/alipay-notify\"";
                }
                m.put("code", "1");
                m.put("state", "success");
                m.put("data", data);
                m.put("error", "");
                m.put("message", "");
                m.put("messages", new ArrayList<Object>());
                return m;
            }
        });
        // the app reports an unfinished payment; the orders stay unpaid
        b.route("/api-cyp-WeiXinPayNotice", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                if (u == null) {
                    return codeMessages("0", "请先登录");
                }
                for (Map<String, Object> o : unpaid(b, u, c)) {
                    o.put("pay_notice", c.p("pay_status"));
                }
                return codeMessages("1", "");
            }
        });
    }

    /* ------------------------------------------------------------------ balance payment */

    private static void registerBalancePayment(final BackEnd b) {
        // pays an order in full from the wallet balance, with the trade password
        b.route("api-cyp-AllPay", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                return payFromBalance(b, c, true);
            }
        });
        // pays the down payment of an instalment order from the balance; the rest becomes a mall contract
        b.route("api-cyp-pay", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                return payFromBalance(b, c, false);
            }
        });
    }

    private static Object payFromBalance(BackEnd b, BackEnd.Call c, boolean whole) {
        State.User u = b.state.byToken(c.p("token"));
        if (u == null) {
            return BackEnd.fail(WalletRoutes.SIGN_IN_AGAIN);
        }
        if (!WalletRoutes.payPasswordMatches(u, c)) {
            return BackEnd.fail(WalletRoutes.WRONG_PASSWORD);
        }
        // an order id, or a cart checkout's transaction id standing for its orders (as /order/sign takes them)
        OrderState s = OrderState.of(b);
        List<String> ids = s.transactions.containsKey(c.p("order_id")) ? s.transactions.get(c.p("order_id"))
                : java.util.Collections.singletonList(c.p("order_id"));
        List<Map<String, Object>> orders = new ArrayList<Map<String, Object>>();
        java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
        for (String id : ids) {
            Map<String, Object> o = s.order(u.uid, id);
            if (o != null && "0".equals(o.get("status")) && "0".equals(o.get("pay_status"))) {
                orders.add(o);
                amount = amount.add(WalletState.money((String) o.get("spend")));
            }
        }
        if (orders.isEmpty()) {
            return WalletRoutes.fail("订单不存在或已支付", "-8");
        }
        WalletState.Wallet w = WalletState.of(b).wallet(u);
        if (amount.compareTo(w.balance) > 0) {
            return WalletRoutes.fail("余额不足，请先充值", "-8");
        }
        for (Map<String, Object> o : orders) {
            java.math.BigDecimal spend = WalletState.money((String) o.get("spend"));
            w.balance = w.balance.subtract(spend);
            w.record((whole ? "商城购物：" : "商城首付：") + o.get("subject"), spend.negate());
            o.put("pay_status", "1");
            int periods = (Integer) o.get("fenqi_num");
            if (!whole && periods > 0) {
                double monthly = Double.parseDouble((String) o.get("fenqi_per")) * Integer.parseInt((String) o.get("pcount"));
                WalletState.of(b).addContract(u, "mall", (String) o.get("subject"), money(monthly), periods,
                        System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
            }
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("balance", WalletRoutes.text(w.balance));
        // the credit limit (what the member's passed credit items give) less the mall periods still to repay
        double limit = 0;
        CreditState.Customer cu = CreditState.of(b).customerOf(u.uid);
        for (JsonElement e : b.catalogue.getAsJsonArray("creditItems")) {
            Integer review = cu == null ? null : cu.certified.get(e.getAsJsonObject().get("information_name").getAsString());
            limit += review != null && review == 1 ? e.getAsJsonObject().get("limit").getAsInt() : 0;
        }
        double owed = 0;
        for (WalletState.Contract k : w.contracts) {
            for (WalletState.Period p : k.periods) {
                owed += "mall".equals(k.kind) && !p.paid ? p.amount.doubleValue() : 0;
            }
        }
        data.put("mf_maxbalance", money(limit));
        data.put("mf_balance", money(Math.max(0, limit - owed)));
        return BackEnd.ok(data);
    }

    /* ------------------------------------------------------------------ coupons */

    private static void registerCoupons(final BackEnd b) {
        b.route("/coupon/getcouponlist", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                Map<String, Object> m = codeMessage(u == null ? "0" : "1", u == null ? "请先登录" : "");
                m.put("state", u == null ? "fail" : "success");
                if (u != null) {
                    m.put("data", OrderState.of(b).coupons(u.uid));
                }
                return m;
            }
        });
        // redeems a coupon code of the catalogue, once per member
        b.route("/coupon/ticket", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = member(b, c);
                if (u == null) {
                    return codeMessage("0", "请先登录");
                }
                boolean known = false;
                for (JsonElement e : b.catalogue.getAsJsonArray("order-coupon-codes")) {
                    known |= e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(c.p("code"));
                }
                if (!known) {
                    return codeMessage("0", "优惠码不存在");
                }
                Map<String, Object> coupon = redeemCoupon(b, u, c.p("code"));
                if (coupon == null) {
                    return codeMessage("0", "该优惠码已领取");
                }
                Map<String, Object> m = codeMessage("1", "领取成功");
                m.put("state", "success");
                m.put("data", coupon);
                return m;
            }
        });
    }

    /**
     * Gives the member the unused coupon of a code of the catalogue; null when the code is unknown or
     * the member has it already. Tests use it to give a member coupons.
     */
    public static Map<String, Object> redeemCoupon(BackEnd b, State.User u, String code) {
        JsonObject def = null;
        for (JsonElement e : b.catalogue.getAsJsonArray("order-coupon-codes")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                def = e.getAsJsonObject();
            }
        }
        OrderState s = OrderState.of(b);
        for (Map<String, Object> coupon : s.coupons(u.uid)) {
            if (def == null || def.get("code").getAsString().equals(coupon.get("code"))) {
                return null;
            }
        }
        if (def == null) {
            return null;
        }
        long now = System.currentTimeMillis() / 1000;
        int days = def.get("day").getAsInt();
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy.MM.dd", Locale.ROOT);
        Map<String, Object> coupon = new LinkedHashMap<String, Object>();
        coupon.put("coupon_id", Integer.parseInt(s.nextId()));
        coupon.put("type_id", def.get("type_id").getAsInt());
        coupon.put("name", def.get("name").getAsString());
        coupon.put("code", def.get("code").getAsString());
        coupon.put("discount", def.get("discount").getAsInt());
        coupon.put("deductions", def.get("deductions").getAsInt());
        coupon.put("min_spends", def.get("min_spends").getAsString());
        coupon.put("status", 1);
        coupon.put("day", days);
        coupon.put("user_id", Integer.parseInt(u.uid));
        coupon.put("get_created", String.valueOf(now));
        coupon.put("expiretime", String.valueOf(now + days * 86400L));
        coupon.put("created", day.format(new java.util.Date(now * 1000)));
        coupon.put("updated", day.format(new java.util.Date((now + days * 86400L) * 1000)));
        coupon.put("theme", def.get("theme").getAsString());
        s.coupons(u.uid).add(coupon);
        return coupon;
    }

    /* ------------------------------------------------------------------ helpers */

    /**
     * Places an unpaid order of quantity pieces of a product ("101" or "101.1" with a sku) for the
     * member, newest first, with the choice of the confirmation (instalments, shoufu per unit,
     * points, coupon_code, coupon_part_amount; missing ones mean full payment and none), delivered
     * to the address. Tests use it to give a member orders.
     */
    public static Map<String, Object> placeOrder(BackEnd b, State.User u, String pid, int quantity,
                                                 Map<String, String> choice, Map<String, Object> address) {
        OrderState s = OrderState.of(b);
        JsonObject p = product(b, pid);
        Line line = new Line(b, p, pid, quantity, choice);
        double spend = Math.max(0, line.payNow() - decimal(choice.get("points")) - decimal(choice.get("coupon_part_amount")));
        Map<String, Object> o = new LinkedHashMap<String, Object>();
        o.put("order_id", s.nextId());
        o.put("product_id", productId(pid));
        o.put("sku_id", skuId(pid));
        o.put("subject", p.get("name").getAsString());
        o.put("thumb", thumb(p));
        o.put("price", money(line.price));
        o.put("spend", money(spend));
        o.put("pcount", String.valueOf(quantity));
        o.put("status", "0");
        o.put("pay_status", "0");
        o.put("shipping_status", "0");
        o.put("is_instalment", line.instalments > 0 ? 1 : 0);
        o.put("shoufu", money(line.payNow()));
        o.put("fenqi_per", money(line.monthpay));
        o.put("fenqi_num", line.instalments);
        o.put("loan_id", line.loanId);
        o.put("points", (int) Math.round(decimal(choice.get("points"))));
        o.put("coupon_code", choice.get("coupon_code"));
        o.put("addr_id", address == null ? "" : address.get("id"));
        o.put("realname", address == null ? "" : address.get("realname"));
        o.put("mobile", address == null ? "" : address.get("pmobile"));
        o.put("created", String.valueOf(System.currentTimeMillis() / 1000));
        o.put("is_rated", 0);
        s.orders(u.uid).add(0, o);
        return o;
    }

    /**
     * Fills an address of the member (a new one when a is null) and returns it; a default address
     * makes the others non-default. Tests use it to give a member addresses.
     */
    public static Map<String, Object> fillAddress(BackEnd b, State.User u, Map<String, Object> a, String realname,
                                                  String mobile, String cityCode, String address, boolean isDefault, String zip) {
        List<Map<String, Object>> all = OrderState.of(b).addresses(u.uid);
        String[] place = city(b, cityCode);
        if (a == null) {
            a = new LinkedHashMap<String, Object>();
            a.put("id", OrderState.of(b).nextId());
            all.add(a);
        }
        if (isDefault) {
            for (Map<String, Object> x : all) {
                x.put("is_default", 0);
            }
        }
        a.put("realname", realname);
        a.put("pmobile", mobile);
        a.put("distcode", cityCode);
        a.put("pcd", place[0] + " " + place[1]);
        a.put("address", address);
        a.put("is_default", isDefault ? 1 : 0);
        a.put("zip", zip);
        a.put("prov", place[0]);
        a.put("city", place[1]);
        return a;
    }

    /** The member's cart line of the product ("101" or "101.1" with a sku), or null. */
    private static Map<String, Object> cartLine(BackEnd b, State.User u, String pid) {
        for (Map<String, Object> l : OrderState.of(b).cart(u.uid)) {
            if (lineId(l).equals(pid)) {
                return l;
            }
        }
        return null;
    }

    /**
     * Puts quantity more pieces of the product in the member's cart, with the instalment choice
     * (instalments, down payment per unit, loan id; "0" for full payment). Tests use it to fill a cart.
     */
    public static Map<String, Object> addToCart(BackEnd b, State.User u, String pid, int quantity, String instalments,
                                                String shoufu, String loanId) {
        JsonObject p = product(b, pid);
        Map<String, Object> line = cartLine(b, u, pid);
        if (line == null) {
            line = new LinkedHashMap<String, Object>();
            line.put("product_id", productId(pid));
            line.put("sku_id", skuId(pid));
            line.put("name", p.get("name").getAsString());
            line.put("thumb", thumb(p));
            line.put("price", money(price(p, pid)));
            line.put("quantity", "0");
            OrderState.of(b).cart(u.uid).add(line);
        }
        line.put("quantity", String.valueOf(quantity + Integer.parseInt((String) line.get("quantity"))));
        line.put("instalments", instalments);
        line.put("shoufu", shoufu);
        line.put("loan_id", loanId);
        return line;
    }

    /** An order action on one order (param orderid) in the given pay and shipping status. */
    private abstract static class OrderAction implements BackEnd.Route {
        private final BackEnd b;
        private final String payStatus;
        private final String shippingStatus;
        private final String done;

        OrderAction(BackEnd b, String payStatus, String shippingStatus, String done) {
            this.b = b;
            this.payStatus = payStatus;
            this.shippingStatus = shippingStatus;
            this.done = done;
        }

        abstract void change(Map<String, Object> order);

        public Object answer(BackEnd.Call c) {
            State.User u = member(b, c);
            Map<String, Object> o = u == null ? null : OrderState.of(b).order(u.uid, c.p("orderid"));
            if (o == null || !"0".equals(o.get("status")) || !payStatus.equals(o.get("pay_status"))
                    || (shippingStatus != null && !shippingStatus.equals(o.get("shipping_status")))) {
                return codeMessages("0", "订单状态已改变");
            }
            change(o);
            return codeMessages("1", done);
        }
    }

    /** One product line as priced: full payment, or a down payment per unit and monthly payments. */
    private static final class Line {
        final double price;
        final int quantity;
        final int instalments;
        final double shoufu;
        final double monthpay;
        final String loanId;

        Line(BackEnd b, JsonObject p, String pid, int quantity, Map<String, String> choice) {
            this.price = price(p, pid);
            this.quantity = quantity;
            int n = number(choice.get("instalments"), 0);
            this.instalments = n > 0 && number(str(p, "allow_instalment"), 0) == 1 ? n : 0;
            this.shoufu = instalments > 0 ? Math.min(price, decimal(choice.get("shoufu"))) : 0;
            this.loanId = instalments > 0 ? str(p, "loan_id") : "0";
            double m = 0;
            if (instalments > 0) {
                Map<String, Object> loan = loan(b, loanId);
                double rate = decimal((String) loan.get("rate"));
                double principal = price - shoufu;
                m = rate == 0 ? principal / instalments
                        : principal * rate * Math.pow(1 + rate, instalments) / (Math.pow(1 + rate, instalments) - 1);
                m += price * decimal((String) loan.get("manage_rate")) + price * decimal((String) loan.get("handling_rate"));
            }
            this.monthpay = m;
        }

        /** What is paid now: the down payment of an instalment line, otherwise the whole line. */
        double payNow() {
            return instalments > 0 ? shoufu * quantity : price * quantity;
        }
    }

    /** The member holding the request's tour_token (or wallet token), or null. */
    static State.User member(BackEnd b, BackEnd.Call c) {
        State.User u = b.state.byToken(c.p("tour_token"));
        return u != null ? u : b.state.byToken(c.p("token"));
    }

    /** The products of the request: products[pid][field] = value, by pid ("101" or "101.1" with a sku). */
    private static Map<String, Map<String, String>> products(BackEnd.Call c) {
        Map<String, Map<String, String>> out = new LinkedHashMap<String, Map<String, String>>();
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            Matcher m = PRODUCT_KEY.matcher(e.getKey());
            if (m.matches()) {
                if (!out.containsKey(m.group(1))) {
                    out.put(m.group(1), new LinkedHashMap<String, String>());
                }
                out.get(m.group(1)).put(m.group(2), e.getValue());
            }
        }
        return out;
    }

    private static List<Map<String, Object>> unpaid(BackEnd b, State.User u, BackEnd.Call c) {
        OrderState s = OrderState.of(b);
        List<String> ids = new ArrayList<String>();
        if (c.params.containsKey("oid") || c.params.containsKey("orderid")) {
            ids.add(c.params.containsKey("oid") ? c.p("oid") : c.p("orderid"));
        } else if (s.transactions.containsKey(c.p("tid"))) {
            ids.addAll(s.transactions.get(c.p("tid")));
        }
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (String id : ids) {
            Map<String, Object> o = s.order(u.uid, id);
            if (o != null && "0".equals(o.get("status")) && "0".equals(o.get("pay_status"))) {
                out.add(o);
            }
        }
        // a tour order (the travel routes) is signed by its id too
        Map<String, Object> tour = TravelState.of(b).order(c.p("tid"));
        if (tour != null && u.uid.equals(tour.get("uid")) && Integer.valueOf(0).equals(tour.get("status"))) {
            out.add(tour);
        }
        return out;
    }

    private static boolean ofType(Map<String, Object> o, int type) {
        boolean open = "0".equals(o.get("status"));
        boolean paid = "1".equals(o.get("pay_status"));
        Object shipping = o.get("shipping_status");
        switch (type) {
            case 1:
                return open && !paid;
            case 2:
                return open && paid && "0".equals(shipping);
            case 3:
                return open && paid && "1".equals(shipping);
            case 4:
                return open && paid && "2".equals(shipping) && Integer.valueOf(0).equals(o.get("is_rated"));
            default:
                return true;
        }
    }

    private static void useCoupon(OrderState s, String uid, String code) {
        for (Map<String, Object> coupon : s.coupons(uid)) {
            if (code != null && !code.isEmpty() && code.equals(coupon.get("code")) && Integer.valueOf(1).equals(coupon.get("status"))) {
                coupon.put("status", 2);
                return;
            }
        }
    }

    private static void removeFromCart(OrderState s, String uid, String pid) {
        Iterator<Map<String, Object>> it = s.cart(uid).iterator();
        while (it.hasNext()) {
            if (lineId(it.next()).equals(pid)) {
                it.remove();
            }
        }
    }

    private static Map<String, Object> trace(long time, String text) {
        Map<String, Object> t = new LinkedHashMap<String, Object>();
        String when = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date(time * 1000));
        t.put("time", when);
        t.put("ftime", when);
        t.put("context", text);
        t.put("location", "");
        return t;
    }

    static JsonObject product(BackEnd b, String pid) {
        if (pid == null || !b.catalogue.has("products")) {
            return null;
        }
        for (JsonElement e : b.catalogue.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("product_id").getAsString().equals(productId(pid))) {
                JsonObject p = e.getAsJsonObject();
                return "0".equals(skuId(pid)) || sku(p, pid) != null ? p : null;
            }
        }
        return null;
    }

    private static JsonObject sku(JsonObject p, String pid) {
        JsonArray skus = p.has("skus") ? p.getAsJsonArray("skus") : new JsonArray();
        for (JsonElement s : skus) {
            if (s.getAsJsonObject().get("sku_id").getAsString().equals(skuId(pid))) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    private static String productId(String pid) {
        return pid.contains(".") ? pid.substring(0, pid.indexOf('.')) : pid;
    }

    private static String skuId(String pid) {
        return pid.contains(".") ? pid.substring(pid.indexOf('.') + 1) : "0";
    }

    private static String lineId(Map<String, Object> line) {
        return "0".equals(line.get("sku_id")) ? (String) line.get("product_id") : line.get("product_id") + "." + line.get("sku_id");
    }

    private static double price(JsonObject p, String pid) {
        JsonObject sku = sku(p, pid);
        return Double.parseDouble(sku != null ? sku.get("price").getAsString() : p.get("price").getAsString());
    }

    private static int stock(JsonObject p, String pid) {
        JsonObject sku = sku(p, pid);
        return p == null ? 0 : number(sku != null ? sku.get("stock").getAsString() : str(p, "stock"), 0);
    }

    private static String thumb(JsonObject p) {
        return "http://img.mallservice.example/p/" + p.get("product_id").getAsString() + ".jpg";
    }

    /** The supplier of a product: its brand. */
    private static String supplier(BackEnd b, JsonObject p) {
        for (JsonElement e : b.catalogue.getAsJsonArray("brands")) {
            if (e.getAsJsonObject().get("brand_id").getAsString().equals(str(p, "brand_id"))) {
                return e.getAsJsonObject().get("name").getAsString() + "官方旗舰店";
            }
        }
        return "白付美自营";
    }

    private static Map<String, Object> loan(BackEnd b, String id) {
        Map<String, Object> loan = new LinkedHashMap<String, Object>();
        if (b.catalogue.has("loans")) {
            for (JsonElement e : b.catalogue.getAsJsonArray("loans")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                        loan.put(f.getKey(), f.getValue().getAsString());
                    }
                }
            }
        }
        if (loan.isEmpty()) {
            loan.put("id", "0");
            loan.put("name", "");
            loan.put("instalments", "");
            loan.put("rate", "0");
            loan.put("manage_rate", "0");
            loan.put("handling_rate", "0");
        }
        return loan;
    }

    /** The province and city names of a city code of the catalogue, or null. */
    private static String[] city(BackEnd b, String code) {
        for (JsonElement e : b.catalogue.getAsJsonArray("order-districts")) {
            for (JsonElement city : e.getAsJsonObject().getAsJsonArray("cities")) {
                if (city.getAsJsonObject().get("code").getAsString().equals(code)) {
                    return new String[]{e.getAsJsonObject().get("name").getAsString(), city.getAsJsonObject().get("name").getAsString()};
                }
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static double decimal(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    private static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<Object>();
        for (Object o : items) {
            l.add(o);
        }
        return l;
    }

    private static Map<String, Object> notSignedIn() {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", -1);
        m.put("error", "请先登录");
        m.put("messages", list("请先登录"));
        return m;
    }

    /** The answer read as CommonBean/CouponEntity: {code, message}. */
    private static Map<String, Object> codeMessage(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    /** The answer read as EmptyShoppingCart/DeleteAddres: {code, messages}. */
    private static Map<String, Object> codeMessages(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", code);
        m.put("messages", message.isEmpty() ? list() : list(message));
        return m;
    }

    /** The confirmation's answer: {code, data} (data the message when the code is not 1). */
    private static Map<String, Object> codeData(int code, Object data) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", code);
        m.put("data", data);
        return m;
    }

    /** An address save refused: the app shows messages[0] of a body holding "error". */
    private static Map<String, Object> errors(String message) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("error", message);
        m.put("messages", list(message));
        return m;
    }
}
