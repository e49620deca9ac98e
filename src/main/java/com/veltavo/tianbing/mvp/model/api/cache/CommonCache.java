/*
 * Declares a cache provider interface that currently has no methods.
 */
package com.veltavo.tianbing.mvp.model.api.cache;

public interface CommonCache {

}
