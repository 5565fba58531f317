package kodo.ide.util;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * What a row dragged out of the browser carries: a value as text, with the type and, for a
 * field, the field name it came from.
 */
public class PCTransferable
    implements Transferable
{
    private final Class _type;
    private final String _value;
    private final String _fieldName;

    public PCTransferable(Class type, String value, String fieldName)
    {
        _type = type;
        _value = value;
        _fieldName = fieldName;
    }

    public Class getType()
    {
        return _type;
    }

    /**
     * The name of the field the value came from, or null for an instance.
     */
    public String getFieldName()
    {
        return _fieldName;
    }

    public DataFlavor[] getTransferDataFlavors()
    {
        return new DataFlavor[] { DataFlavor.stringFlavor };
    }

    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        return DataFlavor.stringFlavor.equals(flavor);
    }

    public Object getTransferData(DataFlavor flavor)
        throws UnsupportedFlavorException
    {
        if (!isDataFlavorSupported(flavor))
        {
            throw new UnsupportedFlavorException(flavor);
        }
        return _value;
    }
}
