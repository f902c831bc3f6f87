/*
 * Contract for showing a loading indicator, with an optional message, and hiding it.
 */
package com.dalbelor.ops.ui.base;

public interface ProgressView {

    void showProgress();

    void showProgress(String message);

    void hideProgress();
}
