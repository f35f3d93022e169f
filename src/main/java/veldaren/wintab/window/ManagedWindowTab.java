package veldaren.wintab.window;

import trader.common.WindowKind;
import trader.tab.TabFrame;

/**
 * A tab that makes the frame it is shown in.
 */
public interface ManagedWindowTab {

    WindowKind getWindowKind();

    TabFrame createFrame();
}
