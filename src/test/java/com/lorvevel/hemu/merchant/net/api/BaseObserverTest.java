/*
 * Checks BaseObserver, which passes a reply to onSuccess or onFailure and shows failure messages
 * as toasts, and checks how HttpData signs a request. The observer helper builds an observer on a
 * fresh activity whose callbacks record into calls, so the list shows the order and values of
 * every callback. The signing test rebuilds the sign from the query of the last request the
 * backend received. The last test uses a separate MockWebServer to check that a 500 reply fails
 * and that the next request still goes out on the same connection.
 */
package com.lorvevel.hemu.merchant.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.entity.HttpResult;
import com.lorvevel.hemu.merchant.main.my.consume.ConsumeData;
import com.lorvevel.hemu.merchant.main.work.OrderListData;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;
import com.lorvevel.hemu.merchant.net.retrofit.ApiException;
import com.lorvevel.hemu.merchant.utils.ApiSecurityExample;
import com.lorvevel.hemu.merchant.utils.JacksonUtil;

import io.reactivex.disposables.Disposables;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** How a reply reaches the screens, and how a request is signed. */
public class BaseObserverTest extends AppTest {
    /**
     * Every observer built in a test shares this list, so it records all their calls in order.
     */
    private final List<String> calls = new ArrayList<>();

    private BaseObserver<String> observer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseObserver<String> observer = new BaseObserver<String>(activity) {
            @Override
            public void onSuccess(String data) {
                calls.add("ok " + data);
            }

            @Override
            public void onFailure(int code, String message) {
                calls.add(code + " " + message);
                // super.onFailure still runs, so the base class's toast can be checked.
                super.onFailure(code, message);
            }
        };
        // An empty disposable is passed to onSubscribe, as a subscription would do before onNext
        // or onError.
        observer.onSubscribe(Disposables.empty());
        return observer;
    }

    private static HttpResult<String> result(int code, String msg, String data) {
        HttpResult<String> r = new HttpResult<>();
        r.setCode(code);
        r.setMsg(msg);
        r.setData(data);
        return r;
    }

    @Test
    public void codeZeroIsSuccessAndAnyOtherCodeShowsTheServersMessage() {
        // Code 0 goes to onSuccess with the data and shows no toast.
        observer().onNext(result(0, "success", "d"));
        assertNull(ShadowToast.getTextOfLatestToast());
        // Code 9001 goes to onFailure with that code and the server's msg, and the same msg is
        // shown as a toast.
        observer().onNext(result(9001, "余额不足，请充值", null));
        assertEquals("[ok d, 9001 余额不足，请充值]", calls.toString());
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transportErrorsFailSilentlyWhileTheInterceptorsOwnErrorsAreShown() {
        // A connection failure reaches onFailure as -1 with a fixed network message and shows no
        // toast.
        observer().onError(new ConnectException());
        assertNull(ShadowToast.getTextOfLatestToast());
        // An ApiException reaches onFailure as code 0 with its own message, which is shown as a
        // toast.
        observer().onError(new ApiException("服务连接异常"));
        assertEquals("[-1 网络连接异常，请检查网络, 0 服务连接异常]", calls.toString());
        assertEquals("服务连接异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSortedCommonAndRequestParametersAreSignedAndTheServerAcceptsTheSign() {
        loggedIn();
        final ConsumeData[] bills = new ConsumeData[1];
        HttpData.getInstance().getConsume("1", new BaseObserver<ConsumeData>(app(), false) {
            @Override
            public void onSuccess(ConsumeData data) {
                bills[0] = data;
            }
        });
        waitUntil(() -> bills[0] != null);
        // A recorded request line reads as method, path and protocol. Its path, minus the leading
        // slash, is joined to the backend's url so the query can be parsed.
        String line = backend.requests().get(backend.requests().size() - 1);
        HttpUrl url = HttpUrl.get(backend.url() + line.split(" ")[1].substring(1));
        // A TreeMap keeps the parameters sorted by name, so the JSON written below has its keys in
        // order.
        Map<String, String> common = new TreeMap<>();
        for (String name : url.queryParameterNames()) {
            common.put(name, url.queryParameter(name));
        }
        // The sign is taken out before rebuilding, because it is not part of the signed content.
        String sign = common.remove("sign");
        assertEquals("1", common.get("page"));
        String json = JacksonUtil.getInstance().writeValueAsString(common);
        // The HMAC-SHA256 of the sorted JSON, keyed with the given secret, must equal the sign the
        // app sent.
        assertEquals(ApiSecurityExample.hmacSha256("YOUR_API_SECRET", json), sign);
    }

    @Test
    public void aServerErrorShowsItsFailureAndReleasesTheConnectionForTheNextRequest() throws Exception {
        MockWebServer other = new MockWebServer();
        // The server answers the first request with a 500 and the second with a success, in that
        // order.
        other.enqueue(new MockResponse().setResponseCode(500).setBody("error"));
        other.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"success\",\"data\":{}}"));
        // Each request waits for its callback before the next one starts, so calls grows to 1 and
        // then to 2.
        for (int i = 1; i <= 2; i++) {
            HttpData.getInstance().getOrder(other.url("/orders").toString(), "1", new BaseObserver<OrderListData>(app(), false) {
                @Override
                public void onSuccess(OrderListData data) {
                    calls.add("ok");
                }

                @Override
                public void onFailure(int code, String message) {
                    calls.add("failed");
                    super.onFailure(code, message);
                }
            });
            final int n = i;
            waitUntil(() -> calls.size() == n);
        }
        assertEquals("[failed, ok]", calls.toString());
        // The first takeRequest skips the failed request. The second request has sequence number
        // 1, so it was the second request on its connection and the connection used by the 500
        // reply was reused.
        other.takeRequest();
        assertEquals(1, other.takeRequest().getSequenceNumber());
        other.shutdown();
    }
}
