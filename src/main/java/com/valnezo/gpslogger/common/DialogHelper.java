/*
 * Dismisses a shared static progress dialog if one has been assigned; with none set, nothing
 * happens.
 */
package com.valnezo.gpslogger.common;

import android.app.ProgressDialog;

public final class DialogHelper {

    
    private static ProgressDialog progressDialog ;
    /**
     * Dismisses/hides the progress dialog
     */
    public static void dismissProgress() {
        if (progressDialog != null) {
        	progressDialog.dismiss();
        }
    }
}
