// Stand-in for the ordering API's placed order: a submitted basket with its payment, status (computed
// from the ready time), arrival, cancel and manual-fire state.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static stubs.server.Http.obj;

final class Order {
    final String id = UUID.randomUUID().toString();
    String oloId;
    String ref;
    long vendorId;
    String authToken;
    JsonObject basketJson;
    List<Basket.Line> lines = new ArrayList<>();
    String deliveryMode;
    JsonObject deliveryAddress;
    LocalDateTime placed;
    LocalDateTime ready;
    boolean manualFire;
    boolean fired;
    boolean canceled;
    String arrivalStatus;
    String arrivalMessage;
    final List<String> billingAccountIds = new ArrayList<>();
    final List<JsonObject> payments = new ArrayList<>();
    JsonObject contact;

    String status(Catalog c) {
        if (canceled) return "Canceled";
        if (manualFire && !fired) return "Pending";
        LocalDateTime now = c.localNow(c.restaurant(vendorId));
        return now.isBefore(ready) ? "In Progress" : "Completed";
    }

    boolean editable(Catalog c) {
        String s = status(c);
        return (s.equals("In Progress") || s.equals("Pending"))
                && c.localNow(c.restaurant(vendorId)).plusMinutes(5).isBefore(ready);
    }

    /** The order as the order endpoints answer it (lower-case keys, with the camel-case names alongside). */
    JsonObject toJson(Catalog c) {
        JsonObject r = c.restaurant(vendorId);
        JsonObject o = basketJson.deepCopy();
        JsonArray products = new JsonArray();
        for (JsonElement p : basketJson.getAsJsonArray("products")) {
            JsonObject prod = p.getAsJsonObject().deepCopy();
            JsonArray choices = new JsonArray();
            for (JsonElement ch : prod.getAsJsonArray("choices")) {
                JsonObject choice = ch.getAsJsonObject();
                choices.add(obj("id", choice.get("id"), "chainchoiceid", choice.get("chainchoiceid"),
                        "name", choice.get("name"), "quantity", choice.get("quantity")));
            }
            prod.add("choices", choices);
            products.add(prod);
        }
        JsonArray fields = new JsonArray();
        for (JsonElement f : basketJson.getAsJsonArray("customfields")) {
            JsonObject field = f.getAsJsonObject();
            if (!field.get("value").getAsString().isEmpty()) {
                fields.add(obj("id", field.get("id"), "label", field.get("label"), "value", field.get("value")));
            }
        }
        String status = status(c);
        boolean editable = editable(c);
        double donations = 0;
        for (JsonElement d : basketJson.getAsJsonArray("donations")) donations += d.getAsJsonObject().get("amount").getAsDouble();
        o.addProperty("id", id);
        o.addProperty("oloid", oloId);
        o.addProperty("status", status);
        o.addProperty("totaldonations", donations);
        o.addProperty("billingaccountid", billingAccountIds.isEmpty() ? null : billingAccountIds.get(0));
        o.add("billingaccountids", Http.arr(billingAccountIds));
        o.add("payments", Http.arr(payments));
        o.add("customfields", fields);
        o.add("products", products);
        o.addProperty("iseditable", editable);
        o.addProperty("iseditableorcancelable", editable);
        o.addProperty("orderref", ref);
        o.addProperty("timeplaced", placed.format(Catalog.OLO_TIME));
        o.addProperty("readytime", ready.format(Catalog.OLO_TIME));
        o.addProperty("vendorname", r.get("name").getAsString());
        o.addProperty("vendorextref", r.get("extref").getAsString());
        o.addProperty("arrivalstatus", arrivalStatus);
        o.addProperty("authtoken", authToken);
        o.addProperty("mode", deliveryMode);
        o.addProperty("hasolopass", false);
        o.add("unavailableproducts", new JsonArray());
        o.addProperty("iscatering", false);
        o.addProperty("imagepath", "");
        o.addProperty("ismanualfire", manualFire && !fired);
        String[][] aliases = {{"oloid", "oloId"}, {"vendorid", "vendorId"}, {"salestax", "salesTax"},
                {"totalfees", "totalFees"}, {"totaldonations", "totalDonations"}, {"timemode", "timeMode"},
                {"billingaccountid", "billingAccountId"}, {"billingaccountids", "billingAccountIds"},
                {"deliveryaddress", "deliveryAddress"}, {"customfields", "customFields"},
                {"iseditableorcancelable", "isEditableOrCancelable"}, {"orderref", "orderRef"},
                {"timeplaced", "timePlaced"}, {"readytime", "readyTime"}, {"vendorname", "vendorName"},
                {"vendorextref", "vendorExtRef"}, {"deliverymode", "deliveryMode"},
                {"customerhandoffcharge", "customerHandoffCharge"}, {"arrivalstatus", "arrivalStatus"},
                {"authtoken", "authToken"}};
        for (String[] a : aliases) o.add(a[1], o.get(a[0]));
        return o;
    }
}
