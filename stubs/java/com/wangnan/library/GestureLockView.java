// Stand-in for GestureLockView: a 3x3 grid of dots; dragging across dots draws a pattern reported as the string of
// their indexes ("0" top-left to "8" bottom-right, row by row) through the listener.
package com.wangnan.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wangnan.library.listener.OnGestureLockListener;

import java.util.ArrayList;
import java.util.List;

public class GestureLockView extends View {

    private static final int NORMAL_COLOR = 0xFFCCCCCC;
    private static final int PRESS_COLOR = 0xFF01A0E9;
    private static final int ERROR_COLOR = 0xFFF34B4B;

    private final List<Integer> selected = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnGestureLockListener listener;
    private boolean error;
    private boolean touching;
    private float touchX, touchY;
    private final Runnable clearRunnable = this::clearView;

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setGestureLockListener(OnGestureLockListener listener) {
        this.listener = listener;
    }

    /** Back to the empty grid. */
    public void clearView() {
        removeCallbacks(clearRunnable);
        selected.clear();
        error = false;
        invalidate();
    }

    /** Shows the drawn pattern in the error colour, then clears it after the given milliseconds. */
    public void showErrorStatus(long millis) {
        error = true;
        invalidate();
        removeCallbacks(clearRunnable);
        postDelayed(clearRunnable, millis);
    }

    private float cellX(int index) {
        return (index % 3 + 0.5f) * getWidth() / 3f;
    }

    private float cellY(int index) {
        return (index / 3 + 0.5f) * getHeight() / 3f;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 3f * 0.3f;
    }

    private int cellAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - cellX(i);
            float dy = y - cellY(i);
            if (dx * dx + dy * dy <= radius() * radius()) {
                return i;
            }
        }
        return -1;
    }

    /** Adds a dot, and the dot halfway along a straight jump over it (e.g. 0 to 2 passes 1). */
    private boolean add(int cell) {
        if (cell < 0 || selected.contains(cell)) {
            return false;
        }
        if (!selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            int row = last / 3 + cell / 3;
            int col = last % 3 + cell % 3;
            if (row % 2 == 0 && col % 2 == 0) {
                int middle = row / 2 * 3 + col / 2;
                if (!selected.contains(middle)) {
                    selected.add(middle);
                }
            }
        }
        selected.add(cell);
        return true;
    }

    private String pattern() {
        StringBuilder sb = new StringBuilder();
        for (int i : selected) {
            sb.append(i);
        }
        return sb.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearView();
                touching = true;
                if (listener != null) {
                    listener.onStarted();
                }
                if (add(cellAt(touchX, touchY)) && listener != null) {
                    listener.onProgress(pattern());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (add(cellAt(touchX, touchY)) && listener != null) {
                    listener.onProgress(pattern());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (listener != null) {
                    listener.onComplete(pattern());
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int active = error ? ERROR_COLOR : PRESS_COLOR;
        paint.setColor(active);
        for (int i = 1; i < selected.size(); i++) {
            int a = selected.get(i - 1);
            int b = selected.get(i);
            canvas.drawLine(cellX(a), cellY(a), cellX(b), cellY(b), paint);
        }
        if (touching && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(cellX(last), cellY(last), touchX, touchY, paint);
        }
        for (int i = 0; i < 9; i++) {
            paint.setColor(selected.contains(i) ? active : NORMAL_COLOR);
            canvas.drawCircle(cellX(i), cellY(i), radius() / 2, paint);
        }
    }
}
