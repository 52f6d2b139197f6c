/*
 * Stands in for the app's backend server: shared dividends (module Explore), after-sales requests (Refund), the
 * induction-cooker campaign (Leader) and the gold-coin campaigns with their draws (Coin).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Dividend figures are summed from the seed's pools and the agent's shares; activation dividends are counted from
 * the agent's terminals and trades. After-sales requests live in the store and move through 待提交 → 已提交. The
 * campaigns keep who joined or registered and when; a draw hands out the seed's prizes in the seed's fixed order
 * while the agent has chances, and keeps a record of each prize.
 */
final class CampaignActions {

    private CampaignActions() {
    }

    static final String[] REFUND_STATUS = {"", "待提交", "已提交", "已收货", "已寄回"};
    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");

    static void register(StubServer s) {
        s.register("Explore", "red_index2", CampaignActions::redIndex);
        s.register("Explore", "red_detail", CampaignActions::redDetail);
        s.register("Explore", "z8_check", CampaignActions::z8Check);

        s.register("Refund", "refund_info", CampaignActions::refundInfo);
        s.register("Refund", "refund_file", CampaignActions::refundFile);
        s.register("Refund", "refund_detail", CampaignActions::refundDetail);
        s.register("Refund", "refund_address", CampaignActions::refundAddress);
        s.register("Refund", "refund_new", c -> refundSave(c, true));
        s.register("Refund", "refund_save", c -> refundSave(c, false));
        s.register("Refund", "refund_sms", CampaignActions::refundSms);
        s.register("Refund", "refund_submit", CampaignActions::refundSubmit);
        s.register("Refund", "refund_list", CampaignActions::refundList);

        s.register("Leader", "fire_detail_two", CampaignActions::fireDetail);
        s.register("Leader", "fire_reg_two", CampaignActions::fireReg);
        s.register("Leader", "fire_history", CampaignActions::fireHistory);

        s.register("Coin", "coin_index", CampaignActions::coinIndex);
        s.register("Coin", "coin_open", CampaignActions::coinOpen);
        s.register("Coin", "coin_detail", CampaignActions::coinDetail);
        s.register("Coin", "coin_person", CampaignActions::coinPerson);
        s.register("Coin", "lottery_list", CampaignActions::lotteryList);
        s.register("Coin", "lottery_pick", c -> pick(c, c.store.data.coin.lottery, "lottery"));
        s.register("Coin", "lottery_again", CampaignActions::lotteryAgain);
        s.register("Coin", "lottery_drop", CampaignActions::lotteryDrop);
        s.register("Coin", "lottery_record", c -> drawRecords(c, "lottery"));
        s.register("Coin", "coin_lottery", CampaignActions::wheel);
        s.register("Coin", "coin_lottery_pick", c -> pick(c, c.store.data.coin.wheel, "wheel"));
        s.register("Coin", "coin_lottery_agents", CampaignActions::wheelAgents);
        s.register("Coin", "coin_lottery_record", c -> drawRecords(c, "wheel"));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static YearMonth monthAt(int offset) {
        return YearMonth.now().plusMonths(offset);
    }

    // ---- dividends (Explore) ----

    /** Pool money and count of a tier in the month at offset, plus the average per agent. */
    private static void pool(JsonObject o, Store store, String tier, String group, int offset, String suffix) {
        BigDecimal sum = BigDecimal.ZERO;
        int num = 0;
        for (Store.RedPool p : store.data.red.pools) {
            if (p.tier.equals(tier) && p.month == offset) {
                sum = sum.add(new BigDecimal(p.money));
                num += p.num;
            }
        }
        o.addProperty("last_" + group + "_money" + suffix, money(sum));
        o.addProperty("last_" + group + "_num" + suffix, String.valueOf(num));
        o.addProperty("last_" + group + "_avarage" + suffix,
                num == 0 ? "0.00" : money(sum.divide(BigDecimal.valueOf(num), 2, RoundingMode.HALF_UP)));
    }

    /** Last month's and the month before's pools of each tier, all pools paid so far and the agent's own total. */
    private static JsonObject redIndex(Call c) {
        Store.Agent a = c.agent();
        Store store = c.store;
        JsonObject o = StubServer.ok();
        o.addProperty("txt_url", store.data.red.txt_url);
        BigDecimal all = BigDecimal.ZERO;
        for (Store.RedPool p : store.data.red.pools) all = all.add(new BigDecimal(p.money));
        BigDecimal mine = BigDecimal.ZERO;
        for (Store.RedShare sh : store.data.red.shares) if (sh.agent == a.id) mine = mine.add(new BigDecimal(sh.money));
        o.addProperty("this_all", money(all));
        o.addProperty("this_all_money", money(mine));
        o.addProperty("last", monthAt(-1).getMonthValue() + "月");
        o.addProperty("last2", monthAt(-2).getMonthValue() + "月");
        String[] groups = {"iron", "z3", "z4", "z5", "z6", "z7", "z8", "z9"};
        String[] tiers = {"z2", "z3", "z4", "z5", "z6", "z7", "z8", "z9"};
        for (int i = 0; i < groups.length; i++) {
            pool(o, store, tiers[i], groups[i], -1, "");
            pool(o, store, tiers[i], groups[i], -2, "2");
        }
        return o;
    }

    /** The agent's dividends by month of the year ym (yyyy), newest first, per tier z2..z7 and in all. */
    private static JsonObject redDetail(Call c) {
        Store.Agent a = c.agent();
        Store store = c.store;
        int year;
        try {
            year = Integer.parseInt(c.need("ym", "请选择年份"));
        } catch (NumberFormatException e) {
            throw new Fail("年份格式错误");
        }
        JsonArray list = new JsonArray();
        for (int offset = 0; offset >= -60; offset--) {
            YearMonth ym = monthAt(offset);
            if (ym.getYear() != year) continue;
            BigDecimal total = BigDecimal.ZERO;
            JsonObject row = new JsonObject();
            boolean any = false;
            for (Store.RedTier t : store.data.red.tiers) {
                BigDecimal sum = BigDecimal.ZERO;
                for (Store.RedShare sh : store.data.red.shares) {
                    if (sh.agent == a.id && sh.month == offset && sh.tier.equals(t.key)) {
                        sum = sum.add(new BigDecimal(sh.money));
                        any = true;
                    }
                }
                total = total.add(sum);
                row.addProperty(t.key + "_name", t.name);
                row.addProperty(t.key + "_money", money(sum));
            }
            if (!any) continue;
            row.addProperty("ymd", ym.format(MONTH));
            row.addProperty("all_name", "合计");
            row.addProperty("all_money", money(total));
            list.add(row);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /**
     * Activation dividend of the month ym (yyyyMM): the agent's terminals activated that month, those of them whose
     * trade that month reaches the standard, and the agent's merchants activated that month.
     */
    private static JsonObject z8Check(Call c) {
        Store.Agent a = c.agent();
        Store store = c.store;
        YearMonth ym;
        try {
            ym = YearMonth.parse(c.need("ym", "请选择月份"), DateTimeFormatter.ofPattern("yyyyMM"));
        } catch (RuntimeException e) {
            throw new Fail("月份格式错误");
        }
        int offset = (int) ChronoUnit.MONTHS.between(YearMonth.now(), ym);
        Store.RedSeed red = store.data.red;
        BigDecimal standard = new BigDecimal(red.standard);
        int activated = 0;
        JsonArray sns = new JsonArray();
        for (Store.Terminal t : store.terminalsOf(List.of(a))) {
            if (!Store.inMonth(t.activeDate, offset)) continue;
            activated++;
            BigDecimal traded = store.tradeSum(Set.of(t.sn), offset);
            if (traded.compareTo(standard) < 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("sn", t.sn);
            row.addProperty("money", money(traded));
            sns.add(row);
        }
        JsonArray merchants = new JsonArray();
        for (Store.Merchant mc : store.data.merchants) {
            if (mc.agent != a.id || !Store.inMonth(mc.activeDate, offset)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("user", mc.name);
            row.addProperty("money", money(mc.sn.isEmpty() ? BigDecimal.ZERO : store.tradeSum(Set.of(mc.sn), offset)));
            merchants.add(row);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("all_num", String.valueOf(activated));
        o.addProperty("all_num2", String.valueOf(sns.size()));
        o.addProperty("num_limit", red.num_limit);
        o.addProperty("num_limit2", red.num_limit2);
        o.addProperty("num_word", red.num_word);
        o.addProperty("num_word2", red.num_word2);
        o.addProperty("rule1", red.rule1);
        o.addProperty("rule2", red.rule2);
        JsonObject list = new JsonObject();
        list.add("sn", sns);
        list.add("agent", merchants);
        o.add("list", list);
        return o;
    }

    // ---- after-sales (Refund) ----

    /** The agent's terminal with this SN; fails with the message the app shows. */
    private static Store.Terminal ownTerminal(Call c, Store.Agent a, String sn) {
        if (sn.isEmpty()) throw new Fail("请输入SN");
        Store.Terminal t = c.store.terminal(sn);
        if (t == null || t.owner != a.id) throw new Fail("该SN不是您的机具");
        return t;
    }

    /** How the terminal is handled: an activated one, one bound to a merchant but not activated, or an unbound one. */
    private static String methodOf(Store.Terminal t) {
        if (t.active) return "已激活";
        return "1".equals(t.status) ? "已绑定未激活" : "未绑定";
    }

    private static void checkNoOpenRequest(Store store, Store.Agent a, String sn, String exceptId) {
        for (Store.RefundOrder r : store.data.refund.refunds) {
            if (r.agent == a.id && r.sn.equalsIgnoreCase(sn) && (r.status == 2 || r.status == 3)
                    && !r.id.equals(exceptId)) {
                throw new Fail("该SN已有处理中的售后单");
            }
        }
    }

    private static JsonObject refundInfo(Call c) {
        Store.Agent a = c.agent();
        Store.Terminal t = ownTerminal(c, a, c.str("sn").trim());
        checkNoOpenRequest(c.store, a, t.sn, "");
        JsonObject o = StubServer.ok();
        o.addProperty("sn", t.sn);
        o.addProperty("method", methodOf(t));
        return o;
    }

    private static JsonObject refundFile(Call c) {
        c.agent();
        JsonObject o = StubServer.ok("上传成功");
        o.addProperty("img_url", c.store.keepUpload(c.file));
        return o;
    }

    private static Store.RefundOrder ownRefund(Call c, Store.Agent a) {
        Store.RefundOrder r = c.store.refund(a, c.need("id", "售后单不存在"));
        if (r == null) throw new Fail("售后单不存在");
        return r;
    }

    private static JsonObject refundDetail(Call c) {
        Store.RefundOrder r = ownRefund(c, c.agent());
        JsonObject d = new JsonObject();
        d.addProperty("id", r.id);
        d.addProperty("sn", r.sn);
        d.addProperty("method", r.method);
        d.addProperty("short_desc", r.short_desc);
        d.addProperty("desc", r.desc);
        d.add("images", StubServer.GSON.toJsonTree(r.images));
        d.addProperty("name", r.name);
        d.addProperty("phone", r.phone);
        d.addProperty("address", r.address);
        d.addProperty("express_sender", r.express_sender);
        d.addProperty("express_sender_no", r.express_sender_no);
        d.addProperty("express_receiver", r.express_receiver);
        d.addProperty("express_receiver_no", r.express_receiver_no);
        d.addProperty("type", REFUND_STATUS[r.status]);
        d.addProperty("submit_ymd", r.submit_ymd);
        d.addProperty("receive_ymd", r.receive_ymd);
        d.addProperty("send_ymd", r.send_ymd);
        JsonObject o = StubServer.ok();
        o.add("detail", d);
        return o;
    }

    private static JsonObject refundAddress(Call c) {
        c.agent();
        Store.RefundSeed rs = c.store.data.refund;
        JsonObject o = StubServer.ok();
        o.addProperty("address", rs.address);
        o.addProperty("user", rs.user);
        o.addProperty("phone", rs.phone);
        return o;
    }

    /** refund_new makes a request (待提交); refund_save changes a request that isn't submitted yet. */
    private static JsonObject refundSave(Call c, boolean create) {
        Store.Agent a = c.agent();
        Store store = c.store;
        Store.RefundOrder r;
        if (create) {
            r = new Store.RefundOrder();
            r.agent = a.id;
        } else {
            r = ownRefund(c, a);
            if (r.status != 1) throw new Fail("售后单已提交，不能修改");
        }
        Store.Terminal t = ownTerminal(c, a, c.str("sn").trim());
        checkNoOpenRequest(store, a, t.sn, create ? "" : r.id);
        String shortDesc = c.need("short_desc", "请选择机具问题");
        if (!t.sn.equalsIgnoreCase(r.sn == null ? "" : r.sn)) {
            r.method = methodOf(t);
            r.unbound = false;
        }
        r.sn = t.sn;
        r.short_desc = shortDesc;
        r.desc = c.str("desc").trim();
        r.images = new ArrayList<>();
        for (String img : c.str("images").split(",")) if (!img.trim().isEmpty()) r.images.add(img.trim());
        r.express_sender = c.str("express_one").trim();
        r.express_sender_no = c.str("express_one_no").trim();
        r.name = c.str("receiver").trim();
        r.phone = c.str("phone").trim();
        r.address = c.str("address").trim();
        if (create) {
            int max = 1000;
            for (Store.RefundOrder x : store.data.refund.refunds) {
                max = Math.max(max, Integer.parseInt(x.id.substring(1)));
            }
            r.id = "R" + (max + 1);
            store.data.refund.refunds.add(r);
        }
        JsonObject o = StubServer.ok("保存成功");
        o.addProperty("id", r.id);
        return o;
    }

    /** Type 1 sends a code to the agent's phone; type 2 checks it and unbinds the request's SN from its merchant. */
    private static JsonObject refundSms(Call c) {
        Store.Agent a = c.agent();
        Store.RefundOrder r = ownRefund(c, a);
        if ("1".equals(c.str("type"))) {
            String code = c.store.newSmsCode(a.phone);
            System.out.println("[stub-server] SMS to " + a.phone + ": " + code);
            return StubServer.ok("验证码已发送");
        }
        c.store.useSmsCode(a.phone, c.need("sms_code", "请输入验证码"));
        Store.Terminal t = c.store.terminal(r.sn);
        if (t != null && t.owner == a.id) t.status = "0";
        r.unbound = true;
        return StubServer.ok("SN解绑成功");
    }

    private static JsonObject refundSubmit(Call c) {
        Store.Agent a = c.agent();
        Store.RefundOrder r = ownRefund(c, a);
        if (r.status != 1) throw new Fail("售后单已提交");
        if (r.name.isEmpty() || r.phone.isEmpty() || r.address.isEmpty()) throw new Fail("请填写收件信息");
        if (r.express_sender.isEmpty() || r.express_sender_no.isEmpty()) throw new Fail("请填写寄出的快递公司和单号");
        if ("已绑定未激活".equals(r.method) && !r.unbound) throw new Fail("请先解绑SN");
        r.status = 2;
        r.submit_ymd = LocalDate.now().format(YMD);
        return StubServer.ok("提交成功");
    }

    /** The agent's requests, newest first, of one status (1..4) or all, a page at a time. */
    private static JsonObject refundList(Call c) {
        Store.Agent a = c.agent();
        int status = c.intParam("status", 0);
        int page = Math.max(1, c.intParam("page", 1));
        int size = c.store.data.config.page_size;
        List<Store.RefundOrder> mine = new ArrayList<>();
        for (Store.RefundOrder r : c.store.data.refund.refunds) {
            if (r.agent == a.id && (status == 0 || r.status == status)) mine.add(0, r);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            Store.RefundOrder r = mine.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", r.id);
            row.addProperty("type", REFUND_STATUS[r.status]);
            row.addProperty("sn", r.sn);
            list.add(row);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    // ---- induction-cooker campaign (Leader) ----

    /** The ranking of the month at offset: registered agents by terminals activated that month. */
    private static JsonArray fireRanking(Store store, Store.Agent me, int offset) {
        List<Object[]> rows = new ArrayList<>();
        for (Store.FireReg reg : store.data.fire.regs) {
            if (YearMonth.from(reg.date).isAfter(monthAt(offset))) continue;
            Store.Agent x = store.agent(reg.agent);
            if (x == null) continue;
            int num = 0;
            for (Store.Terminal t : store.terminalsOf(List.of(x))) if (Store.inMonth(t.activeDate, offset)) num++;
            rows.add(new Object[]{x, num});
        }
        rows.sort((p, q) -> (Integer) q[1] - (Integer) p[1]);
        JsonArray list = new JsonArray();
        int rank = 0;
        for (Object[] row : rows) {
            Store.Agent x = (Store.Agent) row[0];
            int num = (Integer) row[1];
            JsonObject o = new JsonObject();
            o.addProperty("name", x.name);
            o.addProperty("period", monthAt(offset).format(MONTH));
            o.addProperty("num", String.valueOf(num));
            o.addProperty("rank", num >= store.data.fire.rank_min ? String.valueOf(++rank) : "");
            o.addProperty("focus", x.id == me.id ? "1" : "0");
            list.add(o);
        }
        return list;
    }

    private static JsonObject fireDetail(Call c) {
        Store.Agent a = c.agent();
        Store store = c.store;
        Store.FireReg reg = store.fireReg(a);
        JsonObject o = StubServer.ok();
        o.addProperty("content", store.data.fire.content);
        o.addProperty("status", reg == null ? "0" : "1");
        JsonArray styles = new JsonArray();
        for (Store.FireStyle st : store.data.fire.styles) {
            JsonObject row = new JsonObject();
            row.addProperty("style", st.style);
            row.addProperty("name", st.name);
            styles.add(row);
        }
        o.add("style_list", styles);
        if (reg != null) {
            o.addProperty("ymd", reg.date.format(YMD));
            o.addProperty("show_history", YearMonth.from(reg.date).isBefore(YearMonth.now()) ? "1" : "0");
            o.add("list", fireRanking(store, a, 0));
        }
        return o;
    }

    private static JsonObject fireReg(Call c) {
        Store.Agent a = c.agent();
        Store store = c.store;
        if (store.fireReg(a) != null) throw new Fail("您已报名，请勿重复报名");
        String style = c.need("style", "请选择款式");
        String repertory = c.need("repertory_id", "请选择仓库");
        boolean known = false;
        for (Store.FireStyle st : store.data.fire.styles) known |= st.style.equals(style);
        if (!known) throw new Fail("请选择款式");
        if (store.warehouse(repertory) == null) throw new Fail("请选择仓库");
        Store.FireReg reg = new Store.FireReg();
        reg.agent = a.id;
        reg.style = style;
        reg.repertory_id = repertory;
        reg.date = LocalDate.now();
        store.data.fire.regs.add(reg);
        return StubServer.ok("报名成功");
    }

    /** The rankings of the months since the agent registered, before this one, newest first. */
    private static JsonObject fireHistory(Call c) {
        Store.Agent a = c.agent();
        Store.FireReg reg = c.store.fireReg(a);
        if (reg == null) throw new Fail("您还未报名");
        JsonArray list = new JsonArray();
        for (int offset = -1; !monthAt(offset).isBefore(YearMonth.from(reg.date)); offset--) {
            list.addAll(fireRanking(c.store, a, offset));
        }
        JsonObject o = StubServer.ok();
        o.addProperty("first_time", reg.date.format(YMD));
        o.add("list", list);
        return o;
    }

    // ---- gold-coin campaigns (Coin) ----

    private static JsonObject coinIndex(Call c) {
        Store.Agent a = c.agent();
        Store.CoinSeed coin = c.store.data.coin;
        JsonObject o = StubServer.ok();
        o.add("banner", StubServer.GSON.toJsonTree(coin.banner));
        o.add("icons", StubServer.GSON.toJsonTree(coin.icons));
        o.addProperty("is_open", c.store.coinJoin(a) == null ? "1" : "0");
        o.addProperty("content", coin.content);
        return o;
    }

    private static JsonObject coinOpen(Call c) {
        Store.Agent a = c.agent();
        if (c.store.coinJoin(a) != null) throw new Fail("您已参加开疆拓土");
        Store.CoinJoin j = new Store.CoinJoin();
        j.agent = a.id;
        j.date = LocalDate.now();
        c.store.data.coin.joins.add(j);
        return StubServer.ok("参加成功");
    }

    private static Store.CoinJoin joined(Call c, Store.Agent a) {
        Store.CoinJoin j = c.store.coinJoin(a);
        if (j == null) throw new Fail("请先参加开疆拓土");
        return j;
    }

    /** Days into the campaign (0-based), at most the three periods' length minus one. */
    private static int elapsed(Store.CoinSeed coin, Store.CoinJoin j) {
        long days = ChronoUnit.DAYS.between(j.date, LocalDate.now());
        return (int) Math.min(days, 3L * coin.period_days - 1);
    }

    private static JsonObject coinDetail(Call c) {
        Store.Agent a = c.agent();
        Store.CoinSeed coin = c.store.data.coin;
        Store.CoinJoin j = joined(c, a);
        int elapsed = elapsed(coin, j);
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM.dd");
        JsonArray phazes = new JsonArray();
        String[] names = {"第一周期", "第二周期", "第三周期"};
        for (int k = 0; k < 3; k++) {
            JsonObject row = new JsonObject();
            LocalDate from = j.date.plusDays((long) k * coin.period_days);
            row.addProperty("name", names[k]);
            row.addProperty("date", from.format(md) + "-" + from.plusDays(coin.period_days - 1).format(md));
            phazes.add(row);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("content", coin.content);
        o.addProperty("day_num", String.valueOf(elapsed % coin.period_days + 1));
        o.addProperty("phaze", String.valueOf(elapsed / coin.period_days + 1));
        o.add("phazes", phazes);
        return o;
    }

    /** The agents the user referred within period phaze (1..3), with the terminals they activated since. */
    private static JsonObject coinPerson(Call c) {
        Store.Agent a = c.agent();
        Store store = c.store;
        Store.CoinSeed coin = store.data.coin;
        Store.CoinJoin j = joined(c, a);
        int phaze = c.intParam("phaze", 0);
        if (phaze < 1 || phaze > 3) throw new Fail("请选择周期");
        LocalDate from = j.date.plusDays((long) (phaze - 1) * coin.period_days);
        LocalDate to = from.plusDays(coin.period_days - 1);
        JsonArray list = new JsonArray();
        for (Store.Agent x : store.data.agents) {
            if (x.boss != a.id || x.regDate.isBefore(from) || x.regDate.isAfter(to)) continue;
            int num = 0;
            for (Store.Terminal t : store.terminalsOf(List.of(x))) if (t.active) num++;
            JsonObject row = new JsonObject();
            row.addProperty("name", x.name);
            row.addProperty("avatar", x.avatar);
            row.addProperty("ymd", x.regDate.format(YMD));
            row.addProperty("num", String.valueOf(num));
            list.add(row);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    private static JsonArray prizeSlots(Store.CoinDraw d) {
        JsonArray list = new JsonArray();
        for (Store.DrawPrize p : d.prizes) {
            JsonObject row = new JsonObject();
            row.addProperty("title", p.title);
            row.addProperty("img", p.img);
            list.add(row);
        }
        return list;
    }

    private static JsonObject lotteryList(Call c) {
        Store.Agent a = c.agent();
        Store.CoinDraw d = c.store.data.coin.lottery;
        JsonObject o = StubServer.ok();
        o.add("list", prizeSlots(d));
        o.add("prize", StubServer.GSON.toJsonTree(d.news));
        o.addProperty("ticket", String.valueOf(c.store.tickets(d, a)));
        o.addProperty("content", d.content);
        return o;
    }

    /** Uses a chance and hands out the next prize of the seed's order; 再来一次 waits to be redrawn or dropped. */
    private static JsonObject pick(Call c, Store.CoinDraw d, String draw) {
        Store.Agent a = c.agent();
        Store store = c.store;
        for (Store.CoinDrawRecord r : store.drawRecords(a, draw)) {
            if ("pending".equals(r.status)) throw new Fail("请先选择再来一次或放弃");
        }
        int left = store.tickets(d, a);
        if (left <= 0) throw new Fail("抽奖次数不足");
        if (d.order.isEmpty()) throw new Fail("活动奖品未配置");
        String key = draw + ":" + a.id;
        int n = store.drawCounts.getOrDefault(key, 0);
        store.drawCounts.put(key, n + 1);
        d.tickets.put(String.valueOf(a.id), left - 1);
        Store.DrawPrize p = d.prizes.get(d.order.get(n % d.order.size()));
        Store.CoinDrawRecord r = new Store.CoinDrawRecord();
        r.agent = a.id;
        r.draw = draw;
        r.title = p.title;
        r.memo = p.memo;
        r.status = "再来一次".equals(p.title) ? "pending" : "kept";
        r.date = LocalDate.now();
        store.drawRecords.add(r);
        JsonObject o = StubServer.ok();
        o.addProperty("title", p.title);
        o.addProperty("img", p.img);
        o.addProperty("memo", p.memo);
        return o;
    }

    private static Store.CoinDrawRecord pending(Call c, Store.Agent a) {
        for (Store.CoinDrawRecord r : c.store.drawRecords(a, "lottery")) if ("pending".equals(r.status)) return r;
        throw new Fail("没有可以再抽的奖励");
    }

    /** Turns a pending 再来一次 into one more chance. */
    private static JsonObject lotteryAgain(Call c) {
        Store.Agent a = c.agent();
        Store.CoinDraw d = c.store.data.coin.lottery;
        pending(c, a).status = "redrawn";
        d.tickets.put(String.valueOf(a.id), c.store.tickets(d, a) + 1);
        return StubServer.ok();
    }

    private static JsonObject lotteryDrop(Call c) {
        pending(c, c.agent()).status = "dropped";
        return StubServer.ok("已放弃");
    }

    /** The prizes the agent kept, newest first. */
    private static JsonObject drawRecords(Call c, String draw) {
        Store.Agent a = c.agent();
        JsonArray list = new JsonArray();
        List<Store.CoinDrawRecord> records = c.store.drawRecords(a, draw);
        for (int i = records.size() - 1; i >= 0; i--) {
            Store.CoinDrawRecord r = records.get(i);
            if (!"kept".equals(r.status) || "谢谢参与".equals(r.title)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("ymd", r.date.format(YMD));
            row.addProperty("title", r.title);
            row.addProperty("desc", r.memo);
            list.add(row);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    private static JsonObject wheel(Call c) {
        Store.Agent a = c.agent();
        Store.CoinDraw d = c.store.data.coin.wheel;
        JsonObject o = StubServer.ok();
        o.add("list", prizeSlots(d));
        o.addProperty("ticket", String.valueOf(c.store.tickets(d, a)));
        o.addProperty("content", d.content);
        return o;
    }

    /** Days the wheel campaign has run (up to 7) and the referred agents who activated a terminal since it began. */
    private static JsonObject wheelAgents(Call c) {
        Store.Agent a = c.agent();
        Store store = c.store;
        LocalDate start = store.data.coin.wheelStart;
        JsonArray list = new JsonArray();
        for (Store.Agent x : store.data.agents) {
            if (x.boss != a.id) continue;
            LocalDate first = null;
            for (Store.Terminal t : store.terminalsOf(List.of(x))) {
                if (t.activeDate != null && !t.activeDate.isBefore(start) && (first == null || t.activeDate.isBefore(first))) {
                    first = t.activeDate;
                }
            }
            if (first == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("name", x.name);
            row.addProperty("ymd", first.format(YMD));
            list.add(row);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("day_num", String.valueOf(Math.min(7, ChronoUnit.DAYS.between(start, LocalDate.now()) + 1)));
        o.addProperty("content", store.data.coin.wheel.content);
        o.add("list", list);
        return o;
    }
}

