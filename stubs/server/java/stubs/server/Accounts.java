// Stand-in for the ordering API's user, loyalty ("perks"/rewards) and content calls: sign-in with
// password or refresh token, profiles, faves, saved cards and addresses, points and rewards, CMS entries
// and app configuration, and the dynamic-content (recommendations) call. State is kept in memory.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.server.Http.HttpError;
import static stubs.server.Http.Req;
import static stubs.server.Http.arr;
import static stubs.server.Http.bool;
import static stubs.server.Http.list;
import static stubs.server.Http.money;
import static stubs.server.Http.num;
import static stubs.server.Http.obj;
import static stubs.server.Http.require;
import static stubs.server.Http.str;

final class Accounts {
    /** A reward bought with points, waiting in a member's wallet until it expires. */
    static final class WalletReward {
        long id;
        String code;
        LocalDateTime expires;
    }

    /** A saved basket ("fave"). */
    static final class Fave {
        long id;
        String name;
        long vendorId;
        boolean isDefault;
        List<Basket.Line> lines = new ArrayList<>();
        String created;
    }

    final class User {
        final String guid = UUID.randomUUID().toString();
        final long membershipId = nextId++;
        String email;
        String password;
        String first;
        String last;
        String phone;
        String birthday;
        String card;
        int points;
        int annualPoints;
        String authToken;
        String pxAccess;
        String pxRefresh;
        final JsonObject contactOptions = obj("marketingsms", true, "optin", true, "upsell", true, "emailreceipts", true, "followups", true);
        boolean smsOptin = true;
        boolean emailOptin = true;
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> billingAccounts = new ArrayList<>();
        final List<Fave> faves = new ArrayList<>();
        final Map<Long, Boolean> faveLocations = new LinkedHashMap<>();
        final List<JsonObject> savedProducts = new ArrayList<>();
        final List<WalletReward> wallet = new ArrayList<>();
        final List<JsonObject> coinHistory = new ArrayList<>();
        final List<String> orderIds = new ArrayList<>();

        void issueTokens() {
            tokens.remove(authToken);
            authToken = UUID.randomUUID().toString().replace("-", "");
            pxAccess = "pa" + UUID.randomUUID().toString().replace("-", "");
            pxRefresh = "pr" + UUID.randomUUID().toString().replace("-", "");
            tokens.put(authToken, this);
        }

        Fave fave(long id) {
            for (Fave f : faves) if (f.id == id) return f;
            throw new HttpError(404, "Fave " + id + " was not found.");
        }

        WalletReward walletReward(String ref) {
            for (WalletReward w : wallet) {
                if (String.valueOf(w.id).equals(ref) || w.code.equalsIgnoreCase(ref)) return w;
            }
            throw new HttpError(400, "Reward " + ref + " is not in your account.");
        }

        JsonObject billingAccount(String id) {
            for (JsonObject a : billingAccounts) if (a.get("accountid").getAsString().equals(id)) return a;
            throw new HttpError(404, "Billing account " + id + " was not found.");
        }
    }

    private final OrderingServer ordering;
    private final JsonObject data;
    private final JsonObject content;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new LinkedHashMap<>();
    private long nextId = 50001;

    Accounts(OrderingServer ordering, JsonObject data, JsonObject content) {
        this.ordering = ordering;
        this.data = data;
        this.content = content;
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            User u = newUser(s.get("email").getAsString(), s.get("password").getAsString(), str(s, "firstname"),
                    str(s, "lastname"), str(s, "phone"), str(s, "birthday"));
            u.card = str(s, "cardNumber");
            u.points = (int) num(s, 0, "points");
            u.annualPoints = u.points;
            String gift = str(s, "giftCard");
            if (gift != null) addAccount(u, "storedvalue", "Gift Card", gift.substring(gift.length() - 4), gift, null);
            // A wallet reward is its code, or {"code", "expirationDate"} naming when it expires.
            for (JsonElement entry : list(s, "wallet")) {
                JsonObject w = entry.isJsonObject() ? entry.getAsJsonObject() : obj("code", entry.getAsString());
                String expires = str(w, "expirationDate");
                addToWallet(u, require(w, "code"), expires == null ? null : LocalDateTime.parse(expires, Catalog.OLO_TIME));
            }
        }
    }

    /**
     * A birthday as the server keeps and returns it (yyyy-MM-dd). The app sends only month and day
     * ("MM-dd"): the stored year stays, and 1900 stands for a year nobody gave.
     */
    private static String birthday(String given, String stored) {
        if (given == null || !given.matches("\\d{2}-\\d{2}")) return given;
        String year = stored != null && stored.matches("\\d{4}-\\d{2}-\\d{2}") ? stored.substring(0, 4) : "1900";
        return year + "-" + given;
    }

    private User newUser(String email, String password, String first, String last, String phone, String birthday) {
        User u = new User();
        u.email = email.trim().toLowerCase();
        u.password = password;
        u.first = first;
        u.last = last;
        u.phone = phone;
        u.birthday = birthday;
        u.card = String.valueOf(7000000000000000L + u.membershipId);
        u.issueTokens();
        users.put(u.email, u);
        return u;
    }

    User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    User requireUser(String token) {
        User u = userByToken(token);
        if (u == null) throw new HttpError(401, "Your session has expired. Please sign in again.");
        return u;
    }

    /** The user a request names by path token, query token, bearer header, card number or Paytronix token. */
    private User userOf(Req q) {
        if (q.var("token") != null) return requireUser(q.var("token"));
        List<String> candidates = new ArrayList<>(q.query.values());
        String auth = q.header("Authorization");
        if (auth != null) candidates.add(auth.replaceFirst("(?i)^bearer\\s+", ""));
        for (String c : candidates) {
            if (tokens.containsKey(c)) return tokens.get(c);
            for (User u : users.values()) {
                if (c.equals(u.card) || c.equals(u.pxAccess)) return u;
            }
        }
        throw new HttpError(401, "Your session has expired. Please sign in again.");
    }

    private User userByCard(String card) {
        for (User u : users.values()) if (u.card.equals(card)) return u;
        throw new HttpError(404, "Card " + card + " was not found.");
    }

    JsonObject giftCard(String number) {
        String digits = number.replaceAll("\\D", "");
        for (JsonElement e : data.getAsJsonArray("giftCards")) {
            if (e.getAsJsonObject().get("number").getAsString().equals(digits)) return e.getAsJsonObject();
        }
        throw new HttpError(404, "Gift card was not found.");
    }

    // ---- JSON shapes ----

    private JsonObject signInJson(User u) {
        return obj("activationSource", u.authToken, "authtoken", u.authToken, "firstname", u.first, "lastname", u.last,
                "email", u.email, "phonenumber", u.phone, "coins", String.valueOf(u.points), "paytronixCardNumber", u.card,
                "paytronixAccessToken", u.pxAccess, "paytronixRefreshToken", u.pxRefresh, "paytronixExpiration", 3600,
                "ololoyaltyaccessToken", u.authToken, "birthdate", u.birthday, "smsOptIn", u.smsOptin,
                "emailOptIn", u.emailOptin, "balance", (float) storedValueTotal(u), "tlName", tier(u), "ntCoinsLabel", nextTierLabel(u),
                "ntlName", nextTier(u), "pointsPerSpend", String.valueOf(ordering.catalog.rule("pointsPerDollar", 10)),
                "annualCoinBalance", String.valueOf(u.annualPoints), "orders", recentOrders(u),
                "billingaccounts", u.billingAccounts, "deliveryaddresses", u.addresses, "favelocs", faveLocations(u),
                "qualifyingRewards", walletJson(u), "coinExpirations", new JsonArray(), "notificationStatuses", new JsonArray());
    }

    /** The user record (keys as the user DTO's serializer writes them). */
    private JsonObject userJson(User u) {
        return obj("FirstName", u.first, "LastName", u.last, "EmailAddress", u.email, "ContactNumber", u.phone,
                "PointBalance", String.valueOf(u.points), "PaytronixCard", u.card, "PaytronixAccessToken", u.pxAccess,
                "PaytronixRefreshToken", u.pxRefresh, "PaytronixExpiration", 3600, "OloAccessToken", u.authToken,
                "Birthday", u.birthday, "SmsOptin", u.smsOptin, "EmailOptin", u.emailOptin,
                "AccountBalance", (float) storedValueTotal(u), "CurrentTierLevelName", tier(u), "NextTierCoinLabel", nextTierLabel(u),
                "NextTierLevelName", nextTier(u), "PointPerSpend", String.valueOf(ordering.catalog.rule("pointsPerDollar", 10)),
                "AnnualPointBalance", String.valueOf(u.annualPoints), "RecentOrders", recentOrders(u),
                "BillingAccounts", u.billingAccounts, "DeliveryAddresses", u.addresses, "FaveLocations", faveLocations(u),
                "QualifyingRewards", walletJson(u), "coinExpirations", new JsonArray(), "NotificationSettings", new JsonArray(),
                "authtoken", u.authToken);
    }

    /** The tiers as the app's perks status screen names and places them, by the coins earned this year. */
    private static final String[] TIERS = {"Rookie", "Pro", "Boss"};
    private static final int[] TIER_COINS = {0, 2000, 5000};
    /** The coins each tier earns a dollar, as the app's perks screen states them. */
    private static final int[] TIER_RATES = {10, 11, 12};

    private int tierIndex(User u) {
        int i = 0;
        while (i + 1 < TIERS.length && u.annualPoints >= TIER_COINS[i + 1]) i++;
        return i;
    }

    private String tier(User u) {
        return TIERS[tierIndex(u)];
    }

    private String nextTier(User u) {
        int next = tierIndex(u) + 1;
        return next < TIERS.length ? TIERS[next] : null;
    }

    private String coinsToNextTier(User u) {
        int next = tierIndex(u) + 1;
        return next < TIERS.length ? String.valueOf(TIER_COINS[next] - u.annualPoints) : null;
    }

    /** The way to the next tier, which the status screen shows under the coins ("2500 coins to Boss"). */
    private String nextTierLabel(User u) {
        return nextTier(u) == null ? "" : coinsToNextTier(u) + " coins to " + nextTier(u);
    }

    private double storedValueTotal(User u) {
        double total = 0;
        for (JsonObject a : u.billingAccounts) {
            if (a.get("accounttype").getAsString().equals("storedvalue")) total += a.getAsJsonObject("balance").get("balance").getAsDouble();
        }
        return money(total);
    }

    private JsonArray walletJson(User u) {
        JsonArray out = new JsonArray();
        for (WalletReward w : u.wallet) out.add(ordering.rules.rewardJson(ordering.rules.reward(w.code), w.id, w.expires, u.membershipId, false));
        return out;
    }

    /** Puts a reward in a member's wallet, expiring at [expires] or, when null, its expiration days from now. */
    private void addToWallet(User u, String code, LocalDateTime expires) {
        WalletReward w = new WalletReward();
        w.id = nextId++;
        w.code = code;
        w.expires = expires != null ? expires : LocalDateTime.now().plusDays(ordering.rules.expirationDays(ordering.rules.reward(code)));
        u.wallet.add(w);
    }

    JsonObject schemeJson(User u) {
        return obj("id", 1, "label", "Perks", "name", "Perks", "provider", "points", "cancheckbalance", true,
                "multiplerewardsenabled", true,
                "membership", obj("id", u.membershipId, "description", "Perks member", "membershipnumber", u.card,
                        "balance", obj("quantity", (double) u.points, "unit", "coins", "label", "Coins", "rewardThreshold", 50.0),
                        "loyaltyBalance", obj("quantity", (double) u.points, "unit", "coins", "label", "Coins", "rewardThreshold", 50.0),
                        "rewards", walletJson(u)));
    }

    private JsonArray recentOrders(User u) {
        JsonArray out = new JsonArray();
        for (int i = u.orderIds.size() - 1; i >= 0; i--) {
            Order o = ordering.orders.get(u.orderIds.get(i));
            JsonObject j = o.toJson(ordering.catalog);
            j.add("restaurant", ordering.catalog.restaurantJson(ordering.catalog.restaurant(o.vendorId), null, null, null));
            out.add(j);
        }
        return out;
    }

    private JsonArray faveLocations(User u) {
        JsonArray out = new JsonArray();
        for (Map.Entry<Long, Boolean> e : u.faveLocations.entrySet()) {
            JsonObject r = ordering.catalog.restaurant(e.getKey());
            out.add(obj("id", e.getKey(), "is_default", e.getValue(), "isdefault", e.getValue(), "vendor_id", e.getKey(),
                    "vendorid", e.getKey(), "vendor_name", r.get("name"), "vendorname", r.get("name"),
                    "vendor", ordering.catalog.restaurantJson(r, null, null, null)));
        }
        return out;
    }

    private JsonObject faveJson(Fave f) {
        JsonObject r = ordering.catalog.restaurant(f.vendorId);
        Basket tmp = new Basket();
        tmp.vendorId = f.vendorId;
        JsonArray products = new JsonArray();
        boolean online = true;
        for (Basket.Line l : f.lines) {
            products.add(tmp.productJson(ordering.catalog, l));
            if (!ordering.catalog.sells(r, l.productId)) online = false;
        }
        return obj("id", f.id, "name", f.name, "vendorId", f.vendorId, "vendorid", f.vendorId, "vendorName", r.get("name"),
                "vendorname", r.get("name"), "online", online, "isDefault", f.isDefault, "isdefault", f.isDefault,
                "__products", products, "products", products, "__disabled", !online, "imageFileName", null,
                "__images", new JsonArray(), "fullPathName", null, "isCatering", false);
    }

    private JsonObject favesJson(User u) {
        JsonArray list = new JsonArray();
        for (Fave f : u.faves) list.add(faveJson(f));
        return obj("faves", list);
    }

    private JsonObject addAccount(User u, String type, String cardType, String suffix, String giftNumber, String expiration) {
        long id = nextId++;
        JsonObject balance = null;
        if (giftNumber != null) {
            double b = giftCard(giftNumber).get("balance").getAsDouble();
            balance = obj("balance", b, "success", true, "message", null, "supportstip", true);
        }
        JsonObject a = obj("accountid", id, "accountidstring", String.valueOf(id), "accounttype", type,
                "cardtype", cardType, "cardsuffix", suffix, "description", cardType + " x" + suffix, "removable", true,
                "expiration", expiration, "balance", balance,
                "isdefault", u.billingAccounts.isEmpty());
        if (giftNumber != null) a.addProperty("giftcardnumber", giftNumber);
        u.billingAccounts.add(a);
        return a;
    }

    void addCard(User u, String cardType, String suffix, String expiration) {
        for (JsonObject a : u.billingAccounts) {
            if (suffix.equals(str(a, "cardsuffix")) && cardType.equalsIgnoreCase(str(a, "cardtype"))) return;
        }
        addAccount(u, "creditcard", cardType, suffix, null, expiration);
    }

    void rememberAddress(User u, JsonObject address) {
        if (u == null) return;
        for (JsonObject a : u.addresses) {
            if (str(a, "streetaddress").equalsIgnoreCase(str(address, "streetaddress")) && str(a, "zipcode").equals(str(address, "zipcode"))) return;
        }
        JsonObject copy = address.deepCopy();
        copy.addProperty("id", nextId++);
        copy.addProperty("isdefault", u.addresses.isEmpty());
        u.addresses.add(copy);
    }

    void orderPlaced(User u, Order o, double spent) {
        u.orderIds.add(o.id);
        int earned = (int) Math.floor(spent) * TIER_RATES[tierIndex(u)];
        u.points += earned;
        u.annualPoints += earned;
        u.coinHistory.add(obj("date", o.placed.toLocalDate().toString(), "pointsEarned", earned, "pointsRedeemed", 0,
                "expirationDate", o.placed.toLocalDate().plusYears(1).toString(), "pointsBalance", u.points,
                "description", "Order " + o.ref));
    }

    private void checkPhone(String phone) {
        if (phone != null && !phone.isBlank() && phone.replaceAll("\\D", "").length() != 10) {
            throw new HttpError(400, "invalid_phone: The phone number must have 10 digits.");
        }
    }

    private void checkPassword(String password) {
        if (password == null || password.length() < 8) {
            throw new HttpError(400, "The password must have at least 8 characters.");
        }
    }

    JsonObject createUserFromOrder(Order o, JsonObject body) {
        String email = o.contact == null ? null : str(o.contact, "emailaddress");
        if (email == null) throw new HttpError(400, "This order has no guest contact to create an account from.");
        if (users.containsKey(email.toLowerCase())) throw new HttpError(400, "email_exists: An account with this email already exists.");
        String password = require(body, "password");
        checkPassword(password);
        User u = newUser(email, password, str(o.contact, "firstname"), str(o.contact, "lastname"),
                str(o.contact, "contactnumber"), null);
        u.emailOptin = Boolean.TRUE.equals(bool(body, "optIn", "optin"));
        o.authToken = u.authToken;
        orderPlaced(u, o, o.canceled ? 0 : o.basketJson.get("subtotal").getAsDouble() - o.basketJson.get("discount").getAsDouble());
        return userJson(u);
    }

    // ---- routes ----

    void routes(Http.Router r) {
        r.on("POST", "signin/mobile", q -> {
            JsonObject b = q.body();
            String refresh = str(b, "refreshToken", "refreshtoken");
            User u;
            if (refresh != null) {
                u = null;
                for (User x : users.values()) if (refresh.equals(x.pxRefresh)) u = x;
                if (u == null) throw new HttpError(401, "Your session has expired. Please sign in again.");
            } else {
                String email = require(b, "email", "emailaddress").trim().toLowerCase();
                u = users.get(email);
                if (u == null || !u.password.equals(str(b, "password"))) throw new HttpError(401, "Invalid email or password.");
            }
            u.issueTokens();
            String basketId = str(b, "basketId", "basketid");
            if (basketId != null && ordering.baskets.containsKey(basketId)) {
                Basket basket = ordering.baskets.get(basketId);
                basket.authToken = u.authToken;
                basket.membershipId = u.membershipId;
            }
            return signInJson(u);
        });
        r.on("POST", "register/mobile", q -> {
            JsonObject b = q.body();
            String email = require(b, "emailaddress", "email", "EmailAddress").trim().toLowerCase();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new HttpError(400, "The email address is not valid.");
            if (users.containsKey(email)) throw new HttpError(400, "email_exists: An account with this email already exists.");
            String password = require(b, "password", "Password");
            checkPassword(password);
            String phone = str(b, "contactnumber", "phone", "phonenumber", "ContactNumber");
            checkPhone(phone);
            User u = newUser(email, password, require(b, "firstname", "firstName", "FirstName"),
                    require(b, "lastname", "lastName", "LastName"), phone, birthday(str(b, "birthday", "birthdate", "Birthday"), null));
            Boolean sms = bool(b, "smsOptin", "smsoptin", "SmsOptin");
            Boolean mail = bool(b, "emailOptin", "emailoptin", "optin", "EmailOptin");
            if (sms != null) u.smsOptin = sms;
            if (mail != null) u.emailOptin = mail;
            return userJson(u);
        });
        r.on("POST", "users/forgotpassword", q -> {
            require(q.body(), "emailAddress", "emailaddress", "email");
            return null;
        });
        r.on("POST", "users/exists", q -> {
            String email = require(q.body(), "email", "emailaddress").trim().toLowerCase();
            User u = users.get(email);
            return obj("authList", u == null ? new JsonArray() : arr(List.of("password")), "userid", u == null ? null : u.guid);
        });
        r.on("GET", "users/profile", q -> {
            User u = userOf(q);
            return obj("authtoken", u.authToken, "firstName", u.first, "cardsuffix", u.card.substring(u.card.length() - 4),
                    "email", u.email, "userguid", u.guid, "lastName", u.last, "phone", u.phone, "birthday", u.birthday,
                    "smsOptin", u.smsOptin, "emailOptin", u.emailOptin, "paytronixCard", u.card,
                    "pointBalance", String.valueOf(u.points), "isPerksAvailable", !u.wallet.isEmpty(),
                    "isRedeemable", u.points >= 50);
        });
        r.on("PUT", "users/profile", q -> {
            JsonObject b = q.body();
            String card = str(b, "paytronixCard");
            String token = str(b, "paytronixToken");
            User u = null;
            for (User x : users.values()) {
                if ((card != null && card.equals(x.card)) && (token == null || token.equals(x.pxAccess) || token.equals(x.authToken))) u = x;
            }
            if (u == null) throw new HttpError(401, "Your session has expired. Please sign in again.");
            boolean changed = false;
            String email = str(b, "email");
            if (email != null && !email.equalsIgnoreCase(u.email)) {
                if (users.containsKey(email.toLowerCase())) throw new HttpError(400, "email_exists: An account with this email already exists.");
                users.remove(u.email);
                u.email = email.toLowerCase();
                users.put(u.email, u);
                changed = true;
            }
            String phone = str(b, "phone");
            checkPhone(phone);
            String password = str(b, "password");
            if (password != null) checkPassword(password);
            if (str(b, "firstName") != null) { u.first = str(b, "firstName"); changed = true; }
            if (str(b, "lastName") != null) { u.last = str(b, "lastName"); changed = true; }
            if (phone != null) { u.phone = phone; changed = true; }
            if (str(b, "birthday") != null) { u.birthday = birthday(str(b, "birthday"), u.birthday); changed = true; }
            if (bool(b, "smsOptin") != null) { u.smsOptin = bool(b, "smsOptin"); changed = true; }
            if (bool(b, "emailOptin") != null) { u.emailOptin = bool(b, "emailOptin"); changed = true; }
            if (password != null) { u.password = password; changed = true; }
            return obj("modificationsOccurred", changed, "accountId", u.guid, "oauthTokens", new JsonArray(),
                    "result", "success", "errorCode", null, "errorMessage", null, "errorsByField", null);
        });
        r.on("GET", "users/{token}/contactoptions", q -> userOf(q).contactOptions);
        r.on("PUT", "users/{token}/contactoptions", q -> {
            User u = userOf(q);
            for (Map.Entry<String, JsonElement> e : q.body().entrySet()) {
                if (u.contactOptions.has(e.getKey().toLowerCase())) u.contactOptions.add(e.getKey().toLowerCase(), e.getValue());
            }
            return u.contactOptions;
        });
        r.on("GET", "users/{token}/contactdetails", q -> {
            User u = userOf(q);
            return obj("contactdetails", u.phone, "contactDetails", u.phone);
        });
        r.on("PUT", "users/{token}/contactdetails", q -> {
            User u = userOf(q);
            String phone = require(q.body(), "contactdetails", "contactDetails");
            checkPhone(phone);
            u.phone = phone;
            return obj("contactdetails", u.phone, "contactDetails", u.phone);
        });
        r.on("GET", "users/{token}/billingaccounts", q -> {
            User u = userOf(q);
            refreshBalances(u);
            return obj("billingaccounts", u.billingAccounts, "billingAccounts", u.billingAccounts);
        });
        r.on("DELETE", "users/{token}/billingaccounts/{account}", q -> {
            User u = userOf(q);
            u.billingAccounts.remove(u.billingAccount(q.var("account")));
            return null;
        });
        r.on("PUT", "users/{token}/creditcards/{account}", q -> {
            User u = userOf(q);
            JsonObject a = u.billingAccount(q.var("account"));
            boolean makeDefault = Boolean.TRUE.equals(bool(q.body(), "isdefault", "isDefault"));
            if (makeDefault) for (JsonObject x : u.billingAccounts) x.addProperty("isdefault", false);
            a.addProperty("isdefault", makeDefault);
            return null;
        });
        r.on("GET", "users/{token}/billingaccounts/storedvalue", q -> {
            User u = userOf(q);
            refreshBalances(u);
            JsonArray out = new JsonArray();
            for (JsonObject a : u.billingAccounts) {
                if (!a.get("accounttype").getAsString().equals("storedvalue")) continue;
                JsonObject bal = a.getAsJsonObject("balance");
                out.add(obj("accountid", a.get("accountid"), "billingaccountid", a.get("accountid"), "cardsuffix", a.get("cardsuffix"),
                        "balance", bal.get("balance"), "success", true, "message", null, "supportstip", true));
            }
            return obj("cardbalances", out, "cardBalances", out);
        });
        r.on("GET", "users/{token}/billingaccounts/storedvalue/{account}", q -> {
            User u = userOf(q);
            refreshBalances(u);
            JsonObject a = u.billingAccount(q.var("account"));
            if (a.get("balance").isJsonNull()) throw new HttpError(400, "This account is not a gift card.");
            return a.getAsJsonObject("balance");
        });
        r.on("GET", "users/{token}/userdeliveryaddresses", q -> addressesJson(userOf(q)));
        r.on("PUT", "users/{token}/userdeliveryaddresses/default", q -> {
            User u = userOf(q);
            String id = require(q.body(), "addressid", "addressId");
            JsonObject found = null;
            for (JsonObject a : u.addresses) if (a.get("id").getAsString().equals(id)) found = a;
            if (found == null) throw new HttpError(404, "Address " + id + " was not found.");
            for (JsonObject a : u.addresses) a.addProperty("isdefault", a == found);
            return addressesJson(u);
        });
        r.on("DELETE", "users/{token}/userdeliveryaddresses/{address}", q -> {
            User u = userOf(q);
            if (!u.addresses.removeIf(a -> a.get("id").getAsString().equals(q.var("address")))) {
                throw new HttpError(404, "Address " + q.var("address") + " was not found.");
            }
            return null;
        });
        r.on("GET", "users/{token}/faves", q -> favesJson(userOf(q)));
        r.on("POST", "users/{token}/fave", q -> {
            User u = userOf(q);
            JsonObject b = q.body();
            Basket basket = ordering.baskets.get(require(b, "basketid", "basketId"));
            if (basket == null) throw new HttpError(404, "Basket " + str(b, "basketid", "basketId") + " was not found.");
            if (basket.lines.isEmpty()) throw new HttpError(400, "An empty basket cannot be saved as a fave.");
            addFave(u, require(b, "description"), basket.vendorId, basket.lines, Boolean.TRUE.equals(bool(b, "isdefault", "isDefault")));
            return favesJson(u);
        });
        r.on("POST", "users/{token}/createfavefromorder", q -> {
            User u = userOf(q);
            JsonObject b = q.body();
            Order o = ordering.orderByIdOrRef(require(b, "id"), null);
            addFave(u, require(b, "description"), o.vendorId, o.lines, Boolean.TRUE.equals(bool(b, "isdefault", "isDefault")));
            return favesJson(u);
        });
        r.on("DELETE", "users/{token}/faves/{fave}", q -> {
            User u = userOf(q);
            u.faves.remove(u.fave(Catalog.parseId(q.var("fave"), "Fave")));
            return null;
        });
        r.on("GET", "users/favelocations", q -> faveLocations(userOf(q)));
        r.on("POST", "users/{token}/favelocations/{restaurant}", q -> {
            User u = userOf(q);
            long id = Catalog.parseId(q.var("restaurant"), "Restaurant");
            JsonObject rest = ordering.catalog.restaurant(id);
            boolean makeDefault = "true".equalsIgnoreCase(q.q("isdefault"));
            if (makeDefault) u.faveLocations.replaceAll((k, v) -> false);
            u.faveLocations.put(id, makeDefault || u.faveLocations.getOrDefault(id, false));
            return obj("id", id, "vendorid", id, "vendorname", rest.get("name"), "isdefault", u.faveLocations.get(id));
        });
        r.on("DELETE", "users/{token}/favelocations/{restaurant}", q -> {
            User u = userOf(q);
            if (u.faveLocations.remove(Catalog.parseId(q.var("restaurant"), "Restaurant")) == null) {
                throw new HttpError(404, "Restaurant " + q.var("restaurant") + " is not a favourite.");
            }
            return null;
        });
        r.on("GET", "users/{token}/savedproducts", q -> obj("imagepath", "", "savedproducts", userOf(q).savedProducts));
        r.on("POST", "users/{token}/savedproducts", q -> {
            User u = userOf(q);
            JsonObject b = q.body();
            JsonElement product = Http.get(b, "product");
            if (product == null || !product.isJsonObject()) throw new HttpError(400, "Missing product.");
            long chain = Catalog.parseId(require(product.getAsJsonObject(), "chainproductid", "chainProductId"), "Product");
            if (!ordering.catalog.productByChainId.containsKey(chain)) throw new HttpError(400, "Product " + chain + " does not exist.");
            JsonObject saved = obj("name", require(b, "name"), "datecreated", LocalDateTime.now().format(Catalog.OLO_TIME),
                    "id", String.valueOf(nextId++), "imagepath", "", "product", product);
            u.savedProducts.add(saved);
            return saved;
        });
        r.on("DELETE", "users/{token}/savedproducts/{saved}", q -> {
            User u = userOf(q);
            if (!u.savedProducts.removeIf(s -> s.get("id").getAsString().equals(q.var("saved")))) {
                throw new HttpError(404, "Saved product " + q.var("saved") + " was not found.");
            }
            return null;
        });
        r.on("DELETE", "users/{token}/account", q -> {
            User u = userOf(q);
            users.remove(u.email);
            tokens.remove(u.authToken);
            return null;
        });
        r.on("GET", "users/{token}/recentorders", q -> obj("orders", recentOrders(userOf(q))));
        r.on("GET", "users/{token}/openorders/manualfire", q -> {
            User u = userOf(q);
            List<JsonObject> out = new ArrayList<>();
            for (String id : u.orderIds) {
                Order o = ordering.orders.get(id);
                if (!"Pending".equals(o.status(ordering.catalog))) continue;
                String name = ordering.catalog.restaurant(o.vendorId).get("name").getAsString();
                String placed = o.placed.format(Catalog.OLO_TIME);
                out.add(obj("id", o.id, "order_id", o.id, "timeplaced", placed, "time_placed", placed,
                        "vendorname", name, "vendor_name", name));
            }
            return obj("orders", out);
        });
        r.on("GET", "users/perks", q -> {
            User u = userOf(q);
            List<JsonObject> offers = new ArrayList<>();
            for (JsonElement e : ordering.rules.rewards()) {
                JsonObject rw = e.getAsJsonObject();
                int price = rw.get("points").getAsInt();
                offers.add(obj("code", rw.get("code"), "label", rw.get("label"), "price", price,
                        "coinsRemaining", Math.max(0, price - u.points), "activePromoName", null));
            }
            return obj("coinBalance", u.points, "offers", offers, "coinHistory", u.coinHistory);
        });
        r.on("GET", "users/{token}/qualifyingrewardslist", q -> obj("rewards", walletJson(userOf(q))));
        r.on("GET", "users/{token}/rewardsnear", q -> {
            User u = userOf(q);
            double lat = Double.parseDouble(require(obj("v", q.q("lat", "latitude")), "v"));
            double lon = Double.parseDouble(require(obj("v", q.q("long", "lng", "longitude")), "v"));
            String radius = q.q("radius");
            double max = radius == null || radius.isEmpty() ? 25 : Double.parseDouble(radius);
            List<JsonObject> vendors = new ArrayList<>();
            for (JsonObject x : ordering.catalog.restaurants.values()) {
                double d = Catalog.milesBetween(lat, lon, x.get("latitude").getAsDouble(), x.get("longitude").getAsDouble());
                if (d > max) continue;
                vendors.add(obj("id", x.get("id"), "name", x.get("name"), "storename", x.get("storename"),
                        "streetaddress", x.get("streetaddress"), "distance", money(d), "extref", x.get("extref"),
                        "supportsonlineordering", true, "candeliver", x.get("candeliver"), "canpickup", true,
                        "supportscurbside", x.get("supportscurbside"), "rewards", walletJson(u)));
            }
            return obj("vendors", vendors);
        });
        r.on("GET", "rewards/saleconfig", q -> saleConfig(userOf(q)));
        r.on("POST", "rewards/calculateprice", q -> sale(q.body(), false));
        r.on("POST", "rewards/executesale", q -> sale(q.body(), true));
        r.on("POST", "rewards/validate", q -> validateReward(q.body()));
        r.on("GET", "content/entries", q -> entries(q));
        r.on("GET", "configuration", q -> content.getAsJsonObject("configuration"));
    }

    void refreshBalances(User u) {
        for (JsonObject a : u.billingAccounts) {
            if (a.has("giftcardnumber")) {
                a.getAsJsonObject("balance").add("balance", giftCard(a.get("giftcardnumber").getAsString()).get("balance"));
            }
        }
    }

    private JsonObject addressesJson(User u) {
        return obj("deliveryaddresses", u.addresses, "deliveryAddresses", u.addresses);
    }

    private void addFave(User u, String name, long vendorId, List<Basket.Line> lines, boolean isDefault) {
        if (isDefault) for (Fave f : u.faves) f.isDefault = false;
        Fave f = new Fave();
        f.id = nextId++;
        f.name = name;
        f.vendorId = vendorId;
        f.isDefault = isDefault;
        f.lines = new ArrayList<>(lines);
        f.created = LocalDate.now().toString();
        u.faves.add(f);
    }

    // ---- loyalty program ----

    private JsonObject saleConfig(User u) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : ordering.rules.rewards()) {
            JsonObject rw = e.getAsJsonObject();
            List<JsonObject> refs = new ArrayList<>();
            for (JsonElement pid : list(rw, "items")) {
                JsonObject p = ordering.catalog.product(pid.getAsLong());
                refs.add(obj("chainproductid", p.get("chainproductid").getAsString(), "name", p.get("name"), "chainoptionid", null));
            }
            double price = rw.get("points").getAsDouble();
            items.add(obj("itemType", "reward", "code", rw.get("code"), "label", rw.get("label"), "plural", rw.get("label"),
                    "description", rw.get("description"), "categoryId", 1, "expirationDays", ordering.rules.expirationDays(rw), "thumbnailImageUrl", "",
                    "imageUrl", "", "price", price, "customerPriceEnabled", false, "priceRangeLow", price,
                    "priceRangeHigh", price, "initialPrice", price, "priceList", null, "styles", null,
                    "onCardRewardWalletCode", 1, "onCardRewardAmount", 1.0, "onCardRewardGiftable", false,
                    "shortNameLabel", rw.get("label"), "allowRedemption", u.points >= price, "mobileImageUrl", "",
                    "webGroup", 1, "webGroupName", "Rewards", "webMobileGroup", 1, "webMobileGroupName", "Rewards",
                    "productReferences", refs));
        }
        JsonObject program = obj("programType", "points", "programCode", "PERKS", "label", "Perks", "tierlabel", tier(u),
                "nextTierCoinLabel", nextTierLabel(u), "coinsToNextTierLevel", coinsToNextTier(u),
                "nextTierLevelName", nextTier(u), "pointPerSpend", String.valueOf(ordering.catalog.rule("pointsPerDollar", 10)),
                "currentPointBalance", String.valueOf(u.points), "annualPointBalance", String.valueOf(u.annualPoints),
                "orderBy", 1, "itemConfigs", items,
                "paymentMethodTypes", arr(List.of(obj("code", "POINTS", "label", "Coins", "pointWalletCode", "1"))),
                "shippingOptions", new JsonArray(), "cardTypes", new JsonArray(), "currency", "coins");
        return obj("result", "success", "program", program, "errorCode", null, "errorMessage", null,
                "existingPaytronixSaleConfigProgram", null);
    }

    /** Prices a points purchase of rewards; when executing, takes the points and puts the rewards in the wallet. */
    private JsonObject sale(JsonObject b, boolean execute) {
        User u = userByCard(require(b, "printedCardNumber"));
        String auth = str(b, "authentication");
        // "b2b" names the app's server-to-server scheme; any other value must be the user's token.
        if (auth != null && !auth.equals("b2b") && !auth.equals(u.pxAccess) && !auth.equals(u.authToken)) {
            throw new HttpError(401, "Your session has expired. Please sign in again.");
        }
        double total = 0;
        int count = 0;
        List<JsonObject> groups = new ArrayList<>();
        List<String> bought = new ArrayList<>();
        for (JsonElement ge : list(b, "orderItemGroups")) {
            JsonObject g = ge.getAsJsonObject();
            List<JsonObject> saleItems = new ArrayList<>();
            for (JsonElement ie : list(g, "orderItems")) {
                JsonObject item = ie.getAsJsonObject();
                JsonObject rw = ordering.rules.reward(require(item, "code"));
                int qty = (int) num(item, 1, "quantity");
                double price = rw.get("points").getAsDouble();
                total += price * qty;
                count += qty;
                for (int i = 0; i < qty; i++) bought.add(rw.get("code").getAsString());
                saleItems.add(obj("code", rw.get("code"), "itemNumber", (int) num(item, 0, "itemNumber"), "label", rw.get("label"),
                        "price", price, "Quantity", (double) qty, "thumbnailImageUrl", null, "discount", null,
                        "recipientMessage", null, "deliveryUrl", null));
            }
            groups.add(obj("groupNumber", (int) num(g, 1, "groupNumber"), "saleItems", saleItems));
        }
        boolean enough = total <= u.points;
        int orderNumber = (int) (nextId++ % 100000);
        if (execute && enough) {
            u.points -= (int) total;
            for (String code : bought) addToWallet(u, code, null);
            u.coinHistory.add(obj("date", LocalDate.now().toString(), "pointsEarned", 0, "pointsRedeemed", (int) total,
                    "expirationDate", null, "pointsBalance", u.points, "description", "Rewards"));
        }
        JsonObject order = obj("result", enough ? "success" : "failure",
                "finalBalance", String.valueOf(enough ? (execute ? u.points : u.points - (int) total) : u.points),
                "pointsWalletLabel", "Coins", "orderNumber", orderNumber, "saleGroups", groups, "discount", null,
                "promotionItems", null, "promotionItemCount", 0, "subtotal", total, "totalPrice", total);
        return obj("result", enough ? "success" : "failure", "errorCode", enough ? null : "insufficient_balance",
                "errorMessage", enough ? null : "Not enough coins for this reward.", "order", order);
    }

    private JsonObject validateReward(JsonObject b) {
        Basket basket = ordering.baskets.get(require(b, "basketId", "basketid"));
        if (basket == null) throw new HttpError(404, "Basket " + str(b, "basketId") + " was not found.");
        String code = str(b, "promoCode", "promocode");
        Basket.Totals t = basket.totals(ordering.catalog, ordering.rules);
        JsonObject rule = null;
        String type = null;
        for (String list : new String[]{"coupons", "promotions", "rewards"}) {
            for (JsonElement e : data.getAsJsonArray(list)) {
                if (code != null && e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                    rule = e.getAsJsonObject();
                    type = list.equals("rewards") ? "reward" : list.equals("coupons") ? "promo_code" : "offer";
                }
            }
        }
        User u = basket.authToken == null ? null : userByToken(basket.authToken);
        if (rule == null && u != null && code != null) {
            for (WalletReward w : u.wallet) {
                if (String.valueOf(w.id).equals(code)) {
                    rule = ordering.rules.reward(w.code);
                    type = "reward";
                }
            }
        }
        // No code: the basket's first applied reward that falls short is validated, else its first.
        if (rule == null && (code == null || code.isEmpty()) && !basket.rewards.isEmpty()) {
            rule = ordering.rules.reward(basket.rewards.get(0).code);
            for (Basket.AppliedReward a : basket.rewards) {
                JsonObject r = ordering.rules.reward(a.code);
                if (ordering.rules.shortfall(ordering.catalog, basket, r) != null) {
                    rule = r;
                    break;
                }
            }
            type = "reward";
        }
        if (rule == null) {
            return obj("reason", "no_reward_offer_coupon", "status", "unknown", "details", null, "isBogo", false,
                    "modal", null, "type", "unknown");
        }
        String why = type.equals("reward")
                ? ordering.rules.shortfall(ordering.catalog, basket, rule)
                : t.subtotal < num(rule, 0, "minSubtotal") ? "needs_higher_subtotal" : null;
        // A missing item is named by the products that would satisfy the rule, one slot for one of them.
        JsonObject details = null;
        if ("needs_more_items".equals(why)) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement pid : list(rule, "items")) {
                JsonObject p = ordering.catalog.product(pid.getAsLong());
                items.add(obj("productChainId", p.get("chainproductid").getAsString(), "name", p.get("name"), "parent", ""));
            }
            details = obj("loyaltyTitle", rule.get("label"), "loyaltyDescription", rule.get("description"),
                    "missingRequiredItems", arr(List.of(obj("quantity", 1, "items", arr(items)))));
        }
        return obj("reason", why == null ? "all_rules_ok" : why, "status", why == null ? "eligible" : "action_required",
                "details", details, "isBogo", false, "modal", null, "type", type);
    }

    // ---- content ----

    private JsonObject entries(Req q) {
        String type = q.q("content_type");
        String productId = q.q("fields.productId");
        String channel = q.header("X-Channel");
        JsonObject byType = content.getAsJsonObject("entries");
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonElement> e : byType.entrySet()) {
            if (type != null && !type.equals(e.getKey())) continue;
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                JsonObject fields = item.getAsJsonObject().getAsJsonObject("fields");
                String itemChannel = str(fields, "channel");
                if (channel != null && itemChannel != null && !itemChannel.equalsIgnoreCase(channel)) continue;
                if (productId != null && !productId.equals(str(fields, "productId")) && !productId.equals(e.getKey())) continue;
                items.add(item);
            }
        }
        return obj("sys", obj("type", "Array"), "total", items.size(), "skip", 0, "limit", 100, "items", items,
                "includes", content.has("includes") ? content.get("includes") : obj("Entry", new JsonArray(), "Asset", new JsonArray()));
    }

    /** Products to suggest at a restaurant: the most ordered there so far, then the menu's featured products. */
    JsonObject recommendations(JsonObject b) {
        String restaurantId = str(b, "restaurantId", "restaurantid");
        Map<Long, Integer> counts = new LinkedHashMap<>();
        for (Order o : ordering.orders.values()) {
            if (restaurantId != null && !String.valueOf(o.vendorId).equals(restaurantId)) continue;
            for (Basket.Line l : o.lines) counts.merge(l.productId, l.quantity, Integer::sum);
        }
        List<Long> ranked = new ArrayList<>(counts.keySet());
        ranked.sort((x, y) -> counts.get(y) - counts.get(x));
        for (JsonElement f : ordering.catalog.data.getAsJsonObject("menu").getAsJsonArray("featured")) {
            if (!ranked.contains(f.getAsLong())) ranked.add(f.getAsLong());
        }
        List<String> products = new ArrayList<>();
        List<JsonObject> slots = new ArrayList<>();
        for (int i = 0; i < ranked.size() && i < 4; i++) {
            String chain = ordering.catalog.product(ranked.get(i)).get("chainproductid").getAsString();
            products.add(chain);
            slots.add(obj("chainProductId", chain, "slotId", "slot-" + (i + 1)));
        }
        String userId = str(b, "dynamicYieldUserId");
        String sessionId = str(b, "dynamicYieldSessionId");
        return obj("dynamicYieldUserId", userId != null ? userId : UUID.randomUUID().toString(),
                "dynamicYieldSessionId", sessionId != null ? sessionId : UUID.randomUUID().toString(),
                "personalizedMenu", arr(List.of(obj("variationId", "1", "header", "Suggested for you",
                        "decisionId", UUID.randomUUID().toString(), "products", products, "slots", slots))));
    }
}
