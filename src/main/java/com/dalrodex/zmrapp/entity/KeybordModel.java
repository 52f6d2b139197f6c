/*
 * Mutable pair of strings, key and keyEng, each with a getter and setter; neither setter checks
 * its value, so null is kept.
 */
package com.dalrodex.zmrapp.entity;

public class KeybordModel {

    private String key;
    private String keyEng;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKeyEng() {
        return keyEng;
    }

    public void setKeyEng(String keyEng) {
        this.keyEng = keyEng;
    }
}
