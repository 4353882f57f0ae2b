/*
 * Screen where the user types a refusal explanation and returns it to the calling screen from the
 * title bar's right button. The text is trimmed and must reach 20 characters; the left button
 * closes without setting a result, so the caller sees a cancel.
 */
package com.lorvevel.hemu.merchant.main.order.handle;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseActivity;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class RefuseInfoActivity extends BaseActivity {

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
        setContentView(R.layout.aty_refuse_info);
    }

    @Override
    public void setListener() {
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity's own starting intent is reused as the result, so any extras it
                // arrived with go back along with content.
                Intent intent = getIntent();
                String content = refuseInfoEt.getText().toString().trim();
                // Length is counted after trimming, so 19 characters padded with spaces still
                // fails.
                if (content.length() < 20) {
                    showToast("请输入不少于20字的说明!");
                } else {
                    intent.putExtra("content", content);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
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
}
