/*
 * First screen of password recovery: it collects a phone number and an SMS code and passes both to
 * the next screen once the server accepts the code. Tapping the tip area of the code field calls
 * presenter.getCode. The presenter checks the phone number, calls back onStartGetCode and then
 * sends the request; success shows a toast through finishData. The submit button calls
 * presenter.submitCode, and on success finishCodeData opens ForgetPwdActivity.
 */
package com.lorvevel.hemu.merchant.main.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.widget.GEditText;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class ForgetCodeActivity extends BaseMvpActivity<ForgetCodeView, ForgetCodePresenter> implements
        ForgetCodeView {

    @BindView(R.id.forget_mobile_et)
    GEditText forgetMobileEt;
    @BindView(R.id.forget_code_et)
    GEditText forgetCodeEt;
    @BindView(R.id.forget_mobile_submit)
    Button forgetMobileSubmit;
    @BindView(R.id.title_bar)
    GTitleBar titleBar;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_forget_pwd_phone);
    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the tip area triggers a request; taps on the text area itself are ignored.
        forgetCodeEt.setOnClickHFEditText(new GEditText.OnClickHFEditText() {
            @Override
            public void onClickEditText() {
            }

            @Override
            public void onClickTip() {
                presenter.getCode();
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
    public String getPhone() {
        return forgetMobileEt.getText().trim();
    }

    @Override
    public String getCode() {
        return forgetCodeEt.getText().trim();
    }

    @Override
    public void onStartGetCode() {
        // Runs only after the phone number passes validation, and before the request is sent, so
        // the timer starts even if the request later fails.
        forgetCodeEt.startTimer(60);
    }

    @Override
    public void finishData(IsOk isOk) {
        showToast("获取验证码成功请注意查收");
    }

    @Override
    public void finishCodeData(IsOk isOk) {
        // The extra keys "mobile" and "code" must match the keys ForgetPwdActivity reads. The
        // values are read from the fields again when the response arrives, so any edit made during
        // the request is what gets passed on.
        Intent intent = new Intent(ForgetCodeActivity.this, ForgetPwdActivity.class);
        intent.putExtra("mobile", getPhone());
        intent.putExtra("code", getCode());
        startActivity(intent);

    }

    @Override
    public ForgetCodePresenter initPresenter() {
        // The activity is passed twice, once as the Activity that the model uses as its Context
        // and once as the view.
        return new ForgetCodePresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @OnClick(R.id.forget_mobile_submit)
    public void onViewClicked() {
        presenter.submitCode();
    }
}
