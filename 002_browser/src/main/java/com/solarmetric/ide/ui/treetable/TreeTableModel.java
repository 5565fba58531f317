package com.solarmetric.ide.ui.treetable;

import javax.swing.tree.TreeModel;

/**
 * Tree model whose nodes have a value in each of its columns. The column whose class is
 * TreeTableModel shows the tree itself.
 */
public interface TreeTableModel
    extends TreeModel
{
    public int getColumnCount();

    public String getColumnName(int column);

    public Class getColumnClass(int column);

    public Object getValueAt(Object node, int column);
}
