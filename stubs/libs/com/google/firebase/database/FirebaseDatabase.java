// Stands in for Firebase Realtime Database's FirebaseDatabase: an in-memory JSON-like tree of nested maps.
package com.google.firebase.database;

import java.util.*;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final Map<String, Object> root = new TreeMap<>();
    final List<Query.Registration> listeners = new ArrayList<>();
    private boolean persistence;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /**
     * The flag is only stored here, while Firebase keeps data on disk with it and throws if it is
     * set after the database is first used.
     */
    public void setPersistenceEnabled(boolean enabled) { persistence = enabled; }

    public DatabaseReference getReference(String path) { return new DatabaseReference(this, new ArrayList<>()).child(path); }

    @SuppressWarnings("unchecked")
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
        return node;
    }

    @SuppressWarnings("unchecked")
    void write(List<String> path, Object value) {
        synchronized (this) {
            Map<String, Object> node = root;
            for (String key : path.subList(0, path.size() - 1)) {
                Object next = node.get(key);
                if (!(next instanceof Map)) node.put(key, next = new TreeMap<String, Object>());
                node = (Map<String, Object>) next;
            }
            Object tree = toTree(value);
            if (tree == null) node.remove(path.get(path.size() - 1));
            else node.put(path.get(path.size() - 1), tree);
        }
        // Listeners run at once on the writing thread here, while Firebase delivers events later
        // on the main thread.
        for (Query.Registration r : new ArrayList<>(listeners)) r.deliver();
    }

    private static Object toTree(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> out = new TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object v = toTree(e.getValue());
            if (v != null) out.put(String.valueOf(e.getKey()), v);
        }
        return out.isEmpty() ? null : out;
    }
}
