package com.dalbelor.ops.ui.base;

/**
 * MvpView interface should be based by Views in an MVP architecture. (Activities and Fragments
 * for example). Needs to be extended by all views
 */
public interface MvpView {
}
