/*
 * Shows the result of a WeChat payment on a result screen. The WeChat SDK delivers the result by
 * intent, either when the activity is created or later through onNewIntent. handleIntent routes
 * that result to onResp, which updates the icon and text views bound at creation. The button then
 * posts an account refresh event, returns to MainActivity and closes this screen.
 */
package com.lorvevel.hemu.merchant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.main.my.RefreshAccountEvent;
import com.lorvevel.hemu.merchant.utils.ToastUtil;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    /**
     * Created in onCreate, and onNewIntent relies on it already being set.
     */
    private IWXAPI api;
    @BindView(R.id.pay_result_title)
    GTitleBar payResultTitle;
    @BindView(R.id.pay_result_icon)
    ImageView payResultIcon;
    @BindView(R.id.pay_result_text)
    TextView payResultText;
    @BindView(R.id.pay_result_content)
    TextView payResultContent;
    @BindView(R.id.pay_result_btn_fail)
    Button payResultBtnFail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        ButterKnife.bind(this);
        // Views are bound first so that onResp, reached through handleIntent, finds them set.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest result delivered.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("asker", "onPayFinish, errCode = " + resp.errCode);
        // Only pay responses update the screen. Success, common error and user cancel each set the
        // icon and text, and any other code leaves the views as laid out.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    payResultIcon.setImageResource(R.drawable.charge_success);
                    payResultText.setText("充值成功");
                    ToastUtil.showToast(this, "支付成功");
                    break;
                // Shows a signature-error toast plus the failed-recharge image and text.
                case BaseResp.ErrCode.ERR_COMM:
                    ToastUtil.showToast(this, "签名错误");
                    payResultIcon.setImageResource(R.drawable.charge_failed);
                    payResultText.setText("充值失败");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showToast(this, "已取消支付");
                    payResultIcon.setImageResource(R.drawable.charge_failed);
                    payResultText.setText("充值失败");
                    break;
            }
        }
    }

    /**
     * Runs from the result button, and the event is posted before MainActivity starts with flag
     * set to 0.
     */
    @OnClick(R.id.pay_result_btn_fail)
    public void onViewClicked() {
        EventBus.getDefault().post(new RefreshAccountEvent());
        Intent intent = new Intent(getApplicationContext() , MainActivity.class);
        intent.putExtra("flag", 0);
        startActivity(intent);
        finish();
    }
}
