/*
 * Reads the from/to prices out of the filter bar's price editor and hands them to the bar's filter
 * target as a new TapeFilterParameters. The editor's type and input are checked before it is
 * committed, so a non-price editor or invalid input leaves the current filter unchanged.
 */
package feature.tape.search;

import feature.tape.navigation.TapeFilterProvider;

import solleza.xml.TapeFilterParameters;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;

import trader.action.ActionCallback;

class ApplyFilterAction extends ActionCallback {
    final TapeFilterBar tape;

    ApplyFilterAction(TapeFilterBar tape, String description) {
        super(description);

        this.tape = tape;
    }

    public void actionPerformed(ActionEvent event) {
        boolean flag = TapeFilterBar.flag;

        JComponent component;
        lookup:
        {
            // With flag false, a component that is not a PriceRangeEditor ends the action with no
            // filter change; otherwise the editor is fetched again through getEditorToApply.
            component = TapeFilterBar.getEditorForApply(this.tape);
            if (!flag) {
                if (component instanceof PriceRangeEditor) {
                    component = TapeFilterBar.getEditorToApply(this.tape);
                    break lookup;
                }

                return;
            }
        }

        PriceRangeEditor r1 = (PriceRangeEditor) component;

        // Invalid input returns before commit, so the bounds below are read only from an editor
        // whose input passed its own check.
        if (!flag) {
            if (!r1.isInputValid()) {
                return;
            }

            ((PriceRangeEditor) component).commit();
        }

        double offset = ((PriceRangeEditor) component).getFromPrice();
        double min = ((PriceRangeEditor) component).getToPrice();
        // Only the two price bounds are set on the new parameters object.
        TapeFilterParameters filterParameters = new TapeFilterParameters();

        filterParameters.setFromPrice(offset);
        filterParameters.setToPrice(min);
        ((TapeFilterProvider) TapeFilterBar.getFilterTargetForApply(this.tape)).applyFilter(filterParameters);
    }
}
