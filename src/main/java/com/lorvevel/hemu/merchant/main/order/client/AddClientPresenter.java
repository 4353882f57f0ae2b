/*
 * Checks the AddClientView fields in a fixed order and builds a ClientBean from them without
 * contacting the server; the first failing check shows its toast and yields null.
 */
package com.lorvevel.hemu.merchant.main.order.client;

import android.content.Context;
import android.text.TextUtils;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;
import com.lorvevel.hemu.merchant.utils.GEditTextUtil;

public class AddClientPresenter extends BasePresenter<AddClientView> {
    private Context context;
    private AddClientView addClientView;
    private AddClientModel addClientModel;

    public AddClientPresenter(Context context, AddClientView addClientView) {
        this.context = context;
        this.addClientView = addClientView;
        addClientModel = new AddClientModel(context, addClientView);
    }

    /**
     * Checks run name, mobile, area, then street address; e.g. a valid name with a bad mobile
     * returns null after the mobile toast and never reads the region.
     */
    public ClientBean submitAddClient() {
        ClientBean clientBean = new ClientBean();
        String name = addClientView.getName();
        if (TextUtils.isEmpty(name)) {
            addClientView.showToast("请输入姓名");
            return null;
        } else {
            clientBean.name = name;
        }

        String mobile = addClientView.getMobile();
        // The rules for an accepted number live in GEditTextUtil.checkPhone; anything it rejects
        // stops the build.
        if (!GEditTextUtil.checkPhone(mobile)) {
            addClientView.showToast("请输入正确手机号码");
            return null;
        } else {
            clientBean.mobile = mobile;
        }

        String area = addClientView.getArea();
        // Only area is tested; province and city are copied without a check of their own, and
        // district takes the same value as getArea.
        if (TextUtils.isEmpty(area)) {
            addClientView.showToast("请选择地区信息");
            return null;
        } else {
            clientBean.province = addClientView.getProvince();
            clientBean.city = addClientView.getCity();
            clientBean.district = addClientView.getArea();
        }

        String full_address = addClientView.getAddress();
        if (TextUtils.isEmpty(full_address)) {
            addClientView.showToast("请填写详细地址");
            return null;
        } else {
            clientBean.full_address = full_address;
        }
        return clientBean;
    }
}
