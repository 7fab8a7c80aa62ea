/*
 * Shows one PDF, kept in the app's private files directory as CE7semsc.pdf and downloaded from the
 * storage object CE/sevensem/fsc.pdf when needed. onCreate renders the local copy if it exists.
 * Otherwise, and also when the viewer fails to open that copy, it calls download(). download()
 * hides the viewer, shows a progress dialog and has Firebase Storage write into the same local
 * file. Its success listener renders the result; its failure listener closes the dialog and shows
 * a toast. The pdfView, progressDialog and file fields are assigned in onCreate before download()
 * can run, and its callbacks depend on them.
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

public class CE7semsc extends AppCompatActivity {
    private PDFView pdfView;
    private ProgressDialog progressDialog;
    private StorageReference mStorageRef;
    private File localFile;
    private File file;
    /**
     * Local file name under the private files directory, shared by the exists() check and by the
     * download target.
     */
    private final String mypdf = "CE7semsc.pdf";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ce7semsc);
        pdfView = findViewById(R.id.pdfview5);
        progressDialog = new ProgressDialog(CE7semsc.this);

        // Only a path is built here; the file itself appears only after a successful download.
        file = getFileStreamPath(mypdf);

        // A present file is opened without touching the network; an absent one sends control to
        // download().
        if (file.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            pdfView.fromFile(file)
                    .enableSwipe(true) // allows to block changing pages using swipe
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
                            // Deleting the copy that failed to open means the download that
                            // follows replaces it with a fresh file.
                            file.delete();
                            download();
                        }
                    }).load();
        } else {
            download();
        }
    }

    /**
     * Runs on the first visit and after a render error. The viewer is hidden and the dialog shown
     * before the asynchronous request starts. The listeners below run later, on completion, after
     * this method has returned.
     */
    private void download() {
        pdfView.setVisibility(View.GONE);
        progressDialog.setMessage("Downloading...");
        progressDialog.show();
        // Remote object path in the default bucket; it is not derived from mypdf, and the two are
        // changed separately.
        mStorageRef = FirebaseStorage.getInstance().getReference("CE/sevensem/fsc.pdf");
        try {
            localFile = File.createTempFile("CE7semsc", ".pdf");
            localFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Firebase writes straight to the local path, so the finished download is also the copy
        // found by onCreate next time.
        mStorageRef.getFile(file)
                .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        System.out.println(file);
                        progressDialog.cancel();
                        pdfView.setVisibility(View.VISIBLE);
                        // No onError listener is set on this render, so a downloaded file that
                        // fails to open does not loop back into download().
                        pdfView.fromFile(file)
                                .enableSwipe(true) // allows to block changing pages using swipe
                                .swipeHorizontal(false)
                                .enableAntialiasing(true)
                                .pageFitPolicy(FitPolicy.WIDTH)
                                .load();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        // The viewer stays hidden here; the dialog closes and a toast is shown.
                        progressDialog.cancel();
                        Toast.makeText(CE7semsc.this, "Check your Internet connection ", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Closes the dialog if the activity is destroyed while the download is still running, so
        // its window doesn't outlive the activity.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
