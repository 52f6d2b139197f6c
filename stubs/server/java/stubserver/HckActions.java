/*
 * Stands in for the app's backend server: the HCK team contest (seasons, teams, members, scores, rankings).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.Store.HckTeam;
import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Module Hck. A created team waits for the platform's review (Store.reviewHckTeam); a passed team is
 * "审核通过" until its start day, then "进行中", and "已结束" after its end day. A team's score is what its
 * leader and members opened (open) and activated (check) from its start day to its end day.
 */
final class HckActions {

    private static final DateTimeFormatter DOTS = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyyMMdd");

    private HckActions() {
    }

    static void register(StubServer s) {
        s.register("Hck", "hck_season", HckActions::season);
        s.register("Hck", "hck_team", HckActions::teams);
        s.register("Hck", "hck_create_team", HckActions::createTeam);
        s.register("Hck", "hck_record", HckActions::record);
        s.register("Hck", "hck_save_edit", HckActions::saveEdit);
        s.register("Hck", "hck_agents", HckActions::agents);
        s.register("Hck", "hck_agent_accept", HckActions::accept);
        s.register("Hck", "hck_agent_reject", HckActions::reject);
        s.register("Hck", "hck_agent_drop", HckActions::drop);
        s.register("Hck", "hck_share", HckActions::share);
        s.register("Hck", "hck_score", HckActions::score);
        s.register("Hck", "hck_score_detail", HckActions::scoreDetail);
        s.register("Hck", "hck_rank", HckActions::rank);
        s.register("Hck", "hck_new_rank", HckActions::newRank);
    }

    private static String day(int offset) {
        return LocalDate.now().plusDays(offset).format(DOTS);
    }

    private static String status(HckTeam t) {
        if ("0".equals(t.review)) return "待审核";
        if ("2".equals(t.review)) return "未通过";
        if (t.start_day > 0) return "审核通过";
        return t.end_day < 0 ? "已结束" : "进行中";
    }

    private static String name(Store s, int agentId) {
        Store.Agent a = s.agent(agentId);
        return a == null ? "" : a.name;
    }

    /** The leader and the accepted members. */
    private static List<Integer> team(HckTeam t) {
        List<Integer> out = new ArrayList<>();
        out.add(t.owner);
        for (Store.HckMember m : t.members) if ("1".equals(m.status)) out.add(m.agent);
        return out;
    }

    /** {open, check} of these agents on days from..to (offsets, today at most), in month ym when given. */
    private static int[] sum(Store s, List<Integer> agents, int from, int to, YearMonth ym) {
        int[] r = new int[2];
        for (Store.HckScore x : s.data.hck_scores) {
            if (!agents.contains(x.agent) || x.day < from || x.day > Math.min(to, 0)) continue;
            if (ym != null && !YearMonth.from(LocalDate.now().plusDays(x.day)).equals(ym)) continue;
            r[0] += x.open;
            r[1] += x.check;
        }
        return r;
    }

    private static Store.HckSeason current(Store s, String category) {
        Store.HckSeason cur = null;
        for (Store.HckSeason x : s.data.hck_seasons) {
            if (x.category.equals(category) && x.start_day <= 0 && (cur == null || x.start_day > cur.start_day)) cur = x;
        }
        return cur;
    }

    private static JsonObject seasonJson(Store.HckSeason x) {
        JsonObject o = new JsonObject();
        o.addProperty("id", x.id);
        o.addProperty("title", x.title);
        o.addProperty("season", x.season);
        o.addProperty("short_name", x.short_name);
        o.addProperty("start", day(x.start_day));
        o.addProperty("end", day(x.end_day));
        o.addProperty("logo", x.logo);
        o.addProperty("banner", x.banner);
        o.addProperty("rules", x.rules);
        o.addProperty("boardcost", x.boardcost);
        o.addProperty("period", x.period);
        o.addProperty("man_min", x.man_min);
        o.addProperty("man_max", x.man_max);
        JsonArray months = new JsonArray();
        YearMonth last = YearMonth.from(LocalDate.now().plusDays(Math.min(x.end_day, 0)));
        for (YearMonth m = YearMonth.from(LocalDate.now().plusDays(x.start_day)); !m.isAfter(last); m = m.plusMonths(1)) {
            months.add(m.toString().replace("-", ""));
        }
        o.add("months", months);
        return o;
    }

    private static JsonObject season(Call c) {
        c.agent();
        String category = c.str("category").isEmpty() ? "1" : c.str("category");
        JsonObject o = StubServer.ok();
        Store.HckSeason cur = current(c.store, category);
        if (cur != null) o.add("current", seasonJson(cur));
        JsonArray list = new JsonArray();
        List<Store.HckSeason> newestFirst = new ArrayList<>(c.store.data.hck_seasons);
        newestFirst.sort(Comparator.comparingInt((Store.HckSeason x) -> x.start_day).reversed());
        for (Store.HckSeason x : newestFirst) {
            if (x.category.equals(category) && x.start_day <= 0) list.add(seasonJson(x));
        }
        o.add("list", list);
        return o;
    }

    private static JsonObject teamJson(Store s, HckTeam t) {
        Store.HckSeason season = s.hckSeason(t.season);
        Store.Agent leader = s.agent(t.owner);
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("title", t.title);
        o.addProperty("slogan", t.slogan);
        o.addProperty("status", status(t));
        o.addProperty("short_name", season == null ? "" : season.short_name);
        o.addProperty("username", leader == null ? "" : leader.name);
        o.addProperty("code", leader == null ? "" : leader.share_code);
        o.addProperty("person", String.valueOf(t.person));
        o.addProperty("member", String.valueOf(team(t).size()));
        o.addProperty("start", day(t.start_day));
        o.addProperty("end", day(t.end_day));
        o.addProperty("pca", t.province + " " + t.city);
        return o;
    }

    private static JsonObject page(Call c, List<HckTeam> teams) {
        JsonArray list = new JsonArray();
        for (HckTeam t : c.page(teams)) list.add(teamJson(c.store, t));
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** The passed teams of the current season, newest first. */
    private static JsonObject teams(Call c) {
        c.agent();
        Store.HckSeason cur = current(c.store, "1");
        List<HckTeam> out = new ArrayList<>();
        for (HckTeam t : c.store.data.hck_teams) {
            if (cur != null && t.season.equals(cur.id) && "1".equals(t.review)) out.add(0, t);
        }
        return page(c, out);
    }

    /** Type 1: teams I applied to or joined; type 2: the teams I lead. */
    private static JsonObject record(Call c) {
        Store.Agent a = c.agent();
        boolean mine = "2".equals(c.str("type"));
        List<HckTeam> out = new ArrayList<>();
        for (HckTeam t : c.store.data.hck_teams) {
            boolean in = false;
            for (Store.HckMember m : t.members) in |= m.agent == a.id;
            if (mine ? t.owner == a.id : in) out.add(0, t);
        }
        return page(c, out);
    }

    private static int dayOffset(String yyyyMMdd, String msg) {
        try {
            return (int) ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(yyyyMMdd, PLAIN));
        } catch (DateTimeParseException e) {
            throw new Fail(msg);
        }
    }

    private static JsonObject createTeam(Call c) {
        Store.Agent a = c.agent();
        Store.HckSeason cur = current(c.store, "1");
        if (cur == null) throw new Fail("当前没有进行中的赛季");
        String province = c.need("province", "请选择参赛城市");
        String city = c.need("city", "请选择参赛城市");
        int start = dayOffset(c.need("start", "请选择起止时间"), "请选择起止时间");
        int end = dayOffset(c.need("end", "请选择起止时间"), "请选择起止时间");
        int person = c.intParam("person", 0);
        if (person < Integer.parseInt(cur.man_min) || person > Integer.parseInt(cur.man_max)) throw new Fail("请选择团队规模");
        String title = c.need("title", "请输入团队名称");
        String slogan = c.need("slogan", "请输入团队口号");
        String memo = c.need("memo", "请输入团队简介");
        if (start < 0 || end < start) throw new Fail("起止时间有误");
        for (HckTeam t : c.store.data.hck_teams) {
            if (t.owner == a.id && t.season.equals(cur.id) && !"2".equals(t.review)) throw new Fail("本赛季您已创建过团队");
        }
        HckTeam t = new HckTeam();
        t.id = String.valueOf(c.store.data.hck_teams.size() + 1);
        t.season = cur.id;
        t.owner = a.id;
        t.title = title;
        t.slogan = slogan;
        t.memo = memo;
        t.province = province;
        t.city = city;
        t.start_day = start;
        t.end_day = end;
        t.person = person;
        c.store.data.hck_teams.add(t);
        return StubServer.ok("创建成功");
    }

    /** A team the logged-in agent leads. */
    private static HckTeam ownTeam(Call c) {
        Store.Agent a = c.agent();
        HckTeam t = c.store.hckTeam(c.str("team_id"));
        if (t == null) throw new Fail("团队不存在");
        if (t.owner != a.id) throw new Fail("只有发起人可以管理团队");
        return t;
    }

    private static JsonObject saveEdit(Call c) {
        HckTeam t = ownTeam(c);
        if (!"审核通过".equals(status(t))) throw new Fail("团队已开始，不能修改");
        int person = c.intParam("person", 0);
        if (person < team(t).size()) throw new Fail("团队规模不能少于现有人数");
        t.person = person;
        t.start_day = dayOffset(c.need("start", "请选择起止时间"), "请选择起止时间");
        t.end_day = dayOffset(c.need("end", "请选择起止时间"), "请选择起止时间");
        return StubServer.ok("修改成功");
    }

    /** Type 1: members; type 2: applicants. */
    private static JsonObject agents(Call c) {
        HckTeam t = ownTeam(c);
        String status = "2".equals(c.str("type")) ? "2" : "1";
        JsonArray list = new JsonArray();
        for (Store.HckMember m : t.members) {
            if (!m.status.equals(status)) continue;
            Store.Agent a = c.store.agent(m.agent);
            int times = 0;
            for (HckTeam x : c.store.data.hck_teams) {
                for (Store.HckMember y : x.members) if (y.agent == a.id && "1".equals(y.status)) times++;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(a.id));
            row.addProperty("true_name", a.name);
            row.addProperty("share_code", a.share_code);
            row.addProperty("avatar", a.avatar);
            row.addProperty("joint_times", String.valueOf(times));
            list.add(row);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    private static Store.HckMember member(Call c, HckTeam t, String status) {
        int id = c.intParam("agent_id", 0);
        for (Store.HckMember m : t.members) if (m.agent == id && m.status.equals(status)) return m;
        throw new Fail("成员不存在");
    }

    private static JsonObject accept(Call c) {
        HckTeam t = ownTeam(c);
        Store.HckMember m = member(c, t, "2");
        if (team(t).size() >= t.person) throw new Fail("团队已满员");
        m.status = "1";
        m.day = 0;
        JsonObject o = StubServer.ok("已接受");
        o.addProperty("flag", team(t).size() >= t.person);
        return o;
    }

    private static JsonObject reject(Call c) {
        HckTeam t = ownTeam(c);
        t.members.remove(member(c, t, "2"));
        return StubServer.ok("已拒绝");
    }

    private static JsonObject drop(Call c) {
        HckTeam t = ownTeam(c);
        t.members.remove(member(c, t, "1"));
        return StubServer.ok("已移除");
    }

    /** A team the agent leads or belongs to. */
    private static HckTeam teamOf(Call c) {
        Store.Agent a = c.agent();
        HckTeam t = c.store.hckTeam(c.str("team_id"));
        if (t == null || !team(t).contains(a.id)) throw new Fail("团队不存在");
        return t;
    }

    private static JsonObject share(Call c) {
        HckTeam t = teamOf(c);
        if (team(t).size() >= t.person) throw new Fail("团队已满员");
        Store.Agent leader = c.store.agent(t.owner);
        Store.HckSeason season = c.store.hckSeason(t.season);
        JsonObject d = new JsonObject();
        d.addProperty("share_image", season == null ? "" : season.banner);
        d.addProperty("qrcode", c.store.data.config.rule_link + "&hck_team=" + t.id);
        d.addProperty("title", t.title);
        d.addProperty("leader", leader.name);
        d.addProperty("start", day(t.start_day));
        d.addProperty("end", day(t.end_day));
        d.addProperty("pca", t.province + " " + t.city);
        d.addProperty("phone", leader.phone);
        JsonObject o = StubServer.ok();
        o.add("detail", d);
        return o;
    }

    private static void compare(JsonObject o, int[] all, int[] yesterday) {
        o.addProperty("open", String.valueOf(all[0]));
        o.addProperty("open_plug", String.valueOf(yesterday[0]));
        o.addProperty("check", String.valueOf(all[1]));
        o.addProperty("check_plug", String.valueOf(yesterday[1]));
    }

    private static JsonObject score(Call c) {
        HckTeam t = teamOf(c);
        if (t.start_day > 0 || !"1".equals(t.review)) throw new Fail("比赛尚未开始");
        List<Integer> agents = team(t);
        JsonObject cmp = new JsonObject();
        int joinedYesterday = 0;
        for (Store.HckMember m : t.members) if ("1".equals(m.status) && m.day == -1) joinedYesterday++;
        cmp.addProperty("member", String.valueOf(agents.size()));
        cmp.addProperty("member_plug", String.valueOf(joinedYesterday));
        compare(cmp, sum(c.store, agents, t.start_day, t.end_day, null), sum(c.store, agents, -1, -1, null));
        JsonArray list = new JsonArray();
        for (int id : agents) {
            int[] r = sum(c.store, List.of(id), t.start_day, t.end_day, null);
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(id));
            row.addProperty("username", name(c.store, id));
            row.addProperty("open", String.valueOf(r[0]));
            row.addProperty("check", String.valueOf(r[1]));
            list.add(row);
        }
        JsonObject o = StubServer.ok();
        o.add("compare", cmp);
        o.add("list", list);
        return o;
    }

    /** A member's results, a row a day of the team's run up to today, newest first. */
    private static JsonObject scoreDetail(Call c) {
        HckTeam t = teamOf(c);
        int id = c.intParam("agent_id", 0);
        if (!team(t).contains(id)) throw new Fail("成员不存在");
        List<Integer> one = List.of(id);
        JsonObject cmp = new JsonObject();
        compare(cmp, sum(c.store, one, t.start_day, t.end_day, null), sum(c.store, one, -1, -1, null));
        JsonArray list = new JsonArray();
        for (int d = Math.min(t.end_day, 0); d >= t.start_day; d--) {
            int[] r = sum(c.store, one, d, d, null);
            JsonObject row = new JsonObject();
            row.addProperty("title", day(d));
            row.addProperty("open", String.valueOf(r[0]));
            row.addProperty("check", String.valueOf(r[1]));
            list.add(row);
        }
        JsonObject o = StubServer.ok();
        o.add("compare", cmp);
        o.add("list", list);
        return o;
    }

    /** One ranking row: a team (type 1) or an agent over the season's passed teams (type 2, 3). */
    private static List<JsonObject> ranking(Call c, Store.HckSeason season, boolean teams, YearMonth ym) {
        List<JsonObject> rows = new ArrayList<>();
        List<HckTeam> passed = new ArrayList<>();
        for (HckTeam t : c.store.data.hck_teams) if (t.season.equals(season.id) && "1".equals(t.review)) passed.add(t);
        if (teams) {
            for (HckTeam t : passed) {
                int[] r = sum(c.store, team(t), t.start_day, t.end_day, ym);
                JsonObject row = new JsonObject();
                row.addProperty("id", t.id);
                row.addProperty("title", t.title);
                row.addProperty("start", day(t.start_day).substring(5));
                row.addProperty("end", day(t.end_day).substring(5));
                row.addProperty("person", String.valueOf(t.person));
                row.addProperty("leader", name(c.store, t.owner));
                row.addProperty("all_num", String.valueOf(r[0] + r[1]));
                row.addProperty("all_score", String.valueOf(r[0] * season.score_open + r[1] * season.score_check));
                rows.add(row);
            }
        } else {
            List<Integer> agents = new ArrayList<>();
            for (HckTeam t : passed) for (int id : team(t)) if (!agents.contains(id)) agents.add(id);
            for (int id : agents) {
                int[] r = new int[2];
                for (HckTeam t : passed) {
                    if (!team(t).contains(id)) continue;
                    int[] x = sum(c.store, List.of(id), t.start_day, t.end_day, ym);
                    r[0] += x[0];
                    r[1] += x[1];
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", String.valueOf(id));
                row.addProperty("agent", name(c.store, id));
                row.addProperty("all_num", String.valueOf(r[0] + r[1]));
                row.addProperty("all_score", String.valueOf(r[0] * season.score_open + r[1] * season.score_check));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> -Integer.parseInt(r.get("all_score").getAsString())));
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("rank", String.valueOf(i + 1));
        return rows;
    }

    private static Store.HckSeason seasonParam(Call c) {
        Store.HckSeason s = c.store.hckSeason(c.str("season_id"));
        if (s == null) throw new Fail("赛季不存在");
        return s;
    }

    private static JsonObject rank(Call c) {
        c.agent();
        String type = c.str("type");
        YearMonth ym = null;
        if ("3".equals(type) && c.str("ymd").length() == 6) {
            ym = YearMonth.of(Integer.parseInt(c.str("ymd").substring(0, 4)), Integer.parseInt(c.str("ymd").substring(4)));
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : ranking(c, seasonParam(c), "1".equals(type), ym)) list.add(row);
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** The new ranking: the list, and "me", the logged-in agent's row (its team's for type 1). */
    private static JsonObject newRank(Call c) {
        Store.Agent a = c.agent();
        JsonArray list = new JsonArray();
        JsonArray me = new JsonArray();
        boolean teams = "1".equals(c.str("type"));
        for (JsonObject row : ranking(c, seasonParam(c), teams, null)) {
            String id = row.get("id").getAsString();
            if (teams ? team(c.store.hckTeam(id)).contains(a.id) : id.equals(String.valueOf(a.id))) me.add(row);
            list.add(row);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        o.add("me", me);
        return o;
    }
}
