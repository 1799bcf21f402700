// Stands in for Store's filesystem3 FileSystemFactory: a FileSystem over a directory on disk.
package com.nytimes.android.external.fs3.filesystem;

import com.nytimes.android.external.store3.base.RecordState;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Creates the root directory if needed and maps each path below it with leading slashes dropped;
 * writes go to a .tmp file that is then renamed into place.
 */
public final class FileSystemFactory {
    public static FileSystem create(File root) throws IOException {
        if (!root.isDirectory() && !root.mkdirs()) throw new IOException("cannot create " + root);
        return new FileSystem() {
            private File file(String path) { return new File(root, path.replaceAll("^/+", "")); }

            public BufferedSource read(String path) throws IOException { return Okio.buffer(Okio.source(file(path))); }

            public synchronized void write(String path, BufferedSource source) throws IOException {
                File target = file(path), tmp = new File(target.getPath() + ".tmp");
                target.getParentFile().mkdirs();
                try (BufferedSink sink = Okio.buffer(Okio.sink(tmp))) { sink.writeAll(source); }
                if (!tmp.renameTo(target)) throw new IOException("cannot write " + target);
            }

            public boolean exists(String path) { return file(path).isFile(); }

            public RecordState getRecordState(TimeUnit unit, long expirationDuration, String path) {
                File f = file(path);
                if (!f.isFile()) return RecordState.MISSING;
                return System.currentTimeMillis() - f.lastModified() < unit.toMillis(expirationDuration) ? RecordState.FRESH : RecordState.STALE;
            }
        };
    }
}
