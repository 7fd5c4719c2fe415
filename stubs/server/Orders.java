// Part of the local stand-in for the app's server: orders of each kind, their pay info and the pages of
// bought classes. Nothing is ever paid here: orders stay unpaid.
package server;

import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.UUID;

import static server.Db.i;
import static server.Db.o;
import static server.Db.obj;
import static server.Db.s;
import static server.LocalServer.FAIL;
import static server.LocalServer.Fail;

class Orders {
    static final int UNPAID = 1, PAID = 2, CLOSED = 3;
    private final Db db;

    Orders(LocalServer s) {
        db = s.db;
        s.on("payRankOrder/getMemberRank", true, r -> {
            JsonObject c = Circles.byPrice(db, r.i("rankId"));
            if (c == null) throw new Fail(FAIL, "会员价格不存在");
            JsonObject price = null;
            for (com.google.gson.JsonElement p : c.getAsJsonArray("prices"))
                if (i(p.getAsJsonObject(), "rankId") == r.i("rankId")) price = p.getAsJsonObject();
            JsonObject order = db.add("rankOrders", "rankOrderId", o("memberId", r.uid(), "circleId", i(c, "circleId"),
                    "rankId", r.i("rankId"), "rankName", s(c, "rankName"), "rankValidTime", i(price, "validTime"),
                    "realPrice", i(price, "rankPrice"), "profitDepict", s(c, "profitDepict"), "orderStatus", UNPAID,
                    "orderSn", sn(), "createTime", Db.now(), "coverImg", s(c, "coverImg")));
            return payInfo(order, "orderSn", i(price, "rankPrice"), s(c, "name") + s(c, "rankName"), r.i("payType"));
        });
        s.on("memberRankOrder/findRankOrderList", true, r ->
                r.page(Db.sortDesc(db.where("rankOrders", x -> i(x, "memberId") == r.uid() && i(x, "orderStatus") == r.i("orderStatus")), "rankOrderId")));
        s.on("memberRankOrder/closeOrder", true, r -> {
            unpaidRank(r).addProperty("orderStatus", CLOSED);
            return String.valueOf(r.i("orderId"));
        });
        s.on("payRankOrder/getMemberRankAgain", true, r -> {
            JsonObject order = unpaidRank(r);
            return payInfo(order, "orderSn", i(order, "realPrice"), s(order, "rankName"), r.i("payType"));
        });
        s.on("purchaseRecord/getPurchaseRecord", true, r ->
                r.page(Db.sortDesc(db.where("purchases", x -> i(x, "memberId") == r.uid() && i(x, "payStatus") == r.i("payStatus")), "purchaseRecordId")));
        s.on("purchaseRecord/delPurchaseRecord", true, r -> {
            db.t("purchases").remove(unpaidPurchase(r));
            return String.valueOf(r.i("purchaseRecordId"));
        });
        for (String path : new String[]{"circleActivityOrder/againCircleActivity", "offlineClassOrder/againOfflineClass", "openClassOrder/againOpenClass"})
            s.on(path, true, r -> {
                JsonObject p = unpaidPurchase(r);
                return payInfo(p, "paySn", price(p), "购买记录" + i(p, "purchaseRecordId"), r.i("payType"));
            });
        s.on("findMasterOrder/getFindMasterOrder", true, r ->
                r.page(Db.sortDesc(db.where("quickOrders", x -> i(x, "memberId") == r.uid() && i(x, "payStatus") == r.i("payStatus")), "findMasterOrderId")));
        s.on("findMasterOrder/addEvaluate", true, r -> {
            JsonObject p = project(r.uid(), r.i("orderId"));
            if (i(p, "isEvaluate") == 1) throw new Fail(FAIL, "已评价");
            p.addProperty("evaluate", r.need("evaluate", "请输入评价内容"));
            p.addProperty("fraction", r.i("fraction"));
            p.addProperty("isEvaluate", 1);
            return String.valueOf(r.i("orderId"));
        });
        s.on("findMasterOrder/deleteFindMasterOrder", true, r -> {
            if (!db.remove("quickOrders", x -> i(x, "memberId") == r.uid() && i(x, "findMasterOrderId") == r.l("findMasterOrderId") && i(x, "payStatus") == 0))
                throw new Fail(FAIL, "订单不存在或已支付");
            return String.valueOf(r.l("findMasterOrderId"));
        });
        s.on("findOrder/againFindOrder", true, r -> {
            JsonObject p = project(r.uid(), (int) r.l("findOrderProjectId"));
            if (i(p, "payStatus") == 1) throw new Fail(FAIL, "订单已支付");
            return payInfo(p, "orderSn", i(p, "realPrice"), s(p, p.has("title") ? "title" : "findProjectName"), (int) r.l("payType"));
        });
        s.page("ouyi/offline-class-activity-details.html", r -> {
            JsonObject c = bought("offlineClass", "offlineClassListId", r.i("offlineClassListId"));
            return new String[]{s(c, "introduceTitle"), s(c, "activityIntroduce")};
        });
        s.page("ouyi/openClass-details.html", r -> {
            JsonObject c = bought("openLineClass", "classProjListId", r.i("classProjListId"));
            return new String[]{s(c, "projTitle"), s(c, "introduce")};
        });
    }

    private JsonObject unpaidRank(LocalServer.Req r) {
        JsonObject order = db.get("rankOrders", "rankOrderId", r.i("orderId"), "订单不存在");
        if (i(order, "memberId") != r.uid() || i(order, "orderStatus") != UNPAID) throw new Fail(FAIL, "订单不可操作");
        return order;
    }

    private JsonObject unpaidPurchase(LocalServer.Req r) {
        JsonObject p = db.get("purchases", "purchaseRecordId", r.i("purchaseRecordId"), "订单不存在");
        if (i(p, "memberId") != r.uid() || i(p, "payStatus") != 0) throw new Fail(FAIL, "订单不可操作");
        return p;
    }

    private static int price(JsonObject purchase) {
        for (String k : new String[]{"offLineActivity", "offlineClass", "openLineClass"})
            if (purchase.has(k)) return i(purchase.getAsJsonObject(k), "price");
        return 0;
    }

    /** The class of this kind and id as purchases carry it. */
    private JsonObject bought(String kind, String idKey, int id) {
        for (JsonObject p : db.where("purchases", x -> x.has(kind))) if (i(obj(p, kind), idKey) == id) return obj(p, kind);
        throw new Fail(FAIL, "课程不存在");
    }

    /** The find project or master project of the member's quick orders with this id. */
    private JsonObject project(int uid, int id) {
        for (JsonObject q : db.where("quickOrders", x -> i(x, "memberId") == uid)) {
            if (q.has("findProject") && i(obj(q, "findProject"), "findOrderProjectId") == id) return obj(q, "findProject");
            if (q.has("masterProject") && i(obj(q, "masterProject"), "masterOrderCalculationId") == id) return obj(q, "masterProject");
        }
        throw new Fail(FAIL, "订单不存在");
    }

    private static String sn() {
        return String.format("%tY%<tm%<td%<tH%<tM%<tS", Calendar.getInstance()) + UUID.randomUUID().toString().substring(0, 6);
    }

    /** PayInfoBean for one payment way (1 WeChat, 2 Alipay, 3 UnionPay); the order stays unpaid. */
    private JsonObject payInfo(JsonObject order, String snKey, int fen, String subject, int payType) {
        if (s(order, snKey) == null) order.addProperty(snKey, sn());
        String sn = s(order, snKey);
        JsonObject pay = db.cfg.getAsJsonObject("pay");
        if (payType == 1) {
            JsonObject wx = o("appid", s(pay, "wxAppId"), "partnerid", s(pay, "wxPartnerId"), "prepayid", "wx" + sn,
                    "packageValue", s(pay, "wxPackage"), "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is the hex of the parameter JSON's Java hash code. WeChat Pay instead
            // expects an MD5 or HMAC-SHA256 digest of the sorted parameters and the merchant key,
            // so the WeChat SDK would not accept this request. The prepayid is likewise built from
            // the local order number rather than returned by a WeChat unified order.
            wx.addProperty("sign", Integer.toHexString(wx.toString().hashCode()));
            return o("wxParam", wx);
        }
        if (payType == 2)
            return o("aliParam", "app_id=" + s(pay, "aliAppId") + "&out_trade_no=" + sn + "&total_amount=" + String.format("%.2f", fen / 100f) + "&subject=" + subject);
        if (payType == 3) return o("ylParam", sn);
        throw new Fail(FAIL, "不支持的支付方式");
    }
}
