// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): the value of one node.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The node's value, or null where the node is absent. */
    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
