package jclient;

import java.awt.Dimension;
import javax.swing.JRootPane;

public class RootPaneOverlay {
	public static <R> R getComponent(RootPaneOverlay a0) {
		return null;
	}

	public static <R> R getRootPane(RootPaneOverlay a0) {
		return null;
	}

	public static boolean isAttached(RootPaneOverlay a0) {
		return false;
	}

	public <R> R detach() {
		return null;
	}

	public static <R> R setRootPane(RootPaneOverlay a0, JRootPane a1) {
		return null;
	}

	public <R> R attach() {
		return null;
	}

	public <R> R setSize(Dimension a0) {
		return null;
	}

	public <R> R relayout() {
		return null;
	}

	public <R> R repaint(long a0) {
		return null;
	}
}
