/*
 * First login step: it collects the phone number and passes the request to LoginPresenter when the
 * next button is tapped. The presenter reads the number back through getPhone. It answers with
 * changeWarn for a rejected number or with finishData on success, which opens the password screen
 * with the number under the "mobile" extra. When that screen reports RESULT_OK, this activity
 * finishes too, so going back does not return here after login.
 */
package com.lorvevel.hemu.merchant.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.mvp.presenter.LoginPresenter;
import com.lorvevel.hemu.merchant.mvp.view.LoginView;

/**
 * 登陆界面，输入手机号界面
 */
public class LoginMobileActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {

    @BindView(R.id.login_phone_edit)
    EditText loginPhoneEdit;
    @BindView(R.id.login_phone_warn_text)
    TextView loginPhoneWarnText;
    @BindView(R.id.login_phone_next_btn)
    Button loginPhoneNextBtn;

    /**
     * Request code for the password screen. onActivityResult matches it to close this step once
     * login succeeds.
     */
    public static final int RESULT_LOGIN_MOBILE = 10001;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_login_phone);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public String getPhone() {
        // Trimmed, so surrounding spaces never reach the presenter; an empty field yields an empty
        // string.
        return loginPhoneEdit.getText().toString().trim();
    }


    @Override
    public void changeWarn(int type) {

        // The type argument is ignored, so every warning shows the same error on the input field.
        loginPhoneEdit.setError("手机号不正确");
    }

    @Override
    public void finishData(IsOk isOk) {
        // 跳转到输入密码界面
        Intent intent = new Intent(this, LoginPwdActivity.class);
        intent.putExtra("mobile", getPhone());
        startActivityForResult(intent, RESULT_LOGIN_MOBILE);
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the password screen closes this one; a cancelled or
        // back-navigated return leaves the phone entry open for another try.
        if (requestCode == RESULT_LOGIN_MOBILE && resultCode == RESULT_OK) {
            finish();
        }
    }

    @OnClick(R.id.login_phone_next_btn)
    public void onViewClicked() {
        presenter.postApiLogin();
    }
}
