// Stand-in for expandablelib's Section: a small working replacement of the members this app calls.
package iammert.com.expandablelib;

import java.util.ArrayList;
import java.util.List;

/** One row of an ExpandableLayout: a parent model and the child models shown under it when expanded. */
public class Section<P, C> {
    public P parent;
    public List<C> children = new ArrayList<>();
    public boolean expanded;
}
