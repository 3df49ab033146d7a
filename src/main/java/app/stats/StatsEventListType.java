package app.stats;

import i4.a_2;

import model.StatsEvent;

import java.util.ArrayList;

// Describes the type of a stored list of stats events.
public class StatsEventListType extends a_2<ArrayList<StatsEvent>> {
    /**
     * Its b field is the target type passed to fromJson when stored events are read.
     */
    public StatsEventListType(StatsEventManager manager) {}
}
