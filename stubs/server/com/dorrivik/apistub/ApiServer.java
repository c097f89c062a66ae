// Stand-in for the platform's backend API: an in-memory HTTP server that the tests and the start
// command run on 127.0.0.1. It loads seed.json, answers the app's endpoints from that state and pages lists.
package com.dorrivik.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    private static final int PAGE_SIZE = 5;
    // 8x8 blue PNG served as /files/avatar1.png (the seed's icons and service images)
    private static final byte[] AVATAR = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mPwmvAIK2IYWhIAOU1vAbrq2bEAAAAASUVORK5CYII=");
    // saveCertification's required fields, each with its note when missing
    private static final String[] CERT_FIELDS = {"name", "请输入姓名", "identityNumber", "请输入身份证号",
            "provinceCityDistrict", "请选择地区", "level1CategoryIds", "请选择服务分类", "level2CategoryIds", "请选择服务项目",
            "zmImage", "请上传身份证正面照", "bmImage", "请上传身份证反面照", "icon", "请上传个人头像照", "zzImage", "请上传个人资质证照"};

    private final HttpServer http;
    private final Map<String, byte[]> files = new HashMap<>();
    private JsonObject db;
    private int uploads;

    /** A refused request: answered with result "1" and this note. */
    private static class Refused extends RuntimeException {
        Refused(String note) {
            super(note);
        }
    }

    private ApiServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public static ApiServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            final ApiServer server = new ApiServer(http);
            server.reset();
            http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException {
                    server.handle(ex);
                }
            });
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String apiBase() {
        return base() + "/api/";
    }

    /** Reloads the seed data and forgets uploaded files. */
    public synchronized void reset() {
        InputStream in = ApiServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json is not on the classpath");
        }
        db = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        files.clear();
        files.put("avatar1.png", AVATAR);
        uploads = 0;
    }

    public synchronized JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    public synchronized JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = rows(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The last code sent to this phone, or null. */
    public synchronized String smsCode(String phone) {
        JsonObject row = find("sms", "phone", phone);
        return row == null ? null : s(row, "code");
    }

    // ---- HTTP: /api/<endpoint> (POST), /files/<name>, /page/agreement?id= ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getQuery();
        byte[] body = readAll(ex.getRequestBody());
        int code = 200;
        String type = "text/plain";
        String log = "";
        byte[] out;
        try {
            byte[] file;
            String page;
            synchronized (this) {
                file = path.startsWith("/files/") ? files.get(path.substring(7)) : null;
                JsonObject row = !path.equals("/page/agreement") ? null
                        : find("agreements", "id", query != null && query.startsWith("id=") ? query.substring(3) : "");
                page = row == null ? null : s(row, "body");
            }
            if (path.startsWith("/api/") && "POST".equals(ex.getRequestMethod())) {
                JsonObject reply = api(path.substring(5), body, ex.getRequestHeaders().getFirst("Content-Type"));
                code = reply == null ? 404 : 200;
                log = reply == null ? "" : s(reply, "result") + " " + s(reply, "resultNote");
                out = (reply == null ? fail("接口不存在") : reply).toString().getBytes(UTF_8);
                type = "application/json; charset=utf-8";
            } else if (file != null) {
                out = file;
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            } else if (page != null) {
                out = page.getBytes(UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                code = 404;
                out = "not found".getBytes(UTF_8);
            }
        } catch (RuntimeException e) {
            code = 500;
            out = String.valueOf(e).getBytes(UTF_8);
            type = "text/plain";
        }
        System.out.println("[api] " + ex.getRequestMethod() + " " + path + " " + code + " " + log);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    // ---- endpoints ----

    /** The reply to an endpoint, or null when there is no such endpoint. */
    private synchronized JsonObject api(String endpoint, byte[] body, String contentType) {
        try {
            if (endpoint.equals("uploadImage")) {
                return uploadImage(body, contentType);
            }
            JsonElement e;
            try {
                e = JsonParser.parseString(new String(body, UTF_8));
            } catch (RuntimeException x) {
                throw new Refused("参数格式错误");
            }
            return endpoint(endpoint, e.isJsonObject() ? e.getAsJsonObject() : new JsonObject());
        } catch (Refused r) {
            return fail(r.getMessage());
        }
    }

    private JsonObject endpoint(String endpoint, JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject r = ok();
        switch (endpoint) {
            case "sendSms": {
                String phone = need(p, "phone", "请输入手机号");
                check(phone.matches("1\\d{10}"), "手机号格式不正确");
                String code = String.format("%06d", (int) (Math.random() * 1000000));
                remove("sms", "phone", phone);
                table("sms").add(obj("phone", phone, "code", code));
                System.out.println("[sms] " + phone + " " + code);
                return r;
            }
            case "userLogin": {
                String phone = need(p, "phone", "请输入手机号");
                check(need(p, "code", "请输入验证码").equals(smsCode(phone)), "验证码错误");
                remove("sms", "phone", phone);
                JsonObject staff = find("staff", "phone", phone);
                if (staff == null) {
                    staff = obj("uid", nextId("staff", "uid"), "phone", phone, "nickName", "用户" + phone.substring(phone.length() - 4),
                            "icon", "", "authType", "", "distance", "0km", "orderQty", "0", "favorableRate", "100%",
                            "workingExperience", "", "balance", "0.00");
                    staff.add("categoryIds", new JsonArray());
                    table("staff").add(staff);
                }
                return ok("uid", s(staff, "uid"));
            }
            case "servicerInfo": {
                JsonObject staff = staff(p);
                copy(r, staff, true).addProperty("name", s(staff, "nickName"));
                return r;
            }
            case "tuichu":
                staff(p);
                return r;
            case "agreement": {
                String id = need(p, "id", "缺少协议id");
                return ok("title", s(must("agreements", "id", id, "协议不存在"), "title"),
                        "contentUrl", base() + "/page/agreement?id=" + id);
            }
            case "categoryList": {
                String area = s(p, "provinceCityDistrict");
                for (JsonObject c : rows("categories", null, null)) {
                    if (isEmpty(area) || c.getAsJsonArray("areas").size() == 0 || holds(c, "areas", area)) {
                        list.add(put(new JsonObject(), c, "id", "name"));
                    }
                }
                return data(list);
            }
            case "serviceList":
                for (JsonObject sv : rows("services", "categoryId", need(p, "categoryId", "请选择服务分类"))) {
                    list.add(copy(new JsonObject(), sv, true));
                }
                return data(list);
            case "servicerList": {
                String state = s(p, "state");
                String categoryId = s(p, "categoryId");
                for (JsonObject st : rows("staff", "authType", isEmpty(state) ? null : state)) {
                    if (isEmpty(categoryId) || holds(st, "categoryIds", categoryId)) {
                        list.add(staffRow(st));
                    }
                }
                return page(list, p);
            }
            case "companyList":
                for (JsonObject c : rows("companies", null, null)) {
                    list.add(put(new JsonObject(), c, "id", "name"));
                }
                return data(list);
            case "saveCertification":
                return saveCertification(p);
            case "servicerOrderList": {
                String type = s(p, "type");
                for (JsonObject o : rows("orders", "servicerId", need(p, "uid", "请先登录"))) {
                    if (isEmpty(type) || type.equals(s(o, "status"))) {
                        list.add(orderRow(o));
                    }
                }
                Collections.sort(list, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return s(b, "createDate").compareTo(s(a, "createDate"));
                    }
                });
                return page(list, p);
            }
            case "orderDetail": {
                JsonObject o = order(p);
                copy(r, o, false).add("dataList", out(o.get("items")));
                r.add("appendList", out(o.get("appendList")));
                return r;
            }
            case "dealOrder": {
                String type = need(p, "type", "缺少处理类型");
                check(type.matches("[01]"), "处理类型错误");
                return move(p, "1", type.equals("0") ? "2" : "8", null);
            }
            case "grabOrder": {
                String uid = s(staff(p), "uid");
                JsonObject o = order(p);
                check("1".equals(s(o, "status")) && isEmpty(s(o, "servicerId")), "该订单已被抢");
                o.addProperty("servicerId", uid);
                o.addProperty("status", "2");
                return r;
            }
            case "goService":
                return move(p, "2", "3", "beginDate");
            case "completeService":
                return move(p, "3", "4", "completeDate");
            case "appendMoney": {
                String money = need(p, "money", "请输入追加金额");
                String remark = need(p, "remark", "请输入追加说明");
                BigDecimal amount = BigDecimal.ZERO;
                try {
                    amount = new BigDecimal(money.trim());
                } catch (NumberFormatException e) {
                    // not a number: refused below
                }
                check(amount.signum() > 0, "请输入正确的金额");
                JsonArray appends = mine(p, "3").getAsJsonArray("appendList");
                appends.add(obj("appendId", String.valueOf(appends.size() + 1), "money",
                        amount.setScale(2, RoundingMode.HALF_UP).toPlainString(), "payStatus", "0", "remark", remark));
                return r;
            }
            case "myCouponList":
                for (JsonObject c : rows("coupons", "uid", need(p, "uid", "请先登录"))) {
                    list.add(put(new JsonObject(), c, "id", "name", "dyMoney", "mjMoney", "endDate"));
                }
                return page(list, p);
            case "collectionList":
                for (JsonObject c : rows("collections", "uid", need(p, "uid", "请先登录"))) {
                    JsonObject st = find("staff", "uid", s(c, "staffUid"));
                    if (st != null) {
                        list.add(staffRow(st));
                    }
                }
                return page(list, p);
            case "findDefaultAddr":
                for (JsonObject a : rows("addresses", "uid", need(p, "uid", "请先登录"))) {
                    if ("1".equals(s(a, "isDefault"))) {
                        put(r, a, "id", "name", "phone", "province", "city", "area", "detail");
                    }
                }
                return r;
            case "addressList":
                for (JsonObject a : rows("addresses", "uid", need(p, "uid", "请先登录"))) {
                    list.add(a.deepCopy());
                }
                r = data(list);
                r.addProperty("totalPage", "1");
                return r;
            case "saveOrder":
                return saveOrder(p);
            case "customer":
                return ok("phone", s(table("customer").get(0).getAsJsonObject(), "phone"));
            case "addFeedback": {
                String uid = need(p, "uid", "请先登录");
                table("feedback").add(obj("uid", uid, "content", need(p, "content", "请输入反馈内容"), "createDate", now()));
                return r;
            }
            default:
                return null;
        }
    }

    private JsonObject uploadImage(byte[] body, String contentType) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        check(at >= 0 && contentType.startsWith("multipart/form-data"), "请上传图片");
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        JsonArray urls = new JsonArray();
        // ISO-8859-1 keeps one char per byte, so the file bytes survive the round trip
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            String headers = split < 0 ? "" : part.substring(0, split);
            String data = split < 0 ? "" : part.substring(split + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            if (headers.contains("name=\"file\"") && !data.isEmpty()) {
                String name = "upload" + (++uploads) + (headers.toLowerCase().contains(".png") ? ".png" : ".jpg");
                files.put(name, data.getBytes(ISO_8859_1));
                urls.add(base() + "/files/" + name);
            }
        }
        check(urls.size() > 0, "请选择图片");
        JsonObject r = ok();
        r.add("dataList", urls);
        return r;
    }

    private JsonObject saveCertification(JsonObject p) {
        staff(p);
        String authType = need(p, "authType", "请选择认证类型");
        check(authType.matches("[01]"), "认证类型错误");
        for (int i = 0; i < CERT_FIELDS.length; i += 2) {
            need(p, CERT_FIELDS[i], CERT_FIELDS[i + 1]);
        }
        check(s(p, "level1CategoryIds").split(",").length <= 3, "最多选择三个服务分类");
        if (authType.equals("1")) {
            must("companies", "id", need(p, "companyId", "请选择公司"), "公司不存在");
            need(p, "businessLicense", "请上传公司营业执照");
        }
        JsonObject c = p.deepCopy();
        c.addProperty("checkStatus", "0");
        c.addProperty("createDate", now());
        table("certifications").add(c);
        return ok();
    }

    private JsonObject saveOrder(JsonObject p) {
        String uid = s(staff(p), "uid");
        JsonElement services = p.get("serviceList");
        check(services != null && services.isJsonArray() && services.getAsJsonArray().size() > 0, "请选择服务");
        JsonArray items = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : services.getAsJsonArray()) {
            JsonObject want = e.getAsJsonObject();
            JsonObject sv = find("services", "id", s(want, "serviceId"));
            int qty = num(s(want, "qty"), 0);
            check(sv != null && qty > 0, "服务不存在或数量错误");
            items.add(obj("serviceId", s(sv, "id"), "skuId", str(want, "skuId"), "serviceName", s(sv, "name"),
                    "serviceImage", "/files/avatar1.png", "skuName", "", "price", s(sv, "price"), "qty", String.valueOf(qty)));
            sum = sum.add(new BigDecimal(s(sv, "price")).multiply(new BigDecimal(qty)));
        }
        String addrId = s(p, "addrId");
        String couponId = s(p, "couponId");
        boolean move = "1".equals(s(p, "isMove"));
        JsonObject addr = isEmpty(addrId) ? null : find("addresses", "id", addrId);
        check(!isEmpty(addrId) || move, "请选择服务地址");
        check(isEmpty(addrId) || addr != null && uid.equals(s(addr, "uid")), "地址不存在");
        BigDecimal discount = BigDecimal.ZERO;
        if (!isEmpty(couponId)) {
            JsonObject coupon = find("coupons", "id", couponId);
            check(coupon != null && uid.equals(s(coupon, "uid")), "优惠券不可用");
            check(sum.compareTo(new BigDecimal(s(coupon, "mjMoney"))) >= 0, "未满足优惠券使用条件");
            discount = new BigDecimal(s(coupon, "dyMoney"));
            remove("coupons", "id", s(coupon, "id"));
        }
        String total = sum.subtract(discount).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString();
        JsonObject o = obj("orderId", nextId("orders", "orderId"), "uid", uid, "servicerId", "", "status", "1",
                "totalPrice", total, "yhMoney", discount.toPlainString(), "remarks", str(p, "remarks"),
                "reserveDate", str(p, "reserveDate"), "isMove", move ? "1" : "0", "createDate", now(), "beginDate", "");
        if (addr != null) {
            o.addProperty("name", s(addr, "name"));
            o.addProperty("phone", s(addr, "phone"));
            o.addProperty("address", s(addr, "province") + s(addr, "city") + s(addr, "area") + s(addr, "detail"));
        }
        o.add("items", items);
        o.add("appendList", new JsonArray());
        table("orders").add(o);
        return ok("orderId", s(o, "orderId"), "totalPrice", total);
    }

    // ---- helpers ----

    /** An object of string properties: key, value, key, value... */
    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    /** A success reply, with these properties (key, value...) after result and resultNote. */
    private static JsonObject ok(String... kv) {
        JsonObject r = obj("result", "0", "resultNote", "成功");
        for (Map.Entry<String, JsonElement> e : obj(kv).entrySet()) {
            r.add(e.getKey(), e.getValue());
        }
        return r;
    }

    private static JsonObject fail(String note) {
        return obj("result", "1", "resultNote", note);
    }

    /** Refuses the request with this note unless ok. */
    private static void check(boolean ok, String note) {
        if (!ok) {
            throw new Refused(note);
        }
    }

    private static String need(JsonObject p, String key, String note) {
        check(!isEmpty(s(p, key)), note);
        return s(p, key);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** s(), or "" when missing. */
    private static String str(JsonObject o, String key) {
        return s(o, key) == null ? "" : s(o, key);
    }

    private static boolean isEmpty(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static int num(String v, int def) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Whether the row's array under key holds value. */
    private static boolean holds(JsonObject row, String key, String value) {
        return row.getAsJsonArray(key).contains(new JsonPrimitive(value));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Rows of a table whose key equals value (value null = all rows). */
    private List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (value == null || value.equals(s(e.getAsJsonObject(), key))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** find(), refused with note when there is no such row. */
    private JsonObject must(String table, String key, String value, String note) {
        JsonObject row = find(table, key, value);
        check(row != null, note);
        return row;
    }

    private void remove(String table, String key, String value) {
        for (JsonObject row : rows(table, key, value)) {
            table(table).remove(row);
        }
    }

    private String nextId(String table, String key) {
        long max = 0;
        for (JsonObject row : rows(table, null, null)) {
            max = Math.max(max, Long.parseLong(s(row, key)));
        }
        return String.valueOf(max + 1);
    }

    /** A copy in which the server's own file paths become full URLs. */
    private JsonElement out(JsonElement e) {
        if (e != null && e.isJsonObject()) {
            return copy(new JsonObject(), e.getAsJsonObject(), true);
        }
        if (e != null && e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(out(x));
            }
            return a;
        }
        boolean file = e != null && e.isJsonPrimitive() && e.getAsString().startsWith("/files/");
        return file ? new JsonPrimitive(base() + e.getAsString()) : e;
    }

    /** Adds from's fields (all, or only plain values) to to, through out(). */
    private JsonObject copy(JsonObject to, JsonObject from, boolean all) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (all || e.getValue().isJsonPrimitive()) {
                to.add(e.getKey(), out(e.getValue()));
            }
        }
        return to;
    }

    /** Adds these keys of from to to, through out(). */
    private JsonObject put(JsonObject to, JsonObject from, String... keys) {
        for (String k : keys) {
            to.add(k, out(from.get(k)));
        }
        return to;
    }

    private JsonObject staffRow(JsonObject st) {
        JsonObject o = put(new JsonObject(), st, "icon", "nickName", "phone", "distance", "orderQty", "favorableRate", "workingExperience");
        o.addProperty("id", s(st, "uid"));
        o.addProperty("name", s(st, "nickName"));
        return o;
    }

    private JsonObject orderRow(JsonObject order) {
        JsonObject o = copy(new JsonObject(), order, false);
        JsonArray items = order.getAsJsonArray("items");
        if (items.size() > 0) {
            put(o, items.get(0).getAsJsonObject(), "serviceId", "serviceName", "serviceImage", "skuName", "price", "qty");
        }
        o.add("serviceList", out(items));
        return o;
    }

    /** A success reply whose dataList holds these rows. */
    private static JsonObject data(List<JsonObject> list) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : list) {
            rows.add(o);
        }
        JsonObject r = ok();
        r.add("dataList", rows);
        return r;
    }

    /** One page (request nowPage, 1-based) of rows, with totalPage. */
    private static JsonObject page(List<JsonObject> list, JsonObject p) {
        int now = Math.max(1, num(s(p, "nowPage"), 1));
        JsonObject r = data(list.subList(Math.min(list.size(), (now - 1) * PAGE_SIZE), Math.min(list.size(), now * PAGE_SIZE)));
        r.addProperty("totalPage", String.valueOf(Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE)));
        return r;
    }

    /** The staff member named by uid. */
    private JsonObject staff(JsonObject p) {
        return must("staff", "uid", need(p, "uid", "请先登录"), "用户不存在");
    }

    private JsonObject order(JsonObject p) {
        return must("orders", "orderId", need(p, "orderId", "缺少订单号"), "订单不存在");
    }

    /** The uid's own order, which must be in the given status. */
    private JsonObject mine(JsonObject p, String status) {
        String uid = need(p, "uid", "请先登录");
        JsonObject o = order(p);
        check(uid.equals(s(o, "servicerId")), "无权操作该订单");
        check(status.equals(s(o, "status")), "订单状态已改变，无法操作");
        return o;
    }

    /** Moves the uid's own order from status from to to, stamping dateKey (if any) with now. */
    private JsonObject move(JsonObject p, String from, String to, String dateKey) {
        JsonObject o = mine(p, from);
        o.addProperty("status", to);
        if (dateKey != null) {
            o.addProperty(dateKey, now());
        }
        return ok();
    }
}
