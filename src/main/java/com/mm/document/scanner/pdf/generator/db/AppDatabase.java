/*
 * Declares the abstract Room database that exposes the LocalDao through getFeedDao(). Both
 * overrides here return null, and AppDatabase_Impl replaces them with a real open helper and
 * invalidation tracker.
 */
package com.mm.document.scanner.pdf.generator.db;

import android.content.Context;

import app.database.dao.LocalDao;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public abstract LocalDao getFeedDao();

    public static Context appContext;

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        return null;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        return null;
    }
}
