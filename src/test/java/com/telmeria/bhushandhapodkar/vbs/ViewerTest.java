/*
 * Checks how the PDF viewer screens load a document. A readable private copy named after the
 * viewer class must be shown as is. Otherwise the file is fetched from Firebase Storage, saved as
 * that copy and shown, and the progress dialog must close on success, on failure or when the
 * screen is destroyed. The stubs make this work offline: Storage objects are files under storage/
 * in a temporary folder, and the PDFView stub counts pages with PDFBox. Tests therefore write real
 * PDFs with a chosen page count and check that count in the view and in the private copy.
 */
package com.telmeria.bhushandhapodkar.vbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    @Rule
    public TemporaryFolder firebase = new TemporaryFolder();

    /**
     * Each row pairs a viewer with the Storage path it must fetch; the private copy is expected
     * under the viewer's simple name plus .pdf in the app's files folder.
     */
    private static final Object[][] VIEWERS = {
            {Eleunit3.class, "Books/Electrical/eleunit3.pdf"},
            {Eleunit4.class, "Books/Electrical/eleunit4.pdf"},
            {IT3semdcom.class, "ITsecondyear/fdcom.pdf"},
            {CT4semtoc.class, "CT/secondyear/ftoc.pdf"},
            {CT5semoom.class, "CT/thirdyear/foom.pdf"},
            {CT5semos.class, "CT/thirdyear/fos.pdf"},
            {CT5semdbms.class, "CT/thirdyear/fdbms.pdf"},
            {CT5semdaa.class, "CT/thirdyear/fdaa.pdf"},
            {CT5semdc.class, "CT/thirdyear/fdcom.pdf"},
            {CT6semcg.class, "CT/thirdyear/fcg.pdf"},
            {CE7semsc.class, "CE/sevensem/fsc.pdf"},
            {CE7semwt.class, "CE/sevensem/fwt.pdf"},
            {CE7semos.class, "CE/sevensem/fos.pdf"},
            {CE8semms.class, "CE/eightsem/fms.pdf"},
            {CE8semesd.class, "CE/eightsem/fesd.pdf"},
            {CE8sembics.class, "CE/eightsem/fbio.pdf"},
            {CE8semdsgc.class, "CE/eightsem/fdscg.pdf"},
            {ETC5semacd.class, "ETC/thirdyear/facd.pdf"},
            {ETC5semce.class, "ETC/thirdyear/fce.pdf"},
            {ETC5semawp.class, "ETC/thirdyear/fawp.pdf"},
            {ETC5semmm.class, "ETC/thirdyear/fmm.pdf"},
            {ETC5semechonomic.class, "ETC/thirdyear/fieed.pdf"},
            {M1firstyear.class, "Firstyear/fm1.pdf"},
            {M2firstyear.class, "Firstyear/fm2.pdf"},
            {Civilfirstyear.class, "Firstyear/fcivil.pdf"},
            {Egfirstyear.class, "Firstyear/feg.pdf"},
            {Mechenicsfirstyear.class, "Firstyear/fme.pdf"},
            {Phy1firstyear.class, "Firstyear/fphy1.pdf"},
            {Phy2firstyear.class, "Firstyear/fphy2.pdf"},
            {Che1firstyear.class, "Firstyear/fche1.pdf"},
            {Che2firstyear.class, "Firstyear/fche2.pdf"},
            {Ele1firstyear.class, "Firstyear/fele1.pdf"},
            {Ele2firstyear.class, "Firstyear/fele2.pdf"},
            {IT3sempldc.class, "ITsecondyear/fpldc.pdf"},
            {IT3semdefm.class, "ITsecondyear/fdefm.pdf"},
            {IT3semethics.class, "ITsecondyear/fethics.pdf"},
            {IT3semm3.class, "ITsecondyear/fm3.pdf"},
            {ETC6semtss.class, "ETC/thirdyear/ftss.pdf"},
            {ETC6semcse.class, "ETC/thirdyear/fcse.pdf"},
            {ETC6semdc.class, "ETC/thirdyear/fdc.pdf"},
            {ETC6semfe.class, "ETC/thirdyear/ffe.pdf"},
            {ETC6semdsp.class, "ETC/thirdyear/fdsp.pdf"},
    };

    private File storage;
    private File cache;

    @Before
    public void setUp() {
        // The Firebase stubs read this property on every call, so it must be set before a viewer
        // is built; storage is then the folder the Storage stub copies from.
        System.setProperty("firebase.dir", firebase.getRoot().getPath());
        storage = new File(firebase.getRoot(), "storage");
        // The private copy that CT5semos reads and writes; the three single-viewer tests all use
        // that viewer.
        cache = RuntimeEnvironment.getApplication().getFileStreamPath("CT5semos.pdf");
    }

    @Test
    public void missingCopyIsDownloadedAndShown() throws IOException {
        // Only Storage holds the file, so the viewer has to download it; with 3 pages, the view,
        // the saved copy and the stub must all report 3.
        writePdf(new File(storage, "CT/thirdyear/fos.pdf"), 3);
        PDFView view = open(CT5semos.class);
        assertEquals(3, view.getPageCount());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(3, pages(cache));
        // The download showed a dialog, so one exists here, and it must be dismissed once loading
        // has ended.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void privateCopyIsShownWithoutADownload() throws IOException {
        // Only the private copy exists and storage is empty, so a download would fail and show a
        // toast, which the last assertion rules out.
        writePdf(cache, 2);
        PDFView view = open(CT5semos.class);
        assertEquals(2, view.getPageCount());
        assertEquals(View.VISIBLE, view.getVisibility());
        // No dialog at all shows that no download was started.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void unreadableCopyIsReplacedFromStorage() throws IOException {
        cache.getParentFile().mkdirs();
        // A private copy that PDFBox cannot parse; the viewer must treat it as missing, fetch the
        // 4-page file and overwrite the copy, so 4 is read back from both.
        Files.write(cache.toPath(), "not a pdf".getBytes("UTF-8"));
        writePdf(new File(storage, "CT/thirdyear/fos.pdf"), 4);
        PDFView view = open(CT5semos.class);
        assertEquals(4, view.getPageCount());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(4, pages(cache));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void failedDownloadTellsTheUserAndClosesTheDialog() {
        // Nothing is written to storage in this test, so the stub fails every download.
        for (Object[] row : VIEWERS) {
            Class<? extends Activity> viewer = (Class<? extends Activity>) row[0];
            String name = viewer.getSimpleName();
            // Without a reset, a toast from the previous row would still be the latest one if this
            // viewer showed none.
            ShadowToast.reset();
            PDFView view = open(viewer);
            // The expected text includes its trailing space.
            assertEquals(name, "Check your Internet connection ", ShadowToast.getTextOfLatestToast());
            assertEquals(name, View.GONE, view.getVisibility());
            // A failed download must leave no private copy behind.
            assertFalse(name, RuntimeEnvironment.getApplication().getFileStreamPath(name + ".pdf").exists());
            assertFalse(name, ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void closingDuringADownloadClosesTheDialog() throws IOException {
        for (Object[] row : VIEWERS) {
            // The file exists, so the download could succeed, but only create() runs and the
            // looper is not drained, so the dialog is still showing when destroy() is called.
            writePdf(new File(storage, (String) row[1]), 1);
            Class<? extends Activity> viewer = (Class<? extends Activity>) row[0];
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(viewer).create();
            assertTrue(viewer.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
            controller.destroy();
            assertFalse(viewer.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
            // Runs the callbacks the destroyed viewer left posted now, rather than during the next
            // row's open.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyViewerDownloadsItsOwnPath() throws IOException {
        // Row i gets i + 1 pages (1 to 42), so a viewer that fetches another row's path shows the
        // wrong count; CT5semos, the sixth row, expects 6 and would show 5 with CT5semoom's file.
        for (int i = 0; i < VIEWERS.length; i++) {
            writePdf(new File(storage, (String) VIEWERS[i][1]), i + 1);
        }
        for (int i = 0; i < VIEWERS.length; i++) {
            Class<? extends Activity> viewer = (Class<? extends Activity>) VIEWERS[i][0];
            PDFView view = open(viewer);
            String name = viewer.getSimpleName();
            assertEquals(name, i + 1, view.getPageCount());
            assertEquals(name, i + 1, pages(RuntimeEnvironment.getApplication().getFileStreamPath(name + ".pdf")));
        }
    }

    /**
     * Builds and fully sets up the viewer, then runs posted main-looper work so download and load
     * callbacks finish before the caller asserts; every viewer in VIEWERS is looked up by the same
     * view id.
     */
    private static PDFView open(Class<? extends Activity> viewer) {
        Activity activity = Robolectric.buildActivity(viewer).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.pdfview5);
    }

    /**
     * Writes a PDF of blank pages, creating parent folders first; the page count is what tests
     * later read back through the view and pages.
     */
    private static void writePdf(File file, int pages) throws IOException {
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            document.save(file);
        }
    }

    /**
     * Throws IOException when the file is missing or is not a PDF, which fails the calling test.
     */
    private static int pages(File file) throws IOException {
        try (PDDocument document = Loader.loadPDF(file)) {
            return document.getNumberOfPages();
        }
    }
}
