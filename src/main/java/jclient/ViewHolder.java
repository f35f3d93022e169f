package jclient;

public class ViewHolder {

	public Object getView() {
		return null;
	}
}
