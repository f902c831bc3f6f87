/*
 * Retrofit description of the backend calls, plus a factory that wires Retrofit, Gson and OkHttp
 * together. Each method maps to one HTTP request, and every call except getRibots, validateOtp and
 * requestOtp sends the auth token as the x-authorization header. Creator builds the client: Gson
 * converts JSON bodies to and from the model types, and the RxJava2 adapter wraps each call in an
 * Observable that performs the request when subscribed.
 */
package com.dalbelor.ops.data.remote;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalbelor.ops.data.model.Ribot;
import com.dalbelor.ops.data.model.checklistquestions.ImageUploadResult;
import com.dalbelor.ops.data.model.checklistquestions.QuestionsResult;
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
import com.dalbelor.ops.util.MyGsonTypeAdapterFactory;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * This interface defines the API of the ops backend. The interface is used by Retrofit
 * to be able to perform operations against a remote webservice without needing to explicitly
 * perform any networking operations including asynchronous execution.
 */
public interface DalbeLorOpsService {

    String ENDPOINT = "https://api.ops-backend.example/";

    /**
     * System property that points the app at another server, e.g. http://127.0.0.1:8080/ for the
     * stand-in backend; ENDPOINT is the default.
     */
    String ENDPOINT_PROPERTY = "dalbelor.ops.endpoint";

    /**
     * Retrofit leaves out a header whose value is null, so a null token sends the request without
     * x-authorization.
     */
    @POST("api/tools/auth/logout")
    Observable<GenericResponse> logoutUser(@Header("x-authorization") String auth_token);

    @GET("ribots")
    Observable<List<Ribot>> getRibots();

    @GET("api/tools/sales/dabba-detail")
    Observable<DabbaDetailsResult> getDabbaDetail(@Header("x-authorization") String auth_token,
                                                  @Query("dabba_id") String dabba_id);


    /**
     * The Java parameter category_slug is sent under the query name category_code, because the
     * annotation, not the parameter name, sets the key.
     */
    @GET("api/tools/ops/questions-by-category-api")
    Observable<QuestionsResult> getQuestionsByStage(@Header("x-authorization") String auth_token,
                                                    @Query("category_code") String category_slug,
                                                    @Query("stage") int stage,
                                    @Query("business_dabba_id") String business_dabba_id);


    /**
     * The int parameters can't be null, so paginate, page and limit are always sent, while a null
     * status is left out of the URL.
     */
    @GET("api/tools/ops/fe-installation-list")
    Observable<DabbaListResult> getDabbas(@Header("x-authorization") String auth_token,
                                          @Query("status") String status,
                                          @Query("paginate") int paginate,
                                          @Query("page") int page,
                                          @Query("limit") int limit);

    @POST("api/tools/ops/store-answer")
    Observable<GenericResponse> saveAnswerForStage(@Header("x-authorization") String auth_token,
                                                   @Body SaveAnswerRequestBody saveAnswerRequestBody);

    /**
     * The body is serialized with the Gson built in Creator, which doesn't enable null
     * serialization, so a null coupon_code is omitted from the JSON rather than sent as null.
     */
    @POST("api/tools/ops/save-dabba-orders")
    Observable<SaveTokenResult> saveTokenValue(@Header("x-authorization") String auth_token,
                                               @Body SaveTokenRequestBody saveTokenRequestBody);

    @POST("api/tools/ops/store-wifi-signal")
    Observable<GenericResponse> uploadWifiTestReport(@Header("x-authorization") String auth_token,
                                                     @Body TestReportRequestBody testReportRequestBody);

    /**
     * Form encoding sends file as a plain text field, not as a multipart file part, so it must
     * already be a string the server accepts.
     */
    @FormUrlEncoded
    @POST("api/tools/sales/dabba-upload-document")
    Observable<ImageUploadResult> uploadDabbaDocument(@Header("x-authorization") String auth_token,
                                                      @Field("dabba_id") String dabba_id,
                                                      @Field("document_type") String document_type,
                                                      @Field("file")String file);

    @FormUrlEncoded //this is the parameters we will be sending over the form
    @POST("api/tools/auth/verify-otp")
    Observable<ValidateOtp> validateOtp(@Field("ref_no") int ref_no, @Field("otp") String otp);

    @FormUrlEncoded //this is the parameters we will be sending over the form
    @POST("api/tools/auth/request-otp")
    Observable<RequestOtp> requestOtp(@Field("phone") String phone);

    @GET("api/tools/ops/token-types")
    Observable<TokenResult> getAvailableTokens(@Header("x-authorization") String auth_token);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path
     * segment in the base URL, while the other relative paths are appended to the base URL.
     */
    @FormUrlEncoded //this is the parameters we will be sending over the form
    @POST("/api/tools/ops/send-dabba-order-otp")
    Observable<RequestOtp> sendOtpToStoreOwner(@Header("x-authorization") String auth_token,
                                               @Field("business_dabba_id") String business_dabba_id);

    @FormUrlEncoded
    @POST("api/tools/ops/verify-dabba-order-otp")
    Observable<GenericResponse> verifyOwnerStoreOtp(@Header("x-authorization") String auth_token,
                                                    @Field("business_dabba_id") String business_dabba_id,
                                                    @Field("otp") String otp,
                                                    @Field("ref_no") String ref_no);

    /**
     * Each call to newOpsService builds a new OkHttpClient, Gson and Retrofit, so separately
     * created services share no connection pool.
     */
    class Creator {
        public static DalbeLorOpsService newOpsService() {

            // Connection setup may take up to 20 seconds, and each read may wait up to 30 seconds,
            // before the call fails with a timeout.
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);

            // Gson's reflection can't create the abstract model classes, so reading them depends
            // on adapters supplied by the registered factory. The quoted Z in the date pattern is
            // matched as a literal character, not parsed as a zone offset.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(MyGsonTypeAdapterFactory.create())
                    //Retrofit will map fields of JSON to the fields of the POJO object with the matching name
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .create();

            // baseUrl must end with a slash or Retrofit throws, and this applies to a value taken
            // from the system property too. create() runs each request on the subscribing thread,
            // so callers pick the scheduler, and a non-2xx response reaches onError as an
            // HttpException.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(ENDPOINT_PROPERTY, ENDPOINT))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(httpClient.build())
                    .build();

            return retrofit.create(DalbeLorOpsService.class);
        }
    }
}
