/*
 * Sends the order screen's network requests through the HttpData singleton and routes each reply
 * back to the AddOrderView. Each call wraps its callback in a BaseObserver tied to the stored
 * context: success hands the parsed data to the matching view method, and failure hides the
 * loading indicator before falling back to BaseObserver's default handling. Create and edit use
 * the same observer, so both end in view.finishData.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import android.content.Context;
import android.text.TextUtils;

import com.lorvevel.hemu.merchant.main.order.detail.OrderInfoData;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.List;
import java.util.Map;

public class AddOrderModel {
    private Context context;
    private AddOrderView view;

    /**
     * Used by createOrder and editOrder; on success the view receives the saved order, which
     * AddOrderActivity uses to open the confirmation screen. Built per request, once context is set.
     */
    private BaseObserver<OrderInfoData> observer() {
        return new BaseObserver<OrderInfoData>(context) {
        @Override
        public void onSuccess(OrderInfoData data) {
            view.hideLoading();
            view.finishData(data);
        }

        @Override
        public void onFailure(int code, String response) {
            view.hideLoading();
            super.onFailure(code, response);
        }
    };
    }

    public AddOrderModel(Context context, AddOrderView view) {
        this.context = context;
        this.view = view;
    }

    public void getCompanyServices(String page) {
        // The loading indicator is shown first and both callbacks hide it again, so the request
        // always ends with it cleared.
        view.showLoading(0);
        HttpData.getInstance().getCompanyServices(page, new BaseObserver<CompanyServiceData>(context) {
            @Override
            public void onSuccess(CompanyServiceData companyServiceData) {
                view.hideLoading();
                view.finishCompanyServices(companyServiceData);
            }

            @Override
            public void onFailure(int code, String response) {
                view.hideLoading();
                super.onFailure(code, response);
            }
        });
    }

    public void getCompanyModes(String page, String contentId) {
        view.showLoading(0);
        HttpData.getInstance().getCompanyModes(contentId, page, new BaseObserver<CompanyModesData>(context) {
            @Override
            public void onSuccess(CompanyModesData data) {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String response) {
                view.hideLoading();
                super.onFailure(code, response);
            }
        });
    }

    public void getCompanyMalfunctions(String productId, String page) {
        // Shows no loading indicator, unlike getCompanyServices and getCompanyModes.
        HttpData.getInstance().getCompanyMalfunctions(productId, page, new BaseObserver<MalfunctionData>(context) {
            @Override
            public void onSuccess(MalfunctionData data) {

            }

            @Override
            public void onFailure(int code, String response) {
                super.onFailure(code, response);
            }
        });
    }

    public void submitOrder(String id, Map<String, String> properties) {
        // TextUtils.isEmpty counts both null and "" as a new order, so AddOrderActivity's empty id
        // leads to createOrder; any other id goes to editOrder with the same parameters.
        if (TextUtils.isEmpty(id)) {
            HttpData.getInstance().createOrder(properties, observer());
        } else {
            HttpData.getInstance().editOrder(id, properties, observer());
        }
    }


    public void getCates() {
        // Shows no loading indicator; on success the list goes straight to the view, which caches
        // it for the product dialog.
        HttpData.getInstance().getCates(new BaseObserver<List<Cates>>(context) {
            @Override
            public void onSuccess(List<Cates> cates) {
                view.getCatesFinish(cates);
            }

            @Override
            public void onFailure(int code, String response) {
                view.hideLoading();
                super.onFailure(code, response);
            }
        });
    }

    public void getStandards(Map<String, String> params) {
        // params carries cat_id as built by the presenter; the returned standards feed the view's
        // selection dialog.
        HttpData.getInstance().getStandards(params, new BaseObserver<List<ProductStandards>>(context) {
            @Override
            public void onSuccess(List<ProductStandards> data) {
                view.getStandardsFinish(data);
            }

            @Override
            public void onFailure(int code, String response) {
                view.hideLoading();
                super.onFailure(code, response);
            }
        });
    }

    public void getServiceProject(Map<String, String> params) {
        // params carries standard_id; the returned projects feed the view's service content
        // dialog.
        HttpData.getInstance().getServiceProject(params, new BaseObserver<List<ServiceProjectData>>(context) {
            @Override
            public void onSuccess(List<ServiceProjectData> data) {
                view.getServiceProjectFinish(data);
            }

            @Override
            public void onFailure(int code, String response) {
                view.hideLoading();
                super.onFailure(code, response);
            }
        });
    }
}
