package com.torneza.newlink.ui.app;

import com.torneza.newlink.ui.app.webview.ui.NewHouseBaseWebviewActivity;

/**
 * The new-home project feed that the message list and its push notification open: a web page,
 * its "url" shown under the title "name".
 */
public class NewHouseLoupanFeedActivity extends NewHouseBaseWebviewActivity {
}
