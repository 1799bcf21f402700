// Stands in for Store's filesystem3 FileSystemPersisterFactory: a store3 Persister keeping raw responses in files,
// which reports them stale after the given time.
package com.nytimes.android.external.fs3;

import com.nytimes.android.external.fs3.filesystem.FileSystem;
import com.nytimes.android.external.store3.base.Persister;
import com.nytimes.android.external.store3.base.RecordProvider;
import com.nytimes.android.external.store3.base.RecordState;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.util.concurrent.TimeUnit;
import okio.BufferedSource;

public final class FileSystemPersisterFactory {
    public static <Key> Persister<BufferedSource, Key> create(FileSystem fileSystem, PathResolver<Key> resolver, long expirationDuration, TimeUnit unit) {
        return new RecordPersister<>(fileSystem, resolver, expirationDuration, unit);
    }

    private static final class RecordPersister<Key> implements Persister<BufferedSource, Key>, RecordProvider<Key> {
        private final FileSystem fs;
        private final PathResolver<Key> resolver;
        private final long duration;
        private final TimeUnit unit;

        RecordPersister(FileSystem fs, PathResolver<Key> resolver, long duration, TimeUnit unit) {
            this.fs = fs;
            this.resolver = resolver;
            this.duration = duration;
            this.unit = unit;
        }

        @Override
        public Maybe<BufferedSource> read(Key key) {
            String path = resolver.resolve(key);
            return Maybe.defer(() -> fs.exists(path) ? Maybe.just(fs.read(path)) : Maybe.empty());
        }

        @Override
        public Single<Boolean> write(Key key, BufferedSource source) {
            return Single.fromCallable(() -> {
                fs.write(resolver.resolve(key), source);
                return true;
            });
        }

        @Override
        public RecordState getRecordState(Key key) { return fs.getRecordState(unit, duration, resolver.resolve(key)); }
    }
}
