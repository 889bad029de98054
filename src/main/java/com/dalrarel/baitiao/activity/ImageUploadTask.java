/*
 * Runnable that makes one blocking OkHttp photo upload for the personal-info activity and reports
 * back through it. A reply with code "1" is parsed into PersonUploadImage and its result entries
 * appended to mfFiles; type 1 sets both flagU and flagV, other types only flagV, and once both
 * flags are set the final submission is posted to the UI thread through UploadDoneRunnable2. HTTP
 * errors, a non-"1" code and I/O failures each go to onSubmitResult with the image type and a
 * message.
 */
package com.dalrarel.baitiao.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalrarel.baitiao.entity.PersonUploadImage;
import com.dalrarel.baitiao.util.AppLog;

import java.io.IOException;

class ImageUploadTask implements Runnable{
    final RiskPersonalInfoActivity activity;
    final com.squareup.okhttp.OkHttpClient client;
    final com.squareup.okhttp.Request request;
    /**
     * 1 selects the front image; any other value selects the back image.
     */
    final int imageType;

    ImageUploadTask(RiskPersonalInfoActivity activity, com.squareup.okhttp.OkHttpClient client, com.squareup.okhttp.Request request, int type) {
        super();
        this.activity = activity;
        this.client = client;
        this.request = request;
        imageType = type;
    }

    @Override
    public void run() {
        try {
            // execute() is the synchronous OkHttp call; it blocks this thread until a response
            // arrives or an IOException is thrown.
            com.squareup.okhttp.Response response = client.newCall(request)
                    .execute();

            AppLog.logInfoNamed("---url----",
                    response.toString());
            AppLog.logInfoNamed("---url----",
                    response.body()
                    .toString());
            if (response.isSuccessful()) {
                // A response body can be read only once, so it is kept in data and both parses
                // below work from that string.
                String data = response.body()
                        .string();
                AppLog.logError("----------url data"
                        + data);
                String code = JSON.parseObject(data)
                        .getString("code");
                if (code.equals("1")) {
                    boolean submitUStatus = false;
                    boolean submitVStatus = false;
                    if (imageType == 1) {
                        activity.frontImage = JSONObject.parseObject(
                                data, PersonUploadImage.class);
                        if (activity.frontImage.getCode().equals("1")) {
                            submitUStatus = true;

                        }
                    } else {
                        activity.backImage = JSONObject.parseObject(data,
                                PersonUploadImage.class);
                        if (activity.backImage.getCode().equals("1")) {
                            submitVStatus = true;
                        }
                    }
                    // Reached only when the typed parse reports a code other than "1"; the parsed
                    // message is then reported and no files are added.
                    if (!submitUStatus && !submitVStatus) {
                        if (imageType == 1)
                            activity.onSubmitResult(imageType,
                                    activity.frontImage.getMsg());
                        else
                            activity.onSubmitResult(imageType,
                                    activity.backImage.getMsg());
                    } else {

                        if (imageType == 1) {
                            // Every front result entry is appended, whereas the back branch
                            // appends only element 0.
                            for (int i = 0; i < activity.frontImage
                                    .getResult().size(); i++) {
                                activity.mfFiles.add(activity.frontImage.getResult().get(
                                        i));
                            }


                        } else {
                            activity.mfFiles.add(activity.backImage.getResult().get(0));
                        }

                        // Example: a front upload alone sets both flags and triggers submission; a
                        // back upload sets only flagV, so submission follows only if flagU was
                        // already set.
                        if (imageType == 1) {
                            activity.flagU = true;
                            activity.flagV = true;
                        } else {
                            activity.flagV = true;
                        }
                        if (activity.flagU && activity.flagV) {
                            activity.runOnUiThread(new UploadDoneRunnable2(this));
                        }

                    }
                } else {
                    activity.onSubmitResult(imageType, "照片上传失败！");
                }

            } else {
                // The unsuccessful body is closed without being read so its connection is
                // released.
                response.body().close();
                activity.onSubmitResult(imageType,
                        "response-error");
            }
        } catch (IOException e) {
            e.printStackTrace();
            activity.onSubmitResult(imageType, "请求失败！");
        }
    }

}
