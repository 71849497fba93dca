/*
 * Loads a fixed Twitter profile into a WebView through WebViewOperation, which also receives the
 * progress view. It then adds the shared bottom banner.
 */
package net.st.smileteam.thetipshungry4you.v0x1.acivy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youyoucy.tanghy.core.WebViewOperation;

import net.st.smileteam.thetipshungry4you.v0x1.R;

public class TwitterBook extends AdViewActivity {
    private View prograss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.twitter_book);
        TextView title = (TextView) findViewById(R.id.txt_title);
        title.setText("TWITTER");
        prograss = findViewById(R.id.mp);
        WebView webView = (WebView) findViewById(R.id.twWiew);
        // Background colour 0 is transparent, so the layout behind shows until the page renders.
        webView.setBackgroundColor(0);
        new WebViewOperation(webView, prograss).load("https://twitter.com/hungrysharkevo");
        RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.parentLayout);
        setParentLayout(parentLayout);
        showAdView();
    }
}
