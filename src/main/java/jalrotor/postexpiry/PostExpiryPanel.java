package jalrotor.postexpiry;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.MarginListener;

import ji18n.Language;

import trader.cm.TradingSession;
import trader.option.ContractDetails;
import trader.option.gui.ChartPanel;

/**
 * The positions of expired contracts with what came of them: one row per group of contracts (a
 * click opens its children), and the details of the selected contract beside the table. The rows
 * come when a margin batch has every contract's data.
 */
public class PostExpiryPanel extends JPanel implements MarginListener {

   private final ChangeTableModel model = new ChangeTableModel();
   private final JTable table = new JTable(model);
   private final JPanel detailsArea = new JPanel(new BorderLayout());
   private ErrorCodes selectedContract;
   private ErrorCodes detailsContract;
   private ContractDetails details;
   private ChartPanel chartPanel;

   /** Related contracts are listed in the details when they are of the same kind. */
   private final ContractDetails.Filter detailsFilter = new ContractDetails.Filter() {
      public boolean accept(ErrorCodes contract) {
         return detailsContract == null || contract.getSecurityType() == detailsContract.getSecurityType();
      }
   };

   public PostExpiryPanel() {
      super(new BorderLayout());
      table.setName("postExpiry");
      table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      table.getSelectionModel().addListSelectionListener(new PanelSelectionListener(this));
      table.addMouseListener(new MouseAdapter() {
         public void mouseClicked(MouseEvent e) {
            int row = table.rowAtPoint(e.getPoint());
            if (row < 0) {
               return;
            }
            if (SwingUtilities.isRightMouseButton(e)) {
               showMenu(row, e);
            } else {
               model.toggle(row);
            }
         }
      });
      ClientApplication app = ClientApplication.getInstance();
      if (app != null) {
         app.getFontNotifier().addListener(new PanelFontListener(this));
      }
      add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(table), detailsArea), BorderLayout.CENTER);
   }

   /** Asks for the batch's contracts; the rows show when all have come. */
   public void load(MarginRequestBatch batch) {
      batch.requestMargins(this);
   }

   public void onComplete(final MarginRequestBatch batch) {
      final List rows = batch.getAllContracts();
      SwingUtilities.invokeLater(new Runnable() {
         public void run() {
            model.setRows(rows);
         }
      });
   }

   private void showMenu(int row, MouseEvent e) {
      ErrorCodes contract = model.getRow(row).getContract();
      if (ErrorCodes.isEmpty(contract)) {
         return;
      }
      JPopupMenu menu = new JPopupMenu();
      menu.add(new ContractAction(this, Language.get("Select_Contract"), null, contract));
      menu.show(table, e.getX(), e.getY());
   }

   static TradingSession getSession() {
      return ClientApplication.getInstance().getTradingSession();
   }

   static JTable tableOf(PostExpiryPanel panel) {
      return panel.table;
   }

   static ChangeTableModel modelOf(PostExpiryPanel panel) {
      return panel.model;
   }

   static ErrorCodes getSelectedContract(PostExpiryPanel panel) {
      return panel.selectedContract;
   }

   static void setSelectedContract(PostExpiryPanel panel, ErrorCodes contract) {
      panel.selectedContract = contract;
   }

   static void clearDetails(PostExpiryPanel panel) {
      panel.details = null;
      panel.detailsArea.removeAll();
   }

   static ContractDetails.Filter getDetailsFilter(PostExpiryPanel panel) {
      return panel.detailsFilter;
   }

   static void setDetails(PostExpiryPanel panel, ContractDetails details) {
      panel.details = details;
   }

   static void setDetailsContract(PostExpiryPanel panel, ErrorCodes contract) {
      panel.detailsContract = contract;
   }

   static ContractDetails getDetailsPanel(PostExpiryPanel panel) {
      return panel.details;
   }

   static ChartPanel getChartPanel(PostExpiryPanel panel) {
      return panel.chartPanel;
   }

   static void setDetailsChart(PostExpiryPanel panel, ChartPanel chart) {
      panel.detailsArea.add(chart, BorderLayout.CENTER);
      panel.detailsArea.revalidate();
      panel.detailsArea.repaint();
   }

   static void setChartView(PostExpiryPanel panel, ChartPanel chart) {
      panel.chartPanel = chart;
   }
}
