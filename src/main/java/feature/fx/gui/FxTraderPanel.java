package feature.fx.gui;

public class FxTraderPanel {
}
