package com.veltavo.tianbing.media.service;

/**
 * 播放界面与播放服务绑定时登记给服务的回调；界面销毁前置空，服务不再持有界面。
 */
public interface ChangeSongCallback {
}
