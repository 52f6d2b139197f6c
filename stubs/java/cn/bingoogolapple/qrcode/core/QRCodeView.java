// Stand-in for BGAQRCode QRCodeView: there is no camera here. A test hands in decoded texts (offerScanResult);
// while the view is spotting (after startSpot, until a result or stopCamera) the next one goes to the delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayDeque;

public abstract class QRCodeView extends RelativeLayout {

    private static final ArrayDeque<String> pending = new ArrayDeque<>();
    private static QRCodeView spotting;

    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraOpen;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(View.GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(scanBoxView, lp);
    }

    /** Test hook: a code the camera will read; delivered now if a view is spotting, else at the next startSpot. */
    public static void offerScanResult(String text) {
        pending.add(text);
        if (spotting != null) {
            spotting.deliverNext();
        }
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    /** Closes the preview, hides the scan box and stops recognising. */
    public void stopCamera() {
        cameraOpen = false;
        scanBoxView.setVisibility(View.GONE);
        if (spotting == this) {
            spotting = null;
        }
    }

    /** Starts recognising; one result ends it until the next call. */
    public void startSpot() {
        startCamera();
        spotting = this;
        deliverNext();
    }

    public void startSpotAndShowRect() {
        scanBoxView.setVisibility(View.VISIBLE);
        startSpot();
    }

    // No torch on this stand-in.
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    private void deliverNext() {
        if (spotting != this || !cameraOpen || delegate == null || pending.isEmpty()) {
            return;
        }
        final String text = pending.poll();
        spotting = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (delegate != null) {
                delegate.onScanQRCodeSuccess(text);
            }
        });
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
