package com.dalrodex.zmrapp.view.authentication;

/**
 * 描述： 刷新认证信息的事件类
 */
public class RefreshAuthenticationEvent {
}
