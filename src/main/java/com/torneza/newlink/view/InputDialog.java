/*
 * Builds its whole layout in code in onCreate: an EditText above a row of two equal-width buttons.
 * A length limit may be set before or after the dialog is created. onCreate reapplies one set
 * earlier, because the EditText only exists from then on.
 */
package com.torneza.newlink.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torneza.newlink.R;

/**
 * Asks for one line of text. Confirm hands a non-blank text to the IDialog and leaves closing the
 * dialog to it; cancel closes it.
 */
public class InputDialog extends Dialog {

    public interface IDialog {
        void inputConfirm(String inputText);
    }

    /**
     * May be null, in which case confirm does nothing.
     */
    private final IDialog mListener;
    /**
     * Zero means no limit is applied when the field is created.
     */
    private int mMaxLen;
    private EditText mEditText;

    public InputDialog(Context context, IDialog listener) {
        super(context);
        mListener = listener;
    }

    /**
     * Before onCreate this only stores the value. Afterwards it replaces all of the field's
     * filters with a single length filter.
     */
    public void setMaxLen(int maxLen) {
        mMaxLen = maxLen;
        if (mEditText != null) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mEditText = new EditText(getContext());
        mEditText.setSingleLine(true);
        if (mMaxLen > 0) {
            setMaxLen(mMaxLen);
        }
        root.addView(mEditText);
        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button sure = new Button(getContext());
        // Only the confirm button gets a resource id; cancel has none.
        sure.setId(R.id.sure);
        sure.setText(R.string.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns "  hi " into "hi", and text of only spaces counts as empty.
                String text = mEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(text) && mListener != null) {
                    mListener.inputConfirm(text);
                }
            }
        });
        // Zero width with weight 1 splits the row evenly; the confirm button gets its own copy of
        // these params.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancel, half);
        buttons.addView(sure, new LinearLayout.LayoutParams(half));
        root.addView(buttons);
        setContentView(root);
    }
}
