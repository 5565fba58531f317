package com.solarmetric.ide.ui.swing;

import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * The browser's tree cell renderer.
 */
public class XDefaultTreeCellRenderer
    extends DefaultTreeCellRenderer
{
}
