/*
 * Serializable holder of a technicals_mobile string and a ListEntity whose dispatch list pairs
 * each entry's mark_name with a name. Each nested class must stay Serializable for the whole
 * object to serialize.
 */
package com.lorvevel.hemu.merchant.entity;

import java.io.Serializable;
import java.util.List;

public class SysInfo implements Serializable {

    public String technicals_mobile;
    public ListEntity list;

    /**
     * Serializable too, so SysInfo can travel in a Bundle.
     */
    public static class ListEntity implements Serializable {
        public List<DispatchEntity> dispatch;

        public static class DispatchEntity implements Serializable {
            public String mark_name;
            public String name;
        }
    }
}
