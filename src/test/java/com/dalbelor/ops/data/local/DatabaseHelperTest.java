/*
 * Checks that DatabaseHelper.setRibots replaces the stored list and that an open getRibots stream
 * emits the whole stored list again after each write. The observer subscribes before any write, so
 * it first sees the empty table, then each list in turn, and never completes.
 */
package com.dalbelor.ops.data.local;

import com.dalbelor.ops.data.model.Name;
import com.dalbelor.ops.data.model.Profile;
import com.dalbelor.ops.data.model.Ribot;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * Builds a ribot with a fixed surname, colour and birth date, so only the first name, the
     * email made from it, and the avatar differ between ribots.
     */
    private static Ribot ribot(String first, String avatar) {
        return Ribot.create(Profile.builder()
                .setName(Name.create(first, "Smith"))
                .setEmail(first + "@ribot.test")
                .setHexColor("#112233")
                .setDateOfBirth(new Date(631152000000L))
                .setAvatar(avatar)
                .setBio(null)
                .build());
    }

    @Test
    public void setRibotsReplacesStoredOnesAndGetRibotsEmitsAgain() {
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        TestObserver<List<Ribot>> stored = database.getRibots().test();
        List<Ribot> first = Arrays.asList(ribot("Ann", "http://a/ann.png"), ribot("Bob", null));
        List<Ribot> second = Collections.singletonList(ribot("Cid", null));

        database.setRibots(first).test().assertValueSequence(first);
        // The second list holds only Cid, and the final assertion shows Ann and Bob are gone
        // rather than merged with it.
        database.setRibots(second).test().assertValueSequence(second);

        stored.assertValues(Collections.<Ribot>emptyList(), first, second).assertNotComplete();
    }
}
