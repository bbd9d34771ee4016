/*
 * Stand-in for the host framework's persistence provider base (host program, not rebuilt here):
 * a plain provider under the given authority that keeps nothing.
 */
package com.cydetec.loader2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public abstract class PluginBaseProvider extends ContentProvider {

    private final String mAuthority;

    protected PluginBaseProvider(String authority) {
        mAuthority = authority;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
