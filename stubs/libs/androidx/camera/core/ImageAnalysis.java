// Stands in for CameraX's ImageAnalysis. There is no camera here: frames reach the analyzer only when fed
// through feed() (by a test) while the use case is bound.
package androidx.camera.core;

import android.util.Size;
import java.util.concurrent.Executor;

public class ImageAnalysis extends UseCase {
    public interface Analyzer { void analyze(ImageProxy image); }

    public final Size targetResolution;
    private Executor executor;
    private Analyzer analyzer;

    ImageAnalysis(Size targetResolution) { this.targetResolution = targetResolution; }

    public void setAnalyzer(Executor executor, Analyzer analyzer) { this.executor = executor; this.analyzer = analyzer; }

    /** Hands a frame to the analyzer; false (and the frame closed) when unbound or without analyzer. */
    public boolean feed(ImageProxy image) {
        if (!bound || analyzer == null) { image.close(); return false; }
        Analyzer a = analyzer;
        executor.execute(() -> a.analyze(image));
        return true;
    }

    public static class Builder {
        private Size targetResolution;

        public Builder setTargetResolution(Size resolution) { targetResolution = resolution; return this; }

        public ImageAnalysis build() { return new ImageAnalysis(targetResolution); }
    }
}
