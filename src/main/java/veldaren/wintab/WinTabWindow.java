package veldaren.wintab;

import java.awt.Component;

/**
 * The window part of a tab: the component it shows.
 */
public interface WinTabWindow {

	Component getComponent();
}
