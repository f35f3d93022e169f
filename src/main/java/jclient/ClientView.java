package jclient;

public class ClientView {

	public ViewHolder getViewHolder() {
		return null;
	}
}
