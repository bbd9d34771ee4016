package com.torneza.newlink.libcore.callback;

/**
 * Callback that is handed a phone number string when a telephone click occurs.
 */
public interface DigOnTelephoneClickListener {
    void onTelephoneClick(String phone);
}
