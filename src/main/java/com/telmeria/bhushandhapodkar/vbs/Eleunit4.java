/*
 * Displays the Eleunit4.pdf unit document, cached in the app's private files directory and fetched
 * from Firebase Storage when absent. The cached copy is tried first. A load error deletes it and
 * calls download, which writes the remote file into that same path and reopens the viewer. The
 * file and progressDialog fields are set in onCreate before any call to download, which depends on
 * both. A progress dialog covers the wait, and onDestroy closes it.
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

public class Eleunit4 extends AppCompatActivity {

    /**
     * getFileStreamPath resolves this name to the local cache path used for both reading and
     * downloading.
     */
    private final String mypdf = "Eleunit4.pdf";
    private StorageReference mStorageRef;
    private PDFView pdfView;
    private ProgressDialog progressDialog;
    private File file;
    private File localFile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eleunit4);
        // The layout activity_eleunit4 must contain a view with id pdfview5, or every later
        // pdfView call fails.
        pdfView = findViewById(R.id.pdfview5);

        progressDialog = new ProgressDialog(this);
        file = getFileStreamPath(mypdf);
        // Only an existing file is opened. Otherwise the remote copy is fetched.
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
                            // Deleting before download means a broken cached copy is replaced
                            // rather than opened again on the next launch.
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
        // Storage path of this unit inside the default bucket.
        mStorageRef = FirebaseStorage.getInstance().getReference("Books/Electrical/eleunit4.pdf");

        try {
            localFile = File.createTempFile("Eleunit4", ".pdf");
            localFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The download writes into file, the same path checked in onCreate, so a later visit finds
        // it cached.
        mStorageRef.getFile(file).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                System.out.println(file);
                // The dialog is cancelled before the viewer appears.
                progressDialog.cancel();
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
            public void onFailure(@NonNull Exception exception) {
                // Handle any errors
                progressDialog.cancel();
                // Any failure, whatever the cause, shows the same connection hint, and the viewer
                // stays hidden.
                Toast.makeText(com.telmeria.bhushandhapodkar.vbs.Eleunit4.this,"Check your Internet connection ",Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Closing the dialog here avoids a window attached to a destroyed activity.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
