/*
 * Screen that shows a text passed in the "content" extra and lets the user revise it. The field is
 * editable only when the user holds the worker_service permission and the "state" extra is 40. The
 * right title-bar button returns the trimmed text of at least 20 characters under "content". The
 * left button closes without a result.
 */
package com.lorvevel.hemu.merchant.main.order.detail;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseActivity;
import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.constant.PermissionConstant;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class DetailDealInfoActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.refuse_info_et)
    EditText refuseInfoEt;

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void initIntent() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_deal_info);
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void setListener() {
        Intent intent = getIntent();
        String info = intent.getStringExtra("content");
        // A missing extra gives -101, which never equals 40, so the field stays read-only.
        int state = intent.getIntExtra("state", -101);
        if (GApplication.getInstance().getUserPermissions().contains(PermissionConstant.worker_service) && state == 40
                ) {
            refuseInfoEt.setEnabled(true);

        } else {
            refuseInfoEt.setEnabled(false);
        }
        // The text is shown whether or not the field is editable.
        refuseInfoEt.setText(info);
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                String content = refuseInfoEt.getText().toString().trim();
                // The length rule applies even when the field is disabled, so a shorter read-only
                // text can't be confirmed and the user must go back with the left button.
                if (content.length() < 20) {
                    showToast("请输入不少于20字的说明!");

                } else {

                    // Overwrites the incoming "content" extra on the launching intent and sends
                    // that same intent back.
                    intent.putExtra("content", content);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No setResult here, so the caller receives RESULT_CANCELED and no edited text.
                finish();
            }
        });
    }

    @Override
    public void initLogic() {

    }
}
