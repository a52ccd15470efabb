package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the app's backend (users, SMS gateway, catalogue, orders, tracking, billing) and
 * its image services, which can't be had. It answers the calls of RetrofitApi.ApiService and
 * MeiYanApi (POST /api/NAME, form or multipart values) with the JSON the app's beans read, keeps
 * all state in memory, and serves the images it stores (/img/..), draws (/static/..) and the pay
 * page (/pay/..).
 * <p>
 * The SMS gateway's stand-in only records the code (smsCodes) and logs it. The billing service's
 * stand-in answers unpaid: no call marks an order paid; test code may set Order.pay_status.
 * facedetection and huanZhuanng are plain stand-ins (see there).
 * <p>
 * In-process: {@code StubServer s = StubServer.start(0); s.baseUrl(); s.stop();}
 * Alone: {@code java -cp <classes>:<gson.jar> stubserver.StubServer 8080} (catalogue.json on the
 * class path, or in stubs/server/ below the working directory).
 */
public class StubServer {

    /** PayStatus values of the app (enums.PayStatus). */
    public static final int WAITING = 0, FINISH = 1, CANCEL = 2;
    /** Orders per orderList page. */
    public static final int PAGE_SIZE = 10;

    /** A user account. */
    public static final class User {
        public final int id;
        public final String token;
        public final String id_code;
        public final String device_id;
        public String name;
        public String mobile; // null until bound
        public String avatar; // URL, "" for the default one

        User(int id, String token, String idCode, String deviceId) {
            this.id = id;
            this.token = token;
            this.id_code = idCode;
            this.device_id = deviceId;
            this.name = "用户" + idCode;
            this.avatar = "";
        }
    }

    /** An issued SMS code. */
    public static final class Sms {
        public final String msg_id, mobile, code;
        public final long time;
        public boolean used;

        Sms(String msgId, String mobile, String code) {
            this.msg_id = msgId;
            this.mobile = mobile;
            this.code = code;
            this.time = System.currentTimeMillis();
        }
    }

    /** One goods (size) of an order. */
    public static final class Item {
        public final int goods_id;
        public final String goods_name, punch_size, hd_pixel_size, ld_pixel_size;
        public final BigDecimal money, other_money;
        public int goods_num = 1;
        public String previ_makurl, previ_prturl, down_makurl, down_prturl;

        Item(JsonObject goods) {
            goods_id = goods.get("id").getAsInt();
            goods_name = goods.get("goods_name").getAsString();
            punch_size = goods.get("punch_size").getAsString();
            hd_pixel_size = goods.get("hd_pixel_size").getAsString();
            ld_pixel_size = goods.get("ld_pixel_size").getAsString();
            money = new BigDecimal(goods.get("money").getAsString());
            other_money = new BigDecimal(goods.get("other_money").getAsString());
        }

        /** First copy at money, each further copy at other_money. */
        public BigDecimal price() {
            if (goods_num <= 0) {
                return BigDecimal.ZERO;
            }
            return money.add(other_money.multiply(BigDecimal.valueOf(goods_num - 1L)));
        }
    }

    /** An order; pay_status is one of WAITING / FINISH / CANCEL. */
    public static final class Order {
        public final String order_sn;
        public final int user_id;
        public final long create_time; // unix seconds
        public final int is_offline;   // 0 electronic, 1 print
        public volatile int pay_status = WAITING;
        public String address = "";    // AddressEntity JSON
        public int send_type;          // 1-based for print orders, 0 for electronic
        public String start_color;
        public final List<Item> items = new ArrayList<>();
        /** Delivery entries (newest last): time, status, content. */
        public final List<Map<String, String>> deliveries = new ArrayList<>();
        /** Pay requests made for this order (pay_type, money, time). */
        public final List<Map<String, String>> payRequests = new ArrayList<>();

        Order(String orderSn, int userId, int isOffline) {
            this.order_sn = orderSn;
            this.user_id = userId;
            this.is_offline = isOffline;
            this.create_time = System.currentTimeMillis() / 1000;
        }
    }

    /** A tracking event. */
    public static final class Event {
        public final long time = System.currentTimeMillis();
        public final String token, type, ontype;
        public final Integer user_id;

        Event(String token, Integer userId, String type, String ontype) {
            this.token = token;
            this.user_id = userId;
            this.type = type;
            this.ontype = ontype;
        }
    }

    private static final class Stored {
        final byte[] bytes;
        final String type;

        Stored(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    // ---------------------------------------------------------------- state (public for tests)

    /** token -> account (an account switch points the caller's token at the other account). */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** device_id -> account. */
    public final Map<String, User> devices = new ConcurrentHashMap<>();
    /** mobile -> last code sent to it. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** msg_id -> issued code. */
    public final Map<String, Sms> smsIssued = new ConcurrentHashMap<>();
    /** order_sn -> order, in creation order. */
    public final Map<String, Order> orders = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Tracking events. */
    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    /** The goods database, from catalogue.json. */
    public final JsonObject catalogue;
    private final Map<String, Stored> images = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger userSeq = new AtomicInteger();
    private final AtomicInteger imageSeq = new AtomicInteger();
    private final AtomicInteger orderSeq = new AtomicInteger();
    private HttpServer server;
    private ExecutorService executor;

    public StubServer() {
        catalogue = loadCatalogue();
    }

    /** Starts a server on the port (0 = a free one) of 127.0.0.1. */
    public static StubServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        StubServer s = new StubServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println("Replacement server at " + s.baseUrl() + " (set -Dzjzzp.base_url=" + s.baseUrl() + ")");
    }

    /** The account a token belongs to, or null. */
    public User userByToken(String token) {
        return token == null || token.isEmpty() ? null : users.get(token);
    }

    private JsonObject loadCatalogue() {
        try (InputStream in = StubServer.class.getResourceAsStream("/catalogue.json")) {
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
            File f = new File("stubs/server/catalogue.json");
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("catalogue.json not found", e);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                Req req = Req.parse(ex, baseUrl());
                Object answer = api(path.substring(5), req);
                if (answer == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "no such call".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/img/")) {
                Stored s = images.get(path.substring(5));
                if (s == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, s.type, s.bytes);
                }
            } else if (path.startsWith("/static/") && path.endsWith(".png")) {
                String name = path.substring(8, path.length() - 4);
                Stored s = images.computeIfAbsent("static/" + name,
                        k -> new Stored(Images.png(Images.placeholder(name)), "image/png"));
                send(ex, 200, s.type, s.bytes);
            } else if (path.startsWith("/pay/")) {
                payPage(ex, path.substring(5));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** The pay page code_url points at (billing stand-in: shows the order, never pays it). */
    private void payPage(HttpExchange ex, String rest) throws IOException {
        Order o = orders.get(rest);
        String text;
        if (o != null) {
            text = "<p>订单 " + o.order_sn + "</p><p>金额 ¥" + total(o) + "</p><p>"
                    + (o.pay_status == FINISH ? "已支付" : o.pay_status == CANCEL ? "已取消" : "待支付") + "</p>";
        } else if (rest.startsWith("goods/")) {
            text = "<p>商品 " + rest.substring(6) + "</p><p>待支付</p>";
        } else {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>收银台</title></head><body>"
                + text + "<p>(支付服务替身: 不会完成支付)</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Dispatches one call; null for an unknown one. Image calls run outside the state lock. */
    private Object api(String name, Req r) {
        switch (name) {
            case "photoBg":
                return photoBg(r);
            case "meiYan":
                return meiYan(r, false);
            case "meiYan2":
                return meiYan(r, true);
            case "facedetection":
                return facedetection(r);
            case "huanZhuanng":
                return huanZhuanng(r);
            default:
                synchronized (this) {
                    return stateCall(name, r);
                }
        }
    }

    private Object stateCall(String name, Req r) {
        switch (name) {
            case "banner":
            case "showtypes":
            case "hotTtem":
            case "index":
            case "casebanner":
            case "payset":
                return catalogueCall(name, r);
            case "showsoods":
                return showsoods(r);
            case "allgoods":
                return ok(goodsList(null));
            case "alltype":
                return alltype(r);
            case "login":
                return login(r);
            case "userInfo":
                return userInfo(r);
            case "userUpdate":
                return userUpdate(r);
            case "smsCode":
                return smsCode(r);
            case "maiDian":
                return maiDian(r);
            case "createOrder":
                return createOrder(r);
            case "addSize":
                return addSize(r);
            case "changeNum":
                return changeNum(r);
            case "setLogistics":
                return setLogistics(r);
            case "saveAddress":
                return saveAddress(r);
            case "orderList":
                return orderList(r);
            case "orderinfo":
                return orderinfo(r);
            case "offorder":
                return offorder(r);
            case "send":
                return send(r);
            case "pay_goods":
                return payGoods(r);
            case "payOrder":
                return payOrder(r);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- answers

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        m.put("msg", "ok");
        m.put("result", "ok");
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    private static Map<String, Object> fail(String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 0);
        m.put("msg", text);
        m.put("result", text);
        return m;
    }

    private String url(Req r, String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : r.base + path;
    }

    private String storeImage(byte[] bytes, String type, String ext) {
        String name = "i" + imageSeq.incrementAndGet() + "_" + Long.toHexString(random.nextLong() & 0xFFFFFFFFL) + "." + ext;
        images.put(name, new Stored(bytes, type));
        return "img/" + name;
    }

    // ---------------------------------------------------------------- catalogue

    private boolean appIdOk(Req r) {
        String appId = r.str("app_id");
        return appId.isEmpty() || appId.equals(catalogue.get("app_id").getAsString());
    }

    private Object catalogueCall(String name, Req r) {
        if (!appIdOk(r)) {
            return fail("未知的应用");
        }
        switch (name) {
            case "banner": {
                JsonObject b = catalogue.getAsJsonObject("banner");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("img_path", url(r, b.get("img_path").getAsString()));
                data.put("jump_url", b.get("jump_url").getAsString());
                return ok(data);
            }
            case "showtypes": {
                List<Map<String, Object>> kinds = new ArrayList<>();
                for (JsonElement e : catalogue.getAsJsonArray("kinds")) {
                    Map<String, Object> k = new LinkedHashMap<>();
                    k.put("id", e.getAsJsonObject().get("id").getAsInt());
                    k.put("type_name", e.getAsJsonObject().get("type_name").getAsString());
                    kinds.add(k);
                }
                return ok(kinds);
            }
            case "hotTtem": {
                List<Map<String, Object>> hot = new ArrayList<>();
                for (JsonElement e : catalogue.getAsJsonArray("goods")) {
                    if (e.getAsJsonObject().get("hot").getAsBoolean()) {
                        hot.add(goodsJson(e.getAsJsonObject()));
                    }
                }
                return ok(hot);
            }
            case "index": {
                List<Map<String, Object>> cats = new ArrayList<>();
                for (JsonElement e : catalogue.getAsJsonArray("kinds")) {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("type_name", e.getAsJsonObject().get("type_name").getAsString());
                    c.put("list", goodsList(e.getAsJsonObject().get("id").getAsInt()));
                    cats.add(c);
                }
                return ok(cats);
            }
            case "casebanner": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonElement e : catalogue.getAsJsonArray("case_images")) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("img", url(r, e.getAsString()));
                    list.add(m);
                }
                return ok(list);
            }
            default: // payset
                return ok(catalogue.get("pay_type").getAsInt());
        }
    }

    private static Map<String, Object> goodsJson(JsonObject g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.get("id").getAsInt());
        for (String key : new String[]{"goods_name", "punch_size", "pinch_pixel", "hd_pixel_size", "ld_pixel_size",
                "hd_file_size", "ld_file_size", "money"}) {
            m.put(key, g.get(key).getAsString());
        }
        return m;
    }

    /** Goods of a kind, or all goods for null. */
    private List<Map<String, Object>> goodsList(Integer typeId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (typeId == null || g.get("type_id").getAsInt() == typeId) {
                list.add(goodsJson(g));
            }
        }
        return list;
    }

    private JsonObject goods(String id) {
        for (JsonElement e : catalogue.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Object showsoods(Req r) {
        for (JsonElement e : catalogue.getAsJsonArray("kinds")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(r.str("type_id"))) {
                return ok(goodsList(e.getAsJsonObject().get("id").getAsInt()));
            }
        }
        return fail("分类不存在");
    }

    /** Sizes that can still be added to the order. */
    private Object alltype(Req r) {
        Order o = orders.get(r.str("order_sn"));
        if (o == null) {
            return fail("订单不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("goods")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            if (findItem(o, id) == null) {
                list.add(goodsJson(e.getAsJsonObject()));
            }
        }
        return ok(list);
    }

    private BigDecimal sendFee(int sendType) {
        for (JsonElement e : catalogue.getAsJsonArray("send_types")) {
            if (e.getAsJsonObject().get("send_type").getAsInt() == sendType) {
                return new BigDecimal(e.getAsJsonObject().get("fee").getAsString());
            }
        }
        return null;
    }

    private String sendName(int sendType) {
        for (JsonElement e : catalogue.getAsJsonArray("send_types")) {
            if (e.getAsJsonObject().get("send_type").getAsInt() == sendType) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- users

    private Map<String, Object> userJson(User u, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("name", u.name);
        m.put("avatar", u.avatar);
        m.put("id_code", u.id_code);
        if (u.mobile != null) {
            m.put("mobile", u.mobile);
        }
        return m;
    }

    private Map<String, Object> userAnswer(Req r, User u, String token) {
        Map<String, Object> data = userJson(u, token);
        data.put("avatar", url(r, u.avatar.isEmpty() ? "static/avatar.png" : u.avatar));
        return ok(data);
    }

    /** Device login: a new device gets a new account, a known one its account again. */
    private Object login(Req r) {
        String device = r.str("device_id");
        if (device.isEmpty()) {
            return fail("设备号不能为空");
        }
        if (!appIdOk(r)) {
            return fail("未知的应用");
        }
        User u = devices.get(device);
        if (u == null) {
            int id = userSeq.incrementAndGet();
            String idCode = String.valueOf(100000 + id * 7919 % 900000);
            u = new User(id, UUID.randomUUID().toString().replace("-", ""), idCode, device);
            users.put(u.token, u);
            devices.put(device, u);
        }
        return userAnswer(r, u, u.token);
    }

    private Object userInfo(Req r) {
        User u = userByToken(r.str("token"));
        return u == null ? fail("请先登录") : userAnswer(r, u, r.str("token"));
    }

    private Object smsCode(Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        String msgId = UUID.randomUUID().toString().replace("-", "");
        smsIssued.put(msgId, new Sms(msgId, mobile, code));
        smsCodes.put(mobile, code);
        System.out.println("[stub sms] to " + mobile + ": code " + code + " (msg_id " + msgId + ")");
        Map<String, Object> m = ok(null);
        m.put("result", msgId);
        return m;
    }

    /** Checks msg_id + mobile + code of an unused code (10 minutes); null when fine, else the reason. */
    private String checkSms(String msgId, String mobile, String code) {
        Sms s = smsIssued.get(msgId);
        if (s == null || !s.mobile.equals(mobile)) {
            return "请先获取验证码";
        }
        if (s.used || System.currentTimeMillis() - s.time > 10 * 60 * 1000L) {
            return "验证码已失效";
        }
        if (!s.code.equals(code)) {
            return "验证码错误";
        }
        return null;
    }

    /**
     * Multipart: token and one of: id_code + mobile + msg_id + code (switch to that account),
     * mobile + msg_id + code (bind), name; plus an optional avatar file.
     */
    private Object userUpdate(Req r) {
        String token = r.str("token");
        User u = userByToken(token);
        if (u == null) {
            return fail("请先登录");
        }
        String idCode = r.str("id_code");
        String mobile = r.str("mobile");
        String msgId = r.str("msg_id");
        String code = r.str("code");
        if (!idCode.isEmpty()) {
            User target = null;
            for (User x : users.values()) {
                if (x.id_code.equals(idCode)) {
                    target = x;
                }
            }
            if (target == null) {
                return fail("用户ID不存在");
            }
            if (target.mobile == null || !target.mobile.equals(mobile)) {
                return fail("手机号与该ID绑定的号码不一致");
            }
            String bad = checkSms(msgId, mobile, code);
            if (bad != null) {
                return fail(bad);
            }
            smsIssued.get(msgId).used = true;
            users.put(token, target);
            for (Map.Entry<String, User> d : devices.entrySet()) {
                if (d.getValue() == u) {
                    d.setValue(target);
                }
            }
            return userAnswer(r, target, token);
        }
        String name = r.get("name");
        Req.FilePart avatar = r.files.get("avatar");
        if (mobile.isEmpty() && name == null && avatar == null) {
            return fail("没有要修改的内容");
        }
        if (!mobile.isEmpty()) {
            if (!mobile.matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            String bad = checkSms(msgId, mobile, code);
            if (bad != null) {
                return fail(bad);
            }
            for (User x : users.values()) {
                if (x != u && mobile.equals(x.mobile)) {
                    return fail("该手机号已绑定其他账号");
                }
            }
        }
        if (name != null && name.trim().isEmpty()) {
            return fail("昵称不能为空");
        }
        BufferedImage avatarImage = null;
        if (avatar != null) {
            avatarImage = Images.decode(avatar.bytes);
            if (avatarImage == null) {
                return fail("头像不是图片");
            }
        }
        if (!mobile.isEmpty()) {
            smsIssued.get(msgId).used = true;
            u.mobile = mobile;
        }
        if (name != null) {
            u.name = name.trim();
        }
        if (avatar != null) {
            String type = avatar.contentType != null && avatar.contentType.startsWith("image/")
                    ? avatar.contentType : "image/png".equals(guessType(avatar.bytes)) ? "image/png" : "image/jpeg";
            u.avatar = storeImage(avatar.bytes, type, type.endsWith("png") ? "png" : "jpg");
        }
        return userAnswer(r, u, token);
    }

    private static String guessType(byte[] b) {
        return b.length > 3 && (b[0] & 255) == 0x89 && b[1] == 'P' ? "image/png" : "image/jpeg";
    }

    private Object maiDian(Req r) {
        String type = r.str("type");
        if (type.isEmpty()) {
            return fail("事件类型不能为空");
        }
        User u = userByToken(r.str("token"));
        events.add(new Event(r.str("token"), u == null ? null : u.id, type, r.str("ontype")));
        return ok(null);
    }

    // ---------------------------------------------------------------- orders

    private static Item findItem(Order o, int goodsId) {
        for (Item i : o.items) {
            if (i.goods_id == goodsId) {
                return i;
            }
        }
        return null;
    }

    /** Goods prices, plus the delivery fee for a print order. */
    public BigDecimal total(Order o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Item i : o.items) {
            sum = sum.add(i.price());
        }
        if (o.is_offline == 1) {
            BigDecimal fee = sendFee(o.send_type);
            if (fee != null) {
                sum = sum.add(fee);
            }
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    private void deliveryEntry(Order o, String status, String content) {
        if (o.is_offline != 1) {
            return;
        }
        Map<String, String> e = new LinkedHashMap<>();
        e.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        e.put("status", status);
        e.put("content", content);
        o.deliveries.add(e);
    }

    /** The order of the token's user, or null. */
    private Order ownOrder(Req r, User u) {
        Order o = orders.get(r.str("order_sn"));
        return o != null && u != null && o.user_id == u.id ? o : null;
    }

    /** PreOrderBean.Order */
    private Map<String, Object> preOrderJson(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_sn", o.order_sn);
        m.put("pay_money", total(o).toPlainString());
        m.put("is_offline", o.is_offline);
        m.put("address", o.address);
        m.put("send_type", o.send_type);
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Item i : o.items) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("goods_id", i.goods_id);
            g.put("goods_name", i.goods_name);
            g.put("punch_size", i.punch_size);
            g.put("hd_pixel_size", i.hd_pixel_size);
            g.put("ld_pixel_size", i.ld_pixel_size);
            g.put("previ_makurl", i.previ_makurl);
            g.put("previ_prturl", i.previ_prturl);
            g.put("money", i.money.toPlainString());
            g.put("other_num", i.other_money.toPlainString());
            g.put("goods_num", i.goods_num);
            goods.add(g);
        }
        m.put("goods_info", goods);
        return m;
    }

    /** OrderBean */
    private Map<String, Object> orderJson(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_sn", o.order_sn);
        m.put("create_time", o.create_time);
        m.put("pay_status", o.pay_status);
        m.put("pay_money", total(o).toPlainString());
        m.put("is_offline", o.is_offline);
        m.put("address", o.address);
        m.put("send_type", o.send_type);
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Item i : o.items) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("order_sn", o.order_sn);
            g.put("goods_name", i.goods_name);
            g.put("punch_size", i.punch_size);
            g.put("ld_pixel_size", i.ld_pixel_size);
            g.put("money", i.money.toPlainString());
            g.put("other_num", i.other_money.toPlainString());
            g.put("goods_num", String.valueOf(i.goods_num));
            g.put("previ_makurl", i.previ_makurl);
            g.put("previ_prturl", i.previ_prturl);
            g.put("down_makurl", i.down_makurl);
            g.put("down_prturl", i.down_prturl);
            goods.add(g);
        }
        m.put("goods_info", goods);
        return m;
    }

    /** A photo value: a URL as given, or Base64 stored here and replaced by its URL; null if bad. */
    private String photoUrl(Req r, String value) {
        if (value == null || value.trim().isEmpty()) {
            return "";
        }
        String v = value.trim();
        if (v.startsWith("http://") || v.startsWith("https://")) {
            return v;
        }
        BufferedImage img = Images.decode(v);
        return img == null ? null : url(r, storeImage(Images.jpeg(img), "image/jpeg", "jpg"));
    }

    /**
     * token, is_offline 0|1, goods_id, start_color, and the photo: prev_url (URL or Base64),
     * previ_makurl, previ_prturl, download_url, down_prturl (each falls back to prev_url).
     */
    private Object createOrder(Req r) {
        User u = userByToken(r.str("token"));
        if (u == null) {
            return fail("请先登录");
        }
        String offline = r.str("is_offline");
        if (!offline.equals("0") && !offline.equals("1")) {
            return fail("订单类型错误");
        }
        JsonObject g = goods(r.str("goods_id"));
        if (g == null) {
            return fail("商品不存在");
        }
        String[] keys = {"prev_url", "previ_makurl", "previ_prturl", "download_url", "down_prturl"};
        String[] urls = new String[keys.length];
        String first = null;
        for (int k = 0; k < keys.length; k++) {
            urls[k] = photoUrl(r, r.get(keys[k]));
            if (urls[k] == null) {
                return fail("照片无效");
            }
            if (first == null && !urls[k].isEmpty()) {
                first = urls[k];
            }
        }
        if (first == null) {
            return fail("缺少照片");
        }
        String sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%04d", orderSeq.incrementAndGet() % 10000);
        Order o = new Order(sn, u.id, Integer.parseInt(offline));
        o.start_color = r.str("start_color");
        o.send_type = o.is_offline == 1 ? 1 : 0;
        Item i = new Item(g);
        i.previ_makurl = urls[1].isEmpty() ? first : urls[1];
        i.previ_prturl = urls[2].isEmpty() ? first : urls[2];
        i.down_makurl = urls[3].isEmpty() ? first : urls[3];
        i.down_prturl = urls[4].isEmpty() ? first : urls[4];
        o.items.add(i);
        orders.put(sn, o);
        deliveryEntry(o, "已下单", "冲印订单已提交，等待支付");
        return ok(preOrderJson(o));
    }

    /** The caller's waiting order, or a failure answer. */
    private Object waitingOrder(Req r) {
        User u = userByToken(r.str("token"));
        if (u == null) {
            return fail("请先登录");
        }
        Order o = ownOrder(r, u);
        if (o == null) {
            return fail("订单不存在");
        }
        if (o.pay_status != WAITING) {
            return fail("订单已支付或已取消，不能修改");
        }
        return o;
    }

    /** token, order_sn, goods_ids "3,7,12": adds each size not yet in the order, same photo. */
    private Object addSize(Req r) {
        Object w = waitingOrder(r);
        if (!(w instanceof Order)) {
            return w;
        }
        Order o = (Order) w;
        List<JsonObject> add = new ArrayList<>();
        for (String id : r.str("goods_ids").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject g = goods(id);
            if (g == null) {
                return fail("商品不存在: " + id.trim());
            }
            add.add(g);
        }
        if (add.isEmpty()) {
            return fail("请选择尺寸");
        }
        Item photo = o.items.get(0);
        for (JsonObject g : add) {
            if (findItem(o, g.get("id").getAsInt()) != null) {
                continue;
            }
            Item i = new Item(g);
            i.previ_makurl = photo.previ_makurl;
            i.previ_prturl = photo.previ_prturl;
            i.down_makurl = photo.down_makurl;
            i.down_prturl = photo.down_prturl;
            o.items.add(i);
        }
        return ok(preOrderJson(o));
    }

    /** token, order_sn, goods_id, num (0 or more copies). */
    private Object changeNum(Req r) {
        Object w = waitingOrder(r);
        if (!(w instanceof Order)) {
            return w;
        }
        Order o = (Order) w;
        Item i;
        int num;
        try {
            i = findItem(o, Integer.parseInt(r.str("goods_id")));
            num = Integer.parseInt(r.str("num"));
        } catch (NumberFormatException e) {
            return fail("参数错误");
        }
        if (i == null) {
            return fail("订单中没有该商品");
        }
        if (num < 0 || num > 99) {
            return fail("数量应在0到99之间");
        }
        i.goods_num = num;
        return ok(preOrderJson(o));
    }

    /** token, order_sn, send_type (1-based, print orders). */
    private Object setLogistics(Req r) {
        Object w = waitingOrder(r);
        if (!(w instanceof Order)) {
            return w;
        }
        Order o = (Order) w;
        if (o.is_offline != 1) {
            return fail("电子照订单无需配送");
        }
        int type;
        try {
            type = Integer.parseInt(r.str("send_type"));
        } catch (NumberFormatException e) {
            return fail("配送方式错误");
        }
        if (sendFee(type) == null) {
            return fail("配送方式错误");
        }
        if (o.send_type != type) {
            o.send_type = type;
            deliveryEntry(o, "配送方式", sendName(type));
        }
        return ok(preOrderJson(o));
    }

    /** Parses and checks an AddressEntity JSON; the normalised JSON or null. */
    private String address(String json) {
        try {
            JsonObject a = JsonParser.parseString(json).getAsJsonObject();
            Map<String, String> m = new LinkedHashMap<>();
            for (String key : new String[]{"name", "phone", "region", "detail"}) {
                JsonElement e = a.get(key);
                if (e == null || e.isJsonNull() || e.getAsString().trim().isEmpty()) {
                    return null;
                }
                m.put(key, e.getAsString().trim());
            }
            return gson.toJson(m);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** token, order_sn, address (AddressEntity JSON with name, phone, region, detail). */
    private Object saveAddress(Req r) {
        User u = userByToken(r.str("token"));
        if (u == null) {
            return fail("请先登录");
        }
        Order o = ownOrder(r, u);
        if (o == null) {
            return fail("订单不存在");
        }
        if (o.pay_status == CANCEL) {
            return fail("订单已取消");
        }
        String a = address(r.str("address"));
        if (a == null) {
            return fail("收货地址不完整");
        }
        o.address = a;
        JsonObject j = JsonParser.parseString(a).getAsJsonObject();
        deliveryEntry(o, "收货地址", j.get("name").getAsString() + " " + j.get("phone").getAsString() + " "
                + j.get("region").getAsString() + " " + j.get("detail").getAsString());
        return ok(null);
    }

    /** token, is_offline, page (from 1): the user's orders, newest first; [] past the end. */
    private Object orderList(Req r) {
        User u = userByToken(r.str("token"));
        if (u == null) {
            Map<String, Object> m = fail("请先登录");
            m.put("data", new ArrayList<>());
            return m;
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(r.str("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        String offline = r.str("is_offline");
        List<Order> mine = new ArrayList<>();
        synchronized (orders) {
            for (Order o : orders.values()) {
                if (o.user_id == u.id && (offline.isEmpty() || offline.equals(String.valueOf(o.is_offline)))) {
                    mine.add(0, o);
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < mine.size() && i < page * PAGE_SIZE; i++) {
            list.add(orderJson(mine.get(i)));
        }
        return ok(list);
    }

    private Object orderinfo(Req r) {
        User u = userByToken(r.str("token"));
        if (u == null) {
            return fail("请先登录");
        }
        Order o = ownOrder(r, u);
        return o == null ? fail("订单不存在") : ok(orderJson(o));
    }

    /** Cancels a waiting order only. */
    private Object offorder(Req r) {
        User u = userByToken(r.str("token"));
        if (u == null) {
            return fail("请先登录");
        }
        Order o = ownOrder(r, u);
        if (o == null) {
            return fail("订单不存在");
        }
        if (o.pay_status != WAITING) {
            return fail(o.pay_status == CANCEL ? "订单已取消" : "订单已支付，不能取消");
        }
        o.pay_status = CANCEL;
        deliveryEntry(o, "已取消", "订单已取消");
        return ok(null);
    }

    /** Delivery entries of an order, newest first (electronic orders have none). */
    private Object send(Req r) {
        Order o = orders.get(r.str("order_sn"));
        if (o == null) {
            return fail("订单不存在");
        }
        if (o.pay_status == FINISH && o.is_offline == 1) {
            boolean paid = false;
            for (Map<String, String> e : o.deliveries) {
                paid |= "已支付".equals(e.get("status"));
            }
            if (!paid) {
                deliveryEntry(o, "已支付", "订单已支付，等待发货（" + sendName(o.send_type) + "）");
            }
        }
        List<Map<String, String>> list = new ArrayList<>(o.deliveries);
        Collections.reverse(list);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", list);
        return ok(data);
    }

    // ---------------------------------------------------------------- billing (stand-in: never pays)

    private Map<String, Object> codeUrl(Req r, String path, String payType) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("code_url", url(r, "pay/" + path + "?pay_type=" + payType));
        return ok(data);
    }

    private boolean payTypeOk(String payType) {
        int allowed = catalogue.get("pay_type").getAsInt();
        return payType.equals("1") && (allowed & 1) != 0 || payType.equals("2") && (allowed & 2) != 0;
    }

    /** Checks order and amount; null when payable, else the failure answer. */
    private Object checkPayable(Order o, String money) {
        if (o.pay_status != WAITING) {
            return fail("订单不是待支付状态");
        }
        BigDecimal total = total(o);
        if (total.signum() <= 0) {
            return fail("订单金额不能小于0");
        }
        try {
            if (new BigDecimal(money).compareTo(total) != 0) {
                return fail("支付金额与订单金额不一致");
            }
        } catch (NumberFormatException e) {
            return fail("支付金额不正确");
        }
        return null;
    }

    private void recordPay(Order o, String payType, String money) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("pay_type", payType);
        p.put("money", money);
        p.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        o.payRequests.add(p);
    }

    /** Multipart: token, order_sn, pay_type 1|2, money, address (print orders). */
    private Object payGoods(Req r) {
        User u = userByToken(r.str("token"));
        if (u == null) {
            return fail("请先登录");
        }
        Order o = ownOrder(r, u);
        if (o == null) {
            return fail("订单不存在");
        }
        String payType = r.str("pay_type");
        if (!payTypeOk(payType)) {
            return fail("不支持的支付方式");
        }
        Object bad = checkPayable(o, r.str("money"));
        if (bad != null) {
            return bad;
        }
        if (o.is_offline == 1) {
            if (!r.str("address").isEmpty()) {
                String a = address(r.str("address"));
                if (a == null) {
                    return fail("收货地址不完整");
                }
                o.address = a;
            }
            if (o.address.isEmpty()) {
                return fail("冲印地址不能为空");
            }
        }
        recordPay(o, payType, r.str("money"));
        deliveryEntry(o, "待支付", "已发起" + (payType.equals("1") ? "微信" : "支付宝") + "支付");
        return codeUrl(r, o.order_sn, payType);
    }

    /** token, goods_id, pay_type, channel, merchant_type (and order_sn + money when paying an order). */
    private Object payOrder(Req r) {
        User u = userByToken(r.str("token"));
        if (u == null) {
            return fail("请先登录");
        }
        String payType = r.str("pay_type");
        if (!payTypeOk(payType)) {
            return fail("不支持的支付方式");
        }
        if (!r.str("order_sn").isEmpty()) {
            Order o = ownOrder(r, u);
            if (o == null) {
                return fail("订单不存在");
            }
            Object bad = checkPayable(o, r.str("money"));
            if (bad != null) {
                return bad;
            }
            recordPay(o, payType, r.str("money"));
            return codeUrl(r, o.order_sn, payType);
        }
        if (goods(r.str("goods_id")) == null) {
            return fail("商品不存在");
        }
        return codeUrl(r, "goods/" + r.str("goods_id"), payType);
    }

    // ---------------------------------------------------------------- image services

    /** image (Base64), color "#RRGGBB": status 0 and data.result = URL of the new image (PNG). */
    private Object photoBg(Req r) {
        BufferedImage img = Images.decode(r.get("image"));
        Integer colour = Images.parseColor(r.get("color"));
        if (img == null || colour == null) {
            Map<String, Object> m = fail(img == null ? "图片无法识别" : "颜色格式错误");
            m.put("status", -1);
            return m;
        }
        String path = storeImage(Images.png(Images.replaceBackground(img, colour)), "image/png", "png");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", url(r, path));
        Map<String, Object> m = ok(data);
        m.put("status", 0);
        return m;
    }

    private static int intValue(Req r, String key) {
        try {
            return Integer.parseInt(r.str(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** meiYan: all values; meiYan2: type + value. Status 1, data.result = Base64 JPEG. */
    private Object meiYan(Req r, boolean single) {
        BufferedImage img = Images.decode(r.get("image"));
        if (img == null) {
            return fail("图片无法识别");
        }
        Map<String, Integer> v = new LinkedHashMap<>();
        for (String key : new String[]{"whitening", "smoothing", "thinface", "shrink_face", "enlarge_eye", "remove_eyebrow"}) {
            v.put(key, single ? 0 : intValue(r, key));
        }
        if (single) {
            if (!v.containsKey(r.str("type"))) {
                return fail("不支持的美颜类型");
            }
            v.put(r.str("type"), intValue(r, "value"));
        }
        BufferedImage out = Images.beauty(img, v.get("whitening"), v.get("smoothing"), v.get("thinface"),
                v.get("shrink_face"), v.get("enlarge_eye"), v.get("remove_eyebrow"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", Images.base64Jpeg(out));
        return ok(data);
    }

    /** Plain stand-in for face detection: face_num = skin-coloured patches found (0 if no image). */
    private Object facedetection(Req r) {
        BufferedImage img = Images.decode(r.get("image"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("face_num", img == null ? 0 : Images.faces(img));
        return ok(data);
    }

    /**
     * Plain stand-in for the clothes change: no clothes are drawn; the photo is put on its
     * background colour and stored as preview / download image and as a print sheet.
     * data: {code 0, msg, data: {preview_url, preview_print_url, download_url, print_url}}.
     */
    private Object huanZhuanng(Req r) {
        BufferedImage img = Images.decode(r.get("image"));
        if (img == null) {
            return fail("图片无法识别");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        int clothes = intValue(r, "clothes");
        if (clothes < 1 || clothes > 48) {
            data.put("code", 1);
            data.put("msg", "服装不存在");
            return ok(data);
        }
        Integer colour = Images.parseColor(r.get("color"));
        BufferedImage photo = colour == null ? Images.toRgb(img, 0xFFFFFF) : Images.replaceBackground(Images.toRgb(img, colour), colour);
        BufferedImage sheet = Images.printSheet(photo);
        Map<String, Object> urls = new LinkedHashMap<>();
        String download = url(r, storeImage(Images.jpeg(photo), "image/jpeg", "jpg"));
        urls.put("preview_url", download);
        urls.put("preview_print_url", url(r, storeImage(Images.jpeg(Images.scale(sheet, 600, 400)), "image/jpeg", "jpg")));
        urls.put("download_url", download);
        urls.put("print_url", url(r, storeImage(Images.jpeg(sheet), "image/jpeg", "jpg")));
        data.put("code", 0);
        data.put("msg", "ok");
        data.put("data", urls);
        return ok(data);
    }
}
