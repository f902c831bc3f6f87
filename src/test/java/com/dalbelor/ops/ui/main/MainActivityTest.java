package com.dalbelor.ops.ui.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalbelor.ops.OpsServerRule;
import com.dalbelor.ops.R;
import com.dalbelor.ops.data.SyncService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final OpsServerRule server = new OpsServerRule();

    private static String ribot(String first, String last) {
        return "{\"profile\":{\"name\":{\"first\":\"" + first + "\",\"last\":\"" + last + "\"},\"email\":\""
                + first.toLowerCase() + "@ribot.test\",\"dateOfBirth\":\"1990-01-01T00:00:00.000Z\",\"hexColor\":\"#000000\"}}";
    }

    private static String row(RecyclerView list, int position, int id) {
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsRibotsAfterSync() {
        server.on("ribots", "[" + ribot("Ada", "Lovelace") + "," + ribot("Alan", "Turing") + "]");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Intent sync = shadowOf(activity).getNextStartedService();
        assertEquals(SyncService.class.getName(), sync.getComponent().getClassName());
        Robolectric.buildService(SyncService.class, sync).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recycler_view_ribots);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Ada Lovelace", row(list, 0, R.id.text_name_ribot));
        assertEquals("alan@ribot.test", row(list, 1, R.id.text_email_ribot));
        assertEquals(View.GONE, activity.findViewById(R.id.text_empty_ribots).getVisibility());
    }

    @Test
    public void showsEmptyStateWithNoRibotsStored() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_empty_ribots).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view_ribots)).getAdapter().getItemCount());
    }
}
