package jclient;


public interface BulletinHolder {
    public static void stopBlinking(BulletinHolder bulletinHolder) {
        BulletinWindow window = getWindow(bulletinHolder);
        if (window != null) {
            window.setBlinking(null);
        }
    }

    /** The bulletin window of this holder, if it has one. */
    default BulletinWindow getBulletinWindow() {
        return null;
    }

    /** The services this holder offers, by the class callers ask for. */
    default java.util.Map getServices() {
        return java.util.Collections.emptyMap();
    }

    /** What the holder's toolbar panel shows: its bulletins. */
    @SuppressWarnings("unchecked")
    default <R> R getPanelModel() {
        return (R) getBulletinWindow();
    }

    static BulletinWindow getWindow(Object a0) {
        return a0 instanceof BulletinHolder ? ((BulletinHolder) a0).getBulletinWindow() : null;
    }

    static <R> R startBlinking(Object a0, Object a1) {
        BulletinWindow window = getWindow(a0);
        if (window != null) {
            window.setBlinking((feature.bulletin.BulletinBlinkSourceType) a1);
        }
        return null;
    }
}
