package feature.desktop;

public class FrameRegistry {

	/** The registry hosts its frames itself. */
	public static FrameRegistry hostOf(FrameRegistry p0) {
		return p0;
	}

	public void setSelectedFrame(DragFriendlyInternalFrame p0) {
		if (p0 != null) {
			try {
				p0.setSelected(true);
			} catch (java.beans.PropertyVetoException e) {
				// the frame refuses the selection: it stays as it is
			}
		}
	}
}
