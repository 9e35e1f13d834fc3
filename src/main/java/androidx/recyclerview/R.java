package androidx.recyclerview;

public final class R {
  private R() {}

  public static final class attr {
    /**
     * fastScrollEnabled let's you enable disable the
     * default scroller which appears in the RecyclerView
     */
    public static final int fastScrollEnabled = 0x7f03020f;

    /**
     * fastScrollHorizontalThumbDrawable - lets you set the drawable
     * which appears at the thumb of the horizontal scrollbar
     */
    public static final int fastScrollHorizontalThumbDrawable = 0x7f030210;

    /**
     *  fastScrollHorizontalTrackDrawable - lets you set the drawable
     * which appears at the track of the horizontal scrollbar
     */
    public static final int fastScrollHorizontalTrackDrawable = 0x7f030211;

    /**
     * fastScrollVerticalThumbDrawable - lets you set the drawable
     * which appears at the thumb of the vertical scrollbar
     */
    public static final int fastScrollVerticalThumbDrawable = 0x7f030212;

    /**
     * fastScrollVerticalTrackDrawable - lets you set the drawable
     * which appears at the track of the vertical scrollbar
     */
    public static final int fastScrollVerticalTrackDrawable = 0x7f030213;

    /**
     * LayoutManager to use for this RecyclerView.
     *
     * <p>May be a fully qualified class name or a shorthand.</p>
     */
    public static final int layoutManager = 0x7f0302bb;

    /**
     * Lays out the items in reverse order.
     */
    public static final int reverseLayout = 0x7f0303fd;

    /**
     * Attribute for use with the grid layout manager.
     *
     * <p>Sets the number of spans of the layout manager.</p>
     */
    public static final int spanCount = 0x7f03045a;

    /**
     * Vertically-scrolling layouts will display their content from the bottom if this attribute is
     * set to <code>true</code>.
     */
    public static final int stackFromEnd = 0x7f030465;

    /** <p><code>recyclerViewStyle</code></p> */
    public static final int recyclerViewStyle = 0x7f0303f7;

    private attr() {}
  }
  public static final class dimen {
    /**
     * Default line thickness of the fastscroll bar, if the thickness is
     * not set in a theme value.
     */
    public static final int fastscroll_default_thickness = 0x7f060092;

    /**
     * Margin between the fastscroll bar and its larger hit area.
     */
    public static final int fastscroll_margin = 0x7f060093;

    /**
     * Minimum length of the fastscroll bar scroll area, if the length is
     * not set in a theme value.
     */
    public static final int fastscroll_minimum_range = 0x7f060094;

    /**
     * Maximum distance scrolled per frame while an item is dragged against an edge.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f06009c;

    /**
     * Upper limit of the velocity used to escape from a swipe.
     */
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f06009d;

    /**
     * The velocity fallback which is used if a VelocityTracker cannot provide a reasonable velocity
     * for a fling.
     */
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f06009e;

    private dimen() {}
  }
  public static final class id {
    public static final int item_touch_helper_previous_elevation = 0x7f09014f;

    private id() {}
  }
  public static final class styleable {
    /**
     * Attributes of RecyclerView, indexed by the RecyclerView_* constants.
     */
    public static final int[] RecyclerView = { 0x010100c4, 0x010100eb, 0x010100f1, 0x7f03020f, 0x7f030210, 0x7f030211, 0x7f030212, 0x7f030213, 0x7f0302bb, 0x7f0303fd, 0x7f03045a, 0x7f030465 };
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#clipToPadding}
     * attribute's value can be found in the {@link #RecyclerView} array.
     */
    public static final int RecyclerView_android_clipToPadding = 1;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#descendantFocusability}
     * attribute's value can be found in the {@link #RecyclerView} array.
     */
    public static final int RecyclerView_android_descendantFocusability = 2;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#orientation}
     * attribute's value can be found in the {@link #RecyclerView} array.
     */
    public static final int RecyclerView_android_orientation = 0;
    /**
     * <p>This symbol is the offset where the {@link R.attr#fastScrollEnabled}
     * attribute's value can be found in the {@link #RecyclerView} array.
     */
    public static final int RecyclerView_fastScrollEnabled = 3;
    /**
     * <p>This symbol is the offset where the {@link R.attr#fastScrollHorizontalThumbDrawable}
     * attribute's value can be found in the {@link #RecyclerView} array.
     */
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    /**
     * <p>This symbol is the offset where the {@link R.attr#fastScrollHorizontalTrackDrawable}
     * attribute's value can be found in the {@link #RecyclerView} array.
     */
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    /**
     * <p>This symbol is the offset where the {@link R.attr#fastScrollVerticalThumbDrawable}
     * attribute's value can be found in the {@link #RecyclerView} array.
     */
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    /**
     * <p>This symbol is the offset where the {@link R.attr#fastScrollVerticalTrackDrawable}
     * attribute's value can be found in the {@link #RecyclerView} array.
     */
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    /**
     * <p>This symbol is the offset where the {@link R.attr#layoutManager}
     * attribute's value can be found in the {@link #RecyclerView} array.
     */
    public static final int RecyclerView_layoutManager = 8;
    /**
     * <p>This symbol is the offset where the {@link R.attr#reverseLayout}
     * attribute's value can be found in the {@link #RecyclerView} array.
     */
    public static final int RecyclerView_reverseLayout = 9;
    /**
     * <p>This symbol is the offset where the {@link R.attr#spanCount}
     * attribute's value can be found in the {@link #RecyclerView} array.
     */
    public static final int RecyclerView_spanCount = 10;
    /**
     * <p>This symbol is the offset where the {@link R.attr#stackFromEnd}
     * attribute's value can be found in the {@link #RecyclerView} array.
     */
    public static final int RecyclerView_stackFromEnd = 11;

    private styleable() {}
  }
}
