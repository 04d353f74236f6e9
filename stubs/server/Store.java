// Stand-in for the building platform's server: its records, kept in memory from the seed, and the
// operations the route table names.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collections of JSON records by name. Every answer comes from these records or from what the
 * request sent; the seed's "config" holds the verification code the stand-in "sends" and the
 * failure texts.
 */
final class Store {

    /** Fields kept on the server only: never answered, but for the login's own token. */
    private static final List<String> HIDDEN = Arrays.asList("password", "jwt");
    private static final List<String> PAGE_NUM = Arrays.asList("pageNum", "current", "page", "pageIndex");
    private static final List<String> PAGE_SIZE = Arrays.asList("pageSize", "limit", "size");

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, byte[]> fileBytes = new HashMap<>();
    private final JsonObject config;

    Store(String seedJson) {
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        config = seed.has("config") ? seed.getAsJsonObject("config") : new JsonObject();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getKey().equals("config") || !entry.getValue().isJsonArray()) continue;
            List<JsonObject> records = collection(entry.getKey());
            for (JsonElement e : entry.getValue().getAsJsonArray()) records.add(e.getAsJsonObject());
        }
        // 种子里的文件以文本内容保存
        for (JsonObject file : collection("files")) {
            if (file.has("path") && file.has("content")) {
                fileBytes.put(file.get("path").getAsString(),
                        file.get("content").getAsString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    synchronized List<JsonObject> collection(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    byte[] fileBytes(String path) {
        return fileBytes.get(path);
    }

    String text(String key) {
        JsonObject texts = config.has("texts") ? config.getAsJsonObject("texts") : new JsonObject();
        return texts.has(key) ? texts.get(key).getAsString() : key;
    }

    // ---- the request as the operations see it

    static final class Request {
        final Map<String, JsonElement> params = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();
        String token;

        String param(String name) {
            JsonElement e = params.get(name);
            if (e == null || e.isJsonNull()) return null;
            String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return s.isEmpty() ? null : s;
        }
    }

    static final class Upload {
        final String part;
        final String name;
        final byte[] bytes;

        Upload(String part, String name, byte[] bytes) {
            this.part = part;
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** What an operation answers: data, or a failure with its message and code. */
    static final class Answer {
        final boolean ok;
        final JsonElement data;
        final String message;
        final int code;

        private Answer(boolean ok, JsonElement data, String message, int code) {
            this.ok = ok;
            this.data = data;
            this.message = message;
            this.code = code;
        }

        static Answer ok(JsonElement data) {
            return new Answer(true, data == null ? JsonNull.INSTANCE : data, null, 0);
        }

        static Answer fail(String message, int code) {
            return new Answer(false, null, message, code);
        }
    }

    // ---- operations

    synchronized Answer run(Routes.Route route, Request req) {
        JsonObject user = userOf(req.token);
        switch (route.op) {
            case "login": return login(route, req);
            case "me": return user == null ? Answer.fail(text("loginExpired"), 409) : Answer.ok(visible(user));
            case "menus": return menus(route, req, user);
            case "code": return sendCode(req);
            case "reset": return resetPassword(route, req);
            case "verify": return verify(route, req, user);
            case "list": return list(route, req, user);
            case "page": return page(route, req, user);
            case "detail": return detail(route, req, user);
            case "count": {
                int n = find(route, req, user, false).size();
                return Answer.ok("bool".equals(route.form) ? new JsonPrimitive(n > 0) : new JsonPrimitive(n));
            }
            case "create": return create(route, req, user);
            case "update": return update(route, req, user, false);
            case "save": return update(route, req, user, true);
            case "delete": return delete(route, req, user);
            case "upload": return upload(route, req, user);
            case "control": return control(route, req, user);
            default: return Answer.fail(text("noRoute") + ": " + route.op, 1);
        }
    }

    /**
     * Phone and password against the users; the answer carries the user and its token.
     */
    private Answer login(Routes.Route route, Request req) {
        String phone = first(req.param("username"), req.param("mobilePhone"));
        String password = first(req.param("password"), req.param("appPassword"));
        for (JsonObject u : collection(route.collection)) {
            if (phone != null && phone.equals(str(u, "mobilePhone")) && password != null
                    && password.equals(str(u, "password"))) {
                if (str(u, "jwt") == null) u.addProperty("jwt", java.util.UUID.randomUUID().toString());
                JsonObject data = visible(u);
                data.addProperty("jwt", str(u, "jwt"));
                return Answer.ok(data);
            }
        }
        return Answer.fail(text("loginFailed"), 1);
    }

    /**
     * Without menuId the first level of the menu tree, else the children of menu menuId; both cut
     * to the menu ids of the user's role (all, when the role names none).
     */
    private Answer menus(Routes.Route route, Request req, JsonObject user) {
        JsonObject owner = user;
        String id = req.param("id");
        if (id != null) {
            for (JsonObject u : collection("users")) if (id.equals(str(u, "id"))) owner = u;
        }
        JsonArray allowed = null;
        if (owner != null) {
            for (JsonObject role : collection("roles")) {
                if (same(role.get("id"), str(owner, "roleId")) && role.has("menuIds")) {
                    allowed = role.getAsJsonArray("menuIds");
                }
            }
        }
        List<JsonObject> level = collection(route.collection);
        String menuId = req.param("menuId");
        if (menuId != null) {
            JsonObject parent = findMenu(level, menuId);
            level = new ArrayList<>();
            if (parent != null && parent.has("menus")) {
                for (JsonElement e : parent.getAsJsonArray("menus")) level.add(e.getAsJsonObject());
            }
        }
        return Answer.ok(cutMenus(level, allowed));
    }

    private JsonObject findMenu(List<JsonObject> level, String id) {
        for (JsonObject m : level) {
            if (id.equals(str(m, "id"))) return m;
            if (m.has("menus")) {
                List<JsonObject> children = new ArrayList<>();
                for (JsonElement e : m.getAsJsonArray("menus")) children.add(e.getAsJsonObject());
                JsonObject found = findMenu(children, id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private JsonArray cutMenus(List<JsonObject> level, JsonArray allowed) {
        JsonArray out = new JsonArray();
        for (JsonObject m : level) {
            if (allowed != null && !contains(allowed, str(m, "id"))) continue;
            JsonObject copy = m.deepCopy();
            if (m.has("menus")) {
                List<JsonObject> children = new ArrayList<>();
                for (JsonElement e : m.getAsJsonArray("menus")) children.add(e.getAsJsonObject());
                copy.add("menus", cutMenus(children, allowed));
            }
            out.add(copy);
        }
        return out;
    }

    /**
     * Keeps the code the seed's config names for the phone or e-mail, as if it had been sent.
     */
    private Answer sendCode(Request req) {
        String to = first(req.param("phone"), req.param("email"));
        if (to == null) return Answer.ok(new JsonPrimitive(false));
        List<JsonObject> codes = collection("codes");
        codes.removeIf(c -> to.equals(str(c, "to")));
        JsonObject code = new JsonObject();
        code.addProperty("to", to);
        code.addProperty("code", config.has("smsCode") ? config.get("smsCode").getAsString() : "");
        codes.add(code);
        return Answer.ok(new JsonPrimitive(true));
    }

    private boolean codeMatches(String to, String code) {
        for (JsonObject c : collection("codes")) {
            if (to.equals(str(c, "to")) && code != null && code.equals(str(c, "code"))) return true;
        }
        return false;
    }

    /**
     * data -1: the phone is no user's; 0: the code is not the one sent; 1: the password is reset.
     */
    private Answer resetPassword(Routes.Route route, Request req) {
        String phone = req.param("phone");
        JsonObject user = null;
        for (JsonObject u : collection(route.collection)) {
            if (phone != null && phone.equals(str(u, "mobilePhone"))) user = u;
        }
        if (user == null) return Answer.ok(new JsonPrimitive(-1));
        if (!codeMatches(phone, req.param("code"))) return Answer.ok(new JsonPrimitive(0));
        user.addProperty("password", req.param("pwd"));
        collection("codes").removeIf(c -> phone.equals(str(c, "to")));
        return Answer.ok(new JsonPrimitive(1));
    }

    /**
     * Checks the code sent to the new phone or e-mail and then writes it into the token's user.
     */
    private Answer verify(Routes.Route route, Request req, JsonObject user) {
        if (user == null) return Answer.fail(text("loginExpired"), 409);
        Routes.Arg arg = route.args.get(0);
        String to = req.param(arg.param);
        if (to == null || !codeMatches(to, req.param("code"))) return Answer.fail(text("codeWrong"), 1);
        user.addProperty(arg.field, to);
        collection("codes").removeIf(c -> to.equals(str(c, "to")));
        return Answer.ok(new JsonPrimitive(1));
    }

    private Answer list(Routes.Route route, Request req, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject r : find(route, req, user, false)) {
            JsonElement e = pick(route, r);
            for (Routes.Arg m : route.marks) {
                String wanted = req.param(m.param);
                e.getAsJsonObject().addProperty(m.field, wanted != null && matches(r.get(m.param), wanted) ? 1 : 0);
            }
            for (Routes.Arg c : route.counts) {
                String[] to = c.param.split("\\.");
                int n = 0;
                for (JsonObject o : collection(to[0])) if (same(o.get(to[1]), str(r, to[1]))) n++;
                e.getAsJsonObject().addProperty(c.field, n);
            }
            out.add(e);
        }
        return Answer.ok(out);
    }

    /**
     * One page, in both page shapes the beans read (pageNum/list and current/records).
     */
    private Answer page(Routes.Route route, Request req, JsonObject user) {
        List<JsonObject> all = find(route, req, user, false);
        int num = Math.max(1, number(req, PAGE_NUM, 1));
        int size = Math.max(1, number(req, PAGE_SIZE, 10));
        int pages = (all.size() + size - 1) / size;
        JsonArray items = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            items.add(pick(route, all.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNum", num);
        data.addProperty("pageSize", size);
        data.addProperty("current", num);
        data.addProperty("size", items.size());
        data.addProperty("total", all.size());
        data.addProperty("pages", pages);
        data.addProperty("pageCount", pages);
        data.addProperty("isFirstPage", num == 1);
        data.addProperty("isLastPage", num >= pages);
        data.addProperty("hasPreviousPage", num > 1);
        data.addProperty("hasNextPage", num < pages);
        data.add("list", items);
        data.add("records", items.deepCopy());
        return Answer.ok(data);
    }

    private Answer detail(Routes.Route route, Request req, JsonObject user) {
        List<JsonObject> found = find(route, req, user, false);
        if (found.isEmpty() && route.form != null) {
            // 没有记录：回答 ->form 那种空数据（list 空列表，obj 空对象，page 空的一页，null）
            if ("page".equals(route.form)) return page(route, req, user);
            return Answer.ok("list".equals(route.form) ? new JsonArray() : "obj".equals(route.form) ? new JsonObject() : null);
        }
        if (found.isEmpty()) return Answer.fail(text("notFound"), 1);
        return Answer.ok(pick(route, found.get(0)));
    }

    private Answer create(Routes.Route route, Request req, JsonObject user) {
        List<JsonObject> records = collection(route.collection);
        JsonObject record = new JsonObject();
        for (Map.Entry<String, JsonElement> e : req.params.entrySet()) record.add(e.getKey(), e.getValue());
        keepFiles(route, req, record);
        for (String field : route.millis) {
            String text = str(record, field);
            if (text == null || !text.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) continue;
            try {
                record.addProperty(field, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime());
            } catch (java.text.ParseException e) {
                throw new IllegalArgumentException(e);
            }
        }
        for (Routes.Arg arg : route.args) {
            JsonElement value = argValue(arg, req, user);
            if (value != null) record.add(arg.field, value);
        }
        if (str(record, "id") == null || str(record, "id").isEmpty()) record.addProperty("id", nextId(records));
        // 请求没给的键取新记录的 id，应用以后用它找回这条记录
        for (Routes.Arg arg : route.args) {
            if (arg.param != null && arg.orUserField == null && arg.when == null && str(record, arg.field) == null) record.add(arg.field, record.get("id"));
        }
        link(route, req, record);
        records.add(record);
        return Answer.ok(result(route.form, 1, record, true));
    }

    /**
     * Writes what was sent (and the fixed values and |@ values) into the records the keys find;
     * save adds a record when none is found.
     */
    private Answer update(Routes.Route route, Request req, JsonObject user, boolean orCreate) {
        List<JsonObject> found = find(route, req, user, true);
        if (found.isEmpty()) {
            return orCreate ? create(route, req, user) : Answer.fail(text("notFound"), 1);
        }
        JsonObject sent = new JsonObject();
        for (Map.Entry<String, JsonElement> e : req.params.entrySet()) sent.add(e.getKey(), e.getValue());
        keepFiles(route, req, sent);
        for (JsonObject r : found) {
            for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
                if (!e.getKey().equals("id") && !HIDDEN.contains(e.getKey())) r.add(e.getKey(), e.getValue());
            }
            for (Routes.Arg arg : route.args) {
                JsonElement v = arg.value == null && arg.orUserField == null ? null : argValue(arg, req, user);
                if (v != null) r.add(arg.field, v);
            }
            link(route, req, r);
        }
        return Answer.ok(result(route.form, found.size(), found.get(0), false));
    }

    private Answer delete(Routes.Route route, Request req, JsonObject user) {
        List<JsonObject> found = find(route, req, user, true);
        collection(route.collection).removeAll(found);
        if (found.isEmpty() && !"bool".equals(route.form)) return Answer.fail(text("notFound"), 1);
        return Answer.ok(result(route.form, found.size(), found.isEmpty() ? null : found.get(0), false));
    }

    /**
     * Keeps each file with the text parts sent along, and answers the paths it is served at.
     */
    private Answer upload(Routes.Route route, Request req, JsonObject user) {
        List<String> paths = keepFiles(route, req, null);
        if (paths.isEmpty()) return Answer.fail(text("noFile"), 1);
        if (route.userField != null && user != null) {
            user.addProperty(route.userField, paths.get(0));
            for (Routes.Arg arg : route.args) if (arg.value != null) user.addProperty(arg.field, arg.value);
        }
        String form = route.form == null ? "str" : route.form;
        if (form.equals("list")) {
            JsonArray out = new JsonArray();
            paths.forEach(out::add);
            return Answer.ok(out);
        }
        if (form.equals("int")) return Answer.ok(new JsonPrimitive(paths.size()));
        if (form.equals("names")) {
            JsonArray out = new JsonArray();
            for (int i = 0; i < paths.size(); i++) {
                JsonObject named = new JsonObject();
                named.addProperty(req.files.get(i).name, paths.get(i));
                out.add(named);
            }
            return Answer.ok(out);
        }
        return Answer.ok(new JsonPrimitive(String.join(",", paths)));
    }

    /**
     * A command to a device: kept in deviceCommands, and its st written into the state of the
     * found device's attribute of the same ep, as the device reports it back.
     */
    private Answer control(Routes.Route route, Request req, JsonObject user) {
        JsonElement st = req.params.get("st");
        for (JsonObject device : find(route, req, user, true)) {
            if (st == null || !st.isJsonObject() || !device.has("deviceInfoAttrVos")) continue;
            for (JsonElement a : device.getAsJsonArray("deviceInfoAttrVos")) {
                JsonObject state = a.getAsJsonObject().getAsJsonObject("st");
                if (state == null || str(state, "value") == null || !same(a.getAsJsonObject().get("ep"), req.param("ep"))) continue;
                JsonObject value = JsonParser.parseString(str(state, "value")).getAsJsonObject();
                st.getAsJsonObject().entrySet().forEach(e -> value.add(e.getKey(), e.getValue()));
                state.addProperty("value", value.toString());
            }
        }
        List<JsonObject> commands = collection("deviceCommands");
        JsonObject command = new JsonObject();
        req.params.forEach(command::add);
        command.addProperty("id", nextId(commands));
        commands.add(command);
        return Answer.ok(result(route.form, 1, command, true));
    }

    /**
     * coll.field<key=param: the records of coll whose key the param lists take the saved record's
     * field; the others that had its value lose it.
     */
    private void link(Routes.Route route, Request req, JsonObject saved) {
        for (String[] l : route.links) {
            JsonElement value = saved.get(l[1]);
            JsonElement sent = req.params.get(l[3]);
            if (value == null || !value.isJsonPrimitive() || sent == null || !sent.isJsonArray()) continue;
            List<String> ids = new ArrayList<>();
            for (JsonElement e : sent.getAsJsonArray()) ids.add(e.isJsonObject() ? str(e.getAsJsonObject(), l[2]) : e.getAsString());
            for (JsonObject r : collection(l[0])) {
                if (ids.contains(str(r, l[2]))) r.add(l[1], value);
                else if (same(r.get(l[1]), value.getAsString())) r.remove(l[1]);
            }
        }
    }

    private List<String> keepFiles(Routes.Route route, Request req, JsonObject into) {
        List<String> paths = new ArrayList<>();
        List<JsonObject> files = collection("files");
        for (Upload up : req.files) {
            JsonObject file = new JsonObject();
            for (Map.Entry<String, JsonElement> e : req.params.entrySet()) file.add(e.getKey(), e.getValue());
            String id = nextId(files);
            String path = "files/" + id + "-" + up.name.replaceAll("[^A-Za-z0-9._-]", "_");
            file.addProperty("id", id);
            file.addProperty("name", up.name);
            file.addProperty("part", up.part);
            file.addProperty("path", path);
            files.add(file);
            fileBytes.put(path, up.bytes);
            paths.add(path);
            if (into != null) {
                String before = str(into, up.part);
                into.addProperty(up.part, before == null ? path : before + "," + path);
            }
        }
        return paths;
    }

    // ---- helpers

    /**
     * The records whose fields equal the args' values; an arg without a value is left out. With
     * keysNeeded, nothing is found unless at least one arg has a value.
     */
    private List<JsonObject> find(Routes.Route route, Request req, JsonObject user, boolean keysNeeded) {
        List<JsonObject> out = new ArrayList<>();
        boolean anyKey = false;
        List<Routes.Arg> used = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (Routes.Arg arg : route.args) {
            // 更新时固定值和 |@ 的值是要写入的，不用来查找
            if (keysNeeded && (arg.value != null || arg.orUserField != null)) continue;
            JsonElement v = argValue(arg, req, user);
            if (v == null) continue;
            anyKey = true;
            used.add(arg);
            String value = v.isJsonPrimitive() ? v.getAsString() : v.isJsonArray() ? join(v.getAsJsonArray()) : v.toString();
            if (arg.dated) value = day(value) + ".." + (arg.to == null || req.param(arg.to) == null ? day(value) : day(req.param(arg.to)));
            values.add(value);
        }
        if (keysNeeded && !anyKey) return out;
        for (JsonObject r : collection(route.collection)) {
            JsonObject hit = r;
            boolean all = true;
            for (int i = 0; i < used.size() && all; i++) {
                Routes.Arg arg = used.get(i);
                int dot = arg.field.indexOf('.');
                if (dot < 0) {
                    all = matches(arg, hit.get(arg.field), values.get(i));
                    continue;
                }
                // 列表里的项：只留下相符的
                JsonArray kept = new JsonArray();
                JsonElement items = hit.get(arg.field.substring(0, dot));
                if (items != null && items.isJsonArray()) {
                    for (JsonElement e : items.getAsJsonArray()) {
                        if (e.isJsonObject() && matches(arg, e.getAsJsonObject().get(arg.field.substring(dot + 1)), values.get(i))) kept.add(e);
                    }
                }
                if (hit == r) hit = r.deepCopy();
                hit.add(arg.field.substring(0, dot), kept);
                all = kept.size() > 0;
            }
            if (all) out.add(keysNeeded ? r : slots(route, req, hit));
        }
        return out;
    }

    private static boolean matches(Routes.Arg arg, JsonElement field, String wanted) {
        if (arg.contains) return field != null && field.isJsonPrimitive() && field.getAsString().contains(wanted);
        if (!arg.dated) return matches(field, wanted);
        if (field == null || !field.isJsonPrimitive()) return false;
        String d = day(field.getAsString());
        String[] span = wanted.split("\\.\\.");
        return d.compareTo(span[0]) >= 0 && d.compareTo(span[1]) <= 0;
    }

    /** The day (yyyy-MM-dd) of a time in seconds or milliseconds, or of a date text. */
    private static String day(String v) {
        if (!v.matches("\\d+")) return v.length() > 10 ? v.substring(0, 10) : v;
        long t = Long.parseLong(v);
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(t < 100000000000L ? t * 1000 : t));
    }

    /**
     * The record with its field of the day's 48 half hours: 1 where a record of the other
     * collection, not cancelled, takes the half hour.
     */
    private JsonObject slots(Routes.Route route, Request req, JsonObject r) {
        if (route.slots == null || req.param(route.slots[3]) == null) return r;
        String wanted = day(req.param(route.slots[3]));
        JsonArray half = new JsonArray();
        for (int i = 0; i < 48; i++) half.add(0);
        for (JsonObject b : collection(route.slots[1])) {
            if (!same(b.get(route.slots[2]), str(r, "id")) || matches(b.get("status"), "4,5")) continue;
            long start = b.get("startTimestamp").getAsLong();
            long end = b.get("endTimestamp").getAsLong();
            for (long t = start; t < end; t += 1800000L) {
                if (!day(String.valueOf(t)).equals(wanted)) continue;
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTimeInMillis(t);
                half.set(c.get(java.util.Calendar.HOUR_OF_DAY) * 2 + c.get(java.util.Calendar.MINUTE) / 30, new JsonPrimitive(1));
            }
        }
        JsonObject copy = r.deepCopy();
        copy.add(route.slots[0], half);
        return copy;
    }

    /** A list sent as a param matches any of its values. */
    private static String join(JsonArray array) {
        List<String> parts = new ArrayList<>();
        for (JsonElement e : array) parts.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return String.join(",", parts);
    }

    private JsonElement argValue(Routes.Arg arg, Request req, JsonObject user) {
        if (arg.when != null && !arg.whenValue.equals(req.param(arg.when))) return null;
        if (arg.value != null) return new JsonPrimitive(arg.value);
        if (arg.userField != null) {
            return user == null || !user.has(arg.userField) ? null : user.get(arg.userField);
        }
        String v = req.param(arg.param);
        if (arg.orUserField != null && (v == null || same(new JsonPrimitive(v), "0"))) {
            return user == null || !user.has(arg.orUserField) ? null : user.get(arg.orUserField);
        }
        return v == null ? null : req.params.get(arg.param);
    }

    private static boolean matches(JsonElement field, String wanted) {
        if (field == null || field.isJsonNull()) return false;
        for (String w : wanted.split(",")) {
            if (field.isJsonArray() ? contains(field.getAsJsonArray(), w) : same(field, w)) return true;
        }
        return false;
    }

    private static boolean contains(JsonArray array, String wanted) {
        for (JsonElement e : array) if (same(e, wanted)) return true;
        return false;
    }

    /** Equal as text, or as numbers ("1", 1 and 1.0 are the same id). */
    private static boolean same(JsonElement e, String wanted) {
        if (e == null || wanted == null || !e.isJsonPrimitive()) return false;
        String s = e.getAsString();
        if (s.equals(wanted)) return true;
        try {
            return Double.parseDouble(s) == Double.parseDouble(wanted);
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    private JsonElement pick(Routes.Route route, JsonObject r) {
        if (route.pick == null) return visible(r);
        JsonElement e = r.get(route.pick);
        return e == null ? JsonNull.INSTANCE : e.deepCopy();
    }

    /**
     * The data of a change in the form its bean reads: int is the new record's id after a create
     * and the number of records changed otherwise; str the record's id; bool whether any changed.
     */
    private JsonElement result(String form, int count, JsonObject record, boolean created) {
        switch (form == null ? "int" : form) {
            case "bool": return new JsonPrimitive(count > 0);
            case "okCode": return count > 0 ? config.get("okCode") : new JsonPrimitive(count);
            case "str": return record == null ? JsonNull.INSTANCE : record.get("id");
            case "obj": return record == null ? JsonNull.INSTANCE : visible(record);
            default:
                if (created) {
                    try {
                        return new JsonPrimitive(Integer.parseInt(str(record, "id")));
                    } catch (NumberFormatException ignored) {
                        // 非数字 id 时回答条数
                    }
                }
                return new JsonPrimitive(count);
        }
    }

    private static JsonObject visible(JsonObject r) {
        JsonObject copy = r.deepCopy();
        HIDDEN.forEach(copy::remove);
        return copy;
    }

    private JsonObject userOf(String token) {
        if (token == null || token.isEmpty()) return null;
        for (JsonObject u : collection("users")) if (token.equals(str(u, "jwt"))) return u;
        return null;
    }

    private static String nextId(List<JsonObject> records) {
        long max = 0;
        for (JsonObject r : records) {
            try {
                max = Math.max(max, Long.parseLong(str(r, "id")));
            } catch (RuntimeException ignored) {
                // 非数字 id 不参与编号
            }
        }
        return String.valueOf(max + 1);
    }

    private static int number(Request req, List<String> names, int fallback) {
        for (String n : names) {
            String v = req.param(n);
            if (v != null) {
                try {
                    return (int) Double.parseDouble(v);
                } catch (NumberFormatException ignored) {
                    // 不是数字时看下一个名字
                }
            }
        }
        return fallback;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String first(String a, String b) {
        return a != null ? a : b;
    }
}
