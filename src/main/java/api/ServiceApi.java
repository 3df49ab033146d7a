package api;

import android.content.Context;

/**
 * A service API: its options and the builder of its client.
 */
public final class ServiceApi {
    public interface Client {
    }

    public interface Options {
    }

    /**
     * T is the client built; O is the options type the caller passes.
     */
    public abstract static class ClientBuilder<T extends Client, O extends Options> {
        public abstract T buildClient(Context context, O options);
    }
}
