/*
 * Lets the user pick one device contact and returns it to the caller. onCreate binds the views and
 * connects the search box and side index to the adapter, then loadData starts a background task.
 * That task reads the contacts provider into mContactInfos and sorts it by pinyin, and on the UI
 * thread it shows either the list or a no-data state. Typing filters the full list through
 * fuzzyQuery without changing mContactInfos. Tapping a row puts the chosen ContactInfo into the
 * result intent under "info" and finishes.
 */
package com.torneza.newlink.ui.app.customer;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.callback.OnItemClickListener;
import com.torneza.newlink.libcore.util.SimpleTextWatcher;
import com.torneza.newlink.libcore.view.SearchView;
import com.torneza.newlink.libcore.view.indexview.Binder;
import com.torneza.newlink.libcore.view.indexview.IndexView;
import com.torneza.newlink.libcore.view.indexview.PinYinUtil;
import com.torneza.newlink.libcore.view.indexview.PinyinComparator;
import com.torneza.newlink.model.bean.ContactInfo;
import com.torneza.newlink.ui.app.customer.adapter.ContactAdapter;
import com.torneza.newlink.ui.app.customer.iview.ContactsHelper;
import com.torneza.plugin.newlink.R;
import com.cydetec.common.ui.view.StateView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyContactActivity extends BaseActivity implements OnItemClickListener<ContactInfo>{

    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.lv_contact)
    ListView mLvContact;
    @BindView(R.id.index_view)
    IndexView mIndexView;
    @BindView(R.id.state_view)
    StateView mStateView;
    @BindView(R.id.container)
    RelativeLayout mContainer;

    private ContactAdapter mAdapter;
    /**
     * Holds the complete, sorted set of contacts filled by queryContacts; search results are
     * always built as new lists, so this stays the unfiltered source.
     */
    private List<ContactInfo> mContactInfos = new ArrayList<>();
    private QueryTask mTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torneza.newlink.R.layout.activity_system_contact);
        ButterKnife.bind(this);
        setTitle(com.torneza.newlink.R.string.contacts);
        mStateView.initNoDataRes(com.torneza.newlink.R.drawable.img_no_data,
                com.torneza.newlink.R.string.toast_no_contacts, -1);
        mAdapter = new ContactAdapter(this, this);
        mLvContact.setAdapter(mAdapter);
        // Each text change rebuilds the adapter data from the complete list, so deleting
        // characters widens the result again instead of filtering an already filtered list.
        mSearchView.setTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(String s) {
                mAdapter.setDatas(fuzzyQuery(mContactInfos, s));
            }
        });
        // The index view keys each position by the name of the row the adapter currently holds, so
        // it follows the filtered list as well as the full one.
        new Binder(mLvContact, mIndexView){
            @Override
            public String getListItemKey(int position) {
                return  mAdapter.getItem(position).name;
            }
        }.bind();
        loadData();
    }

    private void loadData() {
        // Search is disabled while loading so filtering never runs against a partly filled list;
        // onPostExecute enables it again.
        mSearchView.setEditable(false);
        // A running task is cancelled and the state view reset before a new one starts, so only
        // the newest query reports back.
        if (mTask != null) {
            mTask.cancel(true);
            mStateView.normal();
        }
        // The list stays hidden behind the loading state until onPostExecute decides between
        // showing it and showing no data.
        mContainer.setVisibility(View.GONE);
        mStateView.setState(StateView.STATE_LOADING);
        mTask = new QueryTask();
        mTask.execute();
    }

    private class QueryTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            queryContacts();
            // Sorting runs in the background with the queried rows; Collections.sort is stable, so
            // contacts with equal names keep the provider's order.
            Collections.sort(mContactInfos, new PinyinComparator<ContactInfo>(){
                @Override
                public int compare(ContactInfo s1, ContactInfo s2) {
                    return compare(s1.name, s2.name);
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            mSearchView.setEditable(true);
            // With no contacts, including a null cursor, the container stays hidden and the state
            // view shows no data.
            if (mContactInfos != null && mContactInfos.size() > 0
                    && mAdapter != null) {
                mAdapter.setDatas(mContactInfos);
                mContainer.setVisibility(View.VISIBLE);
                mStateView.normal();
            } else if (mStateView != null) {
                mStateView.setState(StateView.STATE_NO_DATA);
            }
        }
    }

    /**
     * Returns a new list of the contacts that match the keyword, in source order; an empty source
     * gives an empty list.
     */
    public List<ContactInfo> fuzzyQuery(List<ContactInfo> contactInfo, String keyWord) {
        List<ContactInfo> list = new ArrayList<ContactInfo>();
        for (ContactInfo contact : contactInfo) {
            if (contact.fuzzyQuery(keyWord)) list.add(contact);
        }
        return list;
    }

    /**
     * Runs on the background thread and appends one ContactInfo per provider row; a null or empty
     * cursor returns without entries, which onPostExecute turns into the no-data state.
     */
    private void queryContacts() {
        ContentResolver cr = getContentResolver();
        String[] projection = new String[]{
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.HAS_PHONE_NUMBER,
                "sort_key"};
        Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, projection, null, null, null);
        if (cursor == null) return;
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }
        do {
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            String displayName = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            // A missing display name becomes an empty string, so the pinyin conversion, the sort
            // and the index key never receive null.
            if (displayName == null) displayName = "";
            ContactInfo contactInfo = new ContactInfo();
            contactInfo.id = id;
            contactInfo.name = displayName;
            // Full pinyin and initials are computed once per contact at load time rather than on
            // each keystroke.
            contactInfo.pinyin = PinYinUtil.toPinyin(displayName);
            contactInfo.jianpin = PinYinUtil.toJianPin(displayName);
            mContactInfos.add(contactInfo);
            int hasPhone = cursor.getInt(cursor.getColumnIndex(
                    ContactsContract.Contacts.HAS_PHONE_NUMBER));
            // Phone numbers are fetched by contact id only when the provider flags at least one,
            // avoiding a second lookup for contacts without numbers.
            if (hasPhone > 0) {
                contactInfo.phones = ContactsHelper.getPhonesFromContactId(id);
            }
        } while (cursor.moveToNext());
        cursor.close();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps a late onPostExecute from touching views of a destroyed activity.
        if (mTask != null) mTask.cancel(true);
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position, ContactInfo item, View v) {
        Intent intent = new Intent();
        intent.putExtra("info", item);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.btn_back)
    @Override
    public void onClickBack() {
        finish();
    }
}
