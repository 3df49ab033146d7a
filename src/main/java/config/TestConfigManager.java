/*
 * Keeps one shared settings object whose privacy values round-trip through private
 * SharedPreferences. Video loads are only sent on once the status reaches the initialised value.
 */
package config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import ads.AdNode;
import listeners.AdListener;
import network.NetworkManager;
import util.PlacementTags;

/**
 * The SDK's one settings object, its status (3 once initialised), the user data and the stats
 * mode (3 uploads).
 */
public class TestConfigManager {
    private static final String PREFS = "privacy_settings";
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final TestConfigManager INSTANCE = new TestConfigManager();

    private final AdSettings settings = new AdSettings();
    private final UserDataStore userDataStore = new UserDataStore();
    private int status;
    /**
     * The stats mode starts at 3, and nothing here changes it.
     */
    private int mode = 3;

    public static TestConfigManager getInstance() {
        return INSTANCE;
    }

    public AdSettings getSettings() {
        return settings;
    }

    public UserDataStore getUserDataStore() {
        return userDataStore;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Only status 3 counts as initialised; setStatus accepts any value.
     */
    public boolean isInitialised() {
        return status == 3;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Stores the five privacy ints under keys named after their fields. apply writes in the
     * background, so the values may not be on disk yet when this returns.
     */
    public void saveSettings(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("userSubjectToGdpr", settings.userSubjectToGdpr)
                .putInt("gdprConsent", settings.gdprConsent)
                .putInt("ageRestrictedUser", settings.ageRestrictedUser)
                .putInt("userSubjectToUsPrivacy", settings.userSubjectToUsPrivacy)
                .putInt("usPrivacy", settings.usPrivacy)
                .apply();
    }

    /**
     * Each field's current value serves as the default, so a missing key leaves that field
     * unchanged; loading before any save keeps the starting 1s.
     */
    public void loadSettings(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        settings.userSubjectToGdpr = prefs.getInt("userSubjectToGdpr", settings.userSubjectToGdpr);
        settings.gdprConsent = prefs.getInt("gdprConsent", settings.gdprConsent);
        settings.ageRestrictedUser = prefs.getInt("ageRestrictedUser", settings.ageRestrictedUser);
        settings.userSubjectToUsPrivacy = prefs.getInt("userSubjectToUsPrivacy", settings.userSubjectToUsPrivacy);
        settings.usPrivacy = prefs.getInt("usPrivacy", settings.usPrivacy);
    }

    /**
     * Sends the load to the network manager as ad kind 2 with the tag normalized. Before
     * initialisation no network is asked, and the listener gets error 10 instead.
     */
    public void loadVideo(Activity activity, String tag, AdListener listener) {
        if (isInitialised())
            NetworkManager.getInstance().load(activity, 2, PlacementTags.normalize(tag), listener);
        else
            NetworkManager.notifyLoadFailed(listener, new AdNode(10, "Tapdaq not initialised"));
    }
}
