/*
 * Screen for writing a message on a work order. The right title-bar button reads the trimmed text
 * and shows a toast if it is under 20 characters; otherwise it posts the text under the "orderId"
 * extra of the launching intent. On success it shows a toast, closes itself and posts a
 * FinishMessageList event on the default EventBus, which makes the subscribed list screen close
 * too.
 */
package com.lorvevel.hemu.merchant.main.order.message;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseActivity;
import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.entity.event.FinishMessageList;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LeaveMessageActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.refuse_info_et)
    EditText refuseInfoEt;

    String orderId;

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void initIntent() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_leave_message);
    }

    @Override
    public void setListener() {
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = refuseInfoEt.getText().toString().trim();
                // Length is counted in chars after trim, so 19 characters plus surrounding spaces
                // is still rejected and no request is sent.
                if(content.length() < 20 ){
                    showToast("请输入不少于10字的留言!");
                }else{
                    postMessage(content);
                }
            }
        });
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read here rather than in initIntent; postMessage sends whatever this holds, which is
        // null if the extra was not supplied.
        orderId = getIntent().getStringExtra("orderId");
    }

    private void postMessage(String content) {
        Map<String,String> params = new HashMap<String,String>();
        params.put("content", content);
        // Only onSuccess is overridden, so a failed request leaves this screen open with the typed
        // text in place.
        HttpData.getInstance().postMessage(orderId, params, new BaseObserver<IsOk>(this) {
            @Override
            public void onSuccess(IsOk isOk) {
                showToast("增加留言成功");
                finish();
                EventBus.getDefault().post(new FinishMessageList());

            }
        });
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }
}
