// Stands in for CameraX's Preview: remembers where it would draw; no camera, so nothing is drawn.
package androidx.camera.core;

public class Preview extends UseCase {
    public interface SurfaceProvider { }

    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider provider) { surfaceProvider = provider; }

    public SurfaceProvider getSurfaceProvider() { return surfaceProvider; }

    public static class Builder {
        public Preview build() { return new Preview(); }
    }
}
