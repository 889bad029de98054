/*
 * Serves the app's account requests: sign-in, registration, SMS codes, phone binding, login and
 * trade passwords, profile, feedback and coupons, plus the WeChat and Weibo open-API calls the
 * third-party sign-in makes. Each route reads its parameters through BackEnd.Call and changes the
 * shared State, or the AccountState, WalletState, OrderState and CreditState it keeps. Every
 * sign-in path ends in signInData, which gathers the user, partner, wallet and credit fields into
 * one answer. An SMS code from api-sms-send is removed by takeCode the first time it matches, so
 * each code passes one check only.
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/** Routes of the account jobs: log in, register, SMS codes, phone binding, passwords, profile. */
final class AccountRoutes {

    private AccountRoutes() {
    }

    /** What a sign-in answer carries about the user, under the names the app's login callbacks read. */
    static Map<String, Object> signInData(BackEnd b, State.User u) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("uid", u.uid);
        m.put("token", u.token);
        m.put("tour_token", u.tourToken);
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("realname", u.nickname);
        m.put("avatar", u.avatar);
        m.put("gender", u.values.containsKey("gender") ? u.values.get("gender") : "");
        m.put("is_mobile", phoneOf(u).isEmpty() ? "0" : "1");
        State.User partner = byUid(b, TargetState.of(b).couples.get(u.uid));
        m.put("loveid", partner == null ? "" : partner.uid);
        m.put("love_avatar", partner == null ? "" : partner.avatar);
        m.put("love_realname", partner == null ? "" : partner.nickname);
        m.putAll(WalletState.of(b).signInFields(u));
        m.put("PkContract_count", String.valueOf(WalletState.of(b).wallet(u).contracts.size()));
        CreditState.Customer cu = CreditState.of(b).find(u.uid);
        m.put("pkIndivcust", cu == null ? "" : cu.pk);
        // the customer's limits, as GetBalance works them out
        String limit = String.format("%.2f", (double) (cu == null ? 0 : CreditRoutes.limit(b, cu)));
        m.put("mf_maxbalance", limit);
        m.put("mf_balance", limit);
        return m;
    }

    /** The user's phone number: the one it registered with or bound, or "" for a third-party user without. */
    static String phoneOf(State.User u) {
        Object bound = u.values.get("mobile");
        return bound != null ? (String) bound : u.phone.contains(":") ? "" : u.phone;
    }

    static State.User byUid(BackEnd b, String uid) {
        for (State.User u : b.state.users.values()) {
            if (u.uid.equals(uid)) {
                return u;
            }
        }
        return null;
    }

    /** Whether the code is the last one sent to the phone; a code is used once. */
    static boolean takeCode(BackEnd b, String phone, String code) {
        String sent = b.state.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        b.state.smsCodes.remove(phone);
        return true;
    }

    static void register(final BackEnd b) {
        registerTradePassword(b);
        registerProfile(b);
        // password login
        b.route("api-login-dorun", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.users.get(c.p("username"));
                if (u == null || u.password == null || !u.password.equals(c.p("password"))) {
                    return BackEnd.fail("用户名或密码错误");
                }
                if (u.token == null) {
                    b.state.signIn(u);
                }
                return BackEnd.ok(signInData(b, u));
            }
        });
        // the anti-fraud service the login reports its device fingerprint to
        b.route("api.fraudcheck.example/riskService", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                AccountState s = AccountState.of(b);
                String decision = c.p("black_box").isEmpty() ? "Review" : "Accept";
                s.fraudChecks.put(c.p("account_login"), decision);
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("success", true);
                m.put("final_decision", decision);
                m.put("seq_id", c.p("event_id") + "-" + (s.nextSeq++));
                return m;
            }
        });
        // whether a number is still free to register or bind
        b.route("api-register-existmobile", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                if (c.p("username").isEmpty()) {
                    return BackEnd.fail("手机号码不能为空");
                }
                // data.avatar: the couple binding shows the avatar of the number it asked about
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                State.User known = b.state.users.get(c.p("username"));
                data.put("avatar", known == null ? "" : known.avatar);
                if (known != null) {
                    Map<String, Object> m = BackEnd.fail("该号码已被注册");
                    m.put("data", data);
                    return m;
                }
                return BackEnd.ok(data);
            }
        });
        // an SMS code: 1 register or bind, 2 reset the login password, 4 check the identity of the signed-in user
        b.route("api-sms-send", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                String phone = c.p("mobile");
                if (phone.length() != 11) {
                    return BackEnd.fail("手机号码格式不正确");
                }
                if ("2".equals(c.p("type")) && !b.state.users.containsKey(phone)) {
                    return BackEnd.fail("该号码未注册");
                }
                if ("4".equals(c.p("type")) && b.state.byToken(c.p("token")) == null) {
                    return BackEnd.fail("登录已失效，请重新登录");
                }
                b.state.sendSms(phone);
                return BackEnd.ok("");
            }
        });
        // sign-up with number, password and the code sent to the number
        b.route("api-register-dorun", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                String phone = c.p("username");
                if (b.state.users.containsKey(phone)) {
                    return BackEnd.fail("该号码已被注册");
                }
                if (c.p("password").isEmpty()) {
                    return BackEnd.fail("密码不能为空");
                }
                if (!takeCode(b, phone, c.p("code"))) {
                    return BackEnd.fail("验证码错误");
                }
                return BackEnd.ok(signInData(b, b.state.register(phone, c.p("password"))));
            }
        });
        // binds a number to the signed-in user (a user of a third-party sign-in)
        b.route("api-register-bindmobile", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail("登录已失效，请重新登录");
                }
                String phone = c.p("username");
                if (b.state.users.containsKey(phone) && b.state.users.get(phone) != u) {
                    return BackEnd.fail("该号码已被注册");
                }
                if (!takeCode(b, phone, c.p("code"))) {
                    return BackEnd.fail("验证码错误");
                }
                b.state.users.values().remove(u);
                b.state.users.put(phone, u);
                u.values.put("mobile", phone);
                return BackEnd.ok(signInData(b, u));
            }
        });
        // a new login password for a forgotten one, with the code sent to the number (type 2)
        b.route("api-register-resetpassword", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.users.get(c.p("username"));
                if (u == null) {
                    return BackEnd.fail("该号码未注册");
                }
                if (c.p("password").isEmpty()) {
                    return BackEnd.fail("密码不能为空");
                }
                if (!takeCode(b, c.p("username"), c.p("code"))) {
                    return BackEnd.fail("验证码错误");
                }
                u.password = c.p("password");
                return BackEnd.ok("");
            }
        });
        // sign-in with the profile QQ (type 1), Weibo (2) or WeChat (3) returned: the account of that openid,
        // made on its first sign-in
        b.route("api-login-thirdparty", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                if (c.p("openid").isEmpty() || c.p("type").isEmpty()) {
                    return BackEnd.fail("授权失败，请重试");
                }
                AccountState s = AccountState.of(b);
                String key = c.p("type") + ":" + c.p("openid");
                State.User u = s.thirdParty.get(key);
                if (u == null) {
                    u = b.state.register(key, null);
                    s.thirdParty.put(key, u);
                    u.nickname = first(c, "nickname", "screen_name");
                    u.avatar = first(c, "figureurl", "profile_image_url", "headimgurl");
                    u.values.put("gender", first(c, "sex", "gender"));
                } else if (u.token == null) {
                    b.state.signIn(u);
                }
                return BackEnd.ok(signInData(b, u));
            }
        });
        // WeChat's open API: the sign-in code for an access token, then the profile of its openid
        b.route("api.weixin.qq.com/sns/oauth2/access_token", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                if (c.p("code").isEmpty()) {
                    m.put("errcode", 40029);
                    m.put("errmsg", "invalid code");
                    return m;
                }
                // The openid is derived from the code's hash, so the same code always gives the
                // same openid and can be exchanged any number of times, unlike WeChat, where a
                // sign-in code works once; the appid and secret parameters are not read or
                // checked.
                String openid = "o" + Integer.toHexString(c.p("code").hashCode());
                String token = Long.toHexString(System.nanoTime()) + openid;
                AccountState.of(b).wechatTokens.put(token, openid);
                m.put("access_token", token);
                // The token is not timed out here: the 7200 seconds are only reported, and the
                // token stays in wechatTokens for later userinfo calls.
                m.put("expires_in", 7200);
                m.put("openid", openid);
                m.put("scope", "snsapi_userinfo");
                return m;
            }
        });
        b.route("api.weixin.qq.com/sns/userinfo", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                String openid = AccountState.of(b).wechatTokens.get(c.p("access_token"));
                if (openid == null || !openid.equals(c.p("openid"))) {
                    m.put("errcode", 40003);
                    m.put("errmsg", "invalid openid");
                    return m;
                }
                // Apart from the openid and a nickname built from its last four characters, every
                // profile field is fixed, unlike WeChat's userinfo, which returns the user's own
                // sex, province, city and avatar.
                m.put("openid", openid);
                m.put("nickname", "微信用户" + openid.substring(openid.length() - 4));
                m.put("sex", 1);
                m.put("province", "广东");
                m.put("city", "深圳");
                m.put("headimgurl", "");
                return m;
            }
        });
        // Weibo's open API: the profile of the signed-in uid
        b.route("api.weibo.com/2/users/show.json", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                // Any non-empty token and uid pair is accepted, unlike Weibo, which rejects a
                // token it did not issue; the profile is built from the uid alone, with fixed
                // gender and zero counts.
                if (c.p("access_token").isEmpty() || c.p("uid").isEmpty()) {
                    m.put("error", "invalid_access_token");
                    m.put("error_code", 21332);
                    return m;
                }
                m.put("id", c.p("uid"));
                m.put("screen_name", "微博用户" + c.p("uid"));
                m.put("profile_image_url", "");
                m.put("gender", "f");
                m.put("followers_count", 0);
                m.put("friends_count", 0);
                return m;
            }
        });
    }

    /** The signed-in caller, or null. */
    static State.User caller(BackEnd b, BackEnd.Call c) {
        return b.state.byToken(c.p("token"));
    }

    /** The trade password routes: set (with an SMS code), forgotten (name, ID number and code), checked, changed. */
    static void registerTradePassword(final BackEnd b) {
        b.route("api-wallet-setpaypassword", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = caller(b, c);
                if (u == null) {
                    return BackEnd.fail("登录已失效，请重新登录");
                }
                if (!takeCode(b, phoneOf(u), c.p("code"))) {
                    return BackEnd.fail("验证码错误");
                }
                u.values.put(WalletState.PAY_PASSWORD, c.p("pay_password"));
                return BackEnd.ok("");
            }
        });
        b.route("api-wallet-resetpaypassword", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = caller(b, c);
                if (u == null) {
                    return BackEnd.fail("登录已失效，请重新登录");
                }
                WalletState.Wallet w = WalletState.of(b).wallet(u);
                if (w.realName == null || !w.realName.equals(c.p("real_name")) || !w.certNo.equalsIgnoreCase(c.p("cert_no"))) {
                    return BackEnd.fail("姓名或身份证号码与实名信息不符");
                }
                if (!takeCode(b, phoneOf(u), c.p("code"))) {
                    return BackEnd.fail("验证码错误");
                }
                u.values.put(WalletState.PAY_PASSWORD, c.p("pay_password"));
                return BackEnd.ok("");
            }
        });
        b.route("api-wallet-validationpaypassword", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = caller(b, c);
                if (u == null) {
                    return BackEnd.fail("登录已失效，请重新登录");
                }
                if (!WalletRoutes.payPasswordMatches(u, c)) {
                    return BackEnd.fail("交易密码错误");
                }
                // the check lets the next change through
                u.values.put("pay_password_checked", Boolean.TRUE);
                return BackEnd.ok("");
            }
        });
        b.route("api-wallet-modifypaypassword", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = caller(b, c);
                if (u == null) {
                    return BackEnd.fail("登录已失效，请重新登录");
                }
                if (u.values.remove("pay_password_checked") == null) {
                    return BackEnd.fail("请先验证原交易密码");
                }
                u.values.put(WalletState.PAY_PASSWORD, c.p("pay_password"));
                return BackEnd.ok("");
            }
        });
    }

    /** The profile and the "me" tab: nickname, gender and avatar; the coupons to claim. */
    static void registerProfile(final BackEnd b) {
        b.route("api-register-updateinfo", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = caller(b, c);
                if (u == null) {
                    return BackEnd.fail("登录已失效，请重新登录");
                }
                if (c.p("realname").isEmpty()) {
                    return BackEnd.fail("请输入昵称");
                }
                u.nickname = c.p("realname");
                u.values.put("gender", c.p("gender"));
                byte[] avatar = c.files.get("avatar");
                if (avatar != null && avatar.length > 0) {
                    u.avatar = "http://www.app-host.example/uploads/avatar/" + u.uid + "-" + (AccountState.of(b).nextSeq++)
                            + ".jpg";
                }
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("avatar", u.avatar);
                data.put("realname", u.nickname);
                data.put("gender", c.p("gender"));
                return BackEnd.ok(data);
            }
        });
        // the "more settings" feedback, kept with its sender
        b.route("api-feedback-add", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = caller(b, c);
                if (u == null) {
                    return BackEnd.fail("登录已失效，请重新登录");
                }
                if (c.p("content").trim().isEmpty()) {
                    return BackEnd.fail("请输入反馈内容");
                }
                AccountState.of(b).feedback.add(u.uid + ": " + c.p("content"));
                return BackEnd.ok("");
            }
        });
        // the coupons of the catalogue the member has not claimed yet
        b.route("/coupon/coupondefinelist", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("tour_token"));
                if (u == null) {
                    return BackEnd.fail("请先登录");
                }
                java.util.List<Object> free = BackEnd.list();
                for (com.google.gson.JsonElement e : b.catalogue.getAsJsonArray("account-coupon-defines")) {
                    if (claimed(b, u, e.getAsJsonObject().get("coupon_id").getAsInt()) == null) {
                        free.add(e);
                    }
                }
                return BackEnd.mall(free);
            }
        });
        // claims the coupons sent (coupon_data: the list the dialog showed), each once
        b.route("/coupon/getcoupon", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("tour_token"));
                if (u == null) {
                    return BackEnd.fail("请先登录");
                }
                com.google.gson.JsonArray sent;
                try {
                    sent = new com.google.gson.JsonParser().parse(c.p("coupon_data")).getAsJsonArray();
                } catch (RuntimeException e) {
                    return BackEnd.fail("优惠券数据有误");
                }
                OrderState s = OrderState.of(b);
                java.util.List<Object> got = BackEnd.list();
                for (com.google.gson.JsonElement e : sent) {
                    int id = e.getAsJsonObject().get("coupon_id").getAsInt();
                    com.google.gson.JsonObject def = null;
                    for (com.google.gson.JsonElement d : b.catalogue.getAsJsonArray("account-coupon-defines")) {
                        if (d.getAsJsonObject().get("coupon_id").getAsInt() == id) {
                            def = d.getAsJsonObject();
                        }
                    }
                    if (def == null || claimed(b, u, id) != null) {
                        continue;
                    }
                    long now = System.currentTimeMillis() / 1000;
                    int days = def.get("defLimitValidityPeriod").getAsInt();
                    Map<String, Object> coupon = new LinkedHashMap<String, Object>();
                    coupon.put("coupon_id", Integer.parseInt(s.nextId()));
                    coupon.put("define_id", id);
                    coupon.put("type_id", def.get("type_id").getAsInt());
                    coupon.put("name", def.get("couponTitle").getAsString());
                    coupon.put("code", "");
                    coupon.put("discount", def.get("discount").getAsInt());
                    coupon.put("deductions", def.get("deductions").getAsString());
                    coupon.put("min_spends", def.get("min_spends").getAsString());
                    coupon.put("status", 1);
                    coupon.put("day", days);
                    coupon.put("user_id", Integer.parseInt(u.uid));
                    coupon.put("get_created", String.valueOf(now));
                    coupon.put("expiretime", String.valueOf(now + days * 86400L));
                    s.coupons(u.uid).add(coupon);
                    got.add(coupon);
                }
                if (got.isEmpty()) {
                    return BackEnd.fail("优惠券已领取");
                }
                Map<String, Object> m = BackEnd.mall(got);
                m.put("message", "领取成功");
                return m;
            }
        });
    }

    /** The member's coupon claimed from the catalogue coupon, or null. */
    static Map<String, Object> claimed(BackEnd b, State.User u, int defineId) {
        for (Map<String, Object> coupon : OrderState.of(b).coupons(u.uid)) {
            if (Integer.valueOf(defineId).equals(coupon.get("define_id"))) {
                return coupon;
            }
        }
        return null;
    }

    /** The first of the parameters the request holds, or "". */
    static String first(BackEnd.Call c, String... names) {
        for (String n : names) {
            if (!c.p(n).isEmpty()) {
                return c.p(n);
            }
        }
        return "";
    }
}
