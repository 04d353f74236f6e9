package com.synefen.smarthome.utils.net;

import com.synefen.smarthome.utils.common.GsonUtil;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 生成请求体：JSON 请求体、文件上传与文字表单项.
 */
public class RequestBodyGenerateUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    /**
     * 参数（Map、List 或对象）转成 JSON 请求体
     */
    public static RequestBody getRequestBody(Object params) {
        return RequestBody.create(JSON, GsonUtil.create().toJson(params));
    }

    /**
     * 多个文件放在同一个表单字段 partName 下，用于 @PartMap。
     * Each key names the field and the file ("file\"; filename=\"a.jpg"), which is how Retrofit
     * writes a file part from a map entry.
     */
    public static Map<String, RequestBody> createUploadParamsFile(String partName, List<String> filePaths) {
        Map<String, RequestBody> params = new LinkedHashMap<>();
        if (filePaths == null) return params;
        for (String path : filePaths) {
            // "" is the picker's "+" slot, not a file.
            if (path == null || path.isEmpty()) continue;
            File file = new File(path);
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = type == null ? OCTET_STREAM : MediaType.parse(type);
            params.put(partName + "\"; filename=\"" + file.getName(), RequestBody.create(mediaType, file));
        }
        return params;
    }

    /**
     * 文字表单项
     */
    public static RequestBody createUploadParamsText(String value) {
        return RequestBody.create(TEXT, value == null ? "" : value);
    }
}
