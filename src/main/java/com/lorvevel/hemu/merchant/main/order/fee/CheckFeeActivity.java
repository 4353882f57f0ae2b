/*
 * Lets the user approve or reject the fee named by the "feeId" intent extra. Picking a result in
 * the list dialog sets state to 1 for approve or -1 for reject, and the reason box is shown only
 * for reject. The title bar's right button asks the presenter to submit, and the presenter reads
 * feeId, state and the trimmed reason back through the getters here. On success, finishData shows
 * a toast, posts a RefreshDetailEvent on the default EventBus and closes the screen.
 */
package com.lorvevel.hemu.merchant.main.order.fee;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.entity.RefreshDetailEvent;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.dialog.BaseListDialog;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class CheckFeeActivity extends BaseMvpActivity<CheckFeeView, CheckFeePresenter> implements CheckFeeView {

    /**
     * Read from the intent in setListener; it is null if the caller sent no "feeId".
     */
    String feeId;
    @BindView(R.id.check_result_value)
    TextView checkResultValue;
    @BindView(R.id.check_refuse_info)
    EditText checkRefuseInfo;
    @BindView(R.id.view_refuse)
    LinearLayout viewRefuse;

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    private int page = 1;
    /**
     * The dialog options, approve then reject. onSelect compares the picked text against these
     * same literals, so a change here needs the matching change there.
     */
    String[] strArray = new String[]{"通过", "拒绝"};
    /**
     * 0 means no result has been chosen yet, and the presenter refuses to submit while it stays 0.
     */
    private int state = 0;

    @Override
    public CheckFeePresenter initPresenter() {
        return new CheckFeePresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_check_fee);
    }

    @Override
    public void setListener() {
        feeId = getIntent().getStringExtra("feeId");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.confirmFee();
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
        // The event carries no data, so subscribers only learn that something changed.
        EventBus.getDefault().post(new RefreshDetailEvent());
        finish();
    }

    @Override
    public String getFeeId() {
        return feeId;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public String getRefuseInfo() {
        // Trimmed, so surrounding spaces do not count toward the presenter's 20-character minimum.
        return checkRefuseInfo.getText().toString().trim();
    }


    @OnClick(R.id.check_result_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_result_layout:
                // A new dialog is made on each tap; the chosen result lives in state and
                // checkResultValue, not in the dialog.
                BaseListDialog dialog = new BaseListDialog();
                dialog.setDataList(Arrays.asList(strArray));
                dialog.show(getSupportFragmentManager(), "di");
                dialog.setSelectListener(new BaseListDialog.OnListSelectListener() {
                    @Override
                    public void onSelect(String str, int type) {
                        checkResultValue.setText(str);
                        // For example, picking the second option sets state to -1 and reveals the
                        // reason layout, while picking the first sets 1 and hides it again.
                        if (TextUtils.equals("通过", str)) {
                            state = 1;
                            viewRefuse.setVisibility(View.GONE);
                        } else if (TextUtils.equals("拒绝", str)) {
                            state = -1;
                            viewRefuse.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
        }
    }
}
