/*
 * Presenter for the stage-three checklist. It loads the active questions for one dabba, and when
 * the screen saves, it splits the fetched list into checked and unchecked answers. It then routes
 * the view to the next stage or to mark-pending. initDabbaInfo must run before fetchQuestions or
 * saveAnswers, since both read the dabba's unique id. Every request is added to one
 * CompositeDisposable, which detachView clears.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagethree;

import com.dalbelor.ops.data.DataManager;
import com.dalbelor.ops.data.model.checklistquestions.Questions;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.data.remote.DefaultJitter;
import com.dalbelor.ops.data.remote.ExpBackoff;
import com.dalbelor.ops.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class StageThreePresenter extends BasePresenter<StageThreeView> {
    /**
     * Starts empty so saveAnswers can run before the fetch returns. In that case nothing is
     * counted as unchecked.
     */
    private ArrayList<Questions> fetchedQuestions;
    private DabbaInfo dabba;
    private DataManager dataManager;
    /**
     * True once the questions have arrived; until then no save can count as complete.
     */
    private boolean questionsFetched = false;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public StageThreePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        fetchedQuestions = new ArrayList<>();
    }

    @Override
    public void attachView(StageThreeView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear disposes pending requests so their callbacks never reach a detached view, and the
        // container still accepts new requests if the view attaches again.
        disposables.clear();
    }

    public void initDabbaInfo(DabbaInfo dabbaInfo) {
        this.dabba = dabbaInfo;
    }

    public void fetchQuestions() {
        // Keeps only questions whose is_active is 1. For example, four questions marked 1, 0, 1, 1
        // yield three checkboxes. Network work runs on io and results are delivered on the main
        // thread. retryWhen resubscribes the whole chain as ExpBackoff decides, and the error
        // handler runs only once retrying gives up.
        disposables.add(dataManager.getStageThreeQuestions(dabba.unique_id()).flatMap((questionsArray) -> {
            ArrayList<Questions> validQuestions = new ArrayList<>();
            for (Questions questions : questionsArray) {
                if (questions.is_active() == 1) {
                    validQuestions.add(questions);
                }
            }
            return Observable.just(validQuestions);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ExpBackoff(new DefaultJitter(), 1L, TimeUnit.SECONDS, 3))
                .subscribe(questions -> {
                    // Replaces the list used as the "all questions" reference in saveAnswers, so
                    // both the unchecked split and the completion count follow the latest fetch.
                    fetchedQuestions = questions;
                    questionsFetched = true;
                    getMvpView().showQuestionChecklists(questions);
                }, throwable -> {
                    throwable.printStackTrace();
                    getMvpView().showMessage(throwable.getMessage());
                }));
    }

    public void saveAnswers(ArrayList<Questions> checkedQuestions) {
        // Any fetched question not found in the checked list counts as unchecked, matched through
        // Questions.equals. With fetched A, B, C and checked A, C, the unchecked list is B.
        ArrayList<Questions> unCheckedQuestions = new ArrayList<>();
        for (Questions question : fetchedQuestions) {
            if (!checkedQuestions.contains(question)) {
                unCheckedQuestions.add(question);
            }
        }

        // The 3 marks these answers as belonging to stage three. Checked and unchecked lists are
        // both sent, so the server receives an answer for every fetched question.
        disposables.add(dataManager.saveAnswers(dabba.unique_id(), 3, checkedQuestions, unCheckedQuestions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ExpBackoff(new DefaultJitter(), 1L, TimeUnit.SECONDS, 3))
                .subscribe(genericResponse -> {
                    if (genericResponse.status().equals("success")) {
                        // Moves on only when the questions have arrived and the counts match. With 5
                        // fetched, 5 checked goes to the next stage, while 4 checked (1 unchecked)
                        // goes to mark pending. Any status other than "success" leaves the screen
                        // unchanged.
                        if (questionsFetched && checkedQuestions.size() == fetchedQuestions.size()) {
                            getMvpView().moveToNextStage();
                        } else {
                            getMvpView().moveToMarkPending();
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    getMvpView().showMessage(throwable.getMessage());
                }));
    }
}
