package jclient;

public interface DefaultKeyHolder {
    void refresh();
}
