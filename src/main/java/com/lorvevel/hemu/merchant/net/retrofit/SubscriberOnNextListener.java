/*
 * Callbacks for a result of type T, an error and completion.
 */
package com.lorvevel.hemu.merchant.net.retrofit;

//自定义观察者接口
public interface SubscriberOnNextListener<T>{
    void onNext(T t);
    void  onError(Throwable e);
    void  onCompleted();
}
