/*
 * Home screen where six image views route through onClickView to the content screens, with a
 * bottom banner added on creation. The back key is intercepted so that it loads another
 * interstitial and shows the exit dialog from DialogExit instead of closing the activity directly.
 */
package net.st.smileteam.thetipshungry4you.v0x1.acivy;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.youyoucy.tanghy.core.DialogExit;

import net.st.smileteam.thetipshungry4you.v0x1.R;

public class MyActivity extends AdViewActivity {

    private RadioGroup radioGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.parentLayout);
        setParentLayout(parentLayout);
        showAdView();

    }

    /**
     * 首页按钮响应点击事件
     *
     * @param v
     */
    public void onClickView(View v) {
        Intent intent = null;
        // Only the six listed image ids set an intent; a view with any other id leaves it null, so
        // this handler belongs on those views alone.
        switch (v.getId()) {
            case R.id.imgview4:
                intent = new Intent(this, TwitterBook.class);
                break;
            case R.id.imgview5:
                intent = new Intent(this, FaceBook.class);
                break;
            case R.id.imgview2:
                intent = new Intent(this, VideoBook.class);
                break;
            case R.id.imgview1:
                intent = new Intent(this, ArticleGroup.class);
                break;
            case R.id.imgview3:
                intent = new Intent(this, RateMeBook.class);
                break;
            case R.id.imgview6:
                intent = new Intent(this, BingBook.class);
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    //退出功能
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Returning true consumes the back press, so the activity stays open unless DialogExit
            // closes it; the new interstitial appears whenever its load completes.
            interstitialAdShow();
            new DialogExit(this).exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
