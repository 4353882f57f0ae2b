/*
 * Shows one consumption record passed in the "consume" extra: balance, amount, request and order
 * numbers, remark, time and type. The request-number and order-number rows are hidden when their
 * value is null or empty.
 */
package com.lorvevel.hemu.merchant.main.my.consume;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseActivity;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class ConsumeDetailActivity extends BaseActivity {

    @BindView(R.id.detail_no)
    TextView detailNo;
    @BindView(R.id.detail_type)
    TextView detailType;
    @BindView(R.id.detail_time)
    TextView detailTime;
    @BindView(R.id.detail_order_no)
    TextView detailOrderNo;
    @BindView(R.id.detail_balance)
    TextView detailBalance;
    @BindView(R.id.detail_remark)
    TextView detailRemark;
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.detail_no_layout)
    RelativeLayout detailNoLayout;
    @BindView(R.id.detail_order_no_layout)
    RelativeLayout detailOrderNoLayout;
    @BindView(R.id.detail_money)
    TextView detailMoney;

    private  ConsumeData.ListBean consumeBean;

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void initIntent() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_consume_detail);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initLogic() {
        // If the extra is missing, the cast yields null and every field keeps its layout default;
        // only the back button is wired.
        consumeBean = (ConsumeData.ListBean) getIntent().getSerializableExtra("consume");
        if(consumeBean != null){
            detailBalance.setText(consumeBean.balance);
            detailMoney.setText(consumeBean.amount);
            // TextUtils.isEmpty is true for both null and "", so either hides the row.
            if(TextUtils.isEmpty(consumeBean.request_no)){
                detailNoLayout.setVisibility(View.GONE);
            }else detailNoLayout.setVisibility(View.VISIBLE);

            // The text is set even when the row is hidden, so showing the row later needs no extra
            // step.
            detailNo.setText(consumeBean.request_no);
            detailOrderNo.setText(consumeBean.order_no);
            if(TextUtils.isEmpty(consumeBean.order_no)){
                detailOrderNoLayout.setVisibility(View.GONE);
            }else detailOrderNoLayout.setVisibility(View.VISIBLE);

            detailRemark.setText(consumeBean.desc);
            detailTime.setText(consumeBean.created_at);
            // The type row shows the biz_comment text; the numeric biz_type is not used here.
            detailType.setText(consumeBean.biz_comment);

        }

        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {finish();
            }
        });
    }

    @Override
    public void initRefPush() {
    }

}
