/*
 * Shows a full-screen WebView, with JavaScript enabled, that loads the page named by the
 * download_url string resource.
 */
package com.zentelix.stopcry;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class DownActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getString(R.string.download_url));
		setContentView(webView);
	}
}
