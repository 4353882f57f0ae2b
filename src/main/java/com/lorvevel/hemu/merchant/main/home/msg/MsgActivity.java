/*
 * Hosts a two-page message screen: a tab bar over a ViewPager whose pages are a SystemMsgFragment
 * and a NoticeMsgFragment, and each page loads its own message list. initLogic fills two parallel
 * lists, page titles and page fragments, and MyPagerAdapter reads both by the same position. Both
 * lists must therefore stay the same length and be filled before the adapter is set. An Intent
 * extra "flag" equal to "notice" opens the screen on the second page.
 */
package com.lorvevel.hemu.merchant.main.home.msg;

import android.content.Intent;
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

public class MsgActivity extends BaseActivity{

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.install_tab)
    TabLayout installTab;
    @BindView(R.id.install_vp)
    ViewPager installVp;

    /**
     * Tab titles by page position; getCount and getPageTitle read this list, so its size sets the
     * number of pages.
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * Page fragments, indexed like titleList; getItem would throw IndexOutOfBoundsException if
     * this list were shorter than titleList.
     */
    private List<Fragment> fragList = new ArrayList<>();
    private SystemMsgFragment systemMsgFragment;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_install_method);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void setListener() {
        // The title bar's left button closes the screen.
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setHeaderTitle("消息中心");
    }

    @Override
    public void initLogic() {
        Intent intent = getIntent();
        titleList.add("消息");
        titleList.add("公告");
        installTab.setTabMode(TabLayout.MODE_FIXED);
        systemMsgFragment = new SystemMsgFragment();
        fragList.add(systemMsgFragment);
        // The notice page is page 1, which flag "notice" selects below.
        fragList.add(new NoticeMsgFragment());
        for (int i = 0; i < titleList.size(); i++) {
            installTab.addTab(installTab.newTab().setText(titleList.get(i)));
        }
        installVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Links the tab bar and the pager so selecting either one moves the other; tab labels come
        // from getPageTitle.
        installTab.setupWithViewPager(installVp);

        //根据 flag 选择直接跳到哪个界面
        if (intent!=null){
            String flag=intent.getStringExtra("flag");
            if (flag!=null&&flag.equals("notice")){
                // Called after setupWithViewPager so the tab bar follows to the notice tab; any
                // other flag, or none, keeps page 0.
                installVp.setCurrentItem(1);
            }
        }




    }

    @Override
    public void initRefPush() {

    }

    /**
     * Hands out the fragments already built in fragList instead of creating new ones, so the
     * activity keeps references to the same instances the pager shows.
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
