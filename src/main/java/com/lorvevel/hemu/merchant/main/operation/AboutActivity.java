/*
 * Shows an about screen. It displays the app version from GUtil prefixed with "V", the launcher
 * icon loaded through Glide with cropping and rounded corners, and a phone entry that opens the
 * dialer. The left title-bar button is given the activity itself as its listener, so
 * BaseActivity's click handling decides what it does.
 */
package com.lorvevel.hemu.merchant.main.operation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseActivity;
import com.lorvevel.hemu.merchant.utils.GUtil;
import com.lorvevel.hemu.merchant.widget.CornersTransformation;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.imageview_launcher)
    ImageView imageViewLauncher;
    @BindView(R.id.textview_version)
    TextView textviewVersion;
    @BindView(R.id.gtitlebar_title)
    GTitleBar gtitlebarTitle;
    @BindView(R.id.phone)
    TextView phone;

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void initIntent() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_about);
    }

    @Override
    public void setListener() {
        gtitlebarTitle.setOnLeftClickListener(this);
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "010-55501234");
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initLogic() {
        textviewVersion.setText("V" + GUtil.getCurrentVersion(context));
        textviewVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The transformations apply in order: CenterCrop first fills the view's bounds, then
        // CornersTransformation, built with the value 10, processes the cropped bitmap. If the
        // resource cannot load, pic_empty is shown instead.
        Glide.with(context)
                .load(R.mipmap.ic_launcher)
                .error(R.drawable.pic_empty)
                .crossFade()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(context), new CornersTransformation(context, 10))
                .into(imageViewLauncher);
    }

    @Override
    public void initRefPush() {

    }
}
