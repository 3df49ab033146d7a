package app.stats;

import android.content.Context;
import android.os.Handler;

import ads.AdNode;

import json.JsonHelper;

import model.StatsEvent;

import request.RetryRequest;
import request.RetryRunnable;

import storage.FileStorage;
import storage.StatsStorage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StatsRetryRequest extends RetryRequest {
    public StatsStorage storage;
    public List<StatsEvent> events;

    public StatsRetryRequest(Context context, String retryTag, List<StatsEvent> events) {
        super(context, retryTag);
        this.events = events;
        storage = new FileStorage(context);
    }

    /**
     * Callback on request finish with success state.
     */
    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Clearing context means a later failure callback stops retrying.
        context = null;
        // A copy stored by an earlier failure has now been sent, so it leaves the store.
        new Thread(() -> updateStoredEvents(storage, events, false)).start();
    }

    /**
     * Callback on request finish with failure state.
     */
    @Override
    public void onRequestFailed(AdNode error) {
        // The count is decremented first, so a count of 3 allows two delayed retries, 10 seconds
        // apart, on the main looper.
        if (--retryAttempts > 0 && context != null) {
            if (retryHandler == null) {
                retryHandler = new Handler(context.getMainLooper());
            }
            retryHandler.postDelayed(new RetryRunnable(this), 10000L);
        } else {
            // Retries are over, so the handler and context are dropped.
            retryHandler = null;
            context = null;
        }

        // Keep the events on disk so that a later upload can send them.
        FileStorage fileStorage = (FileStorage) storage;
        // The events are saved on every failure, including ones that will retry. The write runs
        // off the calling thread.
        new Thread(() -> updateStoredEvents(fileStorage, events, true)).start();
    }

    /**
     * Adds the events to the stored ones, or takes them out, in one locked read and write, so
     * that groups failing or sent at the same time keep each other's events.
     */
    public static void updateStoredEvents(StatsStorage storage, List<StatsEvent> events, boolean keep) {
        synchronized (StatsRetryRequest.class) {
            List<StatsEvent> stored = null;
            try {
                stored = JsonHelper.getInstance().fromJson(storage.read("StatsEvents", "stats"), new StatsEventListType(null).getType());
            } catch (Exception e) {
            }
            if (stored == null) {
                stored = new ArrayList<>();
            }
            if (!stored.removeAll(events) && !keep) {
                return;
            }
            if (keep) {
                stored.addAll(events);
            }
            if (stored.isEmpty()) {
                storage.delete("StatsEvents", "stats");
            } else {
                storage.write("StatsEvents", "stats", JsonHelper.getInstance().toJson(stored), false);
            }
        }
    }
}
