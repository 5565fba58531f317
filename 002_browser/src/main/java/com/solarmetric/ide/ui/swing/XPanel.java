package com.solarmetric.ide.ui.swing;

import javax.swing.JPanel;

/**
 * The browser's panel.
 */
public class XPanel
    extends JPanel
{
}
