/*
 * Shows one install entry passed in as a serialized extra under "install": its title goes in the
 * title bar and its content is rendered as HTML. A watch-video button appears only when the entry
 * has a non-empty video URL. Tapping the button opens a web view screen with that entry's title
 * and URL as extras.
 */
package com.lorvevel.hemu.merchant.main.order.install;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseActivity;
import com.lorvevel.hemu.merchant.activity.WebViewActivity;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class InstallDetailActivity extends BaseActivity {

    InstallMethodData.InstallBean listBean;
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.content)
    TextView textContent;
    @BindView(R.id.watch_video_btn)
    TextView watchVideoBtn;

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void initIntent() {
        listBean = (InstallMethodData.InstallBean) getIntent().getSerializableExtra("install");
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_install_detail);
    }

    @Override
    public void setListener() {
        // The activity itself is the click listener for the title bar's left button.
        titleBar.setOnLeftClickListener(this);//添加事件源
    }

    @Override
    public void initLogic() {
        titleBar.setHeaderTitle(listBean.title);
        textContent.setText(Html.fromHtml(listBean.content));
        // A null and an empty URL both hide the button, so the click handler only runs when there
        // is a URL to pass on.
        if (!TextUtils.isEmpty(listBean.video_url)) {
            watchVideoBtn.setVisibility(View.VISIBLE);
        } else {
            watchVideoBtn.setVisibility(View.GONE);

        }
    }

    @Override
    public void initRefPush() {

    }

    @OnClick(R.id.watch_video_btn)
    public void onViewClicked() {
        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
        // The entry's title and video URL go out under the "title" and "url" keys.
        intent.putExtra("title", listBean.title);
        intent.putExtra("url", listBean.video_url);
        startActivity(intent);
    }
}
