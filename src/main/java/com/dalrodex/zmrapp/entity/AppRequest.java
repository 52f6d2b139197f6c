package com.dalrodex.zmrapp.entity;

/**
 * The request envelope that NetworkUtils builds for the screens: the same form fields as ZmrRequest.
 */
public class AppRequest extends ZmrRequest {
}
