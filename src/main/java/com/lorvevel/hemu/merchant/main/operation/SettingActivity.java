/*
 * Settings screen with push and sound switches stored in SharedPreferencesUtil, a row that opens
 * SystemUpdwdActivity to change the password, and a logout button. Logout goes through a confirm
 * dialog from ConfirmDialogUtil, which calls back into onConfirmDialogClick. Only button tag 2
 * logs out: it overwrites the stored access token and permission, deletes every RecentOrderDao
 * row, and finishes with RESULT_OK so the caller can react.
 */
package com.lorvevel.hemu.merchant.main.operation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseActivity;
import com.lorvevel.hemu.merchant.data.SharedPreferencesUtil;
import com.lorvevel.hemu.merchant.fragment.ConfirmDialogFragment;
import com.lorvevel.hemu.merchant.main.order.RecentOrderDao;
import com.lorvevel.hemu.merchant.utils.ConfirmDialogUtil;
import com.lorvevel.hemu.merchant.utils.LogUtil;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class SettingActivity extends BaseActivity implements ConfirmDialogFragment.OnConfirmDialogClickListener {
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.linearlayout_pass)
    LinearLayout linearlayoutPass;
    @BindView(R.id.linearlayout_msg)
    RelativeLayout linearlayoutMsg;
    @BindView(R.id.linearlayout_sound)
    RelativeLayout linearlayoutSound;
    @BindView(R.id.button_logout)
    Button buttonLogout;
    @BindView(R.id.switch_push)
    Switch switchPush;
    @BindView(R.id.switch_sound)
    Switch switchSound;

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void initIntent() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both views use the activity as listener, and onClick tells them apart by view id.
        linearlayoutPass.setOnClickListener(this);
        buttonLogout.setOnClickListener(this);
        // The stored states are applied before the listeners are attached, so this initial setting
        // does not write back to preferences.
        switchPush.setChecked(SharedPreferencesUtil.getInstance(getApplicationContext()).getIsPush());
        switchSound.setChecked(SharedPreferencesUtil.getInstance(getApplicationContext()).getIsVoice());
        switchSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                LogUtil.e("asker", "存储声音SharedPreferencesUtil" + isChecked);
                // Each toggle writes the new value at once, so no separate save step exists.
                SharedPreferencesUtil.getInstance(getApplicationContext()).setIsVoice(isChecked);
            }
        });
        switchPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                SharedPreferencesUtil.getInstance(getApplicationContext()).setIsPush(isChecked);
            }
        });
        // The stored states are applied again after the listeners are attached. A CompoundButton
        // notifies its listener only when the checked state actually changes, so with unchanged
        // preferences this writes nothing.
        switchPush.setChecked(SharedPreferencesUtil.getInstance(getApplicationContext()).getIsPush());
        switchSound.setChecked(SharedPreferencesUtil.getInstance(getApplicationContext()).getIsVoice());
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void onClick(View v) {
        // BaseActivity handles the click first, and then the ids below are checked.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.linearlayout_pass://修改密码
                Intent intent = new Intent(SettingActivity.this, SystemUpdwdActivity.class);
                startActivity(intent);
                break;
            case R.id.button_logout://退出
                ConfirmDialogUtil.showLogout(context, this);
                break;
        }
    }

    @Override
    public void onConfirmDialogClick(Bundle bundle, String TAG, int btnTag) {
        // Any other button tag leaves the session and stored orders as they are.
        if (btnTag == 2) {
            SharedPreferencesUtil.getInstance(context).setAccessToken("");
            SharedPreferencesUtil.getInstance(context).setPermission("");
            RecentOrderDao dao = new RecentOrderDao(getApplicationContext());
            // queryForAll feeds every stored recent order to deleteAll, so none remain for the
            // next login.
            dao.deleteAll(dao.queryForAll());
            setResult(RESULT_OK);
            finish();
        }
    }
}
