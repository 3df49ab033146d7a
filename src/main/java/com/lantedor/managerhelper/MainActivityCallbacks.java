package com.lantedor.managerhelper;

import v1.q_2;

public final class MainActivityCallbacks implements q_2.b_2, q_2.a_2 {
    public final MainActivity activity;

    /**
     * The int argument is ignored.
     */
    public MainActivityCallbacks(MainActivity activity, int i) {
        this.activity = activity;
    }
}
