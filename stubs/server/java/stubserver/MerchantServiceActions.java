/*
 * Stands in for the app's backend server: an approved merchant's services in merchant mode (module Business):
 * binding a terminal, basic info, WeChat / Alipay real-name, trade records.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/** Works on the logged-in user's merchants; a terminal is bound to one merchant at most. */
final class MerchantServiceActions {

    private MerchantServiceActions() {
    }

    static void register(StubServer s) {
        s.register("Business", "merchant_basic_info", MerchantServiceActions::basicInfo);
        s.register("Business", "bind_sn", MerchantServiceActions::bindSn);
        s.register("Business", "wx_zfb_verify", MerchantServiceActions::payVerify);
        s.register("Business", "merchant_trade_list", MerchantServiceActions::tradeList);
        s.register("Business", "merchant_big_info", MerchantServiceActions::bigInfo);
        s.register("Business", "merchant_big_verify", c -> verifyCard(c, true));
        s.register("Business", "verify_card", c -> verifyCard(c, false));
        s.register("Business", "resubmit_settle", MerchantServiceActions::resubmitSettle);
    }

    private static Store.Merchant merchant(Call c) {
        Store.BusinessUser u = c.businessUser();
        for (Store.Merchant m : c.store.merchantsOf(u, null)) if (m.id.equals(c.str("id"))) return m;
        throw new Fail("商户不存在");
    }

    private static JsonObject basicInfo(Call c) {
        Store.Merchant m = merchant(c);
        Store.Terminal t = m.sn.isEmpty() ? null : c.store.terminal(m.sn);
        String[] verify = c.store.data.pay_verify.getOrDefault(m.id, new String[]{"0", "0"});
        Store.MerchantAccount account = c.store.merchantAccount(m.id);
        JsonObject info = new JsonObject();
        info.addProperty("shop_name", m.name);
        info.addProperty("sdp_merchant", m.merchant_no);
        info.addProperty("card_name", account == null ? c.businessUser().name : account.true_name);
        info.addProperty("reg_ymd", m.activeDate == null ? "" : m.activeDate.toString());
        info.addProperty("sn_type", t == null ? "" : t.product);
        info.addProperty("active_no", m.sn);
        info.addProperty("sn", m.sn);
        info.addProperty("channel_type", m.branch_name);
        info.addProperty("wx_status", verify[0]);
        info.addProperty("zfb_status", verify[1]);
        JsonObject o = StubServer.ok();
        o.add("info", info);
        o.addProperty("sn", m.sn);
        return o;
    }

    private static JsonObject bindSn(Call c) {
        Store.Merchant m = merchant(c);
        if (!m.sn.isEmpty()) throw new Fail("该商户已绑定机具");
        String sn = c.need("sn", "请扫码或输入机具SN号");
        Store.Terminal t = c.store.terminal(sn);
        if (t == null) throw new Fail("机具SN不存在");
        for (Store.Merchant other : c.store.data.merchants) {
            if (t.sn.equals(other.sn)) throw new Fail("该机具已绑定其他商户");
        }
        if (!"0".equals(t.status)) throw new Fail("该机具已绑定其他商户");
        m.sn = t.sn;
        t.status = "1";
        return StubServer.ok("绑定成功");
    }

    /** Hands out the authorisation page (type 1 WeChat, 2 Alipay) until the page reports the merchant done. */
    private static JsonObject payVerify(Call c) {
        Store.Merchant m = merchant(c);
        String type = "1".equals(c.str("type")) ? "1" : "2";
        String[] verify = c.store.data.pay_verify.getOrDefault(m.id, new String[]{"0", "0"});
        JsonObject o = StubServer.ok();
        boolean done = "1".equals(verify["1".equals(type) ? 0 : 1]);
        o.addProperty("url", done ? "" : c.store.data.config.rule_link + "&verify=" + type + "&merchant=" + m.merchant_no);
        return o;
    }

    /** The merchant's trades up to the day ymd (today when absent), newest first, with that day's sum and count. */
    private static JsonObject tradeList(Call c) {
        Store.Merchant m = merchant(c);
        LocalDate day = c.str("ymd").isEmpty() ? LocalDate.now() : LocalDate.parse(c.str("ymd"));
        List<Store.Trade> trades = new ArrayList<>();
        for (Store.Trade t : c.store.data.trades) {
            if (!m.sn.isEmpty() && t.sn.equals(m.sn) && !t.date.isAfter(day)) trades.add(t);
        }
        trades.sort((a, b) -> b.date.compareTo(a.date));
        BigDecimal sum = BigDecimal.ZERO;
        int count = 0;
        for (Store.Trade t : trades) {
            if (t.date.equals(day)) {
                sum = sum.add(new BigDecimal(t.amount));
                count++;
            }
        }
        int size = c.store.data.config.page_size;
        int page = Math.max(1, c.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(trades.size(), page * size); i++) {
            Store.Trade t = trades.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("money", t.amount);
            row.addProperty("type", "刷卡消费");
            row.addProperty("status", "交易成功");
            row.addProperty("ymd", t.date.toString());
            row.addProperty("order", "T" + t.date.toString().replace("-", "") + t.sn + (i + 1));
            row.addProperty("sn", t.sn);
            list.add(row);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("money", HomeActions.money(sum));
        o.addProperty("count", String.valueOf(count));
        o.add("list", list);
        return o;
    }

    private static Store.MerchantAccount account(Call c, Store.Merchant m) {
        Store.MerchantAccount a = c.store.merchantAccount(m.id);
        if (a == null) throw new Fail("商户信息不全，请联系客服");
        return a;
    }

    /** need_big 1: the large-amount verification passed; else the legal person's name and ID number to start from. */
    private static JsonObject bigInfo(Call c) {
        Store.MerchantAccount a = account(c, merchant(c));
        JsonObject o = StubServer.ok();
        o.addProperty("need_big", a.big);
        o.addProperty("txt", "1".equals(a.big) ? "大额认证已通过，单笔交易限额已提升" : "");
        o.addProperty("true_name", a.true_name);
        o.addProperty("card_id", a.card_id);
        return o;
    }

    /** A card in the legal person's name, with the phone it was opened with, passes the verification. */
    private static JsonObject verifyCard(Call c, boolean big) {
        Store.MerchantAccount a = account(c, merchant(c));
        String name = c.need("username", "请输入持卡人姓名");
        String cardId = c.need("card_id", "请输入身份证号");
        String bank = c.need("bank_id", "请输入银行卡号").replace(" ", "");
        String phone = c.need("bank_phone", "请输入银行预留手机号");
        if (!name.equals(a.true_name) || !cardId.equalsIgnoreCase(a.card_id)) throw new Fail("持卡人与商户法人不一致");
        if (!bank.matches("\\d{16,19}")) throw new Fail("银行卡号有误");
        if (!phone.matches("1\\d{10}")) throw new Fail("银行预留手机号有误");
        if (big) {
            a.big = "1";
        } else {
            a.card = "1";
        }
        return StubServer.ok("认证成功");
    }

    /** A new settlement account: kept in the merchant's registration, where merchant_detail reads it back. */
    private static JsonObject resubmitSettle(Call c) {
        Store.Merchant m = merchant(c);
        String account = c.need("account_no", "请输入结算卡号").replace(" ", "");
        if (!account.matches("\\d{16,19}")) throw new Fail("结算卡号有误");
        String phone = c.need("bank_phone", "请输入银行预留手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail("银行预留手机号有误");
        java.util.Map<String, String> detail = c.store.registration(m.id).detail;
        detail.put("account_no", account);
        detail.put("bank_phone", phone);
        detail.put("bank_name", c.need("bank_name", "请选择开户银行"));
        detail.put("bank_pca", c.need("bank_pca", "请选择开户银行所在地"));
        detail.put("bank_pca_code", c.need("bank_pca_code", "请选择开户银行所在地"));
        detail.put("bank_branch", c.need("bank_branch", "请输入开户支行"));
        detail.put("bank_img", c.need("bank_img", "请上传银行卡照片"));
        detail.put("bank_no", c.str("bank_no"));
        detail.put("bank_branch_no", c.str("bank_branch_no"));
        Store.MerchantAccount a = c.store.merchantAccount(m.id);
        if (a != null) a.bank_id = account;
        return StubServer.ok("添加成功");
    }
}
