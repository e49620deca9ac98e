/*
 * Data holder for a list of role names, where each ListsBean carries either a real name or an
 * editor-only flag.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.util.List;

/**
 * Random role names for the dialogue editor ({@code feed/profile/rolename}); typed on itself so
 * the base model carries it as payload.
 */
public class RandomRoleNameEntity extends BaseClassTModel<RandomRoleNameEntity> {

    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * One role name. {@code add} marks the editor's "add a role" item, which is not a role and is
     * left out when the roles are saved.
     */
    public static class ListsBean {

        private String name;
        /**
         * Being transient, the flag is left out by Java serialization and by Gson's default rules,
         * so it lives only in memory and never reaches the server.
         */
        private transient boolean add;

        /**
         * Plain role entry; add keeps its default of false.
         */
        public ListsBean(String name) {
            this.name = name;
        }

        /**
         * Used for the editor's extra item; passing false gives the same result as the
         * one-argument constructor.
         */
        public ListsBean(String name, boolean add) {
            this.name = name;
            this.add = add;
        }

        public String getName() {
            return name;
        }

        public boolean isAdd() {
            return add;
        }
    }
}
