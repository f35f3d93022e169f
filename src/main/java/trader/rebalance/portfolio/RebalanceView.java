package trader.rebalance.portfolio;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The totals under the rebalance table: value, percent, change and target, and the table whose
 * allocation they sum; its total row draws them.
 */
class RebalanceView extends JPanel {

	private final RebalanceTable allocationModel;
	private final JLabel valueTotal = new JLabel();
	private final JLabel percentTotal = new JLabel();
	private final JLabel changeTotal = new JLabel();
	private final JLabel targetTotal = new JLabel();
	private final RowColorRenderer totalRow = new RowColorRenderer(this);

	RebalanceView(RebalanceTable allocationModel) {
		super(new FlowLayout(FlowLayout.RIGHT));
		this.allocationModel = allocationModel;
		add(valueTotal);
		add(percentTotal);
		add(changeTotal);
		add(targetTotal);
	}

	void setTotals(String value, String percent, String change, String target) {
		valueTotal.setText(value);
		percentTotal.setText(percent);
		changeTotal.setText(change);
		targetTotal.setText(target);
	}

	RowColorRenderer getTotalRow() {
		return totalRow;
	}

	static JLabel getValueTotal(RebalanceView view) {
		return view.valueTotal;
	}

	static JLabel getPercentTotal(RebalanceView view) {
		return view.percentTotal;
	}

	static JLabel getChangeTotal(RebalanceView view) {
		return view.changeTotal;
	}

	static JLabel getTargetTotal(RebalanceView view) {
		return view.targetTotal;
	}

	static RebalanceTable getAllocationModel(RebalanceView view) {
		return view.allocationModel;
	}
}
