// Stand-in for the barteksc PDF viewer's page fit policy: see PDFView.
package com.github.barteksc.pdfviewer.util;

/**
 * Only WIDTH here. The library also has HEIGHT and BOTH.
 */
public enum FitPolicy {
    WIDTH
}
