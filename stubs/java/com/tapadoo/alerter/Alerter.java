package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

// Stands in for Tapadoo's Alerter: shows a title and text over the activity in a colour, then hides.
public class Alerter {

    private final Activity activity;
    private final TextView view;
    private String title = "";
    private String text = "";
    private long duration = 3000;

    private Alerter(Activity activity) {
        this.activity = activity;
        view = new TextView(activity);
        view.setTextColor(Color.WHITE);
        view.setPadding(48, 48, 48, 48);
    }

    /**
     * Creating an alert here leaves any alert already on screen in place, unlike Tapadoo's
     * Alerter.
     */
    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(String title) {
        this.title = title;
        return this;
    }

    public Alerter setText(String text) {
        this.text = text;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        view.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        return this;
    }

    public Alerter enableSwipeToDismiss() {
        view.setOnTouchListener(new View.OnTouchListener() {
            float downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getRawX();
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        && Math.abs(event.getRawX() - downX) > v.getWidth() / 3f) {
                    hide();
                }
                return true;
            }
        });
        return this;
    }

    public Alerter setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    // The stand-in draws no icon.
    public Alerter hideIcon() {
        return this;
    }

    /**
     * Title and text share one plain view that appears without animation, where Tapadoo's Alerter
     * slides in separate views.
     */
    public void show() {
        view.setText(title + "\n" + text);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        new Handler(Looper.getMainLooper()).postDelayed(this::hide, duration);
    }

    private void hide() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }
}
