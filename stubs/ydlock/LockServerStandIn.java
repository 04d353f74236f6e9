// Stand-in for the lock maker's HTTP server that com.norbetro.ydbleapi's HttpMethod calls (account
// check, lock registration, Bluetooth keys, keypad passwords, door-open history, battery): a small
// com.sun.net.httpserver server on 127.0.0.1 with a free port. It keeps its records in memory;
// users are seeded with addUser, everything else comes from what the SDK sends.
package ydlock;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Start it, point the SDK at it with YDAsyncHttpClient.setBaseUrl(server.start()), seed the
 * account the app logs in with (addUser), then use YDBleManager as usual. Every answer is
 * {"ErrNo":0,"ErrMsg":""} plus the fields HttpMethod reads; errors: 4001 unknown access_token,
 * 4003 bad sign, 1001 unknown lock, 1005 lock bound to someone else, 1006 no key for this user,
 * 1007 only the lock's owner may do this. Secrets and tokens go out AES/CBC encrypted with the
 * user's crypt secret (Base64 of IV + cipher text), as AesUtil.cbcDecrypt reads them.
 */
public class LockServerStandIn {

    private static final String ALPHANUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Lock> locks = new HashMap<>();
    private int nextKeyId = 1;
    private HttpServer server;

    private static class User {
        String phone;
        String username;
        String accessToken;
        String cryptSecret;
    }

    private static class Key {
        int id;
        String phone;
        String nickname;
        String token;
        String aesSecret;
        int isDefault;
        int used;
        JsonObject permission;
    }

    private static class Lock {
        String uuid;
        Map<String, String> hardware = new LinkedHashMap<>();
        String transSecret;
        int registerState;
        String owner;
        int battery = -1;
        long bleSynchronizeTime;
        List<Integer> bleIds = new ArrayList<>();
        Map<Integer, Key> keys = new LinkedHashMap<>();
        Map<Integer, JsonObject> passwords = new LinkedHashMap<>();
        List<JsonObject> sentPasswords = new ArrayList<>();
        List<JsonObject> events = new ArrayList<>();
        List<Map<String, String>> connectionLogs = new ArrayList<>();
    }

    /** An account the SDK can log in with (YDBleManager.setAccessToken). */
    public synchronized void addUser(String phone, String username, String accessToken) {
        User user = new User();
        user.phone = phone;
        user.username = username;
        user.accessToken = accessToken;
        user.cryptSecret = randomText(16);
        usersByToken.put(accessToken, user);
    }

    /** Starts on 127.0.0.1 with a free port and returns the base URL, e.g. "http://127.0.0.1:41234". */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Not synchronized: stopping waits for a request in handle, which takes this lock. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        int status = 200;
        try {
            Map<String, String> params = readParams(exchange);
            String path = exchange.getRequestURI().getPath();
            synchronized (this) {
                answer = route(path, params);
            }
            if (answer == null) {
                status = 404;
                answer = error(404, "no such path: " + path);
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = error(500, String.valueOf(e));
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject route(String path, Map<String, String> p) {
        if ("/check_accesstoken".equals(path)) {
            User user = usersByToken.get(p.get("access_token"));
            if (user == null) {
                return error(4001, "access_token invalid");
            }
            JsonObject ok = ok();
            ok.addProperty("username", user.username);
            ok.addProperty("phone", user.phone);
            return ok;
        }
        String tag;
        if (path.startsWith("/appapi/v1/")) {
            tag = path.substring("/appapi/v1/".length());
        } else if (path.startsWith("/v1/")) {
            tag = path.substring("/v1/".length());
        } else {
            return null;
        }
        User user = usersByToken.get(p.get("access_token"));
        if (user == null) {
            return error(4001, "access_token invalid");
        }
        if (!md5(tag + "&" + user.accessToken + "&" + p.get("nonce")).equals(p.get("sign"))) {
            return error(4003, "sign error");
        }
        String uuid = p.get("uuid");
        Lock lock = uuid == null ? null : locks.get(uuid);
        switch (path) {
            case "/appapi/v1/crypt_secret": {
                JsonObject ok = ok();
                ok.addProperty("secret", user.cryptSecret);
                return ok;
            }
            case "/appapi/v1/server_time": {
                JsonObject ok = ok();
                ok.addProperty("time", System.currentTimeMillis());
                return ok;
            }
            case "/v1/server_time": {
                JsonObject ok = ok();
                ok.addProperty("time", String.valueOf(System.currentTimeMillis()));
                return ok;
            }
            case "/appapi/v1/device/gatewayless_lock":
                return registerLock(user, p);
            case "/v1/user_device_list": {
                JsonArray devices = new JsonArray();
                for (Lock l : locks.values()) {
                    if (user.phone.equals(l.owner) || keyOf(l, user) != null) {
                        devices.add(l.uuid);
                    }
                }
                JsonObject ok = ok();
                ok.add("devices", devices);
                return ok;
            }
            case "/appapi/v1/ble/dark_bind_state": {
                JsonObject ok = ok();
                boolean bind = lock != null && (user.phone.equals(lock.owner) || keyOf(lock, user) != null);
                ok.addProperty("bind", bind);
                if (!bind) {
                    byte[] token = new byte[16];
                    random.nextBytes(token);
                    ok.addProperty("auth_token", encrypt(hex(token), user.cryptSecret));
                    ok.addProperty("time", System.currentTimeMillis());
                }
                return ok;
            }
            default:
                break;
        }
        if (lock == null) {
            return error(1001, "lock not found");
        }
        switch (path) {
            case "/appapi/v1/device/gatewayless_lock/register_state":
                lock.registerState = "ok".equals(p.get("state")) ? 1 : 0;
                return ok();
            case "/v1/register_finish":
                lock.registerState = 1;
                return ok();
            case "/v1/gatewaylessbleapi/bind_user_device":
                if (lock.owner != null && !lock.owner.equals(user.phone)) {
                    return error(1005, "lock is bound to another user");
                }
                lock.owner = user.phone;
                return ok();
            case "/v1/check_target_user_exist":
                return ok();
            case "/appapi/v1/device/battery":
                lock.battery = Integer.parseInt(p.get("battery"));
                return ok();
            case "/appapi/v1/device/lock/versions":
                for (String name : new String[]{"app_version", "zigbee_version", "hardware_version", "protocol_version"}) {
                    lock.hardware.put(name, p.get(name));
                }
                return ok();
            case "/appapi/v1/ble/trans_secret": {
                if (!user.phone.equals(lock.owner) && keyOf(lock, user) == null) {
                    return error(1006, "no key for this user");
                }
                JsonObject ok = ok();
                ok.addProperty("secret", lock.transSecret == null ? "" : encrypt(lock.transSecret, user.cryptSecret));
                return ok;
            }
            case "/appapi/v1/ble/operations/reset_token":
                return resetToken(user, lock);
            case "/appapi/v1/ble/token": {
                Key key = keyOf(lock, user);
                if (key == null) {
                    return error(1006, "no key for this user");
                }
                JsonObject ok = ok();
                ok.add("token", keyJson(lock, key, user));
                return ok;
            }
            case "/appapi/v1/ble/used_state": {
                Key key = keyOf(lock, user);
                if (key == null) {
                    return error(1006, "no key for this user");
                }
                key.used = 1;
                return ok();
            }
            case "/appapi/v1/ble/user":
                return shareKey(user, lock, p);
            case "/appapi/v1/relation/operations/unbind_slave": {
                if (!user.phone.equals(lock.owner)) {
                    return error(1007, "only the owner may revoke a key");
                }
                Iterator<Key> it = lock.keys.values().iterator();
                while (it.hasNext()) {
                    if (it.next().phone.equals(p.get("userid"))) {
                        it.remove();
                        return ok();
                    }
                }
                return error(1006, "no key for this user");
            }
            case "/appapi/v1/relation/list": {
                JsonArray users = new JsonArray();
                for (Key key : lock.keys.values()) {
                    JsonObject u = new JsonObject();
                    u.addProperty("id", key.id);
                    u.addProperty("slave_name", key.phone);
                    u.addProperty("slave_nickname", key.nickname);
                    u.add("permission", key.permission);
                    users.add(u);
                }
                JsonObject ok = ok();
                ok.addProperty("ble_synchronize_time", lock.bleSynchronizeTime);
                ok.add("users", users);
                return ok;
            }
            case "/v1/gatewaylessbleapi/synchronize_ble_ids": {
                lock.bleIds.clear();
                for (JsonElement id : JsonParser.parseString(p.get("BLEIDs")).getAsJsonArray()) {
                    lock.bleIds.add(id.getAsInt());
                }
                lock.bleSynchronizeTime = System.currentTimeMillis();
                return ok();
            }
            case "/v1/user_device_info": {
                JsonObject device = new JsonObject();
                device.addProperty("uuid", lock.uuid);
                device.addProperty("owner", lock.owner);
                device.addProperty("battery", lock.battery);
                device.addProperty("register_state", lock.registerState);
                JsonObject versions = new JsonObject();
                JsonObject hardware = new JsonObject();
                for (Map.Entry<String, String> e : lock.hardware.entrySet()) {
                    (e.getKey().endsWith("_version") ? versions : hardware).addProperty(e.getKey(), e.getValue());
                }
                hardware.add("versions", versions);
                JsonObject ok = ok();
                ok.add("deviceinfo", device);
                ok.add("hardware_info", hardware);
                return ok;
            }
            case "/appapi/v1/password/operations/synchronize":
                return synchronizePasswords(lock, p);
            case "/v1/delete_password":
                lock.passwords.remove(Integer.parseInt(p.get("id")));
                return ok();
            case "/v1/fetch_passwords": {
                JsonObject passwords = new JsonObject();
                for (Map.Entry<Integer, JsonObject> e : lock.passwords.entrySet()) {
                    passwords.add(String.valueOf(e.getKey()), e.getValue());
                }
                JsonObject ok = ok();
                ok.add("passwords", passwords);
                return ok;
            }
            case "/v1/add_password_without_center": {
                JsonObject sent = new JsonObject();
                sent.addProperty("name", p.get("name"));
                sent.addProperty("phonenumber", p.get("phonenumber"));
                sent.addProperty("permission_end", p.get("permission_end"));
                lock.sentPasswords.add(sent);
                return ok();
            }
            case "/appapi/v1/history/operations/synchronization_begin": {
                long latest = 0;
                for (JsonObject event : lock.events) {
                    latest = Math.max(latest, event.get("time").getAsLong());
                }
                JsonObject ok = ok();
                ok.addProperty("time", latest);
                return ok;
            }
            case "/appapi/v1/history/operations/synchronize":
                for (JsonElement e : JsonParser.parseString(p.get("events")).getAsJsonArray()) {
                    if (!lock.events.contains(e.getAsJsonObject())) {
                        lock.events.add(e.getAsJsonObject());
                    }
                }
                return ok();
            case "/appapi/v1/history/operations/synchronization_end":
                return ok();
            case "/v1/get_lock_envents":
                return lockEvents(lock, p);
            case "/appapi/v1/bluetooth/connection_log":
                lock.connectionLogs.add(p);
                return ok();
            default:
                return null;
        }
    }

    /** A lock tells its hardware; it gets the uuid the app asked for and a new transport secret. */
    private JsonObject registerLock(User user, Map<String, String> p) {
        String uuid = p.get("uuid");
        if (uuid == null || uuid.isEmpty()) {
            uuid = hex(randomBytes(16));
        }
        Lock lock = locks.get(uuid);
        if (lock != null && lock.owner != null && !lock.owner.equals(user.phone)) {
            return error(1005, "lock is bound to another user");
        }
        if (lock == null) {
            lock = new Lock();
            lock.uuid = uuid;
            locks.put(uuid, lock);
        }
        for (String name : new String[]{"sn", "mac", "model", "app_version", "hardware_version", "zigbee_version",
                "protocol_version", "factory_state", "has_super"}) {
            lock.hardware.put(name, p.get(name));
        }
        lock.transSecret = randomText(16);
        lock.registerState = 0;
        lock.keys.clear();
        lock.passwords.clear();
        JsonObject ok = ok();
        ok.addProperty("uuid", uuid);
        ok.addProperty("trans_secret", lock.transSecret);
        ok.addProperty("trans_secret_key", lock.transSecret);
        return ok;
    }

    /** New token and secret for the user's key; the owner gets a permanent admin key on the first call. */
    private JsonObject resetToken(User user, Lock lock) {
        Key key = keyOf(lock, user);
        if (key == null) {
            if (!user.phone.equals(lock.owner)) {
                return error(1006, "no key for this user");
            }
            JsonObject permission = new JsonObject();
            permission.addProperty("status", 1);
            permission.addProperty("begin", 0);
            permission.addProperty("end", 0);
            key = newKey(user.phone, user.username, permission);
            key.isDefault = 1;
            lock.keys.put(key.id, key);
        } else {
            key.token = randomText(32);
            key.aesSecret = randomText(16);
            key.used = 2;
        }
        JsonObject ok = ok();
        ok.add("token", keyJson(lock, key, user));
        return ok;
    }

    /** The owner shares a key with the phone slave_name; it is written to the lock on that user's first unlock. */
    private JsonObject shareKey(User user, Lock lock, Map<String, String> p) {
        if (!user.phone.equals(lock.owner)) {
            return error(1007, "only the owner may share a key");
        }
        String phone = p.get("slave_name");
        JsonElement permission = p.get("permission") == null ? null : JsonParser.parseString(p.get("permission"));
        if (phone == null || permission == null || !permission.isJsonObject()) {
            return error(1008, "slave_name and permission are needed");
        }
        Iterator<Key> it = lock.keys.values().iterator();
        while (it.hasNext()) {
            if (it.next().phone.equals(phone)) {
                it.remove();
            }
        }
        Key key = newKey(phone, p.get("slave_nickname"), permission.getAsJsonObject());
        lock.keys.put(key.id, key);
        return ok();
    }

    /** The uploaded list replaces the lock's; fields an entry leaves out (a lock reports no names) are kept. */
    private JsonObject synchronizePasswords(Lock lock, Map<String, String> p) {
        Map<Integer, JsonObject> passwords = new LinkedHashMap<>();
        for (JsonElement e : JsonParser.parseString(p.get("passwords")).getAsJsonArray()) {
            JsonObject uploaded = e.getAsJsonObject();
            int id = uploaded.get("id").getAsInt();
            JsonObject merged = lock.passwords.containsKey(id) ? lock.passwords.get(id).deepCopy() : new JsonObject();
            for (Map.Entry<String, JsonElement> field : uploaded.entrySet()) {
                merged.add(field.getKey(), field.getValue());
            }
            passwords.put(id, merged);
        }
        lock.passwords = passwords;
        return ok();
    }

    /** Events up to "end" (all when end is 0), newest first, "count" of them from "offset". */
    private JsonObject lockEvents(Lock lock, Map<String, String> p) {
        long end = Long.parseLong(p.getOrDefault("end", "0"));
        int offset = Integer.parseInt(p.getOrDefault("offset", "0"));
        int count = Integer.parseInt(p.getOrDefault("count", "0"));
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject event : lock.events) {
            if (end <= 0 || event.get("time").getAsLong() <= end) {
                events.add(event);
            }
        }
        events.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        JsonArray page = new JsonArray();
        for (int i = offset; i < events.size() && (count <= 0 || page.size() < count); i++) {
            page.add(events.get(i));
        }
        JsonObject ok = ok();
        ok.add("lock_events", page);
        return ok;
    }

    private Key newKey(String phone, String nickname, JsonObject permission) {
        Key key = new Key();
        key.id = nextKeyId++;
        key.phone = phone;
        key.nickname = nickname;
        key.token = randomText(32);
        key.aesSecret = randomText(16);
        key.used = 2;
        key.permission = permission;
        return key;
    }

    private Key keyOf(Lock lock, User user) {
        for (Key key : lock.keys.values()) {
            if (key.phone.equals(user.phone)) {
                return key;
            }
        }
        return null;
    }

    private JsonObject keyJson(Lock lock, Key key, User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", key.id);
        json.addProperty("uuid", lock.uuid);
        json.addProperty("token", encrypt(key.token, user.cryptSecret));
        json.addProperty("aesSecret", encrypt(key.aesSecret, user.cryptSecret));
        json.addProperty("is_default", key.isDefault);
        int status = key.permission.has("status") ? key.permission.get("status").getAsInt() : 1;
        json.addProperty("permission_status", status);
        json.add("permission", key.permission);
        json.addProperty("used", key.used);
        return json;
    }

    private JsonObject ok() {
        return error(0, "");
    }

    private JsonObject error(int errNo, String errMsg) {
        JsonObject json = new JsonObject();
        json.addProperty("ErrNo", errNo);
        json.addProperty("ErrMsg", errMsg);
        return json;
    }

    /** Query string and, for POST and PUT, the form body. */
    private Map<String, String> readParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            parseForm(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(name, value);
        }
    }

    private String encrypt(String plain, String key) {
        try {
            byte[] iv = randomBytes(16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[16 + encrypted.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(encrypted, 0, out, 16, encrypted.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] randomBytes(int n) {
        byte[] bytes = new byte[n];
        random.nextBytes(bytes);
        return bytes;
    }

    private String randomText(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ALPHANUM.charAt(random.nextInt(ALPHANUM.length())));
        }
        return sb.toString();
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }
}
