/*
 * Runs the first installation step for a dabba taken from the launching intent: it shows checklist
 * questions as checkboxes and lets the user capture three photos (store, marketing, hardware) with
 * the camera. In onCreate the presenter is attached, given the DabbaInfo, and then asked to fetch
 * the questions and check for existing photos. Questions are rendered through
 * showQuestionChecklists and already stored images through setImage(url, key). A capture records
 * its target file in mCurrentPhotoPath and its card key in currentPhotoRequest. Both survive
 * recreation and are read back in onActivityResult. Continue needs every box checked and all three
 * image flags set before saving, while Save and Exit saves whatever is checked and is hidden once
 * everything is complete.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stageone;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalbelor.ops.R;
import com.dalbelor.ops.data.model.checklistquestions.AnsweredQuestion;
import com.dalbelor.ops.data.model.checklistquestions.Questions;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.ui.base.BaseActivity;
import com.dalbelor.ops.ui.base.ProgressHandler;
import com.dalbelor.ops.ui.dabbainstallationdetails.ImageViewActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.markpending.MarkPendingActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.stagetwo.StageTwoSpeedTestActivity;
import com.dalbelor.ops.util.OrientationUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class StageOneQuestionsActivity extends BaseActivity implements StageOneQuestionsView{

    @Inject
    StageOnePresenter presenter;

    @Inject
    ProgressHandler progressHandler;

    @BindView(R.id.stage_1_questions)
    LinearLayout checkListContainer;
    @BindView(R.id.hardware_image)
    ImageView hardwareImageView;
    @BindView(R.id.store_image)
    ImageView storeImageView;
    @BindView(R.id.marketing_image)
    ImageView marketingImageView;
    @BindView(R.id.continue_stage_one_button)
    Button continueButton;
    @BindView(R.id.add_placeholder_hardware_image)
    ImageView placeholderHardwareImage;
    @BindView(R.id.add_placeholder_marketing_image)
    ImageView placeholderMarketingImage;
    @BindView(R.id.add_placeholder_store_image)
    ImageView placeholderStoreImage;
    @BindView(R.id.store_header)
    TextView storeHeader;
    @BindView(R.id.marketing_header)
    TextView marketingHeader;
    @BindView(R.id.hardware_header)
    TextView hardwareHeader;
    @BindView(R.id.store_image_stage_one)
    CardView storeImageCardView;
    @BindView(R.id.marketing_image_stage_one)
    CardView marketingImageCardView;
    @BindView(R.id.hardware_image_stage_one)
    CardView hardwareImageCardView;
    @BindView(R.id.nav_button_divider)
    View buttonDivider;
    @BindView(R.id.save_and_exit_stage_one_button)
    Button saveAndExitButton;
    @BindView(R.id.home_toolbar)
    Toolbar toolbar;

    /**
     * Keys for the three photo slots. One is stored in currentPhotoRequest before the camera
     * opens, is sent with the upload, and is matched in both switch statements to pick the card to
     * update.
     */
    public final static String STORE_IMAGE = "mark-live-store";
    public final static String HARDWARE_IMAGE = "mark-live-hardware";
    public final static String MARKETING_IMAGE = "mark-live-marketing";

    /**
     * Local file URIs ("file:" plus an absolute path) of the captured photos. The card's click
     * listener passes them to ImageViewActivity.
     */
    private String marketingImagePhotoPath;
    private String storeImagePhotoPath;
    private String hardwareImagePhotoPath;
    /**
     * File URI of the latest capture target. createImageFile sets it and onActivityResult reads it
     * back. It is saved in the instance state because the activity may be recreated while the
     * camera app is in front.
     */
    private String mCurrentPhotoPath;
    /**
     * Key of the card the pending capture is for. It starts empty, so no switch case matches until
     * a card has been tapped.
     */
    private String currentPhotoRequest ="";

    /**
     * Each flag is set once its card shows an image, whether captured now or loaded by URL. No
     * code here sets them back to false, and all three must be true before Continue saves.
     */
    private boolean storeImageSet = false;
    private boolean marketingImageSet = false;
    private boolean hardwareImageSet = false;

    /**
     * Request code that lets onActivityResult recognise the camera result among other results.
     */
    public static final int PHOTO_CAPTURE = 42;
    private static final String KEY_PHOTO_PATH = "PHOTO_PATH";
    private static final String KEY_PHOTO_REQUEST = "PHOTO_REQUEST";

    private Bitmap imageCaptureBitmap;
    private DabbaInfo dabba;

    /**
     * checkBoxes holds every rendered box for validateQuestionsAnswered. checkedLists holds the
     * Questions currently ticked and is the list passed to saveAnswers.
     */
    private ArrayList<CheckBox> checkBoxes;
    private ArrayList<Questions> checkedLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage_one_questions);

        // Injection comes before any use of presenter. ButterKnife.bind comes after setContentView
        // so the bound views exist.
        activityComponent().inject(this);
        ButterKnife.bind(this);

        setupToolBar();

        //initialize checkbox list
        checkBoxes = new ArrayList<>();
        checkedLists = new ArrayList<>();

        // The launcher must pass the DabbaInfo under "DABBA", because getExtras() is dereferenced
        // directly.
        dabba = getIntent().getExtras().getParcelable("DABBA");

        // A screen recreated while the camera was open gets back the file and the card it was for.
        if (savedInstanceState != null) {
            mCurrentPhotoPath = savedInstanceState.getString(KEY_PHOTO_PATH);
            currentPhotoRequest = savedInstanceState.getString(KEY_PHOTO_REQUEST, "");
        }

        // Attaching the view and setting the dabba come before the two fetch calls, so the
        // presenter already holds both when they run.
        presenter.attachView(this);
        presenter.initDabbaInfo(dabba);

        //fetch questions
        presenter.fetchQuestions();
        presenter.checkIfPhotosAlready();
    }

    /**
     * Keeps the pending capture's file URI and card key across recreation. Without them, a result
     * arriving after a restart would have no file to read and no card to fill.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PHOTO_PATH, mCurrentPhotoPath);
        outState.putString(KEY_PHOTO_REQUEST, currentPhotoRequest);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private void setupToolBar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("STEP 1 OF 4");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow behaves like the back button instead of navigating to a parent
        // activity.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }


    /**
     * On a successful camera result, reads the photo from mCurrentPhotoPath, shows it on the card
     * named by currentPhotoRequest, and sends the bitmap with that key to the presenter for
     * upload. A cancelled or failed capture only releases the orientation lock.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == PHOTO_CAPTURE && resultCode == Activity.RESULT_OK) {
                // Decodes the whole image from the file URI the camera wrote to. If this throws
                // IOException, the card update and the upload are skipped and control goes to the
                // catch block.
                imageCaptureBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(mCurrentPhotoPath));
                // Each case records the path, shows the bitmap and sets its flag. The private
                // setImage it calls ends in setCardBackground, which also unlocks the orientation.
                switch (currentPhotoRequest){
                    case STORE_IMAGE :
                            storeImagePhotoPath = mCurrentPhotoPath;
                            setImage(imageCaptureBitmap, storeImageView, placeholderStoreImage, storeHeader, storeImagePhotoPath);
                            storeImageSet = true;
                        break;
                    case MARKETING_IMAGE:
                            marketingImagePhotoPath = mCurrentPhotoPath;
                            setImage(imageCaptureBitmap, marketingImageView, placeholderMarketingImage, marketingHeader, marketingImagePhotoPath);
                            marketingImageSet = true;
                        break;
                    case HARDWARE_IMAGE:
                            hardwareImagePhotoPath = mCurrentPhotoPath;
                            setImage(imageCaptureBitmap, hardwareImageView, placeholderHardwareImage, hardwareHeader, hardwareImagePhotoPath);
                            hardwareImageSet = true;
                        break;
                }
                //isSaveAndExit Button required or not
                isSaveAndExitButtonRequired();
                //upload the image
                presenter.uploadImage(imageCaptureBitmap, currentPhotoRequest);
            } else if (requestCode == PHOTO_CAPTURE) {
                // No photo came back, so no card will unlock the orientation.
                OrientationUtils.unlockOrientation(this);
            }
        } catch (IOException e) {
            // Reading failed, so the orientation locked in takePhoto is released here and the
            // error text is shown.
            e.printStackTrace();
            OrientationUtils.unlockOrientation(this);
            showMessage(e.getMessage());
        }
    }

    /**
     * Hides Save and Exit once all three images are set. Showing it again is left to the checkbox
     * listener.
     */
    private void isSaveAndExitButtonRequired(){
       if (areAllImagesSet())
          hideSaveAndExit();
    }

    /**
     * Removes Save and Exit and its divider, then gives Continue weight 1.0 so it takes the freed
     * space. showSaveAndExit reverses this using weight 0.499.
     */
    private void hideSaveAndExit(){
        saveAndExitButton.setVisibility(View.GONE);
        buttonDivider.setVisibility(View.GONE);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                ,LinearLayout.LayoutParams.MATCH_PARENT,
                1.0f);
        continueButton.setLayoutParams(param);
    }

    @OnClick(R.id.continue_stage_one_button)
    public void onClickContinueButton(){
        // Checks the list first, then the three image flags, and shows a message for only the
        // first unmet condition. For example, with every box ticked but no hardware photo, the
        // upload message appears and nothing is saved.
        if (!validateQuestionsAnswered())
            Toast.makeText(this, "All Questions are not Checked. Use Save and Exit instead"
                            ,Toast.LENGTH_LONG).show();
        else if (!(storeImageSet && marketingImageSet && hardwareImageSet))
                Toast.makeText(this, "Upload All Images to continue",Toast.LENGTH_LONG).show();
        else
          presenter.saveAnswers(checkedLists);
    }

    @OnClick(R.id.save_and_exit_stage_one_button)
    public void onClickSaveAndExit(){
        // Saves the checked subset without running either check, so a partial list is accepted
        // here.
        presenter.saveAnswers(checkedLists);
    }

    @OnClick(R.id.store_image_stage_one)
    public void onCaptureStoreImageClicked(){
        // The key is set before takePhoto so the later camera result can be routed to this card.
        currentPhotoRequest = STORE_IMAGE;
        takePhoto(STORE_IMAGE);

    }

    @OnClick(R.id.marketing_image_stage_one)
    public void onCaptureMarketingImageClicked(){
        currentPhotoRequest = MARKETING_IMAGE;
        takePhoto(MARKETING_IMAGE);
    }

    @OnClick(R.id.hardware_image_stage_one)
    public void onCaptureHardwareImageClicked(){
        currentPhotoRequest = HARDWARE_IMAGE;
        takePhoto(HARDWARE_IMAGE);
    }

    @Override
    public void showProgress(String message) {
        // The progress methods delegate to the injected ProgressHandler.
        progressHandler.showLoading(message);
    }

    @Override
    public void showProgress() {
        progressHandler.showLoading();
    }

    @Override
    public void hideProgress() {
           progressHandler.hideLoading();
    }

    @Override
    public void showQuestionChecklists(ArrayList<Questions> response) {
        LinearLayout.LayoutParams checkParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
                );

        // Add the checkboxes for each items in the list to check
        for (Questions question : response){
                CheckBox checkBox = new CheckBox(this);
                checkBox.setId(question.id());
                checkBox.setText(question.question());
                checkBox.setTextColor(getResources().getColor(R.color.secondary_text));
                checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
              //check question if already answered
                if (question.answer() != null){
                    AnsweredQuestion answeredQuestion = question.answer().get(0);
                    if (answeredQuestion.answered() == 1){
                        checkBox.setChecked(true);
                        checkBox.setTextColor(getResources().getColor(R.color.primary_text));
                        //add a question to the list answered
                        checkedLists.add(question);
                    }
                }

                // The listener is attached after the initial setChecked, so a pre-answered
                // question is added to checkedLists only once, above, and not a second time by the
                // listener.
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        checkBox.setTextColor(getResources().getColor(R.color.primary_text));
                        checkedLists.add(question);
                        // Ticking the last unticked box hides Save and Exit, but only if all three
                        // images are also set.
                        if(validateQuestionsAnswered()){
                         if (areAllImagesSet())
                            hideSaveAndExit();
                        }
                    }
                    else{
                        // Unticking removes the question and brings Save and Exit back if it was
                        // hidden, since Continue will now refuse to save.
                        checkBox.setTextColor(getResources().getColor(R.color.secondary_text));
                         if (checkedLists.contains(question))
                             checkedLists.remove(question);
                         //determine if saveAndExit is present
                         //if present dont make visible else make it visible
                         if(saveAndExitButton.getVisibility() == View.GONE)
                            showSaveAndExit();
                    }
                });

                //add checkbox to group
                checkBoxes.add(checkBox);
                // Each box is added with wrap-content params, stacked in the order the questions
                // arrive.
                checkListContainer.addView(checkBox, checkParams);
         }
    }

    private void showSaveAndExit(){
        saveAndExitButton.setVisibility(View.VISIBLE);
        buttonDivider.setVisibility(View.VISIBLE);
        // Continue gets weight 0.499 so it sits beside the restored Save and Exit button.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                ,LinearLayout.LayoutParams.MATCH_PARENT,
                0.499f);
        continueButton.setLayoutParams(param);
    }

    @Override
    public void takePhoto(String photoTag) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted){
                        // Keeps the orientation fixed while the camera is open. setCardBackground
                        // unlocks it once an image is shown, and it is unlocked again when the
                        // camera doesn't start or no photo comes back.
                        OrientationUtils.lockInCurrentOrientation(this);
                        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // resolveActivity returns null when no app can handle the capture intent.
                        // That path skips to the unlock below.
                        if (photoIntent.resolveActivity(getPackageManager()) != null){
                            File photoFile = null;
                            try {
                                // Besides returning the file, this sets mCurrentPhotoPath, which
                                // onActivityResult reads later.
                                photoFile = createImageFile();
                            }
                            catch (IOException ex){
                                //error in creating file
                                showMessage(ex.getMessage());
                            }
                            //continue only if the file is successfully created
                            if (photoFile != null){
                                photoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));
                                startActivityForResult(photoIntent, PHOTO_CAPTURE);
                                // Returning here leaves the orientation locked until
                                // onActivityResult or setCardBackground releases it.
                                return;
                            }
                        }
                        // The camera didn't start, so the orientation is unlocked again.
                        OrientationUtils.unlockOrientation(this);
                    }
                });
    }

    @Override
    public void uploadPhoto() {
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Creates an empty .jpg in the public Pictures directory with a prefix of the form
     * JPEG_yyyyMMdd_HHmmss_. createTempFile adds a generated part after the prefix, so two
     * captures in the same second still get different files. If creation throws, mCurrentPhotoPath
     * keeps its previous value.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path to read the captured photo back later
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    @Override
    public boolean validateQuestionsAnswered() {
        boolean allChecked = true;
        for (CheckBox checkBox : checkBoxes){
            if (!checkBox.isChecked()){
                allChecked = false;
                break;
            }
        }
        return allChecked;
    }

    @Override
    public void moveToNextStage() {
        // The same DabbaInfo is passed on under "DABBA" to the speed test step.
        Intent intent = new Intent(this, StageTwoSpeedTestActivity.class);
        intent.putExtra("DABBA", dabba);
        startActivity(intent);
    }

    @Override
    public void setImage(String url, String documentType) {
        switch (documentType){

            case STORE_IMAGE:
                setImage(url, storeImageView, placeholderStoreImage, storeHeader);
                storeImageSet = true;
                break;
            case HARDWARE_IMAGE:
                setImage(url, hardwareImageView, placeholderHardwareImage, hardwareHeader);
                hardwareImageSet = true;
                break;
            case MARKETING_IMAGE:
                setImage(url, marketingImageView,placeholderMarketingImage,marketingHeader);
                marketingImageSet = true;
                break;
        }
        isSaveAndExitButtonRequired();
    }

    @Override
    public void moveToMarkPending() {
        // The same DabbaInfo is passed under "DABBA" to the pending-marking screen.
        Intent intent = new Intent(this, MarkPendingActivity.class);
        intent.putExtra("DABBA", dabba);
        startActivity(intent);
    }

    @Override
    public boolean areAllImagesSet() {
        return  storeImageSet && hardwareImageSet && marketingImageSet;
    }

    /**
     * Shows a freshly captured bitmap on its card. The click listener captures this call's path,
     * so a later capture for the same card installs a new listener with the newer file. Tapping
     * opens ImageViewActivity with the path under IMAGE_URL_BITMAP and the header text under
     * IMAGE_TYPE.
     */
    private void setImage(Bitmap capturedBitmap, ImageView targetImageView, ImageView placeholderImageView, TextView cardHeader, String imagePhotoPath){
        targetImageView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        targetImageView.setImageBitmap(capturedBitmap);
        targetImageView.setOnClickListener(v ->{
            Intent cardClicked = new Intent(this, ImageViewActivity.class);
            cardClicked.putExtra("IMAGE_URL_BITMAP", imagePhotoPath);
            cardClicked.putExtra("IMAGE_TYPE", cardHeader.getText().toString());
            startActivity(cardClicked);
        });
        setCardBackground(placeholderImageView, cardHeader);
    }
    /**
     * Works like the bitmap form but loads the image from a URL with Glide and passes the URL
     * under IMAGE_URL.
     */
    private void setImage(String url, ImageView targetImageView, ImageView placeholderImageView, TextView cardHeader){
        Glide.with(this)
                .load(url)
                .into(targetImageView);
        targetImageView.setOnClickListener(v ->{
            Intent cardClicked = new Intent(this, ImageViewActivity.class);
            cardClicked.putExtra("IMAGE_URL", url);
            cardClicked.putExtra("IMAGE_TYPE", cardHeader.getText().toString());
            startActivity(cardClicked);
        });
        setCardBackground(placeholderImageView, cardHeader);
    }
    /**
     * Marks a card as filled by hiding its add placeholder and restyling its header. It also
     * releases the orientation lock from takePhoto, and this runs for URL-loaded images as well.
     */
    private void setCardBackground(ImageView placeholderImageView, TextView cardHeader){
          if (placeholderImageView.getVisibility() != View.GONE)
              placeholderImageView.setVisibility(View.GONE);
          cardHeader.setBackgroundColor(Color.parseColor("#94000000"));
           cardHeader.setTextColor(getResources().getColor(R.color.icons));
           OrientationUtils.unlockOrientation(this);
    }
}
