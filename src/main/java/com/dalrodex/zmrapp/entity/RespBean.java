/*
 * Gathers many unrelated response values on top of BaseBean in one flat bean. It holds String
 * fields, CommonListInfoBean lists, int unread counters, boolean need_ flags and eight nested
 * types covering trade data, addresses, app entries, service sections and their sublists, banners,
 * messages and banks. No field has a setter except AddressListBean.showDel, but getters hand back
 * the lists themselves. Any unwritten field stays at the Java default: null for strings and lists,
 * 0 for ints, false for booleans. The nested types are Serializable, which needs the lists they
 * hold to be serializable instances too.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class RespBean extends BaseBean {

    /**
     * account_type, info and sn_type are plain string lists, and each may be null.
     */
    private List<String> account_type;
    /**
     * address_list holds AddressListBean rows, whose showDel flag is the only value in this bean a
     * caller can change.
     */
    private List<RespBean.AddressListBean> address_list;
    private List<RespBean.AppBean> app;
    /**
     * auth, corp_auth and is_verify are text fields, separate from the boolean verify, and the
     * bean does not reconcile them.
     */
    private String auth;
    private String avatar;
    /**
     * bank, brands, icons and type reuse CommonListInfoBean, while the nested BankBean is a
     * separate class with its own icon and name.
     */
    private List<CommonListInfoBean> bank;
    private String bank_id;
    private String bank_pca;
    private List<RespBean.BannerBean> banner;
    private String book_url;
    private String boss_code;
    private String boss_name;
    private String boss_phone;
    private String bottom_txt;
    private String branch_trigger;
    private List<CommonListInfoBean> brands;
    private String card_id;
    private String content;
    private String corp_auth;
    private String corp_info;
    private String hide_info;
    private List<CommonListInfoBean> icons;
    private String img_url;
    private List<String> info;
    private String is_open;
    private String is_verify;
    private String is_war;
    /**
     * level and new_level are distinct strings; neither is derived from the other.
     */
    private String level;
    /**
     * list holds ServiceCernetList sections. listX is a separate field of MessageListBean entries,
     * reached through getListX.
     */
    private List<RespBean.ServiceCernetList> list;
    private List<RespBean.MessageListBean> listX;
    private String manager;
    private String mcc;
    private String new_level;
    /**
     * often_list uses the same ServiceCernetSubList type as each section's sub_list, so entries
     * have one shape wherever they appear.
     */
    private List<RespBean.ServiceCernetSubList> often_list;
    private String pca;
    private String phone;
    private String qrcode;
    private String service_phone;
    private String share_code;
    private List<String> sn_type;
    private String title;
    /**
     * token is kept exactly as written; nothing here checks it.
     */
    private String token;
    private String top_image;
    private String top_link;
    private String top_txt;
    /**
     * trade is a single TradeBean that is null when absent, so read its fields after a null check.
     */
    private RespBean.TradeBean trade;
    private String true_name;
    private List<CommonListInfoBean> type;
    /**
     * The three unread counters are ints and read 0 when absent, so absence and zero look the
     * same.
     */
    private int unread_count_1;
    private int unread_count_2;
    private int unread_num;
    private String visitor;
    private String window_img;
    private String window_txt;
    /**
     * The need_ flags and verify default to false, so a missing flag reads the same as an explicit
     * false.
     */
    private boolean need_merchant_no;
    private boolean need_sign;
    private boolean need_sign2;
    private boolean need_sn;
    private boolean need_voice;
    private boolean verify;

    public List<String> getAccount_type() {
        return account_type;
    }

    public List<RespBean.AddressListBean> getAddress_list() {
        return address_list;
    }

    public List<RespBean.AppBean> getApp() {
        return app;
    }

    public String getAuth() {
        return auth;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<CommonListInfoBean> getBank() {
        return bank;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_pca() {
        return bank_pca;
    }

    public List<RespBean.BannerBean> getBanner() {
        return banner;
    }

    public String getBook_url() {
        return book_url;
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

    public String getBottom_txt() {
        return bottom_txt;
    }

    public String getBranch_trigger() {
        return branch_trigger;
    }

    public List<CommonListInfoBean> getBrands() {
        return brands;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getContent() {
        return content;
    }

    public String getCorp_auth() {
        return corp_auth;
    }

    public String getCorp_info() {
        return corp_info;
    }

    public String getHide_info() {
        return hide_info;
    }

    public List<CommonListInfoBean> getIcons() {
        return icons;
    }

    public String getImg_url() {
        return img_url;
    }

    public List<String> getInfo() {
        return info;
    }

    public String getIs_open() {
        return is_open;
    }

    public String getIs_verify() {
        return is_verify;
    }

    public String getIs_war() {
        return is_war;
    }

    public String getLevel() {
        return level;
    }

    public List<RespBean.ServiceCernetList> getList() {
        return list;
    }

    public List<RespBean.MessageListBean> getListX() {
        return listX;
    }

    public String getManager() {
        return manager;
    }

    public String getMcc() {
        return mcc;
    }

    public String getNew_level() {
        return new_level;
    }

    public List<RespBean.ServiceCernetSubList> getOften_list() {
        return often_list;
    }

    public String getPca() {
        return pca;
    }

    public String getPhone() {
        return phone;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getService_phone() {
        return service_phone;
    }

    public String getShare_code() {
        return share_code;
    }

    public List<String> getSn_type() {
        return sn_type;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public String getTop_image() {
        return top_image;
    }

    public String getTop_link() {
        return top_link;
    }

    public String getTop_txt() {
        return top_txt;
    }

    public RespBean.TradeBean getTrade() {
        return trade;
    }

    public String getTrue_name() {
        return true_name;
    }

    public List<CommonListInfoBean> getType() {
        return type;
    }

    public int getUnread_count_1() {
        return unread_count_1;
    }

    public int getUnread_count_2() {
        return unread_count_2;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public String getVisitor() {
        return visitor;
    }

    public String getWindow_img() {
        return window_img;
    }

    public String getWindow_txt() {
        return window_txt;
    }

    public boolean isNeed_merchant_no() {
        return need_merchant_no;
    }

    public boolean isNeed_sign() {
        return need_sign;
    }

    public boolean isNeed_sign2() {
        return need_sign2;
    }

    public boolean isNeed_sn() {
        return need_sn;
    }

    public boolean isNeed_voice() {
        return need_voice;
    }

    /**
     * Named getVerify rather than isVerify like the need_ getters; JavaBeans rules accept either
     * prefix for a boolean property.
     */
    public boolean getVerify() {
        return verify;
    }

    /**
     * active_merchant, compare_sn, new_service and svip are ints that default to 0, while the
     * money amounts and titles stay strings.
     */
    public static class TradeBean implements Serializable {

        private int active_merchant;
        /**
         * compare_money and month_money are text and need parsing before arithmetic.
         */
        private String compare_money;
        private int compare_sn;
        private String compare_title;
        private String merchant_title;
        private String month_money;
        private int new_service;
        private String service_title;
        private int svip;
        private String svip_title;

        public int getActive_merchant() {
            return active_merchant;
        }

        public String getCompare_money() {
            return compare_money;
        }

        public int getCompare_sn() {
            return compare_sn;
        }

        public String getCompare_title() {
            return compare_title;
        }

        public String getMerchant_title() {
            return merchant_title;
        }

        public String getMonth_money() {
            return month_money;
        }

        public int getNew_service() {
            return new_service;
        }

        public String getService_title() {
            return service_title;
        }

        public int getSvip() {
            return svip;
        }

        public String getSvip_title() {
            return svip_title;
        }
    }

    /**
     * One address row; main is an int, not a boolean, so test it against a number.
     */
    public static class AddressListBean implements Serializable {

        private String address;
        private String address_id;
        private String connect_phone;
        private int main;
        private String pca;
        private String receiver;
        /**
         * showDel starts false and is the only field with a setter, so it holds per-row state
         * beside the loaded values.
         */
        private boolean showDel;

        public String getAddress() {
            return address;
        }

        public String getAddress_id() {
            return address_id;
        }

        public String getConnect_phone() {
            return connect_phone;
        }

        public int getMain() {
            return main;
        }

        public String getPca() {
            return pca;
        }

        public String getReceiver() {
            return receiver;
        }

        public boolean isShowDel() {
            return showDel;
        }

        public void setShowDel(boolean showDel) {
            this.showDel = showDel;
        }
    }

    /**
     * Entry with image, param, title and an int type. BannerBean has the same four fields but is a
     * distinct class, so values can't pass between the two without copying.
     */
    public static class AppBean implements Serializable {

        private String image;
        private String param;
        private String title;
        /**
         * type is an int and reads 0 when absent.
         */
        private int type;

        public String getImage() {
            return image;
        }

        public String getParam() {
            return param;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Pair of detail and title strings, used both inside ServiceCernetList and directly by
     * often_list.
     */
    public static class ServiceCernetSubList implements Serializable {

        private String detail;
        private String title;

        public String getDetail() {
            return detail;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Titled section holding ServiceCernetSubList entries; sub_list may be null, so loops over
     * sections must check it.
     */
    public static class ServiceCernetList implements Serializable {

        private List<RespBean.ServiceCernetSubList> sub_list;
        private String title;

        public List<RespBean.ServiceCernetSubList> getSub_list() {
            return sub_list;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Same shape as AppBean; type reads 0 when absent.
     */
    public static class BannerBean implements Serializable {

        private String image;
        private String param;
        private String title;
        private int type;

        public String getImage() {
            return image;
        }

        public String getParam() {
            return param;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Message entry with content, title and ymd strings; ymd is text, not a parsed date.
     */
    public static class MessageListBean implements Serializable {

        private String content;
        private String title;
        private String ymd;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getYmd() {
            return ymd;
        }
    }

    /**
     * Icon and name strings, kept separate from the CommonListInfoBean elements of bank.
     */
    public static class BankBean implements Serializable {

        private String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
