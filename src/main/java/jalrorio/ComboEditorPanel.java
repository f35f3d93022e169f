/*
 * Builds the calendar spread editor from three rows: symbol, exchange, currency, multiplier and
 * trading class controls; a buy row with expiry, strike and buy dropdowns; and a sell row with a
 * sell dropdown. The expiry, strike, buy and sell field groups form a dependency chain: expiry is
 * primary, strike depends on expiry, and both leg groups depend on strike. Dropdown listeners
 * route changes to onComboChanged, which mirrors one leg into the other and enables the proxy only
 * when both legs have a selection. applyChanges builds the contract list from the group values.
 * validateGroup rebuilds the list when expiry or strike changes and removes strikes that match
 * exactly one contract.
 */
package jalrorio;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ji18n.Language;

import jsecdef.ColumnIdEnum;

/**
 * The calendar spread combo editor panel.
 */
public class ComboEditorPanel extends ComboPanelBase {

	// Sell controls.
	JComboBox sellCombo;
	JLabel sellLabel;
	/**
	 * Sell leg group; like buyGroup it depends on strikeGroup, and it is stored as leg group index
	 * 1.
	 */
	ExpiryFieldGroup sellGroup;
	
	/**
	 * Kept as fields so onComboChanged can detach and reattach them while it syncs the other leg.
	 */
	ActionListener buyListener ;
	ActionListener sellListener;

	/**
	 * Constructs the panel.
	 * 
	 */
	public ComboEditorPanel( ComboEditorContext ctx) {
		super(ctx);
	}
	
	@Override
	ComboLegSpec getLegSpec() {
		return LayoutRegistry.CALENDAR_SPREAD;
	}
	
	@Override
	void initTitle() {
		setTitle(Language.get("Calendar"), Language.get("Spread")) ;
	}
	
	/**
	 * Fills in the combo controls.
	 */
	@Override
	void initControls() {
		setEditorPanel(new JPanel());
		getEditorPanel().setBorder(BorderFactory.createLoweredBevelBorder());
		getEditorPanel().setLayout(new XYLayout());
		int x = 6;
		int y = 10;

		// Each call's result is passed as the first argument of the next call, so the header
		// controls are placed one after another on the same row at height 21.
		addTradingClassControls(addMultiplierControls(addCurrencyControls(addExchangeControls(addSymbolControls(x, y, 21), y, 21), y, 21), y, 21), y, 21);

		// row 1
		expiryCombo = new JComboBox(getContracts().getValues(LabelKeys.COLUMNS[6]));
		// The EMPTY entry at index 0 gives each dropdown a no-selection choice; the strike and buy
		// boxes start with only that entry.
		expiryCombo.insertItemAt(ExpiryFieldGroup.EMPTY, 0);

		strikeCombo = new JComboBox();
		strikeCombo.insertItemAt(ExpiryFieldGroup.EMPTY, 0);

		buyCombo = new JComboBox();
		buyCombo.insertItemAt(ExpiryFieldGroup.EMPTY, 0);

		x = 6;
		y += 30;
		buyTitle = new JLabel("Buy");
		getEditorPanel().add(buyTitle, new XYConstraints(x + 6, y, -1, 21));
		// x moves right by each control's width plus a gap: 43 for the buy field, 98 for expiry,
		// 163 for strike and 237 for the buy box, with each blank label placed 4 pixels right of
		// its control's x.
		getEditorPanel().add(buyField, new XYConstraints(x += 37, y, 52, 21));
		getEditorPanel().add(expiryCombo, new XYConstraints(x += 55, y, 61, 21));
		JLabel exLabel = new JLabel();
		getEditorPanel().add(exLabel, new XYConstraints(x + 4, y, -1, 21));
		getEditorPanel().add(strikeCombo, new XYConstraints(x += 65, y, 70, 21));
		JLabel strikeLabel = new JLabel();
		getEditorPanel().add(strikeLabel, new XYConstraints(x + 4, y, -1, 21));
		getEditorPanel().add(buyCombo, new XYConstraints(x += 74, y, 88, 21));
		JLabel rightLabel = new JLabel();
		getEditorPanel().add(rightLabel, new XYConstraints(x + 4, y, -1, 21));

		// Expiry group has no parent group, takes its values from COLUMNS[6], and is the only
		// group given the proxy.
		expiryGroup = new ExpiryFieldGroup(
			LabelKeys.COLUMNS[6],
			exLabel,
			expiryCombo,
			ExpiryFieldGroup.EMPTY,
			null,
			false,
			true,
			false,
			true,
			getContext().getProxy(),
			getContracts(),
			this);
		strikeGroup =
			new ExpiryFieldGroup(
				LabelKeys.COLUMNS[5],
				strikeLabel,
				strikeCombo,
				ExpiryFieldGroup.EMPTY,
				expiryGroup,
				false,
				false,
				true,
				true,
				null,
				getContracts(),
				this);

		// Registering strike as a dependent of expiry links the two; buy and sell are added
		// further down as dependents of strike.
		expiryGroup.addDependent(strikeGroup);

		buyGroup =
			new ExpiryFieldGroup(
				LabelKeys.COLUMNS[4],
				rightLabel,
				buyCombo,
				ExpiryFieldGroup.EMPTY,
				strikeGroup,
				false,
				false,
				true,
				false,
				null,
				getContracts(),
				this,
				false);
		strikeGroup.addDependent(buyGroup);

		setPrimaryGroup(expiryGroup);

		// row 2
		x = 6;
		y+=24;
		sellTitle = new JLabel("Sell");
		getEditorPanel().add(sellTitle, new XYConstraints(x + 6, y, -1, 21));
		getEditorPanel().add(sellField, new XYConstraints(x += 37, y, 52, 21));
		// The sell row has no expiry or strike controls, but x advances by the same steps as in
		// the buy row, so the sell box lines up under the buy box at 237.
		x += 55;
		sellExpiryLabel = new JLabel();
		getEditorPanel().add(sellExpiryLabel, new XYConstraints(x + 4, y, -1, 21));
		x += 65;
		sellLabel = new JLabel();
		getEditorPanel().add(sellLabel, new XYConstraints(x + 4, y, -1, 21));
		x += 74;
		sellCombo = new JComboBox();
		sellCombo.insertItemAt(ExpiryFieldGroup.EMPTY, 0);
		JLabel rightLabel2 = new JLabel();
		getEditorPanel().add(sellCombo, new XYConstraints(x, y, 88, 21));
		getEditorPanel().add(rightLabel2, new XYConstraints(x + 4, y, -1, 21));

		sellGroup =
			new ExpiryFieldGroup(
				LabelKeys.COLUMNS[4],
				rightLabel2,
				sellCombo,
				ExpiryFieldGroup.EMPTY,
				strikeGroup,
				false,
				false,
				true,
				false,
				null,
				getContracts(),
				this,
				false);

		strikeGroup.addDependent(sellGroup);

		// Leg group order is fixed: buy at index 0, sell at index 1.
		setLegGroups(new ExpiryFieldGroup[2]);
		getLegGroups()[0] = buyGroup;
		getLegGroups()[1] = sellGroup;

		buyListener = new BuyBoxListener(this) ;
		sellListener = new SellBoxListener(this) ;
		buyCombo.addActionListener(buyListener);
		sellCombo.addActionListener(sellListener);
		expiryCombo.addActionListener(new ExpiryBoxListener(this));
		strikeCombo.addActionListener(new StrikeBoxListener(this));
	}

	/**
	 * Handles activity to combo choice in the buy and sell dropdown boxes.
	 * Keeps the buy and sell groups in sync and enables the proxy only
	 * when both boxes have a selection.
	 */
	void onComboChanged(ActionEvent e) {
		// Runs only when at least one leg box has a selection; before syncing, the strike group is
		// re-applied with the current expiry selection.
		if( hasSelection(buyCombo) || hasSelection(sellCombo)) {
			strikeGroup.applySelection(expiryGroup.getSelection());

			if( e.getSource() == buyCombo) {
				// The other box's listener is removed during the sync so that changing its value
				// does not call onComboChanged again and bounce back.
				sellCombo.removeActionListener(sellListener);
				sellGroup.syncWith(buyGroup, false);
				sellCombo.addActionListener(sellListener);
			} else if( e.getSource() == sellCombo) {
				buyCombo.removeActionListener(buyListener);
				buyGroup.syncWith(sellGroup, true);
				buyCombo.addActionListener(buyListener);
			}
		}

		jalrorio.proxy.ComboProxy gh = getContext().getProxy();
		// With no proxy the legs are still synced, but there is nothing to enable.
		if( gh == null)
			return;

		boolean bNonTWS = hasSelection(buyCombo);
		// Example: buy selected and sell empty leaves the proxy disabled; when both are selected
		// the proxy is enabled.
		boolean bAllowed = bNonTWS && hasSelection(sellCombo) ;
        gh.setEnabled(bAllowed) ;
	}

	@Override
	boolean applyChanges() {
		try {
			// Strike is passed before expiry, and the two leg values come last; a
			// NumberFormatException from the build shows an invalid expiry message and cancels the
			// apply.
			getContracts().build(getContext().getSymbol(), getUnderlying(), getMultiplier(),
                    strikeGroup.getValue(),
                    expiryGroup.getValue(),
				getContext().getCurrency(),
				getContext().getExchange(),
				buyGroup.getValue(),
				sellGroup.getValue());
		} catch(NumberFormatException ex) {
			showMessage( Language.get("Invalid_expiry"),true);
			return false ;
		}
        // validateCombo decides the result only after the build succeeds.
        return validateCombo();
    }

	@Override
	public boolean validateGroup(
		String farSymbol,
		String midSymbol,
		String nearSymbol,
		ExpiryFieldGroup group){
		boolean bOK = true ;
		// Only expiry and strike changes rebuild the contract list, using an empty first value
		// followed by the mid and near symbols; farSymbol is not passed.
		if( group == strikeGroup || group == expiryGroup) {
			bOK = getContracts().build(
					getContext().getSymbol(), getUnderlying(), getMultiplier(),
					"",
					midSymbol,
					nearSymbol,
					getContext().getCurrency(),
					getContext().getExchange());
		}
		// Pruning runs only when the expiry group triggered a successful rebuild.
		if( bOK && group == expiryGroup) {
			// Remove each single entry whose strike matches exactly one contract,
			// then fire a data change if anything was removed.
			boolean bRemoved = false ;
			Object arr[] = getContracts().getValues(LabelKeys.COLUMNS[5]);

			// For each strike value the inner loop counts matching contracts up to two: a second
			// match clears removeMe and stops the loop, so only a contract whose strike appears
			// exactly once is removed. Example: strike A with two contracts is kept, and strike B
			// with one contract has that contract removed.
			for( int i = 0, cnt = arr.length; i < cnt ; i++ ){
				Object single = arr[i] ;
				jsecdef.SecurityDefinition removeMe = null ;
				for( jsecdef.SecurityDefinition cb : (Iterable<jsecdef.SecurityDefinition>) getContracts()){
					Object strStrike = cb.getValue(ColumnIdEnum.STRIKE, false);
					if( single.equals(strStrike) ){
						if( removeMe != null){
							removeMe = null ;
							break ;	// Stop immediately!
						}
						// find it.
						removeMe = cb ;
					}
				}
				if( removeMe != null){
					// arr was read before the loop, so removing contracts does not change the
					// strike values still to be checked.
					getContracts().remove(removeMe);
					jutils.Logger.info("Remvoe single expiry " + removeMe);
					bRemoved = true ;
				}
			}
			if( bRemoved){
				// One change event is fired after all removals, not one per removal.
				getContracts().fireChanged();
			}
		}
		return bOK ;
	}

}
