// Part of the server stand-in for the app's backend (the server of common/httpApi.java, which
// cannot be had): SMS codes (printed on the console, as an SMS gateway stand-in would), the
// WeChat code exchange, registration, login, logout, the profile, and invites.
package stubserver;

import static stubserver.StubServer.m;
import static stubserver.StubServer.refuse;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UserRoutes {
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private UserRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state;
        s.open("GET sms/getPhoneVerifyCode/{}/{}", r -> {
            State.Sms sms = new State.Sms();
            sms.code = String.format("%06d", State.RANDOM.nextInt(1000000));
            sms.time = st.now();
            st.sms.put(phone(r.p(0)), sms);
            System.out.println("[SMS] " + r.p(0) + ": " + sms.code);
            return null;
        });
        s.open("GET sms/checkPhoneVerifyCode/{}/{}", r -> {
            checkCode(st, phone(r.p(0)), r.p(1));
            return null;
        });
        s.open("GET user/checkPhone", r -> st.find(phone(r.q("phoneNumber")), null, null) != null);
        s.open("GET user/checkRegister", r -> r.q("openId") != null && st.find(null, r.q("openId"), null) != null);
        // WeChat's own oauth2 access_token endpoint checks appid, secret and grant_type. It also
        // returns a refresh_token, and its access tokens lapse after expires_in seconds. This stub
        // ignores those parameters, sends no refresh_token, and never expires the token kept in
        // wxTokens or the codes it has seen. A code passes here only because it has a dot and is
        // unused.
        s.open("GET sns/oauth2/access_token", r -> {
            String code = r.q("code");
            Map<String, Object> out;
            if (code == null || code.lastIndexOf('.') <= 0) {
                out = m("errcode", 40029, "errmsg", "invalid code");
            } else if (st.wxCodes.contains(code)) {
                out = m("errcode", 40163, "errmsg", "code been used");
            } else {
                st.wxCodes.add(code);
                // The openid is built from the code's text before its last dot, so codes "a.1" and
                // "a.2" give the same openid. WeChat's openid is fixed for each user and app, and
                // it cannot be read from the code.
                String token = hex(), openid = "openid-" + code.substring(0, code.lastIndexOf('.'));
                st.wxTokens.put(token, openid);
                out = m("access_token", token, "expires_in", 7200, "openid", openid, "scope", "snsapi_userinfo");
            }
            return new StubServer.Raw("application/json;charset=UTF-8", StubServer.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        });
        s.open("POST user/register", r -> {
            String phone = phone(r.need("phoneNumber"));
            checkCode(st, phone, r.need("verifyCode"));
            String openId = weChat(st, r);
            if (st.find(null, openId, null) != null) throw refuse("该微信号已被绑定");
            State.User u = st.find(phone, null, null);
            if (u != null && u.openId != null) throw refuse("该手机号已注册");
            if (u == null) {
                u = new State.User();
                u.id = st.nextId();
                u.phone = phone;
                u.nickname = "用户" + phone.substring(phone.length() - 4);
                u.userNo = String.format("10%06d", u.id);
                do {
                    StringBuilder code = new StringBuilder();
                    for (int i = 0; i < 6; i++) code.append(CODE_CHARS.charAt(State.RANDOM.nextInt(CODE_CHARS.length())));
                    u.personalCode = code.toString();
                } while (st.find(null, null, u.personalCode) != null);
                st.users.add(u);
            }
            u.openId = openId;
            st.sms.remove(phone);
            return login(u);
        });
        s.open("POST user/login", r -> {
            State.User u;
            if (r.b("phoneNumber") != null) {
                String phone = phone(r.need("phoneNumber"));
                checkCode(st, phone, r.need("verifyCode"));
                u = st.find(phone, null, null);
                if (u == null) throw refuse("该手机号未注册，请先注册");
                st.sms.remove(phone);
            } else {
                u = st.find(null, weChat(st, r), null);
                if (u == null) throw refuse("该微信号未注册，请先注册");
            }
            return login(u);
        });
        s.on("POST user/logout", r -> {
            r.user.token = null;
            return null;
        });
        s.on("GET user/info", r -> m("nickname", r.user.nickname, "headPortrait", r.user.headPortrait,
                "balance", r.user.balance + "", "level", st.level(r.user), "personalCode", r.user.personalCode,
                "gender", r.user.gender, "birthday", r.user.birthday, "userNo", r.user.userNo));
        s.on("PUT user/info", r -> {
            State.User u = r.user;
            String nickname = r.b("nickname"), gender = r.b("gender"), birthday = r.b("birthday"), head = r.b("headPortrait");
            if (gender != null && !gender.matches("MALE|FEMALE")) throw refuse("性别错误");
            if (birthday != null && !birthday.matches("\\d+")) {
                try {
                    birthday = LocalDate.parse(birthday.trim()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + "";
                } catch (RuntimeException e) {
                    throw refuse("生日格式错误");
                }
            }
            if (nickname != null) u.nickname = nickname.trim();
            if (gender != null) u.gender = gender;
            if (birthday != null) u.birthday = birthday;
            if (head != null) u.headPortrait = head;
            return null;
        });
        s.on("PUT user/inviteCode/{}", r -> {
            State.User inviter = st.find(null, null, r.p(0));
            if (inviter == null) throw refuse("邀请码不存在");
            if (inviter == r.user) throw refuse("不能填写自己的邀请码");
            if (r.user.inviter != null) throw refuse("您已绑定过邀请码");
            r.user.inviter = inviter;
            r.user.invitedAt = st.now();
            State.Reward w = new State.Reward();
            w.id = st.nextId() + "";
            w.goldBean = "1000";
            w.owner = inviter;
            st.rewards.add(w);
            return null;
        });
        s.on("GET user/queryInviteGoldBeanNum", r -> {
            List<State.Reward> list = new ArrayList<>();
            for (State.Reward w : st.rewards) if (w.owner == r.user && !w.claimed) list.add(w);
            return list;
        });
        s.on("PUT user/getInviteGoldBean/{}", r -> {
            for (State.Reward w : st.rewards) {
                if (w.owner != r.user || !w.id.equals(r.p(0))) continue;
                if (w.claimed) throw refuse("奖励已领取");
                w.claimed = true;
                st.credit(r.user, Long.parseLong(w.goldBean), "邀请奖励");
                return null;
            }
            throw refuse("奖励不存在");
        });
        s.on("GET user/inviteList", r -> {
            List<State.User> invited = new ArrayList<>();
            for (State.User u : st.users) if (u.inviter == r.user && u.invitedAt > st.now() - 30L * 86400000L) invited.add(u);
            invited.sort((a, b) -> Long.compare(b.invitedAt, a.invitedAt));
            List<Object> list = new ArrayList<>();
            for (State.User u : invited) list.add(m("nickname", u.nickname, "headPortrait", u.headPortrait, "createTime", u.invitedAt));
            return new StubServer.Page(list, r);
        });
    }

    private static String phone(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) throw refuse("手机号格式错误");
        return phone.trim();
    }

    private static void checkCode(State st, String phone, String code) {
        State.Sms sms = st.sms.get(phone);
        if (sms == null || !sms.code.equals(code)) throw refuse("验证码错误");
        if (st.now() - sms.time > 10 * 60000L) throw refuse("验证码已过期，请重新获取");
    }

    /** The openId that the WeChat exchange gave together with this accessToken. */
    private static String weChat(State st, StubServer.Req r) {
        String openId = r.need("openId");
        if (!openId.equals(st.wxTokens.get(r.need("accessToken")))) throw refuse("微信授权已失效，请重新授权");
        return openId;
    }

    private static Map<String, Object> login(State.User u) {
        u.token = hex();
        return m("userId", u.id + "", "token", u.token);
    }

    private static String hex() {
        return new BigInteger(128, State.RANDOM).toString(16);
    }
}
