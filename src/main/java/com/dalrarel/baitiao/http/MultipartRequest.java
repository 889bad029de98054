/*
 * Volley request that returns the response body as a string. It exposes mutable params and files
 * maps, which callers fill before queueing so that MultipartHurlStack can turn them into multipart
 * parts.
 */
package com.dalrarel.baitiao.http;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class MultipartRequest extends Request<String> implements MultipartParams {

	private final Response.Listener<String> listener;
	/**
	 * getFiles returns this map itself, so entries added through it are the ones uploaded.
	 */
	private Map<String, File> files =new HashMap<>();
	private Map<String, String> params = new HashMap<>();

	public MultipartRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
	}

	@Override
	public Map<String, File> getFiles() {
		return files;
	}

	protected void notifyResponse(String response) {
		// A null listener simply drops the response.
		if (listener != null) listener.onResponse(response);
	}

	@Override
	public Map<String, String> getParams() {
		return params;
	}

	@Override
	protected void deliverResponse(String response) {
		notifyResponse(response);
	}

	@Override
	public String getBodyContentType() {
		// Returning null keeps createHttpRequest from adding a Content-Type header, so the
		// multipart entity's own type is used.
		return null;
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String parsed;
		try {
			// Decodes with the charset named in the response headers; Volley's parser falls back
			// to ISO-8859-1 when none is given.
			parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
		} catch (UnsupportedEncodingException e) {
			// An unsupported charset name falls back to the platform default charset.
			parsed = new String(response.data);
		}
		// The cache entry is derived from the response's cache headers.
		return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
	}

}
