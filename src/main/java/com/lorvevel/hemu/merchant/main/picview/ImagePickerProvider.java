/*
 * Empty FileProvider subclass, so all content-URI file sharing comes from the support library
 * class.
 */
package com.lorvevel.hemu.merchant.main.picview;

import android.support.v4.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
