package com.lorvevel.hemu.merchant.entity;

import java.io.Serializable;

/**
 * Data of replies that only report success; nothing in it is read.
 */
public class IsOk implements Serializable {
}
