// Small working replacement of a helper library that can't be had: asks the launcher for a home-screen shortcut.
package com.youyoucy.tanghy.core;

import android.content.Context;
import android.content.Intent;

public class Shortcut {
    private final Context context;
    private final String name;
    private final int icon;

    public Shortcut(Context context, String name, int icon) {
        this.context = context;
        this.name = name;
        this.icon = icon;
    }

    public void createShortcut() {
        Intent launch = new Intent(context, context.getClass()).setAction(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER);
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(context, icon));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
        context.sendBroadcast(shortcut);
    }
}
