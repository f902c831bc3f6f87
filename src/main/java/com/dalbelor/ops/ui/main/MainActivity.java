/*
 * Shows the ribot list with an empty-state text, fed by MainPresenter. onCreate injects the
 * presenter and adapter, wires the RecyclerView, attaches the presenter and asks it to load, then
 * starts SyncService. The presenter answers through showRibots, showRibotsEmpty or showError.
 * onDestroy detaches it so its subscription ends with the activity.
 */
package com.dalbelor.ops.ui.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelor.ops.R;
import com.dalbelor.ops.data.SyncService;
import com.dalbelor.ops.data.model.Ribot;
import com.dalbelor.ops.ui.base.BaseActivity;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the ribots stored by SyncService, which it starts on create.
 */
public class MainActivity extends BaseActivity implements MainMvpView {

    @Inject
    MainPresenter mMainPresenter;
    @Inject
    RibotsAdapter mRibotsAdapter;

    private TextView mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_main);
        mEmptyView = findViewById(R.id.text_empty_ribots);
        RecyclerView recyclerView = findViewById(R.id.recycler_view_ribots);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mRibotsAdapter);
        // loadRibots checks that a view is attached, so attachView must come first.
        mMainPresenter.attachView(this);
        mMainPresenter.loadRibots();
        // The sync runs independently of the load. Because the presenter stays subscribed, lists
        // stored by a later sync still reach this screen.
        startService(SyncService.getStartIntent(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching also disposes the presenter's database subscription.
        mMainPresenter.detachView();
    }

    @Override
    public void showRibots(List<Ribot> ribots) {
        // Hides the empty text whenever a non-empty list arrives, undoing an earlier
        // showRibotsEmpty.
        mEmptyView.setVisibility(View.GONE);
        mRibotsAdapter.setRibots(ribots);
    }

    @Override
    public void showRibotsEmpty() {
        // Clears the adapter too, so rows from an earlier list do not stay under the empty text.
        mRibotsAdapter.setRibots(Collections.<Ribot>emptyList());
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        Toast.makeText(this, "There was an error loading the ribots.", Toast.LENGTH_LONG).show();
    }
}
