/*
 * Tab pane whose tabs each show a panel holding the title label and an "x" button that closes that
 * tab. JTabbedPane's ways of adding tabs go through insertTab, so overriding it covers all of
 * them.
 */
package com.solarmetric.ide.ui;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Tabbed pane whose tabs the user can close, each from the close button beside its title.
 */
public class CloseableTabbedPane
    extends JTabbedPane
{
    public void insertTab(String title, Icon icon, Component component, String tip, int index)
    {
        super.insertTab(title, icon, component, tip, index);

        final JPanel tab = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
        tab.setOpaque(false);
        tab.add(new JLabel(title, icon, JLabel.LEFT));
        JButton close = new JButton("x");
        close.setMargin(new Insets(0, 2, 0, 2));
        close.setToolTipText("Close");
        // The index is looked up when the button is clicked, because closing or inserting other
        // tabs moves this tab's position.
        close.addActionListener(e -> removeTabAt(indexOfTabComponent(tab)));
        tab.add(close);
        setTabComponentAt(indexOfComponent(component), tab);
    }
}
