/*
 * Shows a security's target price and its converted price in a grid above a price chart.
 * setSecurity resets the stored target and currency, drops the record listener on the previous
 * security, points the chart at the logic state's security and calls updateDisplay, which requests
 * data from the dividends model through PriceDataCallback. updatePriceDisplay fills the converted
 * label and requests the mark price through MarkPriceCallback. updatePercentChange writes the
 * price label as either the plain target or, for percent-priced securities, a percentage of spot.
 * unbind undoes the registrations made in the constructor.
 */
package feature.company.fundamentals.ui;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import feature.company.fundamentals.logic.FundamentalsLogic;
import feature.company.fundamentals.logic.LogicListener;
import feature.dividends.DividendsModel;
import feature.dividends.DividendsView;
import jclient.CurrencyConversionException;
import jclient.ErrorCodes;
import jclient.PriceType;
import jclient.TopView;
import jclient.record.RecordSource;
import jfix.CurrencyConverter;
import jfix.SecurityType;
import jutils.Logger;
import jutils.TextUtil;
import trader.common.tag.DateTimeTags;
import obtator.veldaren.ColumnLayout;

import veldaren.InfoIcon;

/**
 * Panel showing price information and a price chart for the selected security.
 */
public class PriceSummaryPanel extends JPanel
                         implements FundamentalsSection,
                                    DividendsView {
    /**
     * Shared 10-pixel top padding placed beneath every border built by setTitledBorder.
     */
    private static final Border emptyTitleBorder=BorderFactory.createEmptyBorder(10,0,0,0);

    private final FundamentalsLogic model;

    final JLabel priceLabel;
    final JLabel convertedPriceLabel;
    private final PriceChart chart;

    /**
     * Package-visible so helper listeners can reach it. It is null before the first setSecurity
     * and after unbind.
     */
    ErrorCodes security;
    private RecordSource recordSource;

    /**
     * Double.MAX_VALUE means no target price yet; setSecurity resets the value to that.
     */
    double targetPrice;
    /**
     * Currency of the target price; while it is null, percent-priced securities show not
     * available.
     */
    String currency;

    private final LogicListener logicListener=
            new PriceLogicListener(this);

    /**
     * Instantiates a new PriceSummaryPanel
     *
     * @param model the controller model
     */
    public PriceSummaryPanel(FundamentalsLogic model) {
        super();
        this.model=model;
        // Registered here and removed only in unbind.
        model.getState().addListener(logicListener);
        setLayout(new BorderLayout());

        // Create the price panel
        JLabel closePriceTitle=new JLabel(TextUtil.concat(new String[]{" ",
                                                                 DateTimeTags.PRICE_TITLE.text(),
                                                                 ": "}));
        // The bold font is derived from the title label's font and shared by all four labels.
        Font boldedFont=closePriceTitle.getFont().deriveFont(Font.BOLD);
        closePriceTitle.setFont(boldedFont);
        priceLabel=new JLabel();
        priceLabel.setFont(boldedFont);
        JLabel convertedClosePriceTitle=new JLabel(TextUtil.concat(new String[]{" ",
                                                                          DateTimeTags.CONVERTED_PRICE_TITLE.text(),
                                                                          ": "}));
        convertedClosePriceTitle.setFont(boldedFont);
        convertedPriceLabel=new JLabel();
        convertedPriceLabel.setFont(boldedFont);

        JPanel pricePanel=new JPanel();
        pricePanel.setBackground(UIManager.getColor("TabbedPane.shadow"));
        setTitledBorder(DateTimeTags.PRICE_PANEL_TITLE.text(),
                          pricePanel);
        // Three columns match the title, value and info icon added per row, giving a price row
        // followed by a converted-price row.
        pricePanel.setLayout(new ColumnLayout(3));
        pricePanel.add(closePriceTitle);
        pricePanel.add(priceLabel);
        pricePanel.add(InfoIcon.create(DateTimeTags.PRICE_INFO.text()));
        pricePanel.add(convertedClosePriceTitle);
        pricePanel.add(convertedPriceLabel);
        pricePanel.add(InfoIcon.create(DateTimeTags.CONVERTED_PRICE_INFO.text()));
        add(pricePanel,BorderLayout.NORTH);

        // Create the price chart
        chart=new PriceChart(this);
        setTitledBorder(DateTimeTags.CHART_TITLE.text(),chart);
        chart.addChangeListener(new ChartChangeListener(this));
        add(chart,BorderLayout.CENTER);
    }

    public void unbind() {
        // clearRecord runs before security is nulled, because it needs the security to remove the
        // record listener.
        chart.detach();
        model.getState().removeListener(logicListener);
        chart.destroy();
        clearRecord();
        security=null;
    }

    public void setSecurity() {
        // The previous target is cleared and the old record listener detached while security still
        // refers to the old security, before the switch.
        targetPrice=Double.MAX_VALUE;
        currency=null;
        clearRecord();
        security=model.getState().getSecurity();
        chart.setSecurity(security,true);
        updateDisplay();
    }

    /**
     * Removes the record for the current security.
     */
    private void clearRecord() {
        // With no security there is nothing to detach, and recordSource is left as it is.
        if(security==null) {
            return;
        }
        if(recordSource!=null) {
            security.removeRecordListener(recordSource);
        }
        recordSource=null;
    }

    /**
     * Attaches a record listener to the current security
     */
    void attachRecordListener() {
        if(security==null) {
            return;
        }
        recordSource=new PriceRecordListener(this);
        security.addRecordListener(recordSource,1);
    }

    @Override
    public void updateDisplay() {
        requestPrices(security);
    }

    /**
     * Gives a component a bold 14 point titled border
     *
     * @param title the title of the border
     * @param panel the panel to receive the border
     */
    private static void setTitledBorder(String title,
                                          JComponent panel) {
        panel.setBorder(BorderFactory.createTitledBorder(emptyTitleBorder,title,TitledBorder.LEFT,TitledBorder.BELOW_TOP,panel.getFont().deriveFont(Font.BOLD,14f)));
    }

    /**
     * Requests data for the given security from the dividends model
     *
     * @param security the security
     */
    private void requestPrices(ErrorCodes security) {
        // The callback receives the security this request was made for, alongside the panel.
        DividendsModel.requestData(security,
                                  2,
                                  new PriceDataCallback(this,security));
    }

    /**
     * Nothing is released here; listener and chart cleanup happen in unbind.
     */
    @Override
    public void dispose() {
        // Do nothing
    }

    /**
     * Clears the price labels
     */
    private void clearPriceLabels() {
        final String empty=DateTimeTags.NOT_AVAILABLE.text();
        priceLabel.setText(empty);
        convertedPriceLabel.setText(empty);
    }

    /**
     * Updates the label with the given price and the converted price
     * and requests the mark price of the current security
     *
     * @param price the target price
     * @param convertedPrice the converted target price
     * @param targetPriceCurrency the target price currency
     */
    void updatePriceDisplay(double price,
                                      double convertedPrice,
                                      String targetPriceCurrency) {
        // An invalid security, or a target still at Double.MAX_VALUE, clears both labels and skips
        // the mark price request.
        if(ErrorCodes.isInvalid(security)) {
            clearPriceLabels();
            return;
        }
        if(price==Double.MAX_VALUE) {
            clearPriceLabels();
            return;
        }

        // A converted price of Double.MAX_VALUE or exactly 0 shows not available; otherwise the
        // label update is posted through Logger.invokeLater.
        if(convertedPrice==Double.MAX_VALUE || convertedPrice==0) {
            convertedPriceLabel.setText(DateTimeTags.NOT_AVAILABLE.text());
        } else {
            Logger.invokeLater(new ConvertedPriceUpdater(this,price, convertedPrice));
        }

        ErrorCodes intradayContract = security;

        // The price label is blanked while the mark price request is pending; MarkPriceCallback
        // receives the contract, the target price and its currency.
        priceLabel.setText("");
        intradayContract.getMarketData()
                                          .forMode(model.getState().getDataMode())
                 .requestPrice(PriceType.MARK_PRICE, 1000,new MarkPriceCallback(this,intradayContract,
                                                                   price,targetPriceCurrency),true);
    }

    boolean updatePercentChange() {
        boolean updatePriceSuccessful;
        try {
            String priceText;
            // A security that is not percent-priced shows its formatted target. A percent-priced
            // one divides the target by the regular-view spot price, first converted into the
            // target currency when the two currencies differ. For example, a target of 95 against
            // a spot of 100 gives 95, formatted with a trailing %.
            if(security.getSecurityType()!=SecurityType.PERCENT_PRICED) {
                priceText=Logger.formatNumber(targetPrice);
            } else {
                double spotPrice=security.getMarketData()
                                                             .forMode(model.getState().getDataMode())
                                                             .getView(TopView.REGULAR)
                                                             .getPrice();
                String localCurrency;
                if(Logger.isUndefined(spotPrice)) {
                    priceText= DateTimeTags.NOT_AVAILABLE.text();
                } else {
                    if(currency==null) {
                        priceText= DateTimeTags.NOT_AVAILABLE.text();
                    } else {
                        localCurrency=security.getCurrency();
                        String targetCurrency=currency;
                        if(!Logger.equalsText(localCurrency,targetCurrency)) {
                            spotPrice=CurrencyConverter.getInstance().convert(localCurrency,
                                                           spotPrice,
                                                           targetCurrency);
                        }
                        double percent=(targetPrice/spotPrice)*100;
                        priceText=Logger.formatNumber(percent)
                                              +"%";
                    }
                }
            }
            priceLabel.setText(priceText);
            updatePriceSuccessful=true;
        } catch(CurrencyConversionException e) {
            Logger.log("No Currency conversion for ec="+security+": "+e);
            priceLabel.setText(DateTimeTags.NOT_AVAILABLE.text());
            updatePriceSuccessful=false;
        }
        return updatePriceSuccessful;
    }

    public void resetChart() {
        chart.reset();
    }
}
