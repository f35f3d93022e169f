package feature.desktop;

public class FrameTransitionCallback {

	public FrameTransitionCallback() {
	}

	public FrameTransitionCallback(DragFriendlyInternalFrame p0, boolean p1) {
	}
}
