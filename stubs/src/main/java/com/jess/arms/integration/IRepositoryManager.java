// Stand-in for the MVPArms 2.x fork (com.jess.arms): access to the app's Retrofit services.
package com.jess.arms.integration;

import android.content.Context;

/** Hands out one cached Retrofit implementation per service interface. */
public interface IRepositoryManager {

    <T> T obtainRetrofitService(Class<T> service);

    Context getContext();
}
