/*
 * The input panel of the block-size dialog. It holds two editors but shows only one: a SizeField
 * text field when the market's size rules allow fractions, and otherwise a NumberSpinner with a
 * lot-size model. refreshValue prefills the chosen editor from the navigator's current block size,
 * and rebuildLayout adds it after the label. validateInput and getValue read the value back as an
 * internal integer size. hasValidValue is the quick check used to enable OK. Each method asks the
 * owner dialog for the market again, falling back to the dialog's default view when there is none.
 */
package feature.tape.search;

import investment.analysis.Position2;

import feature.market.DisplayView;
import feature.market.SizeParser;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.event.DocumentListener;
import javax.swing.text.PlainDocument;

import jclient.ErrorCodes;

import ji18n.Language;

import veldaren.TipFactory;
import veldaren.spinner.LotSizeModel;
import veldaren.spinner.NumberSpinner;

import jutils.Logger;

import trader.common.PriceException;
import trader.common.tag.DateTimeTags;
import trader.order.OrderMessages;
import trader.order.entry.SizeField;

import obtator.veldaren.RowLayout;
import obtator.trader.common.tag.Tag;

class TapeSearchPanel extends JPanel {
    private final NumberSpinner spinner = new NumberSpinner();
    private final SizeField quantityField = new SizeField();
    final TapeSearchDialog owner;

    public TapeSearchPanel(TapeSearchDialog owner) {
        super(new RowLayout(3, 10, 5));
        this.owner = owner;
        setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        // The label is added first, so it sits ahead of the editor that rebuildLayout appends
        // later.
        add(DateTimeTags.BLOCK_SIZE_LABEL.createLabel());
        // The text field has a document of its own, so the order-entry quantity field keeps its
        // text and the dialog's input listeners go with the dialog.
        this.quantityField.getTextField().setDocument(new PlainDocument());
    }

    public void addInputListener(DocumentListener listener) {
        // The listener is registered on both editors, so it fires for whichever one rebuildLayout
        // shows.
        this.spinner.addDocumentListener(listener);
        this.quantityField.getTextField().getDocument().addDocumentListener(listener);
    }

    /**
     * Only checks that the visible editor's trimmed text is a number, without the size-rule or lot
     * checks of validateInput and onOk. OK can therefore be enabled for a value that onOk later
     * refuses.
     */
    public boolean hasValidValue() {
        TapeSearchPanel panel = this;
        if (!TapeFilterBar.flag) {
            if (panel.getMarketInfo().getSizeRules().allowsFractions()) {
                return Logger.isValidNumber(this.quantityField.getTextField().getText().trim());
            }

            panel = this;
        }

        return Logger.isValidNumber(panel.spinner.getText().trim());
    }

    /**
     * Appends components without removing earlier ones; the dialog calls it once, after
     * refreshValue.
     */
    public void rebuildLayout() {
        boolean flag = TapeFilterBar.flag;
        DisplayView marketInfo = this.getMarketInfo();
        if (!flag) {
            // Fractional sizes use the text field, whole sizes the spinner.
            if (!marketInfo.getSizeRules().allowsFractions()) {
                this.add(this.spinner);
                this.add(TipFactory.createTip(Language.get("Enter_Block_Size_Tip")));
                return;
            }

            // The text field is configured before it is added.
            this.quantityField.configure();
            this.add(this.quantityField);
        }

        if (flag) {
            this.add(this.spinner);
        }

        this.add(TipFactory.createTip(Language.get("Enter_Block_Size_Tip")));
    }

    /**
     * In fraction markets, the text field gets the display form of the current block size when
     * that size is positive, and is emptied otherwise. In whole-size markets, the spinner first
     * gets a LotSizeModel when a market is known, then the current block size as an Integer when
     * positive, or an empty value otherwise.
     */
    public void refreshValue() {
        boolean flag = TapeFilterBar.flag;
        DisplayView marketInfo = this.getMarketInfo();

        TapeSearchPanel panel = this;

        if (!flag) {
            if (panel.getMarketInfo().getSizeRules().allowsFractions()) {
                panel = this;

                if (!flag) {
                    if (Logger.isPositive(TapeSearchDialog.getNavigator(panel.owner).getCurrentParameters().getBlockSize())) {
                        // toDisplaySize turns the stored integer block size into the market's
                        // display form for the text field.
                        String text = String.valueOf(marketInfo.toDisplaySize(TapeSearchDialog.getNavigator(this.owner).getCurrentParameters().getBlockSize()));

                        this.quantityField.getTextField().setText(text);
                        if (!flag) {
                            return;
                        }
                    }

                    panel = this;
                }

                panel.quantityField.getTextField().setText("");
                if (!flag) {
                    return;
                }
            }

            panel = this;
        }

        ErrorCodes marketInfo2 = TapeSearchDialog.getMarketOf(panel.owner);

        boolean noMarket = ErrorCodes.isEmpty(marketInfo2) == true;

        if (!flag) {
            if (!noMarket) {
                // With no market, the spinner keeps whatever model it already had.
                this.spinner.setLotModel(new LotSizeModel(marketInfo2));
            }

            panel = this;

            if (flag) {
                panel.spinner.setValue("");
                return;
            }

            // noMarket is reused here to mean that the current block size is positive.
            noMarket = Logger.isPositive(TapeSearchDialog.getNavigator(panel.owner).getCurrentParameters().getBlockSize());
        }

        if (noMarket) {
            this.spinner.setValue(new Integer(TapeSearchDialog.getNavigator(this.owner).getCurrentParameters().getBlockSize()));

            if (!flag) {
                return;
            }
        }

        panel = this;

        panel.spinner.setValue("");
    }


    /**
     * In fraction markets, parseEnteredValue must succeed, and its PriceException message is shown
     * otherwise. In whole-size markets, the spinner text must be non-blank and its integer value
     * non-zero, and either failure shows the ENTER_VALUE message for BLOCK_SIZE. Returns true only
     * when no error was shown.
     */
    public boolean validateInput() {
        boolean flag = TapeFilterBar.flag;

        TapeSearchPanel panel = this;
        boolean flag1 = true;
        int k;

        checks:
        {
            if (!flag) {
                if (panel.getMarketInfo().getSizeRules().allowsFractions()) {
                    try {
                        this.parseEnteredValue();
                        break checks;
                    } catch (PriceException exception) {
                        Logger.showError(this, exception.getMessage());
                        flag1 = false;

                        if (!flag) {
                            break checks;
                        }
                    }
                }

                panel = this;
            }

            // Spinner path: the text length is tested first, so a blank entry is reported without
            // reading the integer value.
            k = panel.spinner.getText().trim().length();

            if (!flag) {
                if (k == 0) {
                    Logger.showError(this, DateTimeTags.ENTER_VALUE.formatWith(new Tag[]{DateTimeTags.BLOCK_SIZE}));
                    flag1 = false;
                }

                k = flag1 ? 1 : 0;
            }

            if (flag) {
                return (k & 1) != 0;
            }

            if (k != 0) {
                // A value of 0 is rejected like blank text, so the smallest accepted spinner entry
                // is any non-zero integer.
                k = this.spinner.getIntValue();

                if (flag) {
                    return (k & 1) != 0;
                }

                if (k == 0) {
                    Logger.showError(this, DateTimeTags.ENTER_VALUE.formatWith(new Tag[]{DateTimeTags.BLOCK_SIZE}));
                    flag1 = false;
                }
            }
        }

        return flag1;
    }

    /**
     * Makes the same editor choice as validateInput; onOk runs validateInput first, so the
     * PriceException path is reached only if the two disagree.
     */
    public int getValue() throws PriceException {
        TapeSearchPanel panel = this;
        if (!TapeFilterBar.flag) {
            if (panel.getMarketInfo().getSizeRules().allowsFractions()) {
                return this.parseEnteredValue();
            }

            panel = this;
        }

        return panel.spinner.getIntValue();
    }

    private DisplayView getMarketInfo() {
        ErrorCodes marketInfo = TapeSearchDialog.getMarketOf(this.owner);
        ErrorCodes usedMarket = marketInfo;

        if (!TapeFilterBar.flag) {
            // An empty market falls back to the dialog's default BasicDisplayView, so callers
            // always receive a view to read size rules from.
            if (ErrorCodes.isEmpty(usedMarket)) {
                return TapeSearchDialog.getDefaultMarket();
            }

            usedMarket = marketInfo;
        }

        return usedMarket.getDisplayView();
    }

    /**
     * Parses the trimmed text with SizeParser, converts it to the market's internal size and
     * checks that size against the market. The result is Position2.toInt of the internal size.
     * Empty text throws the ENTER_VALUE message, and a size the market rejects throws the
     * order-entry invalid-size message for the parsed value; both are tied to the text field.
     */
    private int parseEnteredValue() throws PriceException {
        boolean flag = TapeFilterBar.flag;
        String text = this.quantityField.getTextField().getText().trim();

        String message = text;

        if (!flag) {
            if (message.length() != 0) {
                DisplayView marketInfo = this.getMarketInfo();
                double parsedValue = SizeParser.parse(text);
                double sizeValue = marketInfo.toInternalSize(parsedValue);
                int result = marketInfo.isValidSize(sizeValue) ? 1 : 0;

                if (!flag) {
                    if (result == 0) {
                        ErrorCodes market = TapeSearchDialog.getMarketOf(this.owner);
                        String error = OrderMessages.invalidSizeMessage(market, parsedValue);
                        throw new PriceException(error, this.quantityField.getTextField());
                    }

                    result = Position2.toInt(sizeValue);
                }

                return result;
            }

            message = DateTimeTags.ENTER_VALUE.formatWith(new Tag[]{DateTimeTags.BLOCK_SIZE});
        }

        throw PriceException.forField(message, this.quantityField.getTextField());
    }
}
