/*
 * Holds an int type next to one named constant, TYPE_HANDLE.
 */
package com.lorvevel.hemu.merchant.entity;

public class RefreshDetailEvent {

    public int type;
    /**
     * Evaluates to 8 * 1024 + 1 = 8193.
     */
    public static final int TYPE_HANDLE = 8*1024+1;

}
