// Part of the server stand-in for the app's backend (the server of common/httpApi.java, which
// cannot be had): the in-memory state of one server and the wallet rules shared by the routes.
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class State {
    static final SecureRandom RANDOM = new SecureRandom();
    /** Takes that no longer hold a place of their task. */
    static final List<String> FREED = Arrays.asList("GIVE_UP", "OVERDUE", "SERVICE_REJECT");

    final String base;
    long offset;
    private int seq;
    String apkVersion = System.getProperty("server.apkVersion", "v1.0.0");
    boolean forceUpdate;
    final List<User> users = new ArrayList<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> wxTokens = new HashMap<>(); // access_token -> openid
    final List<String> wxCodes = new ArrayList<>();
    final List<Task> tasks = new ArrayList<>();
    final List<Take> takes = new ArrayList<>();
    final Map<String, Order> orders = new HashMap<>();
    final List<Reward> rewards = new ArrayList<>();
    final Map<String, byte[]> photos = new HashMap<>();

    State(String base) {
        this.base = base;
    }

    static final class Sms {
        String code;
        long time;
        boolean checked;
    }

    static final class User {
        int id;
        String phone, openId, token, personalCode, nickname, userNo;
        String headPortrait = "", gender = "", birthday = "", level = "NORMAL", account = "", accountName = "";
        long balance, memberEnd, invitedAt, lastSignDay = Long.MIN_VALUE;
        int streak;
        User inviter;
        Task lastSeen;
        final List<Record> records = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
    }

    /** walletRecordBean */
    static final class Record {
        long change;
        String product;
        long createTime;
    }

    /** takeRecordBean */
    static final class Withdrawal {
        String account, accountName, beans, realBeans;
        long createTime;
        int status;
    }

    /** inviteBean; the reward of the inviter when an invited user binds the code. */
    static final class Reward {
        String id, goldBean;
        transient User owner;
        transient boolean claimed;
    }

    static final class Order {
        String orderNo;
        User user;
        long beans;
        boolean paid;
    }

    static final class Task {
        int id, total, refunded, validHour, excuteMinutes;
        User owner;
        String taskType, taskHeadline, shareTaskContent, commandOrUrl, qrCodeImgUrl, qrCodeImgRemark,
                selfDefaultRemark, sampleVerifyImgUrl, sampleVerifyImgRemark, status = "PROGRESS";
        Integer pddType, selfDefaultType;
        List<String> exampleImgList = new ArrayList<>();
        final List<User> reporters = new ArrayList<>();
        long singleGoldBean, createTime, topTime;
        boolean top;
    }

    static final class Take {
        int id, glodBeanStatus = 1;
        Task task;
        User user;
        String status = "APPLY", submitRemark = "", rejectReasonId, rejectReasonRemark;
        long createTime, modifyTime, deadline, rejectTime;
        List<String> proofImgList = new ArrayList<>();
    }

    long now() {
        return System.currentTimeMillis() + offset;
    }

    /** The day (epoch day, local zone) of a time in ms. */
    static long day(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay();
    }

    int nextId() {
        return ++seq;
    }

    User byToken(String token) {
        for (User u : users) if (token != null && token.equals(u.token)) return u;
        return null;
    }

    User find(String phone, String openId, String code) {
        for (User u : users) {
            if (phone != null && phone.equals(u.phone) || openId != null && openId.equals(u.openId)
                    || code != null && code.equalsIgnoreCase(u.personalCode)) return u;
        }
        return null;
    }

    String level(User u) {
        if (!"NORMAL".equals(u.level) && u.memberEnd < now()) u.level = "NORMAL";
        return u.level;
    }

    /** Adds beans (negative: takes them) and records the change. */
    void credit(User u, long beans, String product) {
        u.balance += beans;
        Record r = new Record();
        r.change = beans;
        r.product = product;
        r.createTime = now();
        u.records.add(0, r);
    }

    void pay(User u, long beans, String product) {
        if (u.balance < beans) throw StubServer.refuse("余额不足，请先充值");
        credit(u, -beans, product);
    }

    /** vipInfoBean: what the wallet covers of a cost. */
    Map<String, Object> cover(User u, long cost, long fee) {
        long need = cost + fee, short_ = Math.max(0, need - u.balance);
        return StubServer.m("serviceAmount", fee + "", "balance", u.balance + "", "amount", yuan(short_),
                "beans", short_ + "", "enough", short_ == 0);
    }

    /** Beans as yuan for a payment, rounded up to the cent: 1234 -> "1.24". */
    static String yuan(long beans) {
        long cents = (beans + 9) / 10;
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    /** Places held: a rejection past its 24 h window (no resubmit, no appeal) holds none. */
    int occupied(Task t) {
        int n = 0;
        for (Take k : takes) {
            if (k.task == t && !FREED.contains(k.status) && !(k.status.equals("REJECT") && k.rejectTime + 86400000L < now())) n++;
        }
        return n;
    }

    int count(Task t, String... status) {
        int n = 0;
        for (Take k : takes) if (k.task == t && Arrays.asList(status).contains(k.status)) n++;
        return n;
    }

    /** A stopped task gives its publisher back the beans of the places no one holds. */
    void settle(Task t) {
        if ("PROGRESS".equals(t.status)) return;
        int owed = t.total - occupied(t) - t.refunded;
        if (owed > 0) {
            t.refunded += owed;
            credit(t.owner, owed * t.singleGoldBean, "任务退款");
        }
    }

    /** Time-driven changes, run before each request: late takes, expired tasks, refunds. */
    void sweep() {
        long now = now();
        for (Take k : takes) {
            if ("APPLY".equals(k.status) && k.deadline < now) {
                k.status = "OVERDUE";
                k.glodBeanStatus = 2;
                k.modifyTime = now;
            }
        }
        for (Task t : tasks) {
            if ("PROGRESS".equals(t.status) && t.createTime + t.validHour * 3600000L < now) t.status = "OVERDUE";
            settle(t);
        }
    }

    /** A plain one-colour PNG kept with the uploads, for seeded pictures (banners, examples). */
    String placeholder(String name, int rgb) {
        if (photos.containsKey(name + ".png")) return base + "photo/file/" + name + ".png";
        BufferedImage img = new BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) for (int y = 0; y < 120; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        photos.put(name + ".png", out.toByteArray());
        return base + "photo/file/" + name + ".png";
    }
}
