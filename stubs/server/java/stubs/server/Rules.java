// Stand-in for the ordering and loyalty back ends' pricing rules: coupons, promotions and rewards as the
// data file (stubs/server/data/ordering.json, "rules") states them.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

import static stubs.server.Http.HttpError;
import static stubs.server.Http.num;
import static stubs.server.Http.obj;

final class Rules {
    private final JsonObject data;

    Rules(JsonObject data) {
        this.data = data;
    }

    private JsonObject find(String list, String field, String code, String what) {
        if (code != null) {
            for (JsonElement e : data.getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                if (o.get(field).getAsString().equalsIgnoreCase(code.trim())) return o;
            }
        }
        throw new HttpError(400, what + " \"" + code + "\" is not valid.");
    }

    JsonObject coupon(String code) {
        return find("coupons", "code", code, "Coupon code");
    }

    JsonObject promotion(String code) {
        return find("promotions", "code", code, "Promotion code");
    }

    JsonObject reward(String code) {
        return find("rewards", "code", code, "Reward");
    }

    JsonArray rewards() {
        return data.getAsJsonArray("rewards");
    }

    /** The days a reward keeps in a wallet once bought: its "expirationDays", 30 where it names none. */
    int expirationDays(JsonObject reward) {
        return (int) num(reward, 30, "expirationDays");
    }

    /** Dollars a coupon or promotion takes off the subtotal. */
    double offAmount(JsonObject rule, double subtotal) {
        if (rule.has("percent")) return subtotal * rule.get("percent").getAsDouble() / 100.0;
        return num(rule, 0, "amount");
    }

    /** A reward's worth in this basket: its value, or the cheapest of its items in the basket. */
    double rewardValue(Catalog c, Basket b, String code) {
        JsonObject r = reward(code);
        double value = num(r, 0, "value");
        if (value > 0) return value;
        double cheapest = 0;
        for (Basket.Line l : b.lines) {
            if (!rewardCovers(r, l.productId)) continue;
            double unit = b.lineUnitCost(c, l);
            if (cheapest == 0 || unit < cheapest) cheapest = unit;
        }
        return cheapest;
    }

    boolean rewardCovers(JsonObject reward, long productId) {
        for (JsonElement i : Http.list(reward, "items")) if (i.getAsLong() == productId) return true;
        return false;
    }

    /** Why a reward does not apply to the basket ("needs_more_items", "needs_higher_subtotal"), or null. */
    String shortfall(Catalog c, Basket b, JsonObject reward) {
        if (!Http.list(reward, "items").isEmpty()) {
            boolean found = false;
            for (Basket.Line l : b.lines) if (rewardCovers(reward, l.productId)) found = true;
            if (!found) return "needs_more_items";
        }
        if (b.totals(c, this).subtotal < num(reward, 0, "minSubtotal")) return "needs_higher_subtotal";
        return null;
    }

    JsonObject rewardJson(JsonObject r, long rewardId, LocalDateTime expires, long membershipId, boolean applied) {
        JsonArray items = new JsonArray();
        for (JsonElement i : Http.list(r, "items")) items.add(i.getAsString());
        return obj("membershipid", membershipId, "reference", String.valueOf(rewardId), "label", r.get("label"),
                "type", num(r, 0, "value") > 0 ? "dollar" : "item", "value", num(r, 0, "value"), "rewardid", rewardId,
                "applied", applied, "quantityavailable", 1.0, "quantityapplied", applied ? 1.0 : 0.0,
                "description", r.get("description"), "fineprint", "Points: " + r.get("points").getAsInt(), "imageurl", null,
                "validminutes", null, "availableonline", true, "availableoffline", true, "expirationdate", expires.format(Catalog.OLO_TIME),
                "externalreference", r.get("code"), "vendorrefs", new JsonArray(), "items", items,
                "categories", new JsonArray(), "categoryid", null, "isdollarquantity", false, "perkscode", r.get("code"),
                "webImageFile", null, "mobileImageUrl", null, "shortNameLabel", r.get("label"), "allowRedemption", true,
                "tinyname", r.get("label"));
    }
}
