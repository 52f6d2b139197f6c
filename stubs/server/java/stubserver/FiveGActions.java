/*
 * Stands in for the app's backend server: 5G phone cards applied for in merchant mode (module Business).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * A merchant user picks a plan, a number on offer in the chosen city (a number is taken by the first
 * application for it) and applies; the applications are listed by status.
 */
final class FiveGActions {

    /** Numbers offered at once. */
    static final int OFFER = 6;

    private FiveGActions() {
    }

    static void register(StubServer s) {
        s.register("Business", "5g_list", FiveGActions::plans);
        s.register("Business", "5g_pca", FiveGActions::regions);
        s.register("Business", "5g_get_phone", FiveGActions::numbers);
        s.register("Business", "5g_apply", FiveGActions::apply);
        s.register("Business", "5g_record", FiveGActions::records);
    }

    private static Store.FiveGPlan plan(Call c) {
        for (Store.FiveGPlan p : c.store.data.fiveg.plans) if (p.id.equals(c.str("id"))) return p;
        throw new Fail("套餐不存在");
    }

    private static JsonObject plans(Call c) {
        c.businessUser();
        JsonObject o = StubServer.ok();
        o.addProperty("txt", c.store.data.fiveg.txt);
        o.add("list", StubServer.GSON.toJsonTree(c.store.data.fiveg.plans));
        return o;
    }

    private static JsonObject regions(Call c) {
        c.businessUser();
        JsonObject o = StubServer.ok();
        o.add("pca", StubServer.GSON.toJsonTree(c.store.data.regions));
        return o;
    }

    private static JsonObject numbers(Call c) {
        c.businessUser();
        plan(c);
        String pca = c.need("pca", "请先选择归属地");
        JsonArray list = new JsonArray();
        for (Store.FiveGNumber n : c.store.data.fiveg.numbers) {
            if (!n.taken && n.pca.equals(pca) && list.size() < OFFER) list.add(n.phone);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    private static JsonObject apply(Call c) {
        Store.BusinessUser u = c.businessUser();
        Store.FiveGPlan plan = plan(c);
        String number = c.need("new_phone", "请先选号");
        Store.FiveGNumber picked = null;
        for (Store.FiveGNumber n : c.store.data.fiveg.numbers) if (n.phone.equals(number)) picked = n;
        if (picked == null) throw new Fail("号码不存在");
        if (picked.taken) throw new Fail("该号码已被选走，请重新选号");
        String name = c.need("true_name", "请输入申办人姓名");
        String phone = c.need("phone_num", "请输入联系电话");
        if (!phone.matches("1\\d{10}")) throw new Fail("联系电话格式有误");
        String cardId = c.need("card_id", "请输入身份证号");
        if (!cardId.matches("\\d{17}[\\dXx]")) throw new Fail("身份证号格式有误");
        String pca = c.need("pca", "请选择地区");
        String address = c.need("address", "请输入详细地址");
        picked.taken = true;
        Store.FiveGApply a = new Store.FiveGApply();
        a.trade_no = "5G" + LocalDate.now().toString().replace("-", "") + (c.store.data.fiveg.applies.size() + 1001);
        a.user = u.id;
        a.plan = plan.id;
        a.new_phone = number;
        a.true_name = name;
        a.phone_num = phone;
        a.card_id = cardId;
        a.address = pca.replace(",", "") + address;
        a.ymd = LocalDate.now().toString();
        c.store.data.fiveg.applies.add(a);
        return StubServer.ok("成功申请");
    }

    private static JsonObject records(Call c) {
        Store.BusinessUser u = c.businessUser();
        String status = c.str("status");
        List<Store.FiveGApply> mine = new ArrayList<>();
        for (Store.FiveGApply a : c.store.data.fiveg.applies) if (a.user == u.id && a.status.equals(status)) mine.add(0, a);
        int size = c.store.data.config.page_size;
        int page = Math.max(1, c.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            Store.FiveGApply a = mine.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("icon", planIcon(c.store, a.plan));
            row.addProperty("true_name", a.true_name);
            row.addProperty("address", a.address);
            row.addProperty("ymd", a.ymd);
            row.addProperty("trade_no", a.trade_no);
            row.addProperty("reason", a.reason);
            list.add(row);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    private static String planIcon(Store s, String plan) {
        for (Store.FiveGPlan p : s.data.fiveg.plans) if (p.id.equals(plan)) return p.icon;
        return "";
    }
}
