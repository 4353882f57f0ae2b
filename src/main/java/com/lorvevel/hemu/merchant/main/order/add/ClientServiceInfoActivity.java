/*
 * Lets the user enter or edit free-text service information and hands it back to the screen that
 * opened this one. The text comes in and goes out through the same "content" intent extra.
 * setListener pre-fills the edit field from that extra. The title bar's right button writes the
 * trimmed text back into the extra and returns RESULT_OK, and the left button closes the screen
 * without setting a result.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseActivity;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class ClientServiceInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.services_info_et)
    EditText servicesInfoEt;

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.client_services_info);
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void setListener() {
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reusing the launching intent means any other extras the caller sent are returned
                // along with the new content.
                Intent intent = getIntent();
                String content = servicesInfoEt.getText().toString().trim();

                intent.putExtra("content", content);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra leaves the field as the layout defines it, while an empty string still
        // replaces the field's text.
        String content = getIntent().getStringExtra("content");
        if (content != null) {
            servicesInfoEt.setText(content);
        }
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }
}
