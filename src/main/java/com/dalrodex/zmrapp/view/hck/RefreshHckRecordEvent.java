/*
 * An empty class with no fields, so only its type carries meaning.
 */
package com.dalrodex.zmrapp.view.hck;

public class RefreshHckRecordEvent {
}
