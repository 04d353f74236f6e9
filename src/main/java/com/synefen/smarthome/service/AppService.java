/*
 * Android background service that checks for newer app versions, fetches user and app details,
 * requests a once-a-day points award, and runs file upload and compression jobs in response to
 * EventBus events. onCreate registers with EventBus, starts a version thread that runs one check
 * and then waits on a lock, starts a notify thread that wakes it every ten minutes, and builds the
 * thread pool that the upload, compression and delete handlers submit work to. Results go back out
 * as EventBus posts. Boolean guard fields stop a second request of the same kind from starting
 * while one is active, and loginEvent resets them.
 */
package com.synefen.smarthome.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.IBinder;

import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.UserInfoBean;
import com.synefen.smarthome.bean.event.AddIntegralEventBean;
import com.synefen.smarthome.bean.event.FileZipEvent;
import com.synefen.smarthome.bean.event.LoginoutEventBean;
import com.synefen.smarthome.bean.event.NotifyEventBean;
import com.synefen.smarthome.bean.event.PersonHeaderImageEventBean;
import com.synefen.smarthome.bean.event.RefreshAppInfoEvent;
import com.synefen.smarthome.bean.event.RefreshUserInfoEvent;
import com.synefen.smarthome.bean.event.UpdateEventBean;
import com.synefen.smarthome.bean.event.UploadOriginFileEvent;
import com.synefen.smarthome.module.user.sendcircle.MediaPathBoList;
import com.synefen.smarthome.module.user.sendcircle.MediaThumbOriginBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.AppUtils;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.FileSizeUtil;
import com.synefen.smarthome.utils.common.FileUtils;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;
import com.google.gson.GsonBuilder;
import com.iceteck.silicompressorr.SiliCompressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Only started, never bound; the Android lifecycle methods create and tear down the two threads,
 * the EventBus registration and the task pool.
 */
public class AppService extends Service {

    /**
     * Worker that runs getNewAppVersion on each wake; NotifyThread reads this field on every pass,
     * and onDestroy nulls it after stopping the thread.
     */
    private VersionThread versionThread;

    private NotifyThread notifyThread;
    /**
     * Set before a user-info request starts and kept true after a status-0 reply, so later
     * getUserInfo calls return at once until a failed reply, an error or loginEvent clears it.
     */
    private boolean getUserInfoTrue = false;
    private boolean getAppInfoTrue = false;
    /**
     * Epoch milliseconds of the last status-0 points reply; 0 means none yet, and its calendar
     * year differs from the current year, so the first award always reaches the network step.
     */
    private long addIntegralSuccess = 0;
    private boolean addIntegralNow = false;
    /**
     * Volatile because the version thread and event posters read it while RxJava callbacks on the
     * main thread clear it.
     */
    private volatile boolean isGetNewVersion = false;

    public AppService() {

    }

    @Override
    public void onCreate() {
        // Subscribes every @Subscribe method of this instance; onDestroy unregisters, so events
        // posted after that are not delivered here.
        EventBus.getDefault().register(this);
        super.onCreate();
        versionThread = new VersionThread();
        versionThread.start();

        // 10 * 60 * 1000 = 600000 ms, so the version check is woken every ten minutes.
        notifyThread = new NotifyThread(10 * 60 * 1000);
        notifyThread.start();
        // The upload, compression and delete handlers call execute on this pool without a null
        // check.
        initTaskHandler();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is rejected, so clients can only start this service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, START_STICKY, startId);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // shutdown stops new submissions but lets tasks already queued run to the end.
        if (taskPoolExecutor != null) {
            taskPoolExecutor.shutdown();
        }
        if (versionThread != null) {
            // stopThread sets the flag and notifies under the lock, so a worker blocked in wait()
            // leaves its loop.
            versionThread.stopThread();
            versionThread = null;
        }
        if (notifyThread != null) {
            // This only sets a flag; the thread leaves its loop once its current sleep of up to
            // ten minutes ends.
            notifyThread.stopThread();
            notifyThread = null;
        }
        super.onDestroy();
    }

    /**
     * 启动更新检测线程
     */
    private class VersionThread extends Thread {
        /**
         * Written only while holding lock; the loop checks it again inside the lock before
         * waiting, so a stop requested during a check is seen and the worker does not wait
         * forever.
         */
        private boolean isStop = false;
        private Object lock = new Object();

        @Override
        public void run() {
            super.run();
            // Each pass starts one asynchronous version request and then blocks until awakenThread
            // or stopThread notifies; getNewAppVersion returns right after subscribing, so the
            // lock is held only briefly.
            while (!isStop) {
                synchronized (lock) {
                    getNewAppVersion();

                    try {
                        LogTag.d("启动线程锁：" + DateUtil.getStringForMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                        if (!isStop) {
                            lock.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * The worker holds lock while it checks, so a caller here usually blocks until the worker
         * is inside wait() and the notify then reaches it.
         */
        public void awakenThread() {
            synchronized (lock) {
                lock.notify();
            }
        }

        public void stopThread() {
            synchronized (lock) {
                isStop = true;
                lock.notify();
            }
        }
    }

    /**
     * Starts a version request unless one is already pending. Only the first element of the
     * returned data list is used. An UpdateEventBean is posted when that element's verCode, parsed
     * as an int, is above the installed version, unless the update is optional and verCode equals
     * the ignored code saved under IS_IGNORE_CODE. Example: installed 12, server "13", nothing
     * ignored gives a post; the same with IS_IGNORE_CODE "13" and mustNoUpdate gives none.
     * synchronized serialises callers from the worker thread and from event delivery.
     */
    public synchronized void getNewAppVersion() {
        LogTag.d("启动版本更新查询" + isGetNewVersion);
        if (isGetNewVersion) return;
        isGetNewVersion = true;
        int versionCode = AppUtils.getAppVersion(this);
        LogTag.d("检查本地版本号：" + versionCode);
        if (versionCode <= 0) return;
        Network.getVisitorManagementApi()
                .getAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateBean -> {
                            LogTag.d("getAppVersion:" + updateBean);
                            if (updateBean != null && updateBean.getData() != null) {
                                LogTag.d("检查最新版本号：" + updateBean.getData().get(0).getVerCode());
                            }
                            // Cleared before any result check, so an early return below still lets
                            // the next wake start a new request.
                            isGetNewVersion = false;
                            if (updateBean.getCode() == 0) {
                                String ignoreCode = SharedPreferencesUtil.getInstance().getString("IS_IGNORE_CODE", "");
                                if (updateBean.getData().get(0).getMustUpdate() == UpdateEventBean.mustNoUpdate
                                        && ignoreCode.equals(updateBean.getData().get(0).getVerCode())) {
                                    return;
                                }
                                int appVersion = AppUtils.getAppVersion(this);
                                LogTag.d("app当前应用版本号：" + appVersion);
                                // An empty verCode cannot be parsed, so such a response ends here
                                // without a post.
                                if (updateBean.getData().get(0).getVerCode().isEmpty()) {
                                    return;
                                }
                                int codeResult = Integer.valueOf(updateBean.getData().get(0).getVerCode());
                                if (codeResult > appVersion) {
                                    UpdateEventBean eventBean = new UpdateEventBean(updateBean.getData().get(0));
                                    EventBus.getDefault().post(eventBean);
                                }
                            }
                        }, throwable -> {
                            isGetNewVersion = false;
                            throwable.printStackTrace();
                            LogTag.d("应用版本号" + throwable.toString());
                        }
                );

    }

    /**
     * Fetches the signed-in employee's profile, stores its image path and posts
     * RefreshUserInfoEvent so subscribers reload the stored data; a negative employee id stops
     * before any request.
     */
    public void getUserInfo() {
        LogTag.d("启动查询个人信息" + getUserInfoTrue);
        if (getUserInfoTrue) return;
        getUserInfoTrue = true;
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        if (employeeId < 0) return;
        Network.getVisitorManagementApi()
                .getUserInfo(employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfoBean -> {
                    // The reply is serialised back to JSON and read as UserInfoBean, mapping its
                    // fields by name onto the bean whose getData offers saveImagePath.
                    String userJson = GsonUtil.create().toJson(userInfoBean);
                    UserInfoBean userInfoTemp = GsonUtil.create().fromJson(userJson, UserInfoBean.class);
                    if (userInfoTemp.getStatus() == 0) {
                        getUserInfoTrue = true;
                        userInfoTemp.getData().saveImagePath();
                        EventBus.getDefault().post(new RefreshUserInfoEvent());
                    } else {
                        getUserInfoTrue = false;
                    }
                }, throwable -> {
                    getUserInfoTrue = false;
                });
    }

    /**
     * Same guard and flow as getUserInfo for app details: a status-0 reply is saved through
     * saveAppInfo and RefreshAppInfoEvent is posted, while other statuses or errors clear the
     * guard for a retry.
     */
    public void getAppDetail() {
        LogTag.d("启动获取应用详情" + getAppInfoTrue);
        if (getAppInfoTrue) return;
        getAppInfoTrue = true;
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        if (employeeId < 0) return;
        Network.getVisitorManagementApi()
                .getAppDetailUser(employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appInfoBean -> {
                    if (appInfoBean.getStatus() == 0) {
                        getAppInfoTrue = true;
                        appInfoBean.getData().saveAppInfo();
                        EventBus.getDefault().post(new RefreshAppInfoEvent());
                    } else {
                        getAppInfoTrue = false;
                    }
                }, throwable -> {
                    getAppInfoTrue = false;
                });
    }

    /**
     * Asks the server for the daily points award at most once per local calendar date. It compares
     * day of month, month and year of the last success with now; each difference is made
     * non-negative with Math.abs, so the sum is zero only when all three match. Example: last
     * success earlier on the same date gives 0 + 0 + 0 and returns without a request; any other
     * date gives a positive sum. Every early return clears addIntegralNow so a later event can try
     * again.
     */
    public void addIntegralIn() {
        LogTag.d("增加积分" + addIntegralNow);
        if (addIntegralNow) return;
        addIntegralNow = true;
        Calendar calendarTemp = Calendar.getInstance();
        calendarTemp.setTimeInMillis(addIntegralSuccess);
        Calendar calendarNow = Calendar.getInstance();
        int dayGas = Math.abs(calendarTemp.get(Calendar.DAY_OF_MONTH) - calendarNow.get(Calendar.DAY_OF_MONTH));
        int monthGas = Math.abs(calendarTemp.get(Calendar.MONTH) - calendarNow.get(Calendar.MONTH));
        int yearGas = Math.abs(calendarTemp.get(Calendar.YEAR) - calendarNow.get(Calendar.YEAR));
        if (yearGas + monthGas + dayGas == 0) {
            addIntegralNow = false;
            return;
        }
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        int appId = LoginBean.EmployeeBean.getAppID();
        if (employeeId < 0 || appId < 0) {
            addIntegralNow = false;
            return;
        }
        LogTag.d("启动增加用户积分");
        // Today's local date as yyyy-MM-dd is sent together with the employee and app ids.
        String dateTemp = DateUtil.getStringForDate(new Date(), "yyyy-MM-dd");
        Network.getVisitorManagementApi()
                .addIntegral(employeeId, dateTemp, appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integerBean -> {
                    LogTag.d("打印当前积分结果:" + GsonUtil.create().toJson(integerBean));
                    if (integerBean.getStatus() == 0) {
                        // The timestamp moves only on status 0, so a failed or rejected award is
                        // tried again on the next AddIntegralEventBean the same day.
                        addIntegralSuccess = System.currentTimeMillis();
                    }
                    addIntegralNow = false;
                }, throwable -> {
                    addIntegralNow = false;
                });
    }

    /**
     * 通知更新
     */
    @Subscribe
    public void notifyUpdate(NotifyEventBean eventBean) {
        // Runs a check on the posting thread outside the worker loop; the synchronized method and
        // isGetNewVersion keep it from overlapping with the worker's own request.
        getNewAppVersion();
    }

    @Subscribe
    public void loginEvent(LoginoutEventBean eventBean) {
        // Resets every guard and the last-award time so the account that signs in next can fetch
        // its info and earn points the same day.
        getUserInfoTrue = false;
        getAppInfoTrue = false;
        addIntegralNow = false;
        addIntegralSuccess = 0;
    }

    @Subscribe
    public void addIntegralNotify(AddIntegralEventBean eventBean) {
        addIntegralIn();
    }


    /**
     * 通知线程
     */
    private class NotifyThread extends Thread {
        private boolean isStop = false;
        /**
         * Default of 15 minutes, used only when the constructor receives zero or a negative value;
         * onCreate passes ten minutes.
         */
        private long stopMill = 15 * 60 * 1000;

        public NotifyThread(long millTime) {
            if (millTime > 0) {
                this.stopMill = millTime;
            }
        }

        @Override
        public void run() {
            super.run();
            while (!isStop) {
                // versionThread is the outer service field and is read on each pass, so once
                // onDestroy nulls it no wake is sent.
                if (versionThread != null) {
                    versionThread.awakenThread();
                }

                try {
                    // An interrupt is only logged; the loop keeps running until isStop is seen.
                    Thread.sleep(stopMill);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public void stopThread() {
            isStop = true;
        }
    }


    private ThreadPoolExecutor taskPoolExecutor;

    /**
     * 任务处理
     */
    private void initTaskHandler() {
        // Two core threads, at most four, 60 s idle time for threads above core. The
        // LinkedBlockingQueue has no capacity bound, so the pool never grows past its two core
        // threads; further tasks wait in the queue.
        taskPoolExecutor = new ThreadPoolExecutor(2, 4, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }


    @Subscribe
    public void onUploadTaskEvent(UploadOriginFileEvent event) {
        // The sign value is passed unchanged into every path record the upload creates.
        runUploadTaks(event.getFileID(), event.getFilePath(), event.getSign());
    }

    /**
     * 内容ID、文件路径，签名
     *
     * @param fileID
     * @param filePath
     * @param sign
     */
    private void runUploadTaks(String fileID, String filePath, int sign) {
        // Runs on a pool thread: uploads the file as a multipart part named "file", reads status
        // from the reply, and on status 0 turns each value of the reply's parsed string map into a
        // MediaPathBoList record with this content id and sign, then sends all records in one
        // updateMediaPath request. No scheduler is set here, so the requests are subscribed from
        // the pool thread.
        taskPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String id = fileID;
                List<String> stringList = new ArrayList<String>();
                stringList.add(filePath);
                Map<String, RequestBody> uploadMap = RequestBodyGenerateUtils.createUploadParamsFile("file", stringList);
                Network.getVisitorManagementApi()
                        .uploadFileForCircle(uploadMap)
                        .subscribe(str -> {
                            String pictureStr = new GsonBuilder().disableHtmlEscaping().create().toJson(str);
                            LogTag.d("uploadCircleFile:" + GsonUtil.create().toJson(pictureStr));
                            JSONObject jsonObject = new JSONObject(pictureStr);
                            // getInt throws JSONException when status is missing; with RxJava's
                            // two-consumer subscribe that exception is routed to the error
                            // consumer below.
                            int resultStatus = jsonObject.getInt("status");
                            Map<String, String> fileMap = AppCommonUtils.parseJsontoMapString(pictureStr);
                            if (resultStatus == 0) {
                                if (str != null && fileMap != null && fileMap.size() > 0) {
                                    List<MediaPathBoList> pathBoList = new ArrayList<>();
                                    // One record per map entry; the keys themselves are not sent,
                                    // only the values.
                                    for (Object key : fileMap.keySet()) {
                                        Object value = fileMap.get(key);
                                        MediaPathBoList pathBo = new MediaPathBoList(id, value + "", sign);
                                        pathBoList.add(pathBo);
                                    }
                                    RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(pathBoList);
                                    Network.getVisitorManagementApi()
                                            .updateMediaPath(requestBody)
                                            .subscribe(mediaPathEvent -> {
                                                LogTag.d("updateMediaPath:" + GsonUtil.create().toJson(mediaPathEvent));
                                            }, throwable -> {
                                                throwable.printStackTrace();
                                                LogTag.e("请求失败：" + throwable);
                                            });
                                }
                            }

                        }, throwable -> {
                            throwable.printStackTrace();
                            LogTag.e("请求失败：" + throwable);
                        });
            }
        });
    }


    //=======================================================> 文件压缩处理*************************************
    @Subscribe
    public void onFileZipEvent(FileZipEvent event) {
        // Dispatches first on server type, then, for the circle type, on zip type; any other
        // combination is ignored. The header-image and sign-in image types both go to the same
        // single-image compression.
        if (event == null)
            return;
        if (event.getServerType() == FileZipEvent.typeZipCircle) {
            if (event.getZipType() == FileZipEvent.zipForImge) {
                runImageZipTaks(event.getOriginFilePath());
            } else if (event.getZipType() == FileZipEvent.zipForVideoFirst) {
                runVideoFrameTask(event.getOriginFilePath());
            } else if (event.getZipType() == FileZipEvent.zipDeleteFile) {
                deleteErrorFile(event.getOriginFilePath());
            }
        } else if (event.getServerType() == FileZipEvent.typeZipHeaderImage) {
            compressHeaderImageEvent(event.getOriginFilePath());
        } else if (event.getServerType() == FileZipEvent.typeZipProcessIMG) {
            LogTag.i("签到接收压缩头像图片的任务：" + event.getOriginFilePath());
            compressHeaderImageEvent(event.getOriginFilePath());
        }
    }

    /**
     * 提取视频第一帧并写入本地
     *
     * @param fileList
     */
    private void runVideoFrameTask(List<String> fileList) {
        // Takes only the first path. On a pool thread it saves a frame from the video as a JPEG in
        // the img directory, compresses the video into the temp directory when the size check is
        // over 5, and posts a typeZip2Circle event with the original list and one thumbnail/media
        // pair.
        if (AppCommonUtils.arrayIsEmtry(fileList))
            return;
        taskPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                Bitmap bitmap;
                // The finally releases the retriever even when setDataSource throws; that
                // exception then leaves the task and nothing is posted.
                try {
                    retriever.setDataSource(new File(fileList.get(0)).getAbsolutePath());
                    bitmap = retriever.getFrameAtTime();
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A null frame ends the task without posting any event, so listeners get no reply
                // for this video.
                if (bitmap == null) {
                    LogTag.d("视频第一帧获取失败:" + fileList.get(0));
                    return;
                }
                String path = FileUtils.getFilePath("img");
                String name = "video" + System.currentTimeMillis() + ".jpg";
                File file = new File(path, name);
                try {
                    FileOutputStream fos = null;
                    fos = new FileOutputStream(file);
                    try {
                        // Quality 100 keeps the JPEG at the highest encoder quality setting.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    LogTag.d("保存的视频第一帧:" + file.getAbsolutePath());
                    List<MediaThumbOriginBean> pathList = new ArrayList<>();
                    String compressPath = FileUtils.getFilePath("temp");
                    //判断文件大小，超过5M进行压缩
                    double fileSize = FileSizeUtil.getFileOrFilesSize(fileList.get(0), 3);
                    String zipResultPath = fileList.get(0);
                    if (fileSize > 5) {
                        try {
                            // If compression throws URISyntaxException, zipResultPath keeps the
                            // original path, so the post still goes out with the uncompressed
                            // video.
                            zipResultPath = SiliCompressor.with(AppService.this).compressVideo(new File(fileList.get(0)).getAbsolutePath(), compressPath);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    pathList.add(new MediaThumbOriginBean(file.getAbsolutePath(), zipResultPath, 2, 0));

                    EventBus.getDefault().post(new FileZipEvent(
                            FileZipEvent.typeZip2Circle,
                            FileZipEvent.zipForVideoFirst,
                            fileList,
                            pathList));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 处理图片压缩
     *
     * @param fileList
     */
    private void runImageZipTaks(List<String> fileList) {
        // On a pool thread compresses each existing image into the temp directory, renames it, and
        // posts one typeZip2Circle event with the original list and the resulting pairs.
        if (AppCommonUtils.arrayIsEmtry(fileList))
            return;
        taskPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                new ArrayList<>().addAll(fileList);//获取传递的文件地址
                List<MediaThumbOriginBean> pathList = new ArrayList<>();
                try {
                    String compressPath = FileUtils.getFilePath("temp");
                    for (int i = 0; i < fileList.size(); i++) {
                        File img = new File(fileList.get(i));
                        LogTag.d("压缩前文件地址:" + fileList.get(i));
                        // Missing files are only logged, so pathList can be shorter than fileList;
                        // the index i stored in each pair keeps the original position.
                        if (img.exists()) {
                            String compress = SiliCompressor.with(AppService.this).compress(fileList.get(i), new File(compressPath));
                            // Keeps the directory up to the last '/' and swaps the file name: for
                            // index 2 and current millis T the name becomes "IMG_2" followed by T
                            // and ".jpg".
                            String compressImage = compress.substring(0, compress.lastIndexOf("/") + 1) + "IMG_" + i + System.currentTimeMillis() + ".jpg";
                            FileUtils.renameFile(compress, compressImage);
                            pathList.add(new MediaThumbOriginBean(compressImage, fileList.get(i), 1, i));
                        } else {
                            LogTag.d("无效文件:" + fileList.get(i));
                        }
                    }
                    EventBus.getDefault().post(new FileZipEvent(FileZipEvent.typeZip2Circle, FileZipEvent.zipForImge, fileList, pathList));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除错误文件
     *
     * @param errorList
     */
    public void deleteErrorFile(List<String> errorList) {
        // Deletes the listed files on a pool thread; paths that do not exist are skipped and the
        // result of delete is not checked.
        if (AppCommonUtils.arrayIsEmtry(errorList))
            return;
        taskPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < errorList.size(); i++) {
                    File file = new File(errorList.get(i));
                    if (file.exists()) {
                        LogTag.d("删除压缩文件：" + file.getPath());
                        file.delete();
                    }

                }
            }
        });
    }

    /**
     * 压缩图片文件并写入本地
     *
     * @param originImagePath
     */
    public void compressHeaderImageEvent(List<String> originImagePath) {
        // An empty or missing list posts a PersonHeaderImageEventBean with two empty strings
        // straight away on the caller's thread, so listeners always get an answer.
        if (AppCommonUtils.arrayIsEmtry(originImagePath)) {
            LogTag.i("压缩图片文件事件->>>>发送没有压缩结果的通知");
            EventBus.getDefault().post(new PersonHeaderImageEventBean("", ""));
            return;
        }
        taskPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String originPath = originImagePath.get(0);
                File img = new File(originPath);
                // Created with the original path and an empty compressed path; that path is filled
                // only when compression and rename succeed, and the event is posted in every case,
                // with "" when the file is missing or an exception occurs.
                PersonHeaderImageEventBean eventBean = new PersonHeaderImageEventBean(originPath, "");
                try {
                    if (img.exists()) {
                        String compressPath = FileUtils.getFilePath("temp");
                        String compress = SiliCompressor.with(AppService.this).compress(img.getPath(), new File(compressPath));
                        // Only the file name is replaced, as in runImageZipTaks but without the
                        // index: "IMG_" followed by the current millis and ".jpg".
                        String compressImage = compress.substring(0, compress.lastIndexOf("/") + 1) + "IMG_" + System.currentTimeMillis() + ".jpg";
                        FileUtils.renameFile(compress, compressImage);
                        eventBean.setCompressImagePath(compressImage);
                    } else {
                        LogTag.d("头像无效文件:" + img.getPath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogTag.i("压缩图片文件事件->>>>压缩结果的通知异常：" + e.toString());
                }
                EventBus.getDefault().post(eventBean);
            }
        });
    }
}
