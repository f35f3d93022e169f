/*
 * Builds a category tree of product nodes from a security group and reads the selected contracts
 * back out of it. buildTree and buildTreeWithFilter wrap each security in a report and drop System
 * entries; the filtered variant also drops Other entries. Each report goes through insertNode into
 * category and sub-category branches, and sortTree then orders every level. collectContracts walks
 * a finished tree and gathers the contracts of selected items. build sends a product query, or
 * processes a group that is already present, through a ProductGroupHandler whose chooser listener
 * ignores events.
 */
package jclient.prodchooser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import feature.rss.newswire.NewsItem;

import jclient.ClientApplication;
import jclient.ProductGroupCallback;
import jclient.ProductQuery;
import jclient.ResponseListener;

import jfix.FixRequest;
import jfix.SecurityType;

import jsecdef.Contract2;
import jsecdef.SecurityDefinition;
import jsecdef.SecurityGroup;

import jutils.Logger;

public class ProductTreeBuilder {

	private static final String OTHER_LABEL = "Other";
	private static final String SYSTEM_LABEL = "System";
	/**
	 * matchesAny excludes a security when its category and its sub-category both match one of
	 * these names.
	 */
	private static final String[] OTHER_AND_SYSTEM_NAMES = new String[]{OTHER_LABEL, SYSTEM_LABEL};
	private static final String[] SYSTEM_NAMES = new String[]{SYSTEM_LABEL};

	/**
	 * Visits children before the node itself, so contracts are appended in post-order. A node with
	 * a selected item adds its contract unless contracts already holds it, which keeps the result
	 * free of duplicates. A node with no item adds nothing.
	 */
	private static void collectLeaves(ProductTreeNode node, Contract2 contracts) {
        boolean skip = Flags.shortCircuit;
        if (!skip) {
            if (!node.isLeaf()) {
                Iterator<ProductTreeNode> it = node.children().iterator();
                while (it.hasNext()) {
                    ProductTreeBuilder.collectLeaves(it.next(), contracts);
                    if (skip) return;
                }
            }
        }
        Report item = node.getItem();
        if (!skip && item == null) {
            return;
        }
        boolean selected = item.isSelected();
        if (!skip) {
            if (!selected) {
                return;
            }
            // selected now means already present, so the add below runs only for a contract not
            // yet collected.
            selected = contracts.contains(node.getItem().getContract());
        }
        if (!skip && !selected) {
            contracts.add(node.getItem().getContract());
        }
    }

	/**
	 * Returns a fresh Contract2 with the selected contracts under node; a tree with nothing
	 * selected gives an empty one.
	 */
	public static Contract2 collectContracts(ProductTreeNode node) {
		Contract2 contracts = new Contract2();
		collectLeaves(node, contracts);
		return contracts;
	}

	/**
	 * All nodes share one Contract2, so a contract selected under two of the nodes appears once.
	 * Every element must be a ProductTreeNode, or the assignment from the raw iterator throws
	 * ClassCastException.
	 */
	public static Contract2 collectContracts(Collection collection) {
        Iterator<ProductTreeNode> it = collection.iterator();
        Contract2 contracts = new Contract2();
        while (it.hasNext()) {
            ProductTreeNode node = it.next();
            ProductTreeBuilder.collectLeaves(node, contracts);
            if (!Flags.shortCircuit) continue;
            break;
        }
        return contracts;
    }

	/**
	 * True unless the category and the sub-category both match the System label.
	 */
	public static boolean isNotSystem(SecurityDefinition secDef) {
		boolean result = matchesAny(SYSTEM_NAMES, secDef);
		return Flags.shortCircuit?result:!result;
	}

	/**
	 * Uses CheckableReport items and skips Other as well as System entries. Sorting runs before
	 * the nodes that Flags.collectNodes gathers for filter are refreshed and added to root, so
	 * sortTree never reorders those added nodes.
	 */
	public static ProductTreeRoot buildTreeWithFilter(SecurityGroup securities, String rootLabel, Set filter) {
        boolean skip = Flags.shortCircuit;
        String[] names = OTHER_AND_SYSTEM_NAMES;
        ProductTreeRoot root = new ProductTreeRoot(rootLabel, "");
        Iterator<SecurityDefinition> it = securities.getSecurities().iterator();
        while (true) {
            if (it.hasNext()) {
                SecurityDefinition secDef = it.next();
                if (skip) break;
                if (!ProductTreeBuilder.matchesAny(names, secDef)) {
                    ProductTreeBuilder.insertNode(root, new CheckableReport(secDef));
                }
                if (!skip) continue;
            }
            ProductTreeBuilder.sortTree(root);
            break;
        }
        Collection newNodes = new ArrayList();
        Flags.collectNodes(root, filter, newNodes);
        Iterator<ProductTreeNode> nodes = newNodes.iterator();
        while (nodes.hasNext()) {
            ProductTreeNode definitions = nodes.next();
            definitions.refresh();
            if (skip) {
                return root;
            }
        }
        root.addChildren(newNodes);
        return root;
    }

	/**
	 * Inserts a ContractReport for each non-System security, then sorts every level; an empty
	 * group yields a root with no children.
	 */
	public static ProductTreeRoot buildTree(SecurityGroup securities, String rootLabel) {
		boolean skip = Flags.shortCircuit;
		ProductTreeRoot root = new ProductTreeRoot(rootLabel, "");
		for (SecurityDefinition secDef : (Iterable<SecurityDefinition>) securities.getSecurities()) {
			if (skip) return root;
			if (isNotSystem(secDef)) {
				ProductTreeBuilder.insertNode(root, new ContractReport(secDef));
			}
			if (skip) break;
		}
		sortTree(root);
		return root;
	}

	/**
	 * Prefers the product name and falls back to the symbol when the news item has no product.
	 */
	public static String describeNode(NewsItem nd) {
		return Flags.shortCircuit?nd.getSymbol():(nd.getProduct() != null ? nd.getProduct().getName() : nd.getSymbol());
	}

	/*
	 * Places the item under its category and sub-category branches, creating the branches as needed.
	 */
	public static void insertNode(ProductTreeNode root, Report sid) {
        // An item goes straight under root when category, sub-category and name are all equal, or
        // when category and sub-category are both blank. For example, category Stocks,
        // sub-category US, name IBM ends as root, Stocks, US, IBM, while category Bonds,
        // sub-category Bonds, name X ends as root, Bonds, X.
        boolean bl = Flags.shortCircuit;
		boolean match1 = Logger.isEqual(sid.getCategory(), sid.getSubCategory());
        if (!bl) {
            if (match1) {
                match1 = Logger.isEqual(sid.getCategory(), sid.getName());
                if (match1) {
                    root.addChild(new ProductTreeNode(root, sid));
                    return;
                }
            }
            match1 = Logger.isBlank(sid.getCategory());
            if (match1) {
                match1 = Logger.isBlank(sid.getSubCategory());
            }
        }
        if (match1) {
            root.addChild(new ProductTreeNode(root, sid));
            if (!bl) return;
        }
        ProductTreeNode newParent = null;
        // Only the first root child whose name equals the category is used, because each branch
        // below returns from inside the loop.
        Iterator<ProductTreeNode> it = root.children().iterator();
        while (it.hasNext()) {
            ProductTreeNode t2 = it.next();
            if (bl) {
                newParent = t2;
                break;
            }
            if (!Logger.isEqual(t2.getName(), sid.getCategory())) {
                continue;
            }
            // An equal category and sub-category mean there is no sub-branch, so the item sits
            // directly under the category branch.
            if (Logger.isEqual(sid.getCategory(), sid.getSubCategory())) {
                t2.addChild(new ProductTreeNode(t2, sid));
                return;
            }
            Iterator<ProductTreeNode> it2 = t2.children().iterator();
            while (it2.hasNext()) {
                ProductTreeNode t21 = it2.next();
                if (Logger.isEqual(t21.getName(), sid.getSubCategory())) {
                    t21.addChild(new ProductTreeNode(t21, sid));
                    return;
                }
            }
            // No sub-branch has that name yet, so one is created under the category branch to hold
            // the item.
            ProductTreeNode subParent = ProductTreeBuilder.newBranchFromSecond(t2, sid);
            t2.addChild(subParent);
            subParent.addChild(new ProductTreeNode(subParent, sid));
            return;
        }
        // No category branch matched, so one is built from the category and appended to root
        // before the item is placed.
        if (newParent == null) {
            newParent = ProductTreeBuilder.newBranchFromFirst(root, sid);
        }
        root.addChild(newParent);
        if (!bl) {
            if (!Logger.isEqual(sid.getCategory(), sid.getSubCategory())) {
                ProductTreeNode subParent = ProductTreeBuilder.newBranchFromSecond(newParent, sid);
                newParent.addChild(subParent);
                subParent.addChild(new ProductTreeNode(subParent, sid));
                return;
            }
            newParent.addChild(new ProductTreeNode(newParent, sid));
        }
    }

	/**
	 * A single name must match both the category and the sub-category; matching different names
	 * for each does not count.
	 */
	private static boolean matchesAny(String[] names, SecurityDefinition secDef) {
        boolean skip = Flags.shortCircuit;
        for (String name : names) {
            if (skip) break;
            if (Logger.matches(name, secDef.getCategory()) && Logger.matches(name, secDef.getSubCategory())) {
                return true;
            }
        }
        return false;
    }

	/**
	 * Branch nodes take their label from Logger.toLabel and also carry the raw category or
	 * sub-category.
	 */
	private static ProductTreeNode newBranchFromFirst(ProductTreeNode parent, Report sid) {
		return new ProductTreeNode(parent, Logger.toLabel(sid.getCategory()), sid.getCategory());
	}

	private static ProductTreeNode newBranchFromSecond(ProductTreeNode parent, Report sid) {
		return new ProductTreeNode(parent, Logger.toLabel(sid.getSubCategory()), sid.getSubCategory());
	}

	private static void sortTree(ProductTreeNode root) {
		sortChildren(root, new NodeComparator());
	}

	/**
	 * Rebuilds each child list through a TreeSet, so children come out in comparator order. Any
	 * two children that the comparator rates equal collapse into one. It then recurses into each
	 * child, and leaves end the recursion.
	 */
	private static void sortChildren(ProductTreeNode root, Comparator c) {
        boolean skip = Flags.shortCircuit;
        if (!skip && root.isLeaf()) return;
        List<ProductTreeNode> children = root.children();
        TreeSet<ProductTreeNode> sortedUniqueChildren = new TreeSet<>(c);
        sortedUniqueChildren.addAll(children);
        // The list returned by children() is cleared and refilled, so the new order reaches the
        // tree only through that list.
        children.clear();
        children.addAll(sortedUniqueChildren);
        for (ProductTreeNode nd : root.children()) {
            ProductTreeBuilder.sortChildren(nd, c);
            if (skip) break;
        }
    }

	/**
	 * True only for the Other label, as judged by Logger.isEqual.
	 */
	public static boolean isOther(String el) {
		return Logger.isEqual(OTHER_LABEL, el);
	}

	private static jclient.ClientApplication defaultContext() {
		return jclient.ClientApplication.instance();
	}

	/*
	 * Requests the product group without a news item and hands it to the callback.
	 */
	public static void build(ResponseListener callback) {
		build(null, callback);
	}

	/*
	 * Requests the product group for the given news item and hands it to the callback.
	 */
	public static void build(NewsItem newsItem, ResponseListener callback) {
		boolean bl = Flags.shortCircuit;
		ArrayList<SecurityGroup> prds = new ArrayList<SecurityGroup>();
		// The query asks for the default type and secondary type in mode 0. It uses the news
		// item's symbol when one is given and sets no symbol otherwise.
		ProductQuery ltt = new ProductQuery();
		ltt.setType(SecurityType.DEFAULT_TYPE);
		ltt.setSecondaryType(SecurityType.DEFAULT_TYPE);
		if (bl) {
			ltt.setSymbol(newsItem.getSymbol());
		} else {
			ltt.setMode(0);
			if (newsItem != null) {
				ltt.setSymbol(newsItem.getSymbol());
			} 
		}
		// Chooser events raised by the handler go to a listener that ignores them.
		NullChooserCallback pclb = new NullChooserCallback();
		ProductGroupCallback cb = new ProductGroupHandler(ltt, null, false, pclb, true, prds, callback);
		if (bl) {
			cb.process(prds.get(0), defaultContext(), null);
		} else { 
			// prds starts empty and is handed to the handler. If it holds a group by this point,
			// the first group is processed at once; otherwise the query is sent through the client
			// application and cb receives the response.
			if (!prds.isEmpty()) {
				cb.process(prds.get(0), defaultContext(), null);
			} else {
				defaultContext().request((FixRequest) ltt, (ResponseListener) cb);
			}
		}
	}
}
