/*
 * Second recovery screen: it takes a new password and submits it with the mobile and code that
 * ForgetCodeActivity passed in. setListener stores the extras, and getPhone and getCode return
 * those stored values. The button calls presenter.submitNewPwd. On success, finishData shows a
 * toast, opens LoginMobileActivity and finishes this screen.
 */
package com.lorvevel.hemu.merchant.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.activity.LoginMobileActivity;
import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.widget.GEditText;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class ForgetPwdActivity extends BaseMvpActivity<ForgetPwdView,
        ForgetPwdPresenter> implements
        ForgetPwdView {


    @BindView(R.id.forget_new_pwd_et)
    GEditText forgetNewPwdEt;
    @BindView(R.id.forget_new_pwd_btn)
    Button forgetNewPwdBtn;
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    /**
     * Both stay null until setListener runs, and stay null if the intent lacks the extras.
     */
    private String mobile;
    private String code;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_forget_pwd);
    }

    @Override
    public void setListener() {
        Intent intent = getIntent();
        // These keys must match the putExtra keys in ForgetCodeActivity.finishCodeData.
        code = intent.getStringExtra("code");
        mobile = intent.getStringExtra("mobile");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
        return mobile;
    }

    @Override
    public void finishData(IsOk isOk) {
        showToast("修改密码成功，请重新登录");
        Intent intent = new Intent(ForgetPwdActivity.this, LoginMobileActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so Back from the login screen does not return here.
        finish();
    }

    @Override
    public String getPwd() {
        return forgetNewPwdEt.getText().trim();
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public ForgetPwdPresenter initPresenter() {
        return new ForgetPwdPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the onViewClicked click handler to this activity.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.forget_new_pwd_btn)
    public void onViewClicked() {
        presenter.submitNewPwd();
    }
}
