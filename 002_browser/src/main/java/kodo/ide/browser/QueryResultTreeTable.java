/*
 * Shows a collection of query results as a tree table that supports dragging. A private factory
 * constructs the table around its columns and then calls setResults, which installs a parent-less
 * collection node as root. Nodes build their children lazily. The root wraps each result as an
 * instance node (managed objects in object mode) or a leaf values node. Instance nodes expand into
 * one node per field, and expandable field nodes are wrapped again the same way. In object mode
 * the model fills field columns only for top-level instances, and a drag hands a node's type, id
 * or value and field name to a transferable.
 */
package kodo.ide.browser;

import com.solarmetric.ide.ui.swing.XDefaultTreeCellRenderer;
import com.solarmetric.ide.ui.treetable.AbstractTreeTableModel;
import com.solarmetric.ide.ui.treetable.JTreeTable;
import com.solarmetric.ide.ui.treetable.TreeTableModel;
import com.solarmetric.ide.util.ClassIconBuilder;
import com.solarmetric.ide.util.TreeNodeDragHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import kodo.beans.ClassAccessor;
import kodo.beans.ClassAccessorFactory;
import kodo.beans.FieldAccessor;
import kodo.beans.StateClassAccessorFactory;
import kodo.ide.util.PCTransferable;
import kodo.kernel.Broker;
import kodo.kernel.StoreContext;
import kodo.meta.ClassMetaData;
import kodo.meta.FieldMetaData;
import kodo.util.ImplHelper;

import serp.util.Strings;

public class QueryResultTreeTable
    extends JTreeTable
    implements DragGestureListener, DragSourceListener
{
    /**
     * The same model the superclass installed on the tree, kept with its own type so setResults
     * can replace the root.
     */
    private final TreeTableModelImpl _model;
    private final Column[] _columns;
    /**
     * True when rows are managed objects with one column per field; the inner nodes also read it
     * when deciding how to wrap results.
     */
    private final boolean _objects;
    private Broker _broker;

    public static QueryResultTreeTable newInstance(ClassMetaData meta, 
        Collection results, Broker broker) 
    {    
        FieldMetaData[] fmds = meta.getFields();

        List cols = new ArrayList(fmds.length);
        // Column 0 carries no data and holds the tree itself; every later column carries the
        // FieldMetaData whose index picks the field accessor in getValueAt.
        cols.add(new Column(" ", null));
        for (int i = 0; i < fmds.length; i++) 
        {
            switch (fmds[i].getTypeCode())
            {
            case 10:
            case FieldMetaData.ARRAY:
            case FieldMetaData.COLLECTION:
            case FieldMetaData.MAP:
            case FieldMetaData.PC:
            case 27:
                // no column for fields of these type codes
                continue;
            }
            cols.add(new Column(fmds[i].getName(), fmds[i]));
        }
        Column[] colArray = (Column[]) cols.toArray(new Column[cols.size()]);
        return newInstance(colArray, results, true, broker);
    }

    public static QueryResultTreeTable newInstance(Column[] cols, 
        Collection results, Broker broker)
    {
        return newInstance(cols, results, false, broker);
    }

    /**
     * The table must be fully constructed before setResults, which needs the model and runs
     * configureColumns on the column model.
     */
    private static QueryResultTreeTable newInstance(Column[] cols, 
        Collection results, boolean pcs, Broker broker)
    {
        QueryResultTreeTable table = new QueryResultTreeTable(cols, pcs, broker);
        table.setResults(results);
        return table;
    }

    private QueryResultTreeTable(Column[] cols, boolean pcs, Broker broker)
    {
        // The model must exist before the superclass builds its tree, so it is created inline here
        // and fetched back from the tree below.
        super(new TreeTableModelImpl(cols, pcs));

        _broker = broker;
        // Registers this table as its own drag gesture listener for copy or move gestures.
        DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer
            (this, DnDConstants.ACTION_COPY_OR_MOVE, this);
        _model = (TreeTableModelImpl) tree.getModel();
        _columns = cols;
        _objects = pcs;
        setShowVerticalLines(true);
        setShowHorizontalLines(false);
        setGridColor(Color.lightGray);

        tree.setCellRenderer(new QueryTreeCellRenderer());
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
    }

    /**
     * Only two kinds of node start a drag. An instance node offers its class and the string of its
     * object id. A leaf field node with a non-null value offers the field's declared type, the
     * value's string and the field name. Clicks on empty space, collection nodes, values nodes or
     * expandable fields return without dragging.
     */
    public void dragGestureRecognized(DragGestureEvent event)
    {
        Point origin = event.getDragOrigin();
        TreePath path = tree.getPathForLocation((int) origin.getX(), 
            (int) origin.getY());

        if (path == null)
        {
            return;
        }

        Object last = path.getLastPathComponent();
        Class type;
        String value;
        String fieldName;
        if (last instanceof InstanceNode)
        {
            Object pc = ((InstanceNode) last).instance;
            type = pc.getClass();
            value = ((StoreContext) _broker).getObjectId(pc).toString();
            fieldName = null;
        } 
        else 
        {
            if (!(last instanceof FieldNode))
            {
                return;
            }
            FieldNode node = (FieldNode) last; 
            if (!node.isLeaf())
            {
                return;
            }
            type = node.accessor.getType();
            Object val = node.getValue();
            if (val == null)
            {
                return;
            }
            value = val.toString();
            fieldName = node.getFieldName();
        }

        tree.setSelectionPath(path);
        Transferable transferable = new PCTransferable(type, value, fieldName);

        TreeNodeDragHelper.dragGestureRecognized(event, tree, this, 
            transferable);
    }
    
    /**
     * The drag source callbacks need no work; all handling happens when the gesture starts.
     */
    public void dragEnter(DragSourceDragEvent evt) {}
    public void dragOver(DragSourceDragEvent evt) {}
    public void dragExit(DragSourceEvent evt) {}    
    public void dropActionChanged(final DragSourceDragEvent evt) {}
    public void dragDropEnd(final DragSourceDropEvent evt) {}

    /**
     * Returns true if the viewport should force the width of this
     * table to match the width of the viewport. This is only the case
     * while the viewport is wider than the table's preferred width;
     * otherwise the table scrolls horizontally.
     */
    public boolean getScrollableTracksViewportWidth() 
    {
        if (getParent() instanceof JViewport)
        {
            Dimension viewDimension = getParent().getSize();
            return viewDimension.width > getPreferredSize().width;
        } 
        else
        {
            return false;
        }
    }

    /**
     * The root's children are not built here but on the tree's first request. Column widths are
     * set after the new root is in place.
     */
    private void setResults(Collection results)
    {
        _model.setResults(new CollectionNode(results, null, 
            new StateClassAccessorFactory()));
        configureColumns();
    }

    /**
     * Picks the icon by node kind: a fixed collection image for collection nodes, the declared
     * field type's icon for field nodes and the runtime class's icon for instance nodes. Values
     * nodes keep the default icon from the superclass.
     */
    private static class QueryTreeCellRenderer 
        extends XDefaultTreeCellRenderer
    {
        /**
         * The icon is found relative to this class.
         */
        private final Icon collectionIcon = new ImageIcon
            (QueryTreeCellRenderer.class.getResource("querytree_collection.gif"));

        public QueryTreeCellRenderer()
        {
        }

        public Component getTreeCellRendererComponent(JTree tree,
            Object value, boolean sel, boolean expanded, boolean leaf, int row,
            boolean hasFocus)
        {
            JLabel comp = (JLabel) super.getTreeCellRendererComponent(tree, 
                value, sel, expanded, leaf, row, hasFocus);
            if (value instanceof CollectionNode)
            {
                comp.setIcon(collectionIcon);
            } 
            else if (value instanceof FieldNode)
            {
                comp.setIcon(ClassIconBuilder.getIconForClass
                    (((FieldNode) value).getFieldType()));
            }
            else if (value instanceof InstanceNode)
            {
                Class cls = ((InstanceNode) value).instance.getClass();
                comp.setIcon(ClassIconBuilder.getIconForClass(cls));
            }
            return comp;
        }
    }

    /**
     * Gives the tree column a preferred width of 150 pixels and a one-pixel margin between
     * columns; the other columns keep their default widths.
     */
    private void configureColumns()
    {
        TableColumn firstColumn = getColumnModel().getColumn(0);
        firstColumn.setPreferredWidth(150);
        getColumnModel().setColumnMargin(1);
    }

    /**
     * Adapts the result nodes to the tree table: child queries go to ResultNode, and cell values
     * are resolved per node kind in getValueAt.
     */
    private static class TreeTableModelImpl 
        extends AbstractTreeTableModel
    {
        private final Column[] _columns;
        private final boolean _objects;

        public TreeTableModelImpl(Column[] cols, boolean objects)
        {
            // Until setResults runs, the root is a plain Object, which getChildCount treats as
            // having no children, so the table starts empty.
            super(new Object());
            _columns = cols;
            _objects = objects;
        }

        /**
         * Passing only the new root as path, with no child indices, marks the whole tree below it
         * as changed.
         */
        public void setResults(TreeNode root)
        {
            this.root = root;
            fireTreeStructureChanged(root, new Object[] { root }, null, null);
        }

        public int getColumnCount()
        {
            return _columns.length;
        }

        public String getColumnName(int col)
        {
            return _columns[col].getName();
        }

        /**
         * For a values node, the row list is indexed by the column's Integer data when there is
         * one; otherwise the whole value shows in column 0 and other columns are blank. For other
         * nodes, only instances that are direct members of the query results fill the field
         * columns. Nested instances, field nodes and collection nodes show only themselves in
         * column 0.
         */
        public Object getValueAt(Object node, int col)
        {
            Column column = _columns[col];

            if (node instanceof ValuesNode)
            {
                Object val = ((ValuesNode) node).getValue();
                // Columns holding FieldMetaData or null give -1 here. Example: a column holding
                // Integer 2 on the row list [a, b, c] yields c.
                int colIndex = (column == null) ? (-1) 
                    : (!(column.getData() instanceof Integer)) ? 
                    (-1) : ((Integer) column.getData()).intValue();
                if (val instanceof List && colIndex != -1)
                {
                    return ((List) val).get(colIndex);
                } 
                else if (val.getClass().isArray() && colIndex != -1)
                {
                    return Arrays.asList((Object[]) val).get(colIndex);
                } 
                else 
                {
                    // With the single null-data column used for projected results, every row ends
                    // here and column 0 shows the whole row list.
                    return (col == 0) ? val : null;
                }
            }
            else 
            {
                CollectionNode root = (CollectionNode) this.root;
                // Membership is checked against the original result collection, so an instance
                // reached only by expanding a field stays blank in the field columns.
                if (node instanceof InstanceNode && 
                    root.objects.contains(((InstanceNode) node).instance))
                {
                    if (column.getData() instanceof FieldMetaData)
                    {
                        FieldMetaData fmd = (FieldMetaData) column.getData();
                        // The FieldMetaData index is used directly as a position in the accessor
                        // array, so the two orders must match.
                        FieldAccessor accessor = ((InstanceNode) node).accessor
                            .getFieldAccessors()[fmd.getIndex()];
                        return accessor.getValue(((InstanceNode) 
                            node).instance);
                    }
                    return null;
                }
                // Column 0 returns the node itself, which the tree renders through its toString.
                if (col > 0)
                {
                    return null;
                }
                return node;
            }
        }

        public Object getChild(Object parent, int index)
        {
            if (parent instanceof ResultNode)
            {
                return ((ResultNode) parent).getChildAt(index);
            }
            return null;
        }

        public int getChildCount(Object parent)
        {
            if (parent instanceof ResultNode)
            {
                return ((ResultNode) parent).getChildCount();
            }
            return 0;
        }

        /**
         * Column 0 reports TreeTableModel.class only in object mode; every other case reports
         * Object.class.
         */
        public Class getColumnClass(int col)
        {
            if (col == 0 && _objects)
            {
                return TreeTableModel.class;
            }
            return Object.class;
        }

        /**
         * Objects that are not ResultNodes, such as the initial plain root, count as leaves
         * because they have no children.
         */
        public boolean isLeaf(Object node)
        {
            if (node instanceof ResultNode)
            {
                return ((ResultNode) node).isLeaf();
            }
            return (getChildCount(node) == 0);
        }
    }

    /**
     * An inner class, so every node can read the table's mode, columns and broker. Subclasses
     * supply isLeaf and getChildren, and the TreeNode methods here check isLeaf first and treat a
     * null child list as empty.
     */
    private abstract class ResultNode 
        implements TreeNode
    {
        final TreeNode parent;
        final ClassAccessorFactory factory;

        public ResultNode(TreeNode parent, ClassAccessorFactory factory)
        {
            this.parent = parent;
            this.factory = factory;
        }

        protected abstract List getChildren();
        public abstract boolean isLeaf();

        /**
         * Returns an enumeration over a copy in a new Vector, so later changes to the child list
         * are not seen through it. Leaves and nodes without a child list return null.
         */
        public Enumeration children()
        {
            if (isLeaf())
            {
                return null;
            }
            List children = getChildren();
            if (children == null)
            {
                return null;
            }
            return new Vector(children).elements();
        }

        public boolean getAllowsChildren()
        {
            return !isLeaf();
        }

        /**
         * An index at or past the end returns null instead of reaching the list.
         */
        public TreeNode getChildAt(int index)
        {
            if (isLeaf() || getChildren() == null || 
                index >= getChildren().size())
            {
                return null;
            }
            return (TreeNode) getChildren().get(index);
        }

        public int getChildCount()
        {
            if (isLeaf() || getChildren() == null)
            {
                return 0;
            }
            return getChildren().size();
        }

        public int getIndex(TreeNode node)
        {
            if (isLeaf() || getChildren() == null)
            {
                return -1;
            }
            return getChildren().indexOf(node);
        }

        public TreeNode getParent()
        {
            return parent;
        }

        /**
         * Wraps the given children in InstanceNodes or ValuesNodes as 
         * appropriate.
         */
        public List wrapObjectChildren(Collection objects)
        {
            List children = new ArrayList();
            Iterator i = objects.iterator();
            while (i.hasNext())
            {
                Object inst = i.next();
                if (inst == null)
                {
                    continue;
                }
                Object node;
                // Managed instances become expandable instance nodes only in object mode. Every
                // other element is turned into a row list held by a leaf values node. Null
                // elements are dropped, so a result of [x, null, y] yields two rows.
                if (_objects && ImplHelper.isManagedType(inst.getClass()))
                {
                    node = new InstanceNode(inst, this, factory);
                } 
                else 
                {
                    List l;
                    if (inst instanceof List)
                    {
                        l = (List) inst;
                    } 
                    else if (inst instanceof Collection)
                    {
                        // A collection that is not a list is copied so each element gets a
                        // position.
                        l = new LinkedList((Collection) inst);
                    } 
                    else if (inst.getClass().isArray())
                    {
                        // Read through reflection, so arrays of primitives give rows too.
                        l = new ArrayList();
                        for (int j = 0; j < Array.getLength(inst); j++)
                            l.add(Array.get(inst, j));
                    } 
                    else if (inst instanceof Map)
                    {
                        // A map gives one entry per table column, looked up by column name.
                        // Example: with columns " " and "name", the map {name=Bob} gives the row
                        // [null, Bob].
                        l = new ArrayList();
                        Map m = (Map) inst;
                        for (int j = 0; j < _columns.length; j++) 
                            l.add(m.get(_columns[j].getName()));
                    } 
                    else 
                    {
                        // Any other value becomes a one-element row, so a plain String result
                        // shows as itself.
                        l = new ArrayList();
                        l.add(inst);
                    }
                    node = new ValuesNode(l, this);
                }
                children.add(node);
            }
            return children;
        }
    }

    /**
     * The root of the results tree. It wraps the result collection on the first request for
     * children and caches the list, so the collection is read once. Its empty toString leaves the
     * root label blank.
     */
    private class CollectionNode
        extends ResultNode
        implements TreeNode
    {
        private List children = null;
        private final Collection objects;

        public CollectionNode(Collection objects, TreeNode parent,
            ClassAccessorFactory factory)
        {
            super(parent, factory);
            this.objects = objects;
        }

        public List getChildren()
        {
            if (children == null)
            {
                children = wrapObjectChildren(objects);
            }
            return children;
        }

        public boolean isLeaf()
        {
            return false;
        }

        public String toString()
        {
            return "";
        }
    }

    private class InstanceNode
        extends ResultNode
        implements TreeNode
    {
        private final Object instance;
        private final ClassAccessor accessor;
        private List children = null;

        /**
         * The class accessor is fetched once per node from the factory with the table's broker,
         * and is then used for both the field children and the field columns.
         */
        public InstanceNode(Object instance, TreeNode parent,
            ClassAccessorFactory factory)
        {
            super(parent, factory);
            this.instance = instance;
            this.accessor = factory.getClassAccessor(instance.getClass(), 
                _broker);
        }

        public boolean isLeaf()
        {
            return false;
        }

        /**
         * The label is the class name from Strings.getClassName, then ": " and the id string built
         * below.
         */
        public String toString()
        {
            return Strings.getClassName(instance.getClass()) + ": " + 
                getIDString(instance);
        }

        /**
         * Builds the id label from the id object's non-static, non-final public fields of
         * primitive, number, array, string or date-like types, joined by commas in getFields
         * order. Example: public fields long id = 5 and String code = "A" print "5,A". A null id
         * gives an empty string, and a reflection failure falls back to the id's own string.
         */
        private String getIDString(final Object ob)
        {
            Object id = ((StoreContext) _broker).getObjectId(ob);
            if (id == null)
            {
                return "";
            }
            try
            {
                StringBuffer idStr = new StringBuffer();
                Field[] fields = id.getClass().getFields();
                for (int i = 0; i < fields.length; i++)
                {
                    int modifiers = fields[i].getModifiers();
                    if (!Modifier.isPublic(modifiers))
                    {
                        continue;
                    }
                    if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers))
                    {
                        continue;
                    }
                    Class type = fields[i].getType();
                    if (!type.isPrimitive() && 
                        !Number.class.isAssignableFrom(type) &&
                        !type.isArray() &&
                        type != String.class &&
                        type != java.util.Date.class &&
                        type != java.sql.Date.class &&
                        type != java.sql.Timestamp.class &&
                        type != java.sql.Time.class)
                    {
                        continue;
                    }
                    // A comma goes before every value except the first.
                    if (idStr.length() > 0)
                    {
                        idStr.append(',');
                    }
                    idStr.append(String.valueOf(fields[i].get(id)));
                }
                return idStr.toString();
            }
            catch (Exception e)
            {
                return "" + id;
            }
        }

        /**
         * Builds one field node per accessor on the first call, then returns the cached list. Leaf
         * fields come first and expandable ones (collections, managed types, arrays) follow, each
         * group in accessor order. Example: fields [age:int, orders:List, name:String] give [age,
         * name, orders].
         */
        public synchronized List getChildren()
        {
            if (children != null)
            {
                return children;
            }
            FieldAccessor[] accessors = accessor.getFieldAccessors();
            children = new ArrayList(accessors.length);
            List collectionChildren = new ArrayList();
            for (int i = 0; i < accessors.length; i++)
            {
                FieldAccessor fa = accessors[i];
                FieldNode node = new FieldNode(instance, fa, this, factory);
                if (node.isLeaf())
                {
                    children.add(node);
                } 
                else
                {
                    collectionChildren.add(node);
                }
            }
            children.addAll(collectionChildren);
            return children;
        }
    }

    /**
     * Node for one field of an instance. Whether it is a leaf depends on the declared type, not
     * the current value, so a null collection field still counts as non-leaf.
     */
    private class FieldNode
        extends ResultNode
        implements TreeNode
    {
        private final FieldAccessor accessor;
        private final Object instance;
        private List children;

        public FieldNode(Object instance, FieldAccessor accessor, 
            InstanceNode parent, ClassAccessorFactory factory)
        {
            super(parent, factory);
            this.accessor = accessor;
            this.instance = instance;
        }

        public boolean isLeaf()
        {
            Class type = accessor.getType();
            return !Collection.class
                .isAssignableFrom(type) && !ImplHelper.isManagedType(type) && !type.isArray();
        }

        public List getChildren()
        {
            if (isLeaf())
            {
                return null;
            }
            if (children != null)
            {
                return children;
            }
            // The value is read when children are first requested. A collection is wrapped element
            // by element and a single managed object becomes a one-element list. Any other value,
            // null included, leaves children null, which ResultNode treats as none, and the read
            // is retried next time.
            Object val = getValue();
            if (val instanceof Collection)
            {
                children = wrapObjectChildren((Collection) val);
            } 
            else if (val != null && ImplHelper.isManagedType(val.getClass()))
            {
                children = wrapObjectChildren(Collections.singleton(val));
            }
            return children;
        }

        /**
         * A leaf's label reads like "(String)name=Bob"; an expandable field omits the value, as in
         * "(List)orders".
         */
        public String toString()
        {
            String str = "(" + Strings.getClassName(accessor.getType()) + 
                ")" + accessor.getName();
            if (isLeaf())
            {
                str += "=" + getValue();
            }
            return str;
        }

        public Object getValue()
        {
            return accessor.getValue(instance);
        }

        public String getFieldName()
        {
            return accessor.getName();
        }

        public Class getFieldType()
        {
            return accessor.getType();
        }
    }

    /**
     * A leaf node holding one row list; it never has children and is given no accessor factory.
     */
    private class ValuesNode
        extends ResultNode
        implements TreeNode
    {
        private final Object _value;

        public ValuesNode(Object val, TreeNode parent)
        {
            super(parent, null);
            _value = val;
        }

        public boolean isLeaf()
        {
            return true;
        }

        public List getChildren()
        {
            return null;
        }

        public String toString()
        {
            return _value.toString();
        }

        public Object getValue()
        {
            return _value;
        }
    }

    /**
     * Utility class used to store column information for columns of
     * query result trees.
     */
    public static class Column
    {
        /**
         * Header text shown by the model for this column.
         */
        private String _name;
        /**
         * Payload read by getValueAt. FieldMetaData selects a field of top-level instances, an
         * Integer selects a position in a row list, and with null the row's value shows only in
         * column 0.
         */
        private Object _data;

        public Column(String name, Object data)
        {
            _name = name;
            _data = data;
        }

        public String getName()
        {
            return _name;
        }

        public Object getData()
        {
            return _data;
        }
    }
}
