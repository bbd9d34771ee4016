/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.torneza.newlink.ui.app.webview.ui;

public class NewHouseBaseWebViewFragment {
}
