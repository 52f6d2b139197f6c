/*
 * Stands in for the app's backend server: its data, held in memory and seeded from stubserver/seed.json.
 */
package stubserver;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend's state. Seed dates are given as a month offset from the current month (0 = this
 * month, -1 = last month) and a day of that month, so "this month" figures stay the same whenever
 * the seed is loaded. Callers hold the lock on the store while they use it.
 */
public class Store {

    // ---- seed shapes (field names are the seed file's keys) ----

    public static class Config {
        public String service_phone = "";
        public String rule_link = "";
        public String us_link = "";
        public String window_txt = "";
        public String window_img = "";
        public String default_avatar = "";
        public AppVersion app_version = new AppVersion();
        public int sms_valid_minutes = 5;
        public int page_size = 10;
        public Map<String, String> trade_titles = new HashMap<>();
        /** A team terminal whose trade this month reaches this amount counts as SVIP. */
        public String svip_month_amount = "10000";
    }

    public static class AppVersion {
        public String version = "";
        public String desc = "";
        public String force = "0";
    }

    /** A level of the ladder: reached at score. */
    public static class Level {
        public String name;
        public String txt;
        public double score;
    }

    public static class Agent {
        public int id;
        public String phone;
        public String password;
        public String pay_password = "";
        public String name = "";
        public String avatar = "";
        /** Level name (see levels), shown as the user's title. */
        public String level = "";
        /** War-mode level name (see new_levels). */
        public String new_level = "";
        public double score;
        public double new_score;
        public String share_code;
        /** Referrer's agent id; 0 = none. */
        public int boss;
        /** Real-name verified. */
        public boolean verify;
        /** War mode account. */
        public boolean war;
        public String auth = "";
        public String manager = "0";
        public String visitor = "0";
        public String hide_info = "0";
        public String corp_auth = "0";
        public String corp_info = "";
        public String is_verify = "0";
        /** Shown the follow-us popup (the config's window_txt and window_img) on Mine. */
        public boolean window;
        public int reg_month;
        public int reg_day = 1;
        transient LocalDate regDate;
    }

    /** A merchant-mode ("商户") login. */
    public static class BusinessUser {
        public int id;
        public String phone;
        public String password;
        public String name = "";
    }

    /** A home-page banner or icon; type 1 (or an http param) opens a web page, else an app:// route. */
    public static class Tile {
        public String image = "";
        public String title = "";
        public String param = "";
        public int type;
    }

    public static class Home {
        public String top_txt = "";
        public String top_image = "";
        public String top_link = "";
        public List<String> info = new ArrayList<>();
        public List<Tile> banner = new ArrayList<>();
        public List<Tile> app = new ArrayList<>();
    }

    public static class Message {
        public int id;
        /** 1 = system, 2 = personal. */
        public int type;
        /** Addressed agent id; 0 = everyone. */
        public int to;
        public String title;
        public String content;
        public String ymd;
    }

    /** A payment channel of merchant mode. */
    public static class Channel {
        public String channel;
        public String name;
        public String icon = "";
        public boolean need_merchant_no;
        public boolean need_sign;
        public boolean need_sign2;
        public boolean need_voice;
        public boolean need_sn = true;
        public String bottom_txt = "";
        public String branch_trigger = "";
        public List<String> sn_type = new ArrayList<>();
        public List<String> account_type = new ArrayList<>();
        public List<Map<String, String>> type = new ArrayList<>();
        public List<Map<String, String>> brands = new ArrayList<>();
        /** Monthly trade amount a merchant must reach (green in the merchant's trade months). */
        public String trade_standard = "0";
    }

    public static class Terminal {
        public String sn;
        public String product;
        public String status;
        /** Owning agent id. */
        public int owner;
        public boolean active;
        public int active_month;
        public int active_day = 1;
        transient LocalDate activeDate;
    }

    public static class Merchant {
        public String id;
        public String merchant_no;
        public String name;
        public String channel;
        public String sn = "";
        public String status;
        public String record_status = "1";
        public String branch_name = "";
        /** Merchant-mode user id that registered/bound it; 0 = none yet. */
        public int owner;
        /** Agent whose terminal it uses. */
        public int agent;
        public boolean active;
        public int active_month;
        public int active_day = 1;
        transient LocalDate activeDate;
    }

    public static class Trade {
        public String sn;
        public String amount;
        public int month;
        public int day = 1;
        transient LocalDate date;
    }

    public static class Seed {
        public Config config = new Config();
        public List<Level> levels = new ArrayList<>();
        public List<Level> new_levels = new ArrayList<>();
        public List<Agent> agents = new ArrayList<>();
        public List<BusinessUser> business_users = new ArrayList<>();
        @SerializedName("home")
        public Map<String, Home> homes = new HashMap<>();
        public List<Message> messages = new ArrayList<>();
        public List<Channel> channels = new ArrayList<>();
        public List<Terminal> terminals = new ArrayList<>();
        public List<Merchant> merchants = new ArrayList<>();
        public List<Trade> trades = new ArrayList<>();
        public List<SnProduct> sn_products = new ArrayList<>();
        public TerminalNotice terminal_notice = new TerminalNotice();
        public List<Repertory> repertories = new ArrayList<>();
        public List<StockItem> stock = new ArrayList<>();
        public List<StockOrder> stock_orders = new ArrayList<>();
        public List<TerminalMove> terminal_moves = new ArrayList<>();
        public List<TransType> trans_types = new ArrayList<>();
        /** Team area (TeamActions): points, coupons, school, promotion, merchant extras. */
        public TeamArea team_area = new TeamArea();
        public MineLinks mine_links = new MineLinks();
        public List<Address> addresses = new ArrayList<>();
        public List<VerifyProfile> verify_profiles = new ArrayList<>();
        public List<Faq> faqs = new ArrayList<>();
        public List<ChannelManager> channel_managers = new ArrayList<>();
        public List<Region> regions = new ArrayList<>();
        public List<Bank> banks = new ArrayList<>();
        public CertConfig cert_config = new CertConfig();
        public List<RealName> real_names = new ArrayList<>();
        public List<CorpCert> corp_certs = new ArrayList<>();
        public List<InvoiceType> invoice_types = new ArrayList<>();
        public List<Payout> payouts = new ArrayList<>();
        public List<Invoice> invoices = new ArrayList<>();
        public RedSeed red = new RedSeed();
        public CoinSeed coin = new CoinSeed();
        public FireSeed fire = new FireSeed();
        public RefundSeed refund = new RefundSeed();
        public List<Account> accounts = new ArrayList<>();
        public List<Warehouse> warehouses = new ArrayList<>();
        public List<Goods> goods = new ArrayList<>();
        public List<GoodsOrder> goods_orders = new ArrayList<>();
        /** Box number of a terminal (SN -> box); terminals not listed are loose. */
        public Map<String, String> terminal_boxes = new HashMap<>();
        public List<HckSeason> hck_seasons = new ArrayList<>();
        public List<HckTeam> hck_teams = new ArrayList<>();
        public List<HckScore> hck_scores = new ArrayList<>();
        public CardSeed cards = new CardSeed();
        public Map<String, String> trade_kinds = new HashMap<>();
        public List<ProfitCategory> profit_categories = new ArrayList<>();
        public List<Profit> profits = new ArrayList<>();
        public List<ProfitWallet> profit_wallets = new ArrayList<>();
        public List<ProfitAccount> profit_accounts = new ArrayList<>();
        public List<Partner> leader_partners = new ArrayList<>();
        public FiveGSeed fiveg = new FiveGSeed();
        public List<MerchantAccount> merchant_accounts = new ArrayList<>();
        /** Merchant id -> {wx_status, zfb_status}: "1" once the WeChat / Alipay merchant real-name is done. */
        public Map<String, String[]> pay_verify = new HashMap<>();
        public WalletRule wallet_rule = new WalletRule();
        public List<MerchantApplication> merchant_applications = new ArrayList<>();
        public com.google.gson.JsonObject merchant_cate = new com.google.gson.JsonObject();
        public List<CashStyle> cash_styles = new ArrayList<>();
        public Map<String, String> terminal_prices = new HashMap<>();
        public List<Registration> registrations = new ArrayList<>();
        public List<RegOptions> reg_options = new ArrayList<>();
        public List<Object> reg_mcc = new ArrayList<>();
        public List<Enterprise> enterprises = new ArrayList<>();
    }

    // ---- state ----

    public final Seed data;
    private final Map<String, Integer> agentTokens = new HashMap<>();
    private final Map<String, Integer> businessTokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>(); // phone -> {code, expiry millis}
    /** "agentId:messageId" of read messages. */
    private final Set<String> readMessages = new HashSet<>();
    private final SecureRandom random = new SecureRandom();

    Store(Seed data) {
        this.data = data;
        for (Agent a : data.agents) a.regDate = dateOf(a.reg_month, a.reg_day);
        for (Terminal t : data.terminals) t.activeDate = t.active ? dateOf(t.active_month, t.active_day) : null;
        for (Merchant mc : data.merchants) mc.activeDate = mc.active ? dateOf(mc.active_month, mc.active_day) : null;
        for (Trade t : data.trades) t.date = dateOf(t.month, t.day);
        for (Payout p : data.payouts) p.ym = YearMonth.now().plusMonths(p.month);
        for (CoinJoin j : data.coin.joins) j.date = LocalDate.now().minusDays(j.days_ago);
        data.coin.wheelStart = LocalDate.now().minusDays(data.coin.wheel_days_ago);
        for (FireReg r : data.fire.regs) r.date = dateOf(r.month, r.day);
        for (GoodsOrder o : data.goods_orders) {
            o.date = dateOf(o.month, o.day);
            o.handedDate = o.handed_month == null ? null : dateOf(o.handed_month, o.handed_day);
        }
        for (Profit p : data.profits) p.date = dateOf(p.month, p.day);
        for (Profit p : data.profits) walletBills.add(WalletBill.income(p, profitCategory(p.type)));
        for (Registration r : data.registrations) r.regDate = dateOf(r.reg_month, r.reg_day);
    }

    static Store loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("stubserver/seed.json is not on the class path");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Store(StubServer.GSON.fromJson(r, Seed.class));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The day of the month at offset monthOffset, never after today. */
    static LocalDate dateOf(int monthOffset, int day) {
        LocalDate today = LocalDate.now();
        YearMonth ym = YearMonth.from(today).plusMonths(monthOffset);
        LocalDate d = ym.atDay(Math.max(1, Math.min(day, ym.lengthOfMonth())));
        return d.isAfter(today) ? today : d;
    }

    static boolean inMonth(LocalDate d, int monthOffset) {
        return d != null && YearMonth.from(d).equals(YearMonth.now().plusMonths(monthOffset));
    }

    // ---- agents ----

    public Agent agent(int id) {
        for (Agent a : data.agents) if (a.id == id) return a;
        return null;
    }

    public Agent agentByPhone(String phone) {
        for (Agent a : data.agents) if (a.phone.equals(phone)) return a;
        return null;
    }

    public Agent agentByShareCode(String code) {
        for (Agent a : data.agents) if (a.share_code.equalsIgnoreCase(code)) return a;
        return null;
    }

    public Agent agentByToken(String token) {
        Integer id = token == null ? null : agentTokens.get(token);
        return id == null ? null : agent(id);
    }

    /** Adds a newly registered agent at the lowest level. */
    public Agent addAgent(String phone, String password, Agent boss) {
        Agent a = new Agent();
        a.id = nextAgentId();
        a.phone = phone;
        a.password = password;
        a.boss = boss == null ? 0 : boss.id;
        a.visitor = boss == null ? "1" : "0";
        a.level = data.levels.isEmpty() ? "" : data.levels.get(0).name;
        a.new_level = data.new_levels.isEmpty() ? "" : data.new_levels.get(0).name;
        a.war = boss != null && boss.war;
        a.share_code = newShareCode();
        a.regDate = LocalDate.now();
        data.agents.add(a);
        return a;
    }

    private int nextAgentId() {
        int max = 0;
        for (Agent a : data.agents) max = Math.max(max, a.id);
        return max + 1;
    }

    private String newShareCode() {
        String code;
        do {
            code = String.valueOf(100000 + random.nextInt(900000));
        } while (agentByShareCode(code) != null);
        return code;
    }

    /** All agents below a (referred by a, or by those, and so on). */
    public List<Agent> team(Agent a) {
        List<Agent> out = new ArrayList<>();
        List<Integer> frontier = new ArrayList<>();
        frontier.add(a.id);
        while (!frontier.isEmpty()) {
            List<Integer> next = new ArrayList<>();
            for (Agent x : data.agents) {
                if (frontier.contains(x.boss) && x.id != a.id && !out.contains(x)) {
                    out.add(x);
                    next.add(x.id);
                }
            }
            frontier = next;
        }
        return out;
    }

    public String loginAgent(Agent a) {
        agentTokens.values().removeIf(id -> id == a.id);
        String token = newToken();
        agentTokens.put(token, a.id);
        return token;
    }

    // ---- merchant-mode users ----

    public BusinessUser businessUserByPhone(String phone) {
        for (BusinessUser u : data.business_users) if (u.phone.equals(phone)) return u;
        return null;
    }

    public BusinessUser businessUserByToken(String token) {
        Integer id = token == null ? null : businessTokens.get(token);
        if (id == null) return null;
        for (BusinessUser u : data.business_users) if (u.id == id) return u;
        return null;
    }

    public BusinessUser addBusinessUser(String phone, String password) {
        int max = 0;
        for (BusinessUser u : data.business_users) max = Math.max(max, u.id);
        BusinessUser u = new BusinessUser();
        u.id = max + 1;
        u.phone = phone;
        u.password = password;
        data.business_users.add(u);
        return u;
    }

    public String loginBusinessUser(BusinessUser u) {
        businessTokens.values().removeIf(id -> id == u.id);
        String token = newToken();
        businessTokens.put(token, u.id);
        return token;
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    // ---- SMS codes ----

    /** Makes a 6-digit code for phone, valid for the configured minutes. */
    public String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        long expiry = System.currentTimeMillis() + data.config.sms_valid_minutes * 60_000L;
        smsCodes.put(phone, new String[]{code, String.valueOf(expiry)});
        return code;
    }

    public String lastSmsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    /** Checks and uses up the code sent to phone; fails with the message the app shows. */
    public void useSmsCode(String phone, String code) {
        String[] c = smsCodes.get(phone);
        if (c == null || !c[0].equals(code.trim())) throw new StubServer.Fail("验证码错误");
        if (System.currentTimeMillis() > Long.parseLong(c[1])) {
            smsCodes.remove(phone);
            throw new StubServer.Fail("验证码已过期，请重新获取");
        }
        smsCodes.remove(phone);
    }

    // ---- levels ----

    /** Index of the named level in ladder, or -1. */
    static int levelIndex(List<Level> ladder, String name) {
        for (int i = 0; i < ladder.size(); i++) if (ladder.get(i).name.equals(name)) return i;
        return -1;
    }

    // ---- messages ----

    public List<Message> messagesFor(Agent a, int type) {
        List<Message> out = new ArrayList<>();
        for (Message m : data.messages) {
            if (m.type == type && (m.to == 0 || m.to == a.id)) out.add(m);
        }
        out.sort((x, y) -> y.id - x.id);
        return out;
    }

    public int unreadCount(Agent a, int type) {
        int n = 0;
        for (Message m : messagesFor(a, type)) if (!readMessages.contains(a.id + ":" + m.id)) n++;
        return n;
    }

    public void markAllRead(Agent a) {
        for (Message m : data.messages) if (m.to == 0 || m.to == a.id) readMessages.add(a.id + ":" + m.id);
    }

    // ---- terminals, merchants, trades ----

    public List<Terminal> terminalsOf(List<Agent> agents) {
        List<Terminal> out = new ArrayList<>();
        for (Terminal t : data.terminals) {
            for (Agent a : agents) if (t.owner == a.id) out.add(t);
        }
        return out;
    }

    /** Sum of trade amounts on these SNs in the month at offset. */
    public BigDecimal tradeSum(Set<String> sns, int monthOffset) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Trade t : data.trades) {
            if (sns.contains(t.sn) && inMonth(t.date, monthOffset)) sum = sum.add(new BigDecimal(t.amount));
        }
        return sum;
    }

    public int tradeCount(Set<String> sns, int monthOffset) {
        int n = 0;
        for (Trade t : data.trades) if (sns.contains(t.sn) && inMonth(t.date, monthOffset)) n++;
        return n;
    }

    public Channel channel(String code) {
        for (Channel c : data.channels) if (c.channel.equals(code)) return c;
        return null;
    }

    public List<Merchant> merchantsOf(BusinessUser u, String channel) {
        List<Merchant> out = new ArrayList<>();
        for (Merchant mc : data.merchants) {
            if (mc.owner == u.id && (channel == null || mc.channel.equals(channel))) out.add(mc);
        }
        return out;
    }

    // ---- terminal actions (stock, own warehouses, transfers, unbinding, fees, switching) ----

    /** A terminal product: terminals name it by name; the app picks it by style. */
    public static class SnProduct {
        public String style;
        public String name;
        public String icon = "";
        /** Tab of the machine overview, e.g. 普通版 / 战神版. */
        public String group = "";
    }

    /** The must-read notice of the machine overview, per mode. */
    public static class TerminalNotice {
        public String agent = "";
        public String war = "";
    }

    /** An agent's own warehouse (仓库) its stock is kept in. */
    public static class Repertory {
        public String id;
        public int owner;
        public String name;
        public String address = "";
        public String logo = "";
    }

    /** A terminal held in stock: its warehouse; its box as terminal_boxes says, else box. */
    public static class StockItem {
        public String sn;
        public String repertory;
        public String box = "";
    }

    /** A stock-in (入库) or warehouse transfer (调拨) record. */
    public static class StockOrder {
        public String id;
        public int owner;
        public String category;
        public String style;
        /** Warehouse ids; from is empty for a stock-in. */
        public String from = "";
        public String to = "";
        public List<String> sns = new ArrayList<>();
        public int month;
        public int day = 1;
    }

    /** A terminal handed from one agent to another (划拨), or recalled (回拨). */
    public static class TerminalMove {
        public String sn;
        public int from;
        public int to;
        public String rewarder = "";
        public int month;
        public int day = 1;
    }

    /** A product category of the terminal switch (终端切换) with its types. */
    public static class TransType {
        public String category;
        public boolean war;
        /** Each: rate, tag, type (codes, comma-separated), window (titles of the codes). */
        public List<Map<String, String>> list = new ArrayList<>();
    }

    public static class UnbindRecord {
        public int agent;
        public String sn;
        public String type;
        public String memo;
        public LocalDate date;
    }

    /** Who takes a terminal's data fee and its two bonuses (fee_done2). */
    public static class FeeSetting {
        public int agent;
        public String bonus1;
        public String bonus2;
    }

    public SnProduct productByName(String name) {
        for (SnProduct p : data.sn_products) if (p.name.equals(name)) return p;
        return null;
    }

    public SnProduct productByStyle(String style) {
        for (SnProduct p : data.sn_products) if (p.style.equals(style)) return p;
        return null;
    }

    public Repertory repertory(String id) {
        for (Repertory w : data.repertories) if (w.id.equals(id)) return w;
        return null;
    }

    /** The box a stocked terminal is packed in. */
    public String boxOf(StockItem s) {
        return data.terminal_boxes.getOrDefault(s.sn, s.box);
    }

    public StockItem stockItem(String sn) {
        for (StockItem s : data.stock) if (s.sn.equals(sn)) return s;
        return null;
    }

    /** The last move of a terminal, or null. */
    public TerminalMove lastMove(String sn) {
        TerminalMove last = null;
        for (TerminalMove m : data.terminal_moves) if (m.sn.equals(sn)) last = m;
        return last;
    }

    /** Moves a terminal to another agent, recording the move dated today. */
    public void moveTerminal(Terminal t, int to, String rewarder) {
        TerminalMove m = new TerminalMove();
        m.sn = t.sn;
        m.from = t.owner;
        m.to = to;
        m.rewarder = rewarder;
        m.day = LocalDate.now().getDayOfMonth();
        data.terminal_moves.add(m);
        t.owner = to;
    }

    public final List<UnbindRecord> unbindRecords = new ArrayList<>();
    public final Map<String, FeeSetting> feeSettings = new HashMap<>();
    /** SN -> the switch type code it was switched to. */
    public final Map<String, String> transTypes = new HashMap<>();
    // ---- team (TeamActions: points, coupons, school, promotion, team members, my merchants, rankings) ----

    /** Seed of the team area (section "team_area" of seed.json). */
    public static class TeamArea {
        /** Base of the agents' invitation QR images; the share code and ".png" are appended. */
        public String qrcode_base = "";
        public String top_banner = "";
        public List<Points> points = new ArrayList<>();
        public List<PointLog> point_logs = new ArrayList<>();
        public List<PointGood> point_goods = new ArrayList<>();
        public List<PointTrade> point_trades = new ArrayList<>();
        public List<TeamCoupon> coupons = new ArrayList<>();
        /** Banners of the business school: image and link. */
        public List<Map<String, String>> school_banners = new ArrayList<>();
        public List<SchoolCate> school_cates = new ArrayList<>();
        public List<Lesson> lessons = new ArrayList<>();
        public List<AdCategory> advertise = new ArrayList<>();
        public List<AdCategory> advertise_war = new ArrayList<>();
        /** Every tag a merchant can be given. */
        public List<String> tags = new ArrayList<>();
        public List<TeamShopInfo> shops = new ArrayList<>();
        public List<TeamAgent> agents = new ArrayList<>();
    }

    /** An agent's points balance; all_points is everything ever earned. */
    public static class Points {
        public int agent;
        public long points;
        public long all_points;
    }

    /** One line of an agent's points history; type 1 earned, 2 used. */
    public static class PointLog {
        public int agent;
        public int type;
        public String tag = "";
        public String memo = "";
        public long points;
        public String ymd = "";
    }

    /** A machine offered for points: unit_price in fen of points (5000 = 50 points), style = terminal product. */
    public static class PointGood {
        public String id;
        public String title;
        public String image = "";
        public String price = "";
        public String unit_price;
        public String start_num = "1";
        public String plug = "1";
        public String style;
    }

    /** A points-for-machines request: from (applicant, pays points) asks to (provider, gives SNs). */
    public static class PointTrade {
        public String id;
        public int from;
        public int to;
        public String good_id;
        public int num;
        public long points;
        /** 待兑换, 已兑换, 已取消, 已拒绝 */
        public String status = "待兑换";
        public String ymd = "";
        public List<String> sn = new ArrayList<>();
    }

    public static class TeamCoupon {
        public int agent;
        public String title;
        public String sn;
        public String icon = "";
        public String ymd = "";
        public boolean used;
    }

    public static class SchoolCate {
        public String id;
        public String title;
        public String icon = "";
        public String link = "";
        public String type = "0";
    }

    public static class Lesson {
        public String id;
        public String cate;
        public String title;
        public String sub_title = "";
        public String cover = "";
        public int fire;
        public String link = "";
        public boolean hot;
    }

    public static class AdCategory {
        public String category;
        public List<AdItem> list = new ArrayList<>();
    }

    public static class AdItem {
        public String title;
        public String content = "";
        public String banner = "";
        public String icon = "";
    }

    /** What the team area keeps about a merchant (by merchant id). */
    public static class TeamShopInfo {
        public String id;
        public String phone = "";
        public String pos_no = "";
        public String tag = "";
        public String memo = "";
        public String icon = "";
        /** The agent must confirm the phone's digits before calling or transferring. */
        public boolean fix_phone;
        public String overdue = "";
        public String moverdue = "";
    }

    /** Team-area settings of an agent: merchant lock (1 on, 2 off), ID-card number, real-name date. */
    public static class TeamAgent {
        public int agent;
        public String merchant_lock = "2";
        public String id_card = "";
        public int verify_month;
        public int verify_day = 1;
    }

    public TeamArea teamArea() {
        if (data.team_area == null) data.team_area = new TeamArea();
        return data.team_area;
    }

    public Points points(int agentId) {
        for (Points p : teamArea().points) if (p.agent == agentId) return p;
        Points p = new Points();
        p.agent = agentId;
        teamArea().points.add(p);
        return p;
    }

    /** Adds (type 1) or takes (type 2) points and writes the history line. */
    public void movePoints(int agentId, int type, long amount, String tag, String memo) {
        Points p = points(agentId);
        if (type == 1) {
            p.points += amount;
            p.all_points += amount;
        } else {
            if (p.points < amount) throw new StubServer.Fail("积分不足");
            p.points -= amount;
        }
        PointLog l = new PointLog();
        l.agent = agentId;
        l.type = type;
        l.tag = tag;
        l.memo = memo;
        l.points = amount;
        l.ymd = LocalDate.now().toString();
        teamArea().point_logs.add(0, l);
    }

    public PointGood pointGood(String id) {
        for (PointGood g : teamArea().point_goods) if (g.id.equals(id)) return g;
        return null;
    }

    public PointTrade pointTrade(String id) {
        for (PointTrade t : teamArea().point_trades) if (t.id.equals(id)) return t;
        return null;
    }

    public PointTrade addPointTrade(int from, int to, PointGood g, int num, long points) {
        int max = 0;
        for (PointTrade t : teamArea().point_trades) max = Math.max(max, Integer.parseInt(t.id));
        PointTrade t = new PointTrade();
        t.id = String.valueOf(max + 1);
        t.from = from;
        t.to = to;
        t.good_id = g.id;
        t.num = num;
        t.points = points;
        t.ymd = LocalDate.now().toString();
        teamArea().point_trades.add(0, t);
        return t;
    }

    public Terminal teamTerminal(String sn) {
        for (Terminal t : data.terminals) if (t.sn.equals(sn)) return t;
        return null;
    }

    public Merchant teamMerchant(String id) {
        for (Merchant mc : data.merchants) if (mc.id.equals(id)) return mc;
        return null;
    }

    public TeamShopInfo shopInfo(String merchantId) {
        for (TeamShopInfo s : teamArea().shops) if (s.id.equals(merchantId)) return s;
        TeamShopInfo s = new TeamShopInfo();
        s.id = merchantId;
        teamArea().shops.add(s);
        return s;
    }

    public TeamAgent teamAgent(int agentId) {
        for (TeamAgent t : teamArea().agents) if (t.agent == agentId) return t;
        TeamAgent t = new TeamAgent();
        t.agent = agentId;
        teamArea().agents.add(t);
        return t;
    }

    // ---- mine ----

    /** Addresses of the Mine page's pictures: the business-card QR and the authorization certificate. */
    public static class MineLinks {
        /** Registration page the business-card QR code leads to; the share code is appended. */
        public String share_link = "";
        /** QR image maker; the (encoded) share link is appended. */
        public String qrcode_image = "";
        /** Certificate image of an agent; the share code and ".png" are appended. */
        public String auth_book = "";
        /** Grade-label icon; the level's index and ".png" are appended. */
        public String grade_icon = "";
    }

    /** A delivery address of an agent; main = 1 marks the default one. */
    public static class Address {
        public int id;
        public int agent;
        public String receiver = "";
        public String connect_phone = "";
        public String pca = "";
        public String address = "";
        public int main;
    }

    /** What an agent's real-name certification holds: ID card and settlement card. */
    public static class VerifyProfile {
        public int agent;
        public String card_id = "";
        public String bank_id = "";
        public String bank_name = "";
        public String bank_card = "";
    }

    /** A help-center question; often = shown among the frequent questions. */
    public static class Faq {
        public String category;
        public String title;
        public String detail;
        public boolean often;
    }

    /** The channel manager looking after an agent (agent 0 = everyone without their own). */
    public static class ChannelManager {
        public int agent;
        public String name;
        public String image;
    }

    /** The agent's addresses, the default one first, then the newest. */
    public List<Address> addressesOf(Agent a) {
        List<Address> out = new ArrayList<>();
        for (Address x : data.addresses) if (x.agent == a.id) out.add(x);
        out.sort((x, y) -> x.main != y.main ? y.main - x.main : y.id - x.id);
        return out;
    }

    public Address address(Agent a, int id) {
        for (Address x : data.addresses) if (x.agent == a.id && x.id == id) return x;
        return null;
    }

    /** Adds an address; the first one, or one marked main, becomes the only default. */
    public Address addAddress(Agent a) {
        int max = 0;
        for (Address x : data.addresses) max = Math.max(max, x.id);
        Address x = new Address();
        x.id = max + 1;
        x.agent = a.id;
        data.addresses.add(x);
        return x;
    }

    /** Makes x the agent's only default address. */
    public void makeMainAddress(Address x) {
        for (Address y : data.addresses) if (y.agent == x.agent) y.main = y == x ? 1 : 0;
    }

    public void dropAddress(Address x) {
        data.addresses.remove(x);
        if (x.main == 1) {
            List<Address> left = addressesOf(agent(x.agent));
            if (!left.isEmpty()) makeMainAddress(left.get(0));
        }
    }

    /** The agent's certification record (an empty one when none is kept yet). */
    public VerifyProfile verifyProfile(Agent a) {
        for (VerifyProfile p : data.verify_profiles) if (p.agent == a.id) return p;
        VerifyProfile p = new VerifyProfile();
        p.agent = a.id;
        data.verify_profiles.add(p);
        return p;
    }

    public ChannelManager channelManager(Agent a) {
        ChannelManager fallback = null;
        for (ChannelManager m : data.channel_managers) {
            if (m.agent == a.id) return m;
            if (m.agent == 0) fallback = m;
        }
        return fallback;
    }

    // ---- shared: regions, banks, kept uploads ----

    /** A province, city or county; child holds the next level down. */
    public static class Region {
        public String code;
        public String id;
        public String name;
        public List<Region> child;
    }

    public static class Bank {
        public String name;
        public String icon = "";
        public String bank_no = "";
        public List<Branch> branches = new ArrayList<>();
    }

    public static class Branch {
        public String name;
        public String branch_no;
        /** Code of the branch's city. */
        public String area_code;
    }

    /** Where kept uploads are served: set by StubServer to its own address. */
    String fileBase = "http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/files/";
    private final Map<String, byte[]> uploads = new HashMap<>();

    /** Keeps an uploaded file and answers the URL the server serves it back under. */
    public String keepUpload(StubServer.Upload file) {
        if (file == null || file.bytes.length == 0) throw new StubServer.Fail("请选择上传的图片");
        String name = (uploads.size() + 1) + "_" + file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, file.bytes);
        return fileBase + name;
    }

    /** A kept upload by the name in its URL, or null. */
    public byte[] upload(String name) {
        return uploads.get(name);
    }

    // ---- cert: real-name, enterprise certification, invoices ----

    public static class CertConfig {
        /** Template of the enterprise certification papers (download link). */
        public String corp_template_url = "";
    }

    /** An agent's real-name record: ID, settlement card and the four photos (empty until uploaded). */
    public static class RealName {
        public int agent;
        public String true_name = "";
        public String card_id = "";
        public String bank_id = "";
        public String bank_name = "";
        public String card_front = "";
        public String card_back = "";
        public String card_hand = "";
        public String bank_card = "";

        public boolean photosComplete() {
            return !card_front.isEmpty() && !card_back.isEmpty() && !card_hand.isEmpty() && !bank_card.isEmpty();
        }
    }

    /** An enterprise certification; status "1" under review, "4" passed. */
    public static class CorpCert {
        public int agent;
        public String true_name = "";
        public String license_name = "";
        public String license_no = "";
        public String license_img = "";
        public String open_license_img = "";
        public String manager = "";
        public String manager_account = "";
        public String bank_pca = "";
        public String bank_type = "";
        public String status = "1";
    }

    public static class InvoiceType {
        public String id;
        public String name;
        /** Tax rate, e.g. "0.06". */
        public String tax_rate = "0";
    }

    /** A profit payout to an agent that the agent invoices by month; cate is the payout kind ("3" 掌门人). */
    public static class Payout {
        public int agent;
        public String cate = "3";
        public String amount;
        public int month;
        transient YearMonth ym;
    }

    /** An agent's invoice for a month's payouts; status "" none yet, "2" submitted (待发放), "4" paid. */
    public static class Invoice {
        public int agent;
        public String cate = "3";
        /** yyyyMM */
        public String ymd;
        public String type = "";
        public String invoice = "";
        public String certificate = "";
        public String status = "";
    }

    public RealName realName(Agent a) {
        for (RealName r : data.real_names) if (r.agent == a.id) return r;
        return null;
    }

    public RealName realNameByCardId(String cardId) {
        for (RealName r : data.real_names) if (r.card_id.equalsIgnoreCase(cardId)) return r;
        return null;
    }

    public CorpCert corpCert(Agent a) {
        for (CorpCert cc : data.corp_certs) if (cc.agent == a.id) return cc;
        return null;
    }

    /**
     * The backend's review of an enterprise certification under review ("1"): passed ("4"), the agent may invoice
     * (corp_auth "1"); refused ("3"), the agent fills the form again (is_verify "0").
     */
    public void reviewCorpCert(int agentId, boolean pass) {
        Agent a = agent(agentId);
        CorpCert cc = corpCert(a);
        if (cc == null || !"1".equals(cc.status)) throw new StubServer.Fail("该企业认证不在审核中");
        cc.status = pass ? "4" : "3";
        if (pass) a.corp_auth = "1";
        else a.is_verify = "0";
    }

    public InvoiceType invoiceType(String id) {
        for (InvoiceType t : data.invoice_types) if (t.id.equals(id)) return t;
        return null;
    }

    /** The agent's payouts of kind cate in month ym. */
    public List<Payout> payouts(Agent a, String cate, YearMonth ym) {
        List<Payout> out = new ArrayList<>();
        for (Payout p : data.payouts) {
            if (p.agent == a.id && p.cate.equals(cate) && p.ym.equals(ym)) out.add(p);
        }
        return out;
    }

    /** The earliest month the agent was paid anything of kind cate, or null. */
    public YearMonth firstPayoutMonth(Agent a, String cate) {
        YearMonth first = null;
        for (Payout p : data.payouts) {
            if (p.agent == a.id && p.cate.equals(cate) && (first == null || p.ym.isBefore(first))) first = p.ym;
        }
        return first;
    }

    /** The agent's invoice for the month (made empty on first use). */
    public Invoice invoice(Agent a, String cate, String ymd) {
        for (Invoice inv : data.invoices) {
            if (inv.agent == a.id && inv.cate.equals(cate) && inv.ymd.equals(ymd)) return inv;
        }
        Invoice inv = new Invoice();
        inv.agent = a.id;
        inv.cate = cate;
        inv.ymd = ymd;
        data.invoices.add(inv);
        return inv;
    }
    // ---- end of cert ----
    // ---- campaigns: dividends, after-sales, induction-cooker campaign, gold-coin campaigns ----

    /** A dividend tier: z2 (铁骑王者) … z9, as the dividend screens group them. */
    public static class RedTier {
        public String key;
        public String name;
    }

    /** A month's dividend pool of a tier: money shared among num agents who reached it. */
    public static class RedPool {
        public String tier;
        public int month;
        public String money;
        public int num;
    }

    /** One agent's dividend of a tier in a month. */
    public static class RedShare {
        public int agent;
        public String tier;
        public int month;
        public String money;
    }

    public static class RedSeed {
        public String txt_url = "";
        public List<RedTier> tiers = new ArrayList<>();
        public List<RedPool> pools = new ArrayList<>();
        public List<RedShare> shares = new ArrayList<>();
        /** Activation dividend: terminals to activate in a month, and of those, how many must reach standard. */
        public String num_limit = "10";
        public String num_limit2 = "5";
        public String num_word = "";
        public String num_word2 = "";
        public String rule1 = "";
        public String rule2 = "";
        /** A terminal activated in the month reaches the standard when its trade that month reaches this. */
        public String standard = "1000";
    }

    /** A gold-coin hub icon (its title decides what a tap opens). */
    public static class CoinIcon {
        public String title;
        public String content = "";
        public String icon = "";
        public String background = "FFFFFF";
    }

    /** A prize of a draw. */
    public static class DrawPrize {
        public String title;
        public String img = "";
        public String memo = "";
    }

    /** A draw: its prizes, the order the server hands them out in (prize indexes, repeating), the chances. */
    public static class CoinDraw {
        public String content = "";
        public List<DrawPrize> prizes = new ArrayList<>();
        public List<Integer> order = new ArrayList<>();
        /** Chances per agent id. */
        public Map<String, Integer> tickets = new HashMap<>();
        /** Winners' lines shown scrolling on the draw page. */
        public List<String> news = new ArrayList<>();
    }

    /** An agent who joined 开疆拓土, and when. */
    public static class CoinJoin {
        public int agent;
        public int days_ago;
        transient LocalDate date;
    }

    public static class CoinSeed {
        public List<Tile> banner = new ArrayList<>();
        public List<CoinIcon> icons = new ArrayList<>();
        /** 开疆拓土 rules; a campaign of three periods of period_days each from the day the agent joins. */
        public String content = "";
        public int period_days = 7;
        public List<CoinJoin> joins = new ArrayList<>();
        /** 开机领好礼 (lucky draw). */
        public CoinDraw lottery = new CoinDraw();
        /** 全民拓新 (wheel draw), running from wheel_month/wheel_day. */
        public CoinDraw wheel = new CoinDraw();
        public int wheel_days_ago;
        transient LocalDate wheelStart;
    }

    /** A drawn prize; status kept, pending (再来一次 not yet used), redrawn or dropped. */
    public static class CoinDrawRecord {
        public int agent;
        public String draw;
        public String title;
        public String memo;
        public String status;
        public LocalDate date;
    }

    public static class FireStyle {
        public String style;
        public String name;
    }

    /** A registration for the induction-cooker campaign. */
    public static class FireReg {
        public int agent;
        public String style;
        public String repertory_id;
        public int month;
        public int day = 1;
        transient LocalDate date;
    }

    public static class FireSeed {
        /** The campaign poster (image URL). */
        public String content = "";
        public List<FireStyle> styles = new ArrayList<>();
        public List<FireReg> regs = new ArrayList<>();
        /** Terminals activated in a month to be on that month's ranking. */
        public int rank_min = 1;
    }

    /** An after-sales request; status 1 待提交, 2 已提交, 3 已收货, 4 已寄回. */
    public static class RefundOrder {
        public String id;
        public int agent;
        public String sn;
        public String method = "";
        public String short_desc = "";
        public String desc = "";
        public List<String> images = new ArrayList<>();
        public String name = "";
        public String phone = "";
        public String address = "";
        public String express_sender = "";
        public String express_sender_no = "";
        public String express_receiver = "";
        public String express_receiver_no = "";
        public int status = 1;
        public String submit_ymd = "";
        public String receive_ymd = "";
        public String send_ymd = "";
        /** The SN was unbound by SMS for this request. */
        public boolean unbound;
    }

    public static class RefundSeed {
        /** Where returned terminals go. */
        public String address = "";
        public String user = "";
        public String phone = "";
        public List<RefundOrder> refunds = new ArrayList<>();
    }

    final List<CoinDrawRecord> drawRecords = new ArrayList<>();
    /** Draws made per "draw:agentId", for the fixed prize order. */
    final Map<String, Integer> drawCounts = new HashMap<>();

    /** An agent's chances left in a draw. */
    public int tickets(CoinDraw d, Agent a) {
        return d.tickets.getOrDefault(String.valueOf(a.id), 0);
    }

    public List<CoinDrawRecord> drawRecords(Agent a, String draw) {
        List<CoinDrawRecord> out = new ArrayList<>();
        for (CoinDrawRecord r : drawRecords) if (r.agent == a.id && r.draw.equals(draw)) out.add(r);
        return out;
    }

    public CoinJoin coinJoin(Agent a) {
        for (CoinJoin j : data.coin.joins) if (j.agent == a.id) return j;
        return null;
    }

    public FireReg fireReg(Agent a) {
        for (FireReg r : data.fire.regs) if (r.agent == a.id) return r;
        return null;
    }

    public RefundOrder refund(Agent a, String id) {
        for (RefundOrder r : data.refund.refunds) if (r.agent == a.id && r.id.equals(id)) return r;
        return null;
    }

    // ---- end of campaigns ----

    // ---- goods (GoodsActions: catalogue, purchases, my orders, team orders) ----

    /**
     * An agent's purse: balance (yuan), exchange coupons and points, which purchases are paid with.
     * One per agent id; other areas (wallet, points) can read and change it through account(id).
     */
    public static class Account {
        public int agent;
        public String money = "0.00";
        public int coupons;
        public String points = "0";
    }

    /** A warehouse goods are bought from; owner = the agent who runs it and sorts its orders (0 = the company). */
    public static class Warehouse {
        public String id;
        public String name;
        public String address = "";
        public String connector = "";
        public String phone = "";
        public String logo = "";
        public String is_main = "0";
        public int owner;
    }

    /** A specification of a materials-mall goods: price in fen, stock in pieces. */
    public static class Sku {
        public String id;
        public String name;
        public String image = "";
        public String price;
        public int start_num = 1;
        public int stock;
    }

    /**
     * Goods of a catalogue (module Api = machines, War = war-mode machines, Shop = materials). unit_price is
     * fen for money and points (100 = 1 yuan or 1 point), or a count of coupons when pay_limit is "coupon".
     */
    public static class Goods {
        public String id;
        public String module;
        public String group;
        public String category = "";
        public String name;
        public String image = "";
        public String price = "";
        public String unit_price = "0";
        public int start_num = 1;
        public int plug = 1;
        public String pay_limit = "zfb,cash";
        /** The Alipay action this goods is paid through ("" = alipay3). */
        public String zfb2 = "";
        public String desc = "";
        public String content = "";
        public List<String> banner = new ArrayList<>();
        /** Terminal product a machine order is sorted with (Terminal.product). */
        public String style = "";
        public String my_self_type = "";
        /** Warehouse a material is picked up from. */
        public String warehouse = "";
        public List<Sku> skus = new ArrayList<>();
    }

    /** A purchase: status unpaid, paid (waits for sorting), sorted (handed over, waits for pickup) or done. */
    public static class GoodsOrder {
        public String id;
        public int buyer;
        public String goods_id;
        public String sku_id = "";
        public int num;
        public String unit_price;
        /** The way it was paid (once paid). */
        public String pay_type = "";
        public String status = "unpaid";
        public boolean pickup;
        public String warehouse = "";
        public String receiver = "";
        public String connect_phone = "";
        public String address = "";
        public String address_id = "";
        public String memo = "";
        public String confirm_code = "";
        public String express_no = "";
        public List<String> sns = new ArrayList<>();
        public int month;
        public int day = 1;
        /** When the terminals were handed over (sorted); null = not yet. */
        public Integer handed_month;
        public int handed_day = 1;
        transient LocalDate date;
        transient LocalDate handedDate;
    }

    /** The agent's purse (made empty on first use). */
    public Account account(int agentId) {
        for (Account a : data.accounts) if (a.agent == agentId) return a;
        Account a = new Account();
        a.agent = agentId;
        data.accounts.add(a);
        return a;
    }

    public Warehouse warehouse(String id) {
        for (Warehouse w : data.warehouses) if (w.id.equals(id)) return w;
        return null;
    }

    public Goods goods(String id) {
        for (Goods g : data.goods) if (g.id.equals(id)) return g;
        return null;
    }

    /** The materials goods holding the SKU, or null. */
    public Goods goodsOfSku(String skuId) {
        for (Goods g : data.goods) for (Sku k : g.skus) if (k.id.equals(skuId)) return g;
        return null;
    }

    public Sku sku(String skuId) {
        for (Goods g : data.goods) for (Sku k : g.skus) if (k.id.equals(skuId)) return k;
        return null;
    }

    public GoodsOrder goodsOrder(String id) {
        for (GoodsOrder o : data.goods_orders) if (o.id.equals(id)) return o;
        return null;
    }

    public GoodsOrder addGoodsOrder(GoodsOrder o) {
        int max = 1000;
        for (GoodsOrder x : data.goods_orders) max = Math.max(max, Integer.parseInt(x.id));
        o.id = String.valueOf(max + 1);
        o.date = LocalDate.now();
        data.goods_orders.add(o);
        return o;
    }

    public Terminal terminal(String sn) {
        for (Terminal t : data.terminals) if (t.sn.equalsIgnoreCase(sn)) return t;
        return null;
    }

    /** A fresh pickup code for a paid pickup order. */
    public String newPickupCode() {
        return "PK" + String.format("%08d", random.nextInt(100000000));
    }
    // ---- end of goods ----

    // ---- hck: seasons, teams and their members' daily results ----

    /** A season of the team contest; category 1 = contest, 2 = the new ranking. Days are offsets from today. */
    public static class HckSeason {
        public String id;
        public String category = "1";
        public String title;
        public String season;
        public String short_name = "";
        public int start_day;
        public int end_day;
        public String logo = "";
        public String banner = "";
        public String rules = "";
        public String boardcost = "";
        /** Days a team's run lasts. */
        public String period = "30";
        public String man_min = "3";
        public String man_max = "10";
        public int score_open = 10;
        public int score_check = 5;
    }

    public static class HckTeam {
        public String id;
        public String season;
        public int owner;
        public String title;
        public String slogan = "";
        public String memo = "";
        public String province = "";
        public String city = "";
        public int start_day;
        public int end_day;
        public int person;
        /** 0 = waiting for review, 1 = passed, 2 = refused. */
        public String review = "0";
        public List<HckMember> members = new ArrayList<>();
    }

    public static class HckMember {
        public int agent;
        /** 1 = member, 2 = applied, waiting for the leader. */
        public String status = "2";
        /** Day it joined, an offset from today. */
        public int day;
    }

    /** Merchants an agent opened and terminals it activated on a day (an offset from today). */
    public static class HckScore {
        public int agent;
        public int day;
        public int open;
        public int check;
    }

    public HckTeam hckTeam(String id) {
        for (HckTeam t : data.hck_teams) if (t.id.equals(id)) return t;
        return null;
    }

    public HckSeason hckSeason(String id) {
        for (HckSeason s : data.hck_seasons) if (s.id.equals(id)) return s;
        return null;
    }

    /** Called by the platform's review: the team is open from its start day on. */
    public void reviewHckTeam(String id, boolean pass) {
        hckTeam(id).review = pass ? "1" : "2";
    }

    // ---- card: value-added products, applications (orders), coupons, levels ----

    public static class CardSeed {
        public List<Tile> banner = new ArrayList<>();
        public List<Tile> app = new ArrayList<>();
        public List<CardGroup> groups = new ArrayList<>();
        /** Registered ID-card number per agent id, filled into applications for oneself. */
        public Map<String, String> id_cards = new HashMap<>();
        public List<Level> levels = new ArrayList<>();
        public String background = "";
        public List<CardOrder> orders = new ArrayList<>();
        public List<CardCoupon> coupons = new ArrayList<>();
    }

    public static class CardGroup {
        public String name;
        public String channel;
        public String title = "";
        public List<CardProduct> products = new ArrayList<>();
    }

    public static class CardProduct {
        public String id;
        public String name;
        public String logo = "";
        public String bonus = "0";
        public String desc = "";
        public String short_desc = "";
        public String flag = "";
        public List<String> tag = new ArrayList<>();
        public String share_img = "";
        /** Where a customer applies; qr = show it as a QR code rather than open it. */
        public String apply_url = "";
        public boolean qr;
        /** Coupon products (channel 4): the notice and the patterns that find codes in pasted text. */
        public String txt = "";
        public List<String> rule = new ArrayList<>();
    }

    /** An application made through an agent; status 1 to confirm, 4 to activate, 2 succeeded, 3 refused. */
    public static class CardOrder {
        public String order_no;
        public int agent;
        public String product;
        public String username;
        public String phone;
        public String card_id = "";
        public String status = "1";
        public String money = "0";
        public String points = "0";
        public String trade = "";
        public int month;
        public int day = 1;
    }

    public static class CardCoupon {
        public String code;
        public int agent;
        public String product;
        public String status = "待审核";
        public String ymd;
    }

    public CardProduct cardProduct(String id) {
        for (CardGroup g : data.cards.groups) for (CardProduct p : g.products) if (p.id.equals(id)) return p;
        return null;
    }

    public CardGroup cardGroupOf(CardProduct product) {
        for (CardGroup g : data.cards.groups) if (g.products.contains(product)) return g;
        return null;
    }
    // ---- profit (trades by kind, profits, wallets, withdrawals, bills) ----

    /** A profit category as the profit tab groups it: group 1 and 2 are the two tabs, 3 the terminal-target row. */
    public static class ProfitCategory {
        public String type;
        public String title;
        /** "big" (wide cell) or "small". */
        public String flag = "small";
        public int group = 1;
        /** Group label of war mode. */
        public String cate = "";
        /** Line of the profit report it adds to: person, team, trainer, leader or bonus. */
        public String report = "person";
        /** ProfitWallet channel it is paid into. */
        public String wallet = "1";
    }

    /** One profit paid to an agent: its category, amount (yuan), date, and the SN / person it came from. */
    public static class Profit {
        public int agent;
        public String type;
        public String money;
        public int month;
        public int day = 1;
        public String sn = "";
        public String name = "";
        transient LocalDate date;
    }

    /** An agent's wallet of a channel; money in yuan. */
    public static class ProfitWallet {
        public int agent;
        public String channel;
        public String name;
        public String money = "0";
        public String icon = "";
        /** A payment channel's wallet: listed under the main wallets (normal mode), with its bills. */
        public boolean by_channel;
    }

    /**
     * An agent's profit account. pay_check is the status that pay_check answers ("1" = cleared for
     * withdrawals and reports, else the app asks for real-name verification); other areas read it here.
     */
    public static class ProfitAccount {
        public int agent;
        public String pay_check = "0";
        public String bank_name = "";
        public String bank_id = "";
    }

    /** Withdrawal rules: minimum and fee in yuan, tax rate in percent, withdrawals a day, payout rules image. */
    public static class WalletRule {
        public String min = "10";
        public String max = "20000";
        public String rate = "6";
        public String fee = "2";
        public int limit = 3;
        public String file_url = "";
    }

    public static class WalletWithdrawal {
        public int agent;
        public String channel;
        public BigDecimal money;
        public BigDecimal fee;
        public BigDecimal tax;
        public String bank;
        public LocalDate date;
        public String status = "审核中";
    }

    /** A wallet bill: kind 1 income (a profit paid in), 2 expense (a withdrawal). */
    public static class WalletBill {
        public int agent;
        public String channel;
        public int kind;
        public String tag;
        public String memo;
        public BigDecimal money;
        public LocalDate date;

        static WalletBill income(Profit p, ProfitCategory c) {
            WalletBill b = new WalletBill();
            b.agent = p.agent;
            b.channel = c == null ? "1" : c.wallet;
            b.kind = 1;
            b.tag = c == null ? "" : c.title;
            b.memo = p.sn.isEmpty() ? p.name : p.name + " " + p.sn;
            b.money = new BigDecimal(p.money);
            b.date = p.date;
            return b;
        }
    }

    public final List<WalletWithdrawal> walletWithdrawals = new ArrayList<>();
    public final List<WalletBill> walletBills = new ArrayList<>();

    public ProfitCategory profitCategory(String type) {
        for (ProfitCategory c : data.profit_categories) if (c.type.equals(type)) return c;
        return null;
    }

    /** The agent's profit account (a blank one, pay_check "0", when the seed has none). */
    public ProfitAccount profitAccount(Agent a) {
        for (ProfitAccount p : data.profit_accounts) if (p.agent == a.id) return p;
        ProfitAccount p = new ProfitAccount();
        p.agent = a.id;
        data.profit_accounts.add(p);
        return p;
    }

    public List<ProfitWallet> profitWalletsOf(Agent a) {
        List<ProfitWallet> out = new ArrayList<>();
        for (ProfitWallet w : data.profit_wallets) if (w.agent == a.id) out.add(w);
        return out;
    }

    public ProfitWallet profitWallet(Agent a, String channel) {
        for (ProfitWallet w : profitWalletsOf(a)) if (w.channel.equals(channel)) return w;
        return null;
    }

    /** Kind of a terminal's trades: by the channel of the merchant on it (trade_kinds), else "pos". */
    public String tradeKind(String sn) {
        for (Merchant mc : data.merchants) {
            if (sn.equals(mc.sn) && data.trade_kinds.containsKey(mc.channel)) return data.trade_kinds.get(mc.channel);
        }
        return "pos";
    }

    public Terminal profitTerminal(String sn) {
        for (Terminal t : data.terminals) if (t.sn.equals(sn)) return t;
        return null;
    }

    /** Withdraws money (yuan) from the agent's wallet of channel; fails with the message the app shows. */
    public WalletWithdrawal walletWithdraw(Agent a, String channel, BigDecimal money) {
        ProfitWallet w = profitWallet(a, channel);
        if (w == null) throw new StubServer.Fail("钱包不存在");
        WalletRule rule = data.wallet_rule;
        if (money.signum() <= 0) throw new StubServer.Fail("请输入可提现金额");
        if (money.compareTo(new BigDecimal(rule.min)) < 0) throw new StubServer.Fail("提现金额不能低于" + rule.min + "元");
        if (money.compareTo(new BigDecimal(rule.max)) > 0) throw new StubServer.Fail("单笔提现不能超过" + rule.max + "元");
        if (money.compareTo(new BigDecimal(w.money)) > 0) throw new StubServer.Fail("可提现余额不足");
        int today = 0;
        for (WalletWithdrawal x : walletWithdrawals) if (x.agent == a.id && LocalDate.now().equals(x.date)) today++;
        if (today >= rule.limit) throw new StubServer.Fail("今日提现次数已达上限");
        ProfitAccount acc = profitAccount(a);
        WalletWithdrawal x = new WalletWithdrawal();
        x.agent = a.id;
        x.channel = channel;
        x.money = money.setScale(2, java.math.RoundingMode.HALF_UP);
        x.tax = money.multiply(new BigDecimal(rule.rate)).divide(new BigDecimal(100), 2, java.math.RoundingMode.HALF_UP);
        x.fee = new BigDecimal(rule.fee).setScale(2, java.math.RoundingMode.HALF_UP);
        x.bank = acc.bank_name + " " + acc.bank_id;
        x.date = LocalDate.now();
        w.money = new BigDecimal(w.money).subtract(money).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        walletWithdrawals.add(x);
        WalletBill b = new WalletBill();
        b.agent = a.id;
        b.channel = channel;
        b.kind = 2;
        b.tag = "提现";
        b.memo = "到账" + x.bank;
        b.money = x.money;
        b.date = x.date;
        walletBills.add(b);
        return x;
    }

    // ---- merchant open (applications of the three versions, merchant checks) ----

    /**
     * A merchant application of module Merchant, Merchant2 or Merchant3: status "1" 未提交, "2" 审核中, "3" 已通过,
     * "4" 待修改; step is the next step to fill; fields hold every value its steps sent.
     */
    public static class MerchantApplication {
        public int id;
        public String module = "Merchant3";
        public int agent;
        public String type = "";
        public String status = "1";
        public String step = "1";
        public String reason = "";
        public String special = "";
        public String ymd = "";
        public Map<String, String> fields = new HashMap<>();
        /** Earlier reviews that sent it back: {ymd, reason}. */
        public List<Map<String, String>> logs = new ArrayList<>();
        /** The merchant its approval made, or "". */
        public String merchant = "";
    }

    /** A cashback standard: terminals of product at price must reach standard (yuan) of trade this month. */
    public static class CashStyle {
        public String style;
        public String name;
        public String product;
        public String price;
        public String standard;
    }

    public MerchantApplication merchantApplication(String module, int agent, String id) {
        for (MerchantApplication x : data.merchant_applications) {
            if (x.module.equals(module) && x.agent == agent && String.valueOf(x.id).equals(id)) return x;
        }
        return null;
    }

    public MerchantApplication newMerchantApplication(String module, int agent) {
        int max = 0;
        for (MerchantApplication x : data.merchant_applications) max = Math.max(max, x.id);
        MerchantApplication x = new MerchantApplication();
        x.id = max + 1;
        x.module = module;
        x.agent = agent;
        x.ymd = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        data.merchant_applications.add(x);
        return x;
    }

    /** The name an application shows: its licence, shop or merchant name, else its contact. */
    public static String merchantApplicationName(MerchantApplication x) {
        for (String k : new String[]{"license_name", "shop_name", "merchant_name", "card_name", "connector"}) {
            String v = x.fields.get(k);
            if (v != null && !v.isEmpty()) return v;
        }
        return "未命名商户";
    }

    /**
     * The backend's review of an application under 审核中: passed, it goes to 已通过 and becomes a merchant of the
     * agent on the SN it named; refused, it goes to 待修改 with the reason (special "1": to be submitted anew).
     */
    public void reviewMerchantApplication(int id, boolean pass, String reason, String special) {
        for (MerchantApplication x : data.merchant_applications) {
            if (x.id != id) continue;
            if (!"2".equals(x.status)) throw new StubServer.Fail("该商户不在审核中");
            if (pass) {
                x.status = "3";
                x.reason = "";
                Merchant mc = new Merchant();
                mc.id = "A" + x.id;
                mc.merchant_no = String.format("M3%08d", x.id);
                mc.name = merchantApplicationName(x);
                mc.channel = "1";
                mc.sn = x.fields.getOrDefault("sn", "");
                mc.status = "已通过";
                mc.agent = x.agent;
                data.merchants.add(mc);
                x.merchant = mc.id;
            } else {
                x.status = "4";
                x.reason = reason;
                x.special = special == null ? "" : special;
                Map<String, String> log = new HashMap<>();
                log.put("ymd", x.ymd);
                log.put("reason", reason);
                x.logs.add(log);
            }
            return;
        }
        throw new StubServer.Fail("商户不存在");
    }

    // ---- end of merchant open ----

    // ---- leader: partners whose terminals a leader manages ----

    public static class Partner {
        public int leader;
        public int agent;
    }

    public Partner partner(Agent leader, int agentId) {
        for (Partner p : data.leader_partners) if (p.leader == leader.id && p.agent == agentId) return p;
        return null;
    }


    // ---- 5G phone cards: plans, numbers on offer by city, applications ----

    public static class FiveGSeed {
        public String txt = "";
        public List<FiveGPlan> plans = new ArrayList<>();
        public List<FiveGNumber> numbers = new ArrayList<>();
        public List<FiveGApply> applies = new ArrayList<>();
    }

    public static class FiveGPlan {
        public String id;
        public String title;
        public String desc = "";
        public String icon = "";
        public String internet_url = "";
        public String person_info_url = "";
    }

    /** A number on offer in a city ("province,city"); taken once someone applied for it. */
    public static class FiveGNumber {
        public String phone;
        public String pca;
        public boolean taken;
    }

    /** Status 1 pending, 2 shipped, 3 received, 4 activated, 5 void. */
    public static class FiveGApply {
        public String trade_no;
        public int user;
        public String plan;
        public String new_phone;
        public String true_name;
        public String phone_num;
        public String card_id;
        public String address;
        public String status = "1";
        public String reason = "";
        public String ymd;
    }

    // ---- merchant accounts: a merchant's legal person, settlement card and balance ----

    public static class MerchantAccount {
        public String merchant;
        public String true_name;
        public String card_id;
        public String bank_id = "";
        /** 1 once the three elements (name, ID number, card) were checked. */
        public String is_verify = "0";
        public String money = "0.00";
        /** 1 once the large-amount (channel 1) or the quick-pay card verification passed. */
        public String big = "0";
        public String card = "0";
        /** trade_no of a checked withdrawal waiting to be paid out. */
        public String pending = "";
        public List<String[]> withdrawals = new ArrayList<>();
    }

    public MerchantAccount merchantAccount(String merchantId) {
        for (MerchantAccount a : data.merchant_accounts) if (a.merchant.equals(merchantId)) return a;
        return null;
    }

    /** Called when the outside WeChat (type 1) or Alipay (type 2) authorisation page reports the merchant done. */
    public void completePayVerify(String merchantId, String type) {
        String[] st = data.pay_verify.computeIfAbsent(merchantId, k -> new String[]{"0", "0"});
        st["1".equals(type) ? 0 : 1] = "1";
    }

    // ---- reg ----

    /**
     * A merchant's registration (per merchant id): the fields its steps saved (named as the app's detail reads
     * them), the steps done, the review's rejection reason and the filing (报备) state.
     */
    public static class Registration {
        public String merchant;
        public Map<String, String> detail = new LinkedHashMap<>();
        /** Steps saved: one, two, three, sign, sign2, voice_started, voice. */
        public List<String> steps = new ArrayList<>();
        /** Why the review rejected it (status 认证失败). */
        public String reason = "";
        public String record_reason = "";
        public String need_resubmit = "0";
        public String need_voice = "0";
        public int reg_month;
        public int reg_day = 1;
        transient LocalDate regDate;
    }

    /** A channel's registration options that its tile doesn't carry: terminal types, brands by merchant type. */
    public static class RegOptions {
        public String channel;
        public List<String> sn_type;
        /** Per merchant type name: {"name": type name, "list": [{"id", "name", "icon"}]}. */
        public List<Object> brands;
        public String sign_url = "";
        public String sign_url2 = "";
    }

    /** A company registered under a person's name, offered by query_enterprise. */
    public static class Enterprise {
        public String person;
        public String name;
        public String lincense;
    }

    /** The registration of merchant id, made when it has none yet. */
    public Registration registration(String merchantId) {
        for (Registration r : data.registrations) if (r.merchant.equals(merchantId)) return r;
        Registration r = new Registration();
        r.merchant = merchantId;
        r.regDate = LocalDate.now();
        data.registrations.add(r);
        return r;
    }

    public RegOptions regOptions(String channel) {
        for (RegOptions o : data.reg_options) if (o.channel.equals(channel)) return o;
        return null;
    }

    public Merchant merchant(String id) {
        for (Merchant mc : data.merchants) if (mc.id.equals(id)) return mc;
        return null;
    }

    /**
     * The backend's review of a merchant-mode registration under 审核中: passed, the merchant is 已通过 with a
     * merchant number; refused, it is 认证失败 with the reason, to be edited again.
     */
    public void reviewRegistration(String merchantId, boolean pass, String reason) {
        Merchant mc = merchant(merchantId);
        if (mc == null || !"审核中".equals(mc.status)) throw new StubServer.Fail("该商户不在审核中");
        mc.status = pass ? "已通过" : "认证失败";
        if (pass && mc.merchant_no.isEmpty()) mc.merchant_no = String.format("M2%08d", Integer.parseInt(mc.id));
        registration(merchantId).reason = pass ? "" : reason;
    }

    /** The merchant that holds sn, or null. */
    public Merchant merchantBySn(String sn) {
        for (Merchant mc : data.merchants) if (mc.sn != null && mc.sn.equalsIgnoreCase(sn)) return mc;
        return null;
    }

    /** A new merchant of user u in channel, not yet submitted. */
    public Merchant addMerchant(BusinessUser u, String channel, String sn) {
        int max = 0;
        for (Merchant mc : data.merchants) {
            try {
                max = Math.max(max, Integer.parseInt(mc.id));
            } catch (NumberFormatException ignored) {
                // ids that aren't numbers don't count
            }
        }
        Merchant mc = new Merchant();
        mc.id = String.valueOf(max + 1);
        mc.merchant_no = "";
        mc.name = "";
        mc.channel = channel;
        mc.sn = sn;
        mc.status = "未提交";
        mc.owner = u.id;
        data.merchants.add(mc);
        return mc;
    }
}
