package app.permission.download;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
    /**
     * Streaming returns the body unbuffered, so large files are never held in memory.
     */
    @Streaming
    @GET
    j.f_2<ResponseBody> downloadFile(@Url String url);
}
