/*
 * Opens the game_history database at schema version 2 and creates its two keyword tables when the
 * database is first created.
 */
package com.quasanex.app.huov8.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SearchGameHistoryDBHelper extends SQLiteOpenHelper
{
	public SearchGameHistoryDBHelper(Context context)
	{
		super(context, "game_history", null,  2);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// UNIQUE (keyword) allows one row per keyword, so a repeated keyword must be deleted
		// before it is inserted again.
		db.execSQL("create table if not exists game_history(_id integer primary key autoincrement,keyword TEXT, time INTEGER, UNIQUE (keyword))");
		db.execSQL("create table if not exists game_account_history(_id integer primary key autoincrement,keyword TEXT, time INTEGER, UNIQUE (keyword))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{

	}
}
