/*
 * Key-value storage that moves a SharedPreferences file into MMKV at init, then reads and writes
 * through MMKV. init must run before any other use: it creates the shared instance, opens the MMKV
 * store with the same name, imports the file's entries, empties that file and keeps the MMKV
 * editor for writes. put and get pick a typed MMKV call from the runtime type of the value or
 * default. Any other value is stored as a Gson JSON string and read back through getObject.
 */
package com.dalrodex.zmrapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 *  sp存储工具类，防止类型出现混淆问题，针对基本类型和对象类型分别提供了两种不同的方法
 */
public class SPUtils {
    public static Context context;
    private static MMKV mMMKV;
    private static SPUtils prefsUtil;
    public SharedPreferences.Editor editor;

    /**
     * Creates an instance lazily, but editor and the MMKV store are set only by init, so put and
     * get fail on null before init runs.
     */
    public static synchronized SPUtils getInstance() {
        if (prefsUtil == null) {
            prefsUtil = new SPUtils();
        }
        return prefsUtil;
    }

    public static void init(Context context, String name, int mode) {
        prefsUtil = new SPUtils();
        SPUtils.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, mode);
        mMMKV = MMKV.mmkvWithID(name);
        prefsUtil.editor = mMMKV.edit();
        mMMKV.importFromSharedPreferences(sharedPreferences);
        // Clearing after the import leaves the entries only in MMKV, so a later init with the same
        // name has nothing left to import.
        sharedPreferences.edit().clear().apply();
    }

    /**
     * String, Integer, Boolean, Float and Long use typed setters; any other value, including a
     * collection, is serialized to JSON and stored as a string.
     */
    public void put(String key, Object object) {
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            putObject(key, object);
        }
    }

    /**
     * The default's type picks the reader. A default of any other type must be a reflect Type such
     * as a Class, which selects JSON parsing and is not used as a fallback: a missing or
     * unparsable value returns null.
     */
    public Object get(String key, Object defaultObject) {
        if (defaultObject instanceof String) {
            return mMMKV.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return mMMKV.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return mMMKV.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return mMMKV.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return mMMKV.getLong(key, (Long) defaultObject);
        } else {
            return getObject(key, (Type) defaultObject);
        }
    }

    /**
     * 获取某项的数组集合
     *
     * @param key
     * @param <T>
     * @return
     */
    public <T> List<T> get(String key) {
        // Returns null for a missing or empty value and for JSON that fails to parse.
        String value = getString(key, null);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new Gson().fromJson(value, new TypeToken<List<T>>() {
            }.getType());
        } catch (Exception ignored) {
            return null;
        }
    }

    public <T> T getObject(String key, Type type) {
        String value = getString(key, null);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new Gson().fromJson(value, type);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * 获取key键的对象类型
     *
     * @param key
     * @param c
     * @param <T>
     * @return
     */
    public <T> T getObject(String key, Class c) {
        String value = getString(key, null);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return (T) new Gson().fromJson(value, c);
        } catch (Exception ignored) {
            return null;
        }
    }

    public String getString(String key, String defaultValue) {
        return mMMKV.getString(key, defaultValue);
    }

    public void putString(String key, String string) {
        editor.putString(key, string);
    }

    public void putObject(String key, Object object) {
        String value = new Gson().toJson(object);
        putString(key, value);
    }

    public void remove(String key) {
        editor.remove(key);
    }

    public void clear() {
        editor.clear();
    }

    public boolean contains(String key) {
        return mMMKV.contains(key);
    }

    /**
     * Reads the package's default SharedPreferences file (package name plus _preferences), not the
     * MMKV store.
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return sp.getAll();
    }

    // 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
    private static class SharedPreferencesCompat {
        /**
         * Resolved once when the class loads; it is null if Editor has no apply method.
         */
        private static final Method sApplyMethod = findApplyMethod();

        // 反射查找apply的方法
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            Method method = null;
            try {
                Class clz = SharedPreferences.Editor.class;
                method = clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return method;
        }

        /**
         * Calls apply through reflection when it was found; if it is missing or the call fails,
         * falls back to the synchronous commit.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException ignored) {
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            }
            editor.commit();
        }
    }
}
