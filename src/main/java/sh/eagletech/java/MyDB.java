/*
 * Builds java.db the first time it is opened by running each statement of the java.sql asset, then
 * serves tutorials and programs as DicGetSet lists. Both tables are selected into the same five
 * columns, so one mapper, rows(), reads either table. Searches add a bound LIKE on the title.
 */
package sh.eagletech.java;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The app's database: tutorialtable and progtable, created and filled from the asset java.sql.
 */
public class MyDB extends SQLiteOpenHelper {
    /**
     * NULL fills the fifth column, so rows() gives every tutorial a null out.
     */
    private static final String TUTORIALS = "SELECT id, serial, title, link, NULL FROM tutorialtable";
    /**
     * id is selected twice so that the serial column holds the program number: id 3 reads back as
     * serial 3.0.
     */
    private static final String PROGRAMS = "SELECT id, id, title, link, out FROM progtable";
    /**
     * The text is bound as a parameter and wrapped in % by SQL concatenation, so "Odd" matches
     * "Even or Odd"; a % or _ in the text still acts as a wildcard.
     */
    private static final String TITLE_HAS = " WHERE title LIKE '%' || ? || '%'";

    private final Context context;

    public MyDB(Context context) {
        super(context, "java.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("java.sql")) {
            String sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Splits only where a semicolon ends a line, so a semicolon inside a line stays part
            // of its statement.
            for (String statement : sql.split(";\\s*\n")) {
                db.execSQL(statement);
            }
        } catch (IOException e) {
            // onCreate cannot throw a checked exception, so a failed read is rethrown unchecked
            // and opening the database fails.
            throw new IllegalStateException("java.sql could not be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<DicGetSet> getTTutorials() {
        return rows(TUTORIALS + " ORDER BY serial");
    }

    public ArrayList<DicGetSet> findTutorial(String text) {
        return rows(TUTORIALS + TITLE_HAS + " ORDER BY serial", text);
    }

    public ArrayList<DicGetSet> getPTutorials() {
        return rows(PROGRAMS + " ORDER BY id");
    }

    public ArrayList<DicGetSet> findPrograms(String text) {
        return rows(PROGRAMS + TITLE_HAS + " ORDER BY id", text);
    }

    private ArrayList<DicGetSet> rows(String sql, String... args) {
        ArrayList<DicGetSet> list = new ArrayList<>();
        // try-with-resources closes the cursor. The unfiltered queries pass no args.
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                // Column positions follow the SELECT order shared by TUTORIALS and PROGRAMS.
                list.add(new DicGetSet(c.getInt(0), c.getDouble(1), c.getString(2), c.getString(3), c.getString(4)));
            }
        }
        return list;
    }
}
