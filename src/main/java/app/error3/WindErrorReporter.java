/*
 * Turns failed or unsuccessful API calls into ErrorResult values posted to the caller's LiveData.
 * Each result carries a ResponseMetadata and a FirebaseError for analytics. All four ErrorReporter
 * methods funnel into buildAndPostEvent. It picks one source (a raw error response, a service
 * error or a body model) and resolves the user-facing text through getErrorMessage and
 * retrieveErrorMessage. It gathers request details through the static path helpers,
 * parseQueryParams and maskSensitiveBody. Values under any key in sensitiveKeys are replaced by
 * asterisks in both the query string and the JSON body. bindLoadingSignal must be called before
 * any post, since every post clears that signal.
 */
package app.error3;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.billing.ResourceIds;
import app.brand.SessionState;
import app.customer.ApiError;
import app.error2.ApiResponse;
import app.error2.ErrorResult;
import app.error2.FirebaseError;
import app.error2.ResponseMetadata;
import app.error2.ResponseResult;
import app.util2.Logger;

import basemodel.BaseModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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

public class WindErrorReporter implements ErrorReporter {

    public MutableLiveData<ResponseMetadata> errorLiveData;
    public MutableLiveData<FirebaseError> analyticsLiveData;
    /**
     * Set only by bindLoadingSignal. buildAndPostEvent calls setValue on it, so it must be bound
     * first, and posts must happen on the main thread.
     */
    public MutableLiveData<Void> loadingSignal;
    /**
     * Used to load the generic error string resource.
     */
    public Context context;
    // Keys whose values are masked in reported request data
    public final ArrayList<String> sensitiveKeys;

    /**
     * Key matching is exact and case-sensitive, so variants such as "email" and "Email" are each
     * listed.
     */
    public WindErrorReporter(@NonNull Context context) {
        this.errorLiveData = new MutableLiveData<>();
        this.analyticsLiveData = new MutableLiveData<>();
        this.context = context;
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

    /**
     * Joins the URL path segments with slashes. For segments [api, v1, topup] the result is
     * "api/v1/topup". If nothing was appended, the full URL is returned; any exception gives "Not
     * Parse".
     */
    public static String getRequestPath(Request request){
        try {
            StringBuffer final_path = new StringBuffer();
            if (request.url().pathSegments() != null && !request.url().pathSegments().isEmpty()){
                for (String current: request.url().pathSegments()) {
                    final_path.append(current);
                    final_path.append("/");
                }
            }
            // Dropping one character removes the slash appended after the last segment.
            return final_path.length() > 0 ? final_path.substring(0, final_path.length() - 1) : request.url().toString();
        }
        catch (Exception ex) {
            return "Not Parse";
        }
    }

    /**
     * For segments [api, v1, autotopup, check] this returns "v1/autotopup/check". With fewer than
     * three segments, get throws and the result is "Not Parse".
     */
    public static String getLastThreeSegments(Request request) {
        try {
            String last = request.url().pathSegments().get(request.url().pathSegments().size() - 1);
            String second_last = request.url().pathSegments().get(request.url().pathSegments().size() - 2);
            String third_last = request.url().pathSegments().get(request.url().pathSegments().size() - 3);
            return third_last + "/" + second_last + "/" + last;
        }
        catch (Exception ex) {
            return "Not Parse";
        }
    }

    /**
     * Builds "Error_", then the first segment starting with "v", an underscore and the last
     * segment. Segments [api, v1, autotopup, check] give "Error_v1_check". Without such a segment
     * the result is "notValid".
     */
    public static String getVersionedErrorPath(Request request) {
        try {
            String errorPath = "";
            String endpoint = request.url().pathSegments().get(request.url().pathSegments().size() - 1);

            for (String current: request.url().pathSegments()) {
                if (current.startsWith("v")) {
                    errorPath = "Error_" + current + "_" + endpoint;
                    break;
                }
            }
            if (TextUtils.isEmpty(errorPath)) {
                errorPath = "notValid";
            }
            return errorPath;
        }
        catch (Exception ex) {
            return "Not Parse";
        }
    }

    /**
     * Starts from the generic string resource, which a null error keeps. The server's own message
     * is used for status 503 or 505, for the message "ERR-STATUS-01", or for a 400 with error code
     * 99. A 409 with a non-empty path looks up the fixed code "ERR-STATUS-02" in the ErrorFactory
     * map.
     */
    public final String getErrorMessage(ApiResponse error) {
        String errorMessage;
        errorMessage = context.getString(ResourceIds.ERR_GENERIC);
        if (error != null) {
            if (error.getStatus() == 503 || error.getStatus() == 505 || (error.getMessage() != null && error.getMessage().equals("ERR-STATUS-01")) || (error.getStatus() == 400 && error.getErrorCode() == 99)) {
                errorMessage = error.getMessage();
            }
            else if (!TextUtils.isEmpty(error.getPath())) {
                if (error.getStatus() == 409) {

                    ArrayList<String> list = new ArrayList<>();
                    list.add("ERR-STATUS-02");
                    errorMessage = retrieveErrorMessage(ErrorFactory.getInstance().getErrorMap(), list, context.getString(ResourceIds.ERR_GENERIC));
                }
                else {
                    switch (error.getPath()) {
                        case "/api/v1/autotopup/check":
                            if (error.getStatus() == 400 && error.getErrorCode() == 99) {
                                errorMessage = error.getMessage();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return errorMessage;
    }

    /**
     * Linear scan using equals on the list entries, so a null key never matches.
     */
    public final boolean isSensitiveKey(String currentKey) {
        for (String key : sensitiveKeys) {
            if (key.equals(currentKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exactly one source builds the metadata, checked in order: error, then serviceError, then
     * baseModel. With neither error and no model (a 2xx answer with no body) the generic message
     * is posted with status 200.
     */
    public final void buildAndPostEvent(Request request, ApiResponse error, Map<String, String> paramsMap, ApiError serviceError, BaseModel<?> baseModel, MutableLiveData liveData){
        String errorBody = "";
        String errorPath = "";
        String errorCode = "";
        String errorData = "";
        String errorStatus = "";
        String portalToken = "";
        String correlationId = "";
        String params = "";
        String endpoint = "";
        String requestPath = "";
        String stackName = SessionState.Companion.getInstance().getStackName();
        String model = android.os.Build.MANUFACTURER + "_" + android.os.Build.MODEL;
        ResponseMetadata metadata;
        // Computed before the branches and always passed to the FirebaseError, even when the
        // metadata uses a service error's message. The body-model branch may replace it.
        String errorMessage = getErrorMessage(error);
        if (request != null){
            errorBody = maskSensitiveBody(request);
            errorPath = getVersionedErrorPath(request);
            endpoint = getLastThreeSegments(request);
            requestPath = getRequestPath(request);
            try {
                // Each query pair is appended as "key = firstValue", or as masked text for
                // sensitive keys, with no separator between entries. A URL with no query makes
                // parseQueryParams throw; that exception is swallowed and params stays empty.
                Map<String, List<String>> queryParams = parseQueryParams(request.url().url());
                for (Map.Entry<String, List<String>> entry : queryParams.entrySet()) {
                    if (!isSensitiveKey(entry.getKey()))
                        params += entry.getKey() + " = " + entry.getValue().get(0);
                    else
                        params += entry.getKey() + "= *********";
                }
            }
            catch (Exception ignored){}
        }
        if (error != null) {
            // The status string fills both the second and third arguments. Statuses 503, 401 and
            // 409 also set the from-cache flag below.
            metadata = new ResponseMetadata(errorMessage, error.getStatus() + "", error.getStatus() + "");

            if (error.getMessage() != null && error.getMessage().equals("ERR-STATUS-01")){
                metadata.setKey(error.getMessage());
            }
            errorData = error.getMessage();
            errorStatus = metadata.getLabel() + "";
            if(error.getStatus() == 503 || error.getStatus() == 401 || error.getStatus() == 409) {
                metadata.setFromCache(true);
            }
            errorCode = metadata.getLabel() + "";
        }
        else if (serviceError != null) {
            // A service error is reported with status "200" and its own error code as the third
            // argument.
            metadata = new ResponseMetadata(serviceError.getMessage(), 200 + "", serviceError.getErrorCode() + "");
            errorData = serviceError.getMessage();
            errorStatus = metadata.getTag() + "";
            errorCode = metadata.getLabel() + "";
        }
        else if (baseModel == null) {
            // A 2xx answer with no body: the generic message with status 200 and no error code.
            errorStatus = "200";
            metadata = new ResponseMetadata(errorMessage, errorStatus, "");
        }
        else {
            errorStatus = "200";
            // The body's first message, when present and non-empty, replaces the generic text.
            // retrieveErrorMessage then uses paramsMap's text for the first error code. If the map
            // lacks that code, the generic string replaces the body message.
            if (baseModel.getMessages().size() > 0 && baseModel.getMessages().get(0) != null && !TextUtils.isEmpty(baseModel.getMessages().get(0).getMessage())) {
                errorData = baseModel.getMessages().get(0).getMessage();
                errorMessage = baseModel.getMessages().get(0).getMessage();
            }
            errorMessage = retrieveErrorMessage(paramsMap, baseModel.getErrorCodes(), errorMessage);
            // The first error code, or "" when there are none, is the third argument; the full
            // code list becomes the warnings.
            metadata = new ResponseMetadata(errorMessage, baseModel.getHttpStatus(), baseModel.getErrorCodes().size() > 0 ? baseModel.getErrorCodes().get(0) : "");
            metadata.setWarnings(baseModel.getErrorCodes());
            if(!TextUtils.isEmpty(baseModel.getHttpStatus())){
                if("503".equals(baseModel.getHttpStatus()) || "401".equals(baseModel.getHttpStatus()) || "409".equals(baseModel.getHttpStatus())){
                    metadata.setFromCache(true);
                }
                errorStatus = baseModel.getHttpStatus();
            }
            errorCode = metadata.getLabel() + "";
        }
        // Null messages from the sources become empty strings before the FirebaseError is built.
        if (errorData == null) errorData = "";
        if (errorStatus == null) errorStatus = "";
        FirebaseError error2 = new FirebaseError(portalToken, errorPath, stackName, "9.0.0", model, errorStatus, errorData, errorCode, errorMessage, params,errorBody, correlationId, "", endpoint, requestPath);
        metadata.setSource(error2);
        // The loading signal is cleared synchronously before the result is posted.
        loadingSignal.setValue(null);
        ResponseResult result = new ErrorResult<>(metadata);
        if (baseModel != null)
            result.setData(baseModel.getData());
        // postValue hands the result to the main thread. When a body model was given, the result
        // also carries the model's data.
        liveData.postValue(result);
    }

    /**
     * There are three outcomes. If the map is null or there are no codes, defaultMessage is
     * returned. If the map has non-empty text for the first code, that text is returned; otherwise
     * the generic string is. With map {E1: "Card expired"}, codes [E1, E2] give "Card expired" and
     * codes [E2] give the generic string.
     */
    public final String retrieveErrorMessage(Map<String, String> errorMap, List<String> errorCodes, String defaultMessage) {
        String errorMessage;
        if (errorMap != null && errorCodes != null && errorCodes.size() > 0) {
            if(!TextUtils.isEmpty(errorMap.get(errorCodes.get(0)))) {
                errorMessage = errorMap.get(errorCodes.get(0));
                Logger.instance.debug("retrieveErrorMessage: fromErrorCode = " + errorMap.get(errorCodes.get(0)), "WindErrorHandlerImpl");
            }
            else {
                errorMessage = context.getString(ResourceIds.ERR_GENERIC);
                Logger.instance.debug("retrieveErrorMessage: genericError", "WindErrorHandlerImpl");
            }
        }
        else {
            errorMessage = defaultMessage;
            Logger.instance.debug("retrieveErrorMessage: defaultMessage = " + defaultMessage, "WindErrorHandlerImpl");
        }
        return errorMessage;
    }

    /**
     * Splits the raw query on "&" and the first "=", decoding UTF-8 escapes, and keeps keys in
     * first-seen order. For "a=1&b&a=2" the map is {a: [1, 2], b: [null]}. A pair with no "="
     * after its first character keeps its key undecoded and gets a null value. A null query makes
     * split throw.
     */
    public final Map<String, List<String>> parseQueryParams(URL url) throws UnsupportedEncodingException {
        Map<String, List<String>> params = new LinkedHashMap<String, List<String>>();
        String query = url.getQuery();
        String[] pairs = query.split("&");

        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            String key = idx > 0 ? URLDecoder.decode(pair.substring(0, idx), "UTF-8") : pair;

            if (!params.containsKey(key)) {
                params.put(key, new LinkedList<String>());
            }
            String value = (idx > 0 && pair.length() > idx + 1) ? URLDecoder.decode(pair.substring(idx + 1), "UTF-8") : null;
            params.get(key).add(value);
        }
        return params;
    }

    /**
     * Writes the body into a buffer, parses it as a JSON object and masks each sensitive top-level
     * key; nested objects are not searched. A missing body, an empty body, non-JSON text or a JSON
     * array all end in "Not Parse".
     */
    public final String maskSensitiveBody(Request request){
        try {
            Request copy = request.newBuilder().build();
            Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            Gson gson = new Gson();
            JsonObject json = gson.fromJson(buffer.readUtf8(), JsonObject.class);
            for (String key : sensitiveKeys) {
                if (json.has(key)){
                    // Removing and then adding moves the masked key to the end of the object's key
                    // order.
                    json.remove(key);
                    json.add(key, new JsonPrimitive("*********"));
                }
            }
            return gson.toJson(json);
        } catch (Exception ignored) {
            return "Not Parse";
        }
    }

    /**
     * If serviceError is non-null it takes precedence over the model, which is then only attached
     * as the result's data.
     */
    @Override
    public void postWithParams(Request request, @NonNull Map<String, String> paramsMap, ApiError serviceError, BaseModel<?> baseModel, MutableLiveData liveData) {
        buildAndPostEvent(request, null, paramsMap, serviceError, baseModel, liveData);
    }

    @Override
    public void postWithServiceError(Request request, @NonNull ApiError serviceError, @NonNull MutableLiveData liveData) {
        // A service error alone, with status "200" and the error's own code.
        buildAndPostEvent(request, null, null, serviceError, null, liveData);
    }

    @Override
    public void postWithErrorResponse(Request request, @NonNull ApiResponse errorResponse, @NonNull MutableLiveData liveData) {
        // A raw error response alone; its status decides the message and the from-cache flag.
        buildAndPostEvent(request, errorResponse, null, null, null, liveData);
    }

    @Override
    public void postWithBody(Request request, @NonNull Map<String, String> paramsMap, BaseModel<?> baseModel, @NonNull MutableLiveData liveData) {
        // A body model with no service error, so the model's messages and error codes build the
        // result.
        buildAndPostEvent(request, null, paramsMap, null, baseModel, liveData);
    }

    @Override
    public void bindLoadingSignal(MutableLiveData<Void> loadingSignal) {
        this.loadingSignal = loadingSignal;
    }
}
