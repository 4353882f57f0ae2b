/*
 * Walks from an order's detail menu to its message list and on to the leave-message screen. It
 * checks that the list shows the order's first stored message and that the title bar's right
 * button submits. A text under the required length is refused with a toast and leaves the order's
 * messages unchanged. A long enough text is appended, and both the form and the list close.
 */
package com.lorvevel.hemu.merchant.main.order.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailTest;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Read an order's messages and leave one, from the detail's menu. */
public class MessageTest extends AppTest {

    @Test
    public void theListShowsTheMessagesAndANewOneLongEnoughIsKept() throws Exception {
        Store.Order o = OrderDetailTest.fresh("周先生", Store.S_SERVING);
        OrderDetailActivity d = OrderDetailTest.detailOf(o);
        ((GTitleBar) view(d, R.id.title_bar)).getRightView().performClick();
        // The title bar's right view opens a popup, and the message entry is found inside the
        // latest popup window's content.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.linearlayout_message).performClick();
        MessageListActivity list = next(d, MessageListActivity.class);
        waitUntil(() -> texts(list.getWindow().getDecorView()).contains(o.messages.get(0).content));
        list.titleBar.getRightView().performClick();
        LeaveMessageActivity leave = next(list, LeaveMessageActivity.class);
        EditText text = view(leave, R.id.refuse_info_et);
        // before is taken ahead of both submits, so the refused text and the accepted one are
        // measured against the same count.
        int before = o.messages.size();
        text.setText("请师傅明天上午再来一次吧");
        leave.titleBar.getRightView().performClick();
        // The first text is shorter than the minimum the toast names, so nothing is added.
        assertEquals("请输入不少于10字的留言!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, o.messages.size());
        text.setText("请师傅明天上午九点前再上门一次，客户下午不在家，谢谢");
        leave.titleBar.getRightView().performClick();
        // A successful send closes the list as well as the form, so the wait covers both screens
        // and the added message.
        waitUntil(() -> o.messages.size() == before + 1 && leave.isFinishing() && list.isFinishing());
        // The new message sits at index before, which was the end of the list.
        assertEquals("请师傅明天上午九点前再上门一次，客户下午不在家，谢谢", o.messages.get(before).content);
    }
}
