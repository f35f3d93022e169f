package jclient;


public interface BulletinHolder {
    public static void stopBlinking(BulletinHolder bulletinHolder) {
    }

    /** The services this holder offers, by the class callers ask for. */
    default java.util.Map getServices() {
        return java.util.Collections.emptyMap();
    }

    default <R> R getPanelModel() {
        return null;
    }

    static BulletinWindow getWindow(Object a0) {
        return null;
    }

    static <R> R startBlinking(Object a0, Object a1) {
        return null;
    }
}
