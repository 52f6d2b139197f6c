/*
 * Adds no fields or methods; it is BaseBean under its own type name.
 */
package com.dalrodex.zmrapp.entity;

public class SortRecordBean extends BaseBean {
}
