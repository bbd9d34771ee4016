/*
 * A RelativeLayout that inflates lib_edit_view into itself and exposes its time TextView.
 * changeState shows or hides an arrow and a bottom line together to mark the field as editable or
 * not, and isEditState reports the last state applied.
 */
package com.torneza.newlink.manager.ui.timetab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.newlink.manager.R;

public class ArrowEditView extends RelativeLayout {

    /**
     * -1 matches neither 0 nor 1, so the first changeState call always applies visibility, and
     * isEditState stays false until changeState(true) runs.
     */
    private int mCurrEditState = -1;
    private TextView tvTime;
    private View ivArrow;
    private View bottomLine;

    public ArrowEditView(Context context) {
        super(context);
        init();
    }

    public ArrowEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextView getTextView() {
        return tvTime;
    }

    public void changeState(boolean isEdit) {
        int state = isEdit ? 1 : 0;
        // Repeat calls with the same state are skipped, e.g. two changeState(true) calls update
        // the views only once.
        if (mCurrEditState != state) {
            mCurrEditState = state;
            ivArrow.setVisibility(isEdit ? VISIBLE : GONE);
            bottomLine.setVisibility(isEdit ? VISIBLE : GONE);
        }
    }

    public boolean isEditState() {
        return mCurrEditState == 1;
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.lib_edit_view, this, true);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        ivArrow = view.findViewById(R.id.iv_arrow);
        bottomLine = view.findViewById(R.id.line_bottom);
    }
}
