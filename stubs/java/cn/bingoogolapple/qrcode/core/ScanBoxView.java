// Stand-in for BGAQRCode ScanBoxView: shows the tip text under the scan area.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ScanBoxView extends TextView {

    public ScanBoxView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setTipText(String tipText) {
        setText(tipText);
    }
}
