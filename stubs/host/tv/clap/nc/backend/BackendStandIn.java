// Stand-in for the app's back end (the REST server the app's Retrofit interfaces call), which is not
// available here. A small working HTTP server, in memory, on 127.0.0.1 at a free port of its own
// choosing. The app's own settings (R.string.config_url, assets/config.json environment.server_url)
// name the address it calls; while the stand-in runs, requests for that address are routed to it
// (the JVM's proxy selector), and the config.json it serves names its own address as server_url.
// Its catalogue of channels, programmes, menu and assets comes from catalogue.json beside this
// file; it keeps what users create (accounts, sessions, devices, profiles, PINs, favourites,
// recordings, positions, purchases, analytics messages) for the life of the process. It checks the
// API key and the customer/device tokens the app sends; an unknown or expired customer token
// answers code -1. Subscriptions come from the data file's offers (options, each with the packages
// of assets and the channels it carries): an account holds some options, and may watch an asset of
// their packages or one it rented; a product added to an account brings its free options, and a
// paid option is bought through billing: the store's purchase is linked to the account
// (inapp/{idTransaction}/link) only when the store stand-in holds it as paid for that option's
// store product, which only a test's own call makes it do. It also plays the TV operator's
// OAuth page (operator/authorize), which sends its subscriber back with a one-time code that
// proxy/oauthCallback turns into a session. Each account has its own idUser and its own profiles
// (the data file's are its first user's); a new account starts with its default profile.
package tv.clap.nc.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import billing.PlayStoreStandIn;

/**
 * All user state lives in this one instance and is guarded by its monitor. handle runs route
 * inside synchronized(this), and servePlayback, exportFile, networkCheck, operatorPage and every
 * public hook take the same lock, so the four server threads never change the maps at once. The
 * static running and previousSelector fields are guarded by the class lock instead, which start,
 * stop and url take. remoteConfig and several answers call url() while already holding the
 * instance lock.
 */
public final class BackendStandIn implements AutoCloseable {

    /** Where the app's settings (config.json server_url, R.string.config_url) say the back end is. */
    private static final String SETTINGS_FILE = "src/main/assets/config.json";

    /**
     * The request headers read here. The API key is compared with the catalogue's apiKey on every
     * routed call. The customer token picks the Session, the device token is matched against each
     * Device's token, and the profile token sets the parental level that casAvailableDevice
     * reports.
     */
    public static final String API_KEY = "X-AN-WebService-IdentityKey";
    public static final String CUSTOMER_TOKEN = "X-AN-WebService-CustomerAuthToken";
    public static final String DEVICE_TOKEN = "X-AN-WebService-DeviceAuthToken";
    public static final String PROFILE_TOKEN = "X-AN-WebService-ProfileToken";

    /**
     * The one instance of the process. start creates it only while this is null, and stop clears
     * it, so a later start builds a fresh instance with empty user data.
     */
    private static BackendStandIn running;

    /**
     * The selector that was in place before start installed SettingsRoute. stop puts it back, and
     * SettingsRoute hands it every URI it does not claim.
     */
    private static ProxySelector previousSelector;

    private final HttpServer server;
    private final JsonObject catalogue;
    private final Gson gson = new Gson();

    // what users create
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /**
     * Customer tokens ("cat-" plus a UUID) mapped to their sessions. Entries are removed only by
     * logout and anonymizeMe, so an expired token stays here, and loginDevice relies on that to
     * renew it.
     */
    private final Map<String, Session> sessions = new HashMap<>();
    /**
     * Devices by their unique id. device() searches their tokens one by one, and a device's owner
     * decides which account's list and device limit it counts in.
     */
    private final Map<String, Device> devices = new LinkedHashMap<>();
    /**
     * Profiles by id, in creation order, with the data file's profiles first. Ownership is kept
     * apart in profileOwners, and every change here makes the matching change there.
     */
    private final Map<Long, JsonObject> profiles = new LinkedHashMap<>();
    /** The account each profile belongs to. */
    private final Map<Long, String> profileOwners = new HashMap<>();
    /**
     * Profile tokens from crm/profile/active, mapped to profile ids. A token is never removed, so
     * once its profile is deleted, profileLevel finds no profile for it and answers 18.
     */
    private final Map<String, Long> profileTokens = new HashMap<>();
    private final List<JsonObject> favouriteChannels = new ArrayList<>();
    private final List<Long> favouriteAssets = new ArrayList<>();
    /**
     * Recordings keyed by their id as a string ("1", "2", ...), which is the third segment of npvr
     * paths.
     */
    private final Map<String, JsonObject> records = new LinkedHashMap<>();
    /**
     * Seconds into each asset where playback resumes. They are set by readAsset's seekTime and by
     * the 1007 analytics message, and a key present here also makes the asset count as active in
     * activeAssets.
     */
    private final Map<Long, Integer> positions = new HashMap<>();
    private final Map<Long, Float> scores = new HashMap<>();
    /**
     * Rentals: each asset id mapped to the Unix second its rental ends. Only recordRental fills
     * this map.
     */
    private final Map<Long, Long> purchases = new LinkedHashMap<>();
    /** The store purchases linked to accounts: each purchase token with its account. */
    private final Map<String, String> linkedPurchases = new HashMap<>();
    /**
     * Export jobs by id (the map's size after adding, as a string), each mapped to the account
     * that asked for it.
     */
    private final Map<String, String> exports = new HashMap<>();
    /** The pairing codes that screens waiting to be paired show, each with that screen's device id. */
    private final Map<String, String> pairingCodes = new HashMap<>();
    /** The operator line (its user id) the device is on; null while it is off the operator's network. */
    private String networkLine;
    /**
     * The parameters of every proxy/msg call, in arrival order, returned as copies by messages().
     */
    private final List<Map<String, String>> messages = new ArrayList<>();
    /**
     * Tokens issued by licence(), each mapped to its content id such as "channel-7" or
     * "asset-5001". The licence server grants only tokens found here.
     */
    private final Map<String, String> drmTokens = new HashMap<>();
    private final List<String> playbackRequests = new ArrayList<>();
    /** How many of the next manifest requests the stream server, being unavailable, answers 503. */
    private int streamOutages;
    private final List<Long> purchaseRequests = new ArrayList<>();
    /**
     * Ids of profiles created here count up from 100, and each creation takes the next one.
     */
    private long nextProfileId = 100;
    /** The next account's idUser: the data file's users get the first ones, from its idUser. */
    private int nextUserId;
    /**
     * Recording ids start at 1 and only count up, so an id is not reused after its recording is
     * deleted.
     */
    private int nextRecordId = 1;
    /** The gdpr_options the served config.json names in place of the bundled ones; null keeps those. */
    private JsonObject gdprOptions;

    /**
     * A customer session. expiresAt is in milliseconds and is compared with
     * System.currentTimeMillis in user(). It is not final, so expireSessions can set it to 0.
     */
    private static final class Session {
        final String username;
        long expiresAt;

        Session(String username, long expiresAt) {
            this.username = username;
            this.expiresAt = expiresAt;
        }
    }

    /**
     * A registered device. uniqueId, owner and token stay fixed. name and type come from casAuth,
     * and lastLogin (Unix seconds) is set at creation and again by loginDevice.
     */
    private static final class Device {
        final String uniqueId;
        final String username;
        final String token;
        String name = "";
        String type = "";
        long lastLogin = System.currentTimeMillis() / 1000;

        Device(String uniqueId, String username, String token) {
            this.uniqueId = uniqueId;
            this.username = username;
            this.token = token;
        }
    }

    private BackendStandIn() throws IOException {
        catalogue = loadCatalogue();
        nextUserId = catalogue.get("idUser").getAsInt();
        for (JsonElement user : catalogue.getAsJsonArray("users")) {
            JsonObject account = user.getAsJsonObject().deepCopy();
            account.addProperty("idUser", nextUserId++);
            accounts.put(account.get("username").getAsString(), account);
        }
        // the data file's profiles are its first user's
        String firstUser = catalogue.getAsJsonArray("users").get(0).getAsJsonObject().get("username").getAsString();
        for (JsonElement profile : catalogue.getAsJsonArray("profiles")) {
            JsonObject p = profile.getAsJsonObject().deepCopy();
            profiles.put(p.get("id").getAsLong(), p);
            profileOwners.put(p.get("id").getAsLong(), firstUser);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the stand-in (once per process) and returns it; from then on the app's calls to the
     * address its settings name reach it.
     */
    public static synchronized BackendStandIn start() throws IOException {
        // Only the first call builds the server and installs SettingsRoute; later calls return the
        // same instance with whatever state earlier calls left. The previous selector is saved
        // before the new one is set, so that stop can restore it.
        if (running == null) {
            running = new BackendStandIn();
            previousSelector = ProxySelector.getDefault();
            ProxySelector.setDefault(new SettingsRoute(settingsAddress(), running.server.getAddress(), previousSelector));
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            // stop(0) closes the server at once, without waiting for exchanges still in progress.
            // The selector then goes back, so requests for the settings' address stop being sent
            // to a closed port.
            running.server.stop(0);
            running = null;
            ProxySelector.setDefault(previousSelector);
        }
    }

    /** The stand-in's own address. */
    public static synchronized String url() {
        if (running == null) {
            throw new IllegalStateException("The back-end stand-in is not running");
        }
        return "http://127.0.0.1:" + running.server.getAddress().getPort() + "/";
    }

    /** The host and port of the server_url in the app's bundled settings. */
    private static URI settingsAddress() throws IOException {
        // The relative path is resolved against the working directory on each start.
        // environment.server_url must hold an absolute URL, whose host and port SettingsRoute then
        // compares.
        JsonObject config = JsonParser.parseString(new String(Files.readAllBytes(new File(SETTINGS_FILE).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        return URI.create(config.getAsJsonObject("environment").get("server_url").getAsString());
    }

    /** Sends the requests for the address the app's settings name to the stand-in, as a proxy. */
    private static final class SettingsRoute extends ProxySelector {
        private final URI settings;
        private final Proxy standIn;
        private final ProxySelector others;

        SettingsRoute(URI settings, InetSocketAddress standIn, ProxySelector others) {
            this.settings = settings;
            this.standIn = new Proxy(Proxy.Type.HTTP, standIn);
            this.others = others;
        }

        @Override
        public List<Proxy> select(URI uri) {
            if (settings.getHost().equals(uri.getHost()) && settings.getPort() == uri.getPort()) {
                return Collections.singletonList(standIn);
            }
            // When there is no previous selector, every other URI goes direct.
            return others != null ? others.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
            if (others != null) {
                others.connectFailed(uri, address, e);
            }
        }
    }

    @Override
    public void close() {
        // Calls the static stop, so closing any reference ends the one running server;
        // try-with-resources around start() relies on this.
        stop();
    }

    /** Ends every customer session, as the server does when their time runs out. */
    public synchronized void expireSessions() {
        // Setting 0 makes user() reject every token, yet the sessions stay in the map, so
        // loginDevice can still renew them with a device token.
        for (Session session : sessions.values()) {
            session.expiresAt = 0;
        }
    }

    /** The stream server is unavailable for the next n manifest requests (a test's own call). */
    public synchronized void interruptStreams(int n) {
        // Replaces any count still left rather than adding to it. Each 503 in servePlayback uses
        // one up, and 0 ends the outage.
        streamOutages = n;
    }

    /** The analytics messages received on proxy/msg. */
    public synchronized List<Map<String, String>> messages() {
        return new ArrayList<>(messages);
    }

    /** The assets whose purchase was asked on proxy/buyAsset, each answered unpaid. */
    public synchronized List<Long> purchaseRequests() {
        return new ArrayList<>(purchaseRequests);
    }

    /** The stream manifests and licences served, as "stream/..." paths and "license <content id>". */
    public synchronized List<String> playbackRequests() {
        return new ArrayList<>(playbackRequests);
    }

    private static JsonObject loadCatalogue() throws IOException {
        // The catalogue is first looked up on the classpath beside this class. When it is not
        // packaged there, the source path is read relative to the working directory, which throws
        // an IOException if that file is missing too.
        try (InputStream in = BackendStandIn.class.getResourceAsStream("catalogue.json")) {
            if (in != null) {
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        File file = new File("stubs/host/tv/clap/nc/backend/catalogue.json");
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // Leading slashes are stripped, so "//proxy/epg" and "/proxy/epg" both route as
            // "proxy/epg". Query parameters are parsed first, and body parameters later overwrite
            // any with the same name.
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            // Manifests, licences and the operator page are served before the body becomes
            // parameters. They read only the query, and the licence server needs the raw body
            // bytes.
            if (path.startsWith("stream/") || path.startsWith("license/")) {
                servePlayback(exchange, path, params, body);
                return;
            }
            if (path.equals("operator/authorize")) {
                operatorPage(exchange, params);
                return;
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            // A JSON body becomes string parameters: primitives by their text, arrays and objects
            // by their JSON. So {"productIds":[1,2]} gives productIds = "[1,2]", which addProducts
            // parses again. Any other body, including an empty JSON one, is read as a form. A JSON
            // body that is not an object throws and ends in the 500 answer below.
            if (contentType != null && contentType.contains("json") && body.length > 0) {
                JsonObject json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            // The next three paths need neither the API key nor a session. Placeholder images use
            // no state, networkCheck locks only to read the line, and exportFile checks the
            // session itself under the lock.
            if (path.equals("network/check")) {
                networkCheck(exchange);
                return;
            }
            if (path.startsWith("proxy/imgdata")) {
                send(exchange, 200, "image/png", placeholderPng(params.get("objectId")));
                return;
            }
            if (path.startsWith("export/")) {
                // The job id is the last part of the path without ".zip", so export/3.zip gives 3.
                // Any user other than the job's owner gets a 404 with an empty body.
                byte[] file = exportFile(exchange, path.substring("export/".length()).replace(".zip", ""));
                send(exchange, file == null ? 404 : 200, "application/zip", file == null ? new byte[0] : file);
                return;
            }
            Object answer;
            // route and everything it calls run under the instance lock, so each API call reads
            // and changes the in-memory state alone.
            synchronized (this) {
                answer = route(exchange.getRequestMethod(), path, params, exchange);
            }
            // route answers null only for an unknown path, which gets a 404 in the failure
            // envelope. Every other answer, failures included, is sent with status 200.
            if (answer == null) {
                send(exchange, 404, "application/json", "{\"status\":false,\"error\":{\"code\":-404,\"message\":\"Unknown endpoint\"}}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            // Any RuntimeException from parsing or routing becomes a 500 envelope carrying the
            // exception's text: a number that does not parse, a missing catalogue field, bad
            // Base64. An IOException is not caught here.
            send(exchange, 500, "application/json", ("{\"status\":false,\"error\":{\"code\":-500,\"message\":\"" + e + "\"}}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // The length is declared before the body. For an empty array it is 0, which HttpServer
        // takes as a chunked body of unknown length, and closing the stream then ends the
        // exchange.
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Reads until read returns -1; with a non-empty buffer, read never returns 0 before the
        // end.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        // Pairs are split on '&', and each pair at its first '='. A name with no '=' gets an empty
        // value, and a repeated name keeps its last value, so "a=1&b&a=2" gives a=2 and b="".
        // URLDecoder also turns '+' into a space.
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- envelopes

    private static JsonObject ok(Object result) {
        // The success envelope is {"status":true,"result":...}. A null result gives an empty
        // object; anything else goes through Gson, so a JsonObject or a list of them keeps its
        // JSON shape.
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", true);
        envelope.add("result", result == null ? new JsonObject() : new Gson().toJsonTree(result));
        return envelope;
    }

    /**
     * Failures carry status false and a negative code, such as -1 for a missing or expired session
     * and -4004 for an unknown id.
     */
    private static JsonObject fail(int code, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", false);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        envelope.add("error", error);
        return envelope;
    }

    /**
     * Builds an object from alternating names and values: obj("a", 1, "b", "x") gives
     * {"a":1,"b":"x"}. Names must be Strings, a null value becomes JSON null, and an odd number of
     * arguments throws ArrayIndexOutOfBoundsException.
     */
    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        Gson g = new Gson();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], g.toJsonTree(keyValues[i + 1]));
        }
        return o;
    }

    // ---------------------------------------------------------------- checks

    private String header(HttpExchange exchange, String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The signed-in user, or null when the customer token is missing, unknown or expired. */
    private String user(HttpExchange exchange) {
        // A missing header looks up null, which no session has. An expired session is reported as
        // none but is left in the map.
        Session session = sessions.get(header(exchange, CUSTOMER_TOKEN));
        if (session == null || session.expiresAt < System.currentTimeMillis()) {
            return null;
        }
        return session.username;
    }

    private Device device(HttpExchange exchange) {
        // Searches all devices' tokens one by one. A missing header matches none, because
        // equals(null) is false.
        String token = header(exchange, DEVICE_TOKEN);
        for (Device device : devices.values()) {
            if (device.token.equals(token)) {
                return device;
            }
        }
        return null;
    }

    private String newSession(String username) {
        String token = "cat-" + UUID.randomUUID();
        // The session lasts the catalogue's sessionTtlSeconds, converted to milliseconds, so 3600
        // ends it an hour from now. Each call makes a new token and leaves the user's other
        // sessions untouched.
        sessions.put(token, new Session(username, System.currentTimeMillis() + catalogue.get("sessionTtlSeconds").getAsLong() * 1000));
        return token;
    }

    // ---------------------------------------------------------------- routes

    private Object route(String method, String path, Map<String, String> p, HttpExchange ex) throws IOException {
        // config.json is the only route served before the API-key check, and what it serves hands
        // out the catalogue's apiKey. When the settings file is missing, remoteConfig answers
        // null, which handle turns into a 404.
        if (path.equals("config.json")) {
            return remoteConfig();
        }
        // The key is checked before any session, so a wrong key answers -2 even for a signed-in
        // user.
        if (!catalogue.get("apiKey").getAsString().equals(header(ex, API_KEY))) {
            return fail(-2, "Invalid API key");
        }
        // calls made before a customer session exists
        switch (path) {
            case "oauth/token":
                return login(p);
            case "proxy/oauthCallback":
                return operatorLogin(p);
            case "proxy/createAccount":
                return createAccount(p);
            case "proxy/askResetPassword":
                // The address may come as email or as login. Only whether the account exists
                // decides the answer.
                return accounts.containsKey(p.getOrDefault("email", p.get("login"))) ? ok(null) : fail(-157, "Unknown email");
            case "proxy/validateAccount":
                return validateAccount(p.getOrDefault("email", ""), p.getOrDefault("token", ""));
            case "proxy/resendAccountActivationEmail":
                // its answer's result is a plain flag
                JsonObject resent = ok(null);
                resent.addProperty("result", true);
                JsonObject unvalidated = accounts.get(p.getOrDefault("email", p.get("login")));
                if (unvalidated == null) {
                    return fail(-30, "Unknown account");
                }
                // Only an unconfirmed account gets a new code, which replaces the old one, so only
                // the latest mail's code validates. A confirmed account still gets true, and no
                // new code.
                if (unvalidated.has("validationCode")) {
                    unvalidated.addProperty("validationCode", newValidationCode());
                }
                return resent;
            case "proxy/getPasswordPolicy":
                return ok(obj("minimumCharacters", 8, "upperCaseEnabled", false, "specialCharacterEnabled", false,
                        "specialCharacters", "!@#$%&*", "alphabeticalEnabled", true, "numbersEnabled", true));
            case "proxy/listCountries":
                List<JsonObject> countries = new ArrayList<>();
                for (JsonElement c : catalogue.getAsJsonArray("countries")) {
                    JsonObject country = c.getAsJsonObject();
                    countries.add(obj("label", country.get("name"), "alpha2", country.get("code"), "availability", obj("order", true)));
                }
                return ok(obj("country", countries));
            case "proxy/loginFromTve":
            case "proxy/createAccountFromTve":
                // sign-in through a TV operator: no operator is linked to this back end
                return fail(-50, "No operator account");
            case "sso/google":
            case "sso/apple":
                return socialSignIn(path.substring("sso/".length()), p.getOrDefault("idToken", ""));
            case "proxy/faqData":
                return ok(obj("faq", catalogue.get("faq")));
            case "proxy/loginDevice":
                return loginDevice(ex);
            case "proxy/msg":
                // Every message is kept as sent, whatever its code.
                messages.add(new LinkedHashMap<>(p));
                if ("1007".equals(p.get("code"))) {
                    // a film's position, which the player reports as it closes: continue watching resumes
                    // there while it lies in the served settings' range; past it the film is watched
                    JsonObject at = JsonParser.parseString(p.get("context")).getAsJsonObject();
                    long id = at.get("assetId").getAsLong();
                    JsonObject range = remoteConfig().getAsJsonObject("continue_watching");
                    // The position is in seconds and the duration in minutes, so a 100-minute film
                    // reported at 3000 s is at 3000*100/6000 = 50 percent. Within the served
                    // watching_min to watching_max the position is stored; outside it the position
                    // is dropped, and the film leaves continue watching. An unknown asset counts
                    // as 0 percent.
                    int percent = asset(id) == null ? 0 : at.get("position").getAsInt() * 100 / (asset(id).get("duration").getAsInt() * 60);
                    if (percent >= range.get("watching_min").getAsInt() && percent <= range.get("watching_max").getAsInt()) {
                        positions.put(id, at.get("position").getAsInt());
                    } else {
                        positions.remove(id);
                    }
                }
                return ok(null);
            default:
                break;
        }
        // From here on every call needs a customer session that has not expired. -1 answers a
        // token that is missing, unknown or expired.
        String user = user(ex);
        if (user == null) {
            return fail(-1, "Session expired");
        }
        // The prefix routes come before the exact ones and take every path under them; their own
        // methods split the rest of the path.
        if (path.startsWith("npvr/")) {
            return npvr(method, path, p);
        }
        if (path.startsWith("identity/")) {
            // The quota is fixed at 36000 and each recording counts as 3600 used, so three
            // recordings answer 10800.
            return ok(obj("quota", 36000, "used", records.size() * 3600));
        }
        if (path.startsWith("crm/profile")) {
            return profile(user, method, path, p);
        }
        if (path.startsWith("cms/epg/event/")) {
            // The event id is the last path segment, as in cms/epg/event/6002. A non-numeric id
            // throws and answers 500.
            return epgEvent(Long.parseLong(path.substring(path.lastIndexOf('/') + 1)));
        }
        if (path.startsWith("inapp/")) {
            return linkPurchase(user, p);
        }
        switch (path) {
            case "proxy/casAddDevice":
                return addDevice(user, p);
            case "proxy/addMaterialByPairing":
                return pairDevice(user, p);
            case "proxy/casAuth":
                // The device comes from the device-token header, not from the parameters; an
                // unknown token answers -11.
                return device(ex) == null ? fail(-11, "Unknown device") : casAuth(device(ex), p);
            case "proxy/logout":
                // Only the token sent is removed. The account's other sessions and its devices
                // stay.
                sessions.remove(header(ex, CUSTOMER_TOKEN));
                return ok(null);
            case "proxy/casAvailableDevice":
                // Each device is listed at the parental level of the profile whose token the
                // request carries.
                return ok(obj("device", deviceList(user, profileLevel(header(ex, PROFILE_TOKEN)))));
            case "proxy/casDeviceCount":
                return ok(obj("maxNumberOfDevices", catalogue.get("maxDevices").getAsInt(), "numberOfDevices", deviceList(user).size()));
            case "proxy/casRemoveDevice":
                // The id is taken from casDeviceId, then uniqueDeviceId, then deviceUniqueId,
                // whichever comes first.
                return devices.remove(p.getOrDefault("casDeviceId", p.getOrDefault("uniqueDeviceId", p.get("deviceUniqueId")))) != null ? ok(null) : fail(-12, "Unknown device");
            case "proxy/accountDetails":
                return ok(accountDetails(user));
            case "proxy/changeDetails":
                // the names an account must keep, with the codes the app maps for them
                if ("".equals(p.get("firstName")) || "".equals(p.get("lastName"))) {
                    // An empty first name is reported before an empty last name. A name that is
                    // not sent at all passes this check.
                    return "".equals(p.get("firstName")) ? fail(-40, "First name required") : fail(-41, "Last name required");
                }
                // Every parameter is stored on the account under its own name, so fields sent
                // beyond the names are kept too and show in accountDetails.
                for (Map.Entry<String, String> e : p.entrySet()) {
                    accounts.get(user).addProperty(e.getKey(), e.getValue());
                }
                if ("".equals(p.get("dateofbirth"))) {
                    // an empty date of birth (the app sends one when the account has none) stores none
                    accounts.get(user).remove("dateofbirth");
                }
                return ok(null);
            case "proxy/changeAddress":
                return changeAddress(accounts.get(user), p);
            case "proxy/updatePassword":
                // The old password is checked only when it is sent. The new one comes from
                // newPassword, else from password.
                if (p.containsKey("oldPassword") && !p.get("oldPassword").equals(accounts.get(user).get("password").getAsString())) {
                    return fail(-13, "Wrong old password");
                }
                accounts.get(user).addProperty("password", p.getOrDefault("newPassword", p.get("password")));
                return ok(null);
            case "proxy/anonymizeMe":
                // The profiles are removed before their owners' entries, because the removeIf on
                // profiles reads profileOwners; clearing profileOwners first would leave the
                // account's profiles behind. Devices, profile tokens, favourites, recordings and
                // positions are not touched.
                accounts.remove(user);
                profiles.keySet().removeIf(id -> user.equals(profileOwners.get(id)));
                profileOwners.values().removeIf(user::equals);
                sessions.values().removeIf(s -> s.username.equals(user));
                return ok(obj("status", "done"));
            case "proxy/requestExportAccount":
                // Job ids follow the map's size: the first job is "1" and the next "2". The answer
                // reads the size again after the put, which gives the id just stored.
                exports.put(String.valueOf(exports.size() + 1), user);
                return ok(obj("idJobQueue", String.valueOf(exports.size())));
            case "proxy/getExportAccount":
                String job = p.getOrDefault("idJobQueue", p.getOrDefault("id", ""));
                // Only the job's own account gets the download path. The file is built when
                // export/<job>.zip is fetched, not here.
                return user.equals(exports.get(job)) ? ok(obj("status", "DONE", "path", url() + "export/" + job + ".zip"))
                        : fail(-4004, "Unknown export");
            case "proxy/validateAdultCode":
                // The code comes as parentalCode or adultCode and is compared with the account's
                // adultCode, which is 0000 for accounts made here.
                return p.getOrDefault("parentalCode", p.getOrDefault("adultCode", "")).equals(accounts.get(user).get("adultCode").getAsString()) ? ok(null) : fail(-20, "Wrong code");
            case "proxy/setAdultCode":
                accounts.get(user).addProperty("adultCode", p.getOrDefault("newAdultCode", p.get("adultCode")));
                return ok(null);
            case "proxy/listOptions":
                return ok(obj("options", offers(user, true)));
            case "proxy/availableOffers":
                return ok(obj("options", offers(user, false)));
            case "proxy/activeProducts":
                return ok(obj("productIds", accounts.get(user).getAsJsonArray("products")));
            case "proxy/optionsValidity":
                // A missing productId looks up product 0, and an unknown product gives an empty
                // list.
                return ok(obj("options", validity(user, Long.parseLong(p.getOrDefault("productId", "0")))));
            case "proxy/addProducts":
                return addProducts(user, p.getOrDefault("productIds", "[]"));
            case "proxy/listChannels":
                return ok(obj("channels", catalogue.get("channels")));
            case "proxy/epg":
                return ok(obj("epg", epg(p)));
            case "proxy/channelStream":
                return channelStream(p);
            case "proxy/askLicenseWV":
                // Content ids carry their kind, so channel 7 and asset 7 get distinct ids,
                // "channel-7" and "asset-7".
                return licence("channel-" + p.getOrDefault("idChannel", "0"));
            case "proxy/getVodLicense":
                return licence("asset-" + p.getOrDefault("idAsset", "0"));
            case "proxy/favoriteChannels":
                return ok(obj("favouriteChannels", favouriteChannels));
            case "proxy/setFavoriteChannels":
                // The list sent replaces the stored one whole, in the order sent.
                favouriteChannels.clear();
                for (JsonElement e : JsonParser.parseString(p.getOrDefault("favoriteChannels", "[]")).getAsJsonArray()) {
                    favouriteChannels.add(e.getAsJsonObject());
                }
                return ok(null);
            case "proxy/homeContent":
                return ok(obj("baseId", 1, "homecontent", homeContent()));
            case "cms/search":
                return search(p.getOrDefault("fts", ""));
            case "proxy/menuOrder":
                return ok(obj("items", catalogue.get("menu")));
            case "proxy/hierarchy":
                return ok(obj("hierarchy", hierarchy(Long.parseLong(p.getOrDefault("root", "-1")))));
            case "proxy/listContent":
                return listContent(Long.parseLong(p.getOrDefault("id", "0")),
                        Integer.parseInt(p.getOrDefault("offset", "0")), Integer.parseInt(p.getOrDefault("limit", "-1")));
            case "proxy/activeAssets":
                return ok(obj("activeAssets", activeAssets(p)));
            case "proxy/favoriteAssets":
                return ok(obj("favoriteAssets", favouriteItems()));
            case "proxy/addFavoriteAsset":
                // The id comes as idAsset or idCategory. An id already present is not added twice,
                // so the list keeps the order in which ids were first added.
                long add = Long.parseLong(p.getOrDefault("idAsset", p.getOrDefault("idCategory", "0")));
                if (!favouriteAssets.contains(add)) {
                    favouriteAssets.add(add);
                }
                return ok(null);
            case "proxy/removeFavoriteAsset":
                // The boxed Long matches the stored Long by equals, so the id is removed by value.
                // An id not in the list changes nothing and still answers ok.
                favouriteAssets.remove(Long.valueOf(p.getOrDefault("idAsset", p.getOrDefault("idCategory", "0"))));
                return ok(null);
            case "proxy/assetScore":
                long scored = Long.parseLong(p.getOrDefault("idAsset", p.getOrDefault("idCategory", "0")));
                // Score and average are both the last score stored for the id, 0 when there is
                // none; scores are kept per id, not per account.
                return ok(obj("score", scores.getOrDefault(scored, 0f), "average", scores.getOrDefault(scored, 0f)));
            case "proxy/changeScoreAsset":
                scores.put(Long.parseLong(p.getOrDefault("idAsset", p.getOrDefault("idCategory", "0"))), Float.parseFloat(p.getOrDefault("score", "0")));
                return ok(obj("score", Float.parseFloat(p.getOrDefault("score", "0"))));
            case "proxy/testAsset":
                long tested = Long.parseLong(p.getOrDefault("idAsset", "0"));
                JsonObject a = asset(tested);
                // alreadyBuy is true for an unexpired rental, or for a held option that carries
                // one of the asset's packages. price is sent as text, and seek is the stored
                // position, 0 if none.
                return a == null ? fail(-4004, "Unknown asset") : ok(obj("alreadyBuy", isEntitled(user, a),
                        "price", String.valueOf(a.get("price").getAsInt()), "seek", positions.getOrDefault(tested, 0)));
            case "proxy/buyAsset":
                // purchases of paid assets go through billing, which answers unpaid
                purchaseRequests.add(Long.parseLong(p.getOrDefault("idAsset", "0")));
                return fail(-3000, "Payment required");
            case "proxy/assets":
                return ok(obj("items", assets(p.getOrDefault("assetIds", "[]"))));
            case "proxy/readAsset":
                return readAsset(user, Long.parseLong(p.getOrDefault("idAsset", "0")), p);
            case "proxy/readTrailer":
                return readTrailer(p.getOrDefault("idMedia", ""));
            case "analytics/recommendation/monolist":
                return recommendations(Long.parseLong(p.getOrDefault("idAsset", "0")), Integer.parseInt(p.getOrDefault("limit", "-1")));
            case "analytics/recommendation/multifacet":
                return recommendationRails(Long.parseLong(p.getOrDefault("idAsset", "0")));
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- auth

    private JsonObject login(Map<String, String> p) {
        // An unknown user and a wrong password get the same -1 failure. On success, access_token
        // sits beside status with no result object, while socialSignIn, createAccount and
        // loginDevice put newAuthToken under result.
        JsonObject account = accounts.get(p.get("username"));
        if (account == null || !account.get("password").getAsString().equals(p.get("password"))) {
            JsonObject answer = fail(-1, "Wrong login or password");
            return answer;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("access_token", newSession(p.get("username")));
        return answer;
    }

    /**
     * The sign-in services' callbacks (the callback URLs the settings give): the token that Google
     * (an ID token, "google.<client id>.<subject>") or Apple (the Firebase user id) issued signs in
     * the account linked to that identity, made at its first sign-in.
     */
    private JsonObject socialSignIn(String provider, String token) {
        // A Google token must split on '.' into exactly three parts, the first of them "google",
        // and its third part is the subject: "google.abc.123" signs in "google:123". Any other
        // shape answers -1. For Apple the whole token is the subject, and an empty token answers
        // -1.
        String[] google = token.split("\\.");
        String subject = provider.equals("google") ? (google.length == 3 && google[0].equals("google") ? google[2] : "") : token;
        if (subject.isEmpty()) {
            return fail(-1, "Invalid " + provider + " token");
        }
        String username = provider + ":" + subject;
        // The first sign-in with an identity creates its account, with empty names and password,
        // adult code 0000 and no products or options. Later sign-ins reuse that account.
        if (!accounts.containsKey(username)) {
            JsonObject account = new JsonObject();
            account.addProperty("username", username);
            account.addProperty("password", "");
            account.addProperty("firstName", "");
            account.addProperty("lastName", "");
            account.addProperty("adultCode", "0000");
            account.add("products", new JsonArray());
            account.add("options", new JsonArray());
            account.addProperty("since", System.currentTimeMillis() / 1000);
            addAccount(username, account);
        }
        return ok(obj("newAuthToken", newSession(username)));
    }

    private JsonObject createAccount(Map<String, String> p) {
        // The address comes as email or login and needs at least five characters and an '@'. The
        // checks run in order, so a taken address answers -1000 before the terms are looked at.
        // acceptTerms must parse as true, case ignored; any other value, or none, answers -21.
        String email = p.getOrDefault("email", p.get("login"));
        if (email == null || email.length() < 5 || !email.contains("@")) {
            return fail(-30, "Email not valid");
        }
        if (accounts.containsKey(email)) {
            return fail(-1000, "Account already in use");
        }
        if (!Boolean.parseBoolean(p.get("acceptTerms"))) {
            return fail(-21, "Terms of use not accepted");
        }
        JsonObject account = new JsonObject();
        account.addProperty("username", email);
        account.addProperty("password", p.getOrDefault("password", ""));
        account.addProperty("firstName", p.getOrDefault("firstName", ""));
        account.addProperty("lastName", p.getOrDefault("lastName", ""));
        // an account has a language: the one the form sent, else English
        account.addProperty("languageId", p.getOrDefault("languageId", "").isEmpty() ? "eng" : p.get("languageId"));
        // the other details the form sent, kept as sent; its address fields make the first address
        for (String key : new String[] {"title", "middleName", "phoneNumber", "dateofbirth", "allowNews"}) {
            if (p.containsKey(key)) {
                account.addProperty(key, p.get(key));
            }
        }
        Map<String, String> address = new HashMap<>(p);
        // Only parameters whose names start with "address" go into the first address, kept under
        // their own names.
        address.keySet().removeIf(key -> !key.startsWith("address"));
        if (!address.isEmpty()) {
            changeAddress(account, address);
        }
        account.addProperty("adultCode", "0000");
        account.add("products", new JsonArray());
        account.add("options", new JsonArray());
        account.addProperty("since", System.currentTimeMillis() / 1000);
        // the code of the e-mail that asks to confirm the address
        account.addProperty("validationCode", newValidationCode());
        addAccount(email, account);
        return ok(obj("newAuthToken", newSession(email), "confirmEmailSent", true));
    }

    /** A new account gets an id of its own and its default profile, named after its first name. */
    private void addAccount(String username, JsonObject account) {
        // Each new account takes the next idUser and the next profile id. Its one profile is
        // marked default, allows level 18, and takes the account's languageId or eng. An empty
        // first name, as social accounts have, names it "Default".
        account.addProperty("idUser", nextUserId++);
        accounts.put(username, account);
        String name = account.get("firstName").getAsString();
        JsonObject profile = obj("id", nextProfileId++, "name", name.isEmpty() ? "Default" : name, "picture", "avatar_1",
                "maximumMoralityLevel", 18, "kidProfile", false, "default", true);
        profile.addProperty("language", account.has("languageId") ? account.get("languageId").getAsString() : "eng");
        profiles.put(profile.get("id").getAsLong(), profile);
        profileOwners.put(profile.get("id").getAsLong(), username);
    }

    private static String newValidationCode() {
        // Six digits, zero-padded, so 42 gives "000042". Each call draws a new value.
        return String.format("%06d", new java.security.SecureRandom().nextInt(1000000));
    }

    /** proxy/validateAccount: the code of the account's confirmation e-mail confirms its address, once. */
    private JsonObject validateAccount(String email, String token) {
        JsonObject account = accounts.get(email);
        if (account == null) {
            return fail(-30, "Unknown account");
        }
        // A code works once: a match removes it, so the same code a second time answers -31, as
        // does any code for an account that is already confirmed.
        if (!account.has("validationCode") || !account.get("validationCode").getAsString().equals(token)) {
            return fail(-31, "Invalid validation code");
        }
        account.remove("validationCode");
        return ok(null);
    }

    /**
     * The code that the last confirmation e-mail to the account carried (null once confirmed):
     * for a test's own call, as the user reads it in the mail.
     */
    public synchronized String validationCode(String email) {
        JsonObject account = accounts.get(email);
        return account == null || !account.has("validationCode") ? null : account.get("validationCode").getAsString();
    }

    /** Renews the customer session of a known token (even an expired one) for a registered device. */
    private JsonObject loginDevice(HttpExchange ex) {
        // The old customer token need only exist, expired or not, and the device token must belong
        // to the same account; anything else answers -1.
        Session old = sessions.get(header(ex, CUSTOMER_TOKEN));
        Device device = device(ex);
        if (old == null || device == null || !device.username.equals(old.username)) {
            return fail(-1, "Session expired");
        }
        // the old token stays valid until it expires, so calls already sent with it still pass
        device.lastLogin = System.currentTimeMillis() / 1000;
        return ok(obj("newAuthToken", newSession(old.username)));
    }

    private JsonObject addDevice(String user, Map<String, String> p) {
        // Without deviceUniqueId a random id is made, so such a call always registers a new
        // device. A known id owned by this account gets its existing token back. An id owned by
        // another account is replaced by a new device for this one, with a new token, and counts
        // against this account's limit. With maxDevices 3 and three devices already, a new one
        // answers -11.
        String uniqueId = p.getOrDefault("deviceUniqueId", UUID.randomUUID().toString());
        Device device = devices.get(uniqueId);
        // A device that another account signed in on joins this one.
        if (device == null || !device.username.equals(user)) {
            if (deviceList(user).size() >= catalogue.get("maxDevices").getAsInt()) {
                return fail(-11, "Maximum number of devices reached");
            }
            device = new Device(uniqueId, user, "dat-" + UUID.randomUUID());
            devices.put(uniqueId, device);
        }
        return ok(obj("deviceAuthToken", device.token));
    }

    /**
     * proxy/addMaterialByPairing: the signed-in user types the code that another screen shows; that
     * screen joins the account, and the user's session goes on under a new customer token.
     */
    private JsonObject pairDevice(String user, Map<String, String> p) {
        // The code maps to the waiting screen's device id, and a wrong or used code answers -13.
        // The device limit is checked only when that id is not registered yet, and putIfAbsent
        // leaves an already registered id with its owner and token. The code is removed once used,
        // and the caller gets a new customer token while its old one stays valid.
        String waiting = pairingCodes.get(p.getOrDefault("code", ""));
        if (waiting == null) {
            return fail(-13, "Invalid pairing code");
        }
        if (!devices.containsKey(waiting) && deviceList(user).size() >= catalogue.get("maxDevices").getAsInt()) {
            return fail(-11, "Maximum number of devices reached");
        }
        pairingCodes.remove(p.get("code"));
        devices.putIfAbsent(waiting, new Device(waiting, user, "dat-" + UUID.randomUUID()));
        return ok(obj("newAuthToken", newSession(user)));
    }

    /** Puts the device on an operator line (its user id), or off the operator's network with null; for a test's own call only. */
    public synchronized void networkLine(String userId) {
        networkLine = userId;
    }

    /** The operator's network check: the line the device is on; a device off its network is refused. */
    private void networkCheck(HttpExchange exchange) throws IOException {
        // Served outside route, so only the line decides the answer: null gives 403, and any line
        // gives 200 with that line as user_id. The field is read under the lock because the setter
        // runs on other threads.
        String line;
        synchronized (this) {
            line = networkLine;
        }
        if (line == null) {
            send(exchange, 403, "application/json", "{\"Message\":\"Not on the operator's network\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", gson.toJson(obj("status", true, "Message", "OK", "user_id", line)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The code that a screen waiting to be paired shows, for its device id: that screen's own
     * request, which this app never sends, so only a test's call makes one.
     */
    public synchronized String pairingCode(String uniqueDeviceId) {
        // '&' binds more loosely than '+', so the mask applies to the whole sum and keeps it
        // non-negative before the modulo. The result is padded to six digits, so 123 gives
        // "000123". Adding the number of codes already issued makes a second code for the same
        // device differ from the first. A code equal to an existing one replaces that code's
        // device.
        String code = String.format("%06d", (pairingCodes.size() * 7919 + uniqueDeviceId.hashCode() & 0x7fffffff) % 1000000);
        pairingCodes.put(code, uniqueDeviceId);
        return code;
    }

    private JsonObject casAuth(Device device, Map<String, String> p) {
        // Name and type are overwritten on every call, and a missing one becomes empty.
        device.name = p.getOrDefault("name", "");
        device.type = p.getOrDefault("type", "");
        return ok(null);
    }

    private List<JsonObject> deviceList(String user) {
        // Device counts need no profile, so these lists use level 18.
        return deviceList(user, 18);
    }

    /** The devices of the account, each at the given parental level. */
    private List<JsonObject> deviceList(String user, int moralityLevel) {
        List<JsonObject> list = new ArrayList<>();
        for (Device d : devices.values()) {
            if (d.username.equals(user)) {
                list.add(obj("uniqueDeviceId", d.uniqueId, "name", d.name, "type", d.type, "lastLoginDate", d.lastLogin, "moralityLevel", moralityLevel, "mac", ""));
            }
        }
        return list;
    }

    /** A device's parental level is the active profile's maximum (18 without a profile). */
    private int profileLevel(String profileToken) {
        Long id = profileToken == null ? null : profileTokens.get(profileToken);
        JsonObject profile = id == null ? null : profiles.get(id);
        return profile == null ? 18 : profile.get("maximumMoralityLevel").getAsInt();
    }

    /** The export file of proxy/getExportAccount: a zip of the account's own data, for that account only. */
    private synchronized byte[] exportFile(HttpExchange exchange, String job) throws IOException {
        // Synchronized because handle calls it outside route's lock. Only the session's own job is
        // exported: another user, an expired token or an unknown job gives null, which handle
        // sends as 404. The zip holds a single entry, account.json, with the fields accountDetails
        // answers.
        String user = user(exchange);
        if (user == null || !user.equals(exports.get(job))) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("account.json"));
            zip.write(gson.toJson(accountDetails(user)).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** proxy/changeAddress: the fields sent (those left out are blank) become the account's first address. */
    private static JsonObject changeAddress(JsonObject account, Map<String, String> p) {
        // Every entry of the map becomes a field of the new address, which replaces the account's
        // first address whole. A field not sent this time is therefore gone from it, and addresses
        // after the first are kept. createAccount calls this on the new account before addAccount
        // stores it.
        JsonObject address = new JsonObject();
        p.forEach(address::addProperty);
        JsonArray addresses = account.has("addresses") ? account.getAsJsonArray("addresses") : new JsonArray();
        if (addresses.size() == 0) {
            addresses.add(address);
        } else {
            addresses.set(0, address);
        }
        account.add("addresses", addresses);
        return ok(null);
    }

    private JsonObject accountDetails(String user) {
        // Works on a deep copy, so the removals never touch the stored account. Password, adult
        // code, products, options, creation time and any pending validation code are left out.
        // email is the account's key, and addresses is always present, empty when there are none.
        JsonObject account = accounts.get(user).deepCopy();
        account.remove("password");
        account.remove("adultCode");
        account.remove("products");
        account.remove("options");
        account.remove("since");
        account.remove("validationCode");
        account.addProperty("email", user);
        if (!account.has("addresses")) {
            account.add("addresses", new JsonArray());
        }
        return account;
    }

    /** Sections a test's own call adds to the served config.json, until it clears them. */
    private final JsonObject configSections = new JsonObject();

    /** Serves the section in config.json in place of the bundled one; for a test's own call only. */
    public synchronized void serveConfigSection(String section, JsonObject value) {
        // A later call for the same section replaces it. The object is stored as passed, and
        // remoteConfig serves a copy of it.
        configSections.add(section, value);
    }

    /** Serves config.json as the app's bundled settings again. */
    public synchronized void clearConfigSections() {
        // Clearing the entry set empties the JsonObject. gdprOptions is kept apart and is not
        // cleared here.
        configSections.entrySet().clear();
    }

    private JsonObject remoteConfig() throws IOException {
        // The bundled file is read again on every call, so edits to it show at once.
        File bundled = new File(SETTINGS_FILE);
        if (!bundled.exists()) {
            return null;
        }
        JsonObject config = JsonParser.parseString(new String(Files.readAllBytes(bundled.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        // Each test section replaces a whole top-level section as a deep copy, so the environment
        // edit below never changes the object a test passed.
        for (Map.Entry<String, JsonElement> section : configSections.entrySet()) {
            config.add(section.getKey(), section.getValue().deepCopy());
        }
        // a served environment too names this stand-in and its key
        JsonObject environment = config.getAsJsonObject("environment");
        // Written after the test sections, so a test's own environment section cannot point the
        // app at another address or change its key.
        if (environment != null) {
            environment.addProperty("server_url", url());
            environment.addProperty("api_key", catalogue.get("apiKey").getAsString());
        }
        // Applied last, gdprOptions wins over a gdpr_options section served through
        // serveConfigSection.
        if (gdprOptions != null) {
            config.add("gdpr_options", gdprOptions.deepCopy());
        }
        return config;
    }

    // ---------------------------------------------------------------- operator sign-in (OAuth)

    /** The OAuth client id the app is registered under with the TV operator. */
    public static final String OPERATOR_CLIENT_ID = "tucano-operator";

    /** The codes the operator's page issued and not yet used, each with the redirect URI it was issued for. */
    private final Map<String, String> operatorCodes = new HashMap<>();

    /**
     * operator/authorize: the TV operator's sign-in page, for its subscriber (the data file's first
     * user), already signed in there. A known client asking for a code is sent back to its redirect
     * URI with a new one-time code and its own state, as an OAuth server does; anything else is refused.
     */
    private void operatorPage(HttpExchange exchange, Map<String, String> p) throws IOException {
        String redirect = p.getOrDefault("redirect_uri", "");
        // The client id must match, response_type must be "code", and a redirect_uri must be
        // given; anything else gets a 400 page and no code.
        if (!OPERATOR_CLIENT_ID.equals(p.get("client_id")) || !"code".equals(p.get("response_type")) || redirect.isEmpty()) {
            send(exchange, 400, "text/html", "<html><body>Unknown client</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String code = UUID.randomUUID().toString();
        synchronized (this) {
            operatorCodes.put(code, redirect);
        }
        exchange.getResponseHeaders().set("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                + "&state=" + URLEncoder.encode(p.getOrDefault("state", ""), StandardCharsets.UTF_8));
        // Length -1 tells HttpServer there is no body, so the exchange is closed directly rather
        // than through a response stream.
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    /** The OAuth callback: a code the operator's page issued, used once with its redirect URI, opens its subscriber's session. */
    private JsonObject operatorLogin(Map<String, String> p) {
        // remove uses up the code before the redirect check, so a call with the wrong redirect_uri
        // also spends it. Either failure answers -50.
        String redirect = operatorCodes.remove(p.getOrDefault("code", ""));
        if (redirect == null || !redirect.equals(p.get("redirect_uri"))) {
            return fail(-50, "No operator account");
        }
        // Every operator code signs in the data file's first user. The token is put beside result,
        // not inside it.
        String subscriber = catalogue.getAsJsonArray("users").get(0).getAsJsonObject().get("username").getAsString();
        JsonObject answer = ok(null);
        answer.addProperty("newAuthToken", newSession(subscriber));
        return answer;
    }

    // ---------------------------------------------------------------- profiles

    /** The account's own profiles. */
    private List<JsonObject> profilesOf(String user) {
        List<JsonObject> own = new ArrayList<>();
        // Follows the insertion order of profiles, so a new account's default profile comes first
        // among its own.
        profiles.forEach((id, profile) -> {
            if (user.equals(profileOwners.get(id))) {
                own.add(profile);
            }
        });
        return own;
    }

    private JsonObject profile(String user, String method, String path, Map<String, String> p) {
        // The rest of the path after crm/profile, without its leading slash, picks the action.
        // "avatars" and "active" are named actions. An empty rest lists on GET and creates on any
        // other method. A profile id removes on DELETE and updates on any other method. Anything
        // else that is not a number answers 500.
        String rest = path.substring("crm/profile".length()).replaceAll("^/", "");
        if (rest.equals("avatars")) {
            List<JsonObject> avatars = new ArrayList<>();
            int id = 1;
            for (JsonElement name : catalogue.getAsJsonArray("avatars")) {
                // Avatar ids are the 1-based places in the catalogue's avatars list, the same
                // numbers fillProfile takes as avatarId.
                avatars.add(obj("id", id++, "imageId", name.getAsString(), "name", name.getAsString()));
            }
            return ok(obj("avatars", avatars));
        }
        if (rest.equals("active")) {
            // The id may come as profileId, idProfile or id. Only a profile of the signed-in
            // account gets a token, and each call issues a new token without ending earlier ones.
            long id = Long.parseLong(p.getOrDefault("profileId", p.getOrDefault("idProfile", p.getOrDefault("id", "0"))));
            if (!user.equals(profileOwners.get(id))) {
                return fail(-40, "Unknown profile");
            }
            String token = "ptk-" + UUID.randomUUID();
            profileTokens.put(token, id);
            return ok(obj("profileToken", token));
        }
        if (rest.isEmpty() && method.equals("GET")) {
            return ok(obj("profiles", profilesOf(user)));
        }
        if (rest.isEmpty()) {
            // A created profile holds its id and only the fields sent. Unlike addAccount, nothing
            // sets a default picture, level or kid flag when they are left out. The answer is the
            // account's whole list.
            JsonObject profile = new JsonObject();
            profile.addProperty("id", nextProfileId++);
            fillProfile(profile, p);
            profiles.put(profile.get("id").getAsLong(), profile);
            profileOwners.put(profile.get("id").getAsLong(), user);
            return ok(obj("profiles", profilesOf(user)));
        }
        long id = Long.parseLong(rest);
        JsonObject profile = profiles.get(id);
        if (profile == null || !user.equals(profileOwners.get(id))) {
            return fail(-40, "Unknown profile");
        }
        if (method.equals("DELETE")) {
            // Any profile token of the deleted profile stays behind, and profileLevel then answers
            // 18 for it.
            profiles.remove(id);
            profileOwners.remove(id);
            return ok(null);
        }
        fillProfile(profile, p);
        return ok(obj("profile", profile));
    }

    /** Sets the fields the app sends; its avatarId (the avatars list's id) becomes that avatar's picture. */
    private void fillProfile(JsonObject profile, Map<String, String> p) {
        for (String key : new String[]{"name", "language"}) {
            if (p.containsKey(key)) {
                profile.addProperty(key, p.get(key));
            }
        }
        JsonArray avatars = catalogue.getAsJsonArray("avatars");
        // avatarId is 1-based, so 2 picks the second name in the catalogue's avatars. 0, a missing
        // value or a number past the end of the list leaves the picture unchanged, and a
        // non-numeric value answers 500.
        int avatar = Integer.parseInt(p.getOrDefault("avatarId", "0"));
        if (avatar >= 1 && avatar <= avatars.size()) {
            profile.addProperty("picture", avatars.get(avatar - 1).getAsString());
        }
        if (p.containsKey("maximumMoralityLevel")) {
            profile.addProperty("maximumMoralityLevel", Integer.parseInt(p.get("maximumMoralityLevel")));
        }
        if (p.containsKey("kidProfile")) {
            profile.addProperty("kidProfile", Boolean.parseBoolean(p.get("kidProfile")));
        }
    }

    // ---------------------------------------------------------------- live

    /** The programmes of each channel between midnight+startHour and midnight+endHour, from the daily schedule. */
    private JsonObject epg(Map<String, String> p) {
        // Hours count from the given midnight in Unix seconds, which defaults to today's 00:00
        // UTC. Midnight M with startHour 6 and endHour 12 asks for programmes overlapping M+21600
        // to M+43200. Each channel's list goes under "ch_<idChannel>" and is empty when the
        // channel has no schedule.
        long midnight = Long.parseLong(p.getOrDefault("midnight", String.valueOf(System.currentTimeMillis() / 1000 / 86400 * 86400)));
        long from = midnight + Long.parseLong(p.getOrDefault("startHour", "0")) * 3600;
        long to = midnight + Long.parseLong(p.getOrDefault("endHour", "24")) * 3600;
        JsonObject epg = new JsonObject();
        for (JsonElement c : catalogue.getAsJsonArray("channels")) {
            long idChannel = c.getAsJsonObject().get("idChannel").getAsLong();
            JsonArray items = new JsonArray();
            for (JsonObject item : programmes(idChannel, from, to)) {
                items.add(item);
            }
            epg.add("ch_" + idChannel, items);
        }
        return epg;
    }

    /**
     * Each day from 00:00 UTC the channel's schedule runs in a loop until midnight (the last
     * programme is cut there); programme ids encode the channel and the start time.
     */
    private List<JsonObject> programmes(long idChannel, long from, long to) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray schedule = catalogue.getAsJsonObject("schedule").getAsJsonArray(String.valueOf(idChannel));
        if (schedule == null || schedule.size() == 0) {
            return list;
        }
        // Each day, from the one holding from up to to, replays the schedule from its first slot
        // at 00:00. Slots of 90 and 60 minutes start at 00:00, 01:30, 02:30, 04:00 and so on, and
        // a slot running past midnight ends at midnight. A programme is kept when it overlaps
        // [from, to), so one already running at from is included.
        for (long day = Math.floorDiv(from, 86400L) * 86400L; day < to; day += 86400L) {
            long start = day;
            for (int i = 0; start < day + 86400L; i++) {
                JsonObject slot = schedule.get(i % schedule.size()).getAsJsonObject();
                long end = Math.min(start + slot.get("minutes").getAsLong() * 60, day + 86400L);
                if (end > from && start < to) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id_epg", eventId(idChannel, start));
                    item.addProperty("id_channel", idChannel);
                    item.addProperty("title", slot.get("title").getAsString());
                    item.addProperty("genre", slot.get("genre").getAsString());
                    item.addProperty("synopsis", slot.get("title").getAsString() + " on channel " + idChannel);
                    item.addProperty("startutc", start);
                    item.addProperty("endutc", end);
                    // duration is in milliseconds and pageduration in seconds, both from the same
                    // cut times.
                    item.addProperty("duration", (end - start) * 1000);
                    item.addProperty("pageduration", end - start);
                    item.addProperty("rating", slot.has("rating") ? slot.get("rating").getAsInt() : 0);
                    item.addProperty("universal_id", "U" + idChannel + "-" + start);
                    item.addProperty("catchupEnabled", true);
                    item.addProperty("startoverEnabled", true);
                    list.add(item);
                }
                start = end;
            }
        }
        return list;
    }

    /** Minutes from 1970 to 2020-01-01, where programme ids start counting. */
    private static final long EVENT_EPOCH_MINUTES = 1577836800L / 60;

    /**
     * A programme's id (an int, as the recordings read it): its start in minutes since 2020, times
     * 100, plus the channel's place in the catalogue.
     */
    private long eventId(long idChannel, long start) {
        JsonArray channels = catalogue.getAsJsonArray("channels");
        int index = 0;
        while (index < channels.size() && channels.get(index).getAsJsonObject().get("idChannel").getAsLong() != idChannel) {
            index++;
        }
        // A programme starting 60 minutes after the count's start on the third channel gets
        // 60*100+2 = 6002. The channel index fills the last two digits, so ids stay distinct for
        // up to 100 channels. A channel missing from the list gets the list's size as its index,
        // which programme() rejects.
        return (start / 60 - EVENT_EPOCH_MINUTES) * 100 + index;
    }

    /** The programme of that id, as proxy/epg lists it, or null. */
    private JsonObject programme(long idEvent) {
        JsonArray channels = catalogue.getAsJsonArray("channels");
        // Reverses eventId: 6002 gives index 2 and start (60 + EVENT_EPOCH_MINUTES)*60. Negative
        // ids and indexes past the channel list give null. The programme is rebuilt from the
        // schedule for the one second at its start and must carry the same id, so an id whose
        // start is not a slot start also gives null.
        int index = (int) (idEvent % 100);
        if (idEvent < 0 || index >= channels.size()) {
            return null;
        }
        long idChannel = channels.get(index).getAsJsonObject().get("idChannel").getAsLong();
        long start = (idEvent / 100 + EVENT_EPOCH_MINUTES) * 60;
        for (JsonObject item : programmes(idChannel, start, start + 1)) {
            if (item.get("id_epg").getAsLong() == idEvent) {
                return item;
            }
        }
        return null;
    }

    /** A programme as the event detail and a recording's context give it. */
    private static JsonObject programDetail(JsonObject item) {
        // Maps the guide's field names to the detail's, such as startutc to startUtc. idChannel
        // becomes a one-element array, and directMetadata an empty JSON object as text.
        JsonObject program = obj("title", item.get("title"), "synopsis", item.get("synopsis"), "genre", item.get("genre"),
                "startUtc", item.get("startutc"), "endUtc", item.get("endutc"), "duration", item.get("duration"),
                "pageDuration", item.get("pageduration"), "rating", item.get("rating"), "idEvent", item.get("id_epg"),
                "idUniversal", item.get("universal_id"), "directMetadata", "{}");
        JsonArray channels = new JsonArray();
        channels.add(item.get("id_channel"));
        program.add("idChannel", channels);
        return program;
    }

    private JsonObject epgEvent(long idEvent) {
        JsonObject item = programme(idEvent);
        return item == null ? fail(-4004, "Unknown event") : ok(obj("program", programDetail(item)));
    }

    private JsonObject channelStream(Map<String, String> p) {
        long idChannel = Long.parseLong(p.getOrDefault("idChannel", "0"));
        for (JsonElement c : catalogue.getAsJsonArray("channels")) {
            JsonObject channel = c.getAsJsonObject();
            if (channel.get("idChannel").getAsLong() == idChannel) {
                // isSubscribed is the Unix second until which the channel may be played. At or
                // past now the call answers -11, so 0 means never subscribed; a channel missing
                // from the catalogue answers -4004.
                if (channel.get("isSubscribed").getAsLong() * 1000 <= System.currentTimeMillis()) {
                    return fail(-11, "Channel not subscribed");
                }
                // The manifest is this server's live path, valid for an hour from now. The licence
                // comes from a separate askLicenseWV call.
                long now = System.currentTimeMillis() / 1000;
                return ok(obj("url", url() + "stream/live/" + idChannel + "/index.mpd", "licenseType", "widevine",
                        "beginUtcDate", now, "expirationUtcDate", now + 3600, "firstPlayExpiration", now + 3600,
                        "allowTimeShift", true, "analogVideoProtectionLevel", 0, "digitalVideoProtectionLevel", 0));
            }
        }
        return fail(-4004, "Unknown channel");
    }

    /**
     * proxy/homeContent: a row per top category of the VOD catalogue, as the app reads one: its
     * header (id type 6, the row's title in its description, the category's link, which its see-all
     * opens, in its url) on one line, and the assets under
     * the category (id type 4, a column each, with their listContent payload) on the line below,
     * then, when the category has a home link, a tile (id type 7) that links to the category's page.
     * A category's home design (tags.designMode) goes with each of its tiles.
     */
    private List<JsonObject> homeContent() {
        List<JsonObject> rows = new ArrayList<>();
        int line = 0;
        for (JsonObject top : children(vodCatalog())) {
            List<JsonObject> header = new ArrayList<>();
            header.add(obj("idType", 6, "idItem", top.get("idCatalog"), "content", obj("name", top.get("name"),
                    "description", top.get("name"), "url", "tucano://vod?categoryId=" + top.get("idCatalog").getAsLong())));
            rows.add(obj("line", line++, "column", 0, "width", 1, "height", 1, "content", header));
            int column = 0;
            for (JsonObject a : assetsUnder(top.get("idCatalog").getAsLong())) {
                List<JsonObject> tile = new ArrayList<>();
                JsonObject item = obj("idType", 4, "idItem", a.get("idAsset"), "content", assetPayload(a));
                // The category's homeDesign goes on each of its asset tiles as a one-element
                // designMode list.
                if (top.has("homeDesign")) {
                    item.add("tags", obj("designMode", Collections.singletonList(top.get("homeDesign").getAsString())));
                }
                tile.add(item);
                rows.add(obj("line", line, "column", column++, "width", 1, "height", 1, "content", tile));
            }
            if (top.has("homeLink")) {
                List<JsonObject> link = new ArrayList<>();
                link.add(obj("idType", 7, "idItem", top.get("idCatalog"), "content", obj("name", top.get("name"),
                        "description", top.get("synopsis"), "url", top.get("homeLink"))));
                rows.add(obj("line", line, "column", column, "width", 1, "height", 1, "content", link));
            }
            line++;
        }
        // The last row (catalogue homeRow): tiles of other kinds, live channels (id type 1, with
        // the channel's fields) and links (id type 7: a web page, an in-app link, the sign-in path).
        JsonObject extra = catalogue.getAsJsonObject("homeRow");
        List<JsonObject> header = new ArrayList<>();
        header.add(obj("idType", 6, "idItem", 900, "content", obj("name", extra.get("name"), "description", extra.get("name"))));
        rows.add(obj("line", line++, "column", 0, "width", 1, "height", 1, "content", header));
        int column = 0;
        for (JsonElement t : extra.getAsJsonArray("tiles")) {
            JsonObject tile = t.getAsJsonObject();
            JsonObject content = obj("name", tile.get("name"), "url", tile.get("url"));
            for (JsonElement c : catalogue.getAsJsonArray("channels")) {
                JsonObject channel = c.getAsJsonObject();
                // A tile of id type 1 whose idItem equals a channel's idChannel takes that
                // channel's fields instead of its own name and url; other tiles keep theirs.
                if (tile.get("idType").getAsInt() == 1 && channel.get("idChannel").equals(tile.get("idItem"))) {
                    content = obj("idChannel", channel.get("idChannel"), "name", channel.get("name"), "type", channel.get("type"),
                            "isFta", channel.get("isFta"), "allowRecording", true, "allowTimeshift", true);
                }
            }
            List<JsonObject> cell = new ArrayList<>();
            cell.add(obj("idType", tile.get("idType"), "idItem", tile.get("idItem"), "content", content));
            rows.add(obj("line", line, "column", column++, "width", 1, "height", 1, "content", cell));
        }
        return rows;
    }

    /** The assets of a category and of every category under it. */
    private List<JsonObject> assetsUnder(long idCategory) {
        // Depth first: the category's own assets come first, then each child's in the children's
        // order, and catch-up day categories add their ended programmes.
        List<JsonObject> list = new ArrayList<>(assetsIn(idCategory));
        for (JsonObject child : children(idCategory)) {
            list.addAll(assetsUnder(child.get("idCatalog").getAsLong()));
        }
        return list;
    }

    /**
     * cms/search: one entry per asset whose title holds the text, each with the item found and
     * where it is used (on demand, catch-up, or the guide), as the app's search response reads them.
     */
    /** proxy/assets: the assets of the ids listed ("[5001,5002]"), each as an Asset reads it. */
    private JsonArray assets(String ids) {
        // The ids come as a JSON array in text. Unknown ids are skipped without error, and
        // programme ids resolve to catch-up assets through asset().
        JsonArray items = new JsonArray();
        for (JsonElement id : JsonParser.parseString(ids).getAsJsonArray()) {
            JsonObject a = asset(id.getAsLong());
            if (a != null) {
                items.add(assetPayload(a));
            }
        }
        return items;
    }

    /** An asset's listContent payload, as an Asset reads it. */
    private JsonObject assetPayload(JsonObject a) {
        // The payload is copied, so fields a caller adds to it, such as type or validityEndDate,
        // stay in that one answer.
        return assetItem(a).getAsJsonObject("payload").deepCopy();
    }

    private JsonObject search(String query) {
        // Matching is a case-insensitive substring of the title, so an empty query matches every
        // asset. Catalogue assets come first, each as its own entry with itself under usedIn.vod.
        String q = query.toLowerCase();
        JsonArray data = new JsonArray();
        for (JsonElement a : catalogue.getAsJsonArray("assets")) {
            if (a.getAsJsonObject().get("title").getAsString().toLowerCase().contains(q)) {
                JsonObject item = assetItem(a.getAsJsonObject());
                JsonArray vod = new JsonArray();
                vod.add(assetPayload(a.getAsJsonObject()));
                JsonObject usedIn = new JsonObject();
                usedIn.add("vod", vod);
                JsonObject entry = new JsonObject();
                entry.addProperty("ponderation", 1);
                entry.add("item", item);
                entry.add("usedIn", usedIn);
                data.add(entry);
            }
        }
        // Programmes of the last week that can be watched again: an entry per title, with its
        // showings (the latest day first) under usedIn.catchup.
        Map<String, JsonArray> showings = new LinkedHashMap<>();
        Map<String, JsonObject> items = new HashMap<>();
        for (JsonObject c : catchupCategories()) {
            if (c.has("day")) {
                for (JsonObject a : catchupAssets(c)) {
                    String title = a.get("title").getAsString();
                    if (title.toLowerCase().contains(q)) {
                        // Showings are grouped by title, and each entry carries the item of the
                        // first showing found.
                        showings.computeIfAbsent(title, t -> new JsonArray()).add(assetPayload(a));
                        items.putIfAbsent(title, assetItem(a));
                    }
                }
            }
        }
        // Its showings on now or in the next day go under usedIn.epg, and the item's payload
        // then carries the programme's title, genres and metadata, which the guide's results read.
        Map<String, JsonArray> guide = new LinkedHashMap<>();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement c : catalogue.getAsJsonArray("channels")) {
            long idChannel = c.getAsJsonObject().get("idChannel").getAsLong();
            // Programmes overlapping the next 24 hours, so one already on counts. duration here is
            // in minutes.
            for (JsonObject programme : programmes(idChannel, now, now + 86400)) {
                String title = programme.get("title").getAsString();
                if (title.toLowerCase().contains(q)) {
                    JsonArray channels = new JsonArray();
                    channels.add(idChannel);
                    long start = programme.get("startutc").getAsLong();
                    long end = programme.get("endutc").getAsLong();
                    guide.computeIfAbsent(title, t -> new JsonArray()).add(obj("idEpg", programme.get("id_epg"),
                            "channelIds", channels, "startutc", start, "endutc", end, "duration", (end - start) / 60));
                    JsonArray genres = new JsonArray();
                    genres.add(programme.get("genre"));
                    // A title already found in catch-up has an item, and the guide's fields are
                    // written into that item's payload. A title found only in the guide gets a new
                    // item of type epg.
                    JsonObject item = items.computeIfAbsent(title, t -> obj("type", "epg", "payload", new JsonObject()));
                    item.getAsJsonObject("payload").add("title", programme.get("title"));
                    item.getAsJsonObject("payload").add("genre", genres);
                    item.getAsJsonObject("payload").add("metadata", obj("AD_ASSTITLE", programme.get("title"),
                            "AD_SYNO600C", programme.get("synopsis"), "AD_LIGENRES", genres));
                }
            }
        }
        // Catch-up titles come first, then guide-only titles, each as one entry that holds both
        // usedIn lists when it has both.
        Set<String> titles = new LinkedHashSet<>(showings.keySet());
        titles.addAll(guide.keySet());
        for (String title : titles) {
            JsonObject usedIn = new JsonObject();
            if (showings.containsKey(title)) {
                usedIn.add("catchup", showings.get(title));
            }
            if (guide.containsKey(title)) {
                usedIn.add("epg", guide.get(title));
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("ponderation", 1);
            entry.add("item", items.get(title));
            entry.add("usedIn", usedIn);
            data.add(entry);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return ok(result);
    }

    // ---------------------------------------------------------------- vod

    /** A catalogue asset, or a programme of the last week that can be watched again (catch-up). */
    private JsonObject asset(long idAsset) {
        // Catalogue assets win, so an id matching one is never read as a programme. Any other id
        // is decoded as a programme id and gives a catch-up asset only when that programme ended
        // within the catch-up days.
        for (JsonElement a : catalogue.getAsJsonArray("assets")) {
            if (a.getAsJsonObject().get("idAsset").getAsLong() == idAsset) {
                return a.getAsJsonObject();
            }
        }
        JsonObject programme = programme(idAsset);
        return programme == null ? null : catchupAsset(programme);
    }

    /** The audio and subtitle languages of every asset's stream (see servePlayback): English or French audio, no subtitle. */
    private static JsonArray mediaLanguages() {
        JsonArray languages = new JsonArray();
        languages.add(obj("audio", "en", "name", "English", "sub", "-1"));
        languages.add(obj("audio", "fr", "name", "French", "sub", "-1"));
        return languages;
    }

    /** The listContent item of an asset: its type and payload, as VodContent.parseAssets reads them. */
    private JsonObject assetItem(JsonObject asset) {
        // The asset's fields go under the metadata keys the app reads, with moralityLevel as text
        // under AD_CSASNAME. Catch-up assets also carry their event, times and channel.
        JsonObject metadata = obj("AD_ASSTITLE", asset.get("title"), "AD_SYNO600C", asset.get("synopsis"),
                "TS_DURATION", asset.get("duration"), "AD_LIGENRES", asset.get("genres"),
                "AD_CSASNAME", asset.get("moralityLevel").getAsString());
        if (asset.has("idEvent")) {
            metadata.add("SA_CATCHUP", asset.get("idEvent"));
            metadata.add("TS_STARTUTC", asset.get("startUtc"));
            metadata.add("TS_ENDUTC", asset.get("endUtc"));
            JsonArray channels = new JsonArray();
            channels.add(asset.get("idChannel"));
            metadata.add("CA_LICHANID", channels);
        }
        metadata.add("AD_LIASMEDI", mediaLanguages());
        if (asset.has("trailers")) {
            JsonArray trailers = new JsonArray();
            for (JsonElement t : asset.getAsJsonArray("trailers")) {
                trailers.add(obj("idMedia", t.getAsJsonObject().get("idMedia"), "name", t.getAsJsonObject().get("name")));
            }
            metadata.add("AD_LITRAILE", trailers);
        }
        JsonArray path = new JsonArray();
        // The series is the parent of the episode's season category, so an episode's category must
        // be a season under a series; otherwise the lookup throws and the answer is 500.
        if (asset.has("episode")) {
            metadata.addProperty("AD_ISSERIES", true);
            metadata.add("AD_SERIESEA", asset.get("season"));
            metadata.add("AD_SERIESEP", asset.get("episode"));
            // the series an episode belongs to (its season's parent category): its key and name
            JsonObject serie = category(category(asset.get("category").getAsLong()).get("parent").getAsLong());
            metadata.addProperty("AD_SERIECLL", serie.get("idCatalog").getAsString());
            metadata.add("AD_SURTITLE", serie.get("name"));
            JsonObject next = nextEpisode(asset);
            if (next != null) {
                metadata.add("AD_NEXTEPI", next.get("idAsset"));
            }
            // its place in the tree: the catalogue, then each category down to its season
            path.add(pathOf(asset.get("category").getAsLong()));
        }
        long id = asset.get("idAsset").getAsLong();
        long idCategory = asset.get("category").getAsLong();
        JsonArray category = new JsonArray();
        category.add(idCategory);
        JsonArray catalog = new JsonArray();
        catalog.add(catalogOf(idCategory));
        // seekTime is the resume position, 0 when none. type is episode for an asset with an
        // episode number, movie otherwise. path stays empty for anything that is not an episode.
        JsonObject payload = obj("idAsset", id, "catalog", catalog, "category", category, "synopsis", asset.get("synopsis"),
                "moralityLevel", asset.get("moralityLevel"), "type", asset.has("episode") ? "episode" : "movie", "seekTime", positions.getOrDefault(id, 0), "packageIds", asset.get("packages"),
                "path", path, "directMetadata", metadata);
        return obj("type", "asset", "payload", payload);
    }

    /** The episode after this one in its series (by season, then episode number); null for the last. */
    private JsonObject nextEpisode(JsonObject episode) {
        // Scans every catalogue asset for an episode of the same series with the smallest order
        // above this one's, so gaps are skipped. After season 1 episode 12 comes season 2 episode
        // 1 when season 1 has nothing later.
        long serie = category(episode.get("category").getAsLong()).get("parent").getAsLong();
        JsonObject next = null;
        for (JsonElement e : catalogue.getAsJsonArray("assets")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("episode") && category(a.get("category").getAsLong()).get("parent").getAsLong() == serie
                    && episodeOrder(a) > episodeOrder(episode) && (next == null || episodeOrder(a) < episodeOrder(next))) {
                next = a;
            }
        }
        return next;
    }

    private static long episodeOrder(JsonObject episode) {
        // A season weighs 100000 episodes, so season 2 episode 3 is 200003, above season 1 episode
        // 12 at 100012, while episode numbers stay under 100000.
        return episode.get("season").getAsLong() * 100000 + episode.get("episode").getAsLong();
    }

    /** A category's path as the back end writes it: the catalogue's id, then each category down to it, joined by '/'. */
    private String pathOf(long idCategory) {
        JsonObject c = category(idCategory);
        // Climbs the parents until an id is not a category, which is the catalogue. Season 21
        // under series 20 under catalogue 2 gives "2/20/21"; an unknown id comes back alone, as
        // text.
        return c == null ? String.valueOf(idCategory) : pathOf(c.get("parent").getAsLong()) + "/" + idCategory;
    }

    // ---------------------------------------------------------------- categories

    /**
     * The catalogue's tree: each catalogue of the menu holds categories (each names its parent);
     * a category holds sub-categories and assets. A "fictif" category is the default listing of
     * its parent.
     */
    private JsonObject category(long id) {
        // A linear search over categories(), which rebuilds the catch-up categories on every call,
        // so the answer follows the current day.
        for (JsonObject c : categories()) {
            if (c.get("idCatalog").getAsLong() == id) {
                return c;
            }
        }
        return null;
    }

    /** The catalogue's categories, then the catch-up ones. */
    private List<JsonObject> categories() {
        // Catalogue categories come first, so an id shared with a catch-up category resolves to
        // the catalogue's.
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement c : catalogue.getAsJsonArray("categories")) {
            list.add(c.getAsJsonObject());
        }
        list.addAll(catchupCategories());
        return list;
    }

    // ---------------------------------------------------------------- catch-up

    /** Days back from today that the catch-up catalogue keeps. */
    private static final int CATCHUP_DAYS = 7;

    /**
     * The catch-up catalogue (the menu's type 1), from the programme guide: a category per channel,
     * named as the channel, and under it a category per day of the last week, named by the day's
     * start in Unix seconds, holding that day's programmes that have ended.
     */
    private List<JsonObject> catchupCategories() {
        // Ids derive from the channel's place i in the catalogue: its category is 3000+i, and its
        // day d (0 for today, 6 for six days back) is 30000+i*10+d. So the second channel's day
        // two days back is 30012. Day categories carry the day's start as their name and in day,
        // which assetsIn reads. With no menu entry of type 1 there are none.
        List<JsonObject> list = new ArrayList<>();
        long catalog = catalogOfType(1);
        if (catalog == 0) {
            return list;
        }
        // today is 00:00 UTC of the current day, in Unix seconds.
        long today = System.currentTimeMillis() / 1000 / 86400 * 86400;
        JsonArray channels = catalogue.getAsJsonArray("channels");
        for (int i = 0; i < channels.size(); i++) {
            JsonObject channel = channels.get(i).getAsJsonObject();
            long id = 3000 + i;
            list.add(obj("idCatalog", id, "parent", catalog, "name", channel.get("name"), "order", channel.get("lcn"),
                    "idChannel", channel.get("idChannel")));
            for (int d = 0; d < CATCHUP_DAYS; d++) {
                list.add(obj("idCatalog", 30000 + i * 10 + d, "parent", id, "name", String.valueOf(today - d * 86400L),
                        "order", d, "idChannel", channel.get("idChannel"), "day", today - d * 86400L));
            }
        }
        return list;
    }

    /** A programme as a catch-up asset, as the catalogue's assets are written. */
    private JsonObject catchupAsset(JsonObject programme) {
        long start = programme.get("startutc").getAsLong();
        long today = System.currentTimeMillis() / 1000 / 86400 * 86400;
        long day = Math.floorDiv(start, 86400L) * 86400L;
        int index = (int) (programme.get("id_epg").getAsLong() % 100);
        // Only programmes that have ended and began within the last CATCHUP_DAYS days become
        // assets. A day at or before today minus 7 days is out, so today and the six days before
        // remain. The category is the channel's day category, as catchupCategories numbers it:
        // yesterday on the third channel gives 30000+2*10+1 = 30021.
        if (programme.get("endutc").getAsLong() > System.currentTimeMillis() / 1000 || day <= today - CATCHUP_DAYS * 86400L) {
            return null;
        }
        // A formatter is made per call and set to UTC for the start and end text. duration is in
        // minutes, price is 0, and packages are those of the options that carry the channel.
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        JsonArray genres = new JsonArray();
        genres.add(programme.get("genre"));
        return obj("idAsset", programme.get("id_epg"), "category", 30000 + index * 10 + (today - day) / 86400,
                "title", programme.get("title"), "synopsis", programme.get("synopsis"),
                "duration", (programme.get("endutc").getAsLong() - start) / 60,
                "moralityLevel", programme.get("rating"), "genres", genres, "price", 0, "packages", channelPackages(programme.get("id_channel").getAsLong()),
                "idEvent", programme.get("id_epg"),
                "idChannel", programme.get("id_channel"), "startUtc", utc.format(new java.util.Date(start * 1000)),
                "endUtc", utc.format(new java.util.Date(programme.get("endutc").getAsLong() * 1000)));
    }

    /** The programmes of a catch-up day category that have ended, as assets. */
    private List<JsonObject> catchupAssets(JsonObject dayCategory) {
        List<JsonObject> list = new ArrayList<>();
        long day = dayCategory.get("day").getAsLong();
        for (JsonObject programme : programmes(dayCategory.get("idChannel").getAsLong(), day, day + 86400)) {
            // Only programmes starting within the day are taken, and catchupAsset drops those not
            // yet ended, so today's list grows as programmes end.
            JsonObject asset = programme.get("startutc").getAsLong() >= day ? catchupAsset(programme) : null;
            if (asset != null) {
                list.add(asset);
            }
        }
        return list;
    }

    private boolean isCatalog(long id) {
        for (JsonElement m : catalogue.getAsJsonArray("menu")) {
            // A catalogue is a menu entry's id, not a category; listContent accepts either.
            if (m.getAsJsonObject().get("id").getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    /** The id of the menu's catalogue of video on demand (menu type 2). */
    private long vodCatalog() {
        return catalogOfType(2);
    }

    /** The id of the menu's catalogue of that type (1 catch-up, 2 video on demand), or 0. */
    private long catalogOfType(int type) {
        for (JsonElement m : catalogue.getAsJsonArray("menu")) {
            // The first menu entry of that type wins. 0 means the menu has none, which leaves
            // catch-up with no categories.
            if (m.getAsJsonObject().get("idType").getAsInt() == type) {
                return m.getAsJsonObject().get("id").getAsLong();
            }
        }
        return 0;
    }

    /** The categories directly under a catalogue or category, in their order. */
    private List<JsonObject> children(long parent) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : categories()) {
            if (c.get("parent").getAsLong() == parent) {
                list.add(c);
            }
        }
        // Sorted by each category's order field, so every category, catch-up ones included, needs
        // one.
        list.sort((a, b) -> Integer.compare(a.get("order").getAsInt(), b.get("order").getAsInt()));
        return list;
    }

    /** The catalogue a category belongs to. */
    private long catalogOf(long idCategory) {
        JsonObject c = category(idCategory);
        // Walks up the parents until an id is not a category: season 21 under series 20 under
        // catalogue 2 gives 2. An id that is not a category is its own catalogue.
        return c == null ? idCategory : catalogOf(c.get("parent").getAsLong());
    }

    private List<JsonObject> assetsIn(long idCategory) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement a : catalogue.getAsJsonArray("assets")) {
            if (a.getAsJsonObject().get("category").getAsLong() == idCategory) {
                list.add(a.getAsJsonObject());
            }
        }
        JsonObject c = category(idCategory);
        // Catch-up day categories hold no catalogue assets of their own; their programmes are
        // added from the guide.
        if (c != null && c.has("day")) {
            list.addAll(catchupAssets(c));
        }
        return list;
    }

    /** The assets of a category and of everything under it. */
    private int assetCount(long idCategory) {
        // Counts recursively, so each level repeats the work below it; the total includes the
        // assets of every descendant.
        int count = assetsIn(idCategory).size();
        for (JsonObject child : children(idCategory)) {
            count += assetCount(child.get("idCatalog").getAsLong());
        }
        return count;
    }

    /** A category as the hierarchy and listContent give it; with its subtree when asked. */
    private JsonObject categoryPayload(JsonObject c, boolean subtree) {
        long id = c.get("idCatalog").getAsLong();
        JsonArray catalog = new JsonArray();
        catalog.add(catalogOf(id));
        String synopsis = c.has("synopsis") ? c.get("synopsis").getAsString() : "";
        JsonObject metadata = obj("AD_ASSTITLE", c.get("name"), "AD_SYNO600C", synopsis);
        if (c.has("serie")) {
            metadata.addProperty("AD_ISSERIES", true);
        }
        // relative_asset_number counts only the category's own assets, and absolute_asset_number
        // those of its whole subtree. absolute_not_unique_count repeats the latter.
        JsonObject payload = obj("idCatalog", id, "name", c.get("name"), "order", c.get("order"), "catalog", catalog,
                "synopsis", synopsis, "directMetadata", metadata,
                "relative_asset_number", assetsIn(id).size(), "absolute_asset_number", assetCount(id),
                "absolute_not_unique_count", assetCount(id), "idView", 0, "moralityLevel", 0);
        for (String flag : new String[]{"fictif", "main", "serie", "season", "adult"}) {
            // Each flag is false unless the category holds it as true, so all five are always
            // present.
            payload.addProperty(flag, c.has(flag) && c.get(flag).getAsBoolean());
        }
        if (subtree) {
            JsonArray categories = new JsonArray();
            for (JsonObject child : children(id)) {
                categories.add(categoryPayload(child, true));
            }
            payload.add("categories", categories);
        }
        return payload;
    }

    /**
     * proxy/hierarchy: without a root, one entry per catalogue of the menu with its category tree;
     * with one, the categories under that root, each with its tree.
     */
    private List<JsonObject> hierarchy(long root) {
        List<JsonObject> hierarchy = new ArrayList<>();
        // -1 is the default when no root is sent. Any other id, catalogue or category, lists its
        // children, and an unknown id gives an empty list.
        if (root == -1) {
            for (JsonElement m : catalogue.getAsJsonArray("menu")) {
                JsonObject menu = m.getAsJsonObject();
                long id = menu.get("id").getAsLong();
                JsonArray catalog = new JsonArray();
                catalog.add(id);
                JsonArray categories = new JsonArray();
                for (JsonObject child : children(id)) {
                    categories.add(categoryPayload(child, true));
                }
                hierarchy.add(obj("idCatalog", id, "name", menu.get("name"), "catalog", catalog, "order", menu.get("idOrder"),
                        "categories", categories, "absolute_asset_number", assetCount(id)));
            }
        } else {
            for (JsonObject child : children(root)) {
                hierarchy.add(categoryPayload(child, true));
            }
        }
        return hierarchy;
    }

    /**
     * proxy/listContent: what a catalogue or category holds, its categories first and then its
     * assets, from the offset and up to the limit when they are given.
     */
    private JsonObject listContent(long id, int offset, int limit) {
        // Unknown ids answer -4004, so an id must be a category or a menu catalogue.
        if (category(id) == null && !isCatalog(id)) {
            return fail(-4004, "Unknown category");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject child : children(id)) {
            items.add(obj("type", "category", "payload", categoryPayload(child, false)));
        }
        for (JsonObject a : assetsIn(id)) {
            items.add(assetItem(a));
        }
        // Offset and limit cut the combined list. With 5 items, offset 3 and limit 10 give items 3
        // and 4, and offset 9 gives none. A negative limit, -1 by default, takes everything from
        // the offset on.
        int from = Math.min(Math.max(offset, 0), items.size());
        int to = limit < 0 ? items.size() : Math.min(items.size(), from + limit);
        return ok(obj("items", items.subList(from, to)));
    }

    /** The other assets of the asset's category, then of its catalogue, up to the limit. */
    private JsonObject recommendations(long idAsset, int limit) {
        // Only catalogue assets are suggested: those of the same category first, then those
        // elsewhere in the same catalogue, in data-file order. A limit of 0 or less applies no
        // cut, while limit 2 with five related assets gives the first two.
        JsonObject asset = asset(idAsset);
        if (asset == null) {
            return fail(-4004, "Unknown asset");
        }
        long idCategory = asset.get("category").getAsLong();
        List<JsonObject> related = new ArrayList<>();
        for (JsonElement a : catalogue.getAsJsonArray("assets")) {
            JsonObject other = a.getAsJsonObject();
            if (other.get("idAsset").getAsLong() != idAsset && other.get("category").getAsLong() == idCategory) {
                related.add(assetPayload(other));
            }
        }
        for (JsonElement a : catalogue.getAsJsonArray("assets")) {
            JsonObject other = a.getAsJsonObject();
            long otherCategory = other.get("category").getAsLong();
            if (other.get("idAsset").getAsLong() != idAsset && otherCategory != idCategory
                    && catalogOf(otherCategory) == catalogOf(idCategory)) {
                related.add(assetPayload(other));
            }
        }
        return ok(obj("assets", limit > 0 && related.size() > limit ? related.subList(0, limit) : related));
    }

    /** One rail per genre of the asset, with the other assets of that genre. */
    private JsonObject recommendationRails(long idAsset) {
        JsonObject asset = asset(idAsset);
        if (asset == null) {
            return fail(-4004, "Unknown asset");
        }
        List<JsonObject> rails = new ArrayList<>();
        // One rail per genre, in the asset's own genre order, each with the other assets that list
        // that genre. A genre with no other asset gives no rail.
        for (JsonElement genre : asset.getAsJsonArray("genres")) {
            List<JsonObject> assets = new ArrayList<>();
            for (JsonElement a : catalogue.getAsJsonArray("assets")) {
                JsonObject other = a.getAsJsonObject();
                if (other.get("idAsset").getAsLong() != idAsset && other.getAsJsonArray("genres").contains(genre)) {
                    assets.add(assetPayload(other));
                }
            }
            if (!assets.isEmpty()) {
                rails.add(obj("name", genre.getAsString(), "assets", assets));
            }
        }
        return ok(obj("rails", rails));
    }

    /** Whether the user may watch the asset: a rental that has not ended, or one of its packages in an option the user holds. */
    private boolean isEntitled(String user, JsonObject asset) {
        // An unexpired rental comes first. Otherwise any held option sharing a package with the
        // asset grants it, so a catch-up programme is watchable when the user holds an option
        // carrying its channel.
        if (isRented(asset.get("idAsset").getAsLong())) {
            return true;
        }
        for (JsonElement offer : catalogue.getAsJsonArray("offers")) {
            JsonObject o = offer.getAsJsonObject();
            if (holds(user, o.get("idOption").getAsLong())) {
                for (JsonElement p : o.getAsJsonArray("packages")) {
                    if (asset.getAsJsonArray("packages").contains(p)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Whether the user holds the option. */
    private boolean holds(String user, long idOption) {
        JsonArray options = accounts.get(user).getAsJsonArray("options");
        // An account without an options array holds nothing. contains compares JSON values, so an
        // option added from parsed JSON matches the long here.
        return options != null && options.contains(new com.google.gson.JsonPrimitive(idOption));
    }

    /**
     * proxy/listOptions (held only) and proxy/availableOffers (all): each option as the
     * subscription lists read it, its packages and channels under objectIds, its store id under
     * externalId.
     */
    private List<JsonObject> offers(String user, boolean heldOnly) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement offer : catalogue.getAsJsonArray("offers")) {
            JsonObject o = offer.getAsJsonObject();
            if (heldOnly && !holds(user, o.get("idOption").getAsLong())) {
                continue;
            }
            // Each option is copied and reshaped: its packages and channels move under objectIds,
            // and its store product id goes under externalId with store google. The fields are
            // dropped from the copy only, never from the catalogue.
            JsonObject item = o.deepCopy();
            item.remove("packages");
            item.remove("channels");
            item.remove("store");
            item.add("objectIds", obj("package", o.get("packages"), "channel", o.get("channels"), "channel_fta", new JsonArray()));
            JsonArray external = new JsonArray();
            external.add(obj("id", o.get("store"), "store", "google"));
            item.add("externalId", external);
            item.add("isFta", new JsonArray());
            item.addProperty("adult", false);
            item.addProperty("visible", true);
            list.add(item);
        }
        return list;
    }

    /**
     * proxy/optionsValidity: the state of each option the user holds in the product, active from
     * when it was granted and renewed each month.
     */
    private List<JsonObject> validity(String user, long idProduct) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject product = product(idProduct);
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement option : product == null ? new JsonArray() : product.getAsJsonArray("options")) {
            long id = option.getAsLong();
            if (holds(user, id)) {
                long from = accounts.get(user).has("since") ? accounts.get(user).get("since").getAsLong() : now - 86400;
                // The option counts from the account's since, and to is the end of the current
                // 30-day period. since 45 days ago gives (45/30 + 1) * 30 = 60 days after since,
                // which is 15 days from now. An account without since starts a day back.
                // totalPrice is in hundredths, so 9.99 gives 999.
                long to = from + ((now - from) / (30 * 86400L) + 1) * 30 * 86400L;
                JsonObject offer = offer(id);
                list.add(obj("optionId", id, "saleOptionId", id, "statusId", 10, "validFrom", from, "validTo", to,
                        "allowCancel", 1, "allowPay", 0, "allowRenewal", 1,
                        "totalPrice", Math.round(Float.parseFloat(offer.get("priceWithVat").getAsString()) * 100)));
            }
        }
        return list;
    }

    /**
     * proxy/addProducts ("[1]"): the products join the account with their free options; an
     * option with a price is bought through billing, never here.
     */
    private JsonObject addProducts(String user, String ids) {
        JsonObject account = accounts.get(user);
        // Products are applied one by one, so an unknown id answers -4004 after the products
        // before it in the list were added. A product already held is not added again, and only
        // its options priced 0 are granted; paid options are left to billing.
        for (JsonElement id : JsonParser.parseString(ids).getAsJsonArray()) {
            JsonObject product = product(id.getAsLong());
            if (product == null) {
                return fail(-4004, "Unknown product");
            }
            if (!account.getAsJsonArray("products").contains(id)) {
                account.getAsJsonArray("products").add(id);
            }
            for (JsonElement option : product.getAsJsonArray("options")) {
                if (Float.parseFloat(offer(option.getAsLong()).get("priceWithVat").getAsString()) == 0f && !holds(user, option.getAsLong())) {
                    account.getAsJsonArray("options").add(option);
                }
            }
        }
        return ok(null);
    }

    /**
     * inapp/{idTransaction}/link: a store purchase (its token and its data, in Base64) gives the
     * account the option sold under the purchase's product, when the store holds that token as a
     * paid purchase of that product; a token is linked to one account only.
     */
    private JsonObject linkPurchase(String user, Map<String, String> p) {
        // idTransaction is the store's purchase token in Base64, and transactionParams is the
        // purchase's JSON in Base64, naming the product as subscriptionId or productId. Bad Base64
        // or JSON throws and answers 500.
        String token = new String(Base64.getDecoder().decode(p.getOrDefault("idTransaction", "")), StandardCharsets.UTF_8);
        JsonObject purchase = JsonParser.parseString(new String(Base64.getDecoder().decode(
                p.getOrDefault("transactionParams", "")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement product = purchase.has("subscriptionId") ? purchase.get("subscriptionId") : purchase.get("productId");
        String paid = PlayStoreStandIn.paidProduct(token);
        // All of these must hold: the provider is google, PlayStoreStandIn.paidProduct names a
        // product for the token, that product is the one in the purchase data, and the token is
        // not linked to another account. Linking the same token again to the same account passes
        // and changes nothing.
        if (!"google".equals(p.get("provider")) || paid == null || product == null || !paid.equals(product.getAsString())
                || !user.equals(linkedPurchases.getOrDefault(token, user))) {
            return fail(-3000, "No purchase found for this transaction");
        }
        // The option granted is the offer whose store id is the paid product. Only then is the
        // token recorded as this account's, so a paid product that no offer sells answers -3000
        // and links nothing.
        for (JsonElement o : catalogue.getAsJsonArray("offers")) {
            JsonObject offer = o.getAsJsonObject();
            if (offer.has("store") && paid.equals(offer.get("store").getAsString())) {
                if (!holds(user, offer.get("idOption").getAsLong())) {
                    accounts.get(user).getAsJsonArray("options").add(offer.get("idOption"));
                }
                linkedPurchases.put(token, user);
                return ok(null);
            }
        }
        return fail(-3000, "No purchase found for this transaction");
    }

    /**
     * Lookups here scan the data file and answer null when the id is absent.
     */
    private JsonObject product(long idProduct) {
        for (JsonElement p : catalogue.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("idProduct").getAsLong() == idProduct) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject offer(long idOption) {
        for (JsonElement o : catalogue.getAsJsonArray("offers")) {
            if (o.getAsJsonObject().get("idOption").getAsLong() == idOption) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    /** The packages of the options that carry the channel. */
    private JsonArray channelPackages(long idChannel) {
        // A channel carried by several options gets all their packages, repeats included.
        JsonArray packages = new JsonArray();
        for (JsonElement o : catalogue.getAsJsonArray("offers")) {
            if (o.getAsJsonObject().getAsJsonArray("channels").contains(new com.google.gson.JsonPrimitive(idChannel))) {
                packages.addAll(o.getAsJsonObject().getAsJsonArray("packages"));
            }
        }
        return packages;
    }

    /** Whether the user holds a rental of the asset that has not ended. */
    private boolean isRented(long idAsset) {
        // The end is in Unix seconds and must lie after now, so the rental ends at that second.
        Long end = purchases.get(idAsset);
        return end != null && end > System.currentTimeMillis() / 1000;
    }

    /**
     * A rental of a paid asset until the given time (Unix seconds). Buying answers unpaid, so only
     * a test's own call sets one.
     */
    public synchronized void recordRental(long idAsset, long validUntil) {
        // A later call for the same asset replaces the end. A past end still keeps the asset in
        // activeAssets while allAssets is 1.
        purchases.put(idAsset, validUntil);
    }

    /**
     * The recorder's failure: the user's recording of the programme goes Failed from now on. The
     * recorder is not served, so only a test's own call makes one fail.
     */
    public synchronized void failRecording(long idEvent) {
        // Marks every recording of that event, and recordList then answers Failed whatever the
        // time. An event that is not recorded changes nothing.
        for (JsonObject record : records.values()) {
            if (record.get("idEvent").getAsLong() == idEvent) {
                record.addProperty("failed", true);
            }
        }
    }

    /** The consent settings the served configuration names (null: the bundled ones); for a test's own call. */
    public synchronized void gdprOptions(JsonObject options) {
        gdprOptions = options;
    }

    /**
     * proxy/activeAssets: the assets the user is watching (with a position) or has rented; with
     * commercialModel TVOD only the rentals, the ongoing ones unless allAssets is 1; of the kinds
     * that contentTypeFilter names (movie, episode, series).
     */
    private List<JsonObject> activeAssets(Map<String, String> p) {
        // With the defaults (every model, allAssets 1) an asset is active when it has a rental,
        // ended or not, or a resume position. TVOD keeps only rentals, and allAssets 0 drops those
        // that have ended. contentTypeFilter is matched as text, so "movie,series" admits both
        // films and episodes. Only catalogue assets are considered, never catch-up programmes.
        boolean rentalsOnly = "TVOD".equalsIgnoreCase(p.getOrDefault("commercialModel", "all"));
        boolean all = "1".equals(p.getOrDefault("allAssets", "1"));
        String kinds = p.getOrDefault("contentTypeFilter", "");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("assets")) {
            JsonObject a = e.getAsJsonObject();
            long id = a.get("idAsset").getAsLong();
            boolean active = purchases.containsKey(id) && (all || isRented(id));
            if (!rentalsOnly) {
                active = active || positions.containsKey(id);
            }
            String kind = a.has("episode") ? "episode" : "movie";
            if (active && (kinds.isEmpty() || kinds.contains(kind) || (kind.equals("episode") && kinds.contains("series")))) {
                JsonObject asset = assetPayload(a);
                // Rentals carry their end, in Unix seconds, as validityEndDate.
                if (purchases.containsKey(id)) {
                    asset.addProperty("validityEndDate", purchases.get(id));
                }
                items.add(asset);
            }
        }
        return items;
    }

    /** proxy/favoriteAssets: each favourite with its fields at the top, as the favourites list reads them. */
    private List<JsonObject> favouriteItems() {
        List<JsonObject> items = new ArrayList<>();
        // Each id is read as an asset first, then as a category. An id that is both gives the
        // asset, an id that is neither is skipped, and the list keeps the order of adding.
        for (Long id : favouriteAssets) {
            JsonObject a = asset(id);
            JsonObject c = category(id);
            if (a != null) {
                // A favourite carries its kind beside the asset's own fields: VodContent.parseFavoriteAssets
                // reads the item itself, where listContent nests them under payload.
                JsonObject item = assetPayload(a);
                item.addProperty("type", "asset");
                items.add(item);
            } else if (c != null) {
                JsonObject item = categoryPayload(c, true);
                item.addProperty("type", "category");
                items.add(item);
            }
        }
        return items;
    }

    private JsonObject readAsset(String user, long idAsset, Map<String, String> p) {
        JsonObject a = asset(idAsset);
        if (a == null) {
            return fail(-4004, "Unknown asset");
        }
        // Unknown assets answer -4004, and assets neither rented nor in a held option answer
        // -3000. A seekTime sent is stored before answering, and the answer's seek is the stored
        // position, 0 when none.
        if (!isEntitled(user, a)) {
            return fail(-3000, "Asset not bought");
        }
        if (p.containsKey("seekTime")) {
            positions.put(idAsset, Integer.parseInt(p.get("seekTime")));
        }
        return ok(obj("url", url() + "stream/vod/" + idAsset + "/index.mpd", "licenseType", "widevine", "seek", positions.getOrDefault(idAsset, 0)));
    }

    /** A trailer's address, by its media id among the assets' trailers. */
    private JsonObject readTrailer(String idMedia) {
        for (JsonElement a : catalogue.getAsJsonArray("assets")) {
            if (a.getAsJsonObject().has("trailers")) {
                for (JsonElement t : a.getAsJsonObject().getAsJsonArray("trailers")) {
                    // The first trailer with that media id, across all assets, wins; its url comes
                    // from the data file.
                    if (idMedia.equals(t.getAsJsonObject().get("idMedia").getAsString())) {
                        return ok(obj("url", t.getAsJsonObject().get("url"), "seek", 0));
                    }
                }
            }
        }
        return fail(-4004, "Unknown trailer");
    }

    // ---------------------------------------------------------------- streams and licences

    /** A Widevine licence answer for one content id, with a token that the licence server takes once per content. */
    private JsonObject licence(String contentId) {
        // Each call issues a new token for the content. Licence requests must send it as the token
        // query parameter of the url given here.
        String token = "drm-" + UUID.randomUUID();
        drmTokens.put(token, contentId);
        return ok(obj("vendor", "widevine", "url", url() + "license/widevine?token=" + token, "customData", "",
                "licParam", obj("token", token, "castlabsAssetId", contentId)));
    }

    /**
     * Stream manifests (DASH: VOD and recordings static with their duration, live dynamic; audio and
     * subtitles in English and French) and the licence server, which grants a licence to a request
     * whose token it issued and refuses any other.
     */
    private void servePlayback(HttpExchange exchange, String path, Map<String, String> params, byte[] body) throws IOException {
        String[] parts = path.split("/");
        synchronized (this) {
            if (path.startsWith("license/")) {
                String contentId = drmTokens.get(params.get("token"));
                // A request without a known token, or with an empty body, is refused with 403. A
                // granted one answers "licence:" plus the content id and is logged as "license
                // <content id>".
                if (contentId == null || body.length == 0) {
                    send(exchange, 403, "text/plain", "licence refused".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                playbackRequests.add("license " + contentId);
                send(exchange, 200, "application/octet-stream", ("licence:" + contentId).getBytes(StandardCharsets.UTF_8));
                return;
            }
            // A manifest path must be exactly stream/<kind>/<id>/index.mpd, such as
            // stream/vod/5001/index.mpd. Anything else answers 404 without using up an outage.
            if (parts.length != 4 || !parts[3].equals("index.mpd")) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            // An outage is used before the asset check, so a request for an unknown VOD asset
            // during an outage gets 503, not 404, and still counts.
            if (streamOutages > 0) {
                streamOutages--;
                send(exchange, 503, "text/plain", new byte[0]);
                return;
            }
            // Only VOD streams take their asset's duration in minutes times 60, so 95 minutes give
            // PT5700S. Recordings keep 3600 seconds, and live streams are dynamic with a one-hour
            // time-shift buffer.
            long seconds = 3600;
            if (parts[1].equals("vod")) {
                JsonObject a = asset(Long.parseLong(parts[2]));
                if (a == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                seconds = a.get("duration").getAsLong() * 60;
            }
            // Only manifests actually served are logged, as their path.
            playbackRequests.add(path);
            boolean live = parts[1].equals("live");
            String mpd = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" profiles=\"urn:mpeg:dash:profile:isoff-live:2011\" "
                    + (live ? "type=\"dynamic\" timeShiftBufferDepth=\"PT1H\">\n" : "type=\"static\" mediaPresentationDuration=\"PT" + seconds + "S\">\n")
                    + " <Period id=\"0\">\n"
                    + "  <AdaptationSet contentType=\"video\" mimeType=\"video/mp4\">\n"
                    + "   <ContentProtection schemeIdUri=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\"/>\n"
                    + "   <Representation id=\"video\" bandwidth=\"3000000\" width=\"1280\" height=\"720\"/>\n"
                    + "  </AdaptationSet>\n"
                    + "  <AdaptationSet contentType=\"audio\" mimeType=\"audio/mp4\" lang=\"en\" label=\"English\"><Representation id=\"audio-en\" bandwidth=\"128000\"/></AdaptationSet>\n"
                    + "  <AdaptationSet contentType=\"audio\" mimeType=\"audio/mp4\" lang=\"fr\" label=\"French\"><Representation id=\"audio-fr\" bandwidth=\"128000\"/></AdaptationSet>\n"
                    + "  <AdaptationSet contentType=\"text\" mimeType=\"text/vtt\" lang=\"en\" label=\"English\"><Representation id=\"text-en\" bandwidth=\"1000\"/></AdaptationSet>\n"
                    + "  <AdaptationSet contentType=\"text\" mimeType=\"text/vtt\" lang=\"fr\" label=\"French\"><Representation id=\"text-fr\" bandwidth=\"1000\"/></AdaptationSet>\n"
                    + " </Period>\n</MPD>\n";
            send(exchange, 200, "application/dash+xml", mpd.getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- recordings

    private JsonObject npvr(String method, String path, Map<String, String> p) {
        String[] parts = path.split("/");
        // The second segment names the collection and is not checked. With two segments, POST
        // records the programme given by idEvent and any other method lists the recordings. A
        // longer path addresses a record by the id in its third segment.
        if (parts.length == 2 && method.equals("POST")) {
            JsonObject programme = programme(Long.parseLong(p.getOrDefault("idEvent", "-1")));
            if (programme == null) {
                return fail(-4004, "Unknown event");
            }
            // One recording per programme: the same event answers -4010 while a recording of it
            // exists.
            for (JsonObject record : records.values()) {
                if (record.get("idEvent").getAsLong() == programme.get("id_epg").getAsLong()) {
                    return fail(-4010, "Already recorded");
                }
            }
            String idRecord = String.valueOf(nextRecordId++);
            // The record stores the programme's times and, as JSON text in epgContext, its detail.
            // Its id is the next number, used as the string key and stored as a number inside.
            JsonObject record = obj("idRecord", Long.parseLong(idRecord), "idEvent", programme.get("id_epg"), "idChannel", programme.get("id_channel"),
                    "startUtc", programme.get("startutc"), "endUtc", programme.get("endutc"), "preGap", 0, "postGap", 0, "seekSeconds", 0,
                    "epgContext", gson.toJson(programDetail(programme)));
            records.put(idRecord, record);
            return ok(obj("count", records.size(), "records", recordList()));
        }
        if (parts.length == 2) {
            return ok(obj("count", records.size(), "records", recordList()));
        }
        JsonObject record = records.get(parts[2]);
        if (record == null) {
            return fail(-4004, "Unknown record");
        }
        if (method.equals("DELETE")) {
            records.remove(parts[2]);
            return ok(null);
        }
        // Reading needs a fourth segment "read" and a programme that has started, so a planned
        // recording answers -4011. A failed one is still readable.
        if (parts.length < 4 || !parts[3].equals("read") || record.get("startUtc").getAsLong() > System.currentTimeMillis() / 1000) {
            return fail(-4011, "Recording not available");
        }
        return ok(obj("url", url() + "stream/npvr/" + parts[2] + "/index.mpd", "licenseNeeded", true));
    }

    /** The user's recordings, each with its status at this moment, in the words the app reads. */
    private List<JsonObject> recordList() {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : records.values()) {
            JsonObject r = record.deepCopy();
            long start = r.get("startUtc").getAsLong();
            long end = r.get("endUtc").getAsLong();
            // Status follows the clock: Planned before start, Recording until end, then Recorded,
            // and a failed mark wins over all three. Each record is copied, so the status and the
            // removal of failed stay out of the stored record.
            r.addProperty("status", r.has("failed") ? "Failed" : now < start ? "Planned" : now < end ? "Recording" : "Recorded");
            r.remove("failed");
            list.add(r);
        }
        return list;
    }

    /**
     * A small PNG of one plain colour, the image proxy's placeholder for a picture: its hue and shade
     * come from the picture's object id, so different items differ and the same item looks the same
     * everywhere; mid-dark, so that white titles over it stay readable.
     */
    private static byte[] placeholderPng(String objectId) throws IOException {
        // The home content's pictures are named by its base id, then the item's ("1_5001").
        String id = String.valueOf(objectId);
        // Only the part after the last '_' is hashed, so "1_5001" and "5001" give the same colour.
        // A missing objectId becomes the text "null", so an image is still drawn.
        int hash = id.substring(id.lastIndexOf('_') + 1).hashCode();
        // The hash times a fixed factor, modulo 1, gives the hue. A negative hash gives a negative
        // fraction, which HSBtoRGB still maps to a hue. Saturation is fixed, and brightness is 0.6
        // or 0.45 depending on the hash's lowest bit.
        int colour = java.awt.Color.HSBtoRGB((float) (hash * 0.618034 % 1), 0.55f, (hash & 1) == 0 ? 0.6f : 0.45f);
        // A 16 by 9 image filled with that one colour and written as PNG.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16, 9, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 9; y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
