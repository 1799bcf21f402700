// Stand-in replacement of the app's backend (content API, image service, PDF renderer), used for tests and the start command.
package stubserver;

import static stubserver.Json.bool;
import static stubserver.Json.err;
import static stubserver.Json.obj;
import static stubserver.Json.str;
import static stubserver.Json.strings;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** In-memory user state: accounts, tokens, mails, profile images, coupons, scratch cards, lotteries, invoices, payments. */
final class Accounts {
    private static final List<String> USER_BOOLS = Arrays.asList("comments_opt_in", "permissions_data_protection", "permissions_general_terms");
    private static final List<String> USER_STRINGS = Arrays.asList("birthday", "address_country", "address_street", "address_zip", "address_city", "push_token", "zodiac");

    private final Content content;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokenUids = new HashMap<>();
    private final List<JsonObject> mails = new ArrayList<>();
    private final Map<String, String> signInTokens = new LinkedHashMap<>();
    private final Map<String, String> verifyTokens = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, String> imageOwners = new HashMap<>();
    private final Map<String, String> redeemed = new HashMap<>();
    private final Map<String, Map<String, Boolean>> scratches = new HashMap<>();
    private final Map<String, JsonObject> lotteryEntries = new LinkedHashMap<>();
    private final List<JsonObject> invoices = new ArrayList<>();
    private final List<JsonObject> payments = new ArrayList<>();
    private int seq;

    Accounts(Content content) {
        this.content = content;
        for (JsonObject u : Json.objects(Json.arr(content.account, "users"))) users.put(str(u, "id"), u.deepCopy());
        for (JsonObject i : Json.objects(Json.arr(content.account, "invoices"))) invoices.add(i.deepCopy());
    }

    private String randomId(String prefix) {
        byte[] b = new byte[9];
        random.nextBytes(b);
        return prefix + Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ---- tokens: "Authorization: Firebase <idToken>"

    /** The uid in a JWT-shaped id token (claims user_id, uid or sub), else null. */
    static String jwtUid(String token) {
        String[] p = token.split("\\.");
        if (p.length != 3) return null;
        try {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String k : new String[] {"user_id", "uid", "sub"}) if (str(claims, k) != null) return str(claims, k);
        } catch (RuntimeException ignored) {
            // not a JWT
        }
        return null;
    }

    /** Resolves an id token to a uid: JWT claim, else a token seen before with a user path, else the token itself. */
    synchronized String uidOf(String token) {
        String jwt = jwtUid(token);
        if (jwt != null) return jwt;
        return tokenUids.containsKey(token) ? tokenUids.get(token) : token;
    }

    /** Checks a token against the user id of the path (only JWT tokens can be checked) and remembers the pair. */
    synchronized void authorize(String token, String uid) {
        String jwt = jwtUid(token);
        if (jwt != null && !jwt.equals(uid)) throw err(403, 403, "Token gehört zu einem anderen Nutzer");
        tokenUids.put(token, uid);
    }

    // ---- users

    synchronized JsonObject user(String uid) {
        JsonObject u = users.get(uid);
        if (u == null) throw err(400, 806, "User not found");
        return u.deepCopy();
    }

    synchronized List<String> bought(String uid) {
        return users.containsKey(uid) ? strings(users.get(uid), "boughtProducts") : new ArrayList<String>();
    }

    private JsonObject byEmail(String mail) {
        for (JsonObject u : users.values()) if (mail.equalsIgnoreCase(str(u, "email"))) return u;
        return null;
    }

    /** POST v12/users: GlamourAuthApiSignUpResponse {token, user}. The token is a one-time sign-in (custom) token. */
    synchronized JsonObject create(String idToken, JsonObject body) {
        String uid = uidOf(idToken);
        if (users.containsKey(uid)) throw err(400, 803, "Firebase UID already registered");
        JsonObject u = obj("id", uid, "favoriteProducts", new JsonArray(), "favouriteArticles", new JsonArray(), "favouriteDeals", new JsonArray(),
            "canReceiveAdvertisingEmails", false, "validated", false, "boughtProducts", new JsonArray(), "comments_opt_in", false,
            "permissions_general_terms", false, "data_protection_popup", false, "permission_newsletter", false,
            "permissions_data_protection", false, "to_delete", false, "created", Json.now());
        apply(u, body, uid);
        boolean anonymous = str(u, "email") == null;
        u.addProperty("provider", anonymous ? "anonymous" : "password");
        u.addProperty("is_anonymous", anonymous);
        users.put(uid, u);
        tokenUids.put(idToken, uid);
        String signIn = randomId("signin-");
        signInTokens.put(signIn, uid);
        return obj("token", signIn, "user", u.deepCopy());
    }

    /** PATCH: merges the non-null GlamourPatchUser fields; all-or-nothing when a field is refused. */
    synchronized JsonObject patch(String uid, JsonObject body) {
        JsonObject u = user(uid);
        apply(u, body, uid);
        users.put(uid, u);
        return u.deepCopy();
    }

    private void apply(JsonObject u, JsonObject body, String uid) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            if (k.equals("email")) {
                String mail = v.getAsString().trim().toLowerCase(Locale.ROOT);
                if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw err(400, 400, "Ungültige E-Mail-Adresse");
                JsonObject other = byEmail(mail);
                if (other != null && !uid.equals(str(other, "id"))) throw err(400, 607, "Email already registered");
                if (!mail.equals(str(u, "email"))) {
                    u.addProperty("email", mail);
                    u.addProperty("validated", false);
                }
            } else if (k.equals("name") || k.equals("nickname")) {
                String s = v.getAsString().trim();
                if (s.matches("(?is).*(https?://|www\\.|\\.(de|com|net|org|at|ch)\\b).*")) throw err(400, 808, "Urls not permitted in the user name");
                if (k.equals("nickname")) {
                    if (!s.matches("[\\p{L}\\p{N} ._-]{1,30}")) throw err(400, 812, "Unsupported character in nickname");
                    for (JsonObject o : users.values()) {
                        if (s.equalsIgnoreCase(str(o, "nickname")) && !uid.equals(str(o, "id"))) throw err(400, 809, "This nickname is already taken");
                    }
                }
                u.addProperty(k, s);
            } else if (k.equals("canReceiveAdvertisingEmails")) {
                boolean b = v.getAsBoolean();
                if (b != bool(u, k, false)) u.addProperty(b ? "opt_in_time" : "opt_out_time", Json.now());
                u.addProperty(k, b);
                u.addProperty("permission_newsletter", b);
            } else if (k.equals("loyalty_opt_in")) {
                u.addProperty("loyaltyOptIn", v.getAsBoolean());
                u.addProperty("loyaltyOptOut", !v.getAsBoolean());
            } else if (k.equals("favouriteArticles") || k.equals("favouriteDeals") || k.equals("favouriteProducts")) {
                Set<String> ids = new LinkedHashSet<>(strings(body, k));
                u.add(k.equals("favouriteProducts") ? "favoriteProducts" : k, Json.array(ids));
            } else if (k.equals("boughtProducts")) {
                Set<String> ids = new LinkedHashSet<>(strings(u, k));
                for (String id : strings(body, k)) if (content.iapIds.contains(id)) ids.add(id);
                u.add(k, Json.array(ids));
            } else if (USER_BOOLS.contains(k)) {
                u.addProperty(k, v.getAsBoolean());
            } else if (USER_STRINGS.contains(k)) {
                u.addProperty(k, v.getAsString());
            }
        }
    }

    synchronized void delete(String uid) {
        user(uid);
        users.remove(uid);
        removeImage(uid);
        tokenUids.values().removeIf(uid::equals);
        signInTokens.values().removeIf(uid::equals);
        verifyTokens.values().removeIf(uid::equals);
    }

    // ---- mails and one-time tokens

    private void mail(String to, String kind, String token, String link, String uid) {
        mails.add(obj("to", to, "kind", kind, "token", token, "link", link, "userId", uid, "sentAt", Json.now()));
    }

    /** GET v12/users/login/{email}: mails a one-time sign-in token (link glamour://loginuser?token=...). */
    synchronized void requestLogin(String email) {
        JsonObject u = byEmail(email.trim());
        if (u == null) throw err(400, 801, "User email not found");
        String uid = str(u, "id");
        int open = 0;
        for (String owner : signInTokens.values()) if (owner.equals(uid)) open++;
        if (open >= 5) throw err(400, 807, "Too many login tokens requested");
        String token = randomId("signin-");
        signInTokens.put(token, uid);
        mail(str(u, "email"), "login", token, "glamour://loginuser?token=" + token, uid);
    }

    /** Redeems a sign-in token once; returns the uid or null. */
    synchronized String redeemSignIn(String token) {
        return signInTokens.remove(token);
    }

    /** POST v12/users/{id}/verify_link: mails a verification link served by this server at {base}verify/{token}. */
    synchronized void requestVerification(String uid) {
        JsonObject u = user(uid);
        if (str(u, "email") == null) throw err(400, 801, "User email not found");
        int open = 0;
        for (String owner : verifyTokens.values()) if (owner.equals(uid)) open++;
        if (open >= 3) throw err(400, 805, "Too many validation links already requested.");
        String token = randomId("verify-");
        verifyTokens.put(token, uid);
        mail(str(u, "email"), "verification", token, Json.BASE + "verify/" + token, uid);
    }

    /** Opens a verification link: marks the e-mail as validated. */
    synchronized boolean verify(String token) {
        String uid = verifyTokens.remove(token);
        if (uid == null || !users.containsKey(uid)) return false;
        users.get(uid).addProperty("validated", true);
        verifyTokens.values().removeIf(uid::equals);
        return true;
    }

    synchronized JsonArray mails() {
        return Json.array(mails);
    }

    // ---- profile images

    synchronized String putImage(String uid, byte[] bytes, String type) {
        JsonObject u = users.get(uid);
        if (u == null) throw err(400, 806, "User not found");
        if (bytes == null || bytes.length == 0) throw err(400, 400, "Multipart-Feld \"image\" fehlt");
        removeImage(uid);
        String path = "media/profile-" + (++seq) + (type != null && type.contains("png") ? ".png" : ".jpg");
        images.put(path, bytes);
        imageOwners.put(path, uid);
        u.addProperty("profile_image_public_url", Json.BASE + path);
        u.addProperty("profileImage", path);
        return Json.BASE + path;
    }

    private boolean removeImage(String uid) {
        boolean found = false;
        for (Iterator<Map.Entry<String, String>> it = imageOwners.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> e = it.next();
            if (e.getValue().equals(uid)) {
                images.remove(e.getKey());
                it.remove();
                found = true;
            }
        }
        JsonObject u = users.get(uid);
        if (u != null) {
            u.remove("profile_image_public_url");
            u.remove("profileImage");
        }
        return found;
    }

    synchronized void deleteImage(String uid) {
        user(uid);
        if (!removeImage(uid)) throw err(404, 404, "Kein Profilbild vorhanden");
    }

    synchronized byte[] image(String path) {
        return images.get(path);
    }

    // ---- favourites

    synchronized JsonArray favourites(String uid, String kind) {
        JsonObject u = user(uid);
        JsonArray out = new JsonArray();
        if (kind.equals("articles")) {
            for (String id : strings(u, "favouriteArticles")) {
                if (content.articles.containsKey(id)) out.add(obj("fields", Content.articleFields(content.articles.get(id))));
            }
        } else if (kind.equals("products")) {
            for (String id : strings(u, "favoriteProducts")) if (content.products.containsKey(id)) out.add(content.product(content.products.get(id)));
        } else if (kind.equals("deals")) {
            for (String id : strings(u, "favouriteDeals")) if (content.deals.containsKey(id)) out.add(content.dealFields(content.deals.get(id)));
        } else {
            throw err(404, 404, "Unbekannte Favoritenliste " + kind);
        }
        return out;
    }

    // ---- coupons, scratch cards, lotteries, invoices, payments

    /** POST validate_coupon {"coupon","product_id"}: a known code for that product, once; answers GlamourValidateCouponResult. */
    synchronized JsonObject redeemCoupon(String uid, JsonObject body, String entry) {
        JsonObject u = users.get(uid);
        if (u == null) throw err(400, 806, "User not found");
        String code = str(body, "coupon"), product = str(body, "product_id");
        if (code == null || code.trim().isEmpty()) throw err(400, 400, "Kein Gutscheincode angegeben");
        JsonObject c = content.coupon(code);
        if (c == null) throw err(400, 404, "Ungültiger Gutscheincode");
        String iap = str(c, "productId");
        if (product != null && !product.isEmpty() && !product.equals(iap)) throw err(400, 409, "Der Gutschein gilt nicht für dieses Produkt");
        String key = str(c, "code");
        if (redeemed.containsKey(key)) throw err(400, 410, "Der Gutschein wurde bereits eingelöst");
        redeemed.put(key, uid);
        Set<String> bought = new LinkedHashSet<>(strings(u, "boughtProducts"));
        bought.add(iap);
        u.add("boughtProducts", Json.array(bought));
        String id = "inv-" + (1000 + (++seq));
        invoices.add(obj("id", id, "userId", uid, "pdf", Json.BASE + "files/" + id + ".pdf", "transactionId", "COUPON-" + key,
            "inAppPurchaseId", iap, "title", "Gutschein: " + content.productTitle(iap), "_pages", 1, "_entry", entry));
        return obj("code", 200, "boughtProducts", Json.array(bought));
    }

    /** POST v13/scratchCard {"userId","cardId"}: every n-th participant wins while prizes last; a repeat scratch gives the same result. */
    synchronized boolean scratch(JsonObject body) {
        String uid = str(body, "userId"), cardId = str(body, "cardId");
        if (uid == null || cardId == null) throw err(400, 400, "userId und cardId erforderlich");
        JsonObject card = content.scratchCards.get(cardId);
        if (card == null) throw err(404, 404, "Unbekannte Rubbelkarte " + cardId);
        JsonObject u = users.get(uid);
        if (bool(card, "registrationRequired", true) && (u == null || bool(u, "is_anonymous", false))) throw err(403, 806, "Registrierung erforderlich");
        Map<String, Boolean> results = scratches.get(cardId);
        if (results == null) scratches.put(cardId, results = new LinkedHashMap<>());
        if (results.containsKey(uid)) return results.get(uid);
        int wins = 0;
        for (boolean w : results.values()) if (w) wins++;
        boolean won = wins < Json.num(card, "_prizes", 1) && (results.size() + 1) % Math.max(1, Json.num(card, "_winEvery", 1)) == 0;
        results.put(uid, won);
        return won;
    }

    private static Json.ApiError lotteryError(int status, int code, String en, String de) {
        return new Json.ApiError(status, obj("error", en, "error_de", de, "code", code));
    }

    /** POST users/{id}/lottery: registers once per lottery; errors as GlamourApiResponse {error, error_de, code}. */
    synchronized void registerLottery(String uid, JsonObject body) {
        if (!users.containsKey(uid)) throw lotteryError(400, 806, "User not found", "Nutzer nicht gefunden");
        String name = str(body, "lottery_name");
        JsonObject lottery = content.lottery(name);
        if (lottery == null) throw lotteryError(404, 404, "Unknown lottery", "Unbekanntes Gewinnspiel");
        for (String f : new String[] {"first_name", "last_name", "email", "birthday", "city"}) {
            if (str(body, f) == null || str(body, f).trim().isEmpty()) throw lotteryError(400, 422, "Missing field: " + f, "Pflichtfeld fehlt: " + f);
        }
        Calendar birth = Calendar.getInstance(), limit = Calendar.getInstance();
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            f.setLenient(false);
            birth.setTime(f.parse(str(body, "birthday")));
        } catch (ParseException e) {
            throw lotteryError(400, 422, "Invalid birthday", "Ungültiges Geburtsdatum");
        }
        limit.add(Calendar.YEAR, -Json.num(lottery, "minAge", 18));
        if (birth.after(limit)) throw lotteryError(400, 423, "Participant too young", "Teilnahme erst ab " + Json.num(lottery, "minAge", 18) + " Jahren");
        if (lotteryEntries.containsKey(name + "/" + uid)) throw lotteryError(400, 409, "Already registered", "Du nimmst bereits teil");
        JsonObject entry = body.deepCopy();
        entry.addProperty("registeredAt", Json.now());
        lotteryEntries.put(name + "/" + uid, entry);
    }

    synchronized JsonObject lotteryEntry(String name, String uid) {
        return lotteryEntries.get(name + "/" + uid);
    }

    synchronized JsonArray invoices(String uid) {
        JsonArray out = new JsonArray();
        for (JsonObject i : invoices) if (uid.equals(str(i, "userId"))) out.add(i.deepCopy());
        return out;
    }

    /** Page count of a PDF served under files/ (epapers and invoices), or -1. */
    synchronized int pdfPages(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        List<JsonObject> all = new ArrayList<>(content.epapers);
        all.addAll(invoices);
        for (JsonObject o : all) {
            String pdf = str(o, "pdf");
            if (pdf.startsWith(Json.BASE) && pdf.endsWith("/" + name)) return Json.num(o, "_pages", 1);
        }
        return -1;
    }

    /** Payments are never authorised: every purchase or details call is recorded and refused. */
    synchronized JsonObject refusePayment(String uid, String step, JsonObject body) {
        String psp = "STUB" + (100000 + (++seq));
        payments.add(obj("userId", uid, "step", step, "request", body, "pspReference", psp, "at", Json.now()));
        return obj("resultCode", "Refused", "refusalReason", "Zahlung abgelehnt: Dieser Server autorisiert keine Zahlungen",
            "refusalReasonCode", "2", "pspReference", psp, "merchantReference", str(body, "productId"));
    }

    // ---- loyalty points and notifications (account.json "loyalty", "notifications")

    private List<JsonObject> pointEvents;
    private final Map<String, Integer> prizeClaims = new HashMap<>();

    private List<JsonObject> pointEvents() {
        if (pointEvents == null) {
            pointEvents = new ArrayList<>();
            for (JsonObject e : Json.objects(Json.arr(content.account.getAsJsonObject("loyalty"), "transactions"))) pointEvents.add(e.deepCopy());
        }
        return pointEvents;
    }

    private int balance(String uid) {
        int total = 0;
        for (JsonObject e : pointEvents()) if (uid.equals(str(e, "_userId"))) total += Json.num(e, "points", 0);
        return total;
    }

    /** GET users/{id}/loyalty/transactions: GlamourLoyaltyEventHistory {total, transactions}, newest first. */
    synchronized JsonObject pointHistory(String uid) {
        user(uid);
        JsonArray list = new JsonArray();
        for (JsonObject e : pointEvents()) if (uid.equals(str(e, "_userId"))) list.add(e.deepCopy());
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) newestFirst.add(list.get(i));
        return obj("total", balance(uid), "transactions", newestFirst);
    }

    synchronized JsonArray pointRules() {
        return Json.arr(content.account.getAsJsonObject("loyalty"), "rules").deepCopy();
    }

    /** GET users/{id}/loyalty/prizes/{prizeId}: GlamourLoyaltyPrize with its current redeem count. */
    synchronized JsonObject prize(String prizeId) {
        for (JsonObject p : Json.objects(Json.arr(content.account.getAsJsonObject("loyalty"), "prizes"))) {
            if (prizeId.equals(str(p, "id"))) {
                JsonObject out = p.deepCopy();
                out.addProperty("redeem_count", prizeClaims.getOrDefault(prizeId, 0));
                return out;
            }
        }
        throw err(404, 404, "Unbekannte Prämie " + prizeId);
    }

    /** POST users/{id}/loyalty/prizes/{prizeId}/claim: books the prize's points off while stock and balance last. */
    synchronized JsonObject claimPrize(String uid, String prizeId) {
        user(uid);
        JsonObject prize = prize(prizeId);
        int points = Json.num(prize, "points", 0), balance = balance(uid);
        if (Json.num(prize, "redeem_count", 0) >= Json.num(prize, "prizesCount", 0)) throw err(400, 410, str(prize, "outOfStockCallToAction"));
        if (balance < points) throw err(400, 402, "Nicht genug GLAMPOINTS");
        String now = Json.now();
        pointEvents().add(obj("_userId", uid, "eventName", str(prize, "title"), "points", -points, "created", now));
        prizeClaims.put(prizeId, Json.num(prize, "redeem_count", 0) + 1);
        return obj("user_balance", balance - points, "prize", obj("prize_id", prizeId, "points", points, "name", str(prize, "title"),
            "created", now, "discount_code", randomId("GLAM-")));
    }

    /** GET users/{id}/notifications: GlamourNotification list; "_article" names the article whose fields are sent. */
    synchronized JsonArray notifications(String uid) {
        user(uid);
        JsonArray out = new JsonArray();
        for (JsonObject n : Json.objects(Json.arr(content.account, "notifications"))) {
            if (!uid.equals(str(n, "_userId")) || !content.articles.containsKey(str(n, "_article"))) continue;
            JsonObject o = n.deepCopy();
            o.add("article", Content.articleFields(content.articles.get(str(n, "_article"))));
            out.add(o);
        }
        return out;
    }
}
