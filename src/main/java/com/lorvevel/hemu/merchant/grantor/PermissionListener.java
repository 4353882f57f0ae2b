package com.lorvevel.hemu.merchant.grantor;

import android.support.annotation.NonNull;

/**
 * 功能描述： 权限回调
 */


public interface PermissionListener {
    /**
     * 全部通过权限
     * @param permissions  所有允许的权限
     */
    void permissionGranted(@NonNull String[] permissions);

    /**
     * 权限被拒绝
     * @param permissions 被拒绝的权限
     */
    void permissionDenied(@NonNull String[] permissions);
}
