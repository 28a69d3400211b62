// Starts the stand-in servers on localhost: the ordering API (with users, rewards and content), the
// pickup SDK's back end and the address autocomplete. Tests use the static API; main runs them until stopped.
package stubs.server;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StandIns {
    private static OrderingServer ordering;
    private static PickupServer pickup;
    private static LocalityServer locality;

    private StandIns() {
    }

    private static int port(String name) {
        return Integer.parseInt(System.getProperty("standin." + name + ".port", "0"));
    }

    /** Starts every stand-in not yet running, on the ports the settings give (0 = any free port). */
    public static synchronized void start() {
        try {
            if (ordering == null) ordering = new OrderingServer(port("ordering"));
            if (pickup == null) pickup = new PickupServer(port("pickup"));
            if (locality == null) locality = new LocalityServer(port("locality"));
        } catch (IOException e) {
            stop();
            throw new IllegalStateException("Could not start the stand-in servers", e);
        }
    }

    /** Stops every stand-in; their in-memory state is dropped. */
    public static synchronized void stop() {
        if (ordering != null) ordering.stop();
        if (pickup != null) pickup.stop();
        if (locality != null) locality.stop();
        ordering = null;
        pickup = null;
        locality = null;
    }

    /** Starts afresh, with the data files' state. */
    public static synchronized void restart() {
        stop();
        start();
    }

    private static String url(Object server, int port, String path) {
        if (server == null) throw new IllegalStateException("The stand-ins are not running; call StandIns.start()");
        return "http://localhost:" + port + "/" + path;
    }

    /** The ordering base URL; the app adds "v1/" or "v1.1/" and the endpoint. */
    public static synchronized String orderingBaseUrl() {
        return url(ordering, ordering == null ? 0 : ordering.port(), "");
    }

    /** The pickup SDK's base URL (its paths start with "/m/v1/"). */
    public static synchronized String pickupBaseUrl() {
        return url(pickup, pickup == null ? 0 : pickup.port(), "");
    }

    /** The notify campaign events that the pickup stand-in has received, in order. */
    public static synchronized List<JsonObject> pickupCampaignEvents() {
        return new ArrayList<>(pickup.campaignEvents);
    }

    /** The full address autocomplete URL. */
    public static synchronized String localityAutocompleteUrl() {
        return url(locality, locality == null ? 0 : locality.port(), "locality/v1/search/autocomplete");
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Runtime.getRuntime().addShutdownHook(new Thread(StandIns::stop));
        System.out.println("ordering   " + orderingBaseUrl());
        System.out.println("pickup     " + pickupBaseUrl());
        System.out.println("locality   " + localityAutocompleteUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
