package com.veltavo.tianbing.app.dbHepler;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.veltavo.tianbing.dao.DaoMaster;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

/**
 * Opens the app database. Unlike {@link DaoMaster.DevOpenHelper}, a schema upgrade keeps the
 * stored rows: each existing table is renamed, created again in its new form, and the columns
 * that both forms share are copied back. New NOT NULL columns get 0 (or '' for text).
 */
public class MigrationHelper extends DaoMaster.DevOpenHelper {

    private static final String TAG = "MigrationHelper";
    private static final String TEMP_SUFFIX = "_TEMP";

    public MigrationHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i(TAG, "Migrating schema from version " + oldVersion + " to " + newVersion);
        List<String> tables = new ArrayList<>();
        // The list comes from the current DAO classes, so it names the new schema's tables; tables
        // outside it are not touched.
        for (AbstractDao<?, ?> dao : new DaoMaster(db).newSession().getAllDaos()) {
            tables.add(dao.getTablename());
        }
        List<String> moved = new ArrayList<>();
        for (String table : tables) {
            // A table new in this version has no rows to keep; createAllTables makes it below.
            if (!tableExists(db, table)) {
                continue;
            }
            // Indexes go with a renamed table and would keep their names from being created again.
            for (String index : names(db, "SELECT name FROM sqlite_master WHERE type = 'index' "
                    + "AND sql IS NOT NULL AND tbl_name = ?", table)) {
                // The query skips indexes with no SQL, which SQLite creates itself for PRIMARY KEY
                // and UNIQUE and will not drop; those leave with the renamed table.
                db.execSQL("DROP INDEX IF EXISTS " + quote(index));
            }
            // An existing table with the temp name would make the rename fail, so it is dropped
            // first.
            db.execSQL("DROP TABLE IF EXISTS " + quote(table + TEMP_SUFFIX));
            db.execSQL("ALTER TABLE " + quote(table) + " RENAME TO " + quote(table + TEMP_SUFFIX));
            moved.add(table);
        }
        // The true flag creates only missing tables, so any table not renamed above keeps its
        // rows.
        DaoMaster.createAllTables(db, true);
        for (String table : moved) {
            String temp = table + TEMP_SUFFIX;
            Map<String, String> oldColumns = columns(db, temp, false);
            Map<String, String> newColumns = columns(db, table, false);
            // Only the NOT NULL columns of the new table, used to fill columns the old table
            // lacks.
            Map<String, String> required = columns(db, table, true);
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            for (Map.Entry<String, String> column : newColumns.entrySet()) {
                String value;
                // Example: old (_id, NAME), new (_id, NAME, AGE INTEGER NOT NULL, NOTE TEXT) gives
                // ("_id","NAME","AGE") from SELECT "_id","NAME",0. NOTE is nullable and left out,
                // so it takes its default.
                if (oldColumns.containsKey(column.getKey())) {
                    value = quote(column.getKey());
                } else if (required.containsKey(column.getKey())) {
                    // The declared type picks the filler: any type containing TEXT gets an empty
                    // text literal, all others 0.
                    value = column.getValue().toUpperCase().contains("TEXT") ? "''" : "0";
                } else {
                    continue;
                }
                if (into.length() > 0) {
                    into.append(',');
                    select.append(',');
                }
                into.append(quote(column.getKey()));
                select.append(value);
            }
            // With no shared or required column there is nothing to copy, and the old rows go with
            // the temp table below.
            if (into.length() > 0) {
                // A row that breaks a new unique index replaces the earlier one.
                db.execSQL("INSERT OR REPLACE INTO " + quote(table) + " (" + into + ") SELECT " + select
                        + " FROM " + quote(temp));
            }
            db.execSQL("DROP TABLE " + quote(temp));
        }
    }

    private static boolean tableExists(Database db, String table) {
        // Matches the exact name in sqlite_master; the comparison is case-sensitive.
        return !names(db, "SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", table)
                .isEmpty();
    }

    private static List<String> names(Database db, String sql, String arg) {
        List<String> names = new ArrayList<>();
        // The name is bound as a parameter rather than spliced into the SQL.
        Cursor cursor = db.rawQuery(sql, new String[]{arg});
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    /** Column name to declared type, in table order; with notNullOnly, only NOT NULL columns. */
    private static Map<String, String> columns(Database db, String table, boolean notNullOnly) {
        Map<String, String> columns = new LinkedHashMap<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int name = cursor.getColumnIndex("name");
            int type = cursor.getColumnIndex("type");
            int notNull = cursor.getColumnIndex("notnull");
            while (cursor.moveToNext()) {
                // notnull is 1 for NOT NULL columns; the test is skipped when every column is
                // wanted.
                if (!notNullOnly || cursor.getInt(notNull) != 0) {
                    columns.put(cursor.getString(name), cursor.getString(type));
                }
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static String quote(String name) {
        // Doubles any embedded double quote, so a"b becomes "a""b".
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }
}
