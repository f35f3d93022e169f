/*
 * Holds the sidecar scanner's shared objects: a scan parameter listener registered with the
 * client, the template store and its listener, the scanner state, the open tabs, template
 * subscriptions and a set of ResponseListeners. The constructor wires the listener into the client
 * and the template listener into the store. Several getters return the same state or template
 * store under different names. createContent turns a template into one or two scanner contents
 * using the server's scan parameters, and listener notification is deferred through a
 * ResponseNotifier. The static readiness check goes through the client application's sidecar
 * manager.
 */
package scanner.sidecar;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jclient.ClientApplication;

import belvalio.ScannerContent;

import veldaren.ClickHandler;

import jutils.ArString;
import jutils.Logger;

import scanner.Column;
import scanner.Instrument;
import scanner.Location;
import scanner.LocationList;
import scanner.LocationTree;
import scanner.MetricReqList;
import scanner.ScanParamListener;
import scanner.ScanParameterResponse;
import scanner.ScanType;
import scanner.permission.PermissionEvent;
import scanner.sidecar.vehicle.FilterSidecarWindow;
import scanner.sidecar.vehicle.SidecarScannerTemplate;
import scanner.sidecar.vehicle.SidecarScannerZippyType;

import trader.tab.TabArea;
import trader.tab.TabDescriptor;

public class Flags {

    public static int guard = 0;

    /**
     * Read by the scanner table and never set.
     */
    public static boolean stats;

    /**
     * The exchange and product stock codes use the same string.
     */
    public static final String EXCHANGE_STOCK = "STK";

    public static final String PRODUCT_STOCK = "STK";

    public static final String ALL_TYPES = "ALL";



    /**
     * Registered with the client under the key SidecarMgr by the constructor.
     */
    private final ScanParamListener listener = new SidecarScannerParamListener(this);

    private final SidecarTemplateManager templateStore = new SidecarTemplateManager();

    private final SidecarScanner state = new SidecarScanner();

    private final SidecarTabs tabs = new SidecarTabs();

    /**
     * Added to the template store by the constructor.
     */
    private final DefaultTemplateListener templateListener = new DefaultTemplateListener(this);

    /**
     * Holds ResponseListeners; as a HashSet, adding one listener twice keeps a single entry, and
     * iteration does not follow registration order.
     */
    private final Set listeners = new HashSet();

    private final TemplateSubscriptions subscriptions = new TemplateSubscriptions(this);


    public SidecarTemplateManager getTemplateStore() {
        return templateStore;
    }

    /**
     * The scanner state under the names its callers use: its catalog of products, instruments and
     * locations, and its registry of filters and sorts.
     */
    public SidecarScanner getCatalog() {
        return state;
    }

    public SidecarScanner getRegistry() {
        return state;
    }

    /**
     * The filters the server offers.
     */
    public scanner.filter.FilterList getFilters() {
        // When the state is unavailable, a new empty FilterList is returned and the response is
        // not read.
        return state.isUnavailable() ? new scanner.filter.FilterList() : state.createState().getResponse().getFilters();
    }

    /**
     * The scans of the templates the builder previews.
     */
    public TemplateSubscriptions getSubscriptions() {
        return subscriptions;
    }

    public static boolean isAvailable() {
        // Same check as isReady, as are enabled and isActive.
        return isReady();
    }

    /**
     * The mark of a code (a product, an instrument, a location's country): its click shows the
     * code.
     */
    public static veldaren.ItemIcon forCode(String code) {
        // The TextClickHandler serves as both the mark and its click handler.
        return new TextClickHandler(code);
    }

    public SidecarScanner scanner() {
        return state;
    }

    public SidecarScanner getState() {
        return state;
    }

    public SidecarTemplateManager getTemplates() {
        return templateStore;
    }

    /**
     * The exchanges a template may scan, from the scanner state.
     */
    public SidecarScanner getExchangeCatalog() {
        return state;
    }

    /**
     * The editor of the page's template opens beside the page: the template is applied to it.
     */
    public void showEditor(java.awt.Window owner, SidecarScannerPage page, SidecarScannerTemplate template) {
        // Delegates to attachTemplate with the page's own tab area, so a null template does
        // nothing.
        attachTemplate(page.getTabArea(), page, template);
    }

    /**
     * True once the server's scanner parameters are loaded.
     */
    public static boolean enabled() {
        return isReady();
    }

    public static boolean isActive() {
        return isReady();
    }

    private static ClientApplication getClient()
    {
        return ClientApplication.getInstance();
    }

    private static SidecarScannerLayoutMgr getLayoutMgr()
    {
        return getClient().getScannerManager().getLayoutMgr();
    }

    public Flags() {
        // A second Flags instance would register its listener under the same key.
        getClient().getScanParamListeners().put("SidecarMgr", listener);
        templateStore.addTemplateListener(templateListener);
    }

    /**
     * The open sidecar scanner tabs.
     */
    public SidecarTabs getSidecarTabs() {
        return tabs;
    }

    DefaultTemplateListener getTemplateListener() {
        return templateListener;
    }

    public void addListener(ResponseListener r) {
        listeners.add( r);
    }

    public void removeListener(ResponseListener r) {
        listeners.remove( r);
    }

    /**
     * Returns DEFAULT when the manager is not loaded, no instrument matches the template's regions,
     * the template yields no scan types, or the response is empty; otherwise one or two scanner
     * contents.
     */
    public SidecarScannerContent createContent(SidecarScannerTemplate template)
    {
        // Readiness is read from the client's sidecar manager, not from this instance's own state.
        if (!isReady())
            return SidecarScannerContent.DEFAULT;

        // The instrument is picked from the template's regions; with no match there is nothing to
        // scan.
        Instrument instrument = getState().findInstrument( template.getRegions());
        if (instrument == null)
            return SidecarScannerContent.DEFAULT;
        // Scan types come back sorted, and only the first two are used below.
        List scanTypes = SidecarScanner.getSortedScanTypesOf( getState(), template);

        if (scanTypes.isEmpty())
            return SidecarScannerContent.DEFAULT;

        ScannerContentList resultList = new ScannerContentList();

        ScanParameterResponse response = getState().createState().getResponse();
        if ( ScanParameterResponse.isEmpty(response))
            return SidecarScannerContent.DEFAULT;

        // The tree for the instrument is narrowed to the template's exchanges, and its selection
        // code becomes the location code shared by both contents.
        LocationTree locationTree = response.getLocations().getTree(instrument, instrument.getLocationScope());
        locationTree.select( (List) template.getExchanges(), (Location) null);

        String locationCode = locationTree.getSelectionCode( (String) null);

        MetricReqList metricReqList = new MetricReqList();

        // Only columns with LED display support add a metric request, and only when the state
        // holds a cached string for that column id; other columns add nothing.
        for (Iterator i = template.getColumns().iterator(); i.hasNext();)
        {
            Column column = (Column) i.next();
            if ( column.getDisplayType().supportsLedDisplay())
            {
                String cachedString = getState().getCachedString( column.getColId());
                if ( cachedString != null)
                    metricReqList.add( cachedString);
            }
        }

        // Both contents get the same instrument, location code, filter source and the same metric
        // request list object.
        ScannerContent content = createScannerContent( instrument, locationCode);
        content.setScanType( (ScanType) scanTypes.get(0));
        content.setFilter( template.ensureFilter());
        content.setMetricRequests( metricReqList);

        resultList.add( content);

        // With scan types [A, B] the list becomes [A, B], and a reversed sort gives [B, A]; with
        // one scan type only A is added, so reversing has no effect.
        if ( scanTypes.size() > 1)
        {
            content = createScannerContent( instrument, locationCode);
            content.setScanType( (ScanType) scanTypes.get(1));
            content.setFilter( template.ensureFilter());
            content.setMetricRequests( metricReqList);

            resultList.add( content);
        }

        if ( template.isSortReversed())
            Collections.reverse(resultList);

        if  (resultList.size() > 0)
            return new SidecarScannerContent( template, resultList);

        return SidecarScannerContent.DEFAULT;
    }

    public void attachTemplate(TabArea parent, SidecarScannerPage tab, SidecarScannerTemplate template)
    {
        if (template == null)
            return;

        // The panel for the tab's descriptor is created before the tab's content is looked up by
        // that descriptor and cast to FilterSidecarWindow, which then gets the template with the
        // FIELDS type.
        new SidecarPanelFactory(this, tab).createPanel( parent, (TabDescriptor) tab.getTabDescriptor());

        ((FilterSidecarWindow) parent.getTab( (TabDescriptor) tab.getTabDescriptor()).getContent()).applyTemplate(
            template, SidecarScannerZippyType.FIELDS);
    }

    public static ClickHandler createClickHandler(String location)
    {
        return new TextClickHandler( location);
    }

    private ScannerContent createScannerContent(Instrument instrument, String locationCode)
    {
        ScannerContent content = new ScannerContent();
        content.setInstrument( instrument);
        content.setLocationCode( locationCode);
        return content;
    }

    public LocationList resolveMetric(ArString instruments, ArString locationAr)
    {
        // Returns LocationList.EMPTY when the state is unavailable or no instrument matches;
        // otherwise looks locationAr up among the children of the location tree's root.
        if ( getState().isUnavailable())
            return LocationList.EMPTY;

        Instrument instrument = getState().findInstrument(instruments);
        if (instrument == null)
            return LocationList.EMPTY;

        return getState().getState().getResponse().getLocations().getTree( instrument, instrument.getLocationScope()).getRoot().getChildren().find( locationAr);
    }

    public PermissionEvent requestPermission(ArString regionList, LocationList locations)
    {
        // The regions are selected on the response's locations before the response is wrapped,
        // together with the given locations, in a ScanResponseProvider for the permission event.
        ScanParameterResponse response = getState().createState().getResponse();
        response.getLocations().select( regionList);
        return PermissionEvent.create( new ScanResponseProvider( this,response, locations));
    }

    private void notifyListeners()
    {
        // Listeners are not called here; a ResponseNotifier handed to Logger.invokeLater calls
        // each one.
        Logger.invokeLater(new ResponseNotifier(this));
    }

    public static boolean isReady()
    {
        // Each link is null-checked in order, so a missing client, sidecar manager or state gives
        // false rather than an exception; true only once that state reports loaded.
        return ClientApplication.getInstance() != null &&
               ClientApplication.getInstance().getSidecarMgr() != null &&
               ClientApplication.getInstance().getSidecarMgr().getState() != null &&
               ClientApplication.getInstance().getSidecarMgr().getState().isLoaded();
    }

    static SidecarScanner getStateOf(Flags manager)
    {
        return manager.state;
    }

    static void fireListeners(Flags manager)
    {
        manager.notifyListeners();
    }

    /**
     * Lets ResponseNotifier read the live listener set.
     */
    static Set getListenersOf(Flags manager)
    {
        return manager.listeners;
    }

    static ClientApplication instance()
    {
        return getClient();
    }

    static ClientApplication getClientInstance()
    {
        return getClient();
    }

    static SidecarScannerLayoutMgr getLayoutManager()
    {
        return getLayoutMgr();
    }
}
