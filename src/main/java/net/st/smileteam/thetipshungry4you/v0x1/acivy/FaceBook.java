/*
 * Displays a fixed Facebook page in an embedded WebView through WebViewOperation, passing the
 * progress view along with it. It then adds the default bottom banner after the layout is
 * registered.
 */
package net.st.smileteam.thetipshungry4you.v0x1.acivy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youyoucy.tanghy.core.WebViewOperation;

import net.st.smileteam.thetipshungry4you.v0x1.R;

public class FaceBook extends AdViewActivity {
    private View pro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook);
        TextView title = (TextView) findViewById(R.id.txt_title);
        title.setText("FACEBOOK");
        pro = findViewById(R.id.mp);
        WebView webView = (WebView) findViewById(R.id.fbWiew);
        // A transparent background (colour 0) keeps the screen's own background visible until the
        // page draws.
        webView.setBackgroundColor(0);
        new WebViewOperation(webView, pro).load("https://www.facebook.com/HungrySharkEvolution");
        RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.parentLayout);
        setParentLayout(parentLayout);
        showAdView();
    }
}
