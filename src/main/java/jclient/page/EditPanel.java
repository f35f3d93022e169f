package jclient.page;

public class EditPanel {

	public void refresh() {
	}
}
