/*
 * Stand-in for the IDE vendor's absolute layout (no served package): each component at its
 * XYConstraints; a width or height of 0 or less takes the component's preferred size.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2 {
    private Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();

    public void addLayoutComponent(Component comp, Object constraint) {
        constraints.put(comp, (XYConstraints) constraint);
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    public void layoutContainer(Container parent) {
        for (Component comp : parent.getComponents()) {
            XYConstraints c = constraints.get(comp);
            if (c != null) {
                Dimension d = comp.getPreferredSize();
                comp.setBounds(c.x, c.y, c.width > 0 ? c.width : d.width, c.height > 0 ? c.height : d.height);
            }
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        Dimension size = new Dimension();
        for (Map.Entry<Component, XYConstraints> e : constraints.entrySet()) {
            XYConstraints c = e.getValue();
            Dimension d = e.getKey().getPreferredSize();
            size.width = Math.max(size.width, c.x + (c.width > 0 ? c.width : d.width));
            size.height = Math.max(size.height, c.y + (c.height > 0 ? c.height : d.height));
        }
        return size;
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container parent) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container parent) {
        return 0.5f;
    }

    public void invalidateLayout(Container parent) {
    }
}
