package it.dalvara.windmanager.service.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import it.dalvara.windmanager.model.main.Session;
import it.dalvara.windmanager.repository.WindRepository;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs first on the TRE client: signs each request with the stored session's token, the way
 * BasicInterceptor does on the Wind client.
 */
public class TreInterceptor implements Interceptor {
    public final WindRepository repository;

    public TreInterceptor(@NonNull WindRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Session session = repository.getSession();
        String token = session != null ? session.getCurrentToken() : null;
        if (token != null && !token.isEmpty()) {
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
