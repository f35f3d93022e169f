package jclient;

/**
 * Holds the view the menus of a window are built for.
 */
public class ViewHolder {

	private final ClientView view;

	public ViewHolder(ClientView view) {
		this.view = view;
	}

	public ClientView getView() {
		return view;
	}
}
