/*
 * Key-value settings store over one private SharedPreferences file, reached through a lazily
 * created shared instance. Each getter reads a fixed key with its own default. Each setter writes
 * through one long-lived editor and commits at once, so the value is on disk when the setter
 * returns. GApplication obtains the instance in onCreate and parses the permission string as a
 * JSON list of strings.
 */
package com.lorvevel.hemu.merchant.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
  private static final String ACCESS_TOKEN = "access_token";
  private static final String REF_ACCESS_TOKEN = "ref_access_token";
  private static final String SCREEN_WIDTH = "screen_width";
  private static final String SCREEN_HEIGHT = "screen_height";
  private static final String CLIENT_ID = "client_id";
  private static final String USER_INFO = "user_info";
  private static final String UPD_PIC = "upd_pic";
  private static final String DEVICE_ID = "DEVICE_ID";
  private static final String FIRST_STAR = "FIRST_STAR";
  private static final String FIRST_DEL_STAR = "FIRST_DEL_STAR";
  private static final String FIRST_OPEN = "FIRST_OPEN";
  private static final String PERMISSION = "Permission";
  private static SharedPreferencesUtil mSharedPreferencesUtil;
  private SharedPreferences mPref;
  /**
   * One editor is reused by every setter. Since commit runs after each put, no change waits in it
   * between calls.
   */
  private SharedPreferences.Editor mEditor;

  public SharedPreferencesUtil(Context context) {
    mPref = context.getSharedPreferences("GolfSharedPreferences", Context.MODE_PRIVATE);
    mEditor = mPref.edit();
  }

  /**
   * Only the first call's context is used; later calls return the same object whatever context
   * they pass.
   */
  public static SharedPreferencesUtil getInstance(Context context) {
    if (mSharedPreferencesUtil == null) {
      mSharedPreferencesUtil = new SharedPreferencesUtil(context);
    }
    return mSharedPreferencesUtil;
  }

  public String getAccessToken() {
    // An absent token reads as null, while the refresh token below defaults to an empty string, so
    // callers test each one differently.
    String accesstoken = mPref.getString(ACCESS_TOKEN, null);
    return accesstoken;
  }

  public void setAccessToken(String accesstoken) {
    mEditor.putString(ACCESS_TOKEN, accesstoken);
    // commit writes synchronously on the calling thread before returning.
    mEditor.commit();
  }

  public String getRefAccessToken() {
    String accesstoken = mPref.getString(REF_ACCESS_TOKEN, "");
    return accesstoken;
  }

  public void setRefAccessToken(String accesstoken) {
    mEditor.putString(REF_ACCESS_TOKEN, accesstoken);
    mEditor.commit();
  }

  public void setScreenWidth(int screenWidth) {
    mEditor.putInt(SCREEN_WIDTH, screenWidth);
    mEditor.commit();
  }

  public int getScreenWidth() {
    // Returns 0 when no width has been stored.
    return mPref.getInt(SCREEN_WIDTH, 0);
  }

  public void setScreenHeight(int screenHeight) {
    mEditor.putInt(SCREEN_HEIGHT, screenHeight);
    mEditor.commit();
  }

  public int getScreenHeight() {
    return mPref.getInt(SCREEN_HEIGHT, 0);
  }

  public String getClientId() {
    String clientId = mPref.getString(CLIENT_ID, null);
    return clientId;
  }

  public void setClientId(String clientId) {
    mEditor.putString(CLIENT_ID, clientId);
    mEditor.commit();
  }

  /**
   * 存取用户信息
   */
  public String getGsonUserInfo() {
    String jsonString = mPref.getString(USER_INFO, null);
    return jsonString;
  }

  public void setGsonUserInfo(String gsonUserInfo) {
    mEditor.putString(USER_INFO, gsonUserInfo);
    mEditor.commit();
  }

  /**
   * 图片更新标记
   */
  public String getUpdPic() {
    String updPicJson = mPref.getString(UPD_PIC, "");
    return updPicJson;
  }

  public void setUpdPic(String updPicJson) {
    mEditor.putString(UPD_PIC, updPicJson);
    mEditor.commit();
  }

  /**
   * 获取deviceId
   */
  public String getDeviceId() {
    String deviceId = mPref.getString(DEVICE_ID, "");
    return deviceId;
  }

  public void setDeviceId(String deviceId) {
    mEditor.putString(DEVICE_ID, deviceId);
    mEditor.commit();
  }

  /**
   * 是否开启语音提示
   */
  public boolean getIsVoice() {
    // Defaults to false, and so does isPush below.
    boolean isVoice = mPref.getBoolean("isVoice", false);
    return isVoice;
  }

  public void setIsVoice(boolean isVoice) {
    mEditor.putBoolean("isVoice", isVoice);
    mEditor.commit();
  }

  /**
   * 是否开启推送
   */
  public boolean getIsPush() {
    boolean isPush = mPref.getBoolean("isPush", false);
    return isPush;
  }

  public void setIsPush(boolean isPush) {
    mEditor.putBoolean("isPush", isPush);
    mEditor.commit();
  }

  /**
   * 是否第一次收藏
   */
  public boolean getFirstStar() {
    // Defaults to true until setFirstStar records false; no method here sets it back to true.
    boolean firstStar = mPref.getBoolean(FIRST_STAR, true);
    return firstStar;
  }

  public void setFirstStar() {
    mEditor.putBoolean(FIRST_STAR, false);
    mEditor.commit();
  }

  /**
   * 是否第一次取消收藏
   */
  public boolean getDelFirstStar() {
    boolean firstStar = mPref.getBoolean(FIRST_DEL_STAR, true);
    return firstStar;
  }

  public void setDelFirstStar() {
    mEditor.putBoolean(FIRST_DEL_STAR, false);
    mEditor.commit();
  }

  /**
   * 是否第一次打开
   */
  public boolean getIsFirstOpen() {
    // Unlike the star flags, this setter takes a value, so the flag can be reset to true.
    boolean isfirstOpen = mPref.getBoolean(FIRST_OPEN, true);
    return isfirstOpen;
  }

  public void setIsFirstOpen(boolean isFirstOpen) {
    mEditor.putBoolean(FIRST_OPEN, isFirstOpen);
    mEditor.commit();
  }


  /**
   * 获取用户权限列表
   */
  public String getPermission() {
    // Holds the JSON list text that GApplication.getUserPermissions parses. An unset key returns
    // an empty string.
    String permissions = mPref.getString(PERMISSION, "");
    return permissions;
  }

  /**
   * 设置用户权限列表
   */
  public void setPermission(String permissions) {
    mEditor.putString(PERMISSION, permissions);
    mEditor.commit();
  }


}
