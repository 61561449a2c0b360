/**
 * Regions without gaps: "Center" takes the room that "South" leaves at the bottom.
 */
public final class RegionLayout extends Layout {

    public RegionLayout() {
        // Every instance passes 0 to Layout; nothing here can be configured.
        super(0);
    }
}
