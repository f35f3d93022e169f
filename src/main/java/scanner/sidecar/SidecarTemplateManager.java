package scanner.sidecar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.ClientApplication;

import jutils.Logger;

import jxmlable.XmlGenerator;
import jxmlable.XmlParseException;
import jxmlable.XmlParser;

import scanner.sidecar.vehicle.SidecarScannerTemplate;
import scanner.sidecar.vehicle.SidecarScannerTemplateList;
import scanner.sidecar.vehicle.TemplateListener;

/**
 * The user's scanner templates and saved scans: a template saved the first time gets the next
 * free id; the template listeners hear of each template applied. The user's templates are kept in
 * the user's settings (settings.properties, "scanner.templates").
 */
public class SidecarTemplateManager
{
	/**
	 * How a template of the store changed.
	 */
	public enum ChangeStateType { ADD, UPDATE, APPLY }

	private static SidecarTemplateManager instance;

	static final String SETTINGS_KEY = "scanner.templates";

	private final SidecarScannerTemplateList templates = new SidecarScannerTemplateList();
	private final SidecarScannerTemplateList savedScans = new SidecarScannerTemplateList();
	private final List listeners = new ArrayList();
	private final List changeListeners = new ArrayList();
	private SidecarScannerTemplate applied;

	public SidecarTemplateManager()
	{
		instance = this;
		belvalio.Settings settings = ClientApplication.getInstance().getSettings();
		String xml = settings == null ? null : settings.getValue(SETTINGS_KEY);
		if (xml != null)
		{
			try
			{
				XmlParser.parse(templates, new java.io.ByteArrayInputStream(xml.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
			}
			catch (XmlParseException e)
			{
				Logger.log("scanner templates not read: " + e);
			}
		}
	}

	/**
	 * The manager of the scanners, the one made last.
	 */
	public static SidecarTemplateManager getInstance()
	{
		if (instance == null)
			instance = new SidecarTemplateManager();
		return instance;
	}

	public SidecarScannerTemplateList getTemplates()
	{
		return templates;
	}

	public SidecarScannerTemplateList getSavedScans()
	{
		return savedScans;
	}

	/**
	 * The saved scans become the templates of the list, each marked predefined, and stand among
	 * the templates too, in place of the saved scans they had before.
	 */
	public void setSavedScans(List scans)
	{
		templates.removeAll(savedScans);
		savedScans.clear();
		for (Iterator it = scans.iterator(); it.hasNext();)
		{
			SidecarScannerTemplate template = (SidecarScannerTemplate) it.next();
			template.setPredefined(true);
			savedScans.add(template);
			templates.add(template);
		}
	}

	public SidecarScannerTemplate getTemplate(Integer id)
	{
		return templates.findById(id);
	}

	public SidecarScannerTemplate findTemplate(Integer id)
	{
		return findTemplate(id, false);
	}

	/**
	 * The template of the id; with saved set the saved scans are searched too.
	 */
	public SidecarScannerTemplate findTemplate(Integer id, boolean saved)
	{
		SidecarScannerTemplate template = templates.findById(id);
		if (template == null && saved)
			template = savedScans.findById(id);
		return template;
	}

	/**
	 * The template of the name, ignoring case, or null.
	 */
	public SidecarScannerTemplate findTemplate(String name)
	{
		for (Iterator it = templates.iterator(); it.hasNext();)
		{
			SidecarScannerTemplate template = (SidecarScannerTemplate) it.next();
			if (name != null && name.equalsIgnoreCase(template.getName()))
				return template;
		}
		return null;
	}

	/**
	 * A new unsaved template.
	 */
	public SidecarScannerTemplate createTemplate()
	{
		SidecarScannerTemplate template = new SidecarScannerTemplate();
		template.setId(Integer.valueOf(-1));
		return template;
	}

	/**
	 * Adds the template, giving an unsaved one the next id.
	 */
	public void addTemplate(Object source, SidecarScannerTemplate template)
	{
		if (!template.isSaved())
			template.setId(Integer.valueOf(nextId()));
		templates.add(template);
		fireChange(ChangeStateType.ADD, template, source);
	}

	/**
	 * Stores a copy of the template: an unsaved one gets the next id and is added, a saved one
	 * replaces the template of its id.
	 */
	public void saveTemplate(SidecarScannerTemplate template, Object source)
	{
		if (!template.isSaved())
			template.setId(Integer.valueOf(nextId()));
		SidecarScannerTemplate copy = template.copy();
		copy.setDescription(template.getDescription());
		SidecarScannerTemplate old = templates.findById(template.getId());
		if (old == null)
			templates.add(copy);
		else
			templates.set(templates.indexOf(old), copy);
		Logger.log("scanner template saved: " + copy.getName() + " (" + copy.getId() + ")");
		belvalio.Settings settings = ClientApplication.getInstance().getSettings();
		if (settings != null)
		{
			SidecarScannerTemplateList own = new SidecarScannerTemplateList();
			for (Iterator it = templates.iterator(); it.hasNext();)
			{
				Object stored = it.next();
				if (!savedScans.contains(stored))
					own.add(stored);
			}
			settings.put(SETTINGS_KEY, XmlGenerator.getXml(own));
		}
		fireChange(ChangeStateType.UPDATE, copy, source);
	}

	/**
	 * The stored template of the same id, else the template itself.
	 */
	public SidecarScannerTemplate resolve(SidecarScannerTemplate template)
	{
		SidecarScannerTemplate stored = template == null ? null : findTemplate(template.getId(), true);
		return stored != null ? stored : template;
	}

	/**
	 * Tells the listeners the template is applied; false when it already was.
	 */
	public boolean applyTemplate(Object owner, SidecarScannerTemplate template)
	{
		if (template == null || template.equals(applied) && template.getName() != null && template.getName().equals(applied.getName()))
			return false;
		applied = template;
		for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();)
			((TemplateListener) it.next()).onTemplateSelected(template);
		fireChange(ChangeStateType.APPLY, template, owner);
		return true;
	}

	/**
	 * The cached column layout of a template's scanner goes, so it is made afresh.
	 */
	public void removeLayout(int id, boolean predefined)
	{
		ClientApplication.getInstance().getScannerManager().getLayoutMgr().removeLayout(id, predefined);
	}

	public void addTemplateListener(TemplateListener listener)
	{
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void removeTemplateListener(TemplateListener listener)
	{
		listeners.remove(listener);
	}

	public void addTemplateListener(TemplateChangeListener listener)
	{
		if (!changeListeners.contains(listener))
			changeListeners.add(listener);
	}

	public void removeTemplateListener(TemplateChangeListener listener)
	{
		changeListeners.remove(listener);
	}

	private void fireChange(ChangeStateType type, SidecarScannerTemplate template, Object source)
	{
		TemplateUpdateEvent evt = new TemplateUpdateEvent(type, template, source);
		for (Iterator it = new ArrayList(changeListeners).iterator(); it.hasNext();)
			((TemplateChangeListener) it.next()).onChange(evt);
	}

	private int nextId()
	{
		int max = 0;
		for (Iterator it = templates.iterator(); it.hasNext();)
		{
			Integer id = ((SidecarScannerTemplate) it.next()).getId();
			if (id != null && id.intValue() > max)
				max = id.intValue();
		}
		for (Iterator it = savedScans.iterator(); it.hasNext();)
		{
			Integer id = ((SidecarScannerTemplate) it.next()).getId();
			if (id != null && id.intValue() > max)
				max = id.intValue();
		}
		return max + 1;
	}
}
