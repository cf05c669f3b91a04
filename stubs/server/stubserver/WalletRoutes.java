// Part of the server stand-in for the app's backend (the server of common/httpApi.java, which
// cannot be had): the wallet (balance, records, Alipay recharge orders and their results,
// withdrawals and their account), the help texts, daily sign-in and membership.
package stubserver;

import static stubserver.StubServer.m;
import static stubserver.StubServer.refuse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class WalletRoutes {
    /** Recharge packages: yuan paid -> beans credited (bonus included). */
    private static final Map<String, Long> PACKAGES = new HashMap<>();
    /** Membership plans: level/period/unit -> beans. */
    private static final Map<String, Long> PLANS = new HashMap<>();
    private static final long[] SIGN = {8, 18, 38, 58, 68, 98, 188};
    private static final String[][] HELP = {
            {"什么是金豆？", "金豆是有助力的平台币，1000金豆=1元，可用于发布任务、置顶和开通会员，也可以提现到支付宝。"},
            {"怎样赚金豆？", "完成任务并通过审核、每日签到、邀请好友注册都能获得金豆。"},
            {"提现规则", "首次提现可提5元，之后每次不低于10元；提现收取5%技术服务费，1-3个工作日到账。"},
            {"提现账户", "提现前请先设置支付宝账号和真实姓名，信息有误会导致提现失败。"}};

    static {
        long[][] packages = {{5, 5000}, {18, 18500}, {38, 39200}, {88, 92000}, {198, 208000}, {288, 321000}};
        for (long[] p : packages) PACKAGES.put(p[0] + "", p[1]);
        Object[][] plans = {{"SILVER/1/DAY", 1990L}, {"SILVER/7/DAY", 7990L}, {"SILVER/30/DAY", 18880L},
                {"SILVER/1/MONTH", 6000L}, {"SILVER/3/MONTH", 10000L}, {"GOLD/7/DAY", 16000L},
                {"GOLD/1/MONTH", 38000L}, {"GOLD/3/MONTH", 68000L}};
        for (Object[] p : plans) PLANS.put((String) p[0], (Long) p[1]);
    }

    private WalletRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state;
        s.on("GET user/wallet/info", r -> {
            long today = 0;
            for (State.Record rec : r.user.records) {
                if (rec.change > 0 && State.day(rec.createTime) == State.day(st.now())
                        && !rec.product.equals("充值") && !rec.product.equals("任务退款")) today += rec.change;
            }
            return m("balance", r.user.balance + "", "today", today + "");
        });
        s.on("GET user/wallet/record", r -> new StubServer.Page(r.user.records, r));
        s.on("POST user/wallet/recharge/commit", r -> {
            BigDecimal yuan = yuan(r.need("amount"));
            long beans;
            if ("1".equals(r.b("type"))) {
                beans = StubServer.Req.num(r.need("beans"));
                if (beans <= 0 || yuan.movePointRight(3).compareTo(BigDecimal.valueOf(beans)) < 0) throw refuse("充值金额错误");
            } else {
                Long p = PACKAGES.get(yuan.stripTrailingZeros().toPlainString());
                if (p == null) throw refuse("充值金额错误");
                beans = p;
            }
            State.Order o = new State.Order();
            o.orderNo = "YZL" + st.now() + st.nextId();
            o.user = r.user;
            o.beans = beans;
            st.orders.put(o.orderNo, o);
            // Alipay's app-pay order string carries the trade fields inside a biz_content JSON
            // parameter and must be signed. This stub puts out_trade_no, total_amount, subject and
            // body as top-level parameters and adds no sign, charset, timestamp or version, so
            // Alipay's SDK would not accept it as it stands.
            return m("aliPayOrderBody", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + o.orderNo
                    + "&total_amount=" + yuan.setScale(2, RoundingMode.UP) + "&subject="
                    + URLEncoder.encode("有助力金豆", "UTF-8") + "&body=" + URLEncoder.encode(beans + "金豆", "UTF-8"));
        });
        s.on("POST alipay/result", r -> {
            State.Order o = st.orders.get(r.need("orderNo"));
            if (o == null || o.user != r.user) throw refuse("订单不存在");
            if ("9000".equals(r.b("resultStatus")) && !o.paid) {
                o.paid = true;
                st.credit(r.user, o.beans, "充值");
            }
            return null;
        });
        s.on("GET user/wallet/withdraw/withdrawAmount", r -> m("serviceFeeRatio", "0.05",
                "first", r.user.withdrawals.isEmpty(), "amount", r.user.balance / 10 / 100.0, "beans", r.user.balance + ""));
        s.on("GET user/wallet/withdraw/account", r -> m("account", r.user.account, "accountName", r.user.accountName));
        s.on("PUT user/wallet/withdraw/account", r -> {
            r.user.account = r.need("account");
            r.user.accountName = r.need("accountName");
            return null;
        });
        StubServer.Handler withdraw = r -> {
            State.User u = r.user;
            if (u.account.isEmpty()) throw refuse("请先设置提现账户");
            BigDecimal yuan = yuan(r.need("amount"));
            boolean five = yuan.compareTo(BigDecimal.valueOf(5)) == 0;
            if (five && !u.withdrawals.isEmpty()) throw refuse("仅限首次提现5元");
            if (!five && yuan.compareTo(BigDecimal.TEN) < 0) throw refuse("提现金额不能低于10元");
            long beans = yuan.movePointRight(3).longValue();
            st.pay(u, beans, "提现");
            State.Withdrawal w = new State.Withdrawal();
            w.account = u.account;
            w.accountName = u.accountName;
            w.beans = beans + "";
            w.realBeans = (beans * 95 / 100) + "";
            w.createTime = st.now();
            u.withdrawals.add(0, w);
            return null;
        };
        s.on("POST user/wallet/withdraw/withdraw", withdraw);
        s.on("POST user/wallet/withdraw", withdraw);
        s.on("GET user/wallet/withdraw/withdraw/record", r -> r.user.withdrawals);
        s.on("GET user/activity", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] h : HELP) list.add(m("title", h[0], "content", h[1]));
            return list;
        });
        s.on("GET user/sign", r -> sign(st, r.user));
        s.on("POST user/sign", r -> {
            State.User u = r.user;
            long today = State.day(st.now());
            if (u.lastSignDay == today) throw refuse("今日已签到");
            u.streak = u.lastSignDay == today - 1 && u.streak < 7 ? u.streak + 1 : 1;
            u.lastSignDay = today;
            st.credit(u, SIGN[u.streak - 1], "签到奖励");
            return sign(st, u);
        });
        s.on("GET user/member", r -> m("level", st.level(r.user), "memberEndTime",
                st.level(r.user).equals("NORMAL") ? 0L : r.user.memberEnd));
        s.on("GET user/member/condition", r -> st.cover(r.user, plan(r.q("level"), r.q("period"), r.q("unit")), 0));
        s.on("PUT user/member", r -> {
            State.User u = r.user;
            String level = r.need("level");
            long cost = Math.max(plan(level, r.b("period"), r.b("unit")), r.b("beans") == null ? 0 : StubServer.Req.num(r.b("beans")));
            st.pay(u, cost, "开通" + (level.equals("GOLD") ? "黄金" : "白银") + "会员");
            long days = StubServer.Req.num(r.b("period")) * ("MONTH".equals(r.b("unit")) ? 30 : 1);
            u.memberEnd = (st.level(u).equals(level) ? u.memberEnd : st.now()) + days * 86400000L;
            u.level = level;
            return null;
        });
    }

    /** signBean: the days signed in the current seven-day round and whether today is signed. */
    private static Map<String, Object> sign(State st, State.User u) {
        long today = State.day(st.now());
        boolean signed = u.lastSignDay == today;
        int order = signed || u.lastSignDay == today - 1 && u.streak < 7 ? u.streak : 0;
        return m("todaySign", signed, "order", order);
    }

    private static long plan(String level, String period, String unit) {
        Long beans = PLANS.get(level + "/" + period + "/" + unit);
        if (beans == null) throw refuse("会员套餐不存在");
        return beans;
    }

    private static BigDecimal yuan(String amount) {
        try {
            BigDecimal yuan = new BigDecimal(amount.trim());
            if (yuan.signum() > 0) return yuan;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw refuse("金额错误");
    }
}
