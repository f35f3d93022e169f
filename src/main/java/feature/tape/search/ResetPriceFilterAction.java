/*
 * Removes the price filter. It marks FILTER_BY_PRICE inactive on the filter target, empties and
 * commits the price editor, then applies parameters whose two bounds both hold Double.MAX_VALUE.
 */
package feature.tape.search;

import feature.tape.navigation.TapeFilterProvider;

import solleza.data.TapeFilterActionType;
import solleza.xml.TapeFilterParameters;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;

import trader.action.ActionCallback;

class ResetPriceFilterAction extends ActionCallback {
    final TapeFilterBar tape;

    ResetPriceFilterAction(TapeFilterBar tape, String description) {
        super(description);

        this.tape = tape;
    }

    public void actionPerformed(ActionEvent event) {
        ((TapeFilterProvider) TapeFilterBar.getFilterTarget(this.tape)).setFilterActive(TapeFilterActionType.FILTER_BY_PRICE, false);

        JComponent component1 = TapeFilterBar.getEditorForReset(this.tape);

        if (!TapeFilterBar.flag) {
            if (!(component1 instanceof PriceRangeEditor)) {
                return;
            }

            component1 = TapeFilterBar.getEditorToReset(this.tape);
        }

        PriceRangeEditor r1 = (PriceRangeEditor) component1;
        ((PriceRangeEditor) TapeFilterBar.getEditorToResetValues(this.tape)).clear();
        r1.commit();
        TapeFilterParameters filterParameters = new TapeFilterParameters();

        // Double.MAX_VALUE on both bounds means no price filter.
        filterParameters.setFromPrice(Double.MAX_VALUE);
        filterParameters.setToPrice(Double.MAX_VALUE);

        ((TapeFilterProvider) TapeFilterBar.getFilterTargetForReset(this.tape)).applyFilter(filterParameters);
    }
}
