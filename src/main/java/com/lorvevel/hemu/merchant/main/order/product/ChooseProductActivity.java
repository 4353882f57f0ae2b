/*
 * Screen for picking a product, with a category list on the left and a product list on the right.
 * Both lists are filled by ChooseProductPresenter through the ChooseProductView callbacks this
 * class implements. setListener stores the customer_id extra and requests page 1, and finishData
 * then selects the first category and fills both lists. Clicking the first category reloads the
 * right list for the customer, while any other category is stored and its items are loaded. A
 * right-hand click either returns the item at once or first fetches its detail; either way the
 * result goes back on the launching intent with RESULT_OK and the screen closes.
 */
package com.lorvevel.hemu.merchant.main.order.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.main.order.add.CommonData;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ChooseProductActivity extends BaseMvpActivity<ChooseProductView,ChooseProductPresenter>
        implements ChooseProductView, ChooseProductLeftHolder.OnItemClickListener, ChooseProductRightHolder.OnRightItemClickListener {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.choose_product_left_recycler)
    RecyclerView chooseProductLeftRecycler;
    @BindView(R.id.choose_product_right_recycler)
    RecyclerView chooseProductRightRecycler;

    private ChooseProductLeftAdapter leftAdapter;
    private ChooseProductRightAdapter rightAdapter;
    /**
     * Starts empty and is replaced from the intent in setListener, so it is null if the extra is
     * absent; every customer request passes it on unchanged.
     */
    String customer_id = "";
    private List<LeftData> leftDataList = new ArrayList<>();
    /**
     * Category picked on the left at any row but the first. It stays null until such a click, and
     * getCatId reads it.
     */
    private LeftData leftData;

    @Override
    public String getCustomerId() {
        return customer_id;
    }

    @Override
    public String getCatId() {
        // Returns null, after a toast, when no category has been picked yet; the presenter
        // forwards whatever comes back.
        String id = null;
        if(leftData != null) {
            id = leftData.id;
        } else {
            showToast("错误");
        }
        return id;
    }

    @Override
    public void finishData(ChooseProductData data) {
        // Assumes cat_list has at least one entry. The first category is marked selected by
        // default, which matches itemClick, where row 0 loads the customer's products rather than
        // a category.
        leftDataList = data.cat_list;
        leftDataList.get(0).isSelect = true;
        leftAdapter.setData(leftDataList);
        if(data.customer_products != null) {
            rightAdapter.setData(data.customer_products);
        }
    }

    @Override
    public void finishDataRight(RightData data) {
        rightAdapter.setData(data.list);
    }

    @Override
    public void finishDataDetail(ProductDetailData data) {
        //返回这里
        Intent intent = getIntent();
        // Reuses the launching intent, so its extras, such as customer_id, travel back with the
        // result. Flag -2 marks a detail fetched from the server, against -3 for an item returned
        // directly.
        Bundle bundle = new Bundle();
        bundle.putSerializable("productDetailData", data);
        bundle.putInt("flag",-2);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public ChooseProductPresenter initPresenter() {
        return new ChooseProductPresenter(ChooseProductActivity.this, ChooseProductActivity.this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_choose_product);
    }

    @Override
    public void initRefPush() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Read here before getProduct so the presenter's getCustomerId sees the intent value on the
        // first request.
        customer_id = getIntent().getStringExtra("customer_id");
        presenter.getProduct(1);

    }

    @Override
    public void initLogic() {
        chooseProductLeftRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters get this activity as their listener, and the holders cast it to their
        // click interfaces, which this class implements.
        leftAdapter = new ChooseProductLeftAdapter(ChooseProductActivity.this, ChooseProductActivity.this);
        chooseProductLeftRecycler.setAdapter(leftAdapter);

        chooseProductRightRecycler.setLayoutManager(new LinearLayoutManager(this));
        rightAdapter = new ChooseProductRightAdapter(ChooseProductActivity.this, ChooseProductActivity.this);
        chooseProductRightRecycler.setAdapter(rightAdapter);
    }

    @Override
    public void itemClick(int position, LeftData listBean) {
        // Exactly one row ends up selected, and the whole list is rebound so the old highlight
        // clears. Example: clicking position 2 of four rows leaves only row 2 with isSelect true.
        for(int i = 0; i < leftDataList.size(); i++) {
            if(position == i) {
                leftDataList.get(i).isSelect = true;
            } else {
                leftDataList.get(i).isSelect = false;
            }
        }
        leftAdapter.setData(leftDataList);
        if(position == 0) {
            presenter.getProductByCustomer(1);
        } else {
            // Must be set before the request, because the presenter reads the category back
            // synchronously through getCatId.
            leftData = listBean;
            presenter.getProductDetail(1);
        }
    }

    @Override
    public void itemClick(int position, CommonData listBean) {
        // An empty or null cat_name sends the item's id to the server to fetch its detail, which
        // comes back through finishDataDetail; otherwise the item itself is returned.
        if(TextUtils.isEmpty(listBean.cat_name)) {
            presenter.getProductInfoByCustomer(listBean.id);
        } else {
            //返回
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            // Copies the item's id into product_id before serializing, so the returned bean
            // carries it under both fields.
            listBean.product_id = listBean.id;
            bundle.putSerializable("productBean", listBean);
            bundle.putInt("flag",-3);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }
}
