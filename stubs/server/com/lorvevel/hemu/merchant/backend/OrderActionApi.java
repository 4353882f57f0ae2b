// Backend replacement: actions on an order and its state — confirm/pay from balance (9001 when
// short), handle (accept/refuse), dispatch to a site or third party (and again), assign a worker
// (and again), booking, start, visit confirmation (finish), cancel, star/unstar, delete, order
// messages (leave/list), and the customer payment QR code with its polling.
package com.lorvevel.hemu.merchant.backend;

import com.lorvevel.hemu.merchant.backend.Backend.ApiError;
import com.lorvevel.hemu.merchant.backend.Backend.Req;
import com.lorvevel.hemu.merchant.backend.Store.Order;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderActionApi {

    private OrderActionApi() {
    }

    static void register(final Backend b) {
        final Store st = b.store();

        // Confirm a new order: pay its fee from the balance.
        b.route("PUT", "api/v1/merchant/order/conform/{id}", true, r -> {
            Order o = OrderApi.own(st, r, r.var("id"));
            if (o.payStatus != 0 || o.state != Store.S_NEW) {
                throw new ApiError("工单已确认支付，无需重复支付");
            }
            st.payOrder(o);
            return AuthApi.ok();
        });

        b.route("POST", "api/v1/order/{id}/handle", true, r -> {
            Order o = OrderApi.own(st, r, r.var("id"));
            String state = r.need("state", "请选择是否受理");
            if (o.state != Store.S_WAIT_ACCEPT) {
                throw new ApiError("工单" + Store.stateTxt(o.state) + "，不能受理");
            }
            if ("1".equals(state)) {
                String tid = r.need("technicals_id", "请选择技术支持");
                Map<String, Object> t = Store.find(st.technicals, tid);
                if (t == null) {
                    throw new ApiError("技术支持不存在");
                }
                o.technicalsId = tid;
                o.technicalsName = (String) t.get("name");
                o.state = Store.S_WAIT_BOOK;
                st.log(o, "商户受理", "技术支持：" + t.get("name") + " " + t.get("mobile"));
                st.notify(o, "工单已受理", "工单" + o.orderNo + "已受理");
            } else if ("0".equals(state)) {
                String why = r.need("refuse_handle_context", "请填写不受理原因");
                o.state = Store.S_CANCELLED;
                o.cancelContext = why;
                st.log(o, "商户不受理", why);
                st.refundOrder(o, "商户不受理");
            } else {
                throw new ApiError("受理状态错误");
            }
            return AuthApi.ok();
        });

        b.route("POST", "api/v1/order/{id}/dispatch", true, r -> dispatchSite(st, r, false));
        b.route("POST", "api/v1/order/{id}/reset-dispatch", true, r -> dispatchSite(st, r, true));

        b.route("POST", "api/v1/order/{id}/dispatch-third", true, r -> {
            Order o = OrderApi.own(st, r, r.var("id"));
            active(o);
            String thirdId = r.any("third_company_id", "third_id", "third_services_id");
            String no = r.any("third_no", "no", "third_order_no");
            String combined = r.any("third", "content");
            if (thirdId != null) {
                combined = thirdId + "," + (no == null ? "" : no);
            } else if (combined == null) {
                throw new ApiError("请选择第三方");
            }
            // Every party of "id,no;id,no;" (AllotOrderActivity): their ids, names and numbers kept joined by ",".
            List<String> ids = new ArrayList<>(), names = new ArrayList<>(), nos = new ArrayList<>(), logs = new ArrayList<>();
            for (String party : combined.split(";")) {
                String[] p = party.split(",");
                Map<String, Object> t = Store.find(st.thirdParties, p[0].trim());
                if (t == null) {
                    throw new ApiError("第三方不存在");
                }
                String n = p.length > 1 ? p[1].trim() : "";
                ids.add(p[0].trim());
                names.add((String) t.get("name"));
                nos.add(n);
                logs.add(t.get("name") + (n.isEmpty() ? "" : "，单号 " + n));
            }
            o.thirdId = String.join(",", ids);
            o.thirdName = String.join(",", names);
            o.thirdNo = String.join(",", nos);
            o.siteId = null;
            o.siteName = null;
            o.workerId = null;
            o.workerName = null;
            o.workerMobile = null;
            st.log(o, "转第三方", String.join("；", logs));
            return AuthApi.ok();
        });

        b.route("POST", "api/v1/order/{id}/assign", true, r -> assign(st, r, false));
        b.route("POST", "api/v1/order/{id}/reset-assign", true, r -> assign(st, r, true));

        b.route("POST", "api/v1/order/{id}/booking", true, r -> {
            Order o = OrderApi.own(st, r, r.var("id"));
            if (o.state != Store.S_WAIT_BOOK && o.state != Store.S_WAIT_SERVE) {
                throw new ApiError("工单" + Store.stateTxt(o.state) + "，不能预约");
            }
            if (o.workerId == null) {
                throw new ApiError("请先指派师傅");
            }
            String time = r.any("booked_at", "book_time", "booking_time", "time");
            if (time == null) {
                throw new ApiError("请选择预约时间");
            }
            o.bookedAt = time;
            o.state = Store.S_WAIT_SERVE;
            st.log(o, "预约上门", "预约时间：" + time + (r.p("remark") == null ? "" : "，" + r.p("remark")));
            return AuthApi.ok();
        });

        b.route("GET", "api/v1/order/{id}/start", true, r -> {
            Order o = OrderApi.own(st, r, r.var("id"));
            if (o.state != Store.S_WAIT_SERVE) {
                throw new ApiError("工单" + Store.stateTxt(o.state) + "，不能开始服务");
            }
            o.state = Store.S_SERVING;
            st.log(o, "开始服务", o.workerName + "已开始服务");
            return AuthApi.ok();
        });

        // Visit confirmation: finishes a served order.
        b.route("POST", "api/v1/order/{id}/confirm", true, r -> {
            Order o = OrderApi.own(st, r, r.var("id"));
            if (o.state != Store.S_SERVING) {
                throw new ApiError("工单" + Store.stateTxt(o.state) + "，不能回访确认");
            }
            int stars = 5;
            String s = r.any("stars", "star", "score");
            if (s != null) {
                try {
                    stars = Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    throw new ApiError("评分错误");
                }
                if (stars < 1 || stars > 5) {
                    throw new ApiError("评分应为1-5星");
                }
            }
            o.stars = stars;
            String c = r.any("content", "comment");
            if (c != null) {
                o.comments.add(c);
            }
            o.operDesc = r.any("oper_desc", "remark") == null ? "服务已完成" : r.any("oper_desc", "remark");
            o.confirmAt = Store.now();
            o.state = Store.S_DONE;
            st.log(o, "回访确认", "工单完成，客户评价" + stars + "星");
            st.notify(o, "工单已完成", "工单" + o.orderNo + "已完成");
            return AuthApi.ok();
        });

        b.route("POST", "api/v1/order/{id}/cancel", true, r -> {
            Order o = OrderApi.own(st, r, r.var("id"));
            String why = r.any("cancel_context", "remark");
            if (why == null) {
                throw new ApiError("请填写取消原因");
            }
            if (o.state >= Store.S_SERVING) {
                throw new ApiError("工单" + Store.stateTxt(o.state) + "，不能取消");
            }
            o.state = Store.S_CANCELLED;
            o.cancelContext = why;
            st.log(o, "取消工单", why);
            st.refundOrder(o, "工单取消");
            return AuthApi.ok();
        });

        b.route("GET", "api/v1/order/{id}/star", true, r -> {
            Order o = OrderApi.own(st, r, r.var("id"));
            o.starred = true;
            return AuthApi.ok();
        });

        b.route("GET", "api/v1/order/{id}/delstar", true, r -> {
            Order o = OrderApi.own(st, r, r.var("id"));
            o.starred = false;
            return AuthApi.ok();
        });

        b.route("GET", "api/v1/order/{id}/del", true, r -> {
            Order o = OrderApi.own(st, r, r.var("id"));
            if (o.state != Store.S_NEW && o.state != Store.S_CANCELLED && o.state != Store.S_DONE) {
                throw new ApiError("工单" + Store.stateTxt(o.state) + "，不能删除");
            }
            st.orders.remove(o);
            return AuthApi.ok();
        });

        b.route("GET", "api/v1/order/{id}/message", true, r -> {
            Order o = OrderApi.own(st, r, r.var("id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = o.messages.size() - 1; i >= 0; i--) {
                Store.Message m = o.messages.get(i);
                list.add(Store.row("id", String.valueOf(m.id), "user_name", m.userName, "order_id", String.valueOf(m.orderId),
                        "title", m.title, "content", m.content, "type", m.type, "created_at", m.createdAt));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("page", "1");
            return data;
        });

        b.route("POST", "api/v1/order/{id}/message", true, r -> {
            Order o = OrderApi.own(st, r, r.var("id"));
            String content = r.need("content", "请输入留言内容");
            Store.Message m = new Store.Message();
            m.id = st.newId();
            m.orderId = o.id;
            m.userName = r.merchant.name;
            m.title = "留言";
            m.content = content;
            m.type = "merchant";
            m.createdAt = Store.now();
            o.messages.add(m);
            st.log(o, "商户留言", content);
            return AuthApi.ok();
        });

        // Customer payment: a QR code (HTML) for the amount; paid when the customer opens pay/<no>.
        b.route("POST", "api/v1/order/{id}/payment", true, r -> {
            Order o = OrderApi.own(st, r, r.var("id"));
            if (o.state == Store.S_CANCELLED) {
                throw new ApiError("工单已取消");
            }
            Long fee = Store.parseMoney(r.p("fee"));
            if (fee == null || fee <= 0) {
                throw new ApiError("请输入正确的金额");
            }
            String type = r.p("pay_type") == null ? "wechat" : r.p("pay_type");
            if (!type.equals("wechat") && !type.equals("alipay")) {
                throw new ApiError("不支持的支付方式");
            }
            Store.Payment p = st.newPayment(o, fee, type);
            String base = st.baseUrl();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("request_no", p.requestNo);
            data.put("code", "<img src=\"" + base + "qr/" + p.requestNo + ".png\" width=\"200\" height=\"200\"/>"
                    + "<p><a href=\"" + base + "pay/" + p.requestNo + "\">" + ("wechat".equals(type) ? "微信" : "支付宝")
                    + "扫码支付 ¥" + Store.money(fee) + "</a></p>");
            data.put("price", fee / 100.0);
            st.log(o, "发起收款", "收款 ¥" + Store.money(fee) + "，单号 " + p.requestNo);
            return data;
        });

        b.route("GET", "api/v1/order/payment/polling", true, r -> {
            String no = r.need("request_no", "缺少支付单号");
            Store.Payment p = st.payment(no);
            if (p == null || p.merchantId != r.merchant.id
                    || (r.p("order_id") != null && !r.p("order_id").equals(String.valueOf(p.orderId)))) {
                throw new ApiError(Backend.CODE_NOT_FOUND, "支付单不存在");
            }
            if (!p.paid) {
                throw new ApiError("用户尚未支付");
            }
            return AuthApi.ok();
        });
    }

    private static void active(Order o) {
        if (o.state == Store.S_NEW) {
            throw new ApiError("工单尚未支付");
        }
        if (o.state >= Store.S_SERVING) {
            throw new ApiError("工单" + Store.stateTxt(o.state) + "，不能派单");
        }
    }

    private static Object dispatchSite(Store st, Req r, boolean again) {
        Order o = OrderApi.own(st, r, r.var("id"));
        active(o);
        if (again && o.siteId == null) {
            throw new ApiError("工单尚未转二网");
        }
        String siteId = r.any("site_id", "website_type_id", "website_id", "id");
        if (siteId == null) {
            throw new ApiError("请选择网点");
        }
        Map<String, Object> site = Store.find(st.sites, siteId);
        if (site == null) {
            throw new ApiError("网点不存在");
        }
        if (again && siteId.equals(o.siteId)) {
            throw new ApiError("已派给该网点");
        }
        o.siteId = siteId;
        o.siteName = (String) site.get("name");
        o.thirdId = null;
        o.thirdName = null;
        o.thirdNo = null;
        if (o.workerId != null && Store.find(Store.where(st.workers, "site_id", siteId), o.workerId) == null) {
            o.workerId = null;
            o.workerName = null;
            o.workerMobile = null;
        }
        st.log(o, again ? "重新转二网" : "转二网", "派单至" + o.siteName + " " + site.get("mobile"));
        return AuthApi.ok();
    }

    private static Object assign(Store st, Req r, boolean again) {
        Order o = OrderApi.own(st, r, r.var("id"));
        active(o);
        if (again && o.workerId == null) {
            throw new ApiError("工单尚未指派师傅");
        }
        String workerId = r.any("worker_id", "user_id", "technicals_id", "id");
        if (workerId == null) {
            throw new ApiError("请选择师傅");
        }
        Map<String, Object> w = Store.find(st.workers, workerId);
        if (w == null) {
            throw new ApiError("师傅不存在");
        }
        if (o.siteId != null && !o.siteId.equals(w.get("site_id"))) {
            throw new ApiError("该师傅不属于" + o.siteName);
        }
        if (o.siteId == null) {
            Map<String, Object> site = Store.find(st.sites, (String) w.get("site_id"));
            o.siteId = (String) w.get("site_id");
            o.siteName = site == null ? "" : (String) site.get("name");
        }
        o.workerId = workerId;
        o.workerName = (String) w.get("name");
        o.workerMobile = (String) w.get("mobile");
        if (o.state == Store.S_WAIT_ACCEPT || o.state == Store.S_WAIT_SERVE) {
            o.state = Store.S_WAIT_BOOK;
            o.bookedAt = null;
        }
        st.log(o, again ? "重新指派师傅" : "指派师傅", o.workerName + " " + o.workerMobile);
        return AuthApi.ok();
    }
}
