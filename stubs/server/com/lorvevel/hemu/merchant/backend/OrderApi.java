// Backend replacement: order reading and writing — lists (platform links with filters, index,
// starred), keyword search, detail (two paths), track log, create / edit (merchant/order/...) and
// the other edit pair (order/{id}/edit GET+POST); also the JSON views of an order
// (HomeData.OrdersBean, OrderDetailData, OrderInfoData, EditOrderData).
package com.lorvevel.hemu.merchant.backend;

import com.lorvevel.hemu.merchant.backend.Backend.ApiError;
import com.lorvevel.hemu.merchant.backend.Backend.Req;
import com.lorvevel.hemu.merchant.backend.Store.Merchant;
import com.lorvevel.hemu.merchant.backend.Store.Order;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class OrderApi {

    private OrderApi() {
    }

    static void register(final Backend b) {
        final Store st = b.store();

        // Workbench platform links: ?platform=<key>&page plus OrderFilterActivity's filters.
        b.route("GET", "api/v1/merchant/orders", true, r -> orderList(st, r, filter(st, r, st.ordersOf(r.merchant.id))));

        b.route("GET", "api/v1/orders/lists", true, r -> orderList(st, r, filter(st, r, st.ordersOf(r.merchant.id))));

        b.route("GET", "api/v1/orders/starlists", true, r -> {
            List<Order> starred = new ArrayList<>();
            for (Order o : st.ordersOf(r.merchant.id)) {
                if (o.starred) {
                    starred.add(o);
                }
            }
            return orderList(st, r, starred);
        });

        // Search by customer mobile, order no, or a key over both and the customer's name.
        b.route("POST", "api/v1/merchant/search/orders", true, r -> {
            String mobile = r.p("mobile");
            String orderNo = r.p("order_no");
            String key = r.p("key");
            if (mobile == null && orderNo == null && key == null) {
                throw new ApiError("请输入搜索内容");
            }
            List<Order> found = new ArrayList<>();
            for (Order o : st.ordersOf(r.merchant.id)) {
                boolean hit = (mobile != null && Store.s(o.customerMobile).contains(mobile))
                        || (orderNo != null && o.orderNo.toUpperCase(Locale.US).contains(orderNo.toUpperCase(Locale.US)))
                        || (key != null && (o.orderNo.contains(key) || Store.s(o.customerMobile).contains(key)
                        || Store.s(o.customerName).contains(key)));
                if (hit) {
                    found.add(o);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("page", r.page());
            data.put("list", beans(Store.page(found, r.page())));
            return data;
        });

        b.route("GET", "api/v1/merchant/order/show/{id}", true, r -> detail(st, own(st, r, r.var("id"))));

        b.route("GET", "api/v1/order/{id}", true, r -> {
            Order o = own(st, r, r.var("id"));
            String msgId = r.p("msg_id");
            if (msgId != null) {
                for (Store.SysMsg m : st.sysMsgs) {
                    if (String.valueOf(m.id).equals(msgId) && m.merchantId == r.merchant.id) {
                        m.read = true;
                    }
                }
            }
            return detail(st, o);
        });

        // Track: the order's log, newest first.
        b.route("GET", "api/v1/merchant/order/{id}/processing", true, r -> {
            Order o = own(st, r, r.var("id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = o.logs.size() - 1; i >= 0; i--) {
                Store.Log l = o.logs.get(i);
                list.add(Store.row("title", l.title, "content", l.content, "created_at", l.createdAt));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });

        b.route("POST", "api/v1/merchant/order/create", true, r -> {
            Order o = st.newOrder(r.merchant);
            try {
                fill(st, r, o);
            } catch (RuntimeException e) {
                st.orders.remove(o);
                throw e;
            }
            o.state = Store.S_NEW;
            Store.Log l = new Store.Log();
            l.title = "创建工单";
            l.content = "商户创建工单：" + o.catName + " " + o.projectName + "，服务费 ¥" + Store.money(o.createdFee);
            l.createdAt = o.createdAt;
            o.logs.add(l);
            return info(o, r.merchant);
        });

        b.route("POST", "api/v1/merchant/order/edit/{id}", true, r -> {
            Order o = own(st, r, r.var("id"));
            if (o.state != Store.S_NEW || o.payStatus != 0) {
                throw new ApiError("工单已支付，不能修改");
            }
            fill(st, r, o);
            st.log(o, "修改工单", "商户修改了工单信息");
            return info(o, r.merchant);
        });

        b.route("GET", "api/v1/order/{id}/edit", true, r -> edit(own(st, r, r.var("id"))));

        b.route("POST", "api/v1/order/{id}/edit", true, r -> {
            Order o = own(st, r, r.var("id"));
            if (o.state >= Store.S_SERVING) {
                throw new ApiError("工单" + Store.stateTxt(o.state) + "，不能修改");
            }
            List<String> changed = new ArrayList<>();
            String v;
            if ((v = r.p("customer_name")) != null) { o.customerName = v; changed.add("客户姓名"); }
            if ((v = r.p("customer_mobile")) != null) { o.customerMobile = v; changed.add("客户电话"); }
            if ((v = r.p("buy_time")) != null) { o.buyTime = v; changed.add("购买时间"); }
            if ((v = r.p("order_desc")) != null) { o.orderDesc = v; changed.add("描述"); }
            if ((v = r.p("connect_user_name")) != null) { o.connectUserName = v; changed.add("联系人"); }
            if ((v = r.p("connect_user_mobile")) != null) { o.connectUserMobile = v; changed.add("联系电话"); }
            if ((v = r.p("order_type")) != null) { o.orderType = "1".equals(v) ? 1 : 0; changed.add("工单类型"); }
            if ((v = r.p("product_id")) != null) {
                Map<String, Object> p = Store.find(st.products, v);
                if (p == null) {
                    throw new ApiError("产品不存在");
                }
                o.productId = v;
                o.productName = (String) p.get("name");
                changed.add("产品");
            }
            if ((v = r.p("mode_id")) != null) {
                Map<String, Object> p = Store.find(st.models, v);
                if (p == null) {
                    throw new ApiError("型号不存在");
                }
                o.modeId = v;
                o.modeName = (String) p.get("name");
                changed.add("型号");
            }
            if ((v = r.p("malfunction_id")) != null) {
                Map<String, Object> p = Store.find(st.malfunctions, v);
                if (p == null) {
                    throw new ApiError("故障不存在");
                }
                o.malfunctionId = v;
                o.malfunctionName = (String) p.get("name");
                changed.add("故障");
            }
            if ((v = r.p("service_content_id")) != null) {
                if (Store.find(st.serviceContents, v) == null) {
                    throw new ApiError("服务内容不存在");
                }
                o.contentId = v;
                changed.add("服务内容");
            }
            if ((v = r.p("level_id")) != null) {
                if (Store.find(st.levels, v) == null) {
                    throw new ApiError("服务级别不存在");
                }
                o.levelId = v;
                changed.add("服务级别");
            }
            if (changed.isEmpty()) {
                throw new ApiError("没有要修改的内容");
            }
            st.log(o, "修改工单", "修改了：" + String.join("、", changed));
            return AuthApi.ok();
        });
    }

    /** The order if it belongs to the caller, else 404 in the envelope. */
    static Order own(Store st, Req r, String id) {
        Order o = st.order(id);
        if (o == null || o.merchantId != r.merchant.id) {
            throw new ApiError(Backend.CODE_NOT_FOUND, "工单不存在");
        }
        return o;
    }

    /** Create/edit fields (AddOrderActivity) checked against the catalogue. */
    private static void fill(Store st, Req r, Order o) {
        String name = r.need("customer_name", "请填写客户姓名");
        String mobile = r.need("customer_mobile", "请填写客户电话");
        if (!mobile.matches("^(1\\d{10}|0\\d{2,3}-?\\d{7,8})$")) {
            throw new ApiError("客户电话格式不正确");
        }
        String address = r.need("address", "请填写服务地址");
        String catId = r.need("cat_id", "请选择产品类别");
        Map<String, Object> cat = Store.find(st.categories, catId);
        if (cat == null) {
            throw new ApiError("产品类别不存在");
        }
        String standardId = r.need("standard_id", "请选择产品规格");
        Map<String, Object> std = Store.find(st.standards, standardId);
        if (std == null || !catId.equals(std.get("cat_id"))) {
            throw new ApiError("产品规格不存在");
        }
        String projectId = r.need("project_id", "请选择服务项目");
        Map<String, Object> project = Store.find(st.projects, projectId);
        if (project == null || !standardId.equals(project.get("standard_id"))) {
            throw new ApiError("服务项目不存在");
        }
        String productId = r.p("product_id");
        Map<String, Object> product = productId == null ? null : Store.find(st.products, productId);
        if (productId != null && product == null) {
            throw new ApiError("产品不存在");
        }
        String buyTime = r.p("buy_time");
        String type = r.p("order_type");
        o.customerName = name;
        o.customerMobile = mobile;
        o.province = Store.s(r.p("province"));
        o.city = Store.s(r.p("city"));
        o.district = Store.s(r.p("district"));
        o.address = address;
        o.catId = catId;
        o.catName = (String) cat.get("name");
        o.standardId = standardId;
        o.standardName = (String) std.get("name");
        o.projectId = projectId;
        o.projectName = (String) project.get("name");
        o.contentId = (String) project.get("service_content_id");
        o.productId = productId;
        o.productName = product == null ? null : (String) product.get("name");
        o.createdFee = (Long) project.get("price");
        o.orderType = "1".equals(type) ? 1 : 0;
        o.buyTime = buyTime == null ? "" : buyTime;
        o.orderDesc = Store.s(r.p("order_desc"));
        int h = Math.abs((o.fullAddress()).hashCode());
        o.lat = String.format(Locale.US, "%.4f", 39.80 + (h % 300) / 1000.0);
        o.lng = String.format(Locale.US, "%.4f", 116.20 + (h / 300 % 400) / 1000.0);
        o.updatedAt = Store.now();
    }

    private static List<Order> filter(Store st, Req r, List<Order> all) {
        String platform = r.p("platform");
        String state = r.query.get("state");
        if (platform != null) {
            for (Map<String, Object> p : st.platforms) {
                if (platform.equals(p.get("key")) && !"".equals(p.get("state")) && state == null) {
                    state = (String) p.get("state");
                }
            }
        }
        String orderType = r.query.get("order_type");
        String content = r.p("content_id");
        String mode = r.p("mode_id");
        String level = r.p("level_id");
        String toUser = r.p("to_user");
        Date min = date(r.p("created_at-min"), false);
        Date max = date(r.p("created_at-max"), true);
        List<Order> out = new ArrayList<>();
        for (Order o : all) {
            if (state != null && !state.isEmpty() && !state.equals(String.valueOf(o.state))) continue;
            if (orderType != null && !orderType.isEmpty() && !orderType.equals(String.valueOf(o.orderType))) continue;
            if (content != null && !content.equals(o.contentId)) continue;
            if (mode != null && !mode.equals(o.modeId)) continue;
            if (level != null && !level.equals(o.levelId)) continue;
            if ("site".equals(toUser) && (o.siteId == null || o.thirdId != null)) continue;
            if ("worker".equals(toUser) && o.workerId == null) continue;
            if ("third_services".equals(toUser) && o.thirdId == null) continue;
            Date created = date(o.createdAt.substring(0, 10), false);
            if (min != null && created != null && created.before(min)) continue;
            if (max != null && created != null && created.after(max)) continue;
            out.add(o);
        }
        return out;
    }

    private static Date date(String text, boolean endOfDay) {
        if (text == null) {
            return null;
        }
        try {
            Date d = new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(text.trim());
            return endOfDay ? new Date(d.getTime() + 24 * 3600 * 1000L - 1) : d;
        } catch (ParseException e) {
            throw new ApiError("日期格式不正确：" + text);
        }
    }

    /** OrderListData: page of orders plus the unread badge. */
    static Map<String, Object> orderList(Store st, Req r, List<Order> all) {
        Map<String, Object> data = new LinkedHashMap<>();
        int unread = st.unreadMessages(r.merchant.id);
        data.put("is_msg_display", unread > 0 ? "1" : "0");
        data.put("unread_num", unread);
        data.put("page", String.valueOf(r.page()));
        data.put("total", all.size());
        data.put("orders", beans(Store.page(all, r.page())));
        return data;
    }

    static List<Map<String, Object>> beans(List<Order> orders) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : orders) {
            list.add(bean(o));
        }
        return list;
    }

    /** HomeData.OrdersBean. */
    static Map<String, Object> bean(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(o.id));
        m.put("order_type", String.valueOf(o.orderType));
        m.put("order_no", o.orderNo);
        m.put("order_type_txt", Store.orderTypeTxt(o.orderType));
        m.put("customer_name", o.customerName);
        m.put("created_at", o.createdAt);
        m.put("cat_id", o.catId);
        m.put("cat_name", o.catName);
        m.put("state", String.valueOf(o.state));
        m.put("state_txt", Store.stateTxt(o.state));
        m.put("project_id", o.projectId);
        m.put("project_name", o.projectName);
        m.put("city", o.city);
        m.put("district", o.district);
        m.put("address", o.address);
        m.put("full_address", o.fullAddress());
        m.put("order_lat", o.lat);
        m.put("order_lng", o.lng);
        return m;
    }

    /** OrderDetailData (plus the order's fees, items, parts, site/third for tests). */
    static Map<String, Object> detail(Store st, Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(o.id));
        m.put("customer_name", o.customerName);
        m.put("customer_mobile", o.customerMobile);
        m.put("order_lng", o.lng);
        m.put("order_lat", o.lat);
        m.put("district", o.district);
        m.put("address", o.address);
        m.put("full_address", o.fullAddress());
        m.put("cat_id", o.catId);
        m.put("cat_name", o.catName);
        m.put("standard_id", o.standardId);
        m.put("standard_name", o.standardName);
        m.put("buy_time", o.buyTime);
        m.put("order_desc", o.orderDesc);
        m.put("order_no", o.orderNo);
        m.put("order_type_txt", Store.orderTypeTxt(o.orderType));
        m.put("state", o.state);
        m.put("state_txt", Store.stateTxt(o.state));
        m.put("project_id", o.projectId);
        m.put("project_name", o.projectName);
        m.put("created_fee", Store.money(o.createdFee));
        m.put("updated_at", o.updatedAt);
        m.put("created_at", o.createdAt);
        m.put("booked_at", Store.s(o.bookedAt));
        m.put("confirm_at", Store.s(o.confirmAt));
        m.put("worker_mobile", Store.s(o.workerMobile));
        m.put("worker_name", Store.s(o.workerName));
        m.put("created_pay_txt", o.payStatus == 1 ? "已支付" : o.payStatus == 2 ? "已退款" : "未支付");
        m.put("created_pay_status", o.payStatus);
        m.put("oper_desc", Store.s(o.operDesc));
        if (o.stars > 0 || !o.comments.isEmpty()) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("content", new ArrayList<>(o.comments));
            c.put("order_id", (long) o.id);
            c.put("stars", o.stars);
            m.put("comments", c);
        }
        List<Map<String, Object>> images = new ArrayList<>();
        for (String path : o.images) {
            images.add(Store.row("relation_path", path, "uploadable_id", (long) o.id));
        }
        m.put("images", images);
        m.put("order_type", o.orderType);
        m.put("cancel_context", Store.s(o.cancelContext));
        m.put("product_id", Store.s(o.productId));
        m.put("site_id", Store.s(o.siteId));
        m.put("site_name", Store.s(o.siteName));
        m.put("third_id", Store.s(o.thirdId));
        m.put("third_name", Store.s(o.thirdName));
        m.put("third_no", Store.s(o.thirdNo));
        m.put("technicals_name", Store.s(o.technicalsName));
        m.put("customer_pay_txt", o.customerPayTxt);
        m.put("is_star", o.starred ? 1 : 0);
        m.put("fees", OrderWorkApi.fees(o));
        m.put("items", OrderWorkApi.items(o));
        m.put("parts", OrderWorkApi.parts(o));
        return m;
    }

    /** OrderInfoData (create/edit answer). */
    static Map<String, Object> info(Order o, Merchant m) {
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("id", String.valueOf(o.id));
        i.put("order_no", o.orderNo);
        i.put("order_type", String.valueOf(o.orderType));
        i.put("order_type_txt", Store.orderTypeTxt(o.orderType));
        i.put("merchant_id", String.valueOf(o.merchantId));
        i.put("company_id", String.valueOf(o.companyId));
        i.put("site_id", Store.s(o.siteId));
        i.put("site_name", Store.s(o.siteName));
        i.put("customer_id", Store.s(o.customerId));
        i.put("customer_name", o.customerName);
        i.put("full_address", o.fullAddress());
        i.put("province", o.province);
        i.put("city", o.city);
        i.put("district", o.district);
        i.put("address", o.address);
        i.put("order_lng", o.lng);
        i.put("order_lat", o.lat);
        i.put("order_desc", o.orderDesc);
        i.put("cat_id", o.catId);
        i.put("cat_name", o.catName);
        i.put("standard_id", o.standardId);
        i.put("standard_name", o.standardName);
        i.put("customer_mobile", o.customerMobile);
        i.put("buy_time", o.buyTime);
        i.put("project_id", o.projectId);
        i.put("project_name", o.projectName);
        i.put("created_fee", Store.money(o.createdFee));
        i.put("created_site_fee", 0);
        i.put("updated_at", o.updatedAt);
        i.put("created_at", o.createdAt);
        i.put("create_user_id", String.valueOf(m.id));
        i.put("order_source", "merchant_app");
        return i;
    }

    /** EditOrderData. */
    static Map<String, Object> edit(Order o) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", String.valueOf(o.id));
        e.put("order_no", o.orderNo);
        e.put("customer_id", Store.s(o.customerId));
        e.put("customer_name", o.customerName);
        e.put("customer_mobile", o.customerMobile);
        e.put("product_id", Store.s(o.productId));
        e.put("product_name", Store.s(o.productName));
        e.put("buy_time", o.buyTime);
        e.put("cat_id", o.catId);
        e.put("order_desc", o.orderDesc);
        e.put("mode_id", Store.s(o.modeId));
        e.put("mode_name", Store.s(o.modeName));
        e.put("service_content_id", Store.s(o.contentId));
        e.put("service_content_name", "");
        e.put("level_id", Store.s(o.levelId));
        e.put("level_name", "2".equals(o.levelId) ? "加急" : "普通");
        e.put("malfunction_id", Store.s(o.malfunctionId));
        e.put("malfunction_name", Store.s(o.malfunctionName));
        e.put("connect_user_name", Store.s(o.connectUserName));
        e.put("connect_user_mobile", Store.s(o.connectUserMobile));
        e.put("order_type", o.orderType);
        e.put("order_type_txt", Store.orderTypeTxt(o.orderType));
        return e;
    }
}
