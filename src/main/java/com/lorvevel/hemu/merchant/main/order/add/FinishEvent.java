/*
 * Data-free marker posted on EventBus when an order is confirmed.
 */
package com.lorvevel.hemu.merchant.main.order.add;

public class FinishEvent {
}
