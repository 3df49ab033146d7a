package app.stats;

import com.google.gson.reflect.TypeToken;

import model.StatsEvent;

import java.util.ArrayList;

// Describes the type of a stored list of stats events.
public class StatsEventListType extends TypeToken<ArrayList<StatsEvent>> {
    /**
     * Its getType() is the target type passed to fromJson when stored events are read.
     */
    public StatsEventListType(StatsEventManager manager) {}
}
