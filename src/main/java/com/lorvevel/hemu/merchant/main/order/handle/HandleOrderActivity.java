/*
 * Screen for accepting or refusing a work order. The user picks accept or refuse from a list
 * dialog, which sets state and shows either the technical support row or the refusal reason row.
 * Each row opens its own activity, and its result comes back through onActivityResult. The title
 * bar's right button calls the presenter's handleOrder, which reads the order id, state, support
 * id and reason through the getters here. On success a RefreshDetailEvent is posted and the screen
 * closes.
 */
package com.lorvevel.hemu.merchant.main.order.handle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.entity.RefreshDetailEvent;
import com.lorvevel.hemu.merchant.utils.LogUtil;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.dialog.BaseListDialog;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理工单
 */

public class HandleOrderActivity extends BaseMvpActivity<HandleOrderView, HandleOrderPresenter> implements HandleOrderView {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.is_handle)
    TextView isHandle;
    @BindView(R.id.is_handle_layout)
    RelativeLayout isHandleLayout;
    @BindView(R.id.support)
    TextView support;
    @BindView(R.id.support_layout)
    RelativeLayout supportLayout;
    @BindView(R.id.handle_refuse_content)
    TextView handleRefuseContent;
    @BindView(R.id.handle_refuse_layout)
    RelativeLayout handleRefuseLayout;
    /**
     * Dialog choices; onSelect compares the chosen text against the first two, so changing these
     * strings also changes what counts as accept or refuse.
     */
    private String[] strArray = new String[]{"受理", "不受理", "取消选择"};
    /**
     * State sent to the server: "1" for accept, "0" for refuse, "-1" after the cancel choice, and
     * empty before any choice; the presenter rejects the last two.
     */
    private String state = "";
    private String orderId;

    /**
     * Request codes that let onActivityResult tell apart results from SupportActivity and
     * RefuseInfoActivity.
     */
    private static final int REQUEST_SUPPORT = 0x2001;
    private static final int REQUEST_REFUSE_INFO = 0x2002;
    /**
     * Technical support entry returned by SupportActivity; its id is sent when the order is
     * accepted.
     */
    private SupportData.ListBean listBean;

    @Override
    public HandleOrderPresenter initPresenter() {
        return new HandleOrderPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_handle_order);


    }

    @Override
    public void setListener() {
        orderId = getIntent().getStringExtra("orderId");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.handleOrder();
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
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getTechnicalsId() {
        // Null until a support entry is picked, which the presenter treats as missing when
        // accepting.
        return listBean != null ? listBean.id : null;
    }

    @Override
    public String getRefuseContent() {
        // Empty until RefuseInfoActivity returns a reason, in which case the presenter asks for
        // one when refusing.
        return handleRefuseContent.getText().toString();
    }

    @Override
    public String getState() {
        return state;
    }

    @OnClick({R.id.is_handle_layout, R.id.support_layout, R.id.handle_refuse_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.is_handle_layout:
                //是否受理
                BaseListDialog dialog = new BaseListDialog();
                dialog.setDataList(Arrays.asList(strArray));
                dialog.show(getSupportFragmentManager(), "di");
                dialog.setSelectListener(new BaseListDialog.OnListSelectListener() {
                    @Override
                    public void onSelect(String str, int position) {
                        if ("受理".equals(str)) {
                            //是
                            state = "1";
                            isHandle.setText(str);
                            // Only the row that the chosen state needs is shown: accepting needs a
                            // support pick, and refusing needs a reason.
                            supportLayout.setVisibility(View.VISIBLE);
                            handleRefuseLayout.setVisibility(View.GONE);
                        } else if ("不受理".equals(str)) {
                            state = "0";
                            //否
                            isHandle.setText(str);
                            supportLayout.setVisibility(View.GONE);
                            handleRefuseLayout.setVisibility(View.VISIBLE);

                        } else {
                            // Cancel leaves the label and the visible rows as they were, but state
                            // "-1" stops the presenter from sending.
                            state = "-1";
                        }
                    }
                });
                break;
            case R.id.support_layout:
                //选择技术支持
                Intent intent = new Intent(getApplication(), SupportActivity.class);
                startActivityForResult(intent, REQUEST_SUPPORT);
                break;
            case R.id.handle_refuse_layout:
                //拒绝原因
                Intent intent1 = new Intent(getApplication(), RefuseInfoActivity.class);
                startActivityForResult(intent1, REQUEST_REFUSE_INFO);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SUPPORT) {
                listBean = (SupportData.ListBean) data.getExtras().getSerializable("support");
                if (listBean != null) {
                    // Only the name is displayed; the whole entry stays in listBean so its id can
                    // be sent.
                    support.setText(listBean.name);
                }
            } else if (requestCode == REQUEST_REFUSE_INFO) {
                String content = data.getStringExtra("content");
                // Shown in the refusal row, whose text getRefuseContent later reads back for the
                // request.
                handleRefuseContent.setText(content);
            }
        }
    }


    @Override
    public void finishData(IsOk data) {
        showToast("操作成功");
        LogUtil.e("asker", "受理成功");
        RefreshDetailEvent refreshDetailEvent = new RefreshDetailEvent();
        // The event carries REQUEST_SUPPORT in its type field, which receivers of
        // RefreshDetailEvent can read.
        refreshDetailEvent.type = REQUEST_SUPPORT;
        EventBus.getDefault().post(refreshDetailEvent);
        finish();
    }
}
