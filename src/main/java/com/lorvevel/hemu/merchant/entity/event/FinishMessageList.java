/*
 * An empty class with no fields, so an instance carries nothing beyond its type.
 */
package com.lorvevel.hemu.merchant.entity.event;

public class FinishMessageList {
}
