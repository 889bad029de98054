/*
 * Marks a Volley request as multipart; MultipartHurlStack reads its text params and files to build
 * the request body.
 */
package com.dalrarel.baitiao.http;

import java.io.File;
import java.util.Map;

public interface MultipartParams {

    public Map<String, String> getParams();
    public Map<String, File> getFiles();
}
