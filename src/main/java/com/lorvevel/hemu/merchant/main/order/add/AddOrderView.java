/*
 * Contract between the order screen and its presenter and model: the getters expose the current
 * choices, and the Finish methods hand server replies back to the screen.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import com.lorvevel.hemu.merchant.main.order.detail.OrderInfoData;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

import java.util.List;

public interface AddOrderView extends BaseView {
    void finishCompanyServices(CompanyServiceData companyServiceData);

    String getProductId();

    String getContentId();

    void getCatesFinish(List<Cates> cates);

    void getStandardsFinish(List<ProductStandards> data);

    void getServiceProjectFinish(List<ServiceProjectData> data);

    Cates getProductCate();

    ProductStandards getProductStandards();

    void finishData(OrderInfoData data);
}
