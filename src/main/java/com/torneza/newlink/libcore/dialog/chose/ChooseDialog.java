package com.torneza.newlink.libcore.dialog.chose;

import android.content.Context;
import android.view.View;

import com.torneza.newlink.dialog.chose.ChoseDialog;
import com.torneza.newlink.dialog.chose.ChoseDialogInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom choice dialog (single or multiple choice) of ChoseDialog, with listeners that are
 * also handed the dialog.
 */
public class ChooseDialog extends ChoseDialog {

    private List<ChooseDialogInfo> mDatas = new ArrayList<>();

    public ChooseDialog(Context context) {
        super(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ChoseDialog setData(List<? extends ChoseDialogInfo> infos) {
        mDatas = (List<ChooseDialogInfo>) infos;
        return super.setData(infos);
    }

    public List<ChooseDialogInfo> getDatas() {
        return mDatas;
    }

    public void setOnSingleItemClickListener(final OnSingleItemClickListener listener) {
        super.setOnSingleItemClickListener(listener == null ? null : new ChoseDialog.OnSingleItemClickListener() {
            @Override
            public void onSingleItemClick(int position, ChoseDialogInfo info) {
                // ChoseDialog calls back only for an item that was not chosen already.
                listener.onSingleItemClick(ChooseDialog.this, position, (ChooseDialogInfo) info, false);
            }
        });
    }

    public void setOnMultiClickListener(final OnMultiClickListener listener) {
        super.setOnMultiClickListener(listener == null ? null : new ChoseDialog.OnMultiClickListener() {
            @Override
            public void clickChoseBtn(View v, List<ChoseDialogInfo> infos, boolean isSure) {
                List<ChooseDialogInfo> chosen = new ArrayList<>();
                for (ChoseDialogInfo info : infos) {
                    chosen.add((ChooseDialogInfo) info);
                }
                listener.clickChoseBtn(ChooseDialog.this, v, chosen, isSure);
            }
        });
    }

    public interface OnSingleItemClickListener {
        /**
         * @param isReselect true when the item was the chosen one already
         */
        void onSingleItemClick(ChooseDialog dialog, int position, ChooseDialogInfo info, boolean isReselect);
    }

    public interface OnMultiClickListener {
        /**
         * @param isSure true for the confirm button, false for cancel
         */
        void clickChoseBtn(ChooseDialog dialog, View view, List<ChooseDialogInfo> data, boolean isSure);
    }
}
