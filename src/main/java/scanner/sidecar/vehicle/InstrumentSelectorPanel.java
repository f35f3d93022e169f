/*
 * Builds a sidecar panel that stacks product, exchange and location switches and an industry
 * filter in a four-row grid, with one label and one control per row. refresh rebuilds everything
 * from the catalog. If the template is not new, refresh restores the choices stored in it. It then
 * writes the switch selections back into the template proxy. Exchange items come from the catalog
 * for one product. Location items are derived from the current exchange selection, so the location
 * list is rebuilt from the exchange source whenever it must follow it. The static accessors at the
 * end expose the switches, the builders and the SIC flag within the package.
 */
package scanner.sidecar.vehicle;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import veldaren.GridLayouts;
import veldaren.ItemIcon;
import veldaren.sidecar.SidecarWindow;
import veldaren.switchcomponent.SingleSwitchItemList;
import veldaren.switchcomponent.SwitchComponent;
import veldaren.switchcomponent.SwitchConfig;
import veldaren.switchcomponent.SwitchItem;
import veldaren.switchcomponent.SwitchItemList;
import veldaren.switchcomponent.SwitchItemSource;

import jutils.ArString;
import jutils.ColorUtils;
import jutils.Logger;

import scanner.Instrument;
import scanner.InstrumentList;
import scanner.Location;
import scanner.LocationList;
import scanner.ScannerListItem;
import scanner.ScannerProductType;
import scanner.permission.PermissionFilter;
import scanner.sidecar.Flags;

import trader.common.Colors;
import trader.common.Markers;
import trader.common.tag.DateTimeTags;

public class InstrumentSelectorPanel extends SidecarPanel2
{
    private SwitchComponent productSwitch;
    private SwitchComponent exchangeSwitch;
    private SwitchComponent locationSwitch;
    private IndustrySelector filterPanel;
    /**
     * Reset to false at the start of each buildInstrumentSwitch call, then set when any instrument
     * of that product lists SIC among its scan types.
     */
    private boolean hasSicInstrument = false;
    private TemplateListener filterSettings;

    protected SidecarScannerTemplateProxy getTemplateProxy() {
        return (SidecarScannerTemplateProxy) super.getTemplate();
    }

    public InstrumentSelectorPanel(SidecarScannerTemplateProxy scannerTemplate, TemplateListener filterSettings) {
        super(scannerTemplate);
        // Stored before refresh, because refresh builds the location switch, which registers this
        // listener in its config.
        this.filterSettings = filterSettings;
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        setOpaque(false);
        refresh();
    }

    @Override
    public void refresh() {
        // Drops earlier children so that repeated refresh calls replace the grid or warning rather
        // than stacking them.
        removeAll();

        if (Flags.isAvailable()) {
            JPanel filterPanel = buildPanel();
            filterPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 0));
            add(filterPanel);

            // A new template has nothing to restore, so the switches keep the defaults chosen
            // while their items were built.
            if (!getTemplateProxy().isNew()) {
                updateFromTemplate(getTemplateProxy());
            }

            // Written back after the optional restore, so the template matches what the switches
            // show. The exchange switch's selection is stored as regions, and the location
            // switch's selection as exchanges.
            getTemplateProxy().setRegions(exchangeSwitch.getItemSource().getSelection());
            getTemplateProxy().setExchanges(locationSwitch.getItemSource().getSelection());
        }
        else {
            JLabel warning = new JLabel(DateTimeTags.UNAVAILABLE.getText());
            warning.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 0));
            add(warning);
        }

        Colors.relayout((Component) this);
    }

    private JPanel buildPanel() {
        // Step 1: build switch components
        productSwitch = buildProductSwitch();
        exchangeSwitch = buildExchangeSwitch();
        // Must follow buildExchangeSwitch, because buildLocationSwitch reads the exchange switch's
        // current selection.
        locationSwitch = buildLocationSwitch();

        // Step 2: build Industry selector
        filterPanel = new IndustrySelector(getTemplateProxy());

        // Step 3: layout panel
        JPanel panel = new JPanel();
        panel.setLayout(new FilterPanelLayout(this));
        panel.setOpaque(false);

        // Labels and controls are added alternately, so the four-by-two grid made below puts each
        // label beside its control in one row.
        panel.add(createLabel(DateTimeTags.PRODUCT.getText(":")));
        panel.add(productSwitch);
        panel.add(createLabel(DateTimeTags.EXCHANGE.getText(":")));
        panel.add(exchangeSwitch);
        panel.add(createLabel(DateTimeTags.LOCATION.getText(":")));
        panel.add(locationSwitch);
        panel.add(createLabel(DateTimeTags.FILTER.getText(":")));
        panel.add(filterPanel);

        // Step 3: finish
        GridLayouts.makeGrid(panel, 4, 2, 0, 0, gridGap, gridGap);
        return panel;
    }

    private JLabel createLabel(String text) {
        JLabel label = new JLabel(text);
        label.setFont(SidecarWindow.FONT);
        label.setForeground(ColorUtils.LABEL_FOREGROUND);
        return label;
    }

    private void updateFromTemplate(SidecarScannerTemplate scannerTemplate) {
        // Step 1: extract items from the template
        ArString states = scannerTemplate.getRegions().getValues();
        // The template's region values become the exchange selection and its exchange values
        // become the location selection, which mirrors how refresh stores them.
        ArString regions = scannerTemplate.getExchanges().getValues();
        String product = scannerTemplate.getProduct();
        // An empty stored product falls back to STK, so the STK item is selected.
        product = Logger.isNotEmpty(product) ? scannerTemplate.getProduct() : "STK";

        // Step 2: apply template for check state
        productSwitch.getItemSource().selectItem(product);
        exchangeSwitch.getItemSource().setSelection(states);

        // Locations are rebuilt from the restored exchange selection. The current location source
        // is passed in so earlier picks carry over before the template's values are applied.
        SwitchItemList locationSwitchItems = buildLocationItems(exchangeSwitch.getItemSource(), locationSwitch.getItemSource());
        locationSwitchItems.applySelection(regions);

        // Step 3: notify visual update
        exchangeSwitch.setItemSource(exchangeSwitch.getItemSource());
        // Reassigning the exchange source and installing the new location list makes both
        // components redraw their items.
        locationSwitch.setItemSource(locationSwitchItems);
    }

    /**
     * Pixel gap between grid cells, used both horizontally and vertically.
     */
    private static final int gridGap = 5;

    private SwitchComponent buildProductSwitch() {
        // Single-select list in which only the STK item starts selected; each item shows the flag
        // for its label.
        SwitchItemList switchItemList = new SingleSwitchItemList();
        for (ScannerListItem item : getSidecar().getCatalog().getProductTypes()) {
            ScannerProductType productType = (ScannerProductType) item;
            SwitchItem productSwitch = new SwitchItem(productType.getKey(),
                    productType.getName(), productType.getLabel(), "STK".equals(productType.getKey()));

            productSwitch.setHandler(Flags.forCode(productType.getLabel()));
            switchItemList.addItem(productSwitch);
        }
        switchItemList.addListener(new FilterSelectionListener(this));
        return new SwitchComponent(switchItemList);
    }

    private SwitchComponent buildExchangeSwitch() {
        // Starts from STK instruments, matching the product switch's initial selection.
        SwitchItemList switchItemList = buildInstrumentSwitch("STK");
        return new SwitchComponent(switchItemList);
    }

    private SwitchItemList buildInstrumentSwitch(String product) {
        SwitchItemList switchItemList = new SwitchItemList();
        ScannerProductType instrument = getSidecar().getCatalog().getProductType(product);
        InstrumentList instrumentList = getSidecar().getCatalog().getInstruments(product);

        hasSicInstrument = false;

        for (ScannerListItem item : instrumentList) {
            Instrument exchange = (Instrument) item;

            // An item starts selected when it is the product's default instrument or the only one.
            // For example, a one-item list selects that item even if the default names something
            // else.
            SwitchItem exchangeSwitch = new SwitchItem(exchange.getName(),
                    exchange.getLabel(), exchange.getKey(),
                    instrument.getDefaultInstrument().equals(exchange.getName())
                            ||
                            instrumentList.size() == 1);

            exchangeSwitch.setHandler(Flags.forCode(exchange.getKey()));

            switchItemList.addItem(exchangeSwitch);

            String q = exchange.getScanTypes();
            // An empty or null scan-type string never sets the flag.
            if (Logger.isNotEmpty(q) && q.contains("SIC")) {
                hasSicInstrument = true;
            }
        }
        // The listener receives this very list, so it can act on the exchange selection it belongs
        // to.
        switchItemList.addListener(new SelectionSwitchHandler(this, switchItemList));
        return switchItemList;
    }

    private SwitchComponent buildLocationSwitch() {
        // Passing null as the current location source makes buildLocationItems select the catalog
        // defaults instead of carrying picks over.
        SwitchItemList switchItemList = buildLocationItems(exchangeSwitch.getItemSource(), null);
        // Locations are shown non-compact in two checkable columns with a hint title, and changes
        // go to filterSettings.
        return new SwitchComponent(switchItemList, new SwitchConfig()
                .compact(false)
                .columns(2)
                .checkable(true)
                .title(DateTimeTags.LOCATION_HINT.getText())
                .listener(filterSettings));
    }

    private SwitchItemList buildLocationItems(SwitchItemSource exchangeItemSource,
                                              SwitchItemSource currentLocationSelection)
    {
        // includedLocation gathers ALL plus every listed code, so its contents stand for a full
        // selection.
        LocationList filteredLocationList = getSidecar().getCatalog().getLocations(exchangeItemSource.getSelection());
        ArString includedLocation = new ArString("ALL");
        LocationList ALL_LOCATIONS_PREFIX = filteredLocationList.getDefaults();
        LocationList restricted = filteredLocationList.getRestricted();
        SwitchItemList result = new SwitchItemList();
        // ALL is offered only when the selected exchanges yield at least one location.
        if (!filteredLocationList.isEmpty()) {
            SwitchItem allLocations = new SwitchItem("ALL", "ALL", "ALL", false);
            allLocations.setHandler(Flags.forCode("ALL"));
            result.addItem(allLocations);
        }
        for (Location location : filteredLocationList) {
            SwitchItem locationSwitch = new SwitchItem(location.getCode(),
                    location.getDisplayName(), location.getLabel(), false);
            // A restricted location keeps its own handler icon and also gets the restricted
            // marker.
            if (restricted.hasCode(location.getCode())) {
                locationSwitch.setIcon(Markers.RESTRICTED);
            }
            locationSwitch.setHandler(iconFor(location));
            result.addItem(locationSwitch);
            includedLocation.add(location.getCode());
        }
        if (currentLocationSelection != null) {
            ArString locationSelection = currentLocationSelection.getSelection();
            // ALL is removed before applying, so it cannot remain selected when only some
            // locations carry over.
            locationSelection.remove("ALL");
            result.setSelection(locationSelection);
            // check for ALL selection, if all selected, just set ALL
            ArString selection = result.getSelection();
            // When every real location is selected, the full set including ALL is applied. For
            // example, three locations make includedLocation size four, so three picked codes
            // become all four entries.
            if (selection.size() == includedLocation.size() - 1 && !selection.contains("ALL")) {
                result.setSelection(includedLocation);
            }
        }
        // On the first build, the catalog's default locations are selected, plus ALL only when no
        // location is restricted.
        if (currentLocationSelection == null) {
            ArString all = new ArString();
            // populate with default
            for (Location location : ALL_LOCATIONS_PREFIX) {
                all.add(location.getCode());
            }
            // if there are no restricted locations, select ALL
            if (restricted.isEmpty()) {
                all.add("ALL");
            }
            result.setSelection(all);
        }
        // The listener gets the restricted and included sets so it can reason about ALL and
        // restricted picks.
        result.addListener(new ValueSelectionListener(this, restricted, result, includedLocation));
        return result;
    }

    /**
     * Keeps the location model, the visible component and the template's exchanges in step with
     * one list of codes.
     */
    void updateSelection(ArString locations) {
        locationSwitch.getItemSource().applySelection(locations);
        locationSwitch.updateSelection(locations, locations);
        getTemplateProxy().setExchanges(locations);
    }

    /**
     * Locations with details get an info click handler built from all detail entries, with no
     * permission filter. Other locations get their country's flag.
     */
    private ItemIcon iconFor(Location location) {
        if (location.hasDetails()) {
            return new InfoClickHandler(this, location, location.getDetails().getEntries((PermissionFilter) null));
        }
        else {
            return Flags.forCode(location.getCountryCode());
        }
    }

    @Override
    protected SidecarScannerTemplate getTemplate() {
        // Returns the proxy so that base-class callers and getTemplateProxy see the same object.
        return getTemplateProxy();
    }

    /**
     * Static accessors that let the package's listener classes reach the panel's switches.
     */
    static SwitchComponent getExchangeSwitch(InstrumentSelectorPanel panel) {
        return panel.exchangeSwitch;
    }

    static SwitchComponent getLocationSwitch(InstrumentSelectorPanel panel) {
        return panel.locationSwitch;
    }

    static SwitchComponent getLocationSwitchOf(InstrumentSelectorPanel panel) {
        return panel.locationSwitch;
    }

    static SwitchItemList updateSelectionFor(InstrumentSelectorPanel panel, String product) {
        // Rebuilding also resets hasSicInstrument for the given product.
        return panel.buildInstrumentSwitch(product);
    }

    static SwitchItemList locationSelectionFor(InstrumentSelectorPanel panel, SwitchItemSource exchanges, SwitchItemSource locations) {
        return panel.buildLocationItems(exchanges, locations);
    }

    static SwitchItemList buildSelection(InstrumentSelectorPanel panel, SwitchItemSource exchanges, ArString locations) {
        return panel.buildLocationItems(exchanges, panel.locationSwitch.getItemSource());
    }

    static IndustrySelector getFilterPanel(InstrumentSelectorPanel panel) {
        return panel.filterPanel;
    }

    static boolean hasSic(InstrumentSelectorPanel panel) {
        // Reflects only the most recent buildInstrumentSwitch call.
        return panel.hasSicInstrument;
    }
}
