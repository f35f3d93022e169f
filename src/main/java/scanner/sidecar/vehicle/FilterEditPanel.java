/*
 * Builds a Swing panel for editing one scanner filter: the editor from FilterLabelFormatter on top
 * and, when the filter has a histogram field, a collapsible histogram chart with a text label
 * layered over it. Most methods branch on SidecarScannerTemplate.MODE, and a MODE of zero selects
 * the branch that builds the chart, registers container handlers and checks ranges. Chart and text
 * fields are kept in step both ways. updateChartRange moves the chart to the typed bounds. The
 * static accessors let helper classes store lowValue and highValue and call updateDocumentValues.
 * refreshFields copies the chart bounds into a copy of the template's AdvancedFilter and applies
 * it through the SidecarFilterListener. sendQuery subscribes to the histogram service and runs
 * again on expansion and on relevant template changes, and destroy undoes the registrations made
 * by the constructor.
 */
package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import jclient.ClientApplication;

import jclient.td.ToolbarExtensions;

import jhmds.ResearchView;

import veldaren.sidecar.SidecarWindow;
import veldaren.zippy.ZippyPanel;

import jutils.ColorUtils;
import jutils.Logger;

import scanner.AdvancedFilter;
import scanner.Instrument;
import scanner.Location;
import scanner.LocationTree;
import scanner.ScanParameterResponse;
import scanner.filter.AbstractFilter;
import scanner.filter.FilterEditListener;
import scanner.filter.RangeFilter;
import scanner.filter.SimpleFilter;
import scanner.sidecar.SidecarScanner;

import trader.common.Colors;
import trader.common.document.ValueField;

import obtator.trader.common.FocusAware;

public class FilterEditPanel extends JPanel implements FocusAware, ScannerListener {
	/**
	 * Width shared by the chart, the layered pane and the editor wrapper; the overlay label spans
	 * x 15 to 250 inside it.
	 */
	public static final int PANEL_WIDTH = 250;
	/**
	 * Height of the chart and of the layered pane that holds it and the label.
	 */
	public static final int PANEL_HEIGHT = 70;

	private FilterEditor filterPanel;
	private ResearchView chartView;
	/**
	 * Holds the chart at the default layer and the label at the popup layer; it stays null when no
	 * chart was built, which isPanelVisible reads as collapsed.
	 */
	private JLayeredPane layers;
	private JLabel label;
	/**
	 * Last values stored through setLowValueOf and setHighValueOf; updateDocumentValues writes
	 * them into the text fields, and refreshFields uses them when a chart bound reaches the
	 * opposite infinity.
	 */
	private double lowValue;
	private double highValue;
	private final AbstractFilter filter;
	private final FilterEditListener filterUpdater;
	private final ColumnContext template;

	/**
	 * Created only in the zero-MODE branch when the filter has a histogram field; setExpanded
	 * returns before touching it otherwise.
	 */
	private ExpandAnimation layoutHelper;
	/**
	 * Both handlers are added to the template's container in the constructor and removed in
	 * destroy.
	 */
	private final ComponentHandler templateListener = new FocusSelectionListener(this);
	private final ComponentHandler filterListener = new VisibilityListener(this);

	public AbstractFilter getFilter() {
		return this.filter;
	}

	public FilterEditPanel(
			final ColumnContext template,
			final AbstractFilter abstractFilter) {
		super();

		final boolean useProxy = SidecarScannerTemplate.MODE != 0;
		// The listener is built before the fields are set, then handed to the editor factory both
		// as the listener and, through getFilter, as its filter argument.
		SidecarFilterListener filterUpdater = new SidecarFilterListener(this, template);

		this.filter = abstractFilter;
		this.filterUpdater = filterUpdater;
		this.template = template;

		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		// the editor kind depends on the filter type
		this.filterPanel = new FilterLabelFormatter()
				.createEditor(
						template,
						abstractFilter,
						this.filterUpdater.getFilter(),
						this.filterUpdater);

		// Added first so the editor sits above the chart wrapper that createLayout appends to the
		// vertical BoxLayout.
		this.add(this.wrapEditor(this.filterPanel));

		boolean enabled = this.hasValue();
		if (!useProxy) {
			if (enabled) {
				// The chart is built only for filters with a histogram field and starts hidden, so
				// the panel opens collapsed.
				this.createLayout();
				this.layoutHelper = new ExpandAnimation(PANEL_WIDTH, this.layers);
				this.layers.setVisible(false);
			}
			this.setBackground(ColorUtils.PANEL_BACKGROUND);
			template.getContainer().addHandler(templateListener);
			template.getContainer().addHandler(filterListener);
			// From here enabled means the template is a proxy; that decides the listener
			// registration below and makes its cast valid.
			enabled = this.template.getTemplate().isProxy();
		}

		if (enabled) {
			((SidecarScannerTemplateProxy)this.template.getTemplate()).addListener(this);
		}
		this.setBorder(new EmptyBorder(0, 0, 0, 2));
		this.setUI(new FilterEditPanel$FilterEditPanelUI(null));
		// Initial histogram fetch; it returns early when there is no histogram field or the range
		// is inverted.
		this.sendQuery();
	}

	/**
	 * Having a histogram field gates the chart, expansion, queries and the editor's bottom
	 * padding.
	 */
	public boolean hasValue() {
		return this.filter.getHistogramField() != null;
	}


	/**
	 * In the zero-MODE branch only a range filter can fail: it passes when upper >= lower, with
	 * -infinity and +infinity given as the parse defaults, so lower 10 and upper 5 fail while
	 * lower 10 with an upper falling back to +infinity passes. In the other branch the result is
	 * whether the filter is a RangeFilter.
	 */
	protected boolean isValidRange() {
		boolean useProxy = SidecarScannerTemplate.MODE != 0;
		boolean valid = this.filter instanceof RangeFilter;

		if (!useProxy) {
			if (valid) {
				final RangeFilter rangeFilter = (RangeFilter)this.filter;
				double low = NumberFormatter.parseFieldValue(this.template, rangeFilter.getLower(), Double.NEGATIVE_INFINITY);
				double high = NumberFormatter.parseFieldValue(this.template, rangeFilter.getUpper(), Double.POSITIVE_INFINITY);

				return high >= low;
			}
			valid = true;
		}
		return valid;
	}

	public void applyFilter(final AdvancedFilter advFilter) {
		final boolean useProxy = SidecarScannerTemplate.MODE != 0;
		FilterEditor editor = this.filterPanel;

		if (!useProxy) {
			// Without an editor there is nothing to apply the filter to.
			if (editor == null) {
				return;
			}
			editor = this.filterPanel;
		}
		editor.applyAdvancedFilter(advFilter);
	}

	public void createLayout() {
		boolean useProxy = SidecarScannerTemplate.MODE != 0;
		Container pane = this;

		if (!useProxy) {
			// Returning when the chart already exists keeps the layout from being built twice.
			if (this.chartView != null) {
				return;
			}
			// FlowLayout alignment 1 is CENTER, so the chart is centred with no gaps.
			pane = new JPanel(new FlowLayout(1, 0, 0));
		}
		pane.add(this.createChart());
		this.layers = new JLayeredPane();
		this.layers.setPreferredSize(new Dimension(PANEL_WIDTH, PANEL_HEIGHT));
		this.layers.add(pane, JLayeredPane.DEFAULT_LAYER);
		// JLayeredPane does no layout itself, so the chart panel gets explicit bounds matching the
		// pane's preferred size.
		pane.setLocation(0, 0);
		pane.setSize(PANEL_WIDTH, PANEL_HEIGHT);
		this.label = new JLabel();
		this.label.setLayout(new BorderLayout());
		// 0 is SwingConstants.CENTER for both the alignment and the vertical text position.
		this.label.setHorizontalAlignment(0);
		this.label.setVerticalTextPosition(0);
		this.label.setFont(SidecarWindow.FONT.deriveFont(15.0f));
		// The popup layer lies above the default layer, so the label text is drawn over the chart.
		this.layers.add(this.label, JLayeredPane.POPUP_LAYER);

		JPanel wrapper = Colors.createRightAlignedPanel((Component) this.layers);
		wrapper.setOpaque(false);
		// Leaves 5 pixels below the chart.
		wrapper.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
		this.add(wrapper);
	}

	private void setLabelText(String text) {
		JLabel label = this.label;
		String txt;
		boolean useProxy = SidecarScannerTemplate.MODE != 0;

		// In this branch empty text yields null, which clears the label instead of formatting an
		// empty string.
		if (!useProxy) {
			if (Logger.isEmpty(text)) {
				txt = null;
			} else {
				txt = Logger.toLabelText(text);
			}
		} else {
			txt = Logger.toLabelText(text);
		}
		label.setText(txt);
		// Bounds are set on every call because the layered pane does not lay out the label; 15 +
		// 235 reaches PANEL_WIDTH.
		this.label.setBounds(15, 0, 235, PANEL_HEIGHT);
	}

	/**
	 * Shows or hides the chart. In the zero-MODE branch it does nothing without a histogram field
	 * or when the chart is already in the requested state; expanding also sends a fresh query and
	 * posts a repaint.
	 */
	public void setExpanded(boolean expanded) {

		boolean useProxy = SidecarScannerTemplate.MODE != 0;
		boolean state = this.hasValue();

		if (!useProxy) {
			if (!state) {
				return;
			}
			state = this.isPanelVisible();
		}
		if (state == expanded) {
			return;
		}
		Container rootPane = SwingUtilities.getAncestorOfClass(ZippyPanel.class, this);
		final ZippyPanel zippy = (ZippyPanel)rootPane;
		if (!useProxy) {
			if (zippy != null) {
				// Fixes the ancestor ZippyPanel's preferred size at its current value, so it stops
				// following its children while the layout helper changes the chart area.
				zippy.setPreferredSize(zippy.getPreferredSize());
			}
			// The helper is reset before every change of state.
			this.layoutHelper.reset();
			this.layoutHelper.setExpanded(expanded);
		}
		if (!useProxy) {
			if (!expanded) {
				return;
			}

			// Queries only on expansion, so a collapsed chart does not subscribe for data.
			this.sendQuery();
		}
		Logger.invokeLater(new RepaintRunnable(this));
	}

	/**
	 * False when no layered pane was built; otherwise the pane's visibility, which the constructor
	 * starts as hidden.
	 */
	public boolean isPanelVisible() {
		boolean useProxy = SidecarScannerTemplate.MODE != 0;
		JLayeredPane pane = this.layers;

		if (!useProxy) {
			if (pane == null) {

				return false;
			}
			pane = this.layers;
		}
		final boolean isVisible = pane.isVisible();

		if (useProxy) {
			return isVisible;
		} else if (isVisible) {
			return true;
		}
		return false;
	}

	/**
	 * Moves the chart range to the bounds typed in the filter. In the zero-MODE branch an Above
	 * simple filter with value 10 gives 10 to +infinity, a Below one gives -infinity to 10, and a
	 * range filter gives lower to upper; a simple filter with neither suffix leaves min null and
	 * the chart untouched.
	 */
	public void updateChartRange() {
		boolean val = SidecarScannerTemplate.MODE != 0;

		if (!this.hasValue()) {
			return;
		}
		Double min = null;
		Double max = null;
		boolean shouldUpdate = this.filter instanceof SimpleFilter;
		if (!val) {
			if (shouldUpdate) {
				if (this.isAbove()) {
					min = NumberFormatter.parseFieldValue(this.template, ((SimpleFilter)this.filter).getValueField(), Double.NEGATIVE_INFINITY);
					max = Double.POSITIVE_INFINITY;
				} else if (this.isBelow()) {
					min = Double.NEGATIVE_INFINITY;
					max = NumberFormatter.parseFieldValue(this.template, ((SimpleFilter)this.filter).getValueField(), Double.POSITIVE_INFINITY);
				}
			} else if (this.filter instanceof RangeFilter) {
				min = NumberFormatter.parseFieldValue(this.template, ((RangeFilter)this.filter).getLower(), Double.NEGATIVE_INFINITY);
				max = NumberFormatter.parseFieldValue(this.template, ((RangeFilter)this.filter).getUpper(), Double.POSITIVE_INFINITY);
			}
		} else if (shouldUpdate) {
			min = NumberFormatter.parseFieldValue(this.template, ((RangeFilter)this.filter).getLower(), Double.NEGATIVE_INFINITY);
			max = NumberFormatter.parseFieldValue(this.template, ((RangeFilter)this.filter).getUpper(), Double.POSITIVE_INFINITY);
		}

		// In the zero-MODE branch both min and max must be set before the chart range changes.
		Double check = min;
		if (!val) {
			if (check == null) {
				return;
			}
			check = max;
		}
		if (check != null) {
			this.chartView.getHistogramPlot().setRange(min, max);
			this.chartView.asComponent().repaint();
		}
	}

	/**
	 * Subscribes for histogram data on this filter's field, scoped to the template's instrument,
	 * exchanges and filter.
	 */
	private void sendQuery() {
		final boolean useProxy = SidecarScannerTemplate.MODE != 0;
		boolean ready = this.hasValue();
		if (!useProxy) {
			if (!ready) {
				return;
			}
			ready = this.isValidRange();
		}
		if (!ready) {
			return;
		}
		// The instrument is found from the template's regions; when none is found there is nothing
		// to query.
		SidecarScanner scanner = ClientApplication.instance().getScannerManager().getSidecarScanner();
		final Instrument instrument = scanner.findInstrument(this.template.getTemplate().getRegions());

		if (instrument == null) {
			return;
		}
		ScanParameterResponse params = scanner.createState().getResponse();
		if (!useProxy) {
			// An empty scan parameter response gives no location model to build the tree from.
			if (ScanParameterResponse.isEmpty(params)) {
				return;
			}
		}
		LocationTree tree = params.getLocationModel().createTree(instrument, instrument.getCategory());

		// Selecting the template's exchanges in the tree yields the location code sent with the
		// subscription.
		tree.select((List) this.template.getTemplate().getExchanges(), (Location) null);
		String location = tree.getSelectionCode((String) null);
		// This panel's own fields are cleared from the query filter, so the histogram is not
		// limited by the bound being edited.
		AdvancedFilter advFilter = this.appendToFilter(this.template.getTemplate().getFilter());
		String instrumentKey = instrument.getCode();
		// The handler receives the histogram results for this panel.
		HistogramResponseHandler handler = new HistogramResponseHandler(this);

		ClientApplication.instance().getServices().getHistogramService().subscribe(instrumentKey, location, this.filter.getHistogramField(), advFilter.toQuery(), handler);
	}

	private Component createChart() {
		// Whether each end of the chart is bounded follows the filter kind and its Above or Below
		// direction.
		this.chartView = ToolbarExtensions.createHistogram(this.hasLowerBound(), this.hasUpperBound(), new ValueFormatter(this));
		this.chartView.asComponent().setPreferredSize(new Dimension(PANEL_WIDTH, PANEL_HEIGHT));
		// Clicks on the chart go to a FocusRequestAdapter for this panel.
		this.chartView.asComponent().addMouseListener(new FocusRequestAdapter(this));
		this.chartView.getHistogramPlot().setValueSource(new HistogramMoveListener(this));
		return this.chartView.asComponent();
	}

	/**
	 * In the zero-MODE branch true for range filters and Below simple filters; in the other branch
	 * true only for range filters.
	 */
	private boolean hasUpperBound() {
		boolean useProxy = SidecarScannerTemplate.MODE != 0;
		boolean res = this.filter instanceof RangeFilter;

		if (!useProxy) {
			if (!res) {
				res = this.isBelow();
				if (!res) {
					return false;
				}
			}
			res = true;
		}
		return res;
	}

	/**
	 * In the zero-MODE branch true for range filters and Above simple filters; in the other branch
	 * true only for range filters.
	 */
	private boolean hasLowerBound() {
		boolean useProxy = SidecarScannerTemplate.MODE != 0;
		boolean bounded = this.filter instanceof RangeFilter;

		if (!useProxy) {
			if (!bounded) {
				bounded = this.isAbove();
				if (!bounded) {
					return false;
				}
			}
			bounded = true;
		}
		return bounded;
	}

	/**
	 * Writes lowValue and highValue into the filter's text documents. A range filter gets both,
	 * formatted by NumberFormatter; a simple filter gets lowValue when it is Above and highValue
	 * otherwise, formatted by Logger.formatNumber.
	 */
	private void updateDocumentValues() {
		double flow = this.lowValue;
		double fhigh = this.highValue;
		boolean filterSource = SidecarScannerTemplate.MODE != 0;
		boolean isRange = this.filter instanceof RangeFilter;

		if (!filterSource) {
			if (isRange) {
				final ValueField lowDoc = (ValueField) ((RangeFilter)this.filter).getLower().getDocument();
				final ValueField doc2 = (ValueField) ((RangeFilter)this.filter).getUpper().getDocument();
				String text = NumberFormatter.formatFilterValue(this.filter, flow);
				// The flag passed to setValueText is 4 when the field was empty and 2 otherwise.
				int f1 = Logger.isEmpty(lowDoc.getValueText()) ? 1 : 0;

				f1 = f1 != 0 ? 4 : 2;
				lowDoc.setValueText(text, f1);
				text = NumberFormatter.formatFilterValue(this.filter, fhigh);
				int f2 = Logger.isEmpty(doc2.getValueText()) ? 1 : 0;

				f2 = f2 != 0 ? 4 : 2;
				doc2.setValueText(text, f2);
				return;
			}
			// For a non-range filter the next step runs only when it is a simple filter.
			isRange = this.filter instanceof SimpleFilter;
		}
		if (!isRange) {
			return;
		}
		final ValueField lowDoc = (ValueField) ((SimpleFilter)this.filter).getValueField().getDocument();

		String text;
		if (this.isAbove()) {
			text = Logger.formatNumber(flow);
		} else {
			text = Logger.formatNumber(fhigh);
		}

		int f3 = Logger.isEmpty(lowDoc.getValueText()) ? 1 : 0;
		if (!filterSource) {
			f3 = f3 != 0 ? 4 : 2;
		}

		lowDoc.setValueText(text, f3);
	}

	/**
	 * Copies the chart's current bounds into the text fields and into a copy of the template's
	 * filter, then applies that copy through the filter listener. In the zero-MODE branch it is
	 * applied only when flag is true, so the fields can be updated without pushing the filter.
	 */
	protected void refreshFields(boolean flag) {
		boolean filterSource = SidecarScannerTemplate.MODE != 0;
		AdvancedFilter advFilter = this.template.getTemplate().getFilter().copy();
		boolean isRange = this.filter instanceof RangeFilter;

		if (!filterSource) {
			if (isRange) {
				final ValueField docLower = (ValueField) ((RangeFilter)this.filter).getLower().getDocument();
				final ValueField docUpper = (ValueField) ((RangeFilter)this.filter).getUpper().getDocument();
				double chartLower = this.chartView.getHistogramPlot().getLowValue();
				double chartUpper = this.chartView.getHistogramPlot().getHighValue();

				// an open lower end clears the bound
				if (chartLower == Double.NEGATIVE_INFINITY) {
					docLower.setText("");
					this.setFilterValue(advFilter, ((RangeFilter) this.filter).getLower().getCode(), null);
				} else if (chartLower == Double.POSITIVE_INFINITY) {
					// A lower bound dragged to +infinity is replaced by highValue; with highValue
					// 120 the text shows 120 formatted and the filter value is "120.0".
					docLower.setText(NumberFormatter.formatFilterValue(this.filter, this.highValue));
					this.setFilterValue(advFilter, ((RangeFilter) this.filter).getLower().getCode(), Double.valueOf(this.highValue));
				} else {
					docLower.setText(NumberFormatter.formatFilterValue(this.filter, chartLower));
					this.setFilterValue(advFilter, ((RangeFilter) this.filter).getLower().getCode(), Double.valueOf(chartLower));
				}

				// an open upper end clears the bound
				if (chartUpper == Double.POSITIVE_INFINITY) {
					docUpper.setText("");
					this.setFilterValue(advFilter, ((RangeFilter) this.filter).getUpper().getCode(), null);
				} else if (chartUpper == Double.NEGATIVE_INFINITY) {
					// Mirrors the lower end: an upper bound at -infinity takes lowValue.
					docUpper.setText(NumberFormatter.formatFilterValue(this.filter, this.lowValue));
					this.setFilterValue(advFilter, ((RangeFilter) this.filter).getUpper().getCode(), Double.valueOf(this.lowValue));
				} else {
					docUpper.setText(NumberFormatter.formatFilterValue(this.filter, chartUpper));
					this.setFilterValue(advFilter, ((RangeFilter) this.filter).getUpper().getCode(), Double.valueOf(chartUpper));
				}
			} else if (this.filter instanceof SimpleFilter) {
				// An Above filter edits the chart's low end, and any other simple filter edits the
				// high end.
				final double cVal = this.isAbove() ? this.chartView.getHistogramPlot().getLowValue() : this.chartView.getHistogramPlot().getHighValue();
				final ValueField docRT = (ValueField) ((SimpleFilter) this.filter).getValueField().getDocument();

				// Finite values are written as they are. At an infinity the text is empty for the
				// filter's open end and shows highValue or lowValue for the opposite end.
				if (cVal != Double.NEGATIVE_INFINITY && cVal != Double.POSITIVE_INFINITY) {
					docRT.setText(NumberFormatter.formatFilterValue(this.filter, cVal));
				} else if (this.isAbove()) {
					docRT.setText(cVal == Double.NEGATIVE_INFINITY ? "" : NumberFormatter.formatFilterValue(this.filter, this.highValue));
				} else {
					docRT.setText(cVal == Double.NEGATIVE_INFINITY ? NumberFormatter.formatFilterValue(this.filter, this.lowValue) : "");
				}

				String filterVal = ((SimpleFilter) this.filter).getValueField().getCode();
				// The filter value is cleared at the open end; a Below filter whose high end
				// reaches -infinity stores lowValue instead.
				if (cVal == Double.NEGATIVE_INFINITY) {
					this.setFilterValue(advFilter, filterVal, this.isBelow() ? Double.valueOf(this.lowValue) : null);
				} else if (cVal == Double.POSITIVE_INFINITY) {
					this.setFilterValue(advFilter, filterVal, this.isAbove() ? Double.valueOf(this.highValue) : null);
				} else {
					this.setFilterValue(advFilter, filterVal, Double.valueOf(cVal));
				}
			}
			// From here flag alone decides whether the copy is applied.
			isRange = flag;
		}

		if (isRange) {
			this.filterUpdater.applyFilter(advFilter, false);
		}
	}

	/**
	 * In the zero-MODE branch a null value gives null text; 12.5 becomes "12.5".
	 */
	private void setFilterValue(
			final AdvancedFilter filter,
			final String attr,
			final Double value) {

		String txt;
		if (SidecarScannerTemplate.MODE == 0) {
			if (value == null) {
				txt = null;
			} else {
				txt = Double.toString(value);
			}
		} else {
			txt = Double.toString(value);
		}
		filter.setValue(attr, txt);
	}

	/**
	 * Returns dest.copy() with this panel's field codes cleared: both bounds for a range filter,
	 * or the single value field for a simple filter.
	 */
	public AdvancedFilter appendToFilter(final AdvancedFilter dest) {
		boolean useProxy = SidecarScannerTemplate.MODE != 0;
		final AdvancedFilter adv = dest.copy();
		boolean val = this.filter instanceof RangeFilter;

		if (!useProxy) {
			if (val) {
				adv.clearField(((RangeFilter) this.filter).getLower().getCode());
				adv.clearField(((RangeFilter) this.filter).getUpper().getCode());
				return adv;
			}
			val = this.filter instanceof SimpleFilter;
		}
		if (val) {
			adv.clearField(((SimpleFilter) this.filter).getValueField().getCode());
		}
		return adv;
	}

	/**
	 * Direction comes from the display name suffix, and a name ending in neither " Above" nor "
	 * Below" counts as neither.
	 */
	private boolean isAbove() {
		String code = this.filter.getDisplayName(true);
		return code.endsWith(" Above");
	}

	private boolean isBelow() {
		String key = this.filter.getDisplayName(true);
		return key.endsWith(" Below");
	}

	/**
	 * Wraps the editor in a FlowLayout panel with alignment 2 (RIGHT), fixed to PANEL_WIDTH while
	 * keeping its computed height.
	 */
	private Component wrapEditor(final FilterEditor editor) {
		final JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(2, 0, 0));
		panel.add(editor);
		panel.setOpaque(false);
		boolean isProxy = SidecarScannerTemplate.MODE != 0;
		int padding = this.hasValue() ? 1 : 0;
		// In the zero-MODE branch the bottom padding is 0 when the chart follows and 5 when the
		// editor stands alone.
		if (!isProxy) {
			padding = padding != 0 ? 0 : 5;
		}
		panel.setBorder(BorderFactory.createEmptyBorder(5, 0, padding, 5));
		panel.setPreferredSize(new Dimension(PANEL_WIDTH, panel.getPreferredSize().height));
		return panel;
	}

	/**
	 * Removes the handlers and the proxy listener that the constructor registered.
	 */
	public void destroy() {
		this.template.getContainer().removeHandler(templateListener);
		this.template.getContainer().removeHandler(filterListener);
		if (this.template.getTemplate() instanceof SidecarScannerTemplateProxy) {
			((SidecarScannerTemplateProxy)this.template.getTemplate()).removeListener(this);
		}
	}


	/**
	 * Package-level accessors let this panel's helper classes reach its state; RepaintTask, for
	 * example, reads the chart.
	 */
	static FilterEditor getEditor(FilterEditPanel panel) {
		return panel.filterPanel;
	}

	static ColumnContext getTemplate(FilterEditPanel panel) {
		return panel.template;
	}

	static ResearchView getChart(FilterEditPanel panel) {
		return panel.chartView;
	}

	static void setLabelTextOf(FilterEditPanel panel, String labelText) {
		panel.setLabelText(labelText);
	}

	/**
	 * The setters return the stored value.
	 */
	static double setLowValueOf(FilterEditPanel panel, double lowValue) {
		return panel.lowValue = lowValue;
	}

	static double setHighValueOf(FilterEditPanel panel, double highValue) {
		return panel.highValue = highValue;
	}

	static void updateDocumentOf(FilterEditPanel panel) {
		panel.updateDocumentValues();
	}

	static AbstractFilter filterOf(FilterEditPanel panel) {
		return panel.filter;
	}

	/**
	 * Re-sends the query on template changes. In the zero-MODE branch it ignores a collapsed panel
	 * and any event without PRODUCT, EXCHANGES, REGIONS or FILTER; a FILTER event naming a field
	 * this filter matches sends no query, while one naming only other fields does.
	 */
	@Override
	public void onTemplateChanged(final RefreshEvent event) {

		boolean lastResult = SidecarScannerTemplate.MODE != 0;
		boolean relevant = this.isPanelVisible();

		if (!lastResult) {
			if (!relevant) {
				return;
			}
			relevant = event.hasType(new TemplateChangeEvent.Type[]{TemplateChangeEvent.Type.PRODUCT,
					TemplateChangeEvent.Type.EXCHANGES, TemplateChangeEvent.Type.REGIONS,
					TemplateChangeEvent.Type.FILTER});
			if (!relevant) {
				return;
			}
			// Reset so that only a match among the changed names below can suppress the query.
			relevant = false;
		}

		boolean handled = relevant;
		boolean filterChanged = event.hasType(new TemplateChangeEvent.Type[]{TemplateChangeEvent.Type.FILTER});

		if (!lastResult) {
			if (filterChanged) {
				final String[] names = event.getNames();
				if (names != null) {
					// no new query when one of the changed names belongs to this filter
					for (final String name : names) {
						if (this.filter.matches(name)) {
							handled = true;
							break;
						}
					}
				}
			}
			// From here filterChanged means the query is skipped.
			filterChanged = handled;
		}

		if (!filterChanged) {
			this.sendQuery();
		}
	}

}
