package signin;

import android.content.Context;

import api.ServiceApi;

/**
 * The client of Google's sign-in service. The service itself is not here: this plain stand-in only
 * keeps its context.
 */
public class SignInServiceClient implements ServiceApi.Client {
    public final Context context;

    /**
     * The context is kept as given for the client's whole life.
     */
    public SignInServiceClient(Context context) {
        this.context = context;
    }
}
