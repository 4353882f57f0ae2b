/*
 * Holds app-wide constants (third-party ids, a status bar alpha, an exit key string, the home URL,
 * a storage directory and a date format) and a lookup from order status label to numeric code.
 */
package com.lorvevel.hemu.merchant.constant;

import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Constant {
  //微信id
  public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
  // 系统栏透明度
  public static final int STATUS_BAR_ALPHA = 50;

  public static final String HEMU_MERCHANT_PUSH_EXIT = "HEMU_MERCHANT_PUSH_EXIT";

  public static final String HOME_URL = "https://merchant.example/";


  /**
   * app读写资源时使用的目录路径
   */
  public static final String SDCARD_PATH =
      Environment.getExternalStorageDirectory().getAbsolutePath() + "/android_hemu";

  /**
   * The pattern puts minutes and seconds before the hour, then day, month and year.
   */
  public static final SimpleDateFormat DATEFORMAT_FULLTIME_TURN =
      new SimpleDateFormat("mm:ss:HH dd-MM-yyyy", Locale.ENGLISH);

  public static int getStateCode(String desc) {
    // Labels outside the five cases also return 0, the same as the first case; for example 服务中
    // gives 40. A null desc throws NullPointerException from the switch.
    switch (desc) {
      case "待受理":
       return 0;
      case "待指派":
        return 10;
      case "待预约":
        return 20;
      case "服务中":
        return 40;
      case "已关闭":
        return 60;
    }
    return 0;
  }
}
