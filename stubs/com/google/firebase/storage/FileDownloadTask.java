// Stand-in for a Firebase Storage download: see FirebaseStorage.
package com.google.firebase.storage;

/**
 * Not a Task here, unlike Firebase's FileDownloadTask.
 */
public class FileDownloadTask {
    public static class TaskSnapshot {
    }
}
