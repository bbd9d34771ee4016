/*
 * Shows one entry's raw data in a white, scrollable view whose text can be selected. A String is
 * shown as it is; any other object is shown as indented JSON from Gson.
 */
package com.cydetec.tools.digvisualwindow;

import android.content.Context;
import android.graphics.Color;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.GsonBuilder;

/**
 * The whole of one entry: its raw data as indented JSON.
 */
public class VisualDetailUI extends ScrollView {

    public VisualDetailUI(Context context, Object originData) {
        super(context);
        setBackgroundColor(Color.WHITE);
        TextView textView = new TextView(context);
        // The 10 dp padding is converted to pixels for the current screen density.
        int padding = Util.dp2px(context, 10);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.parseColor("#594D4D"));
        textView.setTextIsSelectable(true);
        // A String is kept as it is because Gson would wrap it in quotes and escape it.
        textView.setText(originData instanceof String ? (String) originData
                : new GsonBuilder().setPrettyPrinting().create().toJson(originData));
        addView(textView);
    }
}
