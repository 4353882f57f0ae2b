/*
 * Collects free-text feedback and posts it to the server. The right title-bar button trims the
 * text, rejects an empty result with a toast and otherwise calls postFeedback. postFeedback shows
 * a loading indicator and sends the text under the "content" key. On success the user is thanked
 * and the screen closes; on failure the indicator is hidden and the server message is toasted.
 */
package com.lorvevel.hemu.merchant.main.operation;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseActivity;
import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.gtitlebar_title)
    GTitleBar gtitlebarTitle;
    @BindView(R.id.edittext_feedback_content)
    EditText edittextFeedbackContent;

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void initIntent() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void setListener() {
        gtitlebarTitle.setOnLeftClickListener(this);
        gtitlebarTitle.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty and is never
                // sent.
                String content = edittextFeedbackContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("意见反馈不能为空");
                    return;
                }
                postFeedback(content);
            }
        });
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    /**
     * Called only from the success callback, so the screen closes only after the server accepted
     * the feedback.
     */
    public void finishData() {
        showToastGreen("意见反馈成功，感谢您的支持");
        finish();
    }

    public void postFeedback(String content) {
        // Each callback below calls hideLoading, so the indicator clears whichever way the request
        // ends.
        showLoading(0);
        Map<String, String> maps = new HashMap<>();
        maps.put("content", content);
        HttpData.getInstance().postFeedback(maps, new BaseObserver<IsOk>(this) {
            @Override
            public void onSuccess(IsOk isOk) {
                hideLoading();
                finishData();
            }

            @Override
            public void onFailure(int code, String message) {
                // BaseObserver's default failure handling runs first, then the local toast shows
                // the server message.
                super.onFailure(code, message);
                hideLoading();
                showToast(message);

            }
        });

    }

}
