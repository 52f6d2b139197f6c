/*
 * Turns a parameter map into a request signature; buildOrderParamMap orders and joins the entries
 * and passes the text to the private md5 helper.
 */
package com.dalrodex.zmrapp.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * MD5工具：请求参数签名
 */
public class Md5utils {

    /**
     * Configured like the Gson that builds param in NetworkUtils.getPostData, so a nested value's
     * JSON here matches its text inside param.
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * 参数签名：按key升序排列，拼成 key1=value1&key2=value2...，取UTF-8字节的MD5（32位小写）。
     * 值为null的项不参与（与param的JSON一致，Gson不输出null）；字符串取原值，其它类型取其JSON。
     */
    public static String buildOrderParamMap(Map map) {
        // Keys sort by String natural order (UTF-16 code units), so "Z" comes before "a" and
        // "page" before "page_size".
        TreeMap<String, String> sorted = new TreeMap<>();
        if (map != null) {
            for (Object o : map.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                Object value = entry.getValue();
                // Keys are stringified, so an Integer key 1 and a String key "1" collide and one
                // replaces the other.
                sorted.put(String.valueOf(entry.getKey()),
                        value instanceof String ? (String) value : GSON.toJson(value));
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return md5(sb.toString());
    }

    /**
     * 32位小写MD5
     */
    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // b & 0xff avoids negative bytes so each byte prints as exactly two hex digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
