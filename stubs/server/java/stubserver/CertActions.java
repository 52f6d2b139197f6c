/*
 * Stands in for the app's backend server: real-name certification (and the photos supplemented before withdrawing),
 * enterprise certification and the invoices agents issue for their profit payouts.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Real-name certification (module Api) makes the agent verified and keeps its ID, settlement card and photos;
 * once all four photos are on file the profit account is cleared for withdrawing (pay_check "1"). Enterprise
 * certification (module Invoice; its bank regions and banks come from the merchant-opening area's
 * merchant_cate/Merchant) goes under review ("1") on submit, until Store.reviewCorpCert passes ("4") or refuses
 * ("3") it. Invoices are per agent, month (yyyyMM) and payout kind (cate): the month's payouts are the amount to
 * invoice, submitting locks it ("2").
 */
final class CertActions {

    private static final DateTimeFormatter YM = DateTimeFormatter.ofPattern("yyyyMM");

    private CertActions() {
    }

    static void register(StubServer s) {
        s.register("Api", "boss", CertActions::boss);
        s.register("Api", "user_verify", c -> userVerify(c, false));
        s.register("Api", "user_verify_visitor", c -> userVerify(c, true));
        s.register("Api", "user_verify_img", CertActions::userVerifyImg);
        s.register("Invoice", "detail", CertActions::corpDetail);
        s.register("Invoice", "invoice_file", CertActions::keepFile);
        s.register("Invoice", "reg", CertActions::corpReg);
        s.register("Invoice", "order", CertActions::invoiceOrder);
        s.register("Invoice", "order_file", CertActions::invoiceFile);
        s.register("Invoice", "order_submit", CertActions::invoiceSubmit);
    }

    /** The logged-in agent's referrer (empty fields when there is none). */
    private static JsonObject boss(Call c) {
        Store.Agent a = c.agent();
        Store.Agent boss = a.boss == 0 ? null : c.store.agent(a.boss);
        JsonObject o = StubServer.ok();
        o.addProperty("boss_name", boss == null ? "" : boss.name);
        o.addProperty("boss_code", boss == null ? "" : boss.share_code);
        o.addProperty("boss_phone", boss == null ? "" : boss.phone);
        return o;
    }

    private static void needPhotos(Call c) {
        for (String k : new String[]{"card_front", "card_back", "card_hand", "bank_card"}) {
            c.need(k, "请完整上传照片");
        }
    }

    /** Certifies the agent; a visitor also names a referrer by share code. */
    private static JsonObject userVerify(Call c, boolean visitor) {
        Store.Agent a = c.agent();
        needPhotos(c);
        String name = c.need("true_name", "请输入您的姓名");
        String cardId = c.need("card_id", "请输入您的身份证号");
        String bankId = c.need("bank_id", "请输入您的结算银行卡");
        String bankName = c.need("bank_name", "请选择结算卡所属银行");
        if (a.verify) throw new Fail("您已完成实名认证");
        Store.RealName taken = c.store.realNameByCardId(cardId);
        if (taken != null && taken.agent != a.id) throw new Fail("该身份证号已被认证");
        Store.Agent boss = null;
        if (visitor) {
            boss = c.store.agentByShareCode(c.need("boss_code", "推荐码丢失, 请退出重试"));
            if (boss == null || boss.id == a.id) throw new Fail("推荐码填写错误");
        }
        Store.RealName r = c.store.realName(a);
        if (r == null) {
            r = new Store.RealName();
            r.agent = a.id;
            c.store.data.real_names.add(r);
        }
        r.true_name = name;
        r.card_id = cardId;
        r.bank_id = bankId;
        r.bank_name = bankName;
        r.card_front = c.str("card_front");
        r.card_back = c.str("card_back");
        r.card_hand = c.str("card_hand");
        r.bank_card = c.str("bank_card");
        a.name = name;
        a.verify = true;
        if (boss != null) {
            a.boss = boss.id;
            a.visitor = "0";
        }
        updateProfitAccount(c, a, r);
        return StubServer.ok("认证成功");
    }

    /**
     * The profit account's pay_check (answered by the profit area's pay_check) is "1" once the certified agent's
     * four photos are on file; the account's settlement card is the certified one.
     */
    private static void updateProfitAccount(Call c, Store.Agent a, Store.RealName r) {
        Store.ProfitAccount account = c.store.profitAccount(a);
        account.pay_check = a.verify && r.photosComplete() ? "1" : "0";
        account.bank_name = r.bank_name;
        String id = r.bank_id.replace(" ", "");
        account.bank_id = id.length() > 8 ? id.substring(0, 4) + " **** **** " + id.substring(id.length() - 4) : id;
    }

    /** The photos a certified agent supplements. */
    private static JsonObject userVerifyImg(Call c) {
        Store.Agent a = c.agent();
        Store.RealName r = c.store.realName(a);
        if (!a.verify || r == null) throw new Fail("请先完成实名认证");
        needPhotos(c);
        r.card_front = c.str("card_front");
        r.card_back = c.str("card_back");
        r.card_hand = c.str("card_hand");
        r.bank_card = c.str("bank_card");
        updateProfitAccount(c, a, r);
        return StubServer.ok("提交成功");
    }

    private static JsonObject corpDetail(Call c) {
        Store.Agent a = c.agent();
        Store.CorpCert cc = c.store.corpCert(a);
        JsonObject o = StubServer.ok();
        o.addProperty("file_url", c.store.data.cert_config.corp_template_url);
        o.addProperty("status", cc == null ? "" : cc.status);
        if (cc != null) {
            JsonObject d = StubServer.GSON.toJsonTree(cc).getAsJsonObject();
            d.remove("agent");
            d.remove("status");
            o.add("detail", d);
        }
        return o;
    }

    private static JsonObject keepFile(Call c) {
        c.agent();
        JsonObject o = StubServer.ok("上传成功");
        o.addProperty("img_url", c.store.keepUpload(c.file));
        return o;
    }

    private static JsonObject corpReg(Call c) {
        Store.Agent a = c.agent();
        Store.CorpCert cc = new Store.CorpCert();
        cc.agent = a.id;
        cc.true_name = c.need("true_name", "请输入真实姓名");
        cc.license_img = c.need("license_img", "请上传营业执照");
        cc.license_name = c.need("license_name", "请输入营业执照名称");
        cc.license_no = c.need("license_no", "请输入营业执照号");
        cc.open_license_img = c.need("open_license_img", "请上传开户许可证");
        cc.manager = c.need("manager", "请输入对公账户名称");
        cc.manager_account = c.need("manager_account", "请输入对公账号");
        cc.bank_pca = c.need("bank_pca", "请选择银行所在省市");
        cc.bank_type = c.need("bank_type", "请选择开户银行");
        Store.CorpCert old = c.store.corpCert(a);
        if (old != null && "4".equals(old.status)) throw new Fail("您已通过企业认证");
        if (old != null && "1".equals(old.status)) throw new Fail("企业认证审核中，请勿重复提交");
        c.store.data.corp_certs.remove(old); // a refused one is filled anew
        c.store.data.corp_certs.add(cc);
        a.is_verify = "1";
        return StubServer.ok("提交成功");
    }

    /** The month asked for (yyyyMM; last month when absent). */
    private static YearMonth month(Call c) {
        String ymd = c.str("ymd").trim();
        if (ymd.isEmpty()) return YearMonth.now().minusMonths(1);
        try {
            return YearMonth.parse(ymd, YM);
        } catch (DateTimeParseException e) {
            throw new Fail("日期格式有误");
        }
    }

    private static String cate(Call c) {
        String cate = c.str("cate").trim();
        return cate.isEmpty() ? "3" : cate;
    }

    private static BigDecimal payoutSum(Call c, Store.Agent a, String cate, YearMonth ym) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Payout p : c.store.payouts(a, cate, ym)) sum = sum.add(new BigDecimal(p.amount));
        return sum;
    }

    /** The month's payout total, each invoice type with its tax, and the month's invoice. */
    private static JsonObject invoiceOrder(Call c) {
        Store.Agent a = c.agent();
        String cate = cate(c);
        YearMonth ym = month(c);
        BigDecimal money = payoutSum(c, a, cate, ym);
        Store.Invoice inv = c.store.invoice(a, cate, ym.format(YM));
        YearMonth first = c.store.firstPayoutMonth(a, cate);
        JsonArray list = new JsonArray();
        for (Store.InvoiceType t : c.store.data.invoice_types) {
            JsonObject row = new JsonObject();
            row.addProperty("id", t.id);
            row.addProperty("name", t.name);
            row.addProperty("money_title", "开票金额：");
            row.addProperty("money", HomeActions.money(money));
            row.addProperty("tax_title", "税额：");
            row.addProperty("tax", HomeActions.money(money.multiply(new BigDecimal(t.tax_rate))));
            list.add(row);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("start", (first == null ? ym : first).format(YM));
        o.addProperty("money", HomeActions.money(money));
        o.add("list", list);
        o.addProperty("focus", inv.type.isEmpty() ? "0" : inv.type);
        o.addProperty("invoice", inv.invoice);
        o.addProperty("certificate", inv.certificate);
        o.addProperty("status", inv.status);
        return o;
    }

    private static boolean submitted(Store.Invoice inv) {
        return "2".equals(inv.status) || "4".equals(inv.status);
    }

    /** Keeps the invoice image on the month's invoice until it is submitted. */
    private static JsonObject invoiceFile(Call c) {
        Store.Agent a = c.agent();
        Store.Invoice inv = c.store.invoice(a, cate(c), month(c).format(YM));
        if (submitted(inv)) throw new Fail("该月发票已提交");
        inv.invoice = c.store.keepUpload(c.file);
        JsonObject o = StubServer.ok("上传成功");
        o.addProperty("img_url", inv.invoice);
        return o;
    }

    private static JsonObject invoiceSubmit(Call c) {
        Store.Agent a = c.agent();
        String cate = cate(c);
        YearMonth ym = month(c);
        Store.Invoice inv = c.store.invoice(a, cate, ym.format(YM));
        if (submitted(inv)) throw new Fail("该月发票已提交");
        if (payoutSum(c, a, cate, ym).signum() <= 0) throw new Fail("该月暂无分润，无需开票");
        String image = c.need("invoice", "请上传发票");
        Store.InvoiceType type = c.store.invoiceType(c.str("type").trim());
        if (type == null) throw new Fail("请选择发票类型");
        inv.invoice = image;
        inv.type = type.id;
        inv.status = "2";
        return StubServer.ok("提交成功");
    }
}
