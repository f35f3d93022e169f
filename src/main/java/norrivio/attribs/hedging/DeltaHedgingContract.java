/*
 * Holds the hedge contract for a delta hedge order and exposes it through the TypedAttribute
 * selection methods. refreshContract chooses the contract from the parent order, using the order's
 * own contract id when the parent has a fixed hedge contract and the application's hedge manager
 * otherwise. submitHedge then runs an existing-order check on that contract and hands the order to
 * CheckExistingHedgeOrderOperation. Enablement and editability require an eligible order and then
 * defer to HedgeConid on the parent. The static intro methods show a one-time popup beside the
 * order's row.
 */
package norrivio.attribs.hedging;

import feature.ui.popup.PopupWindow;

import norrivio.Attributes;
import norrivio.TypedAttribute;
import norrivio.attribs.HedgeConid;
import norrivio.attribs.holder.HolderAttribute;

import java.awt.Font;
import java.awt.Point;

import javax.swing.JTextPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.GridCellPanel;
import jclient.Order;
import jclient.OrderRow;

import jcolumn.Layout;

import jfix.FixOrderState;
import jfix.InstrumentInfo;

import ji18n.Language;

import jibtypes.AttributeContext;

import belvalio.UpgradeHistory;

import jtable.basic.GridTable;
import jtable.basic.TableCellModel;

import jutils.Logger;

import optionmodel.order.HedgeContract;
import optionmodel.order.HedgeOrderRules;

import trader.common.Colors;
import trader.common.tag.TraderTags;
import trader.tab.TabModel;

/**
 * A DeltaHedgingContract is a virtual attribute which uses the
 * optionmodel.order.HedgeContract object as a class in order to
 * get contracts for sending orders to hedge delta
 */
public class DeltaHedgingContract
	extends HolderAttribute
	implements TypedAttribute {

		//The shared instance of the delta hedging attribute
	public static final DeltaHedgingContract INSTANCE = new DeltaHedgingContract();

	public DeltaHedgingContract() {
		super (HedgeContract.class, -1, TraderTags.DELTA_HEDGING_CONTRACT);
	}

	public HedgeContract getContract() {
		return (HedgeContract) getValue();
	}
	
	public void setContract(HedgeContract contract) {
		setValue(contract);
	}

	//set the hedging contract for this order
	public void refreshContract(Order o) {
		// Does nothing unless there is a parent order whose hedging is supported; a fixed hedge
		// contract takes precedence over a hedge-manager lookup.
		if (o == null || o.getParentOrder() == null || !HedgingType.isSupported(o.getParentOrder())) { return; }
		if (HedgeOrderRules.hasFixedHedgeContract(o.getParentOrder())) {
			setContract(new HedgeContract(o.getContractInfo().getContractId()));
			return;
		}
		// Only looks up a contract when hasContract reports false for the parent; otherwise the
		// current value stays.
		if (!application().getHedgeManager().hasContract(o.getParentOrder())) {
			setContract(application().getHedgeManager().findContract(o.getParentOrder()));
		}
	}
	
	//sends the hedge for the contract currently held by this attribute
	public void submitHedge(Order o) {
		// Ineligible orders are ignored silently, while an eligible order with no contract, or an
		// unresolved one, gets NO_HEDGE_CONTRACT as its error instead of being sent.
		if (!isEligible(o)) { return; }
		HedgeContract contract = getContract();
		if (contract == null) {
			o.setError(ErrorCodes.NO_HEDGE_CONTRACT);
			return;
		}
		
		// check for existing order before blindly placing this.
		if (contract.isResolved()) {
			// CheckExistingHedgeOrderOperation, built with this attribute and the order, is the
			// callback of the existing-order check on the contract's conid and exchange.
			application().getOrderService().checkExistingOrders(
					contract.getConid(), contract.getExchange(),
					"delta hedging",
					new CheckExistingHedgeOrderOperation(this, o) 
			);
		} else {
			o.setError(ErrorCodes.NO_HEDGE_CONTRACT);
		}
	}
	
	@Override
	public boolean isEnabled(Order o, Attributes instrAttribs,
			AttributeContext ctx) {
		// Checks the child order first, then asks HedgeConid about the parent using the parent's
		// own attributes and context, not the ones passed in.
		if (!isEligible(o)) { return false; }
		return (HedgeConid.INSTANCE.isEnabled(o.getParentOrder(),
				o.getParentOrder().getAttributes(),
				o.getParentOrder().getAttributeContext()));
	}
	
	@Override
	public boolean isEditable(Order o, Attributes instrAttribs,
			AttributeContext ctx) {
		if (!isEligible(o)) { return false; }
		return (HedgeConid.INSTANCE.isEditable(o.getParentOrder(),
				o.getParentOrder().getAttributes(),
				o.getParentOrder().getAttributeContext()));
	}
	
	@Override
	public boolean isVisible(Order o, Attributes instrAttribs,
			AttributeContext ctx) {
		if (o == null) { return false; }
		// Unlike isEnabled, visibility reads the hedging type from instrAttribs rather than the
		// order's attributes and does not require the NEW state.
		if (o.isHedgeOrder() && instrAttribs.getHedgingType() == HedgingTypeEnum.DELTA) { return true; }
		return false;
	}
	
	private boolean isEligible(Order o) {
		if (o == null) { return false; }
		
		// Only NEW orders qualify; the parent must exist and be supported, the order must be a
		// hedge order, and its own attributes must say DELTA.
		if (o.getState() == FixOrderState.NEW) {
		
			if (o.getParentOrder() == null) { return false; }
			if (!HedgingType.isSupported(o.getParentOrder())) { return false; }
			if (!o.isHedgeOrder()) { return false; }
			if (o.getAttributes().getHedgingType() ==
				HedgingTypeEnum.DELTA) {
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the hedge contracts that can be chosen for the given order.
	 */
	public HedgeContract[] findContracts(Order o, Attributes instrAttribs,
			AttributeContext ctx) {
		// Returns null rather than an empty array when there is nothing to offer, and getOptions
		// passes that null through.
		if (o == null) { return null; }
		if (o.getParentOrder() == null) { return null; }
		if (!HedgingType.isSupported(o.getParentOrder())) { return null; }
		
		// Parents with a fixed hedge contract get their choices from HedgeConid even when this
		// order is not eligible.
		if (HedgeOrderRules.hasFixedHedgeContract(o.getParentOrder())) {
			return HedgeConid.INSTANCE.findHedgeContracts(
				o.getParentOrder(), instrAttribs, ctx);
		}
		
		if (isEligible(o)) {
			HedgeContract contract = application().getHedgeManager().findContract(o.getParentOrder());
			// The NONE sentinel is compared by identity and yields no options instead of a
			// one-element array.
			if (contract != HedgeContract.NONE) {
				HedgeContract[] newChildren = new HedgeContract[1];
				newChildren[0] =  contract;
				return newChildren;
			}
		}
		return null;
	}
	
	public HedgeContract getSelectedContract() {
		return getContract();
	}
	
	public void applyContract(HedgeContract contract) {
		setContract(contract);
	}
	
	public String describeContract(HedgeContract contract) {
		if (contract == null) { return null; }
		return contract.toString();
	}
	
	public boolean isValidContract(HedgeContract contract) {
		// A null contract counts as valid, so isValid(null) returns true.
		if (contract == null) { return true; }
		return HedgeContract.isAcceptable(contract);
	}
	
	public Class getValueClass() {
		return HedgeContract.class;
	}
	
	/**
	 * These TypedAttribute methods cast the untyped value to HedgeContract, so a value of any
	 * other type throws ClassCastException.
	 */
	public boolean isValid(Object v) {
		return isValidContract((HedgeContract)v);
	}
	
	public String toDisplayString(Object v) {
		return describeContract((HedgeContract)v);
	}
	
	public void setSelection(Object v) {
		applyContract((HedgeContract)v);
	}
	
	public Object getSelection() {
		return getSelectedContract();
	}
	
	public Object[] getOptions(Order o, Attributes instrAttribs,
			AttributeContext ctx) {
		return findContracts(o, instrAttribs, ctx);
	}
	
	public static void scheduleIntro(final OrderRow row, final TableCellModel model) {
		// Runs showIntro later through Logger.invokeLater instead of inside the caller.
		Logger.invokeLater(new Runnable() {
			public void run() {
				showIntro(row,model);
			}
		});
	}

	/**
	 * I show the intro if necessary
	 */
	private static void showIntro(OrderRow row, TableCellModel model) {
		UpgradeHistory hist =
			ClientApplication.getInstance().getSettings().getUpgradeHistory();
		// Returns at once if the upgrade history says the intro was already shown or intros are
		// suppressed.
		if (hist.isDeltaHedgingIntroShown() || hist.isIntroSuppressed()) {
			return;
		}
		Order o = row.getOrder();
		if (o != null && HedgingType.isSupported(o)) {
			
			GridTable table = null;
			Layout layout = null;
			// Table and layout come only from a GridCellPanel; for any other model no popup
			// appears.
			if (model instanceof GridCellPanel) {
				table = ((GridCellPanel)model).getTable();
				layout = ((GridCellPanel)model).getLayout();
			}
			if (table != null && layout != null) {

				RootPaneContainer rpc = (RootPaneContainer)
					SwingUtilities.getAncestorOfClass(RootPaneContainer.class,
							table);
				//get the position of the row
				int rowNum = model.getRowIndex(row);
				int col = layout.getColumns().indexOfColumn(3180);
				if (rpc != null && rowNum >= 0 && col >= 0) {
					// The shown flag is set only after the window, row and column are all found,
					// so an attempt that finds none of them can be retried on a later call.
					hist.setDeltaHedgingIntroShown(true);
					InstrumentInfo instrInfo = ClientApplication.getInstance().getInstrumentInfo();
					//determine message text
					String text = null;
					
					JTextPane pane = new JTextPane();
					pane.setEditable(false);
					pane.setBackground(Colors.getPopupBackground());
					// Beta, FX and pair hedging permissions all select the general hedging text;
					// the delta-only text appears only when none of them is allowed.
					if (instrInfo.allowsBetaHedge()) {
					  text = Language.get("Intro_new_hedging");
					} else if (instrInfo.allowsFxHedge()) {
						text =  Language.get("Intro_new_hedging");
					} else if (instrInfo.allowsPairHedge()) {
						text =  Language.get("Intro_new_hedging");
					} else {
						text = Language.get("Intro_new_delta_hedging");
					}
					pane.setText(text);
					Font f = pane.getFont();
					// Enlarges the font by 40 percent, e.g. a 12-point font becomes 16.8 points.
					pane.setFont(f.deriveFont(1.4f*f.getSize()));
					Point p = table.getCellRect(rowNum, col, false).getLocation();
					// Places the popup 10 pixels right of and below the top-left corner of the
					// cell.
					p.x += 10;
					p.y += 10;
					PopupWindow popup =
						new PopupWindow(
								rpc,table,
								pane,p,
								false,1);
					popup.display();
					final TabModel tabModel = 
						ClientApplication.getInstance().
							getTabModel();
					// The popup is already displayed, but the observer is registered only while
					// this model is the active tab model.
					if (tabModel.getActiveModel() != model) { return; }
					
					tabModel.addObserver(new IntroPopupObserver(tabModel, model, popup));
				}
			}
		}
		
	}
}
