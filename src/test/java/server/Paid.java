/*
 * Settles a circle membership order in the test server's Db: the order is marked paid, then the
 * member's rows for that circle are replaced by one carrying the order's rank and an expiry moved
 * forward by the order's months.
 */
package server;

import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

import static server.Db.i;
import static server.Db.o;

/** Tests only: the payment provider's notice, which no run gets, marking a circle membership order paid. */
public final class Paid {
    public static void markPaid(LocalServer s, int rankOrderId) {
        Db db = s.db;
        synchronized (db) {
            JsonObject order = db.get("rankOrders", "rankOrderId", rankOrderId, "订单不存在");
            order.addProperty("orderStatus", Orders.PAID);
            order.addProperty("payTime", Db.now());
            List<JsonObject> had = db.where("members", m -> i(m, "circleId") == i(order, "circleId") && i(m, "memberId") == i(order, "memberId"));
            Calendar until = Calendar.getInstance();
            // The new term starts from the expiry of the last active row with a positive expiry,
            // else from now; a rankValidTime of 3 then adds three months to that start.
            for (JsonObject m : had)
                if (Circles.active(m) && m.get("expires").getAsLong() > 0) until.setTimeInMillis(m.get("expires").getAsLong());
            until.add(Calendar.MONTH, i(order, "rankValidTime"));
            db.t("members").removeAll(had);
            db.add("members", o("circleId", i(order, "circleId"), "memberId", i(order, "memberId"), "rankId", i(order, "rankId"),
                    "expires", until.getTimeInMillis(), "joinTime", Db.now()));
        }
    }
}
