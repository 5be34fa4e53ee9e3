// Stand-in for expandablelib's ExpandCollapseListener: a small working replacement of the members this app calls.
package iammert.com.expandablelib;

import android.view.View;

/** Callbacks of an ExpandableLayout when the user opens or closes a section; view is the parent row. */
public interface ExpandCollapseListener {

    interface ExpandListener<P> {
        void onExpanded(int parentIndex, P parent, View view);
    }

    interface CollapseListener<P> {
        void onCollapsed(int parentIndex, P parent, View view);
    }
}
