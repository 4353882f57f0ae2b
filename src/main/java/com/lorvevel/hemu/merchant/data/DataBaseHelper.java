/*
 * ORMLite open helper for the app's SQLite database, shared as a single lazily created instance.
 * getHelper hands out that instance and counts the calls. onCreate builds the OrderDetailData
 * table when the database is first created. getDao caches DAOs by class simple name until close
 * clears the cache and drops the instance.
 */
package com.lorvevel.hemu.merchant.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lorvevel.hemu.merchant.entity.User;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailData;
import com.lorvevel.hemu.merchant.utils.LogUtil;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DataBaseHelper extends OrmLiteSqliteOpenHelper {

  public static final String DATABASE_NAME = "android_zhisheng.db";
  public static final String DATABASE_PATH = "/data/data/%s/databases/";
  private static final String TAG = LogUtil.makeLogTag(DataBaseHelper.class);
  private static final AtomicInteger usageCounter = new AtomicInteger(0);
  private static final int DATABASE_VERSION = 1;
  private static DataBaseHelper helper = null;
  private Map<String, Dao> daos = new HashMap<>();

  public DataBaseHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  /**
   * synchronized so that concurrent first calls build only one helper; only the first caller's
   * context reaches the constructor.
   */
  public static synchronized DataBaseHelper getHelper(Context context) {
    if (helper == null) {
      helper = new DataBaseHelper(context);
    }
    usageCounter.incrementAndGet();
    return helper;
  }

  @Override
  public void onCreate(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource) {
    try {
      TableUtils.createTableIfNotExists(connectionSource, OrderDetailData.class);
    } catch (SQLException e) {
      LogUtil.e(TAG, e.getMessage());
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource, int oldVer, int newVer) {
    // This runs only when the stored version is below DATABASE_VERSION. With the version at 1 the
    // branch cannot run until the version is raised; it then creates the User table for databases
    // that started at version 1.
    if (oldVer < 2) {
      try {
        TableUtils.createTable(connectionSource, User.class);
      } catch (Exception e) {
        LogUtil.e(TAG, e.getLocalizedMessage());
      }
    }
  }

  /**
   * 按类名缓存Dao
   */
  @SuppressWarnings("unchecked")
  @Override
  public synchronized Dao getDao(Class clazz) throws java.sql.SQLException {
    String className = clazz.getSimpleName();
    Dao dao;
    // The cache is keyed by getSimpleName, so two classes with the same simple name in different
    // packages would share one cached DAO.
    if (!daos.containsKey(className)) {
      dao = super.getDao(clazz);
      daos.put(className, dao);
    } else {
      dao = daos.get(className);
    }
    return dao;
  }

  @Override
  public void close() {
    super.close();
    for (String key : daos.keySet()) {
      Dao dao = daos.get(key);
    }
    daos.clear();
    // Clearing the static reference lets the next getHelper call construct a fresh helper.
    helper = null;
  }
}
