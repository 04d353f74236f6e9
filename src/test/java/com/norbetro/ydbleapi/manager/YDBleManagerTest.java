/*
 * Drives YDBleManager against a local HTTP server and a scripted lock on Robolectric's Bluetooth
 * shadows. setUp starts the server, points the SDK's HTTP client at it, registers the owner, turns
 * the adapter on and hooks every GATT connection to the lock device into the lock object. Each SDK
 * call gets a fresh Result, and await pumps the main looper, advertises the lock and runs started
 * update services until the callback fires. restart clears the SDK's singletons to begin as a new
 * process, while files and preferences stay.
 */
package com.norbetro.ydbleapi.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.norbetro.ydbleapi.bean.Constants;
import com.norbetro.ydbleapi.bean.LockPasswordInfo;
import com.norbetro.ydbleapi.bean.OpenDoorHistoryInfo;
import com.norbetro.ydbleapi.bean.SlaveUserInfo;
import com.norbetro.ydbleapi.bean.YDPermission;
import com.norbetro.ydbleapi.blecallback.YDBleCallback;
import com.norbetro.ydbleapi.httpclient.YDAsyncHttpClient;
import com.norbetro.ydbleapi.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import no.nordicsemi.android.dfu.DfuBaseService;
import no.nordicsemi.android.nrftoolbox.dfu.DfuService;
import ydlock.BleLockStandIn;
import ydlock.LockServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The README example: the SDK's jobs through YDBleManager against the lock and server stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class YDBleManagerTest {

    /**
     * Given to initialize and to binding; bind checks the lock ends up holding this value.
     */
    static final String UUID = "0123456789abcdef0123456789abcdef";
    final LockServerStandIn server = new LockServerStandIn();
    final Context ctx = RuntimeEnvironment.getApplication();
    BluetoothAdapter adapter;
    BleLockStandIn lock;
    /**
     * await only advertises the lock while this is true; the out-of-reach test clears it.
     */
    boolean inReach = true;

    /** What a callback got: onSuccess's parameter ("ok" for none, a list for several), or "error CODE MSG". */
    static class Result extends AtomicReference<Object> implements YDBleCallback.GeneralCallback,
            YDBleCallback.BindLockCallback, YDBleCallback.OperatePwdCallback, YDBleCallback.HistoryCallback,
            YDBleCallback.OtaCallback, YDBleCallback.matchLockCallback {
        /**
         * wanted counts how many onSuccess calls are needed before the result is set; earlier ones
         * are only counted. onError sets the result at once.
         */
        int percent, successes, wanted = 1;
        /**
         * onSuccess() stores "ok", one argument is stored as it is, and several become a list, so
         * tests compare with Arrays.asList.
         */
        public void onSuccess(Object... p) { if (++successes >= wanted) set(p.length == 0 ? "ok" : p.length == 1 ? p[0] : Arrays.asList(p)); }
        public void onError(int code, String msg) { set("error " + code + " " + msg); }
        public void onProgress(int code, String msg) { }
        public void onStage(int code, String msg) { }
        public void onProgress(int percent) { this.percent = percent; }
    }

    @Before
    public void setUp() throws Exception {
        // start returns the server's base address, so every SDK request in the test goes to it.
        YDAsyncHttpClient.setBaseUrl(server.start());
        server.addUser("13800000001", "owner", "owner-token");
        // The package manager reports Bluetooth LE, and the adapter is set on and STATE_ON before
        // the SDK looks at it.
        shadowOf(ctx.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        adapter = ((BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        // The lock's normal name on one address and the update name on the next; the lock object
        // gets both devices.
        BluetoothDevice device = adapter.getRemoteDevice("C0:11:22:33:44:55");
        shadowOf(device).setName(BleLockStandIn.NAME);
        BluetoothDevice target = adapter.getRemoteDevice("C0:11:22:33:44:56");
        shadowOf(target).setName(BleLockStandIn.OTA_NAME);
        lock = new BleLockStandIn(device, target, "SN0001");
        // Runs on each connectGatt to the lock device: the UART service becomes discoverable,
        // notifications on the notify characteristic are allowed, and the GATT callback is wrapped
        // by the lock, which then sees the SDK's writes and answers them.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            BluetoothGattService uart = lock.newUartService();
            shadowGatt.addDiscoverableService(uart);
            shadowGatt.allowCharacteristicNotification(uart.getCharacteristic(BleLockStandIn.NOTIFY_UUID));
            shadowGatt.setGattCallback(lock.connect(gatt, shadowGatt.getGattCallback()));
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A new app process: the SDK's singletons start empty; its stored files and settings stay. */
    static YDBleManager restart() throws Exception {
        // Sets the static field named instance to null in each class; a class without such a field
        // makes getDeclaredField throw and the test fail.
        for (Class<?> type : new Class<?>[]{YDBleManager.class, SPUtil.class, DeviceInfoManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        return YDBleManager.getInstance();
    }

    /** Logs the owner in, initialises the SDK for the lock and binds the lock to the owner. */
    YDBleManager bind() throws Exception {
        YDBleManager sdk = restart();
        Result r = new Result();
        sdk.setAccessToken(ctx, "owner-token", r);
        // The token callback delivers the user's name and then the phone number.
        assertEquals(Arrays.asList("owner", "13800000001"), await(r));
        assertEquals(0, sdk.initialize(ctx, UUID));
        r = new Result();
        sdk.bindLock2User(ctx, UUID, r);
        assertEquals("ok", await(r));
        // Proves binding wrote the UUID into the lock.
        assertEquals(UUID, lock.getUuid());
        return sdk;
    }

    /**
     * Runs the main looper (HTTP answers, lock replies, SDK timers) until the callback is called;
     * the lock, when in reach, advertises whenever the phone scans, and the update service the SDK
     * starts runs.
     */
    Object await(Result result) throws InterruptedException {
        // At most 700 rounds of 50 ms looper time; if the callback never fires it returns null and
        // the caller's assertion fails instead of hanging. The 10 ms real sleep lets the server's
        // threads answer.
        for (int i = 0; i < 700 && result.get() == null; i++) {
            // The lock advertises only while the SDK is registered as a scan callback, as a lock
            // in reach would.
            if (inReach && shadowOf(adapter).getLeScanCallbacks().contains(YDBleManager.getInstance())) {
                lock.advertise(YDBleManager.getInstance());
            }
            // Robolectric only records started services; the update service is built and its
            // intent handled here, on this thread.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (started != null) {
                Robolectric.buildIntentService(DfuService.class, started).create().handleIntent();
            }
            // Advances the looper clock so posted replies and the SDK's timeouts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return result.get();
    }

    /**
     * Turns the key list into its getSlave_name values, which the assertions compare with phone
     * numbers.
     */
    static List<String> phones(Object keys) {
        List<String> phones = new ArrayList<>();
        for (Object key : (List<?>) keys) {
            phones.add(((SlaveUserInfo) key).getSlave_name());
        }
        return phones;
    }

    @Test
    public void sdkJobsAgainstTheLockAndItsServer() throws Exception {
        YDBleManager sdk = bind();
        Result r = new Result();
        sdk.openLock(ctx, UUID, r);
        assertEquals(Arrays.asList(Constants.YD_BLE_ERROR_CODE_OPEN_LOCK_SUCCESS, "开锁成功"), await(r));

        server.addUser("13900000002", "guest", "guest-token");
        YDPermission always = new YDPermission();
        always.setStatus(1);
        r = new Result();
        // A permission with status 1, used unchanged for the guest key and the password.
        sdk.sendBleKey2User(ctx, UUID, "13900000002", "guest", always, r);
        assertEquals("ok", await(r));
        r = new Result();
        sdk.getBleKeyListFromServer(ctx, UUID, r);
        // After sharing, the list holds the owner's key and then the guest's.
        assertEquals(Arrays.asList("13800000001", "13900000002"), phones(await(r)));
        r = new Result();
        sdk.delBleKeyOfServer(ctx, UUID, "13900000002", r);
        assertEquals("ok", await(r));
        r = new Result();
        sdk.getBleKeyListFromServer(ctx, UUID, r);
        assertEquals(Arrays.asList("13800000001"), phones(await(r)));

        LockPasswordInfo pwd = new LockPasswordInfo();
        pwd.setPwdValue("246810");
        pwd.setName("cleaner");
        pwd.setStatus(1);
        pwd.setPermission(always);
        r = new Result();
        sdk.writePassword2Lock(ctx, UUID, pwd, r);
        assertEquals("添加密码成功，上传密码列表到服务器成功", await(r));
        // The lock now holds one password, and typing its value on the lock succeeds.
        assertEquals(1, lock.getPasswordIds().size());
        assertTrue(lock.typePassword("246810"));
        r = new Result();
        sdk.delPasswordOfLock(ctx, UUID, lock.getPasswordIds().iterator().next(), false, r);
        assertEquals("密码已删除", await(r));
        assertTrue(lock.getPasswordIds().isEmpty());

        r = new Result();
        r.wanted = 2;   // the list comes at once, and again once the lock's new records are uploaded
        sdk.getOpenDoorHistoryFromServer(ctx, UUID, 0, 0, 10, r);
        List<?> history = (List<?>) await(r);
        // Two records, with types 2 and then 1.
        assertEquals(2, history.size());
        assertEquals(2, ((OpenDoorHistoryInfo) history.get(0)).getType());
        assertEquals(1, ((OpenDoorHistoryInfo) history.get(1)).getType());

        lock.setBattery(77);
        r = new Result();
        sdk.getBatteryInfo(ctx, UUID, r);
        // The battery level arrives as the text "77" after a 0.
        assertEquals(Arrays.asList(0, "77"), await(r));

        // Firmware update: a missing file ends in the update service's error, the test's own file in success.
        r = new Result();
        sdk.updateFirmware(ctx, UUID, new File(ctx.getFilesDir(), "missing.zip").getPath(), r);
        // The update service run in await reports the missing file, and its code reaches onError.
        assertTrue(((String) await(r)).startsWith("error " + DfuBaseService.ERROR_FILE_NOT_FOUND + " "));
        File firmware = new File(ctx.getFilesDir(), "firmware.zip");
        // 1000 zero bytes as the firmware file; the lock's update target accepts it, and progress
        // reaches 100.
        Files.write(firmware.toPath(), new byte[1000]);
        r = new Result();
        sdk.updateFirmware(ctx, UUID, firmware.getPath(), r);
        assertEquals("升级成功啦", await(r));
        assertEquals(100, r.percent);
    }

    @Test
    public void matchingALockOutOfReachFailsAtTheScanDeadline() throws Exception {
        YDBleManager sdk = restart();
        Result r = new Result();
        sdk.setAccessToken(ctx, "owner-token", r);
        await(r);
        assertEquals(0, sdk.initialize(ctx, UUID));
        // Cleared only after initialize, so the scan during matchLock never sees the lock and the
        // SDK's deadline gives error -1.
        inReach = false;
        r = new Result();
        sdk.matchLock(ctx, UUID, r);
        assertEquals("error -1 连接门锁失败", await(r));
    }

    @Test
    public void afterARestartTheStoredAccountOpensTheBoundLock() throws Exception {
        bind();
        YDBleManager sdk = restart();
        assertEquals(0, sdk.initialize(ctx, UUID));   // the account comes from the SDK's settings
        Result r = new Result();
        sdk.openLock(ctx, UUID, r);
        assertEquals(Arrays.asList(Constants.YD_BLE_ERROR_CODE_OPEN_LOCK_SUCCESS, "开锁成功"), await(r));
    }

    @Test
    public void aSharedKeyOpensTheLockFromTheGuestsPhone() throws Exception {
        YDBleManager owner = bind();
        server.addUser("13900000002", "guest", "guest-token");
        YDPermission always = new YDPermission();
        always.setStatus(1);
        Result r = new Result();
        owner.sendBleKey2User(ctx, UUID, "13900000002", "guest", always, r);
        assertEquals("ok", await(r));

        // The guest's phone: a fresh SDK with no files or settings of the owner's.
        for (File file : ctx.getFilesDir().listFiles()) {
            file.delete();
        }
        ctx.getSharedPreferences("ydbleapi", Context.MODE_PRIVATE).edit().clear().commit();
        YDBleManager guest = restart();
        r = new Result();
        guest.setAccessToken(ctx, "guest-token", r);
        await(r);
        assertEquals(0, guest.initialize(ctx, UUID));
        r = new Result();
        guest.openLock(ctx, UUID, r);
        // The guest opens the lock with the key the owner shared.
        assertEquals(Arrays.asList(Constants.YD_BLE_ERROR_CODE_OPEN_LOCK_SUCCESS, "开锁成功"), await(r));
    }
}
