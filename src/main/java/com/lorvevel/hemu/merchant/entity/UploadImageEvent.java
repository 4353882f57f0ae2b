/*
 * Carries one flag, isSuccess, which is false unless it is set.
 */
package com.lorvevel.hemu.merchant.entity;

public class UploadImageEvent {
    public boolean isSuccess;
}
