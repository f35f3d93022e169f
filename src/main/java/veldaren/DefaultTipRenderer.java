package veldaren;

import feature.ui.TipRenderer;

public class DefaultTipRenderer extends TipRenderer {
}
