/*
 * Screen where the merchant approves or rejects a part request identified by the "partId" intent
 * extra. Picking a result in a list dialog sets state to 1 or -1. It also swaps between the pass
 * panel (courier, tracking number, return switch and return address) and the refuse panel
 * (reason). The title bar's right button asks CheckPartPresenter to read the fields back through
 * the CheckPartView getters, check them and submit. On success, finishData shows a toast, posts a
 * RefreshDetailEvent on EventBus so other screens can reload, and closes this one. The courier
 * name comes back from ExpressListActivity through onActivityResult.
 */
package com.lorvevel.hemu.merchant.main.order.parts;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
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
import com.lorvevel.hemu.merchant.widget.dialog.BaseListDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 配件审核
 */

public class CheckPartActivity extends BaseMvpActivity<CheckPartView, CheckPartPresenter>
        implements CheckPartView {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.check_result_value)
    TextView checkResultValue;
    @BindView(R.id.check_result_layout)
    RelativeLayout checkResultLayout;
    @BindView(R.id.check_express_value)
    TextView checkExpressValue;
    @BindView(R.id.check_express_layout)
    RelativeLayout checkExpressLayout;
    @BindView(R.id.check_express_no_et)
    EditText checkExpressNoEt;
    @BindView(R.id.check_switch_receive)
    Switch checkSwitchReceive;
    @BindView(R.id.check_receive_address_et)
    EditText checkReceiveAddressEt;
    @BindView(R.id.view_pass)
    LinearLayout viewPass;
    @BindView(R.id.check_refuse_info)
    EditText checkRefuseInfo;
    @BindView(R.id.view_refuse)
    LinearLayout viewRefuse;


    private int page = 1;

    /**
     * Review result: 0 until the dialog picks one, 1 for pass, -1 for refuse. The presenter will
     * not submit while it is 0.
     */
    private int state = 0;

    private List<PartListData.PartBean> partBeanList = new ArrayList<>();

    /* 请求code */
    private static final int REQUEST_EXPRESS = 0X101;

    /**
     * Null when the launching intent carries no "partId" extra; it is passed on to the presenter
     * unchecked.
     */
    String partId;

    @Override
    public CheckPartPresenter initPresenter() {
        return new CheckPartPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_check_part);
    }

    @Override
    public void setListener() {
        // Must be set before the right button can call checkParts, which reads it through
        // getPartId.
        partId = getIntent().getStringExtra("partId");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks and the network call live in the presenter, which pulls every input
                // through the getters below.
                presenter.checkParts();
            }
        });
        HttpData.getInstance().getUserInfo(new BaseObserver<LoginUserInfo>(this) {
            @Override
            public void onSuccess(LoginUserInfo userInfo) {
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
        showToast("审核成功");
        // Tells other screens the part's state changed before this one closes.
        EventBus.getDefault().post(new RefreshDetailEvent());
        finish();
    }

    @Override
    public String getPartId() {
        return partId;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public String getExpressName() {
        // Trimmed, so an empty or blank courier label counts as empty in the presenter's
        // TextUtils.isEmpty check.
        return checkExpressValue.getText().toString().trim();
    }

    @Override
    public String getExpressNo() {
        return checkExpressNoEt.getText().toString().trim();
    }

    @Override
    public boolean getIsBack() {
        // When true, the presenter also requires getBackAddress to be non-empty.
        return checkSwitchReceive.isChecked();
    }

    @Override
    public String getBackAddress() {
        return checkReceiveAddressEt.getText().toString().trim();
    }

    @Override
    public String getRefuseInfo() {
        // Trimmed before the presenter's length check, so spaces at either end do not count toward
        // its 20-character minimum.
        return checkRefuseInfo.getText().toString().trim();
    }


    @OnClick({R.id.check_result_layout, R.id.check_express_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_result_layout:
                BaseListDialog dialog = new BaseListDialog();
                // The options come from strArray, and the listener below matches the chosen text
                // against the same two strings. Changing one without the other leaves state
                // unchanged after a pick.
                dialog.setDataList(Arrays.asList(strArray));
                dialog.show(getSupportFragmentManager(), "di");
                dialog.setSelectListener(new BaseListDialog.OnListSelectListener() {
                    @Override
                    public void onSelect(String item, int position) {
                        // Example: choosing "拒绝" sets state to -1, hides viewPass and shows
                        // viewRefuse. Text matching neither option would only change the label.
                        checkResultValue.setText(item);
                        //根据选择 展示view
                        if (TextUtils.equals("通过", item)) {
                            state = 1;
                            viewPass.setVisibility(View.VISIBLE);
                            viewRefuse.setVisibility(View.GONE);
                        } else if (TextUtils.equals("拒绝", item)) {
                            state = -1;
                            viewPass.setVisibility(View.GONE);
                            viewRefuse.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case R.id.check_express_layout:
                Intent intent = new Intent(getApplication(), ExpressListActivity.class);
                // The chosen courier comes back in onActivityResult under REQUEST_EXPRESS.
                startActivityForResult(intent, REQUEST_EXPRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (not RESULT_OK) leaves the current courier name in place; data is read
        // only on success.
        if (resultCode == RESULT_OK && requestCode == REQUEST_EXPRESS) {
            String expressName = data.getStringExtra("expressName");
            checkExpressValue.setText(expressName);
        }
    }

    /**
     * The order here is the order shown in the dialog. The listener uses only the item text, not
     * its position.
     */
    String[] strArray = {"通过", "拒绝"};

}
