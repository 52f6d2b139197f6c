/*
 * Stands in for the app's backend server: accounts (login, SMS code, registration, forgotten password).
 */
package stubserver;

import com.google.gson.JsonObject;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * Agent accounts live in module Api, merchant-mode accounts in module Business. send_sms is one
 * action for both; the code it makes is kept per phone and used up by the next successful check.
 */
final class AccountActions {

    private AccountActions() {
    }

    static void register(StubServer s) {
        s.register("Api", "login", AccountActions::login);
        s.register("Business", "login", AccountActions::loginBusiness);
        s.register("Api", "send_sms", AccountActions::sendSms);
        s.register("Api", "boss_info", AccountActions::bossInfo);
        s.register("Api", "reg", c -> registerAgent(c, true));
        s.register("Api", "reg_visitor", c -> registerAgent(c, false));
        s.register("Business", "reg", AccountActions::registerBusiness);
        s.register("Api", "forget", AccountActions::forget);
        s.register("Business", "forget", AccountActions::forgetBusiness);
    }

    private static JsonObject login(Call c) {
        String phone = c.need("phone", "请输入手机号码");
        String password = c.need("password", "请输入密码");
        Store.Agent a = c.store.agentByPhone(phone);
        if (a == null) throw new Fail("该手机号未注册");
        if (!a.password.equals(password)) throw new Fail("账号或密码错误");
        JsonObject o = StubServer.ok("登录成功");
        o.addProperty("token", c.store.loginAgent(a));
        o.addProperty("auth", a.auth);
        o.addProperty("manager", a.manager);
        o.addProperty("is_war", a.war ? "1" : "0");
        return o;
    }

    private static JsonObject loginBusiness(Call c) {
        String phone = c.need("phone", "请输入手机号码");
        String password = c.need("password", "请输入密码");
        Store.BusinessUser u = c.store.businessUserByPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        if (!u.password.equals(password)) throw new Fail("账号或密码错误");
        JsonObject o = StubServer.ok("登录成功");
        o.addProperty("token", c.store.loginBusinessUser(u));
        o.addProperty("auth", "");
        o.addProperty("manager", "");
        o.addProperty("is_war", "0");
        return o;
    }

    /** Stands in for the SMS gateway: the code is kept and written to the log. */
    private static JsonObject sendSms(Call c) {
        String phone = c.need("phone", "请输入手机号码");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式有误");
        String code = c.store.newSmsCode(phone);
        System.out.println("[stub-server] SMS to " + phone + ": code " + code);
        return StubServer.ok("发送成功");
    }

    /** Looks up the referrer by share code. */
    private static JsonObject bossInfo(Call c) {
        String code = c.need("share_code", "请输入推荐码");
        Store.Agent boss = c.store.agentByShareCode(code);
        if (boss == null) throw new Fail("推荐码填写错误");
        JsonObject o = StubServer.ok();
        o.addProperty("boss_name", boss.name);
        o.addProperty("boss_phone", boss.phone);
        o.addProperty("boss_code", boss.share_code);
        return o;
    }

    private static JsonObject registerAgent(Call c, boolean withReferrer) {
        String phone = c.need("phone", "请输入手机号码");
        String code = c.need("code", "请输入验证码");
        String password = c.need("password", "请输入密码");
        if (c.store.agentByPhone(phone) != null) throw new Fail("该手机号已注册");
        Store.Agent boss = null;
        if (withReferrer) {
            boss = c.store.agentByShareCode(c.need("boss_code", "请输入推荐码"));
            if (boss == null) throw new Fail("推荐码填写错误");
        }
        c.store.useSmsCode(phone, code);
        c.store.addAgent(phone, password, boss);
        return StubServer.ok("注册成功");
    }

    private static JsonObject registerBusiness(Call c) {
        String phone = c.need("phone", "请输入手机号码");
        String code = c.need("code", "请输入验证码");
        String password = c.need("password", "请输入密码");
        if (c.store.businessUserByPhone(phone) != null) throw new Fail("该手机号已注册");
        c.store.useSmsCode(phone, code);
        c.store.addBusinessUser(phone, password);
        return StubServer.ok("注册成功");
    }

    private static String checkNewPassword(Call c) {
        String password = c.need("password", "请输入新的登录密码");
        if (!password.equals(c.str("password_twice").trim())) throw new Fail("两次密码不相同，请重新输入");
        return password;
    }

    private static JsonObject forget(Call c) {
        String phone = c.need("phone", "请输入手机号码");
        String code = c.need("code", "请输入验证码");
        String password = checkNewPassword(c);
        Store.Agent a = c.store.agentByPhone(phone);
        if (a == null) throw new Fail("该手机号未注册");
        c.store.useSmsCode(phone, code);
        a.password = password;
        return StubServer.ok("修改成功");
    }

    private static JsonObject forgetBusiness(Call c) {
        String phone = c.need("phone", "请输入手机号码");
        String code = c.need("code", "请输入验证码");
        String password = checkNewPassword(c);
        Store.BusinessUser u = c.store.businessUserByPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        c.store.useSmsCode(phone, code);
        u.password = password;
        return StubServer.ok("修改成功");
    }
}
