/*
 * Holds one shared builder for the sign-in service client, typed with EmptyOptions so it takes no
 * options.
 */
package auth;

import api.ServiceApi;

import com.google.android.gms.common.api.Scope;

import signin.SignInServiceClient;

public final class SignInApi {

    public static final ServiceApi.ClientBuilder<SignInServiceClient, EmptyOptions> API = new SignInClientBuilder();

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
