// Stand-in for the Bluetooth door lock that com.norbetro.ydbleapi talks to over the Nordic UART
// service (the app writes 6e400002, the lock notifies on 6e400003): it keeps its uuid, transport
// secret, Bluetooth keys, keypad passwords and door-open log, and answers every frame the SDK
// writes, built and checked with the SDK's own stack (StackL1, StackL2, BleStack). It uses plain
// android.bluetooth classes only; a Robolectric test hands it each new BluetoothGatt through
// ShadowBluetoothDevice's connection interceptor (see connect).
package ydlock;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.norbetro.ydbleapi.stack.BleCommand;
import com.norbetro.ydbleapi.stack.BleMessage;
import com.norbetro.ydbleapi.stack.BleStack;
import com.norbetro.ydbleapi.stack.BytesUtilsBE;
import com.norbetro.ydbleapi.stack.StackL1;
import com.norbetro.ydbleapi.stack.StackL2;
import com.norbetro.ydbleapi.util.DingUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Wiring in a Robolectric test (the device must come from the adapter YDBleManager uses):
 * <pre>
 * BluetoothDevice device = adapter.getRemoteDevice("C0:11:22:33:44:55");
 * shadowOf(device).setName(BleLockStandIn.NAME);
 * BluetoothDevice target = adapter.getRemoteDevice("C0:11:22:33:44:56");   // its firmware-update target
 * shadowOf(target).setName(BleLockStandIn.OTA_NAME);
 * BleLockStandIn lock = new BleLockStandIn(device, target, "SN0001");
 * shadowOf(device).setGattConnectionInterceptor(gatt -&gt; {
 *     ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
 *     BluetoothGattService uart = lock.newUartService();
 *     shadowGatt.addDiscoverableService(uart);
 *     shadowGatt.allowCharacteristicNotification(uart.getCharacteristic(BleLockStandIn.NOTIFY_UUID));
 *     shadowGatt.setGattCallback(lock.connect(gatt, shadowGatt.getGattCallback()));
 * });
 * lock.advertise(YDBleManager.getInstance());   // while the SDK scans
 * </pre>
 * Replies and connection changes go out through the main looper, so the test lets it run
 * (ShadowLooper.idleFor).
 */
public class BleLockStandIn {

    public static final String NAME = "DingDing";
    /** Name of the update target the lock advertises in OTA mode. */
    public static final String OTA_NAME = "YD";
    public static final UUID SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID WRITE_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID NOTIFY_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** History records per batch; the SDK asks for the next batch when a batch is this full. */
    private static final int HISTORY_BATCH = 40;
    private static final int PASSWORDS_PER_REPLY = 10;
    /** Unlock requests whose time differs from the lock clock by more than this are refused (seconds). */
    private static final int UNLOCK_TIME_WINDOW = 600;
    private static final int HISTORY_TYPE_BLE_KEY = 1;
    private static final int HISTORY_TYPE_PASSWORD = 2;

    private final BluetoothDevice device;
    private final BluetoothDevice otaTarget;
    private final String sn;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private String uuid;
    private String transKey;
    private int battery = 100;
    private long clockOffset = 0;
    private int nextMsgId = 1;
    /** In OTA mode (asked for on a link, until that link drops) the lock advertises as its update target. */
    private boolean ota;
    private final TreeMap<Integer, Key> keys = new TreeMap<>();
    private final TreeMap<Integer, Password> passwords = new TreeMap<>();
    /** Door-open log, oldest first: {time in seconds, type, key or password id}. */
    private final List<long[]> history = new ArrayList<>();

    private static class Key {
        String token;
        String secret;
        boolean permanent;
        long begin;
        long end;
    }

    private static class Password {
        String value;
        int status;
        int isDefault;
        long begin;
        long end;
    }

    public BleLockStandIn(BluetoothDevice device, BluetoothDevice otaTarget, String sn) {
        this.device = device;
        this.otaTarget = otaTarget;
        this.sn = sn;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /** The uuid written at registration; null before. */
    public synchronized String getUuid() {
        return uuid;
    }

    public synchronized Set<Integer> getKeyIds() {
        return new TreeSet<>(keys.keySet());
    }

    public synchronized Set<Integer> getPasswordIds() {
        return new TreeSet<>(passwords.keySet());
    }

    public synchronized void setBattery(int percent) {
        battery = percent;
    }

    /**
     * One advertisement: name from the device, manufacturer data 000000 (normal mode); in OTA mode
     * the update target's, manufacturer data 15300a.
     */
    public void advertise(BluetoothAdapter.LeScanCallback scanner) {
        // Each call delivers exactly one scan result with a fixed RSSI of -50, whereas a real BLE
        // peripheral keeps advertising on its own and a scanner sees its RSSI vary, so the test
        // has to call this itself while the SDK scans.
        if (ota) {
            scanner.onLeScan(otaTarget, -50, new byte[]{0x02, 0x01, 0x06, 0x04, (byte) 0xFF, 0x15, 0x30, 0x0A});
            return;
        }
        byte[] scanRecord = {0x02, 0x01, 0x06, 0x04, (byte) 0xFF, 0x00, 0x00, 0x00};
        scanner.onLeScan(device, -50, scanRecord);
    }

    /** The UART service to offer for discovery on a new connection. */
    public BluetoothGattService newUartService() {
        BluetoothGattService service = new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        return service;
    }

    /**
     * Takes a new connection: returns the callback to install on the gatt in place of the app's
     * (it passes everything on and reads what the app writes), and accepts the connection on the
     * main looper.
     */
    public BluetoothGattCallback connect(final BluetoothGatt gatt, BluetoothGattCallback appCallback) {
        Link link = new Link(gatt, appCallback);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Every connection is accepted here, and nothing models a connect attempt that
                // fails or times out, which a real BLE link can do.
                gatt.connect();
            }
        });
        return link;
    }

    /** Someone types a password on the keypad; a valid one opens the door and is logged. */
    public synchronized boolean typePassword(String value) {
        for (java.util.Map.Entry<Integer, Password> e : passwords.entrySet()) {
            Password pwd = e.getValue();
            if (pwd.value.equals(value) && (pwd.status == 1 || (now() >= pwd.begin && now() <= pwd.end))) {
                history.add(new long[]{now(), HISTORY_TYPE_PASSWORD, e.getKey()});
                return true;
            }
        }
        return false;
    }

    private long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    /** One connection: passes the app's callbacks on, collects written chunks into frames, answers them. */
    private class Link extends BluetoothGattCallback {
        private final BluetoothGatt gatt;
        /**
         * Only the callbacks overridden below reach this app callback; the rest, such as
         * onMtuChanged or onDescriptorRead, fall to BluetoothGattCallback's empty bodies, so an
         * app that waits on them never hears back, unlike on a real Android link where the stack
         * invokes them.
         */
        private final BluetoothGattCallback app;
        private final ByteArrayOutputStream inbox = new ByteArrayOutputStream();
        private boolean open = true;

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
        }

        /** A device reports the change later, on the callback's looper, not inside connect() or disconnect(). */
        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                open = false;
                ota = false;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    app.onConnectionStateChange(g, status, newState);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (WRITE_UUID.equals(characteristic.getUuid()) && status == BluetoothGatt.GATT_SUCCESS) {
                received(characteristic.getValue());
            }
            app.onCharacteristicWrite(g, characteristic, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicRead(g, characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            app.onCharacteristicChanged(g, characteristic);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            app.onReadRemoteRssi(g, rssi, status);
        }

        private void received(byte[] chunk) {
            if (chunk == null) {
                return;
            }
            inbox.write(chunk, 0, chunk.length);
            byte[] buffer = inbox.toByteArray();
            BleMessage msg = StackL1.parseMsg(buffer);
            if (msg == null) {
                return;
            }
            inbox.reset();
            if (msg.errorCode == StackL1.ERROR_CODE_CRC_ERROR) {
                return;
            }
            int frameLength = StackL1.HEADER_LENGTH + msg.length;
            inbox.write(buffer, frameLength, buffer.length - frameLength);
            if (msg.msgType == BleMessage.MSG_TYPE_ACK) {
                return;
            }
            send(StackL1.constructAck(msg.seqId, true));
            synchronized (BleLockStandIn.this) {
                handle((BleCommand) msg);
            }
        }

        /** Delivers one frame as 20-byte notifications, after whatever is already queued. */
        private void send(final byte[] frame) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!open) {
                        return;
                    }
                    BluetoothGattCharacteristic notify = gatt.getService(SERVICE_UUID).getCharacteristic(NOTIFY_UUID);
                    // Chunks are always 20 bytes, the payload of the default ATT MTU; a real link
                    // that negotiated a larger MTU could notify longer values, but here any MTU
                    // the app asks for changes nothing.
                    for (int offset = 0; offset < frame.length; offset += 20) {
                        notify.setValue(Arrays.copyOfRange(frame, offset, Math.min(frame.length, offset + 20)));
                        app.onCharacteristicChanged(gatt, notify);
                    }
                }
            });
        }

        private void reply(byte[] l2) {
            send(StackL1.constructRequest(l2));
        }

        private void handle(BleCommand cmd) {
            byte[] data = cmd.data;
            switch (cmd.cmdid) {
                case StackL2.CMD_REQUEST_CONFIG:
                    reply(concat(new byte[]{(byte) StackL2.CMD_LOCK_INFO, StackL2.LOCK_INFO_CONFIG, 0}, config()));
                    break;
                case StackL2.CMD_SEND_UUID: {
                    HashMap<Integer, byte[]> map = StackL2.parseMap(Arrays.copyOfRange(data, 1, data.length));
                    String newUuid = text(map.get(StackL2.KEY_UUID));
                    String newKey = text(map.get(StackL2.KEY_LOCK_SECRET));
                    boolean ok = newUuid != null && newUuid.length() > 10 && newKey != null && !newKey.isEmpty();
                    if (ok) {
                        // A new registration starts from an empty lock.
                        uuid = newUuid;
                        transKey = newKey;
                        keys.clear();
                        passwords.clear();
                        history.clear();
                    }
                    reply(new byte[]{(byte) StackL2.CMD_LOCK_INFO, StackL2.LOCK_INFO_SEND_UUID, (byte) (ok ? 0 : 1)});
                    break;
                }
                case StackL2.CMD_DISCONNECT:
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            gatt.disconnect();
                        }
                    });
                    break;
                case StackL2.CMD_UNLOCK:
                    reply(new byte[]{(byte) StackL2.CMD_UNLOCK, (byte) unlock(data)});
                    break;
                case StackL2.CMD_GET_UUID: {
                    byte[] uuidBytes = uuid == null ? new byte[0] : uuid.getBytes(StandardCharsets.UTF_8);
                    reply(concat(new byte[]{(byte) StackL2.CMD_GET_UUID, (byte) (uuid == null ? 1 : 0)}, uuidBytes));
                    break;
                }
                case StackL2.CMD_SET_DEVICE_STATUS:
                    // Plain status command (the token check of a silent bind): fine once registered.
                    replyStatus(uuid == null ? 6 : 0, null);
                    break;
                case StackL2.CMD_ENCRYPT_DATA: {
                    HashMap<Integer, byte[]> map = decrypt(data);
                    if (map == null) {
                        signError();
                    } else {
                        setStatus(map);
                    }
                    break;
                }
                case StackL2.CMD_BLE_ADD_SERVICE: {
                    HashMap<Integer, byte[]> map = decrypt(data);
                    if (map == null) {
                        signError();
                    } else {
                        addService(map);
                    }
                    break;
                }
                case StackL2.CMD_REQUEST_REMOTE_SERVICE: {
                    HashMap<Integer, byte[]> map = decrypt(data);
                    if (map == null) {
                        signError();
                        break;
                    }
                    if (map.containsKey(StackL2.KEY_BLE_KEY_IDS)) {
                        keys.keySet().retainAll(StackL2.parsePwdIdList(map.get(StackL2.KEY_BLE_KEY_IDS)));
                    }
                    postDeviceData(StackL2.KEY_BLE_KEY_ID_LIST, idBlock(keys.keySet()));
                    break;
                }
                default:
                    // 0x9A (the app's answer to an add or delete) needs only the ACK sent above.
                    break;
            }
        }

        private byte[] config() {
            HashMap<Integer, byte[]> map = new HashMap<>();
            map.put(StackL2.KEY_SN, bytes(sn));
            map.put(StackL2.KEY_MAC, bytes(device.getAddress()));
            map.put(StackL2.KEY_MODEL, bytes("YD-L1"));
            map.put(StackL2.KEY_HARDWARE_VERSION, bytes("1.0"));
            map.put(StackL2.KEY_PROTOCOL_VERSION, bytes("1.0"));
            map.put(StackL2.KEY_APP_VERSION, bytes("1.0.0"));
            map.put(StackL2.KEY_ZIGBEE_VERSION, bytes(""));
            map.put(StackL2.KEY_FACTORY_STATE, new byte[]{(byte) (uuid == null ? 0 : 1)});
            map.put(StackL2.KEY_HAS_SUPER, new byte[]{0});
            return BleStack.constructDataFromMap(map);
        }

        /** 0 opens; 2 key not valid now, 3 request time off, 4 unknown or wrong key, 6 lock not registered. */
        private int unlock(byte[] data) {
            if (uuid == null || data.length < 9) {
                return 6;
            }
            int id = BytesUtilsBE.getShort(data[1], data[2]);
            long time = BytesUtilsBE.byteInt(Arrays.copyOfRange(data, 5, 9)) & 0xFFFFFFFFL;
            Key key = keys.get(id);
            if (key == null) {
                return 4;
            }
            byte[] expected = BleStack.encryptBlekey(key.token.getBytes(), key.secret, uuid.substring(10), time);
            if (expected == null || !Arrays.equals(expected, Arrays.copyOfRange(data, 9, data.length))) {
                return 4;
            }
            if (Math.abs(time - now()) > UNLOCK_TIME_WINDOW) {
                return 3;
            }
            if (!key.permanent && (now() < key.begin || now() > key.end)) {
                return 2;
            }
            history.add(new long[]{now(), HISTORY_TYPE_BLE_KEY, id});
            return 0;
        }

        private void setStatus(HashMap<Integer, byte[]> map) {
            // BleStack writes the status as the one-byte value of key 0x0A.
            byte[] statusBlock = map.get(StackL2.KEY_STATUS);
            int status = statusBlock == null || statusBlock.length < 1 ? -1 : statusBlock[0] & 0xFF;
            switch (status) {
                case StackL2.STATUS_UTC_TIME:
                    clockOffset = dateToSeconds(map.get(StackL2.KEY_TIME)) - System.currentTimeMillis() / 1000;
                    replyStatus(0, null);
                    break;
                case StackL2.STATUS_BATTERY:
                    postDeviceData(StackL2.KEY_BATTERY, new byte[]{(byte) battery});
                    break;
                case StackL2.STATUS_REGISTER_FINISH:
                    postDeviceData(StackL2.KEY_REGISTER_FINISH, new byte[]{1});
                    break;
                case StackL2.STATUS_PWD_LIST: {
                    postDeviceData(StackL2.KEY_PWD_ID_LIST, idBlock(passwords.keySet()));
                    List<Integer> ids = new ArrayList<>(passwords.keySet());
                    int from = 0;
                    do {
                        ByteArrayOutputStream records = new ByteArrayOutputStream();
                        for (int i = from; i < Math.min(ids.size(), from + PASSWORDS_PER_REPLY); i++) {
                            Password pwd = passwords.get(ids.get(i));
                            records.write(BytesUtilsBE.shortBytes(ids.get(i)), 0, 2);
                            records.write(pwd.status);
                            records.write(pwd.isDefault);
                            records.write(secondsToDate(pwd.begin), 0, 6);
                            records.write(secondsToDate(pwd.end), 0, 6);
                        }
                        postDeviceData(StackL2.KEY_PWD_LIST, records.toByteArray());
                        from += PASSWORDS_PER_REPLY;
                    } while (from < ids.size());
                    break;
                }
                case StackL2.STATUS_HISTORY: {
                    long since = dateToSeconds(map.get(StackL2.KEY_TIME));
                    ByteArrayOutputStream records = new ByteArrayOutputStream();
                    int count = 0;
                    for (long[] record : history) {
                        if (record[0] > since && count < HISTORY_BATCH) {
                            records.write((int) record[1]);
                            records.write(BytesUtilsBE.shortBytes((int) record[2]), 0, 2);
                            records.write(secondsToDate(record[0]), 0, 6);
                            count++;
                        }
                    }
                    if (count > 0) {
                        postHistory(records.toByteArray(), count);
                    }
                    postHistory(new byte[0], 0);
                    break;
                }
                case StackL2.STATUS_DELETE_HISTORY: {
                    long upTo = dateToSeconds(map.get(StackL2.KEY_TIME));
                    for (int i = history.size() - 1; i >= 0; i--) {
                        if (history.get(i)[0] <= upTo) {
                            history.remove(i);
                        }
                    }
                    replyStatus(0, null);
                    break;
                }
                case StackL2.STATUS_VERSIONS: {
                    HashMap<Integer, byte[]> versions = new HashMap<>();
                    versions.put(StackL2.KEY_PROTOCOL_VERSION, bytes("1.0"));
                    versions.put(StackL2.KEY_HARDWARE_VERSION, bytes("1.0"));
                    versions.put(StackL2.KEY_APP_VERSION, bytes("1.0.0"));
                    versions.put(StackL2.KEY_ZIGBEE_VERSION, bytes(""));
                    postDeviceData(StackL2.KEY_VERSIONS, BleStack.constructDataFromMap(versions));
                    break;
                }
                case StackL2.STATUS_OTA: {
                    ota = true;
                    HashMap<Integer, byte[]> result = new HashMap<>();
                    result.put(StackL2.KEY_RESULT, new byte[]{0});
                    replyStatus(0, result);
                    break;
                }
                case StackL2.STATUS_LONG_LINK:
                    // The ACK already tells the app the lock keeps the link.
                    break;
                default:
                    replyStatus(0, null);
                    break;
            }
        }

        private void addService(HashMap<Integer, byte[]> map) {
            HashMap<Integer, byte[]> result = new HashMap<>();
            byte[] value;
            if ((value = map.get(StackL2.KEY_ADD_BLE_KEY)) != null && value.length >= 64) {
                int id = BytesUtilsBE.getShort(value[0], value[1]);
                Key key = new Key();
                key.token = new String(value, 2, 32, StandardCharsets.UTF_8);
                key.secret = new String(value, 34, 16, StandardCharsets.UTF_8);
                key.permanent = (value[50] & 0xFF) == 1;
                key.begin = dateToSeconds(Arrays.copyOfRange(value, 52, 58));
                key.end = dateToSeconds(Arrays.copyOfRange(value, 58, 64));
                Key old = keys.put(id, key);
                boolean same = old != null && old.token.equals(key.token) && old.secret.equals(key.secret);
                result.put(StackL2.KEY_ADD_BLE_KEY_RET, concat(BytesUtilsBE.shortBytes(same ? 1101 : 1000), BytesUtilsBE.shortBytes(id)));
            } else if ((value = map.get(StackL2.KEY_ADD_PWD)) != null && value.length >= 22) {
                int id = BytesUtilsBE.getShort(value[0], value[1]);
                if (id == 0) {
                    id = passwords.isEmpty() ? 1 : passwords.lastKey() + 1;
                }
                Password pwd = new Password();
                pwd.value = new String(value, 2, 6, StandardCharsets.UTF_8);
                pwd.status = value[8] & 0xFF;
                pwd.isDefault = value[9] & 0xFF;
                pwd.begin = dateToSeconds(Arrays.copyOfRange(value, 10, 16));
                pwd.end = dateToSeconds(Arrays.copyOfRange(value, 16, 22));
                passwords.put(id, pwd);
                result.put(StackL2.KEY_ADD_PWD_RET, concat(BytesUtilsBE.shortBytes(1000), BytesUtilsBE.shortBytes(id)));
            } else if ((value = map.get(StackL2.KEY_DEL_PWD)) != null && value.length >= 2) {
                int id = BytesUtilsBE.getShort(value[0], value[1]);
                boolean removed = passwords.remove(id) != null;
                result.put(StackL2.KEY_DEL_PWD_RET, concat(BytesUtilsBE.shortBytes(removed ? 1000 : 1001), BytesUtilsBE.shortBytes(id)));
            } else {
                signError();
                return;
            }
            result.put(StackL2.KEY_MSG_ID, BytesUtilsBE.intBytes(nextMsgId++));
            replyEncrypted(StackL2.CMD_POST_REMOTE_SERVICE_RSP, 0, result);
        }

        private HashMap<Integer, byte[]> decrypt(byte[] data) {
            if (uuid == null || data.length < 6) {
                return null;
            }
            long time = BytesUtilsBE.byteInt(Arrays.copyOfRange(data, 2, 6)) & 0xFFFFFFFFL;
            return StackL2.decryptData(Arrays.copyOfRange(data, 6, data.length), uuid.substring(10), time, transKey);
        }

        private void signError() {
            reply(new byte[]{(byte) StackL2.CMD_SIGN_ERROR, (byte) (uuid == null ? 6 : 50)});
        }

        private void postHistory(byte[] records, int count) {
            HashMap<Integer, byte[]> map = new HashMap<>();
            map.put(StackL2.KEY_HISTORY, records);
            map.put(StackL2.KEY_HISTORY_COUNT, BytesUtilsBE.shortBytes(count));
            replyEncrypted(StackL2.CMD_POST_DEVICE_DATA, 0, map);
        }

        private void postDeviceData(int key, byte[] value) {
            HashMap<Integer, byte[]> map = new HashMap<>();
            map.put(key, value);
            replyEncrypted(StackL2.CMD_POST_DEVICE_DATA, 0, map);
        }

        /** 0x91 answer: the result code, with encrypted data only when there is some. */
        private void replyStatus(int errorCode, HashMap<Integer, byte[]> map) {
            if (map != null) {
                replyEncrypted(StackL2.CMD_ENCRYPT_DATA, errorCode, map);
                return;
            }
            byte[] l2 = StackL2.constructL2EncryptData(StackL2.CMD_ENCRYPT_DATA, null, now());
            l2[1] = (byte) errorCode;
            reply(l2);
        }

        private void replyEncrypted(int cmd, int errorCode, HashMap<Integer, byte[]> map) {
            long time = now();
            byte[] original = BleStack.constructOriginalData2(map, transKey);
            byte[] l2 = StackL2.constructL2EncryptData(cmd, BleStack.encryptBleData(original, transKey, uuid.substring(10), time), time);
            l2[1] = (byte) errorCode;
            reply(l2);
        }
    }

    /** Id list in the SDK's block form: [0x45][length][0x46][length][2-byte ids]. */
    private static byte[] idBlock(Set<Integer> ids) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int length = ids.size() * 2;
        out.write(0x45);
        out.write(BytesUtilsBE.shortBytes(length + 3), 0, 2);
        out.write(0x46);
        out.write(BytesUtilsBE.shortBytes(length), 0, 2);
        for (int id : ids) {
            out.write(BytesUtilsBE.shortBytes(id), 0, 2);
        }
        return out.toByteArray();
    }

    /**
     * Lock time bytes (year - 2000 as a signed byte, month, day, hour, minute, second) to seconds;
     * all zero gives 0.
     */
    private static long dateToSeconds(byte[] date) {
        if (date == null || date.length < 6) {
            return 0;
        }
        boolean empty = true;
        for (int i = 0; i < 6; i++) {
            empty &= date[i] == 0;
        }
        if (empty) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2000 + date[0], (date[1] & 0xFF) - 1, date[2] & 0xFF,
                date[3] & 0xFF, date[4] & 0xFF, date[5] & 0xFF);
        return calendar.getTimeInMillis() / 1000;
    }

    private static byte[] secondsToDate(long seconds) {
        if (seconds == 0) {
            return new byte[6];
        }
        return new byte[]{(byte) DingUtils.getYear(seconds), (byte) DingUtils.getMonth(seconds), (byte) DingUtils.getDay(seconds),
                (byte) DingUtils.getHour(seconds), (byte) DingUtils.getMinute(seconds), (byte) DingUtils.getSecond(seconds)};
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] ret = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, ret, a.length, b.length);
        return ret;
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static String text(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }
}
