/*
 * Decorates each request it intercepts with client, version, brand, language, OS, device,
 * client-id and bearer-token headers, then inspects the response status to notify the app or
 * refresh the stored session. The token is read from the repository's session before the call.
 * After the call, a 401, 409, 425 or 503 from a URL containing endpointUrl posts an event on the
 * shared WindLiveData, and a 401 also clears the stored token. Any other response has its
 * X-W3-Token header copied into the session, which is created and saved if none exists or updated
 * otherwise. The 409 event is throttled through lastRequestTime behind a synchronized check.
 */
package it.dalvara.windmanager.service.interceptor;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.dalvara.windmanager.WindLiveData;
import it.dalvara.windmanager.model.main.Session;
import it.dalvara.windmanager.model.main.VersioningError;
import it.dalvara.windmanager.model.profile.configuration.HeaderHelper;
import it.dalvara.windmanager.repository.WindRepository;
import it.dalvara.windmanager.service.rawmodel.BaseModel;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public class BasicInterceptor implements Interceptor {

    /**
     * Built by the constructor with the ANDROID_V prefix, e.g. variant "5.2" becomes
     * "ANDROID_V5.2", and sent as X-Wind-Version.
     */
    public String appVersion;
    public String brand;
    public WindRepository repository;
    public WindLiveData liveData;
    /**
     * Matched as a substring of the full request URL; the status-specific handling below applies
     * only when the URL contains it.
     */
    public String endpointUrl;
    /**
     * Epoch milliseconds of the last 409 event let through; the starting value of 0 lets the first
     * one pass.
     */
    public long lastRequestTime = 0L;

    public BasicInterceptor(@NonNull String variantAppVersion, @NonNull String variantBrand, WindRepository repository, WindLiveData liveData, String endpointUrl) {
        appVersion = "ANDROID_V" + variantAppVersion;
        brand = variantBrand;
        this.repository = repository;
        this.liveData = liveData;
        this.endpointUrl = endpointUrl;
    }

    /**
     * Uppercases only the first character, e.g. "samsung" becomes "Samsung", and leaves the rest
     * unchanged; null or empty input yields an empty string.
     */
    public final String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Drops the maker when the model already starts with it, compared case-insensitively: "Google"
     * with "Pixel 7" gives "Google Pixel 7", while "samsung" with "Samsung SM-X" gives "Samsung
     * SM-X".
     */
    public final String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    // Returns true at most once every 90 seconds
    public final synchronized boolean isCooldownElapsed() {
        // The read and the update of lastRequestTime happen under the instance lock, so two
        // concurrent 409s cannot both pass. The timestamp moves only when true is returned, and
        // the gap must exceed 90000 ms: a first call passes, one 60 s later fails, and one 91 s
        // after the first passes.
        long now = System.currentTimeMillis();
        boolean result = now - lastRequestTime > 90000L;
        if (result) lastRequestTime = now;
        return result;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // header() replaces any value of the same name, so these values override whatever the
        // caller set.
        Request.Builder headerBuilder = originalRequest.newBuilder()
                .header("Content-Type","application/json")
                .header("X-Wind-Client","app-and")
                .header("X-Wind-Client","app-and")
                .header("X-Wind-Version",appVersion)
                .header("X-Brand",brand);

        String headerLanguage;

        // A language already on the request wins over the device locale, and only "en" or "it"
        // survive: "fr" becomes "it". The request value is compared as given, so "EN" also becomes
        // "it".
        if (originalRequest.headers().get("X-Language")!=null) {
            headerLanguage = originalRequest.headers().get("X-Language");
        } else {
            headerLanguage = Locale.getDefault().getLanguage().toLowerCase();
        }

        if( !headerLanguage.equals("en") && !headerLanguage.equals("it") ) {
            headerLanguage = "it";
        }


        // A failure while reading device info is printed and ignored, so the request still goes
        // out, without whichever of these two headers was not yet set.
        try{
            headerBuilder.header("X-W3-OS", Build.VERSION.RELEASE );
            headerBuilder.header("X-W3-Device", getDeviceName() );
        } catch (Exception e){
            e.printStackTrace();
        }

        headerBuilder.header("X-Language",headerLanguage);

        HeaderHelper.Companion headerHelper = HeaderHelper.Companion;
        // X-API-Client-Id is sent only when the HeaderHelper instance holds a uuid.
        if(headerHelper.getInstance().hasUuid())
            headerBuilder.header("X-API-Client-Id",headerHelper.getInstance().getUuid());

        //Look at an existing session object,
        Session existingSession = repository.getSession();
        if( existingSession != null ) {

            //current token, if any
            String currentToken = existingSession.getCurrentToken();

            // An empty token, as left behind by a 401, means no Authorization header is sent.
            if (currentToken != null && !TextUtils.isEmpty(currentToken)) {
                headerBuilder.header("Authorization", "Bearer " + currentToken);
            }
        }
        Request newRequest = headerBuilder.build();

        //We proceed the chain...
        Response response = chain.proceed( newRequest );

        //Here we do analysis of the response...
        //http code 401

        if(response.code() == 401 && newRequest.url().url().toString().contains(endpointUrl)) {

            // Clearing the stored token makes later requests go out without Authorization until a
            // response carrying a new X-W3-Token arrives.
            try {
                if( existingSession != null ) {

                    //let's empty the current token,
                    existingSession.setCurrentToken("");
                    //and save the updated session object
                    repository.updateSession(existingSession);
                }

                liveData.unauthorizedEvent.postValue(true);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if(response.code() == 409 && newRequest.url().url().toString().contains(endpointUrl) ) {
            // However many 409s arrive, at most one conflict event is posted per 90-second window.
            try {
                if (isCooldownElapsed())
                    liveData.conflictEvent.postValue(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.code() == 425 && newRequest.url().url().toString().contains(endpointUrl) ) {
            try {
                // Unlike 409, a 425 posts an event on every response, with no throttling.
                liveData.tooEarlyEvent.postValue(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.code() == 503 && newRequest.url().url().toString().contains(endpointUrl) && !newRequest.url().url().toString().contains("analytics/token") ) {
            try {
                // A 503 from a URL containing analytics/token skips this branch and reaches token
                // extraction instead. The whole body is buffered and then read from a clone, so
                // the response returned to the caller still has its full, unconsumed body.
                BufferedSource source = response.body().source();
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                String postString = buffer.clone().readString(Charset.forName("UTF-8"));

                Gson gson = new Gson();
                // The TypeToken keeps the generic type, so Gson fills data with a VersioningError.
                // A missing body or a parse failure lands in the catch, and no event is posted.
                Type type = new TypeToken<BaseModel<VersioningError>>() {
                }.getType();
                BaseModel bm = gson.fromJson(postString, type);

                ((MutableLiveData) liveData.versioningErrorEvent).postValue(bm.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // Handles every other status, including 2xx and any status from URLs that do not
            // contain endpointUrl. If no session exists, a new one is created here, so the first
            // response carrying a token establishes it.
            Session session = repository.getSession();

            boolean saveSession = false;

            if( session == null ) {
                session = new Session();
                saveSession = true;
            }

            //also we extract the token refreshed
            Headers headers = response.headers();
            for (int index = 0; index < headers.size(); index++) {
                String name = headers.name(index);
                String value = headers.value(index);

                // Header names match case-insensitively and empty values are skipped; if several
                // X-W3-Token headers arrive, the last non-empty one wins.
                if (name.equalsIgnoreCase("X-W3-Token")) {
                    if (!TextUtils.isEmpty(value)) {
                        session.setCurrentToken(value);
                    }
                }
            }

            // The session is written back even when the response had no token header.
            if (saveSession) {
                repository.saveSession(session);
            } else {
                repository.updateSession(session);
            }
        }

        //we return here the original response to the caller.
        return response;

    }
}
