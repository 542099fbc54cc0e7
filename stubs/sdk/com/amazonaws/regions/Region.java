// Stand-in for the AWS SDK's Region (AWS S3 can't be reached here).
package com.amazonaws.regions;

public class Region {

    private Region() {
    }

    public static Region getRegion(Regions regions) {
        return new Region();
    }
}
