// Part of the server stand-in for the app's backend (the server of common/httpApi.java, which
// cannot be had): published tasks (create, the home feed, close, top, publish rules) and their
// taken child tasks (apply, give up, submit, audit, appeal, report, the lists of both sides).
// A take's id is also its child-task id (taskChildId = taskTakeId). Takers see the status
// APPLY/AUDIT/PASS/REJECT/APPEAL/...; publishers see AUDIT as WAIT_AUDIT and APPLY as WAIT_SUBMIT.
package stubserver;

import static stubserver.StubServer.m;
import static stubserver.StubServer.refuse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class TaskRoutes {
    /** Platforms: code, name. The numeric ones are what getAllActive offers; the rest are channels. */
    private static final String[][] PLATFORMS = {{"1", "拼多多"}, {"2", "兼职"}, {"3", "饿了么"}, {"4", "美团外卖"},
            {"5", "美团"}, {"6", "口碑"}, {"7", "京东"}, {"8", "京喜"}, {"9", "淘宝"}, {"10", "淘宝特价版"}, {"1000", "其他"},
            {"PIN_DD", "拼多多"}, {"TAO_BAO", "淘宝"}, {"JING_DONG", "京东"}, {"SELF_DEFAULT", "自定义"},
            {"JING_XI", "京喜"}, {"TAO_BAO_TE_JIA", "淘宝特价版"}};
    private static final String[] LIMITS = {"", "普通任务每日免费发布一次，已用完", "普通会员不能创建自定义任务",
            "白银会员自定义任务每天免费发布一次，已用完"};
    private static final long DAY = 86400000L;

    private TaskRoutes() {
    }

    static void register(StubServer s) {
        State st = s.state;
        s.on("GET task/getAllActive", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] p : PLATFORMS) if (p[0].matches("\\d+")) list.add(m("taskName", p[1], "taskType", p[0], "status", true));
            return list;
        });
        s.on("GET task/getDefaultExampleImg", r -> m("pinddImg", st.placeholder("example-pdd", 0xE53935),
                "pinddImgLingXianJin", st.placeholder("example-pdd-cash", 0xFB8C00),
                "taobaoImg", st.placeholder("example-taobao", 0xF4511E), "jingdongImg", st.placeholder("example-jd", 0x8E24AA),
                "selfDefaultImg", st.placeholder("example-self", 0x43A047), "jingXiImg", st.placeholder("example-jx", 0x1E88E5),
                "taobaoTeJiaImg", st.placeholder("example-tbtj", 0xFDD835)));
        s.on("GET task/homepage/list", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Task t : feed(st, r.q("taskType"), r.qs("notInTaskMainIdList"))) list.add(task(st, t, null));
            return new StubServer.Page(list, r);
        });
        s.on("GET task/homepage/list/carousel", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Task t : feed(st, null, Collections.emptyList())) if (list.size() < 3) list.add(task(st, t, null));
            return list;
        });
        s.on("GET task/checkGoldBean", r -> {
            long cost = StubServer.Req.num(r.q("goldBean"));
            return st.cover(r.user, cost, "1".equals(r.q("type")) ? 0 : cost / 10);
        });
        s.on("GET task/checkCreateTask", r -> {
            int code = limit(st, r.user, r.q("taskType"));
            return m("canCreate", code == 0, "msgCode", code);
        });
        s.on("POST task/create", r -> create(st, r));
        s.on("GET task/myTasks", r -> {
            List<Object> list = new ArrayList<>();
            for (int i = st.tasks.size() - 1; i >= 0; i--) if (st.tasks.get(i).owner == r.user) list.add(task(st, st.tasks.get(i), null));
            return new StubServer.Page(list, r);
        });
        s.on("PUT task/close/{}", r -> {
            State.Task t = mine(st, r, r.p(0), true);
            t.status = "CLOSE";
            st.settle(t);
            return null;
        });
        s.on("PUT task/top", r -> {
            State.Task t = mine(st, r, r.need("taskMainId"), true);
            if (t.top) throw refuse("任务已置顶");
            st.pay(r.user, 2000, "任务置顶");
            t.top = true;
            t.topTime = st.now();
            return null;
        });
        s.on("GET task/getDetail/{}", r -> {
            State.Task t = task(st, r.p(0));
            r.user.lastSeen = t;
            return task(st, t, r.user);
        });
        s.on("GET task/getNextTask", r -> {
            List<State.Task> open = new ArrayList<>();
            for (State.Task t : feed(st, null, Collections.emptyList())) {
                if (t.owner != r.user && st.occupied(t) < t.total && active(st, t, r.user) == null) open.add(t);
            }
            int i = open.indexOf(r.user.lastSeen);
            if (open.isEmpty() || i >= 0 && open.size() == 1) return null;
            r.user.lastSeen = open.get((i + 1) % open.size());
            return task(st, r.user.lastSeen, r.user);
        });
        s.on("POST task/apply", r -> {
            State.Task t = task(st, r.need("taskMainId"));
            if (t.owner == r.user) throw refuse("不能领取自己发布的任务");
            if (!t.status.equals("PROGRESS")) throw refuse("任务已结束");
            if (active(st, t, r.user) != null) throw refuse("已领取该任务");
            if (st.occupied(t) >= t.total) throw refuse("名额已满");
            State.Take k = new State.Take();
            k.id = st.nextId();
            k.task = t;
            k.user = r.user;
            k.createTime = k.modifyTime = st.now();
            k.deadline = k.createTime + t.excuteMinutes * 60000L;
            st.takes.add(k);
            return m("taskTakeId", k.id + "", "childTaskStatus", "WAIT_SUBMIT");
        });
        s.on("POST task/giveup", r -> {
            State.Take k = taken(st, r, r.need("taskTakeId"));
            if (!k.status.equals("APPLY") && !k.status.equals("REJECT")) throw refuse("当前状态不能放弃");
            change(st, k, "GIVE_UP");
            k.glodBeanStatus = 2;
            st.settle(k.task);
            return m("taskTakeId", k.id + "", "childTaskStatus", "WAIT_TAKE");
        });
        s.on("POST task/submit", r -> {
            State.Take k = taken(st, r, r.need("taskTakeId"));
            if (k.status.equals("REJECT")) {
                if (st.now() - k.rejectTime > DAY) throw refuse("任务拒绝已超过24小时，不能重新提交");
            } else if (!k.status.equals("APPLY")) {
                throw refuse(k.status.equals("OVERDUE") ? "任务已过期" : "当前状态不能提交");
            }
            List<String> images;
            try {
                images = Arrays.asList(StubServer.GSON.fromJson(r.need("proofImgJson"), String[].class));
            } catch (RuntimeException e) {
                throw refuse("请先上传验证图");
            }
            if (images.isEmpty()) throw refuse("请先上传验证图");
            k.proofImgList = new ArrayList<>(images);
            k.submitRemark = r.b("submitRemark") == null ? "" : r.b("submitRemark");
            change(st, k, "AUDIT");
            return m("taskTakeId", k.id + "", "childTaskStatus", "WAIT_AUDIT");
        });
        s.on("PUT task/auditChildTask", r -> {
            State.Take k = take(st, r.need("taskChildId"));
            if (k.task.owner != r.user || r.b("taskMainId") != null && !r.b("taskMainId").equals(k.task.id + "")) {
                throw refuse("任务不存在");
            }
            if (!k.status.equals("AUDIT")) throw refuse("该任务已审核");
            if ("true".equals(r.b("isPass"))) {
                change(st, k, "PASS");
                k.glodBeanStatus = 3;
                st.credit(k.user, k.task.singleGoldBean, "任务奖励");
                if (k.task.status.equals("PROGRESS") && st.count(k.task, "PASS", "SERVICE_PASS") == k.task.total) {
                    k.task.status = "FINISH";
                }
            } else {
                change(st, k, "REJECT");
                k.rejectReasonId = r.b("rejectReasonId") == null ? "0" : r.b("rejectReasonId");
                k.rejectReasonRemark = r.b("rejectReasonRemark");
                k.rejectTime = st.now();
            }
            return null;
        });
        s.on("GET task/checkRejectValid/{}/{}", r -> {
            State.Take k = taken(st, r, r.p(1));
            return k.status.equals("REJECT") && st.now() - k.rejectTime <= DAY && r.p(0).equals(k.task.id + "") ? "true" : "false";
        });
        s.on("POST task/appeal", r -> {
            State.Take k = taken(st, r, r.need("taskTakeId"));
            if (!k.status.equals("REJECT")) throw refuse("当前状态不能申诉");
            if (st.now() - k.rejectTime > DAY) throw refuse("任务拒绝已超过24小时申诉期！");
            change(st, k, "APPEAL");
            return null;
        });
        s.on("POST task/report", r -> {
            State.Task t = task(st, r.need("taskMainId"));
            r.need("reportReasonId");
            if (t.owner == r.user) throw refuse("不能举报自己发布的任务");
            if (t.reporters.contains(r.user)) throw refuse("您已举报过该任务");
            t.reporters.add(r.user);
            return null;
        });
        s.on("GET task/listChildTask", r -> {
            State.Task t = mine(st, r, r.q("taskMainId"), false);
            List<String> status = r.qs("taskStatusList");
            List<Object> list = new ArrayList<>();
            for (int i = st.takes.size() - 1; i >= 0; i--) {
                State.Take k = st.takes.get(i);
                if (k.task == t && has(status, k)) list.add(take(k, k.user));
            }
            return new StubServer.Page(list, r);
        });
        s.on("GET task/myTakeTasks", r -> {
            List<String> status = r.qs("progressStatusList");
            List<Object> list = new ArrayList<>();
            for (int i = st.takes.size() - 1; i >= 0; i--) {
                State.Take k = st.takes.get(i);
                if (k.user == r.user && has(status, k)) list.add(take(k, k.task.owner));
            }
            return new StubServer.Page(list, r);
        });
        s.on("GET task/getUnsubmitNumAndUnauditNum", r -> {
            int unsubmit = 0, unaudit = 0;
            for (State.Take k : st.takes) {
                if (k.user == r.user && k.status.equals("APPLY")) unsubmit++;
                if (k.task.owner == r.user && k.status.equals("AUDIT")) unaudit++;
            }
            return m("unsubmitNum", unsubmit, "unauditNum", unaudit);
        });
        s.on("GET task/getUnsubmitAndUnauditDetail", r -> {
            for (State.Take k : st.takes) {
                if (k.user == r.user && k.status.equals("APPLY")) return with(take(k, k.task.owner), "excuteType", 1);
            }
            for (State.Take k : st.takes) {
                if (k.task.owner == r.user && k.status.equals("AUDIT")) return with(take(k, k.user), "excuteType", 2);
            }
            return null;
        });
        s.on("GET task/queryTakeTaskByTakeId/{}", r -> {
            State.Take k = take(st, r.p(0));
            if (k.user != r.user && k.task.owner != r.user) throw refuse("任务不存在");
            return take(k, k.user == r.user ? k.task.owner : k.user);
        });
    }

    private static Object create(State st, StubServer.Req r) {
        State.Task t = new State.Task();
        t.owner = r.user;
        t.taskType = r.need("taskType");
        int code = limit(st, r.user, t.taskType);
        if (code != 0) throw refuse(LIMITS[code]);
        t.singleGoldBean = StubServer.Req.num(r.need("singleGoldBean"));
        t.total = (int) StubServer.Req.num(r.need("childTaskNum"));
        if (t.singleGoldBean <= 0 || t.total <= 0) throw refuse("任务单价和数量必须大于0");
        t.taskHeadline = r.b("taskHeadline") == null || r.b("taskHeadline").trim().isEmpty() ? name(t.taskType) + "任务" : r.b("taskHeadline");
        t.shareTaskContent = r.b("shareTaskContent");
        t.commandOrUrl = r.b("commandOrUrl") == null ? t.shareTaskContent : r.b("commandOrUrl");
        t.qrCodeImgUrl = r.b("qrCodeImgUrl");
        t.qrCodeImgRemark = r.b("qrCodeImgRemark");
        t.selfDefaultRemark = r.b("selfDefaultRemark") == null ? t.qrCodeImgRemark : r.b("selfDefaultRemark");
        t.sampleVerifyImgUrl = r.b("sampleVerifyImgUrl");
        t.sampleVerifyImgRemark = r.b("sampleVerifyImgRemark");
        t.pddType = r.b("pddType") == null ? null : (int) StubServer.Req.num(r.b("pddType"));
        t.selfDefaultType = r.b("selfDefaultType") != null ? (int) StubServer.Req.num(r.b("selfDefaultType"))
                : t.qrCodeImgUrl != null ? 2 : t.commandOrUrl != null ? 1 : 3;
        if (r.b("exampleImgListJson") != null) {
            t.exampleImgList = new ArrayList<>(Arrays.asList(StubServer.GSON.fromJson(r.b("exampleImgListJson"), String[].class)));
        } else if (t.sampleVerifyImgUrl != null && !t.sampleVerifyImgUrl.isEmpty()) {
            t.exampleImgList.add(t.sampleVerifyImgUrl);
        }
        t.validHour = r.b("validHour") == null ? 24 : (int) Math.max(1, StubServer.Req.num(r.b("validHour")));
        t.excuteMinutes = r.b("childTaskExcuteValidTime") == null ? 10 : (int) Math.max(1, StubServer.Req.num(r.b("childTaskExcuteValidTime")));
        long cost = t.singleGoldBean * t.total;
        st.pay(r.user, cost + cost / 10, "发布任务");
        t.id = st.nextId();
        t.createTime = st.now();
        st.tasks.add(t);
        return task(st, t, null);
    }

    /** 0 when the user may publish a task of this type now, else the msgCode of VipTaskActivity. */
    private static int limit(State st, State.User u, String type) {
        String level = st.level(u);
        boolean custom = "SELF_DEFAULT".equals(type);
        if (level.equals("GOLD") || level.equals("SILVER") && !custom) return 0;
        if (custom && level.equals("NORMAL")) return 2;
        for (State.Task t : st.tasks) {
            if (t.owner == u && custom == "SELF_DEFAULT".equals(t.taskType) && State.day(t.createTime) == State.day(st.now())) {
                return custom ? 3 : 1;
            }
        }
        return 0;
    }

    /** Open tasks, topped first (latest topping first), then newest; taskType "0"/none all, "-1" topped. */
    private static List<State.Task> feed(State st, String type, List<String> without) {
        List<State.Task> list = new ArrayList<>();
        for (State.Task t : st.tasks) {
            if (!t.status.equals("PROGRESS") || without.contains(t.id + "")) continue;
            if (type == null || type.isEmpty() || type.equals("0") || type.equals("ALL")
                    || (type.equals("-1") || type.equals("TOP") ? t.top : type.equals(t.taskType) || type.equals(tab(t)))) list.add(t);
        }
        list.sort((a, b) -> a.top != b.top ? (a.top ? -1 : 1) : a.top && a.topTime != b.topTime
                ? Long.compare(b.topTime, a.topTime) : Integer.compare(b.id, a.id));
        return list;
    }

    /** The home tab of a task: 1 拼多多, 2 兼职, 3 外卖, 1000 其他. */
    private static String tab(State.Task t) {
        switch (t.taskType) {
            case "1":
            case "PIN_DD":
                return "1";
            case "2":
                return "2";
            case "3":
            case "4":
                return "3";
            default:
                return "1000";
        }
    }

    private static String name(String type) {
        for (String[] p : PLATFORMS) if (p[0].equals(type)) return p[1];
        return "其他";
    }

    /** The fields of TaskBean, TaskDetailsBean, myTaskBean and creatTaskBean; with a viewer, his take. */
    private static Map<String, Object> task(State st, State.Task t, State.User viewer) {
        Map<String, Object> m = m("id", t.id, "taskName", name(t.taskType), "taskType", t.taskType,
                "taskHeadline", t.taskHeadline, "isTop", t.top, "singleGoldBean", t.singleGoldBean, "totalTaskNum", t.total,
                "currentTaskProgress", st.occupied(t), "pddType", t.pddType, "selfDefaultType", t.selfDefaultType,
                "headPortrait", t.owner.headPortrait, "userName", t.owner.nickname, "shareTaskContent", t.shareTaskContent,
                "commandOrUrl", t.commandOrUrl, "qrCodeImgUrl", t.qrCodeImgUrl, "qrCodeImgRemark", t.qrCodeImgRemark,
                "selfDefaultRemark", t.selfDefaultRemark, "sampleVerifyImgUrl", t.sampleVerifyImgUrl,
                "sampleVerifyImgRemark", t.sampleVerifyImgRemark, "exampleImgList", t.exampleImgList,
                "taskStatus", t.status, "createTime", t.createTime, "applyNum", st.occupied(t),
                "waitAuditNum", st.count(t, "AUDIT"), "rejectNum", st.count(t, "REJECT"),
                "passNum", st.count(t, "PASS", "SERVICE_PASS"), "appealNum", st.count(t, "APPEAL"));
        for (int i = st.takes.size() - 1; viewer != null && i >= 0; i--) {
            State.Take k = st.takes.get(i);
            if (k.task == t && k.user == viewer) {
                m.put("taskTakeId", k.id + "");
                m.put("progressStatus", k.status);
                break;
            }
        }
        return m;
    }

    /** The fields of myOrderBean, mybTaskBean, imageBean and UnTaskBean; other: the other side. */
    private static Map<String, Object> take(State.Take k, State.User other) {
        State.Task t = k.task;
        return m("id", k.id, "taskMainId", t.id, "taskChildId", k.id, "taskTakeId", k.id, "userId", k.user.id,
                "taskName", name(t.taskType), "taskHeadline", t.taskHeadline, "taskType", t.taskType, "pddType", t.pddType,
                "selfDefaultType", t.selfDefaultType, "singleGoldBean", t.singleGoldBean, "glodBeanStatus", k.glodBeanStatus,
                "verifyImgUrl", k.proofImgList.isEmpty() ? t.sampleVerifyImgUrl : k.proofImgList.get(0),
                "proofImgList", k.proofImgList, "submitRemark", k.submitRemark, "createTime", k.createTime,
                "modifyTime", k.modifyTime, "progressStatus", k.status, "taskStatus", publisher(k.status),
                "rejectReasonId", k.rejectReasonId, "rejectReasonRemark", k.rejectReasonRemark,
                "userName", other.nickname, "headPortrait", other.headPortrait);
    }

    private static Map<String, Object> with(Map<String, Object> m, String key, Object value) {
        m.put(key, value);
        return m;
    }

    private static String publisher(String status) {
        switch (status) {
            case "AUDIT":
                return "WAIT_AUDIT";
            case "APPLY":
                return "WAIT_SUBMIT";
            case "GIVE_UP":
            case "OVERDUE":
                return "WAIT_TAKE";
            default:
                return status;
        }
    }

    private static boolean has(List<String> status, State.Take k) {
        return status.isEmpty() || status.contains(k.status) || status.contains(publisher(k.status));
    }

    private static void change(State st, State.Take k, String status) {
        k.status = status;
        k.modifyTime = st.now();
    }

    private static State.Take active(State st, State.Task t, State.User u) {
        for (State.Take k : st.takes) if (k.task == t && k.user == u && !State.FREED.contains(k.status)) return k;
        return null;
    }

    private static State.Task task(State st, String id) {
        for (State.Task t : st.tasks) if ((t.id + "").equals(id)) return t;
        throw refuse("任务不存在");
    }

    /** A task of the caller (if running: that is still running). */
    private static State.Task mine(State st, StubServer.Req r, String id, boolean running) {
        State.Task t = task(st, id);
        if (t.owner != r.user) throw refuse("任务不存在");
        if (running && !t.status.equals("PROGRESS")) throw refuse("任务已结束");
        return t;
    }

    private static State.Take take(State st, String id) {
        for (State.Take k : st.takes) if ((k.id + "").equals(id)) return k;
        throw refuse("任务不存在");
    }

    /** A take of the caller. */
    private static State.Take taken(State st, StubServer.Req r, String id) {
        State.Take k = take(st, id);
        if (k.user != r.user) throw refuse("任务不存在");
        return k;
    }
}
