package com.ib.chart.timesales.columns;

import qmor.tickdot.TickDotColumn;
import qmor.tickdot.TickDotRenderer;

/**
 * A table model whose cells carry tick dots: it gives each column the renderer of its dots.
 */
public interface TickDotCellModel {
	TickDotRenderer createRenderer(TickDotColumn column);
}
