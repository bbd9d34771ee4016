/*
 * Relative layout holding a time label, plus an arrow and a bottom line that show only in edit
 * mode. changeState toggles both together and records the state.
 */
package com.torneza.newlink.ui.app.manager.timetab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.newlink.R;

public class ArrowEditView extends RelativeLayout {
    private View ivArrow;
    private TextView tvTime;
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

    /**
     * -1 means not yet set, 0 means display and 1 means edit, so the first changeState call always
     * applies.
     */
    private int mCurrEditState = -1;

    public void changeState(boolean isEdit) {
        int newState = isEdit ? 1 : 0;
        // A repeat call with the same state returns early and leaves visibility untouched.
        if (mCurrEditState == newState) {
            return;
        }
        mCurrEditState = newState;
        ivArrow.setVisibility(isEdit ? VISIBLE : GONE);
        bottomLine.setVisibility(isEdit ? VISIBLE : GONE);
    }

    /**
     * Returns false before the first changeState call, because -1 is not 1.
     */
    public boolean isEditState(){
        return mCurrEditState ==1;
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.lib_edit_view, this, true);
        tvTime = (TextView) rootView.findViewById(R.id.tv_time);
        ivArrow = rootView.findViewById(R.id.iv_arrow);
        bottomLine = rootView.findViewById(R.id.line_bottom);
    }
}
