/*
 * Final step of a password reset. The activity receives mobile and code through the intent and
 * lets the user enter a new password. Submit calls SystemResetPwdPresenter.postWorkerRepwd; the
 * presenter is given this activity as its view, which exposes getMobile, getCode and getPassword.
 * On success finishData stores the returned token, toasts and finishes with RESULT_OK. On failure
 * finishDataError shows the server message and the screen stays open for another try.
 */
package com.lorvevel.hemu.merchant.main.operation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.data.SharedPreferencesUtil;
import com.lorvevel.hemu.merchant.entity.LoginEntity;
import com.lorvevel.hemu.merchant.mvp.presenter.SystemResetPwdPresenter;
import com.lorvevel.hemu.merchant.mvp.view.SystemResetPwdView;
import com.lorvevel.hemu.merchant.widget.GEditText;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class SystemResetPwdActivity extends BaseMvpActivity<SystemResetPwdView, SystemResetPwdPresenter> implements SystemResetPwdView {
    @BindView(R.id.gtitlebar_title)
    GTitleBar gtitlebarTitle;
    @BindView(R.id.edittext_password)
    GEditText edittextPassword;
    @BindView(R.id.button_reset_submit)
    Button buttonResetSubmit;
    @BindView(R.id.linearlayout_phone_reset)
    LinearLayout linearlayoutPhoneReset;
    String mobile;
    String code;


    @Override
    public SystemResetPwdPresenter initPresenter() {
        return new SystemResetPwdPresenter(this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void initIntent() {
        // The base setup runs first. getStringExtra returns null for a missing extra, so mobile or
        // code can be null if the caller did not pass them.
        super.initIntent();
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_system_reset_pwd);
    }

    @Override
    public void setListener() {
        gtitlebarTitle.setOnLeftClickListener(this);
        buttonResetSubmit.setOnClickListener(this);
    }

    @Override
    public void initLogic() {
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.button_reset_submit://新密码提交
                presenter.postWorkerRepwd();
                break;
        }
    }

    @Override
    public String getMobile() {
        return mobile;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getPassword() {
        // Trimmed, so leading and trailing spaces never reach the presenter.
        return edittextPassword.getText().toString().trim();
    }

    @Override
    public void finishData(LoginEntity loginEntity) {
        // Replaces the stored access token with the one in the reset response before the screen
        // closes.
        SharedPreferencesUtil.getInstance(this).setAccessToken(loginEntity.token);
        showToastGreen("修改成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void finishDataError(int code, String message) {
        showToast(message);
    }
}
