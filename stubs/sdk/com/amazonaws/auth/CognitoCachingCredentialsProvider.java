// Stand-in for the AWS SDK's Cognito credentials provider (AWS can't be reached here): the
// stand-in upload address (saf.upload.url) asks for no credentials, so nothing given is kept.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
    }
}
