/*
 * Midpoint column whose unknown label is set to null text, so it shows blank.
 */
package feature.tape.columns;

import com.ib.chart.timesales.columns.MidpointColumn;

import javax.swing.JLabel;

class TapeMidpointColumn extends MidpointColumn {

	@Override
	public void showUnknownLabel(JLabel unknownLabel) { 
		unknownLabel.setText(null);
	}
}
