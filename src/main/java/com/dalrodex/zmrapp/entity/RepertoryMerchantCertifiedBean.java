/*
 * Holds a set of lists (of strings, CommonListInfoBean, ProvinceBean and PcaBean items), one
 * DetailBean of string values and one TipDTO of paired texts, as a plain bean on top of BaseBean.
 * Every accessor reads or writes its field directly with no check, copy or default, so each value
 * stays null until its setter runs. Nothing ties the fields together: setting pca does not fill
 * pca2, and DetailBean's String pca is apart from the outer List pca. No call order is required,
 * so readers should test each getter's result for null before use.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class RepertoryMerchantCertifiedBean extends BaseBean {

    /**
     * sn shares CommonListInfoBean as its element type with mcc, mcc2, zfb, zfb2, styles and wx,
     * so code that reads one of these lists can read the others without change.
     */
    private  List<CommonListInfoBean> sn;
    /**
     * bank2 holds plain strings like bank; the two lists are separate references, so either can be
     * null, empty or different from the other.
     */
    private  List<String> bank2;
    /**
     * mcc3 is the only list here of PcaBean, while mcc and mcc2 hold CommonListInfoBean, so code
     * that walks mcc does not fit mcc3 unchanged.
     */
    private  List<PcaBean> mcc3;
    private  List<String> bank;
    private  List<CommonListInfoBean> mcc;
    /**
     * pca and pca2 both hold ProvinceBean but are set apart; calling setPca leaves pca2 unchanged,
     * and the reverse.
     */
    private  List<ProvinceBean> pca;
    private  List<ProvinceBean> pca2;
    /**
     * zfb and zfb2 hold the same element type and are independent; either may be missing while the
     * other is filled.
     */
    private  List<CommonListInfoBean> zfb;
    private  List<CommonListInfoBean> zfb2;
    private  List<CommonListInfoBean> styles;
    private  List<CommonListInfoBean> wx;
    /**
     * tip is null until setTip runs, and each of its gt, qy and xw slots can be null on its own,
     * so a chain like getTip().getGt().getFirst() needs a null check at every step.
     */
    private TipDTO tip;

    /**
     * mcc2 is declared apart from mcc but behaves the same way: a separate CommonListInfoBean
     * list, null until setMcc2 runs.
     */
    private  List<CommonListInfoBean> mcc2;

    public List<String> getBank2() {
        return bank2;
    }

    /**
     * Stores the caller's list reference as is, with no copy: later edits the caller makes to that
     * list show through getBank2, and passing null clears the field. Every list setter in this
     * class behaves the same way.
     */
    public void setBank2(List<String> bank2) {
        this.bank2 = bank2;
    }

    /**
     * Returns the stored list itself, so adding or removing items on the result changes this bean;
     * take a copy first if the bean must stay as it was.
     */
    public List<PcaBean> getMcc3() {
        return mcc3;
    }

    public void setMcc3(List<PcaBean> mcc3) {
        this.mcc3 = mcc3;
    }

    public List<ProvinceBean> getPca2() {
        return pca2;
    }

    public void setPca2(List<ProvinceBean> pca2) {
        this.pca2 = pca2;
    }

    public List<CommonListInfoBean> getZfb2() {
        return zfb2;
    }

    public void setZfb2(List<CommonListInfoBean> zfb2) {
        this.zfb2 = zfb2;
    }

    public TipDTO getTip() {
        return tip;
    }

    public void setTip(TipDTO tip) {
        this.tip = tip;
    }

    public List<CommonListInfoBean> getMcc2() {
        return mcc2;
    }

    public void setMcc2(List<CommonListInfoBean> mcc2) {
        this.mcc2 = mcc2;
    }

    /**
     * detail sits among the accessors, but where a field is declared has no effect in Java; it is
     * null until setDetail runs.
     */
    private DetailBean detail;

    public List<String> getBank() {
        return bank;
    }

    public void setBank(List<String> bank) {
        this.bank = bank;
    }

    public List<CommonListInfoBean> getMcc() {
        return mcc;
    }

    public void setMcc(List<CommonListInfoBean> mcc) {
        this.mcc = mcc;
    }

    public List<ProvinceBean> getPca() {
        return pca;
    }

    public void setPca(List<ProvinceBean> pca) {
        this.pca = pca;
    }

    public List<CommonListInfoBean> getStyles() {
        return styles;
    }

    public void setStyles(List<CommonListInfoBean> styles) {
        this.styles = styles;
    }

    public List<CommonListInfoBean> getWx() {
        return wx;
    }

    public void setWx(List<CommonListInfoBean> wx) {
        this.wx = wx;
    }

    public List<CommonListInfoBean> getZfb() {
        return zfb;
    }

    public void setZfb(List<CommonListInfoBean> zfb) {
        this.zfb = zfb;
    }

    public List<CommonListInfoBean> getSn() {
        return sn;
    }

    public void setSn(List<CommonListInfoBean> sn) {
        this.sn = sn;
    }

    /**
     * Returns the stored DetailBean itself, so setters called on the result change this bean's
     * detail directly.
     */
    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Static nested, so it is created without an outer instance. It declares Serializable but no
     * serialVersionUID, so the runtime derives one from the class shape; adding, removing or
     * renaming a field makes DetailBean bytes written earlier fail to read back.
     */
    public static class DetailBean implements Serializable {
        /**
         * Every value in DetailBean is a String, including start and end pairs such as card_start
         * and card_end or license_start and license_end, so nothing here checks format, order or
         * range; comparing them needs parsing by the caller.
         */
        private String settle_card_front_img;

        private String range;
        private String ticket;
        private String wx_cate;
        private String zfb_cate;
        /**
         * This wx is one String, while the outer class's wx is a List of CommonListInfoBean; the
         * two share a name only and neither updates the other.
         */
        private String wx;
        private String profession;
        private String phone;
        private String connector;
        private String bank_type;
        /**
         * bank_branch and bank_branch_no are separate fields with separate setters; filling one
         * does not fill the other.
         */
        private String bank_branch;
        private String bank_id;
        private String bank_pca;
        private String owner;
        private String bank_card_img;
        private String card_end;
        private String card_id;
        private String card_start;
        private String card_hand_img;
        private String merchant_name;
        private String card_front_img;
        private String card_back_img;
        private String license_end;
        private String license_start;
        private String license_no;
        private String license_name;
        private String license_img;
        private String address;

        /**
         * pca here is a single String, while the outer bean holds pca as a List of ProvinceBean;
         * DetailBean keeps no link to that list, so matching a stored value to a list entry is
         * left to callers.
         */
        private String pca;
        private String settle_type;

        private String special_trade;

        private String trade_license;
        /**
         * The settle_card_* fields parallel the card_* fields (id, start, end, front and back
         * images) but are stored apart, so copying card data into settlement data is a
         * field-by-field job for the caller.
         */
        private String settle_card_back_img;
        private String settler;
        private String settle_card_id;
        private String settle_card_start;
        private String settle_card_end;

        /**
         * settlement, settle_type and settler are three independent strings; nothing here keeps
         * them consistent with each other.
         */
        private String settlement;
        private String type;
        private String shop_head;
        private String shop_area;
        private String shop_cash;
        private String shop_card;
        private String shop_field;
        private String shop_contract;
        private String shop_license;
        private String bank_branch_no;
        private String pca2;

        public String getBank_branch_no() {
            return bank_branch_no;
        }

        /**
         * Like every setter in DetailBean, it accepts null or empty text without complaint and
         * overwrites the previous value.
         */
        public void setBank_branch_no(String bank_branch_no) {
            this.bank_branch_no = bank_branch_no;
        }

        public String getPca2() {
            return pca2;
        }

        public void setPca2(String pca2) {
            this.pca2 = pca2;
        }

        public String getSpecial_trade() {
            return special_trade;
        }

        public void setSpecial_trade(String special_trade) {
            this.special_trade = special_trade;
        }

        public String getTrade_license() {
            return trade_license;
        }

        public void setTrade_license(String trade_license) {
            this.trade_license = trade_license;
        }

        public String getSettle_card_front_img() {
            return settle_card_front_img;
        }

        public void setSettle_card_front_img(String settle_card_front_img) {
            this.settle_card_front_img = settle_card_front_img;
        }

        public String getSettle_card_back_img() {
            return settle_card_back_img;
        }

        public void setSettle_card_back_img(String settle_card_back_img) {
            this.settle_card_back_img = settle_card_back_img;
        }

        public String getSettler() {
            return settler;
        }

        public void setSettler(String settler) {
            this.settler = settler;
        }

        public String getSettle_card_id() {
            return settle_card_id;
        }

        public void setSettle_card_id(String settle_card_id) {
            this.settle_card_id = settle_card_id;
        }

        public String getSettle_card_start() {
            return settle_card_start;
        }

        public void setSettle_card_start(String settle_card_start) {
            this.settle_card_start = settle_card_start;
        }

        public String getSettle_card_end() {
            return settle_card_end;
        }

        public void setSettle_card_end(String settle_card_end) {
            this.settle_card_end = settle_card_end;
        }

        public String getSettlement() {
            return settlement;
        }

        public void setSettlement(String settlement) {
            this.settlement = settlement;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getConnector() {
            return connector;
        }

        public void setConnector(String connector) {
            this.connector = connector;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }

        public String getTicket() {
            return ticket;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getZfb_cate() {
            return zfb_cate;
        }

        public void setZfb_cate(String zfb_cate) {
            this.zfb_cate = zfb_cate;
        }

        public String getWx_cate() {
            return wx_cate;
        }

        public void setWx_cate(String wx_cate) {
            this.wx_cate = wx_cate;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

        /**
         * The manager_bank_* fields mirror bank_pca, bank_type and bank_branch in name but hold
         * their own values; declaring them mid-class changes nothing about how they behave.
         */
        private String manager;
        private String manager_account;
        private String manager_bank_pca;
        private String manager_bank_type;
        private String manager_bank_branch;

        public String getPca() {
            return pca;
        }

        public void setPca(String pca) {
            this.pca = pca;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLicense_img() {
            return license_img;
        }

        public void setLicense_img(String license_img) {
            this.license_img = license_img;
        }

        public String getLicense_name() {
            return license_name;
        }

        public void setLicense_name(String license_name) {
            this.license_name = license_name;
        }

        public String getLicense_no() {
            return license_no;
        }

        public void setLicense_no(String license_no) {
            this.license_no = license_no;
        }

        public String getLicense_start() {
            return license_start;
        }

        public void setLicense_start(String license_start) {
            this.license_start = license_start;
        }

        public String getLicense_end() {
            return license_end;
        }

        public void setLicense_end(String license_end) {
            this.license_end = license_end;
        }

        public String getCard_front_img() {
            return card_front_img;
        }

        public void setCard_front_img(String card_front_img) {
            this.card_front_img = card_front_img;
        }

        public String getCard_back_img() {
            return card_back_img;
        }

        public void setCard_back_img(String card_back_img) {
            this.card_back_img = card_back_img;
        }

        public String getCard_hand_img() {
            return card_hand_img;
        }

        public void setCard_hand_img(String card_hand_img) {
            this.card_hand_img = card_hand_img;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public String getCard_start() {
            return card_start;
        }

        public void setCard_start(String card_start) {
            this.card_start = card_start;
        }

        public String getCard_end() {
            return card_end;
        }

        public void setCard_end(String card_end) {
            this.card_end = card_end;
        }

        public String getBank_card_img() {
            return bank_card_img;
        }

        public void setBank_card_img(String bank_card_img) {
            this.bank_card_img = bank_card_img;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getBank_id() {
            return bank_id;
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public String getBank_pca() {
            return bank_pca;
        }

        public void setBank_pca(String bank_pca) {
            this.bank_pca = bank_pca;
        }

        public String getBank_type() {
            return bank_type;
        }

        public void setBank_type(String bank_type) {
            this.bank_type = bank_type;
        }

        public String getBank_branch() {
            return bank_branch;
        }

        public void setBank_branch(String bank_branch) {
            this.bank_branch = bank_branch;
        }

        public String getSettle_type() {
            return settle_type;
        }

        public void setSettle_type(String settle_type) {
            this.settle_type = settle_type;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public String getManager_account() {
            return manager_account;
        }

        public void setManager_account(String manager_account) {
            this.manager_account = manager_account;
        }

        public String getManager_bank_pca() {
            return manager_bank_pca;
        }

        public void setManager_bank_pca(String manager_bank_pca) {
            this.manager_bank_pca = manager_bank_pca;
        }

        public String getManager_bank_type() {
            return manager_bank_type;
        }

        public void setManager_bank_type(String manager_bank_type) {
            this.manager_bank_type = manager_bank_type;
        }

        public String getManager_bank_branch() {
            return manager_bank_branch;
        }

        public void setManager_bank_branch(String manager_bank_branch) {
            this.manager_bank_branch = manager_bank_branch;
        }

        /**
         * The seven shop_* fields are plain strings with no link between them; a null from any of
         * their getters means that value was never set.
         */
        public String getShop_head() {
            return shop_head;
        }

        public void setShop_head(String shop_head) {
            this.shop_head = shop_head;
        }

        public String getShop_area() {
            return shop_area;
        }

        public void setShop_area(String shop_area) {
            this.shop_area = shop_area;
        }

        public String getShop_cash() {
            return shop_cash;
        }

        public void setShop_cash(String shop_cash) {
            this.shop_cash = shop_cash;
        }

        public String getShop_card() {
            return shop_card;
        }

        public void setShop_card(String shop_card) {
            this.shop_card = shop_card;
        }

        public String getShop_field() {
            return shop_field;
        }

        public void setShop_field(String shop_field) {
            this.shop_field = shop_field;
        }

        public String getShop_contract() {
            return shop_contract;
        }

        public void setShop_contract(String shop_contract) {
            this.shop_contract = shop_contract;
        }

        public String getShop_license() {
            return shop_license;
        }

        public void setShop_license(String shop_license) {
            this.shop_license = shop_license;
        }

    }

    /**
     * Holds three slots, gt, qy and xw, all of type TipGtDTO; each is null until its own setter
     * runs, and setting one leaves the others as they were.
     */
    public static class TipDTO {
        private TipGtDTO gt;
        private TipGtDTO qy;
        private TipGtDTO xw;

        public TipGtDTO getGt() {
            return gt;
        }

        public void setGt(TipGtDTO gt) {
            this.gt = gt;
        }

        public TipGtDTO getQy() {
            return qy;
        }

        public void setQy(TipGtDTO qy) {
            this.qy = qy;
        }

        public TipGtDTO getXw() {
            return xw;
        }

        public void setXw(TipGtDTO xw) {
            this.xw = xw;
        }

        /**
         * Static nested inside TipDTO, so it is created on its own; this one type serves all three
         * slots of TipDTO.
         */
        public static class TipGtDTO {
            /**
             * first and second are independent strings; either may be null or empty, and no code
             * here requires both.
             */
            private String first;
            private String second;

            public String getFirst() {
                return first;
            }

            public void setFirst(String first) {
                this.first = first;
            }

            public String getSecond() {
                return second;
            }

            public void setSecond(String second) {
                this.second = second;
            }
        }
    }


}
