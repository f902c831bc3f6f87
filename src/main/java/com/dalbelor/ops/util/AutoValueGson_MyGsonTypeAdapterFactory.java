/*
 * Gson type adapter factory that maps a requested type to the adapter supplied by one of the app's
 * model classes. create takes the raw class of the requested TypeToken and tests it against each
 * model class in turn. The first class it is assignable to wins, and that class's static
 * typeAdapter(gson) result is returned, cast to the requested type. A type that matches none of
 * the listed classes gets null, which under Gson's factory contract makes Gson move on to its
 * other factories. MyGsonTypeAdapterFactory.create returns an instance of this class for
 * registration with Gson.
 */
package com.dalbelor.ops.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.dalbelor.ops.data.model.Name;
import com.dalbelor.ops.data.model.Profile;
import com.dalbelor.ops.data.model.Ribot;
import com.dalbelor.ops.data.model.checklistquestions.AnsweredQuestion;
import com.dalbelor.ops.data.model.checklistquestions.ImageUploadResult;
import com.dalbelor.ops.data.model.checklistquestions.Questions;
import com.dalbelor.ops.data.model.checklistquestions.QuestionsResult;
import com.dalbelor.ops.data.model.dabbadetails.DabbaDetailsResult;
import com.dalbelor.ops.data.model.dabbadetails.KYCImages;
import com.dalbelor.ops.data.model.dabbadetails.LocationType;
import com.dalbelor.ops.data.model.dabbalist.BusinessDetails;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.data.model.dabbalist.DabbaList;
import com.dalbelor.ops.data.model.dabbalist.DabbaListResult;
import com.dalbelor.ops.data.model.dabbalist.DabbaStatus;
import com.dalbelor.ops.data.model.dabbalist.SalesExecInfo;
import com.dalbelor.ops.data.model.dabbalist.ServiceProvider;
import com.dalbelor.ops.data.model.dabbalist.ServiceProviderPlan;
import com.dalbelor.ops.data.model.otp.AuthenticatedUserInfo;
import com.dalbelor.ops.data.model.otp.GenericResponse;
import com.dalbelor.ops.data.model.otp.RequestOtp;
import com.dalbelor.ops.data.model.otp.ValidateOtp;
import com.dalbelor.ops.data.model.token.OrderDetails;
import com.dalbelor.ops.data.model.token.SaveTokenResult;
import com.dalbelor.ops.data.model.token.TokenResult;
import com.dalbelor.ops.data.model.token.TokenVal;
import com.dalbelor.ops.ui.dabbainstallationstages.stagetwo.WifiTestReport;

/**
 * Only create is overridden, and the class holds no fields.
 */
public final class AutoValueGson_MyGsonTypeAdapterFactory extends MyGsonTypeAdapterFactory {
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // The raw class drops generic arguments, so a List<Ribot> request yields List, which matches
    // nothing here, while a Ribot request matches the Ribot branch.
    Class<? super T> rawType = type.getRawType();
    // Each test succeeds for the listed class itself or any subclass or implementation of it. For
    // a type that extends more than one listed class, the order of these checks therefore decides
    // the adapter. Adding a model means adding a matching branch.
    if (WifiTestReport.class.isAssignableFrom(rawType)) {
      // The cast is unchecked; it holds because rawType was just shown to be WifiTestReport or a
      // subtype of it, and the same Gson instance is handed to the model's adapter method.
      return (TypeAdapter<T>) WifiTestReport.typeAdapter(gson);
    }
    if (TokenResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TokenResult.typeAdapter(gson);
    }
    if (TokenVal.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TokenVal.typeAdapter(gson);
    }
    if (SaveTokenResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SaveTokenResult.typeAdapter(gson);
    }
    if (OrderDetails.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OrderDetails.typeAdapter(gson);
    }
    if (SalesExecInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SalesExecInfo.typeAdapter(gson);
    }
    if (DabbaStatus.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DabbaStatus.typeAdapter(gson);
    }
    if (DabbaInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DabbaInfo.typeAdapter(gson);
    }
    if (DabbaList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DabbaList.typeAdapter(gson);
    }
    if (BusinessDetails.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BusinessDetails.typeAdapter(gson);
    }
    if (ServiceProviderPlan.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ServiceProviderPlan.typeAdapter(gson);
    }
    if (DabbaListResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DabbaListResult.typeAdapter(gson);
    }
    if (ServiceProvider.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ServiceProvider.typeAdapter(gson);
    }
    if (Profile.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Profile.typeAdapter(gson);
    }
    if (QuestionsResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) QuestionsResult.typeAdapter(gson);
    }
    if (ImageUploadResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ImageUploadResult.typeAdapter(gson);
    }
    if (Questions.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Questions.typeAdapter(gson);
    }
    if (AnsweredQuestion.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AnsweredQuestion.typeAdapter(gson);
    }
    if (AuthenticatedUserInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AuthenticatedUserInfo.typeAdapter(gson);
    }
    if (ValidateOtp.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ValidateOtp.typeAdapter(gson);
    }
    if (RequestOtp.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RequestOtp.typeAdapter(gson);
    }
    if (GenericResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GenericResponse.typeAdapter(gson);
    }
    if (DabbaDetailsResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DabbaDetailsResult.typeAdapter(gson);
    }
    if (KYCImages.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) KYCImages.typeAdapter(gson);
    }
    if (LocationType.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LocationType.typeAdapter(gson);
    }
    if (Name.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Name.typeAdapter(gson);
    }
    if (Ribot.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Ribot.typeAdapter(gson);
    }
    // Null tells Gson this factory does not handle the type; String, for example, falls through to
    // here and is served by Gson's built-in adapters.
    return null;
  }
}
