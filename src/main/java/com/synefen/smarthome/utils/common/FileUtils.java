/*
 * Builds the app's storage folders and handles file naming and renaming. getROOTFilePath picks
 * external storage when it is mounted and the internal files dir otherwise, then appends the
 * app_name string. getFilePath adds a type folder on top of that root. initPathAll creates each
 * type folder, plus Glide's cache folder, one level at a time through createDirList.
 */
package com.synefen.smarthome.utils.common;

import android.os.Environment;
import android.text.TextUtils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.utils.logs.LogTag;
import com.scrat.app.selectorlibrary.glideutil.MyAppGlideModule;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileUtils {
    public static final String         FILE_TYPE_IMG      = "img";
    public static final String         FILE_TYPE_LOG      = "log";// 日志文件

    public static final String         FILE_TYPE_CACHE    = "cache";
    public static final String         FILE_TYPE_UPDATE   = "update";
    public static final String         FILE_TYPE_TEMP   = "temp";

    /**
     * Prefix for names built by getLogFileName.
     */
    public static final String         FILE_TYPE_LOG_NAME      = "smart-log-";
    /**
     * 初始化默认目录
     */
    public static void initPathAll(){
        // Each getFilePath result ends in a separator, and createDirList ignores the resulting
        // empty segment.
        FileUtils.createDirList(FileUtils.getFilePath(FileUtils.FILE_TYPE_LOG));
        FileUtils.createDirList(FileUtils.getFilePath(FileUtils.FILE_TYPE_IMG));
        FileUtils.createDirList(FileUtils.getFilePath(FileUtils.FILE_TYPE_CACHE));
        FileUtils.createDirList(FileUtils.getFilePath(FileUtils.FILE_TYPE_UPDATE));
        FileUtils.createDirList(FileUtils.getFilePath(FileUtils.FILE_TYPE_TEMP));

        //glide----缓存路径
        String cachePath = MyAppGlideModule.getCachePath(MainApp.getInstance());
        LogTag.d("完整目录：" + cachePath);
        FileUtils.createDirList(cachePath);
    }
    /**
     * 创建文件夹目录(支持多级)
     *
     * @param dirpath
     */
    public static void createDirList(String dirpath) {
        // Starting from the separator makes every path, even a relative one, resolve from the
        // filesystem root.
        String currentPath = "" + File.separator;

        // For "/a/b/" the split gives "", "a" and "b". The leading empty segment leaves
        // currentPath as "/", and later steps create "/a/" and then "/a/b/".
        String[] dirs = dirpath.split("" + File.separator);
        for (int i = 0; i < dirs.length; i++) {
            if (!TextUtils.isEmpty(dirs[i]))
                currentPath += dirs[i] + File.separator;

            if (!TextUtils.isEmpty(currentPath)) {
                File sd = new File(currentPath);
                // 判断指定的目录是否存在
                if (!sd.exists()) {
                    // mkdir creates only one level, which works here because parents are created
                    // in earlier loop steps; a failure is only logged and the loop goes on.
                    boolean mounted = sd.mkdir();
                    LogTag.d( "缓存文件夹：" + sd.getAbsolutePath() + " 创建：" + mounted);
                }
            }
        }
    }
    public static boolean createNewFile(String fileAbsolutePath) {
        File file = new File(fileAbsolutePath);
        // Returns false both when the file already exists and when creation throws, so callers
        // cannot tell these apart.
        if (!file.exists()) {
            try {
                return file.createNewFile();
            } catch (IOException e) {
                return false;
            }
        }
        return false;
    }

    public static String getFilePath(String type) {
        return FileUtils.getROOTFilePath() + File.separator + type + File.separator;
    }

    private static String getROOTFilePath() {
        String filePath = null;
        if (FileUtils.hasSdcard()) {
            // The chosen root depends on the mount state at call time, so paths built before and
            // after a mount change can differ.
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                    StringUtil.getStringByResource(R.string.app_name);
        } else {
            filePath = MainApp.getInstance().getFilesDir().getAbsolutePath() + File.separator +
                    StringUtil.getStringByResource(R.string.app_name);
        }
        return filePath;
    }

    public static boolean hasSdcard() {
        return android.os.Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
    }

    public static void isExist(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    public static String getLogFileName() {
        // The timestamp has minute resolution, so calls within the same minute return the same
        // name.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
        String date = formatter.format(new Date()); // 获取当前时间
        return FILE_TYPE_LOG_NAME +  date + ".txt";
    }
    public static boolean renameFile(String originFile, String targetFile) {

        if (TextUtils.isEmpty(originFile))
            return false;
        if (TextUtils.isEmpty(targetFile)) {
            return false;
        }
        File yuanfile = new File(originFile);
        File newfile = new File(targetFile);
        // Returns renameTo's result; a false here is how renameFileList detects a failed rename.
        return yuanfile.renameTo(newfile);
    }

    public static List<String> renameFileList(List<String> originFileList) {
        // An input that AppCommonUtils.arrayIsEmtry reports empty is returned as the same object,
        // not a copy.
        if(AppCommonUtils.arrayIsEmtry(originFileList)){
            return originFileList;
        }
        List<String> newPathList = new ArrayList<>();
        for (int i = 0; i < originFileList.size(); i++) {
            String imgPath = originFileList.get(i);
            // Null or empty entries are dropped, so the result can be shorter than the input and
            // its positions may not match.
            if (!TextUtils.isEmpty(imgPath)){
                String filePath = imgPath.substring(
                        0,
                        imgPath.lastIndexOf("/") + 1);
                // Each path must contain a dot, or substring(-1) throws.
                String fileExtension = imgPath.substring(imgPath.lastIndexOf("."));
                // Example: "/x/y/photo.jpg" at index 2 becomes "/x/y/file2.jpg"; the index counts
                // skipped entries too.
                String newPath = filePath + "file" +i + fileExtension;
                boolean renamed = FileUtils.renameFile(imgPath, newPath);
                // The new path is recorded only if renameTo succeeded; otherwise the original path is kept.
                newPathList.add(renamed ? newPath : imgPath);
            }
        }
        return newPathList;
    }
}
