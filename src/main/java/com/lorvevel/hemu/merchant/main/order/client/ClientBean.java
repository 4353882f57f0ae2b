/*
 * Customer record; it is Serializable so it can travel as an intent extra under client or
 * customer.
 */
package com.lorvevel.hemu.merchant.main.order.client;

import java.io.Serializable;

public class ClientBean implements Serializable{
    public String name;
    public String id;
    public String mobile;
    public String full_address;
    public String province;
    public String city;
    public String district;
}
