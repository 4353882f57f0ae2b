/*
 * Holds a log tag, a slot for one shared instance and an application reference, and declares no
 * methods.
 */
package com.lorvevel.hemu.merchant.dbutils;

import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.utils.LogUtil;

/**
 * 用户相关表的数据库操作
 */
public class UserDBUtil {

    private static final String TAG = LogUtil.makeLogTag(UserDBUtil.class);
    private static UserDBUtil instance;
    private GApplication application;


}
