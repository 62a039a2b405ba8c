/*
 * Retrofit download endpoint. @Url takes a full address on each call, and @Streaming lets the body
 * be read as a stream rather than held whole in memory.
 */
package app.permission.download;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadService {
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
