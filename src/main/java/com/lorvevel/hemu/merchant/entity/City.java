/*
 * ORMLite maps each city table row to a City; id is the table's own stored key, used as is, and
 * the empty constructor lets ORMLite create instances for the rows it reads.
 */
package com.lorvevel.hemu.merchant.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 城市，pid 为所属省份的 id（来自随应用附带的 android_zhisheng.db）
 */
@DatabaseTable(tableName = "city")
public class City {

    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private long pid;

    public City() {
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

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }
}
