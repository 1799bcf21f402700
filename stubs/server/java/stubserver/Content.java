// Stand-in replacement of the app's backend (content API, image service, PDF renderer), used for tests and the start command.
package stubserver;

import static stubserver.Json.arr;
import static stubserver.Json.bool;
import static stubserver.Json.err;
import static stubserver.Json.num;
import static stubserver.Json.obj;
import static stubserver.Json.objects;
import static stubserver.Json.pick;
import static stubserver.Json.str;
import static stubserver.Json.strings;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Read-only content from the seed files, shaped into the app's Glamour* models per request. */
final class Content {
    private static final long DAY = 24L * 60 * 60 * 1000;

    final Map<String, JsonObject> brands, articles, views, products, deals, shops, cities, scratchCards, carousels;
    final List<JsonObject> feed, notices, epapers, cards, lotteries, coupons;
    final JsonObject config, zodiac, account;
    /** Every product id that can be bought (epapers, purchasable cards, coupon products). */
    final Set<String> iapIds = new LinkedHashSet<>();

    Content() {
        JsonObject catalog = Json.load("catalog.json"), feedFile = Json.load("feed.json"), conf = Json.load("config.json");
        account = Json.load("account.json");
        brands = Json.index(arr(catalog, "brands"));
        articles = Json.index(arr(catalog, "articles"));
        views = Json.index(arr(catalog, "views"));
        products = Json.index(arr(catalog, "products"));
        deals = Json.index(arr(catalog, "deals"));
        shops = Json.index(arr(catalog, "shops"));
        cities = Json.index(arr(catalog, "cities"));
        scratchCards = Json.index(arr(feedFile, "scratchCards"));
        carousels = Json.index(arr(feedFile, "carousels"));
        feed = objects(arr(feedFile, "feed"));
        notices = objects(arr(feedFile, "notices"));
        epapers = objects(arr(account, "epapers"));
        cards = objects(arr(account, "cards"));
        lotteries = objects(arr(account, "lotteries"));
        coupons = objects(arr(account, "coupons"));
        config = conf.getAsJsonObject("config");
        zodiac = conf.getAsJsonObject("zodiac");
        for (JsonObject e : epapers) if (str(e, "inAppPurchaseId") != null) iapIds.add(str(e, "inAppPurchaseId"));
        for (JsonObject c : cards) if (str(c.getAsJsonObject("fields"), "iapProductIdentifier") != null) iapIds.add(str(c.getAsJsonObject("fields"), "iapProductIdentifier"));
        for (JsonObject c : coupons) iapIds.add(str(c, "productId"));
    }

    // ---- locale and filter helpers

    /** "de-AT", "de_AT", "AT" -> "AT"; "de" -> "DE"; blank -> null (no filter). */
    static String country(String locale) {
        if (locale == null || locale.trim().isEmpty()) return null;
        String s = locale.trim();
        int i = Math.max(s.lastIndexOf('-'), s.lastIndexOf('_'));
        return s.substring(i + 1).toUpperCase(Locale.ROOT);
    }

    static boolean visible(JsonObject o, String locale) {
        String c = country(locale);
        return c == null || !o.has("_locales") || strings(o, "_locales").contains(c);
    }

    /** Splits a comma list ("a, b" or "a,b") into trimmed lower-case terms. */
    static List<String> terms(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) for (String t : s.split(",")) if (!t.trim().isEmpty()) out.add(t.trim().toLowerCase(Locale.ROOT));
        return out;
    }

    static double[] latLng(String near) {
        if (near == null || near.trim().isEmpty()) return null;
        String[] p = near.split(",");
        try {
            return new double[] {Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            throw err(400, 400, "near muss \"breite,länge\" sein");
        }
    }

    /** Haversine distance in metres. */
    static double distance(double[] a, JsonObject geo) {
        double lat1 = Math.toRadians(a[0]), lat2 = Math.toRadians(geo.get("latitude").getAsDouble());
        double dLat = lat2 - lat1, dLng = Math.toRadians(geo.get("longitude").getAsDouble() - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000.0 * Math.asin(Math.sqrt(h));
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    // ---- model builders (always fresh copies; seed objects stay untouched)

    JsonObject brand(String id) {
        JsonObject b = id == null ? null : brands.get(id);
        return b == null ? null : b.deepCopy();
    }

    static JsonObject articleFields(JsonObject a) {
        return pick(a, "id", "category", "image", "title", "subtitle", "isSponsored");
    }

    JsonObject linkedArticle(JsonObject a) {
        JsonObject o = pick(a, "id", "category", "title", "text", "isSponsored", "teaser");
        o.add("teaserImage", a.get("image").deepCopy());
        JsonArray bs = new JsonArray();
        for (String id : strings(a, "_brands")) if (brands.containsKey(id)) bs.add(brand(id));
        o.add("linkedBrands", bs);
        o.add("images", Json.array(Collections.singletonList(a.get("image").deepCopy())));
        return o;
    }

    JsonArray linkedArticles(JsonObject src) {
        JsonArray out = new JsonArray();
        for (String id : strings(src, "_articles")) if (articles.containsKey(id)) out.add(linkedArticle(articles.get(id)));
        return out;
    }

    static JsonObject linkedProduct(JsonObject p) {
        return pick(p, "images", "id", "title", "price", "priceOriginal", "text", "shareText", "url", "urlTitle", "teaserText", "isSponsored");
    }

    static boolean expired(JsonObject deal) {
        return num(deal, "_validDays", 0) < 0;
    }

    JsonObject product(JsonObject p) {
        JsonObject o = p.deepCopy();
        Json.put(o, "linkedBrand", brand(str(p, "_brand")));
        o.add("linkedArticles", linkedArticles(p));
        JsonArray linkedDeals = new JsonArray();
        for (JsonObject d : deals.values()) {
            if (!expired(d) && strings(d, "_products").contains(str(p, "id"))) linkedDeals.add(dealFields(d));
        }
        o.add("linkedDeals", linkedDeals);
        return o;
    }

    JsonObject dealFields(JsonObject d) {
        JsonObject o = d.deepCopy();
        JsonObject b = brand(str(d, "_brand"));
        if (b != null) {
            o.add("linkedBrand", b);
            if (!o.has("brandLogo") && b.has("logo")) o.add("brandLogo", b.get("logo").deepCopy());
        }
        o.add("linkedArticles", linkedArticles(d));
        JsonArray ps = new JsonArray();
        for (String id : strings(d, "_products")) if (products.containsKey(id)) ps.add(linkedProduct(products.get(id)));
        o.add("linkedProducts", ps);
        Date validTo = new Date(System.currentTimeMillis() + num(d, "_validDays", 30) * DAY);
        o.addProperty("validToDate", Json.format("yyyy-MM-dd", validTo, false));
        return o;
    }

    // ---- endpoints

    JsonArray deals(String locale, boolean ordered) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : deals.values()) if (visible(d, locale) && !expired(d)) list.add(d);
        if (ordered) {
            list.sort(Comparator.comparing((JsonObject d) -> !bool(d, "isTopFeatured", false)).thenComparingInt(d -> num(d, "_order", 99)));
        }
        JsonArray out = new JsonArray();
        for (JsonObject d : list) out.add(obj("fields", dealFields(d)));
        return out;
    }

    JsonObject deal(String id) {
        JsonObject d = deals.get(id);
        if (d == null) throw err(404, 404, "Deal " + id + " nicht gefunden");
        return obj("fields", dealFields(d));
    }

    JsonArray products(String locale) {
        JsonArray out = new JsonArray();
        for (JsonObject p : products.values()) if (visible(p, locale)) out.add(product(p));
        return out;
    }

    JsonArray cities(String locale, String near) {
        final double[] at = latLng(near);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : cities.values()) if (visible(c, locale)) list.add(c);
        if (at != null) {
            list.sort(Comparator.comparingDouble(c -> distance(at, c.getAsJsonObject("geoCoordinate"))));
        }
        return Json.array(list);
    }

    /** Shop search: locale = shop country, id = shop ids or categories, category, brand_id list, text query, near/distance (metres), limit. */
    JsonArray shops(String near, String distance, String ids, String category, String query, String brandIds, String limit, String locale) {
        final double[] at = latLng(near);
        double max = distance == null || distance.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(distance);
        List<String> idTerms = terms(ids), catTerms = terms(category), brandTerms = terms(brandIds);
        String q = lower(query == null ? null : query.trim());
        String c = country(locale);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject s : shops.values()) {
            List<String> cats = new ArrayList<>();
            for (String x : strings(s, "categories")) cats.add(lower(x));
            JsonObject b = brands.get(str(s, "_brand"));
            String text = lower(str(s, "title") + " " + str(s, "subtitle") + " " + str(s, "city") + " " + str(s, "street") + " " + str(b, "title"));
            if (c != null && !c.equalsIgnoreCase(str(s, "country"))) continue;
            if (!idTerms.isEmpty() && !idTerms.contains(lower(str(s, "id"))) && Collections.disjoint(idTerms, cats)) continue;
            if (!catTerms.isEmpty() && Collections.disjoint(catTerms, cats)) continue;
            if (!brandTerms.isEmpty() && !brandTerms.contains(lower(str(s, "_brand")))) continue;
            if (!q.isEmpty() && !text.contains(q)) continue;
            if (at != null && distance(at, s.getAsJsonObject("location")) > max) continue;
            hits.add(s);
        }
        if (at != null) {
            hits.sort(Comparator.comparingDouble(s -> distance(at, s.getAsJsonObject("location"))));
        }
        int n = limit == null || limit.isEmpty() ? hits.size() : Math.min(hits.size(), Math.max(0, Integer.parseInt(limit)));
        JsonArray out = new JsonArray();
        for (JsonObject s : hits.subList(0, n)) {
            JsonObject o = s.deepCopy();
            Json.put(o, "linkedBrand", brand(str(s, "_brand")));
            out.add(o);
        }
        return out;
    }

    JsonArray carousels(String screen, String locale) {
        JsonArray out = new JsonArray();
        for (JsonObject c : carousels.values()) {
            if (visible(c, locale) && (screen == null || screen.equalsIgnoreCase(str(c, "_screen")))) out.add(c.deepCopy());
        }
        return out;
    }

    JsonArray notices(String locale) {
        JsonArray out = new JsonArray();
        for (JsonObject n : notices) if (visible(n, locale)) out.add(n.deepCopy());
        return out;
    }

    /** GlamourConfig for the locale's country; seed "_byLocale" holds per-country overrides. */
    JsonObject config(String locale) {
        String c = country(locale) == null ? "DE" : country(locale);
        JsonObject o = config.deepCopy();
        o.addProperty("id", "config-" + c);
        JsonObject over = o.has("_byLocale") ? o.getAsJsonObject("_byLocale").getAsJsonObject(c) : null;
        if (over != null) for (Map.Entry<String, JsonElement> e : over.entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }

    JsonArray categories() {
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject a : articles.values()) if (str(a, "category") != null) names.add(str(a, "category"));
        JsonArray out = new JsonArray();
        for (String n : names) out.add(obj("name", n));
        return out;
    }

    private JsonObject feedItem(JsonObject e) {
        String type = str(e, "type");
        if ("article".equals(type)) {
            JsonObject a = articles.get(str(e, "_article"));
            return a == null ? null : obj("type", type, "fields", articleFields(a));
        }
        if ("carousel".equals(type)) {
            JsonObject c = carousels.get(str(e, "_carousel"));
            if (c == null) return null;
            JsonObject f = c.getAsJsonObject("fields");
            return obj("type", type, "fields", pick(f, "id", "headline"), "items", f.get("carouselItems").deepCopy());
        }
        if (e.has("_scratch")) {
            JsonObject s = scratchCards.get(str(e, "_scratch"));
            return s == null ? null : obj("type", type, "fields", s.deepCopy());
        }
        return e.deepCopy();
    }

    /** Main feed; query = comma list of terms matched against type, titles, categories and keywords; categories = article categories. */
    JsonArray feed(String query, String categories) {
        List<String> q = terms(query), cats = terms(categories);
        JsonArray out = new JsonArray();
        for (JsonObject e : feed) {
            JsonObject item = feedItem(e);
            if (item == null) continue;
            JsonObject f = item.getAsJsonObject("fields");
            JsonObject a = articles.get(str(e, "_article"));
            if (!cats.isEmpty() && (a == null || !cats.contains(lower(str(a, "category"))))) continue;
            if (!q.isEmpty()) {
                String text = lower(str(item, "type") + " " + str(f, "title") + " " + str(f, "subtitle") + " " + str(f, "headline"));
                if (a != null) text += lower(" " + str(a, "category") + " " + str(a, "text") + " " + strings(a, "_keywords"));
                boolean hit = false;
                for (String t : q) hit |= text.contains(t);
                if (!hit) continue;
            }
            out.add(item);
        }
        return out;
    }

    JsonObject suggestions(String query) {
        String q = lower(query == null ? null : query.trim());
        Set<String> words = new LinkedHashSet<>();
        for (JsonObject a : articles.values()) {
            List<String> candidates = new ArrayList<>(strings(a, "_keywords"));
            candidates.add(str(a, "category"));
            for (String k : candidates) if (k != null && lower(k).contains(q) && words.size() < 10) words.add(k);
        }
        return obj("keywords", new ArrayList<>(words));
    }

    JsonArray epapers(String locale, String iap) {
        JsonArray out = new JsonArray();
        for (JsonObject e : epapers) {
            if (visible(e, locale) && (iap == null || iap.isEmpty() || iap.equals(str(e, "inAppPurchaseId")))) out.add(e.deepCopy());
        }
        return out;
    }

    JsonArray articlesWithProducts() {
        JsonArray out = new JsonArray();
        for (JsonObject a : articles.values()) if (!strings(a, "_products").isEmpty()) out.add(obj("fields", articleFields(a)));
        return out;
    }

    /** GlamourContentView for an article id or a seed view (native ad) id. */
    JsonObject contentView(String id) {
        if (views.containsKey(id)) return pick(views.get(id), "html", "title", "action", "articleUrl");
        JsonObject a = articles.get(id);
        if (a == null) throw err(404, 404, "Inhalt " + id + " nicht gefunden");
        StringBuilder html = new StringBuilder("<h1>").append(str(a, "title")).append("</h1><h2>")
            .append(str(a, "subtitle")).append("</h2><p>").append(str(a, "text")).append("</p>");
        if (!strings(a, "_products").isEmpty()) {
            html.append("<ul>");
            for (String pid : strings(a, "_products")) {
                JsonObject p = products.get(pid);
                if (p != null) html.append(String.format(Locale.GERMANY, "<li><a href=\"glamour://openofferproduct/%s\">%s – %.2f €</a></li>",
                    pid, str(p, "title"), p.get("price").getAsDouble()));
            }
            html.append("</ul>");
        }
        html.append("<p><a href=\"glamour://share\">Artikel teilen</a></p>");
        return obj("html", html.toString(), "title", str(a, "title"), "action", a.has("_action") ? a.get("_action").deepCopy() : null,
            "articleUrl", "https://www.glamour.example/artikel/" + id);
    }

    /** Horoscope of the given day: {"horoscope":{"zodiacs":[{name, content:[GlamourSection], link}]}}. */
    JsonObject horoscopes(Date day) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(day);
        int seed = cal.get(Calendar.YEAR) * 400 + cal.get(Calendar.DAY_OF_YEAR);
        List<String> phrases = strings(zodiac, "phrases"), sections = strings(zodiac, "sections"), signs = strings(zodiac, "signs");
        JsonArray list = new JsonArray();
        for (int i = 0; i < signs.size(); i++) {
            JsonArray content = new JsonArray();
            for (int j = 0; j < sections.size(); j++) {
                content.add(obj("headline", sections.get(j), "content", phrases.get((seed + i * 3 + j) % phrases.size()),
                    "rating", String.valueOf(1 + (seed * 7 + i * 5 + j) % 5)));
            }
            list.add(obj("name", signs.get(i), "content", content, "link", str(zodiac, "link") + (i + 1)));
        }
        return obj("horoscope", obj("zodiacs", list));
    }

    /** Cards for a user: dates relative to today; barcode cards count as active only when the user bought the unlocking product. */
    JsonArray cards(String locale, Collection<String> bought) {
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject c : cards) {
            if (!visible(c, locale)) continue;
            JsonObject f = c.getAsJsonObject("fields").deepCopy();
            if ("purchasable".equals(str(c, "type"))) {
                f.addProperty("dateAvailableFrom", Json.format("yyyy-MM-dd'T'HH:mmZ", new Date(now + num(c, "_fromDays", -1) * DAY), false));
                f.addProperty("dateAvailableTo", Json.format("yyyy-MM-dd'T'HH:mmZ", new Date(now + num(c, "_toDays", 30) * DAY), false));
            } else {
                boolean active = str(c, "_iap") == null || bought.contains(str(c, "_iap"));
                f.addProperty("isVisibleInCardsSection", active);
                String code = str(f, "code");
                if (!active && code.length() > 2) f.addProperty("code", code.substring(0, code.length() - 2).replaceAll(".", "*") + code.substring(code.length() - 2));
                JsonObject d = deals.get(str(c, "_deal"));
                if (d != null) f.add("deal", dealFields(d));
            }
            out.add(obj("type", str(c, "type"), "fields", f));
        }
        return out;
    }

    JsonObject coupon(String code) {
        for (JsonObject c : coupons) if (str(c, "code").equalsIgnoreCase(code.trim())) return c;
        return null;
    }

    JsonObject lottery(String name) {
        for (JsonObject l : lotteries) if (str(l, "name").equals(name)) return l;
        return null;
    }

    String productTitle(String iap) {
        for (JsonObject e : epapers) if (iap.equals(str(e, "inAppPurchaseId"))) return str(e, "title");
        return iap;
    }
}
