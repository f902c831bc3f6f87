/*
 * Shows one image full screen in a PhotoView, with the toolbar title taken from the IMAGE_TYPE
 * extra and the up arrow acting as back. The image source comes from the launching intent:
 * IMAGE_URL is loaded through Glide; otherwise IMAGE_URL_BITMAP is parsed as a URI and decoded
 * through MediaStore. If neither extra is present, nothing is loaded but the screen still opens.
 */
package com.dalbelor.ops.ui.dabbainstallationdetails;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.dalbelor.ops.R;

import java.io.IOException;

public class ImageViewActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fullscreen_image)
    PhotoView fullScreenImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // IMAGE_URL takes priority when both extras are present; the bitmap extra is checked only
        // when it is absent.
        if(getIntent().hasExtra("IMAGE_URL")){
            String url = getIntent().getStringExtra("IMAGE_URL");
            Glide.with(this)
                    .load(url)
                    .into(fullScreenImage);
        } else if(getIntent().hasExtra("IMAGE_URL_BITMAP")) {
            String FILE_URL = getIntent().getStringExtra("IMAGE_URL_BITMAP");
            Bitmap imageBitmap = null;
            try {
                // getBitmap decodes the whole image synchronously on the main thread; on an
                // IOException the view stays empty and the error is only logged.
                imageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(FILE_URL));
                fullScreenImage.setImageBitmap(imageBitmap);
                fullScreenImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // When IMAGE_TYPE is absent, getStringExtra returns null and the title is set to null.
        String imageType = getIntent().getStringExtra("IMAGE_TYPE");
        getSupportActionBar().setTitle(imageType);

        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }
}
