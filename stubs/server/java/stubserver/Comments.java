// Stand-in of the backend's article comments (v12/articles/{slug}/comments...), used for tests and the start command.
package stubserver;

import static stubserver.Json.bool;
import static stubserver.Json.err;
import static stubserver.Json.obj;
import static stubserver.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In-memory comment threads per article slug: comments and one level of replies (answers), edits by
 * the author only, reports, and one reaction per user and comment. Writing needs a known user who
 * accepted the comment rules and is not banned (error 707).
 */
final class Comments {
    private static final List<String> REACTIONS = Arrays.asList("like", "dislike", "applause");

    private final Accounts accounts;
    private final Map<String, List<JsonObject>> threads = new HashMap<>();
    private final Map<String, Map<String, String>> reactions = new HashMap<>();
    private final Map<String, Set<String>> reports = new HashMap<>();
    private long seq = 1000;

    Comments(Accounts accounts) {
        this.accounts = accounts;
    }

    /** GlamourArticleComment list, oldest first, each with its answers and reaction count. */
    synchronized JsonArray list(String slug) {
        JsonArray out = new JsonArray();
        for (JsonObject c : thread(slug)) {
            JsonObject view = withCount(c);
            JsonArray answers = new JsonArray();
            for (JsonObject a : Json.objects(Json.arr(c, "answers"))) answers.add(withCount(a));
            view.add("answers", answers);
            view.addProperty("answers_count", answers.size());
            out.add(view);
        }
        return out;
    }

    synchronized JsonObject create(String slug, String uid, JsonObject body) {
        JsonObject c = newComment(slug, uid, body);
        c.add("answers", new JsonArray());
        thread(slug).add(c);
        return withCount(c);
    }

    /** ReplyCommentRequest: answer_id is the comment answered, root_answer_id the top comment of its thread. */
    synchronized JsonObject reply(String slug, String uid, JsonObject body) {
        JsonObject root = null;
        for (JsonObject c : thread(slug)) if (str(c, "id").equals(str(body, "root_answer_id"))) root = c;
        if (root == null || find(slug, str(body, "answer_id")) == null) throw err(404, 404, "Kommentar nicht gefunden");
        JsonObject a = newComment(slug, uid, body);
        Json.arr(root, "answers").add(a);
        return withCount(a);
    }

    synchronized JsonObject edit(String slug, String id, String uid, JsonObject body) {
        JsonObject c = existing(slug, id);
        if (!uid.equals(str(c, "author_id"))) throw err(403, 403, "Nur eigene Kommentare können bearbeitet werden");
        c.addProperty("text", text(body));
        return withCount(c);
    }

    synchronized void report(String slug, String id, String uid) {
        existing(slug, id);
        reports.computeIfAbsent(id, k -> new HashSet<>()).add(uid);
    }

    /** GlamourArticleReactions: a known reaction sets the user's reaction, null takes it back. */
    synchronized void react(String slug, String id, String uid, JsonObject body) {
        existing(slug, id);
        String reaction = str(body, "reaction");
        Map<String, String> byUser = reactions.computeIfAbsent(id, k -> new LinkedHashMap<>());
        if (reaction == null) {
            byUser.remove(uid);
        } else if (REACTIONS.contains(reaction)) {
            byUser.put(uid, reaction);
        } else {
            throw err(400, 400, "Unbekannte Reaktion: " + reaction);
        }
    }

    /** GlamourUserArticleReactions of one user on the article's comments. */
    synchronized JsonObject userReactions(String slug, String uid) {
        JsonArray list = new JsonArray();
        for (JsonObject c : thread(slug)) {
            List<JsonObject> all = new ArrayList<>(Json.objects(Json.arr(c, "answers")));
            all.add(0, c);
            for (JsonObject x : all) {
                String r = reactions.getOrDefault(str(x, "id"), new HashMap<>()).get(uid);
                if (r != null) list.add(obj("reaction", r, "comment_id", str(x, "id")));
            }
        }
        return obj("article_id", slug, "comments_reactions", list);
    }

    private List<JsonObject> thread(String slug) {
        return threads.computeIfAbsent(slug, k -> new ArrayList<>());
    }

    private JsonObject find(String slug, String id) {
        for (JsonObject c : thread(slug)) {
            if (str(c, "id").equals(id)) return c;
            for (JsonObject a : Json.objects(Json.arr(c, "answers"))) if (str(a, "id").equals(id)) return a;
        }
        return null;
    }

    private JsonObject existing(String slug, String id) {
        JsonObject c = find(slug, id);
        if (c == null) throw err(404, 404, "Kommentar nicht gefunden");
        return c;
    }

    private JsonObject newComment(String slug, String uid, JsonObject body) {
        JsonObject user = accounts.user(uid);
        if (bool(user, "banned", false)) throw err(403, 707, "User bannedStatus");
        if (!bool(user, "comments_opt_in", false)) throw err(403, 403, "Kommentarregeln nicht akzeptiert");
        String name = str(user, "nickname") != null ? str(user, "nickname") : str(user, "name");
        return obj("id", String.valueOf(++seq), "article_id", slug, "text", text(body), "author_id", uid,
            "author_name", name == null ? "Leserin" : name, "author_profile_image", str(user, "profile_image_public_url"));
    }

    private static String text(JsonObject body) {
        String text = str(body, "text") == null ? "" : str(body, "text").trim();
        if (text.isEmpty() || text.length() > 2000) throw err(400, 400, "Der Kommentar muss 1 bis 2000 Zeichen haben");
        return text;
    }

    private JsonObject withCount(JsonObject c) {
        JsonObject view = c.deepCopy();
        view.remove("answers");
        view.addProperty("reaction_count", reactions.getOrDefault(str(c, "id"), new HashMap<>()).size());
        return view;
    }
}
