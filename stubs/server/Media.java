// Part of the local stand-in for the app's server: videos and pictures (feeds, publish, likes, shares,
// play counts), ads in the home feed, music, challenges, search and the date requests.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static server.Db.eq;
import static server.Db.i;
import static server.Db.o;
import static server.Db.obj;
import static server.Db.s;
import static server.LocalServer.FAIL;
import static server.LocalServer.Fail;

/**
 * Registers handlers on the local server that read and change the in-memory Db tables for media,
 * likes, ads, music favourites, challenges, hot searches and appointments. Visibility goes through
 * canSee, which lets owners see their own media, hides anything across a block in either direction
 * and applies the scope of the matching seeTypes row. The filtered, list and video methods turn
 * matching rows into paged views with like counts, follow flags and music and challenge names. The
 * home feed pages by a mediaId cursor and inserts one ad after adEvery items.
 */
class Media {
    private static final int LIKE = 0, AD_LIKE = 2, AD_SHARE = 3;
    private final Db db;
    private final Accounts acc;

    Media(LocalServer s) {
        db = s.db;
        acc = s.accounts;
        s.on("homePage/goHomePage", false, this::home);
        s.on("homePage/addMediaPlayCount", false, r -> {
            JsonObject m = db.get("media", "mediaId", r.i("mediaId"), "视频不存在");
            m.addProperty("playCount", i(m, "playCount") + 1);
            return String.valueOf(i(m, "playCount"));
        });
        s.on("sharefabulous/appFabulous", true, this::like);
        s.on("sharefabulous/appShare", true, r -> {
            JsonObject target = target(r.i("mediaType") == AD_SHARE, r.i("mediaId"));
            target.addProperty("shareCount", i(target, "shareCount") + 1);
            return String.valueOf(i(target, "shareCount"));
        });
        s.on("sharefabulous/deleteFabulous", true, r -> {
            int type = r.i("mediaType") == 0 ? LIKE : AD_LIKE;
            db.remove("likes", l -> i(l, "memberId") == r.uid() && i(l, "mediaId") == r.i("mediaId") && i(l, "mediaType") == type);
            return String.valueOf(db.count("likes", l -> i(l, "mediaId") == r.i("mediaId") && i(l, "mediaType") == type));
        });
        s.on("circleActivity/getMediaByCirIdAndMemId", false, r -> list(r, filtered(r)));
        s.on("media/getMediaByCircle", false, r -> list(r, filtered(r)));
        s.on("media/getMyLikeMedia", true, r -> {
            List<JsonObject> liked = new ArrayList<>();
            for (JsonObject l : Db.sortDesc(db.where("likes", l -> i(l, "memberId") == r.uid() && i(l, "mediaType") == LIKE), "time")) {
                JsonObject m = db.find("media", "mediaId", i(l, "mediaId"));
                if (m != null && canSee(acc, m, r.uid())) liked.add(m);
            }
            return list(r, liked);
        });
        s.on("media/getBackGroundMusic", false, r -> o("musicList", list(r, filtered(r))));
        s.on("media/getNearbyMedia", false, r -> {
            List<JsonObject> near = db.where("media", m -> m.has("latitude") && canSee(acc, m, r.uid()));
            near.sort(Comparator.comparingLong(m -> distance(m, r.d("latitude"), r.d("longitude"))));
            return list(r, near);
        });
        s.on("media/getMediaType", false, r -> db.t("seeTypes"));
        s.on("media/addMedia", true, this::publish);
        s.on("musicLibrary/getMusicLibrary", false, this::musics);
        s.on("musicLibrary/getMusic", false, this::musics);
        s.on("musicLibrary/getMyMusic", true, r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject f : db.where("musicFav", f -> i(f, "memberId") == r.uid())) {
                JsonObject m = db.find("music", "musicLibraryId", i(f, "musicLibraryId"));
                if (Db.has(s(m, "name"), r.s("musicName"))) mine.add(music(m, r.uid()));
            }
            return r.page(mine);
        });
        s.on("musicLibrary/getMusicByid", false, r ->
                o("musicDetail", music(db.get("music", "musicLibraryId", r.i("musicId"), "音乐不存在"), r.uid())));
        s.on("musicLibrary/addMusic", true, r -> {
            db.get("music", "musicLibraryId", r.i("musicLibraryId"), "音乐不存在");
            db.remove("musicFav", f -> i(f, "memberId") == r.uid() && i(f, "musicLibraryId") == r.i("musicLibraryId"));
            db.add("musicFav", o("memberId", r.uid(), "musicLibraryId", r.i("musicLibraryId"), "time", System.currentTimeMillis()));
            return String.valueOf(r.i("musicLibraryId"));
        });
        s.on("musicLibrary/deleteMusic", true, r -> {
            db.remove("musicFav", f -> i(f, "memberId") == r.uid() && i(f, "musicLibraryId") == r.i("musicLibraryId"));
            return String.valueOf(r.i("musicLibraryId"));
        });
        s.on("circleActivity/getActivityById", false, r ->
                challenge(db.get("challenges", "activityId", r.i("activityId"), "挑战不存在"), r.uid(), true));
        s.on("circleActivity/getAllActivity", false, r -> {
            searched(r.s("activityName"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.where("challenges", c -> Db.has(s(c, "name"), r.s("activityName"))))
                out.add(challenge(c, r.uid(), true));
            out.sort(Comparator.comparingInt((JsonObject c) -> r.i("sort") == 1 ? i(c, "activityId") : i(c, "useNum")).reversed());
            return r.page(out);
        });
        s.on("search/getSearchHot", false, r -> {
            List<String> words = new ArrayList<>();
            for (JsonObject w : Db.sortDesc(new ArrayList<>(db.t("hotSearch")), "count")) words.add(s(w, "word"));
            return r.page(words);
        });
        s.on("member/getMemberByCondition", false, r -> {
            String name = r.s("name");
            searched(name);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : db.t("users"))
                if (i(u, "memberId") != r.uid() && !Social.blocked(db, i(u, "memberId"), r.uid())
                        && (Db.has(Accounts.nick(u), name) || String.valueOf(i(u, "basicId")).equals(name)))
                    out.add(acc.memberView(u, r.uid()));
            return r.page(out);
        });
        s.on("aboutHer/checkInfo", true, r -> {
            JsonObject b = obj(r.me(), "basicInfo"), mate = obj(r.me(), "memberMateSelectionInfo");
            boolean done = i(b, "dicEducation") > 0 && i(b, "dicMaritalStatus") > 0 && i(b, "dicMonthlyIncome") > 0 && mate.size() > 0;
            return o("isboolDone", done ? 1 : 0);
        });
        s.on("aboutHer/sendAppointment", true, r -> {
            int to = r.i("receiveMemberId") != r.uid() ? r.i("receiveMemberId") : r.i("sendMemberId");
            acc.user(to);
            long since = System.currentTimeMillis() - db.cfg.get("appointmentDays").getAsLong() * 86_400_000L;
            if (db.count("appointments", a -> i(a, "memberId") == r.uid() && i(a, "to") == to && a.get("time").getAsLong() > since) > 0)
                return o("isSendDone", 1);
            db.add("appointments", o("memberId", r.uid(), "to", to, "content", r.s("contentStr"), "time", System.currentTimeMillis()));
            Social.message(db, to, r.uid(), 5, r.s("contentStr"), 0);
            return o("isSendDone", 0);
        });
    }

    private void searched(String word) {
        if (word == null || word.trim().isEmpty()) return;
        JsonObject w = null;
        for (JsonObject h : db.t("hotSearch")) if (word.trim().equals(s(h, "word"))) w = h;
        if (w == null) w = db.add("hotSearch", o("word", word.trim(), "count", 0));
        w.addProperty("count", i(w, "count") + 1);
    }

    static boolean canSee(Accounts acc, JsonObject m, int viewer) {
        int owner = i(m, "memberId");
        if (owner == viewer) return true;
        if (Social.blocked(acc.db(), owner, viewer)) return false;
        for (JsonObject t : acc.db().t("seeTypes")) {
            if (i(t, "seeTypeValue") != i(m, "seeType")) continue;
            if ("self".equals(s(t, "scope"))) return false;
            if ("friends".equals(s(t, "scope"))) return acc.follows(owner, viewer) && acc.follows(viewer, owner);
        }
        return true;
    }

    /** Visible media matching whichever of circleId, activityId, musicId and owner the body names, newest first. */
    private List<JsonObject> filtered(LocalServer.Req r) {
        int owner = r.i("checkMemberId") != 0 ? r.i("checkMemberId")
                : r.i("circleId") == 0 && r.i("activityId") == 0 && r.i("musicId") == 0 ? r.i("memberId") : 0;
        List<JsonObject> out = Db.sortDesc(db.where("media", m -> canSee(acc, m, r.uid())
                && (owner == 0 || i(m, "memberId") == owner)
                && (r.i("circleId") == 0 || Arrays.asList(ids(s(m, "circleIds"))).contains(String.valueOf(r.i("circleId"))))
                && (r.i("activityId") == 0 || i(m, "activityId") == r.i("activityId"))
                && (r.i("musicId") == 0 || i(m, "musicLibraryId") == r.i("musicId"))), "mediaId");
        if (r.i("sort") == 1) out.sort(Comparator.comparingInt((JsonObject m) -> i(m, "playCount")).reversed());
        return out;
    }

    private static String[] ids(String csv) {
        return csv == null || csv.replace("#", "").isEmpty() ? new String[0] : csv.replaceFirst("^#", "").split("[,#]");
    }

    private List<JsonObject> list(LocalServer.Req r, List<JsonObject> media) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : r.page(media)) out.add(video(m, r.uid(), r.d("latitude"), r.d("longitude")));
        return out;
    }

    private Object home(LocalServer.Req r) {
        long cursor = r.l("cacheMediaId");
        List<JsonObject> all = db.where("media", m -> canSee(acc, m, r.uid()) && i(m, "mediaId") > cursor);
        all.sort(Comparator.comparingInt(m -> i(m, "mediaId")));
        int limit = r.i("limit");
        List<JsonObject> page = cursor > 0 ? new ArrayList<>(all.subList(0, Math.min(limit <= 0 ? all.size() : limit, all.size()))) : r.page(all);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : page) out.add(video(m, r.uid(), 0, 0));
        List<JsonObject> ads = db.t("ads");
        int every = db.cfg.get("adEvery").getAsInt();
        if (!ads.isEmpty() && out.size() >= every) {
            JsonObject ad = ads.get((page.isEmpty() ? 0 : i(page.get(0), "mediaId")) % ads.size());
            out.add(every, o("isAdvertisement", 1, "cacheMediaId", i(out.get(every - 1), "mediaId"), "advertisementVo", ad(ad, r.uid())));
        }
        return out;
    }

    private JsonObject ad(JsonObject ad, int viewer) {
        JsonObject v = ad.deepCopy();
        int id = i(ad, "advertisementId");
        v.addProperty("praiseCount", db.count("likes", l -> i(l, "mediaId") == id && i(l, "mediaType") == AD_LIKE));
        v.addProperty("isFabulous", db.count("likes", l -> i(l, "mediaId") == id && i(l, "mediaType") == AD_LIKE && i(l, "memberId") == viewer) > 0 ? 1 : 0);
        return v;
    }

    /** The ad or the medium that a like or a share names. */
    private JsonObject target(boolean ad, int id) {
        return ad ? db.get("ads", "advertisementId", id, "广告不存在") : db.get("media", "mediaId", id, "视频不存在");
    }

    private Object like(LocalServer.Req r) {
        int type = r.i("mediaType"), id = r.i("mediaId");
        boolean ad = type == AD_LIKE;
        JsonObject target = target(ad, id);
        if (db.count("likes", l -> i(l, "memberId") == r.uid() && i(l, "mediaId") == id && i(l, "mediaType") == type) == 0) {
            db.add("likes", o("memberId", r.uid(), "mediaId", id, "mediaType", type, "time", System.currentTimeMillis(), "createTime", Db.now()));
            if (!ad && i(target, "memberId") != r.uid()) Social.message(db, i(target, "memberId"), r.uid(), 2, null, id);
        }
        return String.valueOf(db.count("likes", l -> i(l, "mediaId") == id && i(l, "mediaType") == type));
    }

    /** A medium as HomeVideoBean reads it, seen by viewer. */
    JsonObject video(JsonObject m, int viewer, double lat, double lon) {
        JsonObject u = acc.user(i(m, "memberId"));
        JsonObject b = obj(u, "basicInfo");
        int id = i(m, "mediaId");
        JsonObject v = o("cacheMediaId", id, "nickName", Accounts.nick(u), "headPortrait", Accounts.head(u),
                "realName", s(obj(u, "memberInfo"), "realName"), "sex", String.valueOf(i(b, "sex")), "birthdayTime", s(b, "birthdayTime"),
                "height", i(b, "height"), "carName", acc.carName(u), "domicile", s(b, "domicile"), "examineStatus", i(u, "examineStatus"),
                "praiseCount", db.count("likes", l -> i(l, "mediaId") == id && i(l, "mediaType") == LIKE),
                "isFabulous", db.count("likes", l -> i(l, "mediaId") == id && i(l, "mediaType") == LIKE && i(l, "memberId") == viewer) > 0 ? 1 : 0,
                "isFollow", acc.follows(viewer, i(m, "memberId")) ? 1 : 0, "isAdvertisement", 0);
        for (String k : new String[]{"mediaId", "memberId", "mediaType", "content", "videoImgUrl", "mediaUrl", "address",
                "musicLibraryId", "shareCount", "playCount", "longitude", "latitude", "activityId"})
            if (m.has(k)) v.add(k, m.get(k));
        JsonObject music = db.find("music", "musicLibraryId", i(m, "musicLibraryId"));
        if (music != null) {
            v.addProperty("musicName", s(music, "name"));
            v.addProperty("musicImgUrl", s(music, "coverUrl"));
        }
        JsonObject ch = db.find("challenges", "activityId", i(m, "activityId"));
        if (ch != null) v.addProperty("activityName", s(ch, "name"));
        if ((lat != 0 || lon != 0) && m.has("latitude")) v.addProperty("distance", distance(m, lat, lon));
        return v;
    }

    /** Metres between the medium's place and the given point. */
    private static long distance(JsonObject m, double lat, double lon) {
        double la1 = Math.toRadians(m.get("latitude").getAsDouble()), la2 = Math.toRadians(lat);
        double dLo = Math.toRadians(lon - m.get("longitude").getAsDouble());
        double c = Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dLo);
        return Math.round(6_371_000 * Math.acos(Math.max(-1, Math.min(1, c))));
    }

    private Object publish(LocalServer.Req r) {
        if (r.s("mediaUrl") == null) throw new Fail(FAIL, "请先上传文件");
        for (String c : ids(r.s("circleIds")))
            if (db.count("members", x -> i(x, "memberId") == r.uid() && eq(x, "circleId", Integer.parseInt(c.trim())) && Circles.active(x)) == 0)
                throw new Fail(FAIL, "未加入该圈子");
        String[] acts = ids(r.s("activityIds"));
        if (acts.length > 0) db.get("challenges", "activityId", Integer.parseInt(acts[0].trim()), "挑战不存在");
        JsonObject m = db.add("media", "mediaId", o("memberId", r.uid(), "mediaType", r.i("mediaType"), "content", r.s("content"),
                "videoImgUrl", r.s("videoImgUrl"), "mediaUrl", r.s("mediaUrl"), "musicLibraryId", r.i("musicLibraryId"),
                "seeType", r.i("seeType"), "circleIds", r.s("circleIds"), "activityId", acts.length > 0 ? Integer.parseInt(acts[0].trim()) : 0,
                "address", r.s("chooseAddress") != null ? r.s("chooseAddress") : r.s("address"), "shareCount", 0, "playCount", 0,
                "createTime", Db.now()));
        if (r.d("latitude") != 0 || r.d("longitude") != 0) {
            m.addProperty("latitude", r.d("latitude"));
            m.addProperty("longitude", r.d("longitude"));
        }
        for (String f : ids(r.s("friendsId"))) Social.message(db, Integer.parseInt(f.trim()), r.uid(), 6, r.s("content"), i(m, "mediaId"));
        return String.valueOf(i(m, "mediaId"));
    }

    private Object musics(LocalServer.Req r) {
        searched(r.s("musicName"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : db.where("music", m -> i(m, "isClose") == 0 && Db.has(s(m, "name"), r.s("musicName")))) out.add(music(m, r.uid()));
        out.sort(Comparator.comparingInt(m -> i(m, "sort")));
        return r.page(out);
    }

    private JsonObject music(JsonObject m, int viewer) {
        JsonObject v = m.deepCopy();
        int id = i(m, "musicLibraryId");
        v.addProperty("useNum", db.count("media", x -> i(x, "musicLibraryId") == id));
        v.addProperty("isFollow", db.count("musicFav", f -> i(f, "memberId") == viewer && i(f, "musicLibraryId") == id) > 0 ? 1 : 0);
        return v;
    }

    private JsonObject challenge(JsonObject c, int viewer, boolean withVideos) {
        JsonObject v = c.deepCopy();
        int id = i(c, "activityId");
        List<JsonObject> media = db.where("media", m -> i(m, "activityId") == id && canSee(acc, m, viewer));
        v.addProperty("useNum", media.size());
        if (withVideos) {
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject m : Db.sortDesc(media, "playCount")) hot.add(video(m, viewer, 0, 0));
            v.add("activityList", LocalServer.GSON.toJsonTree(hot.subList(0, Math.min(hot.size(), db.cfg.get("hotVideos").getAsInt()))));
        }
        return v;
    }
}
