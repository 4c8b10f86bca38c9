/*
 * Opens an ORMLite-managed SQLite file under DATABASE_NAME at version 1. onCreate makes nothing
 * and onUpgrade changes nothing, so a version bump leaves the existing file as it is.
 */
package com.sql.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

/**
 * The app's ORMLite database. It holds no tables yet.
 */
public class SqlOrmLiteSqliteOpenHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "sql_helper.db";
    /**
     * Raising this number makes SQLite call onUpgrade with the old and new numbers on the next
     * open.
     */
    private static final int DATABASE_VERSION = 1;

    public SqlOrmLiteSqliteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
