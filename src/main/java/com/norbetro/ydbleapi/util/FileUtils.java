/*
 * Stores a string-to-string map as JSON in one file under the app's private files directory, using
 * a single shared Gson. The read path returns a new empty map when the file is missing,
 * unreadable, malformed or empty, so callers never get null. The write path replaces the whole
 * file, so changing one entry takes a read, a change and a full write.
 */
package com.norbetro.ydbleapi.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 把一个 String 到 String 的表以 JSON 存在应用私有目录（getFilesDir）下的一个文件里。
 */
public class FileUtils {

    private static final Gson GSON = new Gson();

    /**
     * 读出文件 fileName 里的表；文件不存在或读不出来时返回空表。
     */
    public static HashMap<String, String> syncHashMapFromFile(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return new HashMap<>();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            HashMap<String, String> map = GSON.fromJson(reader, new TypeToken<HashMap<String, String>>() {
            }.getType());
            // Gson yields null for empty content, which is replaced by an empty map here.
            return map == null ? new HashMap<String, String>() : map;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }

    /**
     * 用 map 覆盖文件 fileName。
     */
    public static void syncHashMapToFile(Context context, Map<String, String> map, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        // FileOutputStream truncates an existing file, and a failed write is only printed, so the
        // caller is not told.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            GSON.toJson(map, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
