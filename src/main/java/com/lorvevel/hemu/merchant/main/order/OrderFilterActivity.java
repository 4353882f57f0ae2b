/*
 * Order filter screen: six single-choice tag groups and two date pickers build a map of query
 * parameters, and the OK button appends them to the URL passed in and returns it to the caller.
 * The status and destination groups use fixed label lists. Order type, service content, mode and
 * level are filled from CompanyServiceData requested from the presenter in initLogic and kept in
 * serviceData, so a selected index can be turned back into an id or value. Each tag listener puts
 * its key into params on selection and removes it when the selection is cleared. Reset empties
 * params and all selections.
 */
package com.lorvevel.hemu.merchant.main.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.constant.Constant;
import com.lorvevel.hemu.merchant.main.order.add.CommonData;
import com.lorvevel.hemu.merchant.main.order.add.CompanyServiceData;
import com.lorvevel.hemu.merchant.main.work.OrderListData;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.dialog.BaseNiceDialog;
import com.lorvevel.hemu.merchant.widget.dialog.NiceDialog;
import com.lorvevel.hemu.merchant.widget.dialog.ViewConvertListener;
import com.lorvevel.hemu.merchant.widget.dialog.ViewHolder;
import com.lorvevel.hemu.merchant.widget.tag.FlowTagLayout;
import com.lorvevel.hemu.merchant.widget.tag.OnTagSelectListener;
import com.lorvevel.hemu.merchant.widget.tag.TagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 工单筛选界面
 */

public class OrderFilterActivity extends BaseMvpActivity<OrderFilterView, OrderFilterPresenter> implements OrderFilterView {
    @BindView(R.id.filter_service_state)
    FlowTagLayout filterServiceState;
    @BindView(R.id.filter_state)
    FlowTagLayout filterState;
    @BindView(R.id.filter_service_content)
    FlowTagLayout filterServiceContent;
    @BindView(R.id.filter_service_modes)
    FlowTagLayout filterServiceModes;
    @BindView(R.id.filter_level)
    FlowTagLayout filterLevel;
    @BindView(R.id.filter_allot)
    FlowTagLayout filterAllot;
    @BindView(R.id.filter_time_start)
    TextView filterTimeStart;
    @BindView(R.id.filter_time_end)
    TextView filterTimeEnd;
    @BindView(R.id.filter_reset_btn)
    TextView filterResetBtn;
    @BindView(R.id.filter_ok_btn)
    TextView filterOkBtn;
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    /**
     * The two String adapters show the fixed label lists; the four CommonData adapters show lists
     * taken from serviceData, whose positions the listeners index.
     */
    private TagAdapter<String> adapterServiceState, adapterAllot;
    private TagAdapter<CommonData> adapterState, adapterServiceContent, adapterModes, adapterLevel;
    private List<String> serviceState = new ArrayList<>();
    private List<String> allot = new ArrayList<>();
    /**
     * Query key to value for every active filter; the tag listeners and date dialogs write it, and
     * getUrl reads it.
     */
    private ArrayMap<String, String> params = new ArrayMap<>();
    /**
     * Query string taken from the launching intent's "url" extra in setListener; getUrl appends to
     * this field in place.
     */
    private String url;
    /**
     * Last services result; the order type, content, mode and level listeners index its lists by
     * tag position, and those tags exist only after finishData has stored it.
     */
    private CompanyServiceData serviceData;

    @Override
    public void finishData(CompanyServiceData data) {
        if (data != null) {
            serviceData = data;
            // Each adapter receives the same list that its listener later indexes, so tag position
            // i corresponds to element i of that serviceData list.
            adapterServiceContent.onlyAddAll(data.service_content);
            adapterModes.onlyAddAll(data.modes);
            adapterState.onlyAddAll(data.order_type);
            adapterLevel.onlyAddAll(data.level);
        }

        // Runs even when data is null, so every group starts with nothing selected.
        clearAllChoose();

    }

    private void clearAllChoose() {
        filterServiceState.clearAllOption();
        filterState.clearAllOption();
        filterServiceContent.clearAllOption();
        filterServiceModes.clearAllOption();
        filterLevel.clearAllOption();
        filterAllot.clearAllOption();
    }

    @Override
    public void finishData(OrderListData data) {
        // Returns the built URL the same way as the OK button and closes the screen; the order
        // list data itself is only logged.
        Log.e("asker", "data = " + data);
        Intent intent = getIntent();
        intent.putExtra("url", getUrl());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public String getUrl() {
        // Each non-null value is appended as "&key=value" exactly as stored, in the map's key
        // order; for url "list?page=1" and params {state=2}, the result is "list?page=1&state=2".
        if (params != null) {
            Set<String> stringSet = params.keySet();
            for (String s : stringSet) {
                if (params.get(s) != null) {
                    url += "&" + s + "=" + params.get(s);
                }
            }
        }
        // The result is stored back into url, so a second call appends the same pairs again; a
        // missing intent extra turns into the text "null" in front of the pairs.
        return url;
    }

    @Override
    public OrderFilterPresenter initPresenter() {

        return new OrderFilterPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_order_filter);
    }

    @Override
    public void setListener() {

        // The base URL is read here, before any filter can be chosen, because getUrl builds on it.
        url = getIntent().getStringExtra("url");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initLogic() {
        // The services request is sent before the adapters below are created;
        // finishData(CompanyServiceData) fills those adapters, so its result must arrive after
        // initLogic returns.
        presenter.getCompanyServices();
        adapterServiceState = new TagAdapter<>(this);
        adapterState = new TagAdapter<>(this);
        adapterAllot = new TagAdapter<>(this);
        adapterLevel = new TagAdapter<>(this);
        adapterModes = new TagAdapter<>(this);
        adapterServiceContent = new TagAdapter<>(this);

        //服务状态
        serviceState.add("待受理");
        serviceState.add("待指派");
        serviceState.add("待预约");
        serviceState.add("服务中");
        serviceState.add("已关闭");
        //服务去向
        allot.add("网点");
        allot.add("师傅");
        allot.add("第三方");

        // 1 = single selection mode
        filterServiceState.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        // Every listener reads only the first selected index; the groups are set to the
        // single-check mode.
        filterServiceState.setAdapter(adapterServiceState);
        filterServiceState.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    // The label at the chosen index goes to Constant.getStateCode and the result
                    // is stored as text; an empty selection removes the key so the filter is
                    // dropped.
                    params.put("state", "" + Constant.getStateCode(serviceState.get(selectedList.get(0))));
                } else {
                    params.remove("state");
                }
            }
        });
        // Filled from serviceState, so tag i here is serviceState element i, which the listener
        // above relies on.
        adapterServiceState.clearAndAddAll(serviceState);

        filterState.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        filterState.setAdapter(adapterState);
        filterState.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    // Order type sends the entry's value field, while content, mode and level
                    // below send its id.
                    params.put("order_type", "" + serviceData.order_type.get(selectedList.get(0)).value);
                } else {
                    params.remove("order_type");
                }
            }
        });

        filterServiceContent.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        filterServiceContent.setAdapter(adapterServiceContent);
        filterServiceContent.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    params.put("content_id", serviceData.service_content.get(selectedList.get(0)).id);
                } else {
                    params.remove("content_id");
                }
            }
        });
        filterServiceModes.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        filterServiceModes.setAdapter(adapterModes);
        filterServiceModes.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    params.put("mode_id", serviceData.modes.get(selectedList.get(0)).id);
                } else {
                    params.remove("mode_id");
                }
            }
        });
        filterLevel.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        filterLevel.setAdapter(adapterLevel);
        filterLevel.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    params.put("level_id", serviceData.level.get(selectedList.get(0)).id);
                } else {
                    params.remove("level_id");
                }

            }
        });

        filterAllot.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        filterAllot.setAdapter(adapterAllot);
        filterAllot.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    // The cases follow the order of the allot list: choosing the second tag (index
                    // 1) sends to_user=worker, and an index outside 0 to 2 changes nothing.
                    switch (selectedList.get(0)) {
                        case 0:
                            params.put("to_user", "site");
                            break;
                        case 1:
                            params.put("to_user", "worker");
                            break;
                        case 2:
                            params.put("to_user", "third_services");
                            break;

                    }
                } else {
                    params.remove("to_user");
                }

            }
        });
        adapterAllot.clearAndAddAll(allot);
    }

    @Override
    public void initRefPush() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and the onViewClicked handler through
        // OrderFilterActivity_ViewBinding after the base onCreate has run.
        ButterKnife.bind(this);
        if (params != null && params.size() > 0) {
            params.clear();
        }

    }

    @OnClick({R.id.filter_time_start, R.id.filter_time_end, R.id.filter_reset_btn, R.id.filter_ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_time_start:
                showSelectDialog(R.layout.dialog_time, new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView ok = holder.getView(R.id.base_dialog_ok);
                        final DatePicker datePicker = holder.getView(R.id.dialog_date_picker);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // DatePicker months count from 0, hence the +1; the parts are not
                                // zero-padded, so month index 2 and day 5 give year-3-5.
                                String time = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                                filterTimeStart.setText(time);
                                // The start date is sent as created_at-min and the end date below
                                // as created_at-max; picking again overwrites the earlier value.
                                params.put("created_at-min", time);
                            }
                        });
                    }
                });
                break;
            case R.id.filter_time_end:
                showSelectDialog(R.layout.dialog_time, new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView ok = holder.getView(R.id.base_dialog_ok);
                        final DatePicker datePicker = holder.getView(R.id.dialog_date_picker);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String time = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                                filterTimeEnd.setText(time);
                                params.put("created_at-max", time);
                            }
                        });
                    }
                });
                break;
            case R.id.filter_reset_btn:
                // Reset clears the parameters, tag selections and date texts but keeps the url
                // field and the loaded tags.
                params.clear();
                clearAllChoose();
                filterTimeEnd.setText("");
                filterTimeStart.setText("");
                break;
            case R.id.filter_ok_btn:
                // The launching intent is reused, so its own extras go back with the result, with
                // "url" replaced by the filtered one.
                Intent intent = getIntent();
                String url = getUrl();
                intent.putExtra("url", url);
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }

    public void showSelectDialog(@LayoutRes int layoutId, ViewConvertListener listener) {
        // Shows the given layout in a NiceDialog with a 0.3 dim amount through the support
        // fragment manager; the listener receives the dialog's view holder and the dialog itself.
        NiceDialog.init().setLayoutId(layoutId).setConvertListener(listener).setDimAmount(.3f).setShowBottom(true).show(getSupportFragmentManager());
    }
}
