/*
 * Holds and hands out the book and display views for one client, keyed by top view (regular or
 * frozen) and keep-alive preference (as-is or cache allowed). The constructor sets up standard
 * regular views, and refresh rebuilds the formatter, combo wrappers, books and displays in that
 * order, because initDisplays installs the formatter that initComboDisplays wraps. The getters
 * drop CACHE_IS_OK to AS_IS when the session disallows caching and create frozen views on first
 * use. Type changes replace the regular views and then notify every observer of the client's
 * record observable.
 */
package jclient.record;

import feature.combo.arbitrage.MergerArbComboFormatter;
import feature.combo.neutral.CboeComboFormatter;
import feature.market.BookView;
import feature.market.CompositeDisplayView;
import feature.market.DisplayView;
import feature.market.EmptyDisplayView;
import feature.market.FactorComboDisplay;
import feature.market.StandardBookView;
import feature.market.StandardDisplayView;
import feature.market.efp.EfpBookView;

import iserver.ServerContext;

import java.util.Iterator;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.IRecObservable$ObserverType;
import jclient.IRecObservable$Scope;
import jclient.OrderRow;
import jclient.TopView;

import belvalio.DisplayType;
import belvalio.IPriceFormatter;
import belvalio.SizeDisplayType;

import jutils.Logger;

import optionmodel.OptionModel;
import optionmodel.OptionModelOwner;

import obtator.trader.common.Destroyable;

public class MarketDisplayManager implements Destroyable
{
    /**
     * Client whose session settings, combo flags, option model owner and observers drive every
     * choice made here.
     */
    private final ErrorCodes client;

    /**
     * Regular-view books; the cached one is only created while the session allows caching.
     */
    private BookView regularAsIsBook;
    private BookView regularCachedBook;

    /**
     * Frozen-view books, created as standard books by getBook on first request and destroyed by
     * destroy.
     */
    private BookView frozenAsIsBook;
    private BookView frozenCachedBook;

    /**
     * Regular displays are set by the constructor, initDisplays and setSizeDisplayType; frozen
     * ones are created lazily by getDisplay.
     */
    private DisplayView regularAsIsDisplay;
    private DisplayView frozenAsIsDisplay;
    private DisplayView regularCachedDisplay;
    private DisplayView frozenCachedDisplay;

    /**
     * Separate standard displays handed out by getCompositeDisplay while the matching regular
     * display is a CompositeDisplayView.
     */
    private DisplayView regularAsIsComposite;
    private DisplayView regularCachedComposite;


    /**
     * For factor combos both formatters become FactorComboDisplay wrappers, and initDisplays then
     * installs them as the regular displays.
     */
    private IPriceFormatter formatter;
    private IPriceFormatter cachedFormatter;

    /**
     * The default book and display are the regular as-is views.
     */
    public BookView getDefaultBook() {
        return getBook(KeepAlivePreference.AS_IS);
    }
    public BookView getBook(KeepAlivePreference pref) {
        return getBook(TopView.REGULAR, pref);
    }

    public DisplayView getDefaultDisplay() {
        return getDisplay(KeepAlivePreference.AS_IS);
    }
    public DisplayView getDisplay(KeepAlivePreference pref) {
        return getDisplay(TopView.REGULAR, pref);
    }

    public IPriceFormatter getFormatter() {
        return formatter;
    }

    private ClientApplication getSession() {
        return client.getApplication();
    }
    /**
     * Read from the session on each call, so this follows the current feature settings rather than
     * those seen at construction.
     */
    private boolean isCacheAllowed() {
        return getSession().getFeatures().isCacheAllowed();
    }
    /**
     * Destroys the old book only when a different book replaces it, so a book that is passed back
     * in unchanged stays alive; returns the new book.
     */
    private static BookView replaceBook(BookView old, BookView created) {
        if (old != null && old != created) {
            old.destroy();
        }
        return created;
    }

    /**
     * Cached views are built only if caching is allowed at this point, so regularCachedBook and
     * regularCachedDisplay can start out null.
     */
    public MarketDisplayManager(ErrorCodes client) {
        this.client = client;
        ClientApplication session = getSession();
        boolean cacheAllowed = session.getFeatures().isCacheAllowed();

        regularAsIsBook = new StandardBookView(client, TopView.REGULAR, KeepAlivePreference.AS_IS);
        regularAsIsDisplay = new StandardDisplayView(client, TopView.REGULAR, KeepAlivePreference.AS_IS);

        if(cacheAllowed){
            regularCachedBook = new StandardBookView(client, TopView.REGULAR, KeepAlivePreference.CACHE_IS_OK);
            regularCachedDisplay = new StandardDisplayView(client, TopView.REGULAR, KeepAlivePreference.CACHE_IS_OK);
        }
    }

    /**
     * Outside debug mode, destroys and clears each non-null book in this order: regular as-is,
     * regular cached, frozen as-is, frozen cached. Displays and composites are not destroyed here.
     */
    public synchronized void destroy() {
        final boolean debug = RecordUtil.DEBUG;

        BookView book = regularAsIsBook;

        if (!debug)
        {
            if (book != null) {
                regularAsIsBook.destroy();
                regularAsIsBook = null;
            }

            book = regularCachedBook;
        }

        if (!debug)
        {
            if (book != null) {
                regularCachedBook.destroy();
                regularCachedBook = null;
            }

            book = frozenAsIsBook;
        }

        if (!debug)
        {
            if (book != null) {
                frozenAsIsBook.destroy();
                frozenAsIsBook = null;
            }

            book = frozenCachedBook;
        }

        if (!debug) {
            if (book == null) return;

            book = frozenCachedBook;
        }

        book.destroy();
        frozenCachedBook = null;
    }

    /**
     * The merger-arb formatter is built only when both the cash amount and the share ratio are
     * non-zero. A CBOE combo formatter then overrides it, and if neither case applies the previous
     * formatter is kept. The wrapper must be made before initDisplays runs.
     */
    public void refresh() {
        if(client.isMergerArbCombo()) {
            if(client.getComboData().getArbTerms().getCashAmount() != 0 && client.getComboData().getArbTerms().getShareRatio() != 0) {
                formatter = new MergerArbComboFormatter(client);
            }
        }
        if(client.isCboeCombo()) {
            formatter = CboeComboFormatter.create(client);
        }
        initComboDisplays();
        initBooks();
        initDisplays();
    }

    /**
     * Does nothing while offline. Each supported type in turn replaces the regular books, so the
     * last supported of primary, CBOE DN and secondary wins; for example, with primary and
     * secondary both supported, the primary books are created and then destroyed by replaceBook.
     * Frozen books are not touched.
     */
    private void initBooks() {
        if (!ServerContext.getInstance().isOffline()) {
            final ClientApplication clientApplication = getSession();
            boolean cacheAllowed = clientApplication.getFeatures().isCacheAllowed();
            if (clientApplication.getDisplaySettings().getBookDisplayType().isSupported(client)) {
                regularAsIsBook = replaceBook(regularAsIsBook, clientApplication.getDisplaySettings().getBookDisplayType().createBook(client, KeepAlivePreference.AS_IS));
                if (cacheAllowed) {
                    regularCachedBook = replaceBook(regularCachedBook, clientApplication.getDisplaySettings().getBookDisplayType().createBook(client, KeepAlivePreference.CACHE_IS_OK));
                }
            }
            if (DisplayType.CBOE_DN_DISPLAY_TYPE.isSupported(client)) {
                regularAsIsBook = replaceBook(regularAsIsBook, DisplayType.CBOE_DN_DISPLAY_TYPE.createBook(client, KeepAlivePreference.AS_IS));
                if (cacheAllowed) {
                    regularCachedBook = replaceBook(regularCachedBook, DisplayType.CBOE_DN_DISPLAY_TYPE.createBook(client, KeepAlivePreference.CACHE_IS_OK));
                }
            }
            if (clientApplication.getDisplaySettings().getSecondaryBookDisplayType().isSupported(client)) {
                regularAsIsBook = replaceBook(regularAsIsBook, clientApplication.getDisplaySettings().getSecondaryBookDisplayType().createBook(client, KeepAlivePreference.AS_IS));
                if (cacheAllowed) {
                    regularCachedBook = replaceBook(regularCachedBook, clientApplication.getDisplaySettings().getSecondaryBookDisplayType().createBook(client, KeepAlivePreference.CACHE_IS_OK));
                }
            }
        }
    }

    /**
     * Uses the same last-supported-wins order as initBooks over the primary, secondary and
     * tertiary size types, but replaced displays are not destroyed. For a factor combo the wrapped
     * formatters override every one of them, so this must run after initComboDisplays.
     */
    private void initDisplays() {
        if (!ServerContext.getInstance().isOffline()) {
            final ClientApplication clientApplication = getSession();
            boolean cacheAllowed = clientApplication.getFeatures().isCacheAllowed();
            if (clientApplication.getDisplaySettings().getSizeDisplayType().isSupported(client)) {
                regularAsIsDisplay = clientApplication.getDisplaySettings().getSizeDisplayType().createDisplay(client, KeepAlivePreference.AS_IS);
                if (cacheAllowed) {
                    regularCachedDisplay = clientApplication.getDisplaySettings().getSizeDisplayType().createDisplay(client, KeepAlivePreference.CACHE_IS_OK);
                }
            }
            if (clientApplication.getDisplaySettings().getSecondarySizeDisplayType().isSupported(client)) {
                regularAsIsDisplay = clientApplication.getDisplaySettings().getSecondarySizeDisplayType().createDisplay(client, KeepAlivePreference.AS_IS);
                if (cacheAllowed) {
                    regularCachedDisplay = clientApplication.getDisplaySettings().getSecondarySizeDisplayType().createDisplay(client, KeepAlivePreference.CACHE_IS_OK);
                }
            }
            if (clientApplication.getDisplaySettings().getTertiarySizeDisplayType().isSupported(client)) {
                regularAsIsDisplay = clientApplication.getDisplaySettings().getTertiarySizeDisplayType().createDisplay(client, KeepAlivePreference.AS_IS);
                if (cacheAllowed) {
                    regularCachedDisplay = clientApplication.getDisplaySettings().getTertiarySizeDisplayType().createDisplay(client, KeepAlivePreference.CACHE_IS_OK);
                }
            }

            if(client.isFactorCombo()) {
                regularAsIsDisplay = (DisplayView) formatter;
                if(cacheAllowed) {
                    regularCachedDisplay = (DisplayView) cachedFormatter;
                }
            }
        }
    }

    /**
     * The as-is wrapper is kept once made, but the cached wrapper is rebuilt on every call and
     * wraps the as-is wrapper rather than the unwrapped formatter.
     */
    private void initComboDisplays()
    {
        if(client.isFactorCombo())
        {
            // Wraps the current formatter unless it is already a FactorComboDisplay.
            if (!(formatter instanceof FactorComboDisplay)) {
                formatter = new FactorComboDisplay(client, KeepAlivePreference.AS_IS,formatter);
            }
            if(isCacheAllowed()) {
                cachedFormatter = new FactorComboDisplay(client, KeepAlivePreference.CACHE_IS_OK, formatter);
            }
        }
    }

    /**
     * Only acts for factor combos. It does nothing when the formatter and the regular as-is
     * display are both already FactorComboDisplay. Otherwise the formatter is wrapped if it is
     * not already and the displays are rebuilt.
     */
    public void refreshComboDisplays()
    {
        final boolean debug = RecordUtil.DEBUG;
        boolean factorCombo = client.isFactorCombo();
        if (!debug)
        {
            if(!factorCombo)
            {
                return;
            }
            // Now holds whether the formatter is already wrapped, which decides whether the
            // regular display still needs checking.
            factorCombo = this.formatter instanceof FactorComboDisplay;
        }
        if (factorCombo)
        {
            if (!debug)
            {
                if (this.regularAsIsDisplay instanceof FactorComboDisplay) {
                    return;
                }
                this.initComboDisplays();
            }
        }
        else
        {
            this.initComboDisplays();
        }
        // Runs after any rewrap so the regular displays pick up the new wrappers.
        this.initDisplays();
    }

    /**
     * Ignores unsupported types and the type the default book already shows. An EFP book given an
     * EFP type is switched in place, and a combo book is never swapped for a non-combo type.
     * Otherwise the regular books are rebuilt and each OrderRow observer refreshes its book. Every
     * call that passes the first two checks ends by notifying all observers.
     */
    public void setDisplayType(DisplayType type) {
        final boolean debug = RecordUtil.DEBUG;

        boolean flag1 = type.isSupported(this.client);
        if (!debug)
        {
            if (!flag1) {
                return;
            }
            if (getDefaultBook().getDisplayType().equals(type)) {
                return;
            }
            flag1 = true;
        }

        boolean flag = getDefaultBook() instanceof EfpBookView;
        if (!debug) {
            if (flag && type.isEfpType()) {
                // the EFP book switches its display type in place
                ((EfpBookView) getDefaultBook()).setDisplayType(type);
                flag1 = false;
            }
            // a combo book is only replaced by another combo type
            if (getDefaultBook().getDisplayType().isCombo() && !type.isCombo()) {
                flag1 = false;
            }
            // From here the flag means the regular books must be replaced.
            flag = flag1;
        }

        if (flag) {
            // The new book is built before the old one is destroyed. If no book is held yet,
            // getBook first creates one and runs initBooks, and that book is destroyed right away.
            final BookView localBook = type.createBook(this.client, KeepAlivePreference.AS_IS);
            getBook(KeepAlivePreference.AS_IS).destroy();
            regularAsIsBook = localBook;
            if (!debug && this.isCacheAllowed())
            {
                final BookView localBook2 = type.createBook(this.client, KeepAlivePreference.CACHE_IS_OK);
                getBook(KeepAlivePreference.CACHE_IS_OK).destroy();
                regularCachedBook = localBook2;
            }

            // Only OrderRow observers get refreshBook; the rest only see the notification that
            // follows.
            final Iterator iterator = this.client.getRecObservable().getObservers().iterator();
            while (iterator.hasNext()) {
                final RecordSource localRecordSource = (RecordSource) iterator.next();
                if (debug) {
                    return;
                }
                if (!(localRecordSource instanceof OrderRow)) {
                    continue;
                }
                ((OrderRow) localRecordSource).refreshBook();
            }
        }
        client.getRecObservable().notifyObservers(IRecObservable$Scope.ALL, IRecObservable$ObserverType.ALL);
    }

    /**
     * Ignores unsupported types, the current type, and any move from a combo or spread type to a
     * type without that property; for example, a spread display stays unless the new type is also
     * a spread. Replaced displays are not destroyed, and all observers are notified after a
     * change.
     */
    public void setSizeDisplayType(SizeDisplayType type) {
        final boolean debug = RecordUtil.DEBUG;

        if (!debug)
        {
            if(!type.isSupported(this.client))
            {
                return;
            }
            //This is the existing display
            final DisplayView dv = this.getDefaultDisplay();
            if(dv.getSizeDisplayType().equals(type)) {
                return;
            }
            if(dv.getSizeDisplayType().isCombo() && !type.isCombo()) {
                return;
            }
            if(dv.getSizeDisplayType().isSpread() && !type.isSpread()) {
                return;
            }
        }

        this.regularAsIsDisplay = type.createDisplay(this.client, KeepAlivePreference.AS_IS);
        if(!debug && this.isCacheAllowed()){
            this.regularCachedDisplay = type.createDisplay(this.client, KeepAlivePreference.CACHE_IS_OK);
        }

        this.client.getRecObservable().notifyObservers(IRecObservable$Scope.ALL, IRecObservable$ObserverType.ALL);
    }

    /**
     * The order source is mapped to a keep-alive preference by KeepAlivePreference.resolve.
     */
    public BookView getBook(TopView topViewType, OrderSource orderSource) {
        return getBook(topViewType, KeepAlivePreference.resolve(orderSource));
    }

    /**
     * Regular books are made on demand as standard books, which initBooks may then swap for the
     * configured type. Frozen books are made only as standard books. NONE gives the shared
     * BookView.NONE, and any other top view or preference is logged and yields null.
     */
    public synchronized BookView getBook(TopView topViewType, KeepAlivePreference keepAlive) {
        final boolean debug = RecordUtil.DEBUG;

        if (keepAlive == KeepAlivePreference.CACHE_IS_OK && !isCacheAllowed()) {
            // CACHE_IS_OK falls back to AS_IS when caching is not allowed
            keepAlive = KeepAlivePreference.AS_IS;
        }

        final BookView book;
        if (topViewType == TopView.REGULAR && !debug) {
            switch (keepAlive) {
                case AS_IS:
                    book = regularAsIsBook;
                    if (!debug) {
                        if (book == null) {
                            regularAsIsBook = new StandardBookView(client, TopView.REGULAR, KeepAlivePreference.AS_IS);
                            // Unless offline or no type is supported, initBooks replaces this
                            // standard book with the configured one and destroys it.
                            initBooks();
                        }
                        return regularAsIsBook;
                    }
                case CACHE_IS_OK:
                    final BookView book2 = regularCachedBook;
                    if (!debug) {
                        if (book2 == null) {
                            regularCachedBook = new StandardBookView(client, TopView.REGULAR, KeepAlivePreference.CACHE_IS_OK);
                            initBooks();
                        }
                        return regularCachedBook;
                    }

                default:

                    Logger.error("Unexpected keepAlivePreference:" + keepAlive);

                    return null;
            }
        }
        if (topViewType == TopView.FROZEN && !debug) {
            switch (keepAlive) {
                case AS_IS:
                    final BookView book1 = frozenAsIsBook;
                    if (!debug) {
                        if (book1 == null) {
                            frozenAsIsBook = new StandardBookView(client, TopView.FROZEN, KeepAlivePreference.AS_IS);
                        }
                        return frozenAsIsBook;
                    }
                case CACHE_IS_OK:
                    final BookView book3 = frozenCachedBook;
                    if (!debug) {
                        if (book3 == null) {
                            frozenCachedBook = new StandardBookView(client, TopView.FROZEN, KeepAlivePreference.CACHE_IS_OK);
                        }
                        return frozenCachedBook;
                    }
                default:
                    Logger.error("Unexpected keepAlivePreference:" + keepAlive);
                    return null;
            }
        } else if (topViewType == TopView.NONE) {
            book = BookView.NONE;
        } else {
            Logger.error("Unexpected top view:" + topViewType);
            book = null;
        }
        return book;
    }

    public DisplayView getDisplay(TopView topViewType, OrderSource orderSource) {
        return getDisplay(topViewType, KeepAlivePreference.resolve(orderSource));
    }

    /**
     * Regular displays are returned as stored, with no lazy creation, while frozen displays are
     * made as standard displays on first request.
     */
    public synchronized DisplayView getDisplay(TopView topViewType, KeepAlivePreference keepAlive) {
        if(keepAlive == KeepAlivePreference.CACHE_IS_OK && !isCacheAllowed()) {
            // CACHE_IS_OK falls back to AS_IS when caching is not allowed
            keepAlive = KeepAlivePreference.AS_IS;
        }

        final DisplayView result;
        if (topViewType == TopView.REGULAR) {
            switch (keepAlive) {
                case AS_IS:
                    result = regularAsIsDisplay;
                    break;
                case CACHE_IS_OK:
                    result = regularCachedDisplay;
                    break;
                default:
                    Logger.error("Unexpected keepAlivePreference:" + keepAlive);
                    result = null;
                    break;
            }
        } else if (topViewType == TopView.FROZEN) {
            switch (keepAlive) {
                case AS_IS:
                    if(frozenAsIsDisplay == null) {
                        frozenAsIsDisplay = new StandardDisplayView(client, TopView.FROZEN, KeepAlivePreference.AS_IS);
                    }
                    result = frozenAsIsDisplay;
                    break;
                case CACHE_IS_OK:
                    if(frozenCachedDisplay == null) {
                        frozenCachedDisplay = new StandardDisplayView(client, TopView.FROZEN, KeepAlivePreference.CACHE_IS_OK);
                    }
                    result = frozenCachedDisplay;
                    break;
                default:
                    Logger.error("Unexpected keepAlivePreference:" + keepAlive);
                    result = null;
                    break;
            }
        } else if (topViewType == TopView.NONE) {
            result = EmptyDisplayView.INSTANCE;
        } else {
            Logger.error("Unexpected top view:" + topViewType);
            result = null;
        }
        return result;
    }

    /**
     * Unlike getDisplay, CACHE_IS_OK is not downgraded here when caching is disallowed. A
     * composite is created once per preference, kept afterwards, and returned only while the
     * regular display remains composite.
     */
    public synchronized DisplayView getCompositeDisplay(KeepAlivePreference keepAlive) {
        final boolean debug = RecordUtil.DEBUG;

        // a composite display is only provided while the regular display is a composite one
        switch (keepAlive) {
            case AS_IS:
                if (regularAsIsDisplay instanceof CompositeDisplayView && !debug) {
                    if (regularAsIsComposite == null) {
                        regularAsIsComposite = new StandardDisplayView(client, TopView.REGULAR, KeepAlivePreference.AS_IS);
                    }
                    return regularAsIsComposite;
                }
                return null;
            case CACHE_IS_OK:
                if (regularCachedDisplay instanceof CompositeDisplayView && !debug) {
                    if (regularCachedComposite == null) {
                        regularCachedComposite = new StandardDisplayView(client, TopView.REGULAR, KeepAlivePreference.CACHE_IS_OK);
                    }
                    return regularCachedComposite;
                }
                return null;
            default:
                return null;
        }
    }

    public OptionModel getFormatter(OrderSource orderSource) {
        return resolveFormatter(KeepAlivePreference.resolve(orderSource));
    }

    /**
     * Returns the client's option model for the given preference; outside debug mode a client with
     * no model owner gets OptionModel.NONE.
     */
    public OptionModel resolveFormatter(KeepAlivePreference keepAlive) {
        OptionModelOwner nxp = client.getOptionModelOwner();
        if (!RecordUtil.DEBUG) {
            if (nxp == null) {
                return OptionModel.NONE;
            }
        }
        return nxp.getModel(keepAlive);
    }
}
