// Stands in for Firebase Realtime Database's Query: value listeners on one path of the in-memory tree.
package com.google.firebase.database;

import java.util.*;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;

    Query(FirebaseDatabase db, List<String> path) { this.db = db; this.path = path; }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        // The listener is called at once on the caller's thread here, while Firebase calls back
        // later on the main thread.
        listener.onDataChange(snapshot());
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Registration r = new Registration(listener);
        db.listeners.add(r);
        r.deliver();
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.listeners.removeIf(r -> r.listener == listener && r.query() == this);
    }

    DataSnapshot snapshot() {
        return new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), db.read(path));
    }

    final class Registration {
        final ValueEventListener listener;
        private Object last = new Object();

        Registration(ValueEventListener listener) { this.listener = listener; }

        Query query() { return Query.this; }

        void deliver() {
            DataSnapshot s = snapshot();
            if (!Objects.equals(s.getValue(), last)) listener.onDataChange(s);
            last = s.getValue();
        }
    }
}
