/*
 * Builds SQLite tables from a class's declared fields through reflection, then reads and deletes
 * rows keyed by an extra appid column that createTable adds to every table it makes. createTable
 * maps String, float, long, int and boolean fields to column types and leaves out all other
 * fields. queryArra repeats the same field scan to choose the columns it reads, so a class passed
 * to both methods gets matching columns. Rows are inserted through ContentValues, and the appid
 * filters bind their value as a parameter.
 */
package utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

public class DbUtil {
	/**
	 * @描述:		建表
	 */
	public static <T> void createTable(SQLiteDatabase db, Class<T> clazz) {
		Field[] fields = clazz.getDeclaredFields();
		// The table takes the class's simple name, so a class news.Item yields a table named Item.
		StringBuffer sb = new StringBuffer("create table "+clazz.getSimpleName().toString()+"(");
		for (Field field : fields) {
			field.setAccessible(true);
			String fieldType = field.getType().toString();
			String fieldName = field.getName();
			int type = 0;
			// Class.toString() gives primitives by bare name ("int") and reference types with a
			// "class " prefix, which is why the cases are spelled this way; ArrayList gets a code
			// but emits no column.
			switch (fieldType) {
			case "class java.lang.String":
				type = 0;
				break;
			case "float":
				type = 1;
				break;
			case "long":
				type = 2;
				break;
			case "int":
				type = 3;
				break;
			case "boolean":
				type = 5;
				break;
			case "class java.util.ArrayList":
				type = 4;
				break;
			default:
				type = -1;
				break;
			}
			// Codes 4 and -1 append nothing, so only the five listed types become columns, each
			// ending in a comma that the appid column closes.
			switch (type) {
			case 0:
				sb.append(fieldName+" text,");
				break;
			case 1:
				sb.append(fieldName+" float,");
				break;
			case 2:
				sb.append(fieldName+" long,");
				break;
			case 3:
				sb.append(fieldName+" int,");
				break;
			case 5:
				sb.append(fieldName+" bit,");
				break;
			}
		}
		// appid is always appended last, so a class with one String field title gives "create
		// table X(title text,appid varchar(50))", and a class with no mapped fields still gives a
		// valid statement.
		sb.append("appid varchar(50))");
		db.execSQL(sb.toString());
	}
	
	
	
	/**
	 * @描述:		插入数据
	 * @param db
	 * @param tableName
	 * @param cValue
	 */
	public void insert(SQLiteDatabase db, String tableName, ContentValues cValue) {
		// Does nothing when db or cValue is null or the name is empty; a null tableName throws
		// here.
		if(db != null && cValue != null && !tableName.isEmpty()) {
			db.insert(tableName, null, cValue);
		}
	}
	
	private void insert(SQLiteDatabase db, String tableName) {
		// 使用execSQL方法执行插入数据库操作
		db.execSQL("insert into zct_news(i,snumber) values('xiaoming','01005')");
	}
	
	/**
	 * @描述:		删除指定appid的数据
	 * @param db
	 * @param tableName
	 * @param appName
	 */
	public void deleteAppId(SQLiteDatabase db, String tableName, String appName) {
		// The table name is concatenated into the SQL, while appName is bound to the ?
		// placeholder.
		db.execSQL("delete from "+tableName+" where appid = ?", new Object[]{appName});
	}

	private void update(SQLiteDatabase database) {
		ContentValues vToC = new ContentValues();
		vToC.put("snumber", "101003");
		database.update("usertable", vToC, "id=?",new String[] { String.valueOf(1) });
	}



	private void update(SQLiteDatabase db, String tableName) {
			db.execSQL("update zct_news set snumber = 654321 where id = 1");
	}


	
	/**
	 * @描述:		查询指定appid下的数据
	 * @param sqLiteDatabase
	 * @param appName
	 * @return
	 */
	public <T> Cursor queryArra(SQLiteDatabase sqLiteDatabase, String appName, Class<T> tableName) {
		StringBuffer sb = new StringBuffer();
		Field[] fields = tableName.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				String fieldType = field.getType().toString();
				String fieldName = field.getName();
				int type = 0;
				switch (fieldType) {
				case "class java.lang.String":
					type = 0;
					break;
				case "float":
					type = 1;
					break;
				case "long":
					type = 2;
					break;
				case "int":
					type = 3;
					break;
				case "boolean":
					type = 4;
					break;
				case "class java.util.ArrayList":
					type = 5;
					break;
				default:
					type = -1;
					break;
				}
				
				// Here boolean is code 4 and ArrayList is 5, the reverse of createTable, so codes
				// 0–4 select exactly the columns createTable wrote, without appid.
				switch (type) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					sb.append(fieldName+",");
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Drops the trailing comma; if no field matched, sb is empty and this throws
		// StringIndexOutOfBoundsException.
		sb.deleteCharAt(sb.length()-1);
		// The comma list is split back into a column array; the caller receives the open Cursor
		// and must close it.
		Cursor cursor =  sqLiteDatabase.query(tableName.getSimpleName(), sb.toString().split(","), "appid=?", new String[]{String.valueOf(appName)}, 
				null, null, null);
		return cursor;
	}

	
	/**
	 * @描述:		查询zct_news数据
	 * @param db
	 * @param appName
	 * @return
	 */
	public Cursor queryNews(SQLiteDatabase db,String appName) {
		// Reads only the title, imgurl and summary columns of zct_news for the given appid.
		Cursor cursor =  db.query("zct_news", new String[]{"title","imgurl","summary"}, "appid=?", new String[]{String.valueOf(appName)}, 
				null, null, null);
		return cursor;
	}

	/**
	 * @描述:		删除表
	 * @param db
	 * @param tableName
	 */
	private void drop(SQLiteDatabase db, String tableName) {
		db.execSQL("DROP TABLE "+tableName);// 执行删除表语句
	}

}
