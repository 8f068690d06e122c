package com.mm.document.scanner.pdf.generator.db;

import android.content.Context;

import app.database.dao.LocalDao;

import c.w.e_2;
import c.w.f_2;

/**
 * Subclasses supply the feed DAO. instance and appContext are static, shared across the process.
 */
public abstract class AppDatabase extends f_2 {
    public static AppDatabase instance;

    public abstract LocalDao getFeedDao();

    public static Context appContext;

    @Override
    public c.y.a.c_2 f(c.w.a_2 config) {
        return null;
    }

    @Override
    public e_2 e() {
        return null;
    }
}
