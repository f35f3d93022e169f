package veldaren.sidecar;

import java.awt.Window;

import javax.swing.JWindow;

import feature.search.recorder.RecorderExcluded;

import jutils.Logger;

import obtator.veldaren.FloatingWindow;

/**
 * A window that is not focusable but always appears on top.
 */
class SidecarPopupWindow extends JWindow implements RecorderExcluded, FloatingWindow
{

	public SidecarPopupWindow(SidecarShadowBorder sidecarShadowBorder, Window owner)
	{
		super(owner);
		this.host = sidecarShadowBorder;
		// Should NOT be focusable.
		setFocusable(false);
		setFocusableWindowState(false);
		// Outside suppressed mode the window stays on top, and on platforms other than Mac the
		// constructor returns here. The shadow property is then only set on Mac.
		if (!SidecarWindow.suppressed)
		{
			setAlwaysOnTop(true);
			if (!Logger.isMac())
			{
				return;
			}
		}
		// Turn off the native window shadow.
		getRootPane().putClientProperty("Window.shadow", false);
	}

	final SidecarShadowBorder host;
}
