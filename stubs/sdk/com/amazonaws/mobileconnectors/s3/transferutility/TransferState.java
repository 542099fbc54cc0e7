// Stand-in for the AWS S3 TransferUtility's TransferState (AWS S3 can't be reached here): the two
// states the app tells apart.
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    COMPLETED,
    FAILED
}
