// Stands in for CameraX's ImageInfo: the metadata of one camera frame.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
