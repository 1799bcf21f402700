// Stands in for lifecycle-reactivestreams' LiveDataReactiveStreams.fromPublisher: a LiveData that subscribes to the
// Publisher while it has active observers and cancels the subscription when it has none.
package androidx.lifecycle;

import androidx.arch.core.executor.ArchTaskExecutor;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class LiveDataReactiveStreams {
    public static <T> LiveData<T> fromPublisher(Publisher<T> publisher) { return new PublisherLiveData<>(publisher); }

    private static final class PublisherLiveData<T> extends LiveData<T> {
        private final Publisher<T> publisher;
        private final AtomicReference<Subscription> current = new AtomicReference<>();

        PublisherLiveData(Publisher<T> publisher) { this.publisher = publisher; }

        @Override
        protected void onActive() {
            publisher.subscribe(new Subscriber<T>() {
                @Override
                public void onSubscribe(Subscription s) {
                    if (current.compareAndSet(null, s)) s.request(Long.MAX_VALUE);
                    else s.cancel();
                }

                @Override
                public void onNext(T item) { postValue(item); }

                @Override
                public void onError(Throwable t) {
                    // Clears the shared slot whatever it holds; the library clears it only while
                    // it still belongs to this subscriber, here and in onComplete.
                    current.set(null);
                    ArchTaskExecutor.getInstance().executeOnMainThread(() -> {
                        throw new RuntimeException("LiveData does not handle errors. Errors from publishers should be handled upstream and propagated as state", t);
                    });
                }

                @Override
                public void onComplete() { current.set(null); }
            });
        }

        @Override
        protected void onInactive() {
            Subscription s = current.getAndSet(null);
            if (s != null) s.cancel();
        }
    }
}
