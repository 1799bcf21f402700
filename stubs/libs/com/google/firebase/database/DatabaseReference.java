// Stands in for Firebase Realtime Database's DatabaseReference: a path of the in-memory tree that can be written.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.*;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase db, List<String> path) { super(db, path); }

    public String getKey() { return path.isEmpty() ? null : path.get(path.size() - 1); }

    public DatabaseReference child(String pathString) {
        List<String> p = new ArrayList<>(path);
        for (String key : pathString.split("/")) if (!key.isEmpty()) p.add(key);
        return new DatabaseReference(db, p);
    }

    /** A child with a new key that sorts after the keys pushed before it. */
    public DatabaseReference push() {
        return child(String.format(Locale.ROOT, "%013x%06x", System.currentTimeMillis(), counter++ & 0xffffff));
    }

    private static int counter;

    public Task<Void> setValue(Object value) {
        if (path.isEmpty()) return Tasks.forException(new DatabaseException("cannot set the root"));
        db.write(path, value);
        return Tasks.forResult(null);
    }
}
