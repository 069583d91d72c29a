// Stand-in for the Firebase Realtime Database client, whose server can't be had here. The database is
// a JSON document read from a file: stubs/firebase-database.json, or the file that the system
// property "firebase.database.file" names.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
