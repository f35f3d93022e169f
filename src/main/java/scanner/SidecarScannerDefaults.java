package scanner;

import jxmlable.DontObfuscate;

/**
 * The defaults of the scan parameters: the default sorts by instrument, the predefined templates,
 * the product types and which fields may be removed; filled through jxmlable.
 */
public class SidecarScannerDefaults implements DontObfuscate
{
	private DefaultSorts m_defaultSorts;
	private TemplateList m_templates;
	private ScannerProductTypeList m_productTypes;
	private FieldsConfigurationList m_fieldsConfiguration;

	public DefaultSorts getDefaultSorts()
	{
		return m_defaultSorts;
	}

	public TemplateList getTemplates()
	{
		return m_templates != null ? m_templates : new TemplateList();
	}

	public ScannerProductTypeList getProductTypes()
	{
		return m_productTypes;
	}

	public FieldsConfigurationList getFieldsConfiguration()
	{
		return m_fieldsConfiguration;
	}
}
