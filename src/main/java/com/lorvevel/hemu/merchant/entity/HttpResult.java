/*
 * Gson fills the three fields from the JSON keys named in @SerializedName, so renaming a Java
 * field does not change the wire format. The caller picks T, for example IsOk for replies with no
 * useful data.
 */
package com.lorvevel.hemu.merchant.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every backend reply: {"code":0,"msg":"...","data":...}; code 0 means success.
 */
public class HttpResult<T> {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
