package config;

/**
 * The app id and client key the SDK was initialised with.
 */
public class Credentials {
    /**
     * Static and null until assigned; shared by the whole process.
     */
    public static String appId;
    public static String clientKey;
}
