/*
 * Stands in for the app's backend server: agent home page, version check, Mine page and messages.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * The agent home page (index in modules Api and War) is built from the home config of the mode
 * plus figures worked out from the agent's team: the agent and everyone below in the referral tree.
 */
final class HomeActions {

    private HomeActions() {
    }

    static void register(StubServer s) {
        s.register("Api", "index", c -> index(c, "agent"));
        s.register("War", "index", c -> index(c, "war"));
        s.register("Api", "user_rank", HomeActions::userRank);
        s.register("Api", "version", HomeActions::version);
        s.register("Api", "user_center", HomeActions::userCenter);
        s.register("Api", "user_info", HomeActions::userInfo);
        s.register("Api", "msg_list", HomeActions::msgList);
        s.register("Api", "msg_read", HomeActions::msgRead);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String number(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    private static String avatarOf(Store store, Store.Agent a) {
        return a.avatar == null || a.avatar.isEmpty() ? store.data.config.default_avatar : a.avatar;
    }

    private static JsonObject index(Call c, String mode) {
        Store.Agent a = c.agent();
        Store store = c.store;
        Store.Home home = store.data.homes.get(mode);
        if (home == null) throw new Fail("首页未配置");
        JsonObject o = StubServer.ok();
        o.addProperty("visitor", a.visitor);
        o.addProperty("verify", a.verify);
        o.addProperty("hide_info", a.hide_info);
        o.addProperty("service_phone", store.data.config.service_phone);
        o.addProperty("avatar", avatarOf(store, a));
        o.addProperty("true_name", a.name);
        o.addProperty("title", a.level);
        o.addProperty("new_level", a.new_level);
        o.addProperty("top_txt", home.top_txt);
        o.addProperty("top_image", home.top_image);
        o.addProperty("top_link", home.top_link);
        o.add("banner", StubServer.GSON.toJsonTree(home.banner));
        o.add("app", StubServer.GSON.toJsonTree(home.app));
        o.add("info", StubServer.GSON.toJsonTree(home.info));
        o.add("trade", tradeCard(store, a));
        o.addProperty("unread_num", store.unreadCount(a, 1) + store.unreadCount(a, 2));
        return o;
    }

    /** This month's figures of the agent's team, each compared with last month where the card does. */
    private static JsonObject tradeCard(Store store, Store.Agent a) {
        List<Store.Agent> below = store.team(a);
        List<Store.Agent> team = new ArrayList<>(below);
        team.add(0, a);
        Set<Integer> teamIds = new HashSet<>();
        for (Store.Agent x : team) teamIds.add(x.id);
        List<Store.Terminal> terminals = store.terminalsOf(team);
        Set<String> sns = new HashSet<>();
        for (Store.Terminal t : terminals) sns.add(t.sn);

        BigDecimal thisMonth = store.tradeSum(sns, 0);
        BigDecimal lastMonth = store.tradeSum(sns, -1);
        int activeThis = 0;
        int activeLast = 0;
        int svip = 0;
        BigDecimal svipAmount = new BigDecimal(store.data.config.svip_month_amount);
        for (Store.Terminal t : terminals) {
            if (Store.inMonth(t.activeDate, 0)) activeThis++;
            if (Store.inMonth(t.activeDate, -1)) activeLast++;
            if (store.tradeSum(Set.of(t.sn), 0).compareTo(svipAmount) >= 0) svip++;
        }
        int activeMerchants = 0;
        for (Store.Merchant mc : store.data.merchants) {
            if (teamIds.contains(mc.agent) && Store.inMonth(mc.activeDate, 0)) activeMerchants++;
        }
        int newService = 0;
        for (Store.Agent x : below) if (Store.inMonth(x.regDate, 0)) newService++;

        JsonObject t = new JsonObject();
        t.addProperty("month_money", money(thisMonth));
        t.addProperty("compare_money", money(thisMonth.subtract(lastMonth)));
        t.addProperty("active_merchant", activeMerchants);
        t.addProperty("new_service", newService);
        t.addProperty("compare_sn", activeThis - activeLast);
        t.addProperty("svip", svip);
        for (String k : new String[]{"compare_title", "service_title", "merchant_title", "svip_title"}) {
            t.addProperty(k, store.data.config.trade_titles.getOrDefault(k, ""));
        }
        return t;
    }

    private static JsonObject userRank(Call c) {
        Store.Agent a = c.agent();
        JsonObject o = StubServer.ok();
        o.addProperty("share_code", a.share_code);
        JsonArray list = new JsonArray();
        for (Store.Level l : c.store.data.levels) {
            JsonObject item = new JsonObject();
            item.addProperty("name", l.name);
            item.addProperty("txt", l.txt);
            list.add(item);
        }
        o.add("list", list);
        return o;
    }

    private static JsonObject version(Call c) {
        Store.AppVersion v = c.store.data.config.app_version;
        JsonObject o = StubServer.ok();
        o.addProperty("version", v.version);
        o.addProperty("desc", v.desc);
        o.addProperty("force", v.force);
        return o;
    }

    /** Puts current/next level, score, target score and the progress line of one ladder. */
    private static void ladder(JsonObject o, List<Store.Level> ladder, String levelName, double score, String prefix) {
        int i = Store.levelIndex(ladder, levelName);
        Store.Level next = i >= 0 && i + 1 < ladder.size() ? ladder.get(i + 1) : null;
        Store.Level target = next != null ? next : (i >= 0 ? ladder.get(i) : null);
        o.addProperty("current_" + prefix + "level", levelName);
        o.addProperty("next_" + prefix + "level", target == null ? levelName : target.name);
        o.addProperty("current_" + prefix + "score", number(score));
        o.addProperty("all_" + prefix + "score", target == null ? "0" : number(target.score));
        String info;
        if (next != null) {
            info = "当前积分<font color='#FF6A00'>" + number(score) + "</font>，再得<font color='#FF6A00'>"
                    + number(Math.max(0, next.score - score)) + "</font>分升级为" + next.name;
        } else {
            info = "当前积分<font color='#FF6A00'>" + number(score) + "</font>，已是最高等级";
        }
        o.addProperty(prefix.isEmpty() ? "info" : prefix + "info", info);
    }

    private static JsonObject userCenter(Call c) {
        Store.Agent a = c.agent();
        Store.Config cfg = c.store.data.config;
        JsonObject o = StubServer.ok();
        o.addProperty("avatar", avatarOf(c.store, a));
        o.addProperty("rule_link", cfg.rule_link);
        o.addProperty("us_link", cfg.us_link);
        ladder(o, c.store.data.levels, a.level, a.score, "");
        ladder(o, c.store.data.new_levels, a.new_level, a.new_score, "new_");
        return o;
    }

    private static JsonObject userInfo(Call c) {
        Store.Agent a = c.agent();
        Store.Config cfg = c.store.data.config;
        Store.Agent boss = c.store.agent(a.boss);
        JsonObject o = StubServer.ok();
        o.addProperty("avatar", avatarOf(c.store, a));
        o.addProperty("true_name", a.name);
        o.addProperty("phone", a.phone);
        o.addProperty("verify", a.verify);
        o.addProperty("share_code", a.share_code);
        o.addProperty("boss_name", boss == null ? "" : boss.name);
        o.addProperty("boss_phone", boss == null ? "" : boss.phone);
        o.addProperty("window_txt", a.window ? cfg.window_txt : "");
        o.addProperty("window_img", a.window ? cfg.window_img : "");
        o.addProperty("corp_auth", a.corp_auth);
        o.addProperty("corp_info", a.corp_info);
        o.addProperty("auth", a.auth);
        o.addProperty("is_verify", a.is_verify);
        return o;
    }

    /** One page of the agent's messages of a type (1 system, 2 personal), newest first. */
    private static JsonObject msgList(Call c) {
        Store.Agent a = c.agent();
        int type = c.intParam("type", 1);
        List<Store.Message> all = c.store.messagesFor(a, type);
        JsonArray list = new JsonArray();
        for (Store.Message m : c.page(all)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(m.id));
            item.addProperty("title", m.title);
            item.addProperty("content", m.content);
            item.addProperty("ymd", m.ymd);
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        // RespBean reads the messages as listX; "list" carries the same rows.
        o.add("listX", list);
        o.add("list", list);
        o.addProperty("unread_count_1", c.store.unreadCount(a, 1));
        o.addProperty("unread_count_2", c.store.unreadCount(a, 2));
        return o;
    }

    private static JsonObject msgRead(Call c) {
        c.store.markAllRead(c.agent());
        return StubServer.ok("操作成功");
    }
}
