// Stand-in for the AWS SDK's Regions (AWS S3 can't be reached here): the region the app names.
package com.amazonaws.regions;

public enum Regions {
    EU_WEST_1
}
