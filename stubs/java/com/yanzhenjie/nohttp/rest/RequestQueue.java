/*
 * Stand-in for NoHttp 1.1.x (com.yanzhenjie.nohttp.rest.RequestQueue): runs each request on a pool
 * of worker threads through HttpURLConnection and reports on the main thread: onStart, then
 * onSucceed (any HTTP answer) or onFailed (the error types below), then onFinish. A cancelled
 * request reports nothing more.
 */
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This stub keeps no response cache and no cookies, and it sends no headers but the form
 * Content-Type, unlike NoHttp, whose queue can answer from its cache and stores and sends cookies.
 * Each request goes out once, on a fresh HttpURLConnection, with its parameters as a form body.
 */
public class RequestQueue {
    private static final int TIMEOUT = 10000;

    private final ExecutorService executor;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Request<?>> requests = new ArrayList<Request<?>>();

    public RequestQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(threadPoolSize);
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        synchronized (requests) {
            requests.add(request);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                deliver(request, new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart(what);
                    }
                });
                Response<T> response;
                boolean ok;
                try {
                    response = new Response<T>(execute(request), null);
                    ok = true;
                } catch (Exception e) {
                    response = new Response<T>(null, e);
                    ok = false;
                }
                final Response<T> result = response;
                final boolean succeeded = ok;
                deliver(request, new Runnable() {
                    @Override
                    public void run() {
                        if (succeeded) {
                            listener.onSucceed(what, result);
                        } else {
                            listener.onFailed(what, result);
                        }
                        listener.onFinish(what);
                    }
                });
                synchronized (requests) {
                    requests.remove(request);
                }
            }
        });
    }

    private void deliver(final Request<?> request, final Runnable callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!request.canceled) {
                    callback.run();
                }
            }
        });
    }

    private static <T> T execute(Request<T> request) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : request.params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
        } catch (MalformedURLException e) {
            throw new URLError(e.getMessage());
        }
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod(request.method.name());
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            byte[] body = form.toString().getBytes("UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
            }
            return request.parseResponse(bytes.toByteArray(), connection.getContentType());
        } catch (UnknownHostException e) {
            throw new UnKnownHostError(e.getMessage());
        } catch (SocketTimeoutException e) {
            throw new TimeoutError(e.getMessage());
        } catch (IOException e) {
            throw new NetworkError(e.getMessage());
        } finally {
            connection.disconnect();
        }
    }

    public void cancelBySign(Object sign) {
        synchronized (requests) {
            for (Request<?> request : requests) {
                if (sign == request.cancelSign || (sign != null && sign.equals(request.cancelSign))) {
                    request.cancel();
                }
            }
        }
    }

    public void stop() {
        executor.shutdown();
    }
}
