/*
 * Server reply for one page of parts, holding the rows in list and the page value as text.
 */
package com.lorvevel.hemu.merchant.main.order.parts;

import java.io.Serializable;
import java.util.List;

public class PartListData implements Serializable {

	private static final long serialVersionUID = -7351815345128920747L;

	public List<PartBean> list;
	public String page;
	
	public static class PartBean {
		public String brand_name;
		/**
		 * Chosen quantity, taken from the reply at first and then changed by the row's plus and
		 * minus buttons.
		 */
		public int count;
		public String id;
		public String name;
		/**
		 * Whole number that PartListHolder shows with a "元" suffix.
		 */
		public int price;
		public String type;
	}
}
