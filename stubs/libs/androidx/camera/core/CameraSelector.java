// Stands in for CameraX's CameraSelector.
package androidx.camera.core;

public class CameraSelector {
    public static final int LENS_FACING_FRONT = 0, LENS_FACING_BACK = 1;
    public final int lensFacing;

    CameraSelector(int lensFacing) { this.lensFacing = lensFacing; }

    public static class Builder {
        /**
         * The back lens is the default here; CameraX's Builder requires no lens unless told to.
         */
        private int lensFacing = LENS_FACING_BACK;

        public Builder requireLensFacing(int lensFacing) { this.lensFacing = lensFacing; return this; }

        public CameraSelector build() { return new CameraSelector(lensFacing); }
    }
}
