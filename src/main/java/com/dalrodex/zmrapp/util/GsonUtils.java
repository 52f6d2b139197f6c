/*
 * Wraps one shared Gson for serializing and parsing, turning parse failures into a printed stack
 * trace and a null result.
 */
package com.dalrodex.zmrapp.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson解析工具
 */
public class GsonUtils {

    /**
     * HTML escaping is off so characters such as <, >, = and & stay literal instead of becoming
     * unicode escapes.
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * 对象转JSON
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * JSON转对象，解析失败返回null
     */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * JSON转列表，type如 new TypeToken<ArrayList<Bean>>(){}.getType()，解析失败返回null
     */
    public static List parseJsonToList(String json, Type type) {
        try {
            // Returns a raw List whose element type comes only from the given Type, so callers
            // cast elements themselves.
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
