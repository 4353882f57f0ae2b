package com.lorvevel.hemu.merchant.net.retrofit;

/**
 * Request failure raised by the OkHttp interceptor; BaseObserver shows its message.
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
