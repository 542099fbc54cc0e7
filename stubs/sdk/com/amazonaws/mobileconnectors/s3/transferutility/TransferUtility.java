// Stand-in for the AWS S3 TransferUtility (AWS S3 can't be reached here): an upload sends the file
// on a background thread as PUT {saf.upload.url}{bucket}/{key} (default
// http://127.0.0.1:8080/upload/) and reports progress, then COMPLETED or FAILED, on the main looper;
// a canceled upload stops and reports nothing more.
// The address is the setting's, so the context, client and default bucket given are not kept.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class TransferUtility {

    private static final String DEFAULT_UPLOAD_URL = "http://127.0.0.1:8080/upload/";

    public static class Builder {

        public Builder context(Context context) {
            return this;
        }

        public Builder s3Client(AmazonS3Client s3Client) {
            return this;
        }

        public Builder defaultBucket(String defaultBucket) {
            return this;
        }

        /**
         * Builds even with no context or client given, where the SDK's builder throws
         * IllegalArgumentException for a missing one.
         */
        public TransferUtility build() {
            return new TransferUtility();
        }
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<TransferObserver> mObservers = new ArrayList<>();
    private int mNextId = 1;

    private TransferUtility() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public synchronized TransferObserver upload(final String bucket, final String key, final File file) {
        final TransferObserver observer = new TransferObserver(mNextId++, TransferType.UPLOAD);
        mObservers.add(observer);
        new Thread(new Runnable() {
            @Override
            public void run() {
                send(observer, bucket + "/" + key, file);
            }
        }).start();
        return observer;
    }

    /**
     * Only flags matching uploads; the SDK's cancel also moves each transfer to CANCELED and tells
     * its listener, which never happens here.
     */
    public synchronized void cancelAllWithType(TransferType type) {
        for (TransferObserver observer : mObservers) {
            if (observer.getType() == type) {
                observer.mCanceled = true;
            }
        }
    }

    private void send(final TransferObserver observer, String path, File file) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(System.getProperty("saf.upload.url", DEFAULT_UPLOAD_URL) + path);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            final long total = file.length();
            connection.setFixedLengthStreamingMode(total);

            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[64 * 1024];
                long sent = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (observer.mCanceled) {
                        throw new InterruptedIOException("Transfer canceled");
                    }
                    out.write(buffer, 0, read);
                    sent += read;
                    final long current = sent;
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            observer.progressChanged(current, total);
                        }
                    });
                }
            }

            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("Upload answered HTTP " + code);
            }
            post(observer, TransferState.COMPLETED);
        } catch (final Exception e) {
            if (!observer.mCanceled) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        observer.error(e);
                    }
                });
                post(observer, TransferState.FAILED);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            synchronized (this) {
                mObservers.remove(observer);
            }
        }
    }

    private void post(final TransferObserver observer, final TransferState state) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                observer.stateChanged(state);
            }
        });
    }
}
