package com.dalbelor.ops.ui.base;

import android.app.ProgressDialog;

/**
 * Helper class to show/hide the progress view.
 * Contains a {@link ProgressDialog} class.
 */
public class ProgressHandler {

    private ProgressDialog progressDialog;

    public ProgressHandler(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
        // Back presses cannot dismiss the dialog, so only hideLoading() closes it.
        this.progressDialog.setCancelable(false);
    }

    public void showLoading() {
        showLoading("Loading");
    }

    // Show message in progressDialog
    public void showLoading(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hideLoading() {
        // This check lets hideLoading() be called when no dialog is showing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
