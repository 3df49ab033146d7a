/*
 * Forwards each click on the view it is attached to into MainActivity.handleClick, so the activity
 * holds all the click logic.
 */
package com.lantedor.managerhelper;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        int i = MainActivity.state;
        activity.handleClick();
    }

    public ActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
