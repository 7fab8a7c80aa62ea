/*
 * Presents one PDF from the app's internal files, downloading it from Firebase Storage the first
 * time. The control path runs from onCreate, which either renders the existing file or calls
 * download, to download's success listener, which renders the newly saved file. A render error on
 * an existing copy deletes that copy and calls download, so a corrupt cache recovers on its own.
 * Shared fields connect the lifecycle methods with the asynchronous callbacks.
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

public class ETC6semdc extends AppCompatActivity {
    /**
     * Local file name under which this screen's PDF is cached.
     */
    private final String mypdf="ETC6semdc.pdf";
    private File file;
    private ProgressDialog progressDialog;

    private StorageReference mStorageRef;
    private PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etc6semdc);
        pdfView = findViewById(R.id.pdfview5);
        progressDialog = new ProgressDialog(this);

        // Builds a path under the private files directory. No file is created until getFile writes
        // one.
        file = getFileStreamPath(mypdf);

        // Case choice: existing file means an immediate render, and a missing file means download.
        // For example, the second visit after a successful fetch needs no network.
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
                            // Deleting before download keeps a corrupt copy from being found again
                            // by the exists check on the next visit.
                            pdfView.setVisibility(View.GONE);
                            file.delete();
                            download();
                        }
                    })
                    .load();
        }
        else {
            download();
        }
    }

    private void download() {
        pdfView.setVisibility(View.GONE);
        progressDialog.setMessage("Downloading...");
        progressDialog.show();

        // Remote source: ETC/thirdyear/fdc.pdf.
        mStorageRef = FirebaseStorage.getInstance().getReference("ETC/thirdyear/fdc.pdf");

        // getFile writes the remote object straight into the cache path, so a success means the
        // next onCreate finds the file.
        mStorageRef.getFile(file)
                .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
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
                })

                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The view stays hidden after a failure, and the toast is the only signal
                        // to the user.
                        progressDialog.cancel();
                        Toast.makeText(ETC6semdc.this, "Check your Internet connection ", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Clears the dialog before the activity is destroyed, which covers leaving while a
        // download is running.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
