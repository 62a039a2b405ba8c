/*
 * Holds one process-wide Retrofit instance that uses Gson for JSON and RxJava call adapters, and
 * creates it the first time getInstance is called. The constructor builds an OkHttp client with
 * ten-second connect and read timeouts and takes the base URL from CalendarApplication.server, so
 * CalendarApplication.instance must already exist by then.
 */
package com.evmenex.calendar.net;

import com.evmenex.calendar.CalendarApplication;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyHttpHelper {
    private static final int DEFAULT_TIMEOUT = 10;
    private static final String TAG = "MyHttpHelper  调试信息》》》》》";
    private Retrofit retrofit;


    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first touched; JVM class initialization makes this lazy
         * and thread-safe.
         */
        private static final MyHttpHelper INSTANCE = new MyHttpHelper();
        private SingletonHolder() {
        }

    }

    public static MyHttpHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取retrofit用于生成api
     */
    public Retrofit getRetrofit() {
        // Returns null when construction failed, so callers must handle that case.
        if (retrofit == null) {
            return null;
        } else {
            return retrofit;
        }
    }

    private MyHttpHelper() {
        Objects.requireNonNull(CalendarApplication.instance);

        // Any exception while building is caught, which leaves retrofit null for the life of the
        // process.
        try {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            //connectTimeout、readTimeout、writeTimeout分别代表：连接超时，读取超时和写入超时
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            retrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())//添加GSON转换器
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//添加Rx适配器
                    .baseUrl(CalendarApplication.server("calendar.api", "http://203.0.113.10:10086/api/"))
                    .build();
        } catch (Exception e) {
            e.toString();
        }


    }
}
