package jclient.status;

import feature.desktop.FrameOwner;
import javax.swing.JButton;
import javax.swing.JComponent;

public class StatusEntry {
	private final JButton view;

	public StatusEntry() {
		this(null);
	}

	public StatusEntry(FrameOwner p0) {
		view = new JButton(p0 != null ? p0.getTitle() : null);
		view.addActionListener(e -> onDefault());
	}

	public JComponent getView() {
		return view;
	}

	protected void onDefault() {
	}

	protected void onShow() {
	}
}
