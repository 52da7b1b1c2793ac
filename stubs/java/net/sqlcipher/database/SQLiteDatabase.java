// Stand-in for net.zetetic:android-database-sqlcipher's SQLiteDatabase (native code for Android
// ABIs only). Delegates to android.database.sqlite, so storage is real but not encrypted: the key
// is ignored. rawExecSQL understands the two SQLCipher extensions the code uses: the KEY clause of
// ATTACH (dropped) and SELECT sqlcipher_export('db') (copies main's schema and rows into db).
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQLiteDatabase {
    private static final Pattern ATTACH_WITH_KEY = Pattern.compile(
            "^\\s*ATTACH\\s+(?:DATABASE\\s+)?'((?:[^']|'')*)'\\s+AS\\s+(\\w+)\\s+KEY\\s+.*$",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern EXPORT = Pattern.compile(
            "^\\s*SELECT\\s+sqlcipher_export\\s*\\(\\s*'(\\w+)'\\s*\\)\\s*;?\\s*$",
            Pattern.CASE_INSENSITIVE);

    private final android.database.sqlite.SQLiteDatabase db;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public interface CursorFactory {
    }

    /** Nothing native to load in this stand-in. */
    public static synchronized void loadLibs(Context context) {
    }

    public static SQLiteDatabase openOrCreateDatabase(String path, String password, CursorFactory factory) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(path, null));
    }

    public static SQLiteDatabase openOrCreateDatabase(String path, byte[] password, CursorFactory factory) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(path, null));
    }

    public void rawExecSQL(String sql) {
        Matcher attach = ATTACH_WITH_KEY.matcher(sql);
        if (attach.matches()) {
            db.execSQL("ATTACH DATABASE ? AS " + attach.group(2), new Object[]{attach.group(1).replace("''", "'")});
            return;
        }
        Matcher export = EXPORT.matcher(sql);
        if (export.matches()) {
            exportTo(export.group(1));
            return;
        }
        db.execSQL(sql);
    }

    /** Recreates main's tables, indexes, views and triggers in the attached database and copies the rows. */
    private void exportTo(String target) {
        List<String[]> objects = new ArrayList<>();
        Cursor c = db.rawQuery("SELECT type, name, sql FROM main.sqlite_master WHERE sql NOT NULL"
                + " AND name NOT LIKE 'sqlite_%' ORDER BY CASE type WHEN 'table' THEN 0 ELSE 1 END, rowid", null);
        try {
            while (c.moveToNext()) {
                objects.add(new String[]{c.getString(0), c.getString(1), c.getString(2)});
            }
        } finally {
            c.close();
        }
        db.beginTransaction();
        try {
            for (String[] o : objects) {
                db.execSQL(qualify(o[0], o[2], target));
            }
            for (String[] o : objects) {
                if ("table".equals(o[0])) {
                    String name = "\"" + o[1].replace("\"", "\"\"") + "\"";
                    db.execSQL("INSERT INTO " + target + "." + name + " SELECT * FROM main." + name);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Puts the target schema name in front of the object name of a CREATE statement. */
    private static String qualify(String type, String createSql, String target) {
        Matcher m = Pattern.compile("^(\\s*CREATE\\s+(?:UNIQUE\\s+|TEMP\\s+|TEMPORARY\\s+|VIRTUAL\\s+)?"
                + type.toUpperCase(Locale.ROOT) + "\\s+(?:IF\\s+NOT\\s+EXISTS\\s+)?)", Pattern.CASE_INSENSITIVE)
                .matcher(createSql);
        if (!m.find()) {
            return createSql;
        }
        return m.group(1) + target + "." + createSql.substring(m.end()).trim();
    }

    public int getVersion() {
        return db.getVersion();
    }

    public void setVersion(int version) {
        db.setVersion(version);
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public void close() {
        db.close();
    }
}
