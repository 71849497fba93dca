// Stand-in for the push service's PushManager (the real push SDK is not rebuilt here): it only logs the start.
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

public final class PushManager {
    public static void startWork(Context context, int loginType, String apiKey) {
        Log.i("PushManager", "push work started for " + context.getPackageName() + " with key " + apiKey);
    }
}
