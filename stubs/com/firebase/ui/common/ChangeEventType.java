// Stand-in for com.firebase.ui.common.ChangeEventType (FirebaseUI): how one item of a live list changed.
package com.firebase.ui.common;

public enum ChangeEventType {
    ADDED,
    CHANGED,
    REMOVED,
    MOVED
}
