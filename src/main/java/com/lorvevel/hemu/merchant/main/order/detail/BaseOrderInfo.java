/*
 * Empty serializable base type with no fields or behavior of its own.
 */
package com.lorvevel.hemu.merchant.main.order.detail;

import java.io.Serializable;

public class BaseOrderInfo implements Serializable {
}
