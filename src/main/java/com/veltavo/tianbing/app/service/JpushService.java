package com.veltavo.tianbing.app.service;

import cn.jpush.android.service.JCommonService;

/**
 * Subclass of the JPush common service with no added behaviour.
 */
public class JpushService extends JCommonService {
}
