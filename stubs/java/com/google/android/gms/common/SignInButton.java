package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// Stands in for Google's SignInButton view.
public class SignInButton extends FrameLayout {

    /**
     * An empty frame in this stub, unlike Google's, which draws a branded button.
     */
    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
