/*
 * ORMLite row of the user table. id is generatedId, so the database assigns it on insert and there
 * is no setter; a new User reads 0 until it is created, and mobile and name are plain columns.
 */
package com.lorvevel.hemu.merchant.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Local user table, created by DataBaseHelper.onUpgrade.
 */
@DatabaseTable(tableName = "user")
public class User {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String mobile;
    @DatabaseField
    private String name;

    public User() {
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
