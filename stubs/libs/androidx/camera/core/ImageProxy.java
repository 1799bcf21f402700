// Stands in for CameraX's ImageProxy: one camera frame.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    int getWidth();

    int getHeight();

    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
