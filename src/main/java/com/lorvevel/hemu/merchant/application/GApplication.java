/*
 * Process-wide Android application object that sets up shared services at startup and keeps track
 * of open activities. onCreate runs these steps in order: it swaps the default font, registers
 * lifecycle callbacks, publishes the static instance, configures analytics and crash reporting,
 * obtains the preferences helper, makes sure the database file exists and calls initUser. The
 * lifecycle callbacks keep the activities list in step with activities as they are created and
 * destroyed, and the exit methods finish chosen subsets of that list. Login, user and system info
 * objects are held in memory through plain getters and setters.
 */
package com.lorvevel.hemu.merchant.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.lorvevel.hemu.merchant.activity.LoginMobileActivity;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.data.DataBaseHelper;
import com.lorvevel.hemu.merchant.data.SharedPreferencesUtil;
import com.lorvevel.hemu.merchant.entity.LoginEntity;
import com.lorvevel.hemu.merchant.entity.LoginUserInfo;
import com.lorvevel.hemu.merchant.entity.SysInfo;
import com.lorvevel.hemu.merchant.utils.FontUtils;
import com.lorvevel.hemu.merchant.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class GApplication extends Application {
	private static GApplication instance;
	DataBaseHelper dbHelper;
	private SharedPreferencesUtil sharedPreferencesUtil;
	/**
	 * Holds every activity created since startup, in creation order. The lifecycle callback adds
	 * each entry, and an entry is dropped when its activity is destroyed.
	 */
	private List<Activity> activities = new ArrayList<>();
	/**
	 * Only filled through addTemActivity(); exitActivitys() finishes these entries and empties
	 * the list.
	 */
	private List<Activity> tempActivities = new ArrayList<>();

	  private LoginEntity loginEntity;
	  public boolean pushIsForce=false;
    private SysInfo sysInfo;//系统基本配置
	private LoginUserInfo loginUserInfo;
	private List<String> preList = new ArrayList<>();

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex.install has to run here, before onCreate, so that classes in secondary dex
		// files can load on runtimes older than Android 5.0.
		MultiDex.install(this);
	}


	/**
	 * @return the instance
	 */
	public static GApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
    FontUtils.getInstance().replaceSystemDefaultFontFromAsset(this,"fonts/robotoregular.ttf");
		registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
		// The callbacks registered above call getInstance(). Activities are only created after
		// onCreate returns, so instance is already set by the time they need it.
		instance = this;
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.setScenarioType(getApplicationContext(),MobclickAgent.EScenarioType.E_UM_NORMAL);
		CrashReport.initCrashReport(getApplicationContext(),"YOUR_BUGLY_APP_ID",true);
		// getUserPermissions reads through this field, so it depends on onCreate having run first.
		sharedPreferencesUtil = SharedPreferencesUtil.getInstance(this);
		createDatabase();
		initUser();
	}

	public SharedPreferencesUtil getSharedPreferencesUtil() {
		return sharedPreferencesUtil;
	}

	public DataBaseHelper getDbHelper() {
		return dbHelper;
	}

	/**
	 * Only creation and destruction are acted on. Each created activity is appended to activities,
	 * and each destroyed one is removed through finishActivity.
	 */
	private class MyActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {
		@Override
		public void onActivityCreated( Activity activity, Bundle bundle) {
			getInstance().addActivity(activity);
		}

		@Override
		public void onActivityStarted( Activity activity) {

		}

		@Override
		public void onActivityResumed( Activity activity) {

		}

		@Override
		public void onActivityPaused( Activity activity) {

		}

		@Override
		public void onActivityStopped( Activity activity) {

		}

		@Override
		public void onActivitySaveInstanceState( Activity activity, Bundle bundle) {

		}

		@Override
		public void onActivityDestroyed( Activity activity) {
			getInstance().finishActivity(activity);
		}
	}


	private void createDatabase() {

		dbHelper = DataBaseHelper.getHelper(this);
		// The helper's own database file, wherever the host keeps databases.
		String databasefilename = getDatabasePath(DataBaseHelper.DATABASE_NAME).getPath();
		File dbFile = new File(databasefilename);
		// On first launch the file is absent, so getWritableDatabase creates it and runs
		// DataBaseHelper.onCreate, then copyDatabase overwrites it with the bundled asset of the
		// same name. Later launches skip both steps.
		if (!dbFile.exists()) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.close();
			copyDatabase();
		}
	}

	private void copyDatabase() {
		try {
			InputStream inputStream;
			String databasename = DataBaseHelper.DATABASE_NAME;
			inputStream = getAssets().open(databasename);
			String outFileName = getDatabasePath(databasename).getPath();
			OutputStream outputStream = new FileOutputStream(outFileName);
			byte[] buffer = new byte[4096];
			int length;
			// read returns -1 at end of stream, which ends the loop. For example, a 10,000-byte
			// asset is written in chunks of 4096, 4096 and 1808 bytes.
			while ((length = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, length);
			}
			outputStream.flush();
			outputStream.close();
			inputStream.close();
		} catch (IOException e) {
			// If this fails, for example because the asset is missing, the error is only logged
			// and the file made by getWritableDatabase stays in place.
			LogUtil.e("db", e.getMessage());
		}

	}

	public void initUser() {
	}
	/**
	 * 将Activity添加到管理器中
	 * @param activity
	 */
	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * 结束指定Activity
	 * @param activity
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activities.remove(activity);
			activity.finish();
		}
	}

	public void addTemActivity(Activity activity) {
		tempActivities.add(activity);
	}

	public void finishTemActivity(Activity activity) {
		if (activity != null) {
			tempActivities.remove(activity);
			activity.finish();
		}
	}

	public void exitActivitys() {
		for (Activity activity : tempActivities) {
			if (activity != null) {
				activity.finish();
			}
		}
		tempActivities.clear();
	}
	/**
	 * 结束所有Activity
	 */
	public void exit() {
		// finish() only requests teardown; System.exit(0) then ends the whole process with status
		// 0.
		for (Activity activity : activities) {
			if (activity != null) {
				activity.finish();
			}
		}
		System.exit(0);
	}

	public void exitNoMain() {
		for (Activity activity : activities) {
			// instanceof also spares subclasses of MainActivity. Entries stay in the list until
			// their destroy callback removes them.
			if (activity != null && !(activity instanceof MainActivity)) {
				activity.finish();
			}
		}
	}

	public void exitNoLogin() {
		for (Activity activity : activities) {
			if (activity != null && !(activity instanceof LoginMobileActivity)) {
				activity.finish();
			}
		}
	}

    public LoginEntity getLoginEntity() {
        return loginEntity;
    }

    public List<String> getUserPermissions() {
		String json = sharedPreferencesUtil.getPermission();
		Gson gson = new Gson();

		// The JSON is parsed afresh on every call, replacing preList. When parsing yields null,
		// callers get a new empty list instead of null.
		preList = gson.fromJson(json, new TypeToken<List<String>>() {}.getType());
		return preList == null ? new ArrayList<>() : preList;
	}

    public void setLoginEntity(LoginEntity loginEntity) {
        this.loginEntity = loginEntity;
    }

    public LoginUserInfo getLoginUserInfo() { return loginUserInfo; }

	public SysInfo getSysInfo() {
		return sysInfo;
	}

	public void setLoginUserInfo(LoginUserInfo loginUserInfo) {
		this.loginUserInfo = loginUserInfo;
	}

	public void setSysInfo(SysInfo sysInfo) {
		this.sysInfo = sysInfo;
	}

}
