/*
 * Serializable holder of a user's profile, token and permission list. The fields typed Object
 * accept any value, so readers must check the runtime type before casting.
 */
package com.lorvevel.hemu.merchant.entity;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {
    public String id;
    public String company_id;
    public Object company_user_no;
    public String mobile;
    public Object state;
    public Object created_at;
    public String updated_at;
    public Object parent_id;
    public String name;
    public String full_address;
    public String site_id;
    public List<String> user_permissions;
    public String token;
}
