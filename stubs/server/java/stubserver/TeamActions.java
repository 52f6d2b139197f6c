/*
 * Stands in for the app's backend server: promotion posters, coupons, points (balance, history,
 * machines for points, transfers, exchange requests), business school, team members, my merchants
 * and rankings (module Team; advertise also in War; lock_merchant in Api).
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
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Points live in Store.TeamArea.points (one balance per agent) with their history in point_logs;
 * team members, merchants and rankings are worked out from the agents (boss = referrer),
 * terminals (owner), merchants (agent, sn) and trades (sn, date).
 */
final class TeamActions {

    private TeamActions() {
    }

    static void register(StubServer s) {
        s.register("Team", "advertise", c -> advertise(c, c.store.teamArea().advertise));
        s.register("War", "advertise", c -> advertise(c, c.store.teamArea().advertise_war));
        s.register("Team", "coupon_list", TeamActions::couponList);
        s.register("Team", "point_goods", TeamActions::pointGoods);
        s.register("Team", "point_list", TeamActions::pointList);
        s.register("Team", "point_search", TeamActions::pointSearch);
        s.register("Team", "point_trade", TeamActions::pointTrade);
        s.register("Team", "point_trans", TeamActions::pointTrans);
        s.register("Team", "point_trade_list", TeamActions::pointTradeList);
        s.register("Team", "point_cancel", TeamActions::pointCancel);
        s.register("Team", "point_good_list", TeamActions::pointGoodList);
        s.register("Team", "point_trade_deal", TeamActions::pointTradeDeal);
        s.register("Team", "school_cate", TeamActions::schoolCate);
        s.register("Team", "school_list", TeamActions::schoolList);
        s.register("Team", "service_index", TeamActions::serviceIndex);
        s.register("Team", "service_detail", TeamActions::serviceDetail);
        s.register("Team", "service_report", TeamActions::serviceReport);
        s.register("Team", "service_unverify_list", TeamActions::serviceUnverifyList);
        s.register("Team", "shop_index", TeamActions::shopIndex);
        s.register("Team", "tags", TeamActions::tags);
        s.register("Api", "lock_merchant", TeamActions::lockMerchant);
        s.register("Team", "shop_detail", TeamActions::shopDetail);
        s.register("Team", "shop_trade_list", TeamActions::shopTradeList);
        s.register("Team", "shop_detail_submit_phone", TeamActions::shopSubmitPhone);
        s.register("Team", "shop_edit", TeamActions::shopEdit);
        s.register("Team", "shop_trans", TeamActions::shopTrans);
        s.register("Team", "shop_unbind_sms", TeamActions::shopUnbindSms);
        s.register("Team", "shop_unbind_sn", TeamActions::shopUnbindSn);
        s.register("Team", "rank", TeamActions::rank);
    }

    // ---- helpers ----

    private static String money(BigDecimal v) {
        return HomeActions.money(v);
    }

    private static String hidePhone(String phone) {
        return phone == null || phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private static String nameOf(Store.Agent a) {
        return a.name == null || a.name.isEmpty() ? hidePhone(a.phone) : a.name;
    }

    private static String avatarOf(Store store, Store.Agent a) {
        return a.avatar == null || a.avatar.isEmpty() ? store.data.config.default_avatar : a.avatar;
    }

    private static String ymd(LocalDate d) {
        return d == null ? "" : d.toString();
    }

    /** One page (1-based) of a list. */
    private static <T> List<T> page(Call c, List<T> all) {
        int page = Math.max(1, c.intParam("page", 1));
        int size = c.store.data.config.page_size;
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static int positiveInt(String text, String msg) {
        try {
            int v = Integer.parseInt(text.trim());
            if (v > 0) return v;
        } catch (NumberFormatException ignored) {
        }
        throw new Fail(msg);
    }

    /** The agent and everyone below: their terminals' SNs. */
    private static Set<String> teamSns(Store store, Store.Agent a) {
        List<Store.Agent> team = new ArrayList<>(store.team(a));
        team.add(0, a);
        Set<String> sns = new HashSet<>();
        for (Store.Terminal t : store.terminalsOf(team)) sns.add(t.sn);
        return sns;
    }

    private static Set<String> ownSns(Store store, Store.Agent a) {
        Set<String> sns = new HashSet<>();
        for (Store.Terminal t : store.terminalsOf(List.of(a))) sns.add(t.sn);
        return sns;
    }

    /** This month against last month, in whole percent. */
    private static int compare(BigDecimal now, BigDecimal last) {
        if (last.signum() == 0) return now.signum() > 0 ? 100 : 0;
        return now.subtract(last).multiply(BigDecimal.valueOf(100)).divide(last, 0, RoundingMode.DOWN).intValue();
    }

    /** V1 for the lowest level of the ladder, V10 for the tenth. */
    private static String levelTag(Store store, Store.Agent a) {
        return "V" + (Store.levelIndex(store.data.levels, a.level) + 1);
    }

    // ---- promotion ----

    private static JsonObject advertise(Call c, List<Store.AdCategory> lists) {
        Store.Agent a = c.agent();
        Store.TeamArea team = c.store.teamArea();
        JsonObject o = StubServer.ok();
        o.addProperty("true_name", nameOf(a));
        o.addProperty("share_code", a.share_code);
        o.addProperty("phone", a.phone);
        o.addProperty("qrcode", team.qrcode_base + a.share_code + ".png");
        o.addProperty("top_banner", team.top_banner);
        o.add("lists", StubServer.GSON.toJsonTree(lists));
        return o;
    }

    // ---- coupons ----

    private static JsonObject couponList(Call c) {
        Store.Agent a = c.agent();
        boolean used = "2".equals(c.str("type"));
        List<Store.TeamCoupon> mine = new ArrayList<>();
        for (Store.TeamCoupon k : c.store.teamArea().coupons) if (k.agent == a.id && k.used == used) mine.add(k);
        JsonArray list = new JsonArray();
        for (Store.TeamCoupon k : page(c, mine)) {
            JsonObject item = new JsonObject();
            item.addProperty("title", k.title);
            item.addProperty("sn", k.sn);
            item.addProperty("icon", k.icon);
            item.addProperty("ymd", k.ymd);
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    // ---- points ----

    private static JsonObject pointGoods(Call c) {
        Store.Agent a = c.agent();
        Store.Points p = c.store.points(a.id);
        boolean waiting = false;
        for (Store.PointTrade t : c.store.teamArea().point_trades) {
            if (t.to == a.id && "待兑换".equals(t.status)) waiting = true;
        }
        JsonObject o = StubServer.ok();
        o.addProperty("points", String.valueOf(p.points));
        o.addProperty("all_points", String.valueOf(p.all_points));
        o.addProperty("is_waiting", waiting ? "1" : "0");
        o.add("list", StubServer.GSON.toJsonTree(c.store.teamArea().point_goods));
        return o;
    }

    private static JsonObject pointList(Call c) {
        Store.Agent a = c.agent();
        int type = "2".equals(c.str("type")) ? 2 : 1;
        List<Store.PointLog> mine = new ArrayList<>();
        for (Store.PointLog l : c.store.teamArea().point_logs) if (l.agent == a.id && l.type == type) mine.add(l);
        JsonArray list = new JsonArray();
        for (Store.PointLog l : page(c, mine)) {
            JsonObject item = new JsonObject();
            item.addProperty("tag", l.tag);
            item.addProperty("memo", l.memo);
            item.addProperty("ymd", l.ymd);
            item.addProperty("points", (type == 1 ? "+" : "-") + l.points);
            item.addProperty("icon", "");
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** Other verified agents, matched on name, phone or share code when searched. */
    private static JsonObject pointSearch(Call c) {
        Store.Agent a = c.agent();
        String search = c.str("search").trim();
        JsonArray list = new JsonArray();
        for (Store.Agent x : c.store.data.agents) {
            if (x.id == a.id || !x.verify) continue;
            if (!search.isEmpty() && !(x.name.contains(search) || x.phone.contains(search) || x.share_code.equals(search))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(x.id));
            item.addProperty("name", nameOf(x));
            item.addProperty("phone", x.phone);
            item.addProperty("share_code", x.share_code);
            item.addProperty("avatar", avatarOf(c.store, x));
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** Cost in points of num machines: unit_price is in hundredths of a point. */
    private static long cost(Store.PointGood g, int num) {
        return new BigDecimal(g.unit_price).multiply(BigDecimal.valueOf(num))
                .divide(BigDecimal.valueOf(100), 0, RoundingMode.UP).longValueExact();
    }

    /** Asks the chosen agent for machines; the points are taken now and go to the provider when fulfilled. */
    private static JsonObject pointTrade(Call c) {
        Store.Agent a = c.agent();
        Store.PointGood g = c.store.pointGood(c.need("good_id", "请选择兑换机具"));
        if (g == null) throw new Fail("兑换机具不存在");
        int num = positiveInt(c.str("num"), "请选择兑换数量");
        if (num < Integer.parseInt(g.start_num)) throw new Fail("最少兑换" + g.start_num + "台");
        Store.Agent provider = c.store.agentByShareCode(c.need("share_code", "请选择兑换掌门人"));
        if (provider == null) throw new Fail("兑换掌门人不存在");
        if (provider.id == a.id) throw new Fail("不能向自己申请兑换");
        long points = cost(g, num);
        c.store.movePoints(a.id, 2, points, "积分兑换", g.title + " X" + num);
        c.store.addPointTrade(a.id, provider.id, g, num, points);
        return StubServer.ok("申请成功");
    }

    private static JsonObject pointTrans(Call c) {
        Store.Agent a = c.agent();
        Store.Agent to = c.store.agent(c.intParam("uid", 0));
        if (to == null) throw new Fail("请选择转让掌门人");
        if (to.id == a.id) throw new Fail("不能转让给自己");
        int score = positiveInt(c.str("score"), "请输入转让积分");
        c.store.movePoints(a.id, 2, score, "积分转让", "转让给" + nameOf(to));
        c.store.movePoints(to.id, 1, score, "积分转让", "来自" + nameOf(a));
        return StubServer.ok("转让成功");
    }

    private static JsonObject pointTradeList(Call c) {
        Store.Agent a = c.agent();
        boolean received = "1".equals(c.str("type"));
        List<Store.PointTrade> mine = new ArrayList<>();
        for (Store.PointTrade t : c.store.teamArea().point_trades) {
            if (received ? t.to == a.id : t.from == a.id) mine.add(t);
        }
        JsonArray list = new JsonArray();
        for (Store.PointTrade t : page(c, mine)) {
            Store.Agent other = c.store.agent(received ? t.from : t.to);
            Store.PointGood g = c.store.pointGood(t.good_id);
            JsonObject item = new JsonObject();
            item.addProperty("id", t.id);
            item.addProperty("name", nameOf(other));
            item.addProperty("phone", other.phone);
            item.addProperty("phone_hide", hidePhone(other.phone));
            item.addProperty("points", String.valueOf(t.points));
            item.addProperty("num", String.valueOf(t.num));
            item.add("sn", StubServer.GSON.toJsonTree(t.sn));
            item.addProperty("status", t.status);
            item.addProperty("style", g == null ? "" : g.style);
            item.addProperty("style_str", g == null ? "" : g.title);
            item.addProperty("ymd", t.ymd);
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** type 1: the provider rejects; type 2: the applicant cancels. The applicant gets the points back. */
    private static JsonObject pointCancel(Call c) {
        Store.Agent a = c.agent();
        Store.PointTrade t = c.store.pointTrade(c.need("id", "参数错误"));
        boolean reject = "1".equals(c.str("type"));
        if (t == null || (reject ? t.to : t.from) != a.id) throw new Fail("兑换申请不存在");
        if (!"待兑换".equals(t.status)) throw new Fail("该申请已处理");
        t.status = reject ? "已拒绝" : "已取消";
        c.store.movePoints(t.from, 1, t.points, "兑换退回", reject ? "对方拒绝兑换" : "取消兑换");
        return StubServer.ok(reject ? "已拒绝" : "已取消");
    }

    /** The provider's unbound machines of a style. */
    private static JsonObject pointGoodList(Call c) {
        Store.Agent a = c.agent();
        String style = c.str("style");
        JsonArray list = new JsonArray();
        for (Store.Terminal t : c.store.data.terminals) {
            if (t.owner != a.id || !"0".equals(t.status) || !t.product.equals(style)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("sn", t.sn);
            item.addProperty("cate", t.product);
            item.addProperty("color", "blue");
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** The provider hands over the picked SNs and receives the points. */
    private static JsonObject pointTradeDeal(Call c) {
        Store.Agent a = c.agent();
        Store.PointTrade t = c.store.pointTrade(c.need("id", "参数错误"));
        if (t == null || t.to != a.id) throw new Fail("兑换申请不存在");
        if (!"待兑换".equals(t.status)) throw new Fail("该申请已处理");
        Store.PointGood g = c.store.pointGood(t.good_id);
        List<String> sns = new ArrayList<>();
        for (String sn : c.need("sn", "请选择机具").split(",")) if (!sn.trim().isEmpty()) sns.add(sn.trim());
        if (sns.size() != t.num || new HashSet<>(sns).size() != sns.size()) throw new Fail("请选择" + t.num + "台机具");
        for (String sn : sns) {
            Store.Terminal term = c.store.teamTerminal(sn);
            if (term == null || term.owner != a.id) throw new Fail("SN " + sn + " 不是您的机具");
            if (!"0".equals(term.status) || (g != null && !term.product.equals(g.style))) throw new Fail("SN " + sn + " 不可兑换");
        }
        for (String sn : sns) c.store.teamTerminal(sn).owner = t.from;
        t.sn.addAll(sns);
        t.status = "已兑换";
        c.store.movePoints(a.id, 1, t.points, "兑换收入", (g == null ? "" : g.title) + " X" + t.num);
        return StubServer.ok("兑换成功");
    }

    // ---- business school ----

    private static JsonArray lessons(List<Store.Lesson> all, Predicate<Store.Lesson> which) {
        JsonArray list = new JsonArray();
        for (Store.Lesson l : all) {
            if (!which.test(l)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", l.id);
            item.addProperty("title", l.title);
            item.addProperty("sub_title", l.sub_title);
            item.addProperty("cover", l.cover);
            item.addProperty("fire", String.valueOf(l.fire));
            item.addProperty("link", l.link);
            list.add(item);
        }
        return list;
    }

    private static JsonObject schoolCate(Call c) {
        c.agent();
        Store.TeamArea team = c.store.teamArea();
        JsonObject o = StubServer.ok();
        o.add("banners", StubServer.GSON.toJsonTree(team.school_banners));
        o.add("lists", StubServer.GSON.toJsonTree(team.school_cates));
        o.add("hot", lessons(team.lessons, l -> l.hot));
        return o;
    }

    private static JsonObject schoolList(Call c) {
        c.agent();
        String id = c.str("id");
        JsonObject o = StubServer.ok();
        o.add("list", lessons(c.store.teamArea().lessons, l -> l.cate.equals(id)));
        return o;
    }

    // ---- team members ----

    /** The agent and the agents it referred directly. */
    private static List<Store.Agent> members(Store store, Store.Agent a) {
        List<Store.Agent> out = new ArrayList<>();
        for (Store.Agent x : store.data.agents) if (x.boss == a.id && x.id != a.id) out.add(x);
        return out;
    }

    private static JsonObject serviceIndex(Call c) {
        Store.Agent a = c.agent();
        Store store = c.store;
        List<Store.Agent> direct = members(store, a);
        int verified = 0;
        for (Store.Agent x : direct) if (x.verify) verified++;
        String levelTag = c.str("level_tag");
        String search = c.str("search").trim();
        List<Store.Agent> shown = new ArrayList<>();
        shown.add(a);
        shown.addAll(direct);
        shown.removeIf(x -> !levelTag.isEmpty() && !levelTag.equals(levelTag(store, x)));
        shown.removeIf(x -> !search.isEmpty() && !(x.name.contains(search) || x.phone.contains(search) || x.share_code.equals(search)));
        List<BigDecimal> sums = new ArrayList<>();
        for (Store.Agent x : shown) sums.add(store.tradeSum(teamSns(store, x), 0));
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < shown.size(); i++) order.add(i);
        Comparator<Integer> byMoney = Comparator.comparing(sums::get);
        Comparator<Integer> byReg = Comparator.comparing(i -> shown.get(i).regDate);
        switch (c.str("order_type")) {
            case "2": order.sort(byMoney); break;
            case "3": order.sort(byReg.reversed()); break;
            case "4": order.sort(byReg); break;
            default: order.sort(byMoney.reversed());
        }
        JsonArray list = new JsonArray();
        for (int i : order) {
            Store.Agent x = shown.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(x.id));
            item.addProperty("truename", nameOf(x));
            item.addProperty("me", x.id == a.id);
            item.addProperty("reg", ymd(x.regDate));
            item.addProperty("money", money(sums.get(i)));
            item.addProperty("compare", compare(sums.get(i), store.tradeSum(teamSns(store, x), -1)));
            item.addProperty("avatar", avatarOf(store, x));
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("all_num", String.valueOf(direct.size()));
        o.addProperty("verify_num", String.valueOf(verified));
        o.addProperty("un_verify_num", String.valueOf(direct.size() - verified));
        o.add("list", list);
        return o;
    }

    /** The agent itself or one of its team; anyone else fails. */
    private static Store.Agent teamMember(Call c, Store.Agent a) {
        Store.Agent x = c.store.agent(c.intParam("id", 0));
        if (x == null || (x.id != a.id && !c.store.team(a).contains(x))) throw new Fail("服务商不存在");
        return x;
    }

    private static JsonObject serviceDetail(Call c) {
        Store.Agent a = c.agent();
        Store.Agent x = teamMember(c, a);
        Store.TeamAgent extra = c.store.teamAgent(x.id);
        JsonObject o = StubServer.ok();
        o.addProperty("avatar", avatarOf(c.store, x));
        o.addProperty("truename", nameOf(x));
        o.addProperty("share_code", x.share_code);
        o.addProperty("level", levelTag(c.store, x));
        o.addProperty("new_level", x.war ? x.new_level : "");
        o.addProperty("phone", x.phone);
        o.addProperty("phone_cover", hidePhone(x.phone));
        o.addProperty("reg", ymd(x.regDate));
        o.addProperty("verify_ymd", x.verify ? ymd(Store.dateOf(extra.verify_month, extra.verify_day)) : "未实名");
        o.addProperty("current_level_num", String.valueOf(Store.levelIndex(c.store.data.levels, x.level) + 1));
        return o;
    }

    /**
     * Column chart of a member's team: type 1 trade amount, 2 machines activated, 3 new members;
     * cate 1 the last 7 days, cate 2 the last 6 months.
     */
    private static JsonObject serviceReport(Call c) {
        Store.Agent a = c.agent();
        Store store = c.store;
        Store.Agent x = teamMember(c, a);
        boolean days = !"2".equals(c.str("cate"));
        String type = c.str("type");
        Set<String> sns = teamSns(store, x);
        List<Store.Agent> below = store.team(x);
        List<Store.Agent> team = new ArrayList<>(below);
        team.add(x);
        List<Store.Terminal> terminals = store.terminalsOf(team);
        LocalDate today = LocalDate.now();
        BigDecimal total = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        for (int i = days ? 6 : 5; i >= 0; i--) {
            LocalDate day = today.minusDays(i);
            YearMonth month = YearMonth.from(today).minusMonths(i);
            Predicate<LocalDate> in = d -> d != null && (days ? d.equals(day) : YearMonth.from(d).equals(month));
            BigDecimal v = BigDecimal.ZERO;
            if ("2".equals(type)) {
                for (Store.Terminal t : terminals) if (in.test(t.activeDate)) v = v.add(BigDecimal.ONE);
            } else if ("3".equals(type)) {
                for (Store.Agent y : below) if (in.test(y.regDate)) v = v.add(BigDecimal.ONE);
            } else {
                for (Store.Trade t : store.data.trades) if (sns.contains(t.sn) && in.test(t.date)) v = v.add(new BigDecimal(t.amount));
            }
            total = total.add(v);
            JsonObject item = new JsonObject();
            item.addProperty("ymd", days ? day.format(DateTimeFormatter.ofPattern("MM-dd")) : month.toString());
            item.addProperty("money", "1".equals(type) || type.isEmpty() ? money(v) : v.toPlainString());
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("sum_money", "1".equals(type) || type.isEmpty() ? money(total) : total.toPlainString());
        o.add("list", list);
        return o;
    }

    private static JsonObject serviceUnverifyList(Call c) {
        Store.Agent a = c.agent();
        JsonArray list = new JsonArray();
        for (Store.Agent x : members(c.store, a)) {
            if (x.verify) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(x.id));
            item.addProperty("phone", x.phone);
            item.addProperty("phone_cover", hidePhone(x.phone));
            item.addProperty("reg", ymd(x.regDate));
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    // ---- my merchants ----

    private static List<String> tagsOf(Store.TeamShopInfo info) {
        List<String> out = new ArrayList<>();
        for (String t : info.tag.split(",")) if (!t.trim().isEmpty()) out.add(t.trim());
        return out;
    }

    private static String usernameOf(Store store, Store.Merchant mc) {
        for (Store.BusinessUser u : store.data.business_users) {
            if (u.id == mc.owner && !u.name.isEmpty()) return u.name;
        }
        return mc.name;
    }

    private static JsonObject shopIndex(Call c) {
        Store.Agent a = c.agent();
        Store store = c.store;
        String style = c.str("style");
        List<String> wanted = new ArrayList<>();
        for (String t : c.str("tag").split(",")) if (!t.trim().isEmpty()) wanted.add(t.trim());
        List<Store.Merchant> shown = new ArrayList<>();
        for (Store.Merchant mc : store.data.merchants) {
            if (mc.agent != a.id) continue;
            if (!style.isEmpty()) {
                Store.Terminal t = mc.sn.isEmpty() ? null : store.teamTerminal(mc.sn);
                if (t == null || !style.equals(t.product)) continue;
            }
            if (!tagsOf(store.shopInfo(mc.id)).containsAll(wanted)) continue;
            shown.add(mc);
        }
        Comparator<Store.Merchant> byMoney = Comparator.comparing(mc -> store.tradeSum(Set.of(mc.sn), 0));
        Comparator<Store.Merchant> byReg = Comparator.comparing(mc -> mc.activeDate == null ? LocalDate.MIN : mc.activeDate);
        switch (c.str("order_type")) {
            case "2": shown.sort(byMoney); break;
            case "3": shown.sort(byReg.reversed()); break;
            case "4": shown.sort(byReg); break;
            case "1": shown.sort(byMoney.reversed()); break;
            default:
        }
        JsonArray list = new JsonArray();
        for (Store.Merchant mc : shown) {
            Store.TeamShopInfo info = store.shopInfo(mc.id);
            BigDecimal now = store.tradeSum(Set.of(mc.sn), 0);
            JsonObject item = new JsonObject();
            item.addProperty("id", mc.id);
            item.addProperty("merchant_name", mc.name);
            item.addProperty("merchant_no", mc.merchant_no);
            item.addProperty("sn", mc.sn);
            item.addProperty("username", usernameOf(store, mc));
            item.addProperty("reg", ymd(mc.activeDate));
            item.addProperty("money", money(now));
            item.addProperty("compare", compare(now, store.tradeSum(Set.of(mc.sn), -1)));
            item.addProperty("icon", info.icon);
            item.addProperty("repeat", "0");
            item.addProperty("overdue", info.overdue);
            item.addProperty("moverdue", info.moverdue);
            list.add(item);
        }
        Store.TeamAgent extra = store.teamAgent(a.id);
        String idCard = extra.id_card;
        JsonObject o = StubServer.ok();
        o.addProperty("merchant_lock", extra.merchant_lock);
        o.addProperty("suffix", idCard.length() > 6 ? idCard.substring(idCard.length() - 6) : idCard);
        o.add("list", list);
        return o;
    }

    private static JsonObject tags(Call c) {
        c.agent();
        JsonObject o = StubServer.ok();
        o.add("tags", StubServer.GSON.toJsonTree(c.store.teamArea().tags));
        return o;
    }

    private static JsonObject lockMerchant(Call c) {
        Store.Agent a = c.agent();
        String flag = c.str("flag");
        if (!"1".equals(flag) && !"2".equals(flag)) throw new Fail("参数错误");
        c.store.teamAgent(a.id).merchant_lock = flag;
        return StubServer.ok("1".equals(flag) ? "商户锁已开启" : "商户锁已关闭");
    }

    /** One of the agent's merchants, by the id param. */
    private static Store.Merchant myMerchant(Call c, Store.Agent a) {
        Store.Merchant mc = c.store.teamMerchant(c.str("id"));
        if (mc == null || mc.agent != a.id) throw new Fail("商户不存在");
        return mc;
    }

    private static JsonObject shopDetail(Call c) {
        Store.Agent a = c.agent();
        Store store = c.store;
        Store.Merchant mc = myMerchant(c, a);
        Store.TeamShopInfo info = store.shopInfo(mc.id);
        Store.Terminal t = mc.sn.isEmpty() ? null : store.teamTerminal(mc.sn);
        BigDecimal all = BigDecimal.ZERO;
        for (Store.Trade tr : store.data.trades) if (tr.sn.equals(mc.sn)) all = all.add(new BigDecimal(tr.amount));
        JsonObject o = StubServer.ok();
        o.addProperty("icon", info.icon);
        o.addProperty("username", mc.name);
        o.addProperty("title", t == null ? "" : t.product);
        o.addProperty("tag", info.tag);
        o.addProperty("memo", info.memo);
        o.addProperty("all_money", money(all));
        o.addProperty("fix_phone", info.fix_phone);
        o.addProperty("phone", info.fix_phone ? hidePhone(info.phone) : info.phone);
        o.addProperty("state", mc.status);
        o.addProperty("reg", ymd(mc.activeDate));
        o.addProperty("sn", mc.sn);
        o.addProperty("pos_no", info.pos_no);
        o.addProperty("unbind", !mc.sn.isEmpty());
        return o;
    }

    /** Trades on the merchant's SN summed per day (type 1) or month (type 2), newest first. */
    private static JsonObject shopTradeList(Call c) {
        Store.Agent a = c.agent();
        Store.Merchant mc = myMerchant(c, a);
        boolean monthly = "2".equals(c.str("type"));
        List<String> keys = new ArrayList<>();
        List<BigDecimal> sums = new ArrayList<>();
        for (Store.Trade t : c.store.data.trades) {
            if (mc.sn.isEmpty() || !t.sn.equals(mc.sn)) continue;
            String key = monthly ? YearMonth.from(t.date).toString() : t.date.toString();
            int i = keys.indexOf(key);
            if (i < 0) {
                keys.add(key);
                sums.add(new BigDecimal(t.amount));
            } else {
                sums.set(i, sums.get(i).add(new BigDecimal(t.amount)));
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) order.add(i);
        order.sort(Comparator.comparing((Integer i) -> keys.get(i)).reversed());
        JsonArray list = new JsonArray();
        for (int i : page(c, order)) {
            JsonObject item = new JsonObject();
            item.addProperty("ymd", keys.get(i));
            item.addProperty("money", money(sums.get(i)));
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    private static JsonObject shopSubmitPhone(Call c) {
        Store.Agent a = c.agent();
        Store.TeamShopInfo info = c.store.shopInfo(myMerchant(c, a).id);
        if (!info.phone.equals(c.need("phone_num", "请输入手机号后八位"))) throw new Fail("手机号码不正确");
        info.fix_phone = false;
        return StubServer.ok("验证成功");
    }

    private static JsonObject shopEdit(Call c) {
        Store.Agent a = c.agent();
        Store.TeamShopInfo info = c.store.shopInfo(myMerchant(c, a).id);
        List<String> tags = new ArrayList<>();
        for (String t : c.str("tag").split(",")) if (!t.trim().isEmpty()) tags.add(t.trim());
        for (String t : tags) if (!c.store.teamArea().tags.contains(t)) throw new Fail("标签不存在：" + t);
        info.tag = String.join(",", tags);
        info.memo = c.str("memo").trim();
        return StubServer.ok("保存成功");
    }

    /** Hands the merchant (and its machine) to the agent with the phone number entered. */
    private static JsonObject shopTrans(Call c) {
        Store.Agent a = c.agent();
        Store.Merchant mc = myMerchant(c, a);
        Store.Agent to = c.store.agentByPhone(c.need("phone", "请输入手机号码"));
        if (to == null) throw new Fail("该手机号未注册");
        if (to.id == a.id) throw new Fail("不能转移给自己");
        mc.agent = to.id;
        Store.Terminal t = mc.sn.isEmpty() ? null : c.store.teamTerminal(mc.sn);
        if (t != null && t.owner == a.id) t.owner = to.id;
        return StubServer.ok("转移成功");
    }

    private static JsonObject shopUnbindSms(Call c) {
        Store.Agent a = c.agent();
        Store.Merchant mc = myMerchant(c, a);
        if (mc.sn.isEmpty()) throw new Fail("该商户未绑定SN");
        String code = c.store.newSmsCode(a.phone);
        System.out.println("[stub-server] SMS to " + a.phone + ": code " + code);
        return StubServer.ok("发送成功");
    }

    private static JsonObject shopUnbindSn(Call c) {
        Store.Agent a = c.agent();
        Store.Merchant mc = myMerchant(c, a);
        if (mc.sn.isEmpty()) throw new Fail("该商户未绑定SN");
        c.store.useSmsCode(a.phone, c.need("sms_code", "请输入验证码"));
        Store.Terminal t = c.store.teamTerminal(mc.sn);
        if (t != null) t.status = "0";
        mc.sn = "";
        return StubServer.ok("解绑成功");
    }

    // ---- rankings ----

    /** All agents by this month's trade amount: cate 1 with their teams, cate 2 their own machines. */
    private static JsonObject rank(Call c) {
        Store.Agent a = c.agent();
        Store store = c.store;
        boolean team = !"2".equals(c.str("cate"));
        List<Store.Agent> all = new ArrayList<>(store.data.agents);
        List<BigDecimal> sums = new ArrayList<>();
        for (Store.Agent x : all) sums.add(store.tradeSum(team ? teamSns(store, x) : ownSns(store, x), 0));
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) order.add(i);
        order.sort(Comparator.comparing((Integer i) -> sums.get(i)).reversed().thenComparing(i -> all.get(i).id));
        JsonArray list = new JsonArray();
        JsonObject me = null;
        for (int r = 0; r < order.size(); r++) {
            Store.Agent x = all.get(order.get(r));
            JsonObject item = new JsonObject();
            item.addProperty("rank", String.valueOf(r + 1));
            item.addProperty("name", nameOf(x));
            item.addProperty("num", money(sums.get(order.get(r))));
            item.addProperty("avatar", avatarOf(store, x));
            list.add(item);
            if (x.id == a.id) me = item;
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        o.add("me", me);
        return o;
    }
}
