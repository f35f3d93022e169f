package jclient;

/** A row of a grid page that redraws itself in its table. */
public interface GridRow {

    void refresh();
}
