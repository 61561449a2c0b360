// This class is needed to copy certain stuff, like the bg image, border, etc, from one style manager to another
final class StyleCopier implements StyleChangeListener {

    private boolean applying;
    private final Skin source;
    private final Skin target;

    StyleCopier(Skin source, Skin target) {
        this.source = source;
        this.target = target;
    }

    public final void copyProperty(String elem, Skin style) {
        if (elem.equals("fgColor"))
            return;
        if (elem.equals("bgColor"))
            return;

        // Setting a property on the destination fires another change event back here; this flag
        // stops that echo from copying straight back.
        if (applying == false) {
            applying = true;
            // A change on the source goes to the target, and a change on any other skin goes to
            // the source.
            Skin destination = source;
            if (style == source) {
                destination = target;
            }

            if (elem.equals("bgImage")) {
                // The second argument is true only when the style's BG_IMAGE flag bit is clear;
                // each property below tests its own bit.
                destination.setImage(style.getImage(), (Skin.getFlags(style) & Skin.BG_IMAGE) == 0);
                applying = false;

                return;
            }

            if (elem.equals("border")) {
                destination.setBorder(style.getBorder(), (Skin.getFlags(style) & Skin.BORDER) == 0);
                applying = false;

                return;
            }

            if (elem.equals("font")) {
                destination.setFont(style.getFont(), (Skin.getFlags(style) & Skin.FONT) == 0);
                applying = false;

                return;
            }

            if (elem.equals("margin")) {
                boolean mgInherits = (Skin.getFlags(style) & Skin.MARGIN) == 0;
                // All four sides share one inherit flag, taken once from the MARGIN bit.
                destination.setMargin(0, style.getMargin(0), mgInherits);
                destination.setMargin(2, style.getMargin(2), mgInherits);
                destination.setMargin(1, style.getMargin(1), mgInherits);
                destination.setMargin(3, style.getMargin(3), mgInherits);
                applying = false;

                return;
            }

            if (elem.equals("padding")) {
                boolean ppInherits = (Skin.getFlags(style) & Skin.PADDING) == 0;
                destination.setPadding(0, style.getPadding(0), ppInherits);
                destination.setPadding(2, style.getPadding(2), ppInherits);
                destination.setPadding(1, style.getPadding(1), ppInherits);
                destination.setPadding(3, style.getPadding(3), ppInherits);
                applying = false;

                return;
            }

            if (elem.equals("transparency")) {
                int transparency = style.getTransparency();
                // Only the low eight bits are passed on, so the value always lands in 0 to 255.
                transparency &= 0xff;
                destination.setTransparency(transparency, (Skin.getFlags(style) & Skin.TRANSPARENCY) == 0);
                applying = false;

                return;
            }

            // Unrecognized properties still clear the flag, so later events are not blocked.
            applying = false;
        }
    }
}
