/*
 * Keeps the root and the tree model listeners for a tree table model, and derives leaf tests and
 * child indexes from the subclass's getChildCount and getChild. Subclasses supply the children and
 * the column values, and call fireTreeStructureChanged after changing the tree.
 */
package com.solarmetric.ide.ui.treetable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * Base of tree table models: holds the root and the listeners.
 */
public abstract class AbstractTreeTableModel
    implements TreeTableModel
{
    protected Object root;
    private final List _listeners = new ArrayList();

    public AbstractTreeTableModel(Object root)
    {
        this.root = root;
    }

    public Object getRoot()
    {
        return root;
    }

    public boolean isLeaf(Object node)
    {
        // A node with no children is drawn as a leaf, even if it could have children later.
        return getChildCount(node) == 0;
    }

    public int getIndexOfChild(Object parent, Object child)
    {
        for (int i = 0; i < getChildCount(parent); i++)
        {
            // Matches with equals, so getChild must not return null; getChildCount is called again
            // on every pass, and -1 means not found.
            if (getChild(parent, i).equals(child))
            {
                return i;
            }
        }
        return -1;
    }

    public Class getColumnClass(int column)
    {
        // By default no column is the tree column; a subclass must return TreeTableModel.class for
        // one, because JTreeTable keys its tree renderer on that class.
        return Object.class;
    }

    /**
     * Edits made through the tree are dropped.
     */
    public void valueForPathChanged(TreePath path, Object newValue)
    {
    }

    public void addTreeModelListener(TreeModelListener l)
    {
        _listeners.add(l);
    }

    public void removeTreeModelListener(TreeModelListener l)
    {
        _listeners.remove(l);
    }

    /**
     * Tells the listeners, in the order they were added, that the structure below the path
     * changed.
     */
    protected void fireTreeStructureChanged(Object source, Object[] path, int[] childIndices, 
        Object[] children)
    {
        TreeModelEvent event = new TreeModelEvent(source, path, childIndices, children);
        // Iterates over a copy so that a listener can add or remove listeners while the event is
        // being delivered without breaking the loop.
        for (Iterator i = new ArrayList(_listeners).iterator(); i.hasNext();)
        {
            ((TreeModelListener) i.next()).treeStructureChanged(event);
        }
    }
}
