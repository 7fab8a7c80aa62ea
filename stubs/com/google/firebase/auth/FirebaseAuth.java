// Stand-in for Firebase Authentication (a sign-in service that cannot be reached here): accounts
// are the email=password lines of accounts.properties in the folder named by the system property
// firebase.dir (default target/firebase).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /**
     * Checks a local file and returns an already completed task, where real Firebase asks its
     * server asynchronously; the uid is derived from the email here instead of being assigned by
     * the server.
     */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String known = accounts().getProperty(email);
        if (known == null || !known.equals(password)) {
            return Tasks.forException(new Exception("The email or password is wrong."));
        }
        String uid = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        currentUser = new FirebaseUser(uid);
        return Tasks.forResult(new AuthResult() {
        });
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (accounts().getProperty(email) == null) {
            return Tasks.forException(new Exception("There is no account for this email."));
        }
        return Tasks.forResult(null);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    private static Properties accounts() {
        Properties accounts = new Properties();
        File file = new File(System.getProperty("firebase.dir", "target/firebase"), "accounts.properties");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                accounts.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return accounts;
    }
}
