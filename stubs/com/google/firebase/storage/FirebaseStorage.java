// Stand-in for Firebase Storage (a server that cannot be reached here): the bucket is the folder
// storage/ in the folder named by the system property firebase.dir (default target/firebase).
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference(String path) {
        return new StorageReference(path);
    }
}
