/*
 * Holds one combo leg row: the leg's security type, a primary flag, optional exchange, multiplier
 * and trading class overrides, a leg strategy and the model the row belongs to. Each getter
 * returns its override when it is non-empty and otherwise reads that column's value from the
 * model. resolveLegs passes the query and this row's strategy to the leg resolver of the model's
 * owner.
 */
package jalrorio;

import java.util.List;

import javax.swing.event.ListSelectionEvent;

import jsecdef.ColumnIdEnum;

class ComboLegRow implements LegView {

    final jfix.SecurityType contract;
    final boolean primary;
    final String exchange;
    final String multiplier;
    final String tradingClass;

    final jalrorio.strategy.LegStrategy strategy;

    final LegModel model;

    /**
     * Constructs a data row.
     */
    ComboLegRow(LegModel clhs, jfix.SecurityType leg, boolean bOpen, String exchange, String multiplier, String tradingClass, jalrorio.strategy.LegStrategy strategy) {
        super();
        this.model = clhs;

        this.contract = leg;
        // The constructor's bOpen argument is stored as the primary flag.
        this.primary = bOpen;
        this.exchange = exchange;
        this.multiplier = multiplier;
        this.tradingClass = tradingClass;

        this.strategy = strategy;
    }

	public jfix.SecurityType getContract() {
		return contract;
	}
	
	public jsecdef.TableDataModel getModel() {
		return model;
	}

	public void valueChanged(ListSelectionEvent e) {
		// Ignored.
	}
	
    public boolean isPrimary() {return primary;}
    public String getExchange() {return jutils.Logger.isNotEmpty(exchange) ? exchange : LegModel.columnValue(model, ColumnIdEnum.EXCHANGE);}
	public String getMultiplier() {return jutils.Logger.isNotEmpty(multiplier) ? multiplier : LegModel.columnValue(model, ColumnIdEnum.MULTIPLIER);}
	public String getTradingClass() {return jutils.Logger.isNotEmpty(tradingClass) ? tradingClass : LegModel.columnValue(model, ColumnIdEnum.TRADING_CLASS);}

	public List resolveLegs( LegQuery cb) {
		return LegModel.ownerOf(model).getLegResolver().resolve(cb, strategy);
	}
	
}
