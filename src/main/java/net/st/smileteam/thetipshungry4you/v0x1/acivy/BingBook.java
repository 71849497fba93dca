/*
 * Shows web search results for a fixed guide query inside a WebView, handing the view and its
 * progress indicator to WebViewOperation for loading. It then registers the root layout and adds
 * the bottom banner.
 */
package net.st.smileteam.thetipshungry4you.v0x1.acivy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youyoucy.tanghy.core.WebViewOperation;

import net.st.smileteam.thetipshungry4you.v0x1.R;

public class BingBook extends AdViewActivity {
    private View pro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bing_book);
        pro = findViewById(R.id.mp);
        TextView title = (TextView) findViewById(R.id.txt_title);
        title.setText("BING");
        WebView webView = (WebView) findViewById(R.id.bingView);
        // Colour 0 is fully transparent, letting the layout background show through before the
        // page paints.
        webView.setBackgroundColor(0);
        new WebViewOperation(webView, pro)
                .load("http://www.bing.com/search?q=hungry+shark+guide");
        RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.parentLayout);
        setParentLayout(parentLayout);
        showAdView();
    }
}
