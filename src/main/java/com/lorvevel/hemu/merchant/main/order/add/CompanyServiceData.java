/*
 * Holds five lists of a company's selectable options, all typed as CommonData. Each nested static
 * bean carries a subset of CommonData's fields. OrderTypeBean pairs a name with an int value, and
 * the other three beans use a string id plus company_id.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import java.io.Serializable;
import java.util.List;

public class CompanyServiceData implements Serializable {

    public List<CommonData > level;//等级
    public List<CommonData> fees;//费用
    public List<CommonData> modes;//型号
    public List<CommonData> service_content;//服务内容
    public List<CommonData> order_type;//工单类型


    public static class OrderTypeBean {

        public String name;
        public int value;
        public String mark_name;
    }

    public static class FeesBean {

        public String id;
        public String name;
        public String company_id;
        public String mark_name;
    }

    public static class ServiceContentBean {

        public String id;
        public String name;
        public String company_id;
        public String mark_name;
    }

    public static class LevelBean {

        public String id;
        public String name;
        public String company_id;
        public String mark_name;
    }
}
