/*
 * Volley HTTP stack that sends multipart requests through Apache HttpClient and leaves every other
 * request to HurlStack. performRequest checks whether the request implements MultipartParams. If
 * it does, executeRequest builds an Apache request with createHttpRequest, where POST and PUT get
 * a multipart body made from the request's files and text params. It then copies the headers,
 * applies the read timeout and runs the request on a fresh DefaultHttpClient that consults the
 * system proxy selector.
 */
package com.dalrarel.baitiao.http;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.net.ProxySelector;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

public class MultipartHurlStack extends HurlStack {
	private static final String TAG = MultipartHurlStack.class.getSimpleName();
	/**
	 * Returns without touching the request when it lacks MultipartParams, so it can be called with
	 * any request.
	 */
	private static void addMultipartEntity(HttpEntityEnclosingRequestBase httpRequest, Request<?> request) {
		if (!(request instanceof MultipartParams)) {
			return;
		}
		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		// BROWSER_COMPATIBLE mode formats the part headers the way browsers do for form uploads.
		builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
		Map<String, File> files=((MultipartParams) request).getFiles();
		// Each file becomes a file part named by its map key; parts follow the map's iteration
		// order, so a HashMap gives no fixed order.
		for (Map.Entry<String, File> entry : files.entrySet()) {
			FileBody fileBody = new FileBody(entry.getValue());
			builder.addPart(entry.getKey(), fileBody);
		}
		// Text params are sent as text/plain parts in UTF-8, so non-ASCII values keep their
		// characters.
		ContentType contentType = ContentType.create(HTTP.PLAIN_TEXT_TYPE, HTTP.UTF_8);
		Map<String, String> params=((MultipartParams) request).getParams();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// A param that fails to become a part is printed and left out, and the remaining
			// params are still added.
			try {
				StringBody stringBody=new StringBody(entry.getValue(),contentType);
				builder.addPart(entry.getKey(),stringBody);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// The built entity carries the multipart content type together with its boundary.
		HttpEntity entity = builder.build();
		System.out.println("----entity"+entity.getContentLength());
		httpRequest.setEntity(entity);
	}

	private static void addHeaders(HttpUriRequest httpRequest, Map<String, String> headers) {
		// setHeader replaces any earlier value for the same name, so when two calls share a name
		// the later one wins.
		for (String key : headers.keySet()) {
			httpRequest.setHeader(key, headers.get(key));
		}
	}

	public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
		HttpUriRequest httpRequest = createHttpRequest(request, additionalHeaders);
		// Extra headers go first and the request's own headers second, so on a duplicate name the
		// request's value is kept.
		addHeaders(httpRequest, additionalHeaders);
		addHeaders(httpRequest, request.getHeaders());
		HttpParams httpParams = httpRequest.getParams();
		// Only the socket read timeout is set here, and a value of -1 skips it.
		int timeoutMs = request.getTimeoutMs();
		if (timeoutMs != -1)
			HttpConnectionParams.setSoTimeout(httpParams, timeoutMs);
		// A new client is built for each call from the request's params, so the timeout set above
		// applies to it.
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
		// Android's own Apache client routes through the system proxy; this library's does so only
		// with a route planner that asks the proxy selector.
		httpClient.setRoutePlanner(new ProxySelectorRoutePlanner(httpClient.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
		// The response goes back unread; Volley's network layer consumes its entity.
		HttpResponse response = httpClient.execute(httpRequest);
		return response;
	}


	static HttpUriRequest createHttpRequest(Request<?> request,
			Map<String, String> additionalHeaders) throws AuthFailureError {
		HttpUriRequest result = null;
		switch (request.getMethod()) {
		case Request.Method.DEPRECATED_GET_OR_POST:
			// If the request's post body is null, then the assumption is that
			// the request is GET. Otherwise, it is assumed that the request is a POST.
			byte[] postBody = request.getBody();
			if (postBody != null) {
				HttpPost postRequest = new HttpPost(request.getUrl());
				if (request.getBodyContentType() != null) {
					postRequest.addHeader(HTTP.CONTENT_TYPE,
							request.getBodyContentType());
				}
				postRequest.setEntity(new ByteArrayEntity(postBody));
				result = postRequest;
			} else {
				result = new HttpGet(request.getUrl());
			}
			break;
		case Request.Method.GET:
			result = new HttpGet(request.getUrl());
			break;
		case Request.Method.DELETE:
			result = new HttpDelete(request.getUrl());
			break;
		// POST and PUT add the body content type as a header only when it is non-null.
		// MultipartRequest returns null, so HttpClient takes the type, boundary included, from the
		// multipart entity.
		case Request.Method.POST: {
			HttpPost httpRequest = new HttpPost(request.getUrl());
			if (request.getBodyContentType() != null) {
				httpRequest.addHeader(HTTP.CONTENT_TYPE, request.getBodyContentType());
			}
			addMultipartEntity(httpRequest, request);
			result = httpRequest;
			break;
		}
		case Request.Method.PUT: {
			HttpPut putRequest = new HttpPut(request.getUrl());
			if (request.getBodyContentType() != null) {
				putRequest.addHeader(HTTP.CONTENT_TYPE, request.getBodyContentType());
			}
			addMultipartEntity(putRequest, request);
			result = putRequest;
			break;
		}
		// PATCH gets no body here, so even a multipart request goes out without its files and
		// params.
		case Request.Method.PATCH: {
			HttpPatch patchRequest = new HttpPatch(request.getUrl());
			if (request.getBodyContentType() != null) {
				patchRequest.addHeader(HTTP.CONTENT_TYPE, request.getBodyContentType());
			}
			result = patchRequest;
			break;
		}
		default:
			// Any method not handled above ends in an IllegalStateException.
			throw new IllegalStateException("Unknown request method.");
		}
		return result;
	}

	// Only multipart requests are sent through HttpClient; the rest use HurlStack
	@Override
	public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
			throws IOException, AuthFailureError {
		if (!(request instanceof MultipartParams)) {
			// Non-multipart requests keep HurlStack's HttpURLConnection path unchanged.
			return super.performRequest(request, additionalHeaders);
		}
		return executeRequest(request, additionalHeaders);
	}
}
