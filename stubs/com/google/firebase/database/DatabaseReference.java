// Stand-in for a Firebase Realtime Database location: see FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path.isEmpty() ? name : path + "/" + name);
    }

    /**
     * Writes the value's text to a local file, where real Firebase stores structured data
     * remotely.
     */
    public Task<Void> setValue(Object value) {
        File file = new File(new File(System.getProperty("firebase.dir", "target/firebase"), "database"), path);
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), String.valueOf(value).getBytes(StandardCharsets.UTF_8));
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
