package jclient;

import feature.bulletin.BulletinBlinkSourceType;

public interface BulletinHolder {
    public static void stopBlinking(BulletinHolder bulletinHolder) {
    }

    default Object getServices() {
        return null;
    }
}
