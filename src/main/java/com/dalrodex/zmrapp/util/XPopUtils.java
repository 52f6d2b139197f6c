/*
 * Holds global popup settings in static fields: primary color, animation duration and status bar
 * shadow color. Its Builder collects options into one PopupInfo and then creates one of the
 * project's centered dialog views. Each "as" factory forces the popup type to Center, builds the
 * view, and sets its title, content, button texts, listeners and span ranges. It then assigns the
 * Builder's PopupInfo to the view's popupInfo field and returns the view without showing it. The
 * PopupInfo is handed over by reference. Builder calls made after a factory still change that
 * view, and two views made by one Builder share one PopupInfo.
 */
package com.dalrodex.zmrapp.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dalrodex.zmrapp.util.xpop.XPopWindowCenterGravityLeftCenterRight;
import com.dalrodex.zmrapp.util.xpop.XPopWindowCenterGravityLeftRight;
import com.dalrodex.zmrapp.util.xpop.XPopWindowCenterGravityLeftRightWithScroll;
import com.dalrodex.zmrapp.util.xpop.XPopWindowCenterGravitySingleCenterConfirm;

/**
 * 参数配置中心
 */
public class XPopUtils {

    /**
     * The private constructor means no instances are made; all settings live in static fields read
     * through the getters.
     */
    private XPopUtils() {

    }

    /**
     * These defaults are shared by the whole process, so a setter call changes the value for every
     * later reader.
     */
    private static int primaryColor = Color.parseColor("#121212");
    private static int animationDuration = 360;
    /**
     * This field is public and mutable and is written directly, with no setter to check the value.
     */
    public static int statusBarShadowColor = Color.parseColor("#55343434");

    public static void setPrimaryColor(int primaryColor) {
        XPopUtils.primaryColor = primaryColor;
    }


    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static void setAnimationDuration(int animationDuration) {
        // Values below 200 are dropped silently. setAnimationDuration(150) leaves 360, or the last
        // accepted value, while 200 itself is accepted.
        if (animationDuration >= 200)
            XPopUtils.animationDuration = animationDuration;
    }

    public static int getAnimationDuration() {
        return animationDuration;
    }

    /**
     * description：BasePopupView的构建者类
     * <p>
     */
    public static class Builder {

        /**
         * This context is passed to the constructor of every dialog view that the factories
         * create.
         */
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Field initializers run before the constructor body, so popupInfo already exists when any
         * method runs, even though it is declared after the constructor. It is created once per
         * Builder and never replaced.
         */
        private final PopupInfo popupInfo = new PopupInfo();


        /**
         * 显示弹窗的类型，详见 PopupType 的注解说明
         *
         * @param popupType 弹窗类型
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder popupType(PopupType popupType) {
            // Every factory below calls popupType(PopupType.Center) itself, which overrides any
            // value set here before it.
            popupInfo.popupType = popupType;
            return this;
        }

        /**
         * 设置按返回键是否关闭弹窗
         *
         * @param isDismissOnBackPressed true:可以关闭，false:不可以关闭
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder dismissOnBackPressed(Boolean isDismissOnBackPressed) {
            // Like every option setter here, this only writes into popupInfo. The view reads it
            // later, so the call may come before or after a factory.
            popupInfo.isDismissOnBackPressed = isDismissOnBackPressed;
            return this;
        }

        /**
         * 设置点击弹窗外部是否关闭弹窗
         *
         * @param isDismissOnTouchOutside true:可以关闭，false:不可以关闭
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder dismissOnTouchOutside(Boolean isDismissOnTouchOutside) {
            popupInfo.isDismissOnTouchOutside = isDismissOnTouchOutside;
            return this;
        }

        /**
         * 设置操作完毕后是否自动关闭弹窗
         *
         * @param autoDismiss 是否自动关闭
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder autoDismiss(Boolean autoDismiss) {
            popupInfo.autoDismiss = autoDismiss;
            return this;
        }

        /**
         * 设置是否显示阴影背景
         *
         * @param hasShadowBg 是否显示阴影背景
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /**
         * 设置弹窗依附的View
         *
         * @param atView atView
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        /**
         * 监听触摸位置的view，按下时记录触摸点
         *
         * @param watchView watchView
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder watchView(View watchView) {
            popupInfo.watchView = watchView;
            // setOnTouchListener replaces any touch listener already on watchView. A null
            // watchView throws NullPointerException here, after the field has already been
            // assigned.
            popupInfo.watchView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Raw coordinates are screen-based, not view-local. A press at (10,10)
                        // inside a view placed at screen (100,300) is stored as (110,310). Only
                        // the latest press is kept.
                        popupInfo.touchPoint = new PointF(event.getRawX(), event.getRawY());
                    }
                    // Returning false leaves the event unconsumed, so the view's own touch and
                    // click handling still runs. The listener stays attached after the popup
                    // closes and keeps updating this PopupInfo.
                    return false;
                }
            });
            return this;
        }

        /**
         * 设置弹窗内部显示的动画类型，详见PopupAnimaition的注解说明。
         *
         * @param popupAnimation animation
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder popupAnimation(PopupAnimation popupAnimation) {
            popupInfo.popupAnimation = popupAnimation;
            return this;
        }

        /**
         * 设置自定义动画，需遵守PopupAnimator的规则
         *
         * @param customAnimator 动画器
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder customAnimator(PopupAnimator customAnimator) {
            popupInfo.customAnimator = customAnimator;
            return this;
        }

        /**
         * 设置弹窗的最大宽度
         *
         * @param maxWidth maxWidth
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder maxWidth(int maxWidth) {
            popupInfo.maxWidth = maxWidth;
            return this;
        }

        /**
         * 设置弹窗的最大高度
         *
         * @param maxHeight maxHeight
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder maxHeight(int maxHeight) {
            popupInfo.maxHeight = maxHeight;
            return this;
        }

        /**
         * 设置是否自动弹出键盘
         *
         * @param autoOpenSoftInput 是否自动弹出键盘
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder autoOpenSoftInput(Boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        /**
         * 设置弹窗是否随键盘上移
         *
         * @param isMoveUpToKeyboard 是否移动到键盘上面
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder moveUpToKeyboard(Boolean isMoveUpToKeyboard) {
            popupInfo.isMoveUpToKeyboard = isMoveUpToKeyboard;
            return this;
        }

        /**
         * 设置弹窗相对目标位置的显示方位
         *
         * @param popupPosition 显示方位
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder popupPosition(PopupPosition popupPosition) {
            popupInfo.popupPosition = popupPosition;
            return this;
        }

        /**
         * 设置是否显示状态栏阴影
         *
         * @param hasStatusBarShadow 是否显示阴影
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            popupInfo.hasStatusBarShadow = hasStatusBarShadow;
            return this;
        }

        /**
         * 设置x方向偏移量
         *
         * @param offsetX x
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        /**
         * 设置y方向偏移量
         *
         * @param offsetY y
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        /**
         * 设置弹窗是否可以拖拽
         *
         * @param enableDrag 是否可拖拽
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder enableDrag(boolean enableDrag) {
            popupInfo.enableDrag = enableDrag;
            return this;
        }

        /**
         * method for centerPopupView.，居中弹窗为了水平居中，可以调用此方法
         */
        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            popupInfo.isCenterHorizontal = isCenterHorizontal;
            return this;
        }

        /**
         * 设置弹窗是否需要获取焦点
         *
         * @param isRequestFocus 是否焦点
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder isRequestFocus(boolean isRequestFocus) {
            popupInfo.isRequestFocus = isRequestFocus;
            return this;
        }

        /**
         * 设置弹窗回调
         *
         * @param xPopupCallback callback
         * @return Builder 自身, 为了实现建造者模式的链式调用
         */
        public Builder setPopupCallback(XPopupCallback xPopupCallback) {
            // This is the only setter that writes through this.popupInfo; it has the same effect
            // as the others.
            this.popupInfo.xPopupCallback = xPopupCallback;
            return this;
        }

        /**
         * 三个按钮：左、中、右
         *
         * @param title
         * @param content
         * @param cancelText
         * @param centerText
         * @param confirmText
         * @param cancelListener
         * @param confirmListener
         * @param centerListener
         * @param hideCancel
         * @return
         */
        public XPopWindowCenterGravityLeftCenterRight asConfirm4ThreeButton(String title, String content, String cancelText, String centerText,
                                                                            String confirmText,
                                                                            OnCancelListener cancelListener, OnConfirmListener confirmListener, OnConfirmListener centerListener, boolean hideCancel) {
            // Texts, listeners and the cancel-button choice are set on the new view first.
            // popupInfo is attached last, just before the view is returned.
            popupType(PopupType.Center);
            XPopWindowCenterGravityLeftCenterRight leftCenterRightPopupView = new XPopWindowCenterGravityLeftCenterRight(context);
            leftCenterRightPopupView.setTitleContent(title,content);
            leftCenterRightPopupView.setLeftButtonText(cancelText);
            leftCenterRightPopupView.setCenterButtonText(centerText);
            leftCenterRightPopupView.setRightButtonText(confirmText);
            // Listeners are passed in cancel, confirm, center order. The two-button asConfirm
            // methods instead pass confirm before cancel.
            leftCenterRightPopupView.setListener(cancelListener,confirmListener,centerListener);
            if (hideCancel){
                leftCenterRightPopupView.hideCancelBtn();
            }
            // The view gets the same PopupInfo object, not a copy, so later Builder option calls
            // still reach this view.
            leftCenterRightPopupView.popupInfo = popupInfo;
            return leftCenterRightPopupView;
        }

        /**
         * 常用消息对话框，左右按钮
         *
         * @param title
         * @param content
         * @param cancelText
         * @param confirmText
         * @param confirmListener
         * @param cancelListener
         * @param hideCancel      是否隐藏取消按钮
         * @return
         */
        public XPopWindowCenterGravityLeftRight asConfirm(String title, String content, String cancelText, String confirmText, OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean hideCancel) {
            // This seven-argument form is the base that the two shorter listener-only overloads
            // below delegate to.
            popupType(PopupType.Center);
            XPopWindowCenterGravityLeftRight confirmPopupView = new XPopWindowCenterGravityLeftRight(context);
            confirmPopupView.setTitleContent(title, content);
            confirmPopupView.setCancelText(cancelText);
            confirmPopupView.setConfirmText(confirmText);
            confirmPopupView.setListener(confirmListener, cancelListener);
            // Hiding happens after setListener, so the cancel listener is still stored even when
            // the cancel button is hidden.
            if (hideCancel) confirmPopupView.hideCancelBtn();
            confirmPopupView.popupInfo = popupInfo;
            return confirmPopupView;
        }

        /**
         * 只有一个确定按钮的dialog
         *
         * @param title           标题
         * @param content         内容
         * @param confirmText     确认按钮文字
         * @param confirmListener 确认事件
         * @return
         */
        public XPopWindowCenterGravityLeftRight asConfirm(String title, String content, String confirmText, OnConfirmListener confirmListener) {
            // Single-button form: no cancel text is set, null is passed as the cancel listener,
            // and the cancel button is always hidden.
            popupType(PopupType.Center);
            XPopWindowCenterGravityLeftRight confirmPopupView = new XPopWindowCenterGravityLeftRight(context);
            confirmPopupView.setTitleContent(title, content);
            confirmPopupView.setConfirmText(confirmText);
            confirmPopupView.setListener(confirmListener, null);
            confirmPopupView.hideCancelBtn();
            confirmPopupView.popupInfo = popupInfo;
            return confirmPopupView;
        }

        /**
         * 常用消息对话框,左右按钮
         *
         * @param title           标题
         * @param content         内容
         * @param cancelText      取消按钮文字
         * @param confirmText     确认按钮文字
         * @param confirmListener 确认事件
         * @param cancelListener  取消事件
         * @param hideCancel      是否隐藏取消按钮
         * @param textColor       textColor
         * @return
         */
        public XPopWindowCenterGravityLeftRight asConfirmWithConfirmTextColor(String title, String content, String cancelText, String confirmText, OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean hideCancel, int textColor) {
            popupType(PopupType.Center);
            XPopWindowCenterGravityLeftRight confirmPopupView = new XPopWindowCenterGravityLeftRight(context);
            confirmPopupView.setTitleContent(title, content);
            confirmPopupView.setCancelText(cancelText);
            confirmPopupView.setConfirmText(confirmText);
            // Identical to the seven-argument asConfirm except that the confirm text color is
            // applied before the listeners.
            confirmPopupView.setConfirmTextColor(textColor);
            confirmPopupView.setListener(confirmListener, cancelListener);
            if (hideCancel) confirmPopupView.hideCancelBtn();
            confirmPopupView.popupInfo = popupInfo;
            return confirmPopupView;
        }

        /**
         * 常用消息对话框,左右按钮
         *
         * @param title           标题
         * @param content         内容
         * @param cancelText      取消按钮文字
         * @param confirmText     确认按钮文字
         * @param confirmListener 确认事件
         * @param cancelListener  取消事件
         * @param hideCancel      是否隐藏取消按钮
         * @param textColor       textColor
         * @return
         */
        public XPopWindowCenterGravityLeftRight asConfirmWithInvitesFriends(String title, String content, String cancelText, String confirmText, OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean hideCancel, int textColor) {
            // Performs exactly the same steps as asConfirmWithConfirmTextColor, call for call.
            popupType(PopupType.Center);
            XPopWindowCenterGravityLeftRight confirmPopupView = new XPopWindowCenterGravityLeftRight(context);
            confirmPopupView.setTitleContent(title, content);
            confirmPopupView.setCancelText(cancelText);
            confirmPopupView.setConfirmText(confirmText);
            confirmPopupView.setConfirmTextColor(textColor);
            confirmPopupView.setListener(confirmListener, cancelListener);
            if (hideCancel) confirmPopupView.hideCancelBtn();
            confirmPopupView.popupInfo = popupInfo;
            return confirmPopupView;
        }

        /**
         * 常用消息对话框，左右按钮
         *
         * @param title           标题
         * @param content         内容
         * @param confirmListener 确认事件
         * @param cancelListener  取消事件
         * @return
         */
        public XPopWindowCenterGravityLeftRight asConfirm(String title, String content, OnConfirmListener confirmListener,
                                                          OnCancelListener cancelListener) {
            // Passes null for both button texts and keeps the cancel button visible. The labels
            // then depend on how the view's text setters handle null.
            return asConfirm(title, content, null, null, confirmListener, cancelListener, false);
        }

        /**
         * 居中位置，左右结构的dialog
         *
         * @param title           标题
         * @param content         内容
         * @param confirmListener 确认事件
         * @return
         */
        public XPopWindowCenterGravityLeftRight asConfirm(String title, String content,
                                                          OnConfirmListener confirmListener) {
            // Also passes a null cancel listener, so pressing cancel reaches no caller code from
            // here.
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        /**
         * 只有一个按钮的dialog,可设置内容的对齐方式。
         *
         * @return
         */
        public XPopWindowCenterGravityLeftRight asConfirm(String title, String content, String confirm, int gravity) {
            // setListener is never called, so the confirm button gets no OnConfirmListener from
            // this method. Only the content alignment and the button text differ from the
            // defaults.
            popupType(PopupType.Center);
            XPopWindowCenterGravityLeftRight confirmPopupView = new XPopWindowCenterGravityLeftRight(context);
            confirmPopupView.setTitleContent(title, content);
            confirmPopupView.setConfirmText(confirm);
            confirmPopupView.hideCancelBtn();
            confirmPopupView.setContentGravity(gravity);
            confirmPopupView.popupInfo = popupInfo;
            return confirmPopupView;
        }

        /**
         * 常用消息对话框,左右按钮，可以使用自定义字符串导致颜色变化
         *
         * @param title           标题
         * @param content         内容
         * @param cancelText      取消按钮文字
         * @param confirmText     确认按钮文字
         * @param confirmListener 确认事件
         * @param cancelListener  取消事件
         * @param hideCancel      是否隐藏取消按钮
         * @param startIndex      如果部分字符串需要变色，可以在这里设置string的开始下标
         * @param endIndex        如果部分字符串需要变色，可以在这里设置string的结束下标
         * @return
         */
        public XPopWindowCenterGravityLeftRight asConfirm4ContentCustomString(String title, String content, String cancelText, String confirmText, OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean hideCancel, int startIndex, int endIndex) {
            popupType(PopupType.Center);
            XPopWindowCenterGravityLeftRight confirmPopupView = new XPopWindowCenterGravityLeftRight(context);
            confirmPopupView.setTitleContent(title, content);
            confirmPopupView.setCancelText(cancelText);
            confirmPopupView.setConfirmText(confirmText);
            confirmPopupView.setListener(confirmListener, cancelListener);
            // The indices are passed on without any check against the length of content. Whether a
            // range is valid is left to the view.
            confirmPopupView.setStartAndEndIndex4Span(startIndex, endIndex);
            if (hideCancel) confirmPopupView.hideCancelBtn();
            confirmPopupView.popupInfo = popupInfo;
            return confirmPopupView;
        }

        /**
         * 单个居中确认按钮
         *
         * @param title
         * @param content
         * @param confirmText
         * @param confirmListener
         * @return
         */
        public XPopWindowCenterGravitySingleCenterConfirm asConfirmSingle(String title, String content, String confirmText, OnConfirmListener confirmListener) {
            popupType(PopupType.Center);
            // Uses a different view class with one centered confirm button. Its setListener takes
            // only the confirm listener, and there is no cancel button to hide.
            XPopWindowCenterGravitySingleCenterConfirm confirmPopupView = new XPopWindowCenterGravitySingleCenterConfirm(context);
            confirmPopupView.setTitleContent(title, content);
            confirmPopupView.setConfirmText(confirmText);
            confirmPopupView.setListener(confirmListener);
            confirmPopupView.popupInfo = popupInfo;
            return confirmPopupView;
        }

        /**
         * 单个按钮
         *
         * @param title
         * @param content
         * @param confirmText
         * @param confirmListener
         * @param startIndex
         * @param endIndex
         * @return
         */
        public XPopWindowCenterGravitySingleCenterConfirm asConfirmSingle4ContentCustomString(String title, String content, String confirmText, OnConfirmListener confirmListener, int startIndex, int endIndex) {
            popupType(PopupType.Center);
            XPopWindowCenterGravitySingleCenterConfirm confirmPopupView = new XPopWindowCenterGravitySingleCenterConfirm(context);
            confirmPopupView.setTitleContent(title, content);
            confirmPopupView.setConfirmText(confirmText);
            confirmPopupView.setListener(confirmListener);
            // Same as asConfirmSingle, with a highlight range added to the content.
            confirmPopupView.setStartAndEndIndex4Span(startIndex, endIndex);
            confirmPopupView.popupInfo = popupInfo;
            return confirmPopupView;
        }

        /**
         * 常用消息对话框，左右按钮，内容可滚动
         *
         * @param title               标题
         * @param content             内容
         * @param firstSpanStartIndex 第一段特殊文字的开始下标
         * @param firstSpanEndIndex   第一段特殊文字的结束下标
         * @param cancelText          取消按钮文字
         * @param confirmText         确认按钮文字
         * @param confirmListener     确认事件
         * @param cancelListener      取消事件
         * @param hideCancel          是否隐藏取消按钮
         * @return
         */
        public XPopWindowCenterGravityLeftRightWithScroll asConfirm2(String title, String content, int firstSpanStartIndex, int firstSpanEndIndex,
                                                                     int secondSpanStartIndex, int secondSpanEndIndex, String firstSpanText, String secondSpanText, String cancelText, String confirmText, OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean hideCancel) {
            popupType(PopupType.Center);
            XPopWindowCenterGravityLeftRightWithScroll confirm2PopupView = new XPopWindowCenterGravityLeftRightWithScroll(context);
            confirm2PopupView.setTitleContent(title, content);
            // Both highlight ranges and their texts go to the scrolling view in one call, right
            // after the title and content are set.
            confirm2PopupView.setStartAndEndIndex4Span2(firstSpanStartIndex, firstSpanEndIndex, secondSpanStartIndex, secondSpanEndIndex, firstSpanText, secondSpanText);
            confirm2PopupView.setCancelText(cancelText);
            confirm2PopupView.setConfirmText(confirmText);
            confirm2PopupView.setListener(confirmListener, cancelListener);
            if (hideCancel) confirm2PopupView.hideCancelBtn();
            confirm2PopupView.popupInfo = popupInfo;
            return confirm2PopupView;
        }
    }
}
