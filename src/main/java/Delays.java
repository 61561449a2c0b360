/**
 * Makes the transitions between forms: the new form slides in over the old one, or, played the
 * other way, the old one slides out from over the new.
 */
public final class Delays {

    private Delays() {
    }

    /** Sliding across. */
    public static DisplayPair create(int ms) {
        return create(0, true, ms);
    }

    /** Sliding up. */
    public static DisplayPair createVertical(int ms) {
        return create(1, true, ms);
    }

    /**
     * Type 0 slides across, any other type up and down; forward covers the old form, backward
     * uncovers the new one.
     */
    public static DisplayPair create(int type, boolean forward, int ms) {
        return new Slide(type, forward, ms);
    }

    private static final class Slide extends DisplayPair {

        private final int type;
        private final boolean forward;
        private final int duration;
        private boolean reverse;
        private Canvas host;
        private long start;

        Slide(int type, boolean forward, int duration) {
            this.type = type;
            this.forward = forward;
            this.duration = duration;
        }

        /** True plays the transition the other way. */
        public final DisplayPair setFlag(boolean f) {
            reverse = f;
            return this;
        }

        public final void setHost(Canvas c) {
            host = c;
            // The clock starts here, and both isActive and onShow measure time from this moment.
            start = System.currentTimeMillis();
        }

        public final boolean isActive() {
            return host != null && System.currentTimeMillis() - start < duration;
        }

        /**
         * Draws the frame for the time passed: the still form first, the moving one over it.
         */
        public final void onShow() {
            int length = type == 0 ? host.getWidth() : host.getHeight();
            // Pixels moved so far, capped at length. For example, 240 wide, 700 ms long and 350 ms
            // gone give 120. Math.max keeps a zero duration from dividing by zero.
            int done = (int) Math.min(length, (System.currentTimeMillis() - start) * length / Math.max(1, duration));
            // Playing a forward slide reversed uncovers, just as a backward one does.
            boolean covering = forward != reverse;
            Bounds still = covering ? getLeftScreen() : getRightScreen();
            Bounds moving = covering ? getRightScreen() : getLeftScreen();
            // When covering, the moving form starts a full length away and comes to 0; when
            // uncovering, it moves from 0 outwards.
            int offset = covering ? length - done : done;
            if (still != null) {
                still.paint(host);
            }
            if (moving != null) {
                host.translate(type == 0 ? offset : 0, type == 0 ? 0 : offset);
                moving.paint(host);
                // Translating back by the same offset keeps later drawing on the host unshifted.
                host.translate(type == 0 ? -offset : 0, type == 0 ? 0 : -offset);
            }
        }

        public final void clearScreens() {
            super.clearScreens();
            // With no host, isActive stays false until setHost is called again.
            host = null;
        }
    }
}
