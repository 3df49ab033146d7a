/*
 * Callback whose c method, given an event, closes the progress dialog if it is still on screen and
 * then starts the stored intent from the given context.
 */
package com.lantedor.managerhelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

public class DialogDismissCallback extends c5.a_2 {

    public final Context context;
    public final ProgressDialog progressDialog;
    public final Intent intent;

    public DialogDismissCallback(Context context, ProgressDialog progressDialog, Intent intent) {
        this.context = context;
        this.progressDialog = progressDialog;
        this.intent = intent;
    }

    @Override
    public void c(ads.AdNode event) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A null intent means there is no next screen, so only the dialog is closed.
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
