/*
 * Describes one tip's texts, buttons, flags and links as a bean that Gson fills, each field taken,
 * under Gson's default naming, from the JSON key spelled like the field, except desc, which also
 * accepts msg. Entries can nest through list, a List of this same type, so one object may carry
 * child entries of the same shape. Every value, including flags and counts such as is_alert,
 * is_popup, countdown and num_coin_cost, is kept as a String, so callers must parse them and deal
 * with null or malformed text themselves. Accessors read and write fields directly with no default
 * or check.
 */
package com.dalrodex.zmrapp.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

//通用弹窗
public class TipNewBean implements Serializable {


    /**
     * Serializable with no serialVersionUID, so the runtime derives one from the class shape and
     * any field change makes earlier serialized bytes unreadable; declarations are split around
     * the accessors, which has no effect on behavior.
     */
    private String btn_cancel_color;
    private String btn_ok_scheme;
    private String checkbox_msg;
    private String coin_my;
    private String coin_text;
    private String coin_url;
    public String getBtn_cancel_color() {
        return btn_cancel_color;
    }

    public void setBtn_cancel_color(String btn_cancel_color) {
        this.btn_cancel_color = btn_cancel_color;
    }

    private String confirm_cancel_msg;
    private String confirm_ok_desc;
    private String confirm_ok_msg;
    private String confirm_url;
    private String countdown;
    /**
     * With this annotation Gson reads either the key desc or the key msg into this field and
     * writes it back as desc; if one JSON object carries both keys, the one read last wins.
     */
    @SerializedName(value = "desc", alternate = {"msg"})
    private String desc;
    /**
     * ico and icon are two separate fields filled from two separate keys; neither falls back to
     * the other.
     */
    private String ico;
    private String icon;
    private String id;
    private String is_alert;
    private String is_popup;
    /**
     * Recursive list of this same type; Gson builds each child by the same rules, and the field
     * stays null when the key is absent, so callers must check before iterating.
     */
    private List<TipNewBean> list;
    private String num_coin_cost;
    private String obj_id;
    private String obj_type;
    /**
     * remember_time and remember_tip are stored as given; no code here reads the time as a number
     * or acts on it.
     */
    private String remember_time;
    private String remember_tip;

    public String getNum_coin_cost() {
        return num_coin_cost;
    }

    public void setNum_coin_cost(String num_coin_cost) {
        this.num_coin_cost = num_coin_cost;
    }

    public String getCoin_my() {
        return coin_my;
    }

    public void setCoin_my(String coin_my) {
        this.coin_my = coin_my;
    }

    public List<TipNewBean> getList() {
        return list;
    }

    public void setList(List<TipNewBean> list) {
        this.list = list;
    }

    public String getIs_popup() {
        return is_popup;
    }

    public void setIs_popup(String is_popup) {
        this.is_popup = is_popup;
    }

    public String getConfirm_ok_desc() {
        return confirm_ok_desc;
    }

    public void setConfirm_ok_desc(String confirm_ok_desc) {
        this.confirm_ok_desc = confirm_ok_desc;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    /**
     * sub_title and subtitle are two distinct fields read from two distinct keys; filling one
     * leaves the other null, so a reader wanting either must check both.
     */
    private String sub_title;

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public String getObj_type() {
        return obj_type;
    }

    public void setObj_type(String obj_type) {
        this.obj_type = obj_type;
    }

    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getBtn_ok_scheme() {
        return btn_ok_scheme;
    }

    public void setBtn_ok_scheme(String btn_ok_scheme) {
        this.btn_ok_scheme = btn_ok_scheme;
    }

    public String getCheckbox_msg() {
        return checkbox_msg;
    }

    public void setCheckbox_msg(String checkbox_msg) {
        this.checkbox_msg = checkbox_msg;
    }

    public String getCoin_text() {
        return coin_text;
    }

    public void setCoin_text(String coin_text) {
        this.coin_text = coin_text;
    }

    public String getCoin_url() {
        return coin_url;
    }

    public void setCoin_url(String coin_url) {
        this.coin_url = coin_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemember_tip() {
        return remember_tip;
    }

    public void setRemember_tip(String remember_tip) {
        this.remember_tip = remember_tip;
    }

    public String getRemember_time() {
        return remember_time;
    }

    public void setRemember_time(String remember_time) {
        this.remember_time = remember_time;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getConfirm_cancel_msg() {
        return confirm_cancel_msg;
    }

    public void setConfirm_cancel_msg(String confirm_cancel_msg) {
        this.confirm_cancel_msg = confirm_cancel_msg;
    }

    public String getConfirm_ok_msg() {
        return confirm_ok_msg;
    }

    public void setConfirm_ok_msg(String confirm_ok_msg) {
        this.confirm_ok_msg = confirm_ok_msg;
    }

    public String getConfirm_url() {
        return confirm_url;
    }

    public void setConfirm_url(String confirm_url) {
        this.confirm_url = confirm_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_alert() {
        return is_alert;
    }

    public void setIs_alert(String is_alert) {
        this.is_alert = is_alert;
    }

    /**
     * title and type are declared after their accessors; Java allows this, and under Gson the key
     * that fills each field is the same wherever it sits.
     */
    private String title;
    private String type;
    
}
