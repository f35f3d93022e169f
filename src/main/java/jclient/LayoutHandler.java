package jclient;

public class LayoutHandler {
	private final java.awt.Container container;

	public LayoutHandler() {
		this(null);
	}

	/** Lays out the container again when asked. */
	public LayoutHandler(java.awt.Container container) {
		this.container = container;
	}

	public <R> R onLayout() {
		if (container != null) {
			container.revalidate();
			container.repaint();
		}
		return null;
	}
}
