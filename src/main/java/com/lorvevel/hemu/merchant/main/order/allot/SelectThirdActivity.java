/*
 * Lets the user pick a third party and enter a work order number, then returns both to the caller
 * as one result. Tapping the selection row opens ThirdListActivity for a result. The bean it
 * returns arrives in onActivityResult, is kept in thirdBean, and its name is shown in allotTo. The
 * title bar's right button checks that the number is non-empty and that a bean was chosen. It then
 * writes the number into the bean and sends it back under the "thirdBean" key.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseActivity;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

//选择第三方
public class SelectThirdActivity extends BaseActivity  {
    @BindView(R.id.title_bar)
    GTitleBar              titleBar;
    @BindView(R.id.tv1)
    TextView               tv1;
    @BindView(R.id.third_no)
    TextView               thirdNo;
    @BindView(R.id.third_no_et)
    EditText               thirdNoEt;
    @BindView(R.id.allot_to)
    TextView               allotTo;
    @BindView(R.id.select_third_layout)
    RelativeLayout selectThirdLayout;
    /**
     * Request code that links the list screen's result back to this screen in onActivityResult.
     */
    private static final int REQUEST_THIRD = 0x301;
    /**
     * Null until a third party comes back from the list; the confirm button will not finish while
     * it is null.
     */
    private ThirdListData.ThirdBean thirdBean;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_select_third);

    }

    @Override
    public void initIntent() {

    }

    @Override
    public void setListener() {
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so text of only spaces counts as empty and shows the
                // prompt.
                String num = thirdNoEt.getText().toString().trim();
                if (TextUtils.isEmpty(num)){
                    showToast("请输入工单号");
                    return;
                }
                // The number is checked before the selection, so with both missing only the number
                // prompt appears.
                if (thirdBean==null){
                    showToast("请选择第三方");
                    return;
                }
                // The number is stored on the chosen bean itself, so the caller gets id, name and
                // number in one object.
                thirdBean.no=num;
                // Reuses the launching intent to carry the result, so any extras it came with are
                // returned along with the bean.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("thirdBean",thirdBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and the @OnClick handler can only be used after this call.
        ButterKnife.bind(this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @OnClick(R.id.select_third_layout)
    public void onViewClicked() {
        Intent intent = new Intent(getApplication(), ThirdListActivity.class);
        startActivityForResult(intent, REQUEST_THIRD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the list, leaves thirdBean and
        // the shown name unchanged.
        if (resultCode==RESULT_OK) {
            switch (requestCode){
                case REQUEST_THIRD:
                   // ThirdListActivity puts its ThirdBean under the same "thirdBean" key that is
                   // read here.
                   thirdBean = (ThirdListData.ThirdBean) data.getExtras().getSerializable("thirdBean");
                   allotTo.setText(thirdBean.name);
                    break;
            }

        }
    }
}
