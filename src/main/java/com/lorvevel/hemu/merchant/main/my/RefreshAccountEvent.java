package com.lorvevel.hemu.merchant.main.my;

/**刷新账户信息的事件
 */

public class RefreshAccountEvent {

}
