/*
 * Shows a paged, pull-to-refresh list of dabba records for the status given in the launching
 * intent, and leaves fetching to an injected presenter that reports back through showDabbas,
 * showProgress, hideProgress, showMessage and doLogout. onCreate has to inject and bind views
 * before it attaches the presenter, then sets the status, resets paging and asks for the first
 * page. Scrolling near the end asks for more pages, guarded by a loading flag and the last seen
 * item count. Swipe refresh resets that state and empties both the adapter and the dabbaInfos
 * mirror list, which the map screen receives.
 */
package com.dalbelor.ops.ui.dabbalist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalbelor.ops.R;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.ui.base.BaseActivity;
import com.dalbelor.ops.ui.dabbainstallationdetails.DabbaInstallationDetailsActivity;
import com.dalbelor.ops.ui.dabbainstallationdetails.MapLocationActivity;
import com.dalbelor.ops.ui.login.LoginActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class DabbaListActivity extends BaseActivity implements DabbaListView{

    @BindView(R.id.container_recyclerview_dabba_list)
    RecyclerView dabbaListContainer;
    @Inject
    DabbaListPresenter presenter;

    /**
     * Scroll bookkeeping updated on every scroll event; previousTotal holds the item count
     * recorded when the last page request was seen to complete.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;
    private int previousTotal = 0;
    private boolean loading = false;
    /**
     * How many items from the end of the list the next page is requested.
     */
    private int visibleThreshold = 3;
    private DabbaListAdapter adapter;
    /**
     * Mirror of everything handed to the adapter, kept so the map screen can get all records
     * loaded so far.
     */
    private ArrayList<DabbaInfo> dabbaInfos;
    @BindView(R.id.home_toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeRefreshLayout;
    private DabbaListListeners listeners = new DabbaListListeners() {
        @Override
        public void onCallOwnerTapped(String primaryNum, String alternateNum) {
            // A choice dialog appears only when the alternate number is exactly 10 characters
            // long; otherwise the primary number is dialed directly.
            if (alternateNum != null && !alternateNum.isEmpty() && alternateNum.length() == 10) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DabbaListActivity.this);
                builder.setTitle("Call Store Owner");
                final CharSequence[] numbers = {primaryNum, alternateNum + " (Alt)"};
                builder.setItems(numbers, (DialogInterface dialog, int which) -> {
                    // Splitting on " (" strips the " (Alt)" suffix, so "9876543210 (Alt)" becomes
                    // "9876543210"; the primary entry has no suffix and passes through unchanged.
                    String num = String.valueOf(numbers[which]).split(" \\(")[0];
                    launchDialer(num);
                });
                builder.show();
            } else {
                launchDialer(primaryNum);
            }
        }

        @Override
        public void onDabbaCardClicked(DabbaInfo dabba) {
            Intent intent = new Intent(DabbaListActivity.this, DabbaInstallationDetailsActivity.class);
            // DabbaInfo is Parcelable, since the same type also goes out as a parcelable list to
            // the map screen, so the whole record travels in the intent.
            intent.putExtra("DABBA", dabba);
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dabba_list);
        // Injection must come before attachView, or presenter would still be null.
        activityComponent().inject(this);
        ButterKnife.bind(this);
        // getExtras() returns null for an intent without extras, so a launch without STATUS and
        // TITLE fails here.
        final String status = getIntent().getExtras().getString("STATUS");
        final String title = getIntent().getExtras().getString("TITLE");
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        adapter = new DabbaListAdapter(listeners);
        dabbaInfos = new ArrayList<>();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        dabbaListContainer.setLayoutManager(layoutManager);
        dabbaListContainer.setAdapter(adapter);
        // Attaching before the status is set and the fetch starts lets the presenter's callbacks
        // reach this view.
        presenter.attachView(this);
        presenter.initStatus(status);
        presenter.loadFromBeginning();
        presenter.fetchDabbas();
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loading = false;
            // previousTotal must go back to zero: after clearing, the new item count can stay
            // below the old value, and a later loading flag would then never clear.
            previousTotal = 0;
            totalItemCount = 0;
            visibleItemCount = 0;
            firstVisibleItem = 0;
            // Both lists are emptied together so the adapter and dabbaInfos stay in step when the
            // first page arrives again.
            adapter.clear();
            dabbaInfos.clear();
            presenter.loadFromBeginning();
            presenter.fetchDabbas();
        });
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.accent));
        dabbaListContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = dabbaListContainer.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // A pending request counts as done once the item count grows past the count
                // recorded before it; a page that adds nothing leaves loading true, and no more
                // pages are requested until a refresh.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Requests more when the unseen items fit within the threshold, e.g. 20 items, 5
                // visible, first visible 12: 20 - 5 = 15 <= 12 + 3, so loadMore is called.
                if (!loading && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold)) {
                    Timber.i("end called");
                    presenter.loadMore();
                    loading = true;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_logout:
                presenter.logout();
                break;
            case R.id.show_map_with_locations:
                showMapWithAllLocations();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showMapWithAllLocations() {
        Intent intent = new Intent(this, MapLocationActivity.class);
        // Only the pages loaded so far are sent, so the map shows just those records.
        intent.putParcelableArrayListExtra("LOCATIONS", dabbaInfos);
        startActivity(intent);
    }


    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void showProgress() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        // Clears the spinner only if it is running, for both swipe refreshes and presenter-driven
        // progress.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showDabbas(ArrayList<DabbaInfo> dabbas) {
        // The adapter and the mirror list are appended with the same page so their contents match.
        adapter.addDabbas(dabbas);
        dabbaInfos.addAll(dabbas);
    }

    @Override
    protected void onDestroy() {
        // Detaching before destruction stops the presenter from calling into a destroyed view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void doLogout() {
        final Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // finish() removes the list from the back stack, so going back from the login screen does
        // not return here.
        finish();
    }

    final void launchDialer(String num) {
        final Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        intent.setData(Uri.parse("tel:" + num));
        startActivity(intent);
    }
}
