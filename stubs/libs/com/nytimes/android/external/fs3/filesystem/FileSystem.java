// Stands in for Store's filesystem3 FileSystem: files below one base directory.
package com.nytimes.android.external.fs3.filesystem;

import com.nytimes.android.external.store3.base.RecordState;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okio.BufferedSource;

public interface FileSystem {
    BufferedSource read(String path) throws IOException;

    void write(String path, BufferedSource source) throws IOException;

    boolean exists(String path);

    RecordState getRecordState(TimeUnit unit, long expirationDuration, String path);
}
