/*
 * Shows one walkthrough page in a WebView, chosen by the integer extra "tag" that ArticleGroup
 * passes, falling back to 1. The page comes from a remote HTML file, a progress view stays visible
 * until a page finishes loading, and a bottom banner is added once the layout is set. The back key
 * walks the WebView history before closing the screen.
 */
package net.st.smileteam.thetipshungry4you.v0x1.acivy;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.st.smileteam.thetipshungry4you.v0x1.R;

public class ArticleBook extends AdViewActivity {
    WebView wv;
    int index;
    private View pro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_book);

        TextView title = (TextView) findViewById(R.id.txt_title);
        title.setText("WALKTHROUGH");

        index = getIntent().getIntExtra("tag", 1);
        pro = findViewById(R.id.mp);
        wv = (WebView) findViewById(R.id.artWiew);
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wv.requestFocus();
        wv.setBackgroundColor(0);
        wv.setWebViewClient(new MyWebClient());
        wv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // A tag of 3, for example, loads .../html/text3.html.
        wv.loadUrl("http://guide-content.example/v10ssfreex2/084hunshark/mbar/html/text" + index + ".html");
        RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.parentLayout);
        setParentLayout(parentLayout);
        showAdView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // web返回
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through pages visited inside the WebView; only when there is no
            // earlier page does it finish the activity.
            if (wv.canGoBack()) {
                wv.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class MyWebClient extends WebViewClient {
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (pro != null) {
                pro.setVisibility(View.GONE);
            }
        }
    }

}
