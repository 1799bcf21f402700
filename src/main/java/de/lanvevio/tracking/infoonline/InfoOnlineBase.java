package de.lanvevio.tracking.infoonline;

import android.util.Log;

import de.lanvevio.tracking.TrackerParams;
import de.lanvevio.tracking.TrackingProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Counts page impressions for INFOnline: each tracked event whose page name the resolver finds is one impression
 * of that page, kept with the site id and mode. Events without a page name are not counted.
 */
public abstract class InfoOnlineBase extends TrackingProvider {
    private final String siteId;
    private final InfoOnlineMode mode;
    private final PageNameResolver resolver;
    private final List<String> impressions = new ArrayList<>();

    protected InfoOnlineBase(InfoOnlineBaseBuilder builder) {
        super(builder);
        this.siteId = builder.siteId;
        this.mode = builder.mode;
        this.resolver = builder.resolver == null ? new PageNameResolver() : builder.resolver;
    }

    @Override
    public final String getProviderName() {
        return "infoonline";
    }

    @Override
    protected void onEnabledChanged(boolean enabled) {
    }

    @Override
    public void track(TrackerParams params) {
        String pageName = resolver.resolvePageName(params);
        if (pageName != null) {
            impressions.add(pageName);
            Log.d("InfoOnline", mode + " " + siteId + " impression " + pageName);
            log(pageName);
        }
    }

    /** The page names counted so far, oldest first. */
    public List<String> getImpressions() {
        return Collections.unmodifiableList(impressions);
    }

    public static class PageNameResolver {
        public String resolvePageName(TrackerParams params) {
            return null;
        }
    }
}
