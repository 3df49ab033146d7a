/*
 * Marker interface adding nothing to ServiceApi.Client.
 */
package auth;

import api.ServiceApi;

public interface ApiOptions extends ServiceApi.Client {
}
