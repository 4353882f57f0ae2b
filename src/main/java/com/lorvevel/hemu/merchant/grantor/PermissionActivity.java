/*
 * Gets the permissions, a listener key, a showTip flag and tip texts in its intent, asks for the
 * permissions on its first resume, and finishes once it has reported. A denial goes straight to
 * the listener or, with showTip, opens a dialog that can send the user to the app's system
 * settings, where the permissions are checked again on return. Each report takes the listener out
 * of the map by key, so the listener hears at most once per request.
 */
package com.lorvevel.hemu.merchant.grantor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent helper screen that asks for permissions on behalf of PermissionsUtil and reports the
 * result to the waiting PermissionListener.
 */
public class PermissionActivity extends Activity {

    private static final int PERMISSION_REQUEST_CODE = 64;
    private static final int SETTINGS_REQUEST_CODE = 65;

    private String[] permissions;
    private String key;
    private boolean showTip;
    private PermissionsUtil.TipInfo tipInfo;
    /**
     * isRequireCheck lets the check in onResume run only on the first resume after onCreate; later
     * resumes, such as after the system prompt or the settings screen, do nothing.
     */
    private boolean isRequireCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without the permissions extra there is nothing to ask for or report, so the screen
        // closes at once.
        if (intent == null || !intent.hasExtra(PermissionsUtil.EXTRA_PERMISSIONS)) {
            finish();
            return;
        }
        isRequireCheck = true;
        permissions = intent.getStringArrayExtra(PermissionsUtil.EXTRA_PERMISSIONS);
        key = intent.getStringExtra(PermissionsUtil.EXTRA_KEY);
        // showTip defaults to true, so callers that leave it out get the explanatory dialog on
        // denial.
        showTip = intent.getBooleanExtra(PermissionsUtil.EXTRA_SHOW_TIP, true);
        Object tip = intent.getSerializableExtra(PermissionsUtil.EXTRA_TIP);
        if (tip instanceof PermissionsUtil.TipInfo) {
            tipInfo = (PermissionsUtil.TipInfo) tip;
        } else {
            tipInfo = new PermissionsUtil.TipInfo("帮助", "当前应用缺少必要权限。\n请点击\"设置\"-\"权限\"打开所需权限。", "取消", "设置");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isRequireCheck) {
            return;
        }
        isRequireCheck = false;
        // If the permissions are already held by this resume, the listener is told without showing
        // the system prompt.
        if (PermissionsUtil.hasPermission(this, permissions)) {
            permissionsGranted();
        } else {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // Besides every entry in grantResults, hasPermission checks the requested list again; an
        // empty grantResults, as from an interrupted request, counts as a refusal.
        if (grantResults.length > 0 && allGranted(grantResults) && PermissionsUtil.hasPermission(this, this.permissions)) {
            permissionsGranted();
        } else if (showTip) {
            showMissingPermissionDialog();
        } else {
            permissionsDenied();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SETTINGS_REQUEST_CODE) {
            if (PermissionsUtil.hasPermission(this, permissions)) {
                permissionsGranted();
            } else {
                permissionsDenied();
            }
        }
    }

    private boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Each empty tip text falls back to a default, so a TipInfo with some null fields still
        // gives a complete dialog.
        builder.setTitle(TextUtils.isEmpty(tipInfo.title) ? "帮助" : tipInfo.title);
        builder.setMessage(TextUtils.isEmpty(tipInfo.content) ? "当前应用缺少必要权限" : tipInfo.content);
        builder.setNegativeButton(TextUtils.isEmpty(tipInfo.cancel) ? "取消" : tipInfo.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                permissionsDenied();
            }
        });
        builder.setPositiveButton(TextUtils.isEmpty(tipInfo.ensure) ? "设置" : tipInfo.ensure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                try {
                    // If no activity handles the settings intent, the request is reported as
                    // denied instead of leaving this screen open.
                    startActivityForResult(intent, SETTINGS_REQUEST_CODE);
                } catch (Exception e) {
                    permissionsDenied();
                }
            }
        });
        // Not cancelable, so the dialog ends only through one of its two buttons, and each of them
        // leads to a report.
        builder.setCancelable(false);
        builder.show();
    }

    private void permissionsGranted() {
        PermissionListener listener = PermissionsUtil.fetchListener(key);
        if (listener != null) {
            listener.permissionGranted(permissions);
        }
        finish();
    }

    private void permissionsDenied() {
        PermissionListener listener = PermissionsUtil.fetchListener(key);
        if (listener != null) {
            // Only permissions still not held are reported; for example, asking for camera and
            // storage with only camera granted reports storage alone.
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (!PermissionsUtil.hasPermission(this, permission)) {
                    denied.add(permission);
                }
            }
            listener.permissionDenied(denied.toArray(new String[0]));
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations keep this transparent screen's closing out of sight.
        overridePendingTransition(0, 0);
    }
}
