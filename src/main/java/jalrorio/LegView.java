package jalrorio;

import java.util.List;

import javax.swing.event.ListSelectionListener;

/**
 * One leg of a combo editor's layout: its type, the definitions it is chosen from, whether it is
 * the primary leg, and its exchange, multiplier and trading class.
 */
interface LegView extends ListSelectionListener {

    jfix.SecurityType getContract();

    jsecdef.TableDataModel getModel();

    boolean isPrimary();

    String getExchange();

    String getMultiplier();

    String getTradingClass();

    List resolveLegs( LegQuery query );
}
