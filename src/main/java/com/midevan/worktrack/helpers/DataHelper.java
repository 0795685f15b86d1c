/*
 * Stores day records (Pinarik) in a local SQLite database with two tables: one row per day,
 * holding an integer date ID, a type ordinal and a weekday, and a setup table holding a month and
 * year. The constructor opens one writable database through the inner OpenHelper, and the methods
 * then work on that shared handle. Reads go through extractValuesFromCursor, which builds Pinarik
 * objects, closes the cursor and sorts them by date ID. createRecordsForMonth builds and inserts
 * one UNDEFINED record for each day of a month.
 */
package com.midevan.worktrack.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.midevan.worktrack.model.Pinarik;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class DataHelper {

    private static final String TABLE_NAME = "worktracker";

    private static final String TABLE_SETUP_NAME = "setup";

    private static final String DATABASE_NAME = "pinarik.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database, which
     * recreates both tables empty.
     */
    private static final int DATABASE_VERSION = 1;

    private SQLiteDatabase database;

    /**
     * Opening the writable database here runs OpenHelper.onCreate the first time the database file
     * is missing, so both tables exist before any other method runs.
     */
    public DataHelper(Context con) {
        OpenHelper open_helper = new OpenHelper(con);
        database = open_helper.getWritableDatabase();
    }

    /**
     * The row id returned by insert is written back into the passed object, so the same instance
     * can later be passed to update. On failure SQLiteDatabase.insert returns -1, which is stored
     * as is.
     */
    public Pinarik insert(Pinarik pinarik) {

        ContentValues values = new ContentValues();
        values.put("date", pinarik.getTime());
        values.put("type", pinarik.getType().ordinal());
        values.put("weekday", pinarik.getWeekday());

        long id = database.insert(TABLE_NAME, null, values);
        pinarik.setId(id);

        return pinarik;
    }

    public void deleteAll() {
        database.delete(TABLE_NAME, null, null);
    }

    public void update(Pinarik pinarik) {
        ContentValues values = new ContentValues();
        values.put("date", pinarik.getTime());
        values.put("type", pinarik.getType().ordinal());
        values.put("weekday", pinarik.getWeekday());

        // Only the row whose id matches the object's id changes, so the object must already carry
        // the id set by insert.
        database.update(TABLE_NAME, values, "id=" + pinarik.getId(), null);
    }

    /**
     * Both bounds are inclusive and compare the stored date IDs as integers, so any from_date and
     * to_date built the same way as in createRecordsForMonth select a whole range of days.
     */
    public List<Pinarik> selectFromDate(int from_date, int to_date) {
        List<Pinarik> list = new ArrayList<Pinarik>();
        Cursor cursor = database.query(TABLE_NAME, new String[] { "id", "date", "type",
                "weekday" }, "date >= " + from_date + " AND date <= " + to_date, null, null, null,
                "date");

        extractValuesFromCursor(cursor, list);

        return list;
    }

    public List<Pinarik> selectAll() {
        List<Pinarik> list = new ArrayList<Pinarik>();
        Cursor cursor = database.query(TABLE_NAME, new String[] { "id", "date", "type", "weekday" },
                null, null, null, null, "date");

        extractValuesFromCursor(cursor, list);

        return list;
    }

    /**
     * Extracts values from the passed cursor and populates on Pinarik object, order the list, and
     * close the cursor.
     * 
     * @param cursor
     * @param list
     */
    private void extractValuesFromCursor(Cursor cursor, List<Pinarik> list) {
        // The column order must match the projections in selectFromDate and selectAll (id, date,
        // type, weekday), because values are read by index. An empty result leaves the list
        // unchanged.
        if (cursor.moveToFirst()) {
            do {
                Pinarik pinarik = new Pinarik(cursor.getLong(0), cursor.getInt(1),
                        cursor.getInt(2), cursor.getInt(3));
                list.add(pinarik);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        // This sort keeps the list in date order no matter how the rows were returned.
        Collections.sort(list, new PinarikComparator());
    }

    /**
     * month uses Calendar.MONTH numbering (0 = January), and the caller supplies number_of_days.
     * Nothing here checks for existing rows, so calling it twice for the same month inserts a
     * second set.
     */
    public List<Pinarik> createRecordsForMonth(int month, int year, int number_of_days) {

        List<Pinarik> list = new ArrayList<Pinarik>();

        for (int i = 1; i <= number_of_days; i++) {

            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, i);

            // The date ID is year*10000 + month*100 + day, so month 2 and day 5 add 205 to
            // year*10000. CalendarHelper.getMonthByID reads the month back from the same digits.
            Pinarik pin = new Pinarik((year * 10000) + (month * 100) + i, Pinarik.PinarikType.UNDEFINED);
            pin.setWeekday(cal.get(Calendar.DAY_OF_WEEK));

            pin = insert(pin);
            list.add(pin);
        }

        Collections.sort(list, new PinarikComparator());

        return list;
    }

    /**
     * Inserts Month and Year for the setup purposes.
     * 
     * @param calendar
     */
    public void insertSetupValue(Calendar calendar) {
        // Every call adds a new row, and readSetupValue only uses the first row the query returns.
        ContentValues values = new ContentValues();
        values.put("month", calendar.get(Calendar.MONTH));
        values.put("year", calendar.get(Calendar.YEAR));

        database.insert(TABLE_SETUP_NAME, null, values);
    }

    /**
     * Retrieves the month and year from the Database.
     * 
     * @return
     */
    public Calendar readSetupValue() {
        Calendar calendar = null;

        Cursor cursor = database.query(TABLE_SETUP_NAME, new String[] { "id", "month", "year" },
                null, null, null, null, null);
        // Uses the first row the query returns and returns null when the setup table is empty. The
        // day is the 1st, so the stored month can't roll over; the time is the current one.
        if (cursor.moveToFirst()) {
            calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, cursor.getInt(1));
            calendar.set(Calendar.YEAR, cursor.getInt(2));
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return calendar;
    }

    private class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            /* Create the worktracker table. */
            db.execSQL("CREATE TABLE " + TABLE_NAME
                    + " (id INTEGER PRIMARY KEY, date INTEGER, type INTEGER, weekday INTEGER)");

            /* Create setup table */
            db.execSQL("CREATE TABLE " + TABLE_SETUP_NAME
                    + " (id INTEGER PRIMARY KEY, month INTEGER, year INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            /* Drop the table and create a new one. This deletes all the data */
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SETUP_NAME);
            onCreate(db);
        }
    }
}
