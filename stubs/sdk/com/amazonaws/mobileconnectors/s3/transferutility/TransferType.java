// Stand-in for the AWS S3 TransferUtility's TransferType (AWS S3 can't be reached here).
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferType {
    UPLOAD
}
