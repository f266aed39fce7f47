/*
 * Keeps the app's local SQLite store: one helper creates six tables (home-screen styling, detail
 * records, gallery and splash images, footer colours, hidden push-notification ids) and offers
 * small insert, read, count and clear methods over them. Most write methods open the writable
 * database, fill a ContentValues keyed by column name, write one row and close the database. Each
 * read method runs SELECT * over a whole table and walks the cursor from first to last row into a
 * list, a count or a single value. Images go in as PNG bytes and come back as Bitmaps decoded from
 * those bytes. Raising the schema version makes onUpgrade drop every table and rebuild it empty.
 */
package com.t2s.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.t2s.model.EventDetails;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * SQLiteOpenHelper calls onCreate the first time the file is opened and onUpgrade when the stored
 * version is lower than the one passed to the constructor; getReadableDatabase and
 * getWritableDatabase open the file lazily on first use.
 */
public class DBController extends SQLiteOpenHelper {

    EventDetails event = new EventDetails();
    public DBController(Context context) {
        // Passing null as the cursor factory gives default cursors; the version number here is
        // what decides whether onUpgrade runs on an existing install.
        super(context, "androidsqlite.db", null, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Details keeps two columns per weekday (monday and mondayone, and so on). Values are
        // stored as TEXT exactly as passed, with no format enforced.
        String Details = "CREATE TABLE Details(id INTEGER PRIMARY KEY,"
                + "message TEXT,color_header_str TEXT,background_header_ar_one TEXT,background_header_ar_two TEXT,"
                + "color_footer_str TEXT,background_footer_ar_one TEXT,background_footer_ar_two TEXT,"
                + "title TEXT,content_ TEXT,"
                + "images blob,addressone TEXT,addresstwo TEXT,addressthree TEXT"
                + "," +"postcode TEXT," +
                "lat TEXT," +
                "longi TEXT," +
                "phone TEXT," +
                "monday TEXT," +
                "tuesday TEXT," +
                "wednesday TEXT," +
                "thursday TEXT," +
                "friday TEXT," +
                "saturday TEXT," +
                "sunday TEXT," +
                "mondayone TEXT," +
                "tuesdayone TEXT," +
                "wednesdayone TEXT," +
                "thursdayone TEXT," +
                "fridayone TEXT," +
                "saturdayone TEXT," +
                "sundayone TEXT)";

        // The image column has TEXT affinity, but SQLite still stores a byte array as a blob, so
        // rows can hold either a string (from insertImages) or PNG bytes (from updateImageTable);
        // getgalleryImages reads it as a string and getImages decodes it as bitmap bytes.
        String Gallery = "CREATE TABLE GalleryImage(id INTEGER PRIMARY KEY,image TEXT)";
        String splash = "CREATE TABLE SplashImage(id INTEGER PRIMARY KEY,splash_image BLOB)";
        // The CURRENT_TIMESTAMP default is UTC with seconds, but insertpush always supplies its
        // own local, minute-precision value, so the default only fills rows inserted without a
        // date.
        String hide_pushnotification="CREATE TABLE hide_notification(id INTEGER PRIMARY KEY,push_id TEXT,date DATETIME DEFAULT CURRENT_TIMESTAMP)";
        // SQLite column names are case-insensitive, so keys such as "message" used by insertHome
        // still land in the Message column.
        String Home = "CREATE TABLE HOME(id INTEGER PRIMARY KEY,Message TEXT,ColorHeader TEXT,ColorFooter TEXT"
                + "," + "BackgroundHeaderOne TEXT," + "BackgroundHeaderTwo TEXT,"
                + "BackgroundFooterOne TEXT,"
                + "BackgroundFooterTwo TEXT,"
                + "Title TEXT,"
                + "Content TEXT)";
        String Footer = "CREATE TABLE Footer(id INTEGER PRIMARY KEY,BackgroundFooterOne TEXT,BackgroundFooterTwo TEXT)";

        // The tables have no foreign keys, so creation order does not matter; SQLiteOpenHelper
        // runs onCreate inside a transaction, so a failing statement leaves none of the tables
        // behind.
        database.execSQL(Details);
        database.execSQL(Home);
        database.execSQL(Gallery);
        database.execSQL(splash);
        database.execSQL(hide_pushnotification);
        database.execSQL(Footer);
        System.out.println("<<<<<<TABLE CREATED>>>>>");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // oldVersion and newVersion are ignored: any version change discards every stored row, and
        // IF EXISTS lets the drop succeed even when a table was never created.
        database.execSQL("DROP TABLE IF EXISTS Footer");
        database.execSQL("DROP TABLE IF EXISTS SplashImage");
        database.execSQL("DROP TABLE IF EXISTS Details");
        database.execSQL("DROP TABLE IF EXISTS HOME");
        database.execSQL("DROP TABLE IF EXISTS GalleryImage");
        database.execSQL("DROP TABLE IF EXISTS hide_notification");
        // Rebuilding through onCreate keeps the upgraded schema identical to a fresh install.
        onCreate(database);

    }


    /**
     * Each call appends a new Footer row; nothing replaces or removes earlier rows.
     */
    public void inserFooter(String BackgroundFooterOne,String BackgroundFooterTwo) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("BackgroundFooterOne",BackgroundFooterOne);
        values.put("BackgroundFooterTwo",BackgroundFooterTwo);
        database.insert("Footer", null, values);
        database.close();
    }

    /**
     * Parameters are not in column order, so callers must match them by position, for example the
     * fourth argument goes to BackgroundHeaderOne, not ColorHeader.
     */
    public void insertHome(String message,String Title,String Content,
                           String BackgroundHeaderOne,String ColorHeader,String ColorFooter,
                           String BackgroundHeaderTwo,String BackgroundFooterOne) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("message",message);
        values.put("ColorHeader",ColorHeader);
        values.put("ColorFooter",ColorFooter);
        values.put("BackgroundHeaderOne",BackgroundHeaderOne);
        values.put("BackgroundHeaderTwo",BackgroundHeaderTwo);
        values.put("BackgroundFooterOne",BackgroundFooterOne);
        values.put("Title",Title);
        values.put("Content",Content);
        System.out.println("ARRA:"+values.get("BackgroundFooterTwo"));
        database.insert("HOME", null, values);
        database.close();
    }

    /**
     * Writes one Details row from 31 values: 17 profile, styling and address fields plus two per
     * weekday; images is stored as the given bytes and every other value as text exactly as
     * passed.
     */
    public void insertDetails(String message,String color_header_str,String background_header_ar_one,
                              String background_header_ar_two,String color_footer_str,
                              String background_footer_ar_one,String background_footer_ar_two,
                              String title,String content_,byte[] images,String addressone,String addresstwo,
                              String addressthree,String postcode,String lat,String longi,
                              String phone,String monday,String tuesday,String wednesday,String thursday,String friday,
                              String saturday,String sunday,String mondayone,String tuesdayone,String wednesdayone,
                              String thursdayone,String fridayone,String saturdayone,String sundayone,ArrayList<EventDetails> event ) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("message",message);
        values.put("color_header_str",color_header_str);
        values.put("background_header_ar_one",background_header_ar_one);
        values.put("background_header_ar_two",background_header_ar_two);
        values.put("color_footer_str",color_footer_str);
        values.put("background_footer_ar_one",background_footer_ar_one);
        values.put("background_footer_ar_two",background_footer_ar_two);
        values.put("title",title);
        values.put("content_",content_);
        values.put("images",images);
        values.put("addressone",addressone);
        values.put("addresstwo",addresstwo);
        values.put("addressthree",addressthree);
        values.put("postcode",postcode);
        values.put("lat",lat);
        values.put("longi",longi);
        values.put("phone",phone);
        values.put("monday",monday);
        values.put("tuesday",tuesday);
        values.put("wednesday",wednesday);
        values.put("thursday",thursday);
        values.put("friday",friday);
        values.put("saturday",saturday);
        values.put("sunday",sunday);
        values.put("mondayone",mondayone);
        values.put("tuesdayone",tuesdayone);
        values.put("wednesdayone",wednesdayone);
        values.put("thursdayone",thursdayone);
        values.put("fridayone",fridayone);
        values.put("saturdayone",saturdayone);
        values.put("sundayone",sundayone);
        // insert returns the new row id, or -1 on a constraint or I/O failure without throwing;
        // the result is not checked here.
        database.insert("Details", null, values);
        database.close();
    }

    /**
     * A null where clause makes delete remove every row while keeping the table itself.
     */
    public void DeleteSplashImageTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("SplashImage", null, null);
    }

    public void DeleteImageTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("GalleryImage", null, null);
    }

    /**
     * Column 1 is splash_image, because SELECT * returns id first; an empty table yields an empty
     * list.
     */
    public ArrayList<Bitmap> getsplashImages() {

        ArrayList<Bitmap> splash_image_ar = new ArrayList<Bitmap>();

        String selectQuery = "SELECT * FROM SplashImage";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // moveToFirst returns false on an empty result, which keeps the do-while from reading a
        // row that does not exist.
        if (cursor.moveToFirst()) {
            do {
                splash_image_ar.add(setUpImage(cursor.getBlob(1)));
                System.out.println("INTODATAINSERTED:" +setUpImage(cursor.getBlob(1)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return splash_image_ar;
    }

    /**
     * The bitmap is turned into PNG bytes before storing, so getsplashImages can decode it back
     * with BitmapFactory.
     */
    public void insertsplashImages(Bitmap bitmap) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        byte[] image = getBitmapAsByteArray(bitmap);
        values.put("splash_image", image);
        System.out.println("INSERTEDINTODATA:" + values.get("splash_image"));
        database.insert("SplashImage", null, values);
        database.close();
    }

    public boolean updateImageTable(int id, Bitmap bm) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        byte[] data = getBitmapAsByteArray(bm);
        values.put("image", data);
        // The id is an int, so building the where clause by concatenation gives, say, "id=7";
        // update returns the number of changed rows, so a missing id gives 0 and the method
        // returns false.
        return db.update("GalleryImage", values, "id" + "=" + id, null) > 0;

    }

    /**
     * Stores the image as a plain string with no decoding; getgalleryImages returns the same
     * strings in row order.
     */
    public void insertImages(String image) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("image", image);
        database.insert("GalleryImage", null, values);
        database.close();
    }

    /**
     * push_id has no unique constraint, so recording the same id twice adds two rows and
     * hide_notificationid then returns it twice.
     */
    public void insertpush(String id) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("push_id", id);
        values.put("date", getDateTime());
        database.insert("hide_notification", null, values);
        System.out.println("dbpushid" + id);
        database.close();
    }

    /**
     * PNG is lossless, so Bitmap.compress ignores the quality argument of 0 and the bytes hold the
     * full image.
     */
    public static byte[] getBitmapAsByteArray(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * Looks the column up by name, so the read does not depend on its position in the table.
     */
    public ArrayList<String> getgalleryImages() {

        ArrayList<String> gallery_image_ar = new ArrayList<String>();

        String selectQuery = "SELECT * FROM GalleryImage";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                gallery_image_ar.add(cursor.getString(cursor.getColumnIndex("image")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return gallery_image_ar;
    }

    /**
     * Returns every stored push id in row order, an empty list when none have been recorded.
     */
    public ArrayList<String> hide_notificationid() {

        ArrayList<String> notificationid_ar = new ArrayList<String>();

        String selectQuery = "SELECT * FROM hide_notification";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
               notificationid_ar.add(cursor.getString(cursor.getColumnIndex("push_id")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return notificationid_ar;
    }


    /**
     * Reads column 1 as a blob and decodes each one, returning bitmaps in the same row order as
     * the table.
     */
    public ArrayList<Bitmap> getImages() {

        ArrayList<Bitmap> image_ar = new ArrayList<Bitmap>();

        String selectQuery = "SELECT * FROM GalleryImage";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                image_ar.add(setUpImage(cursor.getBlob(1)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return image_ar;
    }

    /**
     * decodeByteArray returns null when the bytes are not a decodable image, so the returned lists
     * can contain null entries; a null buffer throws at buffer.length.
     */
    private Bitmap setUpImage(byte[] buffer) {
        return BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
    }

    /**
     * The loop overwrites hostName on every row, so the last HOME row wins: rows with messages "a"
     * then "b" give "b", and an empty table gives "".
     */
    public String getHostName() {
        System.out.println("HOSTNAMECALLED");
        String hostName = "";
        String selectQuery = "SELECT * FROM HOME";
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);
        // Calling moveToFirst inside the print only moves the cursor; the if below moves it to the
        // first row again, so no row is skipped.
        System.out.println("HOSTNAMECALLEDCURSOR:" + cursor.moveToFirst());
        if (cursor.moveToFirst()) {
            System.out.println("HOSTNAMECALLEDIF");
            do {
                System.out.println("HOSTNAMECALLEDDO");
                String message = cursor.getString(cursor.getColumnIndex("Message"));
                System.out.println("HOSTNAMECALLEDMESS" + message);
                hostName = message;
            } while (cursor.moveToNext());
        }
        cursor.close();
        return hostName;
    }

    /**
     * Builds one map per HOME row, keyed by column name except Message, which is stored under
     * "message".
     */
    public ArrayList<HashMap<String, String>> getDetails() {
        ArrayList<HashMap<String, String>> homeList = new ArrayList<HashMap<String, String>>();
        SQLiteDatabase database = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM HOME";
        Cursor cursor = database.rawQuery(selectQuery, null);
        System.out.println("ARRAY:" + cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("message", cursor.getString(cursor.getColumnIndex("Message")));
                map.put("ColorHeader", cursor.getString(cursor.getColumnIndex("ColorHeader")));
                map.put("ColorFooter", cursor.getString(cursor.getColumnIndex("ColorFooter")));
                map.put("BackgroundHeaderOne", cursor.getString(cursor.getColumnIndex("BackgroundHeaderOne")));
                map.put("BackgroundHeaderTwo", cursor.getString(cursor.getColumnIndex("BackgroundHeaderTwo")));
                map.put("BackgroundFooterOne", cursor.getString(cursor.getColumnIndex("BackgroundFooterOne")));
                map.put("BackgroundFooterTwo", cursor.getString(cursor.getColumnIndex("BackgroundFooterTwo")));
                map.put("Title", cursor.getString(cursor.getColumnIndex("Title")));
                map.put("Content", cursor.getString(cursor.getColumnIndex("Content")));
                homeList.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return homeList;
    }

    /**
     * Same walk over HOME as getDetails, but each row fills an EventDetails, with the Message
     * column going to the host name.
     */
    public ArrayList<EventDetails> getallDetails() {
        ArrayList<EventDetails> detaillist = new ArrayList<EventDetails>();
        SQLiteDatabase database = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM HOME";
        Cursor cursor = database.rawQuery(selectQuery, null);
        System.out.println("ARRAY:" + cursor.moveToFirst());
        // The earlier moveToFirst in the print is repeated here, so the loop still starts at the
        // first row.
        if (cursor.moveToFirst()) {
            do {
                EventDetails eventDetails=new EventDetails();
                eventDetails.setHostname(cursor.getString(cursor.getColumnIndex("Message")));
                eventDetails.setColor_header_str(cursor.getString(cursor.getColumnIndex("ColorHeader")));
                eventDetails.setColor_footer_str(cursor.getString(cursor.getColumnIndex("ColorFooter")));
                eventDetails.setBackground_header_one(cursor.getString(cursor.getColumnIndex("BackgroundHeaderOne")));
                eventDetails.setBackground_header_two(cursor.getString(cursor.getColumnIndex("BackgroundHeaderTwo")));
                eventDetails.setBackground_footer_one(cursor.getString(cursor.getColumnIndex("BackgroundFooterOne")));
                eventDetails.setBackground_footer_two(cursor.getString(cursor.getColumnIndex("BackgroundFooterTwo")));
                eventDetails.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
                eventDetails.setContent(cursor.getString(cursor.getColumnIndex("Content")));

                detaillist.add(eventDetails);
            } while (cursor.moveToNext());
        } else { System.out.println("ARRAYNOROWS:" + cursor.moveToFirst()); }
        cursor.close();
        return detaillist;
    }

    /**
     * Counts HOME rows by running the full select; getCount makes the cursor fill its window, so
     * the cost grows with the table.
     */
    public int getCursorCount() {
        String countQuery = "SELECT  * FROM HOME";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;


    }

    /**
     * Counted the same way as getCursorCount, over the SplashImage table.
     */
    public int getsplashcount() {
        String countQuery = "SELECT  * FROM SplashImage";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Uses the device's default locale and time zone with minute precision, so two pushes stored
     * within the same minute get equal date values.
     */
    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }


}
