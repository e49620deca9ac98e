/*
 * Generic contract for listing, saving, deleting and looking up stored entities by integer id.
 */
package com.veltavo.tianbing.app.utils.dao.i;

import java.util.List;

public interface IDbManager<T> {
    List<T> provideEntitys();

    void saveEntity(T t);

    void deleteEntity(T t);

    T searchEntity(int id);
}
