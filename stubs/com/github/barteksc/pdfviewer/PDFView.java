// Stands in for AndroidPdfViewer 1.x's PDFView: counts the PDF's pages from its page objects, opens at the default page and reports both; renders nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private int pageCount, currentPage;
    private OnPageChangeListener pageListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) { return new Configurator(file); }

    public int getPageCount() { return pageCount; }

    public int getCurrentPage() { return currentPage; }

    /** Shows page (1-based, kept within the document) and tells the page listener. */
    public void jumpTo(int page) {
        currentPage = Math.max(1, Math.min(page, pageCount));
        if (pageListener != null) pageListener.onPageChanged(currentPage, pageCount);
    }

    /** Pages are the "/Type /Page" objects; a file whose objects are compressed falls back on the page tree's largest "/Count". */
    static int countPages(File file) throws Exception {
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            for (int n = 0; n < data.length; ) n += Math.max(0, in.read(data, n, data.length - n));
        }
        String text = new String(data, "ISO-8859-1");
        if (!text.startsWith("%PDF")) throw new IllegalArgumentException("not a PDF: " + file);
        int pages = 0, count = 0;
        for (Matcher m = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(text); m.find(); ) pages++;
        for (Matcher m = Pattern.compile("/Count\\s+(\\d+)").matcher(text); m.find(); ) count = Math.max(count, Integer.parseInt(m.group(1)));
        return pages > 0 ? pages : count;
    }

    public class Configurator {
        private final File file;
        private int defaultPage = 1;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;
        private boolean swipeVertical, showMinimap, annotations;

        Configurator(File file) { this.file = file; }

        public Configurator defaultPage(int page) { defaultPage = page; return this; }

        public Configurator onPageChange(OnPageChangeListener listener) { onPageChange = listener; return this; }

        public Configurator onLoad(OnLoadCompleteListener listener) { onLoad = listener; return this; }

        public Configurator swipeVertical(boolean vertical) { swipeVertical = vertical; return this; }

        public Configurator showMinimap(boolean show) { showMinimap = show; return this; }

        public Configurator enableAnnotationRendering(boolean enable) { annotations = enable; return this; }

        /** Reads the file now and reports on the main thread: load first, then the default page. */
        public void load() {
            int n;
            try {
                n = countPages(file);
            } catch (Exception e) {
                Log.e("PDFView", "cannot open " + file, e); // the view stays blank, as when decoding fails
                return;
            }
            final int pages = n;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    pageCount = pages;
                    pageListener = onPageChange;
                    if (onLoad != null) onLoad.loadComplete(pages);
                    jumpTo(defaultPage);
                }
            });
        }
    }
}
