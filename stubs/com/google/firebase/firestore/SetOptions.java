// Stand-in for com.google.firebase.firestore.SetOptions: set(..., SetOptions.merge()) merges into the stored document.
package com.google.firebase.firestore;

public final class SetOptions {

    static final SetOptions OVERWRITE = new SetOptions(false);
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
