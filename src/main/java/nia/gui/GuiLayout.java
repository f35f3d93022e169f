package nia.gui;

import trader.common.factory.ManagedWindow;

public class GuiLayout implements ManagedWindow {
}
