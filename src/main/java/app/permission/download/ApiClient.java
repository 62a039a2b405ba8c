/*
 * Builds a Retrofit instance for the given base URL. Its OkHttp client carries a
 * ProgressInterceptor made from the listener, retries failed connections and gives up connecting
 * after 15 seconds. The RxJava call adapter lets services such as DownloadService return
 * Observables. The listener is kept so that DownloadWriter can report errors through it.
 */
package app.permission.download;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApiClient {
    public DownloadListener2 listener;
    public Retrofit retrofit;

    /**
     * @param url      String
     * @param listener DownloadListener2
     */
    public ApiClient(final String url, final DownloadListener2 listener) {
        super();
        this.listener = listener;

        ProgressInterceptor progressInterceptor = new ProgressInterceptor(listener);

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(progressInterceptor)
                .retryOnConnectionFailure(true).connectTimeout(15, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
