package investment.analysis;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import jclient.ErrorCodes;

/**
 * The tree of an analysis' contracts: the portfolio, under it one node per security type, under
 * each the contracts of that type.
 */
public class TreeNodeModel extends DefaultTreeModel {

	private final PortfolioAnalysis analysis;

	public TreeNodeModel( PortfolioAnalysis analysis ) {
		super( new DefaultMutableTreeNode( analysis.getPortfolioData().getName() ) );
		this.analysis = analysis;
	}

	public PortfolioAnalysis getAnalysis() {
		return analysis;
	}

	public synchronized void addContract( ErrorCodes contract ) {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();
		String type = String.valueOf( contract.getSecurityType() );
		DefaultMutableTreeNode typeNode = null;
		for ( Enumeration e = root.children(); e.hasMoreElements(); ) {
			DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
			if ( type.equals( n.getUserObject() ) ) {
				typeNode = n;
			}
		}
		if ( typeNode == null ) {
			typeNode = new DefaultMutableTreeNode( type );
			insertNodeInto( typeNode, root, root.getChildCount() );
		}
		for ( Enumeration e = typeNode.children(); e.hasMoreElements(); ) {
			if ( ( (DefaultMutableTreeNode) e.nextElement() ).getUserObject() == contract ) {
				return;
			}
		}
		insertNodeInto( new DefaultMutableTreeNode( contract ), typeNode, typeNode.getChildCount() );
	}

	public synchronized void clear() {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();
		root.removeAllChildren();
		nodeStructureChanged( root );
	}
}
