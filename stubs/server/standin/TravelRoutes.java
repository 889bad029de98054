/*
 * Registers the travel handlers on the BackEnd, which answer with JSON results, HTML pages or
 * bytes. Tour lists, route pages and the booking calendar are built from the catalogue's
 * "tourRoutes". Each voice guide is a fixed 2048-byte body holding a short text tag and the
 * product id, not real audio. Bookings become order maps in TravelState with status 0 and
 * approval_status 0. An instalment application sets approval_status to 1, but switching an order
 * to instalments or paying it with no down payment requires 2. Forum banners and thread lists are
 * counted from CommunityState, and insurance bookings are kept in TravelState.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Routes of the travel jobs: tour routes and their pages, booking, tour orders, tour instalments
 *  and insurance. */
final class TravelRoutes {

    private TravelRoutes() {
    }

    /** A tour route of the catalogue by its product id, or null. */
    static JsonObject tour(BackEnd b, String productId) {
        for (JsonElement e : b.catalogue.getAsJsonArray("tourRoutes")) {
            if (e.getAsJsonObject().get("product_id").getAsString().equals(productId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
    }

    static void register(final BackEnd b) {
        // the route cards: every catalogue route, at most psize of them
        BackEnd.Route list = new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                int size = c.p("psize").isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(c.p("psize"));
                List<Object> routes = BackEnd.list();
                for (JsonElement e : b.catalogue.getAsJsonArray("tourRoutes")) {
                    if (routes.size() < size) {
                        routes.add(e);
                    }
                }
                return BackEnd.ok(routes);
            }
        };
        b.route("api.travelapp.example/list", list);
        b.route("tour.example/list", list);
        // each route's voice guide: a small body made from the product id
        for (JsonElement e : b.catalogue.getAsJsonArray("tourRoutes")) {
            final String id = e.getAsJsonObject().get("product_id").getAsString();
            b.route(e.getAsJsonObject().get("voice").getAsString().replaceFirst("^https?://", ""), new BackEnd.Route() {
                public Object answer(BackEnd.Call c) {
                    byte[] body = new byte[2048];
                    byte[] tag = ("ID3 voice guide " + id).getBytes(StandardCharsets.UTF_8);
                    System.arraycopy(tag, 0, body, 0, tag.length);
                    return body;
                }
            });
        }
        // the route page: its links carry the actions the app's WebViewClient handles
        b.route("tour.travelapp.example/", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                JsonObject t = tour(b, c.p("id"));
                if (t == null) {
                    return html("线路", "<p>线路不存在</p>");
                }
                String link = "http://tour.travelapp.example/mobile?id=" + c.p("id") + "&action=";
                return html(t.get("name").getAsString(), "<h1>" + t.get("name").getAsString() + "</h1>"
                        + "<p>" + t.get("destinations").getAsString() + " ￥" + t.get("price").getAsString() + "</p>"
                        + "<a href=\"" + link + "back\">返回</a>"
                        + "<a href=\"" + link + "share\">分享</a>"
                        + "<a href=\"" + link + "phone\">咨询客服</a>"
                        + "<a href=\"" + link + "target\">存钱去旅行</a>"
                        + "<a href=\"" + link + "reservation\">立即预约</a>");
            }
        });
        // the booking calendar: one link per day of the next two weeks, with the day's price
        b.route("tour.booking.example/calendar", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                JsonObject t = tour(b, c.p("tid"));
                if (t == null || b.state.byToken(c.p("tour_token")) == null) {
                    return html("日历", "<p>" + (t == null ? "线路不存在" : "请先登录") + "</p>");
                }
                StringBuilder days = new StringBuilder("<h1>" + c.p("taocan") + "</h1>");
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                Calendar day = Calendar.getInstance();
                for (int i = 0; i < 14; i++) {
                    day.add(Calendar.DAY_OF_MONTH, 1);
                    String date = f.format(day.getTime());
                    days.append("<a href=\"https://tour.booking.example/calendar/day?tid=").append(c.p("tid"))
                            .append("&date=").append(date).append("&price=").append(t.get("price").getAsString())
                            .append("\">").append(date).append(" ￥").append(t.get("price").getAsString()).append("</a>");
                }
                return html("日历", days.toString());
            }
        });
        b.route("api-tour-booking", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail("请先登录");
                }
                JsonObject t = tour(b, c.p("tour_id"));
                if (t == null) {
                    return BackEnd.fail("线路不存在");
                }
                if (c.p("date").isEmpty()) {
                    return BackEnd.fail("请选择出行日期");
                }
                if (c.p("linkman").isEmpty() || c.p("tourists[0][card_no]").isEmpty()) {
                    return BackEnd.fail("请填写出行人信息");
                }
                TravelState s = TravelState.of(b);
                Map<String, Object> o = new LinkedHashMap<String, Object>();
                o.put("order_id", String.valueOf(s.nextOrderId++));
                o.put("uid", u.uid);
                o.put("tour_id", c.p("tour_id"));
                o.put("subject", t.get("name").getAsString());
                o.put("date", c.p("date"));
                o.put("spend", t.get("price").getAsString());
                o.put("total_amount", t.get("price").getAsString());
                o.put("amount", t.get("price").getAsString());
                o.put("first_pay", "");
                o.put("pcount", c.p("tourists[1][realname]").isEmpty() ? "1" : "2");
                o.put("status", 0);
                o.put("approval_status", 0);
                o.put("pkLoanapply", "");
                o.put("type", "1");
                o.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
                for (String k : new String[] {"taocan", "linkman", "depcity", "lm_mobile", "lm_email",
                        "tourists[0][realname]", "tourists[0][card_no]", "tourists[1][realname]", "tourists[1][card_no]"}) {
                    o.put(k, c.p(k));
                }
                s.orders.add(o);
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("order_id", o.get("order_id"));
                data.put("subject", o.get("subject"));
                data.put("spend", Integer.parseInt(t.get("price").getAsString()));
                data.put("pcount", Integer.parseInt((String) o.get("pcount")));
                return BackEnd.ok(data);
            }
        });
        b.route("api-tour-userOrder", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail("请先登录");
                }
                return BackEnd.ok(TravelState.of(b).ordersOf(u.uid));
            }
        });
        // the instalment plans a tour can be paid in
        b.route("api-contracts-products", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                if (b.state.byToken(c.p("token")) == null) {
                    return BackEnd.fail("请先登录");
                }
                return BackEnd.ok(b.catalogue.get("tourInstalments"));
            }
        });
        // an instalment application for a tour order; its fields (the common ones too) come as one JSON text
        b.route("api-contracts-loanapplys", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                JsonObject j = new JsonParser().parse(c.p("json_str").isEmpty() ? "{}" : c.p("json_str")).getAsJsonObject();
                State.User u = b.state.byToken(j.has("token") ? j.get("token").getAsString() : "");
                if (u == null) {
                    return BackEnd.fail("请先登录");
                }
                Map<String, Object> o = TravelState.of(b).order(j.has("order_id") ? j.get("order_id").getAsString() : "");
                if (o == null || !u.uid.equals(o.get("uid"))) {
                    return BackEnd.fail("订单不存在");
                }
                if (!j.has("pkIndivcust") || j.get("pkIndivcust").getAsString().isEmpty()) {
                    return BackEnd.fail("请先提交审核资料");
                }
                if (!j.has("loanterm") || j.get("loanterm").isJsonNull() || !j.has("productid") || j.get("productid").isJsonNull()) {
                    return BackEnd.fail("请选择分期期数");
                }
                String pk = "LA" + (TravelState.of(b).nextLoanId++);
                o.put("pkLoanapply", pk);
                o.put("approval_status", 1);
                o.put("first_pay", j.get("first_pay").getAsString());
                o.put("loanterm", j.get("loanterm").getAsString());
                o.put("pkIndivcust", j.get("pkIndivcust").getAsString());
                o.put("type", "2");
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("pkLoanapply", pk);
                data.put("amount", j.get("amount").getAsString());
                data.put("productid", j.get("productid").getAsString());
                data.put("pkIndivcust", j.get("pkIndivcust").getAsString());
                data.put("loandate", j.get("loandate").getAsString());
                data.put("loanterm", j.get("loanterm").getAsString());
                return BackEnd.ok(data);
            }
        });
        // switches an unpaid order to full payment (1) or to its approved instalments (2)
        b.route("api-tour-switchpayment", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                Map<String, Object> o = TravelState.of(b).order(c.p("order_id"));
                if (u == null) {
                    return BackEnd.fail("请先登录");
                }
                if (o == null || !u.uid.equals(o.get("uid")) || !Integer.valueOf(0).equals(o.get("status"))) {
                    return BackEnd.fail("订单不存在或已支付");
                }
                if ("2".equals(c.p("switchpayment")) && !Integer.valueOf(2).equals(o.get("approval_status"))) {
                    return BackEnd.fail("分期申请尚未通过");
                }
                o.put("type", c.p("switchpayment"));
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("order_id", o.get("order_id"));
                data.put("type", o.get("type"));
                return BackEnd.ok(data);
            }
        });
        // an approved instalment with no down payment: the order is paid by the loan
        b.route("api-tour-ZeroFirstPay", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                Map<String, Object> o = TravelState.of(b).order(c.p("order_id"));
                if (u == null) {
                    return BackEnd.fail("请先登录");
                }
                if (o == null || !u.uid.equals(o.get("uid")) || !c.p("pkLoanapply").equals(o.get("pkLoanapply"))
                        || !Integer.valueOf(2).equals(o.get("approval_status"))) {
                    return BackEnd.fail("分期申请尚未通过");
                }
                o.put("status", 1);
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("order_id", o.get("order_id"));
                data.put("status", o.get("status"));
                return BackEnd.ok(data);
            }
        });
        // a forum's banner (threads as its heat, replies as its amount) and the other forums, for the tour
        // forum page; the threads come from the community's state
        b.route("api-thread-forum", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                String fid = c.p("fid").isEmpty() ? "1" : c.p("fid");
                CommunityState s = CommunityState.of(b);
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                List<Object> others = BackEnd.list();
                for (JsonElement e : b.catalogue.getAsJsonArray("communityForums")) {
                    JsonObject f = e.getAsJsonObject();
                    if (!f.get("fid").getAsString().equals(fid)) {
                        others.add(f);
                        continue;
                    }
                    int threads = 0;
                    int replies = 0;
                    for (CommunityState.Thread t : s.threads) {
                        if (t.fid.equals(fid)) {
                            threads++;
                            replies += t.replyCount();
                        }
                    }
                    Map<String, Object> forum = new LinkedHashMap<String, Object>();
                    forum.put("name", f.get("name").getAsString());
                    forum.put("logo", f.get("logo").getAsString());
                    forum.put("descript", f.get("descript").getAsString());
                    forum.put("hot", String.valueOf(threads));
                    forum.put("amount", String.valueOf(replies));
                    data.put("forum", forum);
                }
                if (!data.containsKey("forum")) {
                    return BackEnd.fail("版块不存在");
                }
                data.put("topic", others);
                return BackEnd.ok(data);
            }
        });
        // a forum's threads, newest posts (postdate) or newest activity (lastpost) first
        b.route("api-thread-dorun", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                CommunityState s = CommunityState.of(b);
                List<CommunityState.Thread> threads = new ArrayList<CommunityState.Thread>();
                for (CommunityState.Thread t : s.threads) {
                    if (t.fid.equals(c.p("fid"))) {
                        threads.add(t);
                    }
                }
                final boolean byPostDate = "postdate".equals(c.p("orderby"));
                Collections.sort(threads, new Comparator<CommunityState.Thread>() {
                    public int compare(CommunityState.Thread x, CommunityState.Thread y) {
                        return byPostDate ? y.createdTime.compareTo(x.createdTime) : y.lastPost.compareTo(x.lastPost);
                    }
                });
                List<Object> out = BackEnd.list();
                for (CommunityState.Thread t : CommunityRoutes.page(threads, c.p("page"), c.p("perpage"))) {
                    out.add(CommunityRoutes.topic(b, s, t));
                }
                return BackEnd.ok(out);
            }
        });
        // the insurance page the targets tab opens; its links carry the actions of the app's help page
        b.route("insurance-Insurance-loveInsurance", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                String link = "http://www.app-host.example/insurance-Insurance-loveInsurance?action=";
                StringBuilder body = new StringBuilder("<h1>爱情保险</h1>");
                for (JsonElement e : b.catalogue.getAsJsonArray("insurance")) {
                    body.append("<p>").append(e.getAsJsonObject().get("name").getAsString()).append("</p>");
                }
                return html("爱情保险", body + "<a href=\"" + link + "back\">返回</a><a href=\"" + link
                        + "phone\">咨询客服</a><a href=\"" + link + "next\">预约订购</a>");
            }
        });
        b.route("api.example/insurance/list", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                if (b.state.byToken(c.p("token")) == null) {
                    return BackEnd.fail("请先登录");
                }
                return BackEnd.ok(b.catalogue.get("insurance"));
            }
        });
        b.route("api.example/insurance/booking", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail("请先登录");
                }
                boolean known = false;
                for (JsonElement e : b.catalogue.getAsJsonArray("insurance")) {
                    JsonObject p = e.getAsJsonObject();
                    for (JsonElement t : p.getAsJsonArray("taocans")) {
                        known |= p.get("product_id").getAsString().equals(c.p("insurance_id"))
                                && t.getAsJsonObject().get("taocan_id").getAsString().equals(c.p("taocan_id"));
                    }
                }
                if (!known) {
                    return BackEnd.fail("套餐不存在");
                }
                if (c.p("insurant_idcard").length() != 18) {
                    return BackEnd.fail("受益人身份证号码有误");
                }
                Map<String, String> booking = new LinkedHashMap<String, String>();
                booking.put("booking_id", String.valueOf(TravelState.of(b).insuranceBookings.size() + 1));
                booking.put("uid", u.uid);
                for (String k : new String[] {"insurance_id", "taocan_id", "policyholder", "policyholder_phone",
                        "policyholder_address", "insurant", "insurant_idcard"}) {
                    booking.put(k, c.p(k));
                }
                TravelState.of(b).insuranceBookings.add(booking);
                return BackEnd.ok(booking);
            }
        });
    }
}
