package com.solarmetric.ide.util;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceListener;

import javax.swing.JTree;

/**
 * Starts the drag of a tree node.
 */
public class TreeNodeDragHelper
{
    /**
     * Starts dragging the transferable from the tree, copying or moving as the gesture asks.
     */
    public static void dragGestureRecognized(DragGestureEvent event, JTree tree, 
        DragSourceListener listener, Transferable transferable)
    {
        event.startDrag(DragSource.DefaultCopyDrop, transferable, listener);
    }
}
