/*
 * Drives stage one of a dabba installation: it loads the active checklist questions, saves which
 * ones were checked, uploads photos and shows photos already stored on the server. initDabbaInfo
 * must run before any request, because every request reads the dabba's unique id. fetchQuestions
 * fills the question list that saveAnswers later uses to work out the unchecked items. Each
 * request runs on the io scheduler, delivers on the main thread, is retried through ExpBackoff and
 * is held in one CompositeDisposable so detachView can cancel all of them.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stageone;

import android.graphics.Bitmap;

import com.dalbelor.ops.data.DataManager;
import com.dalbelor.ops.data.model.checklistquestions.Questions;
import com.dalbelor.ops.data.model.dabbadetails.KYCImages;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.data.remote.DefaultJitter;
import com.dalbelor.ops.data.remote.ExpBackoff;
import com.dalbelor.ops.ui.base.BasePresenter;
import com.dalbelor.ops.util.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class StageOnePresenter extends BasePresenter<StageOneQuestionsView> {

    private DataManager dataManager;
    private DabbaInfo dabba;
    private ArrayList<Questions> fetchedQuestion;
    /**
     * True once the questions have arrived; until then no save can count as complete.
     */
    private boolean questionsFetched = false;
    /**
     * Holds every request subscription so that detaching the view can cancel all in-flight work at
     * once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public StageOnePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        this.fetchedQuestion = new ArrayList<>();
    }

    @Override
    public void attachView(StageOneQuestionsView mvpView) {
        super.attachView(mvpView);
    }


    @Override
    public void detachView() {
        super.detachView();
        // clear() disposes the pending requests so no callback reaches a detached view, and unlike
        // dispose() it leaves the container usable after a later attachView.
        disposables.clear();
    }

    /**
     * Must be called before fetchQuestions, saveAnswers, uploadImage or checkIfPhotosAlready,
     * since each of them dereferences dabba.
     */
    public void initDabbaInfo(DabbaInfo dabba) {
        this.dabba = dabba;
    }

    public void fetchQuestions() {

        disposables.add(dataManager.getStageOneQuestions(dabba.unique_id())

                .flatMap(questions -> {
                    // Keeps only questions whose is_active() equals 1: flags 1, 0, 1 leave two
                    // questions.
                    ArrayList<Questions> questionsList = new ArrayList<>();
                    for (Questions q : questions) {
                        if (q.is_active() == 1)
                            questionsList.add(q);
                    }
                    return Observable.just(questionsList);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ExpBackoff(new DefaultJitter(), 1,
                        TimeUnit.SECONDS, 3))
                .subscribe(questions -> {
                    // Replaces the list that saveAnswers compares against, so a later save uses
                    // the newest fetch.
                    fetchedQuestion = questions;
                    questionsFetched = true;
                    getMvpView().showQuestionChecklists(questions);
                }, throwable -> {
                    throwable.printStackTrace();
                    getMvpView().showMessage(throwable.getMessage());
                }));
    }


    /**
     * Persists the checked items passed from ui
     */
    public void saveAnswers(ArrayList<Questions> checkedLists) {
        ArrayList<Questions> uncheckedLists = new ArrayList<>();

        // Unchecked means fetched but not in checkedLists, matched through Questions.equals:
        // fetched A, B, C with A and C checked gives B. Before any fetch, fetchedQuestion is empty
        // and so is this list.
        for (Questions q : fetchedQuestion){
            if (!checkedLists.contains(q))
                uncheckedLists.add(q);
        }


        disposables.add(dataManager.saveAnswers(dabba.unique_id(), 1,
                checkedLists, uncheckedLists)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ExpBackoff(new DefaultJitter(), 1,
                        TimeUnit.SECONDS, 3))
                .subscribe(genericResponse -> {
                    if (genericResponse.status().equals("success")) {

                        // The stage advances only when the questions have arrived, the checked count
                        // equals the fetched count and the view reports every image set. Any other
                        // success marks the dabba pending. A non-success status does nothing.
                        if (questionsFetched && checkedLists.size() == fetchedQuestion.size() && getMvpView().areAllImagesSet())
                            getMvpView().moveToNextStage();
                        else getMvpView().moveToMarkPending();

                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    getMvpView().showMessage(throwable.getMessage());
                }));

    }

    public void uploadImage(Bitmap bitmap, String photoType) {

        getMvpView().showProgress("Uploading");

        // The resized bitmap, not the original, is what gets encoded and sent.
        Bitmap resizedBitmap = ImageUtils.getResizedBitmap(bitmap, 2048);

        Timber.d("Orig W x H = %d x %d\nNew W x H = %d x %d",
                bitmap.getWidth(),
                bitmap.getHeight(),
                resizedBitmap.getWidth(),
                resizedBitmap.getHeight()
        );

        // The photo goes to the server as a Base64 string rather than as raw bytes.
        String base64ImageString = ImageUtils.getEncoded64ImageStringFromBitmap(resizedBitmap);

        disposables.add(dataManager.uploadDabbaDocuments(base64ImageString, dabba.unique_id(), photoType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ExpBackoff(new DefaultJitter(), 1,
                        TimeUnit.SECONDS, 3))
                .subscribe(imageUploadResult -> {
                    // Progress is hidden on any answer; another status shows the server's message.
                    getMvpView().hideProgress();
                    if (!imageUploadResult.status().equals("success")) {
                        getMvpView().showMessage(imageUploadResult.message());
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    getMvpView().hideProgress();
                    getMvpView().showMessage(throwable.getMessage());
                }));
    }
    /**
     * Asks for the dabba's stored details and hands the view a URL for each saved mark-live photo,
     * so already uploaded images can be shown.
     */
    public void checkIfPhotosAlready(){
        disposables.add(dataManager.getDabbaDetail(dabba.unique_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ExpBackoff(new DefaultJitter(),1,
                        TimeUnit.SECONDS,3))
                .subscribe(dabbaDetailsResult ->{
                    String base_url = dabbaDetailsResult.base_url();
                    // Only the business's documents are scanned.
                    ArrayList<KYCImages> images = dabbaDetailsResult.dabba().business().documents();
                    //Showing only mark live images
                    for (KYCImages i : images){
                        if (i.document_type().equals("mark-live-store")
                                || i.document_type().equals("mark-live-marketing")
                                || i.document_type().equals("mark-live-hardware")){
                            // The full address is the response's base_url joined directly with the
                            // document's relative file_path.
                            String image_url = base_url + i.file_path();
                            getMvpView().setImage(image_url, i.document_type());
                        }
                    }

                }, Throwable::printStackTrace));

    }
}
