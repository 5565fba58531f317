package com.solarmetric.ide.ui.treetable;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Table whose rows are the visible rows of a tree. The tree draws the column whose class is
 * TreeTableModel, and a click there goes to the tree, so it expands and collapses nodes.
 */
public class JTreeTable
    extends JTable
{
    protected JTree tree;

    public JTreeTable(final TreeTableModel model)
    {
        tree = new TreeRenderer(model);
        final AbstractTableModel rows = new AbstractTableModel()
        {
            public int getRowCount()
            {
                return tree.getRowCount();
            }

            public int getColumnCount()
            {
                return model.getColumnCount();
            }

            public String getColumnName(int column)
            {
                return model.getColumnName(column);
            }

            public Class getColumnClass(int column)
            {
                return model.getColumnClass(column);
            }

            public Object getValueAt(int row, int column)
            {
                return model.getValueAt(tree.getPathForRow(row).getLastPathComponent(), column);
            }
        };
        setModel(rows);
        setDefaultRenderer(TreeTableModel.class, (TableCellRenderer) tree);
        tree.setRowHeight(getRowHeight());

        // The tree has taken in each change by the time these run: the model tells its
        // listeners in the order they were added, and the tree added its own first.
        tree.addTreeExpansionListener(new TreeExpansionListener()
        {
            public void treeExpanded(TreeExpansionEvent e)
            {
                rows.fireTableDataChanged();
            }

            public void treeCollapsed(TreeExpansionEvent e)
            {
                rows.fireTableDataChanged();
            }
        });
        model.addTreeModelListener(new TreeModelListener()
        {
            public void treeNodesChanged(TreeModelEvent e)
            {
                rows.fireTableDataChanged();
            }

            public void treeNodesInserted(TreeModelEvent e)
            {
                rows.fireTableDataChanged();
            }

            public void treeNodesRemoved(TreeModelEvent e)
            {
                rows.fireTableDataChanged();
            }

            public void treeStructureChanged(TreeModelEvent e)
            {
                rows.fireTableDataChanged();
            }
        });
        addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                int column = columnAtPoint(e.getPoint());
                if (column >= 0 && getColumnClass(column) == TreeTableModel.class)
                {
                    Rectangle cell = getCellRect(0, column, true);
                    tree.dispatchEvent(new MouseEvent(tree, e.getID(), e.getWhen(), 
                        e.getModifiersEx(), e.getX() - cell.x, e.getY(), e.getClickCount(), 
                        false, e.getButton()));
                }
            }
        });
    }

    /**
     * The tree as the renderer of its column: it is as tall as the table and shows, through the
     * cell, the row being drawn.
     */
    private class TreeRenderer
        extends JTree
        implements TableCellRenderer
    {
        private int _row;

        public TreeRenderer(TreeTableModel model)
        {
            super(model);
        }

        public void setBounds(int x, int y, int width, int height)
        {
            super.setBounds(x, 0, width, JTreeTable.this.getHeight());
        }

        public void paint(Graphics g)
        {
            g.translate(0, -_row * getRowHeight());
            super.paint(g);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, 
            boolean selected, boolean focus, int row, int column)
        {
            _row = row;
            setBackground(selected ? table.getSelectionBackground() : table.getBackground());
            return this;
        }
    }
}
