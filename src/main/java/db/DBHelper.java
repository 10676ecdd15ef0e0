/*
 * Creates the local SQLite schema through Android's SQLiteOpenHelper: onCreate builds one table,
 * zct_news, with title, imgurl, summary and appid text columns, and onUpgrade only logs.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 数据库的操作
 */
public class DBHelper extends SQLiteOpenHelper {
	private static final String TAG = "TestSQLite";
	public static final int VERSION = 1;

	public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
					int version) {

		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i(TAG, "create Database------------->");
		// 文章表
		String creatBlogArticle = "create table zct_news("
				+ "title varchar(40)," + "imgurl varchar(50),"
				+ "summary varchar(500)," + "appid varchar(50))";
		// SQLiteOpenHelper runs onCreate only when the database file is first created, so later
		// opens skip this statement.
		db.execSQL(creatBlogArticle);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only logs, so raising the version passed to the constructor leaves the existing table
		// unchanged.
		Log.i(TAG, "update Database------------->");
	}
}
