package jclient.prodchooser;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import jclient.ClientApplication;
import jclient.ProductGroupCallback;
import jsecdef.ChooserListener;
import jsecdef.SecurityGroup;

/**
 * The product chooser of the application; one is made by the application factory and handed to
 * the panels that let the user pick products.
 */
public class ProductChooser {
	static final String ROOT_LABEL = "Products";

	/** The product tree of the group's products, system products left out. */
	public ProductTreeRoot getTree(SecurityGroup products) {
		return ProductTreeBuilder.buildTree(products, ROOT_LABEL);
	}

	/**
	 * Opens the chooser over the listener's window: the tree of the server's product group is
	 * shown once it arrives; Add hands the products under the selected nodes to the listener.
	 */
	public JDialog open(ChooserListener listener) {
		JDialog dialog = new JDialog(listener.getOwnerWindow(), ROOT_LABEL);
		JTree tree = new JTree(new DefaultMutableTreeNode(ROOT_LABEL));
		JButton add = new JButton("Add");
		add.addActionListener(e -> {
			List<ProductTreeNode> nodes = new ArrayList<ProductTreeNode>();
			TreePath[] paths = tree.getSelectionPaths();
			for (int i = 0; paths != null && i < paths.length; i++) {
				Object node = ((DefaultMutableTreeNode) paths[i].getLastPathComponent()).getUserObject();
				if (node instanceof ProductTreeNode)
					nodes.add((ProductTreeNode) node);
			}
			listener.onContractsChosen(null, ProductTreeBuilder.collectContracts(nodes), null);
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(add);
		dialog.getContentPane().add(new JScrollPane(tree), BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.setSize(300, 400);
		dialog.setLocationRelativeTo(listener.getOwnerWindow());
		ProductTreeBuilder.build(new ProductGroupCallback() {
			public <R> R process(SecurityGroup group, ClientApplication app, Object data) {
				ProductTreeRoot root = getTree(group);
				SwingUtilities.invokeLater(() -> {
					tree.setModel(new javax.swing.tree.DefaultTreeModel(node(root)));
					for (int row = 0; row < tree.getRowCount(); row++)
						tree.expandRow(row);
				});
				return null;
			}
		});
		dialog.setVisible(true);
		return dialog;
	}

	private static DefaultMutableTreeNode node(ProductTreeNode product) {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(product);
		for (ProductTreeNode child : product.children())
			node.add(node(child));
		return node;
	}
}
