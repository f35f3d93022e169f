package jclient.popup;

public interface ColumnAwareMenu {
}
