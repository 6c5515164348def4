/*
 * Turns a flat list of beans into a tree by reading annotated fields reflectively, then serves
 * only the rows whose ancestors are all expanded. The constructor builds mAllNodes once in
 * depth-first order and derives mNodes from it. Each expand or collapse flips one node and
 * rebuilds mNodes from mAllNodes, so the two lists stay in step. Subclasses supply the row view,
 * and getView adds the indentation.
 */
package com.shop.mdy.treeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tree shown in a ListView. The beans' fields marked {@link TreeNodeId}, {@link TreeNodePid} and
 * {@link TreeNodeLabel} give each node's id, parent id and label; a node whose parent id matches
 * no other node is a root. A row click expands or collapses the node, then tells the listener.
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected ListView mTree;
    /** Every node, in tree (depth-first) order. */
    protected List<Node> mAllNodes;
    /** The nodes whose ancestors are all expanded, in tree order: the rows shown. */
    protected List<Node> mNodes;
    private boolean isShowCheck = false;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position, View view);
    }

    /**
     * Throws IllegalAccessException when an annotated field cannot be read. Because it sets the
     * ListView's item click listener, any listener set on the list before is replaced.
     */
    public TreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalAccessException {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mTree = mTree;
        mAllNodes = buildTree(datas, defaultExpandLevel);
        mNodes = filterVisible(mAllNodes);
        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows of the list are not tree rows.
                int row = position - TreeListViewAdapter.this.mTree.getHeaderViewsCount();
                // Footer rows and positions past the visible nodes are ignored; for example, with
                // one header and three nodes, position 4 gives row 3 and returns.
                if (row < 0 || row >= mNodes.size()) {
                    return;
                }
                Node node = mNodes.get(row);
                expandOrCollapse(row);
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(node, row, view);
                }
            }
        });
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    public boolean isShowCheck() {
        return isShowCheck;
    }

    public void setShowCheck(boolean isShowCheck) {
        this.isShowCheck = isShowCheck;
        notifyDataSetChanged();
    }

    /** Checked nodes, in tree order. */
    public List<Node> getSelectedNode() {
        // Scans all nodes, not just the visible ones, so checked nodes inside collapsed branches
        // are included.
        List<Node> selected = new ArrayList<Node>();
        for (Node node : mAllNodes) {
            if (node.isChecked()) {
                selected.add(node);
            }
        }
        return selected;
    }

    /** Opens or closes the node of the given row; a leaf stays as it is. */
    public void expandOrCollapse(int position) {
        Node node = mNodes.get(position);
        if (node != null && !node.isLeaf()) {
            // Collapsing also collapses every descendant through Node.setExpand, so reopening a
            // node shows only its next level.
            node.setExpand(!node.isExpand());
            mNodes = filterVisible(mAllNodes);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        // Each level is indented by 30px.
        convertView.setPadding(node.getLevel() * 30, convertView.getPaddingTop(),
                convertView.getPaddingRight(), convertView.getPaddingBottom());
        return convertView;
    }

    /**
     * Builds or reuses the view for the node; getView then overwrites its left padding, so any
     * left padding set here is lost.
     */
    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);

    private static List<Node> filterVisible(List<Node> all) {
        List<Node> result = new ArrayList<Node>();
        for (Node node : all) {
            // A node is shown when it is a root or every ancestor is expanded; keeping the order
            // of mAllNodes keeps children under their parent.
            if (node.isRoot() || node.isParentExpand()) {
                result.add(node);
            }
        }
        return result;
    }

    private static <T> List<Node> buildTree(List<T> datas, int defaultExpandLevel)
            throws IllegalAccessException {
        List<Node> nodes = new ArrayList<Node>();
        Map<String, Node> byId = new HashMap<String, Node>();
        if (datas != null) {
            for (T t : datas) {
                String id = null, pId = null, label = null;
                // Fields are searched from the bean's class up through its superclasses, and for
                // each annotation the first non-null value found wins, so a subclass field hides
                // the same annotation on a superclass.
                for (Class<?> c = t.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (f.getAnnotation(TreeNodeId.class) != null && id == null) {
                            id = valueOf(f, t);
                        } else if (f.getAnnotation(TreeNodePid.class) != null && pId == null) {
                            pId = valueOf(f, t);
                        } else if (f.getAnnotation(TreeNodeLabel.class) != null && label == null) {
                            label = valueOf(f, t);
                        }
                    }
                }
                Node node = new Node(id, pId, label);
                nodes.add(node);
                // With duplicate ids only the first node is registered, so children attach to the
                // first bean with that id.
                if (id != null && !byId.containsKey(id)) {
                    byId.put(id, node);
                }
            }
        }
        List<Node> roots = new ArrayList<Node>();
        for (Node node : nodes) {
            // A null or unknown parent id, or one naming the node itself, makes the node a root.
            Node parent = node.getpId() == null ? null : byId.get(node.getpId());
            if (parent != null && parent != node) {
                node.setParent(parent);
                parent.getChildren().add(node);
            } else {
                roots.add(node);
            }
        }
        List<Node> ordered = new ArrayList<Node>();
        for (Node root : roots) {
            addSubtree(ordered, root, defaultExpandLevel);
        }
        return ordered;
    }

    private static void addSubtree(List<Node> out, Node node, int defaultExpandLevel) {
        out.add(node);
        // Nodes above defaultExpandLevel start open; with level 1, only the roots are expanded, so
        // the roots and their children show.
        if (node.getLevel() < defaultExpandLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addSubtree(out, child, defaultExpandLevel);
        }
    }

    /**
     * Reads a field even when it is private; a null value stays null and any other value becomes
     * its String.valueOf text, so ids compare as strings.
     */
    private static String valueOf(Field f, Object bean) throws IllegalAccessException {
        f.setAccessible(true);
        Object value = f.get(bean);
        return value == null ? null : String.valueOf(value);
    }
}
