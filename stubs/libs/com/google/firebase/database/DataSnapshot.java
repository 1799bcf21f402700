// Stands in for Firebase Realtime Database's DataSnapshot: one node of the in-memory tree.
package com.google.firebase.database;

import java.util.*;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) { this.key = key; this.value = value; }

    public String getKey() { return key; }

    public boolean exists() { return value != null; }

    public Object getValue() { return value instanceof Map ? new TreeMap<>((Map<?, ?>) value) : value; }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        if (value instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) out.add(new DataSnapshot((String) e.getKey(), e.getValue()));
        return out;
    }
}
