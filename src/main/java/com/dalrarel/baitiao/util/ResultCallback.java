package com.dalrarel.baitiao.util;

/**
 * The NoHttp result callback that LoadingCallback forwards to; the same shape as ResponseCallback.
 */
public interface ResultCallback<T> extends ResponseCallback<T> {
}
