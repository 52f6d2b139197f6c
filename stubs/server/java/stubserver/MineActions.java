/*
 * Stands in for the app's backend server: the Mine page's shortcuts and the settings (avatar, business card,
 * delivery addresses, certificate, help center, channel manager, grade labels, hide info, real-name info,
 * login / pay password, bound phone, settlement card).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Agent actions in module Api (manager in module Unbind, the merchant user's password change in module Business).
 * Each write changes the store; the Mine page, the profile and the settings screens read it back.
 */
final class MineActions {

    private MineActions() {
    }

    static void register(StubServer s) {
        s.register("Api", "avatar", MineActions::avatar);
        s.register("Api", "user_card", MineActions::userCard);
        s.register("Api", "address_list", MineActions::addressList);
        s.register("Api", "new_address", c -> saveAddress(c, true));
        s.register("Api", "edit_address", c -> saveAddress(c, false));
        s.register("Api", "drop_address", MineActions::dropAddress);
        s.register("Api", "auth_book", MineActions::authBook);
        s.register("Api", "service_center", MineActions::serviceCenter);
        s.register("Unbind", "manager", MineActions::manager);
        s.register("Api", "grade_label", MineActions::gradeLabel);
        s.register("Api", "hide_info", MineActions::hideInfo);
        s.register("Api", "user_verify_info", MineActions::userVerifyInfo);
        s.register("Api", "reset_password", MineActions::resetPassword);
        s.register("Business", "reset_password", MineActions::resetPasswordBusiness);
        s.register("Api", "set_pay_password", MineActions::setPayPassword);
        s.register("Api", "forget_pay_password", MineActions::forgetPayPassword);
        s.register("Api", "set_account", MineActions::setAccount);
        s.register("Api", "modify_bank_id", MineActions::modifyBankId);
    }

    private static String avatarOf(Store store, Store.Agent a) {
        return a.avatar == null || a.avatar.isEmpty() ? store.data.config.default_avatar : a.avatar;
    }

    private static Store.Agent verifiedAgent(Call c) {
        Store.Agent a = c.agent();
        if (!a.verify) throw new Fail("请先完成实名认证");
        return a;
    }

    /** Sets the avatar to an uploaded picture's address (from user_file). */
    private static JsonObject avatar(Call c) {
        Store.Agent a = c.agent();
        a.avatar = c.need("avatar", "请上传头像");
        return StubServer.ok("修改成功");
    }

    /** The business card: name, phone, levels, share code and the QR code of the share link. */
    private static JsonObject userCard(Call c) {
        Store.Agent a = c.agent();
        Store.MineLinks links = c.store.data.mine_links;
        JsonObject o = StubServer.ok();
        o.addProperty("true_name", a.name);
        o.addProperty("phone", a.phone);
        o.addProperty("level", a.level);
        o.addProperty("new_level", a.war ? a.new_level : "");
        o.addProperty("share_code", a.share_code);
        o.addProperty("avatar", avatarOf(c.store, a));
        o.addProperty("qrcode", links.qrcode_image
                + URLEncoder.encode(links.share_link + a.share_code, StandardCharsets.UTF_8));
        return o;
    }

    // ---- delivery addresses ----

    private static JsonObject addressJson(Store.Address x) {
        JsonObject item = new JsonObject();
        item.addProperty("address_id", String.valueOf(x.id));
        item.addProperty("receiver", x.receiver);
        item.addProperty("connect_phone", x.connect_phone);
        item.addProperty("pca", x.pca);
        item.addProperty("address", x.address);
        item.addProperty("main", x.main);
        return item;
    }

    /** The agent's addresses, the default one first. */
    private static JsonObject addressList(Call c) {
        Store.Agent a = c.agent();
        JsonArray list = new JsonArray();
        for (Store.Address x : c.store.addressesOf(a)) list.add(addressJson(x));
        JsonObject o = StubServer.ok();
        o.add("address_list", list);
        return o;
    }

    private static Store.Address ownAddress(Call c, Store.Agent a) {
        Store.Address x = c.store.address(a, c.intParam("address_id", -1));
        if (x == null) throw new Fail("地址不存在");
        return x;
    }

    private static JsonObject saveAddress(Call c, boolean add) {
        Store.Agent a = c.agent();
        Store.Address existing = add ? null : ownAddress(c, a);
        String receiver = c.need("receiver", "请输入收货人");
        String phone = c.need("connect_phone", "请输入收货人手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式有误");
        String pca = c.need("pca", "请选择所在区域");
        String address = c.need("address", "请输入详细地址");
        Store.Address x = add ? c.store.addAddress(a) : existing;
        x.receiver = receiver;
        x.connect_phone = phone;
        x.pca = pca;
        x.address = address;
        if ("1".equals(c.str("main")) || c.store.addressesOf(a).size() == 1) {
            c.store.makeMainAddress(x);
        } else if (x.main == 1) {
            // The default mark taken off: the newest other address becomes the default.
            x.main = 0;
            for (Store.Address y : c.store.addressesOf(a)) {
                if (y != x) {
                    c.store.makeMainAddress(y);
                    break;
                }
            }
        }
        JsonObject o = StubServer.ok(add ? "添加成功" : "修改成功");
        o.addProperty("address_id", String.valueOf(x.id));
        return o;
    }

    private static JsonObject dropAddress(Call c) {
        Store.Agent a = c.agent();
        c.store.dropAddress(ownAddress(c, a));
        return StubServer.ok("删除成功");
    }

    // ---- certificate, help center, channel manager, grade labels ----

    private static JsonObject authBook(Call c) {
        Store.Agent a = verifiedAgent(c);
        JsonObject o = StubServer.ok();
        o.addProperty("book_url", c.store.data.mine_links.auth_book + a.share_code + ".png");
        return o;
    }

    private static boolean matches(Store.Faq q, String search) {
        return search.isEmpty() || q.title.contains(search) || q.detail.contains(search);
    }

    private static JsonObject question(Store.Faq q) {
        JsonObject item = new JsonObject();
        item.addProperty("title", q.title);
        item.addProperty("detail", q.detail);
        return item;
    }

    /** FAQ by category and the frequent questions; search keeps the questions whose title or answer holds it. */
    private static JsonObject serviceCenter(Call c) {
        String search = c.str("search").trim();
        Map<String, JsonArray> byCategory = new LinkedHashMap<>();
        JsonArray often = new JsonArray();
        for (Store.Faq q : c.store.data.faqs) {
            if (!matches(q, search)) continue;
            byCategory.computeIfAbsent(q.category, k -> new JsonArray()).add(question(q));
            if (q.often) often.add(question(q));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byCategory.entrySet()) {
            JsonObject cat = new JsonObject();
            cat.addProperty("title", e.getKey());
            cat.add("sub_list", e.getValue());
            list.add(cat);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        o.add("often_list", often);
        return o;
    }

    private static JsonObject manager(Call c) {
        Store.Agent a = c.agent();
        Store.ChannelManager m = c.store.channelManager(a);
        if (m == null) throw new Fail("暂无渠道经理");
        JsonObject item = new JsonObject();
        item.addProperty("name", m.name);
        item.addProperty("image", m.image);
        JsonObject o = StubServer.ok();
        o.add("list", item);
        return o;
    }

    /** The grade (段位) labels the agent has reached on the war-mode ladder, the highest first. */
    private static JsonObject gradeLabel(Call c) {
        Store.Agent a = c.agent();
        List<Store.Level> ladder = c.store.data.new_levels;
        List<JsonObject> reached = new ArrayList<>();
        for (int i = 0; i < ladder.size(); i++) {
            Store.Level l = ladder.get(i);
            if (l.score > a.new_score) break;
            JsonObject item = new JsonObject();
            item.addProperty("icon", c.store.data.mine_links.grade_icon + (i + 1) + ".png");
            item.addProperty("title", l.name);
            item.addProperty("desc", l.txt);
            reached.add(0, item);
        }
        JsonArray list = new JsonArray();
        reached.forEach(list::add);
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    // ---- settings ----

    /** flag "2" hides the agent's personal info, "1" shows it (index replies it as hide_info). */
    private static JsonObject hideInfo(Call c) {
        Store.Agent a = c.agent();
        String flag = c.str("flag").trim();
        if (!flag.equals("1") && !flag.equals("2")) throw new Fail("参数错误");
        a.hide_info = flag;
        return StubServer.ok("设置成功");
    }

    private static JsonObject userVerifyInfo(Call c) {
        Store.Agent a = verifiedAgent(c);
        Store.VerifyProfile p = c.store.verifyProfile(a);
        JsonObject o = StubServer.ok();
        o.addProperty("true_name", a.name);
        o.addProperty("phone", a.phone);
        o.addProperty("card_id", p.card_id);
        o.addProperty("bank_id", p.bank_id);
        o.addProperty("bank_name", p.bank_name);
        return o;
    }

    /** Checks the new password pair of reset_password; returns the new password. */
    private static String newPassword(Call c, String current) {
        String origin = c.need("origin_password", "请输入原密码");
        String password = c.need("new_password", "请输入新密码");
        if (!password.equals(c.str("new_password_twice").trim())) throw new Fail("两次密码不相同，请重新输入");
        if (!origin.equals(current)) throw new Fail("原密码错误");
        return password;
    }

    private static JsonObject resetPassword(Call c) {
        Store.Agent a = c.agent();
        a.password = newPassword(c, a.password);
        return StubServer.ok("修改成功");
    }

    private static JsonObject resetPasswordBusiness(Call c) {
        Store.BusinessUser u = c.businessUser();
        u.password = newPassword(c, u.password);
        return StubServer.ok("修改成功");
    }

    /** Checks a new pay password pair: six digits, typed the same twice. */
    private static String newPayPassword(Call c) {
        String password = c.need("pay_password", "请输入新的支付密码");
        if (!password.equals(c.str("pay_password_twice").trim())) throw new Fail("两次密码不相同，请重新输入");
        if (!password.matches("\\d{6}")) throw new Fail("支付密码为6位数字");
        return password;
    }

    private static JsonObject setPayPassword(Call c) {
        Store.Agent a = c.agent();
        a.pay_password = newPayPassword(c);
        return StubServer.ok("修改成功");
    }

    /** A new pay password with the SMS code sent to the agent's own phone. */
    private static JsonObject forgetPayPassword(Call c) {
        Store.Agent a = c.agent();
        String code = c.need("code", "请输入验证码");
        String password = newPayPassword(c);
        c.store.useSmsCode(a.phone, code);
        a.pay_password = password;
        return StubServer.ok("修改成功");
    }

    /** Binds a new phone (SMS code sent to it); the old phone no longer logs in. */
    private static JsonObject setAccount(Call c) {
        Store.Agent a = c.agent();
        String phone = c.need("phone", "请输入新手机号码");
        String code = c.need("code", "请输入验证码");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式有误");
        if (phone.equals(a.phone)) throw new Fail("新手机号不能与原手机号相同");
        if (c.store.agentByPhone(phone) != null) throw new Fail("该手机号已注册");
        c.store.useSmsCode(phone, code);
        a.phone = phone;
        return StubServer.ok("修改成功");
    }

    /** Changes the settlement card: number, bank and the uploaded card photo, with the SMS code sent to the agent's phone. */
    private static JsonObject modifyBankId(Call c) {
        Store.Agent a = verifiedAgent(c);
        String bankId = c.need("bank_id", "请输入您的结算银行卡").replace(" ", "");
        String bankCard = c.need("bank_card", "请完整上传照片");
        String bankName = c.need("bank_name", "请选择开户银行");
        String code = c.need("code", "请输入验证码");
        if (!bankId.matches("\\d{12,19}")) throw new Fail("银行卡号格式有误");
        c.store.useSmsCode(a.phone, code);
        Store.VerifyProfile p = c.store.verifyProfile(a);
        p.bank_id = bankId;
        p.bank_name = bankName;
        p.bank_card = bankCard;
        return StubServer.ok("修改成功");
    }
}
