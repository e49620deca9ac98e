/*
 * Checks for and drops SQLite tables in the database of GreenDaoManager's DAO session.
 */
package com.veltavo.tianbing.app.utils.other;

import android.database.Cursor;

public class DbTool {

    /**
     * Counts sqlite_master table rows matching the trimmed, bound name. Returns true for a count
     * above 0, and false for a null name, no row, or any exception.
     */
    public static boolean tableIsExist(String tableName){
        if (tableName == null) {
            return false;
        }
        boolean exist = false;
        String sql = "select count(*) as c from sqlite_master where type ='table' and name = ? ";

        try {
            Cursor cursor = GreenDaoManager.getInstance().getDaoSession().getDatabase().rawQuery(sql, new String[]{tableName.trim()});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0 ) {
                    exist = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            exist = false;
        }
        return  exist;
    }

    /**
     * tableName must be non-null, since it is trimmed before the try. The DROP has no IF EXISTS,
     * so a missing table throws, and that exception is only printed.
     */
    public static void deleteTable(String tableName){
        // 表名无法作为参数绑定，按标识符加引号转义
        String sql = "DROP TABLE \"" + tableName.trim().replace("\"", "\"\"") + "\"";
        try {
            GreenDaoManager.getInstance().getDaoSession().getDatabase().execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
