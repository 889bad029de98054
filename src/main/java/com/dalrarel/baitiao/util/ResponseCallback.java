package com.dalrarel.baitiao.util;

public interface ResponseCallback<T> {

    public void onSuccess(int statusCode, com.g.a.f.j<T> responseInfo);

    public void onFailure(int statusCode, com.g.a.f.j<T> responseInfo);

}
