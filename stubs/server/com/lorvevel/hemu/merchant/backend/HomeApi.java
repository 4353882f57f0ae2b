// Backend replacement: home screen (latest orders, banners, unread badge) and the workbench
// platforms (order counts per state, each with the link of its order list).
package com.lorvevel.hemu.merchant.backend;

import com.lorvevel.hemu.merchant.backend.Store.Order;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeApi {

    private HomeApi() {
    }

    static void register(final Backend b) {
        final Store st = b.store();

        b.route("GET", "api/v1/merchant/home", true, r -> {
            List<Order> all = st.ordersOf(r.merchant.id);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orders", OrderApi.beans(Store.page(all, r.page())));
            List<Map<String, Object>> banner = new ArrayList<>();
            for (Map<String, Object> bn : st.banners) {
                banner.add(Store.row("title", bn.get("title"), "image", bn.get("image"), "url", bn.get("url")));
            }
            data.put("banner", banner);
            data.put("page", String.valueOf(r.page()));
            data.put("msg_dot", st.unreadMessages(r.merchant.id));
            return data;
        });

        b.route("GET", "api/v1/merchant/work/list", true, r -> {
            List<Order> all = st.ordersOf(r.merchant.id);
            List<Map<String, Object>> list = new ArrayList<>();
            int waiting = 0;
            for (Order o : all) {
                if (o.state == Store.S_NEW) {
                    waiting++;
                }
            }
            for (Map<String, Object> p : st.platforms) {
                String state = (String) p.get("state");
                int count = 0;
                for (Order o : all) {
                    if (state.isEmpty() || state.equals(String.valueOf(o.state))) {
                        count++;
                    }
                }
                list.add(Store.row("link", p.get("link"), "name", p.get("name"), "link_web", p.get("link_web"),
                        "state", state, "order_count", count));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("display_num", waiting);
            data.put("list", list);
            return data;
        });
    }
}
