package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Routes of the credit limit jobs: the lender's certification items and limit, the
 *  customer forms, the file upload hosts, the credit channel pages and the credit score gateway. */
final class CreditRoutes {

    private CreditRoutes() {
    }

    static void register(final BackEnd b) {
        // the certification items of the credit product, with the customer's state
        b.route("getProductRiskInfo", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                if (!c.p("productid").equals(b.catalogue.get("creditProduct").getAsString())) {
                    m.put("code", "0");
                    m.put("message", "产品不存在");
                    m.put("data", BackEnd.list());
                    return m;
                }
                CreditState.Customer cu = CreditState.of(b).customers.get(c.p("id"));
                List<Object> items = BackEnd.list();
                for (JsonElement e : b.catalogue.getAsJsonArray("creditItems")) {
                    JsonObject item = e.getAsJsonObject();
                    String name = item.get("information_name").getAsString();
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    row.put("information_id", item.get("information_id").getAsString());
                    row.put("information_name", name);
                    row.put("level_one", item.get("level_one").getAsString());
                    row.put("product_id", c.p("productid"));
                    row.put("is_invalid", 0);
                    boolean done = cu != null && cu.certified.containsKey(name);
                    row.put("status", done ? 1 : 0);
                    row.put("review_status", done ? cu.certified.get(name) : 0);
                    items.add(row);
                }
                m.put("code", "1");
                m.put("message", "");
                m.put("data", items);
                return m;
            }
        });
        // where an item is certified: "" for the app's own screen, else the lender's page
        b.route("forwardService", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                JsonObject item = itemById(b, c.p("rist_id"));
                if (item == null) {
                    m.put("code", "0");
                    m.put("message", "认证项不存在");
                    return m;
                }
                m.put("code", "1");
                m.put("message", "");
                m.put("current", item.get("information_id").getAsString());
                m.put("currentname", item.get("information_name").getAsString());
                m.put("redirect_url", item.get("local").getAsBoolean() ? ""
                        : "http://mf.lender.example:8080/product/authPage?rist_id=" + c.p("rist_id")
                        + "&customer=customer_id");
                return m;
            }
        });
        // the lender's certification page of an item: the first visit offers to authorise, the
        // authorisation marks the item as waiting for review
        b.route("authPage", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                JsonObject item = itemById(b, c.p("rist_id"));
                CreditState.Customer cu = CreditState.of(b).customers.get(c.p("customer"));
                if (item == null || cu == null) {
                    return page("认证", "<p>请先完成实名认证</p>" + link("?action=back", "返回"));
                }
                String name = item.get("information_name").getAsString();
                if (!"1".equals(c.p("grant"))) {
                    return page(name, "<p>授权" + name + "信息用于提升额度</p>"
                            + link("/product/authPage?rist_id=" + c.p("rist_id") + "&customer=" + cu.pk + "&grant=1",
                            "同意授权") + link("?action=back", "返回"));
                }
                if (!cu.certified.containsKey(name)) {
                    cu.certified.put(name, 0);
                }
                return page(name, "<p>" + name + "已提交，等待审核</p>" + link("?action=back", "返回"));
            }
        });
        // the credit channel pages (Jxl-Jxl-taobao, -jindong, -fuwushang, -haoxindu, -card)
        for (final String channel : new String[]{"taobao", "jindong", "fuwushang", "haoxindu", "card"}) {
            b.route("Jxl-Jxl-" + channel, new BackEnd.Route() {
                public Object answer(BackEnd.Call c) {
                    State.User u = userOfPage(b, c);
                    CreditState.Customer cu = CreditState.of(b).customers.get(c.p("pkIndivcust"));
                    String title = channelTitle(channel);
                    if (u == null) {
                        return page(title, "<p>登录已失效，请重新登录</p>" + link("?action=back", "返回"));
                    }
                    if (cu == null || !cu.uid.equals(u.uid)) {
                        return page(title, "<p>请先填写个人信息</p>" + link("?action=back", "返回"));
                    }
                    String self = "/Jxl-Jxl-" + channel + "?" + query(c);
                    if (!"1".equals(c.p("grant"))) {
                        return page(title, "<p>登录" + title + "账号，授权查询信用记录</p>"
                                + link(self + "&grant=1", "授权") + link(self + "&action=back", "返回"));
                    }
                    cu.channels.add(channel);
                    JsonObject item = itemByChannel(b, channel);
                    if (item != null && !cu.certified.containsKey(item.get("information_name").getAsString())) {
                        cu.certified.put(item.get("information_name").getAsString(), 0);
                    }
                    return page(title, "<p>" + title + "授权成功</p>"
                            + link("/Jxl-Jxl-" + channel + "?action=success&pkIndivcust=" + cu.pk, "下一步")
                            + link("/Jxl-Jxl-" + channel + "?action=btn", "完成")
                            + link("/Jxl-Jxl-" + channel + "?action=back", "返回"));
                }
            });
        }
        // the credit purchase agreement the payment screen shows, for the user and the order
        b.route("api-agreement-bfmpaymentservice", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User user = null;
                for (State.User u : b.state.users.values()) {
                    if (u.uid.equals(c.p("uid"))) {
                        user = u;
                    }
                }
                if (user == null) {
                    return page("白条购买协议", "<p>用户不存在</p>");
                }
                CreditState.Customer cu = CreditState.of(b).find(user.uid);
                Object name = cu != null && cu.data.containsKey("name") ? cu.data.get("name") : user.phone;
                return page("白条购买协议", "<p>甲方：" + name + "</p><p>订单号：" + c.p("order_id")
                        + "</p><p>甲方以白条额度（总额度" + String.format("%.2f", (double) (cu == null ? 0 : limit(b, cu)))
                        + "元）分期支付本订单，按期还款。</p>");
            }
        });
        // the credit limit of the customer
        b.route("api-contracts-GetBalance", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                if (b.state.byToken(c.p("token")) == null) {
                    return BackEnd.fail("登录已失效，请重新登录");
                }
                if (c.p("pkIndivcust").isEmpty()) {
                    return BackEnd.fail("客户id不能为空");
                }
                CreditState.Customer cu = CreditState.of(b).customers.get(c.p("pkIndivcust"));
                if (cu == null) {
                    return BackEnd.fail("客户不存在");
                }
                String limit = String.format("%.2f", (double) limit(b, cu));
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("pkIndivcust", cu.pk);
                data.put("creditscore", String.valueOf(Math.min(950, 350 + 30 * cu.certified.size())));
                data.put("mf_maxbalance", limit);
                data.put("mf_balance", limit);
                data.put("total", limit);
                data.put("availableBalances", limit);
                return BackEnd.ok(data);
            }
        });
        // the credit channels the lender offers
        b.route("api-contracts-creditsource", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                if (b.state.byToken(c.p("token")) == null) {
                    return BackEnd.fail("登录已失效，请重新登录");
                }
                List<Object> list = BackEnd.list();
                for (JsonElement e : b.catalogue.getAsJsonArray("creditChannels")) {
                    if (e.getAsJsonObject().has("notASource")) {
                        continue;
                    }
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    row.put("pkBdDetail", e.getAsJsonObject().get("pkBdDetail").getAsString());
                    row.put("vdef1", e.getAsJsonObject().get("vdef1").getAsString());
                    row.put("light", "0");
                    list.add(row);
                }
                return BackEnd.ok(list);
            }
        });
        // the customer's state of each credit channel
        b.route("api-contracts-credit", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail("登录已失效，请重新登录");
                }
                CreditState.Customer cu = CreditState.of(b).customers.get(c.p("pkIndivcust"));
                if (cu == null || !cu.uid.equals(u.uid)) {
                    return BackEnd.fail("客户id不能为空");
                }
                List<Object> list = BackEnd.list();
                for (JsonElement e : b.catalogue.getAsJsonArray("creditChannels")) {
                    JsonObject ch = e.getAsJsonObject();
                    String vname = ch.get("vname").getAsString();
                    boolean done = vname.equals("shiming") ? cu.certified.containsKey("实名认证")
                            : vname.equals("jiben") ? cu.certified.containsKey("身份认证")
                            : ch.has("channel") && cu.channels.contains(ch.get("channel").getAsString());
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    row.put("vname", vname);
                    row.put("pkbddetail", ch.get("pkBdDetail").getAsString());
                    row.put("vdef1", ch.get("vdef1").getAsString());
                    row.put("status", done ? "1" : "0");
                    list.add(row);
                }
                return BackEnd.ok(list);
            }
        });
        // the file types of the upload hosts
        b.route("custatttypes", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                if (c.p("token").isEmpty()) {
                    m.put("code", "0");
                    m.put("msg", "token无效");
                    return m;
                }
                List<Object> list = BackEnd.list();
                for (JsonElement e : b.catalogue.getAsJsonArray("fileTypes")) {
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    row.put("vcode", e.getAsJsonObject().get("vcode").getAsString());
                    row.put("pkBdDetail", e.getAsJsonObject().get("pkBdDetail").getAsString());
                    list.add(row);
                }
                m.put("code", "1");
                m.put("msg", "");
                m.put("result", list);
                return m;
            }
        });
        // the upload hosts: every file part is kept under the type its file name gives
        BackEnd.Route upload = new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                String token = c.headers.get("token");
                List<String[]> parts = fileParts(c);
                String error = token == null || token.isEmpty() ? "token无效" : parts.isEmpty() ? "请选择文件" : null;
                // the file type is the one the query names, else each part's file name
                String queryType = c.p("type");
                if (error == null && !queryType.isEmpty() && !isFileType(b, queryType)
                        && !queryType.equals(b.catalogue.get("riskUploadType").getAsString())) {
                    error = "文件类型错误";
                }
                for (String[] part : parts) {
                    if (error == null && queryType.isEmpty() && !isFileType(b, part[0])) {
                        error = "文件类型错误";
                    }
                }
                if (error != null) {
                    m.put("code", "0");
                    m.put("msg", error);
                    m.put("result", BackEnd.list());
                    return m;
                }
                List<Object> result = BackEnd.list();
                for (String[] part : parts) {
                    String type = queryType.isEmpty() ? part[0] : queryType;
                    String pk = CreditState.of(b).newFile(type);
                    String path = "/files/" + pk + "." + (c.p("suffix").isEmpty() ? "png" : c.p("suffix"));
                    Map<String, Object> f = new LinkedHashMap<String, Object>();
                    f.put("pkFile", pk);
                    f.put("pk_parent", "");
                    f.put("type", type);
                    f.put("filename", pk + "." + c.p("suffix"));
                    f.put("filepath", path);
                    f.put("uploadUser", "");
                    f.put("uploadtime", String.valueOf(System.currentTimeMillis() / 1000));
                    f.put("dr", "0");
                    f.put("path", path);
                    f.put("originname", part[0]);
                    f.put("size", Long.parseLong(part[1]));
                    result.add(f);
                }
                m.put("code", "1");
                m.put("msg", "上传成功");
                m.put("result", result);
                return m;
            }
        };
        b.route("service.example/apis/files", upload);
        b.route("upload.example/apis/files", upload);
        b.route("files.example/apis/files", upload);
        // the real-name form: name, ID number, address, two contacts and the three ID photos
        b.route("api-contracts-custsAuth", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail("登录已失效，请重新登录");
                }
                JsonObject form = form(c);
                if (form == null || text(form, "name").isEmpty()) {
                    return BackEnd.fail("姓名不能为空");
                }
                if (text(form, "idno").length() != 18) {
                    return BackEnd.fail("身份证号码格式不正确");
                }
                if (files(b, form) < 3) {
                    return BackEnd.fail("请上传身份证照片");
                }
                CreditState.Customer cu = CreditState.of(b).customerOf(u.uid);
                keep(b, cu, form);
                cu.certified.put("实名认证", 1);
                return BackEnd.ok(pk(cu));
            }
        });
        // the personal risk form: creates the customer with its basic and job or school details
        b.route("api-contracts-custs", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail("登录已失效，请重新登录");
                }
                JsonObject form = form(c);
                if (form == null || text(form, "name").isEmpty() || text(form, "idno").length() != 18) {
                    return BackEnd.fail("身份证号码格式不正确");
                }
                CreditState.Customer cu = CreditState.of(b).customerOf(u.uid);
                keep(b, cu, form);
                return BackEnd.ok(pk(cu));
            }
        });
        // the later forms of a customer: identity (job or school), contacts, proofs and signature
        b.route("api-contracts-Identity", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail("登录已失效，请重新登录");
                }
                CreditState.Customer cu = CreditState.of(b).customers.get(c.p("pkIndivcust"));
                if (cu == null || !cu.uid.equals(u.uid)) {
                    return BackEnd.fail("客户id不能为空");
                }
                JsonObject form = form(c);
                if (form == null) {
                    return BackEnd.fail("提交内容为空");
                }
                int contacts = form.has("phonecontacts") && form.get("phonecontacts").isJsonArray()
                        ? form.getAsJsonArray("phonecontacts").size() : 0;
                boolean identity = "0".equals(text(form, "status")) && !text(form, "jobunit").isEmpty()
                        || "1".equals(text(form, "status")) && !text(form, "school").isEmpty();
                int files = files(b, form);
                if (files < 0) {
                    return BackEnd.fail("文件不存在");
                }
                if (!identity && contacts < 3 && files == 0) {
                    return BackEnd.fail("提交内容为空");
                }
                keep(b, cu, form);
                if (identity) {
                    cu.certified.put("身份认证", 1);
                }
                if (contacts >= 3) {
                    cu.certified.put("通讯录", 1);
                }
                return BackEnd.ok(pk(cu));
            }
        });
        // the bank card check of the lender
        b.route("getElement", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail("登录已失效，请重新登录");
                }
                CreditState.Customer cu = CreditState.of(b).customers.get(c.p("id"));
                if (cu == null || !cu.uid.equals(u.uid)) {
                    return BackEnd.fail("请先完成实名认证");
                }
                if (!c.p("card").matches("[0-9]{16,19}") || !c.p("bank_phone").matches("1[0-9]{10}")) {
                    return BackEnd.fail("银行卡信息不一致");
                }
                cu.data.put("bank_card", c.p("card"));
                cu.data.put("bank_name", c.p("bank_name"));
                cu.certified.put("银行卡", 1);
                return BackEnd.ok(pk(cu));
            }
        });
        // the credit score gateway: the parameters of the score's authorisation, and its result
        BackEnd.Route authorize = new BackEnd.Route() {
            public Object answer(BackEnd.Call c) throws Exception {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                CreditState.Customer cu = CreditState.of(b).customers.get(c.p("id"));
                if (cu == null) {
                    m.put("code", 0);
                    m.put("data", "");
                    m.put("message", "客户不存在");
                    return m;
                }
                String params = "identity_type=2&identity_param=" + cu.pk + "&state=" + cu.uid;
                cu.data.put("zhima_request", params);
                m.put("code", 1);
                m.put("data", java.net.URLEncoder.encode("https://zmxy.example/authorize?params="
                        + java.net.URLEncoder.encode(params, "UTF-8") + "&sign=" + md5(params), "UTF-8"));
                return m;
            }
        };
        BackEnd.Route save = new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                CreditState.Customer cu = CreditState.of(b).customers.get(c.p("id"));
                // the score service's answer to an authorisation this customer asked for
                if (cu == null || !cu.data.containsKey("zhima_request") || c.p("params").isEmpty() || c.p("sign").isEmpty()) {
                    m.put("code", 0);
                    m.put("message", "授权结果无效");
                    return m;
                }
                cu.data.put("zhima", c.p("params"));
                cu.certified.put("芝麻分", 1);
                m.put("code", 1);
                m.put("message", "");
                return m;
            }
        };
        b.route("credit-gateway.example/gateway/zhima/authorize/", authorize);
        b.route("credit-gateway.example/gateway/zhima/save", save);
        b.route("service.example/zhima/authorize/", authorize);
        b.route("service.example/zhima/save", save);
    }

    private static JsonObject itemById(BackEnd b, String id) {
        for (JsonElement e : b.catalogue.getAsJsonArray("creditItems")) {
            if (e.getAsJsonObject().get("information_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject itemByChannel(BackEnd b, String channel) {
        for (JsonElement e : b.catalogue.getAsJsonArray("creditItems")) {
            JsonObject item = e.getAsJsonObject();
            if (item.has("channel") && item.get("channel").getAsString().equals(channel)) {
                return item;
            }
        }
        return null;
    }

    private static boolean isFileType(BackEnd b, String code) {
        for (JsonElement e : b.catalogue.getAsJsonArray("fileTypes")) {
            if (e.getAsJsonObject().get("pkBdDetail").getAsString().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** The limit: the sum of what each passed item gives. */
    static int limit(BackEnd b, CreditState.Customer cu) {
        int sum = 0;
        for (JsonElement e : b.catalogue.getAsJsonArray("creditItems")) {
            Integer review = cu.certified.get(e.getAsJsonObject().get("information_name").getAsString());
            if (review != null && review == 1) {
                sum += e.getAsJsonObject().get("limit").getAsInt();
            }
        }
        return sum;
    }

    private static JsonObject form(BackEnd.Call c) {
        try {
            JsonElement e = new JsonParser().parse(c.p("json_str"));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    /** How many files the form names, or -1 when one of them was never uploaded. */
    private static int files(BackEnd b, JsonObject form) {
        if (!form.has("mfFiles") || !form.get("mfFiles").isJsonArray()) {
            return 0;
        }
        int n = 0;
        for (JsonElement e : form.getAsJsonArray("mfFiles")) {
            if (fileOf(b, e.getAsJsonObject()) == null) {
                return -1;
            }
            n++;
        }
        return n;
    }

    /** The uploaded file an entry names, by its pkFile or by the path the upload answered. */
    private static String fileOf(BackEnd b, JsonObject entry) {
        for (String key : new String[]{"pkFile", "path", "filepath"}) {
            String v = text(entry, key);
            String pk = v.startsWith("/files/") ? v.substring(7, v.contains(".") ? v.indexOf('.') : v.length()) : v;
            if (CreditState.of(b).files.containsKey(pk)) {
                return pk;
            }
        }
        return null;
    }

    /** Keeps a form's fields, files and contacts with the customer. */
    private static void keep(BackEnd b, CreditState.Customer cu, JsonObject form) {
        for (Map.Entry<String, JsonElement> e : form.entrySet()) {
            if (e.getValue().isJsonPrimitive() && !e.getValue().getAsString().isEmpty()) {
                cu.data.put(e.getKey(), e.getValue().getAsString());
            }
        }
        if (form.has("mfFiles") && form.get("mfFiles").isJsonArray()) {
            for (JsonElement e : form.getAsJsonArray("mfFiles")) {
                cu.files.add(fileOf(b, e.getAsJsonObject()));
            }
        }
        if (form.has("phonecontacts") && form.get("phonecontacts").isJsonArray()) {
            for (JsonElement e : form.getAsJsonArray("phonecontacts")) {
                cu.contacts.add(BackEnd.GSON.fromJson(e, Map.class));
            }
        }
    }

    private static Map<String, Object> pk(CreditState.Customer cu) {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("pkIndivcust", cu.pk);
        return data;
    }

    /** The user a channel page is for: its uid, signed (sign1) with the user's token as the app signs. */
    private static State.User userOfPage(BackEnd b, BackEnd.Call c) {
        for (State.User u : b.state.users.values()) {
            if (u.uid.equals(c.p("uid"))) {
                for (String base : new String[]{"https://" + c.host + "/", "http://" + c.host + "/"}) {
                    if (md5(base + "api-contracts-CreditReportingModelCreate" + u.token).equals(c.p("sign1"))) {
                        return u;
                    }
                }
            }
        }
        return null;
    }

    private static String channelTitle(String channel) {
        return channel.equals("taobao") ? "淘宝" : channel.equals("jindong") ? "京东"
                : channel.equals("fuwushang") ? "手机运营商" : channel.equals("card") ? "信用卡" : "好信度";
    }

    private static String query(BackEnd.Call c) {
        StringBuilder q = new StringBuilder();
        for (String key : new String[]{"pkIndivcust", "uid", "sign2", "sign1", "timestamp"}) {
            q.append(q.length() == 0 ? "" : "&").append(key).append('=').append(c.p(key));
        }
        return q.toString();
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    private static String link(String href, String text) {
        return "<p><a href=\"" + href + "\">" + text + "</a></p>";
    }

    /** The file parts of a multipart body: {file name, size}. */
    private static List<String[]> fileParts(BackEnd.Call c) {
        List<String[]> parts = new ArrayList<String[]>();
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        String type = c.headers.containsKey("content-type") ? c.headers.get("content-type") : "";
        if (!type.contains("boundary=")) {
            return parts;
        }
        String mark = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        String[] pieces = body.split(java.util.regex.Pattern.quote(mark));
        for (String piece : pieces) {
            int headEnd = piece.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = piece.substring(0, headEnd);
            int at = head.indexOf("filename=\"");
            if (at >= 0) {
                String name = new String(head.substring(at + 10, head.indexOf('"', at + 10))
                        .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                parts.add(new String[]{name, String.valueOf(piece.length() - headEnd - 6)});
            }
        }
        return parts;
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
