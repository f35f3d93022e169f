package nia.gui;

import trader.common.factory.ManagedWindow;

public class GuiLayout extends ManagedWindow implements ManagedWindow {
}
