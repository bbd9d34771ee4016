package com.torneza.newlink.libcore.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose callers override only what they need.
 */
public class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Hands the text on as a String to the hook below.
     */
    @Override
    public void afterTextChanged(Editable s) {
        afterTextChanged(s == null ? null : s.toString());
    }

    public void afterTextChanged(String s) {
    }
}
