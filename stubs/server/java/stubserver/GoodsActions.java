/*
 * Stands in for the app's backend server: machine and materials catalogues, purchases and their payment,
 * the agent's own orders and the team orders a warehouse-running agent sorts and hands over.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Goods live in Store.goods (module Api, War or Shop), orders in Store.goods_orders, the money, coupons and
 * points that pay them in Store.Account. Paying lowers the purse and moves the order on; sorting a team
 * order moves the chosen terminals from the warehouse agent's stock (Terminal.owner) to the buyer.
 */
final class GoodsActions {

    private GoodsActions() {
    }

    static void register(StubServer s) {
        for (String m : new String[]{"Api", "War", "Shop"}) s.register(m, "goods_list", GoodsActions::goodsList);
        s.register("Api", "goods_detail", GoodsActions::goodsDetail);
        s.register("Shop", "goods_detail", GoodsActions::shopGoodsDetail);
        s.register("Shop", "goods_sku", GoodsActions::goodsSku);
        s.register("Api", "store_list", GoodsActions::storeList);
        s.register("Api", "goods_buy", GoodsActions::goodsBuy);
        s.register("Shop", "goods_buy", GoodsActions::shopGoodsBuy);
        for (String m : new String[]{"Api", "Shop"}) {
            s.register(m, "alipay3", GoodsActions::alipay);
            s.register(m, "cash_pay", c -> pay(c, "cash"));
            s.register(m, "buy_check", GoodsActions::buyCheck);
        }
        s.register("Api", "zfb2", GoodsActions::alipay);
        s.register("Api", "coupon_pay", c -> pay(c, "coupon"));
        s.register("Api", "point_pay", c -> pay(c, "point"));
        s.register("Api", "agent_orders", c -> myOrders(c, false));
        s.register("Shop", "goods_orders", c -> myOrders(c, true));
        s.register("Api", "agent_order_detail", GoodsActions::orderDetail);
        s.register("Api", "repertory_list", c -> teamOrders(c, ""));
        s.register("Api", "repertory_search", c -> teamOrders(c, c.str("search_phone").trim()));
        s.register("Api", "repertory_pickup", GoodsActions::teamOrderPickup);
        s.register("Api", "repertory_box_sn", GoodsActions::boxSn);
        s.register("Api", "repertory_check_pickup", c -> {
            Store.GoodsOrder o = ownTeamOrder(c, c.agent());
            checkSns(c, c.agent(), o);
            return StubServer.ok("校验通过");
        });
        s.register("Api", "deal", GoodsActions::deal);
        s.register("Api", "deal_done", GoodsActions::dealDone);
        s.register("Api", "repertory_month_detail", GoodsActions::monthDetail);
    }

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    // ---- catalogue ----

    /** The module's goods in groups, in the seed's order: lists[{name, goods[{id,name,image,price,category,my_self_type}]}]. */
    private static JsonObject goodsList(Call c) {
        c.agent();
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (Store.Goods g : c.store.data.goods) {
            if (!g.module.equals(c.m)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", g.id);
            item.addProperty("name", g.name);
            item.addProperty("image", g.image);
            item.addProperty("price", g.price);
            item.addProperty("category", g.category);
            item.addProperty("my_self_type", g.my_self_type);
            groups.computeIfAbsent(g.group, k -> new JsonArray()).add(item);
        }
        JsonArray lists = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("name", e.getKey());
            group.add("goods", e.getValue());
            lists.add(group);
        }
        JsonObject o = StubServer.ok();
        o.add("lists", lists);
        return o;
    }

    private static Store.Goods machine(Call c, String id) {
        Store.Goods g = c.store.goods(id);
        if (g == null || g.module.equals("Shop")) throw new Fail("商品不存在");
        return g;
    }

    private static JsonObject goodsDetail(Call c) {
        Store.Agent a = c.agent();
        Store.Goods g = machine(c, c.str("goods_id"));
        Store.Account acc = c.store.account(a.id);
        JsonObject d = new JsonObject();
        d.add("banner", StubServer.GSON.toJsonTree(g.banner));
        d.addProperty("content", g.content);
        d.addProperty("desc", g.desc);
        d.addProperty("image", g.image);
        d.addProperty("name", g.name);
        d.addProperty("price", g.price);
        d.addProperty("unit_price", g.unit_price);
        d.addProperty("start_num", String.valueOf(g.start_num));
        d.addProperty("plug", String.valueOf(g.plug));
        d.addProperty("pay_limit", g.pay_limit);
        d.addProperty("wallet2", "余额账户");
        d.addProperty("money2", acc.money);
        d.addProperty("points", acc.points);
        d.addProperty("zfb2", g.zfb2);
        JsonObject o = StubServer.ok();
        o.add("detail", d);
        return o;
    }

    private static Store.Goods material(Call c, String id) {
        Store.Goods g = c.store.goods(id);
        if (g == null || !g.module.equals("Shop")) throw new Fail("商品不存在");
        return g;
    }

    private static JsonObject shopGoodsDetail(Call c) {
        c.agent();
        Store.Goods g = material(c, c.str("id"));
        Store.Warehouse w = c.store.warehouse(g.warehouse);
        JsonObject o = StubServer.ok();
        o.add("banner", StubServer.GSON.toJsonTree(g.banner));
        o.addProperty("content", g.content);
        o.addProperty("desc", g.desc);
        o.addProperty("name", g.name);
        o.addProperty("price", g.price);
        o.addProperty("is_main", w == null ? "0" : w.is_main);
        o.addProperty("repertory_name", w == null ? "" : w.name);
        o.addProperty("repertory_connector", w == null ? "" : w.connector);
        o.addProperty("repertory_phone", w == null ? "" : w.phone);
        o.addProperty("repertory_address", w == null ? "" : w.address);
        return o;
    }

    private static JsonObject goodsSku(Call c) {
        c.agent();
        Store.Goods g = material(c, c.str("id"));
        JsonArray list = new JsonArray();
        for (Store.Sku k : g.skus) {
            JsonObject item = new JsonObject();
            item.addProperty("id", k.id);
            item.addProperty("name", k.name);
            item.addProperty("image", k.image);
            item.addProperty("price", k.price);
            item.addProperty("start_num", String.valueOf(k.start_num));
            item.addProperty("num", String.valueOf(k.stock));
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** Warehouses the agent may buy from: the company's and those run by agents above it. */
    private static List<Store.Warehouse> warehousesFor(Store store, Store.Agent a) {
        Set<Integer> above = new LinkedHashSet<>();
        above.add(0);
        Store.Agent b = store.agent(a.boss);
        while (b != null && above.add(b.id)) b = store.agent(b.boss);
        List<Store.Warehouse> out = new ArrayList<>();
        for (Store.Warehouse w : store.data.warehouses) if (above.contains(w.owner)) out.add(w);
        return out;
    }

    private static JsonObject storeList(Call c) {
        Store.Agent a = c.agent();
        JsonArray list = new JsonArray();
        for (Store.Warehouse w : warehousesFor(c.store, a)) {
            JsonObject item = new JsonObject();
            item.addProperty("repertory_id", w.id);
            item.addProperty("repertory_name", w.name);
            item.addProperty("repertory_address", w.address);
            item.addProperty("repertory_connector", w.connector);
            item.addProperty("repertory_phone", w.phone);
            item.addProperty("repertory_logo", w.logo);
            item.addProperty("is_main", w.is_main);
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.add("repertory", list);
        return o;
    }

    // ---- buying ----

    private static int buyNum(Call c) {
        int num = c.intParam("buy_num", 0);
        if (num <= 0) throw new Fail("请选择购买数量");
        return num;
    }

    private static void payWayAllowed(Store.Goods g, String payType) {
        for (String p : g.pay_limit.split(",")) if (p.equals(payType)) return;
        throw new Fail("该商品不支持此支付方式");
    }

    /**
     * Delivery of a new order: pickup needs receiver and phone, express one of the buyer's own addresses, whose
     * receiver, phone and full address (region and street) the order keeps.
     */
    private static void delivery(Call c, Store.GoodsOrder o, boolean pickup) {
        o.pickup = pickup;
        if (pickup) {
            o.receiver = c.need("receiver", "请输入提货人");
            o.connect_phone = c.need("connect_phone", "请输入联系电话");
        } else {
            o.address_id = c.need("address_id", "请选择配送地址");
            Store.Address x = c.store.address(c.agent(), c.intParam("address_id", -1));
            if (x == null) throw new Fail("地址不存在");
            o.receiver = x.receiver;
            o.connect_phone = x.connect_phone;
            o.address = x.pca + x.address;
        }
    }

    private static JsonObject goodsBuy(Call c) {
        Store.Agent a = c.agent();
        Store.Goods g = machine(c, c.str("goods_id"));
        int num = buyNum(c);
        if (num < g.start_num || (num - g.start_num) % Math.max(1, g.plug) != 0) throw new Fail("购买数量有误");
        String payType = c.need("pay_type", "请选择支付方式");
        payWayAllowed(g, payType);
        Store.Warehouse w = c.store.warehouse(c.str("repertory_id"));
        if (w == null || !warehousesFor(c.store, a).contains(w)) throw new Fail("请选择仓库");
        boolean pickup = "3".equals(c.str("delivery_type"));
        if (pickup && "1".equals(w.is_main)) throw new Fail("总仓仅支持快递配送");
        Store.GoodsOrder o = new Store.GoodsOrder();
        o.buyer = a.id;
        o.goods_id = g.id;
        o.num = num;
        o.unit_price = g.unit_price;
        o.warehouse = w.id;
        delivery(c, o, pickup);
        c.store.addGoodsOrder(o);
        JsonObject r = StubServer.ok("下单成功");
        r.addProperty("order_id", o.id);
        return r;
    }

    private static JsonObject shopGoodsBuy(Call c) {
        Store.Agent a = c.agent();
        String skuId = c.str("goods_id");
        Store.Sku k = c.store.sku(skuId);
        Store.Goods g = c.store.goodsOfSku(skuId);
        if (k == null) throw new Fail("商品不存在");
        int num = buyNum(c);
        if (num < k.start_num) throw new Fail("购买数量有误");
        if (num > k.stock) throw new Fail("库存不足");
        payWayAllowed(g, c.need("pay_type", "请选择支付方式"));
        Store.GoodsOrder o = new Store.GoodsOrder();
        o.buyer = a.id;
        o.goods_id = g.id;
        o.sku_id = k.id;
        o.num = num;
        o.unit_price = k.price;
        o.warehouse = g.warehouse;
        o.memo = c.str("memo");
        delivery(c, o, "2".equals(c.str("delivery_type")));
        c.store.addGoodsOrder(o);
        JsonObject r = StubServer.ok("下单成功");
        r.addProperty("order_id", o.id);
        return r;
    }

    /** The calling agent's order by order_id. */
    private static Store.GoodsOrder ownOrder(Call c, Store.Agent a) {
        Store.GoodsOrder o = c.store.goodsOrder(c.str("order_id"));
        if (o == null || o.buyer != a.id) throw new Fail("订单不存在");
        return o;
    }

    private static Store.GoodsOrder unpaidOrder(Call c, Store.Agent a) {
        Store.GoodsOrder o = ownOrder(c, a);
        if (!"unpaid".equals(o.status)) throw new Fail("订单已支付");
        return o;
    }

    /** An Alipay order string; the payment itself happens in Alipay, so the order stays unpaid here. */
    private static JsonObject alipay(Call c) {
        Store.GoodsOrder o = unpaidOrder(c, c.agent());
        payWayAllowed(c.store.goods(o.goods_id), "zfb");
        JsonObject r = StubServer.ok();
        r.addProperty("pay_url", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.id
                + "&total_amount=" + money(o).toPlainString());
        return r;
    }

    private static BigDecimal money(Store.GoodsOrder o) {
        return new BigDecimal(o.unit_price).multiply(BigDecimal.valueOf(o.num)).divide(HUNDRED, 2, RoundingMode.DOWN);
    }

    /** Pays an unpaid order from the purse (the pay password was checked by check_code before). */
    private static JsonObject pay(Call c, String way) {
        Store.Agent a = c.agent();
        Store.GoodsOrder o = unpaidOrder(c, a);
        Store.Goods g = c.store.goods(o.goods_id);
        payWayAllowed(g, way);
        Store.Sku k = o.sku_id.isEmpty() ? null : c.store.sku(o.sku_id);
        if (k != null && k.stock < o.num) throw new Fail("库存不足");
        Store.Account acc = c.store.account(a.id);
        if (way.equals("cash")) {
            BigDecimal left = new BigDecimal(acc.money).subtract(money(o));
            if (left.signum() < 0) throw new Fail("余额不足");
            acc.money = left.setScale(2, RoundingMode.DOWN).toPlainString();
        } else if (way.equals("coupon")) {
            int need = new BigDecimal(o.unit_price).intValue() * o.num;
            if (acc.coupons < need) throw new Fail("兑换券不足");
            acc.coupons -= need;
        } else {
            BigDecimal left = new BigDecimal(acc.points).subtract(money(o));
            if (left.signum() < 0) throw new Fail("积分不足");
            acc.points = left.stripTrailingZeros().toPlainString();
        }
        if (k != null) k.stock -= o.num;
        o.pay_type = way;
        o.status = "paid";
        if (o.pickup) o.confirm_code = c.store.newPickupCode();
        return StubServer.ok("支付成功");
    }

    private static JsonObject buyCheck(Call c) {
        Store.GoodsOrder o = ownOrder(c, c.agent());
        JsonObject r = StubServer.ok();
        r.addProperty("status", "unpaid".equals(o.status) ? "未支付" : "已支付");
        return r;
    }

    // ---- my orders ----

    /** What the buyer sees: 等待付款, 未核销 (paid, to be picked up), 待发货 (paid, to be shipped), 已完成. */
    private static String buyerStatus(Store.GoodsOrder o) {
        if ("unpaid".equals(o.status)) return "等待付款";
        if ("done".equals(o.status)) return "已完成";
        return o.pickup ? "未核销" : "待发货";
    }

    private static String ymd(LocalDate d) {
        return d == null ? "" : d.toString();
    }

    /** One page of the agent's machine (or material) orders; type 1 all, 2 unpaid, 3 completed, 4 not redeemed. */
    private static JsonObject myOrders(Call c, boolean materials) {
        Store.Agent a = c.agent();
        String type = c.str("type");
        List<Store.GoodsOrder> all = new ArrayList<>();
        for (Store.GoodsOrder o : c.store.data.goods_orders) {
            if (o.buyer != a.id || o.sku_id.isEmpty() == materials) continue;
            String st = buyerStatus(o);
            if (type.equals("2") && !st.equals("等待付款") || type.equals("3") && !st.equals("已完成")
                    || type.equals("4") && !st.equals("未核销")) continue;
            all.add(o);
        }
        all.sort((x, y) -> Integer.parseInt(y.id) - Integer.parseInt(x.id));
        Store.Account acc = c.store.account(a.id);
        JsonArray list = new JsonArray();
        for (Store.GoodsOrder o : page(c, all)) {
            Store.Goods g = c.store.goods(o.goods_id);
            Store.Sku k = materials ? c.store.sku(o.sku_id) : null;
            Store.Warehouse w = c.store.warehouse(o.warehouse);
            JsonObject item = new JsonObject();
            item.addProperty("id", o.id);
            item.addProperty("icon", k != null && !k.image.isEmpty() ? k.image : g.image);
            item.addProperty("title", k != null ? k.name : g.name);
            item.addProperty("item_title", g.name);
            item.addProperty("repertory", w == null ? "" : w.name);
            item.addProperty("num", String.valueOf(o.num));
            item.addProperty("unit_price", o.unit_price);
            item.addProperty("pay_type", "unpaid".equals(o.status) ? g.pay_limit : o.pay_type);
            item.addProperty("status", buyerStatus(o));
            item.addProperty("confirm_code", "未核销".equals(buyerStatus(o)) ? o.confirm_code : "");
            item.addProperty("ymd", ymd(o.date));
            item.addProperty("wallet2", "余额账户");
            item.addProperty("money2", acc.money);
            item.addProperty("points", acc.points);
            item.addProperty("zfb2", g.zfb2);
            list.add(item);
        }
        JsonObject r = StubServer.ok();
        r.add("list", list);
        return r;
    }

    private static <T> List<T> page(Call c, List<T> all) {
        int page = Math.max(1, c.intParam("page", 1));
        int size = c.store.data.config.page_size;
        return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
    }

    /** An order's delivery and terminals, for its buyer or for the agent whose warehouse sorted it. */
    private static JsonObject orderDetail(Call c) {
        Store.Agent a = c.agent();
        Store.GoodsOrder o = c.store.goodsOrder(c.str("order_id"));
        Store.Warehouse w = o == null ? null : c.store.warehouse(o.warehouse);
        if (o == null || o.buyer != a.id && (w == null || w.owner != a.id)) throw new Fail("订单不存在");
        Store.Goods g = c.store.goods(o.goods_id);
        JsonObject r = StubServer.ok();
        r.addProperty("receiver", o.receiver);
        r.addProperty("phone", o.connect_phone);
        r.addProperty("pca", "");
        r.addProperty("address", o.pickup ? (w == null ? "" : w.name + " " + w.address) : o.address);
        r.addProperty("type", o.pickup ? "自提" : "物流");
        r.addProperty("sf", o.express_no);
        r.addProperty("style", o.sku_id.isEmpty() ? g.style : "");
        r.add("sns", StubServer.GSON.toJsonTree(o.sns));
        return r;
    }

    // ---- team orders (orders placed at a warehouse the agent runs) ----

    private static final String[] TEAM_STATUS = {"", "paid", "sorted", "done"};

    private static boolean atOwnWarehouse(Store store, Store.GoodsOrder o, Store.Agent a) {
        Store.Warehouse w = store.warehouse(o.warehouse);
        return w != null && w.owner == a.id && o.sku_id.isEmpty();
    }

    /** One page of team orders of a status (1 to sort, 2 to be picked up, 3 done), optionally by buyer phone. */
    private static JsonObject teamOrders(Call c, String phone) {
        Store.Agent a = c.agent();
        int status = c.intParam("status", 1);
        String wanted = status >= 1 && status <= 3 ? TEAM_STATUS[status] : "paid";
        List<Store.GoodsOrder> all = new ArrayList<>();
        for (Store.GoodsOrder o : c.store.data.goods_orders) {
            if (!atOwnWarehouse(c.store, o, a) || !o.status.equals(wanted)) continue;
            Store.Agent buyer = c.store.agent(o.buyer);
            if (!phone.isEmpty() && (buyer == null || !buyer.phone.contains(phone))) continue;
            all.add(o);
        }
        all.sort((x, y) -> Integer.parseInt(y.id) - Integer.parseInt(x.id));
        JsonArray list = new JsonArray();
        for (Store.GoodsOrder o : page(c, all)) {
            Store.Agent buyer = c.store.agent(o.buyer);
            Store.Agent boss = buyer == null ? null : c.store.agent(buyer.boss);
            Store.Goods g = c.store.goods(o.goods_id);
            JsonObject item = new JsonObject();
            item.addProperty("order_id", o.id);
            item.addProperty("apply_name", buyer == null ? "" : buyer.name);
            item.addProperty("apply_boss_name", boss == null ? "" : boss.name);
            item.addProperty("icon", g.image);
            item.addProperty("num", String.valueOf(o.num));
            item.addProperty("phone", buyer == null ? "" : buyer.phone);
            item.addProperty("style", g.style);
            item.addProperty("title", g.name);
            item.addProperty("type", o.pickup ? "3" : "2");
            item.addProperty("ymd", ymd(o.date));
            list.add(item);
        }
        JsonObject r = StubServer.ok();
        r.add("list", list);
        return r;
    }

    /** A paid order at the agent's warehouse, still to be sorted. */
    private static Store.GoodsOrder ownTeamOrder(Call c, Store.Agent a) {
        Store.GoodsOrder o = c.store.goodsOrder(c.str("order_id"));
        if (o == null || !atOwnWarehouse(c.store, o, a)) throw new Fail("订单不存在");
        if (!"paid".equals(o.status)) throw new Fail("订单已处理");
        return o;
    }

    private static JsonObject teamOrderPickup(Call c) {
        Store.Agent a = c.agent();
        Store.GoodsOrder o = ownTeamOrder(c, a);
        Store.Agent buyer = c.store.agent(o.buyer);
        Store.Agent boss = buyer == null ? null : c.store.agent(buyer.boss);
        JsonObject r = StubServer.ok();
        r.addProperty("true_name", buyer == null ? "" : buyer.name);
        r.addProperty("boss_name", boss == null ? "" : boss.name);
        r.addProperty("account", buyer == null ? "" : buyer.phone);
        r.addProperty("type", o.pickup ? "3" : "2");
        r.addProperty("receiver", o.receiver);
        r.addProperty("connect_phone", o.connect_phone);
        r.addProperty("address", o.address);
        r.addProperty("num", o.num);
        r.addProperty("repetory", c.store.warehouse(o.warehouse).name);
        return r;
    }

    /** Unbound terminals of a product in the agent's stock. */
    private static boolean inStock(Store.Terminal t, Store.Agent a, String style) {
        return t.owner == a.id && "0".equals(t.status) && (style.isEmpty() || t.product.equals(style));
    }

    /** The agent's unbound terminals of the style, by box: list[{box, sn[{sn}]}]; loose ones under 散装. */
    private static JsonObject boxSn(Call c) {
        Store.Agent a = c.agent();
        String style = c.str("style");
        Map<String, JsonArray> boxes = new LinkedHashMap<>();
        for (Store.Terminal t : c.store.data.terminals) {
            if (!inStock(t, a, style)) continue;
            JsonObject sn = new JsonObject();
            sn.addProperty("sn", t.sn);
            boxes.computeIfAbsent(c.store.data.terminal_boxes.getOrDefault(t.sn, "散装"), k -> new JsonArray()).add(sn);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : boxes.entrySet()) {
            JsonObject box = new JsonObject();
            box.addProperty("box", e.getKey());
            box.add("sn", e.getValue());
            list.add(box);
        }
        JsonObject r = StubServer.ok();
        r.add("list", list);
        return r;
    }

    /** The SNs sent for the order: each in the agent's stock, of the order's product, as many as ordered. */
    private static List<Store.Terminal> checkSns(Call c, Store.Agent a, Store.GoodsOrder o) {
        String style = c.store.goods(o.goods_id).style;
        Set<String> sns = new LinkedHashSet<>();
        for (String sn : c.need("sn", "请添加终端").split(",")) if (!sn.trim().isEmpty()) sns.add(sn.trim());
        List<Store.Terminal> out = new ArrayList<>();
        for (String sn : sns) {
            Store.Terminal t = c.store.terminal(sn);
            if (t == null || t.owner != a.id || !"0".equals(t.status)) throw new Fail("终端" + sn + "不在您的库存中");
            if (!t.product.equals(style)) throw new Fail("终端" + sn + "不是" + style);
            out.add(t);
        }
        if (out.size() != o.num) throw new Fail("分拣数量应为" + o.num + "台");
        return out;
    }

    /** Hands the sorted terminals to the buyer: pickup waits for the buyer's code, express (order_no) is done. */
    private static JsonObject deal(Call c) {
        Store.Agent a = c.agent();
        Store.GoodsOrder o = ownTeamOrder(c, a);
        List<Store.Terminal> terminals = checkSns(c, a, o);
        if (!o.pickup) o.express_no = c.need("order_no", "请扫码或输入快递单号");
        o.sns.clear();
        for (Store.Terminal t : terminals) {
            t.owner = o.buyer;
            o.sns.add(t.sn);
        }
        o.status = o.pickup ? "sorted" : "done";
        o.handedDate = LocalDate.now();
        return StubServer.ok("操作成功");
    }

    /** The buyer's pickup code, scanned at the agent's warehouse, completes a sorted pickup order. */
    private static JsonObject dealDone(Call c) {
        Store.Agent a = c.agent();
        String code = c.need("code", "未检测到扫描结果");
        for (Store.GoodsOrder o : c.store.data.goods_orders) {
            if (!code.equals(o.confirm_code) || !atOwnWarehouse(c.store, o, a)) continue;
            if ("paid".equals(o.status)) throw new Fail("订单尚未分拣");
            if (!"sorted".equals(o.status)) throw new Fail("该提货码已核销");
            o.status = "done";
            return StubServer.ok("核销成功");
        }
        throw new Fail("提货码无效");
    }

    /**
     * Terminals the agent's warehouses handed over in a month (ymd yyyyMM, default this month): person = picked
     * up in person, exp = sent by express, merchant = of those, bound to a merchant since.
     */
    private static JsonObject monthDetail(Call c) {
        Store.Agent a = c.agent();
        YearMonth month = YearMonth.now();
        String ymd = c.str("ymd").trim();
        if (!ymd.isEmpty()) {
            try {
                month = YearMonth.parse(ymd, DateTimeFormatter.ofPattern("yyyyMM"));
            } catch (RuntimeException e) {
                throw new Fail("月份有误");
            }
        }
        int person = 0;
        int exp = 0;
        int merchant = 0;
        for (Store.GoodsOrder o : c.store.data.goods_orders) {
            if (!atOwnWarehouse(c.store, o, a) || o.handedDate == null || !YearMonth.from(o.handedDate).equals(month)) {
                continue;
            }
            if (o.pickup) person += o.sns.size();
            else exp += o.sns.size();
            for (String sn : o.sns) {
                Store.Terminal t = c.store.terminal(sn);
                if (t != null && !"0".equals(t.status)) merchant++;
            }
        }
        JsonObject r = StubServer.ok();
        r.addProperty("person", String.valueOf(person));
        r.addProperty("merchant", String.valueOf(merchant));
        r.addProperty("exp", String.valueOf(exp));
        return r;
    }
}
