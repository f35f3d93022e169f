/*
 * Sidebar page for one scanner template: a header label with the title, a body toolbar with a
 * refresh action, and, on refresh, the template's name, a read-only description and an action
 * button. The description joins the template's own text, a list of matching restricted locations
 * and a summary that each filter writes about itself. refresh rebuilds the content from scratch
 * each time and then runs a presenter for a proxy of the template.
 */
package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import jclient.ClientApplication;

import veldaren.sidecar.SidecarWindow;

import jutils.ColorUtils;
import jutils.Logger;

import scanner.Location;
import scanner.LocationList;
import scanner.filter.AbstractFilter;
import scanner.sidecar.SortRegistry;

import trader.common.tag.DateTimeTags;

public class SidecarTemplateDetailPanel extends ScannerSidebarPanel {

    private final SidecarScannerTemplate template;
    private final JComponent titleComponent;
    private final JComponent bodyComponent;

    // ── Construction ──────────────────────────────────────────────────────────

    public SidecarTemplateDetailPanel(FilterSidecarWindow host, SidecarScannerTemplate template) {
        // The template's name titles the panel; template must be non-null since its name is read
        // before the field is set.
        super(template.getName(), host);
        setLayout(new BorderLayout());
        this.template = template;
        this.titleComponent = createLabel(DateTimeTags.TEMPLATE_DETAILS_TITLE.getText());
        this.titleComponent.setOpaque(true);
        // setOpaque(true) is needed for the header background colour to be painted at all.
        this.titleComponent.setBackground(ColorUtils.HEADER_BACKGROUND);
        this.bodyComponent = createBodyPanel();
    }

    // ── ScannerSidebarPanel overrides ─────────────────────────────────────────

    @Override
    public Component getFooterComponent() {
        return bodyComponent;
    }

    @Override
    public Component getHeaderComponent() {
        return titleComponent;
    }

    @Override
    public void refresh() {
        // Clearing first keeps repeated refreshes from stacking copies of the content.
        removeAll();

        ScannerSidebarPanel inner = new ScannerSidebarPanel(template.getName(), getHost());
        inner.addSpacer();
        inner.addSubheading(template.getName() + ":");
        inner.add(buildDescriptionArea());
        inner.add(buildActionToolbar());

        // The 15 pixel strut on the west edge indents the content from the panel border.
        add(Box.createHorizontalStrut(15), BorderLayout.WEST);
        add(inner, BorderLayout.CENTER);

        // The presenter is created fresh on every refresh with a proxy of the template and no
        // third argument.
        new SidecarScannerPresenter(
                getHost(),
                new SidecarScannerTemplateProxy(template),
                null
        ).refresh();
    }

    // ── Private builders ──────────────────────────────────────────────────────

    private String buildDescription() {
        String description = template.getDescription();
        // With no description the whole text is empty, so the location list and filter summary are
        // also left out.
        if (Logger.isEmpty(description)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(template.getDescription());
        sb.append(buildInstrumentList());
        sb.append(buildFilterSummary());
        return sb.toString();
    }

    private String buildInstrumentList() {
        LocationList matchingLocations = ClientApplication.getInstance().getSidecar()
                .getRegistry()
                .getLocationsForSymbols(template.getRegions());

        LocationList restrictedLocations = matchingLocations.getRestricted();
        // The list starts with a line break and a dash; comparing with baseLength tells whether
        // any name was added.
        StringBuilder sb = new StringBuilder("\n- ");
        int baseLength = sb.length();

        for (Object entry : matchingLocations) {
            Location region = (Location) entry;
            // A location counts only when the template's exchanges include its code and it is also
            // in the restricted subset; a null exchange list matches nothing.
            boolean isMatchingExchange = template.getExchanges() != null && template.getExchanges().contains(region.getCode());
            if (isMatchingExchange && restrictedLocations.hasCode(region.getCode())) {
                sb.append(region.getName()).append(", ");
            }
        }
        // The last ", " is cut off, so matches A and B give "\n- A, B", and no match gives "".
        return (sb.length() == baseLength) ? "" : sb.substring(0, sb.length() - 2);
    }

    private String buildFilterSummary() {
        // A template with no filter contributes no summary.
        if (template.getFilter() == null) {
            return "";
        }
        // The filters summarised come from the registry's configurations for the template and its
        // columns.
        SortRegistry sortRegistry = ClientApplication.getInstance().getSidecar()
                .getRegistry().getAllConfigurationsForColumns(template, template.getColumns());

        FilterSummaryBuilder summaryBuilder =
                new FilterSummaryBuilder(getScannerService().getRegistry().getFieldLabels(template), null);

        // Each filter adds its own description to the shared builder, which labels fields with the
        // template's field labels.
        for (AbstractFilter filter : (Collection<AbstractFilter>) sortRegistry.getFilters()) {
            filter.describe(summaryBuilder);
        }
        return summaryBuilder.buildSummary();
    }

    private JTextArea buildDescriptionArea() {
        JTextArea description = new JTextArea(buildDescription());
        description.setEditable(false);
        description.setWrapStyleWord(true);
        description.setLineWrap(true);
        description.setOpaque(false);
        description.setFont(SidecarWindow.FONT.deriveFont(Font.BOLD));
        description.setForeground(Color.white);
        // With no highlighter, text selected in the read-only area is not shown highlighted.
        description.setHighlighter(null);
        return description;
    }

    private JPanel buildActionToolbar() {
        JPanel toolbar = new JPanel(new BorderLayout());
        // Padding is 10 pixels above, 5 below and 2 at each side.
        toolbar.setBorder(BorderFactory.createEmptyBorder(10, 2, 5, 2));
        toolbar.setOpaque(false);
        toolbar.add(new PrimaryActionButton(DateTimeTags.TEMPLATE_ACTION.getText(), createActionListener()),
                BorderLayout.LINE_START);
        return toolbar;
    }

    private ActionListener createActionListener() {
        // Each call creates a new ScannerSession bound to this panel.
        return new ScannerSession(this);
    }

    private JPanel createBodyPanel() {
        return createToolbar(new RefreshAction(this));
    }

    // Lets the panel's listeners reach the shown template.
    static SidecarScannerTemplate getTemplate(SidecarTemplateDetailPanel panel) {
        return panel.template;
    }
}
