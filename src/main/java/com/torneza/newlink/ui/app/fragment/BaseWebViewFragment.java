/*
 * Fragment that shows a WebView loading a URL passed in its arguments. The layout id also comes
 * from the arguments, or a default layout is used. onCreate reads both before onCreateView
 * inflates the layout. The view is inflated and set up only once, then reused. Subclasses can swap
 * the page and progress clients by overriding initWebViewClient and initWebChromeClient.
 */
package com.torneza.newlink.ui.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.base.BaseFragment;
import com.torneza.newlink.utils.Tools;

public class BaseWebViewFragment extends BaseFragment {

	protected WebView mWebView;
	protected LinearLayout ll_loading;
	protected LinearLayout ll_no_net;
	protected String currentUrl;
	/**
	 * Inflated once and kept, so initView and the page load run only on the first onCreateView.
	 */
	protected View contentView;
	protected int resId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (contentView == null) {
			contentView = inflater.inflate(resId, container, false);
			initView(contentView);
		} else {
			// The cached view may still be attached to its old parent, and a view can have only
			// one parent, so it is detached before being returned for re-adding.
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null) {
				parent.removeView(contentView);
			}
		}
		return contentView;
	}

	/**
	 * The "id" and "url" arguments are read back in onCreate; a resid of 0 selects the default
	 * layout.
	 */
	public static BaseWebViewFragment getInstance(int resid, String url) {
		BaseWebViewFragment fragment = new BaseWebViewFragment();
		Bundle mBundle = new Bundle();
		mBundle.putInt("id", resid);
		mBundle.putString("url", url);
		fragment.setArguments(mBundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			resId = bundle.getInt("id");
			currentUrl = bundle.getString("url");
		}
		// Zero means no layout was given, so lib_webview is used. Any layout used must contain
		// mWebView, ll_loading and ll_no_net for initView.
		if (resId == 0) {
			resId = R.layout.lib_webview;
		}
	}

	protected void initView(View view) {
		mWebView = (WebView) view.findViewById(R.id.mWebView);
		ll_loading = (LinearLayout) view.findViewById(R.id.ll_loading);
		ll_no_net = (LinearLayout) view.findViewById(R.id.ll_no_net);
		initWebViewConfig(mWebView);
		mWebView.setWebChromeClient(initWebChromeClient(ll_loading));
		// A null client from a subclass leaves the WebView's existing client in place.
		WebViewClient webViewClient = initWebViewClient();
		if (webViewClient != null) {
			mWebView.setWebViewClient(webViewClient);
		}

		// When offline the URL is never loaded; the no-net panel and the WebView are shown and the
		// loading panel is hidden.
		if (Tools.isConnectNet(baseActivity)) {
			mWebView.loadUrl(currentUrl);
		} else {
			ll_no_net.setVisibility(View.VISIBLE);
			mWebView.setVisibility(View.VISIBLE);
			ll_loading.setVisibility(View.GONE);
		}

	}

	private void initWebViewConfig(WebView mWebView) {
		mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		mWebView.setVerticalScrollBarEnabled(true);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setUseWideViewPort(false);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setSupportZoom(false);
		mWebView.getSettings().setBuiltInZoomControls(false);
	}

	protected WebChromeClient initWebChromeClient(LinearLayout progressBar) {
		return new MyWebChromeClient(progressBar);
	}

	protected WebViewClient initWebViewClient() {
		return new MyWebViewClient();
	}

	protected class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every URL navigated to, including tel: and sms:, becomes currentUrl.
			currentUrl = url;
			// tel: and sms: links open another app through ACTION_VIEW, and all other URLs load in
			// this same WebView. Returning true in both cases keeps the WebView from handling the
			// navigation itself.
			if (url.startsWith("tel:") || url.startsWith("sms:")) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				startActivity(intent);
			} else {
				view.loadUrl(currentUrl);
			}

			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}
	}

	protected class MyWebChromeClient extends WebChromeClient {

		private LinearLayout mProgressBar;

		public MyWebChromeClient(LinearLayout progressBar) {
			mProgressBar = progressBar;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Each update hides the page behind the loading panel; they swap back only at 100, so
			// a load that stops below 100 leaves the page hidden.
			mProgressBar.setVisibility(View.VISIBLE);
			view.setVisibility(View.GONE);
			if (newProgress == 100) {
				view.setVisibility(View.VISIBLE);
				mProgressBar.setVisibility(View.GONE);
			}
		}
	}
}
