/*
 * Holds one order's detail as it comes from the server, and can also be stored as an ORMLite row.
 * Only the fields marked @DatabaseField are saved; the rest, including every list and nested
 * object, stay null or 0 on an object read back from the database. The class and all three nested
 * types are Serializable, so the whole object graph can be serialized.
 */
package com.lorvevel.hemu.merchant.main.order.detail;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.List;

public class OrderDetailData implements Serializable{

    /**
     * Stored in the column orderId as the table's id, so two rows with the same order id cannot
     * coexist.
     */
    @DatabaseField(columnName = "orderId", id = true, unique = true)
    public String id;
    @DatabaseField
    public String customer_name;
    /**
     * Unannotated, so it is not saved; it is filled only when the object comes from the network.
     */
    public String customer_mobile;
    @DatabaseField
    public String order_lng;
    @DatabaseField
    public String order_lat;
    @DatabaseField
    public String district;
    @DatabaseField
    public String address;
    public String full_address;
    public String cat_id;
    @DatabaseField
    public String cat_name;
    public String standard_id;
    public String standard_name;
    public String buy_time;
    public String order_desc;
    @DatabaseField
    public String order_no;
    @DatabaseField
    public String order_type_txt;
    /**
     * Stored as an int code next to its display text state_txt, so the two can be stored and shown
     * separately.
     */
    @DatabaseField
    public int state;
    @DatabaseField
    public String state_txt;
    public String project_id;
    @DatabaseField
    public String project_name;
    public String created_fee;
    public String updated_at;
    @DatabaseField
    public String created_at;
    public String booked_at;
    public String confirm_at;
    public String worker_mobile;
    public String worker_name;
    public String created_pay_txt;
    public String oper_desc;
    /**
     * Not stored by ORMLite, like the image and work lists below.
     */
    public Comments comments;
    public List<ImagesBean> images;
    public int order_type;
    public String cancel_context;
    public int created_pay_status;
    public String site_id;
    public String product_id;
    /**
     * The order's applied fees, service items and parts, each with the id and state its review
     * screen works on (0 waiting for review); only the network response carries them.
     */
    public List<WorkBean> fees;
    public List<WorkBean> items;
    public List<WorkBean> parts;

    /**
     * A customer review: the content strings, the order it belongs to and a star count.
     */
    public static class Comments implements Serializable {
        public List<String> content;
        public long order_id;
        public int stars;
    }

    public static class WorkBean implements Serializable {
        public String id;
        public String name;
        public int state;
        /** Parts only: where the old part goes back, when it does. */
        public String part_back_adr;
    }

    /**
     * One uploaded image: its relative path and the id of the record it was uploaded for.
     */
    public static class ImagesBean implements Serializable {
        public String relation_path;
        public long uploadable_id;
    }
}
