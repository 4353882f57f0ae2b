/*
 * Adapts an RxJava Observer to the server's HttpResult envelope. Result code 0 passes the payload
 * to onSuccess, and any other code passes the server message to onFailure. A thrown error is first
 * mapped to a code and message, then also goes to onFailure. The Context-only constructor shows a
 * loading dialog for Activities, and onNext and onError dismiss it. The base onFailure toasts only
 * on the main thread and never for code -1.
 */
package com.lorvevel.hemu.merchant.net.api;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.CallSuper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.entity.HttpResult;
import com.lorvevel.hemu.merchant.net.retrofit.ApiException;
import com.lorvevel.hemu.merchant.utils.MyToast;
import com.lorvevel.hemu.merchant.widget.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

/**
 * 用于业务数据解析问题
 *
 */
public abstract class BaseObserver<T> implements Observer<HttpResult<T>> {

    private final String TAG = BaseObserver.class.getSimpleName();
    private Context mContext;
    private final int RESPONSE_CODE_OK = 0;
    private final int RESPONSE_FATAL_ERROR = -1;
    /**
     * Starts at 0 and keeps its last value between errors. ApiException leaves it untouched, so on
     * a fresh observer such an error reaches onFailure with 0 and is toasted.
     */
    private int errorCode;
    private String errorMsg = "未知的错误！";
    private static Gson gson = new Gson();
    private LoadingDialog dialog;
    private Disposable disposable;


    /**
     * Keeps only the context and creates no dialog, so the dismiss steps in onNext and onError do
     * nothing.
     */
    public BaseObserver(Context mCtx, boolean showProgress) {
        this.mContext = mCtx;
    }

    public BaseObserver(Context mCtx) {
        this.mContext = mCtx;
        if (mCtx instanceof Activity) {
            if (dialog == null) {
                dialog = new LoadingDialog(mCtx);
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Any failure while setting the message or showing is swallowed, and the request then
            // runs without a dialog.
            try {
                dialog.setMessage("数据加载中");
                dialog.show();
            } catch (Exception e) {

            }


        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public final void onNext(HttpResult<T> value) {


        if (dialog != null) {
            dialog.dismiss();
        }
        // Disposing after the first value means onComplete and any later value are not delivered.
        // onSubscribe must have run first, or disposable is still null here.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }

        if (value.getCode() == RESPONSE_CODE_OK) {
            onSuccess(value.getData());
        } else {
            onFailure(value.getCode(), value.getMsg());
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
         // Order matters: the RuntimeException test takes every unchecked type not matched above
         // it, and the IOException test takes the I/O types not named before it.
         if (t instanceof ApiException) {
            errorMsg = t.getLocalizedMessage();
        } else if (t instanceof SocketTimeoutException) {
            errorCode = RESPONSE_FATAL_ERROR;
            errorMsg = "服务器响应超时";

        } else if (t instanceof ConnectException) {
            errorCode = RESPONSE_FATAL_ERROR;
            errorMsg = "网络连接异常，请检查网络";

        } else if (t instanceof RuntimeException) {
            errorCode = RESPONSE_FATAL_ERROR;
            errorMsg = "运行时错误";
        } else if (t instanceof UnknownHostException) {
            errorCode = RESPONSE_FATAL_ERROR;
            errorMsg = "无法解析主机，请检查网络连接";
        } else if (t instanceof UnknownServiceException) {
            errorCode = RESPONSE_FATAL_ERROR;
            errorMsg = "未知的服务器错误";
        } else if(t instanceof IOException){
            errorCode = RESPONSE_FATAL_ERROR;
            errorMsg = "没有网络，请检查网络连接";
        }

        // Every branch but ApiException sets -1, so timeouts and connection errors are not toasted
        // by the base onFailure. A throwable matching no branch reuses the previous code and
        // message.
        onFailure(errorCode, errorMsg);
    }

    @Override
    public final void onComplete() {

    }

    /**
     * 数据返回成功回调方法
     *
     * @param data
     */
    public abstract void onSuccess(T data);

    /**
     * 数据返回失败回调方法
     *
     * @param code    域错误码
     * @param message 错误原因
     */
    @CallSuper
    public void onFailure(int code, String message) {
        if (code == RESPONSE_FATAL_ERROR) {
            return;
        }
        if (mContext != null) {
            showErrorMessage(message, code);
        }
    }

    public static final String Thread_Main = "main";

    private final void showErrorMessage(String message, int code) {
        // Android names its main thread "main", so a call from a worker thread shows nothing.
        if (mContext != null && Thread.currentThread().getName().equals(Thread_Main)) {
            MyToast.makeTextAnim(mContext,message, Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast).show();
        }
    }
}
