/*
 * Opens records.db and creates the records table on first use.
 */
package com.dorsavik.chudachu.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 商品搜索历史数据库：表 records(id, name)
 */
public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String NAME = "records.db";
    /**
     * onUpgrade does nothing, so raising this number runs no migration; the table stays as version
     * 1 created it.
     */
    private static final int VERSION = 1;

    public RecordSQLiteOpenHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // name has no unique constraint, so the table accepts duplicate entries.
        db.execSQL("create table records(id integer primary key autoincrement, name text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
