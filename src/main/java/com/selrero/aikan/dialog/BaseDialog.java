/*
 * Base for the app's dialogs: each instance uses the DialogStyle theme, centers its window, stays
 * open on outside taps and swallows key presses that reach it, so it closes only when code
 * dismisses it.
 */
package com.selrero.aikan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.selrero.aikan.R;

public class BaseDialog extends Dialog {

    Context mContext;

    public BaseDialog(Context context) {
        super(context, R.style.DialogStyle);
        getWindow().setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = displayMetrics.widthPixels;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);

    }

   //全局拦截
   public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks every key as handled, so back never starts the default cancel path.
        return true;
    }

}
