/*
 * Plain data holder for a login: a token, a list of permission strings, and an Info object with
 * profile and address fields. Both classes implement Serializable. Info is a non-static inner
 * class, so each Info keeps a reference to its enclosing LoginEntity, and serializing an Info also
 * serializes that LoginEntity.
 */
package com.lorvevel.hemu.merchant.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 登录实体类
 */

public class LoginEntity implements Serializable {

    public Info info;
    public String token;
    /** The account's permission keys (constant/PermissionConstant), kept for GApplication.getUserPermissions(). */
    public List<String> user_permissions;

    public class Info implements Serializable {

        public String id;
        public String company_id;
        public String username;
        public String mobile;
        public String locked_reason;
        public String full_address;
        public String address;
        public String province;
        public String city;
        public String district;
        public String lng;
        public String lat;
        /**
         * The only numeric field; every other Info field, including lng and lat, is a String.
         */
        public int state;
        public String created_at;
        public String updated_at;

        public String name;
        public String phone;
    }
}
