/*
 * Shows the user's saved phrases in a list and lets them pick, add, edit or delete them. The list
 * is filled from the local cache first and then from the server. getData is the only loader: each
 * successful fetch replaces the cache, and the adapter reloads from it. It runs on start, after a
 * delete succeeds and after the edit screen reports success. Outside edit mode a tap hands the
 * phrase to backForResult and a long press opens a delete/edit menu; in edit mode rows toggle
 * their isSelected flag for select-all and bulk delete.
 */
package com.torneza.newlink.ui.app.message;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.bean.UsefulExpressionInfo;
import com.torneza.newlink.model.bean.UsefulExpressionList;
import com.torneza.newlink.model.bean.UsefulExpressionRequestInfo;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.BaseResultInfo;
import com.torneza.newlink.ui.adapter.UsefulExpressionListAdapter;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.ui.itf.OnItemClickListener;
import com.torneza.newlink.ui.widget.MyAlertDialog;
import com.torneza.newlink.utils.RequestMapGenerateUtil;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Listens both to the adapter's own per-view clicks (the edit icon) and to the ListView's row
 * clicks and long presses.
 */
public class UsefulExpressionActivity extends BaseActivity implements OnItemClickListener<UsefulExpressionInfo>,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private ListView lv_useful_expression;
    private View mFooterView;
    private LinearLayout ll_modify;
    private LinearLayout ll_bottom_function;
    private LinearLayout ll_delete;
    private TextView tv_modify;
    private TextView tv_select_all;
    /**
     * True while in edit mode; it decides what a row tap does, whether long press shows a menu,
     * and whether the footer is attached.
     */
    private boolean isModify;
    /**
     * The adapter's data list is shared state: selection flags are written straight onto its items
     * and read back for select-all and bulk delete.
     */
    private UsefulExpressionListAdapter mAdapter;
    /**
     * Held so onDestroy can cancel a list fetch still in flight.
     */
    private LinkCall<BaseResultDataInfo<UsefulExpressionList>> mExpressionListCall;
    /**
     * Holds only the latest delete request; an earlier one is cancelled when a new one starts.
     */
    private LinkCall<BaseResultInfo> mDeleteExpressionCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useful_expression_list);

        // init must run first because the listener calls below use the fields it assigns.
        init();

        findViewByIdExt(R.id.ll_cancel).setOnClickListener(this);
        ll_modify.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        tv_select_all.setOnClickListener(this);
        // The tag holds the current all-selected state as a Boolean; seeding it with false keeps
        // the unboxing cast in onClick from seeing null.
        tv_select_all.setTag(false);
        lv_useful_expression.setOnItemClickListener(this);
        lv_useful_expression.setOnItemLongClickListener(this);

        // The cached list from init is shown at once, and this fetch replaces it when the server
        // answers.
        getData();
    }

    @Override
    protected void onDestroy() {
        // Cancels any list or delete request still pending before the activity is torn down.
        if (mExpressionListCall != null) {
            mExpressionListCall.cancel();
        }
        if (mDeleteExpressionCall != null) {
            mDeleteExpressionCall.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        ll_modify = findViewByIdExt(R.id.ll_modify);
        ll_bottom_function = findViewByIdExt(R.id.ll_bottom_function);
        ll_delete = findViewByIdExt(R.id.ll_delete);
        lv_useful_expression = findViewByIdExt(R.id.lv_useful_expression);
        tv_modify = findViewByIdExt(R.id.tv_modify);
        tv_select_all = findViewByIdExt(R.id.tv_select_all);

        mAdapter = new UsefulExpressionListAdapter(this, this);
        mAdapter.setDatas(mSharedPreferencesFactory.getUsefulExpression());

        mFooterView = initFooterView();
        // The footer is added before setAdapter because on older platform versions ListView
        // rejects footers added after an adapter is set.
        lv_useful_expression.addFooterView(mFooterView);

        lv_useful_expression.setAdapter(mAdapter);
    }

    private View initFooterView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_useful_expression_list_footer, null);
        view.setOnClickListener(this);
        // Both the footer row and its text view get this listener; onClick only acts on the text
        // view's id.
        view.findViewById(R.id.tv_add_useful_expression).setOnClickListener(this);
        return view;
    }

    private void getData() {
        mExpressionListCall = ServiceGenerator.createService(NetApiService.class).getUriPhrasesList();
        mExpressionListCall.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<UsefulExpressionList>>() {

            @Override
            public void onResponse(BaseResultDataInfo<UsefulExpressionList> entity, Response<?> response, Throwable throwable) {
                List<UsefulExpressionInfo> data = new ArrayList<>();
                // A null entity or a nonzero errno leaves the cache and the screen as they are. A
                // missing list on success yields an empty list, which then replaces the cache.
                if (entity == null || entity.errno != 0) {
                    return;
                }
                if (entity.data != null && entity.data.voList != null) {
                    data.addAll(entity.data.voList);
                }

                // The fresh list is written to the cache and then read back, so the adapter always
                // shows exactly what the cache holds.
                mSharedPreferencesFactory.setUsefulExpression(data);

                mAdapter.setDatas(mSharedPreferencesFactory.getUsefulExpression());
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cancel:
                finish();
                break;
            case R.id.ll_modify:
                changeMode();
                break;
            case R.id.tv_select_all:
                // Flips the stored state: a false tag selects every row, a true tag clears every
                // row.
                selectAll(!(boolean) tv_select_all.getTag());
                break;
            case R.id.ll_delete:
                deleteUsefulExpression(getDeleteUsefulExpression(mAdapter.getDatas()));
                break;
            case R.id.tv_add_useful_expression:
                modifyUsefulExpression(new UsefulExpressionInfo());
                break;
        }
    }

    private void selectAll(boolean isAllSelected) {
        tv_select_all.setCompoundDrawablesWithIntrinsicBounds(isAllSelected ? UIUtils
                .getDrawable(R.drawable.cb_checked) : UIUtils.getDrawable(R.drawable.cb_unchecked), null, null, null);
        tv_select_all.setTag(isAllSelected);

        List<UsefulExpressionInfo> data = mAdapter.getDatas();
        // Sets each item's flag directly; notifyDataSetChanged then redraws the rows.
        for (int i = 0; i < data.size(); i++) {
            UsefulExpressionInfo item = data.get(i);
            item.isSelected = isAllSelected;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * modify or finish modify
     */
    private void changeMode() {
        // Entering edit mode needs at least one row, but leaving it is always allowed. With
        // isModify false and an empty adapter, only the prompt toast runs.
        if (isModify || mAdapter.getCount() != 0) {
            isModify = !isModify;
            // The footer add row is removed in edit mode so only phrases can be selected, and it
            // is attached again on leaving.
            if (!isModify) {
                lv_useful_expression.addFooterView(mFooterView);
            } else {
                lv_useful_expression.removeFooterView(mFooterView);
            }

            ll_bottom_function.setVisibility(isModify ? View.VISIBLE : View.GONE);
            tv_modify.setText(isModify ? R.string.finish : R.string.modify);
            mAdapter.setEdit(isModify);
        } else {
            ToastUtil.toast(R.string.add_useful_expression_prompt);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // The edit screen passes REQUEST_CODE to backForResult on success, so the same constant is
        // matched as both request code and result code here.
        if (requestCode == UsefulExpressionEditActivity.REQUEST_CODE && resultCode == UsefulExpressionEditActivity
                .REQUEST_CODE) {
            getData();
        }
    }

    @Override
    public void onItemClick(int position, UsefulExpressionInfo item, View v) {
        switch (v.getId()) {
            case R.id.iv_edit:
                modifyUsefulExpression(item);
                break;
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Long press opens the menu only outside edit mode. It returns true in both modes so the
        // press is consumed.
        if (!isModify) {
            final UsefulExpressionInfo info = mAdapter.getItem(position);
            showMenuDialog(info);
        }
        return true;
    }

    private void showMenuDialog(final UsefulExpressionInfo info) {
        final MyAlertDialog dialog = new MyAlertDialog(this).setIcon(R.drawable.icon_alert_prompt)
                .setItems(R.array.menu_useful_expression_list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The indices follow the order of R.array.menu_useful_expression_list: 0
                        // deletes, 1 edits.
                        switch (which) {
                            case 0:
                                deleteUsefulExpression(info);
                                break;
                            case 1:
                                modifyUsefulExpression(info);
                                break;
                        }
                    }
                });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Returns null for a null or empty list and an empty array when nothing is selected.
     * deleteUsefulExpression treats both as "nothing chosen".
     */
    private UsefulExpressionInfo[] getDeleteUsefulExpression(List<UsefulExpressionInfo> data) {
        UsefulExpressionInfo[] infos = null;
        if (data != null && !data.isEmpty()) {
            List<UsefulExpressionInfo> temp = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                UsefulExpressionInfo item = data.get(i);
                if (item.isSelected) {
                    temp.add(item);
                }
            }
            infos = temp.toArray(new UsefulExpressionInfo[temp.size()]);
        }
        return infos;
    }

    /**
     * Varargs let one call serve both the single item from the long-press menu and the selected
     * array from bulk delete.
     */
    private void deleteUsefulExpression(final UsefulExpressionInfo... info) {
        if (info != null && info.length != 0) {
            final MyAlertDialog dialog = new MyAlertDialog(this).setIcon(R.drawable.icon_alert_prompt)
                    .setMessage(R.string.delete_useful_expression_prompt)
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // The progress bar shows here and is dismissed in the callback
                            // whatever the outcome.
                            mProgressBar.show();

                            // Only ids are sent; the server deletes the whole batch in one
                            // request.
                            List<String> phraseIDs = new ArrayList<>();
                            for (int i = 0; i < info.length; i++) {
                                phraseIDs.add(info[i].id);
                            }

                            UsefulExpressionRequestInfo requestInfo = new UsefulExpressionRequestInfo(phraseIDs);
                            if (mDeleteExpressionCall != null) {
                                mDeleteExpressionCall.cancel();
                            }
                            Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(requestInfo);
                            mDeleteExpressionCall = ServiceGenerator.createService(NetApiService.class).
                                    getUriDeletePhrases(requestMaps);
                            mDeleteExpressionCall.enqueue(new SimpleCallBackAdapter<BaseResultInfo>() {
                                @Override
                                public void onResponse(BaseResultInfo entity, Response<?> response, Throwable throwable) {
                                    mProgressBar.dismiss();
                                    if (entity != null) {
                                        if (entity.errno == 0) {
                                            ToastUtil.toast(R.string.delete_useful_expressions_succeed);
                                            // On success the list is refetched, so the cache and
                                            // screen drop the deleted rows; on failure the local
                                            // list is left unchanged.
                                            getData();
                                        } else {
                                            ToastUtil.toast(Tools.trim(entity.error));
                                        }
                                    } else {
                                        ToastUtil.toast(R.string.something_wrong);
                                    }
                                }
                            });
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            dialog.setCancelable(true);
            dialog.show();
        } else {
            ToastUtil.toast(R.string.select_delete_useful_expression_prompt);
        }
    }

    private void modifyUsefulExpression(UsefulExpressionInfo info) {
        // Opens the editor with the logged-in user's id plus the phrase's id and text. The editor
        // chooses add or update by whether that phrase id is empty.
        UsefulExpressionEditActivity.goToEditUsefulExpression(this, new UsefulExpressionRequestInfo
                (mSharedPreferencesFactory.getLoginResultInfo().id, info.id, info.phrase));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final UsefulExpressionInfo item = mAdapter.getItem(position);
        // In edit mode a tap toggles the row's selection and re-syncs the select-all box.
        // Otherwise the phrase is returned under the key "data".
        if (isModify) {
            item.isSelected = !item.isSelected;
            mAdapter.notifyDataSetChanged();
            resetAllSelectedButton();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("data", item.phrase);
            backForResult(null, bundle, 5);
        }
    }

    /**
     * Keeps the select-all box in step after single toggles. For example, with 3 rows of which 2
     * are selected it ends false. An empty list leaves it true.
     */
    private void resetAllSelectedButton() {
        List<UsefulExpressionInfo> data = mAdapter.getDatas();
        boolean isAllSelected = true;
        for (int i = 0; i < data.size(); i++) {
            UsefulExpressionInfo item = data.get(i);
            if (!item.isSelected) {
                isAllSelected = false;
            }
        }
        tv_select_all.setCompoundDrawablesWithIntrinsicBounds(isAllSelected ? UIUtils
                .getDrawable(R.drawable.cb_checked) : UIUtils.getDrawable(R.drawable.cb_unchecked), null, null, null);
        tv_select_all.setTag(isAllSelected);
    }
}
