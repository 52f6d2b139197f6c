/*
 * Stands in for the app's backend server: performance (trades by agent, day and month), war-mode real-time
 * trades and profits, the profit tab's wallets, withdrawals, bills, profit details and the profit report.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Figures are worked out from the store: trades on the terminals an agent owns (a team is the agent and everyone
 * below in the referral tree), terminals and merchants activated and agents registered in a period, and the
 * profits paid to the agent. A trade's kind comes from the channel of the merchant on its terminal (seed
 * trade_kinds, "ld" = 联动; others "pos"): the normal screens show pos (个人), ld (联动) and syb (收银宝, none in
 * the seed); war mode shows the non-ld trades in its first block (and tab "syb") and ld in the 联动 block.
 * The seed's trades carry no card type, so the debit-card figures (borrow_money) are 0. Money in replies is in
 * yuan, except wallet_cash's money, min and fee, and wallet_atm's money param, which are in fen as the app reads.
 */
final class ProfitActions {

    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter YM = DateTimeFormatter.ofPattern("yyyyMM");
    private static final DateTimeFormatter DAY_SHOWN = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MONTH_SHOWN = DateTimeFormatter.ofPattern("yyyy-MM");
    private static final DateTimeFormatter MONTH_TITLE = DateTimeFormatter.ofPattern("yyyy年MM月");

    private ProfitActions() {
    }

    static void register(StubServer s) {
        s.register("Api", "trade_index", c -> tradeIndex(c, false));
        s.register("War", "trade_index", c -> tradeIndex(c, true));
        s.register("Api", "trade_history", ProfitActions::tradeHistory);
        s.register("Api", "trade_agents", ProfitActions::tradeAgents);
        s.register("Api", "trade_info", ProfitActions::tradeInfo);
        s.register("War", "trade_info", ProfitActions::tradeInfo);
        s.register("Api", "trade_detail", c -> tradeDetail(c, false));
        s.register("War", "trade_detail", c -> tradeDetail(c, true));
        s.register("Api", "trade_sn", ProfitActions::tradeSn);
        s.register("War", "trade_sn", ProfitActions::tradeSn);
        s.register("War", "instant_trade", ProfitActions::instantTrade);
        s.register("War", "instant_profits", ProfitActions::instantProfits);
        s.register("Api", "pay_check", ProfitActions::payCheck);
        s.register("Wallet", "wallet_index", c -> walletIndex(c, false));
        s.register("War", "wallet_index", c -> walletIndex(c, true));
        s.register("Wallet", "wallet_cash", ProfitActions::walletCash);
        s.register("War", "wallet_cash", ProfitActions::walletCash);
        s.register("Wallet", "wallet_atm", ProfitActions::walletAtm);
        s.register("War", "wallet_atm", ProfitActions::walletAtm);
        s.register("Wallet", "wallet_record", ProfitActions::walletRecord);
        s.register("Wallet", "wallet_bills", ProfitActions::walletBills);
        s.register("War", "wallet_bills", ProfitActions::walletBills);
        s.register("Wallet", "wallet_info", c -> walletInfo(c, false));
        s.register("War", "wallet_info", c -> walletInfo(c, true));
        s.register("Wallet", "wallet_detail", ProfitActions::walletDetail);
        s.register("Wallet", "wallet_report", ProfitActions::walletReport);
        s.register("Wallet", "wallet_report_sub", ProfitActions::walletReportSub);
    }

    // ---- helpers ----

    private static String money(BigDecimal v) {
        return HomeActions.money(v);
    }

    private static String fen(BigDecimal yuan) {
        return yuan.multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /** The month of a yyyyMM param; this month when absent. */
    private static YearMonth monthParam(Call c) {
        String ymd = c.str("ymd").trim();
        if (ymd.isEmpty()) return YearMonth.now();
        try {
            return YearMonth.parse(ymd.substring(0, 6), YM);
        } catch (RuntimeException e) {
            throw new Fail("日期格式错误");
        }
    }

    /** The period of a row: type 1 a day (yyyyMMdd), else a month (yyyyMM). */
    private static Predicate<LocalDate> period(String type, String ymd) {
        try {
            if ("1".equals(type)) {
                LocalDate day = LocalDate.parse(ymd, YMD);
                return d -> day.equals(d);
            }
            YearMonth ym = YearMonth.parse(ymd.substring(0, 6), YM);
            return d -> d != null && YearMonth.from(d).equals(ym);
        } catch (RuntimeException e) {
            throw new Fail("日期格式错误");
        }
    }

    private static Predicate<LocalDate> inMonth(YearMonth ym) {
        return d -> d != null && YearMonth.from(d).equals(ym);
    }

    private static List<Store.Agent> withTeam(Store store, Store.Agent a) {
        List<Store.Agent> out = new ArrayList<>();
        out.add(a);
        out.addAll(store.team(a));
        return out;
    }

    /** Direct referrals of a. */
    private static List<Store.Agent> direct(Store store, Store.Agent a) {
        List<Store.Agent> out = new ArrayList<>();
        for (Store.Agent x : store.data.agents) if (x.boss == a.id) out.add(x);
        return out;
    }

    private static Set<String> sns(Store store, List<Store.Agent> agents) {
        Set<String> out = new HashSet<>();
        for (Store.Terminal t : store.terminalsOf(agents)) out.add(t.sn);
        return out;
    }

    /** Kind filter: null = every trade; "nonld" = every kind but ld. */
    private static boolean kindMatches(Store store, String sn, String kind) {
        if (kind == null) return true;
        String k = store.tradeKind(sn);
        return "nonld".equals(kind) ? !"ld".equals(k) : kind.equals(k);
    }

    private static BigDecimal tradeSum(Store store, Set<String> sns, Predicate<LocalDate> when, String kind) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Trade t : store.data.trades) {
            if (sns.contains(t.sn) && when.test(t.date) && kindMatches(store, t.sn, kind)) {
                sum = sum.add(new BigDecimal(t.amount));
            }
        }
        return sum;
    }

    private static List<Store.Terminal> activated(Store store, List<Store.Agent> agents, Predicate<LocalDate> when, String kind) {
        List<Store.Terminal> out = new ArrayList<>();
        for (Store.Terminal t : store.terminalsOf(agents)) {
            if (t.active && when.test(t.activeDate) && kindMatches(store, t.sn, kind)) out.add(t);
        }
        return out;
    }

    private static List<Store.Merchant> merchantsActivated(Store store, List<Store.Agent> agents, Predicate<LocalDate> when, String kind) {
        Set<Integer> ids = new HashSet<>();
        for (Store.Agent x : agents) ids.add(x.id);
        List<Store.Merchant> out = new ArrayList<>();
        for (Store.Merchant mc : store.data.merchants) {
            if (ids.contains(mc.agent) && mc.active && when.test(mc.activeDate)
                    && (kind == null || kindMatches(store, mc.sn, kind))) {
                out.add(mc);
            }
        }
        return out;
    }

    private static List<Store.Agent> registered(List<Store.Agent> agents, Predicate<LocalDate> when) {
        List<Store.Agent> out = new ArrayList<>();
        for (Store.Agent x : agents) if (when.test(x.regDate)) out.add(x);
        return out;
    }

    private static String nameOf(Store.Agent a) {
        return a.name == null || a.name.isEmpty() ? cover(a.phone) : a.name;
    }

    private static String cover(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** The agent of param id, who must be the caller or below the caller. */
    private static Store.Agent teamAgent(Call c) {
        Store.Agent a = c.agent();
        int id = c.intParam("id", a.id);
        for (Store.Agent x : withTeam(c.store, a)) if (x.id == id) return x;
        throw new Fail("无权查看该代理的数据");
    }

    private static <T> List<T> page(Call c, List<T> all) {
        int page = Math.max(1, c.intParam("page", 1));
        int size = c.store.data.config.page_size;
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    // ---- performance ----

    /** One block of trade_index: trades of the agents' terminals and newly activated / registered in the month. */
    private static JsonObject figures(Store store, List<Store.Agent> agents, List<Store.Agent> below, YearMonth ym) {
        Set<String> sns = sns(store, agents);
        Predicate<LocalDate> when = inMonth(ym);
        BigDecimal pos = tradeSum(store, sns, when, "pos");
        BigDecimal ld = tradeSum(store, sns, when, "ld");
        BigDecimal nonLd = tradeSum(store, sns, when, "nonld");
        List<Store.Agent> newAgents = registered(below, when);
        Set<Integer> ldOwners = new HashSet<>();
        for (Store.Terminal t : store.terminalsOf(newAgents)) if ("ld".equals(store.tradeKind(t.sn))) ldOwners.add(t.owner);
        int verified = 0;
        int ldAgents = 0;
        int ldVerified = 0;
        for (Store.Agent x : newAgents) {
            if (x.verify) verified++;
            if (ldOwners.contains(x.id)) {
                ldAgents++;
                if (x.verify) ldVerified++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("trade_all_money", money(tradeSum(store, sns, when, null)));
        o.addProperty("trade_money", money(pos));
        o.addProperty("trade_money_sft", money(ld));
        o.addProperty("trade_money_syb", money(tradeSum(store, sns, when, "syb")));
        o.addProperty("cal_money", money(nonLd));
        o.addProperty("borrow_money", money(BigDecimal.ZERO));
        o.addProperty("service_num", String.valueOf(newAgents.size()));
        o.addProperty("service_num_plug", String.valueOf(verified));
        o.addProperty("check_num", String.valueOf(activated(store, agents, when, null).size()));
        o.addProperty("check_num_plug", String.valueOf(merchantsActivated(store, agents, when, null).size()));
        o.addProperty("cal_money2", money(ld));
        o.addProperty("borrow_money2", money(BigDecimal.ZERO));
        o.addProperty("service_num2", String.valueOf(ldAgents));
        o.addProperty("service_num_plug2", String.valueOf(ldVerified));
        o.addProperty("check_num2", String.valueOf(activated(store, agents, when, "ld").size()));
        o.addProperty("check_num_plug2", String.valueOf(merchantsActivated(store, agents, when, "ld").size()));
        return o;
    }

    private static JsonObject tradeIndex(Call c, boolean war) {
        Store.Agent a = c.agent();
        YearMonth ym = monthParam(c);
        JsonObject o = StubServer.ok();
        o.addProperty("ymd", ym.format(MONTH_TITLE));
        o.add("self", figures(c.store, List.of(a), direct(c.store, a), ym));
        o.add("team", figures(c.store, withTeam(c.store, a), c.store.team(a), ym));
        return o;
    }

    /** The team's trades in total, up to the end of the month (this month when none is given). */
    private static JsonObject tradeHistory(Call c) {
        Store.Agent a = c.agent();
        YearMonth ym = monthParam(c);
        BigDecimal sum = tradeSum(c.store, sns(c.store, withTeam(c.store, a)), d -> d != null && !YearMonth.from(d).isAfter(ym), null);
        JsonObject o = StubServer.ok();
        o.addProperty("all_money", money(sum));
        return o;
    }

    /** The caller and the team, searched by name or phone. */
    private static JsonObject tradeAgents(Call c) {
        Store.Agent a = c.agent();
        String search = c.str("search").trim();
        JsonArray list = new JsonArray();
        for (Store.Agent x : withTeam(c.store, a)) {
            if (!search.isEmpty() && !x.phone.contains(search) && (x.name == null || !x.name.contains(search))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(x.id));
            item.addProperty("name", x.id == a.id ? nameOf(x) + "(我)" : nameOf(x));
            item.addProperty("phone", x.phone);
            item.addProperty("phone_cover", cover(x.phone));
            item.addProperty("ymd", x.regDate == null ? "" : x.regDate.format(DAY_SHOWN));
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** Rows of an agent's own figures: the last 30 days (type 1) or the last 12 months (type 2), newest first. */
    private static JsonObject tradeInfo(Call c) {
        Store.Agent x = teamAgent(c);
        String type = "1".equals(c.str("type")) ? "1" : "2";
        List<String> periods = new ArrayList<>();
        if ("1".equals(type)) {
            for (int i = 0; i < 30; i++) periods.add(LocalDate.now().minusDays(i).format(YMD));
        } else {
            for (int i = 0; i < 12; i++) periods.add(YearMonth.now().minusMonths(i).format(YM));
        }
        List<Store.Agent> self = List.of(x);
        Set<String> sns = sns(c.store, self);
        JsonArray list = new JsonArray();
        for (String ymd : page(c, periods)) {
            Predicate<LocalDate> when = period(type, ymd);
            JsonObject row = new JsonObject();
            row.addProperty("ymd", ymd);
            row.addProperty("all_money", money(tradeSum(c.store, sns, when, null)));
            row.addProperty("trade_money", money(tradeSum(c.store, sns, when, "War".equals(c.m) ? "nonld" : null)));
            row.addProperty("trade_money2", money(tradeSum(c.store, sns, when, "ld")));
            row.addProperty("check_num", String.valueOf(activated(c.store, self, when, null).size()));
            row.addProperty("check_num2", String.valueOf(merchantsActivated(c.store, self, when, null).size()));
            row.addProperty("service_num", String.valueOf(registered(direct(c.store, x), when).size()));
            list.add(row);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** Trade amount of each of the agent's terminals in the period; war: of the kind of cate (1 non-ld, 2 ld). */
    private static JsonObject tradeDetail(Call c, boolean war) {
        Store.Agent x = teamAgent(c);
        String type = c.str("type");
        String ymd = c.need("ymd", "请选择日期");
        Predicate<LocalDate> when = period(type, ymd);
        String kind = war ? ("2".equals(c.str("cate")) ? "ld" : "nonld") : null;
        JsonArray list = new JsonArray();
        for (Store.Terminal t : c.store.terminalsOf(List.of(x))) {
            if (!kindMatches(c.store, t.sn, kind)) continue;
            BigDecimal sum = tradeSum(c.store, Set.of(t.sn), when, null);
            if (sum.signum() == 0) continue;
            JsonObject item = new JsonObject();
            item.addProperty("group", t.product);
            item.addProperty("name", t.sn);
            item.addProperty("money", money(sum));
            list.add(item);
        }
        String shown = "1".equals(type) ? LocalDate.parse(ymd, YMD).format(DAY_SHOWN) : YearMonth.parse(ymd.substring(0, 6), YM).format(MONTH_SHOWN);
        JsonObject o = StubServer.ok();
        o.addProperty("title", nameOf(x) + " " + shown + (war ? ("ld".equals(kind) ? " 联动交易额" : " 收银宝交易额") : " 交易额详情"));
        o.add("list", list);
        return o;
    }

    /** Terminals activated (cate 1), merchants activated (cate 2) or agents registered under the agent (no cate). */
    private static JsonObject tradeSn(Call c) {
        Store.Agent x = teamAgent(c);
        Predicate<LocalDate> when = period(c.str("type"), c.need("ymd", "请选择日期"));
        String cate = c.str("cate");
        JsonArray list = new JsonArray();
        if ("1".equals(cate)) {
            for (Store.Terminal t : activated(c.store, List.of(x), when, null)) list.add(row(t.sn, t.product));
        } else if ("2".equals(cate)) {
            for (Store.Merchant mc : merchantsActivated(c.store, List.of(x), when, null)) list.add(row(mc.name, mc.merchant_no));
        } else {
            for (Store.Agent n : registered(direct(c.store, x), when)) list.add(row(nameOf(n), cover(n.phone)));
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    private static JsonObject row(String name, String num) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("num", num);
        return item;
    }

    /** Kind of the war tabs: 1 all, 2 收银宝 (non-ld), 3 联动. */
    private static String warKind(Call c) {
        String type = c.str("type");
        return "2".equals(type) ? "nonld" : "3".equals(type) ? "ld" : null;
    }

    /** This month's trades, newest first: the team's below the agent (cate 1) or the agent's own (cate 2). */
    private static JsonObject instantTrade(Call c) {
        Store.Agent a = c.agent();
        Store store = c.store;
        String kind = warKind(c);
        Predicate<LocalDate> when = inMonth(YearMonth.now());
        List<Store.Agent> below = store.team(a);
        BigDecimal self = tradeSum(store, sns(store, List.of(a)), when, kind);
        BigDecimal team = tradeSum(store, sns(store, below), when, kind);
        List<Store.Agent> scope = "2".equals(c.str("cate")) ? List.of(a) : below;
        List<Store.Trade> trades = new ArrayList<>();
        for (Store.Trade t : store.data.trades) {
            Store.Terminal term = store.profitTerminal(t.sn);
            if (term == null || !when.test(t.date) || !kindMatches(store, t.sn, kind)) continue;
            for (Store.Agent x : scope) if (x.id == term.owner) trades.add(t);
        }
        trades.sort(Comparator.comparing((Store.Trade t) -> t.date).reversed());
        JsonArray list = new JsonArray();
        for (Store.Trade t : page(c, trades)) {
            Store.Agent owner = store.agent(store.profitTerminal(t.sn).owner);
            JsonObject item = new JsonObject();
            item.addProperty("true_name", nameOf(owner));
            item.addProperty("level", owner.new_level);
            item.addProperty("money", money(new BigDecimal(t.amount)));
            item.addProperty("ymd", t.date.format(DAY_SHOWN));
            item.addProperty("order_id", "T" + t.date.format(YMD) + t.sn + store.data.trades.indexOf(t));
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("all_money", money(self.add(team)));
        o.addProperty("team_money", money(team));
        o.addProperty("self_money", money(self));
        o.add("list", list);
        return o;
    }

    /** The agent's profits of this month, newest first, by the kind of their terminal (tabs as instant_trade). */
    private static JsonObject instantProfits(Call c) {
        Store.Agent a = c.agent();
        String kind = warKind(c);
        List<Store.Profit> profits = new ArrayList<>();
        for (Store.Profit p : c.store.data.profits) {
            if (p.agent != a.id || !Store.inMonth(p.date, 0)) continue;
            if (kind != null && (p.sn.isEmpty() || !kindMatches(c.store, p.sn, kind))) continue;
            profits.add(p);
        }
        profits.sort(Comparator.comparing((Store.Profit p) -> p.date).reversed());
        Map<String, BigDecimal> byReport = new LinkedHashMap<>();
        for (String r : new String[]{"person", "team", "trainer", "leader"}) byReport.put(r, BigDecimal.ZERO);
        BigDecimal all = BigDecimal.ZERO;
        for (Store.Profit p : profits) {
            BigDecimal m = new BigDecimal(p.money);
            all = all.add(m);
            Store.ProfitCategory cat = c.store.profitCategory(p.type);
            if (cat != null && byReport.containsKey(cat.report)) byReport.merge(cat.report, m, BigDecimal::add);
        }
        JsonArray list = new JsonArray();
        for (Store.Profit p : page(c, profits)) {
            Store.ProfitCategory cat = c.store.profitCategory(p.type);
            JsonObject item = new JsonObject();
            item.addProperty("name", (cat == null ? "" : cat.title + " ") + p.name);
            item.addProperty("ymd", p.date.format(DAY_SHOWN));
            item.addProperty("money", money(new BigDecimal(p.money)));
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("all_money", money(all));
        int i = 1;
        for (BigDecimal v : byReport.values()) o.addProperty("money" + i++, money(v));
        o.add("list", list);
        return o;
    }

    // ---- wallets ----

    private static JsonObject payCheck(Call c) {
        JsonObject o = StubServer.ok();
        o.addProperty("status", c.store.profitAccount(c.agent()).pay_check);
        return o;
    }

    private static BigDecimal profitSum(Store store, Store.Agent a, Predicate<Store.Profit> which) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Profit p : store.data.profits) if (p.agent == a.id && which.test(p)) sum = sum.add(new BigDecimal(p.money));
        return sum;
    }

    private static JsonArray categoryCells(Store store, Store.Agent a, int group) {
        JsonArray cells = new JsonArray();
        for (Store.ProfitCategory cat : store.data.profit_categories) {
            if (cat.group != group) continue;
            JsonObject cell = new JsonObject();
            cell.addProperty("type", cat.type);
            cell.addProperty("title", cat.title);
            cell.addProperty("flag", cat.flag);
            cell.addProperty("all_money", money(profitSum(store, a, p -> p.type.equals(cat.type))));
            cells.add(cell);
        }
        return cells;
    }

    /** War mode's grouping: one entry per category label (cate) of the groups, each with its cells. */
    private static JsonObject warGroups(Store store, Store.Agent a, int... groups) {
        JsonArray entries = new JsonArray();
        for (int g : groups) {
            JsonArray cells = categoryCells(store, a, g);
            if (cells.isEmpty()) continue;
            String label = "";
            for (Store.ProfitCategory cat : store.data.profit_categories) if (cat.group == g) label = cat.cate;
            JsonObject entry = new JsonObject();
            entry.addProperty("cate", label);
            entry.add("list", cells);
            entries.add(entry);
        }
        JsonObject o = new JsonObject();
        o.add("list", entries);
        return o;
    }

    private static JsonObject cells(JsonArray array) {
        JsonObject o = new JsonObject();
        o.add("array", array);
        return o;
    }

    private static JsonObject walletIndex(Call c, boolean war) {
        Store.Agent a = c.agent();
        Store store = c.store;
        BigDecimal balance = BigDecimal.ZERO;
        JsonArray wallets = new JsonArray();
        JsonArray channels = new JsonArray();
        for (Store.ProfitWallet w : store.profitWalletsOf(a)) {
            balance = balance.add(new BigDecimal(w.money));
            JsonObject item = new JsonObject();
            item.addProperty("name", w.name);
            item.addProperty("channel", w.channel);
            item.addProperty("channel2", w.channel);
            item.addProperty("type", "");
            item.addProperty("icon", w.icon);
            item.addProperty("money", money(new BigDecimal(w.money)));
            (w.by_channel && !war ? channels : wallets).add(item);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("money", money(balance));
        o.addProperty("all_money", money(profitSum(store, a, p -> true)));
        o.addProperty("file_url", store.data.wallet_rule.file_url);
        o.addProperty("auth", a.auth);
        o.addProperty("info", "1".equals(a.corp_auth) ? "" : "开票前请先完成企业认证");
        if (war) {
            o.add("wallet", wallets);
            o.add("list", warGroups(store, a, 1, 2));
            o.add("list2", warGroups(store, a, 3));
        } else {
            o.add("wallet2", wallets);
            o.add("channel", channels);
            o.add("list", cells(categoryCells(store, a, 1)));
            o.add("list2", cells(categoryCells(store, a, 2)));
            o.add("list3", cells(categoryCells(store, a, 3)));
        }
        return o;
    }

    private static Store.ProfitWallet walletParam(Call c, Store.Agent a) {
        Store.ProfitWallet w = c.store.profitWallet(a, c.need("channel", "请选择钱包"));
        if (w == null) throw new Fail("钱包不存在");
        return w;
    }

    private static JsonObject walletCash(Call c) {
        Store.Agent a = c.agent();
        Store.ProfitWallet w = walletParam(c, a);
        Store.ProfitAccount acc = c.store.profitAccount(a);
        if (acc.bank_id.isEmpty()) throw new Fail("请先绑定结算卡");
        Store.WalletRule rule = c.store.data.wallet_rule;
        JsonObject o = StubServer.ok();
        o.addProperty("bank_name", acc.bank_name);
        o.addProperty("bank_id", acc.bank_id);
        o.addProperty("money", fen(new BigDecimal(w.money)));
        o.addProperty("min", fen(new BigDecimal(rule.min)));
        o.addProperty("rate", rule.rate);
        o.addProperty("fee", fen(new BigDecimal(rule.fee)));
        o.addProperty("limit", String.valueOf(rule.limit));
        return o;
    }

    private static JsonObject walletAtm(Call c) {
        Store.Agent a = c.agent();
        String channel = walletParam(c, a).channel;
        BigDecimal yuan;
        try {
            yuan = new BigDecimal(c.need("money", "请输入可提现金额")).divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的金额");
        }
        Store.WalletWithdrawal x = c.store.walletWithdraw(a, channel, yuan);
        JsonObject o = StubServer.ok("提现成功");
        o.addProperty("money", money(x.money));
        o.addProperty("fee", money(x.fee));
        o.addProperty("tax", money(x.tax));
        o.addProperty("bank", x.bank);
        return o;
    }

    /** The agent's withdrawals (of a channel when given), newest first, with their total. */
    private static JsonObject walletRecord(Call c) {
        Store.Agent a = c.agent();
        String channel = c.str("channel");
        List<Store.WalletWithdrawal> all = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Store.WalletWithdrawal x : c.store.walletWithdrawals) {
            if (x.agent != a.id || (!channel.isEmpty() && !channel.equals(x.channel))) continue;
            all.add(0, x);
            total = total.add(x.money);
        }
        JsonArray list = new JsonArray();
        for (Store.WalletWithdrawal x : page(c, all)) {
            Store.ProfitWallet w = c.store.profitWallet(a, x.channel);
            JsonObject item = new JsonObject();
            item.addProperty("money", money(x.money));
            item.addProperty("desc", (w == null ? "" : w.name) + "提现，到账" + money(x.money.subtract(x.tax).subtract(x.fee))
                    + "元（税" + money(x.tax) + "元，手续费" + money(x.fee) + "元）" + x.bank);
            item.addProperty("type", x.status);
            item.addProperty("ymd", x.date.format(DAY_SHOWN));
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("all_money", money(total));
        o.add("list", list);
        return o;
    }

    /** Bills of a month (this month when none), income (type 1) or expense (type 2), of a wallet channel when given. */
    private static JsonObject walletBills(Call c) {
        Store.Agent a = c.agent();
        YearMonth ym = monthParam(c);
        String channel = c.str("channel");
        int kind = "2".equals(c.str("type")) ? 2 : 1;
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal expense = BigDecimal.ZERO;
        List<Store.WalletBill> shown = new ArrayList<>();
        for (Store.WalletBill b : c.store.walletBills) {
            if (b.agent != a.id || !inMonth(ym).test(b.date) || (!channel.isEmpty() && !channel.equals(b.channel))) continue;
            if (b.kind == 1) income = income.add(b.money);
            else expense = expense.add(b.money);
            if (b.kind == kind) shown.add(b);
        }
        shown.sort(Comparator.comparing((Store.WalletBill b) -> b.date).reversed());
        JsonArray list = new JsonArray();
        for (Store.WalletBill b : page(c, shown)) {
            JsonObject item = new JsonObject();
            item.addProperty("tag", b.tag);
            item.addProperty("memo", b.memo);
            item.addProperty("ymd", b.date.format(DAY_SHOWN));
            item.addProperty("money", money(b.money));
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("ymd", ym.format(MONTH_TITLE));
        o.addProperty("sum1", money(income));
        o.addProperty("sum2", money(expense));
        o.add("list", list);
        return o;
    }

    private static JsonObject profitItem(Store store, Store.Profit p) {
        Store.ProfitCategory cat = store.profitCategory(p.type);
        JsonObject item = new JsonObject();
        item.addProperty("name", p.name);
        item.addProperty("txt", p.name);
        item.addProperty("tag", cat == null ? "" : cat.title);
        item.addProperty("memo", p.sn);
        item.addProperty("sn", p.sn);
        item.addProperty("ymd", p.date.format(DAY_SHOWN));
        item.addProperty("money", money(new BigDecimal(p.money)));
        return item;
    }

    /** A category's profits summed by day (cate 1) or month (cate 2), newest first; war rows carry their profits. */
    private static JsonObject walletInfo(Call c, boolean war) {
        Store.Agent a = c.agent();
        String type = c.need("type", "请选择收益类型");
        DateTimeFormatter f = "1".equals(c.str("cate")) ? DAY_SHOWN : MONTH_SHOWN;
        Map<String, List<Store.Profit>> rows = new LinkedHashMap<>();
        List<Store.Profit> profits = new ArrayList<>();
        for (Store.Profit p : c.store.data.profits) if (p.agent == a.id && p.type.equals(type)) profits.add(p);
        profits.sort(Comparator.comparing((Store.Profit p) -> p.date).reversed());
        for (Store.Profit p : profits) rows.computeIfAbsent(p.date.format(f), k -> new ArrayList<>()).add(p);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<Store.Profit>> e : page(c, new ArrayList<>(rows.entrySet()))) {
            BigDecimal sum = BigDecimal.ZERO;
            JsonArray items = new JsonArray();
            for (Store.Profit p : e.getValue()) {
                sum = sum.add(new BigDecimal(p.money));
                items.add(profitItem(c.store, p));
            }
            JsonObject row = new JsonObject();
            row.addProperty("ymd", e.getKey());
            row.addProperty("money", money(sum));
            if (war) row.add("list", items);
            list.add(row);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** A category's profits of one day (yyyy-MM-dd) or month (yyyy-MM). */
    private static JsonObject walletDetail(Call c) {
        Store.Agent a = c.agent();
        String type = c.need("type", "请选择收益类型");
        String ymd = c.need("ymd", "请选择日期");
        List<Store.Profit> profits = new ArrayList<>();
        for (Store.Profit p : c.store.data.profits) {
            if (p.agent != a.id || !p.type.equals(type)) continue;
            if (p.date.format(ymd.length() > 7 ? DAY_SHOWN : MONTH_SHOWN).equals(ymd)) profits.add(p);
        }
        profits.sort(Comparator.comparing((Store.Profit p) -> p.date).reversed());
        JsonArray list = new JsonArray();
        for (Store.Profit p : page(c, profits)) list.add(profitItem(c.store, p));
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** The month's profits by report line; all is their sum and send what is paid out after the tax rate. */
    private static JsonObject walletReport(Call c) {
        Store.Agent a = c.agent();
        YearMonth ym = monthParam(c);
        JsonObject o = StubServer.ok();
        o.addProperty("ymd", ym.format(MONTH_TITLE));
        BigDecimal all = BigDecimal.ZERO;
        for (String line : new String[]{"person", "team", "trainer", "leader", "bonus"}) {
            BigDecimal sum = profitSum(c.store, a, p -> inMonth(ym).test(p.date) && reportOf(c.store, p).equals(line));
            all = all.add(sum);
            o.addProperty(line, money(sum));
        }
        BigDecimal rate = new BigDecimal(c.store.data.wallet_rule.rate);
        o.addProperty("all", money(all));
        o.addProperty("send", money(all.subtract(all.multiply(rate).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))));
        return o;
    }

    private static String reportOf(Store store, Store.Profit p) {
        Store.ProfitCategory cat = store.profitCategory(p.type);
        return cat == null ? "" : cat.report;
    }

    /** The month's profits by category: personal lines (type 1) or the team's lines (type 2). */
    private static JsonObject walletReportSub(Call c) {
        Store.Agent a = c.agent();
        YearMonth ym = monthParam(c);
        boolean person = !"2".equals(c.str("type"));
        JsonArray list = new JsonArray();
        for (Store.ProfitCategory cat : c.store.data.profit_categories) {
            if ("person".equals(cat.report) != person) continue;
            BigDecimal sum = profitSum(c.store, a, p -> p.type.equals(cat.type) && inMonth(ym).test(p.date));
            JsonObject item = new JsonObject();
            item.addProperty("name", cat.title);
            item.addProperty("money", money(sum));
            list.add(item);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }
}
