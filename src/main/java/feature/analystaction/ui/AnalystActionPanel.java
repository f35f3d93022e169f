package feature.analystaction.ui;

import trader.common.factory.ManagedWindow;

public class AnalystActionPanel implements ManagedWindow {
}
