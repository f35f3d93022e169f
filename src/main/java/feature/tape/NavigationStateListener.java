/*
 * Keeps the tape's navigator in step with its TimeSalesController. Each TapeModelEvent's type is
 * mapped through TapeSwitchMaps.eventTypes, and the mapped value decides what the navigator gets:
 * the active contract as its account, the observing flag as its enabled state, or the column store
 * as its model.
 */
package feature.tape;

import veldaren.wintab.WintabCapabilities;
import veldaren.wintab.WintabCapabilitiesListener;

class NavigationStateListener
implements WintabCapabilitiesListener {
    final TapeContext tab;

    NavigationStateListener(TapeContext tapeContext) {
        this.tab = tapeContext;
    }

    @Override
    public void onChange(WintabCapabilities wintabCapabilities) {
        int guard = TapeEvent.Type.guard;
        // When guard is zero, an input that is not a TapeModelEvent gives 0 and the method returns
        // at once.
        int eventType = wintabCapabilities instanceof TapeModelEvent ? 1 : 0;
        if (guard == 0) {
            if (eventType == 0) {
                return;
            }
            eventType = TapeSwitchMaps.eventTypes[((TapeModelEvent)wintabCapabilities).getType().ordinal()];
        }
        // When guard is zero, the cases run as follows. Value 2 sets only the account and value 3
        // sets only the enabled flag from isObserving. Value 4 resets the model to the column
        // store, and any other value does nothing.
        switch (eventType) {
            case 2: {
                TapeContext.navigatorOf(this.tab).setAccount(TapeContext.tapeViewOf(this.tab).getActiveContract());
                if (guard != 0) break;
                return;
            }
            case 3: {
                break;
            }
            case 4: {
                TapeContext.navigatorOf(this.tab).setModel(TapeContext.tapeViewOf(this.tab).getColumns().getColumnStore());
                return;
            }
            default: {
                return;
            }
        }
        TapeContext.navigatorOf(this.tab).setEnabled(TapeContext.tapeViewOf(this.tab).isObserving());
        if (guard == 0) {
            return;
        }
        TapeContext.navigatorOf(this.tab).setModel(TapeContext.tapeViewOf(this.tab).getColumns().getColumnStore());
    }
}
