/*
 * Shows a gesture-pattern screen that sets, checks or turns off a gesture lock stored in SPUtils.
 * The integer extra gesturelockclose picks the mode: 0 for unlocking, with the user's avatar and a
 * login link shown; 1 for verifying before turning the lock off; 2 for drawing a new pattern. Each
 * completed pattern is compared with the saved one. The "gesturelock_switch" flag and the
 * "key_gesture_pwd" value change together, and RESULT_OK tells the caller that the lock was set or
 * turned off.
 */
package com.dalrodex.zmrapp.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.wangnan.library.GestureLockView;
import com.wangnan.library.listener.OnGestureLockListener;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.CircleImageView;

/**
 * @desc    : 手势解锁操作界面
 */
public class GestureslockActivity extends AppCompatActivity {
    
    @BindView(R.id.gesturelockview)
    GestureLockView mGesturelockview;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.iv_user_header)
    CircleImageView mIvUserHeader;
    @BindView(R.id.tv_gesture_content)
    TextView mTvGestureContent;
    /**
     * The saved pattern, or in setup the first drawing, held in memory until a matching second
     * drawing arrives.
     */
    private String curPwd;
    /**
     * Mode from the intent: 0 unlock, 1 turn off, 2 set. Any other non-zero value hides the header
     * and the login link but keeps the layout's prompt text.
     */
    private int gesturelockclose;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gestureslock);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            gesturelockclose = getIntent().getIntExtra("gesturelockclose", 0);
            if (gesturelockclose != 0) {
                mIvUserHeader.setVisibility(View.INVISIBLE);
                mTvLogin.setVisibility(View.GONE);
            }
            if (gesturelockclose == 1) {
                mTvGestureContent.setText("验证密码");
            } else if (gesturelockclose == 2) {
                mTvGestureContent.setText("请绘制手势密码");
            }
        }
        String user_header = SPUtils.getInstance().getString("user_header",
                "");
        if (EmptyUtils.isNotEmpty(user_header)) {
            Glide.with(this).load(user_header).into(mIvUserHeader);
        }
        // An empty value means no pattern is saved, so the first completed drawing becomes the one
        // to confirm.
        curPwd = SPUtils.getInstance().getString("key_gesture_pwd", "");
        mGesturelockview.setGestureLockListener(new OnGestureLockListener() {
            
            @Override
            public void onStarted() { }
            
            @Override
            public void onProgress(String password) { }
            
            @Override
            public void onComplete(String password) {
                if (EmptyUtils.isEmpty(password)) {
                    return;
                }
                // Patterns shorter than 4 characters are rejected, and the view is cleared for
                // another try.
                if (password.length() < 4) {
                    ToastUtils.showCenterToast4Api("最少连接4个连续的点");
                    mGesturelockview.clearView();
                    return;
                }
                if (EmptyUtils.isEmpty(curPwd)) {
                    curPwd = password;
                    mTvGestureContent.setText("请再次绘制手势密码");
                    mGesturelockview.clearView();
                } else if (curPwd.equals(password)) {
                    // With the lock on, mode 1 clears both stored values and reports RESULT_OK,
                    // while other modes only report a successful unlock. With the lock off, a
                    // matching second drawing saves the pattern and turns the lock on. Every match
                    // ends the screen.
                    if((boolean) SPUtils.getInstance().get("gesturelock_switch", false)){
                        if (gesturelockclose == 1){
                            SPUtils.getInstance().put("gesturelock_switch", false);
                            SPUtils.getInstance().remove("key_gesture_pwd");
                            ToastUtils.showCenterToast4Api("手势解锁已关闭");
                            GestureslockActivity.this.setResult(RESULT_OK);
                        }else {
                            ToastUtils.showCenterToast4Api("解锁成功");
                        }
                    }else {
                        SPUtils.getInstance().put("gesturelock_switch", true);
                        SPUtils.getInstance().putString("key_gesture_pwd", password);
                        ToastUtils.showCenterToast4Api("设置成功");
                        GestureslockActivity.this.setResult(RESULT_OK);
                    }
                    finish();
                } else {
                    ToastUtils.showCenterToast4Api("密码不正确，请重新解锁");
                    mGesturelockview.showErrorStatus(600);
                }
            }
        });
    }
    
    /**
     * Back is ignored in unlock mode (0), so that screen can be left only by unlocking or through
     * the login link. In the other modes back returns RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        if (this.gesturelockclose!=0){
            GestureslockActivity.this.setResult(RESULT_CANCELED);
            finish();
        }
        
    }
    
    /**
     * Leaves the lock screen for LoginActivity with "from" set to 1 instead of unlocking.
     */
    @OnClick(R.id.tv_login)
    public void onViewClicked() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("from", 1);
        startActivity(intent);
        finish();
    }
}
