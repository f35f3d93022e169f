package jutils;

import java.awt.Dialog;
import java.awt.Frame;

/**
 * The frame or dialog a component sits in.
 */
public class RelativeLocation {

	private final Frame frame;
	private final Dialog dialog;

	public RelativeLocation(Frame frame, Dialog dialog) {
		this.frame = frame;
		this.dialog = dialog;
	}

	public Frame getFrame() {
		return frame;
	}

	public Dialog getDialog() {
		return dialog;
	}
}
