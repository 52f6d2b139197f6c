/*
 * Stores plain values with accessors and does no other work: every setter keeps what it is given
 * and every getter hands it back unchanged, with no checks, copies or conversions. The outer class
 * holds lists, text and true/false flags. The nested DetailBean holds one String per item. TipDTO
 * groups three TipGtDTO values, each a pair of first and second strings. Several names appear in
 * both the outer class and DetailBean with different shapes, such as account_type, type, brands,
 * sn_type, pca, bank_pca and wx: a list on the outer class, a single String in DetailBean. No code
 * here links the two.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Object fields without an initializer read as null until their setter runs. Getters return the
 * stored reference itself, so a caller that edits a returned list edits the list held inside this
 * object.
 */
public class MerchantCertifiedThreeBean extends BaseBean {
    /**
     * Three List<String> fields share one declaration and none is initialised. Code that loops
     * over them has to handle null as well as an empty list.
     */
    private List<String> bank, bank2, sn_type;
    /**
     * Eight CommonListInfoBean lists are declared together, and all start as null. brands is
     * declared last on this line even though its accessors come first below.
     */
    private List<CommonListInfoBean> styles, wx, zfb, sn, type, profession, zfb2,brands;
    /**
     * mcc and mcc2 hold PcaBean items, a different element type from the lists on the line above,
     * so code written for those lists can't take these without change.
     */
    private List<PcaBean> mcc, mcc2;
    /**
     * sign_url and sign_url2 start as "" while bottom_txt and branch_trigger start as null. On a
     * fresh object getSign_url() therefore returns "" but getBottom_txt() returns null. The
     * setters accept null and replace these defaults.
     */
    private String bottom_txt, branch_trigger, sign_url = "", sign_url2 = "";
    /**
     * Primitive flags can never be null. need_sn alone defaults to true, so a fresh object reports
     * isNeed_sn() as true and the other three as false until they are set.
     */
    private boolean need_sign = false, need_sign2 = false, need_voice = false, need_sn = true;
    /**
     * pca and bank_pca share the ProvinceBean element type. DetailBean has String fields with the
     * same two names, and nothing here copies values between them.
     */
    private List<ProvinceBean> pca, bank_pca;
    /**
     * A single nested object that is null until setDetail runs, so getDetail().getShop_name() on a
     * fresh instance throws NullPointerException.
     */
    private DetailBean detail;

    /**
     * Null until set; even after a TipDTO is attached, its gt, qy and xw members stay null until
     * their own setters run.
     */
    private TipDTO tip;

    /**
     * Here account_type is a List<String>, while DetailBean.account_type is one String; the two
     * are stored separately.
     */
    private List<String> account_type;

    /**
     * Returns the very list that was set, not a copy.
     */
    public List<CommonListInfoBean> getBrands() {
        return brands;
    }

    /**
     * Stores the reference as given, null included. Later changes the caller makes to that list
     * show through getBrands().
     */
    public void setBrands(List<CommonListInfoBean> brands) {
        this.brands = brands;
    }

    public List<String> getAccount_type() {
        return account_type;
    }

    public void setAccount_type(List<String> account_type) {
        this.account_type = account_type;
    }

    /**
     * The is prefix makes the bean-style property name need_sn, matching the field; the other
     * boolean getters follow the same pattern.
     */
    public boolean isNeed_sn() {
        return need_sn;
    }

    public void setNeed_sn(boolean need_sn) {
        this.need_sn = need_sn;
    }

    /**
     * Returns "" on a fresh object because of the field initializer, so a check for a missing
     * value has to test for empty as well as null.
     */
    public String getSign_url() {
        return sign_url;
    }

    public void setSign_url(String sign_url) {
        this.sign_url = sign_url;
    }

    /**
     * Has the same "" default as getSign_url and is stored independently of it.
     */
    public String getSign_url2() {
        return sign_url2;
    }

    public void setSign_url2(String sign_url2) {
        this.sign_url2 = sign_url2;
    }

    /**
     * need_sign2 and need_sign are separate flags; setting one never changes the other.
     */
    public boolean isNeed_sign2() {
        return need_sign2;
    }

    public void setNeed_sign2(boolean need_sign2) {
        this.need_sign2 = need_sign2;
    }

    /**
     * The list of ProvinceBean stored under bank_pca. It is a separate field from pca, so setting
     * one leaves the other untouched.
     */
    public List<ProvinceBean> getBank_pca() {
        return bank_pca;
    }

    public void setBank_pca(List<ProvinceBean> bank_pca) {
        this.bank_pca = bank_pca;
    }

    /**
     * branch_trigger is plain text, not a flag, so no true/false conversion happens here.
     */
    public String getBranch_trigger() {
        return branch_trigger;
    }

    public void setBranch_trigger(String branch_trigger) {
        this.branch_trigger = branch_trigger;
    }

    public boolean isNeed_sign() {
        return need_sign;
    }

    public void setNeed_sign(boolean need_sign) {
        this.need_sign = need_sign;
    }

    public boolean isNeed_voice() {
        return need_voice;
    }

    public void setNeed_voice(boolean need_voice) {
        this.need_voice = need_voice;
    }

    public String getBottom_txt() {
        return bottom_txt;
    }

    public void setBottom_txt(String bottom_txt) {
        this.bottom_txt = bottom_txt;
    }

    /**
     * A list here, while DetailBean.sn_type holds a single String under the same name.
     */
    public List<String> getSn_type() {
        return sn_type;
    }

    public void setSn_type(List<String> sn_type) {
        this.sn_type = sn_type;
    }

    /**
     * A list of CommonListInfoBean, whereas DetailBean.type holds a single String.
     */
    public List<CommonListInfoBean> getType() {
        return type;
    }

    public void setType(List<CommonListInfoBean> type) {
        this.type = type;
    }

    public List<CommonListInfoBean> getProfession() {
        return profession;
    }

    public void setProfession(List<CommonListInfoBean> profession) {
        this.profession = profession;
    }

    public List<String> getBank2() {
        return bank2;
    }

    public void setBank2(List<String> bank2) {
        this.bank2 = bank2;
    }

    public List<CommonListInfoBean> getZfb2() {
        return zfb2;
    }

    public void setZfb2(List<CommonListInfoBean> zfb2) {
        this.zfb2 = zfb2;
    }

    /**
     * May return null, and its inner TipGtDTO values may also be null, so each level has to be
     * checked before it is read.
     */
    public TipDTO getTip() {
        return tip;
    }

    public void setTip(TipDTO tip) {
        this.tip = tip;
    }

    public List<PcaBean> getMcc2() {
        return mcc2;
    }

    public void setMcc2(List<PcaBean> mcc2) {
        this.mcc2 = mcc2;
    }

    public List<String> getBank() {
        return bank;
    }

    public void setBank(List<String> bank) {
        this.bank = bank;
    }

    public List<PcaBean> getMcc() {
        return mcc;
    }

    public void setMcc(List<PcaBean> mcc) {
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
     * Returns the same DetailBean that was set, so edits made through it change the object held
     * here.
     */
    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Static, so it keeps no reference to an enclosing MerchantCertifiedThreeBean and can be
     * created or passed on its own. It implements Serializable, and every one of its fields is a
     * String, so all of its state can go through Java serialization.
     */
    public static class DetailBean implements Serializable {

        /**
         * A single String, where the outer class keeps a list of CommonListInfoBean under the same
         * name.
         */
        private String type;
        private String account_type;
        /**
         * The manager fields form a group beside bank_pca, bank_type and bank_branch below. The
         * two groups are stored separately, and nothing copies one into the other.
         */
        private String manager;
        private String manager_account;
        private String manager_bank_pca;
        private String manager_bank_type;
        private String manager_bank_branch;
        private String shop_name;
        private String merchant_name;
        private String brand_name;
        private String connector;
        private String phone;
        private String email;
        private String profession;
        /**
         * pca and pca_code are independent strings; changing one does not update the other, so any
         * code that reads both has to set both.
         */
        private String pca;
        private String pca_code;
        /**
         * bank_pca_code is kept apart from bank_pca, declared further down; the same holds for
         * license_pca_code and license_pca.
         */
        private String bank_pca_code;
        /**
         * range and range_id are separate values, and nothing here keeps them consistent with each
         * other.
         */
        private String range;
        private String range_id;
        private String address;
        private String license_name;
        private String license_pca_code;
        private String license_no;
        /**
         * Start and end values are plain Strings with no parsing or ordering check, so whatever
         * text is set is stored as given. The same holds for the card and settle_card dates.
         */
        private String license_start;
        private String license_end;
        private String card_name;
        private String card_id;
        private String card_start;
        private String card_end;
        private String bank_name;
        private String owner;
        private String bank_id;
        private String bank_pca;
        private String bank_type;
        private String bank_branch;
        /**
         * zfb_cate and wx_cate are separate from the single wx String declared further down and
         * from the outer class's zfb and wx lists.
         */
        private String zfb_cate;
        private String wx_cate;
        private String bank_branch_no;
        private String pca2; // 开户行/分行 省市区编码
        private String settle_type;
        private String special_trade;
        private String settler_id;
        private String settler;
        private String settle_card_id;
        private String settle_card_start;
        private String settle_card_end;
        private String bank_img;//开户许可证照片
        private String license_img;
        private String card_front_img;//身份证正面
        private String card_back_img;//身份证反面
        private String card_hand_img;//手持身份证照片
        private String bank_card_img;// 结算卡照片
        private String trade_license;// 特种行业照片
        private String settle_card_front_img;// 结算人身份证正面
        private String settle_card_back_img;// 结算人身份证反面
        private String settle_card_hand_img;// 结算人手持身份证照片
        private String bank_phone;// 银行预留手机号
        private String license_front_img;//营业执照
        private String license_person_name;
        private String license_person_card;
        private String license_card_start;
        private String license_card_end;
        private String shop_head_img;
        private String shop_cash_img;
        private String shop_area_img;//  门店照片
        private String sn_type;// 个体/企业
        private String license_card_front_img;// 法人身份证正面
        private String license_card_back_img;// 法人身份证反面
        private String license_card_hand_img;// 法人手持身份证照片
        private String account_no;//收款账号

        //------------经营照片、合同照片、主体照片、营业执照、特许经营证照等
        private String shop_head, shop_area, shop_cash, shop_card, shop_field, shop_contract, shop_license;
        /**
         * A single String, while the outer class keeps brands as a list of CommonListInfoBean.
         */
        private String brands;

        public String getBrands() {
            return brands;
        }

        public void setBrands(String brands) {
            this.brands = brands;
        }

        public String getLicense_card_hand_img() {
            return license_card_hand_img;
        }

        public void setLicense_card_hand_img(String license_card_hand_img) {
            this.license_card_hand_img = license_card_hand_img;
        }

        /**
         * Reads bank_no, which is declared below these accessors. Java field scope covers the
         * whole class body, so the order of declaration has no effect here.
         */
        public String getBank_no() {
            return bank_no;
        }

        public void setBank_no(String bank_no) {
            this.bank_no = bank_no;
        }

        /**
         * bank_branch_no, declared above, is a separate field; neither is derived from the other.
         */
        private String bank_no;//联行号
        /**
         * Pairs by name with license_pca_code, declared earlier; the two are set and read
         * independently.
         */
        private String license_pca; // 营业执照 省市区编码

        public String getLicense_pca() {
            return license_pca;
        }

        public void setLicense_pca(String license_pca) {
            this.license_pca = license_pca;
        }

        public String getLicense_pca_code() {
            return license_pca_code;
        }

        public void setLicense_pca_code(String license_pca_code) {
            this.license_pca_code = license_pca_code;
        }

        public String getBank_pca_code() {
            return bank_pca_code;
        }

        public void setBank_pca_code(String bank_pca_code) {
            this.bank_pca_code = bank_pca_code;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getPca_code() {
            return pca_code;
        }

        public void setPca_code(String pca_code) {
            this.pca_code = pca_code;
        }

        public String getLicense_person_name() {
            return license_person_name;
        }

        public void setLicense_person_name(String license_person_name) {
            this.license_person_name = license_person_name;
        }

        public String getLicense_person_card() {
            return license_person_card;
        }

        public void setLicense_person_card(String license_person_card) {
            this.license_person_card = license_person_card;
        }

        public String getLicense_card_start() {
            return license_card_start;
        }

        public void setLicense_card_start(String license_card_start) {
            this.license_card_start = license_card_start;
        }

        public String getLicense_card_end() {
            return license_card_end;
        }

        public void setLicense_card_end(String license_card_end) {
            this.license_card_end = license_card_end;
        }

        public String getLicense_front_img() {
            return license_front_img;
        }

        public void setLicense_front_img(String license_front_img) {
            this.license_front_img = license_front_img;
        }

        public String getShop_head_img() {
            return shop_head_img;
        }

        public void setShop_head_img(String shop_head_img) {
            this.shop_head_img = shop_head_img;
        }

        public String getShop_cash_img() {
            return shop_cash_img;
        }

        public void setShop_cash_img(String shop_cash_img) {
            this.shop_cash_img = shop_cash_img;
        }

        public String getShop_area_img() {
            return shop_area_img;
        }

        public void setShop_area_img(String shop_area_img) {
            this.shop_area_img = shop_area_img;
        }

        public String getLicense_card_front_img() {
            return license_card_front_img;
        }

        public void setLicense_card_front_img(String license_card_front_img) {
            this.license_card_front_img = license_card_front_img;
        }

        public String getLicense_card_back_img() {
            return license_card_back_img;
        }

        public void setLicense_card_back_img(String license_card_back_img) {
            this.license_card_back_img = license_card_back_img;
        }

        public String getBank_img() {
            return bank_img;
        }

        public void setBank_img(String bank_img) {
            this.bank_img = bank_img;
        }

        public String getAccount_no() {
            return account_no;
        }

        public void setAccount_no(String account_no) {
            this.account_no = account_no;
        }

        public String getAccount_type() {
            return account_type;
        }

        public void setAccount_type(String account_type) {
            this.account_type = account_type;
        }

        public String getRange_id() {
            return range_id;
        }

        public void setRange_id(String range_id) {
            this.range_id = range_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getSn_type() {
            return sn_type;
        }

        public void setSn_type(String sn_type) {
            this.sn_type = sn_type;
        }

        public String getSettler_id() {
            return settler_id;
        }

        public void setSettler_id(String settler_id) {
            this.settler_id = settler_id;
        }

        public String getSettle_card_hand_img() {
            return settle_card_hand_img;
        }

        public void setSettle_card_hand_img(String settle_card_hand_img) {
            this.settle_card_hand_img = settle_card_hand_img;
        }

        public String getBank_phone() {
            return bank_phone;
        }

        public void setBank_phone(String bank_phone) {
            this.bank_phone = bank_phone;
        }

        public String getBank_branch_no() {
            return bank_branch_no;
        }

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

        /**
         * settlement is declared just below its accessors and is independent of settle_type.
         */
        public String getSettlement() {
            return settlement;
        }

        public void setSettlement(String settlement) {
            this.settlement = settlement;
        }

        private String settlement;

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

        /**
         * wx is declared a little further down, and it is separate from wx_cate.
         */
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

        /**
         * wx and ticket share one declaration placed after their accessors, which Java allows for
         * fields.
         */
        private String wx, ticket;

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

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

        /**
         * settle_type is distinct from settlement and from the settle_card fields; each is stored
         * as its own String.
         */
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
         * shop_head, shop_area and shop_cash are distinct from shop_head_img, shop_area_img and
         * shop_cash_img declared earlier; each pair holds two independent values.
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

        /**
         * shop_license is stored separately from license_img and license_front_img, with no link
         * between them.
         */
        public String getShop_license() {
            return shop_license;
        }

        public void setShop_license(String shop_license) {
            this.shop_license = shop_license;
        }
    }

    /**
     * Static and holds three members of the same TipGtDTO type. Nothing here chooses among gt, qy
     * and xw; that is left to callers. Unlike DetailBean, it does not declare Serializable.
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
         * Static, so it can be built without a TipDTO instance. first and second are two
         * independent strings that both start as null.
         */
        public static class TipGtDTO {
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
