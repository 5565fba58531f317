/*
 * Split pane built from its orientation and its two components, left or top first.
 */
package com.solarmetric.ide.ui.swing;

import java.awt.Component;

import javax.swing.JSplitPane;

/**
 * The browser's split pane.
 */
public class XSplitPane
    extends JSplitPane
{
    public XSplitPane(int orientation, Component left, Component right)
    {
        super(orientation, left, right);
    }
}
