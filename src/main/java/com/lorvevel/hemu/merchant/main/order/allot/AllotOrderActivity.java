/*
 * Lets the user reassign an order either to a site (网点) found by region search or to third parties
 * (第三方) picked one at a time. A list dialog on allot_to_layout sets the mode, and
 * allot_to_user_layout then opens RegionSelectActivity or SelectThirdActivity, whose results
 * return in onActivityResult. In site mode allot_btn runs AllotOrderPresenter.searchSite, which
 * reads getAddress and answers through finishData(SiteData); tapping a site returns it with flag
 * -1. In third-party mode the picks gather in thirdBeanList, and the title bar's right button
 * returns them with flag 1. Both lists share siteRecycle, which shows whichever adapter was set
 * last.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.activity.RegionSelectActivity;
import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.RecyclerViewDivider;
import com.lorvevel.hemu.merchant.widget.dialog.BaseListDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllotOrderActivity extends BaseMvpActivity<AllotOrderView, AllotOrderPresenter> implements AllotOrderView, AllotThirdListHolder.OnItemClickListener, AllotListHolder.OnItemClickListener {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.allot_to)
    TextView allotTo;
    @BindView(R.id.allot_to_layout)
    RelativeLayout allotToLayout;
    @BindView(R.id.allot_to_user_tv)
    TextView allotToUserTv;
    @BindView(R.id.allot_to_user_value)
    TextView allotToUserValue;
    @BindView(R.id.allot_to_user_layout)
    RelativeLayout allotToUserLayout;
    @BindView(R.id.allot_btn)
    Button allotBtn;
    @BindView(R.id.site_recycle)
    RecyclerView siteRecycle;

    /**
     * Request codes that onActivityResult uses to tell a region result from a third-party result.
     */
    private final static int REQUEST_THIRD = 0x2001;
    private final static int REQUEST_AREA = 0x2002;

    /**
     * The dialog handler and getFlag match on these exact strings.
     */
    private String[] strArray = {"网点", "第三方", "取消选择"};

    /**
     * Both adapters are created in initLogic with this activity as their listener, which the
     * holders cast to their own OnItemClickListener types.
     */
    private AllotListAdapter listAdapter;
    private AllotThirdListAdapter thirdListAdapter;

    /**
     * Third parties chosen so far, in the order picked. The third-party adapter holds this same
     * list object, so deleteItem and onActivityResult change what it shows.
     */
    private List<ThirdListData.ThirdBean> thirdBeanList = new ArrayList<>();
    private String orderId;

    private String province; //省份
    private String city; //市
    private String area; //区

    /**
     * Set by itemClick just before the activity finishes; getSiteId returns null until then.
     */
    private String siteId; //网点ID,网点的时候有效

    @Override
    public void finishData(IsOk data) {
        showToast("操作成功");
        finish();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getAddress() {
        // Returns null when no region has been picked yet, which the presenter treats as missing
        // and answers with a toast. Otherwise it joins the three parts with commas; for example,
        // province A, city B and area C give "A,B,C".
        return  TextUtils.isEmpty(province)?null:(province + "," + city + "," + area);
    }

    @Override
    public void finishData(SiteData data) {
        // A null response is ignored, and the list keeps whatever adapter and rows it had.
        // Otherwise the list is switched to the site adapter, replacing any third-party rows on
        // screen.
        if (data != null) {
            siteRecycle.setVisibility(View.VISIBLE);
            siteRecycle.setAdapter(listAdapter);
            listAdapter.setData(data.list);
        }
    }

    @Override
    public int getFlag() {
        // Derives the mode from the text the dialog handler wrote into allotTo: 1 for third party,
        // -1 for site, and 0 when cleared or not yet chosen. The third-party test runs first.
        String allottoStr = allotTo.getText().toString();
        if (allottoStr.contains("第三方"))
            return 1;
        else if (allottoStr.contains("网点"))
            return -1;

        return 0;
    }

    @Override
    public List<ThirdListData.ThirdBean> getThirdList() {
        return thirdBeanList;
    }

    @Override
    public String getSiteId() {
        return siteId;
    }

    @Override
    public AllotOrderPresenter initPresenter() {
        return new AllotOrderPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_allot_order);
    }

    @Override
    public void setListener() {
        orderId = getIntent().getStringExtra("orderId");

        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回
                finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //第三方完成按钮

                Intent intent = getIntent();
                // The caller's own intent is reused for the result, so its extras, such as
                // orderId, go back along with the flag.
                intent.putExtra("flag",1);

                StringBuilder content = new StringBuilder();
                String name = null;
                // Each bean adds "id,no;" to content; for example, beans (5,7) and (6,8) give
                // "5,7;6,8;". name ends up as the last bean's name only.
                if (thirdBeanList.size() != 0) {
                    for (ThirdListData.ThirdBean bean : thirdBeanList) {
                        name = bean.name;
                        content.append(bean.id + "," + bean.no + ";");
                    }
                    intent.putExtra("name", name);
                    intent.putExtra("content", content.toString());

                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("您还未选择内容");
                }
            }
        });
    }

    @Override
    public void initLogic() {
        // The activity is passed as the listener to both adapters, so it must implement both
        // holders' OnItemClickListener interfaces or their casts would fail.
        listAdapter = new AllotListAdapter(this, this);
        thirdListAdapter = new AllotThirdListAdapter(this, this);
        siteRecycle.setLayoutManager(new LinearLayoutManager(getApplication()));
        siteRecycle.addItemDecoration(new RecyclerViewDivider(getApplication(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
    }

    @Override
    public void initRefPush() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding reads views from the window's decor view, so the content view must already be
        // set when this runs. It also wires onViewClicked to the three clickable views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick leaves the region, the third-party list and
        // the screen unchanged.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == REQUEST_AREA) {
                    //请求地址
                    province = data.getStringExtra("region_province");
                    city = data.getStringExtra("region_city");
                    area = data.getStringExtra("region_area");
                    // The label shows the parts run together, while getAddress sends them
                    // separated by commas.
                    allotToUserValue.setText(province + city + area);
                } else if (requestCode == REQUEST_THIRD) {
                    // 请求第三方
                    Bundle extras = data.getExtras();
                    ThirdListData.ThirdBean bean = (ThirdListData.ThirdBean) extras.getSerializable("thirdBean");
                    // Each returned bean is appended with no check for one already in the list, so
                    // picking the same third party twice lists it twice.
                    if (bean != null)
                        thirdBeanList.add(bean);
                    // The shared list is switched to the third-party adapter even if no bean came
                    // back.
                    siteRecycle.setVisibility(View.VISIBLE);
                    siteRecycle.setAdapter(thirdListAdapter);
                    thirdListAdapter.setData(thirdBeanList);
                }
                break;

        }
    }

    @OnClick({R.id.allot_to_layout, R.id.allot_to_user_layout, R.id.allot_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.allot_to_layout:
                BaseListDialog dialog = new BaseListDialog();
                List<String> strlist = Arrays.asList(strArray);
                dialog.setDataList(strlist);
                dialog.show(getSupportFragmentManager(), "di");
                // The chosen text is written to allotTo, which getFlag and the
                // allot_to_user_layout branch read later. Site mode shows the search button;
                // third-party mode hides it and shows 完成 on the title bar.
                dialog.setSelectListener(new BaseListDialog.OnListSelectListener() {
                    @Override
                    public void onSelect(String str, int type) {
                        allotToUserLayout.setVisibility(View.VISIBLE);
                        if ("网点".equals(str)) {
                            allotTo.setText(str);
                            allotToUserTv.setText("请选择地区");
                            allotBtn.setVisibility(View.VISIBLE);
                            titleBar.setRightText("");
                            allotBtn.setVisibility(View.VISIBLE);
                        } else if ("第三方".equals(str)) {
                            allotTo.setText(str);
                            allotToUserTv.setText("请选择第三方");
                            allotToUserValue.setText("");
                            titleBar.setRightText("完成");
                            allotBtn.setVisibility(View.GONE);
                        } else {
                            // 取消选择 only clears allotTo. getFlag then returns 0, and a tap on the
                            // row below opens the region picker.
                            allotTo.setText("");
                        }
                    }
                });
                break;
            case R.id.allot_to_user_layout:
                String allottoStr = allotTo.getText().toString();
                Intent intent = new Intent();
                // Any text other than 第三方, including empty text, opens the region picker.
                if (allottoStr.contains("第三方")) {
                    intent.setClass(getApplicationContext(), SelectThirdActivity.class);
                    startActivityForResult(intent, REQUEST_THIRD);
                } else {
                    intent.setClass(getApplicationContext(), RegionSelectActivity.class);
                    startActivityForResult(intent, REQUEST_AREA);
                }
                break;
            case R.id.allot_btn:
                presenter.searchSite();
                break;
            default:
                break;
        }
    }

    /***第三方列表Item点击事件接口***/
    @Override
    public void deleteItem(int position) {
        // Positions past the end are ignored. After a removal, setData redraws every row, so each
        // delete icon is rebound to its new position.
        if (thirdBeanList.size() > position) {
            thirdBeanList.remove(position);
            thirdListAdapter.setData(thirdBeanList);
        }
    }

    /***网点列表的Item点击回调***/
    @Override
    public void itemClick(SiteData.SiteBean siteBean) {
        // Returns the tapped site with flag -1 on the caller's intent and finishes at once.
        siteId = siteBean.id;
        Intent intent = getIntent();
        intent.putExtra("flag", -1);
        intent.putExtra("siteBean", siteBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
