/*
 * Wraps an ORMLite Dao for OrderDetailData rows keyed by an Integer id, obtained from
 * DataBaseHelper when constructed. Every method catches SQLException and only prints it, so SQL
 * errors never reach callers: writes then do nothing and reads fall back to null or an empty list.
 */
package com.lorvevel.hemu.merchant.main.order;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.lorvevel.hemu.merchant.data.DataBaseHelper;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailData;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RecentOrderDao {
    private DataBaseHelper helper;
    private Dao<OrderDetailData, Integer> dao;
    private Context context;
    public RecentOrderDao(Context context) {
       this.context=context;
        // If the DAO cannot be created the error is only printed and dao stays null,
        // so every later call would throw NullPointerException.
        try {
            helper = DataBaseHelper.getHelper(context);
            dao = helper.getDao(OrderDetailData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    public void add(OrderDetailData data) {
        try {
            dao.create(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void  delete(OrderDetailData data){
        try {
            dao.delete(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteAll(List<OrderDetailData> data){
        // Each row is deleted on its own, so a failing row is printed and the loop goes on to the
        // next.
        for (OrderDetailData datum : data) {
            delete(datum);
        }
    }

    public void update(OrderDetailData data) {
        try {
            dao.update(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public OrderDetailData queryForId(int id) {
        // Stays null when no row has this id or when the query fails.
        OrderDetailData data = null;
        try {
            data = dao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return data;
    }

    public List<OrderDetailData> queryForAll() {
        // This empty list is what comes back if the query throws.
        List<OrderDetailData> list = new ArrayList<>();
        try {
            list= dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns the rows whose database column fieldName equals value; fieldName is a column name,
     * not a Java field.
     */
    public List<OrderDetailData> queryForEq(String fieldName,Object value) {
        List<OrderDetailData> list = new ArrayList<>();
        try {
            list= dao.queryForEq(fieldName,value);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

}
