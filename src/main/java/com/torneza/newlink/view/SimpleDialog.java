/*
 * Deprecated list dialog of BaseDialogBean items. BaseDialog does all the work, and this subclass
 * only supplies SimpleDialogListAdapter through initAdapter.
 */
package com.torneza.newlink.view;

import android.content.Context;

import com.torneza.newlink.model.response.BaseDialogBean;
import com.torneza.newlink.ui.adapter.SimpleDialogListAdapter;
import com.torneza.newlink.ui.base.BaseDialog;
import com.torneza.newlink.ui.base.BaseDialogListAdapter;

import java.util.ArrayList;

@Deprecated
public class SimpleDialog extends BaseDialog<BaseDialogBean> {

    /**
     * The three constructors differ only in the title, which is none, a resource id or a string;
     * each passes the items and the initially selected position to BaseDialog.
     */
    public SimpleDialog(Context context, ArrayList<BaseDialogBean> itemList, int itemSelectedPos) {
        super(context, itemList, itemSelectedPos);
    }

    public SimpleDialog(Context context, int dialogTitle, ArrayList<BaseDialogBean> itemList, int itemSelectedPos) {
        super(context, dialogTitle, itemList, itemSelectedPos);
    }

    public SimpleDialog(Context context, String dialogTitle, ArrayList<BaseDialogBean> itemList, int itemSelectedPos) {
        super(context, dialogTitle, itemList, itemSelectedPos);
    }


    @Override
    protected BaseDialogListAdapter<BaseDialogBean> initAdapter() {
        return new SimpleDialogListAdapter(getContext());
    }
}
