/*
 * Runs the token-purchase stage. fetchTokens loads the active tokens from DataManager and keeps a
 * cart keyed by token amount, plus a map from amount to token id. Each quantity change through
 * updateCart recomputes the total locally, shows it, and sends the whole cart and coupon to
 * saveTokens; the first item of the reply gives the commission and the payable amount.
 * checkOutCart sends the same body marked 1 instead of 0, and moves the view to the next stage
 * once that save completes. init must set the DabbaInfo before any save, and tokens must be
 * fetched before quantities change.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagefour;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalbelor.ops.data.DataManager;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.data.model.token.SaveTokenRequestBody;
import com.dalbelor.ops.data.model.token.TokenQuantityRequestBody;
import com.dalbelor.ops.data.model.token.TokenVal;
import com.dalbelor.ops.data.remote.DefaultJitter;
import com.dalbelor.ops.data.remote.ExpBackoff;
import com.dalbelor.ops.ui.base.BasePresenter;
import com.dalbelor.ops.util.RxUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.HttpException;
import retrofit2.Response;

public class StageFourTokensPresenter extends BasePresenter<StageFourTokensView> {


    private DataManager dataManager;
    private Disposable disposable;
    private Disposable tokensDisposable;
    /**
     * Sum of amount times quantity over currentCart, rebuilt from zero on each recalculation.
     */
    int totalValue=0;
    /**
     * Maps token amount to chosen quantity; fetchTokens seeds each active token with 0.
     */
    private HashMap<Integer, Integer> currentCart;
    /**
     * Maps token amount to server token id, filled when the token list arrives; every cart key
     * must be here before a save, since unboxing a missing entry throws.
     */
    private HashMap<Integer, Integer> tokenValToIdMapping;
    /**
     * Stays null until couponCodeApplied and is sent with every save.
     */
    private String couponCode = null;

    private DabbaInfo dabbaInfo;

    @Inject
    public StageFourTokensPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        this.currentCart = new HashMap<>();
        this.tokenValToIdMapping = new HashMap<>();
    }

    @Override
    public void attachView(StageFourTokensView mvpView) {
        super.attachView(mvpView);
    }


    @Override
    public void detachView() {
        super.detachView();
        if (disposable != null) {
            disposable.dispose();
        }
        // Both the save and the token-fetch subscriptions are disposed on detach.
        RxUtil.dispose(tokensDisposable);
    }

    /**
     * Overwrites the quantity for that amount, so 0 keeps the token in the cart with no value;
     * every call also starts a save.
     */
    public void updateCart(int valueOfToken, int quantity) {
        currentCart.put(valueOfToken, quantity);
        calculateTotal();
    }
    /**
     * For example, a cart of {10: 2, 50: 1} gives 10*2 + 50*1 = 70, which is shown before the save
     * starts.
     */
    private void calculateTotal(){
        totalValue=0;
        for (Map.Entry<Integer, Integer> entry : currentCart.entrySet()) {
            int tokenVal = entry.getKey();
            int quant = entry.getValue();
            totalValue=totalValue+tokenVal*quant;
        }
        getMvpView().updateTotal(totalValue);
     saveValue();
    }
    /**
     * Builds a non-final save request from the whole cart; dabbaInfo must already be set by init.
     */
    private void saveValue(){
        ArrayList<TokenQuantityRequestBody> tokenInfo = mapTokenToServerBody();

        SaveTokenRequestBody body = new SaveTokenRequestBody(
                dabbaInfo.unique_id(),
                couponCode,
                0,
                tokenInfo
        );

        // This calls the private overload, not the public updateCart(int, int), so it does not
        // loop back into calculateTotal.
        updateCart(body,false);
    }

    private ArrayList<TokenQuantityRequestBody> mapTokenToServerBody() {

        ArrayList<TokenQuantityRequestBody> tokenInfo = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : currentCart.entrySet()) {

            Integer tokenAmount = entry.getKey();
            Integer quantity = entry.getValue();
            int token_id = tokenValToIdMapping.get(tokenAmount);
            TokenQuantityRequestBody tokenBody = new TokenQuantityRequestBody(token_id, quantity);

            tokenInfo.add(tokenBody);
        }
        return tokenInfo;
    }

    private void updateCart(SaveTokenRequestBody tokenInfo, boolean isFinalCheckout) {
        // Hands the previous save's subscription to RxUtil.dispose before starting a new request;
        // the onSubscribe callback below stores the new one.
        RxUtil.dispose(disposable);

        dataManager.saveTokens(tokenInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .retryWhen(new ExpBackoff(new DefaultJitter(), 1, TimeUnit.SECONDS, 3))
                .subscribe(tokenResult -> {
                        // Only the first element of the response data is read.
                        getMvpView().showCommission(tokenResult.data().get(0).comission_percentage());
                        getMvpView().updateTotalAmountPayable(tokenResult.data().get(0).amount_payable());

                }, throwable -> {
                    if (throwable instanceof HttpException) {
                        Response<?> error = ((HttpException) throwable).response();
                        // Only a 400 response shows the server's message. Any other error shows
                        // its own message.
                        if (error.code() == 400) {
                            JsonParser parser = new JsonParser();
                            // The error body is parsed as a JSON object and its message field is
                            // read.
                            JsonObject obj = (JsonObject) parser.parse(error.errorBody().string());
                            getMvpView().showMessage(obj.get("message").getAsString());
                            return;
                        }
                    }
                    getMvpView().showMessage(throwable.getMessage());
                }, () -> {

                    // Only the checkout path advances the stage, and only after its save completes
                    // without error.
                    if(isFinalCheckout){
                        getMvpView().moveToNextStage();
                    }
                }, disposable -> {
                    this.disposable = disposable;
                });
    }

    public void fetchTokens() {

        tokensDisposable = dataManager.getTokens()
                .flatMap(result -> {
                    ArrayList<TokenVal> tokenList = new ArrayList<>();
                    for (TokenVal token : result.data()) {
                        // Inactive tokens are neither listed nor added to the cart.
                        if (token.is_active() == 1) {
                            tokenList.add(token);
                            // Runs inside flatMap, so the cart is seeded before onNext fills the
                            // id mapping below.
                            currentCart.put(token.token_amount(), 0);
                        }
                    }
                    return Observable.just(tokenList);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ExpBackoff(new DefaultJitter(), 1, TimeUnit.SECONDS, 3))
                .subscribe(tokenList -> {
                    for (TokenVal token : tokenList) {
                        tokenValToIdMapping.put(token.token_amount(), token.id());
                    }
                    getMvpView().displayTokens(tokenList);
                }, throwable -> {
                    throwable.printStackTrace();
                    getMvpView().showMessage(throwable.getMessage());
                });
    }

    /**
     * Stores the code and saves the current cart again with it.
     */
    public void couponCodeApplied(String couponCode) {
        this.couponCode = couponCode;
        saveValue();
    }

    public void init(DabbaInfo result) {
        this.dabbaInfo=result;
    }

    /**
     * Same body as saveValue, but with 1 as the third argument and isFinalCheckout true.
     */
    public void checkOutCart() {

        ArrayList<TokenQuantityRequestBody> tokenInfo = mapTokenToServerBody();

        SaveTokenRequestBody body = new SaveTokenRequestBody(
                dabbaInfo.unique_id(),
                couponCode,
                1,
                tokenInfo
        );
        updateCart(body,true);
    }
}
