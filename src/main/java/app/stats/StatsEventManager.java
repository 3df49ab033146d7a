package app.stats;

import android.content.Context;

import threading.MainThreadPoster;

import json.JsonHelper;

import model.StatsEvent;

import request.StatsConfig;

import storage.FileStorage;
import storage.StatsStorage;

import config.TestConfigManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class StatsEventManager {

    public Context appContext;
    public MainThreadPoster handler;
    public StatsConfig requestFactory;
    public StatsStorage storage;

    public List<StatsEvent> priorityEvents;
    public List<StatsEvent> queuedEvents;
    public static String statsFileName;

    /**
     * Events stored by earlier failed uploads are sent as soon as the manager is created.
     */
    public StatsEventManager(Context context) {
        Context appContext = context.getApplicationContext();
        MainThreadPoster handler = new MainThreadPoster(context.getMainLooper());
        StatsConfig requestFactory = new StatsConfig();

        priorityEvents = new ArrayList<>();
        queuedEvents = new ArrayList<>();
        this.appContext = appContext;
        storage = new FileStorage(appContext);
        this.handler = handler;
        this.requestFactory = requestFactory;

        flushEvents();
    }

    public final synchronized void addEvent(StatsEvent statsEvent) {
        enqueueEvent(statsEvent, false);
    }

    /**
     * Only queued events count toward the limit of ten that triggers a flush. A priority event
     * flushes at once.
     */
    public final synchronized void enqueueEvent(StatsEvent event, boolean flush) {
        if (flush) {
            priorityEvents.add(event);
            flushEvents();
        } else {
            queuedEvents.add(event);
            if (queuedEvents.size() >= 10) {
                flushEvents();
            }
        }
    }

    /**
     * The result lists priority events first, then queued and then stored ones. Reading empties
     * the file, so failed uploads must write their events back.
     */
    public List<StatsEvent> loadStoredEvents() {
        List<StatsEvent> mergedEvents = new ArrayList<>(priorityEvents);
        List<StatsEvent> storedEvents = new ArrayList<>();
        mergedEvents.addAll(queuedEvents);
        //merge all events and return
        synchronized (this) {
            File statsDir = ((FileStorage) storage).getFile("StatsEvents", "stats");
            if (statsDir.exists()) {

                // The file is deleted before parsing, so content that fails to parse is dropped
                // and an empty list is used.
                String storedEventsJson = storage.read("StatsEvents", "stats");
                storage.delete("StatsEvents", "stats");

                if (storedEventsJson != null && !storedEventsJson.isEmpty()) {
                    try {
                        List<StatsEvent> list = JsonHelper.getInstance().fromJson(storedEventsJson, new StatsEventListType(this).getType());

                        if (list != null) {
                            storedEvents = list;
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        mergedEvents.addAll(storedEvents);
        return mergedEvents;
    }

    public synchronized void flushEvents() {
        // Nothing is uploaded unless getMode() returns 3. Otherwise the queued events are kept and
        // keep growing.
        if (TestConfigManager.getInstance().getMode() == 3) {
            List<StatsEvent> eventsList = loadStoredEvents();
            if (eventsList.isEmpty()) {
                return;
            }
            //remove all saved events that are being uploaded
            priorityEvents.removeAll(eventsList);
            queuedEvents.removeAll(eventsList);

            //prepare groups of events for upload
            int offset = 0;
            // Events being uploaded are removed from their lists first, and the rest are
            // split into groups of ten. For example, 23 events give groups of 10, 10 and 3, each
            // copied out of the sublist.
            final List<List<StatsEvent>> groupedList = new ArrayList<>();
            while(offset < eventsList.size()) {
                List<StatsEvent> eventsSubList = new ArrayList<>(eventsList.subList(offset, Math.min(eventsList.size(), offset + 10)));
                groupedList.add(eventsSubList);
                offset += 10;
            }

            for (List<StatsEvent> group: groupedList) {
                // Each group is posted to the main-thread poster as its own task.
                handler.post(new StatsUploadTask(appContext, requestFactory, group));
            }

        }
    }
}
