package com.dalrarel.baitiao.net;

import com.c.a.ai;
import com.c.a.ar;
import com.c.a.as;
import com.c.a.au;
import com.c.a.ax;
import com.c.a.az;
import com.c.a.ba;
import com.c.a.be;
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

    public UploadThread(String fileType, String fileName, String filePath, ResponseCallback callback) {
        this.uploadUrl = String.format("%sapis/files",
                "http://service.example:8080/");
        this.fileType = fileType;
        this.fileName = fileName;
        this.filePath = filePath;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        au client = new au();
        client.a(20L, TimeUnit.SECONDS);
        be response;
        as build = new as();
        build.a(as.e)
                .a(ai.a("Content-Disposition", "form-data; name=\"suffix\""),
                        ba.a(null, this.fileType));
        String contentType = "";
        if (this.fileType.equals("png")) {
            contentType = "image/png";
        }

        build.a("file", this.fileName, ba.a(ar.a(contentType), new File(this.filePath)));

        ba body = build.a();
        AppLog.logError("" + this.uploadUrl);
        AppLog.logError("上传文件--url requestBody" + body.toString());
        ax requestBuilder = new az().a(this.uploadUrl)
                .a(body)
                .b("token", "YOUR_API_TOKEN")
                .a();
        AppLog.logError("上传文件-----url addHeader" + requestBuilder.e().toString());
        AppLog.logError("" + requestBuilder.f().toString());
        try {
            response = client.a(requestBuilder).a();
            if (response.d()) {
                String result = response.h().f();
                AppLog.logError("" + result);
                this.callback.onSuccess(result);
            } else {
                this.callback.onFailure("网络无响应！");
            }
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.logError("error:" + e.toString());
            this.callback.onFailure(e.toString());
        }
    }
}
