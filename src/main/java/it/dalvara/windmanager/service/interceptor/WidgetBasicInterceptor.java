/*
 * Adds to each request the same client, language, device, client-id and bearer-token headers as
 * BasicInterceptor, then stores any X-W3-Token the response carries into the repository's session.
 * It reacts to no status codes: every response, of any status, goes through token extraction, and
 * the literal "refreshed token" is never stored. There is no constructor, so appVersion, brand and
 * repository are public fields that must be assigned before the first request.
 */
package it.dalvara.windmanager.service.interceptor;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import it.dalvara.windmanager.model.main.Session;
import it.dalvara.windmanager.model.profile.configuration.HeaderHelper;
import it.dalvara.windmanager.repository.WindRepository;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class WidgetBasicInterceptor implements Interceptor {

    /**
     * Sent as X-Wind-Version exactly as assigned; no ANDROID_V prefix is added here.
     */
    public String appVersion;
    public String brand;
    public WindRepository repository;

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder headerBuilder = originalRequest.newBuilder()
                .header("Content-Type","application/json")
                .header("X-Wind-Client","app-and")
                .header("X-Wind-Client","app-and")
                .header("X-Wind-Version",appVersion)
                .header("X-Brand",brand);

        String headerLanguage;
        // The language rule matches BasicInterceptor: a request value wins over the locale, and
        // anything but "en" or "it" becomes "it".
        if (originalRequest.headers().get("X-Language")!=null) {
            headerLanguage = originalRequest.headers().get("X-Language");
        } else {
            headerLanguage = Locale.getDefault().getLanguage().toLowerCase();
        }

        if( !headerLanguage.equals("en") && !headerLanguage.equals("it") ) {
            headerLanguage = "it";
        }


        // X-W3-OS here carries both the SDK level and the release string.
        try{
            headerBuilder.header("X-W3-OS", getAndroidVersion() );
            headerBuilder.header("X-W3-Device", getDeviceName() );
        } catch (Exception e){
            e.printStackTrace();
        }

        headerBuilder.header("X-Language",headerLanguage);

        HeaderHelper.Companion headerHelper = HeaderHelper.Companion;
        if(headerHelper.getInstance().hasUuid())
            headerBuilder.header("X-API-Client-Id",headerHelper.getInstance().getUuid());

        //Look at an existing session object,
        Session existingSession = repository.getSession();
        if( existingSession != null ) {

            //current token, if any
            String currentToken = existingSession.getCurrentToken();

            if (currentToken != null && !TextUtils.isEmpty(currentToken)) {
                // addHeader appends rather than replaces, so an Authorization header already on
                // the request is kept alongside this one.
                headerBuilder.addHeader("Authorization", "Bearer " + currentToken);
            }

        }


        //We proceed the chain...
        Response response = chain.proceed( headerBuilder.build() );

        //Here we do analysis of the response...
        //In case the response contains a token that is valid, we extract it and save the session

        Session session = existingSession;

        // Reuses the session read before the call. If there was none, a new one is created and
        // saved even when the response carried no token.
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

            if (name.equalsIgnoreCase("X-W3-Token")) {
                // Skips empty values and the literal "refreshed token", compared
                // case-insensitively.
                if (!TextUtils.isEmpty(value) && !value.equalsIgnoreCase("refreshed token")) {
                    session.setCurrentToken(value);
                }
            }
        }

        if (saveSession) {
            repository.saveSession(session);
        } else {
            repository.updateSession(session);
        }

        //we return here the original response to the caller.
        return response;

    }

    /**
     * Omits the maker when the model already starts with it, compared case-insensitively, and
     * capitalizes the first word.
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
     * Combines the SDK level and the release, e.g. SDK 34 with release "14" gives "Android SDK: 34
     * (14)".
     */
    public String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        return "Android SDK: " + sdkVersion + " (" + release + ")";
    }
}
