/*
 * Adds client, version, brand, device, language and session headers to each outgoing OkHttp
 * request, then reacts to the response by updating shared state. Retrofit's Invocation tag gives
 * the called method, and its ApiMethod and TwoFactor annotations decide whether Content-Type and
 * Authorization are added. The bearer token is read from the SessionStore and replaced from any
 * X-W3-Token response header. For URLs containing the filter, a 401, 409, 425 or 503 response
 * instead posts a value to the matching StateHolder field. Failures whose message names an invalid
 * schema or a non-database file resend the built request once.
 */
package net.quameren;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.annotations.ApiMethod;
import auth.TwoFactor;

import basemodel.BaseModel;

import app.brand.Brand;
import app.brand.SessionState;

import app.customer.Line;
import app.customer.Session;
import app.customer.VersioningError;

import app.util2.Logger;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Invocation;

import app.billing.ServicesType;
import app.billing.StateHolder;

import session.store.SessionStore;

import okio.BufferedSource;

public class HeaderInterceptor implements Interceptor {

    public String appVersion;
    public String brand;
    public SessionStore tokenStore;
    public StateHolder events;
    public long lastRefreshMillis = 0L;
    public final String androidServices;

    public HeaderInterceptor(@NonNull String appVersion, @NonNull String brand, SessionStore tokenStore, StateHolder events, String filter,
                             ServicesType androidServices) {
        // The prefix makes the X-Wind-Version header read, for example, "ANDROID_V" + "1.2" =
        // "ANDROID_V1.2".
        this.appVersion = "ANDROID_V" + appVersion;
        this.brand = brand;
        this.tokenStore = tokenStore;
        this.events = events;
        this.filter = filter;
        // Keeps the enum constant's name, so a null ServicesType means X-Android-Services is never
        // sent.
        this.androidServices = androidServices != null ? androidServices.name() : null;

    }

    /**
     * Returns "" for null or empty input and leaves a string that already starts uppercase
     * unchanged, e.g. "samsung" becomes "Samsung".
     */
    public final String capitalize(String s) {
        return (s == null || s.length() == 0) ? "" : Character.isUpperCase(s.charAt(0)) ?
                s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /**
     * Avoids repeating the maker: manufacturer "Samsung" with model "samsung abc" gives "Samsung
     * abc", while "Google" with "Pixel 7" gives "Google Pixel 7".
     */
    public final String deviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        return model.toLowerCase().startsWith(manufacturer.toLowerCase()) ?
                capitalize(model) :
                capitalize(manufacturer) + " " + model;
    }

    /**
     * Field initializers run before the constructor body, so the constructor's filter argument
     * replaces this default.
     */
    public String filter = "";

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {

        Request request = chain.request();
        Method m = null;

        // Requests not created through Retrofit carry no Invocation, so m stays null and neither
        // annotation applies to them.
        Invocation invocation = request.tag(Invocation.class);
        m = invocation != null ? invocation.method() : null;
        ApiMethod apiMethod = m != null ? m.getAnnotation(ApiMethod.class) : null;
        boolean isAnnotated = apiMethod != null;

        Request.Builder request1 = request.newBuilder()
                .header("X-Wind-Client", "app-and")
                .header("X-Wind-Version", appVersion)
                .header("X-Brand", brand);

        // ApiMethod-annotated calls keep their own Content-Type; addHeader appends rather than
        // replacing an existing value.
        if(!isAnnotated){
            request1.addHeader("Content-Type","application/json");
        }

        if(androidServices != null && !TextUtils.isEmpty(androidServices)) {
            request1.header("X-Android-Services", androidServices);
        }

        TwoFactor annotation = m != null? m.getAnnotation(TwoFactor.class) : null;
        boolean isTwoFactorCall = annotation != null;

        if (isTwoFactorCall) {
            Logger.INSTANCE.debug( "isTwoFactorCall " + request.url().url().toString(), "TWO_FACTOR_LOG");
        }

        String vendorLanguage;
        // An X-Language already on the request takes precedence over the device locale, but the
        // check below applies to both, so a caller-supplied "fr" is also sent as "it".
        vendorLanguage = (request.headers().get("X-Language") != null)?
                request.headers().get("X-Language") : Locale.getDefault().getLanguage().toLowerCase();

        //se a linguagem do dispositivo não for it nem en, usar it
        if (!vendorLanguage.equals("en") && !vendorLanguage.equals("it")) {
            vendorLanguage = "it";
        }
        // A failing Build lookup or deviceName only drops these two headers; the request still
        // proceeds.
        try {
            request1.header("X-W3-OS", Build.VERSION.RELEASE);
            request1.header("X-W3-Device", deviceName());
        }
        catch (Throwable e) {
            e.printStackTrace();
        }

        Request.Builder request2 = request1.header("X-Language", vendorLanguage);

        if(SessionState.Companion.getInstance().hasSession()) {
            request2 = request2.header("X-API-Client-Id", SessionState.Companion.getInstance().getSessionId());
        }

        Response response = null;
        try {
            Session session = tokenStore.getSession();
            String token;
            // chamadas de dois fatores não levam o header Authorization
            if (session != null && !isTwoFactorCall) {
                token = session.getCurrentToken();
                if (token != null && !TextUtils.isEmpty(token)) {
                    request2 = request2.header("Authorization", "Bearer " + token);
                    // Only the ONEBRAND brand sends the current line's customer id, and only once
                    // a bearer token has been attached.
                    if (brand.equalsIgnoreCase(Brand.ONEBRAND.toString())) {
                        Line line = this.events.getCurrentResult();
                        String customerId = line != null ? line.getCustomerId() : null;
                        if (customerId != null && !TextUtils.isEmpty(customerId)) {
                            request2 = request2.header("Customer-Id", customerId);
                        }
                    }
                }
            }
            Request finalRequest = request2.build();
            response = chain.proceed(finalRequest);

            // Clearing the stored token makes later calls go out without Authorization until a new
            // X-W3-Token arrives.
            if (response.code() == 401 && finalRequest.url().url().toString().contains(filter)) {
                try {
                    if (session != null) {
                        session.setCurrentToken("");
                        tokenStore.saveSession(session);
                    }
                    events.unauthorized.postValue(true);
                } catch (Exception e) { e.printStackTrace(); }

            } else if (response.code() == 409 && finalRequest.url().url().toString().contains(filter)) {
                try {
                    // shouldRefresh limits conflict events to one per 90-second window.
                    if (shouldRefresh()){
                        events.conflict.postValue(true);
                    }
                } catch (Exception e) { e.printStackTrace(); }

            } else if (response.code() == 425 && finalRequest.url().url().toString().contains(filter)) {
                try {
                    events.tooEarly.postValue(true);
                } catch (Exception e) { e.printStackTrace(); }

            } else if (response.code() == 503 && finalRequest.url().url().toString().contains(filter) && !finalRequest.url().url().toString().contains("analytics/token")) {
                try {
                    // The whole body is buffered and a clone is read, so the caller can still
                    // consume the response body. Its data part is parsed as a VersioningError and
                    // posted as maintenance. Requests to analytics/token are excluded.
                    BufferedSource src = response.body().source();
                    src.request(Long.MAX_VALUE); // Buffer the entire body
                    String body = src.getBuffer().clone().readString(Charset.forName("UTF-8"));

                    Type type = new TypeToken<BaseModel<VersioningError>>(){}.getType();
                    BaseModel<VersioningError> model = new Gson().fromJson(body, type);
                    events.maintenance.postValue(model.getData());
                } catch (Exception e) { e.printStackTrace(); }

            } else {
                // For any other status the session is saved even without a token header. With no
                // stored session, a new Session goes to updateSession instead of saveSession.
                boolean sessionIsNull = false;
                Session session2 = tokenStore.getSession();
                if(session2 == null){
                    sessionIsNull = true;
                    session2 = new Session();
                }

                for (int i = 0, count = response.headers().size(); i < count; i++) {
                    String name = response.headers().name(i);
                    String value = response.headers().value(i);
                    if (name.equalsIgnoreCase("X-W3-Token") && !TextUtils.isEmpty(value)) {
                        session2.setCurrentToken(value);
                    }
                }

                if(sessionIsNull){
                    tokenStore.updateSession(session2);
                }else{
                    tokenStore.saveSession(session2);
                }
            }
        } catch (Throwable e) {
            // Only these storage errors are posted and retried. The earlier response is closed
            // first to release its connection, and every other throwable is rethrown.
            String name = e.getMessage();
            if(name != null && (name.contains("has an invalid schema") || name.contains("file is not a database"))){
                events.errors.postValue(e);
                if (response != null) {
                    response.close();
                }
                response = chain.proceed(request2.build());

            }else{
                throw e;
            }
        }

        return response;
    }

    /**
     * Synchronized so concurrent 409s update the timestamp once. With lastRefreshMillis at 0, the
     * first call returns true. A call 60000 ms later returns false, and one 90001 ms later returns
     * true and restarts the window.
     */
    public final synchronized boolean shouldRefresh(){
        long now = System.currentTimeMillis();
        boolean receivedBefore = now - lastRefreshMillis > 90000;
        if (receivedBefore) {
            lastRefreshMillis = now;
        }

        return receivedBefore;
    }

}
