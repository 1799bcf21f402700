/*
 * Collects the site id, the mode and an optional page name resolver for an InfoOnline tracker. The
 * fields are package-private, so InfoOnlineBase reads them in its constructor, and a subclass's
 * build() creates the tracker.
 */
package de.lanvevio.tracking.infoonline;

import android.app.Application;

import de.lanvevio.tracking.TrackingProvider;

public abstract class InfoOnlineBaseBuilder extends TrackingProvider.TrackingProviderBuilder<InfoOnlineBaseBuilder> {
    final String siteId;
    final InfoOnlineMode mode;
    InfoOnlineBase.PageNameResolver resolver;

    protected InfoOnlineBaseBuilder(Application application, String siteId, InfoOnlineMode mode) {
        super(application);
        this.siteId = siteId;
        this.mode = mode;
    }

    public InfoOnlineBaseBuilder setPageNameResolver(InfoOnlineBase.PageNameResolver resolver) {
        this.resolver = resolver;
        return this;
    }

    public abstract InfoOnlineBase build();
}
