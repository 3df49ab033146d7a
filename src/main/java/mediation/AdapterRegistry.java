package mediation;

import java.util.HashMap;

import ads.MediationAdapter;

/**
 * The running adapters, keyed by network id.
 */
public class AdapterRegistry {
    /**
     * Static HashMap with one adapter per network id; a later put replaces the earlier one.
     */
    public static final HashMap<Integer, MediationAdapter> adapters = new HashMap<>();
}
