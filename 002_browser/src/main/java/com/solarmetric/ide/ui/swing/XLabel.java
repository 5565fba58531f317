/*
 * Label built from its text, which is passed unchanged to JLabel.
 */
package com.solarmetric.ide.ui.swing;

import javax.swing.JLabel;

/**
 * The browser's label.
 */
public class XLabel
    extends JLabel
{
    public XLabel(String text)
    {
        super(text);
    }
}
