package jclient;

import javax.swing.JPanel;
import javax.swing.border.Border;

public class BaseToolbarPanel {
	public BaseToolbarPanel() {
	}

	public BaseToolbarPanel(Object a0) {
	}

	public Body getBody() {
		return null;
	}

	public <R> R getBackground() {
		return null;
	}

	public Toolbar getToolbar() {
		return null;
	}

	public boolean isContentAttached() {
		return false;
	}

	public void rebuildContent() {
	}

	public <R> R revalidate() {
		return null;
	}

	public <R> R repaint() {
		return null;
	}

	public void refresh() {
	}

	public void resetContent() {
	}

	public <R> R getParent() {
		return null;
	}

	public <R> R removeAll() {
		return null;
	}

	public <R> R setBackground(Object a0) {
		return null;
	}

	public <R> R setBorder(Border a0) {
		return null;
	}

	public <R> R add(JPanel a0, String a1) {
		return null;
	}

	public <R> R invalidate() {
		return null;
	}
}
