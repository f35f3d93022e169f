package nia.gui;

import trader.common.factory.ManagedWindow;

public class GuiPanel implements ManagedWindow {
}
