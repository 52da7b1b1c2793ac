package net.quameren;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Invocation;

/**
 * Interceptor responsável por configurar Timeout nas requisições do OkHttp de acordo com o uso da anotação Timeout em
 * cada método de request do Retrofit
 */
public class TimeoutInterceptor implements Interceptor {

    /**
     * Only methods annotated with Timeout get these limits. Calls without a Retrofit Invocation
     * tag, or without the annotation, keep the client's own timeouts.
     */
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        Method m = null;
        Invocation invocation = request.tag(Invocation.class);
        m = invocation != null ? invocation.method() : null;
        Timeout t = m != null ? m.getAnnotation(Timeout.class) : null;
        return (t != null) ?
                chain
                        .withReadTimeout(t.duration(), t.unit())
                        .withConnectTimeout(t.duration(), t.unit())
                        .withWriteTimeout(t.duration(), t.unit())
                        .proceed(request)
                :
                chain.proceed(request)
        ;

    }

}
