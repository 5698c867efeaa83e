// Stand-in for the app's back end (the REST server the app's Retrofit interfaces call), which is not
// available here. A small working HTTP server, in memory, on 127.0.0.1 at a free port of its own
// choosing. The app's own settings (R.string.config_url, assets/config.json environment.server_url)
// name the address it calls; while the stand-in runs, requests for that address are routed to it
// (the JVM's proxy selector), and the config.json it serves names its own address as server_url.
// Its catalogue of channels, programmes, menu and assets comes from catalogue.json beside this
// file; it keeps what users create (accounts, sessions, devices, profiles, PINs, favourites,
// recordings, positions, purchases, analytics messages) for the life of the process. It checks the
// API key and the customer/device tokens the app sends; an unknown or expired customer token
// answers code -1.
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class BackendStandIn implements AutoCloseable {

    /** Where the app's settings (config.json server_url, R.string.config_url) say the back end is. */
    private static final String SETTINGS_FILE = "src/main/assets/config.json";

    public static final String API_KEY = "X-AN-WebService-IdentityKey";
    public static final String CUSTOMER_TOKEN = "X-AN-WebService-CustomerAuthToken";
    public static final String DEVICE_TOKEN = "X-AN-WebService-DeviceAuthToken";
    public static final String PROFILE_TOKEN = "X-AN-WebService-ProfileToken";

    private static BackendStandIn running;

    private static ProxySelector previousSelector;

    private final HttpServer server;
    private final JsonObject catalogue;
    private final Gson gson = new Gson();

    // what users create
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<Long, JsonObject> profiles = new LinkedHashMap<>();
    private final Map<String, Long> profileTokens = new HashMap<>();
    private final List<JsonObject> favouriteChannels = new ArrayList<>();
    private final List<Long> favouriteAssets = new ArrayList<>();
    private final Map<String, JsonObject> records = new LinkedHashMap<>();
    private final Map<Long, Integer> positions = new HashMap<>();
    private final Map<Long, Float> scores = new HashMap<>();
    private final List<Long> purchases = new ArrayList<>();
    private final List<Map<String, String>> messages = new ArrayList<>();
    private final Map<String, String> drmTokens = new HashMap<>();
    private final List<String> playbackRequests = new ArrayList<>();
    private long nextProfileId = 100;
    private int nextRecordId = 1;

    private static final class Session {
        final String username;
        long expiresAt;

        Session(String username, long expiresAt) {
            this.username = username;
            this.expiresAt = expiresAt;
        }
    }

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
        for (JsonElement user : catalogue.getAsJsonArray("users")) {
            JsonObject account = user.getAsJsonObject().deepCopy();
            accounts.put(account.get("username").getAsString(), account);
        }
        for (JsonElement profile : catalogue.getAsJsonArray("profiles")) {
            JsonObject p = profile.getAsJsonObject().deepCopy();
            profiles.put(p.get("id").getAsLong(), p);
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
        if (running == null) {
            running = new BackendStandIn();
            previousSelector = ProxySelector.getDefault();
            ProxySelector.setDefault(new SettingsRoute(settingsAddress(), running.server.getAddress(), previousSelector));
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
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
        stop();
    }

    /** Ends every customer session, as the server does when their time runs out. */
    public synchronized void expireSessions() {
        for (Session session : sessions.values()) {
            session.expiresAt = 0;
        }
    }

    /** The analytics messages received on proxy/msg. */
    public synchronized List<Map<String, String>> messages() {
        return new ArrayList<>(messages);
    }

    /** The stream manifests and licences served, as "stream/..." paths and "license <content id>". */
    public synchronized List<String> playbackRequests() {
        return new ArrayList<>(playbackRequests);
    }

    private static JsonObject loadCatalogue() throws IOException {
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
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("stream/") || path.startsWith("license/")) {
                servePlayback(exchange, path, params, body);
                return;
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.contains("json") && body.length > 0) {
                JsonObject json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            if (path.startsWith("proxy/imgdata")) {
                send(exchange, 200, "image/png", placeholderPng());
                return;
            }
            Object answer;
            synchronized (this) {
                answer = route(exchange.getRequestMethod(), path, params, exchange);
            }
            if (answer == null) {
                send(exchange, 404, "application/json", "{\"status\":false,\"error\":{\"code\":-404,\"message\":\"Unknown endpoint\"}}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json", ("{\"status\":false,\"error\":{\"code\":-500,\"message\":\"" + e + "\"}}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- envelopes

    private static JsonObject ok(Object result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", true);
        envelope.add("result", result == null ? new JsonObject() : new Gson().toJsonTree(result));
        return envelope;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", false);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        envelope.add("error", error);
        return envelope;
    }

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
        Session session = sessions.get(header(exchange, CUSTOMER_TOKEN));
        if (session == null || session.expiresAt < System.currentTimeMillis()) {
            return null;
        }
        return session.username;
    }

    private Device device(HttpExchange exchange) {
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
        sessions.put(token, new Session(username, System.currentTimeMillis() + catalogue.get("sessionTtlSeconds").getAsLong() * 1000));
        return token;
    }

    // ---------------------------------------------------------------- routes

    private Object route(String method, String path, Map<String, String> p, HttpExchange ex) throws IOException {
        if (path.equals("config.json")) {
            return remoteConfig();
        }
        if (!catalogue.get("apiKey").getAsString().equals(header(ex, API_KEY))) {
            return fail(-2, "Invalid API key");
        }
        // calls made before a customer session exists
        switch (path) {
            case "oauth/token":
                return login(p);
            case "proxy/createAccount":
                return createAccount(p);
            case "proxy/askResetPassword":
            case "proxy/validateAccount":
            case "proxy/resendAccountActivationEmail":
                return accounts.containsKey(p.getOrDefault("email", p.get("login"))) || p.containsKey("token") ? ok(null) : fail(-30, "Unknown account");
            case "proxy/getPasswordPolicy":
                return ok(obj("minLength", 8, "digits", true));
            case "proxy/listCountries":
                return ok(obj("countries", catalogue.get("countries")));
            case "proxy/faqData":
                return ok(obj("faq", new JsonArray()));
            case "proxy/loginDevice":
                return loginDevice(ex);
            case "proxy/msg":
                messages.add(new LinkedHashMap<>(p));
                return ok(null);
            default:
                break;
        }
        String user = user(ex);
        if (user == null) {
            return fail(-1, "Session expired");
        }
        if (path.startsWith("npvr/")) {
            return npvr(method, path, p);
        }
        if (path.startsWith("identity/")) {
            return ok(obj("quota", 36000, "used", records.size() * 3600));
        }
        if (path.startsWith("crm/profile")) {
            return profile(method, path, p);
        }
        if (path.startsWith("cms/epg/event/")) {
            return epgEvent(Long.parseLong(path.substring(path.lastIndexOf('/') + 1)));
        }
        if (path.startsWith("inapp/")) {
            // billing answers unpaid: no store purchase is ever linked here
            return fail(-3000, "No purchase found for this transaction");
        }
        switch (path) {
            case "proxy/casAddDevice":
            case "proxy/addMaterialByPairing":
                return addDevice(user, p);
            case "proxy/casAuth":
                return device(ex) == null ? fail(-11, "Unknown device") : casAuth(device(ex), p);
            case "proxy/logout":
                sessions.remove(header(ex, CUSTOMER_TOKEN));
                return ok(null);
            case "proxy/casAvailableDevice":
                return ok(obj("device", deviceList(user, profileLevel(header(ex, PROFILE_TOKEN)))));
            case "proxy/casDeviceCount":
                return ok(obj("maxNumberOfDevices", catalogue.get("maxDevices").getAsInt(), "numberOfDevices", deviceList(user).size()));
            case "proxy/casRemoveDevice":
                return devices.remove(p.getOrDefault("casDeviceId", p.getOrDefault("uniqueDeviceId", p.get("deviceUniqueId")))) != null ? ok(null) : fail(-12, "Unknown device");
            case "proxy/accountDetails":
                return ok(accountDetails(user));
            case "proxy/changeDetails":
            case "proxy/changeAddress":
                for (Map.Entry<String, String> e : p.entrySet()) {
                    accounts.get(user).addProperty(e.getKey(), e.getValue());
                }
                return ok(null);
            case "proxy/updatePassword":
                if (p.containsKey("oldPassword") && !p.get("oldPassword").equals(accounts.get(user).get("password").getAsString())) {
                    return fail(-1, "Wrong password");
                }
                accounts.get(user).addProperty("password", p.getOrDefault("newPassword", p.get("password")));
                return ok(null);
            case "proxy/anonymizeMe":
                accounts.remove(user);
                sessions.values().removeIf(s -> s.username.equals(user));
                return ok(null);
            case "proxy/requestExportAccount":
                return ok(obj("idExport", 1));
            case "proxy/getExportAccount":
                return ok(obj("url", url() + "export/" + user + ".json"));
            case "proxy/validateAdultCode":
                return p.getOrDefault("parentalCode", p.getOrDefault("adultCode", "")).equals(accounts.get(user).get("adultCode").getAsString()) ? ok(null) : fail(-20, "Wrong code");
            case "proxy/setAdultCode":
                accounts.get(user).addProperty("adultCode", p.getOrDefault("newAdultCode", p.get("adultCode")));
                return ok(null);
            case "proxy/listOptions":
            case "proxy/availableOffers":
            case "proxy/activeProducts":
                return ok(obj("options", new JsonArray(), "subscriptions", new JsonArray(), "products", new JsonArray()));
            case "proxy/optionsValidity":
                return ok(obj("options", new JsonArray()));
            case "proxy/addProducts":
                return fail(-3000, "Payment required");
            case "proxy/listChannels":
                return ok(obj("channels", catalogue.get("channels")));
            case "proxy/epg":
                return ok(obj("epg", epg(p)));
            case "proxy/channelStream":
                return channelStream(p);
            case "proxy/askLicenseWV":
                return licence("channel-" + p.getOrDefault("idChannel", "0"));
            case "proxy/getVodLicense":
                return licence("asset-" + p.getOrDefault("idAsset", "0"));
            case "proxy/favoriteChannels":
                return ok(obj("favouriteChannels", favouriteChannels));
            case "proxy/setFavoriteChannels":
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
                List<JsonObject> hierarchy = new ArrayList<>();
                for (JsonElement m : catalogue.getAsJsonArray("menu")) {
                    JsonObject menu = m.getAsJsonObject();
                    JsonArray catalog = new JsonArray();
                    catalog.add(menu.get("id"));
                    hierarchy.add(obj("idCatalog", menu.get("id"), "name", menu.get("name"), "catalog", catalog,
                            "categories", new JsonArray(), "absolute_asset_number", listContent(menu.get("id").getAsLong()).size()));
                }
                return ok(obj("hierarchy", hierarchy));
            case "proxy/listContent":
                return ok(obj("items", listContent(Long.parseLong(p.getOrDefault("id", p.getOrDefault("idCatalog", "1"))))));
            case "proxy/activeAssets":
                return ok(obj("items", watched()));
            case "proxy/favoriteAssets":
                return ok(obj("favoriteAssets", favouriteItems()));
            case "proxy/addFavoriteAsset":
                long add = Long.parseLong(p.getOrDefault("idAsset", p.getOrDefault("idCategory", "0")));
                if (!favouriteAssets.contains(add)) {
                    favouriteAssets.add(add);
                }
                return ok(null);
            case "proxy/removeFavoriteAsset":
                favouriteAssets.remove(Long.valueOf(p.getOrDefault("idAsset", p.getOrDefault("idCategory", "0"))));
                return ok(null);
            case "proxy/assetScore":
                long scored = Long.parseLong(p.getOrDefault("idAsset", "0"));
                return ok(obj("score", scores.getOrDefault(scored, 0f), "average", scores.getOrDefault(scored, 0f)));
            case "proxy/changeScoreAsset":
                scores.put(Long.parseLong(p.getOrDefault("idAsset", "0")), Float.parseFloat(p.getOrDefault("score", "0")));
                return ok(obj("score", Float.parseFloat(p.getOrDefault("score", "0"))));
            case "proxy/testAsset":
                long tested = Long.parseLong(p.getOrDefault("idAsset", "0"));
                JsonObject a = asset(tested);
                return a == null ? fail(-4004, "Unknown asset") : ok(obj("alreadyBuy", a.get("price").getAsInt() == 0 || purchases.contains(tested), "price", a.get("price").getAsInt()));
            case "proxy/buyAsset":
                // purchases of paid assets go through billing, which answers unpaid
                return fail(-3000, "Payment required");
            case "proxy/assets":
                return ok(obj("items", assets(p.getOrDefault("assetIds", "[]"))));
            case "proxy/readAsset":
            case "proxy/readTrailer":
                return readAsset(Long.parseLong(p.getOrDefault("idAsset", "0")), p);
            case "analytics/recommendation/monolist":
            case "analytics/recommendation/multifacet":
                return ok(obj("items", listContent(1)));
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- auth

    private JsonObject login(Map<String, String> p) {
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

    private JsonObject createAccount(Map<String, String> p) {
        String email = p.getOrDefault("email", p.get("login"));
        if (email == null || email.length() < 5 || !email.contains("@")) {
            return fail(-30, "Email not valid");
        }
        if (accounts.containsKey(email)) {
            return fail(-1000, "Account already in use");
        }
        JsonObject account = new JsonObject();
        account.addProperty("username", email);
        account.addProperty("password", p.getOrDefault("password", ""));
        account.addProperty("firstName", p.getOrDefault("firstName", ""));
        account.addProperty("lastName", p.getOrDefault("lastName", ""));
        account.addProperty("adultCode", "0000");
        accounts.put(email, account);
        return ok(obj("newAuthToken", newSession(email)));
    }

    /** Renews the customer session of a known token (even an expired one) for a registered device. */
    private JsonObject loginDevice(HttpExchange ex) {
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
        String uniqueId = p.getOrDefault("deviceUniqueId", p.getOrDefault("pairingCode", UUID.randomUUID().toString()));
        Device device = devices.get(uniqueId);
        if (device == null) {
            if (deviceList(user).size() >= catalogue.get("maxDevices").getAsInt()) {
                return fail(-11, "Maximum number of devices reached");
            }
            device = new Device(uniqueId, user, "dat-" + UUID.randomUUID());
            devices.put(uniqueId, device);
        }
        return ok(obj("deviceAuthToken", device.token));
    }

    private JsonObject casAuth(Device device, Map<String, String> p) {
        device.name = p.getOrDefault("name", "");
        device.type = p.getOrDefault("type", "");
        return ok(null);
    }

    private List<JsonObject> deviceList(String user) {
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

    private JsonObject accountDetails(String user) {
        JsonObject account = accounts.get(user).deepCopy();
        account.remove("password");
        account.remove("adultCode");
        account.addProperty("email", user);
        account.addProperty("idUser", catalogue.get("idUser").getAsInt());
        if (!account.has("addresses")) {
            account.add("addresses", new JsonArray());
        }
        return account;
    }

    private JsonObject remoteConfig() throws IOException {
        File bundled = new File(SETTINGS_FILE);
        if (!bundled.exists()) {
            return null;
        }
        JsonObject config = JsonParser.parseString(new String(Files.readAllBytes(bundled.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject environment = config.getAsJsonObject("environment");
        if (environment != null) {
            environment.addProperty("server_url", url());
            environment.addProperty("api_key", catalogue.get("apiKey").getAsString());
        }
        return config;
    }

    // ---------------------------------------------------------------- profiles

    private JsonObject profile(String method, String path, Map<String, String> p) {
        String rest = path.substring("crm/profile".length()).replaceAll("^/", "");
        if (rest.equals("avatars")) {
            List<JsonObject> avatars = new ArrayList<>();
            int id = 1;
            for (JsonElement name : catalogue.getAsJsonArray("avatars")) {
                avatars.add(obj("id", id++, "imageId", name.getAsString(), "name", name.getAsString()));
            }
            return ok(obj("avatars", avatars));
        }
        if (rest.equals("active")) {
            long id = Long.parseLong(p.getOrDefault("profileId", p.getOrDefault("idProfile", p.getOrDefault("id", "0"))));
            if (!profiles.containsKey(id)) {
                return fail(-40, "Unknown profile");
            }
            String token = "ptk-" + UUID.randomUUID();
            profileTokens.put(token, id);
            return ok(obj("profileToken", token));
        }
        if (rest.isEmpty() && method.equals("GET")) {
            return ok(obj("profiles", new ArrayList<>(profiles.values())));
        }
        if (rest.isEmpty()) {
            JsonObject profile = new JsonObject();
            profile.addProperty("id", nextProfileId++);
            fillProfile(profile, p);
            profiles.put(profile.get("id").getAsLong(), profile);
            return ok(obj("profiles", new ArrayList<>(profiles.values())));
        }
        long id = Long.parseLong(rest);
        JsonObject profile = profiles.get(id);
        if (profile == null) {
            return fail(-40, "Unknown profile");
        }
        if (method.equals("DELETE")) {
            profiles.remove(id);
            return ok(null);
        }
        fillProfile(profile, p);
        return ok(obj("profile", profile));
    }

    private static void fillProfile(JsonObject profile, Map<String, String> p) {
        for (String key : new String[]{"name", "picture", "language"}) {
            if (p.containsKey(key)) {
                profile.addProperty(key, p.get(key));
            }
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
        for (long day = Math.floorDiv(from, 86400L) * 86400L; day < to; day += 86400L) {
            long start = day;
            for (int i = 0; start < day + 86400L; i++) {
                JsonObject slot = schedule.get(i % schedule.size()).getAsJsonObject();
                long end = Math.min(start + slot.get("minutes").getAsLong() * 60, day + 86400L);
                if (end > from && start < to) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id_epg", idChannel * 10_000_000_000L + start);
                    item.addProperty("id_channel", idChannel);
                    item.addProperty("title", slot.get("title").getAsString());
                    item.addProperty("genre", slot.get("genre").getAsString());
                    item.addProperty("synopsis", slot.get("title").getAsString() + " on channel " + idChannel);
                    item.addProperty("startutc", start);
                    item.addProperty("endutc", end);
                    item.addProperty("duration", end - start);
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

    private JsonObject epgEvent(long idEvent) {
        long idChannel = idEvent / 10_000_000_000L;
        long start = idEvent % 10_000_000_000L;
        for (JsonObject item : programmes(idChannel, start, start + 1)) {
            if (item.get("id_epg").getAsLong() == idEvent) {
                JsonObject program = obj("title", item.get("title"), "synopsis", item.get("synopsis"), "genre", item.get("genre"),
                        "startUtc", item.get("startutc"), "endUtc", item.get("endutc"), "duration", item.get("duration"),
                        "pageDuration", item.get("pageduration"), "rating", item.get("rating"), "idEvent", idEvent,
                        "idUniversal", item.get("universal_id"), "directMetadata", "{}");
                JsonArray channels = new JsonArray();
                channels.add(idChannel);
                program.add("idChannel", channels);
                return ok(obj("program", program));
            }
        }
        return fail(-4004, "Unknown event");
    }

    private JsonObject channelStream(Map<String, String> p) {
        long idChannel = Long.parseLong(p.getOrDefault("idChannel", "0"));
        for (JsonElement c : catalogue.getAsJsonArray("channels")) {
            JsonObject channel = c.getAsJsonObject();
            if (channel.get("idChannel").getAsLong() == idChannel) {
                if (channel.get("isSubscribed").getAsLong() * 1000 <= System.currentTimeMillis()) {
                    return fail(-2001, "Channel not subscribed");
                }
                long now = System.currentTimeMillis() / 1000;
                return ok(obj("url", url() + "stream/live/" + idChannel + "/index.mpd", "licenseType", "widevine",
                        "beginUtcDate", now, "expirationUtcDate", now + 3600, "firstPlayExpiration", now + 3600,
                        "allowTimeShift", true, "analogVideoProtectionLevel", 0, "digitalVideoProtectionLevel", 0));
            }
        }
        return fail(-4004, "Unknown channel");
    }

    private List<JsonObject> homeContent() {
        List<JsonObject> rows = new ArrayList<>();
        int line = 0;
        for (JsonElement m : catalogue.getAsJsonArray("menu")) {
            JsonObject menu = m.getAsJsonObject();
            List<JsonObject> content = new ArrayList<>();
            content.add(obj("idType", "category", "idItem", menu.get("id"),
                    "content", obj("type", "category", "name", menu.get("name"), "title", menu.get("name"))));
            rows.add(obj("line", line++, "column", 0, "width", 1, "height", 1, "content", content));
        }
        return rows;
    }

    /**
     * cms/search: one entry per asset whose title holds the text, each with the item found and
     * where it is used (here on demand), as the app's search response reads them.
     */
    /** proxy/assets: the assets of the ids listed ("[5001,5002]"), each as an Asset reads it. */
    private JsonArray assets(String ids) {
        JsonArray items = new JsonArray();
        for (JsonElement id : JsonParser.parseString(ids).getAsJsonArray()) {
            JsonObject a = asset(id.getAsLong());
            if (a != null) {
                items.add(assetPayload(a));
            }
        }
        return items;
    }

    /** An asset's listContent payload with its catalogues in a list, as an Asset reads it. */
    private JsonObject assetPayload(JsonObject a) {
        JsonObject asset = assetItem(a).getAsJsonObject("payload").deepCopy();
        JsonArray catalogs = new JsonArray();
        catalogs.add(asset.remove("catalog"));
        asset.add("catalog", catalogs);
        return asset;
    }

    private JsonObject search(String query) {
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
        JsonObject result = new JsonObject();
        result.add("data", data);
        return ok(result);
    }

    // ---------------------------------------------------------------- vod

    private JsonObject asset(long idAsset) {
        for (JsonElement a : catalogue.getAsJsonArray("assets")) {
            if (a.getAsJsonObject().get("idAsset").getAsLong() == idAsset) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** The listContent item of an asset: its type and payload, as VodContent.parseAssets reads them. */
    private JsonObject assetItem(JsonObject asset) {
        JsonObject metadata = obj("AD_ASSTITLE", asset.get("title"), "TS_DURATION", asset.get("duration"), "AD_LIGENRES", asset.get("genres"));
        long id = asset.get("idAsset").getAsLong();
        JsonArray catalog = new JsonArray();
        catalog.add(asset.get("catalog"));
        JsonObject payload = obj("idAsset", id, "catalog", catalog, "synopsis", asset.get("synopsis"),
                "moralityLevel", asset.get("moralityLevel"), "type", 1, "seekTime", positions.getOrDefault(id, 0),
                "path", new JsonArray(), "directMetadata", metadata);
        return obj("type", "asset", "payload", payload);
    }

    private List<JsonObject> listContent(long catalog) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement a : catalogue.getAsJsonArray("assets")) {
            if (a.getAsJsonObject().get("catalog").getAsLong() == catalog) {
                items.add(assetItem(a.getAsJsonObject()));
            }
        }
        return items;
    }

    private List<JsonObject> watched() {
        List<JsonObject> items = new ArrayList<>();
        for (Long id : positions.keySet()) {
            JsonObject a = asset(id);
            if (a != null) {
                items.add(assetItem(a));
            }
        }
        return items;
    }

    private List<JsonObject> favouriteItems() {
        List<JsonObject> items = new ArrayList<>();
        for (Long id : favouriteAssets) {
            JsonObject a = asset(id);
            if (a != null) {
                items.add(assetItem(a));
            }
        }
        return items;
    }

    private JsonObject readAsset(long idAsset, Map<String, String> p) {
        JsonObject a = asset(idAsset);
        if (a == null) {
            return fail(-4004, "Unknown asset");
        }
        if (a.get("price").getAsInt() > 0 && !purchases.contains(idAsset)) {
            return fail(-3000, "Asset not bought");
        }
        if (p.containsKey("seekTime")) {
            positions.put(idAsset, Integer.parseInt(p.get("seekTime")));
        }
        return ok(obj("url", url() + "stream/vod/" + idAsset + "/index.mpd", "licenseType", "widevine", "seekTime", positions.getOrDefault(idAsset, 0)));
    }

    // ---------------------------------------------------------------- streams and licences

    /** A Widevine licence answer for one content id, with a token that the licence server takes once per content. */
    private JsonObject licence(String contentId) {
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
                if (contentId == null || body.length == 0) {
                    send(exchange, 403, "text/plain", "licence refused".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                playbackRequests.add("license " + contentId);
                send(exchange, 200, "application/octet-stream", ("licence:" + contentId).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (parts.length != 4 || !parts[3].equals("index.mpd")) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            long seconds = 3600;
            if (parts[1].equals("vod")) {
                JsonObject a = asset(Long.parseLong(parts[2]));
                if (a == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                seconds = a.get("duration").getAsLong();
            }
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
        if (parts.length == 2 && method.equals("POST")) {
            long idEvent = Long.parseLong(p.getOrDefault("idEvent", "0"));
            String idRecord = String.valueOf(nextRecordId++);
            long start = idEvent % 10_000_000_000L;
            JsonObject record = obj("idRecord", idRecord, "idEvent", idEvent, "idChannel", Long.parseLong(p.getOrDefault("idChannel", "0")),
                    "startUtc", start, "endUtc", start + 3600, "status", start > System.currentTimeMillis() / 1000 ? "PLANNED" : "RECORDED",
                    "preGap", 0, "postGap", 0, "seekSeconds", 0);
            records.put(idRecord, record);
            return ok(obj("count", records.size(), "records", new ArrayList<>(records.values())));
        }
        if (parts.length == 2) {
            return ok(obj("count", records.size(), "records", new ArrayList<>(records.values())));
        }
        JsonObject record = records.get(parts[2]);
        if (record == null) {
            return fail(-4004, "Unknown record");
        }
        if (method.equals("DELETE")) {
            records.remove(parts[2]);
            return ok(null);
        }
        return ok(obj("url", url() + "stream/npvr/" + parts[2] + "/index.mpd", "record", record));
    }

    /** A small grey PNG, the image proxy's placeholder for every picture. */
    private static byte[] placeholderPng() throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16, 9, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 9; y++) {
                image.setRGB(x, y, 0x808890);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
