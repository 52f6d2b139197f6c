/*
 * Entry screen that decides where the app starts. On the first launch it shows an agreement dialog
 * with two links. Accepting the agreement stores "sp_splash_first" as false, initializes analytics
 * and calls goHome. goHome opens the main screen, plus the gesture lock when it is enabled, or the
 * login screen when no token is stored. isShowDialog makes the dialog reappear after the user
 * leaves, for example to read a linked page, and comes back.
 */
package com.dalrodex.zmrapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.TextViewUtils;
import com.dalrodex.zmrapp.util.UMengUtils;
import com.dalrodex.zmrapp.view.login.GestureslockActivity;
import com.dalrodex.zmrapp.view.login.LoginActivity;

public class SplashActivity extends AppCompatActivity {

    /**
     * Set to true when a link opens or when the screen stops without finishing; onResume then
     * rebuilds the dialog.
     */
    private boolean isShowDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a launcher MAIN intent arriving while this activity is not the task root ends the
        // screen, so an already-running task is brought forward instead of gaining a second
        // splash.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        setContentView(R.layout.activity_splash);
        // 判断是否是第一次开启应用
        boolean isFirstOpen = (boolean) SPUtils.getInstance().get("sp_splash_first", true);
        if (isFirstOpen) {
            showFirstDialog();
        } else {
            goHome();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, but the flag is still false at that point, so
        // the dialog is not shown twice.
        if (isShowDialog) {
            showFirstDialog();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!isFinishing()) {
            // 离开页面时关闭弹窗，返回时重新显示
            isShowDialog = true;
            PromptManager.closeCustomDialog();
        }
    }

    // 首次启动的协议弹窗
    private void showFirstDialog() {
        // Cleared first, so only a later stop or link tap can trigger another redisplay.
        isShowDialog = false;
        View viewDialog = LayoutInflater.from(SplashActivity.this).inflate(R.layout.dialog_first, null);
        TextView textView = (TextView) viewDialog.findViewById(R.id.tv_desc);// 内容
        TextView tvNo = (TextView) viewDialog.findViewById(R.id.tv_no);// 左边按钮
        TextView tvYes = (TextView) viewDialog.findViewById(R.id.tv_yes);// 右边按钮
        //合作协议可点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        String desc = "亲爱的用户您好，为了更好保障您的合法权益，在使用掌门人前，辛苦您了解并同意<font color=#2865FE><a href='http://web.company.example/txt.php?id=99'>《合作协议》</a></font>和<font color=#2865FE><a href='http://web.company.example/txt.php?id=100'>《隐私保护政策》</a></font>。" +
                "<br/>我们将严格按照上述协议与条款为您提供更好的服务。" +
                "<br/>如您同意，请点击“同意并进入”开始使用我们的产品和服务。";

        textView.setText(TextViewUtils.getClickableHtml(desc, new TextViewUtils.OnUrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                // Setting the flag before opening the page makes onResume rebuild the dialog on
                // return.
                isShowDialog = true;
                String title = "掌门人隐私保护政策";
                // The title is chosen by matching the privacy-policy link exactly; any other link
                // gets the agreement title.
                if (TextUtils.equals("http://web.company.example/txt.php?id=100",url)) {
                    title = "掌门人隐私保护政策";
                } else {
                    title = "掌门人合作协议";
                }
                WebviewActivity.startActivity(SplashActivity.this,url,title);
            }
        }));// 超链接+html实现

        // Declining stores nothing, so the dialog appears again on the next launch.
        tvNo.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
                finish();
            }
        });

        tvYes.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
                SPUtils.getInstance().put("sp_splash_first", false);
                // Analytics is initialized only from this path, after the user agrees.
                UMengUtils.init(getApplication());
                goHome();
            }
        });

        PromptManager.showCommonDialog(SplashActivity.this, viewDialog, false);
    }


    private void goHome() {
        // The user counts as logged in when a non-empty token is stored.
        boolean isLogin = EmptyUtils.isNotEmpty(SPUtils.getInstance().getString("token", null));
        if (isLogin) {
            startActivity(new Intent(this, MainActivity.class));
            // The gesture lock is started after MainActivity, so it opens above it in the task.
            if ((Boolean) SPUtils.getInstance().get("gesturelock_switch", false)) {
                startActivity(new Intent(this, GestureslockActivity.class));
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // The splash finishes in every branch, so it never stays in the back stack.
        finish();
    }
}
