/*
 * Screen where a merchant fills in a work order: client, product category, standard, service
 * project, purchase date, warranty state and a free-text description. The choices cascade:
 * categories are fetched at setup, picking a category clears the standard and project, and the
 * standard and project lists are fetched through the presenter only when their rows are tapped.
 * Submitting checks each choice, builds a string map and sends it; on success a confirmation
 * screen opens, and its OK result switches later submits to editing that same order. A FinishEvent
 * posted on EventBus closes the screen.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.activity.WebViewActivity;
import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.main.order.client.AddClientActivity;
import com.lorvevel.hemu.merchant.main.order.client.ClientBean;
import com.lorvevel.hemu.merchant.main.order.detail.OrderInfoData;
import com.lorvevel.hemu.merchant.main.order.product.ChooseProductActivity;
import com.lorvevel.hemu.merchant.main.order.product.ProductDetailData;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.dialog.BaseNiceDialog;
import com.lorvevel.hemu.merchant.widget.dialog.CommonInterface;
import com.lorvevel.hemu.merchant.widget.dialog.CommonListDialog;
import com.lorvevel.hemu.merchant.widget.dialog.NiceDialog;
import com.lorvevel.hemu.merchant.widget.dialog.ViewConvertListener;
import com.lorvevel.hemu.merchant.widget.dialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOrderActivity extends BaseMvpActivity<AddOrderView, AddOrderPresenter> implements AddOrderView {
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.add_order_client_name)
    TextView addOrderClientName;
    @BindView(R.id.add_order_client_name_layout)
    RelativeLayout addOrderClientNameLayout;
    @BindView(R.id.add_order_choose_product)
    TextView addOrderChooseProduct;
    @BindView(R.id.add_order_product)
    TextView addOrderProduct;
    @BindView(R.id.add_order_product_layout)
    RelativeLayout addOrderProductLayout;
    @BindView(R.id.add_order_product_standard)
    TextView addOrderProductStandard;
    @BindView(R.id.add_order_product_standard_layout)
    RelativeLayout addOrderProductStandardLayout;
    @BindView(R.id.add_order_service_content)
    TextView addOrderServiceContent;
    @BindView(R.id.add_order_service_content_layout)
    RelativeLayout addOrderServiceContentLayout;
    @BindView(R.id.add_order_service_info)
    EditText addOrderServiceInfo;
    @BindView(R.id.add_order_buy_time)
    TextView addOrderBuyTime;
    @BindView(R.id.add_order_buy_time_layout)
    RelativeLayout addOrderBuyTimeLayout;
    @BindView(R.id.add_order_state)
    TextView addOrderState;
    @BindView(R.id.add_order_state_layout)
    RelativeLayout addOrderStateLayout;
    @BindView(R.id.add_order_submit)
    Button addOrderSubmit;

    /**
     * Set once the confirmation screen returns RESULT_OK; from then on gotoConfirm sends
     * orderInfoData's id, so the order is edited rather than created a second time.
     */
    private boolean isEdit = false;

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to tell
     * which screen answered.
     */
    private static final int REQUEST_CLIENT = 0x1100;
    private static final int REQUEST_CONFIRM = 0x1101;
    private static final int REQUEST_INFO = 0x1102;
    private static final int REQUEST_PRODUCT = 0x1103;

    private CommonData productBean;
    private CompanyServiceData companyServiceData;
    private CommonData serviceContentData;

    private ClientBean clientBean;

    /**
     * Category choices filled by getCatesFinish; null until the first reply arrives, so taps on
     * the product row do nothing before then.
     */
    private List<CommonInterface> catesList;
    /**
     * Current category; gotoConfirm requires it and the presenter reads it through getProductCate
     * to request standards.
     */
    private Cates selectCates;

    /**
     * Rebuilt on each standards reply; selectStandard is cleared whenever a new category is
     * picked.
     */
    private List<CommonInterface> standardList;
    private ProductStandards selectStandard;

    /**
     * Rebuilt on each service project reply; selectServiceProject is cleared whenever a new
     * category is picked.
     */
    private List<CommonInterface> serviceProjectList;
    private ServiceProjectData selectServiceProject;

    private CommonData orderTypeData;
    /**
     * Order returned by the last successful submit; its id is the edit target once isEdit is set.
     */
    private OrderInfoData orderInfoData;

    /**
     * Rebuilt with the two fixed warranty options on every tap of the state row.
     */
    private List<CommonInterface> productStateList;
    private ProductStateData selectProductState;


    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_add_order);
    }

    @Override
    public AddOrderPresenter initPresenter() {
        return new AddOrderPresenter(this, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so FinishEvent can close the screen while
        // it is alive and EventBus does not keep the destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent finishEvent) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void setListener() {

        // Loads the first page of company services; the reply is stored by finishCompanyServices
        // and is needed later by getContentId.
        presenter.getCompanyServices(1);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightText("帮助");
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplication(), WebViewActivity.class);
                // The help page URL comes from the logged-in user's info held by GApplication.
                intent.putExtra("url", GApplication.getInstance().getLoginUserInfo().info.order_help_url);
                startActivity(intent);
            }
        });
        presenter.getCates();
    }

    @Override
    public void initLogic() {
    }

    @Override
    public void initRefPush() {
    }

    @OnClick({R.id.add_order_client_name_layout, R.id.add_order_product_layout,
            R.id.add_order_product_standard_layout, R.id.add_order_buy_time_layout,
            R.id.add_order_state_layout, R.id.add_order_service_content_layout,
            R.id.add_order_service_info_layout, R.id.add_order_choose_product_layout,
            R.id.add_order_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_order_client_name_layout:
                Intent intent = new Intent(getApplicationContext(), AddClientActivity.class);
                // Sends the current client, null before the first pick; the chosen client comes
                // back under REQUEST_CLIENT.
                intent.putExtra("client", clientBean);
                startActivityForResult(intent, REQUEST_CLIENT);
                break;
            case R.id.add_order_choose_product_layout:
                // The client's id (when known) lets the picker list the client's own products.
                Intent product = new Intent(getApplicationContext(), ChooseProductActivity.class);
                product.putExtra("customer_id", clientBean == null ? null : clientBean.id);
                startActivityForResult(product, REQUEST_PRODUCT);
                break;
            case R.id.add_order_product_layout:
                // Until getCatesFinish has run there is nothing to show, so the tap is ignored.
                if (catesList != null) {
                    CommonListDialog dialog = new CommonListDialog();
                    dialog.setDataList(catesList);
                    dialog.show(getSupportFragmentManager(), "di");
                    dialog.setSelectListener(new CommonListDialog.OnListSelectListener() {
                        @Override
                        public void onSelect(CommonInterface common, int type) {
                            // The dialog reports items as CommonInterface, so the type is checked
                            // before the cast.
                            if (common instanceof Cates) {
                                selectCates = (Cates) common;
                                addOrderProduct.setText(((Cates) common).name);

                                // A new category makes the earlier standard and project
                                // meaningless, so both are cleared and must be picked again before
                                // submit passes.
                                selectStandard = null;
                                addOrderProductStandard.setText("");

                                selectServiceProject = null;
                                addOrderServiceContent.setText("");
                            }
                        }
                    });
                }
                break;
            case R.id.add_order_product_standard_layout:
                // No dialog here; getStandardsFinish shows it when the request returns, or the
                // presenter toasts if no category is chosen.
                presenter.getStandards();
                break;
            case R.id.add_order_service_content_layout:
                presenter.getServiceProject();
                break;
            case R.id.add_order_buy_time_layout:
                showSelectDialog(R.layout.dialog_time, new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView ok = holder.getView(R.id.base_dialog_ok);
                        final DatePicker datePicker = holder.getView(R.id.dialog_date_picker);

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // DatePicker months are zero-based, so month index 2 becomes 3; no
                                // zero padding is added, so single-digit months and days stay one
                                // digit.
                                String time = datePicker.getYear() + "-" +
                                        (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                                addOrderBuyTime.setText(time);
                            }
                        });
                    }
                });
                break;
            case R.id.add_order_state_layout:
                // Two fixed options with ids "0" and "1", labelled in and out of warranty; the
                // chosen id is sent later as order_type.
                productStateList = new ArrayList<>();
                productStateList.add(new ProductStateData("0", "保内"));
                productStateList.add(new ProductStateData("1", "保外"));

                CommonListDialog dialog = new CommonListDialog();
                dialog.setDataList(productStateList);
                dialog.show(getSupportFragmentManager(), "di");
                dialog.setSelectListener(new CommonListDialog.OnListSelectListener() {
                    @Override
                    public void onSelect(CommonInterface common, int type) {
                        if (common instanceof ProductStateData) {
                            selectProductState = (ProductStateData) common;
                            addOrderState.setText(((ProductStateData) common).name);
                        }
                    }
                });
                break;
            case R.id.add_order_service_info_layout:
                toServiceInfo();
                break;
            case R.id.add_order_submit:
                gotoConfirm();
                break;
            default:
                break;
        }
    }

    private void toServiceInfo() {
        // Opens the description editor with the current text; its reply under REQUEST_INFO
        // replaces the description field.
        Intent intent = new Intent(getApplication(), ClientServiceInfoActivity.class);
        intent.putExtra("content", addOrderServiceInfo.getText().toString());
        startActivityForResult(intent, REQUEST_INFO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so earlier choices stay as they were.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case REQUEST_CLIENT:
                    // clientBean takes whatever came back under the customer key; the label is
                    // only updated when that value is non-null.
                    clientBean = (ClientBean) bundle.getSerializable("customer");
                    if (clientBean != null) {
                        addOrderClientName.setText(clientBean.name);
                    }
                    break;
                case REQUEST_CONFIRM:
                    // The order now exists, so the button reads as editing and later submits carry
                    // the order id.
                    isEdit = true;
                    addOrderSubmit.setText("修改工单");
                    break;
                case REQUEST_INFO:
                    String content = data.getStringExtra("content");
                    addOrderServiceInfo.setText(content);
                    break;
                case REQUEST_PRODUCT:
                    // Flag -3 answers a catalogue product; -2 the client's own product, whose
                    // purchase date and warranty state fill those rows too.
                    if (bundle.getInt("flag") == -2) {
                        ProductDetailData detail = (ProductDetailData) bundle.getSerializable("productDetailData");
                        productBean = new CommonData();
                        productBean.id = productBean.product_id = detail.prodcut_id;
                        productBean.name = detail.prodcut_name;
                        productBean.cat_id = detail.cat_id;
                        addOrderBuyTime.setText(detail.buy_date);
                        selectProductState = new ProductStateData(String.valueOf(detail.order_type), detail.order_type_txt);
                        addOrderState.setText(detail.order_type_txt);
                    } else {
                        productBean = (CommonData) bundle.getSerializable("productBean");
                    }
                    addOrderChooseProduct.setText(productBean.name);
                    break;
            }
        }
    }

    /**
     * Shows a bottom sheet dimmed to 0.3; the listener binds the inflated layout's views and wires
     * its buttons.
     */
    public void showSelectDialog(@LayoutRes int layoutResId, ViewConvertListener listener) {
        NiceDialog.init()
                .setLayoutId(layoutResId)
                .setConvertListener(listener)
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    @Override
    public void finishCompanyServices(CompanyServiceData data) {
        this.companyServiceData = data;
    }

    @Override
    public String getProductId() {
        // Returns productBean's product_id, or null while productBean is unset.
        String id = null;
        if (productBean != null) {
            id = productBean.product_id;
        }
        return id;
    }

    @Override
    public String getContentId() {
        String id = null;
        // Matches the shown service content text by name against
        // companyServiceData.service_content and returns the first match's id, remembering that
        // entry; null when nothing matches.
        String content = addOrderServiceContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请先选择服务内容");
        }
        // companyServiceData must already have been set by finishCompanyServices before this loop
        // runs.
        for (CommonData bean : companyServiceData.service_content) {
            if (content.equals(bean.name)) {
                this.serviceContentData = bean;
                id = bean.id;
                break;
            }
        }
        return id;
    }


    //确认工单
    public void gotoConfirm() {

        // Checks run in the order client, category, standard, project, warranty state; the first
        // missing one shows a toast and returns, so nothing is sent.
        Map<String, String> params = new HashMap<>();
        //购买时间
        String buy_time = addOrderBuyTime.getText().toString();
        // Purchase time is not checked; an unset label sends an empty string.
        params.put("buy_time", buy_time);
        //客户
        if (clientBean == null) {
            showToast("请选择客户");
            return;
        } else {
            // All client fields come from the ClientBean returned by the client screen.
            params.put("customer_name", clientBean.name);
            params.put("customer_mobile", clientBean.mobile);
            params.put("province", clientBean.province);
            params.put("city", clientBean.city);
            params.put("district", clientBean.district);
            params.put("address", clientBean.full_address);
        }
        //产品
        if (selectCates == null) {
            showToast("请选择产品品类");
            return;
        } else {
            params.put("cat_id", selectCates.id);
            params.put("cat_name", selectCates.name);
        }
        //规格
        if (selectStandard == null) {
            showToast("请选择产品规格");
            return;
        } else {
            params.put("standard_id", selectStandard.id);
            params.put("standard_name", selectStandard.name);
        }
        //服务项目
        if (selectServiceProject == null) {
            showToast("请选择服务项目");
            return;
        } else {
            params.put("project_id", selectServiceProject.project_id);
            params.put("project_name", selectServiceProject.name);
        }
        //在保状态
        if (selectProductState == null) {
            showToast("请选择在保状态");
            return;
        } else {
            // order_type carries the warranty option id, "0" or "1".
            params.put("order_type", selectProductState.id);
        }

        String order_desc = addOrderServiceInfo.getText().toString();
        params.put("order_desc", order_desc);
        // The product chosen through 选择产品, when there is one.
        if (getProductId() != null) {
            params.put("product_id", getProductId());
        }

        // Edit mode reuses the id of the order from the last successful submit; the empty id
        // otherwise makes the model call createOrder.
        if (isEdit) {
            presenter.submitAddOrder(orderInfoData.id, params);
        } else {
            presenter.submitAddOrder("", params);
        }
    }


    @Override
    public void getCatesFinish(List<Cates> datas) {
        // The same list object is reused and cleared, so a later reply replaces the categories
        // instead of appending to them.
        if (catesList == null) {
            catesList = new ArrayList<>();
        } else {
            catesList.clear();
        }
        catesList.addAll(datas);
    }

    @Override
    public void getStandardsFinish(List<ProductStandards> datas) {
        // A null reply shows no dialog and keeps the previous list.
        if (datas != null) {
            if (standardList == null) {
                standardList = new ArrayList<>();
            } else {
                standardList.clear();
            }
            standardList.addAll(datas);

            // Each reply opens a new dialog; the listener stores the picked standard for
            // getServiceProject and gotoConfirm.
            CommonListDialog dialog = new CommonListDialog();
            dialog.setDataList(standardList);
            dialog.show(getSupportFragmentManager(), "di");
            dialog.setSelectListener(new CommonListDialog.OnListSelectListener() {
                @Override
                public void onSelect(CommonInterface common, int type) {
                    if (common instanceof ProductStandards) {
                        selectStandard = (ProductStandards) common;
                        addOrderProductStandard.setText(((ProductStandards) common).name);
                    }
                }
            });
        }
    }

    @Override
    public void getServiceProjectFinish(List<ServiceProjectData> datas) {
        // A null reply shows no dialog and keeps the previous list.
        if (datas != null) {
            if (serviceProjectList == null) {
                serviceProjectList = new ArrayList<>();
            } else {
                serviceProjectList.clear();
            }
            serviceProjectList.addAll(datas);

            CommonListDialog dialog = new CommonListDialog();
            dialog.setDataList(serviceProjectList);
            dialog.show(getSupportFragmentManager(), "di");
            dialog.setSelectListener(new CommonListDialog.OnListSelectListener() {
                @Override
                public void onSelect(CommonInterface common, int type) {
                    if (common instanceof ServiceProjectData) {
                        // The picked project supplies project_id and project_name at submit.
                        selectServiceProject = (ServiceProjectData) common;
                        addOrderServiceContent.setText(((ServiceProjectData) common).name);
                    }
                }
            });
        }
    }

    @Override
    public Cates getProductCate() {
        return selectCates;
    }

    @Override
    public ProductStandards getProductStandards() {
        return selectStandard;
    }

    @Override
    public void finishData(OrderInfoData data) {
        this.orderInfoData = data;
        showToast("创建工单成功");
        Intent intent = new Intent(getApplicationContext(), ConfirmAddOrderActivity.class);
        intent.putExtra("orderData", data);
        startActivityForResult(intent, REQUEST_CONFIRM);
    }
}
