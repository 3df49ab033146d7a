/*
 * Holds a MainActivity reference as a Volley response and error listener; the int constructor
 * argument is not stored.
 */
package com.lantedor.managerhelper;

import com.android.volley.Response;

public final class MainActivityCallbacks implements Response.Listener, Response.ErrorListener {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity, int i) {
        this.activity = activity;
    }
}
