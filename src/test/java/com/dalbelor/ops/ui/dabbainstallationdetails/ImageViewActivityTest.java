/*
 * Checks the full-screen image screen for both sources it accepts: a remote URL under IMAGE_URL,
 * served by a local MockWebServer, and a file URI under IMAGE_URL_BITMAP. In both cases IMAGE_TYPE
 * becomes the action bar title, and a test passes once the ImageView holds a drawable.
 */
package com.dalbelor.ops.ui.dabbainstallationdetails;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.dalbelor.ops.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    // A 1x1 PNG.
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Gives the file-URI case a fresh directory that is deleted after each test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private static ImageViewActivity start(Intent intent) {
        return Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
    }

    @Test
    public void showsRemoteImageThroughGlideWithTypeAsTitle() throws Exception {
        // A plain MockWebServer, not OpsServerRule, with one queued response; the request count of
        // 1 below shows the image was fetched once.
        MockWebServer images = new MockWebServer();
        images.enqueue(new MockResponse().setBody(new Buffer().write(PNG)));
        images.start();
        try {
            ImageViewActivity activity = start(new Intent()
                    .putExtra("IMAGE_URL", images.url("/pan.png").toString())
                    .putExtra("IMAGE_TYPE", "pan-card"));
            assertEquals("pan-card", activity.getSupportActionBar().getTitle());
            ImageView image = activity.findViewById(R.id.fullscreen_image);
            // Glide decodes on its own threads and posts the result to the main thread.
            for (int i = 0; i < 3000 && image.getDrawable() == null; i++) {
                // Polls up to 3000 times at 20 ms, about 60 seconds in all, idling the main looper
                // each round so the posted result can reach the view.
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(image.getDrawable());
            assertEquals(1, images.getRequestCount());
        } finally {
            // Shut down in finally so the server's port is freed even when an assertion fails.
            images.shutdown();
        }
    }

    @Test
    public void showsCapturedPhotoFromFileUri() throws Exception {
        // The PNG bytes are written to a real file so the activity can read them through the file:
        // URI.
        File photo = folder.newFile("photo.png");
        Files.write(photo.toPath(), PNG);
        ImageViewActivity activity = start(new Intent()
                .putExtra("IMAGE_URL_BITMAP", "file:" + photo.getAbsolutePath())
                .putExtra("IMAGE_TYPE", "Store Picture"));
        assertEquals("Store Picture", activity.getSupportActionBar().getTitle());
        // No wait loop here: the drawable is already set when setup returns.
        assertNotNull(((ImageView) activity.findViewById(R.id.fullscreen_image)).getDrawable());
    }
}
