package com.lorvevel.hemu.merchant.entity;

import java.io.Serializable;
import java.util.List;

public class SysInfo implements Serializable {

    public String technicals_mobile;
    public ListEntity list;

    /**
     * Not Serializable itself, although SysInfo, which holds it, is.
     */
    public static class ListEntity {
        public List<DispatchEntity> dispatch;

        public static class DispatchEntity implements Serializable {
            public String mark_name;
            public String name;
        }
    }
}
