// Stands in for Store's filesystem3 PathResolver: maps a key to its file path.
package com.nytimes.android.external.fs3;

public interface PathResolver<Key> {
    String resolve(Key key);
}
