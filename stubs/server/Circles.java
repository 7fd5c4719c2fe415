// Part of the local stand-in for the app's server: circles, their members, ranks and prices, rights
// and activities (and their pages), joining and quitting.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.Db.i;
import static server.Db.o;
import static server.Db.s;
import static server.LocalServer.FAIL;
import static server.LocalServer.Fail;

class Circles {
    private final Db db;

    Circles(LocalServer s) {
        db = s.db;
        s.on("circleActivity/getAllCircle", false, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.where("circles", c -> Db.has(s(c, "name"), r.s("circleName")))) out.add(view(c, r.uid()));
            if (r.i("sort") == 1) out.sort(Comparator.comparingInt((JsonObject c) -> i(c, "countCirlce")).reversed());
            return r.page(out);
        });
        s.on("circleActivity/getMyAllCircle", true, r -> {
            int who = r.i("memberId") != 0 ? r.i("memberId") : r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.t("circles")) if (member(i(c, "circleId"), who) != null) out.add(view(c, r.uid()));
            return r.page(out);
        });
        s.on("circleActivity/addCircleMember", true, r -> {
            JsonObject c = circle(r.i("circleId"));
            if (member(i(c, "circleId"), r.uid()) != null) return String.valueOf(i(c, "circleId"));
            if (i(c, "isCharge") != 1) throw new Fail(FAIL, "该圈子需开通会员后加入");
            db.add("members", o("circleId", i(c, "circleId"), "memberId", r.uid(), "rankId", 0, "expires", 0, "joinTime", Db.now()));
            return String.valueOf(i(c, "circleId"));
        });
        s.on("circleActivity/deleteCircleMember", true, r -> {
            if (!db.remove("members", m -> i(m, "circleId") == r.i("circleId") && i(m, "memberId") == r.uid()))
                throw new Fail(FAIL, "未加入该圈子");
            return String.valueOf(r.i("circleId"));
        });
        s.on("circleActivity/findRankInfoById", false, r -> {
            JsonObject c = circle(r.i("circleId"));
            if (i(c, "rankId") != r.i("rankId")) throw new Fail(FAIL, "会员等级不存在");
            return o("profitDepict", s(c, "profitDepict"));
        });
        s.on("circleActivity/addCircleInfo", false, r -> {
            JsonObject c = circle(r.i("circleId"));
            return o("circleId", i(c, "circleId"), "name", s(c, "name"), "coverImg", s(c, "coverImg"),
                    "desc", s(c, "descContent"), "joinNum", count(i(c, "circleId")), "rankId", i(c, "rankId"),
                    "rankName", s(c, "rankName"), "rankPriceList", c.get("prices"), "activityList", r.page(acts(r)));
        });
        s.on("circleActivity/getMyCircleActivity", false, r -> r.page(acts(r)));
        for (String page : new String[]{"ouyi/offline-circle-activity-details.html", "app/offline-circle-activity-details.html"})
            s.page(page, r -> {
                JsonObject a = db.get("circleActs", "circleActivityId", r.i("circleActivityId"), "活动不存在");
                return new String[]{s(a, "name"), s(a, "content")};
            });
    }

    private List<JsonObject> acts(LocalServer.Req r) {
        return db.where("circleActs", a -> i(a, "circleId") == r.i("circleId") && Db.has(s(a, "name"), r.s("activityName")));
    }

    private JsonObject circle(int id) {
        return db.get("circles", "circleId", id, "圈子不存在");
    }

    static boolean active(JsonObject m) {
        long exp = m.get("expires").getAsLong();
        return exp == 0 || exp > System.currentTimeMillis();
    }

    private JsonObject member(int circleId, int memberId) {
        for (JsonObject m : db.t("members"))
            if (i(m, "circleId") == circleId && i(m, "memberId") == memberId && active(m)) return m;
        return null;
    }

    private int count(int circleId) {
        return db.count("members", m -> i(m, "circleId") == circleId && active(m));
    }

    private JsonObject view(JsonObject c, int viewer) {
        int id = i(c, "circleId");
        return o("circleId", id, "name", s(c, "name"), "coverImg", s(c, "coverImg"), "descContent", s(c, "descContent"),
                "isCharge", i(c, "isCharge"), "isJoin", member(id, viewer) != null ? 1 : 0, "countCirlce", count(id));
    }

    /** The circle whose price list holds this price id, or null. */
    static JsonObject byPrice(Db db, int priceId) {
        for (JsonObject c : db.t("circles"))
            for (JsonElement p : c.getAsJsonArray("prices")) if (i(p.getAsJsonObject(), "rankId") == priceId) return c;
        return null;
    }
}
