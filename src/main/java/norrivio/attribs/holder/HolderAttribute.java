package norrivio.attribs.holder;

import jclient.Order;

import jibtypes.AttributeContext;

import norrivio.Attributes;

import trader.common.tag.ColumnTag;

/**
 * An order attribute that holds its value (of the given type) between the order and its editor.
 */
public abstract class HolderAttribute {

	private final Class m_valueType;
	private final int m_fixTag;
	private final ColumnTag m_tag;
	private final String m_type;
	private int m_alternateTag = -1;
	private Object m_value;

	protected HolderAttribute(Class valueType, int fixTag, ColumnTag tag) {
		this( valueType, fixTag, tag, null );
	}

	protected HolderAttribute(Class valueType, int fixTag, ColumnTag tag, String type) {
		m_valueType = valueType;
		m_fixTag = fixTag;
		m_tag = tag;
		m_type = type;
	}

	public Class getValueType() {
		return m_valueType;
	}

	public int getFixTag() {
		return m_fixTag;
	}

	public int getAlternateTag() {
		return m_alternateTag;
	}

	/** A second FIX tag the value is also known by. */
	public void setAlternateTag(int tag) {
		m_alternateTag = tag;
	}

	public ColumnTag getTag() {
		return m_tag;
	}

	public String getType() {
		return m_type;
	}

	public Object getValue() {
		return m_value;
	}

	public void setValue(Object value) {
		m_value = value;
	}

	public boolean isEditable(Order order, Attributes attributes, AttributeContext context) {
		return true;
	}

	public boolean isVisible(Order order, Attributes attributes, AttributeContext context) {
		return true;
	}

	/** Offered at all (a setting may turn the attribute off). */
	public boolean isAvailable() {
		return true;
	}

	public boolean isEnabled(Order order, Attributes attributes, AttributeContext context) {
		return true;
	}

	protected static jclient.ClientApplication application() {
		return getApp();
	}

	protected static jclient.ClientApplication getApp() {
		return jclient.ClientApplication.getInstance();
	}

	/** Every order takes the attribute unless a subclass narrows it. */
	public boolean isApplicable(Order order, Attributes attributes, AttributeContext context) {
		return true;
	}
}
