/*
 * Shows the workbench screen, which holds a swipe-to-refresh list of platform entries and a search
 * icon that opens WorkBenchSearchActivity. The platform data is requested through
 * WorkbenchPresenter, which forwards the request to WorkbenchModel. The result comes back through
 * finishData, which stops the refresh spinner, passes a badge count to the host MainActivity and
 * hands the list to PlatformAdapter. A request is sent from setListener, again from onResume, and
 * on each pull-to-refresh, so the list can load more than once while the screen is open.
 */
package com.lorvevel.hemu.merchant.main.work;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.fragment.BaseMvpFragment;
import com.lorvevel.hemu.merchant.main.home.HomeData;
import com.lorvevel.hemu.merchant.main.home.search.WorkBenchSearchActivity;

public class WorkBenchFragment extends BaseMvpFragment<WorkbenchView, WorkbenchPresenter> implements WorkbenchView, OrderListHolder.OnOrderItemClickListener ,SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.work_bench_search)
    ImageView searchIcon;
    @BindView(R.id.work_bench_recycler)
    RecyclerView workBenchRecycler;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    Unbinder unbinder;
    /**
     * Set only when the fragment is attached to a MainActivity; otherwise it stays null and
     * finishData skips the badge update.
     */
    MainActivity activity;

    /**
     * Created in setListener, then refilled by finishData with the list from each successful
     * platform response.
     */
    private PlatformAdapter adapter;


    public WorkBenchFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            activity = (MainActivity) context;
        }
    }

    @Override
    public void finishData(PlatformData data) {
        // Runs before the null check, so both a result and the null failure report end the
        // pull-to-refresh indicator.
        refreshLayout.setRefreshing(false);
        if (data != null) {
            if (activity != null) {
                // The display_num value from the response becomes the workbench badge on the host
                // activity.
                activity.setWorkbenchBadge(data.display_num);
            }
            adapter.setData(data.list);
        }
    }

    @Override
    public WorkbenchPresenter initPresenter() {
        // The presenter gets the hosting activity and this fragment as its view, so results arrive
        // in finishData.
        return new WorkbenchPresenter(getActivity(), this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_workbench, container, false);
    }

    @Override
    protected void setListener() {
        // Registering this fragment means a swipe calls onRefresh, which sends the same platform
        // request again.
        refreshLayout.setOnRefreshListener(this);
        //获取接口数据
        presenter.getPlatform();

        workBenchRecycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PlatformAdapter(context, this);
        workBenchRecycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the data on every resume, so the list and badge are reloaded when the user
        // comes back to this screen.
        presenter.getPlatform();

    }

    @Override
    public void itemClick(int position, HomeData.OrdersBean data) {

    }

    @OnClick(R.id.work_bench_search)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(),WorkBenchSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        presenter.getPlatform();
    }
}
