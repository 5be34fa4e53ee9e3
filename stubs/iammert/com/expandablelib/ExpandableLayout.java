// Stand-in for expandablelib's ExpandableLayout: a small working replacement of the members this app calls.
package iammert.com.expandablelib;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical list of sections. Each section shows a parent row (layout app:parentLayout) and under it
 * one row per child (layout app:childLayout); tapping the parent row shows or hides the children.
 */
public class ExpandableLayout extends LinearLayout {

    public interface Renderer<P, C> {
        void renderParent(View view, P model, boolean isExpanded, int parentPosition);

        void renderChild(View view, C model, int parentPosition, int childPosition);
    }

    private final int parentLayout;
    private final int childLayout;
    private Renderer renderer;
    private ExpandCollapseListener.ExpandListener expandListener;
    private ExpandCollapseListener.CollapseListener collapseListener;
    private int sectionCount;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        parentLayout = a.getResourceId(R.styleable.ExpandableLayout_parentLayout, 0);
        childLayout = a.getResourceId(R.styleable.ExpandableLayout_childLayout, 0);
        a.recycle();
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    public void setExpandListener(ExpandCollapseListener.ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public void setCollapseListener(ExpandCollapseListener.CollapseListener collapseListener) {
        this.collapseListener = collapseListener;
    }

    /** Appends the section below the ones already added, drawn through the renderer. */
    @SuppressWarnings("unchecked")
    public void addSection(final Section section) {
        final int index = sectionCount++;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        final View parentView = inflater.inflate(parentLayout, this, false);
        final LinearLayout childrenView = new LinearLayout(getContext());
        childrenView.setOrientation(VERTICAL);
        for (int i = 0; i < section.children.size(); i++) {
            View child = inflater.inflate(childLayout, childrenView, false);
            renderer.renderChild(child, section.children.get(i), index, i);
            childrenView.addView(child);
        }
        childrenView.setVisibility(section.expanded ? VISIBLE : GONE);
        renderer.renderParent(parentView, section.parent, section.expanded, index);
        parentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                section.expanded = !section.expanded;
                childrenView.setVisibility(section.expanded ? VISIBLE : GONE);
                if (section.expanded && expandListener != null) {
                    expandListener.onExpanded(index, section.parent, parentView);
                } else if (!section.expanded && collapseListener != null) {
                    collapseListener.onCollapsed(index, section.parent, parentView);
                }
            }
        });
        addView(parentView);
        addView(childrenView);
    }
}
