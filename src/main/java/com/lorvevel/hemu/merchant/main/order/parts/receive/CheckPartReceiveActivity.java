/*
 * Screen for confirming a returned part. It takes the part id and address from the launching
 * intent, lets the user pick a courier from a list screen and type a tracking number, and hands
 * submission to its presenter. The presenter reads those values back through the
 * CheckPartReceiveView getters. A successful submit shows a toast, posts a RefreshDetailEvent on
 * the default EventBus and closes the screen.
 */
package com.lorvevel.hemu.merchant.main.order.parts.receive;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.entity.LoginUserInfo;
import com.lorvevel.hemu.merchant.entity.RefreshDetailEvent;
import com.lorvevel.hemu.merchant.main.order.express.ExpressListActivity;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 返件确认
 */

public class CheckPartReceiveActivity extends BaseMvpActivity<CheckPartReceiveView, CheckPartReceivePresenter>
        implements CheckPartReceiveView{
    /**
     * Request code that ties the courier list's result back to this screen in onActivityResult.
     */
    private static final int REQUEST_EXPRESS = 0x0101;
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.check_express_tv)
    TextView checkExpressTv;
    @BindView(R.id.check_express_value)
    TextView checkExpressValue;
    @BindView(R.id.check_express_layout)
    RelativeLayout checkExpressLayout;
    @BindView(R.id.fee_price_tv)
    TextView feePriceTv;
    @BindView(R.id.check_express_no_et)
    EditText checkExpressNoEt;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.check_receive_address_et)
    TextView checkReceiveAddressEt;
    private String address;

    @Override
    public CheckPartReceivePresenter initPresenter() {
        // The activity serves as both context and view, so the presenter and its model call
        // straight back into it.
        return new CheckPartReceivePresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_check_receive_part);
    }

    /**
     * Read from the "partId" extra and returned by getPartId; null if the extra is absent.
     */
    String partId;
    @Override
    public void setListener() {
        // Uses titleBar and checkReceiveAddressEt, so it expects the views to be bound already.
        Intent intent = getIntent();
        partId = intent.getStringExtra("partId");
        address = intent.getStringExtra("address");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's right action is the submit; validation happens in the presenter.
                presenter.checkParts();
            }
        });
        checkReceiveAddressEt.setText(address);
        HttpData.getInstance().getUserInfo(new BaseObserver<LoginUserInfo>(this) {
            @Override
            public void onSuccess(LoginUserInfo loginUserInfo) {

            }
        });
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void finishData(IsOk data) {
        showToast("返件成功");
        // Lets any subscriber to RefreshDetailEvent react before this screen closes.
        EventBus.getDefault().post(new RefreshDetailEvent());
        finish();
    }

    @Override
    public String getPartId() {
        return partId;
    }

    @Override
    public String getExpressName() {
        // Returns whatever courier name onActivityResult last set, trimmed.
        return checkExpressValue.getText().toString().trim();
    }

    @Override
    public String getExpressNo() {
        // Trimmed so that a tracking number made only of spaces counts as empty in the presenter's
        // check.
        return checkExpressNoEt.getText().toString().trim();
    }

    @OnClick(R.id.check_express_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_express_layout:
                Intent intent = new Intent(getApplication(), ExpressListActivity.class);
                // The chosen courier comes back through onActivityResult under REQUEST_EXPRESS.
                startActivityForResult(intent, REQUEST_EXPRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previously shown courier in place.
        if (resultCode != RESULT_OK) {

        } else {
            if (requestCode == REQUEST_EXPRESS) {
                // The list screen must return the name in the "expressName" extra; if that extra
                // is missing, the text is set to null.
                String name =  data.getStringExtra("expressName");
                checkExpressValue.setText(name);
            }
        }
    }
}
