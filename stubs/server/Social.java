// Part of the local stand-in for the app's server: follows and followers, blacklist, contacts, moods
// with likes and replies, messages and system messages, private-message limits.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static server.Db.i;
import static server.Db.o;
import static server.Db.obj;
import static server.Db.s;
import static server.LocalServer.FAIL;
import static server.LocalServer.Fail;

/**
 * Registers handlers for follows, blocks, moods and their replies and praises, messages and
 * private chats, all kept as Db rows linking memberId to passiveMemberId or to a mood. The static
 * blocked and message methods are also called from Media, and blocked counts a block in either
 * direction. A relation change first drops the caller's follow row, and a block also drops the
 * other member's follow. Chats between members who do not follow each other are limited to
 * freeMessages minus the rows already sent.
 */
class Social {
    private static final int FOLLOW = 0, BLOCK = 1, UNFOLLOW = 2;
    private final Db db;
    private final Accounts acc;
    private final Media media;

    Social(LocalServer s, Media media) {
        db = s.db;
        acc = s.accounts;
        this.media = media;
        s.on("memberRelation/addRelationMeInfo", true, this::relation);
        s.on("memberRelation/getRelationMeInfo", true, r -> {
            int who = r.i("memberId") != 0 ? r.i("memberId") : r.uid();
            return users(r, db.where("follows", f -> i(f, "passiveMemberId") == who), "memberId");
        });
        s.on("memberRelation/getMyRelationInfo", true, r -> {
            List<JsonObject> out = users(r, db.where("follows", f -> i(f, "memberId") == r.uid()), "passiveMemberId");
            for (JsonObject u : out) {
                List<JsonObject> vids = new ArrayList<>();
                for (JsonObject m : Db.sortDesc(db.where("media", m -> i(m, "memberId") == i(u, "relationMemberId") && Media.canSee(acc, m, r.uid())), "mediaId"))
                    if (vids.size() < db.cfg.get("followMedia").getAsInt()) vids.add(media.video(m, r.uid(), 0, 0));
                u.add("mediaListVo", LocalServer.GSON.toJsonTree(vids));
            }
            return out;
        });
        s.on("memberRelation/getMutualConcern", true, r -> {
            List<JsonObject> all = mutual(r);
            return o("mutualConcernList", r.page(all), "boolSize", all.size());
        });
        s.on("memberRelation/getMemberRelation", true, r -> r.page(mutual(r)));
        s.on("memberRelation/selRelationByPhone", true, r -> {
            Set<String> phones = new HashSet<>();
            if (r.b.has("phoneList")) for (JsonElement p : r.b.getAsJsonArray("phoneList")) phones.add(p.getAsString().replaceAll("[^0-9]", ""));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : db.t("users"))
                if (i(u, "memberId") != r.uid() && phones.contains(s(obj(u, "memberInfo"), "phone"))) out.add(acc.followView(u, r.uid()));
            return out;
        });
        s.on("memberRelation/getMyPullBlack", true, r -> users(r, db.where("blocks", f -> i(f, "memberId") == r.uid()), "passiveMemberId"));
        s.on("memberRelation/removeMyPullBlack", true, r -> {
            if (!db.remove("blocks", b -> i(b, "memberId") == r.uid() && i(b, "passiveMemberId") == r.i("checkMemberId")))
                throw new Fail(FAIL, "该用户不在黑名单中");
            return String.valueOf(r.i("checkMemberId"));
        });
        s.on("mood/publishMood", true, r -> {
            JsonArray imgs = new JsonArray();
            if (r.s("moodImg") != null) for (String u : r.s("moodImg").split(",")) if (!u.trim().isEmpty()) imgs.add(u.trim());
            if (r.s("content") == null && imgs.size() == 0) throw new Fail(FAIL, "请输入内容");
            return String.valueOf(i(db.add("moods", "moodId", o("memberId", r.uid(), "content", r.s("content"),
                    "moodImgList", imgs, "createTime", Db.now())), "moodId"));
        });
        s.on("mood/findMyMood", true, r -> moods(r, db.where("moods", m -> i(m, "memberId") == r.uid())));
        s.on("mood/findAllMood", false, r -> moods(r, db.where("moods", m -> !blocked(db, i(m, "memberId"), r.uid()))));
        s.on("mood/praiseMood", true, r -> {
            JsonObject m = db.get("moods", "moodId", r.i("moodId"), "动态不存在");
            if (!db.remove("moodPraises", p -> i(p, "moodId") == r.i("moodId") && i(p, "memberId") == r.uid()))
                db.add("moodPraises", o("moodId", r.i("moodId"), "memberId", r.uid()));
            return String.valueOf(db.count("moodPraises", p -> i(p, "moodId") == i(m, "moodId")));
        });
        s.on("mood/replyMood", true, r -> {
            JsonObject m = db.get("moods", "moodId", r.i("moodId"), "动态不存在");
            if (r.i("moodReplyIdId") != 0) db.get("moodReplies", "moodReplyId", r.i("moodReplyIdId"), "评论不存在");
            JsonObject reply = db.add("moodReplies", "moodReplyId", o("moodId", r.i("moodId"), "memberId", r.uid(),
                    "content", r.need("content", "请输入评论内容"), "moodReplyIdId", r.i("moodReplyIdId"), "coverUid", r.i("coverUid"), "createTime", Db.now()));
            int to = r.i("coverUid") != 0 ? r.i("coverUid") : i(m, "memberId");
            if (to != r.uid()) message(db, to, r.uid(), 3, r.s("content"), 0);
            return String.valueOf(i(reply, "moodReplyId"));
        });
        s.on("mood/findReplyMood", false, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.page(db.where("moodReplies", c -> i(c, "moodId") == r.i("moodId")))) {
                JsonObject u = acc.user(i(c, "memberId"));
                JsonObject v = c.deepCopy();
                v.addProperty("headPortrait", Accounts.head(u));
                v.addProperty("nickName", Accounts.nick(u));
                v.addProperty("carName", acc.carName(u));
                v.addProperty("examineStatus", i(u, "examineStatus"));
                out.add(v);
            }
            return out;
        });
        s.on("mood/delReplyMood", true, r -> {
            JsonObject c = db.get("moodReplies", "moodReplyId", r.i("moodReplyId"), "评论不存在");
            JsonObject m = db.find("moods", "moodId", i(c, "moodId"));
            if (i(c, "memberId") != r.uid() && i(m, "memberId") != r.uid()) throw new Fail(FAIL, "只能删除自己的评论");
            db.remove("moodReplies", x -> x == c || i(x, "moodReplyIdId") == r.i("moodReplyId"));
            return String.valueOf(r.i("moodReplyId"));
        });
        s.on("myNews/getMyFabulous", true, r -> {
            int type = r.b.has("msgType") ? r.i("msgType") : 2;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : r.page(Db.sortDesc(db.where("messages", n -> i(n, "memberId") == r.uid() && i(n, "msgType") == type), "receiveMsgId"))) {
                n.addProperty("isRead", 1);
                JsonObject from = db.find("users", "memberId", i(n, "sendMemberId"));
                JsonObject v = o("receiveMsgId", i(n, "receiveMsgId"), "sendMemberId", i(n, "sendMemberId"), "releaseData", s(n, "createTime"),
                        "nickName", from == null ? null : Accounts.nick(from), "headPortraitUrl", from == null ? null : Accounts.head(from),
                        "myHeadPortraitUrl", Accounts.head(r.me()), "mediaId", i(n, "mediaId"));
                JsonObject m = db.find("media", "mediaId", i(n, "mediaId"));
                if (m != null) {
                    JsonObject vid = media.video(m, r.uid(), 0, 0);
                    for (String k : new String[]{"videoImgUrl", "mediaUrl", "isFabulous", "praiseCount", "musicLibraryId"}) v.add(k, vid.get(k));
                    JsonObject music = db.find("music", "musicLibraryId", i(m, "musicLibraryId"));
                    if (music != null) {
                        v.addProperty("musicLibraryName", s(music, "name"));
                        v.addProperty("musicLibraryUrl", s(music, "url"));
                        v.addProperty("releaseSinger", s(music, "releaseSinger"));
                    }
                }
                out.add(v);
            }
            return out;
        });
        s.on("myNews/getSysAndHelperMsg", true, r -> o(
                "sysNewsList", r.page(Db.sortDesc(db.where("messages", n -> (i(n, "memberId") == r.uid() || i(n, "memberId") == 0) && i(n, "msgType") == 0), "receiveMsgId")),
                "helperMsgList", r.page(Db.sortDesc(db.where("messages", n -> i(n, "memberId") == r.uid() && i(n, "msgType") == 5), "receiveMsgId"))));
        s.on("memberSendChat/checkIsRelation", true, r -> {
            int to = r.i("checkMemberId");
            acc.user(to);
            if (blocked(db, r.uid(), to)) return o("flag", 1, "surplus", 0);
            if (acc.follows(r.uid(), to) && acc.follows(to, r.uid())) return o("flag", 0, "surplus", 0);
            int left = surplus(r.uid(), to);
            return o("flag", left > 0 ? 2 : 3, "surplus", left);
        });
        s.on("memberSendChat/addSendMsg", true, r -> {
            int to = r.i("receiveUid");
            acc.user(to);
            if (blocked(db, r.uid(), to)) throw new Fail(FAIL, "对方已将你拉黑");
            boolean mutual = acc.follows(r.uid(), to) && acc.follows(to, r.uid());
            if (!mutual && surplus(r.uid(), to) <= 0) throw new Fail(FAIL, "互相关注后才能继续私信");
            db.add("chats", o("memberId", r.uid(), "to", to, "type", r.i("type"), "content", r.i("content"), "createTime", Db.now()));
            return String.valueOf(mutual ? 0 : surplus(r.uid(), to));
        });
    }

    private int surplus(int from, int to) {
        return db.cfg.get("freeMessages").getAsInt() - db.count("chats", c -> i(c, "memberId") == from && i(c, "to") == to);
    }

    static boolean blocked(Db db, int a, int b) {
        return db.count("blocks", x -> (i(x, "memberId") == a && i(x, "passiveMemberId") == b)
                || (i(x, "memberId") == b && i(x, "passiveMemberId") == a)) > 0;
    }

    static void message(Db db, int to, int from, int type, String content, int mediaId) {
        db.add("messages", "receiveMsgId", o("memberId", to, "sendMemberId", from, "msgType", type, "content", content,
                "contentType", 0, "mediaId", mediaId, "isRead", 0, "createTime", Db.now()));
    }

    private Object relation(LocalServer.Req r) {
        int other = r.i("passiveMemberId"), me = r.uid(), type = r.i("type");
        acc.user(other);
        if (other == me) throw new Fail(FAIL, "不能操作自己");
        db.remove("follows", f -> i(f, "memberId") == me && i(f, "passiveMemberId") == other);
        if (type == FOLLOW) {
            if (blocked(db, me, other)) throw new Fail(FAIL, "对方在黑名单中");
            db.add("follows", o("memberId", me, "passiveMemberId", other, "time", System.currentTimeMillis()));
            message(db, other, me, 4, null, 0);
        } else if (type == BLOCK) {
            db.remove("follows", f -> i(f, "memberId") == other && i(f, "passiveMemberId") == me);
            db.remove("blocks", b -> i(b, "memberId") == me && i(b, "passiveMemberId") == other);
            db.add("blocks", o("memberId", me, "passiveMemberId", other, "time", System.currentTimeMillis()));
        } else if (type != UNFOLLOW) {
            throw new Fail(FAIL, "未知操作");
        }
        return String.valueOf(type);
    }

    /** The members named in key of the relation rows, newest first, as FollowUserBean. */
    private List<JsonObject> users(LocalServer.Req r, List<JsonObject> rows, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : r.page(Db.sortDesc(rows, "time"))) out.add(acc.followView(acc.user(i(f, key)), r.uid()));
        return out;
    }

    private List<JsonObject> mutual(LocalServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : db.where("follows", f -> i(f, "memberId") == r.uid())) {
            JsonObject u = acc.user(i(f, "passiveMemberId"));
            if (acc.follows(i(u, "memberId"), r.uid()) && Db.has(Accounts.nick(u), r.s("nickName"))) out.add(acc.followView(u, r.uid()));
        }
        return out;
    }

    private List<JsonObject> moods(LocalServer.Req r, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : r.page(Db.sortDesc(rows, "moodId"))) {
            JsonObject u = acc.user(i(m, "memberId"));
            int id = i(m, "moodId");
            JsonObject v = m.deepCopy();
            v.addProperty("memberId", String.valueOf(i(m, "memberId")));
            v.addProperty("nickName", Accounts.nick(u));
            v.addProperty("headPortrait", Accounts.head(u));
            v.addProperty("carName", acc.carName(u));
            v.addProperty("examineStatus", i(u, "examineStatus"));
            v.addProperty("replyCount", db.count("moodReplies", c -> i(c, "moodId") == id));
            v.addProperty("praiseCount", db.count("moodPraises", p -> i(p, "moodId") == id));
            v.addProperty("isPraise", db.count("moodPraises", p -> i(p, "moodId") == id && i(p, "memberId") == r.uid()) > 0 ? 1 : 0);
            out.add(v);
        }
        return out;
    }
}
