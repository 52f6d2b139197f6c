/*
 * Stands in for the app's backend server: opening merchants in the app's three versions (modules Merchant,
 * Merchant2 and Merchant3), their applications by status, and the merchant checks of module Shop.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * An application (Store.MerchantApplication) keeps every value its steps sent, under the names the screens read
 * back from merchant_detail; its status moves 未提交 (1) → 审核中 (2) on the last step, and the backend's review
 * (Store.reviewMerchantApplication) moves it to 已通过 (3, a merchant of the agent) or 待修改 (4, with a reason).
 * merchant_cate answers one shape that every reader of it parses (the three certification screens and the
 * enterprise-certification screen, which reads pca, bank, mcc, wx, zfb and styles of module Merchant).
 */
final class MerchantOpenActions {

    private MerchantOpenActions() {
    }

    private static final String[] MODULES = {"Merchant", "Merchant2", "Merchant3"};
    private static final String[] STEPS = {"reg_one", "reg_two", "reg_three", "reg_four", "reg_five"};

    static void register(StubServer s) {
        for (String m : MODULES) {
            int last = "Merchant3".equals(m) ? 5 : 4;
            s.register(m, "merchant_cate", c -> cate(c, m));
            s.register(m, "merchant_sn_check", MerchantOpenActions::snCheck);
            for (int i = 0; i < last; i++) {
                int step = i + 1;
                s.register(m, STEPS[i], c -> reg(c, m, step, last));
            }
            s.register(m, "merchant_file", MerchantOpenActions::file);
            s.register(m, "merchant_list", c -> list(c, m));
            s.register(m, "merchant_drop", c -> drop(c, m));
            s.register(m, "merchant_detail", c -> detail(c, m));
            s.register(m, "merchant_resubmit", c -> resubmit(c, m));
            s.register(m, "merchant_log", c -> log(c, m));
        }
        s.register("Merchant", "merchant_sms", MerchantOpenActions::sms);
        s.register("Merchant", "merchant_sms_check", MerchantOpenActions::smsCheck);
        s.register("Merchant2", "get_branch", MerchantOpenActions::branches);
        s.register("Shop", "merchant_check", MerchantOpenActions::merchantCheck);
        s.register("Shop", "cash_style", MerchantOpenActions::cashStyle);
        s.register("Shop", "cash_check", MerchantOpenActions::cashCheck);
        s.register("Shop", "shop_check", MerchantOpenActions::shopCheck);
    }

    // ---- categories ----

    private static JsonObject cate(Call c, String module) {
        Store.Agent a = c.agent();
        Store store = c.store;
        JsonObject o = StubServer.ok();
        for (Map.Entry<String, JsonElement> e : store.data.merchant_cate.entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        JsonElement regions = StubServer.GSON.toJsonTree(store.data.regions);
        o.add("pca", regions);
        o.add("pca2", regions.deepCopy());
        o.add("bank_pca", regions.deepCopy());
        JsonArray banks = new JsonArray();
        for (Store.Bank b : store.data.banks) banks.add(b.name);
        o.add("bank", banks);
        o.add("bank2", banks.deepCopy());
        // the products of the agent's terminals, and the agent's terminals no merchant uses yet
        JsonArray styles = new JsonArray();
        JsonArray sn = new JsonArray();
        List<String> seen = new ArrayList<>();
        JsonArray snType = new JsonArray();
        for (Store.Terminal t : store.data.terminals) {
            if (t.owner != a.id) continue;
            if (!seen.contains(t.product)) {
                seen.add(t.product);
                JsonObject st = new JsonObject();
                st.addProperty("style", t.product);
                st.addProperty("name", t.product);
                styles.add(st);
                snType.add(t.product);
            }
            if (snUser(store, t.sn, null) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("sn", t.sn);
                row.addProperty("style", t.product);
                row.addProperty("name", t.product);
                sn.add(row);
            }
        }
        o.add("styles", styles);
        o.add("sn", sn);
        o.add("sn_type", snType);
        return o;
    }

    // ---- SMS of the merchant's phone ----

    private static String phone(Call c) {
        String phone = c.need("phone", "请输入商户手机号码");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式有误");
        return phone;
    }

    private static JsonObject sms(Call c) {
        c.agent();
        String phone = phone(c);
        String code = c.store.newSmsCode(phone);
        // No text message leaves this stub: the code is only printed to standard output, yet the
        // reply still reports it as sent, so whoever tests the screens reads the code from the
        // server's console.
        System.out.println("[stub-server] SMS to " + phone + ": " + code);
        return StubServer.ok("发送成功");
    }

    private static JsonObject smsCheck(Call c) {
        c.agent();
        String phone = phone(c);
        c.store.useSmsCode(phone, c.need("code", "请输入验证码"));
        return StubServer.ok("验证成功");
    }

    // ---- SN check ----

    /** Who uses sn: "merchant" or an application (other than except), else null. */
    private static Object snUser(Store store, String sn, Store.MerchantApplication except) {
        for (Store.Merchant mc : store.data.merchants) if (sn.equals(mc.sn)) return mc;
        for (Store.MerchantApplication x : store.data.merchant_applications) {
            if (x != except && !"5".equals(x.status) && sn.equals(x.fields.get("sn"))) return x;
        }
        return null;
    }

    /** The agent's terminal sn, free for a new merchant, of product style when one is named. */
    private static Store.Terminal checkSn(Call c, Store.Agent a, String sn, String style, Store.MerchantApplication self) {
        Store.Terminal t = c.store.profitTerminal(sn);
        if (t == null || t.owner != a.id) throw new Fail("该SN不属于您，请核对后重新输入");
        if (!style.isEmpty() && !style.equals(t.product)) throw new Fail("该SN与所选产品不符");
        if (snUser(c.store, sn, self) != null) throw new Fail("该SN已绑定商户");
        return t;
    }

    private static JsonObject snCheck(Call c) {
        Store.Agent a = c.agent();
        String sn = c.need("sn", "请输入SN号");
        // back on the first step of its own application still being filled, the agent keeps that application's SN
        Store.MerchantApplication self = null;
        for (Store.MerchantApplication x : c.store.data.merchant_applications) {
            if (x.module.equals(c.m) && x.agent == a.id && ("1".equals(x.status) || "4".equals(x.status)) && sn.equals(x.fields.get("sn"))) self = x;
        }
        checkSn(c, a, sn, c.str("style").trim(), self);
        return StubServer.ok("校验通过");
    }

    // ---- steps ----

    /** Params whose value a screen reads back under another name. */
    private static String fieldName(String module, int step, String param) {
        if ("Merchant3".equals(module) && step == 1 && "true_name".equals(param)) return "connector";
        return param;
    }

    /** Fields a step can't go without, with the message the app shows for them. */
    private static final Map<String, String> REQUIRED = new LinkedHashMap<>();

    static {
        REQUIRED.put("Merchant3/1", "connector:请填写联系人姓名,phone:请填写商户手机号码,sms_code:请输入验证码");
        REQUIRED.put("Merchant3/2", "license_img:请上传营业执照,license_no:请填写营业执照编号,license_name:请填写营业执照名称,"
                + "address:请填写详细地址,merchant_name:请填写法人姓名,card_id:请填写身份证号码");
        REQUIRED.put("Merchant3/3", "owner:请填写开户名,bank_id:请填写银行卡号,bank_branch:请填写支行名称");
        REQUIRED.put("Merchant3/4", "sn:请添加智富猫码牌");
        REQUIRED.put("Merchant3/5", "manager:请填写店长姓名,shop_head:请上传门头照,shop_area:请上传店内照,shop_cash:请上传收银台照,settlement:请上传结算授权函");
        REQUIRED.put("Merchant/1", "connector:请填写联系人姓名,phone:请填写商户手机号码,address:请填写详细地址");
        REQUIRED.put("Merchant/2", "merchant_name:请填写法人姓名,card_id:请填写身份证号码");
        REQUIRED.put("Merchant/3", "owner:请填写开户名,bank_id:请填写银行卡号");
        REQUIRED.put("Merchant/4", "shop_head:请上传门头照");
        REQUIRED.put("Merchant2/1", "connector:请填写联系人姓名,phone:请填写商户手机号码,address:请填写详细地址");
        REQUIRED.put("Merchant2/2", "merchant_name:请填写法人姓名,card_id:请填写身份证号码");
        REQUIRED.put("Merchant2/3", "owner:请填写开户名,bank_id:请填写银行卡号");
        REQUIRED.put("Merchant2/4", "shop_head:请上传门头照");
    }

    private static JsonObject reg(Call c, String module, int step, int last) {
        Store.Agent a = c.agent();
        Store store = c.store;
        Map<String, String> values = new LinkedHashMap<>();
        for (String k : c.param.keySet()) {
            if ("id".equals(k)) continue;
            values.put(fieldName(module, step, k), c.str(k).trim());
        }
        String required = REQUIRED.get(module + "/" + step);
        if (required != null) {
            for (String r : required.split(",")) {
                String[] kv = r.split(":", 2);
                if (values.getOrDefault(kv[0], "").isEmpty()) throw new Fail(kv[1]);
            }
        }
        String id = c.str("id").trim();
        Store.MerchantApplication x = id.isEmpty() || "0".equals(id) ? null : store.merchantApplication(module, a.id, id);
        if (x == null && !id.isEmpty() && !"0".equals(id)) throw new Fail("商户不存在");
        if (x != null && ("2".equals(x.status) || "3".equals(x.status))) throw new Fail("该商户已提交审核，不能修改");
        if ("Merchant3".equals(module) && step == 1) {
            store.useSmsCode(values.get("phone"), values.remove("sms_code"));
        }
        String sn = values.getOrDefault("sn", "");
        if (!sn.isEmpty()) checkSn(c, a, sn, "", x);
        if (x == null) x = store.newMerchantApplication(module, a.id);
        x.fields.putAll(values);
        // the merchant type (1 个体, 2 小微, 3 企业) of versions 1 and 2; version 3 sends its profession as type
        if (!"Merchant3".equals(module) && !values.getOrDefault("type", "").isEmpty()) x.type = values.get("type");
        x.ymd = java.time.LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        if (step == last) {
            x.status = "2";
            x.step = String.valueOf(last);
            x.reason = "";
            x.special = "";
        } else if (Integer.parseInt(x.step) <= step) {
            x.step = String.valueOf(step + 1);
        }
        JsonObject o = StubServer.ok(step == last ? "提交成功" : "保存成功");
        o.addProperty("id", String.valueOf(x.id));
        return o;
    }

    private static JsonObject file(Call c) {
        c.agent();
        JsonObject o = StubServer.ok("上传成功");
        o.addProperty("img_url", c.store.keepUpload(c.file));
        return o;
    }

    // ---- applications ----

    private static JsonObject row(Store.MerchantApplication x) {
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(x.id));
        r.addProperty("name", Store.merchantApplicationName(x));
        r.addProperty("type", x.type);
        r.addProperty("step", x.step);
        r.addProperty("status", x.status);
        r.addProperty("reason", x.reason);
        r.addProperty("special", x.special);
        r.addProperty("ymd", x.ymd);
        r.addProperty("phone", x.fields.getOrDefault("phone", ""));
        r.addProperty("sn", x.fields.getOrDefault("sn", ""));
        return r;
    }

    private static JsonObject list(Call c, String module) {
        Store.Agent a = c.agent();
        String status = c.str("status").trim();
        JsonArray rows = new JsonArray();
        int[] counts = new int[5];
        for (Store.MerchantApplication x : c.store.data.merchant_applications) {
            if (!x.module.equals(module) || x.agent != a.id || "5".equals(x.status)) continue;
            int s = "1234".indexOf(x.status) + 1;
            if (s > 0) counts[s]++;
            if (status.isEmpty() || status.equals(x.status)) rows.add(row(x));
        }
        JsonObject o = StubServer.ok();
        o.add("list", rows);
        JsonObject count = new JsonObject();
        for (int i = 1; i <= 4; i++) count.addProperty("count_" + i, String.valueOf(counts[i]));
        o.add("count", count);
        return o;
    }

    private static Store.MerchantApplication own(Call c, String module) {
        Store.Agent a = c.agent();
        Store.MerchantApplication x = c.store.merchantApplication(module, a.id, c.need("id", "商户不存在"));
        if (x == null || "5".equals(x.status)) throw new Fail("商户不存在");
        return x;
    }

    private static JsonObject drop(Call c, String module) {
        Store.MerchantApplication x = own(c, module);
        if (!"1".equals(x.status)) throw new Fail("只能删除未提交的商户");
        c.store.data.merchant_applications.remove(x);
        return StubServer.ok("删除成功");
    }

    private static JsonObject detail(Call c, String module) {
        Store.MerchantApplication x = own(c, module);
        JsonObject o = StubServer.ok();
        JsonObject d = new JsonObject();
        for (Map.Entry<String, String> e : x.fields.entrySet()) d.addProperty(e.getKey(), e.getValue());
        if (!x.type.isEmpty()) d.addProperty("type", x.type);
        o.add("detail", d);
        JsonArray sn = new JsonArray();
        String s = x.fields.getOrDefault("sn", "");
        Store.Terminal t = s.isEmpty() ? null : c.store.profitTerminal(s);
        if (t != null) {
            JsonObject r = new JsonObject();
            r.addProperty("sn", t.sn);
            r.addProperty("style", t.product);
            r.addProperty("name", t.product);
            sn.add(r);
        }
        o.add("sn", sn);
        o.addProperty("id", String.valueOf(x.id));
        return o;
    }

    /** 重新进件: an application sent back to be submitted anew is closed; the screens fill a new one from its detail. */
    private static JsonObject resubmit(Call c, String module) {
        Store.MerchantApplication x = own(c, module);
        if (!"4".equals(x.status)) throw new Fail("该商户无需重新进件");
        x.status = "5";
        x.fields.remove("sn");
        return StubServer.ok("可重新进件");
    }

    /** The reviews that sent an application back, newest first. */
    private static JsonObject log(Call c, String module) {
        Store.MerchantApplication x = own(c, module);
        JsonArray rows = new JsonArray();
        for (int i = x.logs.size() - 1; i >= 0; i--) {
            JsonObject r = row(x);
            r.addProperty("ymd", x.logs.get(i).getOrDefault("ymd", ""));
            r.addProperty("reason", x.logs.get(i).getOrDefault("reason", ""));
            rows.add(r);
        }
        JsonObject o = StubServer.ok();
        o.add("list", rows);
        return o;
    }

    /** Branches of bank_name in the bank area's city (pca), whose name holds search. */
    private static JsonObject branches(Call c) {
        c.agent();
        String bank = c.need("bank_name", "请先选择开户银行");
        String area = cityCode(c.store, c.str("pca").trim());
        String search = c.str("search").trim();
        JsonArray list = new JsonArray();
        for (Store.Bank b : c.store.data.banks) {
            if (!b.name.equals(bank)) continue;
            for (Store.Branch br : b.branches) {
                String city = br.area_code.length() >= 4 ? br.area_code.substring(0, 4) : br.area_code;
                if (!area.isEmpty() && !area.startsWith(city) && !city.startsWith(area)) continue;
                if (!search.isEmpty() && !br.name.contains(search)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("branch", br.name);
                row.addProperty("branch_no", br.branch_no);
                row.addProperty("name", br.name);
                list.add(row);
            }
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** A region code as it is, or the code of the city named in "省,市,区" (the screens send names); "" when none. */
    private static String cityCode(Store store, String pca) {
        if (pca.isEmpty() || pca.matches("\\d+")) return pca;
        String[] parts = pca.split(",");
        for (Store.Region p : store.data.regions) {
            if (p.child == null) continue;
            for (Store.Region city : p.child) {
                if (parts.length > 1 && city.name.equals(parts[1].trim())) return city.code;
            }
        }
        return "";
    }

    // ---- merchant checks (module Shop) ----

    /** Whether an approved merchant has this name (licence, shop or legal person's) and ID number. */
    private static JsonObject merchantCheck(Call c) {
        c.agent();
        String name = c.need("username", "请填写查询信息");
        String card = c.need("cardid", "请填写查询信息");
        boolean found = false;
        for (Store.MerchantApplication x : c.store.data.merchant_applications) {
            if (!"3".equals(x.status) || !card.equalsIgnoreCase(x.fields.getOrDefault("card_id", ""))) continue;
            for (String k : new String[]{"license_name", "shop_name", "merchant_name"}) {
                if (name.equals(x.fields.get(k))) found = true;
            }
        }
        JsonObject o = StubServer.ok();
        o.addProperty("check_flag", found ? "1" : "0");
        return o;
    }

    private static JsonObject cashStyle(Call c) {
        c.agent();
        JsonArray list = new JsonArray();
        for (Store.CashStyle s : c.store.data.cash_styles) {
            JsonObject r = new JsonObject();
            r.addProperty("style", s.style);
            r.addProperty("name", s.name);
            r.addProperty("price", s.price);
            list.add(r);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** The agent's merchants on terminals of the style and price: type 1 short of its standard this month, 2 reached. */
    private static JsonObject cashCheck(Call c) {
        Store.Agent a = c.agent();
        Store store = c.store;
        String type = c.str("type").trim();
        String style = c.str("style").trim();
        String price = c.str("price").trim();
        Store.CashStyle standard = null;
        for (Store.CashStyle s : store.data.cash_styles) {
            if (s.style.equals(style) && s.price.equals(price)) standard = s;
        }
        if (standard == null) throw new Fail("请选择产品");
        BigDecimal need = new BigDecimal(standard.standard);
        JsonArray list = new JsonArray();
        for (Store.Merchant mc : store.data.merchants) {
            if (mc.agent != a.id || mc.sn.isEmpty()) continue;
            Store.Terminal t = store.profitTerminal(mc.sn);
            if (t == null || !t.product.equals(standard.product)) continue;
            if (!standard.price.equals(store.data.terminal_prices.get(t.sn))) continue;
            BigDecimal sum = store.tradeSum(Set.of(t.sn), 0);
            boolean reached = sum.compareTo(need) >= 0;
            if (reached != "2".equals(type)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("username", mc.name);
            r.addProperty("merchant_no", mc.merchant_no);
            r.addProperty("sn", mc.sn);
            r.addProperty("tag", reached ? "已达标" : "未达标");
            r.addProperty("desc", reached
                    ? "本月交易" + HomeActions.money(sum) + "元，已达" + standard.standard + "元返现标准"
                    : "本月交易" + HomeActions.money(sum) + "元，还差" + HomeActions.money(need.subtract(sum)) + "元达标");
            list.add(r);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** The agent's merchants with trade in month ymd (cate 1, active) or none (cate 2, silent), of product style. */
    private static JsonObject shopCheck(Call c) {
        Store.Agent a = c.agent();
        Store store = c.store;
        String cate = c.str("cate").trim();
        String style = c.str("style").trim();
        String ymd = c.str("ymd").trim();
        int offset = 0;
        if (!ymd.isEmpty()) {
            try {
                YearMonth ym = YearMonth.parse(ymd, DateTimeFormatter.ofPattern("yyyyMM"));
                offset = (int) java.time.temporal.ChronoUnit.MONTHS.between(YearMonth.now(), ym);
            } catch (RuntimeException e) {
                throw new Fail("月份格式有误");
            }
        }
        JsonArray list = new JsonArray();
        for (Store.Merchant mc : store.data.merchants) {
            if (mc.agent != a.id || mc.sn.isEmpty()) continue;
            Store.Terminal t = store.profitTerminal(mc.sn);
            if (t == null) continue;
            if (!style.isEmpty() && !style.equals(t.product)) continue;
            BigDecimal sum = store.tradeSum(Set.of(t.sn), offset);
            boolean active = sum.signum() > 0;
            if (active != "1".equals(cate)) continue;
            BigDecimal before = store.tradeSum(Set.of(t.sn), offset - 1);
            int compare = before.signum() == 0 ? (active ? 100 : 0)
                    : sum.subtract(before).multiply(BigDecimal.valueOf(100)).divide(before, 0, java.math.RoundingMode.HALF_UP).intValue();
            JsonObject r = new JsonObject();
            r.addProperty("username", mc.name);
            r.addProperty("merchant_no", mc.merchant_no);
            r.addProperty("sn", mc.sn);
            r.addProperty("money", sum.movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString());
            r.addProperty("compare", compare);
            r.addProperty("phone", merchantPhone(store, mc));
            list.add(r);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    /** The phone of the merchant's user, or of the application that made it. */
    private static String merchantPhone(Store store, Store.Merchant mc) {
        for (Store.BusinessUser u : store.data.business_users) if (u.id == mc.owner) return u.phone;
        for (Store.MerchantApplication x : store.data.merchant_applications) {
            if (mc.id.equals(x.merchant)) return x.fields.getOrDefault("phone", "");
        }
        return "";
    }
}
