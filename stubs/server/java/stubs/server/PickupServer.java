// Stand-in for the pickup SDK's back end (the calls of its Retrofit service under /m/v1/): customers
// (sign in/up, password), sites, orders and their state, order events, app instance, analytics events,
// and notify notifications and campaign events. Sites and campaigns come from stubs/server/data/pickup.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.server.Http.HttpError;
import static stubs.server.Http.Req;
import static stubs.server.Http.Res;
import static stubs.server.Http.num;
import static stubs.server.Http.obj;
import static stubs.server.Http.require;
import static stubs.server.Http.str;

final class PickupServer {
    private final JsonObject data;
    private final Map<String, JsonObject> customersByToken = new LinkedHashMap<>();
    private final Map<String, String> passwords = new LinkedHashMap<>();
    private final Map<String, String> resetTokens = new LinkedHashMap<>();
    private final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    private final Map<Long, String> orderOwner = new LinkedHashMap<>();
    private final JsonObject appInstance = obj("id", UUID.randomUUID().toString(), "push_token", null, "platform", "android");
    final List<JsonObject> analyticsEvents = new ArrayList<>();
    final List<JsonObject> campaignEvents = new ArrayList<>();
    private final HttpServer server;
    private long nextId = 1;

    PickupServer(int port) throws IOException {
        data = Http.readData("pickup.json");
        Http.Router r = new Http.Router(PickupServer::error, "m/v1");
        routes(r);
        server = Http.serve(port, r);
    }

    int port() {
        return server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    /** The error body the SDK reads: an "errors" map of messages by field. */
    static Res error(int status, String message) {
        JsonArray messages = new JsonArray();
        messages.add(message);
        return new Res(status, obj("errors", obj("base", messages), "error", message));
    }

    private static JsonObject dataOf(Req q) {
        JsonElement d = Http.get(q.body(), "data");
        if (d == null || !d.isJsonObject()) throw new HttpError(422, "Missing data.");
        return d.getAsJsonObject();
    }

    private JsonObject customer(Req q) {
        String auth = q.header("Authorization");
        if (auth != null) {
            String token = auth.replaceFirst("(?i)^(bearer|token)\\s+", "").replaceFirst("^token=", "").replace("\"", "").trim();
            JsonObject c = customersByToken.get(token);
            if (c != null) return c;
        }
        throw new HttpError(401, "Not signed in.");
    }

    private JsonObject newCustomer(JsonObject d) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject c = obj("id", nextId++, "api_token", token, "name", str(d, "name"), "email", str(d, "email"),
                "phone", str(d, "phone"), "car_type", str(d, "car_type"), "car_color", str(d, "car_color"),
                "license_plate", str(d, "license_plate"), "anonymous", str(d, "email") == null,
                "terms_of_service", Boolean.TRUE.equals(Http.bool(d, "terms_of_service")),
                "age_verification", Boolean.TRUE.equals(Http.bool(d, "age_verification")));
        customersByToken.put(token, c);
        return c;
    }

    private static void copyFields(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k));
    }

    private JsonObject customerByEmail(String email) {
        for (JsonObject c : customersByToken.values()) {
            if (email.equalsIgnoreCase(str(c, "email"))) return c;
        }
        return null;
    }

    private List<JsonObject> sites() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("sites")) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject site(long id) {
        for (JsonObject s : sites()) if (s.get("id").getAsLong() == id) return s;
        throw new HttpError(422, "Site " + id + " does not exist.");
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        return Catalog.milesBetween(lat1, lon1, lat2, lon2) * 1609.344;
    }

    private JsonObject sitesPage(List<JsonObject> found, Req q) {
        int per = q.q("per") == null ? 25 : Integer.parseInt(q.q("per"));
        int page = q.q("page") == null ? 1 : Integer.parseInt(q.q("page"));
        int total = Math.max(1, (found.size() + per - 1) / per);
        JsonArray pageSites = new JsonArray();
        JsonArray configs = new JsonArray();
        List<Long> configIds = new ArrayList<>();
        for (int i = (page - 1) * per; i < found.size() && i < page * per; i++) {
            JsonObject s = found.get(i);
            pageSites.add(s);
            long cid = s.get("pickup_config_id").getAsLong();
            if (!configIds.contains(cid)) {
                configIds.add(cid);
                for (JsonElement c : data.getAsJsonArray("pickup_configs")) {
                    if (c.getAsJsonObject().get("id").getAsLong() == cid) configs.add(c);
                }
            }
        }
        return obj("data", pageSites, "included", obj("pickup_configs", configs),
                "pages", obj("current", page, "total", total, "per", per, "count", found.size()));
    }

    private JsonObject order(long id) {
        JsonObject o = orders.get(id);
        if (o == null) throw new HttpError(404, "Order " + id + " was not found.");
        return o;
    }

    private JsonObject orderByCode(String code) {
        for (JsonObject o : orders.values()) {
            if (code.equalsIgnoreCase(str(o, "redemption_code")) || code.equals(o.get("id").getAsString())) return o;
        }
        throw new HttpError(404, "Order " + code + " was not found.");
    }

    private static final String[] ORDER_FIELDS = {"partner_identifier", "customer_name", "customer_car_type",
            "customer_car_color", "customer_license_plate", "customer_phone", "pickup_type", "pickup_window",
            "state", "customer_state", "handoff_vehicle_location", "spot_identifier", "eta_at", "loyalty_identifier",
            "customer_rating_value", "customer_rating_comments"};

    private void routes(Http.Router r) {
        r.on("POST", "customer", q -> obj("data", newCustomer(dataOf(q))));
        r.on("GET", "customer", q -> obj("data", customer(q)));
        r.on("PATCH", "customer", q -> {
            JsonObject c = customer(q);
            copyFields(dataOf(q), c, "name", "phone", "car_type", "car_color", "license_plate", "terms_of_service", "age_verification");
            return obj("data", c);
        });
        r.on("POST", "customer/sign_in", q -> {
            JsonObject d = dataOf(q);
            String email = require(d, "email");
            JsonObject c = customerByEmail(email);
            if (c == null || !require(d, "password").equals(passwords.get(email.toLowerCase()))) {
                throw new HttpError(401, "Invalid email or password.");
            }
            return obj("data", c);
        });
        r.on("PATCH", "customer/sign_up", q -> {
            JsonObject c = customer(q);
            JsonObject d = dataOf(q);
            String email = require(d, "email").toLowerCase();
            JsonObject other = customerByEmail(email);
            if (other != null && other != c) throw new HttpError(422, "Email has already been taken.");
            String password = require(d, "password");
            if (password.length() < 8) throw new HttpError(422, "Password is too short (minimum is 8 characters).");
            c.addProperty("email", email);
            c.addProperty("anonymous", false);
            passwords.put(email, password);
            return obj("data", c);
        });
        r.on("POST", "customer/password", q -> {
            String email = require(dataOf(q), "email").toLowerCase();
            if (customerByEmail(email) != null) resetTokens.put(UUID.randomUUID().toString(), email);
            return null;
        });
        r.on("PATCH", "customer/password", q -> {
            JsonObject d = dataOf(q);
            String email = resetTokens.remove(require(d, "reset_password_token"));
            if (email == null) throw new HttpError(422, "Reset password token is invalid.");
            passwords.put(email, require(d, "password"));
            return obj("data", customerByEmail(email));
        });
        r.on("GET", "sites", q -> {
            String query = q.q("q");
            String status = q.q("operational_status");
            boolean partnerOnly = "true".equalsIgnoreCase(q.q("match_partner_identifier"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject s : sites()) {
                if (status != null && !status.equalsIgnoreCase(str(s, "operational_status"))) continue;
                if (query != null && !query.isBlank()) {
                    boolean hit = partnerOnly ? query.equals(str(s, "partner_identifier"))
                            : (s.get("name").getAsString() + " " + s.get("full_address").getAsString() + " "
                            + s.get("partner_identifier").getAsString()).toLowerCase().contains(query.toLowerCase());
                    if (!hit) continue;
                }
                found.add(s);
            }
            if (q.q("latitude") != null && q.q("longitude") != null) {
                double lat = Double.parseDouble(q.q("latitude"));
                double lon = Double.parseDouble(q.q("longitude"));
                found.sort((a, b) -> Double.compare(
                        metres(lat, lon, a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble()),
                        metres(lat, lon, b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble())));
            }
            return sitesPage(found, q);
        });
        r.on("GET", "sites/nearby", q -> {
            double lat = Double.parseDouble(require(obj("v", q.q("latitude")), "v"));
            double lon = Double.parseDouble(require(obj("v", q.q("longitude")), "v"));
            double radius = Double.parseDouble(require(obj("v", q.q("radius")), "v"));
            String status = q.q("operational_status");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject s : sites()) {
                if (status != null && !status.equalsIgnoreCase(str(s, "operational_status"))) continue;
                if (metres(lat, lon, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble()) <= radius) found.add(s);
            }
            return sitesPage(found, q);
        });
        r.on("POST", "orders", q -> {
            JsonObject c = customer(q);
            JsonObject d = dataOf(q);
            JsonObject s = site((long) num(d, 0, "site_id"));
            long id = nextId++;
            JsonObject o = obj("id", id, "site_id", s.get("id"), "partner_identifier", str(d, "partner_identifier"),
                    "redemption_code", Long.toString(id * 7919 + 1000, 36).toUpperCase(),
                    "state", "created", "customer_state", "created", "pickup_type", str(d, "pickup_type"),
                    "pickup_window", Http.get(d, "pickup_window"), "customer_name", str(d, "customer_name"),
                    "customer_car_type", c.get("car_type"), "customer_car_color", c.get("car_color"),
                    "customer_license_plate", c.get("license_plate"), "customer_phone", c.get("phone"),
                    "eta_at", null, "arrived_at", null, "created_at", Instant.now().toString(),
                    "updated_at", Instant.now().toString());
            copyFields(d, o, ORDER_FIELDS);
            orders.put(id, o);
            orderOwner.put(id, c.get("api_token").getAsString());
            return obj("data", o);
        });
        r.on("GET", "orders", q -> {
            JsonObject c = customer(q);
            JsonArray mine = new JsonArray();
            for (Map.Entry<Long, JsonObject> e : orders.entrySet()) {
                if (c.get("api_token").getAsString().equals(orderOwner.get(e.getKey()))) mine.add(e.getValue());
            }
            return obj("data", mine);
        });
        r.on("GET", "orders/{code}/edit", q -> obj("data", orderByCode(q.var("code"))));
        r.on("PATCH", "orders/{code}", q -> {
            JsonObject c = customer(q);
            JsonObject o = orderByCode(q.var("code"));
            String owner = orderOwner.get(o.get("id").getAsLong());
            if (owner != null && !owner.equals(c.get("api_token").getAsString())) throw new HttpError(422, "This order was claimed by someone else.");
            orderOwner.put(o.get("id").getAsLong(), c.get("api_token").getAsString());
            copyFields(dataOf(q), o, ORDER_FIELDS);
            o.addProperty("updated_at", Instant.now().toString());
            return obj("data", o);
        });
        r.on("PUT", "orders/{code}", q -> {
            customer(q);
            JsonObject o = order((long) Double.parseDouble(q.var("code")));
            copyFields(dataOf(q), o, ORDER_FIELDS);
            o.addProperty("updated_at", Instant.now().toString());
            return obj("data", o);
        });
        r.on("POST", "events", q -> {
            customer(q);
            JsonObject d = dataOf(q);
            JsonObject o = order((long) num(d, 0, "order_id"));
            String state = str(d, "customer_state");
            if (state != null) {
                o.addProperty("customer_state", state);
                if (state.equals("arrived") || state.equals("waiting")) o.addProperty("arrived_at", Instant.now().toString());
            }
            String eta = str(d, "eta_seconds");
            if (eta != null) o.addProperty("eta_at", Instant.now().plusSeconds((long) Double.parseDouble(eta)).toString());
            copyFields(d, o, "spot_identifier", "handoff_vehicle_location");
            o.addProperty("updated_at", Instant.now().toString());
            return null;
        });
        r.on("GET", "app/instance", q -> obj("data", appInstance));
        r.on("PATCH", "app/instance", q -> {
            copyFields(dataOf(q), appInstance, "push_token", "platform", "app_version", "sdk_version", "device_id");
            return null;
        });
        r.on("POST", "analytics/events", q -> {
            JsonElement d = Http.get(q.body(), "data");
            if (d == null) throw new HttpError(422, "Missing data.");
            if (d.isJsonArray()) for (JsonElement e : d.getAsJsonArray()) analyticsEvents.add(e.getAsJsonObject());
            else analyticsEvents.add(d.getAsJsonObject());
            return null;
        });
        r.on("GET", "notify/notifications", q -> notifications(q));
        r.on("POST", "notify/campaign_events", q -> {
            JsonObject d = dataOf(q);
            // The SDK sends its stored events in batches: {"app_instance_id", "events": [{guid, name,
            // occurred_at, version, params}]}, each naming its campaign in version, which must exist.
            JsonElement events = Http.get(d, "events");
            if (events == null || !events.isJsonArray()) throw new HttpError(422, "Missing events.");
            for (JsonElement e : events.getAsJsonArray()) {
                JsonObject ev = e.getAsJsonObject();
                require(ev, "guid");
                require(ev, "name");
                String campaign = str(ev, "version");
                if (campaign != null && !knownCampaign((long) Double.parseDouble(campaign))) {
                    throw new HttpError(422, "Campaign " + campaign + " does not exist.");
                }
                ev.addProperty("app_instance_id", str(d, "app_instance_id"));
                campaignEvents.add(ev);
            }
            return null;
        });
    }

    private boolean knownCampaign(long id) {
        for (JsonElement c : data.getAsJsonArray("campaigns")) if (c.getAsJsonObject().get("id").getAsLong() == id) return true;
        return false;
    }

    private JsonObject notifications(Req q) {
        double lat = Double.parseDouble(require(obj("v", q.q("latitude")), "v"));
        double lon = Double.parseDouble(require(obj("v", q.q("longitude")), "v"));
        double radius = Double.parseDouble(require(obj("v", q.q("radius")), "v"));
        List<Long> nearSites = new ArrayList<>();
        JsonArray siteList = new JsonArray();
        for (JsonObject s : sites()) {
            if (metres(lat, lon, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble()) > radius) continue;
            nearSites.add(s.get("id").getAsLong());
            double distance = metres(lat, lon, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble());
            siteList.add(obj("id", s.get("id"), "distance_meters", String.format(java.util.Locale.ROOT, "%.1f", distance),
                    "latitude", s.get("latitude"), "longitude", s.get("longitude"), "beacon_minor", null));
        }
        JsonArray notes = new JsonArray();
        JsonArray campaigns = new JsonArray();
        for (JsonElement ce : data.getAsJsonArray("campaigns")) {
            JsonObject c = ce.getAsJsonObject();
            boolean covers = false;
            for (JsonElement sid : c.getAsJsonArray("site_ids")) {
                if (nearSites.contains(sid.getAsLong())) {
                    covers = true;
                    notes.add(obj("campaign_id", c.get("id"), "site_id", sid, "content", c.get("content")));
                }
            }
            if (covers) {
                campaigns.add(obj("id", c.get("id"), "start_day", c.get("start_day"), "end_day", c.get("end_day"),
                        "repeat_interval_days", c.get("repeat_interval_days"),
                        "geofence_radius_meters", c.get("geofence_radius_meters"), "content", c.get("content"),
                        "defer_on_pickup", false, "region_type", "geofence", "beacon_uuid", null, "beacon_major", null));
            }
        }
        return obj("min_sync_interval_seconds", data.get("minSyncIntervalSeconds"), "data", notes,
                "included", obj("campaigns", campaigns, "sites", siteList));
    }
}
