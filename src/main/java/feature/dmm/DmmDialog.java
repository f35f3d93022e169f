/*
 * Modal dialog where the user enters a market-depth size and a sequence value for one client row
 * and submits a DepthRequest. The constructor stacks a summary line, an optional detail line and a
 * grid of label, spinner and help tip for each input, then fills the spinners from the client's
 * depth preferences. refreshTask, an EnableStateUpdater, is queued on the event thread through
 * scheduleRefresh or requestRefresh and enables OK only while both fields hold text. onOk
 * validates size and sequence, shows an error for each failure and submits through the
 * application's depth request service. The static accessors at the end give the package's helper
 * classes access to the private controls.
 */
package feature.dmm;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.ClassWrapper;
import jclient.ClientApplication;
import jclient.ClientListener;
import jclient.ErrorCodes;

import ixnorel.ExtensionMessages;

import jfix.DepthRequest;
import jfix.SecurityType;

import ji18n.Language;

import veldaren.HelpTip;
import veldaren.plaf.ListPanel;
import veldaren.spinner.DoubleSpinnerModel;
import veldaren.spinner.SequenceSpinner;
import veldaren.spinner.SequenceSpinnerModel;
import veldaren.spinner.SizeSpinner;

import jutils.BaseDialog;
import jutils.ColorUtils;
import jutils.Logger;

import trader.common.Colors;
import trader.common.PriceException;
import trader.common.PriceRules;
import trader.common.tag.DateTimeTags;
import trader.order.confirm.ControlFlags;

import obtator.veldaren.ColumnLayout;
import obtator.jutils.DebugFlags;

/**
 * Market Depth Size Dialog.
 */
class DmmDialog extends BaseDialog {
    /**
     * Maximum length of the contract description that still fits on the summary line.
     */
    private static final int MAX_SHORT_LENGTH = 20;

    /**
     * Client row the dialog works on.
     */
    private final ErrorCodes client;
    /**
     * Added to the client in the constructor and removed in dispose; the two calls must stay
     * paired.
     */
    private final ClientListener listener = new ClassWrapper(DmmDialog.class);

    /**
     * Size quantity specifier control.
     */
    private final SizeSpinner sizeSpinner = new SizeSpinner();

    /**
     * Sequence specifier control.
     */
    private final SequenceSpinner sequenceSpinner = new SequenceSpinner();

    /**
     * Contract descriptor controls.
     */
    private final ControlFlags summaryLabel = new ControlFlags();
    /**
     * Added to the panel only when the contract has a description and isQuantityRequired holds;
     * otherwise buildSummaryText puts the description on the summary line.
     */
    private final ControlFlags detailLabel = new ControlFlags();

    /**
     * Delayed task.
     */
    private final Runnable refreshTask = new EnableStateUpdater(this);

    public DmmDialog(JFrame owner, ErrorCodes client) {
        super(owner, true);
        final int mode = DmmController.mode;
        this.client = client;
        // Registration happens before any controls are built, and dispose is the only place that
        // undoes it.
        this.client.addListener(this.listener);
        final JPanel topPanel = Colors.createPanel(3);
        topPanel.add(Colors.createSpacer());
        topPanel.add(this.summaryLabel);

        // With a description, the detail label (when required) and a spacer follow the summary;
        // with no description only the spacer is added.
        if (mode == 0 && Logger.isNotEmpty(this.client.contract().description())) {
            if (mode == 0 && this.isQuantityRequired()) {
                topPanel.add(this.detailLabel);
            }

            topPanel.add(Colors.createSpacer());
        } else if (mode == 0) {
            topPanel.add(Colors.createSpacer());
        }

        final JPanel controlPanel = new JPanel(new ColumnLayout(3, 10, 5));
        controlPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
        // Children go in three per row: label, spinner and help tip for the size, then the same
        // for the sequence.
        controlPanel.add(DateTimeTags.SIZE_LABEL.label());
        controlPanel.add(this.sizeSpinner);
        controlPanel.add(HelpTip.create(Language.get("Depth_Guideline_Tip")));
        controlPanel.add(DateTimeTags.SEQUENCE_LABEL.label());
        controlPanel.add(this.sequenceSpinner);
        controlPanel.add(HelpTip.create(Language.get("Depth_Sequence_Tip")));
        topPanel.add(controlPanel);
        this.setContent((JComponent)topPanel);
        this.setTitle(DateTimeTags.DEPTH_SIZE.text());
        // One listener instance serves both spinners.
        final InputChangeListener disableOnEmptyQuantity = new InputChangeListener(this);
        this.sizeSpinner.addInputListener(disableOnEmptyQuantity);
        this.sequenceSpinner.addInputListener(disableOnEmptyQuantity);
        // invokeLater defers the enable check. When the dialog is built on the event thread, as
        // DialogLauncher does, the check sees the values that initFields sets below.
        this.scheduleRefresh();
        // Label texts and spinner values are set before pack, so the packed size fits them.
        this.initFields();
        this.pack();
        this.placeOnScreen();
        Colors.bindOkAction(this, new OkActionHandler(this));

        if (mode != 0) {
            DebugFlags.toggled = !DebugFlags.toggled;
        }
    }

    /**
     * Whether the contract description is shown on a line of its own.
     */
    private boolean isQuantityRequired() {
        final int mode = DmmController.mode;
        boolean required = this.client.securityType().hasDescription();

        // In mode 0, a security type with a description on a non-compact client always gets its
        // own line. In every other case the description needs its own line only when it is longer
        // than MAX_SHORT_LENGTH: a 25-character description does, a 20-character one does not, and
        // a null one counts as empty.
        if (mode == 0) {
            if (required) {
                required = this.client.isCompact();
                if (mode != 0) {
                    return (required & true);
                }

                if (!required) {
                    required = true;
                    return (required & true);
                }
            }

            return Logger.nullToEmpty(this.client.contract().description()).length() > MAX_SHORT_LENGTH;
        }

        return (required & true);
    }

    /**
     * Build dialog contents around contract being traded.
     */
    private void initFields() {
        int mode = DmmController.mode;
        final Color c = ColorUtils.LABEL_FOREGROUND;
        this.summaryLabel.setForeground(c);
        this.summaryLabel.setFont(Colors.boldFont(this.summaryLabel.getFont()));
        this.summaryLabel.setText(this.buildSummaryText());
        this.detailLabel.setForeground(c);
        this.detailLabel.setFont(Colors.boldFont(this.detailLabel.getFont()));
        this.detailLabel.setText(this.buildDetailText());
        final Color clr = ListPanel.getInstance().panelBackground();
        this.summaryLabel.setBackground(clr);
        this.detailLabel.setBackground(clr);
        // The size model is bound to both the client and the spinner it serves.
        this.sizeSpinner.setModel(new DoubleSpinnerModel(this.client, this.sizeSpinner));

        boolean hasSize = Logger.isValidNumber(this.client.preferences().depthPreferences().size());

        // The size comes from the saved depth preference when that is a valid number, else from
        // the client's default depth size when valid; if neither is valid, the spinner keeps its
        // model's initial value.
        sizeSet: {
            if (mode == 0) {
                if (hasSize) {
                    this.sizeSpinner.setValue(this.client.preferences().depthPreferences().size());
                    if (mode == 0) {
                        break sizeSet;
                    }
                }

                hasSize = Logger.isValidNumber(this.client.preferences().defaultDepthSize());
            }

            if (mode == 0) {
                if (hasSize) {
                    this.sizeSpinner.setValue(this.client.preferences().defaultDepthSize());
                }

                break sizeSet;
            }
        }

        this.sequenceSpinner.setModel(new SequenceSpinnerModel(this.client));
        // A valid saved sequence is set and the method returns at once; every other case falls
        // through and leaves the sequence field blank. hasSize is reused here to hold the sequence
        // check.
        sequenceSet: {
            if (mode == 0) {
                hasSize = Logger.isValidInteger(this.client.preferences().depthPreferences().sequence());
            }

            if (mode == 0 && hasSize) {
                this.sequenceSpinner.setValue(new Integer(this.client.preferences().depthPreferences().sequence()));

                if (mode == 0) {
                    return;
                }
                break sequenceSet;
            }
        }

        this.sequenceSpinner.setValue("");
    }

    /**
     * Returns caption for the topmost section of dialog. It displays current market data line symbol and the contract's name if possible.
     * @return summary text
     */
    public String buildSummaryText() {
        final int mode = DmmController.mode;
        final StringBuilder sb = new StringBuilder();
        // Gives the symbol alone, or the symbol plus a space and the bracketed description when
        // the client is not symbol-only, the security type is specified and the description is not
        // on its own line. For example, symbol ABC with description "Acme Corp" gives "ABC (Acme
        // Corp)".
        sb.append(this.client.symbol());

        if (mode == 0 && !this.client.isSymbolOnly()
            && (mode != 0 || this.client.securityType() != SecurityType.UNSPECIFIED)
            && !this.isQuantityRequired()) {
            sb.append(" ");
            sb.append(this.buildDetailText());
        }

        final String s = sb.toString();
        if (DebugFlags.toggled) {
            DmmController.mode = mode + 1;
        }

        return s;
    }

    /**
     * In mode 0 this wraps the trimmed description in parentheses, or returns an empty string when
     * isNotEmpty rejects it, so callers can append the result without checking it.
     */
    private String buildDetailText() {
        final String name = this.client.contract().description();

        if (DmmController.mode == 0) {
            if (Logger.isNotEmpty(name)) {
                final StringBuffer sb = new StringBuffer();
                sb.append("(");
                sb.append(this.client.contract().description().trim());
                sb.append(")");
                return sb.toString();
            }

            return "";
        }

        return name;
    }

    /**
     * Schedule delayed task to evaluate whether some required parts of the dialog is filled properly.
     */
    private void scheduleRefresh() {
        SwingUtilities.invokeLater(this.refreshTask);
    }

    /**
     * Validate dialog and submit market depth request. Display the appropriate
     * messages.
     */
    @Override
    public boolean onOk() {
        final int mode = DmmController.mode;
        final String sizeTxt = this.sizeSpinner.getText().trim();
        // An empty size field fails at once with the invalid-size message.
        boolean ret = sizeTxt.length() != 0;
        if (mode == 0 && !ret) {
            Logger.showError(this, DateTimeTags.INVALID_VALUE.format(new obtator.trader.common.tag.Tag[] { DateTimeTags.DEPTH_SIZE }));
        }
        else {
            // A parse failure shows the error and leaves size at Double.MAX_VALUE, which then goes
            // through the isValidNumber check below.
            double size = Double.MAX_VALUE;
            try {
                size = PriceRules.parseSize(this.client.sizeRules(), sizeTxt, this.sizeSpinner, this.client, true);
            }
            catch (PriceException e) {
                Logger.showError(this, DateTimeTags.INVALID_VALUE.format(new obtator.trader.common.tag.Tag[] { DateTimeTags.DEPTH_SIZE }));
            }

            ret = Logger.isValidNumber(size);
            if (mode == 0 && !ret) {
                Logger.showError(this, DateTimeTags.INVALID_VALUE.format(new obtator.trader.common.tag.Tag[] { DateTimeTags.DEPTH_SIZE }));
            }
            else {
                // Size rules may be absent. When they are present, validate throws an exception
                // that carries its own display message, and returning false keeps the dialog open.
                if (mode == 0 && this.client.sizeRules() != null) {
                    try {
                        this.client.sizeRules().validate(size, this.sizeSpinner);
                    }
                    catch (PriceException ex) {
                        Logger.showError(this, ex.displayMessage());
                        return false;
                    }
                }

                // The sequence must be non-empty and its integer value non-zero; for example, 0
                // gives the invalid-sequence message.
                final String dateTxt = this.sequenceSpinner.getText().trim();
                ret = (dateTxt.length() != 0);
                if (ret) {
                    final int days = this.sequenceSpinner.getIntValue();
                    ret = (days != 0);
                    if (ret) {
                        final DepthRequest message = new DepthRequest(this.client, size, days);
                        // submit reports success as a boolean; on failure the request-failed
                        // message is shown and the dialog stays open.
                        ret = ClientApplication.instance().depthRequests().submit(message);
                        if (mode == 0 && !ret) {
                            Logger.showError(this, ExtensionMessages.REQUEST_FAILED.text());
                            return false;
                        }

                        ret = true;
                    }
                    else {
                        Logger.showError(this, DateTimeTags.INVALID_VALUE.format(new obtator.trader.common.tag.Tag[] { DateTimeTags.DEPTH_SEQUENCE }));
                    }
                }
                else {
                    Logger.showError(this, DateTimeTags.INVALID_VALUE.format(new obtator.trader.common.tag.Tag[] { DateTimeTags.DEPTH_SEQUENCE }));
                }
            }
        }

        return (ret & true);
    }

    @Override
    public void onCancel() {
        // Only hides the dialog; the client listener is removed in dispose alone.
        this.setVisible(false);
    }

    @Override
    public void dispose() {
        // The listener is removed before the base disposal, so the client stops holding this
        // dialog's listener.
        this.client.removeListener(this.listener);
        super.dispose();
    }

    /**
     * These package-level accessors let EnableStateUpdater and the other helper classes reach the
     * private spinners, the OK button, the refresh scheduling and the confirm action.
     */
    static SizeSpinner getSizeSpinner(final DmmDialog dialog) {
        return dialog.sizeSpinner;
    }

    static SequenceSpinner getSequenceSpinner(final DmmDialog dialog) {
        return dialog.sequenceSpinner;
    }

    static JButton getOkButton(final DmmDialog dialog) {
        return dialog.okButton();
    }

    static void requestRefresh(final DmmDialog dialog) {
        dialog.scheduleRefresh();
    }

    static void requestConfirm(final DmmDialog dialog) {
        dialog.confirm();
    }
}
