package com.mrq.library.stateful;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

// Stands in for the StatefulLayout library: shows its children, or in their place a loading, empty,
// error or offline state.
public class StatefulLayout extends FrameLayout {

    private final LinearLayout state;
    private final ProgressBar progress;
    private final TextView message;
    private final Button retry;

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        message = new TextView(context);
        retry = new Button(context);
        retry.setText("Retry");
        state = new LinearLayout(context);
        state.setOrientation(LinearLayout.VERTICAL);
        state.setGravity(Gravity.CENTER);
        state.addView(progress);
        state.addView(message);
        state.addView(retry);
        state.setVisibility(GONE);
        addView(state, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showContent() {
        show(false, false, null, null);
    }

    public void showLoading() {
        show(true, true, null, null);
    }

    public void showEmpty() {
        showEmpty("Nothing to show");
    }

    public void showEmpty(String text) {
        show(true, false, text, null);
    }

    public void showError(String text, View.OnClickListener onRetry) {
        show(true, false, text, onRetry);
    }

    public void showOffline(String text, View.OnClickListener onRetry) {
        show(true, false, text, onRetry);
    }

    private void show(boolean showState, boolean loading, String text, View.OnClickListener onRetry) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == state) == showState ? VISIBLE : GONE);
        }
        progress.setVisibility(loading ? VISIBLE : GONE);
        message.setText(text);
        message.setVisibility(text == null ? GONE : VISIBLE);
        retry.setOnClickListener(onRetry);
        retry.setVisibility(onRetry == null ? GONE : VISIBLE);
    }
}
