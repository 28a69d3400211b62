// Stand-in for the address autocomplete service the app's address search calls
// (GET /locality/v1/search/autocomplete): matches the query against stubs/server/data/addresses.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubs.server.Http.HttpError;
import static stubs.server.Http.Req;
import static stubs.server.Http.Res;
import static stubs.server.Http.obj;

final class LocalityServer {
    private final JsonArray addresses;
    private final HttpServer server;

    LocalityServer(int port) throws IOException {
        addresses = Http.readData("addresses.json").getAsJsonArray("addresses");
        Http.Router r = new Http.Router(LocalityServer::error, "locality/v1");
        r.on("GET", "search/autocomplete", this::autocomplete);
        server = Http.serve(port, r);
    }

    int port() {
        return server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    static Res error(int status, String message) {
        return new Res(status, obj("meta", obj("code", status), "addresses", new JsonArray(), "message", message));
    }

    private static String label(JsonObject a) {
        return a.get("number").getAsString() + " " + a.get("street").getAsString() + ", " + a.get("city").getAsString()
                + ", " + a.get("stateCode").getAsString() + " " + a.get("postalCode").getAsString();
    }

    private Object autocomplete(Req q) {
        String query = q.q("query");
        if (query == null || query.isBlank()) throw new HttpError(400, "Missing query.");
        String country = q.q("country");
        if (country != null && !country.isBlank() && !country.toUpperCase(Locale.US).startsWith("US")) {
            return obj("meta", obj("code", 200), "addresses", new JsonArray());
        }
        String[] words = query.toLowerCase(Locale.US).replace(",", " ").trim().split("\\s+");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : addresses) {
            JsonObject a = e.getAsJsonObject();
            String[] have = label(a).toLowerCase(Locale.US).replace(",", " ").split("\\s+");
            boolean all = true;
            for (String w : words) {
                boolean hit = false;
                for (String h : have) if (h.startsWith(w)) hit = true;
                if (!hit) all = false;
            }
            if (all) found.add(a);
        }
        String near = q.q("near");
        if (near != null && near.contains(",")) {
            double lat = Double.parseDouble(near.split(",")[0].trim());
            double lon = Double.parseDouble(near.split(",")[1].trim());
            found.sort((x, y) -> Double.compare(
                    Catalog.milesBetween(lat, lon, x.get("latitude").getAsDouble(), x.get("longitude").getAsDouble()),
                    Catalog.milesBetween(lat, lon, y.get("latitude").getAsDouble(), y.get("longitude").getAsDouble())));
        }
        int limit = q.q("limit") == null || q.q("limit").isBlank() ? 10 : Integer.parseInt(q.q("limit"));
        JsonArray out = new JsonArray();
        for (JsonObject a : found) {
            if (out.size() >= limit) break;
            JsonArray point = new JsonArray();
            point.add(a.get("longitude"));
            point.add(a.get("latitude"));
            JsonArray coords = new JsonArray();
            coords.add(point);
            // The street line (number and street) goes in placeLabel too: the app takes placeLabel as the
            // suggestion's name and street.
            String street = a.get("number").getAsString() + " " + a.get("street").getAsString();
            out.add(obj("latitude", a.get("latitude"), "longitude", a.get("longitude"),
                    "geometry", obj("type", "Point", "coordinates", coords), "country", "United States",
                    "countryCode", "US", "countryFlag", "", "county", a.get("county"), "confidence", 1.0,
                    "borough", null, "city", a.get("city"), "number", a.get("number"), "neighborhood", a.get("neighborhood"),
                    "timeZone", obj("name", "America/Chicago", "currentTime", null, "utcOffset", -21600),
                    "postalCode", a.get("postalCode"), "stateCode", a.get("stateCode"), "state", a.get("state"),
                    "street", a.get("street"), "layer", "address", "formattedAddress", label(a),
                    "addressLabel", street, "placeLabel", street));
        }
        return obj("meta", obj("code", 200), "addresses", out);
    }
}
