/*
 * Caches parsed responses either as rows in an SQLite database opened through DBHelper or as
 * Java-serialized files on external storage. Database writes go through cacheDate: news responses
 * keep title, imgurl and summary per item, and list types copy each object's declared fields into
 * a table named after the class. Reads go through getCaChe/getCaCheDd and getCaCheDdArray, which
 * rebuild objects from those same columns. Each database write calls deleteAppId for the appid
 * before inserting. The file pair outDate and inPutDate writes and reads one object per class
 * name, and reading accepts only classes from java.lang, java.util or the root class's package.
 */
package utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import bean.NewsBean;

import db.DBHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class UtilIOSer {
    /**
     * 读取缓存数据
     */
    protected static <T> T getCaChe(Context context, String url, String appid,
                                    boolean isCache, String cName, Class<T> clazz, CacheMode cacheMode, OkhttpUtil.GetUrlMode urlMode) {
        // Only NORMAL url mode reads anything. Other modes return null, and so does CACHE_LOCAL,
        // which only logs. CACHE_DB defers to getCaCheDd, which in turn returns null unless clazz
        // is NewsBean.
        T t = null;
        if (urlMode == OkhttpUtil.GetUrlMode.NORMAL) {
            switch (cacheMode) {
                case CACHE_LOCAL:
                    LogUtil.e("暂未开启问件缓存", clazz);
                    break;
                case CACHE_DB:
                    t = getCaCheDd(context, url, appid, isCache, cName, clazz);
                    break;
                default:
                    break;
            }
        }

        return t;
    }

    /**
     * 缓存数据
     */
    protected static <T> void cacheDate(Context context, String url, String appid, boolean isCache, String cName, T t) {
        // Nothing is written when caching is off or context, url or appid is null. t must be
        // non-null, because its class is read right after.
        if (context == null || url == null || appid == null || !isCache)
            return;

        Class clazz = t.getClass();
        // Only news responses are stored by this overload: the url must contain news_get.json and
        // t must be exactly NewsBean, since a subclass fails the == test.
        if (url.contains("news_get.json") && clazz == NewsBean.class) {
            NewsBean newsBean = (NewsBean) t;
            ArrayList<NewsBean.Newslist> newslist = newsBean.getNewslist();
            // The writable database is opened, zct_news rows for this appid are cleared, and then
            // one row is inserted per news item, tagged with appid so reads can select them.
            SQLiteDatabase db = new DBHelper(context, "zct_date", null, 1).getWritableDatabase();
            DbUtil dbUtil = new DbUtil();
            dbUtil.deleteAppId(db, "zct_news", appid);
            ContentValues values = null;

            for (NewsBean.Newslist n : newslist) {
                values = new ContentValues();

                values.put("title", n.getTitle());
                values.put("imgurl", n.getImgurl());
                values.put("summary", n.getSummary());
                values.put("appid", appid);
                dbUtil.insert(db, "zct_news", values);
            }
            db.close();
        }
    }

    protected static <T> void cacheDate(OkhttpUtil.GetUrlMode urlMode, Context context, String url, String appid, boolean isCache, String cName, ArrayList<T> t, Class<T> clazz) {
        if (context == null || url == null || appid == null || !isCache)
            return;
        // Only PULL_DOWN and NORMAL refresh the cached rows; any other url mode leaves what is
        // stored untouched.
        if (urlMode == OkhttpUtil.GetUrlMode.PULL_DOWN || urlMode == OkhttpUtil.GetUrlMode.NORMAL) {
            putDbDateArray(context, t, clazz, appid);
        }
    }


    /**
     * Turns each element into a ContentValues row by reflection, with one column per field named
     * after the field, and writes the rows into a table named by the class's simple name. Only the
     * classes in the switch are written; for any other class a DBHelper is built but no database
     * is opened.
     */
    private static <T> void putDbDateArray(Context context, ArrayList<T> t, Class<T> clazz, String appid) {
        DBHelper helper = new DBHelper(context, "zct_date", null, 1);
        switch (clazz.getSimpleName()) {
            case "CouponBean":
            case "FaqBean":
            case "GroupsBean":
            case "ShopBean":
            case "StoreBean":
            case "UserCompanyBean":
            case "VideoBean":
                SQLiteDatabase db = helper.getWritableDatabase();
                DbUtil dbUtil = new DbUtil();
                // Rows are deleted from the table named by clazz but inserted into the table named
                // by each element's runtime class, so the two match only when elements are exactly
                // of clazz.
                dbUtil.deleteAppId(db, clazz.getSimpleName(), appid);
                for (T tt : t) {
                    ContentValues values = new ContentValues();
                    // Only fields declared directly on the element's class are read; inherited
                    // fields get no column.
                    Field[] fields = tt.getClass().getDeclaredFields();
                    for (Field f : fields) {
                        try {
                            f.setAccessible(true); //设置些属性是可以访问的
                            Object val = f.get(tt);
                            String type = f.getType().toString();//得到此属性的类型
                            String sn = f.getName();
                            // Class.toString() yields the bare name for primitives ("int") and
                            // "class " plus the full name otherwise. ArrayList fields and every
                            // type not listed, such as Integer or double, add no column.
                            switch (type) {
                                case "class java.util.ArrayList":
                                    break;
                                case "boolean":
                                    // Booleans are stored as 1 or 0; getDbDateArray turns them
                                    // back with != 0.
                                    values.put(sn, (val != null ? ((boolean) val) : false) ? 1 : 0);
                                    break;
                                case "int":
                                    if (val != null)
                                        values.put(sn, (int) val);
                                    break;
                                case "float":
                                    values.put(sn, val != null ? (float) val : (float) 0.00);
                                    break;
                                case "long":
                                    values.put(sn, val != null ? (long) val : 0);
                                    break;
                                case "class java.lang.String":
                                    // A null String is stored as "", so this path never writes
                                    // NULL into a text column.
                                    if (val != null) {
                                        String s = val.toString();
                                        values.put(sn, s);
                                    } else
                                        values.put(sn, "");
                                    break;

                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                    // appid is put after the fields, so a field that is itself named appid is
                    // replaced by this value.
                    values.put("appid", appid);
                    dbUtil = new DbUtil();
                    dbUtil.insert(db, tt.getClass().getSimpleName(), values);
                }

                if (db != null)
                    db.close();
                break;
            default:
                break;
        }
    }

    /**
     * Reverses putDbDateArray. For each row that queryArra returns for the appid and class, it
     * makes a new instance and fills every declared field from the column with the same name,
     * using the same type switch. Classes outside the list give an empty list, never null.
     */
    private static <T> ArrayList<T> getDbDateArray(Context context, Class<T> clazz, String appid) {
        ArrayList<T> list = new ArrayList<>();
        T t = null;
        DBHelper helper = new DBHelper(context, "zct_date", null, 1);
        switch (clazz.getSimpleName()) {
            case "CouponBean":
            case "FaqBean":
            case "GroupsBean":
            case "ShopBean":
            case "StoreBean":
            case "UserCompanyBean":
            case "VideoBean":
                SQLiteDatabase db = helper.getReadableDatabase();
                DbUtil dbUtil = new DbUtil();
                Cursor cursor = dbUtil.queryArra(db, appid, clazz);
                while (cursor.moveToNext()) {
                    try {
                        // newInstance needs an accessible no-argument constructor on clazz.
                        t = clazz.newInstance();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                    Field[] fields = clazz.getDeclaredFields();
                    for (Field f : fields) {
                        try {
                            f.setAccessible(true); //设置些属性是可以访问的
                            String type = f.getType().toString();//得到此属性的类型
                            String sn = f.getName();
                            switch (type) {
                                case "class java.util.ArrayList":
                                    break;
                                case "boolean":
                                    // If a column is missing, getColumnIndex gives -1 and the
                                    // getter throws. The catch below then leaves that field at the
                                    // value the constructor gave it.
                                    f.set(t, cursor.getInt(cursor.getColumnIndex(sn)) != 0);
                                    break;
                                case "int":
                                    f.set(t, cursor.getInt(cursor.getColumnIndex(sn)));
                                    break;
                                case "float":
                                    f.set(t, cursor.getFloat(cursor.getColumnIndex(sn)));
                                    break;
                                case "long":
                                    f.set(t, cursor.getLong(cursor.getColumnIndex(sn)));
                                    break;
                                case "class java.lang.String":
                                    String ts = cursor.getString(cursor.getColumnIndex(sn));
                                    // A NULL column becomes "", matching how putDbDateArray stores
                                    // null strings.
                                    ts = ts == null ? "" : ts;
                                    f.set(t, ts);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    list.add(t);
                }
                cursor.close();
                db.close();
                break;
            default:
                break;
        }

        return list;
    }

    protected static <T> T getCaCheDd(Context context, String url, String appid, boolean isCache, String cName, Class<T> clazz) {
        // The guard returns early unless caching is on and the class is NewsBean. Past it, the
        // method builds a NewsBean and casts it to T.
        if (!isCache || clazz != NewsBean.class)
            return null;
        // Rows for the appid come from queryNews, and only the three columns cacheDate wrote are
        // read back. Each item is an inner-class instance bound to newsBean.
        NewsBean newsBean = new NewsBean();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = new DBHelper(context, "zct_date", null, 1).getReadableDatabase();
            DbUtil dbUtil = new DbUtil();
            ArrayList<NewsBean.Newslist> newslist = new ArrayList<>();
            cursor = dbUtil.queryNews(db, appid);
            while (cursor.moveToNext()) {
                NewsBean.Newslist newslist1 = newsBean.new Newslist();
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String summary = cursor.getString(cursor.getColumnIndex("summary"));
                String imgurl = cursor.getString(cursor.getColumnIndex("imgurl"));
                newslist1.setTitle(title);
                newslist1.setImgurl(imgurl);
                newslist1.setSummary(summary);
                newslist.add(newslist1);
            }

            // No rows gives null rather than an empty NewsBean, so callers see an empty cache the
            // same as no cache.
            if (newslist.size() == 0)
                return null;
            newsBean.setNewslist(newslist);
            return (T) newsBean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }
    }

    protected static <T> ArrayList<T> getCaCheDdArray(Context context, String url, String appid, boolean isCache, String cName, Class<T> clazz) {
        // With caching off this returns an empty list rather than null; url and cName are not
        // used.
        ArrayList<T> t = new ArrayList<>();
        if (isCache) {
            t = getDbDateArray(context, clazz, appid);
        }


        return t;
    }

    /**
     * 读取文件缓存
     */
    public static <T extends Serializable> T inPutDate(Class<T> clazzName, String diName) {
        // Reads the object outDate wrote for this class from external storage at
        // diName/SimpleName.log. Returns null for diName "zct/date", for a missing file, or when
        // reading or the class check throws, because the exception is caught and t stays null.
        T t = null;
        FileInputStream fis = null;
        try {
            if (diName.equals("zct/date"))//采用数据库缓存
                return null;

            File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + diName + File.separator + clazzName.getSimpleName() + ".log");
            if (!file.exists()) {
                return null;
            }

            fis = new FileInputStream(file.toString());
            final Class<T> rootClass = clazzName;
            // Every class named in the stream must pass isCacheClass before it is resolved, and
            // every proxy class is refused. A refused class raises InvalidClassException, which
            // stops the read and reaches the catch below.
            ObjectInputStream ois = new ObjectInputStream(fis) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    if (!isCacheClass(desc.getName(), rootClass))
                        throw new InvalidClassException(desc.getName(), "unexpected class in cache file");
                    return super.resolveClass(desc);
                }

                @Override
                protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                    throw new InvalidClassException("proxy", "unexpected class in cache file");
                }
            };
            t = (T) ois.readObject();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return t;
    }

    /**
     * Strips array brackets and, for object arrays, the L...; wrapper, then accepts java.lang and
     * java.util names and names under the root class's package, subpackages included. Example:
     * root bean.NewsBean gives the prefix "bean.", so "[Lbean.NewsBean;" becomes "bean.NewsBean"
     * and passes, "[I" leaves "I" of length 1 and passes as a primitive array, and
     * "java.util.ArrayList" passes by prefix.
     */
    private static boolean isCacheClass(String name, Class<?> root) {
        String n = name;
        boolean isArray = n.startsWith("[");
        while (n.startsWith("["))
            n = n.substring(1);
        if (isArray) {
            if (n.length() == 1)
                return true;
            if (n.startsWith("L") && n.endsWith(";"))
                n = n.substring(1, n.length() - 1);
        }
        if (n.startsWith("java.lang.") || n.startsWith("java.util."))
            return true;
        String rn = root.getName();
        String pkg = rn.substring(0, rn.lastIndexOf('.') + 1);
        return n.startsWith(pkg);
    }

    /**
     * 写入文件缓存
     */
    public static <T extends Serializable> boolean outDate(T object, String dir) {
        // Serializes object to external storage at dir/SimpleName.log, creating folders and the
        // file as needed and overwriting earlier content. It returns false if any step throws, for
        // example a non-Serializable object in the graph, and true otherwise. Classes that share a
        // simple name share one file. A graph holding classes outside inPutDate's allowed packages
        // is written but cannot be read back.
        FileOutputStream fos = null;
        try {
            File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + dir + File.separator + object.getClass().getSimpleName() + ".log");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file.toString());
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(object);
            oos.flush();
            oos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Mode tags for cache reads; getCaChe acts only on CACHE_LOCAL and CACHE_DB. The int passed to
     * each constant is kept in cacheMode, but nothing in this enum reads it.
     */
    protected enum CacheMode {
        SUCCESS(33), ERROR(34), ERROR_NO_NETWORK(35), CACHE_LOCAL(36), CACHE_DB(37);

        private int cacheMode;

        CacheMode(int cacheMode) {
            this.cacheMode = cacheMode;
        }
    }
}
