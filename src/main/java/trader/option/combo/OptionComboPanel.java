/*
 * Builds the option combo builder view and coordinates its model, quote subscription and inputs.
 * updateActions, which package helpers call through updateActionsOf, resets buttons and visibility
 * and drops any quote subscription. It then either resolves legs for a newly received key or
 * reprices through onLegDataChanged, which submits a LegPricingTask to the session.
 * ComboAcceptTask handles an accepted combo; setCombo runs it later, acceptComboOf runs it at
 * once. setComboInternal subscribes the quote panel's listener through replaceCombo and starts the
 * refresh timer. currentCombo is the only subscribed combo, and the closed flag stops
 * updateActions after close. The static accessors give package helper classes reach into private
 * state.
 */
package trader.option.combo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;

import feature.messages.FeatureFlags;

import jalrotor.models.AccountModel;
import jalrotor.models.AccountModels;

import jclient.ErrorCodes;
import jclient.Order;
import jclient.Session;

import jalrorio.ComboMode;
import jalrorio.ContractRecord;
import jalrorio.LegBag;

import jfix.PutCall;

import jsecdef.Security;

import belvalio.DNUnderlyingInfo;

import jtable.basic.BasicTableModel;
import jtable.layout.LayoutTable;

import veldaren.HintSource;
import veldaren.RowLayout;
import veldaren.TableView;

import jutils.Logger;

import trader.action.BaseAction;
import trader.common.UiUtils;
import trader.common.tag.ColumnTag;
import trader.common.tag.TagLabel;
import trader.option.OptionEnvironment;

/**
 * Main view component for the option combo builder.
 *
 * Layout structure:
 * - Left column: quote panel, leg table and input fields
 * - Right column: strategy label and payoff graph
 * - Bottom: summary panel
 */
public class OptionComboPanel
  extends JPanel
{
  // --- UI colors and fonts used for non-data elements ---
  private static final Font titleFont = new Font("Serif", Font.BOLD, 16);
  private static final Color grayColor = Color.GRAY;
  /**
   * Alpha 200 of 255 makes this white partly transparent.
   */
  private static final Color semiWhiteColor = new Color(255, 255, 255,
    200);
  private static final Color lightGrayColor = new Color(220, 220, 220);

  // --- Core data model ---
  private final OptionComboModel optionCombo = new OptionComboModel(
                                                                     new OptionComboLayout(), new ComboModelListener(
                                                                       this));

  /**
   * Handed to the leg selector when a received key yields exactly one leg.
   */
  private final AccountModel accountModel = AccountModels.create(
    new ComboActionHandler(this));

  // --- Table model backing the leg table ---
  private final ApplyColumnsTask comboModel = optionCombo.getTableModel();

  private final JLabel statusLabel = new JLabel();
  private final PayoffGraph legPanel = new PayoffGraph();
  private final QuotePanel quotePanel; // bid/ask display
  private final ComboInputPanel inputPanel;// delta / price input fields
  private final OptionEnvironment environment;
  private final ComboSummaryPanel summaryPanel;

  // --- Currently active combo tracking ---
  private final TagLabel strategyTag = new TagLabel("Strategy", ":");
  private final LegSelector legSelector = new LegSelector();
  /**
   * Changed only by replaceCombo, which keeps the quote panel's listener attached to exactly this
   * combo.
   */
  private ErrorCodes currentCombo;// currently accepted combo
  /**
   * Set once by close; afterwards updateActions and QuotePanel.refresh do nothing.
   */
  private boolean closed;

  // --- Action buttons with tag-based identity ---
  private final BaseAction addToQuoteAction = new AddToQuotePanelAction(
    this, new ColumnTag("Add_to_Quote_Panel"));

  private final BaseAction deltaNeutralAction = new ActivateAction(
    this, new ColumnTag("Make_Delta_Neutral"));

  private final BaseAction reverseAction = new ResetAction(
    this, new ColumnTag("Reverse"));
  /**
   * Repeating 250 ms timer that runs only between acceptance of a combo and the next updateActions
   * or close.
   */
  private final Timer refreshTimer = new Timer(250,new ComboRefreshListener(this));
  private final BaseAction addStockAction = new LimitAction(this,
    new ColumnTag("Add_Stock"));

  private final HintSource legRenderer = new ComboHintSource(this);

  /**
   * The leg table is built over comboModel and drawn with legRenderer.
   */
  private final TableView legTableView = new CenteredTextPainter(this, UiUtils
    .createTable(comboModel), legRenderer);

  public BasicTableModel getTableModel() {
    return this.comboModel;
  }

  private boolean hasCombo() {
    return this.optionCombo.hasCombo();
  }

  public LayoutTable getLayoutTable() {
    return this.summaryPanel.getLayoutTable();
  }

  ErrorCodes getCurrentCombo() {
    return this.currentCombo;
  }

  protected BaseAction getAddToQuoteAction() {
    return this.addToQuoteAction;
  }

  /**
   * Session singleton used here for pricing submissions and, through settings(), for the system
   * font.
   */
  private static final Session getSettingsInstance() {
    return Session.getInstance();
  }

  /**
   * Field initializers have run before this body, so QuotePanel can already build buttons from
   * this panel's actions.
   */
  public OptionComboPanel(OptionEnvironment optionEnvironment) {
    super(new BorderLayout());
    environment = optionEnvironment;
    summaryPanel = new ComboSummaryPanel(environment, this);
    quotePanel = new QuotePanel(this);
    inputPanel = new ComboInputPanel(this);
    statusLabel.setFont(UiUtils.deriveBold(statusLabel.getFont()));
    this.refreshTimer.setRepeats(true);
    JPanel tagPanel = new JPanel(new RowLayout(5));
    tagPanel.setBorder(new EmptyBorder(0, 0, 10, 0));
    tagPanel.add(this.strategyTag);
    tagPanel.add(this.statusLabel);
    JPanel rightColumn = new JPanel(new BorderLayout());
    rightColumn.setBorder(new EmptyBorder(0, 15, 0, 0));
    rightColumn.add(tagPanel, "North");
    rightColumn.add(this.legPanel);
    JPanel leftColumn = new JPanel(new BorderLayout());
    leftColumn.add(this.quotePanel, "North");
    leftColumn.add(this.legTableView);
    leftColumn.add(this.inputPanel, "South");
    JPanel columnsPanel = new JPanel();
    // LINE_AXIS: the two columns follow the component orientation rather than stacking.
    columnsPanel.setLayout(new BoxLayout(columnsPanel, BoxLayout.LINE_AXIS));
    columnsPanel.add(leftColumn);
    columnsPanel.add(rightColumn);

    // The columns sit on the west side, so they keep their preferred width instead of stretching
    // across.
    add(Box.createVerticalStrut(5),"North");
    add(columnsPanel, "West");
    add(summaryPanel, "South");
    // These stay hidden until updateActions or setComboInternal shows them.
    this.strategyTag.setVisible(false);
    this.statusLabel.setVisible(false);
    this.legPanel.setVisible(false);
    this.inputPanel.setVisible(false);
  }

  public void setCombo(final ErrorCodes comboData) {
    // The accept work is deferred through Logger.runLater instead of running in the caller.
    Logger.runLater(new ComboAcceptTask(this, comboData));
  }

  public void reset() {
    // Clearing the edited flag first lets later quotes write the net price again.
    this.inputPanel.netOptionPriceField.setEdited(false);
    this.optionCombo.clear();
    this.replaceCombo((ErrorCodes)null);

  }

  /**
   * keyReceived is unboxed below when a combo exists, so it must not be null in that case.
   */
  private void updateActions(Boolean keyReceived) {
    if (this.closed) {
      return;
    }

    this.statusLabel.setText("");
    // While a combo exists, adding stock and making delta neutral are disabled; otherwise the
    // model decides.
    this.addStockAction.setEnabled(hasCombo() ? false : optionCombo.canAddStock());
    this.deltaNeutralAction.setEnabled(hasCombo() ? false : optionCombo.canMakeDeltaNeutral());
    this.reverseAction.setEnabled(!optionCombo.isEmpty());
    // Add-to-quote stays off until setComboInternal enables it for an accepted combo.
    this.addToQuoteAction.setEnabled(false);
    this.inputPanel.netOptionPriceField.setActive(false);
    if (!this.inputPanel.netOptionPriceField.isEdited()) {
      this.inputPanel.netOptionPriceField.setHintText("");
    }
    // With a combo the inputs show and the spread panel hides. Without one, the payoff graph shows
    // only when legs exist.
    this.inputPanel.setVisible(hasCombo());
    this.quotePanel.spreadPanel.setVisible(!hasCombo());
    this.legPanel.setVisible(!hasCombo() && !optionCombo.isEmpty());
    this.environment.getViews().refreshComboState();

    // replaceCombo(null) returns true only if a combo was subscribed, so the summary is told only
    // when one was dropped.
    if (replaceCombo((ErrorCodes)null)) {
      this.quotePanel.refresh();
      this.summaryPanel.onECChanged();
    }
    this.refreshTimer.stop();
    if (hasCombo()) {
      // A newly received key resets the contract and resolves the legs. More than one leg is
      // resolved through a callback, a single leg is selected directly, and an empty or null bag
      // does nothing. Pricing is skipped.
      if (keyReceived) {
        optionCombo.setContract(ErrorCodes.NO_CONTRACT);
        LegBag legBag = optionCombo.getLegBag(true);
        if (legBag != null) {
          if (legBag.size() > 1) {
            legBag.resolve(false, false, new LegRequestCallback(this, legBag));
          } else if (legBag.size() == 1) {
            legSelector.select(legBag.get(0).getContract(), legBag,
              accountModel);
          }
        }
        this.inputPanel.deltaField.setText("");
        return;
      }
      // A combo with no new key is repriced only when it has legs.
      if (optionCombo.getLegCount() > 0) {
        onLegDataChanged();
      }
      return;
    }
    // Without a combo the legs are always repriced, and a null bag clears the edited flag.
    onLegDataChanged();
  }

  /**
   * Refreshes the leg display and recalculates the combo prices.
   */
  private void onLegDataChanged() {
    LegBag legBag = this.optionCombo.getLegBag(false);
    // The delta field holds whole percent, so 35 becomes 0.35 for the underlying info; the stock
    // price is taken from its field as typed.
    if ((hasCombo()) && (legBag != null)) {
      DNUnderlyingInfo comboEc = new DNUnderlyingInfo();
      comboEc.setConid(this.optionCombo.getUnderlying().getConid());
      comboEc.setDelta(this.inputPanel.deltaField.getIntValue() / 100.0D);
      comboEc.setStockPrice(this.inputPanel.stockPriceField.getDoubleValue());
      legBag.setUnderlyingInfo(comboEc);
      legBag.setLegMode(4);
      legBag.setComboMode(ComboMode.DELTA_NEUTRAL);
    }
    // The payoff graph is given the bag even when it is null.
    this.legPanel.setCombo(legBag);
    if (legBag != null) {
      // Pricing is submitted to the session as a LegPricingTask.
      getSettingsInstance().submit(new LegPricingTask(this, legBag));
    } else {
      this.inputPanel.netOptionPriceField.setEdited(false);
    }
  }

  private void requestLegs(LegBag legBag) {
    // Resolution reports to a ComboLegListener built with this panel and the bag.
    legBag.resolve(false, false, new ComboLegListener(this,
      legBag));
  }

  private void showPrices(DeltaResult deltaResult) {
    // Double.MAX_VALUE means there is no delta to show, so the field is cleared.
    if (deltaResult.delta == Double.MAX_VALUE) {
      this.inputPanel.deltaField.setText("");
    } else {
      // Percent is truncated toward zero: 0.357 gives 35 and -0.357 gives -35.
      this.inputPanel.deltaField.setIntValue((int)(deltaResult.delta * 100.0D));
    }
    // A Double.MAX_VALUE price shows as 0.0; any other price is passed through Logger.round with
    // 4.
    this.inputPanel.stockPriceField
      .setValue(deltaResult.price == Double.MAX_VALUE
        ? 0.0D : Logger.round(deltaResult.price,4));
  }

  /**
   * Moves the quote subscription from the current combo to the given one.
   *
   * @return true if a previous combo was unsubscribed
   */
  private boolean replaceCombo(ErrorCodes comboData) {
    // The same reference, including two nulls, changes nothing and reports false.
    if (this.currentCombo == comboData) {
      return false;
    }
    boolean gotKey = false;
    if (this.currentCombo != null) {
      // The old combo loses the listener before the new one gets it, so quotes from only one combo
      // reach the panel.
      this.currentCombo.removeListener(this.quotePanel.getQuoteListener());
      gotKey = true;
    }
    this.currentCombo = comboData;
    if (this.currentCombo != null) {
      this.currentCombo.addListener(this.quotePanel.getQuoteListener(), 7);
    }
    // The quote panel is refreshed on every real change, including a change to null.
    this.quotePanel.refresh();
    return gotKey;
  }

  private void setComboInternal(ErrorCodes comboData) {
    // Re-accepting the subscribed combo does nothing. comboData must be non-null because its legs
    // are read below.
    if (this.currentCombo == comboData) {
      return;
    }
    replaceCombo(comboData);
    Logger.log(" accepting ec for comboKey=" + comboData.getLegs().getComboKey());
    this.statusLabel.setVisible(true);
    this.strategyTag.setVisible(true);
    this.statusLabel.setText(comboData.getLegs().getStrategy().getName());
    this.refreshTimer.start();
    this.addToQuoteAction.setEnabled(true);
    // Listeners are notified through Logger.runDeferred after the panel state is set.
    Logger.runDeferred(new ComboChangeNotifier(this));
  }

  /**
   * Passes a security to the combo model.
   */
  public void addSecurity(Security security, boolean newTradingClass)
  {
      optionCombo.addSecurity(security, newTradingClass);

  }

  /**
   * Adds a leg to the combo; codes 5 and 4 select the call or put filter.
   */
  public void addLeg(ErrorCodes eCid, int eAdd) {
    // Legs are ignored while the panel is hidden.
    if (!isVisible()) {
      return;
    }
    // Any other code leaves the filter null.
    PutCall legTypeFilter = null;
    if (eAdd == 5) {
      legTypeFilter = PutCall.CALL;
    } else if (eAdd == 4) {
      legTypeFilter = PutCall.PUT;
    }
    optionCombo.addLeg(eCid,
      legTypeFilter ,
      1);

  }

  public void onQuote(Order quote) {
    // The model sees the quote before the input panel updates from it.
    this.optionCombo.onQuote(quote);
    updateQuote(quote);
  }

  public void updateQuote(Order quote) {
    this.inputPanel.updateFromQuote(quote);
  }

  public void close() {
    // The flag is set first so that the refresh triggered by replaceCombo, and any later
    // updateActions, return early.
    this.closed = true;
    replaceCombo((ErrorCodes)null);
    this.optionCombo.destroy();
    this.refreshTimer.stop();
    this.summaryPanel.destroy();
  }

  private static Component horizontalStrut(int w) {
    return Box.createHorizontalStrut(w);
  }

  protected void onAddToQuotePanel() {
    // Without an accepted combo there is nothing to add.
    if (this.currentCombo == null) {
      return;
    }

    this.environment.getViews().getQuoteView().getQuoteModel().add(this.currentCombo);

    // optionally add the quotable leg contracts as well
    if (FeatureFlags.ADD_LEGS_TO_QUOTES.isEnabled()) {
      // When the flag is on, each leg whose contract type is quotable is added too.
      Iterator iterator = this.currentCombo.getLegs().iterator();
      while (iterator.hasNext()) {
        ContractRecord ugRec = (ContractRecord) iterator.next();
        if (ugRec.getContract().getSecType().isQuotable()) {
          environment.getViews().getQuoteView().getQuoteModel().add(ugRec.getContract());
        }
      }
    }

    this.environment.getViews().showQuotePanel();

    // reset runs last because the adds above read currentCombo, which it clears.
    reset();
  }

  // --- Package access for the helper classes of the combo panel ---

  static void updateActionsOf(OptionComboPanel panel, Boolean keyReceived) {
    panel.updateActions(keyReceived);
  }

  static void showPricesOf(OptionComboPanel panel, DeltaResult result) {
    panel.showPrices(result);
  }

  static OptionComboModel modelOf(OptionComboPanel panel) {
    return panel.optionCombo;
  }

  static QuotePanel quotePanelOf(OptionComboPanel panel) {
    return panel.quotePanel;
  }

  static boolean hasComboOf(OptionComboPanel panel) {
    return panel.hasCombo();
  }

  static ApplyColumnsTask tableModelOf(OptionComboPanel panel) {
    return panel.comboModel;
  }

  static HintSource legRendererOf(OptionComboPanel panel) {
    return panel.legRenderer;
  }

  static Font getTitleFont() {
    return titleFont;
  }

  static Color getSemiWhiteColor() {
    return semiWhiteColor;
  }

  static Color getGrayColor() {
    return grayColor;
  }

  static ComboSummaryPanel summaryPanelOf(OptionComboPanel panel) {
    return panel.summaryPanel;
  }

  static AccountModel accountModelOf(OptionComboPanel panel) {
    return panel.accountModel;
  }

  static LegSelector legSelectorOf(OptionComboPanel panel) {
    return panel.legSelector;
  }

  static void requestLegsOf(OptionComboPanel panel, LegBag legBag) {
    panel.requestLegs(legBag);
  }

  static void setComboInternalOf(OptionComboPanel panel, ErrorCodes comboData) {
    panel.setComboInternal(comboData);
  }

  static ErrorCodes currentComboOf(OptionComboPanel panel) {
    return panel.currentCombo;
  }

  static void acceptComboOf(OptionComboPanel panel, ErrorCodes comboData) {
    // Unlike setCombo, this runs the accept task at once on the caller's thread.
    new ComboAcceptTask(panel, comboData).run();
  }

  static ApplyColumnsTask getComboModel(OptionComboPanel panel) {
    return panel.comboModel;
  }

  static ErrorCodes getCurrentComboOf(OptionComboPanel panel) {
    return panel.currentCombo;
  }

  static OptionComboModel getOptionCombo(OptionComboPanel panel) {
    return panel.optionCombo;
  }

  static QuotePanel getQuotePanel(OptionComboPanel panel) {
    return panel.quotePanel;
  }

  static ComboSummaryPanel getSummaryPanel(OptionComboPanel panel) {
    return panel.summaryPanel;
  }

  static boolean isComboSelected(OptionComboPanel panel) {
    // True exactly while a combo is subscribed.
    return panel.currentCombo != null;
  }

  /**
   * Horizontal strut of the given width, shared by the helper panels.
   */
  static Component strut(int w) {
    return horizontalStrut(w);
  }

  static boolean isClosed(OptionComboPanel panel) {
    return panel.closed;
  }

  static Session settings() {
    return getSettingsInstance();
  }

  static Color getLightGrayColor() {
    return lightGrayColor;
  }

  static BaseAction reverseActionOf(OptionComboPanel panel) {
    return panel.reverseAction;
  }

  static BaseAction addStockActionOf(OptionComboPanel panel) {
    return panel.addStockAction;
  }

  static BaseAction deltaNeutralActionOf(OptionComboPanel panel) {
    return panel.deltaNeutralAction;
  }

}
