/*
 * Draws a 14 by 14 icon for a class: a rounded square coloured by the kind of class, with the
 * first letter of its simple name in white. Icons are built once for each class and cached in a
 * static map, so repeated calls return the same instance.
 */
package com.solarmetric.ide.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

/**
 * Icons for classes: a badge with the class name's first letter, coloured by the kind of class.
 */
public class ClassIconBuilder
{
    private static final Map _icons = new HashMap();

    /**
     * Synchronized so that threads never build two icons for one class; entries are never removed,
     * so the map grows by one for each distinct class.
     */
    public static synchronized Icon getIconForClass(Class cls)
    {
        Icon icon = (Icon) _icons.get(cls);
        if (icon == null)
        {
            icon = new ClassIcon(cls);
            _icons.put(cls, icon);
        }
        return icon;
    }

    private static class ClassIcon
        implements Icon
    {
        private final String _letter;
        private final Color _color;

        public ClassIcon(Class cls)
        {
            // Appending "?" means an empty simple name, which anonymous classes have, yields "?";
            // for int the letter is "I", and for String[] it is "S".
            _letter = (cls.getSimpleName() + "?").substring(0, 1).toUpperCase();
            // Simple values blue, containers green, other objects orange.
            if (cls.isPrimitive() || Number.class.isAssignableFrom(cls) || cls == String.class)
            {
                // Only primitives, Number subclasses and String are blue, so Integer is blue but
                // Boolean and Character are orange, while boolean is blue.
                _color = new Color(0x3b, 0x6e, 0xc4);
            }
            else if (cls.isArray() || Collection.class.isAssignableFrom(cls)
                || Map.class.isAssignableFrom(cls))
            {
                _color = new Color(0x3c, 0x9a, 0x4a);
            }
            else
            {
                _color = new Color(0xd9, 0x82, 0x1e);
            }
        }

        public int getIconWidth()
        {
            return 14;
        }

        public int getIconHeight()
        {
            return 14;
        }

        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            g.setColor(_color);
            g.fillRoundRect(x, y, 13, 13, 4, 4);
            g.setColor(Color.white);
            g.setFont(new Font("SansSerif", Font.BOLD, 10));
            // Centres the letter within the 13-pixel square with integer division: a letter 7
            // pixels wide starts 3 pixels in; 11 is the text baseline.
            g.drawString(_letter, x + (13 - g.getFontMetrics().stringWidth(_letter)) / 2, y + 11);
        }
    }
}
