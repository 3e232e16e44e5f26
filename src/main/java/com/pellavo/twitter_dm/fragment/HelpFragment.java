/*
 * Shows the help page in a WebView, with a progress bar that runs while a page loads. The page is
 * chosen from the device's default locale.
 */
package com.pellavo.twitter_dm.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.pellavo.twitter_dm.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.Locale;

public class HelpFragment extends AbsFragment {

    @BindView(R.id.fragment_help_webview)
    WebView webView;
    @BindView(R.id.fragment_help_progressbar)
    SmoothProgressBar progressBar;

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_help;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.navigation_help);
    }

    @Override
    protected void initView(View v) {
        // Only the language code is compared. Any Japanese locale, such as ja_JP, gets the
        // Japanese page, and every other language gets the default one.
        String url = Locale.getDefault().getLanguage().equals("ja") ? "https://docs.example/twitter-dm-help-ja.html"
                : "https://docs.example/twitter-dm-help.html";
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            // Fires for every navigation inside the WebView, not only the first load.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The null checks cover page callbacks arriving after the view bindings were
                // cleared.
                if (progressBar != null) {
                    progressBar.progressiveStart();
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressBar != null) {
                    progressBar.progressiveStop();
                }
            }
        });

    }
}
