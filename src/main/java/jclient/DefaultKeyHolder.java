package jclient;


public interface DefaultKeyHolder {
    void refresh();

    /** The named default key the holder has now; null for none. */
    static DefaultKey getDefaultKey(Object a0) {
        return a0 == null ? null : DefaultKey.HELD.get(a0);
    }

    /** The values a named default is chosen for: a row's contract. */
    @SuppressWarnings("unchecked")
    default <R> R getValues() {
        return this instanceof OrderRow ? (R) ((OrderRow) this).getContract() : null;
    }

    /** Gives the holder the key; a key other than a DefaultKey (null among them) takes it away. */
    static <R> R setDefaultKey(Object a0, Object a1) {
        if (a0 != null) {
            if (a1 instanceof DefaultKey) {
                DefaultKey.HELD.put(a0, (DefaultKey) a1);
            } else {
                DefaultKey.HELD.remove(a0);
            }
        }
        return null;
    }
}
