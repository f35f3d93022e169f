package jfa;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.ClientApplication;
import jclient.Session;

import jutils.Logger;

import jxmlable.XmlGenerator;
import jxmlable.XmlParser;

/**
 * The advisor's allocation groups and profiles. They are kept in the settings folder
 * (groups.xml) and loaded on first use; commit writes them back.
 */
public class FAController {

	/** Debug switch the dialogs read; never set. */
	public static boolean debugMode;

	public static final String FILE_NAME = "groups.xml";

	private final FAData data = new FAData();
	private final jfa.models.ListOfModels models = new jfa.models.ListOfModels();
	private boolean modified;

	/** The advisor tools apply when the session manages more than one account. */
	public static boolean isActive() {
		return ClientApplication.getInstance().getAccountManager().getAll().size() > 1;
	}

	public boolean isGroup(String name) {
		return name != null && data.groups().containsKey(name);
	}

	/** A copy of the group's accounts; empty for an unknown group. */
	public jfa.groups.ListOfAccts getGroup(String name) {
		Object g = data.groups().get(name);
		return g == null ? new jfa.groups.ListOfAccts() : new jfa.groups.ListOfAccts(((jfa.groups.Group) g).getAccounts());
	}

	/** The accounts an order's account stands for: a group's accounts, else the account itself. */
	public jfa.groups.ListOfAccts getAccounts(jalrotor.def.AccountSpec account) {
		if (account == null) {
			return null;
		}
		if (isGroup(account.getCode())) {
			return getGroup(account.getCode());
		}
		jfa.groups.ListOfAccts one = new jfa.groups.ListOfAccts();
		one.add(account.getCode());
		return one;
	}

	/** The accounts the session manages. */
	public List getAccounts() {
		return new ArrayList(ClientApplication.getInstance().getAccountManager().getAll());
	}

	/** The groups, to find one by name. */
	public FAData getGroups() {
		return data;
	}

	/** Tells the windows that show the groups that they changed. */
	public void notifyGroupsChanged(boolean fromServer) {
		data.refresh();
	}

	public FAData faData() {
		return data;
	}

	public FAData getData() {
		return data;
	}

	/** The advisor's models with their target percents. */
	public jfa.models.ListOfModels getModels() {
		return models;
	}

	/**
	 * Asks the server for the model's summary, whose lines (a conid or a currency, with its target
	 * percent) become the model's targets in getModels(); then done runs.
	 */
	public void requestModel(final String name, final Runnable done) {
		ClientApplication.getInstance().getModelRequests().requestModify(name, new jclient.SummaryReplyCallback(new jalrotor.models.ResultCallback() {
			public void execute(Object result) {
				List targets = new ArrayList();
				if (result instanceof java.util.Map) {
					for (Iterator i = ((java.util.Map) result).entrySet().iterator(); i.hasNext();) {
						java.util.Map.Entry e = (java.util.Map.Entry) i.next();
						if (e.getValue() instanceof feature.indicator.quotedetail.AllocationEntry) {
							targets.add(new jfa.models.PositionTarget((String) e.getKey(), ((feature.indicator.quotedetail.AllocationEntry) e.getValue()).getTarget()));
						}
					}
				}
				if (!targets.isEmpty()) {
					jfa.models.Model model = models.find(name);
					if (model == null) {
						model = new jfa.models.Model();
						model.setName(name);
						models.add(model);
					}
					model.setTargets(targets);
				}
				done.run();
			}
		}));
	}

	/** The advisor's part of the user's settings. */
	public FASettings getSettings() {
		return new FASettings(ClientApplication.getInstance().settings());
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	/** The groups and profiles, and the profile selection of the group being edited. */
	public static class FAData {
		private final RandomAccessMap groups = new RandomAccessMap();
		private final RandomAccessMap profiles = new RandomAccessMap();
		private final List selected = new ArrayList();
		private final List listeners = new ArrayList();
		private File file;
		private boolean loaded;
		private boolean loadFailed;
		private final jfa.allocations.AllocationParams allocation = new jfa.allocations.AllocationParams();

		/** The allocation the chooser stores into. */
		public jfa.allocations.AllocationParams getAllocation() {
			return allocation;
		}

		public RandomAccessMap groups() {
			load();
			return groups;
		}

		public RandomAccessMap profiles() {
			load();
			return profiles;
		}

		/** The group of the name, or null. */
		public jfa.groups.Group findGroup(String name) {
			return name == null ? null : (jfa.groups.Group) groups().get(name);
		}

		/** The names of the groups. */
		public List getGroups() {
			List names = new ArrayList();
			for (Iterator i = groups().keys(); i.hasNext();) {
				names.add(i.next());
			}
			return names;
		}

		/** The profiles not chosen for the group. */
		public List getAvailable() {
			List available = new ArrayList(profiles().values());
			available.removeAll(selected);
			return available;
		}

		public List getSelected() {
			return selected;
		}

		public void addProfile(Object profile) {
			if (!selected.contains(profile)) {
				selected.add(profile);
			}
		}

		public void removeProfile(Object profile) {
			selected.remove(profile);
		}

		public void addListener(Runnable listener) {
			listeners.add(listener);
		}

		public void setFile(File file) {
			this.file = file;
			loaded = false;
		}

		/** The saved groups and profiles are read again at the next use. */
		public void reload() {
			loaded = false;
		}

		File file() {
			return file != null ? file : new File(new File(Session.instance().settingsPath()).getParentFile(), FILE_NAME);
		}

		/** Reads the saved groups and profiles once; none when nothing was saved. */
		private void load() {
			if (loaded) {
				return;
			}
			loaded = true;
			loadFailed = false;
			groups.clear();
			profiles.clear();
			File f = file();
			if (!f.exists()) {
				return;
			}
			try (InputStream in = new FileInputStream(f)) {
				FAGroupsAndProfiles saved = new FAGroupsAndProfiles();
				XmlParser.parse(saved, in);
				FAUtils.mergeInto(groups, saved.groups());
				FAUtils.mergeInto(profiles, saved.profiles());
			} catch (Exception e) {
				loadFailed = true;
				Logger.log(e);
			}
		}

		/** Writes the groups and profiles to the settings folder. */
		public void commit() {
			load();
			File f = file();
			if (loadFailed) {
				throw new IllegalStateException("Cannot save " + f + ": the saved groups could not be read");
			}
			FAGroupsAndProfiles all = new FAGroupsAndProfiles(profiles.values(), groups.values());
			if (f.getParentFile() != null) {
				f.getParentFile().mkdirs();
			}
			try (FileOutputStream out = new FileOutputStream(f, false)) {
				out.write(XmlGenerator.getXml(all).getBytes(StandardCharsets.UTF_8));
			} catch (IOException e) {
				throw new IllegalStateException("Cannot save " + f, e);
			}
		}

		private final RandomAccessMap models = new RandomAccessMap();
		private boolean modelsLoaded;

		/** The target models of the accounts, by account; kept in models.xml beside the groups. */
		public RandomAccessMap models() {
			if (!modelsLoaded) {
				modelsLoaded = true;
				File f = modelsFile();
				if (f.exists()) {
					try (InputStream in = new FileInputStream(f)) {
						jfa.models.ListOfModels saved = new jfa.models.ListOfModels();
						XmlParser.parse(saved, in);
						saved.refreshAll();
						for (Iterator i = saved.iterator(); i.hasNext();) {
							models.add((jfa.models.Model) i.next());
						}
					} catch (Exception e) {
						Logger.log(e);
					}
				}
			}
			return models;
		}

		File modelsFile() {
			return new File(file().getParentFile(), "models.xml");
		}

		/** Writes the models to the settings folder. */
		public void saveModels() {
			jfa.models.ListOfModels all = new jfa.models.ListOfModels();
			all.addAll(models().values());
			File f = modelsFile();
			if (f.getParentFile() != null) {
				f.getParentFile().mkdirs();
			}
			try (FileOutputStream out = new FileOutputStream(f, false)) {
				out.write(XmlGenerator.getXml(all).getBytes(StandardCharsets.UTF_8));
			} catch (IOException e) {
				Logger.log(e);
			}
		}

		public void fireModelsChanged() {
			refresh();
			fire(modelListeners);
		}

		public void saveProfiles() {
			commit();
		}

		/** The accounts of a group, or all the session's accounts for "All"; empty for another name. */
		public List accountsOf(String name) {
			if ("All".equals(name)) {
				return new ArrayList(ClientApplication.getInstance().getAccountManager().getAll());
			}
			Object g = name == null ? null : groups().get(name);
			return g == null ? new ArrayList() : new ArrayList(((jfa.groups.Group) g).getAccounts());
		}

		/** Tells the listeners that the groups or profiles changed. */
		public void refresh() {
			for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
				((Runnable) i.next()).run();
			}
			fire(groupListeners);
			fire(profileListeners);
		}

		private final List groupListeners = new ArrayList();
		private final List profileListeners = new ArrayList();
		private final List modelListeners = new ArrayList();

		private static void fire(List listeners) {
			for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
				((trader.cm.FADataListener) i.next()).dataChanged();
			}
		}

		public void addGroupListener(trader.cm.FADataListener listener) {
			groupListeners.add(listener);
		}

		public void removeGroupListener(trader.cm.FADataListener listener) {
			groupListeners.remove(listener);
		}

		public void addProfileListener(trader.cm.FADataListener listener) {
			profileListeners.add(listener);
		}

		public void removeProfileListener(trader.cm.FADataListener listener) {
			profileListeners.remove(listener);
		}

		public void addModelListener(trader.cm.FADataListener listener) {
			modelListeners.add(listener);
		}

		public void removeModelListener(trader.cm.FADataListener listener) {
			modelListeners.remove(listener);
		}

		/** Fills a combo with the placeholder, "All" and the group names, keeping its choice. */
		public void saveGroups(javax.swing.JComboBox combo) {
			List names = new ArrayList();
			names.add("All");
			names.addAll(getGroups());
			fill(combo, names);
		}

		public void fillGroups(javax.swing.JComboBox combo) {
			saveGroups(combo);
		}

		/** Fills a combo with the placeholder and the profile names, keeping its choice. */
		public void saveProfiles(javax.swing.JComboBox combo) {
			List names = new ArrayList();
			for (Iterator i = profiles().keys(); i.hasNext();) {
				names.add(i.next());
			}
			fill(combo, names);
		}

		public void fillProfiles(javax.swing.JComboBox combo) {
			saveProfiles(combo);
		}

		/** Fills a combo with the placeholder and the model names, keeping its choice. */
		public void fillModels(javax.swing.JComboBox combo) {
			List names = new ArrayList();
			for (Iterator i = models().keys(); i.hasNext();) {
				names.add(i.next());
			}
			fill(combo, names);
		}

		private static void fill(javax.swing.JComboBox combo, List names) {
			Object chosen = combo.getSelectedItem();
			combo.removeAllItems();
			combo.addItem(trader.order.entry.OrderPanelBase.n_2);
			for (Iterator i = names.iterator(); i.hasNext();) {
				combo.addItem(String.valueOf(i.next()));
			}
			combo.setSelectedItem(chosen != null && names.contains(chosen) ? chosen : trader.order.entry.OrderPanelBase.n_2);
		}
	}
}
