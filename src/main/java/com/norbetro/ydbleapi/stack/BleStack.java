/*
 * Builds and parses the byte frames exchanged with the device over BLE. Each construct method
 * assembles a payload, passes it to StackL2 for the command layer and then to
 * StackL1.constructRequest for the outer frame; ACKs skip StackL2. Secured commands follow one
 * path: values go into a map of tag to bytes, constructOriginalData or constructOriginalData2
 * turns them into tag-length-value records plus a CRC16 signature block, and encryptBleData XORs
 * the result with AES-ECB output from the user key, the trimmed uuid and the current second.
 * Incoming bytes collect in the static mBuffer across parse calls until StackL1 yields a whole
 * message.
 */
package com.norbetro.ydbleapi.stack;

import android.text.TextUtils;
import android.util.Log;

import com.norbetro.ydbleapi.bean.BleKeyInfo;
import com.norbetro.ydbleapi.bean.LockPasswordInfo;
import com.norbetro.ydbleapi.security.AESUtil;
import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.DingUtils;
import com.norbetro.ydbleapi.util.MyLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class BleStack {

    /**
     * encryptBlekey accepts only a token of exactly this many bytes, and XORs this many bytes of
     * the AES output with it.
     */
    private static final int BLE_KEY_LENGTH = 32;

    private static final String TAG = "BleStack";

    /**
     * Receive buffer shared by every parse call. Bytes that are not yet a message stay here
     * between notifications; it is set to null once an ACK or a full command has been taken out.
     */
    public static byte[] mBuffer;

    /**
     * Returns null when the key, its token or its uuid is missing. Otherwise the token is masked
     * by encryptBlekey with a keystream built from the AES secret, the trimmed uuid and the
     * current time in seconds, and the same seconds value is placed in the L2 unlock frame.
     */
    public static byte[] constructUnlock(BleKeyInfo bleKey, int controlcode, int operation) {
        if (bleKey == null || TextUtils.isEmpty(bleKey.getToken())|| TextUtils.isEmpty(bleKey.getUuid())) {
            return null;
        }
        String token = bleKey.getToken();
        MyLogger.ddLog("111").e("key.getId():"+bleKey.getId());
        String secret = bleKey.getAesSecret();
        // Only the part after the first 10 characters feeds the keystream, so the uuid must be
        // longer than 10 characters or substring throws; every encrypted builder here trims the
        // uuid the same way.
        String uuid = bleKey.getUuid().substring(10);
        // Seconds, not milliseconds. This one clock reading is used for both the keystream and the
        // frame, so the two always agree.
        long  timeStamp = Calendar.getInstance().getTimeInMillis()/1000;
        // Null when the token is not exactly 32 bytes or AES fails; that null is passed on to
        // StackL2 without a check.
        byte[] encryptedKey = encryptBlekey(token.getBytes(), secret, uuid, timeStamp);
        // The control code is raised by 0xFF before it goes to StackL2, so a controlcode of 1 is
        // sent as 256.
        byte[] l1 = StackL1.constructRequest(StackL2.constructL2Unlock(bleKey.getId(), encryptedKey, controlcode + 0xFF, operation, timeStamp));
        Log.d(TAG, "unlock blekeydata:" + DingTextUtils.convertToHexString(l1));
        return l1;
    }

    public static byte[] constructGetUuid() {
        return StackL1.constructRequest(StackL2.constructL2GetUuid());
    }

    /**
     * Uses the StackL2 set-device-status overload that takes an open mode and a tag map, not the
     * single-status one used by constructSetDeviceStatus(int).
     */
    public static byte[] constructCheckToken(int openMode, HashMap<Integer, byte[]> map) {
        return StackL1.constructRequest(StackL2.constructL2SetDeviceStatus(openMode, map));
    }

    public static byte[] constructRequestConfig(int config) {
        return StackL1.constructRequest(StackL2.constructL2RequestConfig(config));
    }

    /**
     * Builds the same frame as constructRequestConfig; the command type is passed as the config
     * value.
     */
    public static byte[] constructRequestSn(int commandType) {
        return StackL1.constructRequest(StackL2.constructL2RequestConfig(commandType));
    }

    public static byte[] constructDisconnect() {
        return StackL1.constructRequest(StackL2.constructL2Disconnect());
    }

    public static byte[] constructSetDeviceStatus(int deviceStatus) {
        return StackL1.constructRequest(StackL2.constructL2SetDeviceStatus(deviceStatus));
    }

    public static byte[] constructSendUuid(String uuid_user_password, String aes) {
        return StackL1.constructRequest(StackL2.constructL2SendUuid(uuid_user_password, aes));
    }

    /**
     * Sends the given time as six one-byte fields under tag 0x80. With a user key, the fields are
     * signed with status flag 0x14, encrypted and wrapped as L2 encrypted data of type 0x91.
     * Without one, the unsigned records go straight to StackL1 with no StackL2 layer, and uuid is
     * never read.
     */
    public static byte[] constructGetUtcTime(String uuid, String aesKeyUser, long time) {
        HashMap<Integer, byte[]> map = new HashMap<Integer, byte[]>();
        byte[] timeBytes = new byte[6];
        // time arrives in milliseconds, and the DingUtils getters are fed seconds.
        long stamp = time / 1000;
        // Each field is cast to byte, which keeps only its low 8 bits, so the value DingUtils
        // returns for the year must already fit in one byte.
        timeBytes[0] = (byte) (DingUtils.getYear(stamp));
        Log.d(TAG, "000year:" + DingUtils.getYear(stamp));
        timeBytes[1] = (byte) (DingUtils.getMonth(stamp));
        Log.d(TAG, "000month:" + DingUtils.getMonth(stamp));
        timeBytes[2] = (byte) (DingUtils.getDay(stamp));
        timeBytes[3] = (byte) (DingUtils.getHour(stamp));
        timeBytes[4] = (byte) (DingUtils.getMinute(stamp));
        timeBytes[5] = (byte) (DingUtils.getSecond(stamp));
        map.put(0x80, timeBytes);
        byte[] l1 = null;
        if (aesKeyUser != null) {
            byte[] originalData = constructOriginalData(map, aesKeyUser, 0x14);
            // A second clock reading, separate from time. It only seeds the keystream and fills
            // the L2 header.
            long timeStamp = Calendar.getInstance().getTimeInMillis() / 1000;
            Log.d(TAG, "timeStamp:" + timeStamp);
            Log.d(TAG, "utctime originalData:" + BytesUtilsBE.byte2HexStr(originalData));
            l1 = StackL1.constructRequest(
                    StackL2.constructL2EncryptData(0x91, encryptBleData(originalData, aesKeyUser, uuid.substring(10), timeStamp), timeStamp));

        } else {
            // Same 0x14 status byte as the signed branch, but with no signature block and no
            // encryption.
            l1 = StackL1.constructRequest(constructUnsignOriginalData(map, 0x14));
        }
        return l1;
    }

    /**
     * Generic signed write. The caller's tags, with flag as the status byte, are signed by
     * constructOriginalData, encrypted and sent as L2 encrypted data of type 0x91.
     * uuid_user_password must be longer than 10 characters.
     */
    public static byte[] constructSetDeviceStatus(String uuid_user_password, String aesKeyUser,
                                                  int flag, HashMap<Integer, byte[]> map) {
        byte[] originalData = constructOriginalData(map, aesKeyUser, flag);
        long timeStap = Calendar.getInstance().getTimeInMillis() / 1000;
        return StackL1.constructRequest(
                StackL2.constructL2EncryptData(0x91, encryptBleData(originalData, aesKeyUser, uuid_user_password.substring(10), timeStap), timeStap));
    }

    /**
     * Sends one BLE key as a 64-byte record under tag 0x5D. The layout is: id at offset 0, token
     * at 2, AES secret at 34, permission status at 50, default flag at 51, begin time at 52 and
     * end time at 58. That totals 2+32+16+1+1+6+6 = 64 bytes.
     */
    public static byte[] constructBLEAddService(BleKeyInfo bleKey, String uuid_user_password, String aesKeyUser) {
        HashMap<Integer, byte[]> map = new HashMap<Integer, byte[]>();
        byte[] blekey = new byte[0x40];

        byte[] bytes_id = BytesUtilsBE.shortBytes(bleKey.getId());
        Log.d(TAG, "bleKey.id:" + bleKey.getId());
        System.arraycopy(bytes_id, 0, blekey, 0, 2);
        // arraycopy needs the token to give at least 32 bytes and the secret at least 16, or it
        // throws; any bytes beyond those are dropped.
        System.arraycopy(bleKey.getToken().getBytes(), 0, blekey, 2, 32);
        System.arraycopy(bleKey.getAesSecret().getBytes(), 0, blekey, 2 + 32, 16);

        byte[] permission_status = BytesUtilsBE.shortBytes1(bleKey.getPermission_status());
        Log.d(TAG, "ble key status:" + bleKey.getPermission_status());
        // Only one byte of the shortBytes1 result is copied.
        System.arraycopy(permission_status, 0, blekey, 34 + 16, 1);
        byte[] is_default = BytesUtilsBE.shortBytes1(bleKey.getIs_default());
        System.arraycopy(is_default, 0, blekey, 34 + 16 + 1, 1);
        // getPermission() is read before the status test, so it must be non-null even when status
        // is 1. The value goes to DingUtils as is, without the /1000 that constructGetUtcTime
        // applies.
        long beginTime = bleKey.getPermission().getBegin();
        byte[] beginTimeBytes = new byte[6];
        // A permission status of 1 sends all-zero begin and end times instead of real ones.
        if (bleKey.getPermission_status() == 1) {
            beginTimeBytes[0] = 0;
            beginTimeBytes[1] = 0;
            beginTimeBytes[2] = 0;
            beginTimeBytes[3] = 0;
            beginTimeBytes[4] = 0;
            beginTimeBytes[5] = 0;
            MyLogger.ddLog("BleStack").i("beginTimeBytes:"+"000000");
        } else {
            beginTimeBytes[0] = (byte) (DingUtils.getYear(beginTime));
            beginTimeBytes[1] = (byte) (DingUtils.getMonth(beginTime));
            beginTimeBytes[2] = (byte) (DingUtils.getDay(beginTime));
            beginTimeBytes[3] = (byte) (DingUtils.getHour(beginTime));
            beginTimeBytes[4] = (byte) (DingUtils.getMinute(beginTime));
            beginTimeBytes[5] = (byte) (DingUtils.getSecond(beginTime));
            // The log joins signed decimal bytes with no separator, so it is only a rough trace.
            StringBuffer sb=new StringBuffer();
            for(int i=0;i<beginTimeBytes.length;i++){
                sb.append(beginTimeBytes[i]);
            }
            MyLogger.ddLog("BleStack").i("beginTimeBytes:"+sb.toString());
        }
        System.arraycopy(beginTimeBytes, 0, blekey, 34 + 16 + 2, 6);
        long endTime = bleKey.getPermission().getEnd();

        byte[] endTimeBytes = new byte[6];
        if (bleKey.getPermission_status() == 1) {
            endTimeBytes[0] = 0;
            endTimeBytes[1] = 0;
            endTimeBytes[2] = 0;
            endTimeBytes[3] = 0;
            endTimeBytes[4] = 0;
            endTimeBytes[5] = 0;
            MyLogger.ddLog("BleStack").i("endTimeBytes:"+"000000");
        } else {
            endTimeBytes[0] = (byte) (DingUtils.getYear(endTime));
            endTimeBytes[1] = (byte) (DingUtils.getMonth(endTime));
            endTimeBytes[2] = (byte) (DingUtils.getDay(endTime));
            endTimeBytes[3] = (byte) (DingUtils.getHour(endTime));
            endTimeBytes[4] = (byte) (DingUtils.getMinute(endTime));
            endTimeBytes[5] = (byte) (DingUtils.getSecond(endTime));
            StringBuffer sb=new StringBuffer();
            for(int i=0;i<endTimeBytes.length;i++){
                sb.append(endTimeBytes[i]);
            }
            MyLogger.ddLog("BleStack").i("endTimeBytes:"+sb.toString());
        }
        System.arraycopy(endTimeBytes, 0, blekey, 34 + 16 + 2 + 6, 6);

        map.put(0x5D, blekey);
        Log.d(TAG, "ret:" +  blekey.length);

        // constructOriginalData2 adds no sequence or status block, unlike the
        // constructOriginalData used by the 0x91 commands.
        byte[] originalData = constructOriginalData2(map, aesKeyUser);
        long timeStap = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l1 = StackL1.constructRequest(
                StackL2.constructL2BLEAddService(encryptBleData(originalData, aesKeyUser, uuid_user_password.substring(10), timeStap), timeStap));

        Log.d(TAG, "构建蓝牙钥匙命令成功");

        Log.d(TAG, "write blekeydata:" + DingTextUtils.convertToHexString(l1));
        return l1;
    }

    /**
     * Sends a list of key ids under tag 0xA2 as two nested blocks. The outer 0x45 block has a
     * length that covers the inner header and the ids; the inner 0x46 block has the length of the
     * ids alone. Three ids give 6 id bytes and a 12-byte value: 0x45, length 9, 0x46, length 6,
     * then the ids. An empty list still sends the 6 header bytes, with lengths 3 and 0.
     */
    public static byte[] constructSyncBleKeyIdListService(ArrayList<Integer> bleKeyIds, String uuid_user_password, String aesKeyUser) {
        HashMap<Integer, byte[]> map = new HashMap<Integer, byte[]>();
        int dataLength = bleKeyIds.size() * 2;
        byte[] data = new byte[dataLength];

        int currentLength = 0;
        for (int i = 0; i < bleKeyIds.size(); i++) {
            byte[] bytes_id = BytesUtilsBE.shortBytes(bleKeyIds.get(i));
            Log.d(TAG, "bleKeyId:" + String.valueOf(bleKeyIds.get(i)));
            System.arraycopy(bytes_id, 0, data, currentLength, 2);
            currentLength += 2;
        }

        byte[] data2 = new byte[dataLength + 6];
        data2[0] = (byte)0x45;//block1数据分隔符
        // The +3 counts the inner 0x46 tag and its two length bytes.
        byte[] length1 = BytesUtilsBE.shortBytes(dataLength + 3);
        System.arraycopy(length1, 0, data2, 1, 2);
        data2[3] = (byte)0x46;//block2数据分隔符
        byte[] length2 = BytesUtilsBE.shortBytes(dataLength);
        System.arraycopy(length2, 0, data2, 4, 2);
        System.arraycopy(data, 0, data2, 6, dataLength);

        map.put(0xA2, data2);
        Log.d(TAG, "ret:" +  data2.length);

        byte[] originalData = constructOriginalData2(map, aesKeyUser);
        Log.d(TAG, "blekey ids data:" + DingTextUtils.convertToHexString(originalData));
        long timeStap = Calendar.getInstance().getTimeInMillis() / 1000;
        // Uses the remote-service L2 builder rather than the add-service one used for keys and
        // passwords.
        byte[] l1 = StackL1.constructRequest(
                StackL2.constructL2RequestRemoteService(encryptBleData(originalData, aesKeyUser, uuid_user_password.substring(10), timeStap), timeStap));

        Log.d(TAG, "构建同步蓝牙钥匙ID列表命令成功");

        return l1;
    }

    /**
     * Sends one password as a 22-byte record under tag 0x55. The layout is: id at 0, six password
     * bytes at 2, status at 8, default flag at 9, begin time at 10 and end time at 16. It goes
     * through the same L2 add-service builder as a BLE key; only the tag and record size differ.
     */
    public static byte[] constructOwnerPwdAddService(LockPasswordInfo password, String uuid_user_password, String aesKeyUser) {
        HashMap<Integer, byte[]> map = new HashMap<Integer, byte[]>();
        byte[] pwd = new byte[22];

        byte[] bytes_id = BytesUtilsBE.shortBytes(password.getId());
        System.arraycopy(bytes_id, 0, pwd, 0, 2);
        // getPwdValue must yield at least 6 bytes or arraycopy throws; only the first 6 are kept.
        System.arraycopy(password.getPwdValue().getBytes(), 0, pwd, 2, 6);
        byte[] permission_status = BytesUtilsBE.shortBytes1(password.getStatus());

        Log.d(TAG, "addpwd.getStatus():"+password.getStatus());

        System.arraycopy(permission_status, 0, pwd, 2 + 6, 1);
        byte[] is_default = BytesUtilsBE.shortBytes1(password.getIs_default());
        System.arraycopy(is_default, 0, pwd, 2 + 6 + 1, 1);
        long beginTime = password.getPermission().getBegin();
        byte[] beginTimeBytes = new byte[6];
        // The zero-time test reads the permission's own status, while the byte at offset 8 comes
        // from password.getStatus(), and the two can differ.
        if(password.getPermission().getStatus()==1){
            beginTimeBytes[0] = 0;
            beginTimeBytes[1] = 0;
            beginTimeBytes[2] = 0;
            beginTimeBytes[3] = 0;
            beginTimeBytes[4] = 0;
            beginTimeBytes[5] = 0;
        }else{
            Log.d(TAG, "beginTime:" + beginTime);
            beginTimeBytes[0] = (byte) (DingUtils.getYear(beginTime));
            Log.d(TAG, "---year:" + DingUtils.getYear(beginTime));
            beginTimeBytes[1] = (byte) (DingUtils.getMonth(beginTime));
            Log.d(TAG, "---month:" + DingUtils.getMonth(beginTime));
            beginTimeBytes[2] = (byte) (DingUtils.getDay(beginTime));
            beginTimeBytes[3] = (byte) (DingUtils.getHour(beginTime));
            beginTimeBytes[4] = (byte) (DingUtils.getMinute(beginTime));
            beginTimeBytes[5] = (byte) (DingUtils.getSecond(beginTime));
            Log.d(TAG, "---day:" + DingUtils.getDay(beginTime));
            Log.d(TAG, "---hour:" + DingUtils.getHour(beginTime));
            Log.d(TAG, "---minute:" + DingUtils.getMinute(beginTime));
        }

        System.arraycopy(beginTimeBytes, 0, pwd, 2 + 6 + 2, 6);
        long endTime = password.getPermission().getEnd();
        byte[] endTimeBytes = new byte[6];
        if(password.getPermission().getStatus()==1){
            endTimeBytes[0] = 0;
            endTimeBytes[1] = 0;
            endTimeBytes[2] = 0;
            endTimeBytes[3] = 0;
            endTimeBytes[4] = 0;
            endTimeBytes[5] = 0;
        }
        else{
            endTimeBytes[0] = (byte) (DingUtils.getYear(endTime));
            endTimeBytes[1] = (byte) (DingUtils.getMonth(endTime));
            endTimeBytes[2] = (byte) (DingUtils.getDay(endTime));
            endTimeBytes[3] = (byte) (DingUtils.getHour(endTime));
            endTimeBytes[4] = (byte) (DingUtils.getMinute(endTime));
            endTimeBytes[5] = (byte) (DingUtils.getSecond(endTime));
        }
        System.arraycopy(endTimeBytes, 0, pwd, 2 + 6 + 2 + 6, 6);

        map.put(0x55, pwd);
        Log.d(TAG, "ret:" +  pwd.length);

        byte[] originalData = constructOriginalData2(map, aesKeyUser);
        Log.d(TAG, "owner pwd data:" + DingTextUtils.convertToHexString(originalData));
        long timeStap = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l1 = StackL1.constructRequest(
                StackL2.constructL2BLEAddService(encryptBleData(originalData, aesKeyUser, uuid_user_password.substring(10), timeStap), timeStap));

        Log.d(TAG, "构建下发密码命令成功");

        return l1;
    }


    /**
     * Deletion reuses the add-service L2 builder; the 0x56 tag with a 2-byte id selects the
     * action. The record is 5 bytes and the signed data 12 bytes, which encryptBleData returns as
     * 32 bytes.
     */
    public static byte[] constructPwdDeleteService(int pwdId, String uuid_user_password, String aesKeyUser) {
        HashMap<Integer, byte[]> map = new HashMap<Integer, byte[]>();
        byte[] pwdIds = new byte[2];

        byte[] bytes_id = BytesUtilsBE.shortBytes(pwdId);
        Log.d(TAG, "deletepwd.id:" + pwdId);
        System.arraycopy(bytes_id, 0, pwdIds, 0, 2);

        map.put(0x56, pwdIds);
        Log.d(TAG, "ret:" +  pwdIds.length);

        byte[] originalData = constructOriginalData2(map, aesKeyUser);
        long timeStap = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l1 = StackL1.constructRequest(
                StackL2.constructL2BLEAddService(encryptBleData(originalData, aesKeyUser, uuid_user_password.substring(10), timeStap), timeStap));

        Log.d(TAG, "构建删除密码命令成功");

        return l1;
    }

    /**
     * Answers a remote service request with the sequence number under tag 0x82 and a one-byte
     * result under tag 0x01. Both are signed by constructOriginalData2 and wrapped as L2 encrypted
     * data of type 0x9a.
     */
    public static byte[] constructRemoteRsp(String uuid_user_password, String aesKeyUser, int seq, int result) {
        HashMap<Integer, byte[]> map = new HashMap<Integer, byte[]>();

        byte[] seqBytes = BytesUtilsBE.intBytes(seq);
        // The order of records in the signed data follows HashMap iteration, not the order of the
        // put calls.
        map.put(0x82, seqBytes);
        byte[] resultBytes = BytesUtilsBE.shortBytes1(result);
        map.put(0x01, resultBytes);

        byte[] originalData = constructOriginalData2(map, aesKeyUser);
        long timeStap = Calendar.getInstance().getTimeInMillis() / 1000;
        byte[] l1 = StackL2.constructL2EncryptData(0x9a, encryptBleData(originalData, aesKeyUser, uuid_user_password.substring(10), timeStap), timeStap);
        Log.d(TAG, "FinRemoteServiceRsp l2.length:" +  l1.length);

        // The L2 length is logged first; the L1 frame then replaces l1.
        l1 = StackL1.constructRequest(l1);

        Log.d(TAG, "构建FinRemoteServiceRsp命令成功");

        return l1;
    }



    /**
     * Appends the new bytes to mBuffer and asks StackL1 for a message. A null result means nothing
     * usable yet, and the bytes stay in mBuffer for the next call. An ACK (msgType 1) clears the
     * buffer and returns a BleAck with its sequence id. Any other message must be a BleCommand,
     * which StackL2 decodes after the buffer is cleared.
     */
    public static BleMessage parse(byte[] data) {
        mBuffer = DingUtils.byteMerger(mBuffer, data);
        Log.d(TAG, "BleStack parse data: " + DingTextUtils.convertToHexString(mBuffer));

        BleMessage l1 = StackL1.parseMsg(mBuffer);

        Log.d(TAG, "BleStack parse StackL1 ok");

        if (l1 == null) {
            Log.d(TAG, "BleStack parse L1 return null");
            return null;
        } else {
            // 1: ACK message
            if (l1.msgType == 1) {
                Log.d(TAG, "BleStack commond BleMessage.MSG_TYPE_ACK");
                mBuffer = null;
                return new BleAck(l1.seqId);
            }
        }
        //校验crc失败的 (errorCode 3)
        while (l1 != null && l1.errorCode == 3) {
            Log.e(TAG, "ERROR_CODE_CRC_ERROR");
            //截取0xAB以去掉已经crc校验完毕的帧
            byte[] data1={(byte)0xAB};
            mBuffer= DingUtils.byteSub(mBuffer, data1);
            // The for-each walks the array that mBuffer held when the loop began, so reassigning
            // mBuffer inside it does not change which bytes are visited.
            for(byte b:mBuffer){
                if((b&0xFF)==0xAB){
                    continue;
                }else {
                    byte[] data2={(byte)b};
                    mBuffer= DingUtils.byteSub(mBuffer, data2);
                }
            }
            l1 = StackL1.parseMsg(mBuffer);
        }
        // A null result after trimming returns without clearing mBuffer, so the remaining bytes
        // are joined to the next notification.
        if (l1 == null) {
            Log.d(TAG, "BleStack parse L1 return null");
            return null;
        }
        // The cast throws ClassCastException if StackL1 returns any other non-ACK type.
        BleCommand ble_command = (BleCommand) l1;

        // This log line itself calls StackL2.parseCmd, so parsing runs twice per command; removing
        // the log changes that count.
        Log.d(TAG, "BleStack start parse StackL2"+StackL2.parseCmd(ble_command).cmdid);
        mBuffer = null;
        return StackL2.parseCmd(ble_command);
    }


    /**
     * Masks a 32-byte key with AES-ECB output. The string uuid + timeStamp is encrypted under
     * aesSecret, and the result is XORed byte by byte with blekey. The time is appended as decimal
     * digits, so "A1B2" and 1234 give "A1B21234". Returns null for a null or wrong-length key or
     * an AES failure; cipher bytes past the first 32 are returned unchanged.
     */
    public static byte[] encryptBlekey(byte[] blekey, String aesSecret, String uuid, long timeStamp) {
        if (blekey == null) {
            Log.e(TAG, "blekey is null");
            return null;
        } else if (blekey.length != BLE_KEY_LENGTH) {
            Log.e(TAG, "blekey is invalide, length=" + blekey.length);
            return null;
        }

        String secret = aesSecret;
        String data = uuid + timeStamp;
        byte[] ret;
        try {
            ret = AESUtil.encryptEbc(secret, data.getBytes());
        } catch (Exception e) {
            Log.e(TAG, "encryptEbc error: " + e);
            return null;
        }
        // The XOR needs ret to hold at least 32 bytes; a shorter AES result throws here, outside
        // the try.
        for (int i = 0; i < blekey.length; i++) {
            ret[i] = (byte) (ret[i] ^ blekey[i]);
        }
        return ret;
    }


    /**
     * Encodes one record as tag, two-byte length, then value, so key 0x56 with a 2-byte value
     * gives 5 bytes. The cast keeps the low 8 bits of key, and the length field has only two
     * bytes, so values must stay within what two bytes can count.
     */
    public static byte[] constructData(int key, byte[] data) {
        byte[] ret = new byte[data.length + 3];
        ret[0] = (byte) key;
        byte[] length = BytesUtilsBE.shortBytes(data.length);
        System.arraycopy(length, 0, ret, 1, 2);
        System.arraycopy(data, 0, ret, 3, data.length);

        return ret;
    }


    /**
     * Concatenates the records of every map entry. The first pass only sizes the array and the
     * second fills it, so both rely on the map not changing in between.
     */
    public static byte[] constructDataFromMap(HashMap<Integer, byte[]> map) {
        int dataLength = 0;

        for (Map.Entry<Integer, byte[]> entry : map.entrySet()) {
            dataLength += constructData(entry.getKey(), entry.getValue()).length;
        }

        byte[] ret = new byte[dataLength];

        int currentLength = 0;

        for (Map.Entry<Integer, byte[]> entry : map.entrySet()) {
            byte[] data = constructData(entry.getKey(), entry.getValue());
            System.arraycopy(data, 0, ret, currentLength, data.length);

            currentLength += data.length;
        }

        return ret;
    }


    /**
     * @param map    key -> data
     * @param aesKey key appended to the data for the low signature
     * @param flag   status byte
     * @return ret
     * map ->(key,data length,data) key-1byte
     * ret -> [data+(0x0a + 0x00 + 0x01 + status)+(0x09 + 0x00 + 0x04 + cy + cy)]
     */
    public static byte[] constructOriginalData(HashMap<Integer, byte[]> map, String aesKey, int flag) {

        // For constructGetUtcTime, one 6-byte value gives a 9-byte record, so the result is 9 + 11
        // = 20 bytes and the part before the signature block is 13 bytes.
        int ret = 0;
        //循环累加key 1 +data长度 2 +data每个key的data -> ret
        for (Map.Entry<Integer, byte[]> entry : map.entrySet()) {

            ret += constructData(entry.getKey(), entry.getValue()).length;
        }
        // 0x0A + seq + status (1+2+1), 0x09 + length + signature (1+2+4)
        ret += 1 + 2 + 1 + 1 + 2 + 4;
        //data暂时存放总数据
        byte[] data = new byte[ret];

        int currentLength = 0;
        for (Map.Entry<Integer, byte[]> entry : map.entrySet()) {
            byte[] buffer = constructData(entry.getKey(), entry.getValue());
            System.arraycopy(buffer, 0, data, currentLength, buffer.length);

            currentLength += buffer.length;
        }
        // This marks the end of the status byte. dataUnsign2 is cut here, so both checksums cover
        // the records, sequence and status but not the 0x09 block.
        int lengthUnsign2 = currentLength + 1 + 2 + 1;

        data[currentLength] = 0x0A; //seq
        // The sequence field is always 1.
        byte[] seq = BytesUtilsBE.shortBytes(1);

        System.arraycopy(seq, 0, data, currentLength + 1, 2);
        byte[] openMode = BytesUtilsBE.shortBytes1(flag);//status
        System.arraycopy(openMode, 0, data, currentLength + 1 + 2, 1);

        byte[] dataUnsign2 = new byte[lengthUnsign2];
        System.arraycopy(data, 0, dataUnsign2, 0, lengthUnsign2);
        Log.d(TAG, "dataUnsign2 length:" + lengthUnsign2);

        data[currentLength + 1 + 2 + 1] = 0x09;
        byte[] crcLength = BytesUtilsBE.shortBytes(4);
        System.arraycopy(crcLength, 0, data, currentLength + 1 + 2 + 1 + 1, 2);

        // unsigned data followed by the key, used for the low signature
        int lengthUnsign1 = dataUnsign2.length + aesKey.getBytes().length;
        byte[] dataUnsign1 = new byte[lengthUnsign1];

        System.arraycopy(dataUnsign2, 0, dataUnsign1, 0, dataUnsign2.length);
        System.arraycopy(aesKey.getBytes(), 0, dataUnsign1, dataUnsign2.length, aesKey.getBytes().length);
        Log.d(TAG, "dataUnsign1 length:" + lengthUnsign1);

        // signLow, the CRC of the unsigned bytes followed by the key bytes, is written first;
        // signHigh, the CRC of the unsigned bytes alone, follows it. aesKey must be non-null.
        byte[] signLow = BytesUtilsBE.shortBytes(CRC16.getCrc(dataUnsign1));
        Log.d(TAG, "signLow: " + DingTextUtils.convertToHexString(signLow) + signLow.length);
        System.arraycopy(signLow, 0, data, currentLength + 1 + 2 + 1 + 1 + 2, 2);

        byte[] signHigh = BytesUtilsBE.shortBytes(CRC16.getCrc(dataUnsign2));
        Log.d(TAG, "signHigh: " + DingTextUtils.convertToHexString(signHigh) + signHigh.length);
        System.arraycopy(signHigh, 0, data, currentLength + 1 + 2 + 1 + 1 + 2 + 2, 2);

        Log.d(TAG, "constructOriginalData: " + DingTextUtils.convertToHexString(data) + data.length);
        return data;
    }

    /**
     * Builds the same records and 0x0A block as constructOriginalData but with no 0x09 signature
     * block, for use when there is no user key. The constructGetUtcTime map gives 9 + 4 = 13
     * bytes.
     */
    public static byte[] constructUnsignOriginalData(HashMap<Integer, byte[]> map, int openMode) {

        int ret = 0;

        for (Map.Entry<Integer, byte[]> entry : map.entrySet()) {
            ret += constructData(entry.getKey(), entry.getValue()).length;
        }

        ret += 1 + 2 + 1;
        byte[] data = new byte[ret];

        int currentLength = 0;

        for (Map.Entry<Integer, byte[]> entry : map.entrySet()) {
            byte[] buffer = constructData(entry.getKey(), entry.getValue());
            System.arraycopy(buffer, 0, data, currentLength, buffer.length);

            currentLength += buffer.length;
        }

        data[currentLength] = 0x0A;
        byte[] seq = BytesUtilsBE.shortBytes(1);

        System.arraycopy(seq, 0, data, currentLength + 1, 2);

        byte[] openMode1 = BytesUtilsBE.shortBytes1(openMode);
        System.arraycopy(openMode1, 0, data, currentLength + 1 + 2, 1);

        Log.d(TAG, "constructUnsignOriginalData: " + DingTextUtils.convertToHexString(data) + data.length);
        return data;
    }


    /**
     * digit:0x09
     * length: 2
     * signature: 4
     * total: 7
     *
     * @param map        key -> data
     * @param aesKeyUser key appended to the data for the low signature
     * @return data followed by the signature block
     */
    public static byte[] constructOriginalData2(HashMap<Integer, byte[]> map, String aesKeyUser) {
        Log.d(TAG, "map size:" + map.size());
        int ret = 0;

        for (Map.Entry<Integer, byte[]> entry : map.entrySet()) {
            ret += constructData(entry.getKey(), entry.getValue()).length;
            Log.d(TAG, "length:" + ret);
        }

        ret += 1 + 2 + 4;
        byte[] data = new byte[ret];

        int currentLength = 0;

        for (Map.Entry<Integer, byte[]> entry : map.entrySet()) {
            byte[] buffer = constructData(entry.getKey(), entry.getValue());
            System.arraycopy(buffer, 0, data, currentLength, buffer.length);

            currentLength += buffer.length;
        }

        // There is no sequence or status block here, so both checksums cover the records alone,
        // with the key bytes appended for signLow.
        int lengthUnsign2 = currentLength;
        byte[] dataUnsign2 = new byte[lengthUnsign2];

        System.arraycopy(data, 0, dataUnsign2, 0, lengthUnsign2);

        int lengthUnsign1 = dataUnsign2.length + aesKeyUser.getBytes().length;
        byte[] dataUnsign1 = new byte[lengthUnsign1];

        System.arraycopy(dataUnsign2, 0, dataUnsign1, 0, dataUnsign2.length);
        System.arraycopy(aesKeyUser.getBytes(), 0, dataUnsign1, dataUnsign2.length, aesKeyUser.getBytes().length);
        Log.d(TAG, "dataUnsign1 length:" + lengthUnsign1);
        Log.d(TAG, "dataUnsign2 length:" + lengthUnsign2);

        data[currentLength] = 0x09;

        byte[] crcLength = BytesUtilsBE.shortBytes(4);
        System.arraycopy(crcLength, 0, data, currentLength + 1, 2);
        byte[] signLow = BytesUtilsBE.shortBytes(CRC16.getCrc(dataUnsign1));
        Log.d(TAG, "signLow: " + DingTextUtils.convertToHexString(signLow) + signLow.length);
        System.arraycopy(signLow, 0, data, currentLength + 1 + 2, 2);
        byte[] signHigh = BytesUtilsBE.shortBytes(CRC16.getCrc(dataUnsign2));
        Log.d(TAG, "signHigh: " + DingTextUtils.convertToHexString(signHigh) + signHigh.length);
        System.arraycopy(signHigh, 0, data, currentLength + 1 + 2 + 2, 2);

        Log.d(TAG, "constructOriginalData2: " + DingTextUtils.convertToHexString(data) + data.length);
        return data;
    }


    /**
     * Reads tag-length-value records until the data ends or tag 9 is met, so the signature block
     * and anything after it are left out. Tags are masked with 0xFF, so 0x82 reads back as 130,
     * matching the int keys used when building. A later record with the same tag replaces an
     * earlier one, and a length that runs past the end makes arraycopy throw.
     */
    public static HashMap<Integer, byte[]> originalDataToMap(byte[] data) {
        Log.d(TAG, "originalDataToMap");
        Log.d(TAG, "ret:" + DingTextUtils.convertToHexString(data));
        HashMap<Integer, byte[]> reMap=new HashMap<Integer, byte[]>();
        int startIndex=0;
        int key=0;
        int length=0;
        byte[] keyData=new byte[1];;
        byte[] dataLength=new byte[2];
        byte[] valueData;

        while (data.length-startIndex>0){
            System.arraycopy(data,startIndex,keyData,0,1);
            key=keyData[0]&0xFF;
            startIndex++;
            Log.d(TAG, "key:" + key);

            if(key==9){
                return reMap;
            }

            // Assumes two length bytes follow every tag other than 9.
            System.arraycopy(data,startIndex,dataLength,0,2);
            startIndex+=2;

            length = BytesUtilsBE.getShort(dataLength[0], dataLength[1]);
            valueData=new byte[length];
            System.arraycopy(data,startIndex,valueData,0,length);
            startIndex+=length;

            Log.d(TAG, "length:" + length);
            Log.d(TAG, "valueData" + DingTextUtils.convertToHexString(valueData));

            reMap.put(key,valueData);
        }

        return reMap;

    }


    /**
     * Derives a keystream from AES-ECB of uuid + timeStamp under aesKeyUser and XORs the data with
     * it. Null input gives null. An exception is logged and ret is returned as it stands, which is
     * the empty array if AES itself failed. The token must be at least 32 bytes.
     */
    public static byte[] encryptBleData(byte[] originalData, String aesKeyUser, String uuid, long timeStamp) {
        if (originalData == null) {
            Log.d(TAG, "originalData is null");
            return null;
        }
        byte[] ret = new byte[0];

        String secret = aesKeyUser;
        String data = uuid + timeStamp;

        try {
            byte[] token = AESUtil.encryptEbc(secret, data.getBytes());
            Log.d(TAG, "out: " + DingTextUtils.convertToHexString(token) + token.length);

            // Data of 32 bytes or more keeps its length; shorter data always comes back as 32
            // bytes.
            if (originalData.length >= 32) {
                // When the length is not a multiple of 32, every block uses the same 32 token
                // bytes. For 77 bytes, totalLength is 96, all 96 are XORed and the first 77 are
                // returned.
                if (originalData.length % 32 != 0) {
                    ret = new byte[originalData.length];

                    int totalLength = (originalData.length / 32 + 1) * 32;
                    byte[] tempData = new byte[totalLength];
                    System.arraycopy(originalData, 0, tempData, 0, originalData.length);
                    for (int i = originalData.length; i < totalLength; i++) {
                        tempData[i] = 0x00;
                    }
                    byte[] tempData2 = new byte[totalLength];
                    for (int i = 0; i < tempData2.length; i++) {
                        tempData2[i] = (byte) (tempData[i] ^ token[i % 32]);
                    }

                    System.arraycopy(tempData2, 0, ret, 0, originalData.length);
                    Log.d(TAG, "ret>32: " + DingTextUtils.convertToHexString(ret) + ret.length);
                    return ret;
                } else {
                    // When the length is a multiple of 32, token is updated in place, so each
                    // output block is the token XOR every input block so far. For 64 bytes, block
                    // 0 is T^P0 and block 1 is T^P0^P1.
                    ret = new byte[originalData.length];
                    int start = 0;

                    for (int i = 0; i < originalData.length / 32; i++) {

                        for (int j = 0; j < 32; j++) {
                            token[j] = (byte) (token[j] ^ originalData[start + j]);
                        }
                        if (token != null) {
                            System.arraycopy(token, 0, ret, start, token.length);
                            start += 32;
                        }
                    }

                    return ret;
                }
            } else {
                // Under 32 bytes, the data is zero-padded to 32 and XORed into token, and token
                // itself is returned, so a 12-byte input yields 32 bytes.
                ret = new byte[32];

                byte[] tempData = new byte[32];
                System.arraycopy(originalData, 0, tempData, 0, originalData.length);
                for (int i = originalData.length; i < 32; i++) {
                    tempData[i] = 0x00;
                }
                for (int i = 0; i < 32; i++) {
                    token[i] = (byte) (token[i] ^ tempData[i]);
                }
                Log.d(TAG, "ret<32: " + DingTextUtils.convertToHexString(token) + token.length);
                return token;
            }
        } catch (Exception e) {
            Log.e(TAG, "encryptEbc error: " + e);
            e.printStackTrace();
        }

        return ret;
    }


    /**
     * 构建 ACK 命令
     */
    public static byte[] constructAck(int seqId, boolean isLastBlock) {
        // ACK frames come straight from StackL1, with no StackL2 layer and no encryption.
        return StackL1.constructAck(seqId, isLastBlock);
    }

}
