/*
 * Splash screen that registers the Baidu push service with the key from R.string.apkkey, asks
 * Shortcut to create a launcher shortcut, and then animates a progress bar before moving to
 * MyActivity. A background thread raises mProgressStatus and posts a message for each step. The
 * handler runs on the main thread, copies the value into the bar, and starts MyActivity once the
 * value reaches 100.
 */
package net.st.smileteam.thetipshungry4you.v0x1.acivy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import com.baidu.android.pushservice.PushManager;
import com.youyoucy.tanghy.core.Shortcut;

import net.st.smileteam.thetipshungry4you.v0x1.R;

public class SplashActivity extends Activity {
    private ProgressBar progressBar;
    private int mProgressStatus = 0;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashbook);
        PushManager.startWork(getApplicationContext(), 0,
                this.getString(R.string.apkkey));
        new Shortcut(SplashActivity.this, this.getString(R.string.app_name), R.drawable.logo)
                .createShortcut();
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // 创建消息处理器对象
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 更新进度
                progressBar.setProgress(mProgressStatus);
                // The handler reads the shared field when it runs, so a message queued at 98 can
                // already see 100; isFinishing stops that second message from launching MyActivity
                // again.
                if (mProgressStatus >= 100 && !isFinishing()) {
                    // 如果任务已完成
                    // 启动另一个Activity
                    Intent intent = new Intent(SplashActivity.this, MyActivity.class);
                    SplashActivity.this.startActivity(intent);
                    SplashActivity.this.finish();
                }
                super.handleMessage(msg);
            }
        };
        // 启动线程来执行任务
        new Thread() {
            @Override
            public void run() {
                // Fifty steps of 2, one every 100 ms, take the bar from 0 to 100 in about five
                // seconds.
                while (mProgressStatus < 100) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mProgressStatus += 2;
                    Message m = new Message();
                    // handleMessage never inspects what, so this value has no effect on the
                    // handling.
                    m.what = 0x111;
                    handler.sendMessage(m);
                }
            }
        }.start();
    }
}
