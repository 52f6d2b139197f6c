/*
 * Builds and shows the app's modal dialogs and runs one generic network request, all through
 * static methods that keep no state between calls. Each full dialog method inflates a layout with
 * no parent, finds its views, usually hides any title, text or button whose string is empty, wires
 * click handlers, passes the view to PromptManager and returns the inflated root so the caller can
 * still reach its views. Most overloads fill in defaults and delegate to one full method, so a
 * change in behaviour belongs in that last method. Button callbacks mostly leave the dialog open,
 * so closing is up to the caller. In this file, dialogs shown with showCommonDialog are closed
 * with closeCustomDialog, those shown with showNewDialog with closeNewDialog, and the list shown
 * with showBottomDialog with closeDialog.
 */
package com.dalrodex.zmrapp.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.BrandsAdapter;
import com.dalrodex.zmrapp.adapter.CommonBottomTextListAdapter;
import com.dalrodex.zmrapp.adapter.LevelListAdapter;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.contract.ITwoNewClickListener;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.StringListBean;
import com.dalrodex.zmrapp.model.RetrofitHelper;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.CheckUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.ImageLoadUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.RxUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.activity.ThreeVerifyAuthActivity;
import com.dalrodex.zmrapp.view.reg.RegZeroActivity;
import com.dalrodex.zmrapp.view.reg.RegZeroTwoActivity;
import com.dalrodex.zmrapp.view.setting.RealnameAuthGuideActivity;
import com.dalrodex.zmrapp.widget.CircleImageView;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * UI管理类
 */
public class UIHelper {
    private static final String TAG = "UIHelper";

    /**
     * Defaults cancelable to true and otherwise behaves exactly like the full overload below.
     */
    public static View showCommonButtonDialog(final Activity activity, String dialogTitle, String dialogDesc,
                                              String dialogLeftText, String dialogRightText, final View.OnClickListener onClickListener) {
        return showCommonButtonDialog(activity, dialogTitle, dialogDesc, dialogLeftText, dialogRightText, true, onClickListener);
    }

    /**
     * The one listener goes on both buttons, so the caller tells them apart by comparing v.getId()
     * with R.id.rb_left and R.id.rb_right, as showPermissionDialog does. Nothing here closes the
     * dialog, so the listener must call PromptManager.closeCustomDialog itself.
     */
    public static View showCommonButtonDialog(final Activity activity, String dialogTitle, String dialogDesc,
                                              String dialogLeftText, String dialogRightText, boolean cancelable, final View.OnClickListener onClickListener) {
        // Inflated with a null parent because the view becomes the dialog's content through
        // PromptManager rather than being attached to an existing layout here.
        final View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_common_title_desc_left_right, null);
        TextView tv_title = mView.findViewById(R.id.tv_title);
        TextView tv_desc = mView.findViewById(R.id.tv_desc);
        QMUIRoundButton rb_left = mView.findViewById(R.id.rb_left);
        View view_center = mView.findViewById(R.id.view_center);
        QMUIRoundButton rb_right = mView.findViewById(R.id.rb_right);
        // When CommonUtils.getIsWar() is true, the left button gets outline and text in
        // app_main_war and the right button a fill in that colour. Otherwise the colours from the
        // layout stay as they are.
        if (CommonUtils.getIsWar()) {
            rb_left.setTextColor(activity.getResources().getColor(R.color.app_main_war));
            QMUIUtils.setQMUIRoundButtonStroke(activity, rb_left, R.color.app_main_war);
            QMUIUtils.setQMUIRoundButtonBg(activity, rb_right, R.color.app_main_war);
        }
        if (!TextUtils.isEmpty(dialogTitle)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(dialogTitle);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogDesc)) {
            tv_desc.setVisibility(View.VISIBLE);
            // Markup is detected only by '<', '/' and '>' each appearing somewhere in the text.
            // For example "a</b>" goes through Html.fromHtml, while "a<b>" has no slash and is
            // shown literally, tags included.
            if (dialogDesc.contains("<") && dialogDesc.contains("/") && dialogDesc.contains(">")) {
                tv_desc.setText(Html.fromHtml(dialogDesc));
            } else {
                tv_desc.setText(dialogDesc);
            }
        } else {
            tv_desc.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogLeftText)) {
            rb_left.setVisibility(View.VISIBLE);
            rb_left.setText(dialogLeftText);
            rb_left.setOnClickListener(onClickListener);
        } else {
            // The divider is hidden as soon as either label is empty. Nothing here makes it
            // visible, so with both labels set it keeps whatever visibility the layout gives it.
            view_center.setVisibility(View.GONE);
            rb_left.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogRightText)) {
            rb_right.setVisibility(View.VISIBLE);
            rb_right.setText(dialogRightText);
            rb_right.setOnClickListener(onClickListener);
        } else {
            view_center.setVisibility(View.GONE);
            rb_right.setVisibility(View.GONE);
        }
        PromptManager.showCommonDialog(activity, mView, cancelable);
        // The root is returned after showing so the caller can still look up views such as the
        // buttons.
        return mView;
    }

    //普通弹窗提示
    public static View showCommonDialog(Activity mActivity, String dialogTitle, String dialogDesc, String dialogLeftText
            , String dialogRightText, boolean cancelable, final ITwoClickListener iTwoClickListener) {
        // Same layout rules as showCommonButtonDialog, but each button reports through
        // ITwoClickListener. Left calls onOneClick("") and right calls onTwoClick(""), both with
        // an empty string, and neither closes the dialog. In the themed branch the colours are the
        // reverse of the other dialogs here: the left button is filled and the right one outlined.
        final View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_common, null);
        final View view_top_bg = mView.findViewById(R.id.view_top_bg);
        final TextView tv_title = mView.findViewById(R.id.tv_title);
        final TextView tv_desc = mView.findViewById(R.id.tv_desc);
        final QMUIRoundButton rb_left = mView.findViewById(R.id.rb_left);
        final View view_center = mView.findViewById(R.id.view_center);
        final QMUIRoundButton rb_right = mView.findViewById(R.id.rb_right);
        if (CommonUtils.getIsWar()){
            view_top_bg.setBackgroundResource(R.drawable.gradient_d7f3f9_white_r8_lt_rt);
            QMUIUtils.setQMUIRoundButtonBg(mActivity,rb_left,R.color.app_main_war);
            rb_right.setTextColor(mActivity.getResources().getColor(R.color.app_main_war));
            QMUIUtils.setQMUIRoundButtonStroke(mActivity,rb_right,R.color.app_main_war);
        }
        if (!TextUtils.isEmpty(dialogTitle)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(dialogTitle);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogDesc)) {
            tv_desc.setVisibility(View.VISIBLE);
            if (dialogDesc.contains("<") && dialogDesc.contains("/") && dialogDesc.contains(">")) {
                tv_desc.setText(Html.fromHtml(dialogDesc));
            } else {
                tv_desc.setText(dialogDesc);
            }
        } else {
            tv_desc.setVisibility(View.GONE);
        }
        // Unlike showCommonButtonDialog, the divider is set explicitly. It is visible only when
        // both labels are non-empty, so a lone button never gets a separator beside it.
        if (!TextUtils.isEmpty(dialogLeftText) && !TextUtils.isEmpty(dialogRightText)) {
            view_center.setVisibility(View.VISIBLE);
        } else {
            view_center.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogLeftText)) {
            rb_left.setVisibility(View.VISIBLE);
            rb_left.setText(dialogLeftText);
            rb_left.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    // With a null listener the button does nothing, so the dialog can then be left
                    // only through its cancel handling.
                    if (iTwoClickListener != null) {
                        iTwoClickListener.onOneClick("");
                    }
                }
            });
        } else {
            rb_left.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogRightText)) {
            rb_right.setVisibility(View.VISIBLE);
            rb_right.setText(dialogRightText);
            rb_right.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (iTwoClickListener != null) {
                        iTwoClickListener.onTwoClick("");
                    }
                }
            });
        } else {
            rb_right.setVisibility(View.GONE);
        }

        PromptManager.showCommonDialog(mActivity, mView, cancelable);

        return mView;
    }

    //普通弹窗提示
    public static View showCommonRightBlueDialog(Activity mActivity, String dialogTitle, String dialogDesc, String dialogLeftText
            , String dialogRightText, boolean cancelable, final ITwoClickListener iTwoClickListener) {
        // Differs from showCommonDialog in layout and in the themed colours: here the left button
        // is outlined and the right one filled, matching showCommonButtonDialog.
        final View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_common_right_blue, null);
        final View view_top_bg = mView.findViewById(R.id.view_top_bg);
        final TextView tv_title = mView.findViewById(R.id.tv_title);
        final TextView tv_desc = mView.findViewById(R.id.tv_desc);
        final QMUIRoundButton rb_left = mView.findViewById(R.id.rb_left);
        final View view_center = mView.findViewById(R.id.view_center);
        final QMUIRoundButton rb_right = mView.findViewById(R.id.rb_right);
        if (CommonUtils.getIsWar()) {
            view_top_bg.setBackgroundResource(R.drawable.gradient_d7f3f9_white_r8_lt_rt);
            rb_left.setTextColor(mActivity.getResources().getColor(R.color.app_main_war));
            QMUIUtils.setQMUIRoundButtonStroke(mActivity, rb_left, R.color.app_main_war);
            QMUIUtils.setQMUIRoundButtonBg(mActivity, rb_right, R.color.app_main_war);
        }
        if (!TextUtils.isEmpty(dialogTitle)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(dialogTitle);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogDesc)) {
            tv_desc.setVisibility(View.VISIBLE);
            // The description always goes through Html.fromHtml, without the markup check used in
            // the other dialogs, so plain text containing '<' or '&' is also parsed as HTML.
            tv_desc.setText(Html.fromHtml(dialogDesc));
        } else {
            tv_desc.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogLeftText) && !TextUtils.isEmpty(dialogRightText)) {
            view_center.setVisibility(View.VISIBLE);
        } else {
            view_center.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogLeftText)) {
            rb_left.setVisibility(View.VISIBLE);
            rb_left.setText(dialogLeftText);
            rb_left.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (iTwoClickListener != null) {
                        iTwoClickListener.onOneClick("");
                    }
                }
            });
        } else {
            rb_left.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogRightText)) {
            rb_right.setVisibility(View.VISIBLE);
            rb_right.setText(dialogRightText);
            rb_right.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (iTwoClickListener != null) {
                        iTwoClickListener.onTwoClick("");
                    }
                }
            });
        } else {
            rb_right.setVisibility(View.GONE);
        }

        PromptManager.showCommonDialog(mActivity, mView, cancelable);

        return mView;
    }

    //普通弹窗提示
    public static View showCommonRightBlueTwoDialog(Activity mActivity, String dialogTitle, String dialogDesc, String dialogLeftText
            , String dialogRightText, boolean cancelable, final ITwoClickListener iTwoClickListener) {
        // Variant of showCommonRightBlueDialog with its own layout and no themed branch, so its
        // colours come only from dialog_common_right_blue_two. Callbacks and the divider rule are
        // the same.
        final View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_common_right_blue_two, null);
        final TextView tv_title = mView.findViewById(R.id.tv_title);
        final TextView tv_desc = mView.findViewById(R.id.tv_desc);
        final QMUIRoundButton rb_left = mView.findViewById(R.id.rb_left);
        final View view_center = mView.findViewById(R.id.view_center);
        final QMUIRoundButton rb_right = mView.findViewById(R.id.rb_right);
        if (!TextUtils.isEmpty(dialogTitle)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(dialogTitle);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogDesc)) {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(Html.fromHtml(dialogDesc));
        } else {
            tv_desc.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogLeftText) && !TextUtils.isEmpty(dialogRightText)) {
            view_center.setVisibility(View.VISIBLE);
        } else {
            view_center.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogLeftText)) {
            rb_left.setVisibility(View.VISIBLE);
            rb_left.setText(dialogLeftText);
            rb_left.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (iTwoClickListener != null) {
                        iTwoClickListener.onOneClick("");
                    }
                }
            });
        } else {
            rb_left.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogRightText)) {
            rb_right.setVisibility(View.VISIBLE);
            rb_right.setText(dialogRightText);
            rb_right.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (iTwoClickListener != null) {
                        iTwoClickListener.onTwoClick("");
                    }
                }
            });
        } else {
            rb_right.setVisibility(View.GONE);
        }

        PromptManager.showCommonDialog(mActivity, mView, cancelable);

        return mView;
    }


    //编辑框弹窗提示
    public static View showCommonEditTextDialog(Activity mActivity, String dialogTitle, String dialogHint, int maxLength, String digits, String error, String dialogLeftText
            , String dialogRightText, ITwoClickListener iTwoClickListener) {
        // Defaults cancelable to true.
        return showCommonEditTextDialog(mActivity, dialogTitle, dialogHint, maxLength, digits, error, dialogLeftText, dialogRightText, true, iTwoClickListener);
    }

    /**
     * The left button calls onOneClick("") and the right button validates the trimmed input before
     * calling onTwoClick with it. Neither path closes the dialog, so the caller closes it once the
     * value is accepted.
     */
    public static View showCommonEditTextDialog(Activity mActivity, String dialogTitle, String dialogHint, final int max_length, String digits, String error, String dialogLeftText
            , String dialogRightText, boolean cancelable, final ITwoClickListener iTwoClickListener) {
        final View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_common_edittext, null);
        final View view_top_bg = mView.findViewById(R.id.view_top_bg);
        final TextView tv_title = mView.findViewById(R.id.tv_title);
        final EditText et_centent = mView.findViewById(R.id.et_centent);
        final QMUIRoundButton rb_left = mView.findViewById(R.id.rb_left);
        final View view_center = mView.findViewById(R.id.view_center);
        final QMUIRoundButton rb_right = mView.findViewById(R.id.rb_right);
        if (CommonUtils.getIsWar()) {
            view_top_bg.setBackgroundResource(R.drawable.gradient_d7f3f9_white_r8_lt_rt);
            rb_left.setTextColor(mActivity.getResources().getColor(R.color.app_main_war));
            QMUIUtils.setQMUIRoundButtonStroke(mActivity, rb_left, R.color.app_main_war);
            QMUIUtils.setQMUIRoundButtonBg(mActivity, rb_right, R.color.app_main_war);
        }
        // A non-empty digits string installs a DigitsKeyListener, so only those characters can be
        // typed. An empty one leaves the input type from the layout in place.
        if (!TextUtils.isEmpty(digits)) {
            et_centent.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
        if (!TextUtils.isEmpty(dialogTitle)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(dialogTitle);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogHint)) {
            et_centent.setHint(dialogHint);
        }
        // max_length serves twice: here as the typing limit, and in the right button as the
        // minimum accepted length. Zero or a negative value leaves the field without a limit.
        if (max_length > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(max_length)};
            et_centent.setFilters(filters);
        }
        if (!TextUtils.isEmpty(dialogLeftText) && !TextUtils.isEmpty(dialogRightText)) {
            view_center.setVisibility(View.VISIBLE);
        } else {
            view_center.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogLeftText)) {
            rb_left.setVisibility(View.VISIBLE);
            rb_left.setText(dialogLeftText);
            rb_left.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (iTwoClickListener != null) {
                        iTwoClickListener.onOneClick("");
                    }
                }
            });
        } else {
            rb_left.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogRightText)) {
            rb_right.setVisibility(View.VISIBLE);
            rb_right.setText(dialogRightText);
            rb_right.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    // The text is trimmed before the checks, so leading and trailing spaces count
                    // toward the typing limit but not toward the accepted length.
                    String contentText = et_centent.getText().toString().trim();
                    // An empty field shows the caller's error text, the same message used when the
                    // length check below fails.
                    if (TextUtils.isEmpty(contentText)) {
                        ToastUtils.showCenterToast4Api(error);
                        return;
                    }
                    // Accepts only when the trimmed length reaches max_length, which together with
                    // the LengthFilter means exactly max_length characters. With max_length 6,
                    // "12345" shows the error toast and "123456" reaches onTwoClick. With
                    // max_length 0, any non-empty text passes. The isEmpty test repeats the return
                    // above and cannot be false here.
                    if (!TextUtils.isEmpty(contentText) && contentText.length() >= max_length) {
                        if (iTwoClickListener != null) {
                            iTwoClickListener.onTwoClick(contentText);
                        }
                    } else {
                        ToastUtils.showCenterToast4Api(error);
                    }
                }
            });
        } else {
            rb_right.setVisibility(View.GONE);
        }

        PromptManager.showCommonDialog(mActivity, mView, cancelable);

        return mView;
    }

    //编辑框两个弹窗提示
    public static View showCommonEditTextTwoDialog(Activity mActivity, String dialogTitle, String dialogHintOne, String dialogHintTwo, String dialogLeftText
            , String dialogRightText, boolean cancelable, final ITwoNewClickListener iTwoClickListener) {
        // Two inputs share one right button. Each hint also serves as the toast shown when its
        // field is empty, so the hints should read as prompts. The left button calls
        // onOneClick(""), and neither button closes the dialog.
        final View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_edittext_two, null);
        final TextView tv_title = mView.findViewById(R.id.tv_title);
        final EditText et_one = mView.findViewById(R.id.et_one);
        final EditText et_two = mView.findViewById(R.id.et_two);
        final QMUIRoundButton rb_left = mView.findViewById(R.id.rb_left);
        final View view_center = mView.findViewById(R.id.view_center);
        final QMUIRoundButton rb_right = mView.findViewById(R.id.rb_right);
        if (!TextUtils.isEmpty(dialogTitle)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(dialogTitle);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        et_one.setHint(dialogHintOne);
        et_two.setHint(dialogHintTwo);
        if (!TextUtils.isEmpty(dialogLeftText) && !TextUtils.isEmpty(dialogRightText)) {
            view_center.setVisibility(View.VISIBLE);
        } else {
            view_center.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogLeftText)) {
            rb_left.setVisibility(View.VISIBLE);
            rb_left.setText(dialogLeftText);
            rb_left.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (iTwoClickListener != null) {
                        iTwoClickListener.onOneClick("");
                    }
                }
            });
        } else {
            rb_left.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogRightText)) {
            rb_right.setVisibility(View.VISIBLE);
            rb_right.setText(dialogRightText);
            rb_right.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    String inputOne = et_one.getText().toString().trim();
                    String inputTwo = et_two.getText().toString().trim();
                    // The first field is checked before the second, so with both empty only
                    // dialogHintOne is shown.
                    if (TextUtils.isEmpty(inputOne)) {
                        ToastUtils.showCenterToast4Api(dialogHintOne);
                        return;
                    }
                    if (TextUtils.isEmpty(inputTwo)) {
                        ToastUtils.showCenterToast4Api(dialogHintTwo);
                        return;
                    }
                    // Both values arrive trimmed and non-empty.
                    if (iTwoClickListener != null) {
                        iTwoClickListener.onTwoClick(inputOne, inputTwo);
                    }
                }
            });
        } else {
            rb_right.setVisibility(View.GONE);
        }

        PromptManager.showCommonDialog(mActivity, mView, cancelable);

        return mView;
    }

    //用户需知弹窗提示
    public static View showUserVerifyDialog(Activity mActivity, final IOneClickListener iOneClickListener) {
        // The close link only dismisses. The confirm button dismisses first and then calls
        // onClick(""), so the callback runs with the dialog already closed and may safely open
        // another one.
        final View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_user_verify, null);
        TextView tv_close = mView.findViewById(R.id.tv_close);
        QMUIRoundButton rb_confirm = mView.findViewById(R.id.rb_confirm);
        tv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });
        rb_confirm.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
                if (iOneClickListener != null) {
                    iOneClickListener.onClick("");
                }
            }
        });

        // Always shown cancelable; there is no parameter to change that.
        PromptManager.showCommonDialog(mActivity, mView, true);

        return mView;
    }

    //成功弹窗提示单按钮
    public static View showCommonSucceedDialog(final Activity activity, String dialogLeftText, String dialogButtonText, final IOneClickListener iOneClickListener) {
        // The parameter named dialogLeftText becomes the dialog title, and dialogButtonText
        // becomes the right button, leaving the left button hidden. Success dialogs default to not
        // cancelable, while failure dialogs default to cancelable.
        return showCommonTypeDialog(activity, R.mipmap.ic_merchant_check_yes, dialogLeftText, dialogButtonText, false, iOneClickListener);
    }

    //成功弹窗提示单按钮
    public static View showCommonSucceedDialog(final Activity activity, String dialogLeftText, String dialogDesc, String dialogButtonText, final IOneClickListener iOneClickListener) {
        // Adds a description and stays not cancelable.
        return showCommonTypeDialog(activity, R.mipmap.ic_merchant_check_yes, dialogLeftText, dialogDesc, dialogButtonText, false, iOneClickListener);
    }

    //成功弹窗提示单按钮
    public static View showCommonSucceedDialog(final Activity activity, String dialogLeftText, String dialogDesc, String dialogButtonText,
                                               boolean cancelable, final IOneClickListener iOneClickListener) {
        // Lets the caller choose cancelable while keeping the ic_merchant_check_yes icon.
        return showCommonTypeDialog(activity, R.mipmap.ic_merchant_check_yes, dialogLeftText, dialogDesc, dialogButtonText, cancelable, iOneClickListener);
    }

    //失败弹窗提示单按钮
    public static View showCommonFailureDialog(final Activity activity, String dialogLeftText, String dialogButtonText, final IOneClickListener iOneClickListener) {
        // Failure variant with the ic_merchant_check_no icon, cancelable by default.
        return showCommonTypeDialog(activity, R.mipmap.ic_merchant_check_no, dialogLeftText, dialogButtonText, true, iOneClickListener);
    }

    //失败弹窗提示单按钮
    public static View showCommonFailureDialog(final Activity activity, String dialogLeftText, String dialogDesc, String dialogButtonText, final IOneClickListener iOneClickListener) {
        // Adds a description to the failure dialog and stays cancelable.
        return showCommonTypeDialog(activity, R.mipmap.ic_merchant_check_no, dialogLeftText, dialogDesc, dialogButtonText, true, iOneClickListener);
    }

    //提示弹窗单按钮
    public static View showCommonTypeDialog(final Activity activity, int imgRes, String dialogLeftText, String dialogButtonText, boolean cancelable, final IOneClickListener iOneClickListener) {
        // Passes an empty description to the next overload, which passes an empty left label, so
        // the shorter forms always end with a single right button.
        return showCommonTypeDialog(activity, imgRes, dialogLeftText, "", dialogButtonText, cancelable, iOneClickListener);
    }

    //提示弹窗单按钮
    public static View showCommonTypeDialog(final Activity activity, int imgRes, String dialogLeftText, String dialogDesc, String dialogButtonText, boolean cancelable, final IOneClickListener iOneClickListener) {
        // Moves dialogButtonText into the right-button slot and passes "" as the left label. For
        // example, showCommonSucceedDialog(a, "Done", "OK", l) ends up with title "Done", no
        // description, no left button and a right button "OK".
        return showCommonTypeDialog(activity, imgRes, dialogLeftText, dialogDesc, "", dialogButtonText, cancelable, iOneClickListener);
    }

    //普通弹窗提示
    public static View showCommonTypeDialog(Activity activity, int imgRes, String dialogTitle, String dialogDesc, String dialogLeftText
            , String dialogRightText, boolean cancelable, final IOneClickListener iOneClickListener) {
        // Shows an icon dialog with an optional title, description and up to two buttons. The left
        // button and the close icon report "close", and the right button reports "next". With a
        // null listener each of these simply closes the dialog instead. With a listener, the
        // callback decides whether to close.
        final View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_common_succeed, null);
        final View view_top_bg = mView.findViewById(R.id.view_top_bg);
        ImageView iv_close = mView.findViewById(R.id.iv_close);
        ImageView iv_img = mView.findViewById(R.id.iv_img);
        TextView tv_title = mView.findViewById(R.id.tv_title);
        TextView tv_desc = mView.findViewById(R.id.tv_desc);
        QMUIRoundButton rb_left = mView.findViewById(R.id.rb_left);
        View view_center = mView.findViewById(R.id.view_center);
        QMUIRoundButton rb_right = mView.findViewById(R.id.rb_right);

        if (CommonUtils.getIsWar()) {
            view_top_bg.setBackgroundResource(R.drawable.gradient_d7f3f9_white_r8_lt_rt);
            rb_left.setTextColor(activity.getResources().getColor(R.color.app_main_war));
            QMUIUtils.setQMUIRoundButtonStroke(activity, rb_left, R.color.app_main_war);
            QMUIUtils.setQMUIRoundButtonBg(activity, rb_right, R.color.app_main_war);
        }

        // imgRes is applied with setImageResource, so it must be a drawable or mipmap id.
        iv_img.setImageResource(imgRes);
        if (!TextUtils.isEmpty(dialogTitle)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(dialogTitle);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogDesc)) {
            tv_desc.setVisibility(View.VISIBLE);
            // Unlike the plain dialogs, the description is set as plain text with no HTML check.
            tv_desc.setText(dialogDesc);
        } else {
            tv_desc.setVisibility(View.GONE);
        }
        // The divider appears only with both labels. Through the shorter overloads the left label
        // is always empty, so it stays hidden there.
        if (!TextUtils.isEmpty(dialogLeftText) && !TextUtils.isEmpty(dialogRightText)) {
            view_center.setVisibility(View.VISIBLE);
        } else {
            view_center.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogLeftText)) {
            rb_left.setVisibility(View.VISIBLE);
            rb_left.setText(dialogLeftText);
            rb_left.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (iOneClickListener != null) {
                        iOneClickListener.onClick("close");
                    } else {
                        PromptManager.closeCustomDialog();
                    }
                }
            });
        } else {
            rb_left.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogRightText)) {
            rb_right.setVisibility(View.VISIBLE);
            rb_right.setText(dialogRightText);
            rb_right.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (iOneClickListener != null) {
                        iOneClickListener.onClick("next");
                    } else {
                        PromptManager.closeCustomDialog();
                    }
                }
            });
        } else {
            rb_right.setVisibility(View.GONE);
        }
        // The close icon is wired whatever the buttons show, so it is the one control always
        // present.
        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                if (iOneClickListener != null) {
                    iOneClickListener.onClick("close");
                } else {
                    PromptManager.closeCustomDialog();
                }
            }
        });
        PromptManager.showCommonDialog(activity, mView, cancelable);
        return mView;
    }

    //成功弹窗提示单按钮
    public static View showCommonSucceedTwoDialog(final Activity activity, String dialogLeftText, String dialogDesc, String dialogButtonText, final IOneClickListener iOneClickListener) {
        // Same parameter roles as showCommonSucceedDialog but on the dialog_common_type_two
        // layout, and cancelable by default.
        return showCommonTypeTwoDialog(activity, R.mipmap.ic_merchant_check_yes, dialogLeftText, dialogDesc, dialogButtonText, true, iOneClickListener);
    }

    //成功弹窗提示单按钮
    public static View showCommonSucceedTwoDialog(final Activity activity, String dialogLeftText, String dialogDesc, String dialogButtonText,
                                                  boolean cancelable, final IOneClickListener iOneClickListener) {
        // Lets the caller choose cancelable for the second-layout success dialog.
        return showCommonTypeTwoDialog(activity, R.mipmap.ic_merchant_check_yes, dialogLeftText, dialogDesc, dialogButtonText, cancelable, iOneClickListener);
    }

    //失败弹窗提示单按钮
    public static View showCommonFailureTwoDialog(final Activity activity, String dialogLeftText, String dialogDesc, String dialogButtonText, final IOneClickListener iOneClickListener) {
        // Failure icon on the second layout, cancelable.
        return showCommonTypeTwoDialog(activity, R.mipmap.ic_merchant_check_no, dialogLeftText, dialogDesc, dialogButtonText, true, iOneClickListener);
    }

    //警告弹窗提示单按钮
    public static View showCommonYellowTwoDialog(final Activity activity, String dialogLeftText, String dialogDesc, String dialogButtonText, final IOneClickListener iOneClickListener) {
        // Uses the ic_merchant_check_yellow icon on the second layout, cancelable.
        return showCommonTypeTwoDialog(activity, R.mipmap.ic_merchant_check_yellow, dialogLeftText, dialogDesc, dialogButtonText, true, iOneClickListener);
    }

    //提示弹窗单按钮
    public static View showCommonTypeTwoDialog(final Activity activity, int imgRes, String dialogLeftText, String dialogButtonText, boolean cancelable, final IOneClickListener iOneClickListener) {
        // Passes an empty description to the next overload, which passes an empty left label, so a
        // single right button remains.
        return showCommonTypeTwoDialog(activity, imgRes, dialogLeftText, "", dialogButtonText, cancelable, iOneClickListener);
    }

    //提示弹窗单按钮
    public static View showCommonTypeTwoDialog(final Activity activity, int imgRes, String dialogLeftText, String dialogDesc, String dialogButtonText, boolean cancelable, final IOneClickListener iOneClickListener) {
        // Shifts dialogButtonText into the right-button slot, as the first-layout chain does.
        return showCommonTypeTwoDialog(activity, imgRes, dialogLeftText, dialogDesc, "", dialogButtonText, cancelable, iOneClickListener);
    }

    //普通弹窗提示
    public static View showCommonTypeTwoDialog(Activity activity, int imgRes, String dialogTitle, String dialogDesc, String dialogLeftText
            , String dialogRightText, boolean cancelable, final IOneClickListener iOneClickListener) {
        // Behaves the same as the full showCommonTypeDialog, including the "close" and "next"
        // strings and closing when the listener is null. Only the inflated layout differs.
        final View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_common_type_two, null);
        final View view_top_bg = mView.findViewById(R.id.view_top_bg);
        ImageView iv_close = mView.findViewById(R.id.iv_close);
        ImageView iv_img = mView.findViewById(R.id.iv_img);
        TextView tv_title = mView.findViewById(R.id.tv_title);
        TextView tv_desc = mView.findViewById(R.id.tv_desc);
        QMUIRoundButton rb_left = mView.findViewById(R.id.rb_left);
        View view_center = mView.findViewById(R.id.view_center);
        QMUIRoundButton rb_right = mView.findViewById(R.id.rb_right);

        if (CommonUtils.getIsWar()) {
            view_top_bg.setBackgroundResource(R.drawable.gradient_d7f3f9_white_r8_lt_rt);
            rb_left.setTextColor(activity.getResources().getColor(R.color.app_main_war));
            QMUIUtils.setQMUIRoundButtonStroke(activity, rb_left, R.color.app_main_war);
            QMUIUtils.setQMUIRoundButtonBg(activity, rb_right, R.color.app_main_war);
        }

        iv_img.setImageResource(imgRes);
        if (!TextUtils.isEmpty(dialogTitle)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(dialogTitle);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogDesc)) {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(dialogDesc);
        } else {
            tv_desc.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogLeftText) && !TextUtils.isEmpty(dialogRightText)) {
            view_center.setVisibility(View.VISIBLE);
        } else {
            view_center.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogLeftText)) {
            rb_left.setVisibility(View.VISIBLE);
            rb_left.setText(dialogLeftText);
            rb_left.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (iOneClickListener != null) {
                        iOneClickListener.onClick("close");
                    } else {
                        PromptManager.closeCustomDialog();
                    }
                }
            });
        } else {
            rb_left.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dialogRightText)) {
            rb_right.setVisibility(View.VISIBLE);
            rb_right.setText(dialogRightText);
            rb_right.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View v) {
                    if (iOneClickListener != null) {
                        iOneClickListener.onClick("next");
                    } else {
                        PromptManager.closeCustomDialog();
                    }
                }
            });
        } else {
            rb_right.setVisibility(View.GONE);
        }
        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                if (iOneClickListener != null) {
                    iOneClickListener.onClick("close");
                } else {
                    PromptManager.closeCustomDialog();
                }
            }
        });
        PromptManager.showCommonDialog(activity, mView, cancelable);
        return mView;
    }

    //说明提示单按钮弹窗
    public static View showCommonExplainDialog(Activity activity, String dialogLeftText, String dialogDesc) {
        // Title and text are set only when non-empty, so an empty argument leaves any text the
        // layout defines rather than hiding the view. The close icon is the only wired control,
        // and the dialog is shown cancelable.
        final View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_explain, null);
        final View view_top_bg = mView.findViewById(R.id.view_top_bg);
        ImageView iv_close = mView.findViewById(R.id.iv_close);
        TextView tv_title = mView.findViewById(R.id.tv_title);
        TextView tv_desc = mView.findViewById(R.id.tv_desc);
        if (CommonUtils.getIsWar()) {
            view_top_bg.setBackgroundResource(R.drawable.gradient_d7f3f9_white_r8_lt_rt);
        }
        if (!TextUtils.isEmpty(dialogLeftText)) {
            tv_title.setText(dialogLeftText);
        }
        if (!TextUtils.isEmpty(dialogDesc)) {
            tv_desc.setText(dialogDesc);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });
        PromptManager.showCommonDialog(activity, mView, true);
        return mView;
    }

    //客服二维码弹窗
    public static View showServiceQRDialog(Activity mActivity, String dialogTitle, String dialogDesc, String qrUrl) {
        // The QR image loads through Glide bound to mActivity, so the dialog can appear before the
        // image does. Title and description are set as given, with no empty check, and no close
        // control is wired, so dismissal rests on the dialog being shown cancelable.
        final View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_service_qr, null);
        final View view_top_bg = mView.findViewById(R.id.view_top_bg);
        TextView tv_title = mView.findViewById(R.id.tv_title);
        TextView tv_desc = mView.findViewById(R.id.tv_desc);
        ImageView iv_qr = mView.findViewById(R.id.iv_qr);
        if (CommonUtils.getIsWar()) {
            view_top_bg.setBackgroundResource(R.drawable.gradient_d7f3f9_white_r8_lt_rt);
        }
        Glide.with(mActivity).load(qrUrl).into(iv_qr);
        tv_title.setText(dialogTitle);
        tv_desc.setText(dialogDesc);

        PromptManager.showCommonDialog(mActivity, mView, true);

        return mView;
    }

    //专属客户经理
    public static View showManagerQRDialog(final Activity mActivity, final StringListBean data) {
        // data must be non-null. Its getList() entry supplies the name and the image URL. When
        // getList() is null the dialog still shows, but with the layout's defaults and a save link
        // that has no listener.
        final View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_manager_qr, null);
        CircleImageView iv_user_header = mView.findViewById(R.id.iv_user_header);
        TextView tv_user_name = mView.findViewById(R.id.tv_user_name);
        ImageView iv_qr = mView.findViewById(R.id.iv_qr);
        TextView tv_save = mView.findViewById(R.id.tv_save);
        if (data.getList() != null) {
            tv_user_name.setText(data.getList().getName());
            ImageLoadUtils.loadCornerImage(mActivity, data.getList().getImage(), iv_qr);
            tv_save.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View view) {
                    // Saving first asks PermissionUtils for storage access, and only on success
                    // fetches the image as a Bitmap and writes it to the album. A failure that
                    // carries a message opens the settings prompt from showPermissionDialog, while
                    // an empty message does nothing.
                    PermissionUtils.checkStoragePermission(mActivity, new PermissionUtils.OnPermissionListener() {
                        @Override
                        public void success() {
                            // The image is fetched again, apart from the preview loaded by
                            // ImageLoadUtils, as a plain Bitmap that FileUtils can write. The URL
                            // is read from data at tap time.
                            Glide.with(mActivity).asBitmap().load(data.getList().getImage()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    FileUtils.saveBitmapToAlbumFile(resource);
                                    ToastUtils.showCenterToast4Api("已保存到相册");
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    ToastUtils.showCenterToast4Api("图片加载失败");
                                }
                            });
                        }

                        @Override
                        public void failed(String message, boolean callNever) {
                            if (!TextUtils.isEmpty(message)) {
                                showPermissionDialog(mActivity, message);
                            }
                        }
                    });
                }
            });
        }
        PromptManager.showCommonDialog(mActivity, mView, true);
        return mView;
    }

    //添加代理商
    public static View showAgentAddDialog(Activity activity, final IClickListener iClickListener) {
        // Collects a name and a phone number. The left button only closes. The right button
        // validates and calls onConfirm without closing, so the caller closes once it accepts the
        // values.
        View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_agent_add, null);
        final EditText tv_name = mView.findViewById(R.id.tv_name);
        final EditText tv_phone = mView.findViewById(R.id.tv_phone);
        QMUIRoundButton rb_left = mView.findViewById(R.id.rb_left);
        QMUIRoundButton rb_right = mView.findViewById(R.id.rb_right);
        rb_left.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
            }
        });
        rb_right.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                // Both inputs are trimmed before checking.
                String name = tv_name.getText().toString().trim();
                String phone = tv_phone.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty name, empty phone,
                // length other than 11, then CheckUtils.isPhone. For example, the 10-digit
                // "1380013800" fails the length check before the pattern check is tried.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showCenterToast4Api("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showCenterToast4Api("请输入手机号码");
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                }
                if (!CheckUtils.isPhone(phone)) {
                    ToastUtils.showCenterToast4Api("手机号格式有误");
                    return;
                }
                if (iClickListener != null) {
                    iClickListener.onConfirm(name, phone);
                }
            }
        });
        PromptManager.showCommonDialog(activity, mView, true);
        return mView;
    }

    //移除代理商
    public static View showAgentDelDialog(Activity activity, String name, String phone, final ITwoClickListener iTwoClickListener) {
        // Shows the given name and phone after fixed label prefixes. The left button calls
        // onOneClick("") and the right calls onTwoClick(""). Neither closes the dialog, so the
        // caller closes it after handling the choice.
        View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_agent_del, null);
        TextView tv_name = mView.findViewById(R.id.tv_name);
        TextView tv_phone = mView.findViewById(R.id.tv_phone);
        QMUIRoundButton rb_left = mView.findViewById(R.id.rb_left);
        QMUIRoundButton rb_right = mView.findViewById(R.id.rb_right);
        tv_name.setText("姓名：" + name);
        tv_phone.setText("电话：" + phone);
        rb_left.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                if (iTwoClickListener != null) {
                    iTwoClickListener.onOneClick("");
                }
            }
        });
        rb_right.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                if (iTwoClickListener != null) {
                    iTwoClickListener.onTwoClick("");
                }
            }
        });

        PromptManager.showCommonDialog(activity, mView, true);
        return mView;
    }

    //积分兑换确认
    @SuppressLint("SetTextI18n")
    public static View showPointTradeDealDialog(Activity mActivity, List<CommonListInfoBean> list, final ITwoClickListener iTwoClickListener) {
        // list must be non-null. Its size is shown as the count, and each entry becomes a row in
        // ll_list showing only its SN with a pre-selected check mark. Copy and type views are
        // hidden.
        View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_point_trade_deal, null);
        TextView tv_desc = mView.findViewById(R.id.tv_desc);
        LinearLayout ll_list = mView.findViewById(R.id.ll_list);
        QMUIRoundButton rb_left = mView.findViewById(R.id.rb_left);
        QMUIRoundButton rb_right = mView.findViewById(R.id.rb_right);
        tv_desc.setText("已选" + list.size() + "台");
        // Clears any children the layout defines before one row is added per entry, so the rows
        // match list exactly.
        ll_list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        for (CommonListInfoBean bean : list) {
            // Rows are inflated without a parent, so layout_* attributes on the item's root are
            // not applied and ll_list's default layout params are used instead.
            View holder = inflater.inflate(R.layout.item_point_trade_deal, null);
            ImageView iv_check = holder.findViewById(R.id.cb_check);
            TextView tv_sn_no = holder.findViewById(R.id.tv_sn_no);
            LinearLayout ll_copy = holder.findViewById(R.id.ll_copy);
            TextView tv_type = holder.findViewById(R.id.tv_type);
            ll_copy.setVisibility(View.GONE);
            tv_type.setVisibility(View.GONE);
            iv_check.setVisibility(View.VISIBLE);
            iv_check.setSelected(true);
            tv_sn_no.setText("SN：" + bean.getSn());
            ll_list.addView(holder);
        }
        // Button labels are fixed here rather than taken from the caller. Left reports
        // onOneClick("") and right onTwoClick(""), and neither closes the dialog.
        rb_left.setVisibility(View.VISIBLE);
        rb_left.setText("清空");
        rb_left.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                if (iTwoClickListener != null) {
                    iTwoClickListener.onOneClick("");
                }
            }
        });
        rb_right.setVisibility(View.VISIBLE);
        rb_right.setText("确认兑换");
        rb_right.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                if (iTwoClickListener != null) {
                    iTwoClickListener.onTwoClick("");
                }
            }
        });

        PromptManager.showCommonDialog(mActivity, mView, true);
        return mView;
    }

    //身份证过期弹窗
    public static View showIdCardExpiredDialog(final Activity mActivity, String title, String desc) {
        // Title and text are set as given, with no empty or HTML check. Only the close icon and
        // cancelable handling dismiss it.
        final View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_id_card_expired, null);
        TextView tv_title = mView.findViewById(R.id.tv_title);
        TextView tv_desc = mView.findViewById(R.id.tv_desc);
        ImageView iv_close = mView.findViewById(R.id.iv_close);
        tv_title.setText(title);
        tv_desc.setText(desc);
        iv_close.setOnClickListener(new OnClickMultiListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
            }
        });
        PromptManager.showCommonDialog(mActivity, mView, true);
        return mView;
    }

    //交易指数弹窗
    public static View showTradeIndexDialog(final Activity mActivity, String desc) {
        // desc is shown after formatting by BigDecimalUtils.format rather than as given. Only the
        // close icon dismisses, besides the cancelable flag.
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_trade_index, null);
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        tv_desc.setText(BigDecimalUtils.format(desc));
        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
            }
        });
        PromptManager.showCommonDialog(mActivity, view, true);
        return view;
    }

    //首页图片弹窗
    public static View showMainImgDialog(Activity mActivity, String imgUrl, String top_link) {
        // Uses the showNewDialog and closeNewDialog pair rather than showCommonDialog, so
        // closeCustomDialog is not the call that dismisses it.
        final View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_main_img, null);
        RelativeLayout rl_all = mView.findViewById(R.id.rl_all);
        ImageView iv_img = mView.findViewById(R.id.iv_img);
        ImageView iv_close = mView.findViewById(R.id.iv_close);
        // centerCrop fills the ImageView and crops the image's edges when the aspect ratios
        // differ.
        Glide.with(mActivity).load(imgUrl).centerCrop().into(iv_img);
        // Tapping the image closes the dialog first and then passes top_link to
        // AppUtils.onParamClicked, so any screen it opens is not covered by the dialog. The image
        // consumes the tap, so the tap does not also reach rl_all.
        iv_img.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeNewDialog();
                AppUtils.onParamClicked(mActivity, "", top_link, "");
            }
        });
        // One listener serves both the backdrop rl_all and the close icon, so a tap on either
        // dismisses without following the link.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptManager.closeNewDialog();
            }
        };
        rl_all.setOnClickListener(onClickListener);
        iv_close.setOnClickListener(onClickListener);
        PromptManager.showNewDialog(mActivity, mView, true);
        return mView;
    }

    //抽奖条件弹窗
    public static View showLotteryTiaoJianDialog(Activity mActivity, String desc) {
        // desc must be non-null, because it is searched for markup without an empty check. The
        // dialog is shown cancelable through showNewDialog.
        final View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_lottery, null);
        LinearLayout ll_all = mView.findViewById(R.id.ll_all);
        RelativeLayout rl_layout = mView.findViewById(R.id.rl_layout);
        TextView tv_desc = mView.findViewById(R.id.tv_desc);
        ImageView iv_close = mView.findViewById(R.id.iv_close);
        // Same markup check as the other dialogs: all three of '<', '/' and '>' must appear
        // somewhere.
        if (desc.contains("<") && desc.contains("/") && desc.contains(">")) {
            tv_desc.setText(Html.fromHtml(desc));
        } else {
            tv_desc.setText(desc);
        }
        // 拦截内容区域点击，避免关闭弹窗
        rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Taps that reach ll_all, or a tap on the close icon, dismiss through closeNewDialog.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptManager.closeNewDialog();
            }
        };
        ll_all.setOnClickListener(onClickListener);
        iv_close.setOnClickListener(onClickListener);
        PromptManager.showNewDialog(mActivity, mView, true);
        return mView;
    }

    //抽奖结果弹窗
    public static View showLotteryThreeDialog(Activity mActivity, String imgUrl, final String title, String desc, final ITwoClickListener iClickListener) {
        // title drives the layout. "谢谢参与" switches the top heading, and "再来一次" shows the retry
        // button and tv_red and hides the description. The dialog is shown not cancelable, so the
        // listeners below are the ways to leave it.
        final View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_lottery_three, null);
        LinearLayout ll_all = mView.findViewById(R.id.ll_all);
        RelativeLayout rl_layout = mView.findViewById(R.id.rl_layout);
        TextView tv_top_title = mView.findViewById(R.id.tv_top_title);
        ImageView iv_img = mView.findViewById(R.id.iv_img);
        TextView tv_title = mView.findViewById(R.id.tv_title);
        TextView tv_desc = mView.findViewById(R.id.tv_desc);
        TextView tv_red = mView.findViewById(R.id.tv_red);
        RelativeLayout rl_again = mView.findViewById(R.id.rl_again);
        ImageView iv_close = mView.findViewById(R.id.iv_close);

        // TextUtils.equals is null-safe, so a null title takes the else heading.
        if (TextUtils.equals("谢谢参与", title)) {
            tv_top_title.setText("很遗憾");
        } else {
            tv_top_title.setText("恭喜获得");
        }
        // An empty imgUrl leaves whatever image the layout defines.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(mActivity).load(imgUrl).into(iv_img);
        }
        if (!TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            if (title.contains("<") && title.contains("/") && title.contains(">")) {
                tv_title.setText(Html.fromHtml(title));
            } else {
                tv_title.setText(title);
            }
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(desc)) {
            tv_desc.setVisibility(View.VISIBLE);
            if (desc.contains("<") && desc.contains("/") && desc.contains(">")) {
                tv_desc.setText(Html.fromHtml(desc));
            } else {
                tv_desc.setText(desc);
            }
        } else {
            tv_desc.setVisibility(View.GONE);
        }
        // Runs after the description branch, so for this title the description is hidden even when
        // desc was non-empty.
        if (TextUtils.equals("再来一次", title)) {
            tv_desc.setVisibility(View.GONE);
            tv_red.setVisibility(View.VISIBLE);
            rl_again.setVisibility(View.VISIBLE);
            // The retry button reports onOneClick("") and leaves the dialog open for the caller to
            // close or refresh.
            rl_again.setOnClickListener(new OnClickMultiListener() {
                @Override
                public void onMultiClick(View view) {
                    if (iClickListener != null) {
                        iClickListener.onOneClick("");
                    }
                }
            });
        } else {
            tv_red.setVisibility(View.GONE);
            rl_again.setVisibility(View.GONE);
        }
        // 拦截内容区域点击，避免关闭弹窗
        rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Dismissing by backdrop or close icon closes first. Only when the title is "再来一次" does it
        // then report onTwoClick(""), so for other titles dismissal gives the caller no callback.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptManager.closeNewDialog();
                if (TextUtils.equals("再来一次", title)) {
                    if (iClickListener != null) {
                        iClickListener.onTwoClick("");
                    }
                }
            }
        };
        ll_all.setOnClickListener(onClickListener);
        iv_close.setOnClickListener(onClickListener);
        PromptManager.showNewDialog(mActivity, mView, false);
        return mView;
    }

    //抽奖结果弹窗
    public static View showLotteryFourDialog(Activity mActivity, String money, String desc, final IOneClickListener iClickListener) {
        // money is shown as given, and desc gets the usual markup check. The retry area calls
        // onClick("") without closing, while the backdrop and close icon only dismiss. Shown not
        // cancelable.
        final View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_lottery_four, null);
        LinearLayout ll_all = mView.findViewById(R.id.ll_all);
        RelativeLayout rl_layout = mView.findViewById(R.id.rl_layout);
        TextView tv_money = mView.findViewById(R.id.tv_money);
        TextView tv_desc = mView.findViewById(R.id.tv_desc);
        RelativeLayout rl_again = mView.findViewById(R.id.rl_again);
        ImageView iv_close = mView.findViewById(R.id.iv_close);

        tv_money.setText(money);
        if (!TextUtils.isEmpty(desc)) {
            tv_desc.setVisibility(View.VISIBLE);
            if (desc.contains("<") && desc.contains("/") && desc.contains(">")) {
                tv_desc.setText(Html.fromHtml(desc));
            } else {
                tv_desc.setText(desc);
            }
        } else {
            tv_desc.setVisibility(View.GONE);
        }

        rl_again.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                if (iClickListener != null) {
                    iClickListener.onClick("");
                }
            }
        });
        // 拦截内容区域点击，避免关闭弹窗
        rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptManager.closeNewDialog();
            }
        };
        ll_all.setOnClickListener(onClickListener);
        iv_close.setOnClickListener(onClickListener);
        PromptManager.showNewDialog(mActivity, mView, false);
        return mView;
    }

    //实名认证提示弹窗
    public static View showCertificationDialog(final Activity mActivity) {
        // The share code comes from SPUtils under "key_share_code" and defaults to "", in which
        // case only the label shows. The go button closes first and then opens
        // RealnameAuthGuideActivity.
        final View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_certification, null);
        ImageView iv_close = mView.findViewById(R.id.iv_close);
        TextView tv_share_code = mView.findViewById(R.id.tv_share_code);
        QMUIRoundButton rb_go = mView.findViewById(R.id.rb_go);
        tv_share_code.setText("推荐码：" + SPUtils.getInstance().getString("key_share_code", ""));
        iv_close.setOnClickListener(new OnClickMultiListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
            }
        });
        rb_go.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
                RealnameAuthGuideActivity.startActivity(mActivity);
            }
        });
        PromptManager.showCommonDialog(mActivity, mView, true);
        return mView;
    }

    //商户入驻
    public static View showMerchantDialog(final Activity mActivity, final String channel) {
        // The go button closes first. Channel "7" opens RegZeroTwoActivity, and any other value,
        // null included, opens RegZeroActivity. Both receive the channel.
        final View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_merchant, null);
        ImageView iv_close = mView.findViewById(R.id.iv_close);
        QMUIRoundButton rb_go = mView.findViewById(R.id.rb_go);
        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
            }
        });
        rb_go.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
                if (TextUtils.equals("7", channel)) {
                    RegZeroTwoActivity.startActivity(mActivity, channel);
                } else {
                    RegZeroActivity.startActivity(mActivity, channel);
                }
            }
        });
        PromptManager.showCommonDialog(mActivity, mView, true);
        return mView;
    }

    //通用接口网络请求
    public static void postData(final AppRequest postData, final IPostListener iPostListener) {
        // Sends the six AppRequest fields to RetrofitHelper.getCommonInfo and applies
        // RxUtils.rxSchedulerHelper() before subscribing. postData is read again inside onNext for
        // its action.
        RetrofitHelper.getInstance().getCommonInfo(postData.getApp_id(), postData.getAction(), postData.getM(), postData.getSig(), postData.getParam(), postData.getToken())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new DisposableSubscriber<String>() {
                    @Override
                    public void onNext(String commonInfo) {
                        // Null responses are dropped without a callback. Otherwise the request's
                        // action goes along with the data, so one listener shared by several
                        // requests can tell which one answered. iPostListener must be non-null.
                        if (commonInfo != null) {
                            iPostListener.getCommonInfo(commonInfo, postData.getAction());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors show a toast with empty text and are not passed to iPostListener,
                        // so the caller gets no callback on failure.
                        ToastUtils.showCenterToast4Api("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Receives the raw response string together with the action of the request that produced it.
     */
    public interface IPostListener {
        //网络请求返回数据
        void getCommonInfo(String data, String action);
    }

    /**
     * Called by showAgentAddDialog only with a non-empty name and an 11-character phone that
     * passed CheckUtils.isPhone.
     */
    public interface IClickListener {
        void onConfirm(String name, String phone);
    }

    //三要素认证提示弹窗
    public static View showThreeVerifyDialog(final Activity mActivity) {
        // Reuses the dialog_certification layout but leaves tv_share_code untouched, so that view
        // keeps the layout's default text. The go button closes and then opens
        // ThreeVerifyAuthActivity.
        final View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_certification, null);
        ImageView iv_close = mView.findViewById(R.id.iv_close);
        QMUIRoundButton rb_go = mView.findViewById(R.id.rb_go);
        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
            }
        });
        rb_go.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
                ThreeVerifyAuthActivity.startActivity(mActivity);
            }
        });
        PromptManager.showCommonDialog(mActivity, mView, true);
        return mView;
    }

    //版本更新
    public static View showUpdateDialog(final Activity mActivity, CommonBean data) {
        // data must be non-null. The dialog is shown not cancelable, and when getForce() is "1"
        // the close icon is hidden, leaving the update button as the only control. The update
        // button does not close the dialog, so a forced update stays on screen after the user
        // returns.
        final View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_update, null);
        TextView tv_version = mView.findViewById(R.id.tv_version);
        TextView tv_desc = mView.findViewById(R.id.tv_desc);
        QMUIRoundButton rb_update = mView.findViewById(R.id.rb_update);
        ImageView iv_close = mView.findViewById(R.id.iv_close);
        // Themed colours affect only the version text and the update button's fill.
        if (CommonUtils.getIsWar()) {
            tv_version.setTextColor(mActivity.getResources().getColor(R.color.app_main_war));
            QMUIUtils.setQMUIRoundButtonBg(mActivity, rb_update, R.color.app_main_war);
        }
        // The version is shown with a "V" prefix, and the description as plain text.
        tv_version.setText("V" + data.getVersion());
        tv_desc.setText(data.getDesc());
        if (TextUtils.equals("1", data.getForce())) {
            iv_close.setVisibility(View.GONE);
        } else {
            iv_close.setVisibility(View.VISIBLE);
        }
        rb_update.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                // Opens a web address for this app's package with an ACTION_VIEW intent. The catch
                // stops a device with no activity to handle it from crashing the click.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=" + "com.dalrodex.zmrapp");
                    intent.setData(content_url);
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
            }
        });
        PromptManager.showCommonDialog(mActivity, mView, false);
        return mView;
    }

    //绑定机具
    public static View showMachineBindDialog(final Activity activity) {
        // Both the close icon and the go button only dismiss. The dialog takes no callback.
        final View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_machine_bind, null);
        ImageView iv_close = mView.findViewById(R.id.iv_close);
        QMUIRoundButton rb_go = mView.findViewById(R.id.rb_go);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptManager.closeCustomDialog();
            }
        };
        iv_close.setOnClickListener(onClickListener);
        rb_go.setOnClickListener(onClickListener);
        PromptManager.showCommonDialog(activity, mView, true);
        return mView;
    }

    //绑定机具
    public static View showMachineBindTwoDialog(final Activity activity) {
        // Same as showMachineBindDialog, on the dialog_machine_bind_two layout.
        final View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_machine_bind_two, null);
        ImageView iv_close = mView.findViewById(R.id.iv_close);
        QMUIRoundButton rb_go = mView.findViewById(R.id.rb_go);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptManager.closeCustomDialog();
            }
        };
        iv_close.setOnClickListener(onClickListener);
        rb_go.setOnClickListener(onClickListener);
        PromptManager.showCommonDialog(activity, mView, true);
        return mView;
    }

    //绑定机具
    public static View showMachineBindWarDialog(final Activity activity) {
        // Same as showMachineBindDialog, on the dialog_machine_bind_war layout.
        final View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_machine_bind_war, null);
        ImageView iv_close = mView.findViewById(R.id.iv_close);
        QMUIRoundButton rb_go = mView.findViewById(R.id.rb_go);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptManager.closeCustomDialog();
            }
        };
        iv_close.setOnClickListener(onClickListener);
        rb_go.setOnClickListener(onClickListener);
        PromptManager.showCommonDialog(activity, mView, true);
        return mView;
    }

    //绑定机具费用说明
    public static View showSnFeeExplainDialog(final Activity activity) {
        // Same structure: both controls only dismiss the dialog_sn_fee_explain layout.
        final View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_sn_fee_explain, null);
        ImageView iv_close = mView.findViewById(R.id.iv_close);
        QMUIRoundButton rb_go = mView.findViewById(R.id.rb_go);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptManager.closeCustomDialog();
            }
        };
        iv_close.setOnClickListener(onClickListener);
        rb_go.setOnClickListener(onClickListener);
        PromptManager.showCommonDialog(activity, mView, true);
        return mView;
    }

    //查看SN
    public static View showLookSNDialog(final Activity activity) {
        // Both the close icon and the right button only dismiss.
        final View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_look_sn, null);
        ImageView iv_close = mView.findViewById(R.id.iv_close);
        QMUIRoundButton rb_right = mView.findViewById(R.id.rb_right);
        iv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });
        rb_right.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });
        PromptManager.showCommonDialog(activity, mView, true);
        return mView;
    }

    //等级说明弹窗
    public static View showLevelListDialog(final Activity activity) {
        // Lists GlobalParams.level_list, a shared static list, so the dialog shows whatever that
        // list holds at call time. The title is fixed here and the dialog has no buttons.
        final View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_level_list, null);
        TextView tv_title = mView.findViewById(R.id.tv_title);
        RecyclerView rv_list = mView.findViewById(R.id.rv_list);
        tv_title.setText("等级说明");
        rv_list.setLayoutManager(new LinearLayoutManager(activity));
        LevelListAdapter mAdapter = new LevelListAdapter();
        rv_list.setAdapter(mAdapter);
        mAdapter.setNewData(GlobalParams.level_list);

        PromptManager.showCommonDialog(activity, mView, true);
        return mView;
    }

    //品牌选择弹窗
    public static View showBrandsListDialog(final Activity activity, final String brand, List<CommonListInfoBean> list, final RegZeroTwoActivity.IBrandsClickListener iOneClickListener) {
        // brand goes to the BrandsAdapter constructor. The left button only closes. The right
        // button closes first and then passes the checked items to the listener, in adapter order
        // and possibly as an empty list.
        final View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_brands_list, null);
        TextView tv_title = mView.findViewById(R.id.tv_title);
        RecyclerView rv_list = mView.findViewById(R.id.rv_list);
        QMUIRoundButton rb_left = mView.findViewById(R.id.rb_left);
        QMUIRoundButton rb_right = mView.findViewById(R.id.rb_right);
        tv_title.setText("进件品牌");
        rv_list.setLayoutManager(new LinearLayoutManager(activity));
        final BrandsAdapter mAdapter = new BrandsAdapter(brand);
        rv_list.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        rb_left.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
            }
        });
        rb_right.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
                if (iOneClickListener != null && mAdapter != null) {
                    List<CommonListInfoBean> data = new ArrayList<>();
                    // Items are chosen by isMyChecked(). With three brands where the first and
                    // third are checked, the listener receives a two-element list in that order.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).isMyChecked()) {
                            data.add(mAdapter.getData().get(i));
                        }
                    }
                    iOneClickListener.onClick(data);
                }
            }
        });
        PromptManager.showCommonDialog(activity, mView, true);
        return mView;
    }

    //无标题列表展示
    public static View showCommonBottomTextListDialog(final Activity activity, List<CommonListInfoBean> list,
                                                      final IOneClickListener iOneClickListener) {
        // Shown through showBottomDialog and closed with closeDialog. Tapping an item reports its
        // bean through onClick and leaves the dialog open, while tv_close only closes.
        final View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_common_bottom_text_list, null);
        RecyclerView rv_list = mView.findViewById(R.id.rv_list);
        TextView tv_close = mView.findViewById(R.id.tv_close);
        rv_list.setLayoutManager(new LinearLayoutManager(activity));
        final CommonBottomTextListAdapter mAdapter = new CommonBottomTextListAdapter();
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is looked up by adapter position, and null entries are skipped without
                // a callback.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    if (iOneClickListener != null) {
                        iOneClickListener.onClick(bean);
                    }
                }
            }
        });
        mAdapter.setNewData(list);
        tv_close.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeDialog();
            }
        });

        PromptManager.showBottomDialog(activity, mView);
        return mView;
    }

    /**
     * Uses the five-argument showCommonButtonDialog, so the dialog is cancelable. Either button
     * closes it, and only the right one, matched by R.id.rb_right, opens this app's details page
     * in system settings, where the user can grant the permission.
     */
    public static void showPermissionDialog(final Activity activity, String desc) {
        showCommonButtonDialog(activity, "温馨提示", desc, "不用了", "去开启", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptManager.closeCustomDialog();
                if (v.getId() == R.id.rb_right) {
                    Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(mIntent);
                }
            }
        });
    }
}
