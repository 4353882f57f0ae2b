// Backend replacement: catalogue and directory endpoints — categories, standards, service
// projects with prices, company services (levels, fees, models, service contents, order types),
// models, malfunctions, product categories and products (company and customer), customer product
// info, install/repair docs, parts, other fees, technicians, third parties, sites and workers
// (user/search), express companies, and adding a customer.
package com.lorvevel.hemu.merchant.backend;

import com.lorvevel.hemu.merchant.backend.Backend.ApiError;
import com.lorvevel.hemu.merchant.backend.Backend.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CatalogApi {

    private CatalogApi() {
    }

    static void register(final Backend b) {
        final Store st = b.store();

        b.route("POST", "api/v1/merchant/cates", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : st.categories) {
                list.add(Store.row("id", c.get("id"), "name", c.get("name"), "pivot",
                        Store.row("merchant_id", (long) r.merchant.id, "category_id", Long.parseLong((String) c.get("id")))));
            }
            return list;
        });

        b.route("POST", "api/v1/merchant/standards", true, r -> {
            String catId = r.need("cat_id", "请先选择产品类别");
            if (Store.find(st.categories, catId) == null) {
                throw new ApiError("产品类别不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> s : Store.where(st.standards, "cat_id", catId)) {
                list.add(Store.row("id", s.get("id"), "name", s.get("name"), "cat_name", s.get("cat_name")));
            }
            return list;
        });

        b.route("POST", "api/v1/merchant/service_projects", true, r -> {
            String standardId = r.need("standard_id", "请先选择产品规格");
            if (Store.find(st.standards, standardId) == null) {
                throw new ApiError("产品规格不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : Store.where(st.projects, "standard_id", standardId)) {
                list.add(Store.row("project_id", p.get("project_id"), "name", p.get("name"),
                        "product_cat_state", 1, "service_content_state", 1,
                        "product_cat", p.get("product_cat"), "service_content", p.get("service_content"),
                        "price", Store.money((Long) p.get("price"))));
            }
            return list;
        });

        b.route("GET", "api/v1/company/services", true, r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("level", st.levels);
            List<Map<String, Object>> fees = new ArrayList<>();
            for (Map<String, Object> f : st.companyFees) {
                fees.add(Store.row("id", f.get("id"), "name", f.get("name"), "company_id", "1",
                        "mark_name", f.get("mark_name"), "value", 0));
            }
            data.put("fees", fees);
            data.put("modes", st.models);
            data.put("service_content", st.serviceContents);
            data.put("order_type", st.orderTypes);
            return data;
        });

        b.route("GET", "api/v1/company/{contentId}/modes", true, r ->
                paged(r, Store.where(st.models, "content_id", r.var("contentId")), "list"));

        b.route("GET", "api/v1/company/{productCatsId}/malfunctions", true, r ->
                paged(r, Store.where(st.malfunctions, "cat_id", r.var("productCatsId")), "list"));

        // Choose a product: left = "客户产品" (always first: the app reads position 0 as the customer's
        // products, empty without a customer) + categories.
        b.route("GET", "api/v1/company/productcats", true, r -> {
            String customerId = r.p("customer_id");
            List<Map<String, Object>> left = new ArrayList<>();
            left.add(Store.row("company_id", "1", "id", "0", "name", "客户产品", "mark_name", "customer"));
            for (Map<String, Object> c : st.categories) {
                left.add(Store.row("company_id", c.get("company_id"), "id", c.get("id"), "name", c.get("name"),
                        "mark_name", c.get("mark_name")));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("page", String.valueOf(r.page()));
            data.put("cat_list", left);
            data.put("customer_products", customerId == null ? new ArrayList<>() : customerProducts(st, customerId));
            return data;
        });

        b.route("GET", "api/v1/company/{catId}/products", true, r ->
                paged(r, Store.where(st.products, "cat_id", r.var("catId")), "list"));

        b.route("GET", "api/v1/customer/{customerId}/products", true, r -> {
            if (Store.find(st.customers, r.var("customerId")) == null) {
                throw new ApiError(Backend.CODE_NOT_FOUND, "客户不存在");
            }
            return paged(r, customerProducts(st, r.var("customerId")), "list");
        });

        b.route("GET", "api/v1/customer/{id}/productinfo", true, r -> {
            String productId = r.need("product_id", "缺少产品");
            for (Map<String, Object> cp : Store.where(st.customerProducts, "customer_id", r.var("id"))) {
                if (productId.equals(cp.get("id")) || productId.equals(cp.get("product_id"))) {
                    int type = (Integer) cp.get("order_type");
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("id", cp.get("id"));
                    d.put("customer_id", cp.get("customer_id"));
                    d.put("cat_id", cp.get("cat_id"));
                    d.put("prodcut_id", cp.get("product_id"));
                    d.put("prodcut_name", cp.get("name"));
                    d.put("buy_date", cp.get("buy_date"));
                    d.put("order_type", type);
                    d.put("order_type_txt", Store.orderTypeTxt(type));
                    Map<String, Object> cat = Store.find(st.categories, (String) cp.get("cat_id"));
                    d.put("cat_name", cat == null ? "" : cat.get("name"));
                    return d;
                }
            }
            throw new ApiError(Backend.CODE_NOT_FOUND, "客户没有该产品");
        });

        b.route("GET", "api/v1/company/{productId}/docs", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String type = r.p("type");
            for (Map<String, Object> d : Store.where(st.docs, "product_id", r.var("productId"))) {
                if (type == null || type.equals(d.get("type"))) {
                    list.add(d);
                }
            }
            return paged(r, list, "list");
        });

        b.route("GET", "api/v1/company/{productId}/parts", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : st.partCatalogue) {
                if ("0".equals(p.get("product_id")) || r.var("productId").equals(p.get("product_id"))) {
                    list.add(Store.row("brand_name", p.get("brand_name"), "count", 0, "id", p.get("id"),
                            "name", p.get("name"), "price", p.get("price"), "type", p.get("type")));
                }
            }
            return paged(r, list, "list");
        });

        b.route("GET", "api/v1/company/fees", true, r -> paged(r, st.companyFees, "list"));

        b.route("GET", "api/v1/company/service-technicals", true, r -> paged(r, st.technicals, "list"));

        b.route("GET", "api/v1/company/third-services", true, r -> paged(r, st.thirdParties, "list"));

        b.route("GET", "api/v1/company/expresses", true, r -> new ArrayList<>(st.expresses));

        // Sites by region (type=site, search_site="province,city,area") or a site's workers (type=worker).
        b.route("POST", "api/v1/user/search", true, r -> {
            String type = r.p("type");
            String siteId = r.p("site_id");
            List<Map<String, Object>> list = new ArrayList<>();
            if ("worker".equals(type) || (type == null && siteId != null)) {
                if (siteId == null) {
                    throw new ApiError("请先选择网点");
                }
                Map<String, Object> site = Store.find(st.sites, siteId);
                if (site == null) {
                    throw new ApiError("网点不存在");
                }
                for (Map<String, Object> w : Store.where(st.workers, "site_id", siteId)) {
                    list.add(Store.row("id", w.get("id"), "name", w.get("name"), "full_address", w.get("full_address"),
                            "mobile", w.get("mobile"), "cat_names", w.get("cat_names"), "score", "5.0",
                            "isChecked", false));
                }
            } else {
                String[] region = r.p("search_site") == null ? new String[0] : r.p("search_site").split(",");
                String[] keys = {"province", "city", "area"};
                for (Map<String, Object> s : st.sites) {
                    boolean ok = true;
                    for (int i = 0; i < region.length && i < keys.length; i++) {
                        String want = region[i].trim();
                        String have = (String) s.get(keys[i]);
                        if (!want.isEmpty() && !have.contains(want) && !want.contains(have)) {
                            ok = false;
                        }
                    }
                    if (ok) {
                        list.add(Store.row("id", s.get("id"), "name", s.get("name"), "full_address", s.get("full_address"),
                                "mobile", s.get("mobile"), "cat_names", s.get("cat_names"), "score", s.get("score")));
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", Store.page(list, r.page()));
            data.put("page", r.page());
            return data;
        });

        b.route("POST", "api/v1/customer/create", true, r -> {
            String name = r.need("name", "请输入厂商名称");
            String mobile = r.need("mobile", "请输入手机号");
            if (!mobile.matches(AuthApi.MOBILE_RE)) {
                throw new ApiError("手机号格式不正确");
            }
            for (Map<String, Object> c : st.customers) {
                if (name.equals(c.get("name"))) {
                    throw new ApiError("该厂商已存在");
                }
            }
            st.customers.add(Store.row("id", String.valueOf(st.newId()), "name", name, "mobile", mobile,
                    "inner_mobile", Store.s(r.any("inner_mobile", "innerMobile")), "company_id", "1"));
            return AuthApi.ok();
        });
    }

    private static List<Map<String, Object>> customerProducts(Store st, String customerId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> cp : Store.where(st.customerProducts, "customer_id", customerId)) {
            list.add(Store.row("id", cp.get("id"), "name", cp.get("name"), "company_id", "1",
                    "cat_id", cp.get("cat_id"), "product_id", cp.get("product_id"), "mark_name", "", "value", 0));
        }
        return list;
    }

    static Map<String, Object> paged(Req r, List<Map<String, Object>> all, String key) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", String.valueOf(r.page()));
        data.put(key, Store.page(all, r.page()));
        return data;
    }
}
