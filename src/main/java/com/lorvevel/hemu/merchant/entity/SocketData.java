/*
 * Serializable holder of a message's type, order id, description text and status, all kept as
 * strings.
 */
package com.lorvevel.hemu.merchant.entity;

import java.io.Serializable;

public class SocketData implements Serializable {

    public String type;
    public String order_id;
    public String content;//消息描述
    public String status;
}
