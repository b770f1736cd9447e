/*
 * Stand-in for the app's backend (the mid-tier, app-services, assets, partner, promo and liquid
 * servers that the app's Retrofit interfaces talk to). The real servers can't be had; this is a
 * plain HTTP server on this machine's loopback that serves each endpoint those interfaces
 * declare, at the paths and methods of their Retrofit annotations, in the JSON shapes that the
 * app's model classes parse. Its state lives in memory and each answer is computed from the
 * request. It imports no app class.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import java.util.function.LongSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * One server for every base URL of the app: the mid-tier, app-services and assets paths don't
 * overlap, so every base URL is {@link #url()} with no prefix.
 */
public final class BackendStandIn {

    /** Header the mid-tier client carries its access token in (MidTierTwoAuthenticator). */
    static final String MIDTIER_TOKEN_HEADER = "access-token";
    /** Header the app-services client carries the user's token in (AppServicesAuthenticator). */
    static final String APPSERVICES_TOKEN_HEADER = "authentication";

    private final Gson gson = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    /** The online experience code of a blocked member, listed in the app load's ForbiddenSubCodes. */
    private static final String BLOCKED_EXPERIENCE_CODE = "BLOCKED";
    private final Object lock = new Object();

    private HttpServer server;
    private String baseUrl;
    private LongSupplier clock = System::currentTimeMillis;
    private long tokenLifetimeSeconds = 3600;
    private volatile long nextSignInDelayMillis;

    // ---- state ------------------------------------------------------------------------------
    private final Map<String, User> usersByEmail = new HashMap<>();
    private final Map<String, User> usersByGmt = new HashMap<>();
    private final Map<String, Token> midTierTokens = new ConcurrentHashMap<>();
    private final Map<String, Token> appServicesTokens = new ConcurrentHashMap<>();
    private final Map<String, String> authTickets = new HashMap<>();      // ticket -> gmt
    private final Map<String, String> resetCodes = new HashMap<>();       // access code -> gmt
    private final Map<String, String> verifyCodes = new HashMap<>();      // ref code -> gmt
    private final Set<String> emailsToVerify = new HashSet<>();           // emails the mid-tier wants confirmed (PSTSUP)
    private final Map<String, String> pstsupRefs = new HashMap<>();       // email -> ref code of its PSTSUP answer
    private final Map<String, List<String>> mails = new HashMap<>();      // email -> the links mailed to it
    private final Map<String, Guest> guestsByUuid = new HashMap<>();
    private final Map<String, SkillSession> skillSessions = new HashMap<>();
    private final List<JsonObject> liveFeed = new ArrayList<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final AtomicInteger nextGmt = new AtomicInteger(100000);
    private final AtomicInteger nextGuest = new AtomicInteger(1);
    private final AtomicInteger nextUserAgent = new AtomicInteger(5000);
    private final AtomicInteger appLoads = new AtomicInteger();

    // ---- catalog: what the app-load and config data list -------------------------------------
    static final int GAME_IW = 101;
    static final int GAME_SC_V1 = 102;
    static final int GAME_SC_V2 = 103;
    static final int GAME_SC_V3 = 104;
    static final int GAME_SC_V2B = 105;
    static final int GAME_SKILL = 106;
    static final int GAME_SWEEPS = 107;
    static final int GAME_DAILY_CASH = 108;
    static final String DAILY_CASH_ENTRY = "Daily Cash";
    static final int APP_WALL_V1 = 970;
    static final int APP_WALL_V2 = 971;
    static final int OFFER_WALL = 972;
    static final int AD_TILE = 973;
    static final int PRIZE_CLAIM = 974;
    static final String AD_BANNER_PLACEMENT = "standin-banner";
    static final int SLOT_MACHINE = 1;
    static final int SLOT_TOURNAMENT = 7;
    static final int SLOTS_LOBBY = 8;
    static final int SWEEPS_SCREEN = 9;
    static final int SWEEPS_SPOTLIGHT = 10;
    static final String[] CHESTS = {"WELCOME_CHEST", "daily_chest", "mission_1_chest", "mission_2_chest"};
    /** The carousel's missions' chests (the app config's mission chest slots) and each one's games, its mission's cards. */
    static final String[] MISSION_CHESTS = {"mission_1_chest", "mission_2_chest"};
    static final int[][] MISSION_GAMES = {{GAME_IW, GAME_SC_V1}, {GAME_SC_V2, GAME_SC_V3}};
    static final String[] PRIZE_CATEGORIES = {"grand_prize", "daily_cash"};
    /** A tournament's round has 25 spins; a member plays one round a day; the tournament has 7 rounds. */
    static final int SLOT_SPINS_PER_ROUND = 25;
    static final int SLOT_ROUNDS_PER_DAY = 1;
    static final int SLOT_TOURNAMENT_ROUNDS = 7;
    static final int SWEEPS_ENTRIES_PER_DAY = 1;
    static final int WELCOME_TOKENS = 500;
    static final int TOKEN_MULTIPLIER = 1;

    public BackendStandIn() {
        declareRoutes();
    }

    // ---- start / stop ------------------------------------------------------------------------

    /** Starts on 127.0.0.1 at the given port (0 for any free one); returns this. */
    public BackendStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Base URL of every API, e.g. http://127.0.0.1:8080/ . */
    public String url() {
        return baseUrl;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The app loads served so far (for tests: how often the app fetched its content). */
    public int appLoads() {
        return appLoads.get();
    }

    /** A member's token balance (for tests: what the app's plays paid). */
    public long balance(String email) {
        synchronized (lock) {
            return usersByEmail.get(emailKey(email)).balance;
        }
    }

    /** Whether the member's chest of that name is open (for tests: what the app's chest opening opened). */
    public boolean chestOpen(String email, String chest) {
        synchronized (lock) {
            Chest c = usersByEmail.get(emailKey(email)).chests.get(chest);
            return c != null && c.open;
        }
    }

    /** The member's entries into the grand prize, all drawings (for tests: what the app's sweeps entries earned). */
    public int grandPrizeEntries(String email) {
        synchronized (lock) {
            Prize p = usersByEmail.get(emailKey(email)).prizes.get(PRIZE_CATEGORIES[0]);
            return p == null ? 0 : p.totalEntries;
        }
    }

    /** The member's daily-cash entries today (for tests: what the daily cash screen's entry earned). */
    public int dailyCashEntriesToday(String email) {
        synchronized (lock) {
            User u = usersByEmail.get(emailKey(email));
            return dailyCashEntriesOn(u, today());
        }
    }

    /** The GMT of the member registered under this email, null when none is (for tests: what a sign-up recorded). */
    public String memberGmt(String email) {
        synchronized (lock) {
            User u = usersByEmail.get(emailKey(email));
            return u == null ? null : u.gmt;
        }
    }

    /** The registration of the member under this email: its level, title, address and birth date (for tests: what an upgrade recorded). */
    public String memberRegistration(String email) {
        synchronized (lock) {
            User u = usersByEmail.get(emailKey(email));
            return u == null ? null : String.join("|", u.regLevel, u.title, u.address, u.city, u.state, u.zip, u.dob);
        }
    }

    /**
     * The mid-tier wants this email confirmed (PSTSUP): its registration is answered with a
     * reference code until the email is sent again, its member's sign-in until the email is verified.
     */
    public void requireEmailVerification(String email) {
        synchronized (lock) {
            emailsToVerify.add(emailKey(email));
        }
    }

    /** The links mailed to this address (password reset, email verification), oldest first. */
    public List<String> mailedLinks(String email) {
        synchronized (lock) {
            return new ArrayList<>(mails.getOrDefault(emailKey(email), List.of()));
        }
    }

    /** Blocks the member: its online experience code becomes the one the app load lists as forbidden. */
    public void blockMember(String email) {
        synchronized (lock) {
            usersByEmail.get(emailKey(email)).onlineExperienceCode = BLOCKED_EXPERIENCE_CODE;
        }
    }

    /**
     * A member recorded without a password (one who gave the name, address and email elsewhere, as a mail
     * entrant does): RegLevel NoPassword, signed in by the gmt and email of the member's promo mails. Returns the gmt.
     */
    public String recordMemberWithoutPassword(String email, String firstName, String lastName, String city, String state, String zip) {
        synchronized (lock) {
            User u = newMember(emailKey(email));
            u.firstName = firstName;
            u.lastName = lastName;
            u.city = city;
            u.state = state;
            u.zip = zip;
            u.regLevel = "NoPassword";
            return u.gmt;
        }
    }

    /** The member's reg level (for tests: what the app's registration and password requests made of the member). */
    public String regLevel(String email) {
        synchronized (lock) {
            return usersByEmail.get(emailKey(email)).regLevel;
        }
    }

    /** The member's password, null when none is set (for tests: what the app's password requests set). */
    public String password(String email) {
        synchronized (lock) {
            return usersByEmail.get(emailKey(email)).password;
        }
    }

    /** Lets tests move time forward so tokens expire and days pass. */
    public void setClock(LongSupplier clock) {
        this.clock = clock;
    }

    public void setTokenLifetimeSeconds(long seconds) {
        this.tokenLifetimeSeconds = seconds;
    }

    /** The next sign-in (auth/login) is answered this many milliseconds late, as over a slow network. */
    public void delayNextSignIn(long millis) {
        this.nextSignInDelayMillis = millis;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        BackendStandIn standIn = new BackendStandIn().start(port);
        System.out.println("Backend stand-in listening at " + standIn.url());
    }

    // ---- routing -----------------------------------------------------------------------------

    private interface Handler {
        Reply handle(Req r);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            StringBuilder re = new StringBuilder("^/");
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(template.substring(last))).append('$');
            this.pattern = Pattern.compile(re.toString());
        }
    }

    private void on(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    private void declareRoutes() {
        // MidTierTwoAuthAPI
        on("POST", "authserver/getaccesstoken", this::midTierAccessToken);
        // AppServicesAuthAPI
        on("POST", "v1/auth/token", this::appServicesToken);
        on("POST", "v1/user/guest", r -> createGuest(r, false));
        // LoginAPI
        on("POST", "auth/login", this::login);
        // PasswordAPI
        on("POST", "password/add", this::passwordAdd);
        on("POST", "password/forgot", this::passwordForgot);
        on("POST", "password/mandate", this::passwordMandate);
        on("POST", "password/reset", this::passwordReset);
        // RegistrationAPI
        on("POST", "registration/mini", this::registerMini);
        on("PATCH", "registration/mini", this::upgradeMini);
        on("POST", "registration/details", this::registrationDetails);
        on("PUT", "registration/updatemember", this::updateMember);
        // UserAPI
        on("POST", "user/property/get", this::propertyGet);
        on("POST", "user/property/set", this::propertySet);
        on("POST", "user/guest", r -> createGuest(r, true));
        // EmailAPI
        on("POST", "email/initverify", this::emailInitVerify);
        on("POST", "email/verify", this::emailVerify);
        // GameAPI
        on("POST", "game/load", this::appLoad);
        on("POST", "game/init", this::gameInit);
        on("POST", "game/start", this::gameStart);
        on("POST", "game/complete", this::gameComplete);
        on("POST", "game/scoresubmit", this::scoreSubmit);
        // RewardsAPI
        on("GET", "rewards/featured", this::rewardsFeatured);
        on("POST", "rewards/user/details", this::rewardsUserDetails);
        on("POST", "rewards/user/welcometokens", this::welcomeTokens);
        // TokenBankAPI
        on("POST", "tokenbank/balance", this::tokenBalance);
        // SegmentationAPI
        on("POST", "segmentation/details", this::segmentation);
        // SlotsAPI
        on("GET", "get-machine/{machineId}", r -> machine(r, "machineId"));
        on("GET", "slots/machine/get/{id}", r -> machine(r, "id"));
        on("GET", "slots/machine/paytabledata/{id}", this::payTable);
        on("POST", "slots/tournament/play", this::slotPlay);
        on("POST", "slots/tournament/user/stats", this::slotUserStats);
        on("GET", "slots/tournament/dailyleaderboard/{tournamentID}/{entries}", this::dailyLeaderboard);
        on("GET", "slots/tournament/alltimeleaderboard/{entries}", this::allTimeLeaderboard);
        // TournamentAPI, LiveFeedAPI
        on("GET", "tournament/winners/article/{id}", this::winnersArticle);
        on("GET", "livefeed/{entries}", this::liveFeed);
        // PartnerAPI
        on("GET", "partner/{partnerValue}/app/{nameValue}/appstoreurl/", this::partnerAppStoreUrl);
        on("GET", "partner/apps/", this::partnerApps);
        // DeviceAnalyzerAPI
        on("GET", "deviceanalyzer/details", this::deviceAnalyzer);
        // VipAPI
        on("GET", "v2/vip/status", this::vipStatus);
        on("POST", "v1/vip/alert", this::vipAlert);
        // NewAppWallAPI
        on("GET", "v1/appwall/download", this::appWallStats);
        on("PUT", "v1/appwall/download", this::appWallAward);
        // DailyCashAPI
        on("GET", "v1/entries/dailycash", this::dailyCashEntries);
        // UserStatusAPI
        on("GET", "v1/user/status", this::userStatus);
        // AppNexusParamsAPI
        on("GET", "v1/offers/tokens/{number}", this::offerTokens);
        // TreasureChestAPI
        on("GET", "v1/chest/status/{chestName}", this::chestStatus);
        // The welcome chest is asked for with an empty name (TreasureChestDaoImpl.getChestStatus).
        on("GET", "v1/chest/status/", this::chestStatus);
        on("PATCH", "v1/chest/open", this::chestOpen);
        // CalvaRaAPI
        on("GET", "v1/prize/status/{category}", this::prizeStatus);
        on("PUT", "v1/prize/submit/{category}", this::prizeSubmit);
        on("PUT", "v1/prize/reward/{category}", this::prizeReward);
        // EmailEventsAPI
        on("POST", "v1/event/fire/cheetah", this::fireEvent);
        // AppConfigAPI
        on("GET", "pchapp/config/app.json", this::appConfig);
        // BostonAPI (and the offers' download links, which a browser follows to the store)
        on("GET", "getAppStoreURL", this::bostonAppStoreUrl);
        on("GET", "partnerApps", this::bostonPartnerApps);
        // PromoWS (its @Url is the promo base URL + "check-promo" / "promo-details")
        on("GET", "check-promo", r -> promo(r, false));
        on("GET", "promo-details", r -> promo(r, true));
        // Mixpanel (its server URL is the base URL + "mixpanel"): event batches and people updates
        on("POST", "mixpanel/track", r -> mixpanel(r, mixpanelEvents));
        on("POST", "mixpanel/engage", r -> mixpanel(r, mixpanelPeople));
        // LiquidAPI
        on("POST", "check-sweeps", this::checkSweeps);
        // GenericWebClient: the absolute URLs that the app-load and config data give
        on("GET", "content/winners/dailycash.json", this::winnersInfo);
        on("GET", "content/prize/{category}/contest.json", this::contestInfo);
        on("GET", "content/appwall/directsold.json", this::directSold);
        on("GET", "content/slots/{id}/bundle.zip", this::slotBundle);
        on("POST", "compliance/dns", this::complianceDns);
        on("POST", "ccpa/ccpa/consent/{accountId}/reject-all", this::ccpaRejectAll);
        on("GET", "content/img/{name}", this::image);
        on("GET", "content/page/{name}", this::page);
        // The offer wall's page (the offer wall tile's url, for a user, user agent and placement)
        on("GET", "offerwall", this::offerWall);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req(ex);
            reply = dispatch(req);
        } catch (Exception e) {
            reply = error(500, "5000", "Stand-in failure: " + e);
        }
        byte[] bytes = reply.body;
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.location != null) ex.getResponseHeaders().set("Location", reply.location);
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    private Reply dispatch(Req req) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(req.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(req.method)) continue;
            for (int i = 0; i < route.names.size(); i++) {
                req.vars.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            synchronized (lock) {
                return route.handler.handle(req);
            }
        }
        return pathKnown ? error(405, "4050", "Method " + req.method + " not allowed on " + req.path)
                : error(404, "4040", "No endpoint " + req.method + " " + req.path);
    }

    // ---- request / reply ---------------------------------------------------------------------

    /** The folders of the app's base URLs (Constants.URLS): midtier2, appservices, bbe, promo, liquid. */
    private static final Pattern BASE_FOLDER =
            Pattern.compile("/(midtier2|appservices-assets|appservices|bbe|promo|liquid)/");

    private final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> vars = new HashMap<>();
        final HttpExchange ex;
        final String rawBody;
        final Map<String, String> body = new LinkedHashMap<>();
        final JsonObject json;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String p = ex.getRequestURI().getRawPath();
            p = p.startsWith("/") ? p : "/" + p;
            // The app's base URLs put each API group under its own folder of this one server.
            Matcher base = BASE_FOLDER.matcher(p);
            path = base.lookingAt() ? p.substring(base.end() - 1) : p;
            parseForm(ex.getRequestURI().getRawQuery(), query);
            try (InputStream in = ex.getRequestBody()) {
                rawBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String type = header("Content-Type");
            JsonObject parsed = null;
            if (!rawBody.trim().startsWith("{") && type != null && type.contains("application/x-www-form-urlencoded")) {
                parseForm(rawBody, body);
            } else if (!rawBody.isBlank()) {
                JsonElement e = JsonParser.parseString(rawBody);
                if (e.isJsonObject()) {
                    parsed = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> en : parsed.entrySet()) {
                        JsonElement v = en.getValue();
                        body.put(en.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            }
            json = parsed;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** Body value by key, matched without regard to case (the app mixes "Gmt" and "gmt"). */
        String b(String key) {
            String v = body.get(key);
            if (v != null) return v;
            for (Map.Entry<String, String> e : body.entrySet()) {
                if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
            }
            return null;
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final class Reply {
        final int status;
        final byte[] body;
        final String contentType;
        /** Where a redirect (3xx) sends the client, else null. */
        String location;

        Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    private Reply ok(JsonElement json) {
        return status(200, json);
    }

    private Reply status(int code, JsonElement json) {
        return new Reply(code, gson.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /**
     * The error body the app reads: ValidationError's "code" (with PSTIP / PSTSUP / redirect_url
     * when they apply), plus ErrorResponse's "Code" and "Message".
     */
    private Reply error(int http, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("Code", Integer.parseInt(code));
        o.addProperty("Message", message);
        o.addProperty("errorCode", Integer.parseInt(code));
        o.addProperty("errorDescription", message);
        return status(http, o);
    }

    // ---- state types -------------------------------------------------------------------------

    private static final class Token {
        final String value;
        final String gmt;   // null for the mid-tier client token and guest tokens
        final String guestUuid;
        final long expiresAt;

        Token(String value, String gmt, String guestUuid, long expiresAt) {
            this.value = value;
            this.gmt = gmt;
            this.guestUuid = guestUuid;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Guest {
        final int id;
        final String uuid;
        int vipAlert;
        final Map<String, Chest> chests = new HashMap<>();

        Guest(int id, String uuid) {
            this.id = id;
            this.uuid = uuid;
        }
    }

    private static final class SkillSession {
        final String gmt;
        final int gameId;
        boolean used;

        SkillSession(String gmt, int gameId) {
            this.gmt = gmt;
            this.gameId = gameId;
        }
    }

    private static final class Chest {
        int visits;
        boolean open;
        int timesOpened;
        LocalDate lastVisit;
    }

    private static final class Prize {
        int totalEntries;
        int entriesToday;
        LocalDate day;
        boolean bonusUsed;
        boolean doublerUsed;
        int entriesFromPreviousDrawing;
        boolean entered;   // the member entered the prize's sweepstakes today: that entry earns the bonus
    }

    private static final class Slots {
        int score;
        int spinsToday;   // the spins of today's round
        LocalDate day;
        int dailyHighScore;
        int allTimeHighScore;
        int tokens;
        int dailyTokens;
        int round = 1;
        int completedToday;
    }

    private static final class User {
        String gmt;
        String email;
        String emailHash;
        String password;
        String firstName = "";
        String lastName = "";
        String title = "";
        String address = "";
        String city = "";
        String state = "";
        String zip = "";
        String country = "US";
        String dob = "";
        String regLevel = "MiniRegPlus";
        String onlineAccountToken;
        String onlineExperienceCode = "APP";
        String firstEverRegDate;
        boolean emailVerified;
        long balance;
        long earnedAllTime;
        boolean welcomeTokensGiven;
        int vipAlert;
        int appWallDownloads;
        int appWallAwarded;
        long firstActivity;
        long lastActivity;
        final Map<String, String> properties = new LinkedHashMap<>();
        final Map<String, Chest> chests = new HashMap<>();
        final Map<String, Prize> prizes = new HashMap<>();
        final Map<Integer, LocalDate> sweepsEntries = new HashMap<>();
        final Map<Integer, Integer> startedGames = new HashMap<>();   // gameId -> pending plays
        final Map<Integer, LocalDate> playedCards = new HashMap<>();   // a mission card's gameId -> the day it was played
        final Map<Integer, Integer> bestScores = new HashMap<>();
        final Slots slots = new Slots();
        int dailyCashEntriesToday;
        LocalDate dailyCashDay;
        /** Daily-cash entries of the member's earlier days (the day's drawing counts them). */
        final Map<LocalDate, Integer> dailyCashHistory = new HashMap<>();
    }

    // ---- helpers -----------------------------------------------------------------------------

    private long now() {
        return clock.getAsLong();
    }

    private LocalDate today() {
        return Instant.ofEpochMilli(now()).atZone(ZoneOffset.UTC).toLocalDate();
    }

    /** A time as the app's TimeUtils.parseIsoDate reads it (yyyy-MM-dd'T'HH:mm:ssZ, UTC: +0000). */
    private String iso(long millis) {
        return tokenExpiry(millis);
    }

    /** A token's expiry in the form the app parses it (TimeUtils.parseIsoDate: yyyy-MM-dd'T'HH:mm:ssZ). */
    private String tokenExpiry(long millis) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                .withZone(java.time.ZoneOffset.UTC).format(Instant.ofEpochMilli(millis));
    }

    private String newSecret() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String emailKey(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) o.add(k, com.google.gson.JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object v : items) {
            if (v instanceof JsonElement) a.add((JsonElement) v);
            else if (v instanceof Number) a.add((Number) v);
            else if (v instanceof Boolean) a.add((Boolean) v);
            else a.add(v == null ? null : v.toString());
        }
        return a;
    }

    private static int intOr(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void touch(User u) {
        long t = now();
        if (u.firstActivity == 0) u.firstActivity = t;
        u.lastActivity = t;
    }

    private void award(User u, long tokens, String event) {
        if (tokens <= 0) return;
        u.balance += tokens;
        u.earnedAllTime += tokens;
        liveFeed.add(0, obj("EventName", event, "UserName", u.firstName.isEmpty() ? "Player" : displayName(u),
                "Amount", tokens, "Timestamp", (int) (now() / 1000)));
        if (liveFeed.size() > 100) liveFeed.remove(liveFeed.size() - 1);
    }

    private static String displayName(User u) {
        return (u.firstName + " " + initial(u.lastName)).trim();
    }

    private static String initial(String s) {
        return s == null || s.isEmpty() ? "" : s.substring(0, 1) + ".";
    }

    /** Mid-tier endpoints need a live client token in the access-token header; 401 otherwise. */
    private Reply requireMidTierToken(Req r) {
        String t = r.header(MIDTIER_TOKEN_HEADER);
        Token tok = t == null ? null : midTierTokens.get(t);
        if (tok == null) return error(401, "4010", "Missing or unknown access token");
        if (tok.expiresAt <= now()) {
            midTierTokens.remove(t);
            return error(401, "4011", "Access token expired");
        }
        return null;
    }

    /** App-services endpoints need a user's token in the authentication header; 401 otherwise. */
    private Object appServicesUser(Req r) {
        String t = r.header(APPSERVICES_TOKEN_HEADER);
        Token tok = t == null ? null : appServicesTokens.get(t);
        if (tok == null) return error(401, "4010", "Missing or unknown authentication token");
        if (tok.expiresAt <= now()) {
            appServicesTokens.remove(t);
            return error(401, "4011", "Authentication token expired");
        }
        if (tok.gmt == null) return error(403, "4030", "A guest token can't reach this endpoint");
        User u = usersByGmt.get(tok.gmt);
        if (u == null) return error(401, "4012", "Token's user no longer exists");
        touch(u);
        return u;
    }

    /** The guest of a live guest token in the authentication header, or null for any other caller. */
    private Guest appServicesGuest(Req r) {
        String t = r.header(APPSERVICES_TOKEN_HEADER);
        Token tok = t == null ? null : appServicesTokens.get(t);
        if (tok == null || tok.gmt != null || tok.guestUuid == null || tok.expiresAt <= now()) return null;
        return guestsByUuid.get(tok.guestUuid);
    }

    /** The mid-tier names the member by Gmt and proves it with Emh (the email's SHA-256). */
    private Object memberFromBody(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        String gmt = r.b("Gmt");
        String emh = r.b("Emh");
        User u = gmt == null ? null : member(gmt);
        if (u == null) {
            String ticket = r.b("AuthTicket");
            if (ticket != null && authTickets.containsKey(ticket)) return touched(usersByGmt.get(authTickets.get(ticket)));
            return error(400, "1210", "Unknown member");
        }
        if (!emhMatches(u, emh)) {
            return error(400, "1213", "GMT and Email combination does not match");
        }
        return touched(u);
    }

    /** Emh is the SHA-256 of the email (the app's EncryptionMethod.SHA_256); the plain email passes too. */
    private static boolean emhMatches(User u, String emh) {
        return emh != null && (emh.equalsIgnoreCase(u.emailHash) || emailKey(emh).equals(u.email) || emailKey(twoFishPlain(emh)).equals(u.email));
    }

    /**
     * The member a Gmt names: the plain token, or its TwoFish form that the app's session sends (EMH credentials), also
     * as check-promo sends it, lowercased (PromoServiceImpl).
     */
    private User member(String gmt) {
        if (gmt == null || gmt.isEmpty()) return null;
        User u = usersByGmt.get(gmt);
        if (u == null) u = usersByGmt.get(twoFishPlain(gmt).toLowerCase(Locale.ROOT));
        if (u != null || !gmt.equals(gmt.toLowerCase(Locale.ROOT)) || gmt.equals(gmt.toUpperCase(Locale.ROOT))) return u;
        for (String form : lowercasedTwoFishForms(gmt)) {
            u = usersByGmt.get(twoFishPlain(form).toLowerCase(Locale.ROOT));
            if (u != null) return u;
        }
        return null;
    }

    /**
     * The forms a lowercased TwoFish form may have had: it is the base64 of base64 text, so each group of four takes back
     * each casing of its letters under which it decodes to base64 text ('=' at the end only).
     */
    private static List<String> lowercasedTwoFishForms(String lowered) {
        List<String> forms = List.of("");
        for (int at = 0; at + 4 <= lowered.length(); at += 4) {
            List<String> next = new ArrayList<>();
            for (int upper = 0; upper < 16; upper++) {
                char[] group = lowered.substring(at, at + 4).toCharArray();
                boolean letters = true;
                for (int i = 0; i < 4; i++) {
                    if ((upper >> i & 1) == 0) continue;
                    letters &= Character.isLowerCase(group[i]);
                    group[i] = Character.toUpperCase(group[i]);
                }
                String text;
                try {
                    text = new String(java.util.Base64.getDecoder().decode(new String(group)), StandardCharsets.ISO_8859_1);
                } catch (IllegalArgumentException notBase64) {
                    continue;
                }
                if (letters && text.matches(at + 4 < lowered.length() ? "[A-Za-z0-9+/]*" : "[A-Za-z0-9+/]*=*")) {
                    for (String form : forms) next.add(form + new String(group));
                }
            }
            forms = next;
        }
        return forms;
    }

    /** The app's TwoFish protocol form read back with the app's own EncryptionUtils; "" for any other text. */
    private static String twoFishPlain(String value) {
        try {
            return pch.apps.pchsweeps.utils.EncryptionUtils.INSTANCE.decrypt(value).replace("\u0000", "");
        } catch (Throwable notTwoFish) {
            return "";
        }
    }

    private User touched(User u) {
        touch(u);
        return u;
    }

    // ---- authentication ----------------------------------------------------------------------

    private Reply midTierAccessToken(Req r) {
        String token = newSecret();
        long expires = now() + tokenLifetimeSeconds * 1000;
        midTierTokens.put(token, new Token(token, null, null, expires));
        return ok(obj("token", token, "lifeSpan", tokenLifetimeSeconds, "expires_at", tokenExpiry(expires)));
    }

    /**
     * v1/auth/token: a member's token for Gmt + Emh; without Gmt, a token for the device's uuid
     * (the Guest-Id header, a fresh one on each request), which v1/user/guest then turns into a
     * guest's token.
     */
    private Reply appServicesToken(Req r) {
        String gmt = r.b("gmt");
        String emh = r.b("emh");
        String uuid = guestIdOf(r);
        long expires = now() + tokenLifetimeSeconds * 1000;
        String token = newSecret();
        if (gmt != null && !gmt.isEmpty()) {
            User u = member(gmt);
            if (u == null) return error(401, "1210", "Unknown member");
            if (!emhMatches(u, emh)) return error(401, "1213", "GMT and Email combination does not match");
            appServicesTokens.put(token, new Token(token, u.gmt, null, expires));
        } else if (uuid != null) {
            appServicesTokens.put(token, new Token(token, null, uuid, expires));
        } else {
            return error(401, "4013", "Neither a member nor a device uuid");
        }
        return ok(obj("auth", obj("token", token, "expires_at", tokenExpiry(expires))));
    }

    /** The device's uuid: the Guest-Id header (app services), the app-id header (mid-tier) or the body's uuid. */
    private static String guestIdOf(Req r) {
        for (String v : new String[]{r.header("Guest-Id"), r.header("app-id"), r.b("uuid")}) {
            if (v != null && !v.isEmpty() && !"null".equals(v)) return v;
        }
        return null;
    }

    /**
     * Makes (or finds) the guest of a uuid. The mid-tier's user/guest needs the client token and
     * answers the guest's id; the app services' v1/user/guest needs the uuid's token in the
     * authentication header (issued by v1/auth/token for the same Guest-Id) and answers the
     * guest's own token under "auth" too.
     */
    private Reply createGuest(Req r, boolean midTier) {
        String uuid = guestIdOf(r);
        if (midTier) {
            Reply denied = requireMidTierToken(r);
            if (denied != null) return denied;
            if (uuid == null) uuid = java.util.UUID.randomUUID().toString();
        } else {
            String t = r.header(APPSERVICES_TOKEN_HEADER);
            Token tok = t == null ? null : appServicesTokens.get(t);
            if (tok == null) return error(401, "4010", "Missing or unknown authentication token");
            if (tok.expiresAt <= now()) {
                appServicesTokens.remove(t);
                return error(401, "4011", "Authentication token expired");
            }
            if (tok.gmt != null) return error(400, "4014", "A member's token makes no guest");
            if (uuid == null || !uuid.equals(tok.guestUuid)) {
                return error(401, "4015", "The token was issued for another uuid");
            }
        }
        Guest g = guestsByUuid.get(uuid);
        if (g == null) {
            g = new Guest(nextGuest.getAndIncrement(), uuid);
            guestsByUuid.put(uuid, g);
        }
        JsonObject answer = obj("id", g.id, "uuid", g.uuid, "reg_level", "Guest");
        if (!midTier) {
            long expires = now() + tokenLifetimeSeconds * 1000;
            String token = newSecret();
            appServicesTokens.put(token, new Token(token, null, uuid, expires));
            answer.add("auth", obj("token", token, "expires_at", tokenExpiry(expires)));
        }
        return ok(answer);
    }

    private JsonObject memberDetails(User u) {
        return obj(
                "MemberDetailResponse", obj(
                        "AddressId", Math.abs(u.gmt.hashCode() % 100000),
                        "FirstName", u.firstName, "LastName", u.lastName, "Title", u.title,
                        "GuestName", "", "AddressLine1", u.address, "AddressLine2", "",
                        "City", u.city, "State", u.state, "ZipCode", u.zip, "Zip4", "", "Zip2", "",
                        "GlobalMemberToken", u.gmt, "OnlineAccountToken", u.onlineAccountToken,
                        "Email", u.email, "IsUnDeliverable", false,
                        "IsNameAddressIncomplete", u.city.isEmpty() || u.zip.isEmpty(),
                        "FirstEverRegDate", u.firstEverRegDate, "DateOfBirth", u.dob,
                        "ScreenName", u.firstName, "MatchCode", "", "NameStatusCode", "V",
                        "AddressStatusCode", u.zip.isEmpty() ? "N" : "V",
                        "EmailStatusCode", u.emailVerified ? "V" : "U",
                        "RegLevel", u.regLevel, "CountryCode", u.country, "CarrierRoute", "",
                        "StreamNumber", 0, "IsPasswordPresent", u.password != null && !u.password.isEmpty(),
                        "IsTestAccount", true, "OnlineExperienceCode", u.onlineExperienceCode, "OnlineFileStatusCode", 0,
                        "DoNotSell", Boolean.parseBoolean(u.properties.getOrDefault("DoNotSell", "false"))),
                "Preferences", new JsonObject(),
                "RegistrationStatusResponses", arr(obj("AppCode", "APP", "DateCreated", u.firstEverRegDate,
                        "IsEverRegistered", true, "IsNewUser", u.firstActivity == u.lastActivity)),
                "SubscriptionStatusResponses", arr(obj("CurrentEmailOptInStatusCode", 1, "IsEverSubscribed", true,
                        "IsMailable", u.emailVerified, "SubscriptionCode", "APP")));
    }

    private JsonObject session(User u) {
        String ticket = newSecret();
        authTickets.put(ticket, u.gmt);
        JsonObject valid = obj("StatusResponse", obj("Code", 0, "Message", "OK"));
        return obj("AuthTicket", ticket,
                "Details", obj("MemberDetailStatusResponse", memberDetails(u),
                        "ValidationResponses", obj("AddressValidationResponse", valid,
                                "EmailValidationResponse", valid, "FieldOrDatabaseValidationResponse", valid,
                                "IsValid", true)));
    }

    private Reply login(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        // A slow answer a test asked for (the stand-in answers one request at a time: the others wait with it).
        LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(nextSignInDelayMillis));
        nextSignInDelayMillis = 0;
        String email = emailKey(r.b("Em"));
        String password = r.b("Password");
        User u = usersByEmail.get(email);
        // Credentials that match no member are answered as the app reads them: no AuthTicket, the
        // validation responses naming the code.
        if (u == null) return ok(invalidLogin(1202, "No account for this email"));
        if (u.password == null || !u.password.equals(password)) return ok(invalidLogin(1201, "Wrong password"));
        // A member whose email is to be confirmed signs in once it is verified; its reference code is its GMT.
        if (emailsToVerify.contains(email) && !u.emailVerified) return pstsup("1211", "Please verify your email address", u.gmt);
        touch(u);
        return ok(session(u));
    }

    private static JsonObject invalidLogin(int code, String message) {
        JsonObject invalid = obj("StatusResponse", obj("Code", 81, "Message", message),
                "Responses", arr(obj("Code", code, "FieldCode", 22, "Message", message)));
        return obj("AuthTicket", null, "Details", obj("ValidationResponses",
                obj("FieldOrDatabaseValidationResponse", invalid, "IsValid", false)));
    }

    private Reply registerMini(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        String email = emailKey(r.b("Em"));
        String password = r.b("Password");
        // The form's errors are answered as the app reads them: validation responses naming the field.
        if (email.isEmpty() || !email.contains("@")) return ok(invalidRegistration(1203, 20, "A valid email is required"));
        if (password == null || password.length() < 6) return ok(invalidRegistration(1204, 22, "Password must be at least 6 characters"));
        if (usersByEmail.containsKey(email)) return ok(invalidRegistration(1205, 20, "An account already exists for this email"));
        // An email to confirm gets its reference code once; sent again (confirmed), it registers.
        if (emailsToVerify.contains(email) && !pstsupRefs.containsKey(email)) {
            pstsupRefs.put(email, newSecret().substring(0, 10));
            return pstsup("50001", "Please confirm your email address", pstsupRefs.get(email));
        }
        User u = newMember(email);
        u.password = password;
        u.firstName = orEmpty(r.b("FirstName"));
        u.lastName = orEmpty(r.b("LastName"));
        touch(u);
        return ok(session(u));
    }

    /** A new member under this (normalised) email: its gmt, email hash, account token and first registration date, recorded. */
    private User newMember(String email) {
        User u = new User();
        u.gmt = String.valueOf(nextGmt.getAndIncrement());
        u.email = email;
        u.emailHash = sha256(email);
        u.onlineAccountToken = newSecret().substring(0, 16);
        u.firstEverRegDate = iso(now());
        usersByEmail.put(email, u);
        usersByGmt.put(u.gmt, u);
        return u;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static JsonObject invalidRegistration(int code, int fieldCode, String message) {
        JsonObject invalid = obj("StatusResponse", obj("Code", 81, "Message", message), "FailureFieldCodes", arr(fieldCode),
                "Responses", arr(obj("Code", code, "FieldCode", fieldCode, "Message", message)));
        return obj("AuthTicket", null, "Details", obj("ValidationResponses",
                obj("FieldOrDatabaseValidationResponse", invalid, "IsValid", false)));
    }

    /** The mid-tier's "confirm this email" answer (ValidationError's PSTSUP: the reference code). */
    private Reply pstsup(String code, String message, String refCode) {
        JsonObject o = obj("code", code, "Code", Integer.parseInt(code), "Message", message, "PSTSUP", refCode);
        return status(400, o);
    }

    /** PATCH registration/mini: upgrades the member named by AuthTicket to MiniRegPlus. */
    private Reply upgradeMini(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        String ticket = r.b("AuthTicket");
        User u = ticket == null ? null : usersByGmt.get(authTickets.get(ticket));
        if (u == null) return error(400, "1220", "Session is no longer valid");
        if (r.b("FirstName") != null) u.firstName = r.b("FirstName");
        if (r.b("LastName") != null) u.lastName = r.b("LastName");
        u.regLevel = "MiniRegPlus";
        return ok(session(u));
    }

    private Reply registrationDetails(Req r) {
        Object m = memberFromBody(r);
        if (m instanceof Reply) return (Reply) m;
        JsonObject details = memberDetails((User) m);
        // The session's ticket (UserDetails.authTicket): the one sent, or a new one when Gmt + Emh sign the member in.
        String ticket = r.b("AuthTicket");
        if (ticket == null || !authTickets.containsKey(ticket)) {
            ticket = newSecret();
            authTickets.put(ticket, ((User) m).gmt);
        }
        details.addProperty("AuthTicket", ticket);
        return ok(details);
    }

    private Reply updateMember(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        String ticket = r.b("AuthTicket");
        User u = ticket == null ? null : usersByGmt.get(authTickets.get(ticket));
        if (u == null) return error(400, "1220", "Session is no longer valid");
        if (r.b("Title") != null) u.title = r.b("Title");
        if (r.b("FirstName") != null) u.firstName = r.b("FirstName");
        if (r.b("LastName") != null) u.lastName = r.b("LastName");
        if (r.b("AddressLine1") != null) u.address = r.b("AddressLine1");
        if (r.b("City") != null) u.city = r.b("City");
        if (r.b("State") != null) u.state = r.b("State");
        if (r.b("ZipCode") != null) u.zip = r.b("ZipCode");
        if (r.b("Country") != null && !r.b("Country").isEmpty()) u.country = r.b("Country");
        if (r.b("DOB") != null) u.dob = r.b("DOB");
        if (!u.zip.isEmpty() && !u.city.isEmpty()) u.regLevel = "FullReg";
        return ok(session(u));
    }

    private Reply passwordAdd(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        User u = member(r.b("Gmt"));
        // Em is the session's email credential (the app's PLAIN credentials: its SHA-256), or the plain email.
        if (u == null || !emhMatches(u, r.b("Em"))) return error(400, "1213", "GMT and Email combination does not match");
        String p = r.b("Password");
        // A short password is the session answer's validation response (code 2204, as the app's add-password reads it).
        if (p == null || p.length() < 6) return ok(invalidRegistration(2204, 22, "Password must be at least 6 characters"));
        if (!p.equals(r.b("ConfirmPassword"))) return error(400, "1206", "Passwords don't match");
        if (p.equals(u.password)) return error(400, "1207", "New password can't be the old one");
        u.password = p;
        // A member without a password who has one now is fully registered.
        if ("NoPassword".equals(u.regLevel)) u.regLevel = "FullReg";
        return ok(session(u));
    }

    private Reply passwordForgot(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        User u = usersByEmail.get(emailKey(r.b("Em")));
        if (u == null) return error(400, "1202", "No account for this email");
        String code = newSecret().substring(0, 12);
        resetCodes.put(code, u.gmt);
        String link = orEmpty(r.b("ResetUrl")) + (orEmpty(r.b("ResetUrl")).contains("?") ? "&" : "?") + "code=" + code;
        mail(u.email, link);
        return ok(obj("AuthTicket", null, "Details", obj("Email", u.email, "AccessCode", code, "ResetUrl", link)));
    }

    /** A link mailed to the member (the stand-in's outbox, read by mailedLinks). */
    private void mail(String email, String link) {
        mails.computeIfAbsent(email, e -> new ArrayList<>()).add(link);
    }

    private Reply passwordMandate(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        User u = usersByEmail.get(emailKey(r.b("Em")));
        if (u == null) return error(400, "1202", "No account for this email");
        boolean hasPassword = u.password != null && !u.password.isEmpty();
        if (!hasPassword) {
            resetCodes.put(newSecret().substring(0, 12), u.gmt);
        }
        return ok(obj("status", hasPassword ? "PASSWORD_PRESENT" : "EMAIL_SENT"));
    }

    private Reply passwordReset(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        String gmt = resetCodes.get(orEmpty(r.b("AccessCode")));
        User u = gmt == null ? null : member(gmt);
        if (u == null) return error(400, "1208", "Unknown or used access code");
        String p = r.b("Password");
        if (p == null || p.length() < 6) return error(400, "1204", "Password must be at least 6 characters");
        if (!p.equals(r.b("ConfirmPassword"))) return error(400, "1206", "Passwords don't match");
        resetCodes.remove(r.b("AccessCode"));
        u.password = p;
        return ok(session(u));
    }

    private Reply emailInitVerify(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        String refCode = r.b("RefCode");
        User u = refCode == null ? null : usersByGmt.get(refCode);
        if (u == null) u = refCode == null ? null : usersByEmail.get(emailKey(refCode));
        if (u == null) return error(400, "1210", "Unknown member");
        String code = newSecret().substring(0, 10);
        verifyCodes.put(code, u.gmt);
        String url = orEmpty(r.b("Url"));
        mail(u.email, url + (url.contains("?") ? "&" : "?") + "code=" + code + "&gmt=" + u.gmt);
        return ok(obj("RefCode", refCode, "AccessCode", code));
    }

    private Reply emailVerify(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        String gmt = verifyCodes.get(orEmpty(r.b("AccessCode")));
        if (gmt == null || !gmt.equals(r.b("Gmt"))) return error(400, "1209", "Verification code doesn't match");
        verifyCodes.remove(r.b("AccessCode"));
        User u = member(gmt);
        u.emailVerified = true;
        return ok(obj("GlobalMemberToken", u.gmt, "EmailHash", u.emailHash, "Email", u.email));
    }

    private Reply propertyGet(Req r) {
        Object m = memberFromBody(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        String name = r.b("Key");
        JsonObject props = new JsonObject();
        for (Map.Entry<String, String> e : u.properties.entrySet()) {
            if (name == null || name.equals(e.getKey())) props.addProperty(e.getKey(), e.getValue());
        }
        // All=1 asks for every property, under "properties" (CloudVariablesDaoImpl.getVariables); a Key, its value alone.
        return ok("1".equals(r.b("All")) ? obj("properties", props) : props);
    }

    private Reply propertySet(Req r) {
        Object m = memberFromBody(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        String name = r.b("Key");
        if (name != null) {
            u.properties.put(name, orEmpty(r.b("Value")));
        } else {
            for (Map.Entry<String, String> e : r.body.entrySet()) {
                if (!List.of("Gmt", "Emh", "Platform", "ClientVersion").contains(e.getKey())) u.properties.put(e.getKey(), e.getValue());
            }
        }
        JsonObject props = new JsonObject();
        u.properties.forEach(props::addProperty);
        return ok(props);
    }

    // ---- app load and config -----------------------------------------------------------------

    private Reply appLoad(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        // The app loads as a guest too (Emh / Gmt empty); a named member must prove its email.
        User u = member(orEmpty(r.b("Gmt")));
        if (u != null && !emhMatches(u, r.b("Emh"))) {
            return error(400, "1213", "GMT and Email combination does not match");
        }
        if (u != null) touch(u);
        appLoads.incrementAndGet();
        String b = baseUrl;
        JsonArray content = new JsonArray();
        // The games pay a member's tokens and their award counts the member's grand prize entries (a guest has none,
        // UserTypePermission.hasCalvaRa): each path's first action asks a guest to sign up or in.
        content.add(membersOnly(tile(GAME_IW, "Instant Win", "InstantwinController", "InstantwinController-IW", u,
                "pch_app_iw__package_directory", "iw_basic")));
        content.add(membersOnly(tile(GAME_SC_V1, "Scratch Card", "InstantwinController", "InstantwinController-SCv1", u)));
        content.add(membersOnly(tile(GAME_SC_V2, "Scratch Card II", "InstantwinController", "InstantwinController-SCv2", u)));
        content.add(membersOnly(tile(GAME_SC_V3, "Scratch Card III", "InstantwinController", "InstantwinController-SCv3", u)));
        content.add(membersOnly(tile(GAME_SC_V2B, "Scratch Card II b", "InstantwinController", "InstantwinController-SCv2b", u)));
        content.add(membersOnly(tile(GAME_SKILL, "Skill Game", "GameController", "GameController-SBG", u,
                "pch_app_sbg__package_directory", "sbg_basic", "pch_app_sbg__sbg_game_id", String.valueOf(GAME_SKILL),
                "pch_app_sbg__game_package", "sbg_basic")));
        // The daily sweepstakes: its entry (SweepsController's plain entry, no action name: game/start), then the
        // entry's processing animation (AnimationController-ProcessingEntry, from start to end percent; 100 plays the bonus).
        // Entries are the members': the path's first action asks a guest to sign up or in.
        JsonObject sweeps = membersOnly(tile(GAME_SWEEPS, "Daily Sweepstakes", "SweepsController", "", u));
        sweeps.addProperty("pch_app_content_path_type", "Sweepstakes");
        sweeps.getAsJsonArray("actions").add(obj("id", GAME_SWEEPS, "name", "Daily Sweepstakes Processing", "status", 1,
                "actioncontroller", "AnimationController", "actionname", "AnimationController-ProcessingEntry",
                "pch_app_animation_start_pct", "0", "pch_app_animation_end_pct", "100",
                "pch_app_animation_text_field_1", "Processing your entry", "sweepsSubmit", new JsonArray()));
        content.add(sweeps);
        // The app sends the slots content's id as its TournamentId (InitMachineUseCaseImpl): the tile is the tournament.
        // Its path is named as the SLOTS screen (the lobby runs the path of its screen's name when Play is tapped).
        JsonObject slots = tile(SLOT_TOURNAMENT, "SLOTS", "SlotsController", "SlotsController-Tournament", u,
                "pch_app_slots__slot_backend_machine_id", SLOT_MACHINE,
                "pch_app_slots__asset_bundle__1x", "content/slots/" + SLOT_MACHINE + "/bundle.zip",
                "pch_app_slots__asset_bundle__2x", "content/slots/" + SLOT_MACHINE + "/bundle.zip",
                "pch_app_slots__asset_bundle__3x", "content/slots/" + SLOT_MACHINE + "/bundle.zip",
                "pch_app_slots__round_number", String.valueOf(u == null ? 1 : u.slots.round),
                "pch_app_slots__reel_color_1", "#1B2A6B", "pch_app_slots__reel_color_2", "#3A52B8",
                "pch_app_slots__reel_color_3", "#8EA2F0", "pch_app_slots_iwe_value", "100",
                "leftAnimationDelay", arr(0, 120), "rightAnimationDelay", arr(0, 120),
                "reelSpriteConfig", reelSpriteConfig());
        // A spin's score (its credited payout) from which each win animation plays; below the first, none.
        slots.add("AnimationThresholds", obj("Great Job", SYMBOL_PAY[1], "Awesome Win", SYMBOL_PAY[7],
                "Big Win", SYMBOL_PAY[0], "Epic Win", SYMBOL_PAY[0] * RUN_FACTOR[5] / 2));
        // What the lobby shows of the tournament: the hero's greeting, the seven rounds' icons, the rules and today's winners.
        slots.addProperty("pch_app_slots__header_text", "Welcome, %%Firstname%%! Play today's round");
        for (int round = 1; round <= 7; round++) slots.addProperty("pch_app_slots__round_0" + round + "_icon", "content/img/slots-round-" + round + ".png");
        slots.addProperty("pch_app_slots_tournament_rules_url", b + "content/page/rules-" + SLOT_TOURNAMENT);
        slots.addProperty("pch_app_slots_winner_count", leaders(true, 5).size());
        content.add(slots);
        // The dashboard's slots tile: its path opens the SLOTS screen, the slots lobby (SubscreenController's SLOTS key).
        // The tournament is the members': the path's first action has a guest sign in first (UserRegLevelController).
        JsonObject lobby = tile(SLOTS_LOBBY, "PATH_SUBSCREEN_SLOTS", "SubscreenController", "SubscreenController-SLOTS", u);
        lobby.add("actions", arr(obj("id", SLOTS_LOBBY * 10, "name", "Slots Members", "status", 1, "actioncontroller", "UserRegLevelController",
                "actionname", "UserRegLevelController-MiniRegPlus", "user_type_permission", "MiniRegPlus"), lobby.getAsJsonArray("actions").get(0)));
        content.add(lobby);
        // The dashboard's sweepstakes tile opens the SWEEPS screen's tiles (SubscreenController's generic key: the tiles
        // sub screen), a member's (guests sign in first, as entries are the members'); there the spotlight's tile opens
        // the full-screen sweepstakes (sweepsSpotlight).
        content.add(membersOnly(tile(SWEEPS_SCREEN, "PATH_SUBSCREEN_SWEEPS", "SubscreenController", "SubscreenController-SWEEPS", u)));
        JsonObject appData = obj(
                "assetHostUrl", b + "content/",
                "redeemUrl", b + "content/page/redeem",
                "tokenRewardUrl", b + "content/page/token-rewards",
                "tokenHistoryUrl", b + "content/page/token-history",
                "resetPasswordUrl", b + "content/page/reset-password",
                "redeemFeedUrl", b + "content/page/redeem-feed",
                "redeemProductUrl", b + "content/page/redeem-product",
                "FBShareUrl", b + "content/page/share",
                "privacyUrl", b + "content/page/privacy",
                "pch_app__baseurl", b,
                "pch_app__appnexusbaseurl", b,
                "pch_app__tokenstatusmoreurl", b + "content/page/token-status",
                "pch_app_required_version__android", "1.0.0",
                "pch_app_current_version__android", "1.0.0",
                "clearCacheVersionAndroid", "1",
                "appExpiration", iso(now() + 365L * 24 * 3600 * 1000),
                "lobbyMaxTiles", content.size(),
                "repeatVisitDays", 1,
                "assetCacheLifetime", 3600,
                "is_maintenance_mode_active", false,
                "trusteEnabled", false,
                "autopop_close_time", 5000,
                "recentWinnerDisplayMinInterval", 60,
                "sweepTokenHeader", "Entries",
                "sweepTokenMessage", "Play to earn tokens",
                "vipMessage", u == null ? "" : "Level " + vipLevel(u),
                "offerWallFrequency", arr(3),
                "sweepsRewardFrequency", arr(5),
                "ads", new JsonArray(),
                "metaActions", new JsonArray(),
                "revenue", new JsonArray(),
                "postrollBonusSweeps", new JsonArray());
        // The app-load's id: its own build tag and the hour it was made (XXXX-YYYYMMDDHH, Utility.isDifferentDay), in the
        // server's zone, in which the app reads it (TimeConstants.SERVER_TIMEZONE; it expires an hour later).
        appData.addProperty("appId", "PCHA-" + java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHH")
                .format(Instant.ofEpochMilli(now()).atZone(java.time.ZoneId.of("America/New_York"))));
        appData.add("menuLinks", menuLinks());
        // The walls' and the ad's tiles, on the home screen with the games.
        content.add(tile(APP_WALL_V1, "Bonus Wall", "SubscreenController", "SubscreenController-APPWALL", u));
        // The app wall's path: its wall's downloads are a member's, so its first action (UserRegLevelController) asks a
        // guest to sign up or in; then NewAppWallController checks the wall's offers and opens it.
        content.add(membersOnly(tile(APP_WALL_V2, "App Wall", "NewAppWallController", "NewAppWallController-AppWall", u)));
        // The offer wall's tile (its screen name, NEWAPPWALL, after the name's last "_"): its placement and whether
        // a redirect to an offer closes it.
        content.add(tile(OFFER_WALL, "Offer Wall_NEWAPPWALL", "FyberOfferWallController", "FyberOfferWallController-OfferWall", u,
                "placement", "standin-offerwall", "close_after_redirect", true, "pch_app_url", b + "offerwall"));
        // The ad's tile: its interstitial from AppLovin MAX (the ad config's unit), on no fill the secondary slot's
        // AppNexus banner, whose offer token is a member's (a guest is asked to sign up or in first).
        content.add(membersOnly(tile(AD_TILE, "Bonus Video", "AdController", "AdController-Interstitial", u,
                "primary_adserver", "AppLovinMAX", "primary_adserver_placementid__android", "",
                "secondary_adserver", "AppNexus", "secondary_adserver_placementid__android", AD_BANNER_PLACEMENT,
                "fail_over_to_interstitial_if_no_cache", true)));
        // The prize claim's page, a fully registered member's (a prize goes to the member's address): its path asks a guest
        // to sign up or in, then a member without the address for the full registration (UserRegLevelController-Limbo:
        // a member who completes it in this session counts as Limbo, SessionServiceImpl.resolveUserType, one who had it
        // before as FullReg, a level above), then opens the page.
        JsonObject claim = membersOnly(tile(PRIZE_CLAIM, "Prize Claim", "WebController", "WebController-Internal", u,
                "actionUrl", b + "content/page/prize-claim", "pch_app_url", b + "content/page/prize-claim"));
        JsonArray claimActions = claim.getAsJsonArray("actions");
        claim.add("actions", arr(claimActions.get(0), obj("id", PRIZE_CLAIM * 100, "name", "Prize Claim Full Registration",
                "status", 1, "actioncontroller", "UserRegLevelController", "actionname", "UserRegLevelController-Limbo",
                "user_type_permission", "Limbo"), claimActions.get(1)));
        content.add(claim);
        appData.add("v26_config", v26Config(content, u));
        content.add(sweepsSpotlight(u));
        content.add(carousel(content));
        // The daily cash contest's entry: no lobby tile, the contest's screen enters it (action status 3 once entered today
        // or the day's entries are in).
        boolean enteredDailyCash = u != null && (today().equals(u.sweepsEntries.get(GAME_DAILY_CASH))
                || dailyCashEntriesOn(u, today()) >= PRIZE_MAX_ENTRIES_PER_DAY);
        content.add(tile(GAME_DAILY_CASH, DAILY_CASH_ENTRY, "SweepsController", "SweepsController-DailyCash", u,
                "status", enteredDailyCash ? 3 : 1));
        content.add(bonusCard(901, CAROUSEL + "_m1_bonus", "#1C3F94", "#0B1F4F"));
        content.add(bonusCard(902, CAROUSEL + "_m2_bonus", "#6A1B9A", "#311B92"));
        for (int i = 0; i < QUEUE_ENTRIES.length; i++) content.add(queueEntry(950 + i, QUEUE_ENTRIES[i]));
        JsonObject midtierUrls = obj("base", b, "login", b + "auth/login", "appload", b + "game/load",
                "tokenbank", b + "tokenbank/balance",
                "rewards_redeem", b + "content/page/rewards-redeem",
                "rewards_level_up_spin", b + "content/page/rewards-level-up-spin",
                "rewards_learn_more", b + "content/page/rewards-learn-more");
        ZonedDateTime n = Instant.ofEpochMilli(now()).atZone(ZoneOffset.UTC);
        long toMidnight = n.toLocalDate().plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() - now();
        return ok(obj("gameData", obj("appData", appData, "content", content),
                "midtier_urls", midtierUrls, "millisecondsToMidnight", toMidnight));
    }

    /** The menu, keyed by title (MenuLinksDeserializer); user_type_permission is the least user level that sees a link.
     *  A link's id is its place in the menu (a tap reports the row's link id, GetHamburgerMenuItemUseCase looks it up by id);
     *  the links come in rising level, so a user's rows are the first ones and keep their places. */
    private JsonObject menuLinks() {
        String b = baseUrl;
        String[][] links = {
                {"Rules", "content/page/rules", "Guest"},
                {"Privacy Policy", "content/page/privacy", "Guest"},
                {"Token History", "content/page/token-history", "MiniReg"},
                {"Redeem Tokens", "content/page/redeem", "MiniRegPlus"}};
        JsonObject menu = new JsonObject();
        for (int i = 0; i < links.length; i++) {
            menu.add(links[i][0], obj("id", i, "featureIcon", b + "content/img/menu-" + (i + 1) + ".png",
                    "tileIcon", b + "content/img/menu-" + (i + 1) + ".png", "action", "WebController-Internal",
                    "actionUrl", b + links[i][1], "actioncontroller", "WebController", "actionname", "WebController-Internal",
                    "pch_app_url", b + links[i][1], "user_type_permission", links[i][2]));
        }
        return menu;
    }

    /** A screen of HomeScreenConfig: its items name the content list's paths; slot machines and the slots lobby lay out as "slots". */
    private static JsonObject screen(String name, JsonArray content, String button) {
        JsonArray items = new JsonArray();
        for (JsonElement c : content) {
            String path = c.getAsJsonObject().get("name").getAsString();
            boolean slots = false;
            for (JsonElement a : c.getAsJsonObject().getAsJsonArray("actions")) {
                slots |= a.getAsJsonObject().get("actioncontroller").getAsString().equals("SlotsController")
                        || a.getAsJsonObject().get("actionname").getAsString().endsWith("-SLOTS");
            }
            items.add(obj("actionPath", path, "type", slots ? "slots" : "normal"));
        }
        String first = content.size() == 0 ? "" : content.get(0).getAsJsonObject().get("name").getAsString();
        return obj("name", name, "content", obj("items", items, "actionPath", first, "button_text", button,
                "button_background_color", "#FFD400", "button_text_color", "#000000", "button_border_color", "#000000",
                "background_start_color", "#1C3F94", "background_end_color", "#0B1F4F", "type", "normal"));
    }

    static final String CAROUSEL = "carousel_1";

    /**
     * The home header's carousel: two missions of two game tiles each (their content paths), each mission's
     * bonus card (its chest's content) and the token multiplier its chest gives (guest, mini-reg and, through
     * the mission's first path, full-reg forms, as the content gives them: "2x").
     */
    private static JsonObject carousel(JsonArray content) {
        JsonArray m1 = new JsonArray(), m2 = new JsonArray();
        for (int i = 0; i < 4 && i < content.size(); i++) {
            (i < 2 ? m1 : m2).add(content.get(i).getAsJsonObject().get("name").getAsString());
            content.get(i).getAsJsonObject().addProperty("entry_multiplier_final", (i < 2 ? 2 : 3) + "x");
        }
        return obj("id", 900, "status", 1, "layout", "carousel", "name", CAROUSEL,
                "actions", arr(obj("id", 900, "name", CAROUSEL, "status", 1, "actioncontroller", "CarouselTransitionController",
                        "actionname", "CarouselTransitionController-Carousel")),
                "pch_app__carousel_m1_cp", m1, "pch_app__carousel_m2_cp", m2,
                "pch_app__m1_bonus_unlock", CAROUSEL + "_m1_bonus", "pch_app__m2_bonus_unlock", CAROUSEL + "_m2_bonus",
                "pch_app__m1_tem_guest_final", "2x", "pch_app__m2_tem_guest_final", "3x",
                "pch_app__m1_tem_mrplus_final", "2x", "pch_app__m2_tem_mrplus_final", "3x",
                "pch_app__m1_chest_sp_multiplier", "2x", "pch_app__m2_chest_sp_multiplier", "3x",
                "pch_app__m2_chest_name", CHESTS[1],
                // Each mission's colours: the carousel's background gradient (its two colours and orientation), the
                // tracker's check marks (completed, not yet) and the tracker chest's pop-up.
                "pch_app__m1_bg_color", "#1C3F94", "pch_app__m1_bg_color_2", "#0B1F4F", "pch_app__m1_bg_color_angle", "TOP_BOTTOM",
                "pch_app__m2_bg_color", "#6A1B9A", "pch_app__m2_bg_color_2", "#311B92", "pch_app__m2_bg_color_angle", "TOP_BOTTOM",
                "pch_app__m1_completed_color", "#43A047", "pch_app__m1_uncompleted_color", "#B0BEC5",
                "pch_app__m2_completed_color", "#43A047", "pch_app__m2_uncompleted_color", "#B0BEC5",
                "pch_app__m1_popup_start_color", "#1C3F94", "pch_app__m1_popup_end_color", "#0B1F4F", "pch_app__m1_popup_rays_color", "#FFD400",
                "pch_app__m2_popup_start_color", "#6A1B9A", "pch_app__m2_popup_end_color", "#311B92", "pch_app__m2_popup_rays_color", "#FFD400");
    }

    /**
     * The dashboard queue's entries (v26_config DashboardQueueConfiguration, ChestTrackerConfig): each a content
     * path whose action the queue runs when its turn comes, by priority: config key, name, controller, action name.
     */
    static final String[][] QUEUE_ENTRIES = {
            {"PendingPathChest", "Pending Chest", "TrackerChestController", "TrackerChestController-Chest"},
            {"PendingPathCarousel", "Pending Carousel Transition", "CarouselTransitionController", "CarouselTransitionController-Transition"},
            {"DashboardQueuePendingMissionChest", "Pending Mission Chest", "TrackerChestController", "TrackerChestController-MissionChest"},
            {"DashboardQueuePCHRewardsDropDown", "Rewards Welcome Tokens", "PCHRewardsDropDownController", "PCHRewardsDropDownController-WelcomeTokens"},
            {"DashboardQueuePCHRewardsLevelUp", "Rewards Level Up", "PCHRewardsLevelUpDropDownController", "PCHRewardsLevelUpDropDownController-LevelUp"},
            {"DashboardQueueVIPDropDown", "VIP Drop Down", "VipDropDownController", "VipDropDownController-DropDown"},
            {"DashboardQueueDPModal", "Grand Prize Special Event", "SubscreenController", "SubscreenController-DAILYPRIZE"},
            {"DashboardQueueDPNotifications", "Grand Prize Notifications", "DailyPrizeNotificationsController", "DailyPrizeNotificationsController-Notifications"},
            {"DashboardQueueDailyCashNotification", "Daily Cash Notification", "DailyCashPopUpController", "DailyCashPopUpController-Notification"},
            {"DashboardQueueDPSonar", "Grand Prize Sonar", "AnimationController", "AnimationController-DailyPrizeSonar"},
            {"DashboardQueueDoubler", "Grand Prize Bonus", "DoublerModalController", "DoublerModalController-Bonus"}};

    /** A queue entry's content: the first entries of QUEUE_ENTRIES come first in the queue (pch_app_cp__priority). */
    private static JsonObject queueEntry(int id, String[] e) {
        JsonObject entry = obj("id", id, "status", 1, "layout", "queue", "name", e[1], "pch_app_cp__priority", 100 - (id - 950) * 5,
                "actions", arr(obj("id", id, "name", e[1], "status", 1, "actioncontroller", e[2], "actionname", e[3])));
        // The grand prize bonus: its modal (the bonus claimed or declined), then the bonus alert with the entries it gave.
        if (e[0].equals("DashboardQueueDoubler")) entry.getAsJsonArray("actions").add(obj("id", id * 10, "name", e[1] + " Complete",
                "status", 1, "actioncontroller", "AnimationController", "actionname", "AnimationController-DoublerComplete"));
        return entry;
    }

    /** The config object naming the queue entries whose keys start with prefix (a key as the app reads it). */
    private static JsonObject queueConfig(String prefix) {
        JsonObject o = new JsonObject();
        for (String[] e : QUEUE_ENTRIES) if (e[0].startsWith(prefix)) o.addProperty(e[0], e[1]);
        return o;
    }

    private static JsonArray contentOf(JsonArray content, String controller, boolean matching) {
        JsonArray out = new JsonArray();
        for (JsonElement c : content) {
            boolean is = c.getAsJsonObject().getAsJsonArray("actions").get(0).getAsJsonObject().get("actioncontroller").getAsString().equals(controller);
            if (is == matching) out.add(c);
        }
        return out;
    }

    /** appData.v26_config, the keys of V26Config and the classes it holds, each reading back at this stand-in. */
    private JsonObject v26Config(JsonArray content, User u) {
        String b = baseUrl;
        // The sweepstakes' tiles: the daily sweepstakes (its path's first action the members' sign-up), the spotlight.
        JsonArray sweeps = new JsonArray();
        for (JsonElement c : content) if (c.getAsJsonObject().has("pch_app_content_path_type")) sweeps.add(c);
        sweeps.add(sweepsSpotlight(u));
        JsonArray slots = contentOf(content, "SlotsController", true);
        JsonArray screens = new JsonArray();
        screens.add(screen("HOME", contentOf(content, "SlotsController", false), "Play"));
        // The home screen's header is its carousel of missions (CarouselServiceImpl.getItems).
        screens.get(0).getAsJsonObject().add("header", obj("type", "carousel", "items", arr(obj("actionPath", CAROUSEL, "type", "carousel"))));
        screens.add(screen("SWEEPS", sweeps, "Enter"));
        screens.add(screen("SLOTS", slots, "Spin"));
        // The lobby's hero: the SLOTS screen's header images, under the base url.
        screens.get(2).getAsJsonObject().add("header", obj("type", "slots", "images", arr("content/img/slots-hero-1.png", "content/img/slots-hero-2.png")));
        // The app wall's sub screen (SubscreenController-APPWALL): its header's hero images, under the base url, and colours.
        JsonObject appWall = screen("APPWALL", contentOf(content, "SubscreenController", true), "Open");
        appWall.add("header", obj("type", "appwall", "images", arr("content/img/appwall-hero-1.png", "content/img/appwall-hero-2.png"),
                "background_color_top", "#1C3F94", "background_color_middle", "#3A52B8", "background_color_bottom", "#0B1F4F"));
        screens.add(appWall);
        JsonArray fullScreens = screens.deepCopy();
        fullScreens.add(screen("UnrecognizedUser", sweeps, "Sign In"));
        JsonArray liveFeed = new JsonArray();
        for (String event : new String[]{"DEFAULT", "InstantWin", "GameScore", "WelcomeTokens", "ChestOpened", "SlotsWin", "Promo"}) {
            liveFeed.add(obj("eventname", event, "format", "%number% Tokens", "icon", "content/img/feed-" + event.toLowerCase(Locale.ROOT) + ".png"));
        }
        java.time.format.DateTimeFormatter serverDate = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // The daily cash contest runs four weeks around today (a week of past drawings, three weeks to enter).
        LocalDate contestStart = dailyCashStart();
        LocalDate lastDay = contestStart.plusDays(28);
        JsonObject registrationErrors = new JsonObject();
        registrationErrors.add("1203", obj("message", "A valid email is required", "name", "email"));
        registrationErrors.add("1204", obj("message", "Password must be at least 6 characters", "name", "password"));
        registrationErrors.add("1205", obj("message", "An account already exists for this email", "name", "email"));
        registrationErrors.add("1206", obj("message", "Passwords don't match", "name", "password"));
        return obj(
                "General", obj("RefreshAppLoadHourly", true, "TermsOfUse", b + "content/page/terms",
                        "RulesBaseUrl", b + "content/page/rules-",
                        // Under the game data's base URL, which the forgot-password request puts before it.
                        "ResetPasswordUrl", "content/page/reset-password",
                        "PrivacyUrl", b + "content/page/privacy", "PCHMobileUrl", b + "content/page/mobile",
                        // The page a verification mail links to (email/initverify adds the code and gmt to it).
                        "ValidateEmailUrl", b + "content/page/verify-email",
                        "SlotsHomeLoaderDisplayTime", 2000, "SplashLoaderText", "Loading",
                        "TokenMultiplier", TOKEN_MULTIPLIER, "TopTokenEntryTokenScore", WELCOME_TOKENS,
                        "ForbiddenSubCodes", arr(BLOCKED_EXPERIENCE_CODE), "MandatePasswordUrl", b + "content/page/mandate-password",
                        "PSTSUPLimit", 3),
                "CoachingLayer", obj("Order", "123"),
                "HomeScreenConfig", obj("MiniReg", screens, "FullReg", fullScreens),
                "LiveFeed", liveFeed,
                "VipConfiguration", obj("CfVipEnabled", true, "CfVipModalAutoClose", 5000, "rules", b + "content/page/vip-rules"),
                "UpdateLogic", obj("AndroidForceUpdateBtnText", "Update", "AndroidForceUpdateHeader", "Update required",
                        "AndroidForceUpdateText1", "This version is no longer supported.", "AndroidForceUpdateText2", "Please update to continue.",
                        "AndroidOptionalUpdateBtnText1", "Update", "AndroidOptionalUpdateBtnText2", "Later",
                        "AndroidOptionalUpdateHeader", "Update available",
                        "AndroidOptionalUpdateText1", "A new version is available.", "AndroidOptionalUpdateText2", "Update now?"),
                "DailyCash", obj("ContestStartDate", serverDate.format(contestStart.atStartOfDay()),
                        "ContestReadOnlyStartDate", serverDate.format(lastDay.atStartOfDay()),
                        "ContestEndDate", serverDate.format(lastDay.atTime(23, 59, 59)),
                        "ImgHeader", "content/img/dailycash-header.png",
                        "ImgHeaderContestIsOverMedallion", "content/img/dailycash-over.png",
                        "ImgSubHeader", "content/img/dailycash-subheader.png",
                        "RulesAndFactsID", "daily_cash", "EntryCP", DAILY_CASH_ENTRY,
                        "ImgBgBorderAndFlag", "content/img/dailycash-border.png",
                        "ImgBgBorderAndFlagGrayed", "content/img/dailycash-border-grayed.png",
                        "BackgroundTopColor", "#1C3F94", "BackgroundBottomColor", "#0B1F4F",
                        "PrimaryColor", "#FFD400", "SecondaryColor", "#FFFFFF", "MaxEntries", PRIZE_MAX_ENTRIES_PER_DAY),
                "DashboardQueueConfiguration", queueConfig("DashboardQueue"),
                "PCHRewardsConfiguration", obj("PCHRewardsEnabled", true, "PrizeDrawingText", "Prize drawing",
                        "PCHRewardsLevelUpSpinCP", obj("urlReference", "rewards_level_up_spin"),
                        "PCHRewardsRedeemCP", obj("urlReference", "rewards_redeem"),
                        "PCHRewardsUserLevelLearnMoreCP", obj("urlReference", "rewards_learn_more")),
                "AppWall", obj("BadgeURL", "content/img/appwall-badge.png", "DailyOptOutLimit", 3,
                        "EntryAwardDelay", 0, "Rules", "appwall", "NewAppWallEnabled", true),
                "TrackingMediaSourcesConfiguration", obj("DefaultTID", "standin", "MediaSourcesTIDs", new JsonObject()),
                "RegistrationErrorMessages", registrationErrors,
                "AdsConfig", obj(
                        // The render and MAX timeouts in seconds, as the app reads them (its defaults are 5).
                        "General", obj("AppNexusRenderTimeout", 5, "AppLovinMAXTimeout", 5,
                                "AdLoaderDisplayTime", 2, "NewAppNexusEnabled", true),
                        // MAX ad units are 16 characters as the SDK takes them (another length makes its load read the SDK key).
                        "InterstitialAds", obj("Amazon", obj("SlotId", "standin-interstitial", "Type", "STATIC", "AppId", "standin"),
                                "MaxAdUnit", "standin-intrstit", "MaxBaseDelay", 2, "MaxRetries", 3),
                        "RewardedAds", obj("MaxAdUnit", "standin-rewarded", "CacheRetryDelay", 2, "AppLovinMaxRetries", 3,
                                "DailyIncentDeclineLimit", 3, "DailyPlayLimit", 5, "RewardArticle", 0, "Tokens", 10),
                        "UnifiedIDs", obj("InmobiLiveRamp", "")),
                "ChestTrackerConfig", queueConfig("PendingPath"),
                "SlotTournamentDefaultValues", obj("todayCashPrize", 0, "todayDrawingPrize", 0,
                        "yesterdayCashPrize", 0, "yesterdayDrawingPrize", 0),
                "EmailEvents", obj("EventsEnabled", u != null));
    }

    /** The SWEEPS screen's spotlight: SubscreenController's full-screen sweepstakes (FSSweeps), with its rules id. */
    private JsonObject sweepsSpotlight(User u) {
        return tile(SWEEPS_SPOTLIGHT, "Sweepstakes Spotlight", "SubscreenController", "SubscreenController-FSSweeps", u,
                "pch_app_fs_sweeps__line1", "Today's sweepstakes", "pch_app_fs_sweeps__line2", "Enter once a day");
    }

    /**
     * The tile's path for members only: its first action (UserRegLevelController, MiniRegPlus) asks a guest to sign up or
     * in (the authentication dialog) and lets a member's path go on to the tile's own action.
     */
    private static JsonObject membersOnly(JsonObject tile) {
        JsonObject own = tile.getAsJsonArray("actions").get(0).getAsJsonObject();
        tile.add("actions", arr(obj("id", own.get("id").getAsInt() * 10, "name", tile.get("name").getAsString() + " Sign Up",
                "status", own.get("status"), "actioncontroller", "UserRegLevelController", "actionname", "UserRegLevelController-MiniRegPlus",
                "user_type_permission", "MiniRegPlus"), own));
        return tile;
    }

    /**
     * A mission's bonus card: the colours of its chest's pop-up (NextChestMapper) and the bonus offer the dashboard
     * shows on a back press (BonusChestCardData: its button's text and colours, its image); its path, taken, goes
     * into the dashboard's queue at its priority.
     */
    private static JsonObject bonusCard(int id, String name, String start, String end) {
        String m = name.endsWith("m1_bonus") ? "m1" : "m2";
        return obj("id", id, "status", 1, "layout", "bonus", "name", name, "actions", new JsonArray(),
                "pch_app__" + m + "_popup_start_color", start, "pch_app__" + m + "_popup_end_color", end,
                "pch_app__" + m + "_popup_rays_color", "#FFD400", "pch_app_cp__priority", 60,
                "pch_app_button__button_text", "Claim Bonus", "pch_app_button__button_text_color", "#000000",
                "pch_app_button__button_background_color", "#FFD400", "pch_app_button__button_border_color", start,
                "pch_app_button__cancel_text_color", "#FFFFFF", "pch_app_image__carousel__2x", "content/img/bonus-" + id + ".png");
    }

    private JsonObject tile(int id, String name, String controller, String actionName, User u, Object... extra) {
        String b = baseUrl;
        // A mission card played today is completed (path and steps at 3), as the mission's tracker and chest count it.
        boolean done = u != null && today().equals(u.playedCards.get(id));
        JsonObject action = obj("id", id, "name", name, "status", done ? 3 : 1,
                "actioncontroller", controller, "actionname", actionName,
                "pch_app_url", b + "content/page/game-" + id,
                "rulesUrl", b + "content/page/rules-" + id, "factsUrl", b + "content/page/facts-" + id,
                "tileIcon", b + "content/img/tile-" + id + ".png",
                "buttonText", "Play", "description", name,
                "pch_app_gamenumber", String.valueOf(id), "orientation", "portrait",
                "pch_app_image__scratch_card_background__4x", "content/img/sc-bg-" + id + ".png",
                "pch_app_image__scratch_card_small_tile", "content/img/sc-small-" + id + ".png",
                "pch_app_image__scratch_card_big_tile", "content/img/sc-big-" + id + ".png",
                "user_type_permission", "0");
        for (int i = 0; i < extra.length; i += 2) {
            JsonObject one = obj(extra[i], extra[i + 1]);
            one.entrySet().forEach(e -> action.add(e.getKey(), e.getValue()));
        }
        boolean played = u != null && u.sweepsEntries.get(id) != null && u.sweepsEntries.get(id).equals(today());
        return obj("id", id, "status", done ? 3 : played ? 2 : 1, "layout", "tile", "name", name,
                "actions", arr(action),
                "pch_app_image__rectangle__2x", "content/img/tile-" + id + ".png", "pch_app_image__rectangle__width__android", "single",
                "pch_app_button__button_text", played ? "Played" : "Play",
                "pch_app_button__button_text_color", "#000000", "pch_app_button__button_border_color", "#000000",
                "pch_app_button__button_background_color", "#FFD400",
                "pch_app_locked_button__button_text", "Locked", "pch_app_locked_button__button_text_color", "#FFFFFF",
                "pch_app_locked_button__button_border_color", "#FFFFFF", "pch_app_locked_button__button_background_color", "#808080",
                "pch_app_image__carousel__2x", "content/img/carousel-" + id + ".png",
                "pch_app_sweeps_rules_id", String.valueOf(id),
                "pch_app__m2_chest_name", CHESTS[1]);
    }

    private Reply appConfig(Req r) {
        String b = baseUrl;
        JsonArray winners = new JsonArray();
        for (String c : PRIZE_CATEGORIES) winners.add(b + "content/prize/" + c + "/contest.json");
        return ok(obj(
                "app_winners", arr(b + "content/winners/dailycash.json"),
                "app_wall", obj("direct_sold_campaigns", b + "content/appwall/directsold.json"),
                "tc_experiences", obj("pchapp_lite", arr(MISSION_CHESTS[0], MISSION_CHESTS[1]), "pchapp_fullreg", arr(MISSION_CHESTS[0], MISSION_CHESTS[1])),
                "app_params", obj("general_rules_url", b + "content/page/rules",
                        "grand_prize_properties", obj("grand_prize_enable", true,
                                "grand_prize_midtier_bonus_path", "v1/prize/reward/" + PRIZE_CATEGORIES[0],
                                "grand_prize_rules_id", "GP-1",
                                "grand_prize_winner_pending_copy", "Winner pending",
                                "grand_prize_winner_prize_patrol_copy", "The prize team is on its way",
                                "grand_prize_old_contest_info", pastContests()),
                        "contest_urls", winners),
                // The featured prize is the category the app asks status, entries and bonus of (and a chest loot type).
                "featured_prize", PRIZE_CATEGORIES[0]));
    }

    /** The prize bar's three contests (today, yesterday, the day before: CalvaRaUseCasesUtils pads to three from these). */
    private JsonArray pastContests() {
        return contests(PRIZE_CATEGORIES[0]);
    }

    /**
     * A category's contests as the app reads them (CalvaRaUseCasesUtils.ContestDate): today's (active),
     * yesterday's and the day before's; yesterday's winner is the member with the most entries in that drawing.
     */
    private JsonArray contests(String category) {
        JsonArray list = new JsonArray();
        User best = null;
        int bestEntries = 0;
        for (User u : usersByGmt.values()) {
            Prize p = u.prizes.get(category);
            int e = p == null || p.day == null ? 0 : (p.day.isBefore(today()) ? p.totalEntries : p.entriesFromPreviousDrawing);
            if (e > bestEntries) {
                bestEntries = e;
                best = u;
            }
        }
        for (int d = 0; d < 3; d++) {
            LocalDate day = today().minusDays(d);
            long end = day.plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            JsonObject c = obj("active", d == 0, "date", iso(day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()), "drawing_time", iso(end + 3600_000L),
                    "end_time", iso(end - 1000), "prize", obj("prize_name", "$1,000 a Day", "prize_value", "1000",
                            "prize_detail", "Cash", "prize_band_text", "Today's prize", "prize_is_cash", 1,
                            "prize_image", baseUrl + "content/img/prize-" + category + ".png",
                            "prize_icon", baseUrl + "content/img/prize-" + category + "-icon.png"));
            if (d == 1 && best != null) c.add("winner", winner(best, 1000f));
            list.add(c);
        }
        return list;
    }

    private JsonObject winner(User u, float cash) {
        return obj("gmt", u.gmt, "first_name", u.firstName, "last_name", initial(u.lastName),
                "city", u.city, "state", u.state, "cash_amount", cash);
    }

    // ---- games -------------------------------------------------------------------------------

    private static boolean isInstantWin(int id) {
        return id >= GAME_IW && id <= GAME_SC_V2B;
    }

    private static boolean isKnownGame(int id) {
        return isInstantWin(id) || id == GAME_SKILL || id == GAME_SWEEPS || id == GAME_DAILY_CASH;
    }

    private Reply gameStart(Req r) {
        Object m = memberFromBody(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        int id = intOr(r.b("GameId"), -1);
        if (!isKnownGame(id)) return error(400, "1301", "Unknown game " + r.b("GameId"));
        if (id == GAME_SWEEPS) {
            if (today().equals(u.sweepsEntries.get(id))) {
                return error(400, "1307", "Quantity exceeds the number of entries that this user can submit today");
            }
            u.sweepsEntries.put(id, today());
            Prize p = prize(u, PRIZE_CATEGORIES[0]);
            p.totalEntries += SWEEPS_ENTRIES_PER_DAY;
            p.entered = true;
            return ok(arr(obj("code", "200", "GameId", id, "Gmt", u.gmt, "Status", "Entered", "EntryCount", p.totalEntries,
                    "EntryDate", iso(now()))));
        }
        if (id == GAME_DAILY_CASH) {
            // The daily cash contest's entry (its EntryCP): one a day, within the day's entries, counted by v1/entries/dailycash.
            if (today().equals(u.sweepsEntries.get(id)) || dailyCashEntriesOn(u, today()) >= PRIZE_MAX_ENTRIES_PER_DAY) {
                return error(400, "1307", "Quantity exceeds the number of entries that this user can submit today");
            }
            u.sweepsEntries.put(id, today());
            prize(u, PRIZE_CATEGORIES[1]).totalEntries++;
            prize(u, PRIZE_CATEGORIES[1]).entered = true;
            dailyCashToday(u);
            u.dailyCashEntriesToday++;
            return ok(arr(obj("GameId", id, "Gmt", u.gmt, "Status", "Entered", "EntryCount", u.dailyCashEntriesToday,
                    "EntryDate", iso(now()))));
        }
        u.startedGames.merge(id, 1, Integer::sum);
        // A mission card's game played is a visit to its mission's chest: the chest opens once each card is played.
        for (int i = 0; i < MISSION_GAMES.length; i++) {
            if ((MISSION_GAMES[i][0] == id || MISSION_GAMES[i][1] == id) && !chest(u, MISSION_CHESTS[i]).open) chest(u, MISSION_CHESTS[i]).visits++;
            if (MISSION_GAMES[i][0] == id || MISSION_GAMES[i][1] == id) u.playedCards.put(id, today());
        }
        if (id == GAME_SKILL) {
            return ok(obj("assetBundleUrl", baseUrl + "content/page/game-" + id, "isMonetary", false,
                    "type", "sbg", "data", null));
        }
        // Instant-win and scratch cards: the prize is drawn here, from the member's history, and paid at once (the app
        // reads the balance right after the start and shows the award from it when the game is over); a token prize
        // is reported multiplied by the app-load's token multiplier, with the tokens paid and that multiplier.
        int plays = u.startedGames.values().stream().mapToInt(Integer::intValue).sum() + (int) (u.earnedAllTime % 7);
        int prizeValue = (plays % 3 == 0) ? 250 : (plays % 3 == 1 ? 50 : 10);
        award(u, (long) prizeValue * TOKEN_MULTIPLIER, "InstantWin");
        JsonObject data = obj("claimCode", "C" + u.gmt + "-" + id + "-" + plays,
                "claimUrl", baseUrl + "content/page/claim-" + id,
                "description", prizeValue + " tokens",
                "dollarValue", 0,
                "expiration_date", iso(now() + 7L * 24 * 3600 * 1000),
                "imageUrl", obj("mobile", baseUrl + "content/img/prize-" + prizeValue + ".png"),
                "prizeType", obj("id", 1, "name", "TOKEN", "description", "Token prize"),
                "prizeValue", prizeValue * TOKEN_MULTIPLIER,
                "newTokens", prizeValue * TOKEN_MULTIPLIER, "multiplier", TOKEN_MULTIPLIER,
                "timeWon", iso(now()));
        return ok(obj("assetBundleUrl", "", "data", data, "isMonetary", false, "type", "tokens"));
    }

    private Reply gameComplete(Req r) {
        Object m = memberFromBody(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        int id = intOr(r.b("GameId"), -1);
        Integer pending = u.startedGames.get(id);
        if (pending == null || pending <= 0) return error(400, "1302", "Game " + id + " wasn't started");
        u.startedGames.put(id, pending - 1);
        visitChests(u);
        return ok(obj("gameComplete", true));
    }

    private Reply gameInit(Req r) {
        Object m = memberFromBody(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        int id = intOr(r.b("GameId"), -1);
        if (id != GAME_SKILL) return error(400, "1301", "Not a skill game: " + r.b("GameId"));
        String token = newSecret();
        skillSessions.put(token, new SkillSession(u.gmt, id));
        return ok(obj("data", obj("game", obj("alias", "sbg_basic"), "d", 1, "securityToken", token)));
    }

    /** Tokens paid for a score: one per ten points, at most 100 a play. */
    static long tokensForScore(long score) {
        return Math.max(0, Math.min(100, score / 10));
    }

    private Reply scoreSubmit(Req r) {
        Object m = memberFromBody(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        int id = intOr(r.b("GameId"), -1);
        long score;
        try {
            score = Long.parseLong(orEmpty(r.b("Score")).trim());
        } catch (NumberFormatException e) {
            return error(400, "2004", "Score isn't a number");
        }
        if (score < 0) return error(400, "2004", "Score can't be negative");
        String st = r.b("SecurityToken");
        if (st != null && !st.isEmpty()) {
            SkillSession s = skillSessions.get(st);
            if (s == null || !s.gmt.equals(u.gmt) || s.gameId != id) return error(400, "2008", "Security token doesn't match");
            if (s.used) return error(400, "2006", "Score already submitted for this game");
            s.used = true;
        } else {
            Integer pending = u.startedGames.get(id);
            if (pending == null || pending <= 0) return error(400, "2006", "Game " + id + " wasn't started or is already scored");
            u.startedGames.put(id, pending - 1);
        }
        long tokens = tokensForScore(score);
        u.bestScores.merge(id, (int) score, Math::max);
        award(u, tokens, "GameScore");
        visitChests(u);
        return ok(obj("gameComplete", true, "tokenPayout", String.valueOf(tokens), "balance", u.balance,
                "data", obj("score", score, "tokens", tokens)));
    }

    // ---- token bank, rewards, VIP --------------------------------------------------------------

    private Reply tokenBalance(Req r) {
        Object m = memberFromBody(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        return ok(obj("balance", u.balance, "earned_alltime", String.valueOf(u.earnedAllTime)));
    }

    static final long[] LEVEL_MIN = {0, 1000, 5000, 20000};
    static final String[] LEVEL_NAME = {"Bronze", "Silver", "Gold", "Platinum"};

    static int vipLevel(User u) {
        return vipLevel(u.earnedAllTime);
    }

    static int vipLevel(long earnedAllTime) {
        int level = 0;
        for (int i = 0; i < LEVEL_MIN.length; i++) if (earnedAllTime >= LEVEL_MIN[i]) level = i;
        return level;
    }

    private JsonObject levelDetails(int level) {
        long max = level + 1 < LEVEL_MIN.length ? LEVEL_MIN[level + 1] - 1 : Long.MAX_VALUE;
        String img = baseUrl + "content/img/level-" + level + ".png";
        return obj("max_tokens", max, "min_tokens", LEVEL_MIN[level], "name", LEVEL_NAME[level],
                "hex_color", "#8C5A2B", "gem_slider_msg", "Keep playing", "bg_color", "#FFFFFF",
                "light_color", "#EEEEEE", "dark_color", "#333333", "bg_text_color", "#000000",
                "wheel_prize_min_count", 1, "token_leaderboard_prize_amt", 100 * (level + 1),
                "welcome_vip_tokens", WELCOME_TOKENS, "welcome_player_tokens", WELCOME_TOKENS,
                "welcome_vip_elite_tokens", WELCOME_TOKENS, "wheel_prize_max_amt", 1000,
                "with_spin_msg_headline", "Spin!", "no_spin_msg_body", "Come back tomorrow",
                "with_spin_msg_body", "You have a spin", "no_spin_msg_headline", "No spin",
                "images", obj("35x35", img, "53x53", img, "64x64", img, "107x107", img,
                        "192x192", img, "192x192-glow", img, "162x162", img));
    }

    private Reply rewardsFeatured(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        long top = 0;
        for (User u : usersByGmt.values()) top = Math.max(top, u.earnedAllTime);
        return ok(obj("image", baseUrl + "content/img/featured-reward.png", "title", "Featured reward",
                "tokens", String.valueOf(Math.max(1000, top)), "description", "Redeem tokens for this reward",
                "prize_drawing_text", "Drawing on " + today().plusDays(7)));
    }

    private Reply rewardsUserDetails(Req r) {
        Object m = memberFromBody(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        int level = vipLevel(u);
        return ok(obj("level", level, "balance", u.balance, "all_time_token", u.earnedAllTime,
                "level_name", LEVEL_NAME[level], "has_rewards_spin", u.vipAlert == 0 && level > 0,
                "level_details", levelDetails(level)));
    }

    private Reply welcomeTokens(Req r) {
        Object m = memberFromBody(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        boolean first = !u.welcomeTokensGiven;
        if (first) {
            u.welcomeTokensGiven = true;
            award(u, WELCOME_TOKENS, "WelcomeTokens");
        }
        return ok(obj("submitted", first, "earned_alltime", u.earnedAllTime, "balance", u.balance,
                "welcome_token", WELCOME_TOKENS, "welcome_token_description", "Welcome tokens"));
    }

    private Reply vipStatus(Req r) {
        // The dashboard asks for the VIP status of a guest too: a guest has earned nothing yet.
        Guest guest = appServicesGuest(r);
        Object m = guest != null ? null : appServicesUser(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        long earned = guest != null ? 0 : u.earnedAllTime;
        int alert = guest != null ? guest.vipAlert : u.vipAlert;
        int level = vipLevel(earned);
        long min = LEVEL_MIN[level];
        long next = level + 1 < LEVEL_MIN.length ? LEVEL_MIN[level + 1] : min;
        int progress = next == min ? 100 : (int) ((earned - min) * 100 / (next - min));
        return ok(obj("level", level, "badge", level, "alert", alert, "act", 1,
                "msg", obj("id", "vip-" + level, "detail", obj("header", LEVEL_NAME[level],
                        "body", progress + "% to the next level", "type", "info", "_name", "vip",
                        "_source", "stand-in", "style", "default"), "progress", progress, "badge", level),
                "prev", obj("badge", Math.max(0, level - 1), "progress", 100)));
    }

    private Reply vipAlert(Req r) {
        Guest guest = appServicesGuest(r);
        if (guest != null) {
            guest.vipAlert = vipLevel(0);
            return ok(obj("alert", guest.vipAlert));
        }
        Object m = appServicesUser(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        u.vipAlert = vipLevel(u);
        return ok(obj("alert", u.vipAlert));
    }

    /**
     * segmentation/details: the app sends the Gmt alone (UserDetailsDAOImpl) and reads a list of
     * segments, each by its code. An empty Gmt (a guest) gives the guest's segment.
     */
    private Reply segmentation(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        String gmt = r.b("Gmt");
        User u = gmt == null || gmt.isEmpty() ? null : member(gmt);
        if (u == null) {
            if (gmt != null && !gmt.isEmpty()) return error(400, "1210", "Unknown member");
            return ok(obj("Gmt", "", "segments", arr(obj("code", "guest"))));
        }
        touch(u);
        long days = (now() - u.firstActivity) / (24L * 3600 * 1000);
        String segment = u.earnedAllTime > 0 ? "engaged" : "new";
        return ok(obj("Gmt", u.gmt, "Segment", segment,
                "RegLevel", u.regLevel, "DaysSinceFirstActivity", days, "VipLevel", vipLevel(u),
                "segments", arr(obj("code", segment), obj("code", "reg_" + u.regLevel.toLowerCase(Locale.ROOT)),
                        obj("code", "vip_" + LEVEL_NAME[vipLevel(u)].toLowerCase(Locale.ROOT)))));
    }

    private Reply userStatus(Req r) {
        Object m = appServicesUser(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        long day = 24L * 3600 * 1000;
        JsonObject id = obj("id", sha256("uid:" + u.gmt).substring(0, 24), "expires_in", 86400);
        return ok(obj("days_since_first_activity", (int) ((now() - u.firstActivity) / day),
                "days_since_last_activity", 0,
                "unified_ids", obj("lr", id, "ep", id, "yc", id, "td", id)));
    }

    private Reply deviceAnalyzer(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        String ua = orEmpty(r.header("User-Agent"));
        boolean tablet = ua.toLowerCase(Locale.ROOT).contains("tablet");
        Matcher v = Pattern.compile("Android ([0-9.]+)").matcher(ua);
        return ok(obj("UserAgentId", nextUserAgent.getAndIncrement(), "DeviceType", tablet ? "Tablet" : "Mobile",
                "ScreenType", tablet ? "Large" : "Small", "DeviceName", ua.isEmpty() ? "Unknown" : ua.split("[ ;)]")[0],
                "OperatingSystemName", "Android", "OperatingSystemVersion", v.find() ? v.group(1) : "",
                "BrowserName", "WebView", "BrowserVersion", "", "DisplayWidthPixel", "", "DisplayHeightPixel", ""));
    }

    private Reply offerTokens(Req r) {
        Object m = appServicesUser(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        int n = intOr(r.vars.get("number"), -1);
        if (n < 1 || n > 20) return error(400, "1400", "Ask for 1 to 20 tokens");
        JsonArray tokens = new JsonArray();
        for (int i = 0; i < n; i++) tokens.add(sha256(u.gmt + ":" + now() + ":" + i).substring(0, 32));
        return ok(obj("tokens", tokens));
    }

    private Reply fireEvent(Req r) {
        Object m = appServicesUser(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        String name = r.b("event_name");
        if (name == null || name.isEmpty()) return error(400, "1500", "event_name is required");
        JsonObject e = new JsonObject();
        r.body.forEach(e::addProperty);
        e.addProperty("gmt", u.gmt);
        events.add(e);
        return status(202, obj("event_name", name, "accepted", true, "count", events.size()));
    }

    // ---- treasure chests ---------------------------------------------------------------------

    private static int visitsToOpen(String chest) {
        return "WELCOME_CHEST".equals(chest) ? 1 : List.of(MISSION_CHESTS).contains(chest) ? 2 : 3;
    }

    private static long chestLoot(String chest) {
        return "WELCOME_CHEST".equals(chest) ? 200 : 100;
    }

    private Chest chest(User u, String name) {
        return u.chests.computeIfAbsent(name, k -> new Chest());
    }

    /** A game played counts as a visit to each chest that is not open yet (a mission's chest counts its cards only). */
    private void visitChests(User u) {
        for (String name : CHESTS) {
            Chest c = chest(u, name);
            if (!c.open && !List.of(MISSION_CHESTS).contains(name)) c.visits++;
        }
    }

    private JsonObject chestJson(String name, Chest c) {
        boolean ready = c.visits >= visitsToOpen(name);
        String status = c.open ? "open" : ready ? "ready" : "closed";
        return obj("status", status, "type", "WELCOME_CHEST".equals(name) ? "ftue" : "daily", "visit", c.visits,
                "loot", arr(obj("type", "tokens", "value", chestLoot(name), "earned", c.open)));
    }

    /** The chests of the member, or of the guest, that the token names (a guest's chests hold no balance). */
    private Object chestsOf(Req r) {
        Guest g = appServicesGuest(r);
        if (g != null) return g.chests;
        Object m = appServicesUser(r);
        return m instanceof Reply ? m : ((User) m).chests;
    }

    private Reply chestStatus(Req r) {
        Object m = chestsOf(r);
        if (m instanceof Reply) return (Reply) m;
        @SuppressWarnings("unchecked") Map<String, Chest> chests = (Map<String, Chest>) m;
        String name = r.vars.get("chestName");
        if (name == null || name.isEmpty()) name = "WELCOME_CHEST";  // the app asks for the welcome chest with an empty name
        if (!List.of(CHESTS).contains(name)) return error(404, "1600", "No chest " + name);
        Chest c = chests.computeIfAbsent(name, k -> new Chest());
        // A daily chest closes again on a new day.
        if (!"WELCOME_CHEST".equals(name) && c.open && c.lastVisit != null && c.lastVisit.isBefore(today())) {
            c.open = false;
            c.visits = 0;
        }
        if (c.lastVisit == null || c.lastVisit.isBefore(today())) {
            if (!c.open && !List.of(MISSION_CHESTS).contains(name)) c.visits++;
            c.lastVisit = today();
        }
        return ok(chestJson(name, c));
    }

    private Reply chestOpen(Req r) {
        Object m = chestsOf(r);
        if (m instanceof Reply) return (Reply) m;
        @SuppressWarnings("unchecked") Map<String, Chest> chests = (Map<String, Chest>) m;
        String name = r.b("chest_name");
        if (name == null || name.isEmpty()) name = "WELCOME_CHEST";
        if (!List.of(CHESTS).contains(name)) return error(404, "1600", "No chest " + name);
        Chest c = chests.computeIfAbsent(name, k -> new Chest());
        if (c.open) return error(409, "1601", "Chest already open");
        if (c.visits < visitsToOpen(name)) return error(409, "1602", "Chest needs " + visitsToOpen(name) + " visits");
        c.open = true;
        c.timesOpened++;
        c.lastVisit = today();
        // A guest's loot is banked by the app itself (its token bank); a member's here.
        Object u = appServicesUser(r);
        if (u instanceof User) award((User) u, chestLoot(name), "ChestOpened");
        return ok(chestJson(name, c));
    }

    // ---- daily cash and prizes ---------------------------------------------------------------

    private Prize prize(User u, String category) {
        Prize p = u.prizes.computeIfAbsent(category, k -> new Prize());
        if (p.day == null || p.day.isBefore(today())) {
            if (p.day != null) {
                p.entriesFromPreviousDrawing = p.totalEntries;
                p.totalEntries = 0;
            }
            p.day = today();
            p.entriesToday = 0;
            p.bonusUsed = false;
            p.doublerUsed = false;
            p.entered = false;
        }
        return p;
    }

    static final int PRIZE_MAX_ENTRIES_PER_DAY = 5;

    private JsonObject prizeStatusJson(User u, String category) {
        Prize p = u == null ? new Prize() : prize(u, category);
        long endOfDay = today().plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        boolean maxEntries = p.entriesToday >= PRIZE_MAX_ENTRIES_PER_DAY;
        return obj("bonus_amount", bonusEntries(p), "bonus_eligible", !p.bonusUsed && p.entered,
                "bonus_type", "entries", "doubler_eligible", !p.doublerUsed && p.entriesToday > 0,
                "drawing_time", iso(endOfDay + 3600_000L), "end_time", iso(endOfDay - 1000),
                "entries_from_prev_drawing", p.entriesFromPreviousDrawing,
                "manifest", baseUrl + "content/prize/" + category + "/contest.json",
                "max_bonus", p.bonusUsed, "max_entries", maxEntries, "max_game_play", maxEntries,
                "total_entries", p.totalEntries);
    }

    /** The entries a bonus gives (its bonus_amount): half the prize's entries, at least one. */
    private static int bonusEntries(Prize p) {
        return Math.max(1, p.totalEntries / 2);
    }

    private Reply prizeStatus(Req r) {
        // The grand prize bar asks for a guest too: the same drawing, with no entries yet.
        Object m = appServicesGuest(r) != null ? null : appServicesUser(r);
        if (m instanceof Reply) return (Reply) m;
        String category = r.vars.get("category");
        if (!List.of(PRIZE_CATEGORIES).contains(category)) return error(404, "1700", "No prize category " + category);
        return ok(prizeStatusJson((User) m, category));
    }

    private Reply prizeSubmit(Req r) {
        Object m = appServicesUser(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        String category = r.vars.get("category");
        if (!List.of(PRIZE_CATEGORIES).contains(category)) return error(404, "1700", "No prize category " + category);
        Prize p = prize(u, category);
        if (p.entriesToday >= PRIZE_MAX_ENTRIES_PER_DAY || category.equals("daily_cash") && dailyCashEntriesOn(u, today()) >= PRIZE_MAX_ENTRIES_PER_DAY) {
            return error(409, "1307", "Quantity exceeds the number of entries that this user can submit today");
        }
        p.entriesToday++;
        p.totalEntries++;
        if (category.equals("daily_cash")) {
            dailyCashToday(u);
            u.dailyCashEntriesToday++;
        }
        JsonObject s = prizeStatusJson(u, category);
        return status(202, obj("bonus_eligible", s.get("bonus_eligible"), "doubler_eligible", s.get("doubler_eligible"),
                "entries_awarded", 1, "max_bonus", s.get("max_bonus"), "max_entries", s.get("max_entries"),
                "max_game_play", s.get("max_game_play"), "total_entries", p.totalEntries));
    }

    private Reply prizeReward(Req r) {
        Object m = appServicesUser(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        String category = r.vars.get("category");
        if (!List.of(PRIZE_CATEGORIES).contains(category)) return error(404, "1700", "No prize category " + category);
        Prize p = prize(u, category);
        String reward = r.b("reward_name");
        int awarded;
        if ("doubler".equalsIgnoreCase(reward)) {
            if (p.doublerUsed || p.entriesToday == 0) return error(409, "1702", "Doubler not available");
            p.doublerUsed = true;
            awarded = p.entriesToday;
        } else {
            if (p.bonusUsed || !p.entered) return error(409, "1701", "Bonus already claimed");
            p.bonusUsed = true;
            // A declined bonus (the request's accept false) is used up without entries.
            awarded = "false".equals(r.b("accept")) ? 0 : bonusEntries(p);
        }
        p.totalEntries += awarded;
        JsonObject s = prizeStatusJson(u, category);
        return ok(obj("entries_awarded", awarded, "max_bonus", s.get("max_bonus"), "max_entries", s.get("max_entries"),
                "max_game_play", s.get("max_game_play"), "total_entries", p.totalEntries));
    }

    private void dailyCashToday(User u) {
        if (u.dailyCashDay == null || u.dailyCashDay.isBefore(today())) {
            if (u.dailyCashDay != null) u.dailyCashHistory.put(u.dailyCashDay, u.dailyCashEntriesToday);
            u.dailyCashDay = today();
            u.dailyCashEntriesToday = 0;
        }
    }

    private Reply dailyCashEntries(Req r) {
        Object m = appServicesUser(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        dailyCashToday(u);
        return ok(obj("count", u.dailyCashEntriesToday));
    }

    /** The daily cash contest's first day (v26_config DailyCash). */
    private LocalDate dailyCashStart() {
        return today().minusDays(7);
    }

    /** A member's daily-cash entries on a day: today's count, or the history's for an earlier day. */
    private static int dailyCashEntriesOn(User u, LocalDate day) {
        return day.equals(u.dailyCashDay) ? u.dailyCashEntriesToday : u.dailyCashHistory.getOrDefault(day, 0);
    }

    private Reply winnersInfo(Req r) {
        // Each past day of the contest had a drawing among the members with daily-cash entries that day: the most
        // entries won the day's $100, the others $25 each. A day without entries had no drawing: it lists no contest
        // (the app reads a contest's first winner as its main one).
        JsonArray contests = new JsonArray();
        for (LocalDate day = dailyCashStart(); day.isBefore(today()); day = day.plusDays(1)) {
            LocalDate drawn = day;
            List<User> entrants = new ArrayList<>();
            for (User u : usersByGmt.values()) if (dailyCashEntriesOn(u, drawn) > 0) entrants.add(u);
            if (entrants.isEmpty()) continue;
            entrants.sort((a, b) -> dailyCashEntriesOn(b, drawn) - dailyCashEntriesOn(a, drawn));
            JsonArray winners = new JsonArray();
            for (int i = 0; i < entrants.size(); i++) winners.add(winner(entrants.get(i), i == 0 ? 100f : 25f));
            contests.add(obj("date", day.toString(), "winners", winners));
        }
        return ok(obj("contest", contests));
    }

    private Reply contestInfo(Req r) {
        String category = r.vars.get("category");
        if (!List.of(PRIZE_CATEGORIES).contains(category)) return error(404, "1700", "No prize category " + category);
        long endOfDay = today().plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        return ok(obj("drawing_time", iso(endOfDay + 3600_000L), "end_time", iso(endOfDay - 1000),
                "facts_url", baseUrl + "content/page/facts-" + category,
                "privacy_url", baseUrl + "content/page/privacy",
                "promotional_end_date", today().plusDays(30).toString(),
                "promotional_start_date", today().minusDays(30).toString(),
                "rules_url", baseUrl + "content/page/rules-" + category, "category", category, "contest", contests(category)));
    }

    // ---- slots and tournament ----------------------------------------------------------------

    static final int REELS = 5;
    /** Symbol 0 is the wild (it stands in for any symbol of a run), the last the cash symbol, as the pay table orders them. */
    static final int[][] REEL_STRIPS = {
            {1, 0, 2, 3, 4, 5, 6, 0, 7, 8, 9, 10},
            {2, 1, 0, 4, 3, 6, 5, 8, 0, 7, 10, 9},
            {3, 4, 1, 0, 2, 7, 8, 5, 6, 0, 9, 10},
            {4, 3, 2, 1, 0, 8, 7, 6, 5, 10, 0, 9},
            {5, 6, 7, 8, 9, 10, 0, 1, 2, 3, 4, 0}};
    /** What a run of three of a symbol pays; four pay three times as much, five ten times. */
    static final int[] SYMBOL_PAY = {100, 5, 5, 10, 10, 15, 20, 25, 40, 50, 75};
    static final int[] RUN_FACTOR = {0, 0, 0, 1, 3, 10};

    /** A spin's pay on the payline: the run of one symbol from the left reel (the wild counting as any), three or more long. */
    static int payout(int[] symbols) {
        int target = 0;
        for (int x : symbols) {
            if (x != 0) {
                target = x;
                break;
            }
        }
        int run = 0;
        while (run < symbols.length && (symbols[run] == 0 || symbols[run] == target)) run++;
        return run >= 3 ? SYMBOL_PAY[target] * RUN_FACTOR[run] : 0;
    }

    private JsonObject machineDefinition(int id) {
        JsonArray reels = new JsonArray();
        for (int i = 0; i < REELS; i++) {
            JsonArray symbols = new JsonArray();
            for (int s : REEL_STRIPS[i]) symbols.add(s);
            reels.add(obj("position", i, "symbols", symbols));
        }
        JsonArray images = new JsonArray();
        for (int s = 0; s < SYMBOL_PAY.length; s++) images.add("symbol" + s);
        return obj("id", id, "name", "Stand-in Slots", "businessUnitId", 53, "tournament", true,
                "visibleRowCount", 1, "reelCount", REELS,
                "spriteSheetPath", baseUrl + "content/img/slots-sprites.png",
                "spriteSheetJsonPath", baseUrl + "content/slots/" + id + "/bundle.zip",
                "backgroundPath", baseUrl + "content/img/slots-bg.png",
                "logoPath", baseUrl + "content/img/slots-logo.png",
                "imageNames", images, "reelDefinitions", reels,
                "payLineDefinitions", arr(obj("id", 1, "hexValue", "#FFD700", "payLine", arr(0, 0, 0, 0, 0))),
                "startingScore", 0, "maxBetPerLine", 1, "scoreThreshold", 1000, "getCoinsAmount", 100);
    }

    private Reply machine(Req r, String var) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        int id = intOr(r.vars.get(var), -1);
        if (id != SLOT_MACHINE) return ok(obj("errorCode", 404, "errorDescription", "No machine " + r.vars.get(var), "machine", null));
        return ok(obj("errorCode", 0, "errorDescription", null, "machine", machineDefinition(id)));
    }

    private Reply payTable(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        int id = intOr(r.vars.get("id"), -1);
        if (id != SLOT_MACHINE) return ok(obj("errorCode", 404, "errorDescription", "No machine " + r.vars.get("id"), "data", null));
        JsonArray items = new JsonArray();
        for (int s = 0; s < SYMBOL_PAY.length; s++) {
            items.add(obj("payTables", arr(obj("pay", SYMBOL_PAY[s] * RUN_FACTOR[5], "matchCount", 5, "markupType", null),
                            obj("pay", SYMBOL_PAY[s] * RUN_FACTOR[4], "matchCount", 4, "markupType", null),
                            obj("pay", SYMBOL_PAY[s] * RUN_FACTOR[3], "matchCount", 3, "markupType", null)),
                    "spriteSheet", obj("imagePath", baseUrl + "content/img/slots-sprites.png", "spriteHeight", 64, "spriteWidth", 64),
                    "spriteSheetSymbols", arr(obj("x", s * 64, "y", 0))));
        }
        return ok(obj("errorCode", 0, "errorDescription", null, "data", items));
    }

    private void slotsToday(User u) {
        Slots s = u.slots;
        if (s.day == null || s.day.isBefore(today())) {
            s.day = today();
            s.spinsToday = 0;
            s.dailyHighScore = 0;
            s.dailyTokens = 0;
            s.completedToday = 0;
            s.score = 0;
        }
    }

    private Reply slotPlay(Req r) {
        Object m = memberFromBody(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        if (intOr(r.b("TournamentId"), -1) != SLOT_TOURNAMENT) return error(400, "1801", "No tournament " + r.b("TournamentId"));
        slotsToday(u);
        Slots s = u.slots;
        // 1753: the day's tournament play is over, its round played (the app ends the spin with its tournament-expired notice).
        if (s.spinsToday >= SLOT_SPINS_PER_ROUND * SLOT_ROUNDS_PER_DAY) return error(400, "1753", "Today's round is played");
        s.spinsToday++;
        // The stops are drawn from the member, the round and the spin's number (so a member's play
        // repeats); the payout follows from them.
        java.util.Random draw = new java.util.Random(java.util.Objects.hash(u.email, s.round, s.spinsToday));
        int[] stops = new int[REELS];
        JsonArray reelResults = new JsonArray();
        for (int i = 0; i < REELS; i++) {
            stops[i] = draw.nextInt(REEL_STRIPS[i].length);
            reelResults.add(obj("reelPosition", i, "symbolPosition", stops[i]));
        }
        int[] symbols = new int[REELS];
        for (int i = 0; i < REELS; i++) symbols[i] = REEL_STRIPS[i][stops[i]];
        int payout = payout(symbols);
        s.score += payout;
        s.dailyHighScore = Math.max(s.dailyHighScore, s.score);
        s.allTimeHighScore = Math.max(s.allTimeHighScore, s.score);
        int tokens = payout / 5;
        s.tokens += tokens;
        s.dailyTokens += tokens;
        award(u, tokens, "SlotsWin");
        // The round's last spin completes it: the next round (the first again after the tournament's last) is tomorrow's.
        int played = s.round, spin = (s.spinsToday - 1) % SLOT_SPINS_PER_ROUND + 1;
        if (spin == SLOT_SPINS_PER_ROUND) {
            s.completedToday++;
            s.round = s.round % SLOT_TOURNAMENT_ROUNDS + 1;
            visitChests(u);
        }
        JsonArray payLines = payout > 0 ? arr(obj("payLineId", 1, "payoutTotal", payout)) : new JsonArray();
        return ok(obj("TokenPayout", tokens,
                "Status", obj("Spin", spin, "SpinsRemaining", SLOT_SPINS_PER_ROUND - spin),
                "Round", obj("ArticleId", SLOT_TOURNAMENT, "RoundNumber", played, "Score", s.score,
                        "Status", spin == SLOT_SPINS_PER_ROUND ? 2 : 1),
                "Result", obj("imageNames", null, "payLineResults", payLines,
                        "payoutResult", obj("scoreCredited", payout, "scoreDebited", 0, "totalScore", s.score),
                        "prize", null, "reelDefinitions", machineDefinition(SLOT_MACHINE).get("reelDefinitions"),
                        "reelResults", reelResults, "spriteSheetJsonPath", null, "spriteSheetPath", null,
                        "winningSpriteSheetJsonPath", null, "winningSpriteSheetPath", null),
                "Tournament", obj("DailyTokens", s.dailyTokens, "Score", s.score, "Tokens", s.tokens, "TournamentId", SLOT_TOURNAMENT),
                "DailyHighScore", s.dailyHighScore, "AllTimeHighScore", s.allTimeHighScore,
                "Leaders", leaders(true, 5), "YesterdaysWinner", new JsonArray()));
    }

    private Reply slotUserStats(Req r) {
        Object m = memberFromBody(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        if (intOr(r.b("TournamentId"), -1) != SLOT_TOURNAMENT) return error(400, "1801", "No tournament " + r.b("TournamentId"));
        slotsToday(u);
        Slots s = u.slots;
        return ok(obj("AllTimeHighScore", s.allTimeHighScore, "DailyHighScore", s.dailyHighScore,
                "Round", obj("ArticleId", SLOT_TOURNAMENT, "RoundNumber", s.round, "Score", s.score),
                "Status", obj("Spin", s.spinsToday, "SpinsRemaining", SLOT_SPINS_PER_ROUND * SLOT_ROUNDS_PER_DAY - s.spinsToday),
                "Tournament", obj("CompletedToday", s.completedToday, "DailyTokens", s.dailyTokens,
                        "PlayLimit", SLOT_SPINS_PER_ROUND * SLOT_ROUNDS_PER_DAY, "Score", s.score, "Tokens", s.tokens)));
    }

    private JsonArray leaders(boolean daily, int n) {
        List<User> list = new ArrayList<>(usersByGmt.values());
        list.sort((x, y) -> Integer.compare(score(y, daily), score(x, daily)));
        JsonArray out = new JsonArray();
        for (User u : list) {
            if (out.size() >= n || score(u, daily) == 0) break;
            out.add(obj("Name", displayName(u), "Score", score(u, daily),
                    "Location", (u.city + " " + u.state).trim(), "PrizeAmount", out.size() == 0 ? 100 : 0));
        }
        return out;
    }

    private int score(User u, boolean daily) {
        if (daily) {
            return u.slots.day != null && u.slots.day.equals(today()) ? u.slots.dailyHighScore : 0;
        }
        return u.slots.allTimeHighScore;
    }

    private Reply dailyLeaderboard(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        if (intOr(r.vars.get("tournamentID"), -1) != SLOT_TOURNAMENT) return error(404, "1801", "No tournament " + r.vars.get("tournamentID"));
        return ok(obj("Leaders", leaders(true, Math.max(0, intOr(r.vars.get("entries"), 10)))));
    }

    private Reply allTimeLeaderboard(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        return ok(obj("TopScorers", leaders(false, Math.max(0, intOr(r.vars.get("entries"), 10)))));
    }

    private Reply winnersArticle(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        if (intOr(r.vars.get("id"), -1) != SLOT_TOURNAMENT) return error(404, "1801", "No tournament " + r.vars.get("id"));
        JsonArray scorers = new JsonArray();
        JsonArray tokenEarners = new JsonArray();
        for (User u : usersByGmt.values()) {
            if (u.slots.allTimeHighScore > 0) {
                scorers.add(obj("name", displayName(u), "city", u.city, "state", u.state,
                        "oat", u.onlineAccountToken, "gmt", u.gmt, "scoreRaw", u.slots.allTimeHighScore,
                        "amountRaw", 0, "amount", "$0"));
            }
            if (u.slots.tokens > 0) {
                tokenEarners.add(obj("name", displayName(u), "city", u.city, "state", u.state,
                        "oat", u.onlineAccountToken, "gmt", u.gmt, "scoreRaw", u.slots.tokens,
                        "amountRaw", 0, "amount", "$0"));
            }
        }
        return ok(obj("Winners", obj("scoreEarnersDrawing", new JsonArray(), "scorers", scorers,
                "tokenEarners", tokenEarners, "tokenEarnersDrawing", new JsonArray())));
    }

    private Reply liveFeed(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        int n = Math.max(0, intOr(r.vars.get("entries"), 10));
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(n, liveFeed.size()); i++) out.add(liveFeed.get(i));
        return ok(out);
    }

    private Reply slotBundle(Req r) {
        int id = intOr(r.vars.get("id"), -1);
        if (id != SLOT_MACHINE) return error(404, "1800", "No machine " + r.vars.get("id"));
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("machine.json"));
                zip.write(gson.toJson(machineDefinition(id)).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                // The files SlotMachineBundle reads: the reel sprite sheet, background, frame and header.
                zip.putNextEntry(new ZipEntry("ReelSprite.png"));
                zip.write(symbolSheet());
                zip.closeEntry();
                for (String name : new String[]{"BGstatic.png", "SlotsFrame.png", "PromoHeader.png"}) {
                    zip.putNextEntry(new ZipEntry(name));
                    zip.write(png(32, 32));
                    zip.closeEntry();
                }
            }
            return new Reply(200, bytes.toByteArray(), "application/zip");
        } catch (IOException e) {
            return error(500, "5000", e.toString());
        }
    }

    // ---- app walls, partners, promo, liquid, compliance ----------------------------------------

    static final String[][] PARTNER_APPS = {
            {"word-puzzle", "Word Puzzle", "com.example.wordpuzzle", "50"},
            {"solitaire", "Solitaire", "com.example.solitaire", "75"},
            {"match-three", "Match Three", "com.example.matchthree", "100"},
            {"bubble-pop", "Bubble Pop", "com.example.bubblepop", "60"},
            {"mahjong", "Mahjong", "com.example.mahjong", "80"}};

    private JsonArray offers(String partner) {
        JsonArray offers = new JsonArray();
        for (String[] a : PARTNER_APPS) {
            offers.add(obj("download_url", baseUrl + "getAppStoreURL?app=" + a[0] + "&partner=" + partner,
                    "icon_url", baseUrl + "content/img/app-" + a[0] + ".png", "id", a[0],
                    "instructions", "Install and open " + a[1], "name", a[1], "partner", partner,
                    "store_app_id", a[2]));
        }
        return offers;
    }

    private String[] partnerApp(String name) {
        if (name == null) return null;
        for (String[] a : PARTNER_APPS) if (a[0].equals(name) || a[1].equalsIgnoreCase(name) || a[2].equals(name)) return a;
        return null;
    }

    /** The partner apps' store links asked for, each as partner/app/user id: the clicks the partners credit. */
    private final List<String> partnerAppClicks = java.util.Collections.synchronizedList(new ArrayList<>());

    /** The app wall clicks so far (partner/app/user id), oldest first. */
    public List<String> partnerAppClicks() {
        return new ArrayList<>(partnerAppClicks);
    }

    private Reply partnerAppStoreUrl(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        String[] a = partnerApp(r.vars.get("nameValue"));
        if (a == null) return error(404, "1900", "No partner app " + r.vars.get("nameValue"));
        partnerAppClicks.add(r.vars.get("partnerValue") + "/" + a[0] + "/" + r.query.getOrDefault("userId", ""));
        return ok(obj("redirect_url", "market://details?id=" + a[2] + "&referrer=" + r.vars.get("partnerValue")
                + (r.query.containsKey("gmt") ? "_" + r.query.get("gmt") : "")));
    }

    private Reply partnerApps(Req r) {
        Reply denied = requireMidTierToken(r);
        if (denied != null) return denied;
        String partner = r.query.getOrDefault("partner", "standin");
        JsonArray offers = offers(partner);
        // The new app wall's icons are paths under the app load's base url, which the app puts in front.
        for (JsonElement offer : offers) {
            JsonObject o = offer.getAsJsonObject();
            o.addProperty("icon_url", o.get("icon_url").getAsString().substring(baseUrl.length()));
        }
        return ok(obj("offers", offers));
    }

    private Reply bostonAppStoreUrl(Req r) {
        String[] a = partnerApp(r.query.get("appStoreId"));
        if (a == null) a = partnerApp(r.query.get("appName"));
        if (a == null) a = partnerApp(r.query.get("app"));
        if (a == null) return error(404, "1900", "No partner app " + r.query.getOrDefault("appName", r.query.get("app")));
        String who = r.query.getOrDefault("gmt", r.query.getOrDefault("partner", "standin"));
        String store = "market://details?id=" + a[2] + "&referrer=" + who;
        if (r.query.containsKey("appName")) return ok(obj("redirect_url", store));
        // An offer's download link, opened by the device's browser: the partner counts the click and the link's server
        // redirects to the store.
        partnerAppClicks.add(who + "/" + a[0] + "/");
        Reply redirect = new Reply(302, new byte[0], "text/plain");
        redirect.location = store;
        return redirect;
    }

    /** The offer wall's views, each as placement/user id: the walls the network served. */
    private final List<String> offerWallViews = java.util.Collections.synchronizedList(new ArrayList<>());

    /** The offer wall views so far (placement/user id), oldest first. */
    public List<String> offerWallViews() {
        return new ArrayList<>(offerWallViews);
    }

    /** The offer wall's page: the partner apps as offers, each a store link crediting the placement and the user. */
    private Reply offerWall(Req r) {
        String placement = r.query.get("placement");
        if (placement == null || placement.isEmpty()) return error(400, "1901", "A placement is required");
        String uid = r.query.getOrDefault("uid", "");
        offerWallViews.add(placement + "/" + uid);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Offers</title></head><body><ul>");
        for (String[] a : PARTNER_APPS) {
            html.append("<li><a href=\"market://details?id=").append(a[2]).append("&amp;referrer=").append(placement).append('_').append(uid)
                    .append("\">").append(a[1]).append(": install and open, ").append(a[3]).append(" tokens</a></li>");
        }
        html.append("</ul></body></html>");
        return new Reply(200, html.toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    static final String APP_WALL_MIN_VERSION = "2.0.0";

    /** Boston's partner list (AppWallResult v1): the offers with their token value, and version_status. */
    private Reply bostonPartnerApps(Req r) {
        JsonArray offers = offers(r.query.getOrDefault("partner", "standin"));
        for (int i = 0; i < offers.size(); i++) {
            offers.get(i).getAsJsonObject().add("currency", obj("REALTOKENS", Integer.parseInt(PARTNER_APPS[i][3])));
        }
        String version = r.query.getOrDefault("version", "0");
        boolean upgrade = compareVersions(version, APP_WALL_MIN_VERSION) < 0;
        return ok(obj("offers", offers, "version_status", obj("min_version", APP_WALL_MIN_VERSION,
                "upgrade_required", upgrade, "upgrade_url", upgrade ? baseUrl + "content/page/upgrade" : "")));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? intOr(x[i], 0) : 0, i < y.length ? intOr(y[i], 0) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private Reply directSold(Req r) {
        JsonArray campaigns = new JsonArray();
        for (String[] a : PARTNER_APPS) {
            campaigns.add(obj("offer_name", a[1], "app_store_id", a[2], "offer_id", "ds-" + a[0],
                    "instructions", "Install and open " + a[1],
                    "download_link", baseUrl + "getAppStoreURL?app=" + a[0] + "&partner=directsold",
                    "app_value", Integer.parseInt(a[3]), "image", baseUrl + "content/img/app-" + a[0] + ".png"));
        }
        return ok(obj("campaigns", campaigns));
    }

    static final int APP_WALL_BONUS_EVERY = 3;

    private Reply appWallStats(Req r) {
        Object m = appServicesUser(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        return ok(obj("bonus_download_count", u.appWallDownloads % APP_WALL_BONUS_EVERY,
                "bonus_awarded", u.appWallAwarded > 0 && u.appWallDownloads % APP_WALL_BONUS_EVERY == 0));
    }

    private Reply appWallAward(Req r) {
        Object m = appServicesUser(r);
        if (m instanceof Reply) return (Reply) m;
        User u = (User) m;
        u.appWallDownloads++;
        boolean bonus = u.appWallDownloads % APP_WALL_BONUS_EVERY == 0;
        if (bonus) {
            u.appWallAwarded++;
            prize(u, PRIZE_CATEGORIES[0]).totalEntries += 1;
        }
        // The award entry is accepted for scheduling: 202, as NewAppWallDAOImpl.scheduleAwardEntry reads it.
        return status(202, obj("bonus_download_count", u.appWallDownloads % APP_WALL_BONUS_EVERY, "bonus_awarded", bonus));
    }

    private final Map<String, Integer> promoTokens = Map.of("WELCOME100", 100, "BONUS250", 250, "MAIL150", 150);
    private final Map<String, java.util.Set<String>> promoRedeemed = new HashMap<>();

    /**
     * check-promo (a member's, by gmt) and promo-details (a guest's): the promo server's codes, as
     * CheckPromoResponse names them: 201 an unknown promo, 100 no member for the gmt, 101 a promo
     * the member already used; a valid one awards its tokens (a transaction with its pop-up) and
     * opens the dashboard (a deep link activity at MainActivity's dashboard screen).
     */
    private Reply promo(Req r, boolean guest) {
        String key = r.query.getOrDefault("promo-key", "");
        Integer tokens = promoTokens.get(key.toUpperCase(Locale.ROOT));
        if (tokens == null) {
            return ok(obj("errorCode", 201, "errorDescription", "Promo " + key + " is not valid",
                    "launchActivities", new JsonArray(), "transactions", new JsonArray(), "promodata", null));
        }
        JsonArray transactions = new JsonArray();
        int errorCode = 0;
        String description = null;
        if (!guest) {
            User u = member(r.query.getOrDefault("gmt", ""));
            if (u == null) {
                errorCode = 100;
                description = "Sign in to use this promo";
            } else if (!promoRedeemed.computeIfAbsent(key.toUpperCase(Locale.ROOT), k -> new java.util.HashSet<>()).add(u.gmt)) {
                errorCode = 101;
                description = "Promo already used";
            } else {
                award(u, tokens, "Promo");
                transactions.add(obj("transactionType", "tokens", "responseData", obj("CP_PROMO_BDY", tokens + " tokens added",
                        "CP_PROMO_HDR", "Promo", "tokens", String.valueOf(tokens), "CP_PROMO_BTN", "OK",
                        "CP_PROMO_ICON", baseUrl + "content/img/promo.png")));
            }
        }
        return ok(obj("errorCode", errorCode, "errorDescription", description,
                "launchActivities", arr(obj("type", "deeplink", "params", obj("launch_id", key, "cid", "",
                        "location", "DashboardFragment", "febid", ""))),
                "transactions", transactions,
                "promodata", obj("mediaSource", "promo", "campaignCode", key)));
    }

    private final List<JsonObject> mixpanelEvents = new ArrayList<>();
    private final List<JsonObject> mixpanelPeople = new ArrayList<>();

    /**
     * A Mixpanel post: its form's data is the base64 of a JSON array of records (events, or people
     * updates), each kept in the order taken; "1" tells the SDK the batch was taken.
     */
    private Reply mixpanel(Req r, List<JsonObject> into) {
        String data = r.b("data");
        JsonElement records;
        try {
            records = JsonParser.parseString(new String(java.util.Base64.getMimeDecoder().decode(data == null ? "" : data), StandardCharsets.UTF_8));
        } catch (RuntimeException notBase64Json) {
            return new Reply(400, "0".getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        }
        if (!records.isJsonArray()) return new Reply(400, "0".getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        synchronized (into) {
            for (JsonElement record : records.getAsJsonArray()) if (record.isJsonObject()) into.add(record.getAsJsonObject());
        }
        return new Reply(200, "1".getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
    }

    /** The Mixpanel events taken so far (each with its "event" name and "properties"), oldest first. */
    public List<JsonObject> mixpanelEvents() {
        synchronized (mixpanelEvents) {
            return new ArrayList<>(mixpanelEvents);
        }
    }

    /** The Mixpanel people updates taken so far ($set, $add ... with the $distinct_id), oldest first. */
    public List<JsonObject> mixpanelPeople() {
        synchronized (mixpanelPeople) {
            return new ArrayList<>(mixpanelPeople);
        }
    }

    private Reply checkSweeps(Req r) {
        String gmt = r.b("gmt");
        if (gmt == null) gmt = r.b("e_gmt");
        User u = gmt == null ? null : member(gmt);
        if (u == null) return ok(obj("success", false, "error", "unknown member", "e_gmt", gmt, "allowed_incent", false));
        return ok(obj("success", true, "error", null, "e_gmt", u.gmt,
                "allowed_incent", !today().equals(u.sweepsEntries.get(GAME_SWEEPS))));
    }

    /** Do-not-sell notice (PubData): GlobalMemberToken and SourcePointData.UsPrivacyString. */
    private Reply complianceDns(Req r) {
        String key = r.header("Api-Client-AccessKey");
        if (key == null || key.isEmpty()) return error(401, "4014", "Api-Client-AccessKey is required");
        String gmt = r.b("GlobalMemberToken");
        User u = gmt == null ? null : member(gmt);
        if (u == null) return error(404, "1210", "Unknown member");
        JsonElement sp = r.json == null ? null : r.json.get("SourcePointData");
        String privacy = sp != null && sp.isJsonObject() && sp.getAsJsonObject().has("UsPrivacyString")
                ? sp.getAsJsonObject().get("UsPrivacyString").getAsString() : "";
        // US privacy string: version, notice given, opted out of sale, LSPA; "Y" third means do not sell.
        boolean doNotSell = privacy.length() >= 3 && privacy.charAt(2) == 'Y';
        u.properties.put("DoNotSell", String.valueOf(doNotSell));
        return ok(obj("GlobalMemberToken", u.gmt, "DoNotSell", doNotSell));
    }

    /** Consent "reject all" for the member named by the authId header (its gmt): do not sell. */
    private Reply ccpaRejectAll(Req r) {
        String gmt = r.header("authId");
        User u = gmt == null ? null : member(gmt);
        if (u == null) return error(404, "1210", "Unknown member");
        u.properties.put("DoNotSell", "true");
        return ok(obj("authId", gmt, "accountId", r.vars.get("accountId"), "rejectedAll", true));
    }

    // ---- static content the app-load URLs point at ----------------------------------------------

    private Reply image(Req r) {
        String name = r.vars.get("name");
        if (!name.endsWith(".png")) return error(404, "4040", "No image " + name);
        // The daily cash contest's flag art: a plain dark ground (the winners' grayed), under the contest's light texts.
        if (name.startsWith("dailycash-border")) return new Reply(200, solidPng(name.contains("grayed") ? 0xFF333333 : 0xFF0B1F4F), "image/png");
        // The lobby's hero images are banners, three times as wide as high.
        return new Reply(200, name.startsWith("slots-hero") ? png(360, 120) : png(32, 32), "image/png");
    }

    private static byte[] solidPng(int argb) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, argb);
        return pngBytes(img);
    }

    private Reply page(Req r) {
        String name = r.vars.get("name").replaceAll("[^A-Za-z0-9_-]", "");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
                + "<body><h1>" + name.replace('-', ' ') + "</h1><p>Served by the backend stand-in.</p></body></html>";
        return new Reply(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static byte[] png(int w, int h) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, 0xFF000000 | ((x * 255 / Math.max(1, w)) << 16) | ((y * 255 / Math.max(1, h)) << 8));
        return pngBytes(img);
    }

    /** The reels' sprite sheet: one 64x64 frame per symbol, side by side, each a solid square of its own colour. */
    private static byte[] symbolSheet() {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64 * SYMBOL_PAY.length, 64, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int s = 0; s < SYMBOL_PAY.length; s++) {
            int rgb = java.awt.Color.HSBtoRGB(s / (float) SYMBOL_PAY.length, 0.8f, 0.95f);
            for (int x = 8; x < 56; x++) for (int y = 8; y < 56; y++) img.setRGB(s * 64 + x, y, rgb);
        }
        return pngBytes(img);
    }

    /** The image encoded as a PNG file's bytes. */
    private static byte[] pngBytes(java.awt.image.BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- slot machine ---------------------------------------------------------------------------

    /** The reels' sprite sheet map (TexturePacker's shape): one 64x64 frame per symbol, side by side. */
    private JsonObject reelSpriteConfig() {
        JsonObject frames = new JsonObject();
        for (int s = 0; s < SYMBOL_PAY.length; s++) {
            JsonObject size = obj("w", 64, "h", 64, "x", s * 64, "y", 0);
            frames.add(s + ".png", obj("frame", size, "rotated", false, "trimmed", false,
                    "spriteSourceSize", obj("w", 64, "h", 64, "x", 0, "y", 0), "sourceSize", obj("w", 64, "h", 64),
                    "pivot", obj("w", 0, "h", 0, "x", 0.5, "y", 0.5)));
        }
        return obj("errorCode", 0, "errorDescription", null, "frames", frames,
                "meta", obj("version", "1.0", "image", "ReelSprite.png", "format", "RGBA8888",
                        "size", obj("w", 64 * SYMBOL_PAY.length, "h", 64), "scale", "1"));
    }
}
