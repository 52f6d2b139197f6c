/*
 * Reads replies of many kinds of request into one flat bean. Nearly every value is a String,
 * including amounts, counts, ids and flags. Lists are either List<CommonListInfoBean> or
 * List<String>, and three booleans end the field list. Each caller reads only the getters its
 * request fills, so any other field stays null, or false for a boolean. Only desc, images, method,
 * short_desc, sn, title and uid have setters, so those are the only values app code can change
 * after reading.
 */
package com.dalrodex.zmrapp.entity;

import java.util.List;

/**
 * The reply bean most requests are read into. MachinesManageActivityPresenter takes it as a
 * MachineManageBean, so it sits below that class.
 */
public class CommonBean extends MachineManageBean {

    /**
     * Fields have no initializers, so a String or List that was never filled reads as null.
     * Callers must test for that before parsing, measuring or iterating the value.
     */
    private String account;
    private String active_no;
    private String address;
    /**
     * address_list, channel, list, lists, phazes and style_list all use CommonListInfoBean as the
     * element type. Any of them can therefore feed an adapter built on that type, such as
     * CommonBottomListItemAdapter.
     */
    private List<CommonListInfoBean> address_list;
    /**
     * Amounts such as all_money are kept as text. Double.parseDouble("12.50") gives 12.5, but null
     * throws NullPointerException and "" throws NumberFormatException, so parsing needs a guard.
     */
    private String all;
    private String all_money;
    private String all_num;
    private String all_points;
    private String avatar;
    private String background;
    private String bank;
    private String bank_id;
    private String bank_name;
    private String bank_pca;
    private String bank_type;
    private String banner;
    private String boardcost;
    private String bonus;
    /**
     * bonus_flag1 to bonus_flag4 are four separate Strings, not an array. Code that handles all of
     * them must call each getter by name.
     */
    private String bonus_flag1;
    private String bonus_flag2;
    private String bonus_flag3;
    private String bonus_flag4;
    /**
     * Several values come as a plain field and a "2" field, such as borrow_money and
     * borrow_money2, cal_money and cal_money2, or last and last2. The two are independent, and a
     * reply may fill one without the other.
     */
    private String borrow_money;
    private String borrow_money2;
    private String boss_code;
    private String boss_name;
    private String boss_phone;
    private String cal_money;
    private String cal_money2;
    private String camera;
    private String card_id;
    private String card_name;
    private String certificate;
    private List<CommonListInfoBean> channel;
    private String channel_type;
    /**
     * check, check_flag and check_plug are separate fields. The same holds for the four check_num
     * fields (check_num, check_num2, check_num_plug, check_num_plug2) and for the matching four
     * service_num fields.
     */
    private String check;
    private String check_flag;
    private String check_num;
    private String check_num2;
    private String check_num_plug;
    private String check_num_plug2;
    private String check_plug;
    private String content;
    /**
     * count and count_1 to count_4 are independent strings. Nothing here sums the numbered ones
     * into count.
     */
    private String count;
    private String count_1;
    private String count_2;
    private String count_3;
    private String count_4;
    private String current_level_num;
    /**
     * Dates such as date, ymd, reg_ymd, send_ymd, receive_ymd, submit_ymd and verify_ymd are plain
     * Strings. No format is parsed or checked here.
     */
    private String date;
    private String day_num;
    private String desc;
    private String end;
    private String exp;
    private String express_receiver;
    private String express_receiver_no;
    private String express_sender;
    private String express_sender_no;
    private String fee;
    private String first_time;
    private String focus;
    private String force;
    private String icon;
    private String id;
    private List<String> images;
    private String img;
    private String img_url;
    private String invoice;
    private String is_verify;
    private String is_waiting;
    private String last;
    private String last2;
    /**
     * From last_iron through last_z9, the fields form eight groups of six: iron plus z3 to z9,
     * each with avarage, money and num and a 2 twin of each. That makes 48 Strings in all, spelled
     * exactly as written.
     */
    private String last_iron_avarage;
    private String last_iron_avarage2;
    private String last_iron_money;
    private String last_iron_money2;
    private String last_iron_num;
    private String last_iron_num2;
    private String last_z3_avarage;
    private String last_z3_avarage2;
    private String last_z3_money;
    private String last_z3_money2;
    private String last_z3_num;
    private String last_z3_num2;
    private String last_z4_avarage;
    private String last_z4_avarage2;
    private String last_z4_money;
    private String last_z4_money2;
    private String last_z4_num;
    private String last_z4_num2;
    private String last_z5_avarage;
    private String last_z5_avarage2;
    private String last_z5_money;
    private String last_z5_money2;
    private String last_z5_num;
    private String last_z5_num2;
    private String last_z6_avarage;
    private String last_z6_avarage2;
    private String last_z6_money;
    private String last_z6_money2;
    private String last_z6_num;
    private String last_z6_num2;
    private String last_z7_avarage;
    private String last_z7_avarage2;
    private String last_z7_money;
    private String last_z7_money2;
    private String last_z7_num;
    private String last_z7_num2;
    private String last_z8_avarage;
    private String last_z8_avarage2;
    private String last_z8_money;
    private String last_z8_money2;
    private String last_z8_num;
    private String last_z8_num2;
    private String last_z9_avarage;
    private String last_z9_avarage2;
    private String last_z9_money;
    private String last_z9_money2;
    private String last_z9_num;
    private String last_z9_num2;
    private String leader;
    private String level;
    private String license_name;
    private String license_no;
    private String limit;
    /**
     * list and lists are different fields of the same type. Reading the wrong one gives null, not
     * the other field's data.
     */
    private List<CommonListInfoBean> list;
    private List<CommonListInfoBean> lists;
    private String logo;
    private String man_max;
    private String man_min;
    private String manager;
    private String manager_account;
    /**
     * member and member_plug, like open and open_plug, follow the same pairing of a plain name and
     * a _plug name as check and check_plug.
     */
    private String member;
    private String member_plug;
    private String memo;
    private String merchant;
    private String merchant_lock;
    private String merchant_no;
    private String method;
    private String min;
    /**
     * money, money1 to money4, self_money, team_money and sum_money are separate amounts held as
     * text. Nothing here adds them up or checks them against each other.
     */
    private String money;
    private String money1;
    private String money2;
    private String money3;
    private String money4;
    /**
     * months, prize, rule and sns are List<String>. rule is a different field from the String
     * rules, and sns is a different field from the String sn.
     */
    private List<String> months;
    private String name;
    private String need_big;
    /**
     * num is text. Joined to a unit as num + "台", a null value shows "null台", so check it before
     * display.
     */
    private String num;
    private String rank;
    private String new_level;
    private String next_level;
    private String open;
    private String open_plug;
    private String pca;
    private String period;
    private String person;
    /**
     * phaze is a single String and phazes is a list of CommonListInfoBean; a reply fills each one
     * on its own.
     */
    private String phaze;
    private List<CommonListInfoBean> phazes;
    /**
     * phone and phone_cover are separate strings. getPhone returns phone exactly as stored, with
     * no change here.
     */
    private String phone;
    private String phone_cover;
    private String points;
    private String pos_no;
    private List<String> prize;
    private String qrcode;
    /**
     * rate and fee are text as well. A value such as "0.6" must be parsed before it can be used in
     * arithmetic.
     */
    private String rate;
    private String reason;
    private String receive_ymd;
    private String receiver;
    private String record_reason;
    private String record_status;
    private String reg;
    private String reg_ymd;
    private List<String> rule;
    private String rules;
    private String sdp_merchant;
    private String season;
    private String self_money;
    private String send;
    private String send_ymd;
    private String service_num;
    private String service_num2;
    private String service_num_plug;
    private String service_num_plug2;
    private String service_phone;
    private String sf;
    private String share_code;
    private String share_image;
    private String shop_name;
    private String short_desc;
    private String show_history;
    private String sn;
    private String sn_type;
    private List<String> sns;
    private String start;
    /**
     * state and status are two separate String fields, and neither is derived from the other.
     */
    private String state;
    private String status;
    private String style;
    /**
     * style is a String and style_list is a list. Filling one leaves the other null.
     */
    private List<CommonListInfoBean> style_list;
    private String sub_url;
    private String submit_ymd;
    private String suffix;
    private String sum1;
    private String sum2;
    private String sum_money;
    private String tag;
    private String tax;
    private String team;
    private String team_money;
    private String this_all;
    private String this_all_money;
    private String ticket;
    private String tips;
    private String title;
    private String trade_all_money;
    private String trade_money;
    private String trade_money_sft;
    private String trade_money_syb;
    private String trade_no;
    private String trader;
    private String trainer;
    /**
     * There are four name-like fields: name, true_name, truename and username. Each getter reads
     * only its own field, so a reply that fills one leaves the other three null.
     */
    private String true_name;
    private String truename;
    private String txt;
    private String txt_url;
    private String type;
    private String uid;
    /**
     * verify_num and un_verify_num are separate counts held as text. Nothing here keeps them in
     * line with is_verify.
     */
    private String un_verify_num;
    private String upgrade;
    private String url;
    private String user;
    private String username;
    private String verify_num;
    private String verify_ymd;
    /**
     * version is a String. Compared as text, "10" sorts before "9".
     */
    private String version;
    private String wx_status;
    private String ymd;
    private String zfb_status;
    /**
     * The three booleans default to false, so a reply that leaves one out cannot be told apart
     * from an explicit false.
     */
    private boolean fix_phone;
    private boolean flag;
    private boolean unbind;

    /**
     * Getters return their fields directly, with no trimming, defaults or conversion. A list
     * getter returns the stored list, not a copy, so changes made through it alter this bean.
     */
    public String getAccount() {
        return account;
    }

    public String getActive_no() {
        return active_no;
    }

    public String getAddress() {
        return address;
    }

    public List<CommonListInfoBean> getAddress_list() {
        return address_list;
    }

    public String getAll() {
        return all;
    }

    public String getAll_money() {
        return all_money;
    }

    public String getAll_num() {
        return all_num;
    }

    public String getAll_points() {
        return all_points;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackground() {
        return background;
    }

    public String getBank() {
        return bank;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_pca() {
        return bank_pca;
    }

    public String getBank_type() {
        return bank_type;
    }

    public String getBanner() {
        return banner;
    }

    public String getBoardcost() {
        return boardcost;
    }

    public String getBonus() {
        return bonus;
    }

    public String getBonus_flag1() {
        return bonus_flag1;
    }

    public String getBonus_flag2() {
        return bonus_flag2;
    }

    public String getBonus_flag3() {
        return bonus_flag3;
    }

    public String getBonus_flag4() {
        return bonus_flag4;
    }

    public String getBorrow_money() {
        return borrow_money;
    }

    public String getBorrow_money2() {
        return borrow_money2;
    }

    public String getBoss_code() {
        return boss_code;
    }

    public String getBoss_name() {
        return boss_name;
    }

    public String getBoss_phone() {
        return boss_phone;
    }

    public String getCal_money() {
        return cal_money;
    }

    public String getCal_money2() {
        return cal_money2;
    }

    public String getCamera() {
        return camera;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getCard_name() {
        return card_name;
    }

    public String getCertificate() {
        return certificate;
    }

    /**
     * channel is a list while channel_type is a plain String; each is read on its own.
     */
    public List<CommonListInfoBean> getChannel() {
        return channel;
    }

    public String getChannel_type() {
        return channel_type;
    }

    public String getCheck() {
        return check;
    }

    public String getCheck_flag() {
        return check_flag;
    }

    public String getCheck_num() {
        return check_num;
    }

    public String getCheck_num2() {
        return check_num2;
    }

    public String getCheck_num_plug() {
        return check_num_plug;
    }

    public String getCheck_num_plug2() {
        return check_num_plug2;
    }

    public String getCheck_plug() {
        return check_plug;
    }

    public String getContent() {
        return content;
    }

    public String getCount() {
        return count;
    }

    public String getCount_1() {
        return count_1;
    }

    public String getCount_2() {
        return count_2;
    }

    public String getCount_3() {
        return count_3;
    }

    public String getCount_4() {
        return count_4;
    }

    public String getCurrent_level_num() {
        return current_level_num;
    }

    public String getDate() {
        return date;
    }

    public String getDay_num() {
        return day_num;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * setDesc overwrites the value read from the reply. No other field here depends on it.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEnd() {
        return end;
    }

    public String getExp() {
        return exp;
    }

    public String getExpress_receiver() {
        return express_receiver;
    }

    public String getExpress_receiver_no() {
        return express_receiver_no;
    }

    public String getExpress_sender() {
        return express_sender;
    }

    public String getExpress_sender_no() {
        return express_sender_no;
    }

    public String getFee() {
        return fee;
    }

    public String getFirst_time() {
        return first_time;
    }

    public String getFocus() {
        return focus;
    }

    public String getForce() {
        return force;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Stores the given list itself, so later changes to the caller's list show through getImages.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getImg() {
        return img;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getIs_verify() {
        return is_verify;
    }

    public String getIs_waiting() {
        return is_waiting;
    }

    public String getLast() {
        return last;
    }

    public String getLast2() {
        return last2;
    }

    /**
     * Each getter in the eight groups reads exactly one field. No group or pair is combined here,
     * so any totals are left to callers.
     */
    public String getLast_iron_avarage() {
        return last_iron_avarage;
    }

    public String getLast_iron_avarage2() {
        return last_iron_avarage2;
    }

    public String getLast_iron_money() {
        return last_iron_money;
    }

    public String getLast_iron_money2() {
        return last_iron_money2;
    }

    public String getLast_iron_num() {
        return last_iron_num;
    }

    public String getLast_iron_num2() {
        return last_iron_num2;
    }

    public String getLast_z3_avarage() {
        return last_z3_avarage;
    }

    public String getLast_z3_avarage2() {
        return last_z3_avarage2;
    }

    public String getLast_z3_money() {
        return last_z3_money;
    }

    public String getLast_z3_money2() {
        return last_z3_money2;
    }

    public String getLast_z3_num() {
        return last_z3_num;
    }

    public String getLast_z3_num2() {
        return last_z3_num2;
    }

    public String getLast_z4_avarage() {
        return last_z4_avarage;
    }

    public String getLast_z4_avarage2() {
        return last_z4_avarage2;
    }

    public String getLast_z4_money() {
        return last_z4_money;
    }

    public String getLast_z4_money2() {
        return last_z4_money2;
    }

    public String getLast_z4_num() {
        return last_z4_num;
    }

    public String getLast_z4_num2() {
        return last_z4_num2;
    }

    public String getLast_z5_avarage() {
        return last_z5_avarage;
    }

    public String getLast_z5_avarage2() {
        return last_z5_avarage2;
    }

    public String getLast_z5_money() {
        return last_z5_money;
    }

    public String getLast_z5_money2() {
        return last_z5_money2;
    }

    public String getLast_z5_num() {
        return last_z5_num;
    }

    public String getLast_z5_num2() {
        return last_z5_num2;
    }

    public String getLast_z6_avarage() {
        return last_z6_avarage;
    }

    public String getLast_z6_avarage2() {
        return last_z6_avarage2;
    }

    public String getLast_z6_money() {
        return last_z6_money;
    }

    public String getLast_z6_money2() {
        return last_z6_money2;
    }

    public String getLast_z6_num() {
        return last_z6_num;
    }

    public String getLast_z6_num2() {
        return last_z6_num2;
    }

    public String getLast_z7_avarage() {
        return last_z7_avarage;
    }

    public String getLast_z7_avarage2() {
        return last_z7_avarage2;
    }

    public String getLast_z7_money() {
        return last_z7_money;
    }

    public String getLast_z7_money2() {
        return last_z7_money2;
    }

    public String getLast_z7_num() {
        return last_z7_num;
    }

    public String getLast_z7_num2() {
        return last_z7_num2;
    }

    public String getLast_z8_avarage() {
        return last_z8_avarage;
    }

    public String getLast_z8_avarage2() {
        return last_z8_avarage2;
    }

    public String getLast_z8_money() {
        return last_z8_money;
    }

    public String getLast_z8_money2() {
        return last_z8_money2;
    }

    public String getLast_z8_num() {
        return last_z8_num;
    }

    public String getLast_z8_num2() {
        return last_z8_num2;
    }

    public String getLast_z9_avarage() {
        return last_z9_avarage;
    }

    public String getLast_z9_avarage2() {
        return last_z9_avarage2;
    }

    public String getLast_z9_money() {
        return last_z9_money;
    }

    public String getLast_z9_money2() {
        return last_z9_money2;
    }

    public String getLast_z9_num() {
        return last_z9_num;
    }

    public String getLast_z9_num2() {
        return last_z9_num2;
    }

    public String getLeader() {
        return leader;
    }

    public String getLevel() {
        return level;
    }

    public String getLicense_name() {
        return license_name;
    }

    public String getLicense_no() {
        return license_no;
    }

    public String getLimit() {
        return limit;
    }

    public List<CommonListInfoBean> getList() {
        return list;
    }

    /**
     * Returns lists, not list. The two are filled on their own, so one may be null while the other
     * has data.
     */
    public List<CommonListInfoBean> getLists() {
        return lists;
    }

    public String getLogo() {
        return logo;
    }

    public String getMan_max() {
        return man_max;
    }

    public String getMan_min() {
        return man_min;
    }

    public String getManager() {
        return manager;
    }

    public String getManager_account() {
        return manager_account;
    }

    public String getMember() {
        return member;
    }

    public String getMember_plug() {
        return member_plug;
    }

    public String getMemo() {
        return memo;
    }

    public String getMerchant() {
        return merchant;
    }

    public String getMerchant_lock() {
        return merchant_lock;
    }

    public String getMerchant_no() {
        return merchant_no;
    }

    public String getMethod() {
        return method;
    }

    /**
     * setMethod, like the other six setters, overwrites one field and changes nothing else.
     */
    public void setMethod(String method) {
        this.method = method;
    }

    public String getMin() {
        return min;
    }

    public String getMoney() {
        return money;
    }

    public String getMoney1() {
        return money1;
    }

    public String getMoney2() {
        return money2;
    }

    public String getMoney3() {
        return money3;
    }

    public String getMoney4() {
        return money4;
    }

    public List<String> getMonths() {
        return months;
    }

    public String getNum() {
        return num;
    }

    public String getRank() {
        return rank;
    }

    /**
     * Returns name only. Other person-name values arrive in true_name, truename or username, each
     * read through its own getter.
     */
    public String getName() {
        return name;
    }

    public String getNeed_big() {
        return need_big;
    }

    public String getNew_level() {
        return new_level;
    }

    public String getNext_level() {
        return next_level;
    }

    public String getOpen() {
        return open;
    }

    public String getOpen_plug() {
        return open_plug;
    }

    public String getPca() {
        return pca;
    }

    public String getPeriod() {
        return period;
    }

    public String getPerson() {
        return person;
    }

    public String getPhaze() {
        return phaze;
    }

    /**
     * Returns the stored phazes list, or null when it was never filled. The single String phaze
     * has its own getter.
     */
    public List<CommonListInfoBean> getPhazes() {
        return phazes;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhone_cover() {
        return phone_cover;
    }

    public String getPoints() {
        return points;
    }

    public String getPos_no() {
        return pos_no;
    }

    public List<String> getPrize() {
        return prize;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getRate() {
        return rate;
    }

    public String getReason() {
        return reason;
    }

    public String getReceive_ymd() {
        return receive_ymd;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getRecord_reason() {
        return record_reason;
    }

    public String getRecord_status() {
        return record_status;
    }

    public String getReg() {
        return reg;
    }

    public String getReg_ymd() {
        return reg_ymd;
    }

    public List<String> getRule() {
        return rule;
    }

    public String getRules() {
        return rules;
    }

    public String getSdp_merchant() {
        return sdp_merchant;
    }

    public String getSeason() {
        return season;
    }

    public String getSelf_money() {
        return self_money;
    }

    public String getSend() {
        return send;
    }

    public String getSend_ymd() {
        return send_ymd;
    }

    public String getService_num() {
        return service_num;
    }

    public String getService_num2() {
        return service_num2;
    }

    public String getService_num_plug() {
        return service_num_plug;
    }

    public String getService_num_plug2() {
        return service_num_plug2;
    }

    public String getService_phone() {
        return service_phone;
    }

    public String getSf() {
        return sf;
    }

    public String getShare_code() {
        return share_code;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShort_desc() {
        return short_desc;
    }

    public void setShort_desc(String short_desc) {
        this.short_desc = short_desc;
    }

    public String getShow_history() {
        return show_history;
    }

    /**
     * sn is a single String with a setter, while sns is a List<String> without one. setSn leaves
     * sns unchanged.
     */
    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSn_type() {
        return sn_type;
    }

    /**
     * With no setter, getSns returns the stored list itself, so changes made through this
     * reference alter the bean.
     */
    public List<String> getSns() {
        return sns;
    }

    public String getStart() {
        return start;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getStyle() {
        return style;
    }

    public List<CommonListInfoBean> getStyle_list() {
        return style_list;
    }

    public String getSub_url() {
        return sub_url;
    }

    public String getSubmit_ymd() {
        return submit_ymd;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getSum1() {
        return sum1;
    }

    public String getSum2() {
        return sum2;
    }

    public String getSum_money() {
        return sum_money;
    }

    public String getTag() {
        return tag;
    }

    public String getTax() {
        return tax;
    }

    public String getTeam() {
        return team;
    }

    public String getTeam_money() {
        return team_money;
    }

    public String getThis_all() {
        return this_all;
    }

    public String getThis_all_money() {
        return this_all_money;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    /**
     * setTitle overwrites title alone; short_desc and desc have their own setters.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTrade_all_money() {
        return trade_all_money;
    }

    public String getTrade_money() {
        return trade_money;
    }

    public String getTrade_money_sft() {
        return trade_money_sft;
    }

    public String getTrade_money_syb() {
        return trade_money_syb;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getTrader() {
        return trader;
    }

    public String getTrainer() {
        return trainer;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getTruename() {
        return truename;
    }

    public String getTxt() {
        return txt;
    }

    public String getTxt_url() {
        return txt_url;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    /**
     * setUid overwrites uid only, with no check on its content.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUn_verify_num() {
        return un_verify_num;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public String getUrl() {
        return url;
    }

    public String getUser() {
        return user;
    }

    public String getUsername() {
        return username;
    }

    public String getVerify_num() {
        return verify_num;
    }

    public String getVerify_ymd() {
        return verify_ymd;
    }

    public String getVersion() {
        return version;
    }

    public String getWx_status() {
        return wx_status;
    }

    public String getYmd() {
        return ymd;
    }

    public String getZfb_status() {
        return zfb_status;
    }

    /**
     * Boolean getters use the is prefix plus the field name, so isFix_phone reads fix_phone.
     */
    public boolean isFix_phone() {
        return fix_phone;
    }

    /**
     * isFlag reads the boolean flag. check_flag and bonus_flag1 to bonus_flag4 are separate String
     * fields.
     */
    public boolean isFlag() {
        return flag;
    }

    public boolean isUnbind() {
        return unbind;
    }
}
