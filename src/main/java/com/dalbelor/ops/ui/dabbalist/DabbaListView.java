/*
 * Callbacks the presenter uses to show a page of dabbas, show messages and finish logout, along
 * with progress control.
 */
package com.dalbelor.ops.ui.dabbalist;

import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.ui.base.MvpView;
import com.dalbelor.ops.ui.base.ProgressView;

import java.util.ArrayList;

public interface DabbaListView extends MvpView, ProgressView {

    void showDabbas(ArrayList<DabbaInfo> dabbas);

    void doLogout();

    void showMessage(String message);
}
