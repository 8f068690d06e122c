package com.mm.document.scanner.pdf.generator.db;

import android.content.Context;

import app.database.dao.LocalDao;
import app.database.dao.LocalDaoImpl;

import c.w.e_2;
import c.w.f_2;
import c.w.g_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the lock-free read in getFeedDao sees a fully built DAO.
     */
    public volatile LocalDao feedDao;

    @Override
    public c.y.a.c_2 f(c.w.a_2 configuration) {
        final g_2 _openCallback = new g_2(configuration, new g_2.a_2(1) {
            @Override
            public void a(c.y.a.b_2 _db) {
                c.y.a.f.a_2 database = (c.y.a.f.a_2) _db;
                // The identity hash written here is the same literal passed as the first hash to
                // g_2. The two must stay equal.
                database.p.execSQL("CREATE TABLE IF NOT EXISTS `Feed` (`id` INTEGER, `category` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
                database.p.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.p.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"62d820ede128fc300e56dabc1d2b7748\")");
            }

            // Drops only Feed; the master table is left in place.
            @Override
            public void b(c.y.a.b_2 _db) {
                ((c.y.a.f.a_2) _db).p.execSQL("DROP TABLE IF EXISTS `Feed`");
            }

            @Override
            public void c(c.y.a.b_2 _db) {
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((f_2.b_2) AppDatabase_Impl.this.g.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void d(c.y.a.b_2 _db) {
                // a is assigned first, so it already holds this handle when i and the listeners
                // run.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.i(_db);
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((f_2.b_2) AppDatabase_Impl.this.g.get(_i)).b(_db);
                    }
                }
            }

            @Override
            public void g(c.y.a.b_2 _db) {
                // Expected Feed shape: id INTEGER as the key, category and name TEXT, and no
                // foreign keys or indices. Any difference from what is on disk throws, printing
                // both.
                HashMap<String, c.w.k.b_2.a_2> _columnsFeed = new HashMap(3);
                _columnsFeed.put("id", new c.w.k.b_2.a_2("id", "INTEGER", false, 1));
                _columnsFeed.put("category", new c.w.k.b_2.a_2("category", "TEXT", false, 0));
                _columnsFeed.put("name", new c.w.k.b_2.a_2("name", "TEXT", false, 0));
                HashSet<c.w.k.b_2.b_3> _foreignKeysFeed = new HashSet<>(0);
                HashSet<c.w.k.b_2.d_2> _indicesFeed = new HashSet<>(0);
                c.w.k.b_2 _infoFeed = new c.w.k.b_2("Feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
                c.w.k.b_2 _existingFeed = c.w.k.b_2.a(_db, "Feed");
                if (!_infoFeed.equals(_existingFeed)) {
                    throw new IllegalStateException("Migration didn't properly handle Feed(com.mm.document.scanner.pdf.generator.entity.Feed).\n Expected:\n" + _infoFeed + "\n" + " Found:\n" + _existingFeed);
                }
            }
        }, "62d820ede128fc300e56dabc1d2b7748", "2971189f29f81ec0ab5329d37b9857f0");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context fails here, before configuration.a is checked for null.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        Objects.requireNonNull((c.y.a.f.c_2) configuration.a);
        return new c.y.a.f.b_2(context, name, _openCallback);
    }

    @Override
    public e_2 e() {
        // Feed is the only table listed.
        return new e_2(this, new HashMap(0), Collections.emptyMap(), new String[]{"Feed"});
    }

    @Override
    public LocalDao getFeedDao() {
        LocalDao localDao;
        // Double-checked: the fast path skips the lock. The recheck inside the lock means at most
        // one LocalDaoImpl is ever created.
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
