package model;

import android.content.Context;

import config.Credentials;

import java.util.List;

/**
 * What one stats upload sends: the app and a group of events.
 */
public class StatsRequestBody {
    public String appId;
    public String bundleId;
    public List<StatsEvent> events;

    /**
     * appId comes from the shared credentials and bundleId from this app's package; the events
     * list is kept, not copied.
     */
    public StatsRequestBody(Context context, List<StatsEvent> events) {
        appId = Credentials.appId;
        bundleId = context.getPackageName();
        this.events = events;
    }
}
