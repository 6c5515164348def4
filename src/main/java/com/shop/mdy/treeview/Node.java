package com.shop.mdy.treeview;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a tree built from annotated beans: id, parent id and label, with its place in the
 * tree (parent, children, level) and its expanded and checked state.
 */
public class Node {
    private String id;
    private String pId;
    private String name;
    private boolean isExpand = false;
    private boolean isChecked = false;
    private Node parent;
    private List<Node> children = new ArrayList<Node>();

    public Node(String id, String pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIschecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /** Collapsing a node collapses its whole subtree too. */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    public Node getParent() {
        return parent;
    }

    void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /** Depth in the tree: 0 for a root. */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /** True when every ancestor is expanded, so the node shows in the list. */
    public boolean isParentExpand() {
        return parent == null || (parent.isExpand() && parent.isParentExpand());
    }
}
