/*
 * Supplies the concrete Room database for a single Feed table at schema version 1.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates that table
 * and passes create and open events on to the registered callbacks. It then asks the configured
 * factory for the SQLite helper. The invalidation tracker watches Feed, clearAllTables empties it,
 * and getFeedDao lazily creates one LocalDaoImpl shared by all callers.
 */
package com.mm.document.scanner.pdf.generator.db;

import android.content.Context;

import app.database.dao.LocalDao;
import app.database.dao.LocalDaoImpl;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile LocalDao feedDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to the delegate is the schema version. The two strings after the delegate
        // are the identity hash and the legacy hash that RoomOpenHelper compares with
        // room_master_table on open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                SupportSQLiteDatabase database = _db;
                // The identity hash written here is the same literal passed as the first hash to
                // RoomOpenHelper. The two must stay equal.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Feed` (`id` INTEGER, `category` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"62d820ede128fc300e56dabc1d2b7748\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only Feed is dropped; room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `Feed`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were registered, so it is checked before
                // the loop, which calls each one in list order.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned first, so it already holds this handle when the tracker and the listeners
                // run.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // Expected shape: id INTEGER at primary-key position 1, category and name TEXT at
                // position 0, none declared not-null, and no foreign keys or indices.
                HashMap<String, TableInfo.Column> _columnsFeed = new HashMap(3);
                _columnsFeed.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsFeed.put("category", new TableInfo.Column("category", "TEXT", false, 0));
                _columnsFeed.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysFeed = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesFeed = new HashSet<>(0);
                TableInfo _infoFeed = new TableInfo("Feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
                TableInfo _existingFeed = TableInfo.read(_db, "Feed");
                // Any difference between this expected table and the one read from the database,
                // such as an extra column, fails the open with both descriptions in the message.
                if (!_infoFeed.equals(_existingFeed)) {
                    throw new IllegalStateException("Migration didn't properly handle Feed(com.mm.document.scanner.pdf.generator.entity.Feed).\n Expected:\n" + _infoFeed + "\n" + " Found:\n" + _existingFeed);
                }
            }
        }, "62d820ede128fc300e56dabc1d2b7748", "2971189f29f81ec0ab5329d37b9857f0");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context fails here, before configuration.sqliteOpenHelperFactory is checked for null.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        Objects.requireNonNull(configuration.sqliteOpenHelperFactory);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Feed is the only observed table; the maps for shadow tables and views are both empty.
        return new InvalidationTracker(this, new HashMap(0), Collections.emptyMap(), new String[]{"Feed"});
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows but keeps the Feed table and its schema.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Feed`");
    }

    @Override
    public LocalDao getFeedDao() {
        LocalDao localDao;
        // feedDao is volatile, so the unlocked fast-path read sees a fully assigned instance. The
        // second null check inside the lock keeps two threads from each creating a LocalDaoImpl.
        if (this.feedDao != null) {
            return this.feedDao;
        }
        synchronized (this) {
            if (this.feedDao == null) {
                this.feedDao = new LocalDaoImpl(this);
            }
            localDao = this.feedDao;
        }
        return localDao;
    }
}
