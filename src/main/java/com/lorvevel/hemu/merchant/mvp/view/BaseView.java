/*
 * Loading and toast callbacks that the screen contracts here extend.
 */
package com.lorvevel.hemu.merchant.mvp.view;

public interface BaseView {
    void showLoading(int type);

    void hideLoading();

    void showToast(String msg);
}
