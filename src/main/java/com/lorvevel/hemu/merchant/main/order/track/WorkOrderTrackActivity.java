/*
 * Screen that fetches the track history of one work order and shows it as a vertical list.
 * initIntent reads the order id from the intent's "orderId" extra, and getTrack later sends it
 * through HttpData. initLogic creates the adapter before calling getTrack, so the callback always
 * has an adapter to fill. On success the response list, or null when the whole response is null,
 * goes through finishTrack into refData. On failure the loading indicator is hidden and the base
 * observer handles the error.
 */
package com.lorvevel.hemu.merchant.main.order.track;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseActivity;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

import java.util.List;

public class WorkOrderTrackActivity extends BaseActivity {
    @BindView(R.id.gtitlebar_title)
    GTitleBar gtitlebarTitle;

    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;

    String orderId;

    WorkOrderTrackRecyclerAdapter workOrderTrackRecyclerAdapter;
    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }



    @Override
    public void initRefPush() {

    }

    @Override
    public void initIntent(){
        // This is null if the extra is absent, and it is passed to the request unchecked.
        orderId = getIntent().getStringExtra("orderId");
    }


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_work_order_track);
    }

    @Override
    public void setListener() {
        gtitlebarTitle.setOnLeftClickListener(this);
    }

    @Override
    public void initLogic() {

        // The adapter starts with its own empty list, so zero rows show until the response
        // arrives.
        workOrderTrackRecyclerAdapter =new WorkOrderTrackRecyclerAdapter(context,null);
        recyclerviewList.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示 类似于listview
        recyclerviewList.setAdapter(workOrderTrackRecyclerAdapter);

        getTrack();

    }


    public void finishTrack( List<TrackDataModel> trackDataModelList){

        workOrderTrackRecyclerAdapter.refData(trackDataModelList);

    }


    public  void getTrack(){

        HttpData.getInstance().getTrack(orderId, new BaseObserver<TrackDataModelRoot>(context) {
            @Override
            public void onSuccess(TrackDataModelRoot root) {
                WorkOrderTrackActivity.this.hideLoading();
                if (root !=null){
                    finishTrack(root.list);
                }else {
                    finishTrack(null);
                }
            }

            @Override
            public void onFailure(int code, String err) {
                WorkOrderTrackActivity.this.hideLoading();
                super.onFailure(code,err);
            }
        });

    }
}
