// Backend replacement: account endpoints — mobile check, login (token), SMS codes, code check,
// password reset (forgotten / while logged in), current merchant (myself), upgrade check,
// system info and feedback.
package com.lorvevel.hemu.merchant.backend;

import com.lorvevel.hemu.merchant.backend.Backend.ApiError;
import com.lorvevel.hemu.merchant.backend.Backend.Req;
import com.lorvevel.hemu.merchant.backend.Store.Merchant;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AuthApi {

    private AuthApi() {
    }

    static final String MOBILE_RE = "^1[3-9]\\d{9}$";

    static void register(final Backend b) {
        final Store st = b.store();

        // Is this number a merchant?
        b.route("POST", "api/v1/merchant/auth/mobileverify", false, r -> {
            String mobile = mobile(r);
            Merchant m = st.merchantByMobile(mobile);
            if (m == null) {
                throw new ApiError(1001, "该手机号未注册商户");
            }
            if (m.state != 1) {
                throw new ApiError(1002, "账号已被锁定：" + m.lockedReason);
            }
            return ok();
        });

        b.route("POST", "api/v1/merchant/auth/login", false, r -> {
            String mobile = mobile(r);
            String pwd = r.need("password", "请输入密码");
            Merchant m = st.merchantByMobile(mobile);
            if (m == null) {
                throw new ApiError(1001, "该手机号未注册商户");
            }
            if (m.state != 1) {
                throw new ApiError(1002, "账号已被锁定：" + m.lockedReason);
            }
            if (!m.password.equals(pwd)) {
                throw new ApiError(1003, "密码错误");
            }
            String token = st.issueToken(mobile);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", token);
            data.put("info", merchantInfo(m));
            data.put("user_permissions", m.permissions);
            return data;
        });

        // SMS code, type forget (not logged in) | repwd (settings).
        b.route("POST", "api/v1/merchant/auth/sms", false, r -> {
            String mobile = mobile(r);
            String type = r.p("type") == null ? "forget" : r.p("type");
            if (!type.equals("forget") && !type.equals("repwd")) {
                throw new ApiError("短信类型错误");
            }
            if (st.merchantByMobile(mobile) == null) {
                throw new ApiError(1001, "该手机号未注册商户");
            }
            st.sendSms(mobile, type);
            return ok();
        });

        b.route("POST", "api/v1/merchant/auth/code", false, r -> {
            String mobile = mobile(r);
            String code = r.need("code", "请输入验证码");
            Store.Sms sms = st.validSms(mobile, r.p("type"), code);
            if (sms == null) {
                throw new ApiError(1004, "验证码错误或已过期");
            }
            sms.verified = true;
            return ok();
        });

        // Reset a forgotten password: mobile + code (type forget) + new password.
        b.route("POST", "api/v1/merchant/auth/repwd", false, r -> {
            String mobile = mobile(r);
            String pwd = password(r);
            Merchant m = st.merchantByMobile(mobile);
            if (m == null) {
                throw new ApiError(1001, "该手机号未注册商户");
            }
            String code = r.need("code", "请输入验证码");
            Store.Sms sms = st.validSms(mobile, "forget", code);
            if (sms == null) {
                throw new ApiError(1004, "验证码错误或已过期");
            }
            st.consumeSms(sms);
            m.password = pwd;
            m.updatedAt = Store.now();
            st.revokeTokens(m.id);
            return ok();
        });

        // Change password while logged in: code (type repwd) + new password; answers a new token.
        b.route("POST", "api/v1/merchant/user/repwd", true, r -> {
            Merchant m = r.merchant;
            String mobile = r.p("mobile") == null ? m.mobile : r.p("mobile");
            if (!mobile.equals(m.mobile)) {
                throw new ApiError("手机号与当前账号不符");
            }
            String code = r.need("code", "请输入验证码");
            String pwd = password(r);
            Store.Sms sms = st.validSms(mobile, "repwd", code);
            if (sms == null) {
                throw new ApiError(1004, "验证码错误或已过期");
            }
            st.consumeSms(sms);
            m.password = pwd;
            m.updatedAt = Store.now();
            st.revokeTokens(m.id);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", st.issueToken(m.mobile));
            data.put("info", merchantInfo(m));
            return data;
        });

        b.route("GET", "api/v1/merchant/myself", true, r -> {
            Merchant m = r.merchant;
            String base = st.baseUrl();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("find_url", base + "pages/find");
            info.put("help_url", base + "pages/help");
            info.put("order_help_url", base + "pages/order-help");
            info.put("start_img", base + "img/start.png");
            Map<String, Object> merchant = merchantInfo(m);
            merchant.put("balance", Store.money(m.balance));
            List<Map<String, Object>> recharge = new ArrayList<>();
            for (Map.Entry<String, String> e : st.rechargeList.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("amount", e.getKey());
                row.put("give_amount", e.getValue());
                recharge.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", info);
            data.put("merchant", merchant);
            data.put("recharge_list", recharge);
            return data;
        });

        // Upgrade: answers the configured latest version (default the app's own, so no dialog).
        b.route("GET", "api/v1/merchant/auth/upgrade", false, r -> {
            String version = st.upgradeVersion();
            String url = st.baseUrl() + "download/hemu-merchant-" + version + ".apk";
            String force = st.upgradeForce() ? "1" : "0";
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("version", version);
            data.put("desc", st.upgradeDesc());
            data.put("isAlert", "0");
            data.put("isForce", force);
            data.put("downloadUrl", url);
            return data;
        });

        b.route("GET", "api/v1/auth/sysinfo", false, r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("technicals_mobile", st.technicalsMobile);
            List<Map<String, Object>> dispatch = new ArrayList<>();
            dispatch.add(Store.row("mark_name", "site", "name", "网点"));
            dispatch.add(Store.row("mark_name", "third", "name", "第三方"));
            data.put("list", Store.row("dispatch", dispatch));
            return data;
        });

        b.route("POST", "api/v1/merchant/feedback", true, r -> {
            String content = r.need("content", "请输入反馈内容");
            Store.Feedback f = new Store.Feedback();
            f.merchantId = r.merchant.id;
            f.content = content;
            f.createdAt = Store.now();
            st.feedbacks.add(f);
            Backend.log("feedback from " + r.merchant.mobile + ": " + content);
            return ok();
        });
    }

    static Map<String, Object> ok() {
        return new LinkedHashMap<>();
    }

    static String mobile(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches(MOBILE_RE)) {
            throw new ApiError("手机号格式不正确");
        }
        return mobile;
    }

    static String password(Req r) {
        String pwd = r.need("password", "请输入新密码");
        if (pwd.length() < 6 || pwd.length() > 20) {
            throw new ApiError("密码长度应为6-20位");
        }
        return pwd;
    }

    /** LoginEntity.info / LoginUserInfo.merchant fields. */
    static Map<String, Object> merchantInfo(Merchant m) {
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("id", String.valueOf(m.id));
        i.put("company_id", String.valueOf(m.companyId));
        i.put("username", m.username);
        i.put("mobile", m.mobile);
        i.put("locked_reason", m.lockedReason);
        i.put("full_address", m.fullAddress());
        i.put("address", m.address);
        i.put("province", m.province);
        i.put("city", m.city);
        i.put("district", m.district);
        i.put("lng", m.lng);
        i.put("lat", m.lat);
        i.put("state", m.state);
        i.put("created_at", m.createdAt);
        i.put("updated_at", m.updatedAt);
        i.put("name", m.name);
        i.put("phone", m.phone);
        return i;
    }
}
