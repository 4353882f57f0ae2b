/*
 * Validates phone numbers, passwords, verification codes and nicknames, and pairs each check with
 * a method that returns the message to show when it fails. The message methods only tell empty
 * input apart from otherwise invalid input, so they are meant to be called after the matching
 * check returns false.
 */
package com.lorvevel.hemu.merchant.utils;

import android.text.TextUtils;

public class GEditTextUtil {

    /**
     * 验证手机号
     */
    public static boolean checkPhone(String et) {
        // A 1, then a digit from 3 to 9, then nine more digits, for 11 digits in total. The check
        // runs after trimming, so " 13812345678 " passes.
        String regex = "^1[3-9]\\d{9}$";
        return TextUtils.isEmpty(et) ? false : et.trim().matches(regex);
    }

    /**
     * 手机错误类型
     */
    public static String checkPhoneError(String et) {
        if (TextUtils.isEmpty(et)) {
            return "请输入手机号";
        }
        return "请输入正确的手机号码";
    }

    /**
     * 验证密码
     */
    public static boolean checkPassword(String et) {
        // Here \w means ASCII letters, digits and underscore, and 6 to 20 of them must remain
        // after trimming.
        String regex = "\\w{6,20}";
        return TextUtils.isEmpty(et) ? false : et.trim().matches(regex);
    }


    /**
     * 密码错误类型
     */
    public static String checkPasswordError(String et, boolean isNew) {
        if (TextUtils.isEmpty(et)) {
            return isNew ? "请输入新密码" : "请输入密码";
        }
        return " 密码长度为6-20位字符";
    }

    public static String checkOldPasswordError(String et) {
        if (TextUtils.isEmpty(et)) {
            return "请输旧新密码";
        }
        return " 密码长度为6-20位字符";
    }

    /**
     * 验证旧密码
     */
    public static boolean checkPasswordOld(String et) {
        // Only length counts and the input is not trimmed, so any six characters, spaces included,
        // pass.
        return !TextUtils.isEmpty(et) && et.length() >= 6 ? true : false;

    }

    /**
     * 验证验证码
     */
    public static boolean checkCode(String et) {
        // Exactly six ASCII digits must remain after trimming.
        String regex = "[0-9]{6}";
        return TextUtils.isEmpty(et) ? false : et.trim().matches(regex);
    }

    /**
     * 验证码错误类型
     */
    public static String checkCodeError(String et) {
        if (TextUtils.isEmpty(et)) {
            return "请输入验证码";
        }
        return " 验证码错误";
    }



    public static boolean checkName(String name) {
        // Length must be 4 to 20 inclusive, counted without trimming.
        return !TextUtils.isEmpty(name) && name.length() > 3 && name.length() < 21 ? true : false;
    }

    public static String checkNameError(String name) {
        if (TextUtils.isEmpty(name)) {
            return "请输入昵称";
        }
        return "请输入正确的昵称";
    }


}
