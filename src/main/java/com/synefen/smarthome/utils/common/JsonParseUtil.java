/*
 * Wraps a single Gson instance, set once when the class loads, to convert objects to JSON and JSON
 * back into beans, lists and string-keyed maps. The null checks around gson fall back to "" or
 * null, but gson is assigned in the static block.
 */
package com.synefen.smarthome.utils.common;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsonParseUtil {
	private static Gson gson;

	static {
		if (gson == null) {
			gson = new Gson();
		}
	}


	/**
	 * Does the same as parseObjToJson; the name does not limit the argument to lists.
	 */
	public static String parseListToJson(Object bean) {
		return gson == null ? "" : gson.toJson(bean);
	}

	public static String parseObjToJson(Object bean) {
		return gson == null ? "" : gson.toJson(bean);
	}
	private JsonParseUtil() {
	}

	public static String GsonString(Object object) {
		String gsonString = null;
		if (gson != null) {
			// Unlike parseObjToJson, this fallback path returns null instead of "".
			gsonString = gson.toJson(object);
		}
		return gsonString;
	}
 
	public static <T> T GsonToBean(String gsonString, Class<T> cls) {
		T t = null;
		if (gson != null) {
			t = gson.fromJson(gsonString, cls);
		}
		return t;
	}

	public static <T> List<T> jsonToList(String json, Class<T> cls) {
		// Uses its own Gson instance and converts each array element separately, so cls is kept at
		// runtime.
		Gson gson = new Gson();
		List<T> list = new ArrayList<T>();
		// The input must be a JSON array, or getAsJsonArray throws IllegalStateException.
		JsonArray array = new JsonParser().parse(json).getAsJsonArray();
		for (final JsonElement elem : array) {
			list.add(gson.fromJson(elem, cls));
		}
		return list;
	}

	public static <T> List<Map<String, T>> GsonToListMaps(String gsonString) {
		List<Map<String, T>> list = null;
		if (gson != null) {
			// T is erased, so Gson fills the maps with its default types; for example, JSON
			// numbers come back as Double whatever T is.
			list = gson.fromJson(gsonString, new TypeToken<List<Map<String, T>>>() {
			}.getType());
		}
		return list;
	}

	public static <T> Map<String, T> GsonToMaps(String gsonString) {
		Map<String, T> map = null;
		if (gson != null) {
			// As with GsonToListMaps, the values follow Gson's default types rather than T.
			map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
			}.getType());
		}
		return map;
	}

}
