/*
 * Stands in for the app's backend server: value-added cards (products by channel, applications, orders,
 * performance, coupon codes).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store.CardCoupon;
import stubserver.Store.CardOrder;
import stubserver.Store.CardProduct;
import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Module Card. An application (card_detail) makes an order waiting to be confirmed; performance is the
 * commission (money) of succeeded orders in a month, the agent's own and its team's; coupon codes are kept
 * once across all agents.
 */
final class CardActions {

    private CardActions() {
    }

    static void register(StubServer s) {
        s.register("Card", "card_index", CardActions::index);
        s.register("Card", "card_detail", CardActions::apply);
        s.register("Card", "card_order", CardActions::orders);
        s.register("Card", "card_score", CardActions::score);
        s.register("Card", "card_team_score", CardActions::teamScore);
        s.register("Card", "coupon_list", CardActions::couponList);
        s.register("Card", "coupon_detail", CardActions::couponDetail);
        s.register("Card", "coupon_deal", CardActions::couponDeal);
    }

    private static JsonObject productJson(Store.CardGroup g, CardProduct p) {
        JsonObject o = StubServer.GSON.toJsonTree(p).getAsJsonObject();
        o.remove("apply_url");
        o.remove("qr");
        o.addProperty("channel", g.channel);
        o.addProperty("qrcode", p.apply_url);
        return o;
    }

    private static JsonObject index(Call c) {
        Store.Agent a = c.agent();
        Store.CardSeed cards = c.store.data.cards;
        JsonArray groups = new JsonArray();
        for (Store.CardGroup g : cards.groups) {
            JsonObject row = new JsonObject();
            row.addProperty("name", g.name);
            row.addProperty("channel", g.channel);
            row.addProperty("title", g.title);
            JsonArray array = new JsonArray();
            for (CardProduct p : g.products) array.add(productJson(g, p));
            row.add("array", array);
            groups.add(row);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("true_name", a.name);
        o.addProperty("share_code", a.share_code);
        o.addProperty("account", a.phone);
        o.addProperty("card_id", cards.id_cards.getOrDefault(String.valueOf(a.id), ""));
        o.add("banner", StubServer.GSON.toJsonTree(cards.banner));
        o.add("app", StubServer.GSON.toJsonTree(cards.app));
        o.add("group", groups);
        return o;
    }

    /** An application for a customer (or oneself): the order waits to be confirmed; the reply is where to apply. */
    private static JsonObject apply(Call c) {
        Store.Agent a = c.agent();
        CardProduct p = c.store.cardProduct(c.str("cid"));
        if (p == null) throw new Fail("产品不存在");
        String name = c.need("username", "请输入姓名");
        String phone = c.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式有误");
        String cardId = c.need("card_id", "2".equals(c.store.cardGroupOf(p).channel) ? "请输入银行卡号" : "请输入身份证号");
        CardOrder order = new CardOrder();
        order.order_no = "C" + (System.currentTimeMillis() % 100000000L) + c.store.data.cards.orders.size();
        order.agent = a.id;
        order.product = p.id;
        order.username = name;
        order.phone = phone;
        order.card_id = cardId;
        order.money = p.bonus;
        order.month = 0;
        order.day = LocalDate.now().getDayOfMonth();
        c.store.data.cards.orders.add(order);
        JsonObject o = StubServer.ok();
        String url = p.apply_url + (p.apply_url.contains("?") ? "&" : "?") + "order_no=" + order.order_no;
        o.addProperty(p.qr ? "sub_url" : "url", url);
        return o;
    }

    private static LocalDate date(CardOrder o) {
        return Store.dateOf(o.month, o.day);
    }

    private static String cover(String s, int keepStart, int keepEnd) {
        if (s.length() <= keepStart + keepEnd) return s.isEmpty() ? s : s.charAt(0) + "*";
        return s.substring(0, keepStart) + "*".repeat(s.length() - keepStart - keepEnd) + s.substring(s.length() - keepEnd);
    }

    private static JsonObject orders(Call c) {
        Store.Agent a = c.agent();
        String status = c.str("status");
        String channel = c.str("channel");
        String search = c.str("search").trim();
        List<CardOrder> found = new ArrayList<>();
        for (CardOrder o : c.store.data.cards.orders) {
            CardProduct p = c.store.cardProduct(o.product);
            if (o.agent != a.id || !o.status.equals(status) || !c.store.cardGroupOf(p).channel.equals(channel)) continue;
            if (!search.isEmpty() && !o.phone.contains(search) && !o.username.contains(search) && !o.order_no.contains(search)) continue;
            found.add(0, o);
        }
        int size = c.store.data.config.page_size;
        int page = Math.max(1, c.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            CardOrder o = found.get(i);
            CardProduct p = c.store.cardProduct(o.product);
            JsonObject row = new JsonObject();
            row.addProperty("order_no", o.order_no);
            row.addProperty("name", p.name);
            row.addProperty("logo", p.logo);
            row.addProperty("username_cover", cover(o.username, 1, 0));
            row.addProperty("phone", o.phone);
            row.addProperty("phone_cover", cover(o.phone, 3, 4));
            row.addProperty("trade", o.trade);
            row.addProperty("money", o.money);
            row.addProperty("bonus", o.money);
            row.addProperty("points", o.points);
            row.addProperty("ymd", date(o).toString());
            list.add(row);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("tips", "共" + found.size() + "笔订单");
        o.add("list", list);
        return o;
    }

    private static YearMonth month(Call c) {
        String ymd = c.str("ymd").trim();
        if (ymd.length() != 6) return YearMonth.now();
        return YearMonth.of(Integer.parseInt(ymd.substring(0, 4)), Integer.parseInt(ymd.substring(4)));
    }

    /** Commission of an agent's succeeded orders in the month. */
    private static BigDecimal earned(Store s, int agent, YearMonth ym) {
        BigDecimal sum = BigDecimal.ZERO;
        for (CardOrder o : s.data.cards.orders) {
            if (o.agent == agent && "2".equals(o.status) && YearMonth.from(date(o)).equals(ym)) sum = sum.add(new BigDecimal(o.money));
        }
        return sum;
    }

    private static BigDecimal teamEarned(Store s, Store.Agent a, YearMonth ym) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Agent x : s.team(a)) sum = sum.add(earned(s, x.id, ym));
        return sum;
    }

    /** The highest level reached by amount, and the next one (null at the top). */
    private static Store.Level[] level(Store s, BigDecimal amount) {
        List<Store.Level> levels = s.data.cards.levels;
        Store.Level reached = levels.get(0);
        Store.Level next = null;
        for (Store.Level l : levels) {
            if (amount.compareTo(BigDecimal.valueOf(l.score)) >= 0) {
                reached = l;
            } else if (next == null) {
                next = l;
            }
        }
        return new Store.Level[]{reached, next};
    }

    private static JsonObject score(Call c) {
        Store.Agent a = c.agent();
        YearMonth ym = month(c);
        BigDecimal person = earned(c.store, a.id, ym);
        BigDecimal team = teamEarned(c.store, a, ym);
        BigDecimal all = person.add(team);
        Store.Level[] l = level(c.store, all);
        JsonObject o = StubServer.ok();
        o.addProperty("background", c.store.data.cards.background);
        o.addProperty("level", l[0].name);
        o.addProperty("next_level", l[1] == null ? l[0].name : l[1].name);
        o.addProperty("upgrade", l[1] == null ? "0" : BigDecimal.valueOf(l[1].score).subtract(all).stripTrailingZeros().toPlainString());
        o.addProperty("all", all.toPlainString());
        o.addProperty("person", person.toPlainString());
        o.addProperty("team", team.toPlainString());
        return o;
    }

    private static JsonObject teamScore(Call c) {
        Store.Agent a = c.agent();
        YearMonth ym = month(c);
        JsonArray list = new JsonArray();
        for (Store.Agent x : c.store.team(a)) {
            BigDecimal all = earned(c.store, x.id, ym).add(teamEarned(c.store, x, ym));
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(x.id));
            row.addProperty("name", x.name);
            row.addProperty("level", level(c.store, all)[0].name);
            row.addProperty("all", all.toPlainString());
            list.add(row);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("all", teamEarned(c.store, a, ym).toPlainString());
        o.add("list", list);
        return o;
    }

    private static JsonObject couponRow(Store s, CardCoupon k) {
        JsonObject row = new JsonObject();
        row.addProperty("name", s.cardProduct(k.product).name);
        row.addProperty("code", k.code);
        row.addProperty("status", k.status);
        row.addProperty("ymd", k.ymd);
        return row;
    }

    /** A coupon product with the codes the agent uploaded for it. */
    private static JsonObject couponList(Call c) {
        Store.Agent a = c.agent();
        CardProduct p = c.store.cardProduct(c.str("id"));
        if (p == null) throw new Fail("产品不存在");
        JsonArray list = new JsonArray();
        for (CardCoupon k : c.store.data.cards.coupons) if (k.agent == a.id && k.product.equals(p.id)) list.add(couponRow(c.store, k));
        JsonObject o = StubServer.ok();
        o.addProperty("name", p.name);
        o.addProperty("bonus", p.bonus);
        o.addProperty("txt", p.txt);
        o.add("rule", StubServer.GSON.toJsonTree(p.rule));
        o.add("list", list);
        return o;
    }

    /** The codes a team member uploaded. */
    private static JsonObject couponDetail(Call c) {
        Store.Agent a = c.agent();
        Store.Agent member = c.store.agent(c.intParam("id", 0));
        if (member == null || (member.id != a.id && !c.store.team(a).contains(member))) throw new Fail("无权查看");
        JsonArray list = new JsonArray();
        for (CardCoupon k : c.store.data.cards.coupons) if (k.agent == member.id) list.add(couponRow(c.store, k));
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** Uploads codes joined by "#@#"; a code already uploaded by anyone is refused, and none is kept then. */
    private static JsonObject couponDeal(Call c) {
        Store.Agent a = c.agent();
        CardProduct p = c.store.cardProduct(c.str("id"));
        if (p == null) throw new Fail("产品不存在");
        List<String> codes = new ArrayList<>();
        for (String code : c.need("trade", "请上传券码").split("#@#")) {
            code = code.trim();
            if (code.isEmpty()) continue;
            for (CardCoupon k : c.store.data.cards.coupons) if (k.code.equals(code)) throw new Fail("券码" + code + "已上传");
            if (codes.contains(code)) throw new Fail("请勿上传重复券码");
            codes.add(code);
        }
        for (String code : codes) {
            CardCoupon k = new CardCoupon();
            k.code = code;
            k.agent = a.id;
            k.product = p.id;
            k.ymd = LocalDate.now().toString();
            c.store.data.cards.coupons.add(k);
        }
        return StubServer.ok("上传成功");
    }
}
