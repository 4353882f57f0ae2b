/*
 * Shows two tabs over a view pager, install methods and repair methods, each a list fragment for
 * the same product id taken from the "productId" intent extra. The two fragments differ only in
 * the type string they carry, "1" for install and "2" for repair. initLogic fills the title list
 * and the fragment list in matching order, and the pager adapter reads both by position, so tab
 * text and page stay paired.
 */
package com.lorvevel.hemu.merchant.main.order.install;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseActivity;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

import java.util.ArrayList;
import java.util.List;

public class InstallMethodActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.install_tab)
    TabLayout installTab;
    @BindView(R.id.install_vp)
    ViewPager installVp;

    private InstallMethodFragment installFrag, repairFrag;
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragList = new ArrayList<>();

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void initIntent() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_install_method);
    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstallMethodActivity.this.finish();
            }
        });
    }

    @Override
    public void initLogic() {
        // Read here, not in initIntent; a missing extra gives null, which both fragments receive
        // as their product id.
        String productId = getIntent().getStringExtra("productId");
        titleList.add("安装方法");
        titleList.add("维修方法");
        installTab.setTabMode(TabLayout.MODE_FIXED);
        installFrag = new InstallMethodFragment();
        // Set before the pager adds the fragment, since the setters write into its arguments.
        installFrag.setType("1");
        installFrag.setProductId(productId);
        repairFrag = new InstallMethodFragment();
        repairFrag.setType("2");
        repairFrag.setProductId(productId);
        fragList.add(installFrag);
        fragList.add(repairFrag);
        // These tabs are replaced when setupWithViewPager rebuilds the tabs from the adapter's
        // page titles.
        for (int i = 0; i < titleList.size(); i++) {
            installTab.addTab(installTab.newTab().setText(titleList.get(i)));
        }
        installVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        installTab.setupWithViewPager(installVp);
    }

    @Override
    public void initRefPush() {
    }

    /**
     * Page count and titles come from titleList and pages from fragList, so both lists must have
     * the same length and order.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragList.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
