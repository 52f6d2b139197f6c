/*
 * Stands in for the app's backend server: a merchant's account and withdrawals in merchant mode (module Business).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * The account of a merchant the logged-in user owns. Withdrawing needs the three-element check (the legal
 * person's name and ID number, and a settlement card); the whole balance is checked (atm_check), then paid out
 * (atm), which empties the balance and keeps a record.
 */
final class MerchantWalletActions {

    private MerchantWalletActions() {
    }

    static void register(StubServer s) {
        s.register("Business", "user_verify_info", MerchantWalletActions::info);
        s.register("Business", "user_verify", MerchantWalletActions::verify);
        s.register("Business", "wallet", MerchantWalletActions::wallet);
        s.register("Business", "atm_check", MerchantWalletActions::atmCheck);
        s.register("Business", "atm", MerchantWalletActions::atm);
    }

    /** The account of merchant id, which the logged-in user must own. */
    private static Store.MerchantAccount account(Call c) {
        Store.BusinessUser u = c.businessUser();
        String id = c.str("id");
        for (Store.Merchant m : c.store.merchantsOf(u, null)) {
            if (m.id.equals(id)) {
                Store.MerchantAccount a = c.store.merchantAccount(id);
                if (a != null) return a;
            }
        }
        throw new Fail("商户不存在");
    }

    private static String masked(String card) {
        return card.length() < 8 ? card : card.substring(0, 4) + " **** **** " + card.substring(card.length() - 4);
    }

    private static JsonObject info(Call c) {
        Store.MerchantAccount a = account(c);
        JsonObject o = StubServer.ok();
        o.addProperty("is_verify", a.is_verify);
        o.addProperty("true_name", a.true_name);
        o.addProperty("card_id", a.card_id);
        o.addProperty("bank_id", masked(a.bank_id));
        return o;
    }

    /** The three-element check: name and ID number must be the legal person's; the card becomes the settlement card. */
    private static JsonObject verify(Call c) {
        Store.MerchantAccount a = account(c);
        String name = c.need("true_name", "请输入您的姓名").trim();
        String cardId = c.need("card_id", "请输入您的身份证号").trim();
        String bank = c.need("bank_id", "请输入您的结算银行卡").trim().replace(" ", "");
        if (!name.equals(a.true_name) || !cardId.equalsIgnoreCase(a.card_id)) throw new Fail("三要素认证失败：姓名或身份证号与商户法人不一致");
        if (!bank.matches("\\d{16,19}")) throw new Fail("三要素认证失败：银行卡号有误");
        a.bank_id = bank;
        a.is_verify = "1";
        return StubServer.ok("认证成功");
    }

    private static JsonObject wallet(Call c) {
        Store.MerchantAccount a = account(c);
        JsonObject o = StubServer.ok();
        o.addProperty("money", a.money);
        return o;
    }

    private static JsonObject atmCheck(Call c) {
        Store.MerchantAccount a = account(c);
        if (!"1".equals(a.is_verify)) throw new Fail("请先完成三要素认证");
        BigDecimal money = new BigDecimal(c.need("money", "请输入提现金额"));
        BigDecimal balance = new BigDecimal(a.money);
        if (balance.signum() <= 0) throw new Fail("余额不足");
        if (money.compareTo(balance) != 0) throw new Fail("提现金额须为全部余额");
        a.pending = "ATM" + System.currentTimeMillis();
        JsonObject o = StubServer.ok();
        o.addProperty("trade_no", a.pending);
        return o;
    }

    private static JsonObject atm(Call c) {
        Store.MerchantAccount a = account(c);
        String tradeNo = c.need("trade_no", "提现单号有误");
        if (a.pending.isEmpty() || !a.pending.equals(tradeNo)) throw new Fail("提现单号有误");
        a.withdrawals.add(new String[]{tradeNo, a.money, LocalDateTime.now().toString()});
        String paid = a.money;
        a.money = "0.00";
        a.pending = "";
        return StubServer.ok(paid + "元将于1-3个工作日到账尾号" + a.bank_id.substring(Math.max(0, a.bank_id.length() - 4)) + "的银行卡");
    }
}
