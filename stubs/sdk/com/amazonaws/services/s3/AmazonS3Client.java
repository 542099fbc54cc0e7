// Stand-in for the AWS SDK's S3 client (AWS S3 can't be reached here): TransferUtility sends to
// saf.upload.url instead, so the credentials and region given are not kept.
package com.amazonaws.services.s3;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;

public class AmazonS3Client {

    public AmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider, Region region) {
    }
}
