/*
 * Opens the bookList.db SQLite database at version 1 and creates one table keyed by a text id,
 * with searchKey and searchValue columns that SEARCH_COLUMNS lists for queries.
 */
package com.example.xiaoshuo.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "bookList.db";

    public static final String TABLE_NAME = "bookList";

    public static final String[] SEARCH_COLUMNS = new String[] { "searchKey", "searchValue" };

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The id primary key rejects a second row with the same id on a plain insert; "if not
        // exists" makes running the statement again harmless.
        String ddl = "create table if not exists " + TABLE_NAME + " (id text primary key, searchKey text, searchValue text)";
        sqLiteDatabase.execSQL(ddl);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
