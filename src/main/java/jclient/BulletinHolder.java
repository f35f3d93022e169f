package jclient;

public interface BulletinHolder {
    public static void stopBlinking(BulletinHolder bulletinHolder) {
    }
}
