// Stand-in for the app's ordering API (restaurants, menus, baskets, checkout and orders), served on
// localhost under both scope paths "v1/" and "v1.1/"; users, rewards and content are in Accounts.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Http.HttpError;
import static stubs.server.Http.Req;
import static stubs.server.Http.Res;
import static stubs.server.Http.arr;
import static stubs.server.Http.bool;
import static stubs.server.Http.list;
import static stubs.server.Http.money;
import static stubs.server.Http.num;
import static stubs.server.Http.obj;
import static stubs.server.Http.require;
import static stubs.server.Http.str;

final class OrderingServer {
    final Catalog catalog;
    final Rules rules;
    final Accounts accounts;
    final Map<String, Basket> baskets = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    private final HttpServer server;
    private int nextOrderNumber = 10001;

    OrderingServer(int port) throws IOException {
        JsonObject data = Http.readData("ordering.json");
        catalog = new Catalog(data);
        rules = new Rules(data);
        accounts = new Accounts(this, data, Http.readData("content.json"));
        Http.Router router = new Http.Router(OrderingServer::error, "v1", "v1.1");
        restaurantRoutes(router);
        basketRoutes(router);
        orderRoutes(router);
        accounts.routes(router);
        server = Http.serve(port, router);
    }

    int port() {
        return server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    /** The error body the app reads: num, code, statusCode and message. */
    static Res error(int status, String message) {
        return new Res(status, obj("num", status, "code", status, "statusCode", status, "message", message));
    }

    // ---- restaurants and menu ----

    private void restaurantRoutes(Http.Router r) {
        r.on("GET", "restaurants/nearby", q -> nearby(q, false));
        r.on("GET", "restaurants/deliveringto", q -> nearby(q, true));
        r.on("GET", "restaurants/byslug/{slug}", q -> {
            for (JsonObject x : catalog.restaurants.values()) {
                if (x.get("slug").getAsString().equalsIgnoreCase(q.var("slug"))) return catalog.restaurantJson(x, null, null, null);
            }
            throw new HttpError(404, "Restaurant " + q.var("slug") + " was not found.");
        });
        r.on("GET", "restaurants/byref/{ref}", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : catalog.restaurants.values()) {
                if (x.get("extref").getAsString().equalsIgnoreCase(q.var("ref"))) out.add(catalog.restaurantJson(x, null, null, null));
            }
            return obj("restaurants", out);
        });
        r.on("GET", "restaurants/bytelephone/{phone}", q -> {
            String wanted = q.var("phone").replaceAll("\\D", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : catalog.restaurants.values()) {
                String phone = x.get("telephone").getAsString().replaceAll("\\D", "");
                if (!wanted.isEmpty() && phone.endsWith(wanted)) out.add(catalog.restaurantJson(x, null, null, null));
            }
            return obj("restaurants", out);
        });
        r.on("GET", "restaurants/{id}", q -> catalog.restaurantJson(restaurant(q), null,
                Catalog.day(q.q("calendarstart")), Catalog.day(q.q("calendarend"))));
        r.on("GET", "restaurants/{id}/calendars", q -> {
            LocalDate from = Catalog.day(q.q("from", "calendarstart"));
            JsonObject x = restaurant(q);
            if (from == null) from = catalog.localNow(x).toLocalDate();
            LocalDate to = Catalog.day(q.q("to", "calendarend"));
            JsonArray cals = catalog.calendars(x, from, to == null ? from.plusDays(6) : to);
            return obj("calendar", cals, "calendars", cals);
        });
        r.on("GET", "restaurants/{id}/availabletimes", q -> {
            JsonObject x = restaurant(q);
            LocalDate day = Catalog.day(q.q("date", "day"));
            if (day == null) day = catalog.localNow(x).toLocalDate();
            List<JsonObject> times = new ArrayList<>();
            for (LocalDateTime t : catalog.slots(x, day)) times.add(obj("time", t.format(Catalog.OLO_TIME)));
            return obj("times", times);
        });
        r.on("GET", "restaurants/{id}/disclaimers", q -> {
            restaurant(q);
            JsonArray list = new JsonArray();
            for (JsonElement e : catalog.data.getAsJsonArray("disclaimers")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                d.add("images", new JsonArray());
                list.add(d);
            }
            return obj("imagePath", "", "disclaimers", list);
        });
        r.on("POST", "restaurants/{id}/checkdeliverycoverage", q -> {
            JsonObject x = restaurant(q);
            JsonObject b = q.body();
            String zip = require(b, "zipcode", "zipCode", "zip");
            String mode = str(b, "handoffmode", "handoffMode");
            boolean zipOk = false;
            for (JsonElement z : list(x, "deliveryZips")) if (z.getAsString().equals(zip.trim())) zipOk = true;
            boolean can = x.get("candeliver").getAsBoolean() && zipOk;
            String message = can ? null : !x.get("candeliver").getAsBoolean()
                    ? "This restaurant does not deliver."
                    : "This address is outside the delivery area.";
            return obj("candeliver", can, "canDeliver", can, "message", message, "handoffmode", mode);
        });
        r.on("GET", "restaurants/{id}/menu", q -> catalog.menuJson(restaurant(q)));
        // No app call: the menu's owner takes a product off a restaurant's menu (it runs out); the menu, and the
        // baskets' adds and changes, then go without it.
        r.on("POST", "restaurants/{id}/unavailableproducts", q -> {
            JsonObject x = restaurant(q);
            long productId = Catalog.parseId(require(q.body(), "productid", "productId"), "Product");
            catalog.product(productId);
            if (!x.has("unavailableProducts")) x.add("unavailableProducts", new JsonArray());
            x.getAsJsonArray("unavailableProducts").add(productId);
            return catalog.menuJson(x);
        });
        r.on("GET", "brand", q -> obj(
                "advanceorderdays", catalog.rule("advanceOrderDays", 7), "deliveryinstructionsmaxlength", 128,
                "deliverymodes", arr(List.of(
                        obj("isdefault", true, "label", "Pickup", "timemodes", arr(List.of("asap", "advance")), "type", "pickup"),
                        obj("isdefault", false, "label", "Curbside", "timemodes", arr(List.of("asap", "advance")), "type", "curbside"),
                        obj("isdefault", false, "label", "Delivery", "timemodes", arr(List.of("asap", "advance")), "type", "dispatch"))),
                "loginproviders", arr(List.of(obj("name", "The app", "provider", "app", "type", "internal"))),
                "pushnotifications", obj("androidsenderid", null, "platforms", new JsonArray()),
                "timemodes", arr(List.of(obj("label", "ASAP", "type", "asap"), obj("label", "Schedule", "type", "advance")))));
        r.on("GET", "menuitemlabels", q -> {
            JsonArray labels = new JsonArray();
            for (JsonElement e : catalog.data.getAsJsonArray("menuItemLabels")) {
                labels.add(catalog.labelJson(e.getAsJsonObject().get("code").getAsString()));
            }
            JsonObject first = labels.get(0).getAsJsonObject().deepCopy();
            first.add("labels", labels);
            first.add("menuitemlabels", labels);
            return first;
        });
        r.on("GET", "products/{id}/options", q -> catalog.groupsJson(list(catalog.product(Catalog.parseId(q.var("id"), "Product")), "optiongroups")));
        r.on("GET", "products/{id}/modifiers", q -> catalog.groupsJson(list(catalog.product(Catalog.parseId(q.var("id"), "Product")), "optiongroups")));
        r.on("GET", "options/{id}/nested", q -> {
            JsonObject o = catalog.options.get(Catalog.parseId(q.var("id"), "Option"));
            if (o == null) throw new HttpError(404, "Option " + q.var("id") + " was not found.");
            return catalog.groupsJson(list(o, "optiongroups"));
        });
        r.on("POST", "dynamic-yield", q -> accounts.recommendations(q.body()));
    }

    private JsonObject restaurant(Req q) {
        return catalog.restaurant(Catalog.parseId(q.var("id"), "Restaurant"));
    }

    private JsonObject nearby(Req q, boolean delivering) {
        double lat = Double.parseDouble(require(obj("v", q.q("lat", "latitude")), "v"));
        double lon = Double.parseDouble(require(obj("v", q.q("long", "lng", "longitude")), "v"));
        String radius = q.q("radius");
        String limit = q.q("limit");
        double maxMiles = radius == null || radius.isEmpty() ? 25 : Double.parseDouble(radius);
        int max = limit == null || limit.isEmpty() ? 20 : Integer.parseInt(limit);
        LocalDate from = Catalog.day(q.q("calendarstart"));
        LocalDate to = Catalog.day(q.q("calendarend"));
        List<Object[]> found = new ArrayList<>();
        for (JsonObject x : catalog.restaurants.values()) {
            double d = Catalog.milesBetween(lat, lon, x.get("latitude").getAsDouble(), x.get("longitude").getAsDouble());
            if (delivering) {
                if (!x.get("candeliver").getAsBoolean() || d > x.get("deliveryRadiusMiles").getAsDouble()) continue;
            } else if (d > maxMiles) {
                continue;
            }
            found.add(new Object[]{d, x});
        }
        found.sort(Comparator.comparingDouble(a -> (Double) a[0]));
        List<JsonObject> out = new ArrayList<>();
        for (Object[] f : found) {
            if (out.size() >= max) break;
            out.add(catalog.restaurantJson((JsonObject) f[1], (Double) f[0], from, to));
        }
        return obj("restaurants", out);
    }

    // ---- baskets ----

    Basket basket(String id) {
        Basket b = baskets.get(id);
        if (b == null) throw new HttpError(404, "Basket " + id + " was not found.");
        if (b.submitted) throw new HttpError(400, "This basket has already been submitted.");
        return b;
    }

    JsonObject cart(Basket b) {
        return b.toJson(catalog, rules);
    }

    Basket newBasket(long vendorId, String authToken) {
        catalog.restaurant(vendorId);
        Basket b = new Basket();
        b.vendorId = vendorId;
        b.authToken = authToken != null && accounts.userByToken(authToken) != null ? authToken : null;
        if (b.authToken != null) b.membershipId = accounts.userByToken(authToken).membershipId;
        baskets.put(b.id, b);
        return b;
    }

    /**
     * The chosen options, each with its quantity: 1 for an id in the options list, its own for a choice (in choices, or
     * in customfields as the app's batch add sends them).
     */
    private Map<Long, Integer> optionIds(JsonObject req) {
        Map<Long, Integer> ids = new LinkedHashMap<>();
        String csv = str(req, "options", "selectedoptions");
        if (csv != null) {
            for (String s : csv.split(",")) if (!s.isBlank()) ids.put(Catalog.parseId(s, "Option"), 1);
        }
        for (JsonElement ch : list(req, "choices", "customfields")) {
            JsonObject c = ch.getAsJsonObject();
            int quantity = (int) num(c, 1, "quantity");
            String id = str(c, "choiceid", "choiceId", "optionid", "optionId", "id");
            if (id != null) ids.put(Catalog.parseId(id, "Option"), quantity);
            String chain = str(c, "chainchoiceid", "chainChoiceId", "chainoptionid");
            if (id == null && chain != null) {
                Long oid = catalog.optionByChainId.get(Catalog.parseId(chain, "Option"));
                if (oid == null) throw new HttpError(400, "Option " + chain + " does not exist.");
                ids.put(oid, quantity);
            }
            for (JsonElement nested : list(c, "choices")) {
                ids.putAll(optionIds(obj("choices", arr(List.of(nested)))));
            }
        }
        return ids;
    }

    /** Adds one product request to a basket; answers 400 for an unknown product or bad options. */
    Basket.Line addProduct(Basket b, JsonObject req, boolean byChainId) {
        long productId;
        if (byChainId) {
            long chain = Catalog.parseId(require(req, "chainproductid", "chainProductId"), "Product");
            Long pid = catalog.productByChainId.get(chain);
            if (pid == null) throw new HttpError(400, "Product " + chain + " does not exist.");
            productId = pid;
        } else {
            productId = Catalog.parseId(require(req, "productid", "productId"), "Product");
        }
        if (!catalog.products.containsKey(productId)) throw new HttpError(400, "Product " + productId + " does not exist.");
        if (!catalog.sells(catalog.restaurant(b.vendorId), productId)) {
            throw new HttpError(400, catalog.product(productId).get("name").getAsString() + " is not available at this restaurant.");
        }
        Map<Long, Integer> opts = catalog.checkOptions(catalog.product(productId), optionIds(req));
        Basket.Line l = b.addLine(productId, (int) num(req, 1, "quantity", "customquantity"), opts);
        fillLine(l, req);
        return l;
    }

    private static void fillLine(Basket.Line l, JsonObject req) {
        String si = str(req, "specialinstructions", "specialInstructions", "customins");
        if (si != null) l.specialInstructions = si;
        String rc = str(req, "recipient");
        if (rc != null) l.recipient = rc;
        String cd = str(req, "customdata", "customData");
        if (cd != null) l.customData = cd;
        l.source = str(req, "source");
        Boolean up = bool(req, "isupsell", "isUpsell", "upsell");
        l.upsell = up != null && up;
    }

    /** Adds several products; those that fail go to errors, the rest stay. */
    JsonObject addBatch(Basket b, JsonArray products, boolean byChainId, boolean replace) {
        if (replace) b.lines.clear();
        JsonArray errors = new JsonArray();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            try {
                addProduct(b, p, byChainId);
            } catch (HttpError err) {
                errors.add(obj("productid", str(p, "productid", "productId", "chainproductid"), "optionid", null,
                        "num", err.status, "message", err.getMessage()));
            }
        }
        return obj("basket", cart(b), "errors", errors);
    }

    /** Copies lines into a basket, skipping (or refusing) products the restaurant does not sell. */
    JsonArray copyLines(Basket b, List<Basket.Line> from, boolean ignoreUnavailable) {
        JsonArray skipped = new JsonArray();
        JsonObject r = catalog.restaurant(b.vendorId);
        for (Basket.Line src : from) {
            if (!catalog.sells(r, src.productId)) {
                if (!ignoreUnavailable) {
                    throw new HttpError(400, catalog.product(src.productId).get("name").getAsString()
                            + " is not available at this restaurant.");
                }
                Basket tmp = new Basket();
                tmp.vendorId = b.vendorId;
                skipped.add(obj("productid", src.productId, "productId", src.productId, "name", catalog.product(src.productId).get("name"),
                        "quantity", src.quantity, "basecost", catalog.product(src.productId).get("cost"),
                        "totalcost", 0.0, "choices", new JsonArray()));
                continue;
            }
            Basket.Line l = b.addLine(src.productId, src.quantity, src.options);
            l.specialInstructions = src.specialInstructions;
            l.recipient = src.recipient;
            l.customData = src.customData;
        }
        return skipped;
    }

    private void basketRoutes(Http.Router r) {
        r.on("POST", "baskets/create", q -> {
            JsonObject b = q.body();
            String token = str(b, "authtoken", "authToken");
            if (token == null) token = q.q("authtoken");
            return cart(newBasket(Catalog.parseId(require(b, "vendorid", "vendorId"), "Restaurant"), token));
        });
        r.on("POST", "baskets/createfromorder", q -> {
            JsonObject b = q.body();
            Order o = orderByIdOrRef(str(b, "id"), str(b, "orderref", "orderRef"));
            Basket nb = newBasket(o.vendorId, q.q("authtoken"));
            copyLines(nb, o.lines, !Boolean.FALSE.equals(bool(b, "ignoreunavailableproducts")));
            return cart(nb);
        });
        r.on("POST", "baskets/createfromfave", q -> {
            Accounts.User u = accounts.requireUser(q.q("authtoken", "authToken"));
            JsonObject b = q.body();
            Accounts.Fave f = u.fave(Catalog.parseId(require(b, "faveid", "faveId"), "Fave"));
            Basket nb = newBasket(f.vendorId, u.authToken);
            copyLines(nb, f.lines, !Boolean.FALSE.equals(bool(b, "ignoreunavailableproducts")));
            return cart(nb);
        });
        r.on("GET", "baskets/{id}", q -> cart(basket(q.var("id"))));
        r.on("POST", "baskets/{id}/products", q -> {
            Basket b = basket(q.var("id"));
            addProduct(b, q.body(), false);
            return cart(b);
        });
        r.on("POST", "baskets/{id}/products/bychainid", q -> {
            Basket b = basket(q.var("id"));
            addProduct(b, q.body(), true);
            return cart(b);
        });
        r.on("POST", "baskets/{id}/products/batch", q -> {
            JsonObject body = q.body();
            return addBatch(basket(q.var("id")), list(body, "products"), false, Boolean.TRUE.equals(bool(body, "replacebasketcontents")));
        });
        r.on("POST", "baskets/{id}/products/batch/bychainid", q -> {
            JsonObject body = q.body();
            return addBatch(basket(q.var("id")), list(body, "products"), true, Boolean.TRUE.equals(bool(body, "replacebasketcontents")));
        });
        r.on("PUT", "baskets/{id}/products/batch", q -> {
            Basket b = basket(q.var("id"));
            JsonArray errors = new JsonArray();
            for (JsonElement e : list(q.body(), "products")) {
                JsonObject p = e.getAsJsonObject();
                try {
                    Basket.Line l = b.line(Catalog.parseId(require(p, "id", "productid"), "Basket product"));
                    replaceLine(b, l, p);
                } catch (HttpError err) {
                    errors.add(obj("productid", str(p, "id", "productid"), "optionid", null, "num", err.status, "message", err.getMessage()));
                }
            }
            return obj("basket", cart(b), "errors", errors);
        });
        r.on("PUT", "baskets/{id}/products/{line}", q -> {
            Basket b = basket(q.var("id"));
            replaceLine(b, b.line(Catalog.parseId(q.var("line"), "Basket product")), q.body());
            return cart(b);
        });
        r.on("DELETE", "baskets/{id}/products/{line}", q -> {
            Basket b = basket(q.var("id"));
            b.lines.remove(b.line(Catalog.parseId(q.var("line"), "Basket product")));
            return cart(b);
        });
        r.on("POST", "baskets/{id}/products/byfave", q -> {
            Basket b = basket(q.var("id"));
            Accounts.User u = accounts.requireUser(q.q("authtoken", "authToken"));
            Accounts.Fave f = u.fave(Catalog.parseId(require(q.body(), "faveid", "faveId"), "Fave"));
            JsonArray skipped = copyLines(b, f.lines, true);
            JsonArray errors = new JsonArray();
            for (JsonElement s : skipped) {
                errors.add(obj("productid", s.getAsJsonObject().get("productid"), "optionid", null, "num", 400,
                        "message", s.getAsJsonObject().get("name").getAsString() + " is not available at this restaurant."));
            }
            return obj("basket", cart(b), "errors", errors);
        });
        r.on("POST", "baskets/{id}/createrecentorderbasket", q -> {
            Basket b = basket(q.var("id"));
            Order o = orderByIdOrRef(require(q.body(), "orderid", "orderId"), null);
            copyLines(b, o.lines, true);
            return obj("basket", cart(b), "errors", new JsonArray());
        });
        r.on("PUT", "baskets/{id}/deliverymode", q -> {
            Basket b = basket(q.var("id"));
            String mode = require(q.body(), "deliverymode", "deliveryMode").toLowerCase();
            JsonObject x = catalog.restaurant(b.vendorId);
            boolean ok = switch (mode) {
                case "pickup" -> true;
                case "curbside" -> x.get("supportscurbside").getAsBoolean();
                case "dispatch", "delivery" -> x.get("candeliver").getAsBoolean();
                case "dinein" -> x.get("supportsdinein").getAsBoolean();
                case "drivethru" -> x.get("supportsdrivethru").getAsBoolean();
                default -> false;
            };
            if (!ok) throw new HttpError(400, "This restaurant does not support " + mode + ".");
            b.deliveryMode = mode;
            return cart(b);
        });
        r.on("PUT", "baskets/{id}/deliveryaddress", q -> setAddress(basket(q.var("id")), q.body(), false));
        r.on("PUT", "baskets/{id}/dispatchaddress", q -> setAddress(basket(q.var("id")), q.body(), true));
        r.on("GET", "baskets/{id}/deliveryaddress", q -> {
            Basket b = basket(q.var("id"));
            if (b.deliveryAddress == null) throw new HttpError(404, "This basket has no delivery address.");
            return b.deliveryAddress;
        });
        r.on("GET", "baskets/{id}/dispatchaddress", q -> {
            Basket b = basket(q.var("id"));
            if (b.dispatchAddress == null) throw new HttpError(404, "This basket has no dispatch address.");
            return b.dispatchAddress;
        });
        r.on("PUT", "baskets/{id}/timewanted", q -> {
            Basket b = basket(q.var("id"));
            JsonObject body = q.body();
            LocalDateTime t = LocalDateTime.of((int) num(body, 0, "year"), (int) num(body, 0, "month"),
                    (int) num(body, 0, "day"), (int) num(body, 0, "hour"), (int) num(body, 0, "minute"));
            JsonObject x = catalog.restaurant(b.vendorId);
            if (!catalog.isOpen(x, t)) throw new HttpError(400, "The restaurant is closed at " + t.format(Catalog.OLO_TIME) + ".");
            if (t.isBefore(catalog.localNow(x).plusMinutes(catalog.rule("leadTimeMinutes", 15) - 1))) {
                throw new HttpError(400, "That time is too soon; choose a later time.");
            }
            b.timeWanted = t;
            b.manualFire = Boolean.TRUE.equals(bool(body, "ismanualfire", "isManualFire"));
            return cart(b);
        });
        r.on("DELETE", "baskets/{id}/timewanted", q -> {
            Basket b = basket(q.var("id"));
            b.timeWanted = null;
            b.manualFire = false;
            return cart(b);
        });
        r.on("PUT", "baskets/{id}/tip", q -> {
            Basket b = basket(q.var("id"));
            double amount = num(q.body(), 0, "amount");
            if (amount < 0) throw new HttpError(400, "The tip cannot be negative.");
            b.tip = money(amount);
            return cart(b);
        });
        r.on("PUT", "baskets/{id}/onpremisedetails", q -> {
            Basket b = basket(q.var("id"));
            b.tablePosRef = str(q.body(), "tableposref", "tablePosRef");
            return cart(b);
        });
        r.on("PUT", "baskets/{id}/customfields", q -> {
            Basket b = basket(q.var("id"));
            JsonObject body = q.body();
            long fid = Catalog.parseId(require(body, "id"), "Custom field");
            boolean known = false;
            for (JsonElement f : list(catalog.restaurant(b.vendorId), "customfields")) {
                if (f.getAsJsonObject().get("id").getAsLong() == fid) known = true;
            }
            if (!known) throw new HttpError(400, "Custom field " + fid + " does not exist.");
            b.customFields.put(fid, str(body, "value") == null ? "" : str(body, "value"));
            return cart(b);
        });
        r.on("DELETE", "baskets/{id}/customfields/{field}", q -> {
            Basket b = basket(q.var("id"));
            b.customFields.remove(Catalog.parseId(q.var("field"), "Custom field"));
            return cart(b);
        });
        r.on("PUT", "baskets/{id}/donations", q -> {
            Basket b = basket(q.var("id"));
            JsonObject body = q.body();
            long did = Catalog.parseId(require(body, "id"), "Donation");
            double amount = money(num(body, 0, "amount"));
            if (amount <= 0) b.donations.remove(did);
            else b.donations.put(did, amount);
            return cart(b);
        });
        r.on("PUT", "baskets/{id}/coupon", q -> {
            Basket b = basket(q.var("id"));
            String code = require(q.body(), "couponcode", "couponCode");
            JsonObject coupon = rules.coupon(code);
            double subtotal = b.totals(catalog, rules).subtotal;
            if (subtotal < num(coupon, 0, "minSubtotal")) {
                throw new HttpError(400, "Coupon " + code + " needs a subtotal of at least $"
                        + String.format("%.2f", num(coupon, 0, "minSubtotal")) + ".");
            }
            b.couponCode = coupon.get("code").getAsString();
            return cart(b);
        });
        r.on("DELETE", "baskets/{id}/coupon", q -> {
            Basket b = basket(q.var("id"));
            b.couponCode = null;
            return cart(b);
        });
        r.on("PUT", "baskets/{id}/promotions", q -> {
            Basket b = basket(q.var("id"));
            JsonObject p = rules.promotion(require(q.body(), "code"));
            String code = p.get("code").getAsString();
            if (b.totals(catalog, rules).subtotal < num(p, 0, "minSubtotal")) {
                throw new HttpError(400, "Promotion " + code + " needs a higher subtotal.");
            }
            if (!b.promotions.contains(code)) b.promotions.add(code);
            return cart(b);
        });
        r.on("DELETE", "baskets/{id}/promotions/bytype/{type}", q -> {
            Basket b = basket(q.var("id"));
            b.promotions.removeIf(code -> rules.promotion(code).get("type").getAsString().equalsIgnoreCase(q.var("type")));
            return cart(b);
        });
        r.on("GET", "baskets/{id}/upsells", q -> {
            Basket b = basket(q.var("id"));
            List<Object> ids = new ArrayList<>();
            for (JsonObject p : upsellProducts(b)) ids.add(p.get("chainproductid").getAsLong());
            return obj("chainProductIds", ids, "chainproductids", ids);
        });
        r.on("POST", "baskets/{id}/upsell", q -> {
            Basket b = basket(q.var("id"));
            for (JsonElement e : list(q.body(), "items")) {
                JsonObject item = e.getAsJsonObject();
                Basket.Line l = addProduct(b, obj("productid", require(item, "id", "productid"),
                        "quantity", str(item, "quantity")), false);
                l.upsell = true;
                b.wasUpsold = true;
            }
            return cart(b);
        });
        r.on("POST", "baskets/{id}/validate", q -> validate(basket(q.var("id"))));
        r.on("POST", "baskets/{id}/checkout", q -> {
            basket(q.var("id"));
            return obj("accesstoken", java.util.UUID.randomUUID().toString(), "accessToken", null);
        });
        r.on("GET", "baskets/{id}/billingschemes", q -> obj("billingschemes", billingSchemes(basket(q.var("id")))));
        r.on("GET", "baskets/{id}/billingschemes/{scheme}", q -> billingScheme(basket(q.var("id")), q.var("scheme")));
        r.on("POST", "baskets/{id}/billingschemes/{scheme}/retrievebalance", q -> {
            basket(q.var("id"));
            JsonObject body = q.body();
            JsonObject card = accounts.giftCard(require(body, "cardnumber", "cardNumber"));
            String pin = str(body, "pin");
            if (pin == null || !pin.equals(card.get("pin").getAsString())) {
                return obj("balance", 0.0, "success", false, "message", "The PIN does not match this card.", "supportstip", true);
            }
            return obj("balance", card.get("balance"), "success", true, "message", null, "supportstip", true);
        });
        r.on("POST", "billingschemes/{scheme}/binvalidation", q -> {
            String number = require(q.body(), "cardNumber", "cardnumber").replaceAll("\\D", "");
            boolean gift = number.startsWith("600649");
            return obj("isPinRequired", gift, "ispinrequired", gift);
        });
        r.on("POST", "baskets/{id}/loyaltyschemes", q -> {
            Basket b = basket(q.var("id"));
            Accounts.User u = accounts.requireUser(require(q.body(), "authtoken", "authToken"));
            b.authToken = u.authToken;
            b.membershipId = u.membershipId;
            return obj("schemes", List.of(accounts.schemeJson(u)), "scheme", List.of(accounts.schemeJson(u)));
        });
        r.on("GET", "baskets/{id}/loyaltyschemes", q -> {
            Basket b = basket(q.var("id"));
            Accounts.User u = b.authToken == null ? null : accounts.userByToken(b.authToken);
            List<JsonObject> list = u == null ? List.of() : List.of(accounts.schemeJson(u));
            return obj("schemes", list, "scheme", list);
        });
        r.on("GET", "baskets/{id}/loyaltyrewards", q -> loyaltyRewards(basket(q.var("id")), false));
        r.on("GET", "baskets/{id}/loyaltyrewards/qualifying", q -> loyaltyRewards(basket(q.var("id")), true));
        r.on("PUT", "baskets/{id}/loyaltyrewards/byref", q -> {
            Basket b = basket(q.var("id"));
            Accounts.User u = b.authToken == null ? null : accounts.userByToken(b.authToken);
            if (u == null) throw new HttpError(401, "Sign in to use rewards.");
            for (JsonElement ref : list(q.body(), "references")) {
                Accounts.WalletReward w = u.walletReward(ref.getAsString());
                boolean already = false;
                for (Basket.AppliedReward a : b.rewards) if (a.rewardId == w.id) already = true;
                if (already) continue;
                Basket.AppliedReward a = new Basket.AppliedReward();
                a.rewardId = w.id;
                a.code = w.code;
                a.expires = w.expires;
                a.membershipId = u.membershipId;
                b.rewards.add(a);
            }
            return cart(b);
        });
        r.on("DELETE", "baskets/{id}/loyaltyrewards/{reward}", q -> {
            Basket b = basket(q.var("id"));
            long rid = Catalog.parseId(q.var("reward"), "Reward");
            if (!b.rewards.removeIf(a -> a.rewardId == rid)) throw new HttpError(404, "Reward " + rid + " is not applied.");
            return cart(b);
        });
        r.on("POST", "baskets/{id}/transfer", q -> {
            Basket b = basket(q.var("id"));
            Basket nb = newBasket(Catalog.parseId(require(q.body(), "vendorid", "vendorId"), "Restaurant"), b.authToken);
            nb.deliveryMode = "pickup";
            JsonArray skipped = copyLines(nb, b.lines, true);
            return obj("basket", cart(nb), "itemsnottransferred", skipped);
        });
        r.on("POST", "baskets/{id}/submit", q -> submit(basket(q.var("id")), q.body(), false));
        r.on("POST", "baskets/{id}/submit/multiplepayments", q -> submit(basket(q.var("id")), q.body(), true));
    }

    private void replaceLine(Basket b, Basket.Line l, JsonObject req) {
        JsonObject withProduct = req.deepCopy();
        if (str(req, "productid", "productId") == null) withProduct.addProperty("productid", l.productId);
        int at = b.lines.indexOf(l);
        b.lines.remove(l);
        try {
            Basket.Line nl = addProduct(b, withProduct, false);
            b.lines.remove(nl);
            nl.id = l.id;
            b.lines.add(at, nl);
        } catch (HttpError e) {
            b.lines.add(at, l);
            throw e;
        }
    }

    private JsonObject setAddress(Basket b, JsonObject body, boolean dispatch) {
        JsonObject x = catalog.restaurant(b.vendorId);
        if (!x.get("candeliver").getAsBoolean()) throw new HttpError(400, "This restaurant does not deliver.");
        String zip = require(body, "zipcode", "zipCode");
        boolean inArea = false;
        for (JsonElement z : list(x, "deliveryZips")) if (z.getAsString().equals(zip.trim())) inArea = true;
        if (!inArea) throw new HttpError(400, "This address is outside the delivery area.");
        JsonObject a = obj("id", str(body, "id") == null ? null : Catalog.parseId(str(body, "id"), "Address"),
                "building", str(body, "building"), "streetaddress", require(body, "streetaddress", "streetAddress"),
                "city", require(body, "city"), "zipcode", zip, "phonenumber", str(body, "phonenumber", "phoneNumber"),
                "specialinstructions", str(body, "specialinstructions", "specialInstructions"),
                "isdefault", Boolean.TRUE.equals(bool(body, "isdefault", "isDefault")));
        b.deliveryAddress = a;
        if (dispatch) b.dispatchAddress = a;
        b.deliveryMode = "dispatch";
        if (b.authToken != null) accounts.rememberAddress(accounts.userByToken(b.authToken), a);
        return cart(b);
    }

    private List<JsonObject> upsellProducts(Basket b) {
        long cat = catalog.data.getAsJsonObject("menu").get("upsellCategory").getAsLong();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : catalog.data.getAsJsonObject("menu").getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("id").getAsLong() != cat) continue;
            for (JsonElement pid : c.getAsJsonObject().getAsJsonArray("products")) {
                boolean inBasket = false;
                for (Basket.Line l : b.lines) if (l.productId == pid.getAsLong()) inBasket = true;
                if (!inBasket && catalog.sells(catalog.restaurant(b.vendorId), pid.getAsLong())) out.add(catalog.product(pid.getAsLong()));
            }
        }
        return out;
    }

    private JsonObject loyaltyRewards(Basket b, boolean qualifyingOnly) {
        Accounts.User u = b.authToken == null ? null : accounts.userByToken(b.authToken);
        List<JsonObject> out = new ArrayList<>();
        if (u != null) {
            for (Accounts.WalletReward w : u.wallet) {
                boolean applied = false;
                for (Basket.AppliedReward a : b.rewards) if (a.rewardId == w.id) applied = true;
                JsonObject reward = rules.reward(w.code);
                if (qualifyingOnly && rules.shortfall(catalog, b, reward) != null) continue;
                out.add(rules.rewardJson(reward, w.id, w.expires, u.membershipId, applied));
            }
        }
        return obj("rewards", out);
    }

    private JsonArray billingSchemes(Basket b) {
        Accounts.User u = b.authToken == null ? null : accounts.userByToken(b.authToken);
        // Saved cards under the credit card scheme, gift cards (stored value) under the gift card scheme, at the balance each holds.
        JsonArray cards = new JsonArray(), gifts = new JsonArray();
        if (u != null) accounts.refreshBalances(u);
        if (u != null) for (JsonObject a : u.billingAccounts) ("storedvalue".equals(str(a, "accounttype")) ? gifts : cards).add(a);
        JsonArray out = new JsonArray();
        out.add(obj("id", 1, "name", "Credit Card", "type", "creditcard", "cancheckbalance", false,
                "supportsfulladdresscollection", false, "supportssaveonfile", true, "supportstokens", true,
                "supportsolopay", true, "fields", new JsonArray(), "accounts", cards));
        out.add(obj("id", 2, "name", "Gift Card", "type", "giftcard", "cancheckbalance", true,
                "supportsfulladdresscollection", false, "supportssaveonfile", false, "supportstokens", false,
                "supportsolopay", false,
                "fields", arr(List.of(
                        obj("name", "number", "type", "number", "label", "Card number", "minlength", 16, "maxlength", 19, "isMandatory", true),
                        obj("name", "pin", "type", "password", "label", "PIN", "minlength", 4, "maxlength", 4, "isMandatory", true))),
                "accounts", gifts));
        out.add(obj("id", 3, "name", "Google Pay", "type", "external", "cancheckbalance", false,
                "supportsfulladdresscollection", false, "supportssaveonfile", false, "supportstokens", true,
                "supportsolopay", true, "fields", new JsonArray(), "accounts", new JsonArray()));
        return out;
    }

    private JsonObject billingScheme(Basket b, String id) {
        for (JsonElement s : billingSchemes(b)) {
            if (s.getAsJsonObject().get("id").getAsString().equals(id)) return s.getAsJsonObject();
        }
        throw new HttpError(404, "Billing scheme " + id + " was not found.");
    }

    /** What the order keeps of a payment taken: method, scheme, amount, and the card's type and last four. */
    private JsonObject paid(Basket b, JsonObject p, double amount) {
        String scheme = str(p, "billingschemeid", "billingSchemeId");
        return obj("billingmethod", str(p, "billingmethod", "billingMethod").toLowerCase(),
                "billingscheme", scheme == null ? null : billingScheme(b, scheme).get("name"), "amount", money(amount),
                "cardtype", str(p, "cardtype", "cardType"), "cardlastfour", str(p, "cardlastfour", "cardLastFour"));
    }

    /** The checks the ordering API runs before it takes an order; answers 400 with the first failure. */
    private JsonObject validate(Basket b) {
        if (b.lines.isEmpty()) throw new HttpError(400, "Your basket is empty.");
        JsonObject x = catalog.restaurant(b.vendorId);
        Basket.Totals t = b.totals(catalog, rules);
        if (b.timeWanted == null && !catalog.isOpen(x, catalog.localNow(x).plusMinutes(catalog.rule("leadTimeMinutes", 15)))) {
            throw new HttpError(400, "The restaurant is closed now. Please choose a later time.");
        }
        if (b.deliveryMode.equals("dispatch")) {
            if (b.deliveryAddress == null) throw new HttpError(400, "Please add a delivery address.");
            double min = x.get("minimumdeliveryorder").getAsDouble();
            if (t.subtotal < min) throw new HttpError(400, "Delivery orders need a subtotal of at least $" + String.format("%.2f", min) + ".");
        }
        if (b.deliveryMode.equals("curbside")) {
            for (JsonElement f : list(x, "customfields")) {
                JsonObject field = f.getAsJsonObject();
                if (field.get("required").getAsBoolean() && b.customFields.getOrDefault(field.get("id").getAsLong(), "").isBlank()) {
                    throw new HttpError(400, field.get("label").getAsString() + " is required for curbside pickup.");
                }
            }
        }
        for (Basket.AppliedReward a : b.rewards) {
            String why = rules.shortfall(catalog, b, rules.reward(a.code));
            if (why != null) throw new HttpError(400, rules.reward(a.code).get("label").getAsString() + " no longer applies: " + why.replace('_', ' ') + ".");
        }
        JsonObject cart = cart(b);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : upsellProducts(b)) {
            items.add(obj("id", p.get("id"), "name", p.get("name"), "cost", String.format("$%.2f", p.get("cost").getAsDouble()),
                    "shortdescription", p.get("description"), "minquantity", 1, "maxquantity", 10));
        }
        return obj("basketid", b.id, "contextualpricing", null, "tax", t.tax, "taxes", cart.get("taxes"),
                "customerhandoffcharge", t.handoff, "fees", new JsonArray(), "donations", cart.get("donations"),
                "subtotal", t.subtotal, "total", t.total, "readytime", cart.get("readytime"), "totalfees", 0.0,
                "totaldonations", t.donations,
                "upsellgroups", items.isEmpty() ? new JsonArray() : arr(List.of(obj("title", "Add a side?", "items", items))));
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        boolean dbl = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (dbl) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            dbl = !dbl;
        }
        return digits.length() >= 12 && sum % 10 == 0;
    }

    /** Checks and takes one payment; returns the billing account id it used, if any. */
    private String pay(JsonObject p, double amount, Accounts.User u, List<Runnable> commit) {
        String method = require(p, "billingmethod", "billingMethod").toLowerCase();
        switch (method) {
            case "creditcard", "creditcardtoken", "digitalwallet", "applepay", "googlepay" -> {
                String number = str(p, "cardnumber", "cardNumber");
                String token = str(p, "token");
                if ((token == null || token.isBlank()) && (number == null || !luhn(number.replaceAll("\\D", "")))) {
                    throw new HttpError(400, "The card number is not valid.");
                }
                if (Boolean.TRUE.equals(bool(p, "saveonfile", "saveOnFile")) && u != null) {
                    String digits = number == null ? "" : number.replaceAll("\\D", "");
                    String suffix = str(p, "cardlastfour", "cardLastFour");
                    if (suffix == null) suffix = digits.length() >= 4 ? digits.substring(digits.length() - 4) : "0000";
                    String type = str(p, "cardtype", "cardType");
                    String last = suffix;
                    // The card's expiry as the app sent it, kept month first ("07/30"), as the app reads a saved card's.
                    int month = (int) num(p, 0, "expirymonth", "expiryMonth"), year = (int) num(p, 0, "expiryyear", "expiryYear");
                    String expiry = month == 0 ? null : String.format("%02d/%02d", month, year % 100);
                    commit.add(() -> accounts.addCard(u, type == null ? "Visa" : type, last, expiry));
                }
                return null;
            }
            case "billingaccount" -> {
                if (u == null) throw new HttpError(401, "Sign in to use a saved card.");
                String id = require(p, "billingaccountid", "billingAccountId");
                u.billingAccount(id);
                return id;
            }
            case "storedvalue", "giftcard" -> {
                String number = null;
                String pin = null;
                for (JsonElement f : list(p, "billingfields")) {
                    JsonObject field = f.getAsJsonObject();
                    if ("number".equalsIgnoreCase(str(field, "name"))) number = str(field, "value");
                    if ("pin".equalsIgnoreCase(str(field, "name"))) pin = str(field, "value");
                }
                if (number == null) number = str(p, "cardnumber", "cardNumber");
                JsonObject card = accounts.giftCard(number == null ? "" : number);
                if (pin != null && !pin.equals(card.get("pin").getAsString())) throw new HttpError(400, "The gift card PIN is wrong.");
                double balance = card.get("balance").getAsDouble();
                if (balance + 0.001 < amount) {
                    throw new HttpError(400, String.format("The gift card balance ($%.2f) is not enough.", balance));
                }
                commit.add(() -> card.addProperty("balance", money(balance - amount)));
                return null;
            }
            case "cash", "payinstore", "prepaid" -> {
                return null;
            }
            default -> throw new HttpError(400, "Unknown billing method " + method + ".");
        }
    }

    private JsonObject submit(Basket b, JsonObject body, boolean multiple) {
        validate(b);
        Basket.Totals t = b.totals(catalog, rules);
        String userType = str(body, "usertype", "userType");
        String token = str(body, "authtoken", "authToken");
        Accounts.User u = null;
        if ("user".equalsIgnoreCase(userType) || (token != null && !token.isBlank())) {
            u = accounts.requireUser(token);
        } else {
            require(body, "firstname", "firstName");
            require(body, "lastname", "lastName");
            require(body, "emailaddress", "emailAddress");
        }
        List<Runnable> commit = new ArrayList<>();
        List<String> accountIds = new ArrayList<>();
        List<JsonObject> payments = new ArrayList<>();
        if (multiple) {
            double sum = 0;
            for (JsonElement e : list(body, "billingaccounts")) {
                JsonObject p = e.getAsJsonObject();
                double amount = num(p, 0, "amount");
                sum += amount;
                String id = pay(p, amount, u, commit);
                if (id != null) accountIds.add(id);
                payments.add(paid(b, p, amount));
            }
            if (Math.abs(money(sum) - t.total) > 0.005) {
                throw new HttpError(400, String.format("The payments ($%.2f) do not add up to the total ($%.2f).", sum, t.total));
            }
        } else {
            String id = pay(body, t.total, u, commit);
            if (id != null) accountIds.add(id);
            payments.add(paid(b, body, t.total));
        }
        for (Basket.AppliedReward a : b.rewards) {
            if (u == null) throw new HttpError(401, "Sign in to use rewards.");
            u.walletReward(String.valueOf(a.rewardId));
        }
        commit.forEach(Runnable::run);
        Order o = new Order();
        o.oloId = String.valueOf(nextOrderNumber);
        o.ref = "R" + nextOrderNumber++;
        o.vendorId = b.vendorId;
        o.basketJson = cart(b);
        o.lines = new ArrayList<>(b.lines);
        o.deliveryMode = b.deliveryMode;
        o.deliveryAddress = b.deliveryAddress;
        o.placed = catalog.localNow(catalog.restaurant(b.vendorId)).withSecond(0).withNano(0);
        o.ready = b.readyTime(catalog);
        o.manualFire = b.manualFire;
        o.billingAccountIds.addAll(accountIds);
        o.payments.addAll(payments);
        o.contact = obj("firstname", str(body, "firstname"), "lastname", str(body, "lastname"),
                "emailaddress", str(body, "emailaddress"), "contactnumber", str(body, "contactnumber"));
        if (u != null) {
            o.authToken = u.authToken;
            final Accounts.User user = u;
            b.rewards.forEach(a -> user.wallet.removeIf(w -> w.id == a.rewardId));
            accounts.orderPlaced(u, o, t.subtotal - t.discount);
        }
        orders.put(o.id, o);
        b.submitted = true;
        return o.toJson(catalog);
    }

    // ---- orders ----

    Order orderByIdOrRef(String id, String ref) {
        if (id != null && orders.containsKey(id)) return orders.get(id);
        for (Order o : orders.values()) {
            if ((ref != null && o.ref.equalsIgnoreCase(ref)) || (id != null && (o.ref.equalsIgnoreCase(id) || o.oloId.equals(id)))) {
                return o;
            }
        }
        throw new HttpError(404, "Order " + (id != null ? id : ref) + " was not found.");
    }

    private void orderRoutes(Http.Router r) {
        r.on("GET", "orders/byref/{ref}", q -> orderByIdOrRef(null, q.var("ref")).toJson(catalog));
        r.on("GET", "orders/{id}", q -> orderByIdOrRef(q.var("id"), null).toJson(catalog));
        r.on("GET", "orders/{id}/deliverystatus", q -> {
            Order o = orderByIdOrRef(q.var("id"), null);
            List<JsonObject> deliveries = new ArrayList<>();
            if ("dispatch".equals(o.deliveryMode)) {
                String status = switch (o.status(catalog)) {
                    case "Completed" -> "Delivered";
                    case "Canceled" -> "Canceled";
                    default -> "Pending";
                };
                deliveries.add(obj("id", Long.parseLong(o.oloId), "status", status, "drivername", null,
                        "driverphonenumber", null, "deliveryservice", "In-house"));
            }
            return obj("deliveries", deliveries);
        });
        r.on("POST", "orders/{id}/arrival", q -> {
            Order o = orderByIdOrRef(q.var("id"), null);
            if (o.canceled) throw new HttpError(400, "This order was canceled.");
            o.arrivalStatus = "Arrived";
            o.arrivalMessage = str(q.body(), "message");
            return o.toJson(catalog);
        });
        r.on("POST", "orders/{id}/cancel", q -> {
            Order o = orderByIdOrRef(q.var("id"), null);
            if (!o.editable(catalog)) throw new HttpError(400, "This order can no longer be canceled.");
            o.canceled = true;
            return o.toJson(catalog);
        });
        r.on("POST", "orders/{id}/edit", q -> {
            Order o = orderByIdOrRef(q.var("id"), null);
            if (!o.editable(catalog)) throw new HttpError(400, "This order can no longer be edited.");
            Basket nb = newBasket(o.vendorId, o.authToken);
            copyLines(nb, o.lines, false);
            nb.deliveryMode = o.deliveryMode;
            nb.deliveryAddress = o.deliveryAddress;
            o.canceled = true;
            return cart(nb);
        });
        r.on("POST", "orders/byid/{id}/manualfire", q -> manualFire(orderByIdOrRef(q.var("id"), null), q.body()));
        r.on("POST", "orders/{ref}/manualfire", q -> manualFire(orderByIdOrRef(null, q.var("ref")), q.body()));
        r.on("POST", "orders/{id}/createuser", q -> accounts.createUserFromOrder(orderByIdOrRef(q.var("id"), null), q.body()));
    }

    private JsonObject manualFire(Order o, JsonObject body) {
        if (!o.manualFire || o.fired) {
            return obj("success", false, "message", "This order is not waiting to be fired.", "order", o.toJson(catalog));
        }
        if (o.canceled) return obj("success", false, "message", "This order was canceled.", "order", o.toJson(catalog));
        String mode = str(body, "handoffmode", "handoffMode");
        if (mode != null && !mode.isBlank()) o.deliveryMode = mode.toLowerCase();
        o.fired = true;
        LocalDateTime now = catalog.localNow(catalog.restaurant(o.vendorId));
        o.ready = now.plusMinutes(catalog.rule("leadTimeMinutes", 15)).withSecond(0).withNano(0);
        return obj("success", true, "message", "Your order is being made.", "order", o.toJson(catalog));
    }
}
