/*
 * Builds the L2 payloads sent to the lock and decodes those coming back. The construct methods
 * return bare L2 arrays without the L1 header. parseCmd turns a received BleCommand into the typed
 * BleCmd*Ret matching its cmdid. decryptData then opens the ciphertext of 0x86, 0x8B and 0x91
 * replies into a TLV map, whose entries are read by parsePwdIdList, parsePwdList,
 * parseHistoryList2 or BleCmdBatteryRet. Offsets follow the layouts in the class comment. The
 * private readers byteAt, timeStampAt, tail and cipher return 0, null or empty arrays for short
 * input instead of throwing.
 */
package com.norbetro.ydbleapi.stack;

import com.norbetro.ydbleapi.bean.LockPasswordInfo;
import com.norbetro.ydbleapi.bean.OpenDoorHistoryInfo;
import com.norbetro.ydbleapi.bean.YDPermission;
import com.norbetro.ydbleapi.security.AESUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * L2 数据：第一个字节是 cmdid，后面按命令不同：
 * <pre>
 * APP -> 门锁
 *   0x01 请求配置        [cmd][config]
 *   0x02 写入 uuid       [cmd][TLV 1 = uuid][TLV 2 = 门锁秘钥]
 *   0x03 断开            [cmd]
 *   0x04 开锁            [cmd][钥匙id 2][control 1][operation 1][时间戳 4][加密钥匙]
 *   0x05 读取 uuid       [cmd]
 *   0x11 设置状态（明文）[cmd][状态][TLV...]
 *   0x91 设置状态（加密）、0x8A 增加钥匙/密码、0x8C 远程服务、0x9A 远程服务回复
 *                        [cmd][0][时间戳 4][密文]
 * 门锁 -> APP
 *   0x81 门锁信息        [cmd][lockInfoType][errorCode][TLV...]
 *   0x04 开锁结果        [cmd][errorCode]
 *   0x05 uuid            [cmd][errorCode][uuid]
 *   0x86、0x8B、0x91     [cmd][errorCode][时间戳 4][密文，可以没有]
 *   0xA1 签名错误        [cmd][errorCode]
 * </pre>
 * TLV 是 [键 1][长度 2][值]。密文解开后是 TLV 列表，最后是签名块 [0x09][00 04][signLow 2][signHigh 2]：
 * signHigh 是签名块之前所有字节的 CRC16，signLow 是这些字节接上传输秘钥后的 CRC16。
 * 时间戳是秒，长度和数字都是大端。
 */
public class StackL2 {

    /**
     * The construct methods write outgoing ids as data[0], and parseCmd switches on incoming ids.
     * 0x04 and 0x05 are used in both directions with different layouts.
     */
    public static final int CMD_REQUEST_CONFIG = 0x01;
    public static final int CMD_SEND_UUID = 0x02;
    public static final int CMD_DISCONNECT = 0x03;
    public static final int CMD_UNLOCK = 0x04;
    public static final int CMD_GET_UUID = 0x05;
    public static final int CMD_SET_DEVICE_STATUS = 0x11;
    public static final int CMD_LOCK_INFO = 0x81;
    public static final int CMD_POST_DEVICE_DATA = 0x86;
    public static final int CMD_BLE_ADD_SERVICE = 0x8A;
    public static final int CMD_POST_REMOTE_SERVICE_RSP = 0x8B;
    public static final int CMD_REQUEST_REMOTE_SERVICE = 0x8C;
    public static final int CMD_ENCRYPT_DATA = 0x91;
    public static final int CMD_REMOTE_SERVICE_RSP = 0x9A;
    public static final int CMD_SIGN_ERROR = 0xA1;

    /** 0x81 的 lockInfoType */
    public static final int LOCK_INFO_SEND_UUID = 1;
    public static final int LOCK_INFO_CONFIG = 2;

    /** 0x02 的 TLV */
    public static final int KEY_UUID = 1;
    public static final int KEY_LOCK_SECRET = 2;

    /** 0x81 配置信息和 47 版本信息里的 TLV */
    public static final int KEY_PROTOCOL_VERSION = 46;
    public static final int KEY_SN = 48;
    public static final int KEY_MAC = 49;
    public static final int KEY_MODEL = 50;
    public static final int KEY_HARDWARE_VERSION = 51;
    public static final int KEY_APP_VERSION = 52;
    public static final int KEY_ZIGBEE_VERSION = 53;
    public static final int KEY_FACTORY_STATE = 54;
    public static final int KEY_HAS_SUPER = 55;

    /** 加密数据里的 TLV */
    public static final int KEY_RESULT = 0x01;
    public static final int KEY_SIGN = 0x09;
    public static final int KEY_STATUS = 0x0A;
    public static final int KEY_BATTERY = 16;
    public static final int KEY_REGISTER_FINISH = 18;
    public static final int KEY_VERSIONS = 47;
    public static final int KEY_PWD_ID_LIST = 68;
    public static final int KEY_PWD_LIST = 71;
    public static final int KEY_ADD_PWD = 0x55;
    public static final int KEY_DEL_PWD = 0x56;
    public static final int KEY_ADD_PWD_RET = 87;
    public static final int KEY_DEL_PWD_RET = 88;
    public static final int KEY_ADD_BLE_KEY = 0x5D;
    public static final int KEY_ADD_BLE_KEY_RET = 94;
    public static final int KEY_TOKEN = 110;
    public static final int KEY_HISTORY = 113;
    public static final int KEY_TIME = 0x80;
    public static final int KEY_MSG_ID = 0x82;
    public static final int KEY_BLE_KEY_IDS = 0xA2;
    public static final int KEY_BLE_KEY_ID_LIST = 164;
    public static final int KEY_HISTORY_COUNT = 241;

    /** 设置状态命令里 0x0A 块带的状态 */
    public static final int STATUS_LONG_LINK = 2;
    public static final int STATUS_PWD_LIST = 3;
    public static final int STATUS_VERSIONS = 6;
    public static final int STATUS_UTC_TIME = 20;
    public static final int STATUS_BATTERY = 21;
    public static final int STATUS_REGISTER_FINISH = 22;
    public static final int STATUS_DELETE_HISTORY = 23;
    public static final int STATUS_OTA = 24;
    public static final int STATUS_CHECK_TOKEN = 33;
    public static final int STATUS_HISTORY = 34;

    /** 密码列表里一个密码的长度：id 2，状态 1，is_default 1，开始时间 6，结束时间 6 */
    public static final int PWD_RECORD_LENGTH = 16;
    /** 开门记录里一条的长度：方式 1，id 2，时间 6 */
    public static final int HISTORY_RECORD_LENGTH = 9;

    /**
     * Layout is 9 fixed bytes followed by the encrypted key: id at 1..2, control at 3, operation
     * at 4, timestamp at 5..8. Only the low 16 bits of id and the low 8 bits of control and
     * operation are kept, and the timestamp keeps its low 32 bits. Example: id 258, control 1,
     * operation 0, time 16 gives 04 01 02 01 00 00 00 00 10, followed by the key.
     */
    public static byte[] constructL2Unlock(int id, byte[] encryptedKey, int controlCode, int operation, long timeStamp) {
        if (encryptedKey == null) {
            // A null key gives a 9-byte command with nothing after the timestamp.
            encryptedKey = new byte[0];
        }
        byte[] ret = new byte[9 + encryptedKey.length];
        ret[0] = (byte) CMD_UNLOCK;
        System.arraycopy(BytesUtilsBE.shortBytes(id), 0, ret, 1, 2);
        ret[3] = (byte) controlCode;
        ret[4] = (byte) operation;
        System.arraycopy(BytesUtilsBE.intBytes((int) timeStamp), 0, ret, 5, 4);
        System.arraycopy(encryptedKey, 0, ret, 9, encryptedKey.length);
        return ret;
    }

    public static byte[] constructL2GetUuid() {
        return new byte[]{(byte) CMD_GET_UUID};
    }

    /**
     * Bare form: two bytes, the command and the status, with no TLVs.
     */
    public static byte[] constructL2SetDeviceStatus(int status) {
        return new byte[]{(byte) CMD_SET_DEVICE_STATUS, (byte) status};
    }

    public static byte[] constructL2SetDeviceStatus(int status, HashMap<Integer, byte[]> map) {
        // TLVs come from BleStack.constructDataFromMap. A null map gives the same 2-byte command
        // as the overload above.
        byte[] tlvs = map == null ? new byte[0] : BleStack.constructDataFromMap(map);
        byte[] ret = new byte[2 + tlvs.length];
        ret[0] = (byte) CMD_SET_DEVICE_STATUS;
        ret[1] = (byte) status;
        System.arraycopy(tlvs, 0, ret, 2, tlvs.length);
        return ret;
    }

    public static byte[] constructL2RequestConfig(int config) {
        // config is cast to a byte, so only its low 8 bits are sent.
        return new byte[]{(byte) CMD_REQUEST_CONFIG, (byte) config};
    }

    public static byte[] constructL2Disconnect() {
        return new byte[]{(byte) CMD_DISCONNECT};
    }

    public static byte[] constructL2SendUuid(String uuid, String lockSecret) {
        HashMap<Integer, byte[]> map = new HashMap<>();
        // uuid must be non-null because getBytes is called on it directly. A null lock secret
        // becomes an empty value instead.
        map.put(KEY_UUID, uuid.getBytes(StandardCharsets.UTF_8));
        map.put(KEY_LOCK_SECRET, lockSecret == null ? new byte[0] : lockSecret.getBytes(StandardCharsets.UTF_8));
        byte[] tlvs = BleStack.constructDataFromMap(map);
        byte[] ret = new byte[1 + tlvs.length];
        ret[0] = (byte) CMD_SEND_UUID;
        System.arraycopy(tlvs, 0, ret, 1, tlvs.length);
        return ret;
    }

    /**
     * 加密命令：[cmd][0][时间戳 4][密文]。
     */
    public static byte[] constructL2EncryptData(int cmd, byte[] encryptData, long timeStamp) {
        if (encryptData == null) {
            encryptData = new byte[0];
        }
        // Six-byte header: the command, a zero byte, then the timestamp's low 32 bits big-endian.
        // Null ciphertext gives just the header.
        byte[] ret = new byte[6 + encryptData.length];
        ret[0] = (byte) cmd;
        ret[1] = 0;
        System.arraycopy(BytesUtilsBE.intBytes((int) timeStamp), 0, ret, 2, 4);
        System.arraycopy(encryptData, 0, ret, 6, encryptData.length);
        return ret;
    }

    public static byte[] constructL2BLEAddService(byte[] encryptData, long timeStamp) {
        // Same layout as constructL2EncryptData, with command 0x8A.
        return constructL2EncryptData(CMD_BLE_ADD_SERVICE, encryptData, timeStamp);
    }

    public static byte[] constructL2RequestRemoteService(byte[] encryptData, long timeStamp) {
        // Same layout as constructL2EncryptData, with command 0x8C.
        return constructL2EncryptData(CMD_REQUEST_REMOTE_SERVICE, encryptData, timeStamp);
    }

    /**
     * 按 cmdid 把门锁发来的命令解析成对应的 BleCmd*Ret；不认识的命令原样返回。
     * 不改动 cmd 本身，可以重复调用。
     */
    public static BleCommand parseCmd(BleCommand cmd) {
        // A null command, or one with missing or empty data, is returned unchanged, so the caller
        // still gets the L1 message back.
        if (cmd == null || cmd.data == null || cmd.data.length == 0) {
            return cmd;
        }
        byte[] data = cmd.data;
        // StackL1.parseMsg sets cmdid from data[0], so the switch and the offsets below agree on
        // where the payload starts.
        switch (cmd.cmdid) {
            case CMD_LOCK_INFO: {
                int type = byteAt(data, 1);
                // Only type 2 carries config TLVs. Every other type, including unknown ones, is
                // read as a uuid-write result.
                if (type == LOCK_INFO_CONFIG) {
                    BleCmdRequestConfigRet ret = copyHeader(cmd, new BleCmdRequestConfigRet());
                    // TLVs start after [cmd][type][errorCode], hence offset 3.
                    HashMap<Integer, byte[]> map = parseMap(tail(data, 3));
                    ret.device_sn = text(map.get(KEY_SN));
                    ret.device_mac = text(map.get(KEY_MAC));
                    ret.device_model = text(map.get(KEY_MODEL));
                    ret.hardware_version = text(map.get(KEY_HARDWARE_VERSION));
                    ret.protocol_version = text(map.get(KEY_PROTOCOL_VERSION));
                    ret.app_version = text(map.get(KEY_APP_VERSION));
                    ret.zigbee_version = text(map.get(KEY_ZIGBEE_VERSION));
                    // factory_state and has_super are big-endian integers as long as their TLV
                    // value, and a missing TLV gives 0.
                    ret.factory_state = BytesUtilsBE.byteInt(map.get(KEY_FACTORY_STATE));
                    ret.has_super = BytesUtilsBE.byteInt(map.get(KEY_HAS_SUPER));
                    ret.lockInfoType = type;
                    // Example: data 81 02 00 followed by TLVs gives lockInfoType 2 and errorCode
                    // 0.
                    ret.errorCode = byteAt(data, 2);
                    return ret;
                }
                BleCmdSendUuidRet ret = copyHeader(cmd, new BleCmdSendUuidRet());
                ret.lockInfoType = type;
                ret.errorCode = byteAt(data, 2);
                return ret;
            }
            case CMD_UNLOCK: {
                BleCmdUnlockRet ret = copyHeader(cmd, new BleCmdUnlockRet());
                ret.errorCode = byteAt(data, 1);
                return ret;
            }
            case CMD_GET_UUID: {
                BleCmdUuidRet ret = copyHeader(cmd, new BleCmdUuidRet());
                ret.errorCode = byteAt(data, 1);
                // uuid is the UTF-8 text of every byte after [cmd][errorCode]. A reply of 2 bytes
                // or fewer gives text of length 0.
                ret.uuid = text(tail(data, 2));
                return ret;
            }
            case CMD_POST_DEVICE_DATA: {
                BleCmdPostDeviceRet ret = copyHeader(cmd, new BleCmdPostDeviceRet());
                ret.errorCode = byteAt(data, 1);
                // The timestamp at bytes 2..5 is read unsigned, and the ciphertext starts at byte
                // 6. A reply of 6 bytes or fewer leaves encryptData null.
                ret.timeStamp = timeStampAt(data, 2);
                ret.encryptData = cipher(data);
                return ret;
            }
            // 0x8B and 0x91 share the 0x86 layout but come back as BleCmdEncryptRet.
            case CMD_POST_REMOTE_SERVICE_RSP:
            case CMD_ENCRYPT_DATA: {
                BleCmdEncryptRet ret = copyHeader(cmd, new BleCmdEncryptRet());
                ret.errorCode = byteAt(data, 1);
                ret.timeStamp = timeStampAt(data, 2);
                ret.encryptData = cipher(data);
                return ret;
            }
            case CMD_SIGN_ERROR: {
                BleCmdSignErrorRet ret = copyHeader(cmd, new BleCmdSignErrorRet());
                ret.errorCode = byteAt(data, 1);
                return ret;
            }
            default:
                // Unknown cmdids fall through unchanged as a plain BleCommand, so callers must
                // check the returned instance's type.
                return cmd;
        }
    }

    /**
     * 解开 encryptData：流密钥是 AES/ECB(transKey, uuidPart + timeStamp)，和
     * BleStack.encryptBleData 相反。签名块不对时返回 null，否则返回签名块之前的 TLV 表。
     */
    public static HashMap<Integer, byte[]> decryptData(byte[] encryptData, String uuidPart, long timeStamp, String transKey) {
        // Null or empty ciphertext, or a missing transKey, returns null. That is the same result
        // as a bad signature, so callers see one failure value for all of these.
        if (encryptData == null || encryptData.length == 0 || transKey == null) {
            return null;
        }
        byte[] token;
        try {
            // uuidPart and the decimal timestamp are joined as text. For example, a 22-character
            // uuidPart and 10-digit seconds make the 32 bytes described in AESUtil. getBytes uses
            // the platform charset here.
            token = AESUtil.encryptEbc(transKey, (uuidPart + timeStamp).getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Every ciphertext byte is XORed with one of the first 32 stream bytes. An input of 16
        // bytes or fewer encrypts to only 16 bytes and is rejected.
        if (token.length < 32) {
            return null;
        }
        int length = encryptData.length;
        byte[] plain = new byte[length];
        // Chaining applies only when the length is a multiple of 32 above 32. Example: for 64
        // bytes, bytes 0..31 XOR the stream and bytes 32..63 XOR ciphertext bytes 0..31. Exactly
        // 32 bytes, or any other length, uses the repeating stream below.
        if (length > 32 && length % 32 == 0) {
            // 每 32 字节一块，每块和前一块的密文（第一块和流密钥）异或
            for (int i = 0; i < length; i++) {
                byte prev = i < 32 ? token[i] : encryptData[i - 32];
                plain[i] = (byte) (encryptData[i] ^ prev);
            }
        } else {
            for (int i = 0; i < length; i++) {
                // Example: 40 bytes use stream bytes 0..31, then stream bytes 0..7 again for bytes
                // 32..39.
                plain[i] = (byte) (encryptData[i] ^ token[i % 32]);
            }
        }

        int pos = 0;
        // Walks the TLVs by their 2-byte lengths until a header with key 0x09. A corrupt length
        // jumps past the end, ends the loop, and fails the size check below.
        while (pos + 3 <= length && (plain[pos] & 0xFF) != KEY_SIGN) {
            pos += 3 + BytesUtilsBE.getShort(plain[pos + 1], plain[pos + 2]);
        }
        // The sign block needs 7 bytes: key, 2-byte length and two 2-byte CRCs. Its length field
        // is skipped over.
        if (pos + 7 > length) {
            return null;
        }
        byte[] signed = new byte[pos];
        System.arraycopy(plain, 0, signed, 0, pos);
        // transKey bytes use the platform charset, like the stream input above, and are appended
        // after the signed bytes for the keyed CRC.
        byte[] keyBytes = transKey.getBytes();
        byte[] signedWithKey = new byte[pos + keyBytes.length];
        System.arraycopy(signed, 0, signedWithKey, 0, pos);
        System.arraycopy(keyBytes, 0, signedWithKey, pos, keyBytes.length);
        int signLow = BytesUtilsBE.getShort(plain[pos + 3], plain[pos + 4]);
        int signHigh = BytesUtilsBE.getShort(plain[pos + 5], plain[pos + 6]);
        // Both CRCs must match. Any bytes after the sign block are ignored.
        if (CRC16.getCrc(signedWithKey) != signLow || CRC16.getCrc(signed) != signHigh) {
            return null;
        }
        // Only the bytes before the sign block are parsed, and they follow the same boundaries as
        // the walk above, so the map never holds key 0x09.
        return parseMap(signed);
    }

    /**
     * id 列表：[0x45][长度 2][0x46][长度 2][每个 id 2 字节]（BleStack 同步钥匙 id 时就是这样
     * 组的）。没有 0x45/0x46 块头时整段都当作 id。
     */
    public static List<Integer> parsePwdIdList(byte[] data) {
        List<Integer> ids = new ArrayList<>();
        if (data == null) {
            return ids;
        }
        int pos = 0;
        int end = data.length;
        // Either header may be absent, and the 0x45 block's own length is not used. Example: 45 00
        // 07 46 00 04 00 01 00 02 gives ids 1 and 2.
        if (data.length >= 3 && data[0] == 0x45) {
            pos = 3;
        }
        if (pos + 3 <= data.length && data[pos] == 0x46) {
            // end is clamped to the data, so a 0x46 length larger than the data cannot read past
            // it. A trailing odd byte is skipped.
            end = Math.min(data.length, pos + 3 + BytesUtilsBE.getShort(data[pos + 1], data[pos + 2]));
            pos += 3;
        }
        for (; pos + 2 <= end; pos += 2) {
            ids.add(BytesUtilsBE.getShort(data[pos], data[pos + 1]));
        }
        return ids;
    }

    /**
     * 门锁上报的密码，每个 16 字节（见 PWD_RECORD_LENGTH），不含密码值。开始和结束时间都是 0
     * 的密码永久有效。
     */
    public static ArrayList<LockPasswordInfo> parsePwdList(byte[] data) {
        // Null data gives null, while data shorter than 16 bytes gives an empty list. Bytes past
        // the last whole record are ignored.
        if (data == null) {
            return null;
        }
        ArrayList<LockPasswordInfo> list = new ArrayList<>();
        for (int pos = 0; pos + PWD_RECORD_LENGTH <= data.length; pos += PWD_RECORD_LENGTH) {
            LockPasswordInfo info = new LockPasswordInfo();
            info.setId(BytesUtilsBE.getShort(data[pos], data[pos + 1]));
            info.setStatus(data[pos + 2] & 0xFF);
            info.setIs_default(data[pos + 3] & 0xFF);
            YDPermission permission = new YDPermission();
            // permission.status copies the record's status byte. Begin and end are the 6-byte
            // dates at offsets 4 and 10 of the record.
            permission.setStatus(info.getStatus());
            permission.setBegin(dateBytesToSeconds(data, pos + 4));
            permission.setEnd(dateBytesToSeconds(data, pos + 10));
            info.setPermission(permission);
            list.add(info);
        }
        return list;
    }

    /**
     * 开门记录，每条 9 字节（见 HISTORY_RECORD_LENGTH），时间换成毫秒。
     */
    public static ArrayList<OpenDoorHistoryInfo> parseHistoryList2(byte[] data) {
        if (data == null) {
            return null;
        }
        ArrayList<OpenDoorHistoryInfo> list = new ArrayList<>();
        for (int pos = 0; pos + HISTORY_RECORD_LENGTH <= data.length; pos += HISTORY_RECORD_LENGTH) {
            OpenDoorHistoryInfo info = new OpenDoorHistoryInfo();
            info.setType(data[pos] & 0xFF);
            info.setId(BytesUtilsBE.getShort(data[pos + 1], data[pos + 2]));
            // Example: a record 02 00 05 followed by six date bytes gives type 2, id 5 and the
            // date in milliseconds. Six zero date bytes give time 0.
            info.setTime(dateBytesToSeconds(data, pos + 3) * 1000);
            list.add(info);
        }
        return list;
    }

    /**
     * 把一串 TLV 解析成表，直到数据结束；不完整的最后一项丢掉。
     */
    public static HashMap<Integer, byte[]> parseMap(byte[] data) {
        HashMap<Integer, byte[]> map = new HashMap<>();
        if (data == null) {
            return map;
        }
        int pos = 0;
        // A later duplicate key overwrites the earlier value. An entry whose length runs past the
        // end stops parsing but keeps earlier entries. Example: 10 00 01 5A gives {16: [0x5A]}.
        while (pos + 3 <= data.length) {
            int key = data[pos] & 0xFF;
            int length = BytesUtilsBE.getShort(data[pos + 1], data[pos + 2]);
            if (pos + 3 + length > data.length) {
                break;
            }
            byte[] value = new byte[length];
            System.arraycopy(data, pos + 3, value, 0, length);
            map.put(key, value);
            pos += 3 + length;
        }
        return map;
    }

    /**
     * 6 字节的门锁时间（年减 2000、月、日、时、分、秒，手机时区）转成秒；全 0 表示没有时间，得到 0。
     * 年按有符号字节读，所以 1970 年（-30）也能还原。
     */
    private static long dateBytesToSeconds(byte[] data, int pos) {
        boolean empty = true;
        for (int i = 0; i < 6; i++) {
            if (data[pos + i] != 0) {
                empty = false;
            }
        }
        if (empty) {
            return 0;
        }
        // Calendar.getInstance uses the phone's default time zone, so the same bytes give
        // different seconds in different zones. clear() zeroes the milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The year byte stays signed while month through second are masked. Month is 1-based in
        // the data but 0-based in Calendar. A default lenient Calendar rolls out-of-range fields
        // over instead of throwing.
        calendar.set(2000 + data[pos], (data[pos + 1] & 0xFF) - 1, data[pos + 2] & 0xFF,
                data[pos + 3] & 0xFF, data[pos + 4] & 0xFF, data[pos + 5] & 0xFF);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Copies the L1 header fields and the raw data into the typed result. errorCode is not copied;
     * each case in parseCmd sets it from the payload.
     */
    private static <T extends BleCommand> T copyHeader(BleCommand from, T to) {
        to.msgType = from.msgType;
        to.seqId = from.seqId;
        to.length = from.length;
        to.cmdid = from.cmdid;
        to.lockInfoType = from.lockInfoType;
        to.data = from.data;
        return to;
    }

    private static int byteAt(byte[] data, int index) {
        // An index past the end reads as 0 instead of throwing.
        return index < data.length ? data[index] & 0xFF : 0;
    }

    private static long timeStampAt(byte[] data, int index) {
        if (index + 4 > data.length) {
            return 0;
        }
        // Masking to 32 bits keeps a timestamp with its top bit set positive: FF FF FF FF gives
        // 4294967295.
        return ((long) BytesUtilsBE.byteInt(new byte[]{data[index], data[index + 1], data[index + 2], data[index + 3]})) & 0xFFFFFFFFL;
    }

    private static byte[] cipher(byte[] data) {
        // Only the 6-byte header is stripped. A reply of exactly 6 bytes yields null rather than
        // an empty array.
        return data.length > 6 ? tail(data, 6) : null;
    }

    private static byte[] tail(byte[] data, int from) {
        // A start at or past the end gives an empty array, never null.
        if (from >= data.length) {
            return new byte[0];
        }
        byte[] ret = new byte[data.length - from];
        System.arraycopy(data, from, ret, 0, ret.length);
        return ret;
    }

    private static String text(byte[] data) {
        // Bytes are decoded as UTF-8. Malformed sequences become replacement characters rather
        // than causing a failure.
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }
}
