/*
 * ORMLite maps each province table row to a Province keyed by its stored id; unlike City and Area
 * it has no pid, because cities point up to it.
 */
package com.lorvevel.hemu.merchant.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 省份（来自随应用附带的 android_zhisheng.db）
 */
@DatabaseTable(tableName = "province")
public class Province {

    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String name;

    public Province() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
