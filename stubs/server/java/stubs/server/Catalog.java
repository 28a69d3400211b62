// Stand-in for the ordering API's restaurant and menu data: reads stubs/server/data/ordering.json and
// answers restaurants (with hours, calendars and open times), menu, products, option groups and prices.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.Http.HttpError;
import static stubs.server.Http.arr;
import static stubs.server.Http.num;
import static stubs.server.Http.obj;
import static stubs.server.Http.str;

final class Catalog {
    static final DateTimeFormatter OLO_TIME = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm");
    static final DateTimeFormatter OLO_DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    final JsonObject data;
    final JsonObject rules;
    final Map<Long, JsonObject> restaurants = new LinkedHashMap<>();
    final Map<Long, JsonObject> products = new LinkedHashMap<>();
    final Map<Long, JsonObject> groups = new LinkedHashMap<>();
    final Map<Long, JsonObject> options = new LinkedHashMap<>();
    final Map<Long, Long> optionGroupOf = new LinkedHashMap<>();
    final Map<Long, Long> productByChainId = new LinkedHashMap<>();
    final Map<Long, Long> optionByChainId = new LinkedHashMap<>();

    Catalog(JsonObject data) {
        this.data = data;
        this.rules = data.getAsJsonObject("rules");
        for (JsonElement e : data.getAsJsonArray("restaurants")) {
            restaurants.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(p.get("id").getAsLong(), p);
            productByChainId.put(p.get("chainproductid").getAsLong(), p.get("id").getAsLong());
        }
        for (JsonElement e : data.getAsJsonArray("optionGroups")) {
            JsonObject g = e.getAsJsonObject();
            long gid = g.get("id").getAsLong();
            groups.put(gid, g);
            for (JsonElement oe : g.getAsJsonArray("options")) {
                JsonObject o = oe.getAsJsonObject();
                options.put(o.get("id").getAsLong(), o);
                optionGroupOf.put(o.get("id").getAsLong(), gid);
                optionByChainId.put(o.get("chainoptionid").getAsLong(), o.get("id").getAsLong());
            }
        }
    }

    int rule(String name, int dflt) {
        return rules != null && rules.has(name) ? rules.get(name).getAsInt() : dflt;
    }

    // ---- restaurants ----

    JsonObject restaurant(long id) {
        JsonObject r = restaurants.get(id);
        if (r == null) throw new HttpError(404, "Restaurant " + id + " was not found.");
        return r;
    }

    static long parseId(String s, String what) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            throw new HttpError(404, what + " " + s + " was not found.");
        }
    }

    /** The restaurant's local time; the "standin.localTime" setting (e.g. 12:00) fixes its time of day. */
    LocalDateTime localNow(JsonObject r) {
        LocalDateTime now = LocalDateTime.now(ZoneOffset.ofHours((int) num(r, 0, "utcoffset")));
        String at = System.getProperty("standin.localTime");
        return at == null ? now : now.toLocalDate().atTime(LocalTime.parse(at));
    }

    /** Opening and closing time on a day, or null when closed that day. */
    LocalTime[] hours(JsonObject r, DayOfWeek day) {
        JsonObject hours = r.getAsJsonObject("hours");
        String key = day.getDisplayName(TextStyle.SHORT, Locale.US);
        if (hours == null || !hours.has(key)) return null;
        JsonArray span = hours.getAsJsonArray(key);
        return new LocalTime[]{LocalTime.parse(span.get(0).getAsString()), LocalTime.parse(span.get(1).getAsString())};
    }

    boolean isOpen(JsonObject r, LocalDateTime at) {
        LocalTime[] h = hours(r, at.getDayOfWeek());
        return h != null && !at.toLocalTime().isBefore(h[0]) && at.toLocalTime().isBefore(h[1]);
    }

    JsonObject restaurantJson(JsonObject r, Double distance, LocalDate calFrom, LocalDate calTo) {
        boolean open = isOpen(r, localNow(r));
        boolean canDeliver = r.get("candeliver").getAsBoolean();
        JsonArray customFields = new JsonArray();
        for (JsonElement e : Http.list(r, "customfields")) {
            JsonObject f = e.getAsJsonObject();
            customFields.add(obj("id", f.get("id"), "label", f.get("label"), "required", f.get("required"),
                    "validationregex", null, "qualificationcriteria", f.get("qualificationcriteria")));
        }
        List<String> modes = new ArrayList<>(List.of("pickup"));
        if (r.get("supportscurbside").getAsBoolean()) modes.add("curbside");
        if (canDeliver) modes.add("dispatch");
        if (r.get("supportsdinein").getAsBoolean()) modes.add("dinein");
        if (r.get("supportsdrivethru").getAsBoolean()) modes.add("drivethru");
        JsonObject o = obj(
                "id", r.get("id"), "name", r.get("name"), "brand", "the-app", "storename", r.get("storename"),
                "telephone", r.get("telephone"), "crossstreet", r.get("crossstreet"), "streetaddress", r.get("streetaddress"),
                "city", r.get("city"), "contextualpricing", null, "state", r.get("state"), "zip", r.get("zip"),
                "country", r.get("country"), "latitude", r.get("latitude"), "longitude", r.get("longitude"),
                "utcoffset", r.get("utcoffset"), "url", "", "mobileurl", "", "distance", distance == null ? 0.0 : Http.money(distance),
                "extref", r.get("extref"), "advanceonly", false, "advanceorderdays", rule("advanceOrderDays", 7),
                "supportscoupons", true, "supportsloyalty", true, "supportedcardtypes", "Amex/Discover/Mastercard/Visa",
                "supportsmanualfire", true, "candeliver", canDeliver, "canpickup", true,
                "supportscurbside", r.get("supportscurbside"), "supportsdispatch", canDeliver, "supportsdinein", r.get("supportsdinein"),
                "deliveryarea", canDeliver ? "Within " + r.get("deliveryRadiusMiles").getAsString() + " miles" : "",
                "minimumdeliveryorder", r.get("minimumdeliveryorder"), "maximumdeliveryorder", null,
                "minimumpickuporder", r.get("minimumpickuporder"), "maximumpayinstoreorder", 0.0,
                "deliveryfee", r.get("deliveryfee"), "deliveryfeetiers", new JsonArray(), "supportstip", true,
                "supportsspecialinstructions", true, "specialinstructionsmaxlength", 100, "supportsguestordering", true,
                "requiresphonenumber", true, "requiresonlineordering", false, "supportsnationalmenu", false,
                "supportsfeedback", true, "supportssplitpayment", true, "slug", r.get("slug"), "isavailable", true,
                "iscurrentlyopen", open, "supportsgrouporders", false, "supportsproductrecipientnames", true,
                "supportsbaskettransfers", true, "allowhandoffchoiceatmanualfire", true, "productrecipientnamelabel", "Name",
                "customerfacingmessage", "", "availabilitymessage", open ? null : "Closed now. Order ahead for later.",
                "supportsdrivethru", r.get("supportsdrivethru"), "showcalories", true,
                "acceptsordersuntilclosing", true, "acceptsordersbeforeopening", true,
                "suggestedtippercentage", rule("suggestedTipPercentage", 15), "customfields", customFields,
                "labels", arr(List.of(obj("key", "handoff", "value", String.join(",", modes)))), "metadata", Http.list(r, "metadata"),
                "supportedtimemodes", arr(List.of(obj("label", "ASAP", "type", "asap"), obj("label", "Schedule", "type", "advance"))), "attributes", arr(modes),
                "supportedcountries", arr(List.of("USA")), "supportedarrivalmessagehandoffmodes", arr(List.of("curbside", "pickup")),
                "supportsonlineordering", true);
        if (calFrom != null) o.add("calendars", calendars(r, calFrom, calTo == null ? calFrom : calTo));
        return o;
    }

    JsonArray calendars(JsonObject r, LocalDate from, LocalDate to) {
        if (to.isBefore(from)) to = from;
        if (to.isAfter(from.plusDays(31))) to = from.plusDays(31);
        JsonArray ranges = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            LocalTime[] h = hours(r, d.getDayOfWeek());
            if (h == null) continue;
            ranges.add(obj("start", d.atTime(h[0]).format(OLO_TIME), "end", d.atTime(h[1]).format(OLO_TIME),
                    "weekday", d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US)));
        }
        JsonArray out = new JsonArray();
        out.add(obj("label", "Business", "type", "business", "ranges", ranges));
        return out;
    }

    /** Ready-time slots from now (plus lead time) or the day's opening, to closing. */
    List<LocalDateTime> slots(JsonObject r, LocalDate day) {
        List<LocalDateTime> out = new ArrayList<>();
        LocalTime[] h = hours(r, day.getDayOfWeek());
        if (h == null) return out;
        int step = rule("slotMinutes", 15);
        LocalDateTime earliest = localNow(r).plusMinutes(rule("leadTimeMinutes", 15));
        LocalDateTime t = day.atTime(h[0]);
        while (t.isBefore(day.atTime(h[1]))) {
            if (!t.isBefore(earliest)) out.add(t);
            t = t.plusMinutes(step);
        }
        return out;
    }

    static LocalDate day(String s) {
        if (s == null || s.isBlank()) return null;
        String digits = s.replace("-", "").trim();
        try {
            return LocalDate.parse(digits.substring(0, 8), OLO_DAY);
        } catch (RuntimeException e) {
            throw new HttpError(400, "Invalid date " + s + ", expected yyyyMMdd.");
        }
    }

    static double milesBetween(double lat1, double lon1, double lat2, double lon2) {
        double r = 3958.8;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    boolean sells(JsonObject r, long productId) {
        for (JsonElement e : Http.list(r, "unavailableProducts")) {
            if (e.getAsLong() == productId) return false;
        }
        return products.containsKey(productId);
    }

    // ---- menu ----

    JsonObject product(long id) {
        JsonObject p = products.get(id);
        if (p == null) throw new HttpError(404, "Product " + id + " was not found.");
        return p;
    }

    JsonObject productJson(JsonObject r, JsonObject p) {
        boolean available = r == null || sells(r, p.get("id").getAsLong());
        JsonArray labels = new JsonArray();
        for (JsonElement code : Http.list(p, "labels")) labels.add(labelJson(code.getAsString()));
        return obj("id", p.get("id"), "chainproductid", p.get("chainproductid"), "name", p.get("name"),
                "description", p.get("description"), "cost", p.get("cost"), "basecalories", str(p, "basecalories"),
                "maxcalories", str(p, "maxcalories"), "caloriesseparator", "-", "quantity", "1",
                "maximumquantity", "20", "minimumquantity", "1", "maximumbasketquantity", "", "minimumbasketquantity", "",
                "quantityincrement", "1", "shortdescription", p.get("description"), "metadata", Http.list(p, "metadata"),
                "alcoholstatus", "None", "images", new JsonArray(),
                "availability", obj("always", available, "now", available, "description", null, "startdate", null,
                        "enddate", null, "isdisabled", !available),
                "unavailablehandoffmodes", new JsonArray(), "choices", new JsonArray(), "menuitemlabels", labels,
                "hasoptions", !Http.list(p, "optiongroups").isEmpty());
    }

    JsonObject labelJson(String code) {
        for (JsonElement e : data.getAsJsonArray("menuItemLabels")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("code").getAsString().equals(code)) return obj("name", l.get("name"), "code", code, "images", new JsonArray());
        }
        return obj("name", code, "code", code, "images", new JsonArray());
    }

    JsonObject menuJson(JsonObject r) {
        JsonArray cats = new JsonArray();
        JsonObject menu = data.getAsJsonObject("menu");
        for (JsonElement e : menu.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray prods = new JsonArray();
            for (JsonElement pid : c.getAsJsonArray("products")) {
                JsonObject p = products.get(pid.getAsLong());
                if (p != null && sells(r, pid.getAsLong())) prods.add(productJson(r, p));
            }
            cats.add(obj("id", c.get("id"), "name", c.get("name"), "description", c.get("description"),
                    "metadata", Http.list(c, "metadata"), "containsalcohol", false, "images", new JsonArray(), "products", prods));
        }
        JsonArray featured = new JsonArray();
        for (JsonElement pid : menu.getAsJsonArray("featured")) {
            if (sells(r, pid.getAsLong())) featured.add(productJson(r, products.get(pid.getAsLong())));
        }
        return obj("categoryListPromos", null, "featuredPromos", new JsonArray(), "featuredProducts", featured,
                "inlinePromos", new JsonArray(), "menuHeroes", new JsonArray(),
                "menu", obj("imagepath", "", "categories", cats, "singleusecategories", new JsonArray()));
    }

    JsonObject groupsJson(JsonArray groupIds) {
        JsonArray out = new JsonArray();
        for (JsonElement gid : groupIds) out.add(groupJson(groups.get(gid.getAsLong())));
        return obj("optiongroups", out);
    }

    JsonObject groupJson(JsonObject g) {
        JsonArray opts = new JsonArray();
        for (JsonElement oe : g.getAsJsonArray("options")) {
            JsonObject o = oe.getAsJsonObject();
            JsonArray nested = Http.list(o, "optiongroups");
            JsonArray mods = new JsonArray();
            for (JsonElement n : nested) mods.add(groupJson(groups.get(n.getAsLong())));
            opts.add(obj("id", o.get("id"), "chainoptionid", o.get("chainoptionid"), "name", o.get("name"),
                    "isdefault", o.has("isdefault") && o.get("isdefault").getAsBoolean(), "cost", o.get("cost"),
                    "children", !nested.isEmpty(), "modifiers", nested.isEmpty() ? null : mods, "fields", null,
                    "menuitemlabels", new JsonArray(), "basecalories", null, "maxcalories", null, "caloriesseparator", null,
                    "adjustsparentprice", true, "adjustsparentcalories", true,
                    "availability", obj("always", true, "now", true, "description", null, "startdate", null, "enddate", null,
                            "isdisabled", false),
                    "metadata", Http.list(o, "metadata")));
        }
        return obj("id", g.get("id"), "chainmodifierid", g.get("chainmodifierid"), "description", g.get("description"),
                "mandatory", g.get("mandatory"), "options", opts, "minselects", str(g, "minselects"),
                "maxselects", str(g, "maxselects"), "minaggregatequantity", str(g, "minaggregatequantity"),
                "maxaggregatequantity", str(g, "maxaggregatequantity"), "minchoicequantity", str(g, "minchoicequantity"),
                "maxchoicequantity", str(g, "maxchoicequantity"),
                "supportschoicequantities", g.has("supportschoicequantities") && g.get("supportschoicequantities").getAsBoolean(),
                "choicequantityincrement", g.has("choicequantityincrement") ? str(g, "choicequantityincrement") : "1", "availability", obj("always", true, "now", true, "description", null,
                        "startdate", null, "enddate", null),
                "metadata", Http.list(g, "metadata"), "explanationtext", null, "hidechoicecost", false);
    }

    /**
     * Checks the chosen options of a product (each with its quantity): each must belong to one of the product's
     * groups (or to a group nested under a chosen option), each mandatory group needs a choice, no group may take
     * more than its maxselects, and each quantity, and a group's sum of them, must be within the group's min/max
     * choice quantity and min/max aggregate quantity where it gives them. Returns the options in order.
     */
    Map<Long, Integer> checkOptions(JsonObject product, Map<Long, Integer> chosen) {
        List<Long> allowedGroups = new ArrayList<>();
        for (JsonElement g : Http.list(product, "optiongroups")) allowedGroups.add(g.getAsLong());
        for (Long oid : chosen.keySet()) {
            JsonObject o = options.get(oid);
            if (o == null) throw new HttpError(400, "Option " + oid + " does not exist.");
            for (JsonElement n : Http.list(o, "optiongroups")) allowedGroups.add(n.getAsLong());
        }
        Map<Long, Integer> perGroup = new LinkedHashMap<>();
        Map<Long, Integer> aggregate = new LinkedHashMap<>();
        for (Map.Entry<Long, Integer> e : chosen.entrySet()) {
            Long oid = e.getKey();
            Long gid = optionGroupOf.get(oid);
            if (!allowedGroups.contains(gid)) {
                throw new HttpError(400, "Option " + options.get(oid).get("name").getAsString() + " is not offered with "
                        + product.get("name").getAsString() + ".");
            }
            JsonObject group = groups.get(gid);
            if (e.getValue() < num(group, 0, "minchoicequantity") || e.getValue() > num(group, Integer.MAX_VALUE, "maxchoicequantity")) {
                throw new HttpError(400, "A quantity of " + e.getValue() + " is not offered for "
                        + options.get(oid).get("name").getAsString() + ".");
            }
            perGroup.merge(gid, 1, Integer::sum);
            aggregate.merge(gid, e.getValue(), Integer::sum);
        }
        for (JsonElement g : Http.list(product, "optiongroups")) {
            JsonObject group = groups.get(g.getAsLong());
            int count = perGroup.getOrDefault(g.getAsLong(), 0);
            if (group.get("mandatory").getAsBoolean() && count == 0) {
                throw new HttpError(400, "Please choose a " + group.get("description").getAsString().toLowerCase(Locale.US)
                        + " for " + product.get("name").getAsString() + ".");
            }
        }
        for (Map.Entry<Long, Integer> e : perGroup.entrySet()) {
            JsonObject group = groups.get(e.getKey());
            int max = (int) num(group, 99, "maxselects");
            if (e.getValue() > max) {
                throw new HttpError(400, "Choose at most " + max + " for " + group.get("description").getAsString() + ".");
            }
            int total = aggregate.get(e.getKey());
            if (total < num(group, 0, "minaggregatequantity") || total > num(group, Integer.MAX_VALUE, "maxaggregatequantity")) {
                throw new HttpError(400, "A total of " + total + " is not offered for " + group.get("description").getAsString() + ".");
            }
        }
        return chosen;
    }

    static String weekday(LocalDate d) {
        return d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US);
    }
}
