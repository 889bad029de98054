/*
 * Uploads one file as a multipart form with OkHttp on its own thread and reports the outcome.
 * Built with a ResponseCallback, it sends the raw body or an error text to that callback on the
 * upload thread. Built with an UploadCallback, onStart runs on the upload thread and the rest is
 * posted to the main thread, where the body's code and result list decide success. Call start(),
 * not run(), to keep the network call off the calling thread.
 */
package com.dalrarel.baitiao.net;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.entity.ResultBean;
import com.dalrarel.baitiao.util.AppLog;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class UploadThread extends Thread {
    private String uploadUrl = "";
    private String fileType;
    private String fileName;
    private String filePath;
    private ResponseCallback callback;
    private UploadCallback uploadCallback;

    public UploadThread(String fileType, String fileName, String filePath, ResponseCallback callback) {
        this.uploadUrl = String.format("%sapis/files",
                "http://service.example:8080/");
        this.fileType = fileType;
        this.fileName = fileName;
        this.filePath = filePath;
        this.callback = callback;
    }

    /**
     * Reports through UploadCallback: the first entry of the answer's result list as a ResultBean.
     */
    public UploadThread(String fileType, String fileName, String filePath, UploadCallback uploadCallback) {
        // Passes a null ResponseCallback; run checks uploadCallback first, so on this path the
        // null callback is never called.
        this(fileType, fileName, filePath, (ResponseCallback) null);
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.uploadCallback != null) {
            // Runs on the upload thread, unlike the other UploadCallback calls.
            this.uploadCallback.onStart(0);
        }
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(20L, TimeUnit.SECONDS);
        Response response;
        MultipartBuilder build = new MultipartBuilder();
        // The first part, named suffix, carries fileType as plain text with no media type.
        build.type(MultipartBuilder.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"suffix\""),
                        RequestBody.create(null, this.fileType));
        String contentType = "";
        // Only the exact value png gets image/png; other file types are sent without that type.
        if (this.fileType.equals("png")) {
            contentType = "image/png";
        }

        // The file part is named file, carries fileName, and holds the contents of the file at
        // filePath.
        build.addFormDataPart("file", this.fileName, RequestBody.create(MediaType.parse(contentType), new File(this.filePath)));

        RequestBody body = build.build();
        AppLog.logError("" + this.uploadUrl);
        AppLog.logError("上传文件--url requestBody" + body.toString());
        Request requestBuilder = new Request.Builder().url(this.uploadUrl)
                .post(body)
                .addHeader("token", "YOUR_API_TOKEN")
                .build();
        AppLog.logError("上传文件-----url addHeader" + requestBuilder.headers().toString());
        AppLog.logError("" + requestBuilder.body().toString());
        try {
            response = client.newCall(requestBuilder).execute();
            // isSuccessful means a 2xx status; any other status closes the body and reports a
            // fixed no-response message.
            if (response.isSuccessful()) {
                String result = response.body().string();
                AppLog.logError("" + result);
                if (this.uploadCallback != null) {
                    deliverResult(result, null);
                } else {
                    // Runs on the upload thread, so a ResponseCallback must switch threads itself
                    // before touching views.
                    this.callback.onSuccess(result);
                }
            } else {
                response.body().close();
                if (this.uploadCallback != null) {
                    deliverResult(null, new IOException("网络无响应！"));
                } else {
                    this.callback.onFailure("网络无响应！");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.logError("error:" + e.toString());
            if (this.uploadCallback != null) {
                deliverResult(null, e);
            } else {
                this.callback.onFailure(e.toString());
            }
        }
    }

    /** On the main thread, as the callers update their screens: code "1" with a result entry is a
     *  success; anything else, or an error, is a failure. */
    private void deliverResult(final String result, final Exception error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    uploadCallback.onFailure(0, error);
                } else {
                    deliverResult(result);
                }
            }
        });
    }

    private void deliverResult(String result) {
        try {
            // An empty body, a body that is not a JSON object, or a result entry that cannot
            // become a ResultBean throws a RuntimeException, which the catch below reports as a
            // failure.
            JSONObject json = JSONObject.parseObject(result);
            JSONArray files = json.getJSONArray("result");
            // Example: code "1" with a one-entry result list succeeds with that entry; code "1"
            // with an empty or missing list, or code "0", fails with msg as the exception text.
            if ("1".equals(json.getString("code")) && files != null && !files.isEmpty()) {
                // Progress is reported once, as 100, just before success; no intermediate progress
                // is sent.
                this.uploadCallback.onProgress(0, 100);
                this.uploadCallback.onSuccess(0, files.getObject(0, ResultBean.class));
            } else {
                this.uploadCallback.onFailure(0, new IOException(json.getString("msg")));
            }
        } catch (RuntimeException e) {
            this.uploadCallback.onFailure(0, e);
        }
    }

    /**
     * Every call from this class passes request code 0.
     */
    public interface UploadCallback {
        void onStart(int requestCode);

        void onSuccess(int requestCode, ResultBean result);

        void onProgress(int requestCode, int progress);

        void onFailure(int requestCode, Throwable error);
    }
}
