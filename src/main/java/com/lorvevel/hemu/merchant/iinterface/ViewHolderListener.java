package com.lorvevel.hemu.merchant.iinterface;

/**
 * 功能描述： ViewHolder里面控件事件处理接口
 */

public interface ViewHolderListener {
}
