package com.veltavo.tianbing.app.service;

import com.jess.arms.base.BaseService;

/**
 * Service whose init does nothing.
 */
public class DemoService extends BaseService {

    @Override
    public void init() {

    }
}
