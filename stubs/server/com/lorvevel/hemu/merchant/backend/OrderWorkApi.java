// Backend replacement: work on an order — other fees, service items (projects) and parts:
// apply, confirm (agree: fee/item paid from the balance, 9001 when short; part shipped) or refuse,
// delete while pending, the part return shipment and receipts; and the order's service-project list.
package com.lorvevel.hemu.merchant.backend;

import com.lorvevel.hemu.merchant.backend.Backend.ApiError;
import com.lorvevel.hemu.merchant.backend.Backend.Req;
import com.lorvevel.hemu.merchant.backend.Store.Fee;
import com.lorvevel.hemu.merchant.backend.Store.Item;
import com.lorvevel.hemu.merchant.backend.Store.Order;
import com.lorvevel.hemu.merchant.backend.Store.Part;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderWorkApi {

    private OrderWorkApi() {
    }

    static void register(final Backend b) {
        final Store st = b.store();

        // ---------------------------------------------------------------- fees
        b.route("POST", "api/v1/fee/{id}/apply", true, r -> {
            Order o = OrderApi.own(st, r, r.var("id"));
            working(o);
            String type = r.p("fee_type") == null ? "other" : r.p("fee_type");
            Fee f = new Fee();
            f.feeType = type;
            if ("other".equals(type)) {
                String feeId = r.need("fee_id", "请选择费用");
                Map<String, Object> cf = Store.find(st.companyFees, feeId);
                if (cf == null) {
                    throw new ApiError("费用不存在");
                }
                f.feeId = feeId;
                f.name = (String) cf.get("name");
                Long amount = r.p("fee") == null ? Store.parseMoney((String) cf.get("price")) : Store.parseMoney(r.p("fee"));
                if (amount == null || amount <= 0) {
                    throw new ApiError("请输入正确的金额");
                }
                f.amount = amount;
            } else {
                f.feeId = "0";
                f.name = r.need("fee_name", "请输入费用名称");
                Long amount = Store.parseMoney(r.p("fee"));
                if (amount == null || amount <= 0) {
                    throw new ApiError("请输入正确的金额");
                }
                f.amount = amount;
            }
            f.desc = Store.s(r.p("fee_desc"));
            f.id = st.newId();
            f.orderId = o.id;
            f.createdAt = Store.now();
            o.fees.add(f);
            st.log(o, "申请费用", f.name + " ¥" + Store.money(f.amount));
            return AuthApi.ok();
        });

        b.route("POST", "api/v1/fee/{id}/confirm", true, r -> {
            Fee f = fee(st, r, r.p("id") != null ? r.p("id") : r.var("id"));
            Order o = st.order(String.valueOf(f.orderId));
            if (f.state != 0) {
                throw new ApiError("该费用已处理");
            }
            int state = decision(r);
            if (state == 1) {
                st.movement(r.merchant, f.amount, true, 4, "费用支付", "工单" + o.orderNo + " " + f.name,
                        f.desc, o, "FE" + f.id);
                f.state = 1;
                st.log(o, "同意费用", f.name + " ¥" + Store.money(f.amount) + "，已从余额支付");
            } else {
                f.refuseTxt = r.need("refuse_txt", "请填写拒绝原因");
                f.state = -1;
                st.log(o, "拒绝费用", f.name + "：" + f.refuseTxt);
            }
            return AuthApi.ok();
        });

        b.route("GET", "api/v1/fee/{id}/del", true, r -> {
            Fee f = fee(st, r, r.var("id"));
            if (f.state != 0) {
                throw new ApiError("该费用已处理，不能删除");
            }
            Order o = st.order(String.valueOf(f.orderId));
            o.fees.remove(f);
            st.log(o, "删除费用", f.name);
            return AuthApi.ok();
        });

        // ---------------------------------------------------------------- service items
        b.route("GET", "api/v1/company/{orderId}/service-project", true, r -> {
            Order o = OrderApi.own(st, r, r.var("orderId"));
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> p : st.projects) {
                if (String.valueOf(o.catId).equals(p.get("cat_id"))) {
                    all.add(Store.row("cat_id", p.get("cat_id"), "service_content_id", p.get("service_content_id"),
                            "id", p.get("id"), "name", p.get("name"), "price", (int) ((Long) p.get("price") / 100)));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("page", String.valueOf(r.page()));
            data.put("list", Store.page(all, r.page()));
            return data;
        });

        b.route("POST", "api/v1/project/{id}/apply", true, r -> {
            Order o = OrderApi.own(st, r, r.var("id"));
            working(o);
            String pid = r.need("project_id", "请选择服务项目");
            Map<String, Object> p = Store.find(st.projects, pid);
            if (p == null || !String.valueOf(o.catId).equals(p.get("cat_id"))) {
                throw new ApiError("服务项目不存在");
            }
            Item it = new Item();
            it.id = st.newId();
            it.orderId = o.id;
            it.projectId = pid;
            it.name = (String) p.get("name");
            it.price = (Long) p.get("price");
            it.createdAt = Store.now();
            o.items.add(it);
            st.log(o, "申请服务项目", it.name + " ¥" + Store.money(it.price));
            return AuthApi.ok();
        });

        b.route("POST", "api/v1/project/{id}/confirm", true, r -> {
            Item it = item(st, r, r.p("id") != null ? r.p("id") : r.var("id"));
            Order o = st.order(String.valueOf(it.orderId));
            if (it.state != 0) {
                throw new ApiError("该服务项目已处理");
            }
            if (decision(r) == 1) {
                st.movement(r.merchant, it.price, true, 4, "服务项目支付", "工单" + o.orderNo + " " + it.name,
                        "服务项目", o, "PJ" + it.id);
                it.state = 1;
                st.log(o, "同意服务项目", it.name + " ¥" + Store.money(it.price) + "，已从余额支付");
            } else {
                it.refuseTxt = r.need("refuse_txt", "请填写拒绝原因");
                it.state = -1;
                st.log(o, "拒绝服务项目", it.name + "：" + it.refuseTxt);
            }
            return AuthApi.ok();
        });

        b.route("GET", "api/v1/project/{id}/del", true, r -> {
            Item it = item(st, r, r.var("id"));
            if (it.state != 0) {
                throw new ApiError("该服务项目已处理，不能删除");
            }
            Order o = st.order(String.valueOf(it.orderId));
            o.items.remove(it);
            st.log(o, "删除服务项目", it.name);
            return AuthApi.ok();
        });

        // ---------------------------------------------------------------- parts
        b.route("POST", "api/v1/part/{id}/apply", true, r -> {
            Order o = OrderApi.own(st, r, r.var("id"));
            working(o);
            String spec = r.need("parts", "请选择配件");
            List<Part> added = new ArrayList<>();
            for (String entry : spec.split(";")) {
                if (entry.trim().isEmpty()) {
                    continue;
                }
                String[] p = entry.split(",");
                Map<String, Object> cat = Store.find(st.partCatalogue, p[0].trim());
                if (cat == null) {
                    throw new ApiError("配件不存在：" + p[0].trim());
                }
                int count;
                try {
                    count = p.length > 1 ? Integer.parseInt(p[1].trim()) : 1;
                } catch (NumberFormatException e) {
                    throw new ApiError("配件数量错误");
                }
                if (count < 1) {
                    throw new ApiError("配件数量错误");
                }
                Part part = new Part();
                part.id = st.newId();
                part.orderId = o.id;
                part.partId = (String) cat.get("id");
                part.name = (String) cat.get("name");
                part.brandName = (String) cat.get("brand_name");
                part.type = (String) cat.get("type");
                part.count = count;
                part.price = ((Integer) cat.get("price")) * 100L;
                part.createdAt = Store.now();
                added.add(part);
            }
            if (added.isEmpty()) {
                throw new ApiError("请选择配件");
            }
            StringBuilder names = new StringBuilder();
            for (Part part : added) {
                o.parts.add(part);
                names.append(names.length() == 0 ? "" : "、").append(part.name).append(" x").append(part.count);
            }
            st.log(o, "申请配件", names.toString());
            return AuthApi.ok();
        });

        b.route("POST", "api/v1/part/{id}/confirm", true, r -> {
            Part part = part(st, r, r.p("id") != null ? r.p("id") : r.var("id"));
            Order o = st.order(String.valueOf(part.orderId));
            if (part.state != 0) {
                throw new ApiError("该配件已处理");
            }
            if (decision(r) == 1) {
                part.expressName = r.need("express_name", "请选择快递公司");
                part.expressNo = r.need("express_no", "请输入快递单号");
                part.partBack = "1".equals(r.p("part_back"));
                if (part.partBack) {
                    part.partBackAdr = r.need("part_back_adr", "请填写旧件返还地址");
                }
                part.state = 1;
                st.log(o, "配件发货", part.name + " x" + part.count + "，" + part.expressName + " " + part.expressNo
                        + (part.partBack ? "，旧件需返还至" + part.partBackAdr : ""));
            } else {
                part.refuseTxt = r.need("refuse_txt", "请填写拒绝原因");
                part.state = -1;
                st.log(o, "拒绝配件", part.name + "：" + part.refuseTxt);
            }
            return AuthApi.ok();
        });

        b.route("POST", "api/v1/part/{id}/worker-confirm", true, r -> {
            Part part = part(st, r, r.var("id"));
            if (part.state != 1) {
                throw new ApiError("配件尚未发货");
            }
            part.state = 2;
            st.log(st.order(String.valueOf(part.orderId)), "师傅签收配件", part.name + " x" + part.count);
            return AuthApi.ok();
        });

        b.route("POST", "api/v1/part/{id}/back", true, r -> {
            Part part = part(st, r, r.p("id") != null ? r.p("id") : r.var("id"));
            if (!part.partBack) {
                throw new ApiError("该配件无需返还");
            }
            if (part.state != 1 && part.state != 2) {
                throw new ApiError("配件当前状态不能返还");
            }
            part.backExpressName = r.need("express_name", "请选择快递公司");
            part.backExpressNo = r.need("express_no", "请输入快递单号");
            part.state = 3;
            st.log(st.order(String.valueOf(part.orderId)), "旧件返还",
                    part.name + "，" + part.backExpressName + " " + part.backExpressNo);
            return AuthApi.ok();
        });

        b.route("POST", "api/v1/part/{id}/back-confirm", true, r -> {
            Part part = part(st, r, r.var("id"));
            if (part.state != 3) {
                throw new ApiError("旧件尚未寄回");
            }
            part.state = 4;
            st.log(st.order(String.valueOf(part.orderId)), "旧件签收", part.name);
            return AuthApi.ok();
        });

        b.route("GET", "api/v1/part/{id}/del", true, r -> {
            Part part = part(st, r, r.var("id"));
            if (part.state != 0) {
                throw new ApiError("该配件已处理，不能删除");
            }
            Order o = st.order(String.valueOf(part.orderId));
            o.parts.remove(part);
            st.log(o, "删除配件", part.name);
            return AuthApi.ok();
        });
    }

    private static void working(Order o) {
        if (o.state < Store.S_WAIT_ACCEPT || o.state >= Store.S_DONE) {
            throw new ApiError("工单" + Store.stateTxt(o.state) + "，不能申请");
        }
    }

    private static int decision(Req r) {
        String s = r.need("state", "请选择同意或拒绝");
        if ("1".equals(s)) {
            return 1;
        }
        if ("-1".equals(s) || "0".equals(s) || "2".equals(s)) {
            return -1;
        }
        throw new ApiError("状态错误");
    }

    private static Fee fee(Store st, Req r, String id) {
        for (Order o : st.ordersOf(r.merchant.id)) {
            for (Fee f : o.fees) {
                if (String.valueOf(f.id).equals(id)) {
                    return f;
                }
            }
        }
        throw new ApiError(Backend.CODE_NOT_FOUND, "费用不存在");
    }

    private static Item item(Store st, Req r, String id) {
        for (Order o : st.ordersOf(r.merchant.id)) {
            for (Item it : o.items) {
                if (String.valueOf(it.id).equals(id)) {
                    return it;
                }
            }
        }
        throw new ApiError(Backend.CODE_NOT_FOUND, "服务项目不存在");
    }

    private static Part part(Store st, Req r, String id) {
        for (Order o : st.ordersOf(r.merchant.id)) {
            for (Part p : o.parts) {
                if (String.valueOf(p.id).equals(id)) {
                    return p;
                }
            }
        }
        throw new ApiError(Backend.CODE_NOT_FOUND, "配件不存在");
    }

    static List<Map<String, Object>> fees(Order o) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Fee f : o.fees) {
            list.add(Store.row("id", String.valueOf(f.id), "fee_type", f.feeType, "fee_id", f.feeId, "name", f.name,
                    "desc", f.desc, "fee", Store.money(f.amount), "state", f.state, "refuse_txt", Store.s(f.refuseTxt),
                    "created_at", f.createdAt));
        }
        return list;
    }

    static List<Map<String, Object>> items(Order o) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Item it : o.items) {
            list.add(Store.row("id", String.valueOf(it.id), "project_id", it.projectId, "name", it.name,
                    "price", Store.money(it.price), "state", it.state, "refuse_txt", Store.s(it.refuseTxt),
                    "created_at", it.createdAt));
        }
        return list;
    }

    static List<Map<String, Object>> parts(Order o) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Part p : o.parts) {
            list.add(Store.row("id", String.valueOf(p.id), "part_id", p.partId, "name", p.name, "brand_name", p.brandName,
                    "type", p.type, "count", p.count, "price", Store.money(p.price), "state", p.state,
                    "express_name", Store.s(p.expressName), "express_no", Store.s(p.expressNo),
                    "part_back", p.partBack ? 1 : 0, "part_back_adr", Store.s(p.partBackAdr),
                    "back_express_name", Store.s(p.backExpressName), "back_express_no", Store.s(p.backExpressNo),
                    "refuse_txt", Store.s(p.refuseTxt), "created_at", p.createdAt));
        }
        return list;
    }
}
