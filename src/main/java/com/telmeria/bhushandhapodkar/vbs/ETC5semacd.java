/*
 * Shows one PDF that is cached in the app's private files directory and fetched from Firebase
 * Storage only when that copy is missing or fails to render. onCreate resolves the path once into
 * file and loads it straight into PDFView, or calls download(). download() shows a progress dialog
 * and writes the remote object into that same file, so a successful fetch becomes the cache for
 * later opens.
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

public class ETC5semacd extends AppCompatActivity {
    private PDFView pdfView;

    private File localFile;
    /**
     * Name of the local cached copy only; the remote object name set in download() is separate.
     */
    private final String mypdf = "ETC5semacd.pdf";
    private ProgressDialog progressDialog;
    private StorageReference mStorageRef;
    /**
     * Holds one path with two roles: the cache checked in onCreate and the destination of getFile.
     * It must be set before onError or download() runs.
     */
    private File file;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etc5semacd);
        pdfView = findViewById(R.id.pdfview5);
        progressDialog = new ProgressDialog(this);
        // getFileStreamPath only builds the path and does not create anything, so exists() decides
        // the branch. Example: the first launch finds nothing and downloads; a later launch finds
        // the saved file and opens it without the network.
        file = getFileStreamPath(mypdf);
        if (file.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            // Pages scroll vertically and are scaled to fill the view width.
            pdfView.fromFile(file).enableSwipe(true) // allows to block changing pages using swipe
                    .swipeHorizontal(false)
                    .enableAntialiasing(true) // improve rendering a little bit on low-res screens

                    .pageFitPolicy(FitPolicy.WIDTH)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                        }
                    }).onError(new OnErrorListener() {
                @Override
                public void onError(Throwable t) {
                    // cached copy is unreadable: drop it and fetch again
                    pdfView.setVisibility(View.GONE);
                    // The bad copy is deleted before retrying. If the retry also fails, the next
                    // launch finds no file and goes to the network again.
                    file.delete();
                    download();
                }
            })
                    .load();
        } else {
            download();
        }

    }

    private void download(){
        // The viewer stays hidden until the success callback has a file to show; the failure path
        // leaves it hidden.
        pdfView.setVisibility(View.GONE);
        progressDialog.setMessage("Downloading...");
        progressDialog.show();
        FirebaseStorage storage = FirebaseStorage.getInstance();
        // Object path inside the storage bucket; its file name is unrelated to mypdf.
        mStorageRef = storage.getReference("ETC/thirdyear/facd.pdf");
        try {
            // The temp file is deleted at once; the download below writes to file, not localFile.
            localFile = File.createTempFile("ETC5semacd", ".pdf");
            localFile.delete();
        } catch (IOException e) {
            e.printStackTrace();

        }

        // getFile writes the remote bytes into file. The listeners run later, on the main thread,
        // after download() has returned, which is why they can change views and the dialog.
        mStorageRef.getFile(file).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                System.out.println(file);
                // The dialog is closed here on success, and on failure before the toast.
                progressDialog.cancel();
                pdfView.setVisibility(View.VISIBLE);
                // No onError listener is attached to this load, so a render failure here does not
                // delete the file or retry.
                pdfView.fromFile(file).enableSwipe(true) // allows to block changing pages using swipe
                        .swipeHorizontal(false)
                        .enableAntialiasing(true) // improve rendering a little bit on low-res screens

                        .pageFitPolicy(FitPolicy.WIDTH)
                        .load();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                progressDialog.cancel();
                // Every failure reason, not only a lost connection, produces this same message.
                Toast.makeText(ETC5semacd.this,"Check your Internet connection ",Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so one still showing is not left
        // attached to the finishing activity's window.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
