/*
 * Declares RxCache providers that wrap network Observables for comment lists, like lists and feed
 * details. Each result is stored per DynamicKey, usually a page, and an EvictProvider set to true
 * drops the stored value so the wrapped Observable runs again. Results arrive wrapped in Reply,
 * which also tells where the data came from.
 */
package com.veltavo.tianbing.mvp.model.api.cache;

import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.FocusFansEntity;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.concurrent.TimeUnit;

public interface FeedCache {

    /**
     * A stored value older than two minutes is treated as expired and refetched through the
     * wrapped Observable.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<CommentReplyEntity>> commentListCache(Observable<CommentReplyEntity> list, DynamicKey page, EvictProvider evictDynamicKey);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<FocusFansEntity>> likeListCache(Observable<FocusFansEntity> list, DynamicKey page, EvictProvider evictDynamicKey);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<FeedContentEntity>> loadFeedCache(Observable<FeedContentEntity> list, DynamicKey page, EvictProvider evictDynamicKey);
}
