/*
 * Source-retained int modes, 1 and 2, choosing whether the role-name dialog adds a role name or
 * changes one.
 */
package com.veltavo.tianbing.mvp.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RoleNameDialogType {
    //角色名称添加弹窗
    int ROLE_ADD_DIALOG = 1;
    //角色名称修改弹窗
    int ROLE_MODIFY_DIALOG = 2;
}
