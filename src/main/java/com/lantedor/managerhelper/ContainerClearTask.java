/*
 * Runnable that removes every child view from the given layout container when it runs.
 */
package com.lantedor.managerhelper;

import android.widget.RelativeLayout;

public final class ContainerClearTask implements Runnable {
    public final int mode;

    public final RelativeLayout container;

    @Override
    public final void run() {
        // The mode value is stored, but the switch has only a default branch, so every mode clears
        // the container.
        switch (mode) {
            default:
                container.removeAllViews();
        }
    }

    public ContainerClearTask(RelativeLayout container, int mode) {
        this.mode = mode;
        this.container = container;
    }
}
