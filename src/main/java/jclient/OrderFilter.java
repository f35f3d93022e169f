package jclient;

public interface OrderFilter {
    boolean accepts(Order order);

    // Filters that export their state override this; the others ignore it.
    default void setExporting(boolean exporting) {
    }
}
