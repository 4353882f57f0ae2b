// Backend replacement: the merchant's account — bills (paged, from real balance movements),
// recharge (WeChat prepay data; completed by Store.completeRecharge / Backend.completeRecharge),
// system/notice messages (paged, marked read when listed) and multipart file uploads.
package com.lorvevel.hemu.merchant.backend;

import com.lorvevel.hemu.merchant.backend.Backend.ApiError;
import com.lorvevel.hemu.merchant.backend.Store.Bill;
import com.lorvevel.hemu.merchant.backend.Store.Order;
import com.lorvevel.hemu.merchant.backend.Store.SysMsg;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountApi {

    private AccountApi() {
    }

    static void register(final Backend b) {
        final Store st = b.store();

        b.route("GET", "api/v1/merchant/bills", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Bill bill : Store.page(st.billsOf(r.merchant.id), r.page())) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(bill.id));
                m.put("merchant_id", String.valueOf(bill.merchantId));
                m.put("amount", Store.money(bill.amount));
                m.put("balance", Store.money(bill.balance));
                m.put("desc", bill.desc);
                m.put("symbol", bill.symbol);
                m.put("biz_comment", bill.bizComment);
                m.put("billable_id", bill.billableId);
                m.put("created_at", bill.createdAt);
                m.put("billable_type", bill.billableType);
                m.put("order_no", bill.orderNo);
                m.put("request_no", bill.requestNo);
                m.put("title", bill.title);
                m.put("biz_type", bill.bizType);
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("page", String.valueOf(r.page()));
            return data;
        });

        // WeChat recharge: answers the prepay data the WeChat SDK needs; the recharge stays pending.
        b.route("POST", "api/v1/merchant/recharge", true, r -> {
            String type = r.p("type") == null ? "wechat" : r.p("type");
            if (!"wechat".equals(type)) {
                throw new ApiError("暂不支持该支付方式");
            }
            Long fee = Store.parseMoney(r.p("fee"));
            if (fee == null || fee <= 0) {
                throw new ApiError("请选择充值金额");
            }
            if (fee > 5000000) {
                throw new ApiError("单次充值不能超过50000元");
            }
            // In this stub the prepayid comes from the local Store's recharge record. Under WeChat
            // Pay the prepay_id is returned by WeChat's unified-order call, so WeChat has no
            // payment order behind this one.
            Store.Recharge rc = st.newRecharge(r.merchant, fee);
            String appId = "wx0000000000hemu";
            String partnerId = "1900000109";
            String nonce = st.randomHex(16);
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            // The fields are joined in ASCII key order, as WeChat's app-pay signature requires.
            // The key is Backend.SECRET_KEY, and appid and partnerid are fixed strings. The
            // WXAPIFactory stub reads only the PayReq's type, so nothing in this build checks the
            // sign.
            String sign = Backend.hmacSha256(Backend.SECRET_KEY, "appid=" + appId + "&noncestr=" + nonce
                    + "&package=Sign=WXPay&partnerid=" + partnerId + "&prepayid=" + rc.prepayId
                    + "&timestamp=" + timestamp).toUpperCase();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appid", appId);
            data.put("partnerid", partnerId);
            data.put("prepayid", rc.prepayId);
            data.put("package", "Sign=WXPay");
            data.put("noncestr", nonce);
            data.put("timestamp", timestamp);
            data.put("sign", sign);
            data.put("pay_order_no", rc.payOrderNo);
            Backend.log("recharge " + rc.payOrderNo + " ¥" + Store.money(fee) + " pending (complete it with completeRecharge)");
            return data;
        });

        b.route("GET", "api/v1/merchant/messages", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String type = r.p("type");
            List<SysMsg> all = new ArrayList<>();
            for (SysMsg m : st.messagesOf(r.merchant.id)) {
                // type 1: order messages (system tab); type 0: notices, web pages and others (notice tab).
                if (type == null || type.equals("1") == (m.msgType == 1)) {
                    all.add(m);
                }
            }
            for (SysMsg m : Store.page(all, r.page())) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("msg_id", String.valueOf(m.id));
                row.put("member_id", m.merchantId);
                row.put("title", m.title);
                row.put("abstract", m.summary);
                row.put("content", m.content);
                row.put("options", "");
                row.put("origin_url", m.shortUrl);
                row.put("short_url", m.shortUrl);
                row.put("company_id", 1L);
                row.put("send_state", 1);
                row.put("send_count", 1);
                row.put("send_time", m.createdAt);
                row.put("content_type", m.msgType);
                row.put("state", m.read ? 1 : 0);
                row.put("updated_at", m.createdAt);
                row.put("created_at", m.createdAt);
                row.put("id", String.valueOf(m.id));
                row.put("msg_type", m.msgType);
                row.put("order_id", m.orderId);
                row.put("push_type", m.msgType == 1 ? 1005 : 0);
                list.add(row);
                m.read = true;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("page", String.valueOf(r.page()));
            data.put("list", list);
            return data;
        });

        // Multipart upload: every file part is stored and served back; order_id attaches images.
        b.route("POST", "api/v1/upload", true, r -> {
            List<Map<String, Object>> files = new ArrayList<>();
            Order o = r.p("order_id") == null ? null : OrderApi.own(st, r, r.p("order_id"));
            for (Multipart.Part part : r.parts) {
                if (part.filename == null) {
                    continue;
                }
                Store.Upload u = st.addUpload(part.name, part.filename, part.contentType, part.bytes);
                String url = st.baseUrl() + u.path;
                if (o != null) {
                    o.images.add(url);
                }
                files.add(Store.row("id", String.valueOf(u.id), "name", u.name, "path", u.path, "url", url,
                        "size", u.bytes.length));
            }
            if (files.isEmpty()) {
                throw new ApiError("请选择要上传的文件");
            }
            if (o != null) {
                st.log(o, "上传图片", "上传了" + files.size() + "张图片");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", files);
            data.put("url", files.get(0).get("url"));
            data.put("path", files.get(0).get("path"));
            return data;
        });
    }
}
