package com.lorvevel.hemu.merchant.entity;

/**
 * One row of the region picker: a province, city or county with its id and name.
 */
public class RegionModel {

    private Long id;
    private String name;

    public RegionModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
