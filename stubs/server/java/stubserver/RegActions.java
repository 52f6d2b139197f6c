/*
 * Stands in for the app's backend server: merchant registrations of merchant ("商户") mode — the start step, the
 * three form steps with their uploads, signatures, the willingness (liveness) check, the review and the filing
 * (报备) with its upgrade (module Business).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * A registration belongs to one merchant of the logged-in merchant user: reg_zero / skip_zero make the merchant
 * (status 未提交), reg_one … reg_three keep the steps' fields, reg_four_sign(2) the signatures, reg_four_voice
 * hands out the address of the outside check page, reg_finish submits it for review (审核中).
 */
final class RegActions {

    /** Params every call carries (and the record's own id), not fields of a step. */
    private static final Set<String> NOT_FIELDS = Set.of("id", "mid", "version", "timestamp");

    /** Where the outside willingness-check page lives; the server only hands out its address. */
    private static final String VOICE_PAGE = "https://h5.facecheck.example/live";

    private RegActions() {
    }

    static void register(StubServer s) {
        s.register("Business", "merchant_log", RegActions::merchantLog);
        s.register("Business", "merchant_detail", RegActions::merchantDetail);
        s.register("Business", "reg_zero", RegActions::regZero);
        s.register("Business", "skip_zero", RegActions::skipZero);
        s.register("Business", "merchant_file", RegActions::merchantFile);
        s.register("Business", "reg_one", RegActions::regOne);
        s.register("Business", "reg_two", RegActions::regTwo);
        s.register("Business", "query_enterprise", RegActions::queryEnterprise);
        s.register("Business", "reg_three", RegActions::regThree);
        s.register("Business", "reg_four_sign", RegActions::regFourSign);
        s.register("Business", "reg_four_sign2", RegActions::regFourSign2);
        s.register("Business", "reg_four_voice", RegActions::regFourVoice);
        s.register("Business", "reset_voice", RegActions::resetVoice);
        s.register("Business", "reg_finish", RegActions::regFinish);
        s.register("Business", "merchant_record_info", RegActions::merchantRecordInfo);
        s.register("Business", "drop_sn", RegActions::dropSn);
        s.register("Business", "merchant_supply", RegActions::merchantSupply);
    }

    /** channel_info's registration options: industries (mcc), regions, and the channel's own terminal types and brands. */
    static void addChannelOptions(Store store, Store.Channel ch, JsonObject o) {
        o.addProperty("mcc", StubServer.GSON.toJson(store.data.reg_mcc));
        String pca = StubServer.GSON.toJson(regionsAsList(store.data.regions));
        o.addProperty("pca", pca);
        o.addProperty("bank_pca", pca);
        Store.RegOptions opt = store.regOptions(ch.channel);
        if (opt == null) return;
        if (opt.sn_type != null) o.add("sn_type", StubServer.GSON.toJsonTree(opt.sn_type));
        if (opt.brands != null) o.add("brands", StubServer.GSON.toJsonTree(opt.brands));
    }

    /** The regions as the registration pickers read them: name, code and the next level under list. */
    private static JsonArray regionsAsList(List<Store.Region> regions) {
        JsonArray out = new JsonArray();
        if (regions == null) return out;
        for (Store.Region r : regions) {
            JsonObject item = new JsonObject();
            item.addProperty("name", r.name);
            item.addProperty("code", r.code);
            item.addProperty("id", r.id);
            item.add("list", regionsAsList(r.child));
            out.add(item);
        }
        return out;
    }

    // ---- helpers ----

    /** The logged-in user's merchant named by param key. */
    private static Store.Merchant own(Call c, String key) {
        Store.BusinessUser u = c.businessUser();
        String id = c.need(key, "缺少商户信息");
        Store.Merchant mc = c.store.merchant(id);
        if (mc == null || mc.owner != u.id) throw new Fail("商户不存在");
        return mc;
    }

    /** Keeps the params named in keys (as sent) in the registration's detail; each must be filled. */
    private static void keep(Call c, Store.Registration r, String[][] required) {
        for (String[] f : required) c.need(f[0], f[1]);
        for (Map.Entry<String, JsonElement> e : c.param.entrySet()) {
            if (NOT_FIELDS.contains(e.getKey())) continue;
            r.detail.put(e.getKey(), c.str(e.getKey()).trim());
        }
    }

    private static void step(Store.Registration r, String step) {
        if (!r.steps.contains(step)) r.steps.add(step);
    }

    /** The name of merchant type id in the channel, or "". */
    private static String typeName(Store.Channel ch, String typeId) {
        if (ch == null || typeId == null) return "";
        for (Map<String, String> t : ch.type) if (typeId.equals(t.get("id"))) return t.get("name");
        return "";
    }

    private static JsonObject idReply(Store.Merchant mc) {
        JsonObject o = StubServer.ok();
        o.addProperty("id", mc.id);
        return o;
    }

    // ---- actions ----

    /** The review's rejection reason of a merchant. */
    private static JsonObject merchantLog(Call c) {
        Store.Merchant mc = own(c, "id");
        JsonObject o = StubServer.ok();
        o.addProperty("reason", c.store.registration(mc.id).reason);
        return o;
    }

    /** The registration's saved fields and the channel's agreement pages. */
    private static JsonObject merchantDetail(Call c) {
        Store.Merchant mc = own(c, "id");
        Store.Registration r = c.store.registration(mc.id);
        JsonObject detail = new JsonObject();
        for (Map.Entry<String, String> e : r.detail.entrySet()) detail.addProperty(e.getKey(), e.getValue());
        JsonObject o = StubServer.ok();
        o.add("detail", detail);
        Store.RegOptions opt = c.store.regOptions(mc.channel);
        o.addProperty("sign_url", opt == null ? "" : opt.sign_url);
        o.addProperty("sign_url2", opt == null ? "" : opt.sign_url2);
        return o;
    }

    /** An existing merchant to edit (not yet under review or approved), or a new one of the user in channel. */
    private static Store.Merchant startOrEdit(Call c, Store.Channel ch, String sn) {
        Store.BusinessUser u = c.businessUser();
        if (c.str("id").trim().isEmpty()) return c.store.addMerchant(u, ch.channel, sn);
        Store.Merchant mc = own(c, "id");
        if (!"未提交".equals(mc.status) && !"认证失败".equals(mc.status)) throw new Fail("该商户已提交，不能修改");
        mc.sn = sn;
        return mc;
    }

    /** Step 0: the terminal SN (not bound to another merchant) and the merchant type. */
    private static JsonObject regZero(Call c) {
        c.businessUser();
        Store.Channel ch = c.store.channel(c.need("channel", "请选择通道"));
        if (ch == null) throw new Fail("通道不存在");
        String sn = c.need("sn", "请扫码或输入机具SN号");
        String type = c.need("type", "请选择商户类型");
        Store.Merchant holder = c.store.merchantBySn(sn);
        if (holder != null && !holder.id.equals(c.str("id").trim())) throw new Fail("该SN已被绑定");
        Store.Merchant mc = startOrEdit(c, ch, sn.toUpperCase());
        Store.Registration r = c.store.registration(mc.id);
        r.detail.put("type", type);
        return idReply(mc);
    }

    /** Step 0 of channels without an SN: the merchant type and its brands ("id#title#range#range_id", Base64 JSON). */
    private static JsonObject skipZero(Call c) {
        c.businessUser();
        Store.Channel ch = c.store.channel(c.need("channel", "请选择通道"));
        if (ch == null) throw new Fail("通道不存在");
        String type = c.need("type", "请选择商户类型");
        String brands = c.need("brands", "请选择品牌");
        Store.Merchant mc = startOrEdit(c, ch, "");
        Store.Registration r = c.store.registration(mc.id);
        r.detail.put("type", type);
        r.detail.put("brands", brands);
        return idReply(mc);
    }

    /** A registration photo (ID, card, licence, shop, signature); answers the URL it is served back under. */
    private static JsonObject merchantFile(Call c) {
        own(c, "id");
        JsonObject o = StubServer.ok("上传成功");
        o.addProperty("img_url", c.store.keepUpload(c.file));
        return o;
    }

    /** Step 1: merchant and ID. */
    private static JsonObject regOne(Call c) {
        Store.Merchant mc = own(c, "id");
        Store.Registration r = c.store.registration(mc.id);
        keep(c, r, new String[][]{
                {"card_front_img", "请上传身份证人像面"}, {"card_back_img", "请上传身份证国徽面"},
                {"card_hand_img", "请上传手持身份证照片"}, {"card_name", "请输入姓名"}, {"card_id", "请输入身份证号"},
                {"card_start", "请选择证件开始日期"}, {"card_end", "请选择证件结束日期"},
                {"range_id", "请选择所属行业"}, {"pca_code", "请选择所在地区"}, {"address", "请输入详细地址"},
                {"email", "请输入邮箱"}, {"sn_type", "请选择终端类型"}});
        String shop = c.str("shop_name").trim();
        mc.name = shop.isEmpty() ? c.str("card_name").trim() : shop;
        step(r, "one");
        return StubServer.ok();
    }

    /** Step 2: settlement account. */
    private static JsonObject regTwo(Call c) {
        Store.Merchant mc = own(c, "id");
        Store.Registration r = c.store.registration(mc.id);
        keep(c, r, new String[][]{
                {"account_no", "请输入结算卡号"}, {"bank_name", "请选择开户银行"}, {"bank_pca_code", "请选择开户地区"},
                {"bank_branch", "请选择开户支行"}, {"bank_phone", "请输入银行预留手机号"}, {"bank_img", "请上传结算卡照片"}});
        if (!c.str("bank_phone").trim().matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        step(r, "two");
        return StubServer.ok();
    }

    /** Companies registered under the registration's ID name. */
    private static JsonObject queryEnterprise(Call c) {
        Store.Merchant mc = own(c, "id");
        String person = c.store.registration(mc.id).detail.getOrDefault("card_name", "");
        JsonArray list = new JsonArray();
        for (Store.Enterprise e : c.store.data.enterprises) {
            if (!e.person.equals(person)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("name", e.name);
            item.addProperty("lincense", e.lincense);
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** Step 3: shop photos and, but for type 2, the licence. */
    private static JsonObject regThree(Call c) {
        Store.Merchant mc = own(c, "id");
        Store.Registration r = c.store.registration(mc.id);
        boolean licence = !"2".equals(r.detail.get("type"));
        keep(c, r, licence
                ? new String[][]{{"shop_head_img", "请上传门头照"}, {"shop_cash_img", "请上传收银台照片"},
                {"shop_area_img", "请上传经营场所照片"}, {"license_front_img", "请上传营业执照"},
                {"license_name", "请输入营业执照名称"}, {"license_no", "请输入营业执照号"}}
                : new String[][]{{"shop_head_img", "请上传门头照"}, {"shop_cash_img", "请上传收银台照片"},
                {"shop_area_img", "请上传经营场所照片"}});
        String address = r.detail.remove("license_address");
        if (address != null && !address.isEmpty()) r.detail.put("address", address);
        step(r, "three");
        JsonObject o = StubServer.ok();
        o.addProperty("camera", "h5");
        return o;
    }

    private static JsonObject regFourSign(Call c) {
        Store.Merchant mc = own(c, "id");
        Store.Registration r = c.store.registration(mc.id);
        r.detail.put("sign_image", c.need("sign_image", "请先签名"));
        step(r, "sign");
        return StubServer.ok();
    }

    private static JsonObject regFourSign2(Call c) {
        Store.Merchant mc = own(c, "id");
        Store.Registration r = c.store.registration(mc.id);
        r.detail.put("sign_image", c.need("sign_image", "请去签名《商户入网特约协议》"));
        r.detail.put("sign_image2", c.need("sign_image2", "请去签名《终端服务协议》"));
        step(r, "sign2");
        return StubServer.ok();
    }

    /** Starts the willingness check: answers the outside page's address for this merchant. */
    private static JsonObject regFourVoice(Call c) {
        Store.Merchant mc = own(c, "id");
        Store.Registration r = c.store.registration(mc.id);
        step(r, "voice_started");
        JsonObject o = StubServer.ok();
        o.addProperty("url", VOICE_PAGE + "?merchant=" + mc.id + "&ticket=" + UUID.randomUUID().toString().replace("-", ""));
        return o;
    }

    /** The willingness check is done (or not wanted any more): the filing no longer waits for it. */
    private static JsonObject resetVoice(Call c) {
        Store.Merchant mc = own(c, "id");
        Store.Registration r = c.store.registration(mc.id);
        r.need_voice = "0";
        step(r, "voice");
        return StubServer.ok("提交成功");
    }

    /** Submits the registration for review once every step its channel asks for is done. */
    private static JsonObject regFinish(Call c) {
        Store.Merchant mc = own(c, "id");
        Store.Registration r = c.store.registration(mc.id);
        Store.Channel ch = c.store.channel(mc.channel);
        if (!r.steps.contains("one")) throw new Fail("请完善商户信息");
        if (!r.steps.contains("two")) throw new Fail("请完善结算信息");
        if (!r.steps.contains("three")) throw new Fail("请完善店铺信息");
        if (ch != null && ch.need_sign && !r.steps.contains("sign")) throw new Fail("请先完成签名");
        if (ch != null && ch.need_sign2 && !r.steps.contains("sign2")) throw new Fail("请先签署协议");
        if (ch != null && ch.need_voice && !r.steps.contains("voice_started")) throw new Fail("请先完成意愿审核");
        mc.status = "审核中";
        r.reason = "";
        r.regDate = java.time.LocalDate.now();
        return StubServer.ok("提交成功");
    }

    /** The merchant's filing (报备): state, reason, and the choices its upgrade form offers. */
    private static JsonObject merchantRecordInfo(Call c) {
        Store.Merchant mc = own(c, "id");
        Store.Registration r = c.store.registration(mc.id);
        Store.Channel ch = c.store.channel(mc.channel);
        JsonObject info = new JsonObject();
        info.addProperty("record_status", mc.record_status);
        info.addProperty("record_reason", r.record_reason);
        info.addProperty("channel_type", mc.branch_name);
        info.addProperty("sn_type", typeName(ch, r.detail.get("type")));
        info.addProperty("sdp_merchant", mc.merchant_no);
        info.addProperty("shop_name", mc.name);
        info.addProperty("reg_ymd", r.regDate == null ? "" : r.regDate.toString());
        JsonObject o = StubServer.ok();
        o.add("info", info);
        o.addProperty("need_resubmit", r.need_resubmit);
        o.addProperty("need_voice", r.need_voice);
        JsonArray accountTypes = new JsonArray();
        if (ch != null) {
            for (int i = 0; i < ch.account_type.size(); i++) {
                JsonObject t = new JsonObject();
                t.addProperty("id", String.valueOf(i + 1));
                t.addProperty("name", ch.account_type.get(i));
                accountTypes.add(t);
            }
        }
        o.add("account_type", accountTypes);
        o.add("business_type", StubServer.GSON.toJsonTree(ch == null ? List.of() : ch.type));
        return o;
    }

    /** Unbinds the SN of the user's merchant with this merchant number, so it can be registered again. */
    private static JsonObject dropSn(Call c) {
        Store.BusinessUser u = c.businessUser();
        String no = c.need("sdp_merchant", "缺少商户号");
        for (Store.Merchant mc : c.store.merchantsOf(u, null)) {
            if (!no.equals(mc.merchant_no)) continue;
            if (mc.sn == null || mc.sn.isEmpty()) throw new Fail("该商户未绑定SN");
            mc.sn = "";
            return StubServer.ok("解绑成功");
        }
        throw new Fail("商户不存在");
    }

    /** Upgrade / supplement of a filing: licence, shop photos and, for 对公 accounts, the legal person's ID. */
    private static JsonObject merchantSupply(Call c) {
        Store.Merchant mc = own(c, "mid");
        Store.Registration r = c.store.registration(mc.id);
        if (!"1".equals(r.need_resubmit)) throw new Fail("该商户无需升级");
        boolean person = !"1".equals(c.str("account_type").trim());
        String[][] required = {{"business_type", "请选择商户类型"}, {"account_type", "请选择账户类型"},
                {"license_front_img", "请上传营业执照"}, {"shop_head_img", "请上传门头照"},
                {"shop_cash_img", "请上传收银台照片"}, {"shop_area_img", "请上传经营场所照片"},
                {"license_name", "请输入营业执照名称"}, {"license_no", "请输入营业执照号"},
                {"license_pca_code", "请选择营业执照所在地区"}, {"license_address", "请输入详细地址"},
                {"license_start", "请选择营业执照开始日期"}, {"license_end", "请选择营业执照结束日期"}};
        for (String[] f : required) c.need(f[0], f[1]);
        if (person) {
            for (String[] f : new String[][]{{"card_front_img", "请上传法人身份证人像面"},
                    {"card_back_img", "请上传法人身份证国徽面"}, {"card_name", "请输入法人姓名"},
                    {"card_id", "请输入法人身份证号"}}) {
                c.need(f[0], f[1]);
            }
        }
        // The upgrade form sends the legal person's ID as card_*; the detail keeps it as license_card_* / license_person_*.
        String[][] rename = {{"business_type", "type"}, {"license_address", "address"},
                {"card_front_img", "license_card_front_img"}, {"card_back_img", "license_card_back_img"},
                {"card_hand_img", "license_card_hand_img"}, {"card_name", "license_person_name"},
                {"card_id", "license_person_card"}, {"card_start", "license_card_start"}, {"card_end", "license_card_end"}};
        for (Map.Entry<String, JsonElement> e : c.param.entrySet()) {
            String key = e.getKey();
            if (NOT_FIELDS.contains(key) || key.equals("account_type")) continue;
            for (String[] rn : rename) if (rn[0].equals(key)) key = rn[1];
            r.detail.put(key, c.str(e.getKey()).trim());
        }
        Store.Channel ch = c.store.channel(mc.channel);
        String accountId = c.str("account_type").trim();
        if (ch != null) {
            try {
                r.detail.put("account_type", ch.account_type.get(Integer.parseInt(accountId) - 1));
            } catch (RuntimeException ignored) {
                throw new Fail("请选择账户类型");
            }
        }
        r.need_resubmit = "0";
        r.record_reason = "";
        mc.record_status = "2";
        return StubServer.ok("提交成功");
    }
}
