package com.veltavo.core.downloader.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The download records: an SQLite table when the database is enabled, otherwise memory only.
 * Every call returns fresh copies.
 */
public class DownloadDatabase {

    private static final String TABLE = "prdownloader";
    private static final String[] COLUMNS = {"id", "url", "dir_path", "file_name", "total_bytes",
            "downloaded_bytes", "last_modified_at", "complete", "type", "title", "ext_field"};

    private final SQLiteOpenHelper mHelper;
    private final Map<Long, DownloadModel> mMemory = new LinkedHashMap<>();

    public DownloadDatabase(Context context, boolean persistent) {
        mHelper = persistent ? new SQLiteOpenHelper(context.getApplicationContext(), "prdownloader.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, url TEXT, dir_path TEXT,"
                        + " file_name TEXT, total_bytes INTEGER, downloaded_bytes INTEGER,"
                        + " last_modified_at INTEGER, complete INTEGER, type INTEGER, title TEXT, ext_field TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        } : null;
    }

    public synchronized DownloadModel find(long id) {
        if (mHelper == null) {
            return copy(mMemory.get(id));
        }
        List<DownloadModel> list = query("id = ?", new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    /** The record of the download into this file, if any. */
    public synchronized DownloadModel findByFile(String dirPath, String fileName) {
        if (mHelper == null) {
            for (DownloadModel m : mMemory.values()) {
                if (m.getDirPath().equals(dirPath) && m.getFileName().equals(fileName)) {
                    return copy(m);
                }
            }
            return null;
        }
        List<DownloadModel> list = query("dir_path = ? AND file_name = ?", new String[]{dirPath, fileName});
        return list.isEmpty() ? null : list.get(0);
    }

    /** Records whose complete flag equals the argument, by id. */
    public synchronized List<DownloadModel> findByComplete(int complete) {
        if (mHelper == null) {
            List<DownloadModel> list = new ArrayList<>();
            for (DownloadModel m : mMemory.values()) {
                if (m.getComplete() == complete) {
                    list.add(copy(m));
                }
            }
            return list;
        }
        return query("complete = ?", new String[]{String.valueOf(complete)});
    }

    /** Inserts or replaces the record. */
    public synchronized void save(DownloadModel model) {
        if (mHelper == null) {
            mMemory.put(model.getId(), copy(model));
            return;
        }
        ContentValues v = new ContentValues();
        v.put("id", model.getId());
        v.put("url", model.getUrl());
        v.put("dir_path", model.getDirPath());
        v.put("file_name", model.getFileName());
        v.put("total_bytes", model.getTotalBytes());
        v.put("downloaded_bytes", model.getDownloadedBytes());
        v.put("last_modified_at", model.getLastModifiedAt());
        v.put("complete", model.getComplete());
        v.put("type", model.getType());
        v.put("title", model.getTitle());
        v.put("ext_field", model.getExtField());
        mHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void remove(long id) {
        if (mHelper == null) {
            mMemory.remove(id);
            return;
        }
        mHelper.getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }

    private List<DownloadModel> query(String where, String[] args) {
        List<DownloadModel> list = new ArrayList<>();
        try (Cursor c = mHelper.getReadableDatabase().query(TABLE, COLUMNS, where, args, null, null, "id")) {
            while (c.moveToNext()) {
                DownloadModel m = new DownloadModel();
                m.setId(c.getLong(0));
                m.setUrl(c.getString(1));
                m.setDirPath(c.getString(2));
                m.setFileName(c.getString(3));
                m.setTotalBytes(c.getLong(4));
                m.setDownloadedBytes(c.getLong(5));
                m.setLastModifiedAt(c.getLong(6));
                m.setComplete(c.getInt(7));
                m.setType(c.getInt(8));
                m.setTitle(c.getString(9));
                m.setExtField(c.getString(10));
                list.add(m);
            }
        }
        return list;
    }

    private static DownloadModel copy(DownloadModel src) {
        if (src == null) {
            return null;
        }
        DownloadModel m = new DownloadModel();
        m.setId(src.getId());
        m.setUrl(src.getUrl());
        m.setDirPath(src.getDirPath());
        m.setFileName(src.getFileName());
        m.setTotalBytes(src.getTotalBytes());
        m.setDownloadedBytes(src.getDownloadedBytes());
        m.setLastModifiedAt(src.getLastModifiedAt());
        m.setComplete(src.getComplete());
        m.setType(src.getType());
        m.setTitle(src.getTitle());
        m.setExtField(src.getExtField());
        return m;
    }
}
