/*
 * Shows a list of express company names fetched through the presenter and hands the tapped name
 * back to the screen that opened it. setListener asks the presenter for the list and builds the
 * adapter. The model's success callback later passes the list to finishData, which fills the
 * adapter. A row tap comes back through itemClick, which puts the name under "expressName" in the
 * result intent and closes the screen.
 */
package com.lorvevel.hemu.merchant.main.order.express;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.RecyclerViewDivider;

import java.util.List;

public class ExpressListActivity extends BaseMvpActivity<ExpressListView, ExpressListPresenter> implements ExpressListView
        , ExpressListHolder.OnItemClickListener {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private ExpressListAdapter adapter;

    @Override
    public ExpressListPresenter initPresenter() {
        // The activity is passed as both context and view, so the model's success callback lands
        // back in finishData on this class.
        return new ExpressListPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_recycler);
    }

    @Override
    public void setListener() {
        presenter.getCompanyExpress();
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The activity is the holder listener, and ExpressListHolder casts it to
        // OnItemClickListener on every click, so this class must keep implementing that interface.
        adapter=new ExpressListAdapter(this,this);
        recycler.setLayoutManager(new LinearLayoutManager(getApplication()));
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new RecyclerViewDivider(getApplication(),
                LinearLayoutManager.HORIZONTAL,2,getResources().getColor(R.color.color_F4F4F4)));
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void finishData(List<String> data) {
        // A null list from the server leaves the rows already in the adapter untouched.
        if (data!=null)
            adapter.setData(data);
    }

    @Override
    public void itemClick(String name) {
        // Reusing the launching intent sends any extras the caller supplied back with the result,
        // next to "expressName".
        Intent intent=getIntent();
        intent.putExtra("expressName",name);
        setResult(RESULT_OK,intent);
        finish();
    }
}
