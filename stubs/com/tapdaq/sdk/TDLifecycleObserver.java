// Stand-in for Tapdaq's com.tapdaq.sdk.TDLifecycleObserver (the app lifecycle observer).
package com.tapdaq.sdk;

import androidx.lifecycle.LifecycleObserver;

public class TDLifecycleObserver implements LifecycleObserver {
    public static TDLifecycleObserver a;
}
