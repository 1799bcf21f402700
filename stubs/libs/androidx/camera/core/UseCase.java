// Stands in for CameraX's UseCase: something bound to the (absent) camera.
package androidx.camera.core;

public abstract class UseCase {
    boolean bound;

    public void setBound(boolean bound) { this.bound = bound; }
}
