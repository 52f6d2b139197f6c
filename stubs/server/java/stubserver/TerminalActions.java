/*
 * Stands in for the app's backend server: stock and warehouses, terminal overview and lists, terminal transfers
 * (划拨, war edition, 回拨), unbinding, data-fee settings and the terminal switch (modules Api, Trade, War, Unbind,
 * Explore).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Terminals are the store's terminals (owner = agent id; status 0 unbound, 1 bound, 2 activated), their product
 * by name among sn_products. Stock is the part of an agent's unbound terminals held in its warehouses, in boxes.
 */
final class TerminalActions {

    private TerminalActions() {
    }

    static void register(StubServer s) {
        s.register("Api", "repertory_in_index", TerminalActions::repertoryIndex);
        s.register("Api", "repertory_in_index_sn", TerminalActions::repertoryIndexSn);
        s.register("Api", "repertory_in_list", TerminalActions::repertoryList);
        s.register("Api", "repertory_in_sn", TerminalActions::repertorySn);
        s.register("Api", "repertory_in_detail", TerminalActions::repertoryDetail);
        s.register("Trade", "trade_repertory", TerminalActions::tradeRepertory);
        s.register("Trade", "trade_cate", TerminalActions::tradeCate);
        s.register("Trade", "trade_cate_sn", TerminalActions::tradeCateSn);
        s.register("Trade", "trade_deal", TerminalActions::tradeDeal);
        s.register("Api", "sn_index", c -> snIndex(c, false));
        s.register("War", "sn_index", c -> snIndex(c, true));
        s.register("Api", "sn_list", TerminalActions::snList);
        s.register("Api", "sn_list2", TerminalActions::snList);
        s.register("Api", "sn_trade_check", c -> snTrade(c, false, false));
        s.register("Api", "sn_trade", c -> snTrade(c, false, true));
        s.register("Api", "sn_trade_check2", c -> snTrade(c, true, false));
        s.register("Api", "sn_trade2", c -> snTrade(c, true, true));
        s.register("War", "trans_code", TerminalActions::warTransCode);
        s.register("War", "sn_trade_check", c -> warTrade(c, false));
        s.register("War", "sn_trade", c -> warTrade(c, true));
        s.register("Api", "sn_manage", TerminalActions::snManage);
        s.register("Api", "sn_trade_log", TerminalActions::snTradeLog);
        s.register("War", "sn_return", TerminalActions::snReturn);
        s.register("Unbind", "unbind_sms", TerminalActions::unbindSms);
        s.register("Unbind", "unbind", TerminalActions::unbind);
        s.register("Unbind", "unbind_list", TerminalActions::unbindList);
        s.register("Explore", "fee_list2", TerminalActions::feeList);
        s.register("Explore", "fee_check2", c -> feeDone(c, false));
        s.register("Explore", "fee_done2", c -> feeDone(c, true));
        s.register("Explore", "trans_type", c -> transType(c, false));
        s.register("War", "trans_type", c -> transType(c, true));
        s.register("Explore", "trans_list", TerminalActions::transList);
        s.register("War", "trans_list", TerminalActions::transList);
        s.register("Explore", "trans_deal", TerminalActions::transDeal);
        s.register("War", "trans_deal", TerminalActions::transDeal);
    }

    // ---- helpers ----

    private static String ymd(int month, int day) {
        return Store.dateOf(month, day).toString();
    }

    private static String styleOf(Store store, Store.Terminal t) {
        Store.SnProduct p = store.productByName(t.product);
        return p == null ? "" : p.style;
    }

    private static String iconOf(Store store, String style) {
        Store.SnProduct p = store.productByStyle(style);
        return p == null ? "" : p.icon;
    }

    private static String nameOf(Store store, int agentId) {
        Store.Agent a = store.agent(agentId);
        return a == null ? "" : (a.name.isEmpty() ? a.phone : a.name);
    }

    /** One page of rows. */
    private static <T> List<T> page(Call c, List<T> all) {
        int page = Math.max(1, c.intParam("page", 1));
        int size = c.store.data.config.page_size;
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** The SNs of a comma-separated param, each failing unless it is one of the agent's terminals. */
    private static List<Store.Terminal> ownTerminals(Call c, Store.Agent a, String param) {
        String raw = c.need(param, "请选择机具");
        Set<String> sns = new LinkedHashSet<>();
        for (String sn : raw.split(",")) if (!sn.trim().isEmpty()) sns.add(sn.trim());
        List<Store.Terminal> out = new ArrayList<>();
        for (String sn : sns) {
            Store.Terminal t = c.store.terminal(sn);
            if (t == null || t.owner != a.id) throw new Fail("机具" + sn + "不属于您");
            out.add(t);
        }
        return out;
    }

    /** As ownTerminals, each also unbound (only unbound terminals change hands). */
    private static List<Store.Terminal> ownUnbound(Call c, Store.Agent a) {
        List<Store.Terminal> ts = ownTerminals(c, a, "sn");
        for (Store.Terminal t : ts) if (!"0".equals(t.status)) throw new Fail("机具" + t.sn + "已绑定商户，不可划拨");
        return ts;
    }

    /** The agent of an agent code ("ZM" + share code) below a in the referral tree. */
    private static Store.Agent subAgent(Call c, Store.Agent a, String code) {
        String v = code.trim();
        if (v.toUpperCase().startsWith("ZM")) v = v.substring(2);
        Store.Agent to = v.isEmpty() ? null : c.store.agentByShareCode(v);
        if (to == null || !c.store.team(a).contains(to)) throw new Fail("服务商编号不存在或不是您的下级");
        return to;
    }

    private static JsonObject terminalRow(Store store, Store.Terminal t) {
        JsonObject o = new JsonObject();
        o.addProperty("sn", t.sn);
        o.addProperty("name", t.product);
        o.addProperty("color", "green");
        o.addProperty("cate", "标准政策");
        o.addProperty("flag", "");
        o.addProperty("tip", "");
        return o;
    }

    // ---- stock (我的库存, 入库记录) ----

    /** The agent's stock: its unbound terminals held in its warehouses. */
    private static List<Store.StockItem> stockOf(Store store, Store.Agent a, String warehouseId, String style) {
        List<Store.StockItem> out = new ArrayList<>();
        for (Store.StockItem s : store.data.stock) {
            Store.Repertory w = store.repertory(s.repertory);
            Store.Terminal t = store.terminal(s.sn);
            if (w == null || w.owner != a.id || t == null || t.owner != a.id || !"0".equals(t.status)) continue;
            if (warehouseId != null && !w.id.equals(warehouseId)) continue;
            if (style != null && !style.equals(styleOf(store, t))) continue;
            out.add(s);
        }
        return out;
    }

    private static JsonObject repertoryIndex(Call c) {
        Store.Agent a = c.agent();
        JsonArray list = new JsonArray();
        for (Store.SnProduct p : c.store.data.sn_products) {
            int n = stockOf(c.store, a, null, p.style).size();
            if (n == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("icon", p.icon);
            o.addProperty("name", p.name);
            o.addProperty("num", String.valueOf(n));
            o.addProperty("style", Integer.parseInt(p.style));
            list.add(o);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** The stock of one product by box, with the date the box came in. */
    private static JsonObject repertoryIndexSn(Call c) {
        Store.Agent a = c.agent();
        List<Store.StockItem> items = stockOf(c.store, a, null, c.need("style", "请选择产品"));
        Map<String, List<String>> boxes = new LinkedHashMap<>();
        for (Store.StockItem s : items) boxes.computeIfAbsent(c.store.boxOf(s), k -> new ArrayList<>()).add(s.sn);
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : boxes.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("box", e.getKey());
            o.add("sn", StubServer.GSON.toJsonTree(e.getValue()));
            o.addProperty("ymd", stockInDate(c.store, e.getValue().get(0)));
            rows.add(o);
        }
        JsonObject o = StubServer.ok();
        o.add("list", StubServer.GSON.toJsonTree(page(c, rows)));
        o.addProperty("word", "总计：" + items.size() + "台");
        return o;
    }

    private static String stockInDate(Store store, String sn) {
        for (Store.StockOrder o : store.data.stock_orders) {
            if ("入库".equals(o.category) && o.sns.contains(sn)) return ymd(o.month, o.day);
        }
        return "";
    }

    private static List<Store.StockOrder> ordersOf(Store store, Store.Agent a) {
        List<Store.StockOrder> out = new ArrayList<>();
        for (Store.StockOrder o : store.data.stock_orders) if (o.owner == a.id) out.add(o);
        Collections.reverse(out);
        out.sort((x, y) -> Store.dateOf(y.month, y.day).compareTo(Store.dateOf(x.month, x.day)));
        return out;
    }

    private static Store.StockOrder order(Call c) {
        Store.Agent a = c.agent();
        String id = c.need("order_id", "记录不存在");
        for (Store.StockOrder o : c.store.data.stock_orders) if (o.id.equals(id) && o.owner == a.id) return o;
        throw new Fail("记录不存在");
    }

    private static String warehouseName(Store store, String id) {
        Store.Repertory w = id.isEmpty() ? null : store.repertory(id);
        return w == null ? "" : w.name;
    }

    private static JsonObject orderRow(Store store, Store.StockOrder o) {
        Store.SnProduct p = store.productByStyle(o.style);
        JsonObject r = new JsonObject();
        r.addProperty("order_id", o.id);
        r.addProperty("category", o.category);
        r.addProperty("icon", p == null ? "" : p.icon);
        r.addProperty("name", p == null ? "" : p.name);
        r.addProperty("num", String.valueOf(o.sns.size()));
        r.addProperty("origin_repertory", warehouseName(store, o.from));
        r.addProperty("repertory", warehouseName(store, o.to));
        r.addProperty("ymd", ymd(o.month, o.day));
        return r;
    }

    private static JsonObject repertoryList(Call c) {
        Store.Agent a = c.agent();
        JsonArray list = new JsonArray();
        for (Store.StockOrder o : page(c, ordersOf(c.store, a))) list.add(orderRow(c.store, o));
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    private static JsonObject repertorySn(Call c) {
        Store.StockOrder order = order(c);
        JsonArray list = new JsonArray();
        for (String sn : order.sns) {
            Store.StockItem s = c.store.stockItem(sn);
            JsonObject r = new JsonObject();
            r.addProperty("box", s == null ? "" : c.store.boxOf(s));
            r.addProperty("sn", sn);
            list.add(r);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    private static JsonObject repertoryDetail(Call c) {
        Store.StockOrder order = order(c);
        JsonObject o = StubServer.ok();
        o.add("detail", orderRow(c.store, order));
        return o;
    }

    // ---- warehouse transfer (仓库调拨, module Trade) ----

    private static Store.Repertory ownWarehouse(Call c, Store.Agent a, String param, String msg) {
        Store.Repertory w = c.store.repertory(c.need(param, msg));
        if (w == null || w.owner != a.id) throw new Fail("仓库不存在");
        return w;
    }

    private static JsonObject tradeRepertory(Call c) {
        Store.Agent a = c.agent();
        JsonArray list = new JsonArray();
        for (Store.Repertory w : c.store.data.repertories) {
            if (w.owner != a.id) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", w.id);
            r.addProperty("name", w.name);
            r.addProperty("address", w.address);
            r.addProperty("logo", w.logo);
            list.add(r);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    private static JsonObject tradeCate(Call c) {
        Store.Agent a = c.agent();
        Store.Repertory w = ownWarehouse(c, a, "repertory_id", "请先选择调出仓库");
        JsonArray list = new JsonArray();
        for (Store.SnProduct p : c.store.data.sn_products) {
            int n = stockOf(c.store, a, w.id, p.style).size();
            if (n == 0) continue;
            JsonObject r = new JsonObject();
            r.addProperty("name", p.name);
            r.addProperty("style", p.style);
            r.addProperty("num", String.valueOf(n));
            r.addProperty("logo", p.icon);
            list.add(r);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    private static JsonObject tradeCateSn(Call c) {
        Store.Agent a = c.agent();
        Store.Repertory w = ownWarehouse(c, a, "repertory_id", "请先选择调出仓库");
        Map<String, List<String>> boxes = new LinkedHashMap<>();
        for (Store.StockItem s : stockOf(c.store, a, w.id, c.need("style", "请选择产品"))) {
            boxes.computeIfAbsent(c.store.boxOf(s), k -> new ArrayList<>()).add(s.sn);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<String>> e : boxes.entrySet()) {
            JsonObject r = new JsonObject();
            r.addProperty("box", e.getKey());
            r.add("sn", StubServer.GSON.toJsonTree(e.getValue()));
            list.add(r);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** Moves the chosen SNs of one product from one warehouse of the agent to another; records a 调拨. */
    private static JsonObject tradeDeal(Call c) {
        Store.Agent a = c.agent();
        Store.Repertory from = ownWarehouse(c, a, "from_repertory_id", "请先选择调出仓库");
        Store.Repertory to = ownWarehouse(c, a, "to_repertory_id", "请先选择接收仓库");
        if (from.id.equals(to.id)) throw new Fail("调出仓库与接收仓库不能相同");
        String style = c.need("style", "请选择调出产品");
        List<Store.StockItem> items = new ArrayList<>();
        for (String sn : c.need("sn", "请选择终端SN").split(",")) {
            if (sn.trim().isEmpty()) continue;
            Store.StockItem s = null;
            for (Store.StockItem x : stockOf(c.store, a, from.id, style)) if (x.sn.equals(sn.trim())) s = x;
            if (s == null) throw new Fail("SN" + sn.trim() + "不在调出仓库中");
            items.add(s);
        }
        Store.StockOrder order = new Store.StockOrder();
        order.id = "DB" + System.currentTimeMillis() + c.store.data.stock_orders.size();
        order.owner = a.id;
        order.category = "调拨";
        order.style = style;
        order.from = from.id;
        order.to = to.id;
        order.day = LocalDate.now().getDayOfMonth();
        for (Store.StockItem s : items) {
            s.repertory = to.id;
            order.sns.add(s.sn);
        }
        c.store.data.stock_orders.add(order);
        return StubServer.ok("调拨成功");
    }

    // ---- machine overview and lists ----

    private static int count(Store store, Store.Agent a, String style, String status) {
        int n = 0;
        for (Store.Terminal t : store.data.terminals) {
            if (t.owner == a.id && status.equals(t.status) && style.equals(styleOf(store, t))) n++;
        }
        return n;
    }

    /** Products by group with the agent's unbound / bound-not-activated / activated counts; list is the flat one. */
    private static JsonObject snIndex(Call c, boolean war) {
        Store.Agent a = c.agent();
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        JsonArray flat = new JsonArray();
        for (Store.SnProduct p : c.store.data.sn_products) {
            JsonObject r = new JsonObject();
            r.addProperty("title", p.name);
            r.addProperty("icon", p.icon);
            r.addProperty("style", p.style);
            r.addProperty("count1", String.valueOf(count(c.store, a, p.style, "0")));
            r.addProperty("count2", String.valueOf(count(c.store, a, p.style, "1")));
            r.addProperty("count3", String.valueOf(count(c.store, a, p.style, "2")));
            groups.computeIfAbsent(p.group, k -> new JsonArray()).add(r);
            flat.add(r);
        }
        JsonArray lists = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("group", e.getKey());
            g.add("list", e.getValue());
            lists.add(g);
        }
        JsonObject o = StubServer.ok();
        o.add("lists", lists);
        o.add("list", flat);
        o.addProperty("content", war ? c.store.data.terminal_notice.war : c.store.data.terminal_notice.agent);
        return o;
    }

    /** The agent's terminals of a product in a state (type 1 unbound, 2 bound not activated, 3 activated). */
    private static JsonObject snList(Call c) {
        Store.Agent a = c.agent();
        String style = c.str("style");
        String status = String.valueOf(Math.max(0, c.intParam("type", 1) - 1));
        String search = c.str("search").trim().toUpperCase();
        List<Store.Terminal> all = new ArrayList<>();
        for (Store.Terminal t : c.store.data.terminals) {
            if (t.owner != a.id || !status.equals(t.status)) continue;
            if (!style.isEmpty() && !style.equals(styleOf(c.store, t))) continue;
            if (!search.isEmpty() && !t.sn.toUpperCase().contains(search)) continue;
            all.add(t);
        }
        JsonArray list = new JsonArray();
        for (Store.Terminal t : page(c, all)) list.add(terminalRow(c.store, t));
        JsonObject o = StubServer.ok();
        o.add("list", list);
        o.addProperty("all_num", String.valueOf(all.size()));
        return o;
    }

    // ---- transfers (划拨) ----

    /** Who takes a bonus: "2" the agent itself, "1" the receiver (old and new style dialogs). */
    private static String bonusHolder(Call c, String type, Store.Agent a, Store.Agent to) {
        return "2".equals(type) ? nameOf(c.store, a.id) : nameOf(c.store, to.id);
    }

    private static JsonObject snTrade(Call c, boolean twoBonuses, boolean deal) {
        Store.Agent a = c.agent();
        Store.Agent to = subAgent(c, a, c.need("share_code", "请输入需划拨服务商的编号"));
        List<Store.Terminal> ts = ownUnbound(c, a);
        String rewarder;
        if (twoBonuses) {
            rewarder = "奖励一：" + bonusHolder(c, c.str("bonus_type_1"), a, to)
                    + "，奖励二：" + bonusHolder(c, c.str("bonus_type_2"), a, to);
        } else {
            rewarder = c.str("bonus_type").isEmpty() ? "" : "激活奖励：" + bonusHolder(c, c.str("bonus_type"), a, to);
        }
        JsonObject o = StubServer.ok(deal ? "划拨成功" : "成功");
        if (deal) {
            for (Store.Terminal t : ts) c.store.moveTerminal(t, to.id, rewarder);
        }
        o.addProperty("trader", nameOf(c.store, to.id));
        o.addProperty("count", String.valueOf(ts.size()));
        return o;
    }

    private static JsonObject warTransCode(Call c) {
        Store.Agent a = c.agent();
        Store.Agent to = subAgent(c, a, c.need("hx_code", "请输入需划拨服务商的编号"));
        JsonObject o = StubServer.ok();
        o.addProperty("uid", String.valueOf(to.id));
        return o;
    }

    private static final String[] WAR_BONUSES = {"服务费", "激活奖励", "达标奖励", "流量卡奖励"};

    /** War edition: check (SNs, receiver, which bonuses can be chosen) and the transfer itself. */
    private static JsonObject warTrade(Call c, boolean deal) {
        Store.Agent a = c.agent();
        Store.Agent to = c.store.agent(c.intParam("agent_id", 0));
        if (to == null || !c.store.team(a).contains(to)) throw new Fail("服务商不存在或不是您的下级");
        List<Store.Terminal> ts = ownUnbound(c, a);
        JsonObject o = StubServer.ok(deal ? "划拨成功" : "成功");
        if (!deal) {
            StringBuilder sns = new StringBuilder();
            for (Store.Terminal t : ts) sns.append(sns.length() == 0 ? "" : ",").append(t.sn);
            o.addProperty("sn", sns.toString());
            o.addProperty("trader", nameOf(c.store, to.id) + "(ZM" + to.share_code + ")");
            for (int i = 1; i <= 4; i++) o.addProperty("bonus_flag" + i, "3");
            return o;
        }
        StringBuilder rewarder = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            String type = c.str("bonus_type" + i);
            String who = "1".equals(type) ? nameOf(c.store, a.id) : "2".equals(type) ? nameOf(c.store, to.id) : "3".equals(type) ? "无" : null;
            if (who == null) throw new Fail("请选择" + WAR_BONUSES[i - 1] + "归属");
            rewarder.append(i == 1 ? "" : "，").append(WAR_BONUSES[i - 1]).append("：").append(who);
        }
        for (Store.Terminal t : ts) c.store.moveTerminal(t, to.id, rewarder.toString());
        return o;
    }

    // ---- all terminals, transfer-out records, recall ----

    private static JsonObject manageRow(Store store, Store.Terminal t, Store.Agent a) {
        JsonObject r = terminalRow(store, t);
        r.addProperty("title", t.product);
        r.addProperty("icon", iconOf(store, styleOf(store, t)));
        Store.TerminalMove m = store.lastMove(t.sn);
        r.addProperty("ymd", m == null ? "" : ymd(m.month, m.day));
        r.addProperty("rewarder", m == null ? "" : m.rewarder);
        if (m != null && m.to == a.id) {
            r.addProperty("from", nameOf(store, m.from));
        } else {
            r.addProperty("from", "");
            r.addProperty("to", m == null ? "" : nameOf(store, m.to));
        }
        return r;
    }

    /** The agent's terminals and those it handed out, optionally of one product, searched by SN. */
    private static JsonObject snManage(Call c) {
        Store.Agent a = c.agent();
        String style = c.str("style");
        String search = c.str("search").trim().toUpperCase();
        List<Store.Terminal> all = new ArrayList<>();
        for (Store.Terminal t : c.store.data.terminals) {
            Store.TerminalMove m = c.store.lastMove(t.sn);
            boolean mine = t.owner == a.id || (m != null && m.from == a.id && m.to == t.owner);
            if (!mine) continue;
            if (!style.isEmpty() && !style.equals(styleOf(c.store, t))) continue;
            if (!search.isEmpty() && !t.sn.toUpperCase().contains(search)) continue;
            all.add(t);
        }
        JsonArray list = new JsonArray();
        for (Store.Terminal t : page(c, all)) list.add(manageRow(c.store, t, a));
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** The agent's transfers out, newest first. */
    private static JsonObject snTradeLog(Call c) {
        Store.Agent a = c.agent();
        String search = c.str("search").trim().toUpperCase();
        List<Store.TerminalMove> all = new ArrayList<>();
        for (Store.TerminalMove m : c.store.data.terminal_moves) {
            if (m.from == a.id && (search.isEmpty() || m.sn.toUpperCase().contains(search))) all.add(0, m);
        }
        JsonArray list = new JsonArray();
        for (Store.TerminalMove m : page(c, all)) {
            Store.Terminal t = c.store.terminal(m.sn);
            JsonObject r = new JsonObject();
            r.addProperty("sn", m.sn);
            r.addProperty("title", t == null ? "" : t.product);
            r.addProperty("icon", t == null ? "" : iconOf(c.store, styleOf(c.store, t)));
            r.addProperty("cate", "标准政策");
            r.addProperty("color", "green");
            r.addProperty("ymd", ymd(m.month, m.day));
            r.addProperty("rewarder", m.rewarder);
            r.addProperty("from", "");
            r.addProperty("to", nameOf(c.store, m.to));
            list.add(r);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** War edition: takes back unbound terminals the agent handed out. */
    private static JsonObject snReturn(Call c) {
        Store.Agent a = c.agent();
        List<Store.Terminal> ts = new ArrayList<>();
        for (String sn : c.need("sn", "请选择回拨机具").split(",")) {
            if (sn.trim().isEmpty()) continue;
            Store.Terminal t = c.store.terminal(sn);
            Store.TerminalMove m = t == null ? null : c.store.lastMove(t.sn);
            if (m == null || m.from != a.id || m.to != t.owner) throw new Fail("机具" + sn.trim() + "不是您拨出的机具");
            if (!"0".equals(t.status)) throw new Fail("机具" + t.sn + "已绑定商户，不可回拨");
            ts.add(t);
        }
        for (Store.Terminal t : ts) c.store.moveTerminal(t, a.id, "回拨");
        return StubServer.ok("回拨成功");
    }

    // ---- unbinding (module Unbind) ----

    private static final String[] UNBIND_TYPES = {"杉易宝", "联动", "银盛", "乐盈宝", "通用终端", "拉卡拉"};

    /** A bound terminal of the agent or its team. */
    private static Store.Terminal boundTerminal(Call c, Store.Agent a) {
        String sn = c.need("sn", "请扫码或输入机具SN号");
        Store.Terminal t = c.store.terminal(sn);
        List<Store.Agent> team = c.store.team(a);
        if (t == null || (t.owner != a.id && team.stream().noneMatch(x -> x.id == t.owner))) {
            throw new Fail("机具" + sn + "不属于您");
        }
        if ("0".equals(t.status)) throw new Fail("该机具未绑定商户");
        return t;
    }

    /** The phone the unbind code goes to: the merchant user of the terminal, else the agent. */
    private static String unbindPhone(Store store, Store.Terminal t, Store.Agent a) {
        for (Store.Merchant mc : store.data.merchants) {
            if (t.sn.equals(mc.sn) && mc.owner != 0) {
                for (Store.BusinessUser u : store.data.business_users) if (u.id == mc.owner) return u.phone;
            }
        }
        return a.phone;
    }

    private static JsonObject unbindSms(Call c) {
        Store.Agent a = c.agent();
        Store.Terminal t = boundTerminal(c, a);
        String phone = unbindPhone(c.store, t, a);
        String code = c.store.newSmsCode(phone);
        System.out.println("[stub-server] SMS to " + phone + ": code " + code);
        return StubServer.ok(phone.equals(a.phone) ? "验证码已发送" : "验证码已发送至商户手机");
    }

    private static JsonObject unbind(Call c) {
        Store.Agent a = c.agent();
        int type = c.intParam("type", 0);
        if (type < 1 || type > UNBIND_TYPES.length) throw new Fail("请选择机具类型");
        Store.Terminal t = boundTerminal(c, a);
        if (type == 1) c.store.useSmsCode(unbindPhone(c.store, t, a), c.need("code", "请输入验证码"));
        t.status = "0";
        for (Store.Merchant mc : c.store.data.merchants) if (t.sn.equals(mc.sn)) mc.sn = "";
        Store.UnbindRecord r = new Store.UnbindRecord();
        r.agent = a.id;
        r.sn = t.sn;
        r.type = UNBIND_TYPES[type - 1];
        r.memo = c.str("memo");
        r.date = LocalDate.now();
        c.store.unbindRecords.add(r);
        return StubServer.ok("机具解绑成功");
    }

    private static JsonObject unbindList(Call c) {
        Store.Agent a = c.agent();
        List<Store.UnbindRecord> all = new ArrayList<>();
        for (Store.UnbindRecord r : c.store.unbindRecords) if (r.agent == a.id) all.add(0, r);
        JsonArray list = new JsonArray();
        for (Store.UnbindRecord r : page(c, all)) {
            JsonObject o = new JsonObject();
            o.addProperty("sn", r.sn);
            o.addProperty("type", r.type);
            o.addProperty("memo", r.memo);
            o.addProperty("ymd", r.date.toString());
            list.add(o);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    // ---- data fees (module Explore) ----

    /** One tab per agent of the team (the agent first) with its terminals and who takes each one's fee. */
    private static JsonObject feeList(Call c) {
        Store.Agent a = c.agent();
        List<Store.Agent> team = new ArrayList<>(c.store.team(a));
        team.add(0, a);
        JsonArray list2 = new JsonArray();
        for (Store.Agent x : team) {
            JsonArray rows = new JsonArray();
            for (Store.Terminal t : c.store.data.terminals) {
                if (t.owner != x.id) continue;
                JsonObject r = terminalRow(c.store, t);
                Store.FeeSetting f = c.store.feeSettings.get(t.sn);
                r.addProperty("tip", f == null ? "流量费：未设置" : "流量费归属：" + nameOf(c.store, f.agent));
                rows.add(r);
            }
            JsonObject g = new JsonObject();
            g.addProperty("name", x == a ? "我的" : nameOf(c.store, x.id));
            g.addProperty("count", String.valueOf(rows.size()));
            g.add("list", rows);
            list2.add(g);
        }
        JsonObject o = StubServer.ok();
        o.add("list2", list2);
        return o;
    }

    private static JsonObject feeDone(Call c, boolean deal) {
        Store.Agent a = c.agent();
        String code = c.need("hx_code", "请先输入编号");
        String v = code.toUpperCase().startsWith("ZM") ? code.substring(2) : code;
        Store.Agent to = c.store.agentByShareCode(v);
        List<Store.Agent> team = new ArrayList<>(c.store.team(a));
        team.add(a);
        if (to == null || !team.contains(to)) throw new Fail("服务商编号不存在");
        String[] sns = c.need("sn", "请先选择").split(",");
        if (sns.length > 50) throw new Fail("最多选择50个");
        List<Store.Terminal> ts = new ArrayList<>();
        for (String sn : sns) {
            Store.Terminal t = c.store.terminal(sn);
            if (t == null || team.stream().noneMatch(x -> x.id == t.owner)) throw new Fail("机具" + sn.trim() + "不属于您");
            ts.add(t);
        }
        JsonObject o = StubServer.ok(deal ? "设置成功" : "成功");
        o.addProperty("agent_name", nameOf(c.store, to.id));
        if (deal) {
            for (Store.Terminal t : ts) {
                Store.FeeSetting f = new Store.FeeSetting();
                f.agent = to.id;
                f.bonus1 = c.str("bonus_type_1");
                f.bonus2 = c.str("bonus_type_2");
                c.store.feeSettings.put(t.sn, f);
            }
        }
        return o;
    }

    // ---- terminal switch (终端切换) ----

    private static JsonObject transType(Call c, boolean war) {
        c.agent();
        JsonArray list1 = new JsonArray();
        for (Store.TransType t : c.store.data.trans_types) {
            if (t.war != war) continue;
            JsonObject r = new JsonObject();
            r.addProperty("category", t.category);
            r.add("list", StubServer.GSON.toJsonTree(t.list));
            list1.add(r);
        }
        JsonObject o = StubServer.ok();
        o.add("list1", list1);
        return o;
    }

    /** The switch code asked for: the chosen style of a multi-code type, else the type's own code. */
    private static String transCode(Call c) {
        String style = c.str("style").trim();
        String type = c.need("type", "请选择产品").trim();
        String code = style.isEmpty() ? type : style;
        for (Store.TransType t : c.store.data.trans_types) {
            for (Map<String, String> m : t.list) {
                for (String x : m.getOrDefault("type", "").split(",")) if (x.equals(code)) return code;
            }
        }
        throw new Fail("产品不存在");
    }

    /** The agent's unbound terminals not yet switched to the code. */
    private static JsonObject transList(Call c) {
        Store.Agent a = c.agent();
        String code = transCode(c);
        JsonArray list = new JsonArray();
        for (Store.Terminal t : c.store.data.terminals) {
            if (t.owner != a.id || !"0".equals(t.status) || code.equals(c.store.transTypes.get(t.sn))) continue;
            list.add(terminalRow(c.store, t));
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    private static JsonObject transDeal(Call c) {
        Store.Agent a = c.agent();
        String code = transCode(c);
        List<Store.Terminal> ts = ownUnbound(c, a);
        if (ts.size() > 50) throw new Fail("最多选择50个");
        for (Store.Terminal t : ts) c.store.transTypes.put(t.sn, code);
        return StubServer.ok("切换成功");
    }
}
