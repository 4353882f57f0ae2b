/*
 * Lets a merchant take payment for an order by QR code. The entered amount is confirmed in a
 * dialog, the presenter requests a code for it, and finishData shows the returned code as HTML in
 * a WebView. A WebSocket to the backend host runs while the screen is visible: it is opened in
 * setListener and onRestart, cancelled in onStop, and its messages reach the main thread through
 * mHandler. A message with status "1" triggers a payment-result query once a request number
 * exists, and the pay_submit button does the same by hand. Any successful result shows a dialog
 * leading either to the main screen or back to the caller.
 */
package com.lorvevel.hemu.merchant.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorvevel.hemu.merchant.BuildConfig;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.entity.SocketData;
import com.lorvevel.hemu.merchant.widget.BaseDialog;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class PayQRCodeActivity extends BaseMvpActivity<PayQRCodeView, PayQRCodePresenter> implements PayQRCodeView {
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.qr_code_image)
    WebView webView;
    @BindView(R.id.pay_value)
    EditText payValue;
    @BindView(R.id.submit_money)
    Button submitMoney;
    @BindView(R.id.pay_submit)
    Button paySubmit;
    private String orderId;

    private static final int READ_BY_SOCKET = 201;
    private WebSocket mWebSocket;
    /**
     * Last QR response; getRequestNo returns its request_no, so that value stays null until a code
     * has been created.
     */
    private PayQRCodeData payQRCodeData;

    /**
     * Receives socket text on the main thread, where the presenter and views may be used.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == READ_BY_SOCKET) {
                String json = msg.obj.toString();
                if (json != null) {
                    Gson gson = new Gson();
                    SocketData data = gson.fromJson(json, SocketData.class);
                    // Messages that arrive before any QR code exists, or that carry another
                    // status, are ignored.
                    if (data != null && "1".equals(data.status) && getRequestNo() != null) {
                        presenter.getPayResult();
                    }
                }
            }
        }
    };


    @Override
    public void finishData(PayQRCodeData data) {

        if (data != null) {
            payQRCodeData = data;
            // The code string is embedded unchanged in a centered div, loaded with no base URL;
            // setListener has already turned off the WebView cache.
            String picData = "<div style=\"text-align:center\">" + data.code + "</div>";
            webView.loadDataWithBaseURL(null, picData, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void finishPayResultData(IsOk data) {


        // The IsOk content is not checked; reaching onSuccess is enough to show the success
        // dialog.
        onPaySuccess();
    }

    private void onPaySuccess() {
        // The confirm button opens MainActivity; the cancel button returns result code -100 to the
        // caller and closes this screen.
        BaseDialog dialog = new BaseDialog(this, R.style.NiceDialog);
        dialog.create();
        dialog.setMessage("支付成功！");
        dialog.setBtnText("返回主界面");
        dialog.setCancelBtnText("工单详情");
        dialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
            @Override
            public void onItemCheck() {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });
        dialog.setOnCancelClickListener(new BaseDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                PayQRCodeActivity.this.setResult(-100);
                PayQRCodeActivity.this.finish();
            }
        });
        dialog.show();
    }

    @Override
    public double getFee() {
        // Empty or non-numeric input yields 0, which the presenter treats as no amount: "" gives
        // 0, while "12.5" gives 12.5.
        double fee = 0;
        try {
            fee = Double.parseDouble(payValue.getText().toString());
        } catch (Exception e) {
        }
        return fee;
    }

    @Override
    public String getPayType() {
        // Always "wechat"; the presenter sends it as pay_type.
        return "wechat";
    }

    @Override
    public String getId() {
        return orderId;
    }

    @Override
    public String getRequestNo() {
        return payQRCodeData != null ? payQRCodeData.request_no : null;
    }

    @Override
    public PayQRCodePresenter initPresenter() {
        return new PayQRCodePresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_pay_qr);
    }

    @Override
    public void setListener() {
        // Read here because setListener runs before any button can trigger a presenter call that
        // uses getId.
        this.orderId = getIntent().getStringExtra("orderId");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Opens this screen's first socket; after onStop has cancelled it, onRestart opens the
        // next one.
        connectSocket();
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    @OnClick({R.id.submit_money, R.id.pay_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Amount submission goes through a confirm dialog first, and only its confirm button
            // asks the presenter for a QR code.
            case R.id.submit_money:
                BaseDialog dialog = new BaseDialog(PayQRCodeActivity.this, R.style.NiceDialog);
                dialog.create();
                dialog.setMessage("请确认金额是否正确？");
                dialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                    @Override
                    public void onItemCheck() {
                        presenter.getPayQR();
                    }
                });
                dialog.show();
                break;
            case R.id.pay_submit:
                // Manual check; the presenter refuses it until a QR code exists.
                presenter.getPayResult();
                break;
        }
    }

    private void connectSocket() {
        // Each call builds a new client and a new socket.
        OkHttpClient client = new OkHttpClient.Builder().build();
        // The socket lives on the REST backend's host and port ("hemu.base_url"). The merchant id
        // comes from a password log-in's entity, or from the user info an auto-login loads.
        HttpUrl base = HttpUrl.parse(System.getProperty("hemu.base_url", BuildConfig.HOME_URL));
        // The login entity takes priority; without one, the merchant id from the user info
        // MainActivity loaded is used.
        String userId = GApplication.getInstance().getLoginEntity() != null ? GApplication.getInstance().getLoginEntity().info.id
                : GApplication.getInstance().getLoginUserInfo().merchant.id;
        // Always plain ws on the REST host and port. For a base URL without a port, HttpUrl
        // reports the scheme's default: 80 for http or 443 for https.
        Request request = new Request.Builder().url("ws://" + base.host() + ":" + base.port() + "/?type=Android&user_id=" + userId).build();
        mWebSocket = client.newWebSocket(request, new WebSocketListener() {
            // Sends go through a single background thread owned by this listener, which is shut
            // down when the socket closes or fails.
            ExecutorService writeExecutor = Executors.newSingleThreadExecutor();
            WebSocket webSocket = null;

            @Override
            public void onOpen(final WebSocket webSocket, Response response) {
                this.webSocket = webSocket;
                writeExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Sent once, right after the connection opens.
                        webSocket.send("连接成功后，第一次发送信息");
                    }
                });
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // Called on OkHttp's reader thread, so the text is handed to mHandler instead of
                // touching views here.
                Message message = Message.obtain();
                message.what = READ_BY_SOCKET;
                message.obj = text;
                mHandler.sendMessage(message);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                writeExecutor.shutdown();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                writeExecutor.shutdown();
            }
        });
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        connectSocket();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // cancel drops the connection at once, without a close handshake; onRestart builds a new
        // one.
        mWebSocket.cancel();
    }
}
