package com.mrq.library.Toasty;

import android.content.Context;
import android.widget.Toast;

// Stands in for the Toasty library: plain toasts for errors and information.
public class Toasty {

    public static Toast error(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    // The stand-in draws no icon.
    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
