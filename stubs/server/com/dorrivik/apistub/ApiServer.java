// Stand-in for the platform's backend API: an in-memory HTTP server that the tests and the start
// command run on 127.0.0.1. It loads seed.json, answers the app's endpoints from that state and pages lists.
package com.dorrivik.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ApiServer {
    private static final int PAGE_SIZE = 5;
    // 8x8 blue PNG served as /files/avatar1.png (the seed's icons and service images)
    private static final byte[] AVATAR = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mPwmvAIK2IYWhIAOU1vAbrq2bEAAAAASUVORK5CYII=");

    private final HttpServer http;
    private final Random random = new Random();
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

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.apiBase());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private String base() {
        return "http://127.0.0.1:" + port();
    }

    public String apiBase() {
        return base() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the seed data and forgets uploaded files. */
    public synchronized void reset() {
        InputStream in = ApiServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json is not on the classpath");
        }
        db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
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

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        String log = "";
        try {
            if (path.startsWith("/api/") && "POST".equals(ex.getRequestMethod())) {
                JsonObject reply = api(path.substring(5), body, ex.getRequestHeaders().getFirst("Content-Type"));
                if (reply == null) {
                    code = 404;
                    out = "{\"result\":\"1\",\"resultNote\":\"接口不存在\"}".getBytes(StandardCharsets.UTF_8);
                } else {
                    out = reply.toString().getBytes(StandardCharsets.UTF_8);
                    log = s(reply, "result") + " " + s(reply, "resultNote");
                }
            } else if (path.startsWith("/files/") && file(path.substring(7)) != null) {
                out = file(path.substring(7));
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            } else if (path.equals("/page/agreement") && agreementPage(ex.getRequestURI().getQuery()) != null) {
                out = agreementPage(ex.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                code = 404;
                out = "not found".getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            }
        } catch (RuntimeException e) {
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        System.out.println("[api] " + ex.getRequestMethod() + " " + path + " " + code + " " + log);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private synchronized byte[] file(String name) {
        return files.get(name);
    }

    private synchronized String agreementPage(String query) {
        String id = query != null && query.startsWith("id=") ? query.substring(3) : "";
        JsonObject row = find("agreements", "id", id);
        return row == null ? null : s(row, "body");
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

    private synchronized JsonObject api(String endpoint, byte[] body, String contentType) {
        try {
            if (endpoint.equals("uploadImage")) {
                return uploadImage(body, contentType);
            }
            JsonObject p;
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                p = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw new Refused("参数格式错误");
            }
            return endpoint(endpoint, p);
        } catch (Refused r) {
            JsonObject fail = new JsonObject();
            fail.addProperty("result", "1");
            fail.addProperty("resultNote", r.getMessage());
            return fail;
        }
    }

    private JsonObject endpoint(String endpoint, JsonObject p) {
        JsonObject r = ok();
        switch (endpoint) {
            case "sendSms": {
                String phone = need(p, "phone", "请输入手机号");
                if (!phone.matches("1\\d{10}")) {
                    throw new Refused("手机号格式不正确");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                remove("sms", "phone", phone);
                JsonObject sms = new JsonObject();
                sms.addProperty("phone", phone);
                sms.addProperty("code", code);
                table("sms").add(sms);
                System.out.println("[sms] " + phone + " " + code);
                return r;
            }
            case "userLogin": {
                String phone = need(p, "phone", "请输入手机号");
                String code = need(p, "code", "请输入验证码");
                if (!code.equals(smsCode(phone))) {
                    throw new Refused("验证码错误");
                }
                remove("sms", "phone", phone);
                JsonObject staff = find("staff", "phone", phone);
                if (staff == null) {
                    staff = new JsonObject();
                    staff.addProperty("uid", nextId("staff", "uid"));
                    staff.addProperty("phone", phone);
                    staff.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
                    staff.addProperty("icon", "");
                    staff.addProperty("authType", "");
                    staff.add("categoryIds", new JsonArray());
                    staff.addProperty("distance", "0km");
                    staff.addProperty("orderQty", "0");
                    staff.addProperty("favorableRate", "100%");
                    staff.addProperty("workingExperience", "");
                    staff.addProperty("balance", "0.00");
                    table("staff").add(staff);
                }
                r.addProperty("uid", s(staff, "uid"));
                return r;
            }
            case "servicerInfo": {
                JsonObject staff = staff(p);
                for (Map.Entry<String, JsonElement> e : staff.entrySet()) {
                    r.add(e.getKey(), out(e.getValue()));
                }
                r.addProperty("name", s(staff, "nickName"));
                return r;
            }
            case "tuichu":
                staff(p);
                return r;
            case "agreement": {
                String id = need(p, "id", "缺少协议id");
                JsonObject row = find("agreements", "id", id);
                if (row == null) {
                    throw new Refused("协议不存在");
                }
                r.addProperty("title", s(row, "title"));
                r.addProperty("contentUrl", base() + "/page/agreement?id=" + id);
                return r;
            }
            case "categoryList": {
                String area = s(p, "provinceCityDistrict");
                JsonArray list = new JsonArray();
                for (JsonObject c : rows("categories", null, null)) {
                    JsonArray areas = c.getAsJsonArray("areas");
                    if (isEmpty(area) || areas.size() == 0 || areas.contains(new JsonPrimitive(area))) {
                        list.add(pick(c, "id", "name"));
                    }
                }
                r.add("dataList", list);
                return r;
            }
            case "serviceList": {
                String categoryId = need(p, "categoryId", "请选择服务分类");
                JsonArray list = new JsonArray();
                for (JsonObject sv : rows("services", "categoryId", categoryId)) {
                    list.add(out(sv));
                }
                r.add("dataList", list);
                return r;
            }
            case "servicerList": {
                String state = s(p, "state");
                String categoryId = s(p, "categoryId");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject st : rows("staff", "authType", isEmpty(state) ? null : state)) {
                    if (isEmpty(categoryId) || st.getAsJsonArray("categoryIds").contains(new JsonPrimitive(categoryId))) {
                        list.add(staffRow(st));
                    }
                }
                return page(list, p);
            }
            case "companyList": {
                JsonArray list = new JsonArray();
                for (JsonObject c : rows("companies", null, null)) {
                    list.add(pick(c, "id", "name"));
                }
                r.add("dataList", list);
                return r;
            }
            case "saveCertification":
                return saveCertification(p);
            case "servicerOrderList": {
                String uid = need(p, "uid", "请先登录");
                String type = s(p, "type");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : rows("orders", "servicerId", uid)) {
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
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        r.add(e.getKey(), out(e.getValue()));
                    }
                }
                r.add("dataList", out(o.get("items")));
                r.add("appendList", out(o.get("appendList")));
                return r;
            }
            case "dealOrder": {
                String type = need(p, "type", "缺少处理类型");
                if (!type.equals("0") && !type.equals("1")) {
                    throw new Refused("处理类型错误");
                }
                mine(p, "1").addProperty("status", type.equals("0") ? "2" : "8");
                return r;
            }
            case "grabOrder": {
                JsonObject staff = staff(p);
                JsonObject o = order(p);
                if (!"1".equals(s(o, "status")) || !isEmpty(s(o, "servicerId"))) {
                    throw new Refused("该订单已被抢");
                }
                o.addProperty("servicerId", s(staff, "uid"));
                o.addProperty("status", "2");
                return r;
            }
            case "goService": {
                JsonObject o = mine(p, "2");
                o.addProperty("status", "3");
                o.addProperty("beginDate", now());
                return r;
            }
            case "completeService": {
                JsonObject o = mine(p, "3");
                o.addProperty("status", "4");
                o.addProperty("completeDate", now());
                return r;
            }
            case "appendMoney": {
                String money = need(p, "money", "请输入追加金额");
                String remark = need(p, "remark", "请输入追加说明");
                BigDecimal amount;
                try {
                    amount = new BigDecimal(money.trim());
                } catch (NumberFormatException e) {
                    throw new Refused("请输入正确的金额");
                }
                if (amount.signum() <= 0) {
                    throw new Refused("请输入正确的金额");
                }
                JsonObject o = mine(p, "3");
                JsonArray appends = o.getAsJsonArray("appendList");
                JsonObject a = new JsonObject();
                a.addProperty("appendId", String.valueOf(appends.size() + 1));
                a.addProperty("money", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
                a.addProperty("payStatus", "0");
                a.addProperty("remark", remark);
                appends.add(a);
                return r;
            }
            case "myCouponList": {
                String uid = need(p, "uid", "请先登录");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : rows("coupons", "uid", uid)) {
                    list.add(pick(c, "id", "name", "dyMoney", "mjMoney", "endDate"));
                }
                return page(list, p);
            }
            case "collectionList": {
                String uid = need(p, "uid", "请先登录");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : rows("collections", "uid", uid)) {
                    JsonObject st = find("staff", "uid", s(c, "staffUid"));
                    if (st != null) {
                        list.add(staffRow(st));
                    }
                }
                return page(list, p);
            }
            case "findDefaultAddr": {
                String uid = need(p, "uid", "请先登录");
                for (JsonObject a : rows("addresses", "uid", uid)) {
                    if ("1".equals(s(a, "isDefault"))) {
                        r.add("id", a.get("id"));
                        for (String k : new String[]{"name", "phone", "province", "city", "area", "detail"}) {
                            r.add(k, a.get(k));
                        }
                    }
                }
                return r;
            }
            case "addressList": {
                String uid = need(p, "uid", "请先登录");
                JsonArray list = new JsonArray();
                for (JsonObject a : rows("addresses", "uid", uid)) {
                    list.add(a.deepCopy());
                }
                r.add("dataList", list);
                r.addProperty("totalPage", "1");
                return r;
            }
            case "saveOrder":
                return saveOrder(p);
            case "customer":
                r.addProperty("phone", s(table("customer").get(0).getAsJsonObject(), "phone"));
                return r;
            case "addFeedback": {
                String uid = need(p, "uid", "请先登录");
                String content = need(p, "content", "请输入反馈内容");
                JsonObject f = new JsonObject();
                f.addProperty("uid", uid);
                f.addProperty("content", content);
                f.addProperty("createDate", now());
                table("feedback").add(f);
                return r;
            }
            default:
                return null;
        }
    }

    private JsonObject uploadImage(byte[] body, String contentType) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0 || !contentType.startsWith("multipart/form-data")) {
            throw new Refused("请上传图片");
        }
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so the file bytes survive the round trip
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JsonArray urls = new JsonArray();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            if (!headers.contains("name=\"file\"")) {
                continue;
            }
            String data = part.substring(split + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            if (data.isEmpty()) {
                continue;
            }
            String name = "upload" + (++uploads) + (headers.toLowerCase().contains(".png") ? ".png" : ".jpg");
            files.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
            urls.add(base() + "/files/" + name);
        }
        if (urls.size() == 0) {
            throw new Refused("请选择图片");
        }
        JsonObject r = ok();
        r.add("dataList", urls);
        return r;
    }

    private JsonObject saveCertification(JsonObject p) {
        staff(p);
        String authType = need(p, "authType", "请选择认证类型");
        if (!authType.equals("0") && !authType.equals("1")) {
            throw new Refused("认证类型错误");
        }
        String[][] required = {{"name", "请输入姓名"}, {"identityNumber", "请输入身份证号"},
                {"provinceCityDistrict", "请选择地区"}, {"level1CategoryIds", "请选择服务分类"},
                {"level2CategoryIds", "请选择服务项目"}, {"zmImage", "请上传身份证正面照"},
                {"bmImage", "请上传身份证反面照"}, {"icon", "请上传个人头像照"}, {"zzImage", "请上传个人资质证照"}};
        for (String[] f : required) {
            need(p, f[0], f[1]);
        }
        if (s(p, "level1CategoryIds").split(",").length > 3) {
            throw new Refused("最多选择三个服务分类");
        }
        if (authType.equals("1")) {
            if (find("companies", "id", need(p, "companyId", "请选择公司")) == null) {
                throw new Refused("公司不存在");
            }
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
        if (services == null || !services.isJsonArray() || services.getAsJsonArray().size() == 0) {
            throw new Refused("请选择服务");
        }
        JsonArray items = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : services.getAsJsonArray()) {
            JsonObject want = e.getAsJsonObject();
            JsonObject sv = find("services", "id", s(want, "serviceId"));
            int qty;
            try {
                qty = Integer.parseInt(s(want, "qty"));
            } catch (NumberFormatException ex) {
                qty = 0;
            }
            if (sv == null || qty <= 0) {
                throw new Refused("服务不存在或数量错误");
            }
            JsonObject item = new JsonObject();
            item.addProperty("serviceId", s(sv, "id"));
            item.addProperty("skuId", s(want, "skuId") == null ? "" : s(want, "skuId"));
            item.addProperty("serviceName", s(sv, "name"));
            item.addProperty("serviceImage", "/files/avatar1.png");
            item.addProperty("skuName", "");
            item.addProperty("price", s(sv, "price"));
            item.addProperty("qty", String.valueOf(qty));
            items.add(item);
            sum = sum.add(new BigDecimal(s(sv, "price")).multiply(new BigDecimal(qty)));
        }
        JsonObject addr = null;
        if (!isEmpty(s(p, "addrId"))) {
            addr = find("addresses", "id", s(p, "addrId"));
            if (addr == null || !uid.equals(s(addr, "uid"))) {
                throw new Refused("地址不存在");
            }
        } else if (!"1".equals(s(p, "isMove"))) {
            throw new Refused("请选择服务地址");
        }
        BigDecimal discount = BigDecimal.ZERO;
        if (!isEmpty(s(p, "couponId"))) {
            JsonObject coupon = find("coupons", "id", s(p, "couponId"));
            if (coupon == null || !uid.equals(s(coupon, "uid"))) {
                throw new Refused("优惠券不可用");
            }
            if (sum.compareTo(new BigDecimal(s(coupon, "mjMoney"))) < 0) {
                throw new Refused("未满足优惠券使用条件");
            }
            discount = new BigDecimal(s(coupon, "dyMoney"));
            remove("coupons", "id", s(coupon, "id"));
        }
        String total = sum.subtract(discount).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString();
        JsonObject o = new JsonObject();
        o.addProperty("orderId", nextId("orders", "orderId"));
        o.addProperty("uid", uid);
        o.addProperty("servicerId", "");
        o.addProperty("status", "1");
        o.addProperty("totalPrice", total);
        o.addProperty("yhMoney", discount.toPlainString());
        o.addProperty("remarks", s(p, "remarks") == null ? "" : s(p, "remarks"));
        o.addProperty("reserveDate", s(p, "reserveDate") == null ? "" : s(p, "reserveDate"));
        o.addProperty("isMove", "1".equals(s(p, "isMove")) ? "1" : "0");
        o.addProperty("createDate", now());
        o.addProperty("beginDate", "");
        if (addr != null) {
            o.addProperty("name", s(addr, "name"));
            o.addProperty("phone", s(addr, "phone"));
            o.addProperty("address", s(addr, "province") + s(addr, "city") + s(addr, "area") + s(addr, "detail"));
        }
        o.add("items", items);
        o.add("appendList", new JsonArray());
        table("orders").add(o);
        JsonObject r = ok();
        r.addProperty("orderId", s(o, "orderId"));
        r.addProperty("totalPrice", total);
        return r;
    }

    // ---- helpers ----

    private static JsonObject ok() {
        JsonObject r = new JsonObject();
        r.addProperty("result", "0");
        r.addProperty("resultNote", "成功");
        return r;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean isEmpty(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static String need(JsonObject p, String key, String note) {
        String v = s(p, key);
        if (isEmpty(v)) {
            throw new Refused(note);
        }
        return v;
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
        if (e == null || e.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        if (e.isJsonPrimitive()) {
            String v = e.getAsString();
            return v.startsWith("/files/") ? new JsonPrimitive(base() + v) : e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(out(x));
            }
            return a;
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            o.add(x.getKey(), out(x.getValue()));
        }
        return o;
    }

    private JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, out(row.get(k)));
        }
        return o;
    }

    private JsonObject staffRow(JsonObject st) {
        JsonObject o = pick(st, "icon", "nickName", "phone", "distance", "orderQty", "favorableRate", "workingExperience");
        o.addProperty("id", s(st, "uid"));
        o.addProperty("name", s(st, "nickName"));
        return o;
    }

    private JsonObject orderRow(JsonObject order) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : order.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                o.add(e.getKey(), out(e.getValue()));
            }
        }
        JsonArray items = order.getAsJsonArray("items");
        if (items.size() > 0) {
            JsonObject first = items.get(0).getAsJsonObject();
            for (String k : new String[]{"serviceId", "serviceName", "serviceImage", "skuName", "price", "qty"}) {
                o.add(k, out(first.get(k)));
            }
        }
        o.add("serviceList", out(items));
        return o;
    }

    /** One page (request nowPage, 1-based) of rows, with totalPage. */
    private JsonObject page(List<JsonObject> list, JsonObject p) {
        int now = 1;
        try {
            now = Math.max(1, Integer.parseInt(s(p, "nowPage")));
        } catch (NumberFormatException e) {
            // absent or not a number: first page
        }
        JsonArray rows = new JsonArray();
        for (int i = (now - 1) * PAGE_SIZE; i < Math.min(list.size(), now * PAGE_SIZE); i++) {
            rows.add(list.get(i));
        }
        JsonObject r = ok();
        r.addProperty("totalPage", String.valueOf(Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE)));
        r.add("dataList", rows);
        return r;
    }

    /** The staff member named by uid. */
    private JsonObject staff(JsonObject p) {
        JsonObject st = find("staff", "uid", need(p, "uid", "请先登录"));
        if (st == null) {
            throw new Refused("用户不存在");
        }
        return st;
    }

    private JsonObject order(JsonObject p) {
        JsonObject o = find("orders", "orderId", need(p, "orderId", "缺少订单号"));
        if (o == null) {
            throw new Refused("订单不存在");
        }
        return o;
    }

    /** The uid's own order, which must be in the given status. */
    private JsonObject mine(JsonObject p, String status) {
        String uid = need(p, "uid", "请先登录");
        JsonObject o = order(p);
        if (!uid.equals(s(o, "servicerId"))) {
            throw new Refused("无权操作该订单");
        }
        if (!status.equals(s(o, "status"))) {
            throw new Refused("订单状态已改变，无法操作");
        }
        return o;
    }
}
