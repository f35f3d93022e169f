/*
 * Defines the seven attribute entries of a peg-to-bench order and their input fields. The
 * constructor registers one entry per attribute. setupControls then hands a PegToBenchDetailsPanel
 * to the finish task and creates the fields that the details panel places into getPanel().
 * hasValues and isChanged scan the attributes in PEG_ATTRIBUTES and return true at the first entry
 * that has a value or a change. The field getters return null until setupControls has run.
 */
package feature.pegtobench.inline;

import feature.details.common.AttributeUtils;
import feature.details.common.OrderModel;

import feature.details.order.AttributeEntry;
import feature.details.order.OrderPanel;

import feature.details.order.ui.ChangeField;
import feature.details.order.ui.ContractField;
import feature.details.order.ui.FieldFormat;
import feature.details.order.ui.FieldStyle;
import feature.details.order.ui.FinishFiltersTask;
import feature.details.order.ui.ValueField;

import norrivio.Attribute;
import norrivio.attribs.StartingPrice;
import norrivio.attribs.StockRangeLower;
import norrivio.attribs.StockRangeUpper;
import norrivio.attribs.StockRefPrice;
import norrivio.attribs.holder.ReferenceContractHolder;
import norrivio.pegtobench.PeggedChangeAmount;
import norrivio.pegtobench.ReferenceChangeAmount;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import jclient.selectmenu.ContractMenuFlavour;

import ji18n.Language;

import jibtypes.OrderState;

import trader.common.document.DocumentText;

import obtator.jutils.DebugFlags;

/**
 *  PegToBenchOrderPanel extends OrderPanel. It defines the fields of the order
 */
public class PegToBenchOrderPanel extends OrderPanel
{
    public static final String NAME = "PegToBench";

    /**
     * Lists the same seven attributes the constructor registers. An entry added there but not here
     * is ignored by hasValues and isChanged.
     */
    private static final Attribute[] PEG_ATTRIBUTES = {ReferenceContractHolder.INSTANCE, ReferenceChangeAmount.INSTANCE,
                                                       PeggedChangeAmount.INSTANCE, StartingPrice.INSTANCE,
                                                       StockRefPrice.INSTANCE, StockRangeLower.INSTANCE,
                                                       StockRangeUpper.INSTANCE};

    /**
     * Built directly with its format and false rather than through AttributeEntry.create like the
     * other entries.
     */
    private final AttributeEntry peggedChangeEntry;
    /**
     * Shared with PegToBenchDetailsPanel, which empties and refills it on each showColumns call.
     */
    private final JPanel panel = new JPanel();

    private ContractField referenceContractField;
    private ValueField referenceChangeField;
    private ValueField peggedChangeField;
    private ValueField startingPriceField;
    private ValueField stockRefPriceField;
    private ValueField stockRangeLowerField;
    private ValueField stockRangeUpperField;

	public PegToBenchOrderPanel()
    {
        super(NAME);

        // The vertical BoxLayout stacks the details panel's rows and struts from top to bottom.
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

        addEntry(AttributeEntry.create(ReferenceContractHolder.INSTANCE));
        addEntry(AttributeEntry.create(ReferenceChangeAmount.INSTANCE));

        peggedChangeEntry = new AttributeEntry(PeggedChangeAmount.INSTANCE, AttributeUtils.getFormat(PeggedChangeAmount.INSTANCE), false);
        addEntry(peggedChangeEntry);
        addEntry(AttributeEntry.create(StartingPrice.INSTANCE));
        addEntry(AttributeEntry.create(StockRefPrice.INSTANCE));
        addEntry(AttributeEntry.create(StockRangeLower.INSTANCE));
        addEntry(AttributeEntry.create(StockRangeUpper.INSTANCE));
        
        // Runs once, after all seven entries are added.
        initEntries();
        if (DebugFlags.enabled ) {
        	PegToBenchInlineController.m_debugLevel++;
        }
    }

    /**
     * sets up all the controls of the order
     */
    @Override
    public void setupControls(FinishFiltersTask finishTask)
    {
        String detailsFilterLabel = getSettings().getString(OrderState.DETAILS_FILTER.getKey());
        // The details panel is registered before prepareFinishTask, and every field below is
        // created through the task that prepareFinishTask returns.
        finishTask.setDetailsPanel(this, new PegToBenchDetailsPanel(this, detailsFilterLabel, FieldStyle.DETAILS));

        finishTask = prepareFinishTask(finishTask);

        // The reference contract field shows an "Enter_symbol" prompt and uses the
        // reference-contract menu flavour.
        referenceContractField = finishTask.getFieldFactory().createContractField(getEntry(ReferenceContractHolder.INSTANCE), null, DocumentText.create(14, Language.get("Enter_symbol")), ContractMenuFlavour.REFERENCE_CONTRACT, true);
        referenceChangeField = finishTask.getFieldFactory().createValueField(false, getEntry(ReferenceChangeAmount.INSTANCE), null, null, 7);
        // Built directly as a ChangeField rather than by the field factory, then registered with
        // the task through addField.
        peggedChangeField = new ChangeField(getEntry(PeggedChangeAmount.INSTANCE).getValue(), FieldStyle.CHANGE, FieldFormat.Factory.create(10), false);
        finishTask.addField(getEntry(PeggedChangeAmount.INSTANCE), peggedChangeField);

        startingPriceField = finishTask.getFieldFactory().createValueField(false, getEntry(StartingPrice.INSTANCE), null, null, 7);
        stockRefPriceField = finishTask.getFieldFactory().createValueField(false, getEntry(StockRefPrice.INSTANCE), null, null, 7);
        stockRangeLowerField =finishTask.getFieldFactory().createValueField(false, getEntry(StockRangeLower.INSTANCE), null, null, 7);
        stockRangeUpperField = finishTask.getFieldFactory().createValueField(false, getEntry(StockRangeUpper.INSTANCE), null, null, 7);

        if (PegToBenchInlineController.m_debugLevel != 0) {
            DebugFlags.enabled = true;
        }
    }

    /**
     * Entries that getEntry returns as null are skipped; the result is false only when no listed
     * entry has a value.
     */
    public boolean hasValues()
    {
        for (Attribute attribute : PEG_ATTRIBUTES)
        {
            AttributeEntry attributeEntry = getEntry(attribute);
            if (attributeEntry != null && attributeEntry.hasValue())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The passed model is not consulted; the result comes only from the panel's own entries.
     */
    @Override
    protected boolean isChanged(OrderModel om)
    {
        for (Attribute attribute : PEG_ATTRIBUTES)
        {
            AttributeEntry attributeEntry = getEntry(attribute);
            if (attributeEntry != null && attributeEntry.isChanged())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Package-private so the details panel can rebuild it.
     */
    JPanel getPanel() {
        return panel;
    }

	/**
	 * The field getters serve PegToBenchDetailsPanel.
	 */
	ValueField getStartingPriceField() {
		return startingPriceField;
	}

	ValueField getPeggedChangeField() {
		return peggedChangeField;
	}

	ValueField getReferenceChangeField() {
		return referenceChangeField;
	}

	ContractField getReferenceContractField() {
		return referenceContractField;
	}

	ValueField getStockRefPriceField() {
		return stockRefPriceField;
	}

	ValueField getStockRangeLowerField() {
		return stockRangeLowerField;
	}

	ValueField getStockRangeUpperField() {
		return stockRangeUpperField;
	}
}
