/*
 * Stores recent search keywords in the game_history table through one shared writable database.
 * addHistory replaces any older row for the same keyword, and getHistory reads back the newest
 * ten.
 */
package com.quasanex.app.huov8.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.game.sdk.log.L;

import java.util.ArrayList;
import java.util.List;

public class SearchGameHistoryUtil {

    private final SQLiteDatabase database;

    private SearchGameHistoryUtil(Context context) {
        database = new SearchGameHistoryDBHelper(context).getWritableDatabase();
    }

    private static SearchGameHistoryUtil instance;

    /**
     * Double-checked locking creates the single instance once; the context passed on any later
     * call is ignored.
     */
    public static SearchGameHistoryUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (SearchGameHistoryUtil.class) {
                if (instance == null) {
                    instance = new SearchGameHistoryUtil(context);
                }
            }
        }
        return instance;
    }

    public List<String> getHistory() {
        ArrayList<String> result = new ArrayList<>();
        // Sorts by time descending and limits the query to 10 rows, so the newest ten keywords
        // come first; an empty table gives an empty list.
        Cursor cursor = database.query("game_history", new String[]{"keyword"}, null, null, null, null, "time desc", "10");
        while (cursor.moveToNext()) {
            result.add(cursor.getString(cursor.getColumnIndex("keyword")));
        }
        cursor.close();
        return result;
    }

    public void addHistory(String keyword) {
        ContentValues values = new ContentValues();
        values.put("keyword", keyword);
        values.put("time", System.currentTimeMillis());

        // Deleting first avoids the UNIQUE keyword conflict and lets the new time move the keyword
        // to the top of getHistory.
        removeHistory(keyword); // 如果记录存在就先删除

        L.d("插入数据：" + keyword + ", 结果" + database.insert("game_history", null, values));
    }

    public void removeHistory(String keyword) {
        database.delete("game_history", "keyword = ?", new String[]{keyword});
    }

    public void clearHistory() {
        L.d("删除结果：" + database.delete("game_history", null, null));
    }
}
