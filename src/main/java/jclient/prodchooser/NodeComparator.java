package jclient.prodchooser;

public class NodeComparator {
}
