/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.dalrodex.zmrapp.entity;

public class AAATestBean {
}
