/*
 * Holds user and privacy options. TestConfigManager saves and restores only the five privacy int
 * fields.
 */
package config;

public class AdSettings {
    public String userId;
    public boolean forwardUserId;
    public boolean autoReload;
    public boolean muted;
    /**
     * The privacy ints all start at 1, and that value stays when no saved preference exists.
     */
    public int userSubjectToGdpr = 1;
    public int gdprConsent = 1;
    public int ageRestrictedUser = 1;
    public String adMobContentRating = "";
    public int userSubjectToUsPrivacy = 1;
    public int usPrivacy = 1;

    public boolean shouldForwardUserId() {
        return forwardUserId;
    }
}
