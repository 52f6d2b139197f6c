/*
 * Stands in for the app's backend server: merchant ("商户") mode home, profile and channel chain (module Business).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Merchant-mode calls. A merchant-mode user owns merchants (one per registration, each in a
 * payment channel, with the terminal SN it trades on).
 */
final class BusinessActions {

    /** How many months merchant_trade lists, this month first. */
    private static final int TRADE_MONTHS = 4;

    private BusinessActions() {
    }

    static void register(StubServer s) {
        s.register("Business", "index", BusinessActions::index);
        s.register("Business", "me", BusinessActions::me);
        s.register("Business", "channel_info", BusinessActions::channelInfo);
        s.register("Business", "merchant_list", BusinessActions::merchantList);
        s.register("Business", "merchant_no", BusinessActions::merchantNo);
        s.register("Business", "merchant_trade", BusinessActions::merchantTrade);
    }

    private static Set<String> snsOf(List<Store.Merchant> merchants) {
        Set<String> sns = new HashSet<>();
        for (Store.Merchant mc : merchants) if (mc.sn != null && !mc.sn.isEmpty()) sns.add(mc.sn);
        return sns;
    }

    /** Header (this month's trade amount and count over the user's merchants) and the channel tiles. */
    private static JsonObject index(Call c) {
        Store.BusinessUser u = c.businessUser();
        Set<String> sns = snsOf(c.store.merchantsOf(u, null));
        JsonObject o = StubServer.ok();
        o.addProperty("service_phone", c.store.data.config.service_phone);
        o.addProperty("true_name", u.name);
        o.addProperty("money", HomeActions.money(c.store.tradeSum(sns, 0)));
        o.addProperty("count", String.valueOf(c.store.tradeCount(sns, 0)));
        JsonArray channels = new JsonArray();
        for (Store.Channel ch : c.store.data.channels) {
            JsonObject item = new JsonObject();
            item.addProperty("channel", ch.channel);
            item.addProperty("name", ch.name);
            item.addProperty("icon", ch.icon);
            channels.add(item);
        }
        o.add("channel", channels);
        return o;
    }

    private static JsonObject me(Call c) {
        Store.BusinessUser u = c.businessUser();
        JsonObject o = StubServer.ok();
        o.addProperty("account", u.phone);
        o.addProperty("true_name", u.name);
        return o;
    }

    private static Store.Channel channelOf(Call c) {
        Store.Channel ch = c.store.channel(c.need("channel", "请选择通道"));
        if (ch == null) throw new Fail("通道不存在");
        return ch;
    }

    private static JsonObject channelInfo(Call c) {
        c.businessUser();
        Store.Channel ch = channelOf(c);
        JsonObject o = StubServer.ok();
        o.addProperty("need_merchant_no", ch.need_merchant_no);
        o.addProperty("need_sign", ch.need_sign);
        o.addProperty("need_sign2", ch.need_sign2);
        o.addProperty("need_voice", ch.need_voice);
        o.addProperty("need_sn", ch.need_sn);
        o.addProperty("bottom_txt", ch.bottom_txt);
        o.addProperty("branch_trigger", ch.branch_trigger);
        o.add("sn_type", StubServer.GSON.toJsonTree(ch.sn_type));
        o.add("account_type", StubServer.GSON.toJsonTree(ch.account_type));
        o.add("type", StubServer.GSON.toJsonTree(ch.type));
        o.add("brands", StubServer.GSON.toJsonTree(ch.brands));
        RegActions.addChannelOptions(c.store, ch, o);
        return o;
    }

    private static JsonObject merchantList(Call c) {
        Store.BusinessUser u = c.businessUser();
        Store.Channel ch = channelOf(c);
        JsonArray list = new JsonArray();
        for (Store.Merchant mc : c.store.merchantsOf(u, ch.channel)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", mc.id);
            item.addProperty("name", mc.name);
            item.addProperty("merchant_no", mc.merchant_no);
            item.addProperty("sn", mc.sn);
            item.addProperty("status", mc.status);
            item.addProperty("record_status", mc.record_status);
            item.addProperty("branch_name", mc.branch_name);
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** Binds an existing merchant number of the channel to the user. */
    private static JsonObject merchantNo(Call c) {
        Store.BusinessUser u = c.businessUser();
        Store.Channel ch = channelOf(c);
        String no = c.need("merchant_no", "请输入商户号");
        for (Store.Merchant mc : c.store.data.merchants) {
            if (!mc.channel.equals(ch.channel) || !mc.merchant_no.equals(no)) continue;
            if (mc.owner != 0 && mc.owner != u.id) throw new Fail("该商户号已被其他账号绑定");
            mc.owner = u.id;
            return StubServer.ok("绑定成功");
        }
        throw new Fail("商户号不存在");
    }

    /** The user's approved merchant in the channel and its monthly trade against the channel's standard. */
    private static JsonObject merchantTrade(Call c) {
        Store.BusinessUser u = c.businessUser();
        Store.Channel ch = channelOf(c);
        Store.Merchant found = null;
        for (Store.Merchant mc : c.store.merchantsOf(u, ch.channel)) {
            if ("已通过".equals(mc.status) || "已认证".equals(mc.status)) {
                found = mc;
                break;
            }
        }
        if (found == null) throw new Fail("暂无已通过的商户");
        BigDecimal standard = new BigDecimal(ch.trade_standard);
        Set<String> sns = found.sn.isEmpty() ? Set.of() : Set.of(found.sn);
        JsonArray list = new JsonArray();
        for (int i = 0; i < TRADE_MONTHS; i++) {
            BigDecimal sum = c.store.tradeSum(sns, -i);
            JsonObject item = new JsonObject();
            item.addProperty("txt", "交易" + HomeActions.money(sum) + "元");
            item.addProperty("ymd", YearMonth.now().minusMonths(i).toString());
            item.addProperty("color", sum.signum() > 0 && sum.compareTo(standard) >= 0 ? "green"
                    : sum.signum() > 0 ? "yellow" : "red");
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("id", found.id);
        o.addProperty("merchant_no", found.merchant_no);
        o.addProperty("sn", found.sn);
        o.addProperty("date", found.activeDate == null ? "" : found.activeDate.toString());
        o.add("list", list);
        return o;
    }
}
