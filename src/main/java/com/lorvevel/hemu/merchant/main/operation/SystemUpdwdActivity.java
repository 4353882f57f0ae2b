/*
 * Forgot-password screen: the user enters a phone number, taps the code field's tip to request a
 * verification code, and presses next to have the presenter submit it. The ForgotView methods give
 * the presenter the trimmed input and receive its outcome. onStartGetCode starts a countdown of 90
 * on the code field, finishCodeData opens SystemResetPwdActivity with the phone and code, and
 * finishCodeError shows the message. When the reset screen returns RESULT_OK, this screen also
 * returns RESULT_OK and closes.
 */
package com.lorvevel.hemu.merchant.main.operation;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.mvp.presenter.ForgotPresenter;
import com.lorvevel.hemu.merchant.mvp.view.ForgotView;
import com.lorvevel.hemu.merchant.widget.GEditText;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

/**
 *  忘记密码界面
 */

public class SystemUpdwdActivity extends BaseMvpActivity<ForgotView, ForgotPresenter> implements ForgotView {
    /**
     * Request code for the reset screen; onActivityResult matches on it, so it must stay the value
     * passed to startActivityForResult.
     */
    public static final int RESULT_REQ_OK = 1000;
    @BindView(R.id.gtitlebar_title)
    GTitleBar gtitlebarTitle;
    @BindView(R.id.edittext_phonenum)
    GEditText edittextPhonenum;
    @BindView(R.id.edittext_code)
    GEditText edittextCode;
    @BindView(R.id.button_next)
    Button buttonNext;


    @Override
    public ForgotPresenter initPresenter() {
        return new ForgotPresenter(this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_system_upd_wd);
    }

    @Override
    public void setListener() {
        gtitlebarTitle.setOnLeftClickListener(this);
        buttonNext.setOnClickListener(this);
        edittextCode.setOnClickHFEditText(new GEditText.OnClickHFEditText() {
            @Override
            public void onClickTip() {
                // This only requests the code, with the fixed argument "repwd"; the countdown
                // waits for onStartGetCode.
                presenter.getCode("repwd");
            }

            @Override
            public void onClickEditText() {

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
    public void onClick(View v) {
        // Every click goes to the base class first; only button_next is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.button_next:
                presenter.submitCode();
                break;
        }
    }

    @Override
    public String getPhonenum() {
        return edittextPhonenum.getText().trim();
    }

    @Override
    public String getCode() {
        return edittextCode.getText().trim();
    }

    @Override
    public void onStartGetCode() {
        edittextCode.startTimer(90); // 倒计时
    }

    @Override
    public void finishCodeData(IsOk o) {
        // Phone and code are read again from the fields at this moment, trimmed, and sent as the
        // "mobile" and "code" extras.
        Intent intent = new Intent(this, SystemResetPwdActivity.class);
        intent.putExtra("mobile",getPhonenum());
        intent.putExtra("code",getCode());
        startActivityForResult(intent,RESULT_REQ_OK);

    }

    @Override
    public void finishCodeError(int code, String message) {
        showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed reset, or a result for another request code, leaves this screen
        // open.
        if (resultCode==RESULT_OK&&requestCode==RESULT_REQ_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
}
