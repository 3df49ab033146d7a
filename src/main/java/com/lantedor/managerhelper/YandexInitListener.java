package com.lantedor.managerhelper;

import com.yandex.mobile.ads.common.InitializationListener;

/**
 * The one listener handed to Yandex's init; nothing waits on it.
 */
public final class YandexInitListener implements InitializationListener {
    /**
     * It keeps no state, so one shared instance serves every init call.
     */
    public static final YandexInitListener INSTANCE = new YandexInitListener();

    @Override
    public void onInitializationCompleted() {
    }
}
