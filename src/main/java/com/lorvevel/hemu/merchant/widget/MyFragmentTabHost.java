package com.lorvevel.hemu.merchant.widget;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabWidget;

/**
 * Tab host of the main screen; the tab fragments live in the container given to setup, the tab
 * indicators in the TabWidget.
 */
public class MyFragmentTabHost extends FragmentTabHost {

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Some TabHost implementations (the JVM host's) attach a tab's indicator view to the host
     * itself instead of to the TabWidget; such an indicator is moved into the TabWidget so that
     * getTabWidget().getChildAt(i) is the i-th tab, as on a device. The layout's own content is
     * the host's first child and stays where it is.
     */
    @Override
    public void addTab(TabSpec tabSpec) {
        super.addTab(tabSpec);
        TabWidget tabWidget = getTabWidget();
        if (tabWidget == null) {
            return;
        }
        for (int i = getChildCount() - 1; i >= 1; i--) {
            View child = getChildAt(i);
            if (child != tabWidget && child.getParent() == this) {
                removeViewAt(i);
                // Tabs share the widget's width as they do when the widget adds them itself.
                child.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
                tabWidget.addView(child);
            }
        }
    }
}
