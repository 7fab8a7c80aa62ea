/*
 * Shows a unit PDF kept as Eleunit3.pdf in the app's private files directory, and downloads it
 * from Firebase Storage first if it is missing. onCreate opens the cached copy when it exists. If
 * that copy fails to load, it is deleted and download runs. download fetches the remote object
 * straight into the same file and then loads the viewer from it. onCreate, download and their
 * callbacks share the file and progressDialog fields, so onCreate must set both before download
 * can run.
 */
package com.telmeria.bhushandhapodkar.vbs;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.IOException;

public class Eleunit3 extends AppCompatActivity {

    /**
     * Name of the cached copy. getFileStreamPath turns it into a path inside the app's private
     * files directory, so the copy outlives this activity.
     */
    private final String mypdf = "Eleunit3.pdf";
    private StorageReference mStorageRef;
    private PDFView pdfView;
    private ProgressDialog progressDialog;
    private File file;
    private File localFile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eleunit3);
        pdfView = findViewById(R.id.pdfview5);

        progressDialog = new ProgressDialog(this);
        // exists() chooses between opening the cache and downloading. A missing file goes straight
        // to download.
        file = getFileStreamPath(mypdf);
        if (file.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            pdfView.fromFile(file)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableAntialiasing(true)
                    .pageFitPolicy(FitPolicy.WIDTH)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {

                        }
                    })
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            pdfView.setVisibility(View.GONE);
                            // The unreadable copy is removed before downloading, so getFile writes
                            // a fresh file in its place.
                            file.delete();
                            download();
                        }
                    })
                    .load();
        } else {
            download();

        }
    }
    private void download()
    {
        pdfView.setVisibility(View.GONE);
        progressDialog.setMessage("Downloading...");
        progressDialog.show();
        // Remote object in the default storage bucket. The download target below is the field
        // file.
        mStorageRef = FirebaseStorage.getInstance().getReference("Books/Electrical/eleunit3.pdf");

        try {
            localFile = File.createTempFile("Eleunit3", ".pdf");
            localFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // getFile writes the remote object into file. Both the success and the failure listener
        // cancel the dialog shown above.
        mStorageRef.getFile(file).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                System.out.println(file);
                progressDialog.cancel();
                // The viewer is made visible again only after the file is fully written.
                pdfView.setVisibility(View.VISIBLE);
                pdfView.fromFile(file)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .enableAntialiasing(true)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .load();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Handle any errors
                progressDialog.cancel();
                // On failure the viewer stays hidden and nothing is retried, so the user must
                // reopen this screen to try again.
                Toast.makeText(com.telmeria.bhushandhapodkar.vbs.Eleunit3.this,"Check your Internet connection ",Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity if it is destroyed
        // during a download.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
