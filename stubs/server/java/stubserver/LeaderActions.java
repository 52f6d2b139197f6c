/*
 * Stands in for the app's backend server: a leader's partners and their terminals (module Leader).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * A leader adds registered agents as partners (name and phone must match), sees a partner's terminals by state
 * (cate 1 unbound, 2 bound but not activated, 3 activated), takes an unbound one back, and transfers up to 50 of
 * its own unbound terminals of one product to a partner.
 */
final class LeaderActions {

    static final int MAX_TRANSFER = 50;

    private LeaderActions() {
    }

    static void register(StubServer s) {
        s.register("Leader", "agent_index", LeaderActions::index);
        s.register("Leader", "agent_add", LeaderActions::add);
        s.register("Leader", "agent_del", LeaderActions::del);
        s.register("Leader", "agent_sn", LeaderActions::sns);
        s.register("Leader", "agent_drop_sn", LeaderActions::dropSn);
        s.register("Leader", "agent_trade", LeaderActions::trade);
        s.register("Leader", "agent_deal", LeaderActions::deal);
    }

    private static JsonObject index(Call c) {
        Store.Agent me = c.agent();
        JsonArray list = new JsonArray();
        for (Store.Partner p : c.store.data.leader_partners) {
            if (p.leader != me.id) continue;
            Store.Agent a = c.store.agent(p.agent);
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(a.id));
            row.addProperty("name", a.name);
            row.addProperty("phone", a.phone);
            list.add(row);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    private static JsonObject add(Call c) {
        Store.Agent me = c.agent();
        String name = c.need("name", "请输入伙伴姓名");
        Store.Agent a = c.store.agentByPhone(c.need("phone", "请输入伙伴手机号"));
        if (a == null) throw new Fail("该手机号未注册");
        if (!a.name.equals(name)) throw new Fail("姓名与手机号不匹配");
        if (a.id == me.id) throw new Fail("不能添加自己");
        if (c.store.partner(me, a.id) != null) throw new Fail("该伙伴已添加");
        Store.Partner p = new Store.Partner();
        p.leader = me.id;
        p.agent = a.id;
        c.store.data.leader_partners.add(p);
        return StubServer.ok("添加成功");
    }

    private static Store.Partner partner(Call c, Store.Agent me) {
        Store.Partner p = c.store.partner(me, c.intParam("id", 0));
        if (p == null) throw new Fail("伙伴不存在");
        return p;
    }

    private static JsonObject del(Call c) {
        Store.Agent me = c.agent();
        c.store.data.leader_partners.remove(partner(c, me));
        return StubServer.ok("移除成功");
    }

    private static String merchantOn(Store s, String sn) {
        for (Store.Merchant m : s.data.merchants) if (sn.equals(m.sn)) return m.name;
        return "";
    }

    private static JsonObject sns(Call c) {
        Store.Agent me = c.agent();
        Store.Partner p = partner(c, me);
        String status = String.valueOf(Math.max(0, c.intParam("cate", 1) - 1));
        JsonArray list = new JsonArray();
        for (Store.Terminal t : c.store.data.terminals) {
            if (t.owner != p.agent || !t.status.equals(status)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("title", t.product);
            row.addProperty("sn", t.sn);
            row.addProperty("merchant_name", merchantOn(c.store, t.sn));
            row.addProperty("ymd", t.activeDate == null ? "" : t.activeDate.toString());
            list.add(row);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** Takes an unbound terminal back from the partner. */
    private static JsonObject dropSn(Call c) {
        Store.Agent me = c.agent();
        Store.Partner p = partner(c, me);
        Store.Terminal t = c.store.terminal(c.need("sn", "请选择机具"));
        if (t == null || t.owner != p.agent) throw new Fail("该机具不属于该伙伴");
        if (!"0".equals(t.status)) throw new Fail("已绑定的机具不能收回");
        t.owner = me.id;
        return StubServer.ok("收回成功");
    }

    /** Without style: the products of my unbound terminals; with style: those terminals. */
    private static JsonObject trade(Call c) {
        Store.Agent me = c.agent();
        String style = c.str("style");
        List<String> products = new ArrayList<>();
        JsonArray list = new JsonArray();
        for (Store.Terminal t : c.store.data.terminals) {
            if (t.owner != me.id || !"0".equals(t.status)) continue;
            if (style.isEmpty()) {
                if (products.contains(t.product)) continue;
                products.add(t.product);
                JsonObject row = new JsonObject();
                row.addProperty("style", t.product);
                row.addProperty("name", t.product);
                list.add(row);
            } else if (t.product.equals(style)) {
                JsonObject row = new JsonObject();
                row.addProperty("sn", t.sn);
                row.addProperty("name", t.product);
                row.addProperty("cate", t.product);
                row.addProperty("color", t.product);
                list.add(row);
            }
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    private static JsonObject deal(Call c) {
        Store.Agent me = c.agent();
        Store.Partner p = partner(c, me);
        List<Store.Terminal> moving = new ArrayList<>();
        for (String sn : c.need("sn", "请选择机具").split(",")) {
            if (sn.trim().isEmpty()) continue;
            Store.Terminal t = c.store.terminal(sn.trim());
            if (t == null || t.owner != me.id) throw new Fail("机具" + sn.trim() + "不属于您");
            if (!"0".equals(t.status)) throw new Fail("机具" + sn.trim() + "已绑定，不能调拨");
            moving.add(t);
        }
        if (moving.size() > MAX_TRANSFER) throw new Fail("一次划拨最多50台");
        for (Store.Terminal t : moving) t.owner = p.agent;
        return StubServer.ok("调拨成功");
    }
}
