/*
 * Permission keys for order-handling actions, each a string constant whose value is identical to
 * its field name.
 */
package com.lorvevel.hemu.merchant.constant;

/**
 * Holds 18 keys. Comparing against these values is exact and case-sensitive, so a stored key must
 * match character for character: create_order matches, but Create_Order does not.
 */
public class PermissionConstant {
  /*待受理*/
  public static final String waitacceptorder = "waitacceptorder";
  /*创建订单*/
  public static final String create_order = "create_order";
  /*分配师傅*/
  public static final String assign_order = "assign_order";
  /*联系师傅*/
  public static final String contact_worker = "contact_worker";
  /*预约时间*/
  public static final String booking_time = "booking_time";
  /*师傅上门*/
  public static final String worker_service = "worker_service";
  /*查看服务*/
  public static final String check_service = "check_service";
  /*处理订单*/
  public static final String handle_order = "handle_order";
  /*维修费审核*/
  public static final String check_fee = "check_fee";
  /*配件审核*/
  public static final String check_part = "check_part";
  /*配件召回*/
  public static final String part_reclaim = "part_reclaim";
  /*标记订单*/
  public static final String mark_order = "mark_order";
  /*留言订单*/
  public static final String message_order = "message_order";
  /*完工订单*/
  public static final String complete_order = "complete_order";
  /*编辑订单*/
  public static final String edit_order = "edit_order";
  /*调度订单*/
  public static final String dispatch_order = "dispatch_order";
  /*作废订单*/
  public static final String cancel_order = "cancel_order";
  /*删除订单*/
  public static final String delete_order = "delete_order";

}
