package jclient.prodchooser;

import java.util.Collection;
import java.util.Set;

public class Flags {
	public static boolean shortCircuit;

	public static <R> R collectNodes(ProductTreeRoot a0, Set a1, Collection a2) {
		return null;
	}
}
