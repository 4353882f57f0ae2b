/*
 * Second login step: it takes the password for the number passed from the phone screen, and
 * LoginPwdPresenter performs the login, reading values through getPwd and getMobile. On success,
 * finishData stores the login data through the presenter, opens MainActivity and returns
 * RESULT_OK, so the phone screen finishes as well. Taps on back, login and forgot-password are all
 * handled in one method.
 */
package com.lorvevel.hemu.merchant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.entity.LoginEntity;
import com.lorvevel.hemu.merchant.main.login.ForgetCodeActivity;
import com.lorvevel.hemu.merchant.mvp.presenter.LoginPwdPresenter;
import com.lorvevel.hemu.merchant.mvp.view.LoginPwdView;

/**
 * 登录界面，输入密码界面
 */
public class LoginPwdActivity extends BaseMvpActivity<LoginPwdView, LoginPwdPresenter> implements LoginPwdView {

    @BindView(R.id.login_pwd_forget)
    TextView loginPwdForget;
    @BindView(R.id.login_pwd_edit)
    EditText loginPwdEdit;
    @BindView(R.id.login_pwd_btn)
    Button loginForgetBtn;

    private String mobile;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_login_pwd);
    }

    @Override
    public void setListener() {

        // The number is read in setListener, which BaseActivity calls after layout binding.
        // getMobile returns null before then, or if the extra was absent.
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public String getPwd() {
        return loginPwdEdit.getText().toString().trim();
    }

    @Override
    public String getMobile() {
        return mobile;
    }

    @Override
    public void finishData(LoginEntity loginEntity) {
        // 设置登录数据
        presenter.setLoginData(loginEntity);
        // 跳转到主页
        Intent intent = new Intent(context, MainActivity.class);
        // MainActivity starts before this screen finishes, so the app keeps a visible screen
        // throughout the switch.
        startActivity(intent);
        // 同时将结果传递给MobileLogin界面结束
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public LoginPwdPresenter initPresenter() {
        return new LoginPwdPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @OnClick({R.id.back_image, R.id.login_pwd_btn, R.id.login_pwd_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.login_pwd_btn:
                presenter.postLogin();
                break;

            case R.id.login_pwd_forget:
                // Opens the reset flow without finishing this screen, so back returns to the
                // password entry.
                Intent intent = new Intent(context, ForgetCodeActivity.class);
                startActivity(intent);
                break;
        }
    }
}
