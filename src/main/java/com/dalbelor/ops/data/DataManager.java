/*
 * Gives the app one entry point for its data, combining the remote ops service, the preferences
 * store and the local database. Most remote calls read the stored API token on every call through
 * getToken, so they pick up a token set or cleared later; after logout has cleared the
 * preferences, getApiToken returns null. Question lists reach subscribers only when the response
 * status is "success". The save methods turn question lists into request bodies before posting
 * them. Only the ribot methods use the database: syncRibots writes fetched ribots into it and
 * getRibots reads them back.
 */
package com.dalbelor.ops.data;

import com.dalbelor.ops.data.local.DatabaseHelper;
import com.dalbelor.ops.data.local.PreferencesHelper;
import com.dalbelor.ops.data.model.Ribot;
import com.dalbelor.ops.data.model.checklistquestions.AnswerRequestBody;
import com.dalbelor.ops.data.model.checklistquestions.ImageUploadResult;
import com.dalbelor.ops.data.model.checklistquestions.Questions;
import com.dalbelor.ops.data.model.checklistquestions.SaveAnswerRequestBody;
import com.dalbelor.ops.data.model.checklistquestions.TestReportRequestBody;
import com.dalbelor.ops.data.model.dabbadetails.DabbaDetailsResult;
import com.dalbelor.ops.data.model.dabbalist.DabbaListResult;
import com.dalbelor.ops.data.model.otp.GenericResponse;
import com.dalbelor.ops.data.model.otp.RequestOtp;
import com.dalbelor.ops.data.model.otp.ValidateOtp;
import com.dalbelor.ops.data.model.token.SaveTokenRequestBody;
import com.dalbelor.ops.data.model.token.SaveTokenResult;
import com.dalbelor.ops.data.model.token.TokenResult;
import com.dalbelor.ops.data.remote.DalbeLorOpsService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DataManager {

    private final DalbeLorOpsService opsService;
    private final PreferencesHelper mPreferencesHelper;
    private final DatabaseHelper mDatabaseHelper;

    /**
     * Injected as a singleton, so every caller shares these three helpers.
     */
    @Inject
    public DataManager(DalbeLorOpsService opsService,
                       PreferencesHelper preferencesHelper,
                       DatabaseHelper databaseHelper) {
        this.opsService = opsService;
        this.mPreferencesHelper = preferencesHelper;
        mDatabaseHelper = databaseHelper;
    }

    public PreferencesHelper getPreferencesHelper() {
        return mPreferencesHelper;
    }

    /**
     * concatMap hands each fetched list to mDatabaseHelper.setRibots and passes on that call's
     * emissions, finishing one list's emissions before the next list's begin.
     */
    public Observable<Ribot> syncRibots() {
        return opsService.getRibots()
                .concatMap(new Function<List<Ribot>, ObservableSource<? extends Ribot>>() {
                    @Override
                    public ObservableSource<? extends Ribot> apply(@NonNull List<Ribot> ribots) throws Exception {
                        return mDatabaseHelper.setRibots(ribots);
                    }
                });
    }

    /**
     * distinctUntilChanged() drops a list only when it equals the one emitted just before it.
     */
    public Observable<List<Ribot>> getRibots() {
        return mDatabaseHelper.getRibots().distinctUntilChanged();
    }


    /**
     * The status and page are forwarded with two fixed integers in the positions shown, together
     * with the current token.
     */
    public Observable<DabbaListResult> getDabbas(@NonNull String status, int page) {
        return opsService.getDabbas(getToken(), status, 1, page, 10);

    }

    /**
     * Returns null when no token is stored, for example before login or after logout has cleared
     * the preferences, and that null is passed to the service as is.
     */
    private String getToken() {
        return mPreferencesHelper.getApiToken();
    }

    public Observable<DabbaDetailsResult> getDabbaDetail(@NonNull String dabbaId) {
        return opsService.getDabbaDetail(getToken(), dabbaId);
    }

    /**
     * The data list is emitted only when status equals "success"; any other status completes with
     * nothing emitted. status() must be non-null because equals is called on it.
     */
    public Observable<ArrayList<Questions>> getStageOneQuestions(@NonNull String dabbaId) {
        return opsService.getQuestionsByStage(getToken(), "mark_live", 1, dabbaId)
                .flatMap(questionsResult -> questionsResult.status().equals("success") ?
                        Observable.just(questionsResult.data()) :
                        Observable.<ArrayList<Questions>>empty());
    }

    /**
     * Same request and filtering as getStageOneQuestions, with stage 3 in place of stage 1.
     */
    public Observable<ArrayList<Questions>> getStageThreeQuestions(@NonNull String dabbaId) {
        return opsService.getQuestionsByStage(getToken(), "mark_live", 3, dabbaId)
                .flatMap(questionsResult -> questionsResult.status().equals("success") ?
                        Observable.just(questionsResult.data()) :
                        Observable.<ArrayList<Questions>>empty());
    }

    /**
     * Uses the "mark_pending" type with stage 1, so the result is the list of pending reasons, not
     * the mark-live checklist.
     */
    public Observable<ArrayList<Questions>> getPendingReasons(@NonNull String dabbaId) {
        return opsService.getQuestionsByStage(getToken(), "mark_pending", 1, dabbaId)
                .flatMap(questionsResult -> questionsResult.status().equals("success") ?
                        Observable.just(questionsResult.data()) :
                        Observable.<ArrayList<Questions>>empty());
    }

    public Observable<RequestOtp> requestOtp(String phoneNumber) {
        return opsService.requestOtp(phoneNumber);
    }

    public Observable<ValidateOtp> validateOtp(int refNo, String otp) {
        return opsService.validateOtp(refNo, otp);
    }

    /**
     * Every question in answers becomes an entry with value 1, and every question in
     * unansweredQuestions becomes an entry with value 0, each with an empty note. Answered entries
     * come first: two answers and one unanswered question give three entries valued 1, 1, 0.
     * answers must not be null, but unansweredQuestions may be null or empty.
     */
    public Observable<GenericResponse> saveAnswers(String dabbaId, int stage, ArrayList<Questions> answers, ArrayList<Questions> unansweredQuestions) {
        ArrayList<AnswerRequestBody> answersToFormat = new ArrayList<>();
        for (Questions checkedAnswers : answers) {
            AnswerRequestBody answer = new AnswerRequestBody(checkedAnswers.unique_id(), 1, "");
            answersToFormat.add(answer);
        }
        if (unansweredQuestions != null && unansweredQuestions.size() > 0) {
            for (Questions unansweredQuestion : unansweredQuestions) {
                AnswerRequestBody answer = new AnswerRequestBody(unansweredQuestion.unique_id(), 0, "");
                answersToFormat.add(answer);
            }
        }
        // The body is always tagged "mark_live"; the stage comes from the caller.
        SaveAnswerRequestBody body = new SaveAnswerRequestBody("JSON", "mark_live", stage, dabbaId, answersToFormat);

        return opsService.saveAnswerForStage(getToken(), body);
    }

    /**
     * answeredQuestion must not be null. It is the only entry with value 1 and the only one that
     * carries note; each unanswered question is added after it with value 0 and an empty note.
     */
    public Observable<GenericResponse> savePendingReason(String dabbaId, int stage, Questions answeredQuestion, ArrayList<Questions> unansweredQuestions, String note) {
        ArrayList<AnswerRequestBody> answersToFormat = new ArrayList<>();
        AnswerRequestBody answer = new AnswerRequestBody(answeredQuestion.unique_id(), 1, note);
        answersToFormat.add(answer);
        if (unansweredQuestions != null && unansweredQuestions.size() > 0) {
            for (Questions unansweredQuestion : unansweredQuestions) {
                AnswerRequestBody ans = new AnswerRequestBody(unansweredQuestion.unique_id(), 0, "");
                answersToFormat.add(ans);
            }
        }
        SaveAnswerRequestBody body =
                new SaveAnswerRequestBody("JSON",
                        "mark_pending",
                        stage,
                        dabbaId,
                        answersToFormat);
        return opsService.saveAnswerForStage(getToken(), body);
    }

    /**
     * Reads the token straight from preferences, which gives the same value as getToken; the image
     * string is passed last, after the id and type.
     */
    public Observable<ImageUploadResult> uploadDabbaDocuments(String base64Image, String dabbaId, String imageType) {
        return opsService.uploadDabbaDocument(mPreferencesHelper.getApiToken(),
                dabbaId,
                imageType,
                base64Image);
    }

    /**
     * The preferences are cleared only when the status is "success", and the response is passed on
     * either way. status() must not be null because equals is called on it.
     */
    public Observable<GenericResponse> logout() {
        return opsService.logoutUser(mPreferencesHelper.getApiToken())
                .concatMap(genericResponse -> {
                    if (genericResponse.status().equals("success")) {
                        mPreferencesHelper.clear();
                    }
                    return Observable.just(genericResponse);
                });
    }

    public Observable<TokenResult> getTokens() {
        return opsService.getAvailableTokens(getToken());
    }

    public Observable<SaveTokenResult> saveTokens(SaveTokenRequestBody body) {
        return opsService.saveTokenValue(getToken(), body);
    }

    public Observable<RequestOtp> sendOtpToStoreOwner(String dabbaId) {
        return opsService.sendOtpToStoreOwner(getToken(), dabbaId);
    }

    /**
     * The service takes otp before refNo, so the two are passed in the other order from this
     * method's parameters.
     */
    public Observable<GenericResponse> verifyStoreOwnerOtp(String dabbaId, String refNo, String otp) {
        return opsService.verifyOwnerStoreOtp(getToken(), dabbaId, otp, refNo);
    }

    public Observable<GenericResponse> uploadWifiTestResult(TestReportRequestBody testReportRequestBody) {
        return opsService.uploadWifiTestReport(getToken(), testReportRequestBody);
    }

}
