/*
 * Scroll pane over a single view; the second constructor passes the vertical, then the horizontal,
 * scroll bar policy to JScrollPane.
 */
package com.solarmetric.ide.ui.swing;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * The browser's scroll pane.
 */
public class XScrollPane
    extends JScrollPane
{
    public XScrollPane(Component view)
    {
        super(view);
    }

    public XScrollPane(Component view, int vsbPolicy, int hsbPolicy)
    {
        super(view, vsbPolicy, hsbPolicy);
    }
}
