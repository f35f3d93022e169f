package jclient.popup;

import jtable.basic.FocusTarget;

/** The panel a view menu was opened on: its focused view and the id of the target in it. */
public class OwnerPanel {

	private final FocusTarget focusTarget;
	private final Object targetId;

	public OwnerPanel() {
		this(null, null);
	}

	public OwnerPanel(FocusTarget focusTarget, Object targetId) {
		this.focusTarget = focusTarget;
		this.targetId = targetId;
	}

	/** The panel is the source of its own compressed view. */
	public static OwnerPanel compressedViewSource(OwnerPanel p0) {
		return p0;
	}

	/** The panel is the source of its own expanded view. */
	public static OwnerPanel expandedViewSource(OwnerPanel p0) {
		return p0;
	}

	public FocusTarget getFocusTarget() {
		return focusTarget;
	}

	public Object getTargetId() {
		return targetId;
	}

	/** The panel is the source of its own view switch. */
	public static OwnerPanel switchViewSource(OwnerPanel p0) {
		return p0;
	}
}
