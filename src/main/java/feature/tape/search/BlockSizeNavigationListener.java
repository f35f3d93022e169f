/*
 * Closes the block-size dialog in response to tape navigation events. The event type's ordinal is
 * mapped through BlockSizeSwitchMap, and only mapped value 1 is handled.
 */
package feature.tape.search;

import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeNavigationEventHolder;

import solleza.data.TapeFilterActionType;

class BlockSizeNavigationListener implements NavigationCallback {
    final TapeSearchDialog dialog;

    BlockSizeNavigationListener(TapeSearchDialog dialog) {
        this.dialog = dialog;
    }

    public void onNavigation(TapeNavigationEventHolder event) {
        boolean flag = TapeFilterBar.flag;
        // Every mapped value other than 1 returns without action.
        int index = BlockSizeSwitchMap.navigationEvents[event.getEventType().ordinal()];
        TapeSearchDialog target;

        if (!flag) {
            switch (index) {
                case 1:
                    target = this.dialog;
                    if (!flag) {
                        // Stays open only while block-size filtering is still active.
                        index = TapeSearchDialog.getNavigator(target).getActiveFilterTypes().contains(TapeFilterActionType.SET_BLOCK_SIZE) ? 1 : 0;
                        break;
                    }
                    target.onCancel();
                    return;
                default:
                    return;
            }
        }

        // Here index is 1 while SET_BLOCK_SIZE is still among the active filter types, which
        // leaves the dialog open. It is 0 once that filter is off, and the dialog is then hidden
        // through onCancel.
        if (index != 0) {
            return;
        }

        target = this.dialog;
        target.onCancel();
    }
}
