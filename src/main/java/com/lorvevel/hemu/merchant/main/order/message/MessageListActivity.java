/*
 * Shows one work order's messages in a vertical list. initLogic installs an empty
 * MessageListAdapter, reads the "orderId" extra and asks the presenter to load messages, and the
 * model's result comes back through finishData. The right title-bar button opens
 * LeaveMessageActivity for the same order. When a FinishMessageList event arrives after a message
 * is saved, the screen closes rather than reloading.
 */
package com.lorvevel.hemu.merchant.main.order.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.entity.event.FinishMessageList;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListActivity extends BaseMvpActivity<MessageListView,MessageListPresenter> implements MessageListView {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    MessageListAdapter adapter;
    private String orderId;

    @Override
    public MessageListPresenter initPresenter() {
        // The activity serves as both context and view, so the model the presenter builds calls
        // finishData here directly.
        return new MessageListPresenter(this,this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_recycler);
    }

    @Override
    public void setListener() {
        titleBar.setHeaderTitle("工单留言");
        titleBar.setRightText("新增留言");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),LeaveMessageActivity.class);
                intent.putExtra("orderId",orderId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, so only events posted
        // while the screen exists reach onFinishEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initLogic() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageListAdapter(getApplication(),null);
        recycler.setAdapter(adapter);
        orderId = getIntent().getStringExtra("orderId");
        presenter.getMessage(orderId);

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void finishData(MessageListData data) {
        // A null or empty result is ignored, so the adapter keeps its initial empty list and is
        // never handed a null list.
        if(data == null || data.list == null || data.list.size() == 0){
            return;
        }
        adapter.setData(data);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishMessageList event){
        finish();

    }
}
