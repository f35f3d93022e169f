/*
 * Forwards each focus-gained event to the LegTable's onFocusGained, without passing on the event.
 */
package jalrorio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusGainListener extends FocusAdapter {
    final LegTable table;

    FocusGainListener( LegTable table ) {
        this.table = table;
    }

    @Override
    public void focusGained( FocusEvent event ) {
        table.onFocusGained();
    }
}
