/*
 * Last size column whose unknown label is set to null text, so it shows blank.
 */
package feature.tape.columns;

import com.ib.chart.timesales.columns.LastSizeColumn;

import javax.swing.JLabel;

class TapeLastSizeColumn extends LastSizeColumn {			

	@Override 
	public void showUnknownLabel(JLabel unknownLabel) { 
		unknownLabel.setText(null); 
	}
}
