/*
 * Stands in for the app's backend server (the REST API behind NetworkModule's base URL), which can't be had here.
 * An HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that answers every endpoint the app's Retrofit
 * interfaces call, keeping its state in memory: registrations create users and tokens; favourites, savings,
 * coupon redemptions, data-collection and card changes show in later `synchronization` replies; meter readings,
 * green-energy orders, raffle participations, contact messages and installations are stored.
 * The content (categories, companies, locations, offers, raffles, slider items, web contents, the sponsoring
 * vote and the accepted app versions) is read from content.json beside this file. The pictures that the content
 * names (images, logos, icons) are served under /uploads/images/<folder>/ as one plain placeholder, a small solid PNG.
 * Errors are answered with an HTTP error status and the body {"message": "..."}.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class BackendStub {

    /** The content file, relative to the project directory. */
    public static final String CONTENT_FILE = "stubs/backend/content.json";

    private static final String[] CONTENT_DIFFS =
            {"categories", "companies", "companyLocations", "offers", "raffles", "sliderItems", "webviewContent"};

    private final HttpServer server;
    private final JsonObject content;
    private final long seededAt = now();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, List<JsonObject>> received = new HashMap<>();
    private final Map<String, String> installations = new HashMap<>();
    private final List<String> freeCodes = new ArrayList<>();
    private final byte[] placeholder;
    private long lastSavingId;

    /** A registered user: the user data the sync reports and what the user did. */
    private static final class Account {
        JsonObject user;
        String contractHash;
        long userModified;
        String sponsoringCode;
        final Map<Long, Entry> favorites = new LinkedHashMap<>();
        final Map<Long, Entry> savings = new LinkedHashMap<>();
        final List<Long> redeemedCoupons = new ArrayList<>();
    }

    /** A synced row with the time (epoch seconds) of its last change; deleted rows keep their id. */
    private static final class Entry {
        final JsonObject json;
        long modified = now();
        boolean deleted;

        Entry(final JsonObject json) {
            this.json = json;
        }
    }

    /** An answer with an HTTP error status. */
    private static final class Failure extends RuntimeException {
        final int status;

        Failure(final int status, final String message) {
            super(message);
            this.status = status;
        }
    }

    private BackendStub(final int port) throws IOException {
        content = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(CONTENT_FILE)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        for (JsonElement code : content.getAsJsonObject("sponsoring").getAsJsonArray("codes")) {
            freeCodes.add(code.getAsString());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D paint = image.createGraphics();
        paint.setColor(new Color(0x4F7FB8));
        paint.fillRect(0, 0, 64, 48);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        placeholder = png.toByteArray();
        server.createContext("/api/", this::handle);
        server.createContext("/uploads/images/", this::image);
        server.start();
    }

    /**
     * Starts the server on the given port of 127.0.0.1 (0 picks a free one).
     */
    public static BackendStub start(final int port) throws IOException {
        return new BackendStub(port);
    }

    /**
     * The base URL of the API, e.g. http://127.0.0.1:8080/api/.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * What the server stored of one kind: "meter-reading", "green-power-send", "participant", "contact",
     * "favorite" (added favourites), "coupon" (redeemed coupons), "data-collection" (consent changes), "saving"
     * (accepted offers, with later amount changes), "installation" (registered push tokens) or "image" (pictures
     * served, by name).
     */
    public synchronized List<JsonObject> received(final String kind) {
        return new ArrayList<>(received.getOrDefault(kind, new ArrayList<>()));
    }

    private void handle(final HttpExchange exchange) throws IOException {
        int status;
        String reply;
        try {
            reply = route(exchange);
            status = reply == null ? 204 : 200;
        } catch (Failure failure) {
            JsonObject error = new JsonObject();
            error.addProperty("message", failure.getMessage());
            reply = error.toString();
            status = failure.status;
        }
        byte[] bytes = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Answers GET /uploads/images/<folder>/<file> with the placeholder when the content names the file. */
    private synchronized void image(final HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        boolean known = false;
        for (String key : CONTENT_DIFFS) {
            for (JsonElement item : content.getAsJsonArray(key)) {
                for (String field : new String[] {"image", "logo", "icon"}) {
                    JsonElement value = item.getAsJsonObject().get(field);
                    known |= value != null && value.getAsString().equals(name);
                }
            }
        }
        if (known) {
            store("image", object("name", name));
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(known ? 200 : 404, known ? placeholder.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(known ? placeholder : new byte[0]);
        }
    }

    private synchronized String route(final HttpExchange exchange) throws IOException {
        if (exchange.getRequestHeaders().getFirst("ClientId") == null) {
            throw new Failure(400, "Unknown client");
        }
        String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring(5);
        String token = exchange.getRequestHeaders().getFirst("token");
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = contentType.startsWith("multipart/") ? multipart(contentType, body)
                : decode(contentType.startsWith("application/json") ? exchange.getRequestURI().getRawQuery()
                        : new String(body, StandardCharsets.UTF_8) + "&" + exchange.getRequestURI().getRawQuery());
        JsonObject json = contentType.startsWith("application/json")
                ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : null;
        Matcher id = Pattern.compile("\\d+").matcher(request);
        long pathId = id.find() ? Long.parseLong(id.group()) : -1;

        if (request.equals("GET synchronization")) {
            return synchronization(Long.parseLong(form.getOrDefault("since", "0")),
                    Boolean.parseBoolean(form.get("force-user")), accountOrNull(token));
        } else if (request.equals("POST favorites")) {
            long offerId = Long.parseLong(required(form, "offerId"));
            offer(offerId);
            account(token).favorites.put(offerId, new Entry(object("offerId", offerId)));
            store("favorite", object("offerId", offerId));
        } else if (request.matches("DELETE favorite/\\d+")) {
            Entry favorite = account(token).favorites.get(pathId);
            if (favorite != null && !favorite.deleted) {
                favorite.deleted = true;
                favorite.modified = now();
            }
        } else if (request.matches("PUT offer/\\d+/accept")) {
            return object("id", accept(account(token), offer(pathId), required(form, "time"), form.get("AMOUNT")))
                    .toString();
        } else if (request.matches("PUT saving/\\d+")) {
            Entry saving = account(token).savings.get(pathId);
            if (saving == null) {
                throw new Failure(404, "Unknown saving");
            }
            saving.json.addProperty("amount", form.containsKey("AMOUNT") ? Integer.valueOf(form.get("AMOUNT")) : null);
            saving.modified = now();
        } else if (request.equals("PUT user/allow-data-collection") || request.equals("PUT user/disallow-data-collection")) {
            changeUser(account(token), "dataCollection", request.contains("/allow"));
            store("data-collection", object("allowed", String.valueOf(request.contains("/allow"))));
        } else if (request.equals("PUT customer/cancel-card")) {
            Account account = account(token);
            if (!sha256Base64(required(form, "contractNumber")).equals(account.contractHash)) {
                throw new Failure(400, "The contract number does not match your registration");
            }
            changeUser(account, "hasPhysicalCard", false);
        } else if (request.equals("POST user/contract-partner") || request.equals("POST user/family-member")) {
            return object("token", register(json, request.endsWith("contract-partner"))).toString();
        } else if (request.equals("POST meter-reading")) {
            JsonObject reading = object("email", form.get("email"));
            reading.addProperty("image", required(form, "image"));
            store("meter-reading", reading);
        } else if (request.equals("POST green-power-send")) {
            for (String field : new String[] {"firstName", "lastName", "contractNumber", "customerEmail"}) {
                required(json, field);
            }
            store("green-power-send", json);
            Account account = accountOrNull(token);
            if (account != null) {
                changeUser(account, "canSwitchRalneVio", false);
            }
        } else if (request.matches("POST raffles/\\d+/participants")) {
            participate(pathId, json);
        } else if (request.equals("GET sponsoring/code")) {
            return object("code", sponsoringCode(account(token))).toString();
        } else if (request.equals("POST contact")) {
            JsonObject message = object("name", form.get("name"));
            message.addProperty("email", required(form, "email"));
            message.addProperty("message", required(form, "message"));
            store("contact", message);
        } else if (request.equals("POST installation")) {
            String installationId = installations.containsKey(form.get("installationId"))
                    ? form.get("installationId") : UUID.randomUUID().toString();
            installations.put(installationId, required(form, "pushToken"));
            store("installation", object("pushToken", form.get("pushToken")));
            return object("installationId", installationId).toString();
        } else {
            throw new Failure(404, "Unknown request " + request);
        }
        return null;
    }

    /** The Changes of everything modified at or after {@code since} (epoch seconds; 0 sends all). */
    private String synchronization(final long since, final boolean forceUser, final Account account) {
        JsonObject changes = new JsonObject();
        for (String key : CONTENT_DIFFS) {
            changes.add(key, diff(since <= seededAt ? content.getAsJsonArray(key) : new JsonArray(), new JsonArray()));
        }
        changes.add("favorites", diff(account == null ? new HashMap<>() : account.favorites, since));
        changes.add("savings", diff(account == null ? new HashMap<>() : account.savings, since));
        JsonArray redeemed = new JsonArray();
        if (account != null) {
            account.redeemedCoupons.forEach(redeemed::add);
        }
        changes.add("redeemedCoupons", redeemed);
        changes.add("offerOrder", ids(content.getAsJsonArray("offers")));
        changes.add("sliderItemOrder", ids(content.getAsJsonArray("sliderItems")));
        changes.add("appVersions", content.get("appVersions"));
        JsonObject sponsoring = content.getAsJsonObject("sponsoring").deepCopy();
        sponsoring.remove("codes");
        sponsoring.addProperty("code", account == null ? null : account.sponsoringCode);
        changes.add("sponsoring", sponsoring);
        if (account != null && (forceUser || account.userModified >= since)) {
            changes.add("user", account.user);
        }
        changes.addProperty("timestamp", now());
        return changes.toString();
    }

    private static JsonObject diff(final JsonArray updated, final JsonArray deleted) {
        JsonObject diff = new JsonObject();
        diff.add("changed", updated);
        diff.add("deleted", deleted);
        return diff;
    }

    private static JsonObject diff(final Map<Long, Entry> entries, final long since) {
        JsonArray updated = new JsonArray();
        JsonArray deleted = new JsonArray();
        entries.forEach((id, entry) -> {
            if (entry.modified >= since) {
                if (entry.deleted) {
                    deleted.add(id);
                } else {
                    updated.add(entry.json);
                }
            }
        });
        return diff(updated, deleted);
    }

    private static JsonArray ids(final JsonArray items) {
        JsonArray ids = new JsonArray();
        items.forEach(item -> ids.add(item.getAsJsonObject().get("id")));
        return ids;
    }

    private long accept(final Account account, final JsonObject offer, final String time, final String amount) {
        long offerId = offer.get("id").getAsLong();
        if (offer.get("coupon").getAsBoolean()) {
            if (account.redeemedCoupons.contains(offerId)) {
                throw new Failure(409, "This coupon has already been redeemed");
            }
            account.redeemedCoupons.add(offerId);
            store("coupon", object("offerId", offerId));
        }
        JsonObject company = byId("companies", offer.get("companyId").getAsLong());
        JsonObject saving = object("id", ++lastSavingId);
        saving.addProperty("time", time);
        saving.addProperty("amount", amount == null ? null : Integer.valueOf(amount));
        saving.addProperty("companyName", company.get("name").getAsString());
        saving.addProperty("companyLogo", company.get("logo").getAsString());
        saving.add("offerImage", offer.get("image"));
        saving.add("offerProfitType", offer.get("profitType"));
        saving.add("offerProfitPercent", offer.get("profitPercent"));
        account.savings.put(lastSavingId, new Entry(saving));
        store("saving", saving);
        return lastSavingId;
    }

    private String register(final JsonObject registration, final boolean contractPartner) {
        for (String field : new String[] {"firstName", "lastName", "birthday", "contractNumber"}) {
            required(registration, field);
        }
        Account account = new Account();
        account.contractHash = registration.get("contractNumber").getAsString();
        account.user = object("cardValidUntil", format(new Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000)));
        account.user.add("firstName", registration.get("firstName"));
        account.user.add("lastName", registration.get("lastName"));
        account.user.addProperty("hasPhysicalCard", true);
        account.user.addProperty("canSwitchRalneVio", contractPartner);
        account.user.addProperty("dataCollection", registration.has("dataCollectionAllowed")
                && registration.get("dataCollectionAllowed").getAsBoolean());
        account.userModified = now();
        String token = UUID.randomUUID().toString();
        accounts.put(token, account);
        return token;
    }

    private void participate(final long raffleId, final JsonObject participant) {
        JsonObject raffle = byId("raffles", raffleId);
        Date now = new Date();
        if (now.before(parse(raffle.get("start"))) || now.after(parse(raffle.get("end")))) {
            throw new Failure(400, "This raffle is not running");
        }
        String email = required(participant, "email");
        for (JsonObject earlier : received("participant")) {
            if (earlier.get("raffleId").getAsLong() == raffleId && earlier.get("email").getAsString().equalsIgnoreCase(email)) {
                throw new Failure(409, "You are already taking part in this raffle");
            }
        }
        JsonObject stored = participant.deepCopy();
        stored.addProperty("raffleId", raffleId);
        store("participant", stored);
    }

    private String sponsoringCode(final Account account) {
        JsonObject vote = content.getAsJsonObject("sponsoring");
        Date now = new Date();
        if (now.before(parse(vote.get("voteStart"))) || now.after(parse(vote.get("voteEnd")))) {
            throw new Failure(404, "There is no ongoing vote");
        }
        if (account.sponsoringCode == null) {
            if (freeCodes.isEmpty()) {
                throw new Failure(404, "No code is left for this vote");
            }
            account.sponsoringCode = freeCodes.remove(0);
        }
        return account.sponsoringCode;
    }

    private void changeUser(final Account account, final String field, final boolean value) {
        account.user.addProperty(field, value);
        account.userModified = now();
    }

    private void store(final String kind, final JsonObject item) {
        received.computeIfAbsent(kind, key -> new ArrayList<>()).add(item);
    }

    private Account accountOrNull(final String token) {
        if (token == null) {
            return null;
        }
        return account(token);
    }

    private Account account(final String token) {
        Account account = token == null ? null : accounts.get(token);
        if (account == null) {
            throw new Failure(401, "Please register first");
        }
        return account;
    }

    private JsonObject offer(final long id) {
        return byId("offers", id);
    }

    private JsonObject byId(final String key, final long id) {
        for (JsonElement item : content.getAsJsonArray(key)) {
            if (item.getAsJsonObject().get("id").getAsLong() == id) {
                return item.getAsJsonObject();
            }
        }
        throw new Failure(404, "Unknown " + key + " " + id);
    }

    private static String required(final Map<String, String> form, final String field) {
        String value = form.get(field);
        if (value == null || value.trim().isEmpty()) {
            throw new Failure(400, "Please fill in " + field);
        }
        return value;
    }

    private static String required(final JsonObject json, final String field) {
        JsonElement value = json == null ? null : json.get(field);
        if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) {
            throw new Failure(400, "Please fill in " + field);
        }
        return value.getAsString();
    }

    private static JsonObject object(final String key, final Object value) {
        JsonObject object = new JsonObject();
        if (value instanceof Number) {
            object.addProperty(key, (Number) value);
        } else {
            object.addProperty(key, (String) value);
        }
        return object;
    }

    /** Form fields and query parameters ("a=b&c=d"). */
    private static Map<String, String> decode(final String pairs) {
        Map<String, String> values = new HashMap<>();
        for (String pair : String.valueOf(pairs).split("&")) {
            int split = pair.indexOf('=');
            if (split > 0) {
                values.put(URLDecoder.decode(pair.substring(0, split), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(split + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** The parts of a multipart body by name; a file part is given Base64-encoded. */
    private static Map<String, String> multipart(final String contentType, final byte[] body) {
        Map<String, String> parts = new HashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (headerEnd < 0 || !name.find() || name.start() > headerEnd) {
                continue;
            }
            byte[] value = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            parts.put(name.group(1), part.substring(0, headerEnd).contains("filename=")
                    ? Base64.getEncoder().encodeToString(value) : new String(value, StandardCharsets.UTF_8));
        }
        return parts;
    }

    private static String sha256Base64(final String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String format(final Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date);
    }

    private static Date parse(final JsonElement date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(date.getAsString());
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
