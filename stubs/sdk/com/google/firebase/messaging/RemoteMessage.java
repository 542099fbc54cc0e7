// Stand-in for Firebase Cloud Messaging's RemoteMessage (the push service can't be reached here):
// a pushed message, made with its public constructors by a test or the start.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    public static class Notification {

        private final String mTitle;
        private final String mBody;

        public Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getBody() {
            return mBody;
        }
    }

    private final String mFrom;
    private final Map<String, String> mData;
    private final Notification mNotification;
    private final String mMessageType;

    public RemoteMessage(String from, Map<String, String> data, Notification notification, String messageType) {
        mFrom = from;
        mData = data;
        mNotification = notification;
        mMessageType = messageType;
    }

    public String getFrom() {
        return mFrom;
    }

    public Map<String, String> getData() {
        return mData;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public String getMessageType() {
        return mMessageType;
    }
}
