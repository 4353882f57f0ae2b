/*
 * Lets the user pick a region in up to three steps (province, city, then county) and returns the
 * chosen names to the caller as a result. One adapter shows whichever level is current.
 * onItemClickData loads the next level from RegionSelectDBUtil using the tapped item's code, and
 * state records the level so onBackPressed can show the previous list again. The result is sent
 * once a county is chosen, or once a chosen city has no counties.
 */
package com.lorvevel.hemu.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.adapter.RegionSelectRecyclerAdapter;
import com.lorvevel.hemu.merchant.dbutils.RegionSelectDBUtil;
import com.lorvevel.hemu.merchant.entity.RegionModel;
import com.lorvevel.hemu.merchant.viewholder.RegionSelectRecyclerViewHolder;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

import java.util.ArrayList;
import java.util.List;

public class RegionSelectActivity extends BaseActivity implements RegionSelectRecyclerViewHolder.OnItemClickDataListener {

    /**
     * Extra keys under which finishSelect puts the chosen names into the result Intent; callers
     * read them back with the same keys.
     */
    public final static String REGION_PROVINCE = "region_province";
    public final static String REGION_CITY = "region_city";
    public final static String REGION_AREA = "region_area";
        @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.title_bar)
    GTitleBar titleBar;

    /**
     * The list for each level is kept so that backing out can show it again without another query.
     */
    private List<RegionModel> mProvinceList = new ArrayList<>();
    private List<RegionModel> mCityList = new ArrayList<>();
    private List<RegionModel> mAreaList = new ArrayList<>();
    /**
     * Chosen names; each is set only when the user taps at that level, so a level never reached
     * stays null in the result.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    //0 表示选择省 ，1表示选择城市 ，2表示选择区县
    private int state = 0;


    RegionSelectRecyclerAdapter regionSelectRecyclerAdapter;

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void initIntent() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_region_select);
    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initLogic() {
        // The activity itself is the listener, so taps on rows come back through onItemClickData.
        regionSelectRecyclerAdapter = new RegionSelectRecyclerAdapter(context,this);
        recyclerviewList.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewList.setAdapter(regionSelectRecyclerAdapter);

        mProvinceList = RegionSelectDBUtil.getInstance().loadProvinceList();
        regionSelectRecyclerAdapter.refData(mProvinceList);
    }

    @Override
    public void initRefPush() {

    }

    /**
     * Returns RESULT_OK with all three names, including any null ones, and closes the screen.
     */
    private void finishSelect(){
        Intent data = new Intent();
        data.putExtra(REGION_PROVINCE,mProvince);
        data.putExtra(REGION_CITY,mCity);
        data.putExtra(REGION_AREA,mArea);
        setResult(RESULT_OK,data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // At the province level the normal back behaviour closes the screen. At the city or county
        // level the previous list is shown again and state steps down by one.
        if (state==0){
            super.onBackPressed();
        }
        if (state==1){
            regionSelectRecyclerAdapter.refData(mProvinceList);
            state--;
        }else if (state==2){
            regionSelectRecyclerAdapter.refData(mCityList);
            state--;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to onBackPressed, so it walks back through the
        // levels instead of leaving at once.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClickData(Long code, String name) {
        // Example: tapping a province with code c in state 0 shows the cities for c and sets state
        // to 1. Tapping a city then shows its counties and sets state to 2. If that city has no
        // counties, the result is sent with mArea null.
        if (state==0){
            mCityList = RegionSelectDBUtil.getInstance().loadCityList(code);
            regionSelectRecyclerAdapter.refData(mCityList);
            mProvince = name;
            state++;
        }else if (state==1){
            mAreaList = RegionSelectDBUtil.getInstance().loadCountyList(code);
            mCity = name;
            if (mAreaList.size()==0){
                finishSelect();
            }else {
                regionSelectRecyclerAdapter.refData(mAreaList);
                state++;
            }
        }else if (state==2){
            mArea = name;
            state++;
            finishSelect();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills recyclerviewList and titleBar from the window's views after super.onCreate has
        // run.
        ButterKnife.bind(this);
    }
}
