/*
 * Keeps per-lock data on the phone in several key-value files, read and written through FileUtils,
 * with values as JSON strings produced by one Gson instance. Every write is read-modify-write: the
 * whole map is loaded, the entry for one uuid is replaced, and the whole map is written back.
 * Bluetooth keys are filed under the phone number saved in SPUtil, so switching accounts switches
 * key files. Password and history lists come back as non-null lists even when nothing is stored.
 */
package com.norbetro.ydbleapi.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norbetro.ydbleapi.bean.BleKeyInfo;
import com.norbetro.ydbleapi.bean.LockPasswordInfo;
import com.norbetro.ydbleapi.bean.LockerInfo;
import com.norbetro.ydbleapi.bean.OpenDoorHistoryInfo;
import com.norbetro.ydbleapi.util.FileUtils;
import com.norbetro.ydbleapi.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 手机本地保存的门锁信息，都存在应用私有目录下，以门锁 uuid 为键：
 * "&lt;手机号&gt;_uuid_addr" 是 uuid 到蓝牙地址（配置门锁时写入），"&lt;手机号&gt;_ble_keys" 是蓝牙钥匙
 * （钥匙属于账号，手机号取 SDK 保存的 phone_number），
 * "lock_passwords" 是密码列表，"lock_history" 是开门记录（新的在前），"locker_info" 是门锁信息。
 * getInstance 给出 Context 时按它打开，给 null 时沿用上一次的实例。
 */
public class DeviceInfoManager {

    /**
     * Only the key file gets a prefix, the phone number added by bleKeyFile. The other three names
     * are fixed, so passwords, history and locker info are shared by every account on the phone.
     */
    private static final String FILE_BLE_KEYS = "_ble_keys";
    private static final String FILE_PASSWORDS = "lock_passwords";
    private static final String FILE_HISTORY = "lock_history";
    private static final String FILE_LOCKER_INFO = "locker_info";

    /**
     * Replaced on every getInstance call that passes a context, so a reference obtained earlier
     * may be a different object from the current one.
     */
    private static DeviceInfoManager instance;

    private final Context mContext;
    private final Gson mGson = new Gson();

    private DeviceInfoManager(Context context) {
        // Keeping the application context rather than the caller's context keeps this long-lived
        // singleton from holding on to a screen.
        mContext = context.getApplicationContext();
    }

    public static synchronized DeviceInfoManager getInstance(Context context) {
        // The first call must pass a non-null context, because the constructor calls
        // getApplicationContext on it. Later calls with null reuse the last instance.
        if (instance == null || context != null) {
            instance = new DeviceInfoManager(context);
        }
        return instance;
    }

    /**
     * 这个手机号配置过的门锁的蓝牙地址；没有配置过返回 null。
     */
    public String getAddressByUuid(String uuid, String phone) {
        // The file name carries the phone number, so an address recorded under one account is not
        // found under another.
        return FileUtils.syncHashMapFromFile(mContext, phone + "_uuid_addr").get(uuid);
    }

    public BleKeyInfo getBleKey(String uuid) {
        // Each call parses the stored JSON into a new BleKeyInfo, so changes to the returned
        // object are not saved until it is passed to addBleKey.
        String json = FileUtils.syncHashMapFromFile(mContext, bleKeyFile()).get(uuid);
        return TextUtils.isEmpty(json) ? null : mGson.fromJson(json, BleKeyInfo.class);
    }

    /**
     * 按钥匙的 uuid 保存，替换这把锁原来的钥匙。
     */
    public void addBleKey(BleKeyInfo bleKey) {
        // Entries without a uuid are ignored, because the uuid is the map key.
        if (bleKey == null || TextUtils.isEmpty(bleKey.getUuid())) {
            return;
        }
        String file = bleKeyFile();
        HashMap<String, String> map = FileUtils.syncHashMapFromFile(mContext, file);
        map.put(bleKey.getUuid(), mGson.toJson(bleKey));
        FileUtils.syncHashMapToFile(mContext, map, file);
    }

    private String bleKeyFile() {
        return SPUtil.getInstance(mContext).get("phone_number", "") + FILE_BLE_KEYS;
    }

    /**
     * 加入一个密码，id 相同的旧密码被替换。
     */
    public void addPwd(String uuid, LockPasswordInfo password) {
        if (password == null) {
            return;
        }
        ArrayList<LockPasswordInfo> list = syncPwdFromFile(uuid);
        // Only the first entry with the same id is removed. The new password is then appended, so
        // a replaced password moves to the end of the list.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == password.getId()) {
                list.remove(i);
                break;
            }
        }
        list.add(password);
        // The passwords map is loaded again here because syncPwdFromFile returns only this lock's
        // list, not the whole map that must be written back.
        HashMap<String, String> map = FileUtils.syncHashMapFromFile(mContext, FILE_PASSWORDS);
        map.put(uuid, mGson.toJson(list));
        FileUtils.syncHashMapToFile(mContext, map, FILE_PASSWORDS);
    }

    public ArrayList<LockPasswordInfo> syncPwdFromFile(String uuid) {
        String json = FileUtils.syncHashMapFromFile(mContext, FILE_PASSWORDS).get(uuid);
        // Missing or empty JSON yields null here, which the next line turns into an empty list, so
        // callers never receive null.
        ArrayList<LockPasswordInfo> list = TextUtils.isEmpty(json) ? null
                : mGson.<ArrayList<LockPasswordInfo>>fromJson(json, new TypeToken<ArrayList<LockPasswordInfo>>() {
        }.getType());
        return list == null ? new ArrayList<LockPasswordInfo>() : list;
    }

    public LockerInfo getLockerInfo(String uuid) {
        String json = FileUtils.syncHashMapFromFile(mContext, FILE_LOCKER_INFO).get(uuid);
        // Returns null when no JSON is stored for the uuid.
        return TextUtils.isEmpty(json) ? null : mGson.fromJson(json, LockerInfo.class);
    }

    /**
     * 本地保存的开门记录，新的在前；没有时返回空表。
     */
    public ArrayList<OpenDoorHistoryInfo> syncHistoryFromFile(String uuid) {
        String json = FileUtils.syncHashMapFromFile(mContext, FILE_HISTORY).get(uuid);
        // Same null-to-empty handling as syncPwdFromFile, so a lock with no stored history gives
        // an empty list.
        ArrayList<OpenDoorHistoryInfo> list = TextUtils.isEmpty(json) ? null
                : mGson.<ArrayList<OpenDoorHistoryInfo>>fromJson(json, new TypeToken<ArrayList<OpenDoorHistoryInfo>>() {
        }.getType());
        return list == null ? new ArrayList<OpenDoorHistoryInfo>() : list;
    }

    public void syncHistoryToFile(ArrayList<OpenDoorHistoryInfo> histories, String uuid) {
        // The list is written exactly as given and replaces this lock's stored history. Keeping
        // the newest-first order that syncHistoryFromFile promises is up to the caller.
        HashMap<String, String> map = FileUtils.syncHashMapFromFile(mContext, FILE_HISTORY);
        map.put(uuid, mGson.toJson(histories));
        FileUtils.syncHashMapToFile(mContext, map, FILE_HISTORY);
    }
}
