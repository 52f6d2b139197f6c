/*
 * Stands in for the app's backend server: actions that several areas share (pay-password check, photo upload,
 * regions, banks and bank branches).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;

/**
 * check_code checks the login password (type 1) or the pay password (type 2) of the logged-in agent; user_file
 * keeps an uploaded photo and answers the URL the server serves it back under; pca, bank_list and
 * get_bank_branch read the seed's regions, banks and branches.
 */
final class SharedActions {

    private SharedActions() {
    }

    static void register(StubServer s) {
        s.register("Api", "check_code", SharedActions::checkCode);
        s.register("Api", "user_file", SharedActions::userFile);
        s.register("Api", "pca", SharedActions::pca);
        s.register("Api", "bank_list", SharedActions::bankList);
        s.register("Business", "get_bank_branch", SharedActions::bankBranches);
    }

    private static JsonObject checkCode(Call c) {
        Store.Agent a = c.agent();
        String password = c.need("password", "请输入密码");
        if ("1".equals(c.str("type"))) {
            if (!a.password.equals(password)) throw new Fail("登录密码错误");
        } else {
            if (a.pay_password.isEmpty()) throw new Fail("请先设置支付密码");
            if (!a.pay_password.equals(password)) throw new Fail("支付密码错误");
        }
        return StubServer.ok("验证成功");
    }

    private static JsonObject userFile(Call c) {
        c.agent();
        JsonObject o = StubServer.ok("上传成功");
        o.addProperty("img_url", c.store.keepUpload(c.file));
        return o;
    }

    private static JsonObject pca(Call c) {
        JsonObject o = StubServer.ok();
        o.add("pca", StubServer.GSON.toJsonTree(c.store.data.regions));
        return o;
    }

    private static JsonObject bankList(Call c) {
        JsonArray banks = new JsonArray();
        for (Store.Bank b : c.store.data.banks) {
            JsonObject row = new JsonObject();
            row.addProperty("name", b.name);
            row.addProperty("icon", b.icon);
            banks.add(row);
        }
        JsonObject o = StubServer.ok();
        o.add("bank", banks);
        return o;
    }

    /** The branches of bank_name in area_code's city (same first four digits; every city when it's empty). */
    private static JsonObject bankBranches(Call c) {
        String bank = c.need("bank_name", "请先选择开户银行");
        String area = c.str("area_code").trim();
        JsonArray list = new JsonArray();
        for (Store.Bank b : c.store.data.banks) {
            if (!b.name.equals(bank)) continue;
            for (Store.Branch br : b.branches) {
                if (area.length() >= 4 && !br.area_code.startsWith(area.substring(0, 4))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("branchBankName", br.name);
                row.addProperty("bankNo", b.bank_no);
                row.addProperty("branchBankNo", br.branch_no);
                list.add(row);
            }
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }
}
