// Stand-in for the Firebase Realtime Database (a server that cannot be reached here): values are
// written as text files under database/ in the folder named by the system property firebase.dir
// (default target/firebase).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
