/*
 * Screen where the user writes a reason for cancelling an order and sends it to the server.
 * initIntent reads the order id from the launching intent before setListener wires the title bar's
 * right button. That click trims the typed text and rejects it below 20 characters. Otherwise it
 * calls HttpData.cancelOrder with the id and a single "cancel_context" parameter. The server's
 * success callback shows a toast and closes the screen.
 */
package com.lorvevel.hemu.merchant.main.order.detail;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseActivity;
import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 取消订单界面
 */

public class CancelOrderActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.refuse_info_et)
    EditText refuseInfoEt;
    /**
     * Null if the launching intent has no "orderId" extra; it is passed to cancelOrder unchecked.
     */
    private String orderId;


    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void initIntent() {
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_order_cancel);

    }

    @Override
    public void setListener() {
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String content = refuseInfoEt.getText().toString().trim();
                // Length is checked after trim, so 19 letters padded with spaces are still
                // rejected and no request is sent.
                if (content.length() < 20) {
                    showToast("请输入不少于20字的说明!");

                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("cancel_context", content);
                    // The observer is built with this activity.
                    HttpData.getInstance().cancelOrder(orderId, params, new BaseObserver<IsOk>(CancelOrderActivity.this) {
                        @Override
                        public void onSuccess(IsOk isOk) {
                            showToast("取消成功");
                            // Returns the launching intent itself as result data, so the caller
                            // gets back its own extras unchanged.
                            Intent intent = getIntent();
                            // The result is only set on success, and the screen then closes.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });


                }
            }
        });




    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initLogic() {

    }
}
