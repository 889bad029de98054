package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes of the wallet jobs: balance and fund overview, real name, bank card binding with an
 * SMS code, top up, withdraw, account history, coupons, instalment bills and their repayment from the
 * balance. The state is {@link WalletState}; SMS codes go through {@link State#sendSms(String)}.
 */
final class WalletRoutes {

    /** The answer of every wallet call whose caller's token is unknown. */
    static final String SIGN_IN_AGAIN = "登录已失效，请重新登录";
    /** The answer when the user has no wallet account yet (no bank card bound); the app checks this text. */
    static final String NO_ACCOUNT = "用户标识信息不存在";
    static final String WRONG_PASSWORD = "支付密码错误";
    static final long DAY = 24L * 3600 * 1000;

    private WalletRoutes() {
    }

    /** A failure whose code the app reads: "-8" shows the message with an OK button only. */
    static Map<String, Object> fail(String message, String code) {
        Map<String, Object> m = BackEnd.fail(message);
        m.put("code", code);
        return m;
    }

    static String text(BigDecimal amount) {
        return amount.toPlainString();
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(millis);
    }

    static long startOfToday() {
        return startOfDay(System.currentTimeMillis());
    }

    static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Whether the coupon can still pay: not used and not past its day. */
    static boolean usable(WalletState.Coupon k) {
        return !k.used && k.expires >= startOfToday();
    }

    /** The fund's income on a balance for a day: its rate is the income of 10000 yuan a day; under 100 yuan
     *  earns none. */
    static BigDecimal dayIncome(BackEnd b, BigDecimal balance) {
        BigDecimal rate = new BigDecimal(b.catalogue.getAsJsonObject("walletFund").get("fund_rate").getAsString());
        return balance.compareTo(new BigDecimal("100")) < 0 ? new BigDecimal("0.00")
                : balance.multiply(rate).divide(new BigDecimal("10000"), 2, BigDecimal.ROUND_HALF_UP);
    }

    /** The balance at the given moment: today's less what the records added since. */
    static BigDecimal balanceAt(WalletState.Wallet w, long time) {
        BigDecimal balance = w.balance;
        for (WalletState.Record r : w.records) {
            balance = r.time >= time ? balance.subtract(r.amount) : balance;
        }
        return balance;
    }

    /** The income of every day up to yesterday since the wallet's first record (yesterday's alone without one). */
    static BigDecimal accruedIncome(BackEnd b, WalletState.Wallet w) {
        long first = startOfToday() - DAY;
        for (WalletState.Record r : w.records) {
            first = Math.min(first, startOfDay(r.time));
        }
        BigDecimal total = new BigDecimal("0.00");
        for (long day = first; day < startOfToday(); day += DAY) {
            total = total.add(dayIncome(b, balanceAt(w, day + DAY)));
        }
        return total;
    }

    /** Days a period is past its due date (0 when not yet due). */
    static int overdueDays(WalletState.Period p) {
        long late = startOfToday() - p.receiptdate;
        return late <= 0 ? 0 : (int) ((late + DAY - 1) / DAY);
    }

    /** The penalty of an overdue period: 0.05% of its amount a day. */
    static BigDecimal penalty(WalletState.Period p) {
        return p.amount.multiply(new BigDecimal("0.0005")).multiply(new BigDecimal(overdueDays(p)))
                .setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** Whether the caller's md5 trade password is the one the user set. */
    static boolean payPasswordMatches(State.User u, BackEnd.Call c) {
        Object set = u.values.get(WalletState.PAY_PASSWORD);
        return set != null && set.equals(c.p("pay_password"));
    }

    static void register(final BackEnd b) {
        final WalletState ws = WalletState.of(b);

        // the wallet tab, the wallet screen and the withdraw result: balance and income
        b.route("api-wallet-index", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail(SIGN_IN_AGAIN);
                }
                WalletState.Wallet w = ws.wallet(u);
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                // the fund's income on yesterday's closing balance, on today's, and of every day so far
                String yesterday = text(dayIncome(b, balanceAt(w, startOfToday())));
                data.put("yesterday_income", yesterday);
                data.put("today_income", text(dayIncome(b, w.balance)));
                data.put("accrued_income", text(accruedIncome(b, w)));
                data.put("yestoday_bonus", yesterday);
                data.put("balance", text(w.balance));
                data.put("invest_amount", text(w.invested));
                data.put("accrued_invest", text(w.invested));
                return BackEnd.ok(data);
            }
        });
        // the fund overview
        b.route("api-wallet-purse", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail(SIGN_IN_AGAIN);
                }
                JsonObject fund = b.catalogue.getAsJsonObject("walletFund");
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                WalletState.Wallet w = ws.wallet(u);
                data.put("yestoday_bonus", text(dayIncome(b, balanceAt(w, startOfToday()))));
                data.put("total_bonus", text(accruedIncome(b, w)));
                data.put("balance", text(w.balance));
                data.put("fund_name", fund.get("fund_name").getAsString());
                data.put("fund_rate", fund.get("fund_rate").getAsString());
                return BackEnd.ok(data);
            }
        });
        // real name and ID number, the first step to a bank card
        b.route("api-wallet-authname", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail(SIGN_IN_AGAIN);
                }
                if (c.p("real_name").trim().isEmpty()) {
                    return BackEnd.fail("持卡人姓名不能为空");
                }
                if (!c.p("cert_no").matches("\\d{17}[\\dXx]")) {
                    return BackEnd.fail("身份证号码格式不正确");
                }
                WalletState.Wallet w = ws.wallet(u);
                w.realName = c.p("real_name").trim();
                w.certNo = c.p("cert_no");
                Map<String, Object> m = BackEnd.ok(null);
                m.put("message", "认证成功");
                return m;
            }
        });
        // the banks a card can be bound at
        b.route("api-wallet-bank", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                if (b.state.byToken(c.p("token")) == null) {
                    return BackEnd.fail(SIGN_IN_AGAIN);
                }
                List<Object> banks = BackEnd.list();
                for (JsonElement e : b.catalogue.getAsJsonArray("walletBanks")) {
                    banks.add(e);
                }
                return BackEnd.ok(banks);
            }
        });
        // bind a card, step 1: check the card and send an SMS code to its phone
        b.route("api-wallet-binding", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail(SIGN_IN_AGAIN);
                }
                WalletState.Wallet w = ws.wallet(u);
                if (w.realName == null) {
                    return BackEnd.fail("请先进行实名认证");
                }
                if (!c.p("bank_account_no").matches("\\d{16,19}")) {
                    return BackEnd.fail("银行卡号格式不正确");
                }
                JsonObject bank = null;
                for (JsonElement e : b.catalogue.getAsJsonArray("walletBanks")) {
                    if (e.getAsJsonObject().get("bank_code").getAsString().equals(c.p("bank_code"))) {
                        bank = e.getAsJsonObject();
                    }
                }
                if (bank == null) {
                    return BackEnd.fail("请选择银行");
                }
                boolean province = false;
                for (JsonElement e : b.catalogue.getAsJsonArray("walletProvinces")) {
                    province |= e.getAsString().equals(c.p("province"));
                }
                if (!province || c.p("city").isEmpty()) {
                    return BackEnd.fail("请选择开户所在地");
                }
                if (!c.p("phone_no").matches("1\\d{10}")) {
                    return BackEnd.fail("银行预留手机号格式不正确");
                }
                WalletState.Card card = new WalletState.Card();
                card.accountNo = c.p("bank_account_no");
                card.bankCode = c.p("bank_code");
                card.bankName = bank.get("bank_name").getAsString();
                card.bankLogo = bank.get("logo").getAsString();
                card.province = c.p("province");
                card.city = c.p("city");
                card.branch = c.p("bank_branch");
                card.phone = c.p("phone_no");
                String ticket = ws.nextId("BIND");
                w.bindings.put(ticket, card);
                b.state.sendSms(card.phone);
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("ticket", ticket);
                return BackEnd.ok(data);
            }
        });
        // bind a card, step 2: the SMS code
        b.route("api-wallet-bindingadvance", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail(SIGN_IN_AGAIN);
                }
                WalletState.Wallet w = ws.wallet(u);
                WalletState.Card card = w.bindings.get(c.p("ticket"));
                if (card == null) {
                    return BackEnd.fail("请先获取验证码");
                }
                if (!c.p("valid_code").equals(b.state.smsCodes.get(card.phone))) {
                    return BackEnd.fail("验证码错误");
                }
                w.bindings.remove(c.p("ticket"));
                w.card = card;
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("bank_account_no", WalletState.tail(card.accountNo));
                data.put("bank_name", card.bankName);
                data.put("bank_logo", card.bankLogo);
                return BackEnd.ok(data);
            }
        });
        // the bound card
        b.route("api-wallet-bindingBank", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail(SIGN_IN_AGAIN);
                }
                WalletState.Wallet w = ws.wallet(u);
                if (w.card == null) {
                    return BackEnd.fail(NO_ACCOUNT);
                }
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("bank_name", w.card.bankName);
                data.put("bank_account_no", WalletState.tail(w.card.accountNo));
                data.put("bank_logo", w.card.bankLogo);
                data.put("province", w.card.province);
                data.put("city", w.card.city);
                data.put("real_name", w.realName);
                return BackEnd.ok(data);
            }
        });
        // top up, step 1: an order and an SMS code to the card's phone
        b.route("api-wallet-deposit", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail(SIGN_IN_AGAIN);
                }
                WalletState.Wallet w = ws.wallet(u);
                if (w.card == null) {
                    return BackEnd.fail(NO_ACCOUNT);
                }
                BigDecimal amount = WalletState.money(c.p("amount"));
                if (amount == null || amount.signum() <= 0) {
                    return BackEnd.fail("请输入正确的充值金额");
                }
                WalletState.Deposit d = new WalletState.Deposit();
                d.amount = amount;
                d.outTradeNo = ws.nextId("DP");
                d.phone = w.card.phone;
                String ticket = ws.nextId("DEPOSIT");
                w.deposits.put(ticket, d);
                b.state.sendSms(d.phone);
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("ticket", ticket);
                data.put("out_trade_no", d.outTradeNo);
                return BackEnd.ok(data);
            }
        });
        // top up, step 2: the SMS code; the balance grows by the amount
        b.route("api-wallet-depositadvance", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail(SIGN_IN_AGAIN);
                }
                WalletState.Wallet w = ws.wallet(u);
                WalletState.Deposit d = w.deposits.get(c.p("ticket"));
                if (d == null || !d.outTradeNo.equals(c.p("out_trade_no"))) {
                    return BackEnd.fail("充值订单不存在");
                }
                if (!c.p("validate_code").equals(b.state.smsCodes.get(d.phone))) {
                    return BackEnd.fail("验证码错误");
                }
                w.deposits.remove(c.p("ticket"));
                w.balance = w.balance.add(d.amount);
                w.record("充值", d.amount);
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("balance", text(w.balance));
                return BackEnd.ok(data);
            }
        });
        // withdraw to the bound card with the trade password; the fee comes off the balance too
        b.route("api-wallet-withdraw", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail(SIGN_IN_AGAIN);
                }
                WalletState.Wallet w = ws.wallet(u);
                if (w.card == null) {
                    return fail(NO_ACCOUNT, "-8");
                }
                if (!payPasswordMatches(u, c)) {
                    return BackEnd.fail(WRONG_PASSWORD);
                }
                BigDecimal amount = WalletState.money(c.p("amount"));
                if (amount == null || amount.signum() <= 0) {
                    return fail("请输入正确的提现金额", "-8");
                }
                BigDecimal fee = WalletState.money(b.catalogue.get("walletWithdrawFee").getAsString());
                if (amount.add(fee).compareTo(w.balance) > 0) {
                    return fail("余额不足，每笔提现需从余额中扣取" + text(fee) + "元手续费", "-8");
                }
                w.balance = w.balance.subtract(amount).subtract(fee);
                w.record("提现", amount.negate());
                w.record("提现手续费", fee.negate());
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("balance", text(w.balance));
                return BackEnd.ok(data);
            }
        });
        // the account history, newest first: a header row per month, then its records
        b.route("api-wallet-queryaccountdetails", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail(SIGN_IN_AGAIN);
                }
                WalletState.Wallet w = ws.wallet(u);
                if (w.card == null) {
                    return BackEnd.fail(NO_ACCOUNT);
                }
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                String month = null;
                for (int i = w.records.size() - 1; i >= 0; i--) {
                    WalletState.Record r = w.records.get(i);
                    String m = new SimpleDateFormat("yyyy年MM月").format(r.time);
                    if (!m.equals(month)) {
                        if (!rows.isEmpty()) {
                            rows.get(rows.size() - 1).put("flag", true);
                        }
                        Map<String, Object> header = new LinkedHashMap<String, Object>();
                        header.put("month", m);
                        rows.add(header);
                        month = m;
                    }
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    row.put("behavior", r.behavior);
                    row.put("amount", (r.amount.signum() > 0 ? "+" : "") + text(r.amount));
                    row.put("date", new SimpleDateFormat("MM-dd HH:mm").format(r.time));
                    row.put("month", m);
                    row.put("flag", false);
                    rows.add(row);
                }
                if (!rows.isEmpty()) {
                    rows.get(rows.size() - 1).put("flag", true);
                }
                int page = Math.max(1, parse(c.p("page"), 1));
                int perPage = Math.max(1, parse(c.p("perpage"), 30));
                int from = Math.min(rows.size(), (page - 1) * perPage);
                return BackEnd.ok(new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + perPage))));
            }
        });
        // the user's coupons: "1" usable, "2" expired, "3" used
        b.route("api-wallet-bounty", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail(SIGN_IN_AGAIN);
                }
                List<Object> coupons = BackEnd.list();
                for (WalletState.Coupon k : ws.wallet(u).coupons) {
                    Map<String, Object> m = new LinkedHashMap<String, Object>();
                    m.put("id", k.id);
                    m.put("fid", k.fid);
                    m.put("amount", k.amount.stripTrailingZeros().toPlainString());
                    m.put("expiretime", day(k.expires));
                    m.put("status", k.used ? "3" : usable(k) ? "1" : "2");
                    coupons.add(m);
                }
                return BackEnd.ok(coupons);
            }
        });
        // redeem a coupon code from the catalogue, once per user
        b.route("api-bounty-conversion", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail(SIGN_IN_AGAIN);
                }
                JsonObject code = null;
                for (JsonElement e : b.catalogue.getAsJsonArray("walletBountyCodes")) {
                    if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(c.p("code").trim())) {
                        code = e.getAsJsonObject();
                    }
                }
                if (code == null) {
                    return BackEnd.fail("券号不存在");
                }
                WalletState.Wallet w = ws.wallet(u);
                for (WalletState.Coupon k : w.coupons) {
                    if (k.code.equals(code.get("code").getAsString())) {
                        return BackEnd.fail("该券已兑换");
                    }
                }
                WalletState.Coupon k = new WalletState.Coupon();
                k.id = ws.nextId("");
                k.code = code.get("code").getAsString();
                k.fid = code.get("fid").getAsString();
                k.amount = WalletState.money(code.get("amount").getAsString());
                k.expires = startOfToday() + code.get("days").getAsInt() * DAY;
                w.coupons.add(k);
                return BackEnd.ok(null);
            }
        });
        // buy a financing product for a target from the balance, with the trade password
        b.route("api-wallet-pay", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail(SIGN_IN_AGAIN);
                }
                if (!payPasswordMatches(u, c)) {
                    return BackEnd.fail(WRONG_PASSWORD);
                }
                WalletState.Wallet w = ws.wallet(u);
                BigDecimal amount = WalletState.money(c.p("amount"));
                if (amount == null || amount.signum() <= 0) {
                    return fail("请输入正确的金额", "-8");
                }
                JsonObject product = null;
                for (JsonElement e : b.catalogue.getAsJsonArray("financingProducts")) {
                    if (e.getAsJsonObject().get("financing_id").getAsString().equals(c.p("financing_id"))) {
                        product = e.getAsJsonObject();
                    }
                }
                if (product == null) {
                    return fail("产品不存在", "-8");
                }
                // the coupon the app sent with this target's plan pays its amount of the purchase, once
                WalletState.Coupon ticket = null;
                for (WalletState.Coupon k : w.coupons) {
                    if (c.p("target_id").equals(k.targetId) && usable(k)) {
                        ticket = k;
                    }
                }
                BigDecimal paid = ticket == null ? amount : amount.subtract(ticket.amount).max(BigDecimal.ZERO);
                if (paid.compareTo(w.balance) > 0) {
                    return fail("余额不足，请先充值", "-8");
                }
                w.balance = w.balance.subtract(paid);
                w.invested = w.invested.add(amount);
                w.record("购买" + product.get("name").getAsString(), paid.negate());
                if (ticket != null) {
                    ticket.used = true;
                }
                // the targets area keeps what went into the target; a current account (type 4) is redeemable
                TargetState.of(b).invest(u.uid, c.p("target_id"), c.p("financing_id"), amount.doubleValue(),
                        "4".equals(product.get("type").getAsString()));
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("balance", text(w.balance));
                return BackEnd.ok(data);
            }
        });
        // the tour instalment due now: the first unpaid period of the user's tour contracts
        b.route("api-tour-QueryPkContract", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail(SIGN_IN_AGAIN);
                }
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("CurrentTime", String.valueOf(System.currentTimeMillis()));
                data.put("balance", "0");
                data.put("amount", "0");
                data.put("arPenalty", "0");
                data.put("receiptdate", "");
                data.put("pkContract", "");
                for (WalletState.Contract k : ws.wallet(u).contracts) {
                    WalletState.Period due = firstUnpaid(k);
                    if ("tour".equals(k.kind) && due != null) {
                        BigDecimal left = BigDecimal.ZERO;
                        for (WalletState.Period p : k.periods) {
                            left = p.paid ? left : left.add(p.amount).add(penalty(p));
                        }
                        data.put("balance", text(left));
                        data.put("amount", text(due.amount.add(penalty(due))));
                        data.put("arPenalty", text(penalty(due)));
                        data.put("receiptdate", day(due.receiptdate));
                        data.put("pkContract", k.pkContract);
                        data.put("prodname", k.prodname);
                        data.put("period", String.valueOf(due.period));
                        break;
                    }
                }
                return BackEnd.ok(data);
            }
        });
        // the mall instalments billed now (due within 30 days) and the overdue or later ones
        b.route("api-contracts-baitiaounreceipts", bills(b, ws, false));
        b.route("api-contracts-unreceiptsOver", bills(b, ws, true));
        // repay the picked mall instalments from the balance
        b.route("api-cyp-BatchRefund", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail(SIGN_IN_AGAIN);
                }
                if (!payPasswordMatches(u, c)) {
                    return BackEnd.fail(WRONG_PASSWORD);
                }
                WalletState.Wallet w = ws.wallet(u);
                List<WalletState.Period> picked = picked(w, c.p("refund_data"));
                BigDecimal total = BigDecimal.ZERO;
                for (WalletState.Period p : picked) {
                    total = total.add(p.amount).add(penalty(p));
                }
                if (picked.isEmpty()) {
                    return fail("请选择还款商品", "-8");
                }
                if (total.compareTo(w.balance) > 0) {
                    return fail("余额不足，请先充值", "-8");
                }
                for (WalletState.Period p : picked) {
                    p.paid = true;
                }
                w.balance = w.balance.subtract(total);
                w.record("分期还款", total.negate());
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("balance", text(w.balance));
                return BackEnd.ok(data);
            }
        });
        // repay the picked mall instalments through Alipay or WeChat: the order to hand to their SDK
        b.route("tour.shopapp.example/pay-alipay-AliRefundSign", refundSign(b, ws));
        b.route("tour.shopapp.example/pay-wxpay-WeiXinRefundSign", refundSign(b, ws));
        // repay a tour contract's instalment due now from the balance (pay type 3, by pkContract)
        b.route("api-tour-pay", new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail(SIGN_IN_AGAIN);
                }
                if (!payPasswordMatches(u, c)) {
                    return BackEnd.fail(WRONG_PASSWORD);
                }
                WalletState.Wallet w = ws.wallet(u);
                for (WalletState.Contract k : w.contracts) {
                    WalletState.Period due = firstUnpaid(k);
                    if (k.pkContract.equals(c.p("pkContract")) && due != null) {
                        BigDecimal total = due.amount.add(penalty(due));
                        if (total.compareTo(w.balance) > 0) {
                            return fail("余额不足，请先充值", "-8");
                        }
                        due.paid = true;
                        w.balance = w.balance.subtract(total);
                        w.record("分期还款", total.negate());
                        Map<String, Object> data = new LinkedHashMap<String, Object>();
                        data.put("balance", text(w.balance));
                        return BackEnd.ok(data);
                    }
                }
                return fail("没有待还款的账单", "-8");
            }
        });
    }

    /** The unpaid periods of the user's contracts named by pkReceipt in the refund_data the app sends. */
    static List<WalletState.Period> picked(WalletState.Wallet w, String refundData) {
        List<WalletState.Period> picked = new ArrayList<WalletState.Period>();
        for (JsonElement e : new JsonParser().parse(refundData.isEmpty() ? "[]" : refundData).getAsJsonArray()) {
            String receipt = e.getAsJsonObject().has("pkReceipt") ? e.getAsJsonObject().get("pkReceipt").getAsString() : "";
            for (WalletState.Contract k : w.contracts) {
                for (WalletState.Period p : k.periods) {
                    if (p.pkReceipt.equals(receipt) && !p.paid && !picked.contains(p)) {
                        picked.add(p);
                    }
                }
            }
        }
        return picked;
    }

    /** The signed order of a repayment through Alipay or WeChat, in the mall's {code, data} answer. */
    static BackEnd.Route refundSign(final BackEnd b, final WalletState ws) {
        return new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                List<WalletState.Period> picked = u == null ? new ArrayList<WalletState.Period>()
                        : picked(ws.wallet(u), c.p("refund_data"));
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                if (picked.isEmpty()) {
                    m.put("code", "0");
                    m.put("state", "fail");
                    m.put("message", u == null ? SIGN_IN_AGAIN : "请选择还款商品");
                    return m;
                }
                BigDecimal total = BigDecimal.ZERO;
                for (WalletState.Period p : picked) {
                    total = total.add(p.amount).add(penalty(p));
                }
                String tradeNo = ws.nextId("RF");
                String data;
                if ("wxpay".equals(c.p("paytype"))) {
                    Map<String, Object> wx = new LinkedHashMap<String, Object>();
                    wx.put("appid", "wx-wallet-app");
                    wx.put("partnerid", "1300000002");
                    wx.put("prepayid", "wx" + tradeNo);
                    wx.put("noncestr", Long.toHexString(System.nanoTime()));
                    wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    wx.put("package", "Sign=WXPay");
                    // The sign here is the uppercase hex of a Java hashCode of the trade number
                    // and the total, unlike WeChat Pay, whose app-payment sign is an MD5 or
                    // HMAC-SHA256 digest of the sorted request fields and the merchant key.
                    wx.put("sign", Integer.toHexString((tradeNo + total).hashCode()).toUpperCase());
                    data = BackEnd.GSON.toJson(wx);
                } else {
                    // This order string carries no sign or sign_type field, unlike a signed Alipay
                    // mobile order string, which has both alongside the order fields.
                    data = "partner=\"2088000000000002\"&out_trade_no=\"" + tradeNo + "\"&subject=\"分期还款\"&total_fee=\""
                            + text(total) + "\"&notify_url=\"http://tour.shopapp.example/pay-alipay-notify\"";
                }
                m.put("code", "1");
                m.put("state", "success");
                m.put("data", data);
                m.put("message", "");
                return m;
            }
        };
    }

    static WalletState.Period firstUnpaid(WalletState.Contract k) {
        for (WalletState.Period p : k.periods) {
            if (!p.paid) {
                return p;
            }
        }
        return null;
    }

    static int parse(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The unpaid mall instalments: billed (due from today to 30 days on), or the others (overdue or later). */
    static BackEnd.Route bills(final BackEnd b, final WalletState ws, final boolean others) {
        return new BackEnd.Route() {
            public Object answer(BackEnd.Call c) {
                State.User u = b.state.byToken(c.p("token"));
                if (u == null) {
                    return BackEnd.fail(SIGN_IN_AGAIN);
                }
                if (c.p("pkIndivcust").isEmpty()) {
                    return BackEnd.fail("客户ID不能为空");
                }
                long today = startOfToday();
                List<Object> rows = BackEnd.list();
                BigDecimal total = BigDecimal.ZERO;
                BigDecimal penalties = BigDecimal.ZERO;
                for (WalletState.Contract k : ws.wallet(u).contracts) {
                    for (WalletState.Period p : k.periods) {
                        boolean billed = p.receiptdate >= today && p.receiptdate < today + 30 * DAY;
                        if (!"mall".equals(k.kind) || p.paid || billed == others) {
                            continue;
                        }
                        BigDecimal due = p.amount.add(penalty(p));
                        Map<String, Object> row = new LinkedHashMap<String, Object>();
                        row.put("pkContract", k.pkContract);
                        row.put("pkReceipt", p.pkReceipt);
                        row.put("prodname", k.prodname);
                        row.put("period", String.valueOf(p.period));
                        row.put("amount", text(due));
                        row.put("shouldPay", due.doubleValue());
                        row.put("arPenalty", text(penalty(p)));
                        row.put("overdue_day", overdueDays(p));
                        row.put("receiptdate", day(p.receiptdate));
                        row.put("billstatus", "0");
                        rows.add(row);
                        total = total.add(due);
                        penalties = penalties.add(penalty(p));
                    }
                }
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("CurrentTime", System.currentTimeMillis());
                data.put("totalPenalty", penalties.doubleValue());
                data.put("totalamount", total.doubleValue());
                data.put("data", rows);
                return BackEnd.ok(data);
            }
        };
    }
}
