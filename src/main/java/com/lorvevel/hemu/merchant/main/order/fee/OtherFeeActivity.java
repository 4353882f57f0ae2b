/*
 * Screen for applying an extra fee to an order. setListener reads the order id from the launching
 * Intent and asks the presenter for the fee list. That list comes back through
 * finishData(OtherFeeData) and is kept in feeData. Tapping the fee type row sends the list to
 * FeeListActivity, and the chosen item returns in onActivityResult. There it is stored in
 * selectBean and decides whether the price is typed in or shown as fixed. The title bar's right
 * button calls the presenter's applyFee, which reads the form back through the getters here; on
 * success a RefreshDetailEvent is posted and the screen closes.
 */
package com.lorvevel.hemu.merchant.main.order.fee;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.entity.RefreshDetailEvent;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请其他费用
 */

public class OtherFeeActivity extends BaseMvpActivity<OtherFeeView,OtherFeePresenter> implements OtherFeeView {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.fee_type_value)
    TextView feeTypeValue;
    @BindView(R.id.fee_type_layout)
    RelativeLayout feeTypeLayout;
    @BindView(R.id.fee_price_tv)
    TextView feePriceTv;
    @BindView(R.id.fee_price_value)
    EditText feePriceValue;
    @BindView(R.id.fee_price_layout)
    RelativeLayout feePriceLayout;
    @BindView(R.id.fee_info_et)
    EditText feeInfoEt;
    @BindView(R.id.fee_view1)
    LinearLayout feeView1;
    @BindView(R.id.fee_price_value_tv)
    TextView feePriceValueTv;
    @BindView(R.id.fee_view2)
    RelativeLayout feeView2;
    /**
     * Fee item picked in FeeListActivity; null until a selection returns, and the presenter
     * refuses to apply while it stays null.
     */
    private OtherFeeData.FeeBean selectBean;

    /**
     * Fee list from the server; null until the getCompanyFee request answers, so before then the
     * fee type row only shows an error toast.
     */
    private OtherFeeData feeData;
    /**
     * Request code that onActivityResult matches to recognise the result of FeeListActivity.
     */
    private static final int REQUEST_CODE = 0x301;
    /**
     * Order id from the launching Intent's "orderId" extra; sent as the id of the apply request.
     */
    private String orderId;

    @Override
    public OtherFeePresenter initPresenter() {
        return new OtherFeePresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void finishData(OtherFeeData data) {
        //获取其他费用列表
        this.feeData = data;
    }

    @Override
    public void finishData(IsOk data) {
        //申请费用成功
        showToast("申请费用成功");
        // Posted before finish so a listener for this event can reload order details and show the
        // new fee.
        EventBus.getDefault().post(new RefreshDetailEvent());
        finish();

    }

    @Override
    public String getPage() {
        // Page value sent with the fee list request; always "1", so only what that page returns is
        // offered.
        return "1";
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getPrice() {
        // A priced item hides the input box and shows its fixed price instead (see onActivityResult).
        return (feeView2.getVisibility() == View.VISIBLE ? feePriceValueTv : feePriceValue).getText().toString();
    }

    @Override
    public String getFeeName() {
        return selectBean != null ? selectBean.name : null;
    }

    @Override
    public OtherFeeData.FeeBean getFeeBean() {
        return selectBean;
    }

    @Override
    public String getDesc() {
        return feeInfoEt.getText().toString().trim();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_other_fee);

    }

    @Override
    public void setListener() {
        // The fee list request starts as soon as listeners are set up, so feeData is usually
        // filled before the user taps the fee type row.
        orderId = getIntent().getStringExtra("orderId");
        presenter.getCompanyFee();


        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking happens in the presenter, which shows a toast and sends nothing if a
                // field is missing.
                presenter.applyFee();
            }
        });
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    @OnClick(R.id.fee_type_layout)
    public void onViewClicked() {
        // feeData is still null if the list request has not returned yet or did not succeed.
        if (feeData == null) {
            showToast("数据错误");
        } else {
            Intent intent = new Intent(getApplicationContext(), FeeListActivity.class);
            // OtherFeeData is Serializable, so the whole list travels to FeeListActivity as an
            // Intent extra.
            intent.putExtra("feeData", feeData);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous selection and the price views unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                selectBean = (OtherFeeData.FeeBean) data.getSerializableExtra("feeData");
                if (selectBean != null) {
                    feeTypeValue.setText(selectBean.name);
                    // An item without a price shows feeView1 so the user types one into
                    // feePriceValue. An item with price "50" hides that input and shows "50" in
                    // feeView2, which getPrice then returns.
                    if (TextUtils.isEmpty(selectBean.price)) {
                        feeView1.setVisibility(View.VISIBLE);
                        feeView2.setVisibility(View.GONE);
                    } else {
                        feeView1.setVisibility(View.GONE);
                        feeView2.setVisibility(View.VISIBLE);
                        feePriceValueTv.setText(selectBean.price);
                    }
                }


            }
        }
    }
}
