/*
 * Cycles two inflated views with a slide-up animation on a repeating timer posted to the view
 * itself. setContentLayout builds the pair, fills the visible view with index 0 and starts the
 * timer. Each tick increments the index, lets the listener fill the hidden view, then shows it.
 * stopAutoPlay and detaching cancel the pending tick; reattaching reschedules it only while
 * playing is still on.
 */
package com.dalrodex.zmrapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewSwitcher;

/**
 * Vertical ticker: two copies of a content layout take turns, the next one sliding up from the
 * bottom every few seconds. The owner fills each view in switchTONextView(view, index), where
 * index counts up from 0 with every switch.
 */
public class UpDownViewSwitcher extends ViewSwitcher {

    /**
     * Milliseconds between switches, counted from the start of each switch.
     */
    private static final long SWITCH_INTERVAL = 3000;
    /**
     * Slide duration in milliseconds, shorter than the interval so each slide finishes before the
     * next begins.
     */
    private static final long ANIM_DURATION = 500;

    private SwitchNextViewListener mListener;
    /**
     * Counter passed to the listener: 0 for the first fill, then 1, 2, and so on, with no wrap
     * back to 0.
     */
    private int mIndex = 0;
    /**
     * True between startAutoPlay and stopAutoPlay; both the task and reattachment check it.
     */
    private boolean mAutoPlay = false;

    private final Runnable mSwitchTask = new Runnable() {
        @Override
        public void run() {
            // Ends the loop without rescheduling if playing was turned off or the two views do not
            // exist yet.
            if (!mAutoPlay || getChildCount() < 2) {
                return;
            }
            mIndex++;
            // The hidden child is filled before showNext, so its content is ready as it slides in.
            View next = getNextView();
            if (mListener != null) {
                mListener.switchTONextView(next, mIndex);
            }
            // Checked again because the listener may have called stopAutoPlay.
            if (mAutoPlay) {
                showNext();
                // Reposts itself, keeping a single pending task.
                postDelayed(this, SWITCH_INTERVAL);
            }
        }
    };

    public UpDownViewSwitcher(Context context) {
        super(context);
        initAnimations();
    }

    public UpDownViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations();
    }

    private void initAnimations() {
        // The incoming view slides from one own-height below into place, and the outgoing view
        // slides from its place to one height above, so the content moves up.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setSwitcheNextViewListener(SwitchNextViewListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the content with two views inflated from layoutId, fills the first one (index 0)
     * and starts switching.
     */
    public void setContentLayout(int layoutId) {
        // Cancels the old timer before the children are replaced.
        stopAutoPlay();
        removeAllViews();
        mIndex = 0;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        addView(inflater.inflate(layoutId, this, false));
        addView(inflater.inflate(layoutId, this, false));
        if (mListener != null) {
            // Fills only the visible view now; the first tick fills the second view, with index 1.
            mListener.switchTONextView(getCurrentView(), mIndex);
        }
        startAutoPlay();
    }

    private void startAutoPlay() {
        mAutoPlay = true;
        // Removing first keeps a repeated call from queueing a second task.
        removeCallbacks(mSwitchTask);
        postDelayed(mSwitchTask, SWITCH_INTERVAL);
    }

    public void stopAutoPlay() {
        mAutoPlay = false;
        removeCallbacks(mSwitchTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending tick but leaves mAutoPlay set, so reattaching can resume.
        removeCallbacks(mSwitchTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes with a full interval, not the time remaining at detach.
        if (mAutoPlay) {
            removeCallbacks(mSwitchTask);
            postDelayed(mSwitchTask, SWITCH_INTERVAL);
        }
    }

    /**
     * Implemented by the owner to put the data for the given index into the view that is about to
     * show.
     */
    public interface SwitchNextViewListener {
        void switchTONextView(View nextView, int index);
    }
}
