/*
 * Sits in an OkHttp chain and replaces each response body with one that reports to the download
 * listener as it is read.
 */
package app.permission.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Wraps each response body in a ProgressResponseBody, so reading it reports progress to listener.
 */
public class ProgressInterceptor implements Interceptor {
    public final DownloadListener2 listener;

    public ProgressInterceptor(DownloadListener2 listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // The request proceeds first. newBuilder keeps the status and headers and swaps only the
        // body, so progress is reported while the caller reads it, not here.
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
    }
}
