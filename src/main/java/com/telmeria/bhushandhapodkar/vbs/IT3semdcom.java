/*
 * Shows a third-semester IT document cached as IT3semdcom.pdf in the app's private files
 * directory, and fetches it from Firebase Storage when missing. onCreate opens the cache if
 * present. A load failure deletes the file and calls download. download writes the remote object
 * into the same path and loads it when the task succeeds. The file and progressDialog fields are
 * shared by onCreate, download and the callbacks, and must be set before download is called.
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

public class IT3semdcom extends AppCompatActivity {

    /**
     * Local cache name. It differs from the remote object name, which is fdcom.pdf.
     */
    private final String mypdf = "IT3semdcom.pdf";
    private StorageReference mStorageRef ;
     private PDFView pdfView;
    private ProgressDialog progressDialog;
    private File file;
    private File localFile;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it3semdcom);
        pdfView = findViewById(R.id.pdfview5);

        progressDialog = new ProgressDialog(this);
        // getFileStreamPath points into the app's private files directory. The same path is both
        // read here and written by download.
        file = getFileStreamPath(mypdf);
        if (file.exists())
        {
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
                            // Removing the broken copy first means the next launch downloads again
                            // instead of failing on the same file.
                            file.delete();
                            download();
                        }
                    })
                    .load();
        }
        else
        {
            download();

        }
    }
    /**
     * Keeps the viewer hidden and the progress dialog up until the download task ends.
     */
    private void download()
    {
        pdfView.setVisibility(View.GONE);
        progressDialog.setMessage("Downloading...");
        progressDialog.show();
        // Remote object in the default storage bucket. It lives under ITsecondyear, not under a
        // third-semester folder.
        mStorageRef= FirebaseStorage.getInstance().getReference("ITsecondyear/fdcom.pdf");
        try {
            localFile = File.createTempFile("IT3semdcom", ".pdf");
            localFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // getFile writes into file. On success the dialog is cancelled and the viewer reopens the
        // freshly written file.
        mStorageRef.getFile(file).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                System.out.println(file);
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
                // On failure the viewer stays hidden and nothing is retried, so the user must
                // reopen the screen.
                Toast.makeText(IT3semdcom.this,"Check your Internet connection ",Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before the activity goes away keeps its window from outliving the
        // activity.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
