// Stand-in for Tapdaq's com.tapdaq.sdk.TDLifecycleObserver (the app lifecycle observer).
package com.tapdaq.sdk;

public class TDLifecycleObserver {
    public static TDLifecycleObserver a;
}
