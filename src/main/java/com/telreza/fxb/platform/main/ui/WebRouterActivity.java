package com.telreza.fxb.platform.main.ui;

import com.torneza.newlink.libcore.ui.webview.CommonWebActivity;
import com.cydetec.router2.annotation.Route;

@Route("local://webview")
public class WebRouterActivity extends CommonWebActivity {
}
