/*
 * Shows one PDF in a PDFView, caching it in the app's private files directory and fetching it from
 * Firebase Storage only when the cache is empty or the cached copy fails to render. onCreate
 * resolves the local path into file and either renders it or calls download. download writes the
 * remote object to that same path and renders it on success. The error listener on the cached
 * render deletes the file and calls download, so both routes use one file.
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

public class CT5semoom extends AppCompatActivity {
    /**
     * Cached copy's name in the files directory; the existence check and the download both rely on
     * it.
     */
    private final String mypdf="CT5semoom.pdf";
    /**
     * Assigned in onCreate before either branch, because all later steps read this path.
     */
    private File file;
    private ProgressDialog progressDialog;

    private StorageReference mStorageRef;
    private File localFile;
    private PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ct5semoom);
        pdfView = findViewById(R.id.pdfview5);
        progressDialog = new ProgressDialog(this);


        // getFileStreamPath only forms a path under getFilesDir and creates nothing, so exists()
        // below decides the branch.
        file = getFileStreamPath(mypdf);





        // A copy kept from an earlier visit is shown at once without touching the network.
        if (file.exists()) {
            pdfView.setVisibility(View.VISIBLE);
            pdfView.fromFile(file)
                    .enableSwipe(true) // allows to block changing pages using swipe
                    .swipeHorizontal(false)
                    .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                    .pageFitPolicy(FitPolicy.WIDTH)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {

                        }
                    })
                    .onError(new OnErrorListener() {

                        @Override
                        public void onError(Throwable t) {
                            // cached copy is unreadable: drop it and fetch again
                            pdfView.setVisibility(View.GONE);
                            // The bad copy is removed before download() writes a new one to the
                            // same path.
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

    /**
     * Invoked by onCreate when no copy exists and by the render error listener; the viewer is
     * hidden and the dialog shown while the object is copied into file.
     */
    private void download() {
        pdfView.setVisibility(View.GONE);
        progressDialog.setMessage("Downloading...");
        progressDialog.show();

        // Joined, the parts give the object path CT/thirdyear/foom.pdf in the default bucket.
        mStorageRef = FirebaseStorage.getInstance().getReference("CT/thirdyear/"+"foom.pdf");

        try {
            // createTempFile creates an empty uniquely named file and the next line deletes it, so
            // localFile keeps just the path; an IOException is printed and the download still
            // starts.
            localFile = File.createTempFile("CT5semoom", ".pdf");
            localFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }



        // getFile is asynchronous, so download() returns immediately and the listeners run later
        // on the main thread.
        mStorageRef.getFile(file)
                .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        System.out.println(file);
                        progressDialog.cancel();
                        // Reached only after the object is fully written; this render sets no
                        // error listener, so a bad download does not cause another.
                        pdfView.setVisibility(View.VISIBLE);
                        pdfView.fromFile(file)
                                .enableSwipe(true) // allows to block changing pages using swipe
                                .swipeHorizontal(false)
                                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                                .pageFitPolicy(FitPolicy.WIDTH)
                                .load();
                    }
                })

                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Handle any errors
                        progressDialog.cancel();
                        // On failure the viewer stays hidden and no retry is attempted
                        // automatically.
                        Toast.makeText(CT5semoom.this, "Check your Internet connection ", Toast.LENGTH_SHORT).show();

                    }
                });



}

    @Override
    protected void onDestroy() {
        // Dismissing here prevents a still-showing dialog from outliving the activity's window.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
