/*
 * Wraps a real ResponseBody so that reading it reports progress. Length and type come from the
 * wrapped body. source() hands out a buffered ProgressSource around the wrapped body's source,
 * which counts bytes and forwards percentages to the listener.
 */
package app.permission.download;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

/**
 *
 * 包装完成的ResponseBody
 *
 */
public class ProgressResponseBody extends ResponseBody {

    //实际请求体
    public ResponseBody body;
    //下载接口
    public DownloadListener2 listener;
    //BufferedSource 是okio库中的输入流，这里就当作inputStream来使用
    public BufferedSource bufferedSource;

    /**
     * 构造函数，赋值
     *
     * @param body     实际请求体
     * @param listener 下载接口
     */
    public ProgressResponseBody(ResponseBody body, DownloadListener2 listener) {
        this.body = body;
        this.listener = listener;
        // 预先读取内容长度（结果未保存）
        this.body.contentLength();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public BufferedSource source() {
        // The source is built once and cached, since a second wrapper would start its own byte
        // count at zero and report wrong percentages.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(this, body.source()));
        }
        return bufferedSource;
    }
}
