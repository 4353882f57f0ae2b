/*
 * Screen where a merchant reviews one service item: a list dialog sets the review state, the
 * refuse-reason panel is shown only for the second choice, and the title bar's right button asks
 * the presenter to submit. The presenter reads its inputs back through getItemId, getState and
 * getRefuseInfo. On success, finishData posts a RefreshDetailEvent and closes the screen.
 */
package com.lorvevel.hemu.merchant.main.order.item;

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

public class CheckItemActivity extends BaseMvpActivity<CheckItemView, CheckItemPresenter> implements CheckItemView {

    private int page = 1;

    /**
     * Review result sent as the "state" parameter: 0 until a choice is made, 1 for the first
     * dialog option and -1 for the second. The presenter refuses to submit while it is 0.
     */
    private int state = 0;

    String itemId;

    /**
     * Dialog choices. onSelect compares the chosen text against these same literals, so changing
     * one here needs the matching change there.
     */
    String[] strArray = new String[]{"通过","拒绝"};

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.check_result_value)
    TextView checkResultValue;
    @BindView(R.id.check_refuse_info)
    EditText checkRefuseInfo;
    @BindView(R.id.view_refuse)
    LinearLayout viewRefuse;


    @Override
    public CheckItemPresenter initPresenter() {
        return new CheckItemPresenter(this, this);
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
        // Read here so it is set before any submit; it is null if the launching intent has no
        // "itemId" extra.
        itemId = getIntent().getStringExtra("itemId");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setHeaderTitle("审核服务项目");
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation happens in the presenter, which may show a toast and return without
                // sending a request.
                presenter.confirmProject();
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
        // Posted before finish so subscribers get a RefreshDetailEvent once the review has been
        // accepted.
        EventBus.getDefault().post(new RefreshDetailEvent());
        finish();
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public String getRefuseInfo() {
        // Trimmed, so leading or trailing spaces do not count toward the presenter's 20-character
        // minimum.
        return checkRefuseInfo.getText().toString().trim();
    }

    @OnClick(R.id.check_result_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_result_layout:
                BaseListDialog dialog = new BaseListDialog();
                dialog.setDataList(Arrays.asList(strArray));
                dialog.show(getSupportFragmentManager(), "di");
                dialog.setSelectListener(new BaseListDialog.OnListSelectListener() {
                    @Override
                    public void onSelect(String result, int type) {
                        checkResultValue.setText(result);
                        // Switching back to the first option hides the panel but keeps its text;
                        // the presenter only sends that text when state is -1.
                        if (TextUtils.equals("通过",result)){
                            state = 1;
                            viewRefuse.setVisibility(View.GONE);
                        }else if (TextUtils.equals("拒绝",result)){
                            state = -1;
                            viewRefuse.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
        }
    }
}
