package jclient.popup;

import jclient.ErrorCodes;

/** Shows the name of the header's contract in its title, none while it has no contract. */
public class HeaderRefreshTask implements Runnable {

	private PopupHeaderPanel header;

	public HeaderRefreshTask() {
	}

	public HeaderRefreshTask(PopupHeaderPanel p0) {
		header = p0;
	}

	public void run() {
		ErrorCodes model = PopupHeaderPanel.accessModel(header);
		PopupHeaderPanel.accessTitleLabel(header).setText(ErrorCodes.isEmpty(model) ? "" : model.getDisplayName());
	}
}
