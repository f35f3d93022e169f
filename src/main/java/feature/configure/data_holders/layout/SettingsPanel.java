package feature.configure.data_holders.layout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import feature.configure.plugins.custom.panel.ApplicableDescription;

import jclient.ClientApplication;

import jutils.RequestTracker;

import scanner.ScanTypeList;
import scanner.sidecar.Flags;
import scanner.similarproducts.SimilarProducts;
import scanner.similarproducts.SimilarProductsScanList;

import trader.common.factory.ApplicationFactory;

/**
 * Where a layout applies, as the layout settings page edits it: by default, or where its
 * description says (custom), chosen in the header list. A custom layout applies to the scan types
 * and similar-products scans picked in the two lists below it; the description names them.
 */
public class SettingsPanel extends JPanel {
   private ApplicableDescription description = new ApplicableDescription();
   private final Choices choices = new Choices();
   private final JList choiceList = new JList(choices);
   private final DefaultListModel scanTypeModel = new DefaultListModel();
   private final DefaultListModel scanModel = new DefaultListModel();
   private final JList scanTypeList = new JList(scanTypeModel);
   private final JList scanList = new JList(scanModel);
   private final RequestTracker requestTracker = new RequestTracker();
   private Object pendingRequest;
   private ScanTypeList scanTypes;
   private SimilarProductsScanList spScans;

   public SettingsPanel() {
      super(new BorderLayout());
      choiceList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      choiceList.setCellRenderer(new HeaderListCellRenderer(this));
      choiceList.setSelectedValue(choices.getDefaultValue(), false);
      choiceList.addListSelectionListener(e -> updateState(this));
      RendererFactory renderers = new RendererFactory();
      scanTypeList.setCellRenderer(renderers.createScanListRenderer());
      scanList.setCellRenderer(renderers.createScanListRenderer());
      JPanel lists = new JPanel(new GridLayout(1, 2));
      lists.add(new JScrollPane(scanTypeList));
      lists.add(new JScrollPane(scanList));
      add(choiceList, BorderLayout.NORTH);
      add(lists, BorderLayout.CENTER);
      updateState(this);
      requestScans();
   }

   /** Asks the server for its similar-products scans; the listener fills both lists. */
   private void requestScans() {
      ClientApplication app = ClientApplication.getInstance();
      ApplicationFactory factory = app == null ? null : app.service(ApplicationFactory.class);
      SimilarProducts similar = factory == null ? null : factory.getSimilarProducts();
      if (similar != null) {
         pendingRequest = similar.requestScanList(new SimilarProductsListener(this));
         requestTracker.track(pendingRequest);
      }
   }

   public ApplicableDescription getDescription() {
      // the default choice applies the layout nowhere in particular
      if (choiceList.getSelectedValue() == choices.getDefaultValue())
         return new ApplicableDescription();
      List picked = new ArrayList(scanTypeList.getSelectedValuesList());
      picked.addAll(scanList.getSelectedValuesList());
      if (picked.isEmpty())
         return this.description;
      StringBuilder text = new StringBuilder();
      for (Iterator i = picked.iterator(); i.hasNext();)
         text.append(text.length() > 0 ? ", " : "").append(i.next());
      return new ApplicableDescription(text.toString());
   }

   public void setDescription(final ApplicableDescription description) {
      this.description = description == null ? new ApplicableDescription() : description;
      choiceList.setSelectedValue(this.description.isApplicable() ? choices.getCustomValue() : choices.getDefaultValue(), false);
      restoreSelection(this);
   }

   JList getChoiceList() {
      return choiceList;
   }

   JList getScanTypeList() {
      return scanTypeList;
   }

   JList getScanList() {
      return scanList;
   }

   static Choices getSelectionModel(final SettingsPanel panel) {
      return panel.choices;
   }

   static RequestTracker getRequestTracker(final SettingsPanel panel) {
      return panel.requestTracker;
   }

   static Object getPendingRequest(final SettingsPanel panel) {
      return panel.pendingRequest;
   }

   /** The scanner, whose loaded parameters give the scan types. */
   static Flags getDataClient(final SettingsPanel panel) {
      return ClientApplication.getInstance().getSidecarMgr();
   }

   static void setScanTypes(final SettingsPanel panel, final ScanTypeList scanTypes) {
      panel.scanTypes = scanTypes;
   }

   static void setScanList(final SettingsPanel panel, final SimilarProductsScanList scanList) {
      panel.spScans = scanList;
   }

   static void fillScanTypes(final SettingsPanel panel) {
      panel.scanTypeModel.clear();
      if (panel.scanTypes != null)
         for (Iterator i = panel.scanTypes.iterator(); i.hasNext();)
            panel.scanTypeModel.addElement(i.next());
   }

   static void fillScans(final SettingsPanel panel) {
      panel.scanModel.clear();
      if (panel.spScans != null)
         for (Iterator i = panel.spScans.getScans().iterator(); i.hasNext();)
            panel.scanModel.addElement(i.next());
   }

   /** Selects the entries the description names. */
   static void restoreSelection(final SettingsPanel panel) {
      List names = Arrays.asList(panel.description.getText().split(",\\s*"));
      select(panel.scanTypeList, names);
      select(panel.scanList, names);
   }

   private static void select(final JList list, final List names) {
      List indices = new ArrayList();
      for (int i = 0; i < list.getModel().getSize(); i++)
         if (names.contains(String.valueOf(list.getModel().getElementAt(i))))
            indices.add(Integer.valueOf(i));
      int[] selected = new int[indices.size()];
      for (int i = 0; i < selected.length; i++)
         selected[i] = ((Integer) indices.get(i)).intValue();
      list.setSelectedIndices(selected);
   }

   /** The scan lists are for a custom layout only. */
   static void updateState(final SettingsPanel panel) {
      boolean custom = panel.choiceList.getSelectedValue() == panel.choices.getCustomValue();
      panel.scanTypeList.setEnabled(custom);
      panel.scanList.setEnabled(custom);
   }

   /** The two choices of the header list: the default one, and custom. */
   static class Choices extends DefaultListModel {
      private final Object defaultValue = new Object();
      private final Object customValue = new Object();

      Choices() {
         addElement(defaultValue);
         addElement(customValue);
      }

      Object getDefaultValue() {
         return defaultValue;
      }

      Object getCustomValue() {
         return customValue;
      }
   }
}
