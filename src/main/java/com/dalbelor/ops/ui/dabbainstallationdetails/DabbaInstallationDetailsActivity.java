/*
 * Shows one store's installation details. The presenter is attached in onCreate and handed the
 * launching intent's extras, and it fills the screen through the view setters: header, owner,
 * location, KYC images, sales and service provider. Taps open the dialer, a map, a full-screen
 * image, or the mark-live and mark-pending screens; those last two receive the presenter's dabba
 * under the "DABBA" key. Progress calls go to the injected ProgressHandler.
 */
package com.dalbelor.ops.ui.dabbainstallationdetails;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalbelor.ops.R;
import com.dalbelor.ops.data.model.dabbadetails.KYCImages;
import com.dalbelor.ops.ui.base.BaseActivity;
import com.dalbelor.ops.ui.base.ProgressHandler;
import com.dalbelor.ops.ui.dabbainstallationstages.markpending.MarkPendingActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.stageone.StageOneQuestionsActivity;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

public class DabbaInstallationDetailsActivity extends BaseActivity implements DabbaInstallationView {

    /**
     * Replaced by a new adapter on each setStoreKYCImages call.
     */
    private KYCImageAdapter adapter;

    @BindView(R.id.store_header_image_inst_details)
    ImageView storeImage;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.store_owner_image_inst_details)
    ImageView storeOwnerImage;

    @BindView(R.id.store_owner_name_text_inst_details)
    TextView storeOwnerName;

    @BindView(R.id.call_store_primary_button_inst_details)
    Button callOwnerPrimaryNum;

    @BindView(R.id.call_store_secondary_button_inst_details)
    Button callOwnerAltNum;

    @BindView(R.id.location_image_inst_details)
    ImageView mapsImageStoreLocation;

    @BindView(R.id.navigate_button_inst_details)
    Button navigateToStoreButton;

    @BindView(R.id.address_text_inst_details)
    TextView storeAddress;

    @BindView(R.id.shop_type_inst_details)
    TextView shopType;

    @BindView(R.id.kyc_docs_container)
    RecyclerView kycDocImagesContainer;

    @BindView(R.id.date_of_sale_text_inst_details)
    TextView dateOfSale;

    @BindView(R.id.sales_exec_name_text_inst_details)
    TextView salesExecName;

    @BindView(R.id.call_sales_button_inst_details)
    Button callSalesExec;

    @BindView(R.id.service_provider_text_inst_details)
    TextView serviceProviderTextView;

    @BindView(R.id.internet_speed_inst_details)
    TextView downloadSpeedTextView;

    /**
     * Null until activityComponent().inject runs in onCreate, so nothing may use it before that
     * call.
     */
    @Inject
    DabbaInstallationPresenter presenter;

    @Inject
    ProgressHandler progressHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views cannot be found.
        setContentView(R.layout.activity_dabba_installation_details);
        // Injection comes before attachView and the progress calls, which need the presenter and
        // progressHandler fields set.
        activityComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns this toolbar after setSupportActionBar has run.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // FLAG_TRANSLUCENT_STATUS only exists from KitKat onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Attach first, so the presenter holds this view while it reads the extras.
        presenter.attachView(this);
        presenter.extractDetailsFromBundle(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        // Ends the presenter's link to this view before the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.mark_live_button)
    public void onMarkLiveButtonClicked() {
        Intent intent = new Intent(
                DabbaInstallationDetailsActivity.this,
                StageOneQuestionsActivity.class
        );
        // Both stage screens get the same dabba object under the same "DABBA" key.
        intent.putExtra("DABBA", presenter.getDabba());
        startActivity(intent);
    }

    @OnClick(R.id.mark_as_pending_button)
    public void onMarkPendingButtonClicked() {
        Intent intent = new Intent(
                DabbaInstallationDetailsActivity.this,
                MarkPendingActivity.class
        );
        intent.putExtra("DABBA", presenter.getDabba());
        startActivity(intent);
    }

    @Override
    public void showProgress(String message) {
        progressHandler.showLoading(message);
    }

    @Override
    public void showProgress() {
        // Uses the same "Loading" default as ProgressHandler.showLoading().
        showProgress("Loading");
    }

    @Override
    public void hideProgress() {
        // hideLoading dismisses only a showing dialog, so calling this with nothing shown does
        // nothing.
        progressHandler.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setStoreHeader(String storeName, String storeImageUrl) {
        getSupportActionBar().setTitle(storeName);
        collapsingToolbarLayout.setTitle(storeName);
        // Loading as a bitmap into a SimpleTarget gives the raw image, which is both shown and
        // passed to Palette.
        Glide.with(this)
                .asBitmap()
                .load(storeImageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        storeImage.setImageBitmap(resource);
                        createPaletteAsync(resource);
                    }
                });
        storeImage.setOnClickListener(view -> startFullScreenImageActivity(storeImageUrl, "Store Picture"));
    }

    private void createPaletteAsync(Bitmap bitmap) {
        // Palette works off the main thread; the callback sets the expanded title colour to the
        // light muted swatch, or 0 (transparent) when no such swatch is found.
        Palette.from(bitmap).generate(palette -> {
            collapsingToolbarLayout
                    .setExpandedTitleColor(
                            palette.getLightMutedColor(0)
                    );
        });
    }

    @Override
    public void setStoreOwnerInfo(String storeOwnerPicUrl, String storeOwnerName, String storeOwnerPrimaryPhone, String storeOwnerAltPhone) {

        // The owner photo is circle-cropped and shows a placeholder icon until it loads.
        Glide.with(this)
                .load(storeOwnerPicUrl)
                .apply(RequestOptions.circleCropTransform())
                .apply(new RequestOptions().placeholder(R.drawable.ic_account_circle_black_24dp))
                .into(storeOwnerImage);

        storeOwnerImage.setOnClickListener(view -> startFullScreenImageActivity(storeOwnerPicUrl, "Store Owner"));

        this.storeOwnerName.setText(storeOwnerName);

        callOwnerPrimaryNum.setOnClickListener(view -> launchDialer(storeOwnerPrimaryPhone));

        // The alternate-number button stays only for a value of exactly 10 characters; null,
        // "98765" or an 11-character number hides it.
        if (storeOwnerAltPhone != null && storeOwnerAltPhone.length() == 10) {
            callOwnerAltNum.setOnClickListener(view -> launchDialer(storeOwnerAltPhone));
        } else {
            callOwnerAltNum.setVisibility(View.GONE);
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    private void launchDialer(String num) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + num));
        startActivity(intent);
    }

    @Override
    public void setStoreLocationInfo(String latLong, String address, String shopType) {

        // latLong must be "lat:lon", e.g. "12.97:77.59" gives lat 12.97 and lon 77.59; a value
        // without a colon throws ArrayIndexOutOfBoundsException, and a non-number throws
        // NumberFormatException.
        double lat = Double.valueOf(latLong.split(":")[0]);
        double lon = Double.valueOf(latLong.split(":")[1]);

        // Static map image centred by its marker on the store; %7C is the URL-encoded separator in
        // the markers parameter.
        Glide.with(this).load("https://maps.googleapis.com/maps/api/staticmap?zoom=17&size=280x280&maptype=roadmap&markers=color:magenta%7C"
                + lat + "," + lon)
                .into(mapsImageStoreLocation);

        mapsImageStoreLocation.setOnClickListener(view -> {
            // Locale.US keeps '.' as the decimal separator under any device locale; %f prints six
            // decimals, so 12.97 becomes "12.970000".
            Uri gmmIntentUri = Uri.parse(String.format(Locale.US, "geo:0,0?q=%f,%f(%s)", lat, lon, "Store Address"));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Limits the view intent to the Google Maps app.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        });

        storeAddress.setText(address);
        this.shopType.setText(shopType);

        navigateToStoreButton.setOnClickListener(view -> {
            // The google.navigation URI starts turn-by-turn directions to the store, with mode=d
            // selecting driving.
            Uri gmmIntentUri = Uri.parse(String.format(Locale.US, "google.navigation:q=%f,%f&mode=d", lat, lon));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        });

    }

    @Override
    public void setStoreKYCImages(ArrayList<KYCImages> kycImages, String baseUrl) {
        // Documents scroll sideways in a single row.
        kycDocImagesContainer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter reports a tapped image's URL and type, and these go straight to the
        // full-screen viewer.
        adapter = new KYCImageAdapter(this, kycImages, baseUrl,
                (imageUrl, imageType) -> startFullScreenImageActivity(imageUrl, imageType));
        kycDocImagesContainer.setAdapter(adapter);
    }

    /**
     * The single entry point for every full-screen image on this screen: store, owner and KYC
     * pictures pass their URL and a label as IMAGE_URL and IMAGE_TYPE.
     */
    final void startFullScreenImageActivity(String url, String imageType) {
        Intent intent = new Intent(this, ImageViewActivity.class);
        intent.putExtra("IMAGE_URL", url);
        intent.putExtra("IMAGE_TYPE", imageType);
        startActivity(intent);
    }

    @Override
    public void setSalesExecInfo(String dateOfSale, String salesExecName, String phoneNum) {
        // Keeps only the text before the first space, so a value like "<day> <time>" shows just
        // the day part.
        this.dateOfSale.setText("Date of Sale : " + dateOfSale.split(" ")[0]);
        this.salesExecName.setText("Sold By : " + salesExecName);
        callSalesExec.setOnClickListener(view -> launchDialer(phoneNum));
    }

    @Override
    public void setServiceProviderInfo(String name, String speed) {
        serviceProviderTextView.setText(name);
        downloadSpeedTextView.setText(speed);
    }

    /**
     * Callback type for image taps in the KYC list, satisfied here by the lambda given to
     * KYCImageAdapter.
     */
    public interface ImageListener {
        void onImageTapped(String imageUrl, String imageType);
    }

}
