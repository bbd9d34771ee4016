/*
 * Reads the device call log through Android content providers and turns each logged number into a
 * contact entry, merging numbers that belong to the same address-book contact. loadCallRecord
 * starts a background task that runs queryCallRecord and hands the list to the IResult callback on
 * the main thread, together with a flag saying whether call-log rows remain. mCursorOffset
 * persists between queries, so each query resumes after the last call-log row already consumed,
 * which lets callers page through the log. The static lookup helpers use the Context that the
 * constructor stores in a static field.
 */
package com.torneza.newlink.ui.app.customer.iview;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.model.bean.ContactInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContactsHelper {

    private IResult<ContactInfo> mIResult;
    private QueryTask mTask;
    /**
     * Static, so it is shared by every instance and by the static helpers; each construction
     * overwrites it with the application context from Entry.
     */
    private static Context mContext;
    private int mTotalCount = 0;
    /**
     * Index of the last call-log row consumed; -1 means none yet. It only moves forward for the
     * lifetime of this instance, so repeated queries page through the log instead of restarting.
     */
    private int mCursorOffset = -1;

    public ContactsHelper(IResult<ContactInfo> iResult) {
        this.mIResult = iResult;
        mContext = Entry.getContext();
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    /**
     * Keeps only the characters '0' to '9', so "+1 (555) 010-2" becomes "15550102". Null stays
     * null, and input with no digits yields an empty string.
     */
    public static String getValid(String str) {
        if (str == null) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < str.length(); i++) {
                char ch = str.charAt(i);
                if (ch >= '0' && ch <= '9') {
                    sb.append(ch);
                }
            }
            return sb.toString();
        }
    }

    /**
     * Collects every phone number stored for the contact id, each reduced to digits by getValid;
     * duplicates are kept. Without a Context, or on a query error (which is printed), it returns
     * what was gathered so far, possibly an empty list. The cursor is closed in finally on every
     * path.
     */
    public static List<String> getPhonesFromContactId(String contactId) {
        List<String> list = new ArrayList<>();
        if (mContext != null) {
            Cursor cursor = null;
            try {
                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                cursor = mContext.getContentResolver()
                        .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
                if (cursor != null && cursor.moveToFirst())
                    do {
                        String phoneNum = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        phoneNum = getValid(phoneNum);
                        list.add(phoneNum);
                    } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return list;
    }

    /**
     * Scans every phone row in the contacts provider (no selection) and compares digit-only forms,
     * so differently formatted numbers still match. It returns {contactId, displayName} for the
     * first match, or null when nothing matches or the cursor is empty.
     */
    public static String[] getContactIdAndNameFromPhone(String phoneNumber) {

        phoneNumber = getValid(phoneNumber);
        ContentResolver cr = mContext.getContentResolver();
        Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                number = getValid(number);
                if (TextUtils.equals(phoneNumber, number)) {
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    cursor.close();
                    return new String[]{contactId, name};
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
        return null;
    }

    public void loadCallRecord() {
        loadCallRecord(-1);
    }

    /**
     * A new task starts only when there is none or the previous one has finished; calls made while
     * a task is pending or running are ignored. A num of -1 means no limit.
     */
    public void loadCallRecord(int num) {
        if (mTask == null || mTask.getStatus() == null || mTask.getStatus() == AsyncTask.Status.FINISHED) {
            mTask = new QueryTask(num);
            mTask.execute();
        }
    }


    public List<ContactInfo> queryCallRecord() {
        return queryCallRecord(-1);
    }

    /**
     * Walks the call log in its default sort order from row mCursorOffset + 1, passing each number
     * to handle until the list holds num entries or the rows run out. Example: 10 rows, offset -1,
     * num 3: if rows 0 and 1 are the same number, the loop stops after row 3 with three entries,
     * and the next call resumes at row 4.
     */
    public List<ContactInfo> queryCallRecord(int num) {
        List<ContactInfo> list = new ArrayList<>();
        String[] projection = {CallLog.Calls.NUMBER};
        Cursor cursor = mContext.getContentResolver().query(CallLog.Calls.CONTENT_URI, projection, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        if (cursor != null && cursor.getCount() > 0) {
            mTotalCount = cursor.getCount();
            int i = 0;
            // i caps the iterations at the row count, and the offset test stops the loop at the
            // last row even when the walk began mid-log.
            while (i < mTotalCount && mCursorOffset < mTotalCount - 1) {
                mCursorOffset++;
                cursor.moveToPosition(mCursorOffset);
                String phoneNumber = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                handle(list, phoneNumber);
                // The limit counts merged entries, not rows, so several rows can be consumed per
                // entry.
                if (num != -1 && list.size() >= num) {
                    break;
                }
                i++;
            }
            cursor.close();
            return list;
        } else {
            // An empty or null cursor resets the total, so the more-to-load flag becomes false.
            mTotalCount = 0;
            return list;
        }

    }

    /**
     * Adds nothing if an existing entry already lists this number. Otherwise, a number found in
     * contacts either refreshes the phones of the entry with that contact id or adds a new entry
     * with its name and all of that contact's numbers. A number with no contact becomes an entry
     * holding only that number, with no id or name.
     */
    private void handle(List<ContactInfo> list, String phoneNumber) {
        boolean isExistRecord = false;
        Iterator<ContactInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            ContactInfo info = iterator.next();
            if (info.phones != null && info.phones.contains(phoneNumber)) {
                isExistRecord = true;
                break;
            }
        }
        if (!isExistRecord) {
            String[] result = getContactIdAndNameFromPhone(phoneNumber);
            ContactInfo info1 = new ContactInfo();
            if (result != null) {
                info1.id = result[0];
                // The lookup relies on ContactInfo equality against a probe object that holds only
                // the id.
                int index = list.indexOf(info1);
                if (index != -1) {//已经存在
                    ContactInfo info = list.get(index);
                    info.phones = getPhonesFromContactId(result[0]);
                } else {
                    info1.name = result[1];
                    info1.phones = getPhonesFromContactId(result[0]);
                    list.add(info1);
                }
            } else {//自然人
                info1.phones = new ArrayList<>();
                info1.phones.add(phoneNumber);
                list.add(info1);
            }
        }
    }

    /**
     * Cancelling with interrupt means AsyncTask skips onPostExecute, so the callback is not
     * invoked for a cancelled load.
     */
    public void onDestroy() {
        if (mTask != null) {
            mTask.cancel(true);
        }
    }

    public interface IResult<T> {
        /**
         * shouldLoadMore is true while call-log rows remain beyond the rows already consumed.
         */
        void loadFinished(boolean shouldLoadMore, List<T> list);
    }


    private class QueryTask extends AsyncTask<Void, Void, List<ContactInfo>> {

        private int limit;

        public QueryTask(int limit) {
            this.limit = limit;
        }

        @Override
        protected void onPostExecute(List<ContactInfo> contactInfos) {
            if (mIResult != null) {
                // Example: 20 rows, and the first page stopped at offset 9: 10 < 20, so more can
                // be loaded.
                mIResult.loadFinished(mCursorOffset + 1 < mTotalCount, contactInfos);
            }
        }

        @Override
        protected List<ContactInfo> doInBackground(Void... params) {
            // Runs off the main thread and advances the outer instance's mCursorOffset and
            // mTotalCount.
            return queryCallRecord(limit);
        }
    }

}
