package com.lorvevel.hemu.merchant.main.order;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.lorvevel.hemu.merchant.data.DataBaseHelper;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailData;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Local storage of OrderDetailData through ORMLite, used here as a recent order list.
 */
public class RecentOrderDao {
    private DataBaseHelper helper;
    private Dao<OrderDetailData, Integer> orderDetailData;
    private Context context;
    public RecentOrderDao(Context context) {
       this.context=context;
        // If the DAO cannot be created the error is only printed and orderDetailData stays null,
        // so every later call would throw NullPointerException.
        try {
            helper = DataBaseHelper.getHelper(context);
            orderDetailData = helper.getDao(OrderDetailData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * SQL errors in each operation are printed and swallowed; callers get no failure signal.
     */
    public void add(OrderDetailData data) {
        try {
            orderDetailData.create(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void  delete(OrderDetailData data){
        try {
            orderDetailData.delete(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes one record at a time; a failure on one item does not stop the rest.
     */
    public void deleteAll(List<OrderDetailData> data){
        for (OrderDetailData datum : data) {
            delete(datum);
        }
    }

    public void update(OrderDetailData theme) {
        try {
            orderDetailData.update(theme);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the id is absent or the query fails.
     */
    public OrderDetailData queryForId(int id) {
        OrderDetailData theme = null;
        try {
            theme = orderDetailData.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return theme;
    }

    /**
     * Returns an empty list on failure, so callers cannot tell an error from no data.
     */
    public List<OrderDetailData> queryForAll() {
        List<OrderDetailData> themes = new ArrayList<>();
        try {
            themes= orderDetailData.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return themes;
    }

    /**
     * fieldName must match a column name known to ORMLite.
     */
    public List<OrderDetailData> queryForEq(String fieldName,Object value) {
        List<OrderDetailData> themes = new ArrayList<>();
        try {
            themes= orderDetailData.queryForEq(fieldName,value);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return themes;
    }

}
