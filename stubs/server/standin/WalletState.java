package standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The wallet area's state, kept in the stand-in's state values under "wallet": each user's
 * balance, real name, bank card, account records, coupons and instalment contracts. Other areas reach it
 * through {@link #of(BackEnd)}: a purchase on instalments adds a contract, a sign-in answer reads
 * {@link #signInFields(State.User)}.
 */
public final class WalletState {

    /** The user value holding the md5 of the trade password, as the app sends it in pay_password. */
    public static final String PAY_PASSWORD = "pay_password";

    /** A bank card, pending (between the SMS code and its check) or bound. */
    public static final class Card {
        public String accountNo;
        public String bankCode;
        public String bankName;
        public String bankLogo;
        public String province;
        public String city;
        public String branch;
        public String phone;
    }

    /** One line of the account history: what happened and the signed amount. */
    public static final class Record {
        public final long time;
        public final String behavior;
        public final BigDecimal amount;

        Record(long time, String behavior, BigDecimal amount) {
            this.time = time;
            this.behavior = behavior;
            this.amount = amount;
        }
    }

    /** A coupon redeemed from a code. */
    public static final class Coupon {
        public String id;
        public String fid;
        public String code;
        public BigDecimal amount;
        public long expires;
        public boolean used;
        /** The target whose next purchase the coupon pays part of: the app sends it with that target's plan. */
        public String targetId;
    }

    /** One instalment of a contract. */
    public static final class Period {
        public String pkReceipt;
        public int period;
        public BigDecimal amount;
        /** Due date, epoch milliseconds. */
        public long receiptdate;
        public boolean paid;
    }

    /** An instalment contract: a tour ("tour") or mall ("mall") purchase repaid by periods. */
    public static final class Contract {
        public String pkContract;
        public String kind;
        public String prodname;
        public final List<Period> periods = new ArrayList<Period>();
    }

    /** A top-up waiting for its SMS code. */
    static final class Deposit {
        String outTradeNo;
        BigDecimal amount;
        String phone;
    }

    /** One user's wallet. */
    public static final class Wallet {
        public BigDecimal balance = money("0");
        /** What the user put into targets and financing products. */
        public BigDecimal invested = money("0");
        public String realName;
        public String certNo;
        public Card card;
        public final List<Record> records = new ArrayList<Record>();
        public final List<Coupon> coupons = new ArrayList<Coupon>();
        public final List<Contract> contracts = new ArrayList<Contract>();
        final Map<String, Card> bindings = new LinkedHashMap<String, Card>();
        final Map<String, Deposit> deposits = new LinkedHashMap<String, Deposit>();

        /** Adds a line to the account history. */
        public void record(String behavior, BigDecimal amount) {
            records.add(new Record(System.currentTimeMillis(), behavior, amount));
        }
    }

    private final Map<String, Wallet> wallets = new LinkedHashMap<String, Wallet>();
    private int next = 1;

    /** The wallet state of the running stand-in. */
    public static WalletState of(BackEnd b) {
        synchronized (b.state) {
            WalletState s = (WalletState) b.state.values.get("wallet");
            if (s == null) {
                s = new WalletState();
                b.state.values.put("wallet", s);
            }
            return s;
        }
    }

    /** The user's wallet, made empty on first use. */
    public Wallet wallet(State.User u) {
        Wallet w = wallets.get(u.uid);
        if (w == null) {
            w = new Wallet();
            wallets.put(u.uid, w);
        }
        return w;
    }

    String nextId(String prefix) {
        return prefix + (next++);
    }

    /** Adds an instalment contract of equal periods, the first due at firstDue (epoch ms), a month apart. */
    public Contract addContract(State.User u, String kind, String prodname, String periodAmount, int periods,
                                long firstDue) {
        Contract c = new Contract();
        c.pkContract = nextId("PK");
        c.kind = kind;
        c.prodname = prodname;
        java.util.Calendar due = java.util.Calendar.getInstance();
        due.setTimeInMillis(firstDue);
        for (int i = 1; i <= periods; i++) {
            Period p = new Period();
            p.pkReceipt = nextId("RC");
            p.period = i;
            p.amount = money(periodAmount);
            p.receiptdate = due.getTimeInMillis();
            c.periods.add(p);
            due.add(java.util.Calendar.MONTH, 1);
        }
        wallet(u).contracts.add(c);
        return c;
    }

    /** The wallet fields a sign-in answer carries, under the names the app's login reads. */
    public Map<String, Object> signInFields(State.User u) {
        Wallet w = wallet(u);
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("wallet_status", w.card != null ? "2" : w.realName != null ? "1" : "0");
        m.put("is_set_pay_password", u.values.get(PAY_PASSWORD) != null ? "1" : "0");
        m.put("balance", w.balance.toPlainString());
        m.put("real_name", w.realName == null ? "" : w.realName);
        m.put("cert_no", w.certNo == null ? "" : w.certNo);
        m.put("bank_account_no", w.card == null ? "" : tail(w.card.accountNo));
        m.put("bank_name", w.card == null ? "" : w.card.bankName);
        m.put("bank_logo", w.card == null ? "" : w.card.bankLogo);
        m.put("phone_no", w.card == null ? "" : w.card.phone);
        return m;
    }

    static String tail(String accountNo) {
        return accountNo.substring(Math.max(0, accountNo.length() - 4));
    }

    /** An amount with two decimals, or null when the text is no amount. */
    static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
