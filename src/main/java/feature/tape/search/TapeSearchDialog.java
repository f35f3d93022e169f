/*
 * A modal dialog that asks for a block size and applies it as a tape filter through the
 * TapeFilterProvider it was given. The constructor builds the TapeSearchPanel and fills and lays
 * it out from the provider's current parameters and market. It also hooks input listeners that
 * recheck the OK button on the event thread, and registers a navigation listener when the provider
 * is a TapeNavigationControl. onOk checks the value against the market's lot size, then detaches
 * the listener, clears the SET_BLOCK_SIZE active flag and applies the new block size. The static
 * accessors give the package's helper classes access to private state.
 */
package feature.tape.search;

import feature.market.BasicDisplayView;
import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeFilterProvider;
import feature.tape.navigation.TapeNavigationControl;

import solleza.data.TapeFilterActionType;
import solleza.xml.TapeFilterParameters;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.ErrorCodes;
import jclient.TopView;
import jclient.record.KeepAlivePreference;

import jutils.BaseDialog;
import jutils.Logger;

import trader.common.Colors;
import trader.common.MarketSource;
import trader.common.PriceException;
import trader.common.tag.DateTimeTags;

import obtator.jutils.DebugFlags;

public class TapeSearchDialog extends BaseDialog {
    /**
     * The fallback display view the panel uses when the provider has no market.
     */
    private static final BasicDisplayView defaultMarket =
            new BasicDisplayView(ErrorCodes.EMPTY, TopView.NONE, KeepAlivePreference.NONE);

    /**
     * Run through invokeLater, so the OK button is updated after the document change has been
     * processed.
     */
    private final Runnable updateButtonTask = new UpdateButtonStateTask(this);
    private final NavigationCallback navigationListener = new BlockSizeNavigationListener(this);
    private final TapeFilterProvider navigator;
    private final TapeSearchPanel panel;

    public TapeSearchDialog(JFrame parent, TapeFilterProvider navigator) {
        super(parent, true);
        boolean flag = TapeFilterBar.flag;

        this.navigator = navigator;
        JPanel contentPanel = Colors.createBoxPanel(3);
        this.panel = new TapeSearchPanel(this);
        contentPanel.add(this.panel);
        setContent(contentPanel);
        setTitle(DateTimeTags.BLOCK_SIZE_TITLE.text());
        // This must run after the panel exists and before pack, so the packed size includes
        // whichever input field the market calls for.
        refreshFields();
        InputChangeListener listener = new InputChangeListener(this);
        this.panel.addInputListener(listener);
        // Sets the OK button's first state from the prefilled value.
        scheduleRefresh();
        pack();
        centerOnOwner();
        Colors.bindOkAction(this, new SubmitActionListener(this));
        TapeFilterProvider provider = this.navigator;

        // Only TapeNavigationControl providers get the navigation listener; with other providers
        // the dialog does not react to navigation.
        if (!flag) {
            if (provider instanceof TapeNavigationControl) {
                provider = this.navigator;
                ((TapeNavigationControl) provider).addListener(this.navigationListener);
            }
        } else {
            ((TapeNavigationControl) provider).addListener(this.navigationListener);
        }

        if (DebugFlags.enabled) {
            TapeFilterBar.flag = !flag;
        }
    }

    /**
     * Returns ErrorCodes.EMPTY when the provider is not a MarketSource; callers test for this with
     * ErrorCodes.isEmpty.
     */
    private ErrorCodes getMarket() {
        TapeFilterProvider provider = this.navigator;

        if (!TapeFilterBar.flag) {
            if (!(provider instanceof MarketSource)) {
                return ErrorCodes.EMPTY;
            }

            provider = this.navigator;
        }

        return ((MarketSource) provider).getMarket();
    }

    private void refreshFields() {
        this.panel.refreshValue();
        this.panel.rebuildLayout();
    }

    private void scheduleRefresh() {
        SwingUtilities.invokeLater(this.updateButtonTask);
    }

    @Override
    public boolean onOk() {
        boolean flag = TapeFilterBar.flag;
        // The panel shows its own error message; returning false keeps the dialog open.
        int result = this.panel.validateInput() ? 1 : 0;

        if (!flag) {
            if (result == 0) {
                return false;
            }

            result = 0;
        }

        int enteredValue = result;

        // If getValue still throws after validation passed, the error is only logged and
        // enteredValue stays at the 0 taken from result.
        try {
            enteredValue = this.panel.getValue();
        } catch (PriceException exception) {
            Logger.error("Validation exception after data validated:" + exception.getMessage());
        }

        ErrorCodes marketInfo = this.getMarket();
        // marketLotSize is 1 here when no market is known, which skips the lot check entirely;
        // otherwise it is replaced by the market's lot size.
        int marketLotSize = ErrorCodes.isEmpty(marketInfo) ? 1 : 0;

        // The block size must be a whole multiple of the market's lot size.
        lotCheck:
        {
            if (!flag) {
                if (marketLotSize != 0) {
                    break lotCheck;
                }

                marketLotSize = marketInfo.getLotSize();
            }

            int lotSize = marketLotSize;
            int check = lotSize;

            if (!flag) {
                // A lot size of zero or less also skips the check.
                if (check <= 0) {
                    break lotCheck;
                }

                check = enteredValue;
            }

            if (flag) {
                return check != 0;
            }

            // Values below one lot are rejected: with a lot size of 100, an entry of 50 fails
            // here, while 300 passes on.
            if (check < lotSize) {
                Logger.showError(this, DateTimeTags.BLOCK_SIZE_NOT_LOT_MULTIPLE.format(new String[]{String.valueOf(lotSize)}));
                return false;
            }

            // With a lot size of 100, an entry of 250 leaves a remainder of 50 and is rejected;
            // 300 leaves 0 and is accepted.
            check = enteredValue % lotSize;

            if (flag) {
                return check != 0;
            }

            if (check != 0) {
                Logger.showError(this, DateTimeTags.BLOCK_SIZE_NOT_LOT_MULTIPLE.format(new String[]{String.valueOf(lotSize)}));
                return false;
            }
        }

        TapeFilterParameters filterParameters = new TapeFilterParameters();
        filterParameters.setBlockSize(enteredValue);
        // The listener is removed and SET_BLOCK_SIZE is cleared before applyFilter, so a
        // navigation event raised while the filter is applied no longer reaches this dialog.
        detachNavigation();
        this.navigator.applyFilter(filterParameters);
        return true;
    }

    @Override
    public void onCancel() {
        setVisible(false);
    }

    /**
     * Runs from both onOk and dispose, so after a confirmed entry it runs a second time when the
     * dialog is disposed.
     */
    private void detachNavigation() {
        TapeFilterProvider provider = this.navigator;
        if (!TapeFilterBar.flag) {
            if (provider instanceof TapeNavigationControl) {
                ((TapeNavigationControl) this.navigator).removeListener(this.navigationListener);
            }

            provider = this.navigator;
        }

        // Every provider, with or without navigation, has SET_BLOCK_SIZE marked inactive.
        provider.setFilterActive(TapeFilterActionType.SET_BLOCK_SIZE, false);
    }

    @Override
    public void dispose() {
        detachNavigation();
        super.dispose();
    }

    static TapeSearchPanel getPanel(TapeSearchDialog dialog) {
        return dialog.panel;
    }

    static JButton getOkButton(TapeSearchDialog dialog) {
        return dialog.getDefaultButton();
    }

    static TapeFilterProvider getNavigator(TapeSearchDialog dialog) {
        return dialog.navigator;
    }

    static void scheduleRefresh(TapeSearchDialog dialog) {
        dialog.scheduleRefresh();
    }

    static void onConfirm(TapeSearchDialog dialog) {
        dialog.performOk();
    }

    static ErrorCodes getMarketOf(TapeSearchDialog dialog) {
        return dialog.getMarket();
    }

    static BasicDisplayView getDefaultMarket() {
        return defaultMarket;
    }
}
