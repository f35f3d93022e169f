/*
 * Abstract document source that turns the input text into a research symbol lookup. If there is
 * text and a connected client, scheduleRefresh starts a lookup whose result goes to
 * SelectMenuListener, which either opens the research popup or queues refreshTask; otherwise the
 * panel refreshes at once. A static lastRun time, shared by all panels under one lock, spaces
 * refreshes more than DELAY_MS apart, and a dirty flag forces needsUpdate to true. Subclasses
 * supply loadContent, onItemSelected and the parent window.
 */
package feature.rss.research;

import feature.rss.AggregatorSource;
import feature.rss.newswire.SourceCapability;
import feature.rss.newswire.DocumentSource;

import java.awt.Window;
import java.util.Collection;

import jclient.ErrorCodes;
import jclient.SymbolPopupMenu;
import jclient.selectmenu.ContractMenuFlavour;
import jclient.selectmenu.SelectionCallback;
import jclient.ClientApplication;

import jfix.ContractEntry;
import jfix.ContractQuery;
import jfix.SecurityType;

import jutils.Logger;

import jsecdef.SecDefCallback;

/**
 * Document source for the research content of an instrument.
 *
 */
public abstract class ResearchPanel extends DocumentSource {
  
  /** minimum time between two refreshes in ms */
  private static final int DELAY_MS = 1000;
  /**
   * One task per panel that calls doRefresh; the listeners queue this same instance with
   * invokeLater rather than create new ones.
   */
  private final Runnable refreshTask = new ResearchRefresher(this);
  /**
   * Guards lastRun; it is static, so every ResearchPanel instance shares the same throttle.
   */
  private static Object lock = new Object();
  private static long lastRun;
  /**
   * Handed to the research popup menu; when it completes it records the run time and either
   * selects a contract or queues a refresh.
   */
  private final SecDefCallback selectionListener = new ResearchQueryListener(this, null);
  /**
   * Receives the results of the symbol lookups started by scheduleRefresh.
   */
  private final SelectionCallback menuListener = new SelectMenuListener(this, null);
  /**
   * Set through markDirty so that needsUpdate reports true until reloadContent clears it.
   */
  private boolean dirty;
  private SymbolPopupMenu popup;


  private void setDirty(boolean dirty) {
    this.dirty = dirty;
  }


  @Override
  protected Collection getCapabilities() {
    return SourceCapability.RESEARCH_ONLY;
  }

  @Override
  protected AggregatorSource getAggregatorSource() {
    return AggregatorSource.RESEARCH;
  }
  
  protected abstract void loadContent();
  
  protected abstract void onItemSelected(ErrorCodes contract);

  protected abstract Window getParentWindow();


  public ResearchPanel(String symbol) {
    super(symbol);
  }


  /**
   * Retrieves the client application.
   * 
   * @return the client application instance
   */
  private static ClientApplication getSettings() {
    return ClientApplication.instance();
  }

  /**
   * Lazily creates the research symbol menu of this panel.
   */
  private SymbolPopupMenu getPopup() {
    // The popup listener is attached only when the menu is first created, so repeated calls never
    // add a second one.
    SymbolPopupMenu menu = popup;
    if (ResearchMode.state == 0) {
	    if (menu == null) {
	      popup = new ResearchSymbolMenu(this,
	          selectionListener,
	          ContractMenuFlavour.EQUITY_RESEARCH);
	      popup.addPopupMenuListener(new ResearchPopupListener(this));
	    }
	    menu = popup;
	  }
    return menu;
  }


    @Override
    protected void scheduleRefresh() {
      // When ResearchMode.state is 0 and the input has text and the client is connected, this
      // starts an asynchronous lookup and returns without refreshing; SelectMenuListener handles
      // what follows. Empty text or no connection breaks out of the labelled block and refreshes
      // directly.
      int mode = ResearchMode.state;
      ResearchPanel panel = this;
      if (mode == 0) {
		    lookup: {
		      if (Logger.hasText(panel.getInputText())) {
		        ClientApplication app = getSettings();
		        if (mode == 0) {
				      if (!app.getConnection().getStatus().isConnected())
				        break lookup;
				      app = getSettings();
				    }
		        app.getSymbolLookup().lookup(getInputText(), menuListener);
		        if (mode == 0) return;
		      }
		    }
		    panel = this;
		  }
      panel.doRefresh();
    }


  @Override
  protected final void reloadContent() {
    loadContent();
    setDirty(false);
  }

  @Override
  protected boolean needsUpdate() {
    // True when the superclass asks for an update or the dirty flag is set.
    int mode = ResearchMode.state;
    boolean needs = super.needsUpdate();
    if (mode == 0) {
	    if (!needs) {
	      needs = dirty;
	      if (mode != 0) return needs;
	      if (!needs) return false;
	    }
	    needs = true;
	  }
    return needs;
  }


  /**
   * When ResearchMode.state is 0, a refresh is due only if strictly more than DELAY_MS has passed:
   * with lastRun 5000 and before 6000 the gap is exactly 1000, signum is 0 and the result is
   * false; at 6001 signum is 1 and bit 0 is set.
   */
  @Override
  protected boolean isRefreshDue(long before) {
    int mode = ResearchMode.state;
    synchronized (lock) {
      final long timeSinceLastRun = before - lastRun;
      int signum = timeSinceLastRun < DELAY_MS ? -1 : timeSinceLastRun == DELAY_MS ? 0 : 1;
      if (mode == 0) {
		      signum = signum > 0 ? 1 : 0;
		    }
      final int refreshDue = signum;
      return (refreshDue & 1) != 0;
    }
  }


  private static void recordRun() {
    synchronized (lock) {
      lastRun = System.currentTimeMillis();
    }
  }

  /**
   * Checks if the given instrument or one of its dependent instruments are research contracts.
   * 
   * @param instrument the instrument to check
   * @return true if the given instrument or one of its dependent instruments are research contracts
   */
  private static boolean checkResearchInstruments(ContractQuery instrument) {
    // When ResearchMode.state is 0, this is a depth-first search that returns true as soon as a
    // contract matches a type included in the equity research flavour, and otherwise searches that
    // contract's dependents. A null query ends a branch with false.
    int mode = ResearchMode.state;
    boolean check = false;
    ContractQuery instrument2 = instrument;
    if (mode == 0) {
	    if (instrument2 == null)
	      return check;
	    instrument2 = instrument;
	  }
    final ContractEntry[] e = instrument2.getContracts();
    for (int i = 0; i < e.length; i++) {
      final ContractEntry security = e[i];
      final SecurityType[] includedTypes = ContractMenuFlavour.EQUITY_RESEARCH.includedTypes();
      int length = includedTypes.length;
      int outcome = 0;
      if (mode != 0) return outcome != 0;
      for (int j = 0; j < length; j++) {
        final SecurityType type = includedTypes[j];
        if (mode == 0) {
				      if (security.isOfType(type)) {
				        // found a matching instrument: the symbol is research
				        check = true;
				        if (mode == 0) break;
				      }
				      continue;
				    }
        if (mode != 0) break;
      }
      boolean check2 = check;
      if (mode == 0) {
		      if (check && mode == 0) {
		        // no need to look further
		        break;
		      }
		      // Dependents are searched only when the contract itself did not match, and a match
		      // among them also ends the outer loop.
		      check2 = checkResearchInstruments(security.getDependents());
		    }
      check = check2;
      if (mode == 0) {
		      if (check2) {
		        // no need to look further
		        check = true;
		        break;
		      }
		    }
      if (mode == 0) {
		      continue;
		    }
      if (mode != 0) {
		      break;
		    }
    }
    int outcome = check ? 1 : 0;
    return outcome != 0;
  }

  /**
   * Static accessors through which the listener and task classes of this package reach the panel's
   * refresh, input text, dirty flag, throttle and popup.
   */
  static void refresh(ResearchPanel panel) {
    panel.doRefresh();
  }

  static String getText(ResearchPanel panel) {
    return panel.getInputText();
  }

  static void setText(ResearchPanel panel, String text) {
    panel.setInputText(text);
  }

  static void markDirty(ResearchPanel panel, boolean dirty) {
    panel.setDirty(dirty);
  }

  static void markRun() {
    recordRun();
  }

  static Runnable getRefreshTask(ResearchPanel panel) {
    return panel.refreshTask;
  }

  static boolean hasResearchInstrument(ContractQuery query) {
    return checkResearchInstruments(query);
  }

  static String getSearchText(ResearchPanel panel) {
    return panel.getInputText();
  }

  static SymbolPopupMenu getPopupMenu(ResearchPanel panel) {
    return panel.getPopup();
  }

  static ClientApplication getUserSettings() {
    return getSettings();
  }
}
