/*
 * Builds its two children in code: a single-line EditText that takes the spare width and a "×"
 * TextView. A TextWatcher on the field shows or hides the button and, in the default mode, calls
 * notifyClear whenever the text turns empty. In the other mode only the button's click calls
 * notifyClear. The button empties the field first, so its click always passes through the same
 * watcher.
 */
package com.torneza.newlink.libcore.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search box: a text field and a clear button that shows while there is text. Clearing, with the
 * button or (unless turned off) by deleting the text, tells the clear listener.
 */
public class SearchView extends LinearLayout {

    public interface OnClearListener {
        void onClear(SearchView searchView);
    }

    private final EditText mEditText;
    private final TextView mBtnClear;
    private OnClearListener mOnClearListener;
    /**
     * True by default, so emptying the text by any means counts as a clear.
     */
    private boolean mChangeEmptyReset = true;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        // Width 0 with weight 1 lets the field fill whatever space the button leaves.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mBtnClear = new TextView(context);
        mBtnClear.setText("×");
        mBtnClear.setPadding(16, 8, 16, 8);
        // Hidden at start because the field begins empty.
        mBtnClear.setVisibility(GONE);
        addView(mBtnClear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mBtnClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs the watcher, which hides the button and, when
                // mChangeEmptyReset is true, already notifies. Calling notifyClear here in that
                // mode as well would report one clear twice.
                mEditText.setText("");
                if (!mChangeEmptyReset) {
                    notifyClear();
                }
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = TextUtils.isEmpty(s);
                mBtnClear.setVisibility(empty ? GONE : VISIBLE);
                // Fires on every change that leaves the field empty, including setText("") from
                // code.
                if (empty && mChangeEmptyReset) {
                    notifyClear();
                }
            }
        });
    }

    private void notifyClear() {
        if (mOnClearListener != null) {
            mOnClearListener.onClear(this);
        }
    }

    public void setTextChangedListener(TextWatcher watcher) {
        // Adds a watcher rather than replacing one, so the internal watcher set up in the
        // constructor stays in place.
        mEditText.addTextChangedListener(watcher);
    }

    /** False: deleting the text does not count as clearing; only the clear button does. */
    public void setChangeEmptyReset(boolean changeEmptyReset) {
        mChangeEmptyReset = changeEmptyReset;
    }

    public void setHint(CharSequence hint) {
        mEditText.setHint(hint);
    }

    public void setEditable(boolean editable) {
        // The three flags change together, so with false the field can neither take focus nor
        // accept input.
        mEditText.setFocusable(editable);
        mEditText.setFocusableInTouchMode(editable);
        mEditText.setEnabled(editable);
    }

    public void setOnEditTextClickListener(OnClickListener listener) {
        mEditText.setOnClickListener(listener);
    }

    public void setOnClearListener(OnClearListener listener) {
        mOnClearListener = listener;
    }

    public EditText getEditText() {
        return mEditText;
    }
}
