/*
 * Runs DBController against a Robolectric application context, writing through its insert methods
 * and checking the results through its own readers or through raw SQL. Each test builds a fresh
 * controller and relies on starting with empty tables, which the first test asserts before
 * inserting anything. The last test plants a version-3 database file under the same name, so
 * opening the helper runs its upgrade path.
 */
package com.t2s.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import com.t2s.model.EventDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBControllerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DBController db = new DBController(context);

    /**
     * Runs a raw query and returns every row as a list of column values read as strings, in cursor
     * column order; try-with-resources closes the cursor even when an assertion inside fails.
     */
    private List<List<String>> rows(String query) {
        List<List<String>> rows = new ArrayList<>();
        try (Cursor cursor = db.getReadableDatabase().rawQuery(query, null)) {
            while (cursor.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.add(cursor.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    @Test
    public void homeRowsAreReadBackByEveryReader() {
        // An empty HOME table yields an empty string for the host name, not null, and empty lists
        // from both readers.
        assertEquals("", db.getHostName());
        assertTrue(db.getDetails().isEmpty());
        assertTrue(db.getallDetails().isEmpty());

        // Each row lists values in insertHome argument order, which is also the order the map keys
        // and getters are compared in below; no value is given for BackgroundFooterTwo.
        String[][] values = {
                {"host1", "title1", "content1", "bgh1a", "ch1", "cf1", "bgh1b", "bgf1a"},
                {"host2", "title2", "content2", "bgh2a", "ch2", "cf2", "bgh2b", "bgf2a"}};
        for (String[] v : values) {
            db.insertHome(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7]);
        }

        assertEquals(2, db.getCursorCount());
        // With two rows stored, getHostName returns the second row's host, "host2".
        assertEquals("host2", db.getHostName());
        ArrayList<HashMap<String, String>> maps = db.getDetails();
        ArrayList<EventDetails> events = db.getallDetails();
        assertEquals(2, maps.size());
        assertEquals(2, events.size());
        for (int i = 0; i < 2; i++) {
            List<String> expected = Arrays.asList(values[i]);
            HashMap<String, String> m = maps.get(i);
            assertEquals(expected, Arrays.asList(m.get("message"), m.get("Title"), m.get("Content"),
                    m.get("BackgroundHeaderOne"), m.get("ColorHeader"), m.get("ColorFooter"),
                    m.get("BackgroundHeaderTwo"), m.get("BackgroundFooterOne")));
            // The key is present even though insertHome supplies no value for it.
            assertTrue(m.containsKey("BackgroundFooterTwo"));
            EventDetails e = events.get(i);
            assertEquals(expected, Arrays.asList(e.getHostname(), e.getTitle(), e.getContent(),
                    e.getBackground_header_one(), e.getColor_header_str(), e.getColor_footer_str(),
                    e.getBackground_header_two(), e.getBackground_footer_one()));
            assertNull(e.getBackground_footer_two());
        }
    }

    @Test
    public void footerColoursAreStored() {
        db.inserFooter("#111111", "#222222");
        db.inserFooter("#333333", "#444444");

        // Ordering by id makes the rows come back in insertion order, so each pair must sit in its
        // own row with its two colours in the right columns.
        assertEquals(Arrays.asList(
                        Arrays.asList("#111111", "#222222"),
                        Arrays.asList("#333333", "#444444")),
                rows("SELECT BackgroundFooterOne, BackgroundFooterTwo FROM Footer ORDER BY id"));
    }

    @Test
    public void detailsRowHoldsEveryValuePassed() {
        // Each text value is its own column's name, so a value landing in another column shows.
        byte[] image = {1, 2, 3};
        db.insertDetails("message", "color_header_str", "background_header_ar_one",
                "background_header_ar_two", "color_footer_str", "background_footer_ar_one",
                "background_footer_ar_two", "title", "content_", image, "addressone", "addresstwo",
                "addressthree", "postcode", "lat", "longi", "phone", "monday", "tuesday",
                "wednesday", "thursday", "friday", "saturday", "sunday", "mondayone", "tuesdayone",
                "wednesdayone", "thursdayone", "fridayone", "saturdayone", "sundayone",
                new ArrayList<EventDetails>());

        try (Cursor cursor = db.getReadableDatabase().rawQuery("SELECT * FROM Details", null)) {
            assertEquals(1, cursor.getCount());
            // 32 columns: id, the 30 text values, and the images blob; the trailing list argument
            // adds no column.
            assertEquals(32, cursor.getColumnCount());
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String column = cursor.getColumnName(i);
                // Only images is compared as bytes; id is skipped because the table assigns it
                // rather than the caller.
                if (column.equals("images")) {
                    assertArrayEquals(image, cursor.getBlob(i));
                } else if (!column.equals("id")) {
                    assertEquals(column, cursor.getString(i));
                }
            }
        }
    }

    @Test
    public void splashImagesAreStoredCountedReadAndDeleted() {
        // The two bitmaps differ in size, 3x2 and 5x4, so the read-back checks both the round trip
        // and that rows return in insertion order.
        db.insertsplashImages(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888));
        db.insertsplashImages(Bitmap.createBitmap(5, 4, Bitmap.Config.ARGB_8888));

        assertEquals(2, db.getsplashcount());
        ArrayList<Bitmap> images = db.getsplashImages();
        assertEquals(2, images.size());
        assertEquals(3, images.get(0).getWidth());
        assertEquals(2, images.get(0).getHeight());
        assertEquals(5, images.get(1).getWidth());
        assertEquals(4, images.get(1).getHeight());

        db.DeleteSplashImageTable();
        // After DeleteSplashImageTable the count drops to 0 and the reader returns an empty list.
        assertEquals(0, db.getsplashcount());
        assertTrue(db.getsplashImages().isEmpty());
    }

    @Test
    public void galleryUrlsAndUpdatedImages() {
        db.insertImages("http://localhost/a.png");
        db.insertImages("http://localhost/b.png");
        assertEquals(Arrays.asList("http://localhost/a.png", "http://localhost/b.png"),
                db.getgalleryImages());

        Bitmap bitmap = Bitmap.createBitmap(6, 7, Bitmap.Config.ARGB_8888);
        // The update reports true for id 1, the row of the first URL inserted, and false for id
        // 99, which matches no row.
        assertTrue(db.updateImageTable(1, bitmap));
        assertFalse(db.updateImageTable(99, bitmap));
        // The first bitmap from getImages is the 6x7 one written by the update above.
        Bitmap stored = db.getImages().get(0);
        assertEquals(6, stored.getWidth());
        assertEquals(7, stored.getHeight());

        db.DeleteImageTable();
        assertTrue(db.getgalleryImages().isEmpty());
        assertTrue(db.getImages().isEmpty());
    }

    @Test
    public void hiddenPushIdsKeepRepeatsWithLocalMinuteDate() {
        // Id "7" is inserted twice; both rows are kept and read back in insertion order.
        db.insertpush("7");
        db.insertpush("8");
        db.insertpush("7");

        assertEquals(Arrays.asList("7", "8", "7"), db.hide_notificationid());
        for (List<String> row : rows("SELECT date FROM hide_notification")) {
            // The pattern checks only the shape of each stored date, year-month-day then hours and
            // minutes, with no seconds.
            assertTrue(row.get(0), row.get(0).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        }
    }

    @Test
    public void upgradeFromVersion3DropsRowsAndMakesEveryTableAnew() {
        // Creates a version-3 file with a one-column HOME table holding one row, under the name
        // DBController opens.
        SQLiteDatabase old = context.openOrCreateDatabase("androidsqlite.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE HOME(id INTEGER PRIMARY KEY,Message TEXT)");
        old.execSQL("INSERT INTO HOME(Message) VALUES('old host')");
        old.setVersion(3);
        old.close();

        // Opening through the helper moves the file to version 4; the old HOME row is gone, so the
        // count is 0.
        assertEquals(4, db.getWritableDatabase().getVersion());
        assertEquals(0, db.getCursorCount());
        // The name filters leave out tables SQLite and Android add for themselves, so exactly the
        // six application tables must remain.
        assertEquals(Arrays.asList(Arrays.asList("Details"), Arrays.asList("Footer"),
                        Arrays.asList("GalleryImage"), Arrays.asList("HOME"),
                        Arrays.asList("SplashImage"), Arrays.asList("hide_notification")),
                rows("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'android%'"
                        + " AND name NOT LIKE 'sqlite%' ORDER BY name"));
        db.insertHome("new host", "t", "c", "bh1", "ch", "cf", "bh2", "bf1");
        // The recreated HOME has a Content column, which the old one-column table lacked.
        assertEquals("c", db.getDetails().get(0).get("Content"));
    }
}
