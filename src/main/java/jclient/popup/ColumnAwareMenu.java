package jclient.popup;

public interface ColumnAwareMenu {

	Object PopupFlags = null;
}
