// Part of the local stand-in for the app's server: accounts, SMS codes, tokens, third-party sign-in,
// settings, profiles and the dictionaries (regions, cars, code lists).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.Db.i;
import static server.Db.o;
import static server.Db.obj;
import static server.Db.s;
import static server.LocalServer.FAIL;
import static server.LocalServer.Fail;
import static server.LocalServer.NOT_BOUND;

class Accounts {
    static final String[] SECTIONS = {"memberInfo", "basicInfo", "memberOtherInfo", "memberMateSelectionInfo"};
    private static final int REGISTER = 1, FORGET = 2, CODE_LOGIN = 5, BIND = 6, NEW_PHONE = 7;
    private final SecureRandom random = new SecureRandom();
    private final Db db;
    private final Map<Integer, JsonObject> dic = new HashMap<>();
    private final Map<String, JsonObject> pendingThirdParty = new HashMap<>();

    Accounts(LocalServer s) {
        db = s.db;
        JsonObject groups = db.cfg.getAsJsonObject("dics");
        for (Map.Entry<String, JsonElement> g : groups.entrySet()) {
            int code = Integer.parseInt(g.getKey());
            JsonArray items = g.getValue().getAsJsonObject().getAsJsonArray("items");
            for (int k = 0; k < items.size(); k++) {
                int id = code * 100 + k + 1;
                dic.put(id, o("dicLibraryId", id, "depict", items.get(k).getAsString(), "pid", code, "code", code));
            }
        }
        s.on("login/getCaptcha", false, this::sendCode);
        s.on("login/checkCaptcha", false, r -> {
            checkCode(r.s("phone"), r.i("captchaType"), r.s("captcha"), false);
            return r.s("phone");
        });
        s.on("login/appEnroll", false, this::register);
        s.on("login/appLogin", false, this::login);
        s.on("login/fistLoginByOther", false, this::bindPhone);
        s.on("login/resetPassword", false, r -> {
            JsonObject u = byPhone(r.need("phone", "请输入手机号"), true);
            checkCode(r.s("phone"), FORGET, r.s("captcha"), true);
            u.addProperty("password", r.need("password", "请输入密码"));
            return r.s("phone");
        });
        s.on("login/updatePwd", true, r -> {
            r.me().addProperty("password", r.need("password", "请输入密码"));
            return r.s("password");
        });
        s.on("login/logout", true, r -> {
            db.remove("tokens", t -> t.get("token").getAsString().equals(r.token));
            return r.token;
        });
        s.on("memberMy/updatePhone", true, this::updatePhone);
        s.on("memberMy/findAppInfoByCode", false, r -> need(db.cfg.getAsJsonObject("appInfo"), String.valueOf(r.i("code"))).getAsString());
        s.on("memberMy/findBindingInfo", true, r -> {
            JsonObject ids = obj(r.me(), "openids");
            return o("qq", ids.has("1") ? 1 : 0, "wx", ids.has("2") ? 1 : 0, "wb", ids.has("3") ? 1 : 0);
        });
        s.on("memberMy/bindingAccount", true, r -> {
            String type = String.valueOf(r.i("type")), openid = r.need("openid", "授权失败");
            JsonObject other = byOpenid(type, openid);
            if (other != null && other != r.me()) throw new Fail(FAIL, "该账号已绑定其他用户");
            obj(r.me(), "openids").addProperty(type, openid);
            return openid;
        });
        s.on("memberMy/memberMy/cancelBinding", true, r -> {
            obj(r.me(), "openids").remove(String.valueOf(r.i("type")));
            return String.valueOf(r.i("type"));
        });
        s.on("memberMy/toAdvise", true, r -> {
            db.add("feedback", "feedbackId", o("memberId", r.uid(), "content", r.need("content", "请输入反馈内容"),
                    "imgList", r.s("imgList"), "createTime", Db.now()));
            return r.s("content");
        });
        s.on("report/toReport", true, r -> {
            user(r.i("passiveUid"));
            db.add("reports", "reportId", o("memberId", r.uid(), "passiveUid", r.i("passiveUid"), "content", r.s("content"),
                    "newsImgList", r.s("newsImgList"), "dicReasonList", r.b.get("dicReasonList"), "createTime", Db.now()));
            return String.valueOf(r.i("passiveUid"));
        });
        s.on("qiniu/getToken", false, r -> {
            String token = UUID.randomUUID().toString();
            db.add("uploadTokens", o("token", token, "expires", System.currentTimeMillis() + hours("uploadTokenHours")));
            return token;
        });
        s.on("member/getMemberInfoById", false, this::home);
        s.on("perfectInfo/getMemberInfoById", false, r -> detail(user(target(r))));
        s.on("perfectInfo/addAllPerfectInfo", true, this::perfect);
        s.on("mateSelection/getMateSelection", false, r -> {
            JsonObject m = detail(user(r.i("memberId") != 0 ? r.i("memberId") : r.uid())).getAsJsonObject("memberMateSelectionInfo");
            JsonObject out = new JsonObject();
            for (String k : new ArrayList<>(m.keySet())) {
                if (k.endsWith("Name")) out.add(k.substring(0, k.length() - 4), m.get(k));
                else out.add(k.startsWith("dic") ? k + "Id" : k, m.get(k));
            }
            List<JsonObject> list = new ArrayList<>();
            list.add(out);
            return list;
        });
        s.on("shareInfo/getShareInfoById", false, r -> {
            JsonObject u = user(r.i("memberId") != 0 ? r.i("memberId") : r.uid());
            JsonObject share = need(db.cfg.getAsJsonObject("share"), String.valueOf(r.i("type"))).getAsJsonObject().deepCopy();
            share.addProperty("basicId", String.valueOf(i(u, "basicId")));
            share.addProperty("nickName", nick(u));
            share.addProperty("headPortrait", head(u));
            share.addProperty("type", r.i("type"));
            share.addProperty("shareLinkAddress", s(share, "shareLinkAddress") + i(u, "basicId"));
            return share;
        });
        s.on("dic/findAllRegion", false, r -> r.i("pid") == 0 ? db.t("regions") : children(db.t("regions"), r.i("pid")));
        s.on("dic/findDicCarByPid", false, r -> db.where("cars", c -> i(c, "pid") == r.i("parentId")));
        s.on("dic/findDicByCode", false, r -> {
            JsonObject g = need(db.cfg.getAsJsonObject("dics"), String.valueOf(r.i("code"))).getAsJsonObject();
            List<JsonObject> list = new ArrayList<>();
            for (int k = 1; k <= g.getAsJsonArray("items").size(); k++) list.add(dic.get(r.i("code") * 100 + k));
            return o("dicLibraryId", r.i("code"), "depict", s(g, "name"), "pid", 0, "code", r.i("code"), "list", list);
        });
    }

    Db db() {
        return db;
    }

    private static JsonElement need(JsonObject map, String key) {
        if (!map.has(key)) throw new Fail(FAIL, "没有找到相关内容");
        return map.get(key);
    }

    private long hours(String key) {
        return db.cfg.get(key).getAsLong() * 3600_000L;
    }

    private static List<JsonObject> children(List<JsonObject> nodes, int id) {
        for (JsonObject n : nodes) {
            List<JsonObject> kids = new ArrayList<>();
            if (n.has("list")) for (JsonElement e : n.getAsJsonArray("list")) kids.add(e.getAsJsonObject());
            if (i(n, "regionId") == id) return kids;
            List<JsonObject> found = children(kids, id);
            if (found != null) return found;
        }
        return null;
    }

    // ---- codes, tokens, accounts

    private Object sendCode(LocalServer.Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail(FAIL, "手机号格式不正确");
        int type = r.i("captchaType");
        if (type == REGISTER || type == NEW_PHONE) {
            if (byPhone(phone, false) != null) throw new Fail(FAIL, "该手机号已注册");
        } else if (type == FORGET) {
            byPhone(phone, true);
        }
        StringBuilder code = new StringBuilder();
        for (int k = 0; k < db.cfg.get("smsDigits").getAsInt(); k++) code.append(random.nextInt(10));
        db.add("sms", o("phone", phone, "type", type, "code", code.toString(),
                "expires", System.currentTimeMillis() + db.cfg.get("smsMinutes").getAsLong() * 60_000L));
        return phone;
    }

    String lastCode(String phone) {
        List<JsonObject> sent = db.where("sms", c -> phone.equals(s(c, "phone")));
        return sent.isEmpty() ? null : s(sent.get(sent.size() - 1), "code");
    }

    private void checkCode(String phone, int type, String code, boolean use) {
        List<JsonObject> sent = db.where("sms", c -> s(c, "phone").equals(phone) && (type == 0 || i(c, "type") == type));
        JsonObject last = sent.isEmpty() ? null : sent.get(sent.size() - 1);
        if (last == null || code == null || !code.equals(s(last, "code"))) throw new Fail(FAIL, "验证码错误");
        if (last.get("expires").getAsLong() < System.currentTimeMillis()) throw new Fail(FAIL, "验证码已过期");
        if (use) db.t("sms").remove(last);
    }

    JsonObject byToken(String token) {
        if (token == null) return null;
        for (JsonObject t : db.t("tokens"))
            if (token.equals(s(t, "token")) && t.get("expires").getAsLong() > System.currentTimeMillis())
                return db.find("users", "memberId", i(t, "memberId"));
        return null;
    }

    void expire(String token) {
        for (JsonObject t : db.where("tokens", t -> token.equals(s(t, "token")))) t.addProperty("expires", 0);
    }

    boolean validUploadToken(String token) {
        return token != null && db.count("uploadTokens", t -> token.equals(s(t, "token"))
                && t.get("expires").getAsLong() > System.currentTimeMillis()) > 0;
    }

    JsonObject user(int memberId) {
        return db.get("users", "memberId", memberId, "用户不存在");
    }

    private static int target(LocalServer.Req r) {
        return r.i("memberId") != 0 ? r.i("memberId") : r.me().get("memberId").getAsInt();
    }

    private JsonObject byPhone(String phone, boolean must) {
        for (JsonObject u : db.t("users")) if (phone.equals(s(obj(u, "memberInfo"), "phone"))) return u;
        if (must) throw new Fail(FAIL, "该手机号未注册");
        return null;
    }

    private JsonObject byOpenid(String type, String openid) {
        for (JsonObject u : db.t("users")) if (openid.equals(s(obj(u, "openids"), type))) return u;
        return null;
    }

    private JsonObject session(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.add("tokens", o("token", token, "memberId", i(u, "memberId"), "expires", System.currentTimeMillis() + hours("tokenHours")));
        return o("uid", i(u, "memberId"), "token", token, "wyToken", s(u, "wyToken"), "name", nick(u), "headerImg", head(u));
    }

    private JsonObject create(String phone, String password, JsonObject basic, String headPortrait) {
        int basicId = 0;
        for (JsonObject u : db.t("users")) basicId = Math.max(basicId, i(u, "basicId"));
        JsonObject u = db.add("users", "memberId", o("basicId", basicId + 1, "password", password,
                "wyToken", UUID.randomUUID().toString().replace("-", ""), "examineStatus", 0, "openids", new JsonObject(),
                "memberInfo", o("phone", phone, "headPortrait", headPortrait), "basicInfo", basic,
                "memberOtherInfo", new JsonObject(), "memberMateSelectionInfo", new JsonObject(), "createTime", Db.now()));
        db.add("messages", "receiveMsgId", o("memberId", i(u, "memberId"), "sendMemberId", 0, "msgType", 0,
                "content", db.cfg.get("welcome").getAsString(), "contentType", 0, "isRead", 0, "createTime", Db.now()));
        return u;
    }

    private Object register(LocalServer.Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (byPhone(phone, false) != null) throw new Fail(FAIL, "该手机号已注册");
        checkCode(phone, REGISTER, r.s("captcha"), true);
        JsonObject basic = o("nickname", r.need("nickName", "请输入昵称"), "sex", r.i("sex"), "birthdayType", r.i("birthdayType"),
                "birthdayTime", r.s("birthdayTime"), "height", r.i("height"), "domicile", r.s("domicile"));
        return session(create(phone, r.need("password", "请输入密码"), basic, r.s("headPortrait")));
    }

    private Object login(LocalServer.Req r) {
        int type = r.i("loginType");
        if (type >= 1 && type <= 3) {
            String openid = r.need("openid", "授权失败");
            JsonObject u = byOpenid(String.valueOf(type), openid);
            if (u != null) return session(u);
            pendingThirdParty.put(type + ":" + openid, o("name", r.s("name"), "headerImg", r.s("headerImg")));
            throw new Fail(NOT_BOUND, "首次第三方登录需绑定手机号");
        }
        JsonObject u = byPhone(r.need("phone", "请输入手机号"), true);
        if (type == CODE_LOGIN) checkCode(r.s("phone"), CODE_LOGIN, r.s("captcha"), true);
        else if (!r.need("password", "请输入密码").equals(s(u, "password"))) throw new Fail(FAIL, "密码错误");
        return session(u);
    }

    private Object bindPhone(LocalServer.Req r) {
        String type = String.valueOf(r.i("loginType")), openid = r.need("openid", "授权失败"), phone = r.need("phone", "请输入手机号");
        checkCode(phone, BIND, r.s("captcha"), true);
        if (byOpenid(type, openid) != null) throw new Fail(FAIL, "该账号已绑定手机号");
        JsonObject u = byPhone(phone, false);
        if (u == null) {
            JsonObject p = pendingThirdParty.getOrDefault(type + ":" + openid, new JsonObject());
            u = create(phone, null, o("nickname", s(p, "name") == null ? phone.substring(7) : s(p, "name")), s(p, "headerImg"));
        } else if (obj(u, "openids").has(type)) {
            throw new Fail(FAIL, "该手机号已绑定其他账号");
        }
        obj(u, "openids").addProperty(type, openid);
        pendingThirdParty.remove(type + ":" + openid);
        return session(u);
    }

    private Object updatePhone(LocalServer.Req r) {
        JsonObject me = r.me();
        String phone = r.need("phone", "请输入手机号");
        if (!r.need("password", "请输入密码").equals(s(me, "password"))) throw new Fail(FAIL, "密码错误");
        if (byPhone(phone, false) != null) throw new Fail(FAIL, "该手机号已注册");
        checkCode(phone, NEW_PHONE, r.s("captcha"), true);
        obj(me, "memberInfo").addProperty("phone", phone);
        return phone;
    }

    // ---- profiles

    static String nick(JsonObject u) {
        return s(obj(u, "basicInfo"), "nickname");
    }

    /** The avatar's address; an empty text for a member without one. */
    static String head(JsonObject u) {
        String head = s(obj(u, "memberInfo"), "headPortrait");
        return head == null ? "" : head;
    }

    String carName(JsonObject u) {
        JsonObject model = db.find("cars", "dicCarId", i(obj(u, "memberInfo"), "dicCarModel"));
        return model == null ? null : s(model, "name");
    }

    static int age(JsonObject u) {
        String b = s(obj(u, "basicInfo"), "birthdayTime");
        if (b == null || b.length() < 4) return 0;
        return Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(b.substring(0, 4));
    }

    boolean follows(int memberId, int passive) {
        return db.count("follows", f -> i(f, "memberId") == memberId && i(f, "passiveMemberId") == passive) > 0;
    }

    int followers(int memberId) {
        return db.count("follows", f -> i(f, "passiveMemberId") == memberId);
    }

    /** A member as FollowUserBean reads it, seen by viewer. */
    JsonObject followView(JsonObject u, int viewer) {
        JsonObject b = obj(u, "basicInfo"), m = obj(u, "memberInfo");
        int id = i(u, "memberId");
        return o("memberBasicInfoId", i(u, "basicId"), "examineStatus", i(u, "examineStatus"), "relationMemberId", id,
                "headPortraitUrl", head(u), "nickName", nick(u), "dicCarId", i(m, "dicCarModel"), "dicCarModel", carName(u),
                "birthdayTime", s(b, "birthdayTime"), "height", i(b, "height"), "domicile", s(b, "domicile"),
                "isMutualRelation", follows(viewer, id) && follows(id, viewer) ? 1 : 0, "phone", s(m, "phone"),
                "isFollow", follows(viewer, id) ? 1 : 0);
    }

    /** A member as MemberBean reads it. */
    JsonObject memberView(JsonObject u, int viewer) {
        JsonObject b = obj(u, "basicInfo");
        int id = i(u, "memberId");
        return o("examineStatus", i(u, "examineStatus"), "nickName", nick(u), "memberId", id, "basicId", i(u, "basicId"),
                "headPortrait", head(u), "countPassive", followers(id), "isPassive", follows(viewer, id) ? 1 : 0,
                "height", i(b, "height"), "domicile", s(b, "domicile"), "birthdayTime", s(b, "birthdayTime"), "dirTypeName", carName(u));
    }

    private Object home(LocalServer.Req r) {
        JsonObject u = user(target(r));
        int id = i(u, "memberId");
        JsonObject b = obj(u, "basicInfo"), m = obj(u, "memberInfo");
        JsonObject home = o("sex", i(b, "sex"), "phone", s(m, "phone"), "basicId", i(u, "basicId"), "nickName", nick(u),
                "headPortrait", head(u), "countPassive", followers(id), "height", i(b, "height"), "domicile", s(b, "domicile"),
                "birthdayTime", s(b, "birthdayTime"), "isFollow", follows(r.uid(), id) ? 1 : 0,
                "isReal", s(m, "realName") != null && s(m, "idCard") != null ? 1 : 0, "realName", s(m, "realName"),
                "idCard", s(m, "idCard"), "idCardFront", s(m, "idCardFront"), "idCardBack", s(m, "idCardBack"),
                "dicCaBrandId", i(m, "dicCarBrand"), "dicCarTypeId", i(m, "dicCarType"), "dicCarModelId", i(m, "dicCarModel"),
                "dicCaBrandName", carPart(m, "dicCarBrand"), "dicCarTypeName", carPart(m, "dicCarType"), "dicCarModelName", carPart(m, "dicCarModel"));
        int mine = db.count("media", v -> i(v, "memberId") == id && Media.canSee(this, v, r.uid()));
        home.addProperty("myMediaCount", mine);
        home.addProperty("meMediaCount", mine);
        home.addProperty("likeMediaCount", db.count("likes", l -> i(l, "memberId") == id && i(l, "mediaType") == 0));
        home.addProperty("meFabulous", db.count("likes", l -> i(l, "mediaType") == 0 && i(db.find("media", "mediaId", i(l, "mediaId")), "memberId") == id));
        for (JsonObject mb : db.where("members", x -> i(x, "memberId") == id && i(x, "rankId") > 0 && Circles.active(x))) {
            JsonObject c = db.find("circles", "circleId", i(mb, "circleId"));
            home.addProperty("rankLevelId", i(c, "rankId"));
            home.addProperty("rankLevelName", s(c, "rankName"));
        }
        return home;
    }

    private String carPart(JsonObject section, String key) {
        JsonObject c = db.find("cars", "dicCarId", i(section, key));
        return c == null ? null : s(c, "name");
    }

    /** MemberDetailBean: the four stored sections with the names of their dictionary values. */
    private JsonObject detail(JsonObject u) {
        JsonObject out = new JsonObject();
        for (String sec : SECTIONS) {
            JsonObject copy = obj(u, sec).deepCopy();
            for (String k : new ArrayList<>(copy.keySet())) {
                JsonElement v = copy.get(k);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && dic.containsKey(v.getAsInt()))
                    copy.addProperty(k + "Name", s(dic.get(v.getAsInt()), "depict"));
            }
            if (sec.equals("memberInfo")) {
                for (String k : new String[]{"dicCarBrand", "dicCarType", "dicCarModel"}) copy.addProperty(k + "Name", carPart(copy, k));
                copy.addProperty("isRealName", s(copy, "realName") != null && s(copy, "idCard") != null ? 1 : 0);
            }
            out.add(sec, copy);
        }
        JsonObject basic = out.getAsJsonObject("basicInfo"), other = out.getAsJsonObject("memberOtherInfo");
        basic.addProperty("memberBasicInfoId", i(u, "basicId"));
        basic.add("hobbyList", dicList(s(basic, "dicHobby"), "hobbyId", "hobbyName"));
        other.add("dicDatingWayList", dicList(s(other, "dicDatingWay"), "dicDatingWay", "dicDatingWayName"));
        other.add("masterLanguageList", dicList(s(other, "dicMasterLanguage"), "dicMasterLanguageId", "dicMasterLanguageName"));
        return out;
    }

    private JsonArray dicList(String ids, String idKey, String nameKey) {
        JsonArray list = new JsonArray();
        if (ids != null) for (String id : ids.split(",")) {
            JsonObject d = id.trim().matches("\\d+") ? dic.get(Integer.parseInt(id.trim())) : null;
            if (d != null) list.add(o(idKey, i(d, "dicLibraryId"), nameKey, s(d, "depict")));
        }
        return list;
    }

    private Object perfect(LocalServer.Req r) {
        JsonObject me = r.me();
        for (Map.Entry<String, JsonElement> e : r.b.entrySet()) {
            String k = e.getKey();
            if (k.equals("memberId") || k.equals("time")) continue;
            if (e.getValue().isJsonObject()) {
                if (!java.util.Arrays.asList(SECTIONS).contains(k)) throw new Fail(FAIL, "未知资料: " + k);
                merge(obj(me, k), e.getValue().getAsJsonObject());
            } else {
                merge(obj(me, "memberMateSelectionInfo"), o(k, e.getValue()));
            }
        }
        return String.valueOf(r.uid());
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement v = e.getValue();
            if (e.getKey().equals("phone") || v.isJsonNull()) continue;
            String text = v.isJsonPrimitive() ? v.getAsString() : null;
            if (text != null && text.matches("-?\\d{1,9}")) into.addProperty(e.getKey(), Integer.parseInt(text));
            else if (text == null || !text.isEmpty()) into.add(e.getKey(), v);
        }
    }
}
