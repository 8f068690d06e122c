/*
 * Checks that creating the main screen makes injection build the app's Room database, and that
 * opening it creates the Feed table and runs the builder's callbacks in order. The static
 * AppDatabase.instance is read before and after, so the test relies on nothing earlier in the
 * process having built it. Room's private callback list is reached by reflection so that a
 * recording callback can be added before the first open.
 */
package com.mm.document.scanner.pdf.generator.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.database.DatabaseCallback;

import com.mm.document.scanner.pdf.generator.activity.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Room database the injection module builds for the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void injectingMainScreenBuildsDatabaseThatOpensWithFeedTableAndCallbacks() throws Exception {
        // Null here, so the instance seen afterwards was built during this create().
        assertNull(AppDatabase.instance);
        // Only onCreate runs; the next lines show that this was enough to build the database.
        Robolectric.buildActivity(MainActivity.class).create();

        // Injection built the one database through Room, on the hand-written implementation.
        AppDatabase db = AppDatabase.instance;
        assertSame(AppDatabase_Impl.class, db.getClass());

        // The builder's callbacks: the app's own, then one that records what runs after it.
        Field field = RoomDatabase.class.getDeclaredField("mCallbacks");
        // mCallbacks is private in RoomDatabase, so access has to be opened before it is read.
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<RoomDatabase.Callback> callbacks = (List<RoomDatabase.Callback>) field.get(db);
        assertEquals(1, callbacks.size());
        assertTrue(callbacks.get(0) instanceof DatabaseCallback);
        final List<String> seen = new ArrayList<>();
        // Added after the app's callback and before any open, so it records what runs after that
        // callback: onCreate for a new file, then onOpen.
        callbacks.add(new RoomDatabase.Callback() {
            @Override public void onCreate(SupportSQLiteDatabase d) { seen.add("create"); }
            @Override public void onOpen(SupportSQLiteDatabase d) { seen.add("open"); }
        });

        // The first access opens the file "database_name": tables created, identity checked, callbacks run.
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        assertEquals("[create, open]", seen.toString());
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("database_name").exists());
        Cursor columns = sql.query("PRAGMA table_info(`Feed`)");
        StringBuilder names = new StringBuilder();
        while (columns.moveToNext()) {
            names.append(columns.getString(1)).append(' ').append(columns.getString(2)).append(' ').append(columns.getInt(5)).append(';');
        }
        columns.close();
        assertEquals("id INTEGER 1;category TEXT 0;name TEXT 0;", names.toString());
        // Room keeps the schema's identity hash in room_master_table under id 42, and it must
        // equal the hash AppDatabase_Impl checks on open.
        Cursor hash = sql.query("SELECT identity_hash FROM room_master_table WHERE id = 42");
        assertTrue(hash.moveToFirst());
        assertEquals("62d820ede128fc300e56dabc1d2b7748", hash.getString(0));
        hash.close();
    }
}
