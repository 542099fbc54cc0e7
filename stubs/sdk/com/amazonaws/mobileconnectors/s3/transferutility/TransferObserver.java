// Stand-in for the AWS S3 TransferUtility's TransferObserver (AWS S3 can't be reached here): one
// transfer; its events go to the listener set at the time they are delivered.
package com.amazonaws.mobileconnectors.s3.transferutility;

public class TransferObserver {

    private final int mId;
    private final TransferType mType;
    private volatile TransferListener mListener;
    volatile boolean mCanceled;

    TransferObserver(int id, TransferType type) {
        mId = id;
        mType = type;
    }

    public void setTransferListener(TransferListener listener) {
        mListener = listener;
    }

    TransferType getType() {
        return mType;
    }

    void stateChanged(TransferState state) {
        TransferListener listener = mListener;
        if (listener != null) {
            listener.onStateChanged(mId, state);
        }
    }

    void progressChanged(long bytesCurrent, long bytesTotal) {
        TransferListener listener = mListener;
        if (listener != null) {
            listener.onProgressChanged(mId, bytesCurrent, bytesTotal);
        }
    }

    void error(Exception ex) {
        TransferListener listener = mListener;
        if (listener != null) {
            listener.onError(mId, ex);
        }
    }
}
