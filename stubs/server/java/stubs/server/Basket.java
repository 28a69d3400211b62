// Stand-in for the ordering API's basket: what was added, handoff, time, tip, coupon, promotions and
// rewards, with subtotal, discounts, tax and total summed from the data file's prices and rules.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.server.Http.HttpError;
import static stubs.server.Http.money;
import static stubs.server.Http.num;
import static stubs.server.Http.obj;

final class Basket {
    /** One line of the basket. */
    static final class Line {
        long id;
        long productId;
        int quantity;
        /** Each chosen option's id and its quantity. */
        Map<Long, Integer> options = new LinkedHashMap<>();
        String specialInstructions = "";
        String recipient = "";
        String customData = "";
        String source;
        boolean upsell;
    }

    /** A reward from a member's wallet applied to this basket. */
    static final class AppliedReward {
        long rewardId;
        String code;
        LocalDateTime expires;
        long membershipId;
    }

    final String id = UUID.randomUUID().toString();
    long vendorId;
    String authToken;
    final List<Line> lines = new ArrayList<>();
    String deliveryMode = "pickup";
    JsonObject deliveryAddress;
    JsonObject dispatchAddress;
    LocalDateTime timeWanted;
    boolean manualFire;
    double tip;
    String couponCode;
    final List<String> promotions = new ArrayList<>();
    final List<AppliedReward> rewards = new ArrayList<>();
    final Map<Long, String> customFields = new LinkedHashMap<>();
    final Map<Long, Double> donations = new LinkedHashMap<>();
    String tablePosRef;
    boolean wasUpsold;
    long membershipId;
    boolean submitted;
    private long nextLine = 1;

    Line addLine(long productId, int quantity, Map<Long, Integer> options) {
        if (quantity < 1) throw new HttpError(400, "Quantity must be at least 1.");
        Line l = new Line();
        l.id = id.hashCode() * 1000L + nextLine++;
        if (l.id < 0) l.id = -l.id;
        l.productId = productId;
        l.quantity = quantity;
        l.options.putAll(options);
        lines.add(l);
        return l;
    }

    Line line(long lineId) {
        for (Line l : lines) if (l.id == lineId) return l;
        throw new HttpError(404, "Basket product " + lineId + " was not found.");
    }

    // ---- pricing ----

    /** The computed amounts; discount lines carry description and amount. */
    static final class Totals {
        double subtotal;
        double couponDiscount;
        double discount;
        final List<JsonObject> discounts = new ArrayList<>();
        double tax;
        double handoff;
        double donations;
        double total;
        JsonObject coupon;
    }

    double lineUnitCost(Catalog c, Line l) {
        double cost = c.product(l.productId).get("cost").getAsDouble();
        for (Map.Entry<Long, Integer> o : l.options.entrySet()) cost += c.options.get(o.getKey()).get("cost").getAsDouble() * o.getValue();
        return money(cost);
    }

    Totals totals(Catalog c, Rules rules) {
        Totals t = new Totals();
        for (Line l : lines) t.subtotal += lineUnitCost(c, l) * l.quantity;
        t.subtotal = money(t.subtotal);
        double left = t.subtotal;
        if (couponCode != null) {
            JsonObject coupon = rules.coupon(couponCode);
            double d = Math.min(left, rules.offAmount(coupon, t.subtotal));
            t.couponDiscount = money(d);
            left -= t.couponDiscount;
            t.coupon = obj("couponcode", couponCode, "description", coupon.get("description"));
        }
        for (String code : promotions) {
            JsonObject p = rules.promotion(code);
            if (t.subtotal < num(p, 0, "minSubtotal")) continue;
            double d = money(Math.min(left, rules.offAmount(p, t.subtotal)));
            left -= d;
            t.discounts.add(obj("description", p.get("description"), "amount", d));
        }
        for (AppliedReward r : rewards) {
            if (t.subtotal < num(rules.reward(r.code), 0, "minSubtotal")) continue;
            double d = money(Math.min(left, rules.rewardValue(c, this, r.code)));
            left -= d;
            t.discounts.add(obj("description", rules.reward(r.code).get("label"), "amount", d));
        }
        t.discount = money(t.subtotal - left);
        JsonObject restaurant = c.restaurant(vendorId);
        t.tax = money(left * restaurant.get("taxRate").getAsDouble());
        if ("dispatch".equals(deliveryMode) || "delivery".equals(deliveryMode)) {
            t.handoff = restaurant.get("deliveryfee").getAsDouble();
        }
        for (double d : donations.values()) t.donations += d;
        t.total = money(left + t.tax + t.handoff + tip + t.donations);
        return t;
    }

    LocalDateTime earliestReady(Catalog c) {
        JsonObject r = c.restaurant(vendorId);
        LocalDateTime now = c.localNow(r).plusMinutes(c.rule("leadTimeMinutes", 15)).withSecond(0).withNano(0);
        if (c.isOpen(r, now)) return now;
        for (int d = 0; d <= c.rule("advanceOrderDays", 7); d++) {
            List<LocalDateTime> slots = c.slots(r, now.toLocalDate().plusDays(d));
            if (!slots.isEmpty()) return slots.get(0);
        }
        return now;
    }

    LocalDateTime readyTime(Catalog c) {
        return timeWanted != null ? timeWanted : earliestReady(c);
    }

    // ---- JSON ----

    JsonObject productJson(Catalog c, Line l) {
        JsonObject p = c.product(l.productId);
        JsonArray choices = new JsonArray();
        for (Long oid : l.options.keySet()) {
            JsonObject o = c.options.get(oid);
            boolean nested = false;
            for (Long other : l.options.keySet()) {
                for (JsonElement g : Http.list(c.options.get(other), "optiongroups")) {
                    if (g.getAsLong() == c.optionGroupOf.get(oid)) nested = true;
                }
            }
            choices.add(obj("id", oid, "optionid", oid, "chainchoiceid", o.get("chainoptionid"), "name", o.get("name"),
                    "metric", 0, "indent", nested ? 1 : 0, "cost", o.get("cost"), "quantity", l.options.get(oid), "customfields", new JsonArray()));
        }
        double unit = lineUnitCost(c, l);
        return obj("id", l.id, "productid", l.productId, "productId", l.productId, "chainproductid", p.get("chainproductid"),
                "name", p.get("name"), "quantity", l.quantity, "basecost", p.get("cost"), "totalcost", money(unit * l.quantity),
                "specialinstructions", l.specialInstructions, "specialInstructions", l.specialInstructions,
                "customdata", l.customData, "custompassthroughdata", l.customData, "recipient", l.recipient,
                "choices", choices, "source", l.source, "isupsell", l.upsell);
    }

    JsonObject toJson(Catalog c, Rules rules) {
        Totals t = totals(c, rules);
        JsonObject r = c.restaurant(vendorId);
        JsonArray products = new JsonArray();
        for (Line l : lines) products.add(productJson(c, l));
        JsonArray fields = new JsonArray();
        for (JsonElement e : Http.list(r, "customfields")) {
            JsonObject f = e.getAsJsonObject();
            long fid = f.get("id").getAsLong();
            fields.add(obj("id", fid, "label", f.get("label"), "qualificationcriteria", f.get("qualificationcriteria"),
                    "value", customFields.getOrDefault(fid, ""), "required", f.get("required"), "validationregex", null,
                    "scope", "basket"));
        }
        JsonArray donationList = new JsonArray();
        for (Map.Entry<Long, Double> d : donations.entrySet()) {
            donationList.add(obj("id", d.getKey(), "amount", d.getValue(), "description", "Donation", "note", null));
        }
        JsonArray applied = new JsonArray();
        for (AppliedReward a : rewards) applied.add(rules.rewardJson(rules.reward(a.code), a.rewardId, a.expires, a.membershipId, true));
        JsonArray taxes = new JsonArray();
        taxes.add(obj("label", "Sales Tax", "tax", t.tax));
        LocalDateTime ready = readyTime(c);
        return obj("id", id, "timewanted", timeWanted == null ? null : timeWanted.format(Catalog.OLO_TIME),
                "earliestreadytime", earliestReady(c).format(Catalog.OLO_TIME), "subtotal", t.subtotal, "salestax", t.tax,
                "taxes", taxes, "suggestedtipamount", money(t.subtotal * c.rule("suggestedTipPercentage", 15) / 100.0),
                "discount", t.discount, "total", t.total, "tip", tip, "coupon", t.coupon, "coupondiscount", t.couponDiscount,
                "vendorid", vendorId, "deliverymode", deliveryMode, "isupsellenabled", true, "wasupsold", wasUpsold,
                "customerhandoffcharge", t.handoff, "leadtimeestimateminutes", c.rule("leadTimeMinutes", 15),
                "timemode", timeWanted == null ? "asap" : "advance", "deliveryaddress", deliveryAddress,
                "appliedrewards", applied, "fees", new JsonArray(), "totalfees", 0.0, "donations", donationList,
                "contextualpricing", null, "customfields", fields, "validationmessasges", new JsonArray(),
                "allowstip", true, "discounts", Http.arr(t.discounts), "products", products,
                "onpremisedetails", tablePosRef == null ? null : obj("tableposref", tablePosRef),
                "readytime", ready.format(Catalog.OLO_TIME), "ismanualfire", manualFire);
    }
}
