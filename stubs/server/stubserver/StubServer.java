// Part of the server stand-in for the app's backend (the server of common/httpApi.java, which
// cannot be had): an in-memory HTTP server on the JDK's HttpServer with Gson. This file holds its
// core (start/stop, router, answer envelope, token check) and the routes of dictionary texts,
// banners, version, pages and photos. Each instance has its own fresh state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refusal, answered as {"code":code,"msg":msg,"data":null}. */
    static final class Refuse extends RuntimeException {
        final int code;

        Refuse(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Refuse refuse(String msg) {
        return new Refuse(400, msg);
    }

    /** An answer sent as it is, outside the envelope. */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One page of a list; the envelope adds "page". */
    static final class Page {
        final List<?> list;
        final int total, current, size;

        Page(List<?> all, Req r) {
            size = Math.max(1, r.qi("pageSize", 10));
            current = Math.max(1, r.qi("currentPage", 1));
            total = all.size();
            list = all.subList(Math.min(total, (current - 1) * size), Math.min(total, current * size));
        }
    }

    static final class Req {
        final List<String> params = new ArrayList<>();
        final Map<String, List<String>> query = new HashMap<>();
        JsonObject body;
        State.User user;

        String p(int i) {
            return params.get(i);
        }

        String q(String k) {
            List<String> v = query.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** All values of a list parameter, repeated or comma-separated. */
        List<String> qs(String k) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(k, Collections.emptyList())) {
                for (String s : v.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
            }
            return out;
        }

        int qi(String k, int def) {
            return q(k) == null ? def : (int) num(q(k));
        }

        String b(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String need(String k) {
            String v = b(k);
            if (v == null || v.trim().isEmpty()) throw refuse("参数错误：" + k);
            return v.trim();
        }

        static long num(String v) {
            try {
                return Long.parseLong(v.trim());
            } catch (RuntimeException e) {
                throw refuse("参数错误：" + v);
            }
        }
    }

    private static final class Route {
        String method;
        String[] parts;
        boolean open;
        Handler handler;
    }

    final State state;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final ExecutorService pool;

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        state = new State("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "server-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        systemRoutes();
        UserRoutes.register(this);
        TaskRoutes.register(this);
        WalletRoutes.register(this);
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return state.base;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to a phone (what the SMS gateway stand-in printed). */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            State.Sms s = state.sms.get(phone);
            return s == null ? null : s.code;
        }
    }

    public void setApkVersion(String version, boolean force) {
        synchronized (state) {
            state.apkVersion = version;
            state.forceUpdate = force;
        }
    }

    /** Moves this server's clock forward (deadlines, the 24 h appeal window, days of sign-in). */
    public void advanceTime(long millis) {
        synchronized (state) {
            state.offset += millis;
        }
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "8765"));
        System.out.println("server stand-in on " + start(port).baseUrl());
    }

    /** Registers a route that needs a login, e.g. on("GET task/getDetail/{}", h). */
    void on(String spec, Handler h) {
        add(spec, false, h);
    }

    void open(String spec, Handler h) {
        add(spec, true, h);
    }

    private void add(String spec, boolean open, Handler h) {
        Route r = new Route();
        r.method = spec.substring(0, spec.indexOf(' '));
        r.parts = spec.substring(spec.indexOf(' ') + 1).split("/");
        r.open = open;
        r.handler = h;
        routes.add(r);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, Object> env = m("code", 200, "msg", "成功", "data", null);
        try {
            Req req = new Req();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = dec(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : dec(pair.substring(eq + 1));
                    req.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            JsonElement body = text.isEmpty() ? null : JsonParser.parseString(text);
            req.body = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            String[] path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/+");
            Object out;
            synchronized (state) {
                state.sweep();
                req.user = state.byToken(ex.getRequestHeaders().getFirst("token"));
                out = dispatch(ex.getRequestMethod(), path, req);
            }
            if (out instanceof Raw) {
                send(ex, ((Raw) out).type, ((Raw) out).bytes);
                return;
            }
            if (out instanceof Page) {
                Page p = (Page) out;
                env.put("data", p.list);
                env.put("page", m("totalPage", (p.total + p.size - 1) / p.size, "totalNumber", p.total,
                        "currentPage", p.current, "pageSize", p.size));
            } else {
                env.put("data", out);
            }
        } catch (Refuse e) {
            env.put("code", e.code);
            env.put("msg", e.getMessage());
        } catch (JsonParseException e) {
            env.put("code", 400);
            env.put("msg", "参数错误");
        } catch (Exception e) {
            e.printStackTrace();
            env.put("code", 500);
            env.put("msg", "服务器错误");
        }
        send(ex, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private Object dispatch(String method, String[] path, Req req) throws Exception {
        for (Route r : routes) {
            if (!r.method.equals(method) || r.parts.length != path.length) continue;
            req.params.clear();
            boolean match = true;
            for (int i = 0; i < path.length && match; i++) {
                if (r.parts[i].equals("{}")) req.params.add(path[i]);
                else match = r.parts[i].equals(path[i]);
            }
            if (!match) continue;
            if (!r.open && req.user == null) throw new Refuse(401, "请先登录");
            return r.handler.handle(req);
        }
        throw new Refuse(404, "接口不存在");
    }

    private static String dec(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static final String[][] PAGES = {
            {"2", "用户协议", "欢迎使用有助力。注册或登录即表示您同意本协议：请如实完成任务并上传真实截图，"
                    + "不得发布违法违规任务；金豆仅限在平台内使用或按规则提现。"},
            {"6", "隐私政策", "我们只收集提供服务所需的信息（手机号、微信标识、头像昵称、任务截图），"
                    + "仅用于账号登录、任务审核和提现，不会出售或向无关第三方提供。"},
            {"3", "任务说明", "发布任务：填写单价和数量，从钱包支付任务金额和平台服务费；"
                    + "接单者提交截图后请及时审核，通过即向接单者发放赏金，关闭任务会退回未被领取名额的金豆。"},
            {"download", "下载新版本", "请前往应用商店更新有助力到最新版本。"}};

    private void systemRoutes() {
        open("GET dictionary", r -> {
            String type = r.q("type") + "/" + r.q("code");
            String value = null;
            switch (type) {
                case "COPYWRITING/INVITE_USER":
                    value = "我在有助力做任务赚零花钱，快来一起赚！下载有助力注册后填写我的邀请码领奖励"
                            + (r.user == null ? "" : "，复制整段文字打开有助力自动绑定：YDBID" + r.user.personalCode);
                    break;
                case "SWITCH/REGISTER_NOTIFY":
                    value = "1";
                    break;
                case "CUSTOMER_SERVICE/WECHAT":
                    value = "youzhuli-kefu";
                    break;
                case "AGREEMENT/2":
                case "AGREEMENT/3":
                case "AGREEMENT/6":
                    value = state.base + "page/agreement/" + r.q("code");
                    break;
            }
            List<Object> list = new ArrayList<>();
            if (value != null) list.add(m("value", value));
            return list;
        });
        for (String[] page : PAGES) {
            byte[] html = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[1] + "</title></head>"
                    + "<body><h2>" + page[1] + "</h2><p>" + page[2] + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            open("GET page/" + (page[0].equals("download") ? "" : "agreement/") + page[0], r -> new Raw("text/html;charset=UTF-8", html));
        }
        open("GET banner", r -> {
            List<Object> list = new ArrayList<>();
            list.add(m("bannerUrl", state.placeholder("banner1", 0xFC7239), "forwardUrl", state.base + "page/agreement/3"));
            list.add(m("bannerUrl", state.placeholder("banner2", 0x3F8CFF), "forwardUrl", state.base + "page/agreement/2"));
            return list;
        });
        open("GET system/apkVersion", r -> m("newVersion", state.apkVersion, "updateLog", "1.修复已知问题\n2.优化任务审核体验",
                "forceUpdate", state.forceUpdate, "apkUrl", state.base + "page/download"));
        on("POST photo/upload", r -> {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(r.need("base64"));
            } catch (IllegalArgumentException e) {
                throw refuse("图片格式错误");
            }
            if (bytes.length == 0) throw refuse("图片不能为空");
            String name = r.b("fileName") == null ? "" : r.b("fileName").toLowerCase();
            String ext = name.matches(".*\\.(png|jpe?g|gif|webp)$") ? name.substring(name.lastIndexOf('.') + 1) : "png";
            String file = state.nextId() + "." + ext;
            state.photos.put(file, bytes);
            return state.base + "photo/file/" + file;
        });
        open("GET photo/file/{}", r -> {
            byte[] bytes = state.photos.get(r.p(0));
            if (bytes == null) throw new Refuse(404, "文件不存在");
            String ext = r.p(0).substring(r.p(0).lastIndexOf('.') + 1);
            return new Raw(ext.equals("png") ? "image/png" : ext.startsWith("jp") ? "image/jpeg" : "image/" + ext, bytes);
        });
    }
}
