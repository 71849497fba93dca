/*
 * Plays one video by loading the embedded player page for the id passed in the videoID extra, with
 * JavaScript on for the player.
 */
package net.st.smileteam.thetipshungry4you.v0x1.acivy.utils;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import net.st.smileteam.thetipshungry4you.v0x1.R;

public class VideoViewPlay extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_play);
        WebView webView = (WebView) findViewById(R.id.playView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A missing extra gives null, which the concatenation turns into the text null at the end
        // of the address.
        webView.loadUrl("https://www.dailymotion.com/embed/video/" + getIntent().getStringExtra("videoID"));
    }
}
