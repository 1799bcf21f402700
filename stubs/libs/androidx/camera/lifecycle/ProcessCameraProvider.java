// Stands in for CameraX's ProcessCameraProvider: binds use cases to a lifecycle (unbound when it is destroyed);
// there is no camera device, so a bound ImageAnalysis gets frames only from feed().
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.*;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    public final Set<UseCase> bound = new LinkedHashSet<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new ListenableFuture<ProcessCameraProvider>() {
            public void addListener(Runnable listener, Executor executor) { executor.execute(listener); }
            public boolean cancel(boolean mayInterruptIfRunning) { return false; }
            public boolean isCancelled() { return false; }
            public boolean isDone() { return true; }
            public ProcessCameraProvider get() { return INSTANCE; }
            public ProcessCameraProvider get(long timeout, TimeUnit unit) { return INSTANCE; }
        };
    }

    /**
     * Returns nothing and ignores the selector, unlike CameraX, which picks a camera with it and
     * returns that Camera.
     */
    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) throw new IllegalArgumentException("lifecycle destroyed");
        for (UseCase u : useCases) {
            // Already-bound use cases are skipped quietly; CameraX throws for one bound to another
            // lifecycle.
            if (u == null || !bound.add(u)) continue;
            u.setBound(true);
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) unbind(u);
            });
        }
    }

    public void unbind(UseCase... useCases) {
        for (UseCase u : useCases) if (bound.remove(u)) u.setBound(false);
    }

    public void unbindAll() { unbind(bound.toArray(new UseCase[0])); }
}
