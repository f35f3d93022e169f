/*
 * Clears the filter bar's price editor when a tape navigation event maps to 1 in
 * PriceFilterSwitchMap, and ignores all other events.
 */
package feature.tape.search;

import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeNavigationEventHolder;

import javax.swing.JComponent;

class NavigationListener implements NavigationCallback {
    final TapeFilterBar tape;

    NavigationListener(TapeFilterBar tape) {
        this.tape = tape;
    }

    public void onNavigation(TapeNavigationEventHolder event) {
        switch (PriceFilterSwitchMap.navigationEvents[event.getEventType().ordinal()]) {
            case 1:
                // With flag false, a null editor skips the clear; otherwise the editor is fetched
                // again through getEditorToClear and cleared as a PriceRangeEditor.
                JComponent component = TapeFilterBar.getEditorOnNavigation(this.tape);

                if (!TapeFilterBar.flag) {
                    if (component == null) {
                        break;
                    }

                    component = TapeFilterBar.getEditorToClear(this.tape);
                }

                ((PriceRangeEditor) component).clear();
                break;
            default:
                break;
        }
    }
}
