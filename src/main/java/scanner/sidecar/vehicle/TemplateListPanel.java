/*
 * Sidebar page that lists scanner templates for the instrument groups picked in a switch at its
 * top. refresh rebuilds the switch, keeping the earlier selection, then adds a link for each
 * stored template whose regions match the selection. Clicking a link pushes a detail page for that
 * template onto the host's panel stack through showTemplate.
 */
package scanner.sidecar.vehicle;

import javax.swing.Box;

import veldaren.switchcomponent.SwitchComponent;
import veldaren.switchcomponent.SwitchConfig;
import veldaren.switchcomponent.SwitchItem;
import veldaren.switchcomponent.SwitchItemList;

import jutils.ArString;

import scanner.Instrument;
import scanner.sidecar.Flags;

import trader.common.tag.DateTimeTags;

public class TemplateListPanel extends ScannerSidebarPanel {

    private SwitchComponent instrumentSwitch;
    private InstrumentsByCode instrumentModel;

    // ── Construction ─────────────────────────────────────────────────────────

    public TemplateListPanel(FilterSidecarWindow host) {
        super(DateTimeTags.TEMPLATES_TITLE.getText(), host);
    }

    // ── ScannerSidebarPanel overrides ─────────────────────────────────────────

    @Override
    public void refresh() {
        removeAll();
        // The switch must be built before findTemplates runs, because that method reads both its
        // selection and the instrument model it sets up.
        instrumentSwitch = createInstrumentSwitch();
        add(instrumentSwitch);
        add(Box.createVerticalStrut(5));

        boolean first = true;
        SidecarScannerTemplateList matchingTemplates = findTemplates();
        for (SidecarScannerTemplate scannerTemplate : (Iterable<SidecarScannerTemplate>) matchingTemplates) {
            // A separator goes between links but not before the first one.
            if (!first) {
                addSeparator();
            }
            addLink(scannerTemplate.getName(), new RefreshActionListener2(this, scannerTemplate));
            first = false;
        }
    }

    // ── Private builders ──────────────────────────────────────────────────────

    private SidecarScannerTemplateList findTemplates() {
        // The selected switch codes are turned into the names that template regions are compared
        // against.
        ArString regionCodes = instrumentModel.getNamesForCodes(
                instrumentSwitch.getItemSource().getSelection());

        SidecarScannerTemplateList matchingTemplates = new SidecarScannerTemplateList();
        for (SidecarScannerTemplate scannerTemplate
                : (Iterable<SidecarScannerTemplate>) getScannerService().getTemplateStore().getTemplates()) {
            // A template is kept when its regions share at least one entry with the selected
            // names.
            if (scannerTemplate.getRegions().containsAny(regionCodes)) {
                matchingTemplates.add(scannerTemplate);
            }
        }
        return matchingTemplates;
    }

    public void showTemplate(SidecarScannerTemplate template) {
        SidecarTemplateDetailPanel sidebarPanel = new SidecarTemplateDetailPanel(getHost(), template);
        getHost().getPanelStack().push(sidebarPanel);
    }

    private SwitchComponent createInstrumentSwitch() {
        // The instrument model is rebuilt on each refresh from the registry's instruments.
        instrumentModel = new InstrumentsByCode(getScannerService().getRegistry().getInstruments());

        SwitchItemList switchItems = new SwitchItemList();
        for (Object code : instrumentModel.getCodes()) {
            String name = (String) code;
            StringBuilder instrumentsList = new StringBuilder();
            // Each code's item carries its instruments' symbols as "A, B"; the substring call
            // removes the trailing ", ".
            for (Object instrument : instrumentModel.getInstruments(name)) {
                instrumentsList.append(((Instrument) instrument).getSymbol()).append(", ");
            }
            String instrumentsString = instrumentsList.substring(0, instrumentsList.length() - 2);

            SwitchItem item = new SwitchItem(name, name, instrumentsString, false);
            item.setHandler(Flags.createClickHandler(instrumentsString));
            switchItems.addItem(item);
        }

        // On a rebuild the old switch's selection is carried over; on the first build the first
        // code is selected, and nothing is selected when there are no codes.
        if (instrumentSwitch != null) {
            switchItems.applySelection(instrumentSwitch.getItemSource().getSelection());
        } else if (!instrumentModel.getCodes().isEmpty()) {
            switchItems.setSelection(ArString.of((String) instrumentModel.getCodes().iterator().next()));
        }

        // The listener is attached only after the starting selection has been set.
        switchItems.addListener(new ColumnSelectionListener(this, switchItems));

        return new SwitchComponent(switchItems,
                new SwitchConfig().withHorizontalGap(4).withVerticalGap(4).withBorder(false).withBackground(false));
    }
}
