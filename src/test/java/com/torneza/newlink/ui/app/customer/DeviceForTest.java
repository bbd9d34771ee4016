/*
 * A read-only content provider that answers each query from fixed rows: call-log queries get two
 * caller numbers, contacts queries get two contacts with ids "7" and "8", and any other query gets
 * phone rows tied to those ids. It stores nothing, so writes change nothing.
 */
package com.torneza.newlink.ui.app.customer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

/**
 * The device's call log and contacts for the tests: Kim Lu (13811110000) and Amy Xu, calls from
 * Kim Lu and from an unknown number.
 */
public class DeviceForTest extends ContentProvider {

    /**
     * Returning true marks the provider as ready; it has no state to set up.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        if (CallLog.AUTHORITY.equals(uri.getAuthority())) {
            MatrixCursor calls = new MatrixCursor(new String[]{CallLog.Calls.NUMBER});
            // The same digits as contact 7's dashed phone row, but written with spaces, so a match
            // needs spaces and dashes ignored. The second number belongs to no contact.
            calls.addRow(new Object[]{"138 1111 0000"});
            calls.addRow(new Object[]{"13922220000"});
            return calls;
        }
        if (uri.getPath().startsWith("/contacts")) {
            MatrixCursor contacts = new MatrixCursor(new String[]{Contacts.DISPLAY_NAME, Contacts._ID, Contacts.HAS_PHONE_NUMBER, "sort_key"});
            // Each sort key equals its name, so ordering by it puts contact 8 before contact 7.
            contacts.addRow(new Object[]{"Kim Lu", "7", 1, "Kim Lu"});
            contacts.addRow(new Object[]{"Amy Xu", "8", 1, "Amy Xu"});
            return contacts;
        }
        MatrixCursor phones = new MatrixCursor(new String[]{Phone.NUMBER, Phone.CONTACT_ID, Phone.DISPLAY_NAME});
        phones.addRow(new Object[]{"138-1111-0000", "7", "Kim Lu"});
        // Contact 8's row is dropped only when the first selection argument is "7", so a lookup by
        // contact 7 returns one row, while null arguments or any other first value return both.
        if (args == null || !"7".equals(args[0])) phones.addRow(new Object[]{"13833330000", "8", "Amy Xu"});
        return phones;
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
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
