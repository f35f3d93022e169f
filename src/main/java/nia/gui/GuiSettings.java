package nia.gui;

import trader.common.factory.ManagedWindow;

public class GuiSettings implements ManagedWindow {
}
