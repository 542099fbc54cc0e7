// Stand-in for the barteksc PDF viewer's PDFView (the renderer is not served here): loads the
// file's bytes and counts its pages, drawing no page content.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private byte[] mBytes;
    private int mPageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public byte[] getBytes() {
        return mBytes;
    }

    public int getPageCount() {
        return mPageCount;
    }

    public class Configurator {

        private final File mFile;

        private Configurator(File file) {
            mFile = file;
        }

        /**
         * The flag is ignored here, whereas the library applies antialiasing when it draws pages.
         */
        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        /**
         * Runs synchronously and only counts pages, whereas the library decodes the document in
         * the background and renders its pages.
         */
        public void load() {
            try {
                mBytes = Files.readAllBytes(mFile.toPath());
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + mFile, e);
            }
            Matcher matcher = PAGE.matcher(new String(mBytes, StandardCharsets.ISO_8859_1));
            int count = 0;
            while (matcher.find()) {
                count++;
            }
            mPageCount = count;
            invalidate();
        }
    }
}
