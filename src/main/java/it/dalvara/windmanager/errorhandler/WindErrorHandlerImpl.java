/*
 * Turns each kind of failed request into a WindError posted on the caller's LiveData, with a
 * FirebaseError report attached. All four callbacks funnel into reportError. It derives the user
 * message, code and accept flag from the first source present: server error, then API error, then
 * response model. It also gathers request details: the JSON body with sensitive keys masked, an
 * error tag, short and full paths, and query parameters with sensitive values hidden.
 * setProgressLiveData must be called before any report, since reportError clears that LiveData.
 */
package it.dalvara.windmanager.errorhandler;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import it.dalvara.windmanager.R;
import it.dalvara.windmanager.data.FirebaseError;
import it.dalvara.windmanager.data.ServerErrorResponse;
import it.dalvara.windmanager.data.WindError;
import it.dalvara.windmanager.data.WindResponse;
import it.dalvara.windmanager.data.WindServiceError;
import it.dalvara.windmanager.helpers.WindLogger;
import it.dalvara.windmanager.model.main.ApiError;
import it.dalvara.windmanager.model.profile.configuration.HeaderHelper;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import okio.Buffer;

public class WindErrorHandlerImpl implements WindErrorHandler {

  public Context context;
  // Keys whose values are masked in error reports.
  public final ArrayList<String> sensitiveKeys;
  public MutableLiveData<Void> progressLiveData;


  public WindErrorHandlerImpl(@NonNull Context context) {
    new MutableLiveData<>();
    new MutableLiveData<>();
    this.context = context;
    // Matching is exact and case-sensitive, which is why some keys appear in several spellings,
    // such as email and Email.
    sensitiveKeys = new ArrayList<>();

    sensitiveKeys.add("username");
    sensitiveKeys.add("password");
    sensitiveKeys.add("facebookToken");
    sensitiveKeys.add("enrichedLineToken");
    sensitiveKeys.add("enrichedTsToken");
    sensitiveKeys.add("enrichedKey");
    sensitiveKeys.add("enrichedMsisdn");
    sensitiveKeys.add("enrichedUid");
    sensitiveKeys.add("otp");
    sensitiveKeys.add("puk");
    sensitiveKeys.add("lineId");
    sensitiveKeys.add("msisdn");
    sensitiveKeys.add("mymsisdn");
    sensitiveKeys.add("customerId");
    sensitiveKeys.add("customerCode");
    sensitiveKeys.add("contractId");
    sensitiveKeys.add("contractCode");
    sensitiveKeys.add("email");
    sensitiveKeys.add("Email");
    sensitiveKeys.add("alternativeEmail");
    sensitiveKeys.add("name");
    sensitiveKeys.add("nome");
    sensitiveKeys.add("surname");
    sensitiveKeys.add("cognome");
    sensitiveKeys.add("pan");
    sensitiveKeys.add("cvv2");
    sensitiveKeys.add("holder");
    sensitiveKeys.add("alias");
    sensitiveKeys.add("billingCode");
    sensitiveKeys.add("numeroFattura");
    sensitiveKeys.add("fiscalCode");
    sensitiveKeys.add("address");
    sensitiveKeys.add("alternativeAddress");
    sensitiveKeys.add("phoneNumber");
    sensitiveKeys.add("alternativePhoneNumber");
    sensitiveKeys.add("denomination");
    sensitiveKeys.add("preferredLine");
    sensitiveKeys.add("k");
    sensitiveKeys.add("m");
    sensitiveKeys.add("childrenPhoneNumbers");
    sensitiveKeys.add("targetMsisdn");
    sensitiveKeys.add("voucherCode");
    sensitiveKeys.add("LastName");
    sensitiveKeys.add("lastName");
    sensitiveKeys.add("FirstName");
    sensitiveKeys.add("firstName");
    sensitiveKeys.add("aliaspan");
    sensitiveKeys.add("aliaspandatascad");
    sensitiveKeys.add("aliaspantail");
    sensitiveKeys.add("aut");
    sensitiveKeys.add("carta");
    sensitiveKeys.add("idnegozio");
    sensitiveKeys.add("idtrans");
    sensitiveKeys.add("mac");
    sensitiveKeys.add("numord");
    sensitiveKeys.add("tautor");
    sensitiveKeys.add("tcontab");
    sensitiveKeys.add("responseCodeAut");
    sensitiveKeys.add("aliaspanrev");
    sensitiveKeys.add("labelAmount");
    sensitiveKeys.add("importo");
  }

  public static String getUrlPath(Request request) {
    try {
      StringBuffer stringBuffer = new StringBuffer();
      if (request.url().pathSegments() != null && !request.url().pathSegments().isEmpty()) {
        for (String partialPath: request.url().pathSegments()) {
          stringBuffer.append(partialPath).append("/");
        }
      }
      return stringBuffer.length() > 0 ? stringBuffer.substring(0, stringBuffer.length() - 1) :
          request.url().toString();
    } catch (Exception e) {
      return "Not Parse";
    }
  }

  /**
   * Takes the last three path segments, so /api/v1/autotopup/check gives v1/autotopup/check. A
   * path with fewer than three segments indexes out of range and yields Not Parse.
   */
  public static String getShortPath(Request request) {
    try {
      String endpointName = request.url().pathSegments().get(request.url().pathSegments().size() - 1);
      String pathErrorTagSub = request.url().pathSegments().get(request.url().pathSegments().size() - 2);
      String pathErrorTagBase = request.url().pathSegments().get(request.url().pathSegments().size() - 3);

      return  pathErrorTagBase + "/" + pathErrorTagSub + "/" + endpointName;
    } catch (Exception e) {
      return "Not Parse";
    }
  }

  /**
   * Uses the first segment that starts with a lowercase v, plus the last segment, so
   * /api/v1/autotopup/check gives Error_v1_check. Any segment starting with v matches, and with
   * none the result is notValid.
   */
  public static String buildErrorTag(Request request) {
    try {
      String endpointName = request.url().pathSegments().get(request.url().pathSegments().size() - 1);

      for (String partialPath : request.url().pathSegments()) {
        if (partialPath.startsWith("v")) {
          return "Error_" + partialPath + "_" + endpointName;
        }
      }
      return "notValid";
    } catch (Exception E) {
      return "Not Parse";
    }
  }

  @Override
  public void onApiError(Request httpRequestBuilder, @NonNull ApiError bfError,
      @NonNull MutableLiveData errorResponse) {
    reportError(httpRequestBuilder, null, null, bfError, null, errorResponse);
  }

  @Override
  public void onServerError(Request httpRequestBuilder, @NonNull ServerErrorResponse bfError,
      @NonNull MutableLiveData errorResponse) {
    reportError(httpRequestBuilder, bfError, null, null, null, errorResponse);
  }

  @Override
  public void setProgressLiveData(MutableLiveData<Void> progressLiveData) {
    this.progressLiveData = progressLiveData;
  }

  @Override
  public void onApiErrorWithModel(Request httpRequestBuilder,
      @NonNull Map<String, String> errorMap, ApiError bfError, BaseModel<?> restResponseModel,
      MutableLiveData errorResponse) {
    reportError(httpRequestBuilder, null, errorMap, bfError, restResponseModel, errorResponse);
  }

  @Override
  public void onModelResponse(Request httpRequestBuilder, @NonNull Map<String, String> errorMap,
      BaseModel<?> restResponseModel, @NonNull MutableLiveData errorResponse) {
    reportError(httpRequestBuilder, null, errorMap, null, restResponseModel, errorResponse);
  }

  /**
   * Starts from the generic error string, which is also the result for a null error. Statuses 503
   * and 505, the message ERR-STATUS-01, or status 400 with error code 99 return the server's own
   * message unchanged. Otherwise a 409 that carries a path looks up ERR-STATUS-02 in the shared
   * error map, and falls back to the generic string when the entry is absent or empty.
   */
  public final String getErrorMessage(ServerErrorResponse bfError) {
    String errorMessage = context.getString(R.string.generic_error);
    if (bfError != null &&
        (bfError.getStatus() == 503 || bfError.getStatus() == 505 ||
            (bfError.getMessage() != null && bfError.getMessage().equals("ERR-STATUS-01")) ||
            (bfError.getStatus() == 400 && bfError.getErrorCode() == 99))) {
      return bfError.getMessage();
    }
    if (bfError != null && !TextUtils.isEmpty(bfError.getPath())) {
      switch (bfError.getStatus()) {
        case 409:
          Map<String, String> errorMap = ErrorMapManager.getInstance().getErrorMap();
          List<String> errorCodeList = new ArrayList<>();
          errorCodeList.add("ERR-STATUS-02");
          errorMessage = retrieveErrorMessage(errorMap, errorCodeList, errorMessage);
          break;
        default:
          switch (bfError.getPath()) {
            case "/api/v1/autotopup/check":
              if (bfError.getStatus() == 400 && bfError.getErrorCode() == 99) {
                errorMessage = bfError.getMessage();
              }
              break;
            default:
              break;
          }
      }
    }

    return errorMessage;
  }

  public final boolean isSensitiveKey(String key) {
    for (String sensitiveKey : sensitiveKeys) {
      if (sensitiveKey.equals(key)) {
        return true;
      }
    }
    return false;
  }


  /**
   * The first non-null source among bfError and apiError decides the result. When both are null,
   * restResponseModel is required and its messages and error codes drive the report.
   */
  public final void reportError(Request httpRequestBuilder, ServerErrorResponse bfError,
      Map<String, String> errorMap, ApiError apiError, BaseModel<?> restResponseModel,
      MutableLiveData errorResponse) {
    String template = HeaderHelper.Companion.getInstanceLazy().getStackName();

    String deviceType = Build.MANUFACTURER + "_" + Build.MODEL;
    String errorMessage = getErrorMessage(bfError);

    String du = "";
    String dc = "";
    String dref = "";
    String residualData = "";
    String queryParams = "";

    WindError error;

    // Without a request, the body, tag, path and query fields of the report stay empty strings.
    if (httpRequestBuilder != null) {
      du = maskBody(httpRequestBuilder);
      dc = buildErrorTag(httpRequestBuilder);
      dref = getShortPath(httpRequestBuilder);
      residualData = getUrlPath(httpRequestBuilder);
      try {
        URL url = httpRequestBuilder.url().url();

        Map<String, List<String>> params = parseQuery(url);
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
          if (!isSensitiveKey(entry.getKey())) {
            // Only the first value of a repeated key is reported, and entries are appended without
            // a separator: a=1&b=2 gives "a = 1b = 2". A key with no value reports null.
            queryParams = queryParams + entry.getKey() + " = " + entry.getValue().get(0);
          } else {
            queryParams = queryParams + entry.getKey() + "= *********";
          }
        }
      } catch (Exception ex) {
        // No query string or not decodable: keep what was collected so far.
      }
    }
    String dr = "";
    String ec = "";
    String windErrorCode;
    if (bfError != null) {
      error = new WindError(errorMessage, bfError.getStatus() + "", bfError.getStatus() + "");
      if (bfError.getMessage() != null && bfError.getMessage().equals("ERR-STATUS-01")) {
        error.setMessage(bfError.getMessage());
      }
      dr = bfError.getMessage();
      ec = error.getCode() + "";
      windErrorCode = error.getCode() + "";
      // Statuses 503, 401 and 409 set the accept flag, and the model branch below applies the same
      // rule to the model's string status.
      if (bfError.getStatus() == 503 || bfError.getStatus() == 401 ||
          bfError.getStatus() == 409) {
        error.acceptFlag(true);
      }
    } else {
      ec = "200";
      if (apiError != null) {
        // An API error is reported with HTTP 200 and the API's own error code.
        error = new WindError(apiError.getMessage(), 200 + "", apiError.getErrorCode() + "");
        dr = apiError.getMessage();
        ec = error.getCode() + "";
      } else {
        // A non-empty first message becomes both the report detail and the candidate user message.
        // The error map may still replace it below.
        if (restResponseModel.getMessages().size() > 0 &&
            restResponseModel.getMessages().get(0) != null &&
            !TextUtils.isEmpty(restResponseModel.getMessages().get(0).getMessage())) {
          dr = restResponseModel.getMessages().get(0).getMessage();
          if (!restResponseModel.getMessages().isEmpty() &&
              restResponseModel.getMessages().get(0) != null &&
              !"ERR-REG-04".equals(restResponseModel.getMessages().get(0))) {
            if ("ERR-REG-03".equals(restResponseModel.getMessages().get(0))) {
            }
          }
          errorMessage = restResponseModel.getMessages().get(0).getMessage();
        }
        // If the model has error codes, a first code missing from the map yields the generic
        // string rather than the model message. With no codes, the message chosen so far stays.
        errorMessage =
            retrieveErrorMessage(errorMap, restResponseModel.getErrorCodes(), errorMessage);
        // Empty string when the model carries no error codes.
        String errorCode = restResponseModel.getErrorCodes().size() > 0 ?
            restResponseModel.getErrorCodes().get(0) : "";

        error = new WindError(errorMessage, restResponseModel.getHttpStatus(), errorCode);
        if (!TextUtils.isEmpty(restResponseModel.getHttpStatus())) {
          if ("503".equals(restResponseModel.getHttpStatus()) ||
              ("401").equals(restResponseModel.getHttpStatus()) ||
              ("409").equals(restResponseModel.getHttpStatus())) {
            error.acceptFlag(true);
          }
          ec = restResponseModel.getHttpStatus();
        }
      }
      windErrorCode = error.getCode() + "";
    }

    FirebaseError firebaseError =
        new FirebaseError("", dc, template, "6.1.0-RC12", deviceType, ec, dr,
            windErrorCode, errorMessage, queryParams, du, "", "", dref, residualData);


    error.acceptFirebaseError(firebaseError);

    // setValue must run on the main thread, so reportError has to be called there, while the error
    // itself is queued with postValue.
    progressLiveData.setValue(null);
    WindResponse response = new WindServiceError<>(error);
    if (restResponseModel != null) {
      response.setData(restResponseModel.getData());
    }
    errorResponse.postValue(response);
  }

  /**
   * Only the first code is consulted. Example: codes [E1, E2] with map {E1: Text} give Text. If
   * the map lacks E1 or maps it to an empty string, the result is the generic string. A null map,
   * or a null or empty code list, returns message unchanged.
   */
  public final String retrieveErrorMessage(Map<String, String> errorMap, List<String> errorCodeList,
      String message) {
    if (errorMap != null && errorCodeList != null && errorCodeList.size() > 0) {
      if (!TextUtils.isEmpty(errorMap.get(errorCodeList.get(0)))) {
        WindLogger.INSTANCE.logDebug(
            "retrieveErrorMessage: fromErrorCode = " + errorMap.get(errorCodeList.get(0)),
            "WindErrorHandlerImpl");
        return errorMap.get(errorCodeList.get(0));
      } else {
        WindLogger.INSTANCE.logDebug("retrieveErrorMessage: genericError", "WindErrorHandlerImpl");
        return context.getString(R.string.generic_error);
      }
    } else {
      WindLogger.INSTANCE.logDebug("retrieveErrorMessage: defaultMessage = " + message,
          "WindErrorHandlerImpl");
      return message;
    }
  }

  /**
   * Splits the raw query on & and on each pair's first =, URL-decoding keys and values as UTF-8
   * and keeping insertion order. Repeated keys collect all their values. Example: a=1&a=2&b gives
   * {a: [1, 2], b: [null]}. A pair without =, or starting with =, keeps its undecoded text as the
   * key. A URL with no query makes getQuery return null, so the split throws.
   */
  public final Map<String, List<String>> parseQuery(URL url) throws UnsupportedEncodingException {
    final Map<String, List<String>> query_pairs = new LinkedHashMap<String, List<String>>();
    final String[] pairs = url.getQuery().split("&");
    for (String pair : pairs) {
      final int idx = pair.indexOf("=");
      final String key = idx > 0 ? URLDecoder.decode(pair.substring(0, idx), "UTF-8") : pair;
      if (!query_pairs.containsKey(key)) {
        query_pairs.put(key, new LinkedList<String>());
      }
      final String value =
          idx > 0 && pair.length() > idx + 1 ? URLDecoder.decode(pair.substring(idx + 1), "UTF-8") :
              null;
      query_pairs.get(key).add(value);
    }
    return query_pairs;
  }

  /**
   * Serialises the request body, parses it as a JSON object and replaces the value of each
   * top-level sensitive key with asterisks; nested objects are not searched. A missing or empty
   * body, a non-JSON body or a JSON array all end in Not Parse.
   */
  public final String maskBody(Request request) {
    try {
      Request copy = request.newBuilder().build();
      Buffer buffer = new Buffer();
      copy.body().writeTo(buffer);

      Gson gson = new Gson();
      JsonObject jsonObject = gson.fromJson(buffer.readUtf8(), JsonObject.class);

      for (String sensitiveKey: sensitiveKeys) {
        if (jsonObject.has(sensitiveKey)) {
          // Removing and re-adding the key moves it to the end of the object's key order in the
          // output.
          jsonObject.remove(sensitiveKey);
          jsonObject.add(sensitiveKey, new JsonPrimitive("*********"));
        }
      }

      return gson.toJson(jsonObject);
    } catch (Exception e) {
      return "Not Parse";
    }
  }
}
