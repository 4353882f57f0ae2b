/*
 * Carries the fields of one push message: type, text, related order id, image URL, message id,
 * push type and speech text. The fields are public, and most of them also have a getter and setter
 * that read and write the same field, so both paths see the same value. speaker and speaker_text
 * have no accessors.
 */
package com.lorvevel.hemu.merchant.entity;

import java.io.Serializable;

public class PushTypeData implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = -6042340390075767634L;
    public String type;
    public String content;
    public String order_id;     //订单id
    public String image_url;
    public String msg_id;       //消息ID
    public String push_type;    //消息类型
    public String speaker;       //播报语音文字
    public String speaker_text;
    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getPush_type() {
        return push_type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }


}
