/*
 * Helpers that treat a null or empty List or Map as empty, and that flatten a JSON response's
 * "data" array of objects into one String-to-String map.
 */
package com.synefen.smarthome.utils.common;

import com.synefen.smarthome.utils.logs.LogTag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppCommonUtils {
    /**
     * 集合是否为空
     */
    public static boolean arrayIsEmtry(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * map是否为空
     */
    public static boolean mapIsEmtry(Map map) {
        return map == null || map.isEmpty();
    }

    /**
     * Keys from every object in "data" go into one map, so a key repeated in a later object
     * overwrites the earlier value. Values are stored through "" + value, so numbers and nested
     * JSON become their text form.
     */
    public static Map<String, String> parseJsontoMapString(String json) {
        Map<String, String> map = new HashMap<>();

        try {

            JSONObject jsonObject = new JSONObject(json);


            // The status value is not kept, but a missing or non-numeric "status" throws here and
            // the method returns the still-empty map.
            jsonObject.getInt("status");

            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                //获取所有的key
                JSONArray jsonObj = jsonObject.names();
                // names() returns null for an object with no keys, so such entries are skipped.
                if (jsonObj == null) {
                    continue;
                }
                for (int j = 0; j < jsonObj.length(); j++) {
                    String key = jsonObj.getString(j);
                    Object value = jsonObject.get(key);
                    LogTag.d("uploadCircleFile1111111:" + key);
                    LogTag.d("uploadCircleFile22222:" + value);

                    map.put(key, "" + value);
                }
            }
        } catch (JSONException e) {
            // Any parse error ends the loop early; the map returned then holds only the keys read
            // before the failure.
            LogTag.e(e.getLocalizedMessage());
        }
        return map;
    }
}
