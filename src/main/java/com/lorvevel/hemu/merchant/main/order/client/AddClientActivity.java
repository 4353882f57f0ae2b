/*
 * Form for entering or editing a customer's name, mobile, region and street address. When started
 * with a ClientBean under client, it fills every field and the region values. Tapping the region
 * row opens RegionSelectActivity, and the chosen province, city and area come back in
 * onActivityResult. Submit asks AddClientPresenter to check the fields and build a ClientBean from
 * the view getters. If one comes back, it is returned as customer and the screen closes; otherwise
 * the presenter has already shown a toast.
 */
package com.lorvevel.hemu.merchant.main.order.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class AddClientActivity extends BaseMvpActivity<AddClientView, AddClientPresenter> implements AddClientView {
    @BindView(R.id.add_client_name_et)
    EditText addClientNameEt;
    @BindView(R.id.add_client_mobile_et)
    EditText addClientMobileEt;
    @BindView(R.id.add_client_address)
    TextView addClientAddress;
    @BindView(R.id.add_client_address_layout)
    RelativeLayout addClientAddressLayout;
    @BindView(R.id.add_client_detail_address_et)
    EditText addClientDetailAddressEt;
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.add_client_submit)
    Button addClientSubmit;
    /**
     * The region parts are kept apart from the widgets because the address TextView only shows
     * them joined; the presenter reads them through getProvince, getCity and getArea.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Request code matched in onActivityResult to recognise the region picker's reply.
     */
    private static final int REQUEST_CITY = 4097;

    @Override
    public AddClientPresenter initPresenter() {
        return new AddClientPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_add_client);
    }

    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        Intent intent = getIntent();
        ClientBean clientBean = (ClientBean) intent.getSerializableExtra("client");
        // Without a client extra the form starts empty and the region fields stay null, so submit
        // stops at the area check until a region is picked.
        if (clientBean != null) {
            province = clientBean.province;
            city = clientBean.city;
            area = clientBean.district;
            // Joins the parts with single spaces, e.g. province A, city B and district C show as
            // "A B C".
            addClientAddress.setText(clientBean.province + " " + clientBean.city + " " + clientBean.district);
            addClientMobileEt.setText(clientBean.mobile);
            addClientDetailAddressEt.setText(clientBean.full_address);
            addClientNameEt.setText(clientBean.name);
        }
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }


    @OnClick({R.id.add_client_address_layout, R.id.add_client_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_client_address_layout:
                Intent intent = new Intent(getApplicationContext(), RegionSelectActivity.class);
                startActivityForResult(intent, REQUEST_CITY);
                break;
            case R.id.add_client_submit:
                // A null return means a check failed; the screen stays open so the user can
                // correct the field named in the toast.
                ClientBean clientBean = presenter.submitAddClient();
                if (clientBean != null) {
                    // Reuses the launching intent so the caller's extras come back with the new
                    // customer.
                    Intent intent1 = getIntent();
                    intent1.putExtra("customer", clientBean);
                    setResult(RESULT_OK, intent1);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the previous region; data is read only when both the result code
        // and the request code match.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CITY) {
            city = data.getStringExtra("region_city");
            province = data.getStringExtra("region_province");
            area = data.getStringExtra("region_area");
            addClientAddress.setText(province + " " + city + " " + area);
        }
    }

    @Override
    public String getProvince() {
        return province;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getArea() {
        return area;
    }

    @Override
    public String getName() {
        // Values are trimmed, so input made only of spaces counts as empty during the checks.
        return addClientNameEt.getText().toString().trim();
    }

    @Override
    public String getMobile() {
        return addClientMobileEt.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return addClientDetailAddressEt.getText().toString().trim();
    }

    @Override
    public void finishData(IsOk isOk) {
        showToast("添加客户成功");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
