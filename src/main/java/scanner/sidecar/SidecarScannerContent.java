/*
 * Saved state of one sidecar scanner tab: the template it came from, its columns, product,
 * regions, exchanges, the scans it runs, and layout and placement settings. A content is built
 * empty or from a template plus a scan list; open adds it as a tab when the session may add
 * scanners, and store captures the scan code and instrument of each scanning panel. toTemplate
 * turns the fields back into a template, and getTemplate prefers the stored template with the same
 * id.
 */
package scanner.sidecar;

import java.util.List;

import jclient.Session;

import belvalio.AbstractContent;
import belvalio.ScannerContent;

import veldaren.wintab.WintabColorSchemaStyle;

import jutils.ArString;

import scanner.Columns;
import scanner.sidecar.vehicle.SidecarScannerTemplate;

import trader.tab.TabContainer;
import trader.tab.TabContent;
import trader.tab.TabPosition;

public class SidecarScannerContent extends AbstractContent {

    /**
     * EMPTY below is this same object, so a change made through one shows through the other.
     */
    public static final SidecarScannerContent DEFAULT = new SidecarScannerContent();
    /**
     * No content could be made for a template: the default one.
     */
    public static final SidecarScannerContent EMPTY = DEFAULT;

    /**
     * -1 means no template; hasTemplateFlag and isReadOnly test exactly this value.
     */
    private int m_templateId = -1;
    private String m_name;
    /**
     * template columns
     */
    private Columns m_columns;
    private String m_product;
    private ArString m_regions;
    private ArString m_exchanges;
    /**
     * scanner content list
     */
    private ScannerContentList m_scannerContentList;
    private boolean m_predefined;
    private boolean m_sortReversed;
    /**
     * Copied from the template's modified flag by the constructor, set true by open, and written
     * back as modified by toTemplate.
     */
    private transient boolean completed;
    /**
     * The saved column layout the tab shows; -1 for the default scanner layout.
     */
    private int m_layoutId = -1;
    private String m_layoutKey;
    private boolean m_autoRefresh = true;
    private java.awt.Rectangle m_placement;

    public int getTemplateId() {
        return m_templateId;
    }

    public String getProduct() {
        return m_product;
    }

    public String getName() {
        return m_name;
    }

    public ScannerContentList getScannerContentList() {
        return m_scannerContentList;
    }

    public Columns getColumns() {
        return m_columns;
    }

    public ArString getRegions() {
        return m_regions;
    }

    public ArString getExchanges() {
        return m_exchanges;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isPredefined() {
        return m_predefined;
    }

    public boolean isSortReversed() {
        return m_sortReversed;
    }

    /**
     * The template's columns, as the tab's layout takes them.
     */
    public Columns getColumnSettings() {
        // Returns the same object as getColumns.
        return m_columns;
    }

    /**
     * The bounds of the scanner's window; null until it was placed.
     */
    public java.awt.Rectangle getPlacement() {
        return m_placement;
    }

    public void setPlacement(java.awt.Rectangle placement) {
        m_placement = placement;
    }

    public int getLayoutId() {
        return m_layoutId;
    }

    public String getLayoutKey() {
        return m_layoutKey;
    }

    public boolean isAutoRefresh() {
        return m_autoRefresh;
    }

    /**
     * The scans of the content, one per scan type, in the order their panels show.
     */
    public List<ScannerContent> getContents() {
        // A fresh list is built on each call, so changing it leaves the stored scans alone; with
        // no scan list the result is empty, not null.
        List<ScannerContent> contents = new java.util.ArrayList<ScannerContent>();
        if (m_scannerContentList != null) {
            for (Object content : m_scannerContentList) {
                contents.add((ScannerContent) content);
            }
        }
        return contents;
    }

    /**
     * Content without a template (the default) is not written back to any template.
     */
    public boolean isReadOnly() {
        return !hasTemplateFlag();
    }

    /**
     * The stored template of this content; one made from the content when the store has none.
     */
    public SidecarScannerTemplate getTemplate() {
        // The store is asked only when the content has a template id and Flags.isReady() holds;
        // otherwise, or when the store has nothing under that id, a new template is built from the
        // fields, so a content with id -1 always gets a fresh template whose id is -1.
        if (hasTemplateFlag() && Flags.isReady()) {
            SidecarScannerTemplate template = jclient.ClientApplication.getInstance().getSidecarMgr().getTemplateStore().getTemplate(Integer.valueOf(m_templateId));
            if (template != null) {
                return template;
            }
        }
        return toTemplate();
    }

    public boolean hasTemplateFlag() {
        return (m_templateId != -1);
    }

    @Override
    public boolean isSaveRequired() {
        // Every content asks to be saved, whatever its state.
        return true;
    }

    public void setName(final String name) {
        m_name = name;
    }

    public void setCompleted(final boolean flag) {
        completed = flag;
    }

    public SidecarScannerContent() {
    }

    public SidecarScannerContent(SidecarScannerTemplate template, ScannerContentList list) {
        // A template without an id maps to -1, so the content counts as having no template.
        m_templateId = template.getId() == null ? -1 : template.getId();
        m_name = template.getName();
        m_columns = template.getColumns();
        m_scannerContentList = list;
        m_product = template.getProduct();
        m_regions = template.getRegions();
        m_exchanges = template.getExchanges();
        completed = template.isModified();
        m_predefined = template.isPredefined();
        m_sortReversed = template.isSortReversed();
    }

    @Override
    public void open(Session session, TabContainer container) {
        // Without permission to add a scanner nothing opens and completed is left unchanged.
        if (session.getPermissions().canAddScanner()) {
            setCompleted(true);
            // The page is built from this content with the IBIS_BLACK colour style, and its tab is
            // added at the default position.
            container.addTab((SidecarScannerTab) new SidecarScannerPage(this, WintabColorSchemaStyle.IBIS_BLACK, true).getTab(), TabPosition.DEFAULT);
        }
    }

    @Override
    public void store(TabContent content) {
        // Any other kind of tab leaves the scan list untouched.
        if (content instanceof SidecarScannerTab) {
            // Rebuilt from scratch, so panels that stopped scanning drop out: three panels of
            // which two scan give a two-entry list in panel order.
            ScannerContentList list = new ScannerContentList();
            for (SidecarScannerPanel panel : (List<SidecarScannerPanel>) ((SidecarScannerTab) content).getPanels()) {
                if (panel.isScanning()) {
                    ScannerContent index = new ScannerContent();
                    index.setScanCode(panel.getScanCode());
                    index.setInstrument(panel.getScanner().getInstrument());
                    list.add(index);
                }
            }
            m_scannerContentList = list;
        }
    }

    @Override
    public void clear() {
        // Afterwards isEmpty is true and getContents returns an empty list.
        m_scannerContentList = null;
    }

    @Override
    public boolean isEmpty() {
        return (m_scannerContentList == null || m_scannerContentList.size() == 0);
    }

    /**
     * Creates a template from the data of this content.
     *
     * @return new instance of sidecar scanner template
     */
    public SidecarScannerTemplate toTemplate() {
        SidecarScannerTemplate template = new SidecarScannerTemplate();
        // The id is always set, so content without a template gives a template with id -1, not
        // null.
        template.setId(Integer.valueOf(m_templateId));
        template.setProduct(m_product);
        template.setRegions(m_regions);
        template.setExchanges(m_exchanges);
        template.setColumns(m_columns);
        template.setName(m_name);

        // Only the first scan's code goes into the template; with no scans the scan code is left
        // as the new template has it.
        if (!isEmpty()) {
            template.setScanCode(((ScannerContent) m_scannerContentList.get(0)).getScanCode());
        }
        template.setModified(completed);
        template.setPredefined(m_predefined);
        template.setSortReversed(m_sortReversed);

        return template;
    }

    @Override
    public String toString() {
        return "SidecarScannerContent {id=" + m_templateId + "; name=" + m_name + "; completed=" + completed + "}";
    }
}
