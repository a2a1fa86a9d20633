/*
 * Opens the userlogin.db SQLite file at the version the caller passes and makes sure the userlogin
 * table exists.
 */
package com.game.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of saved logins that UserLoginInfodao opens: table userlogin(username, password).
 */
public class DBHelper extends SQLiteOpenHelper {
    public DBHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, "userlogin.db", factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists userlogin(username TEXT, password TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Re-running the create-if-not-exists statement keeps existing rows and adds no columns on
        // a version change.
        onCreate(db);
    }
}
