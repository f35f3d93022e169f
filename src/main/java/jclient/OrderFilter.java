package jclient;

public interface OrderFilter {
    void setExporting(boolean enabled);
}
