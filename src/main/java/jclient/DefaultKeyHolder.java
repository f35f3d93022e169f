package jclient;


public interface DefaultKeyHolder {
    void refresh();

    static DefaultKey getDefaultKey(Object a0) {
        return null;
    }

    default <R> R getValues() {
        return null;
    }

    static <R> R setDefaultKey(Object a0, Object a1) {
        return null;
    }
}
