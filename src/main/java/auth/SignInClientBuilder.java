package auth;

import android.content.Context;

import api.ServiceApi;

import signin.SignInServiceClient;

/**
 * Builds the sign-in client; it takes no options.
 */
public class SignInClientBuilder extends ServiceApi.ClientBuilder<SignInServiceClient, EmptyOptions> {
    @Override
    public SignInServiceClient buildClient(Context context, EmptyOptions options) {
        // options is never read and may be null; only the context is passed on.
        return new SignInServiceClient(context);
    }
}
