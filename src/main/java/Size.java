/**
 * Mutable width and height pair, both 0 when built with no arguments. Equality compares both
 * fields, and hashCode combines them as (213 + width) * 71 + height, so a 2 by 3 size hashes to
 * 15268 and equal sizes share a hash.
 */
public final class Size {


    private int width;


    private int height;

    public Size() {

    }


    public Size(int width, int height) {

        this.width = width;
        this.height = height;

    }


    public final void setWidth(int width) {
        this.width = width;
    }


    public final void setHeight(int height) {

        this.height = height;
    }


    public final int getWidth() {

        return width;
    }


    public final int getHeight() {

        return height;
    }


    public final String toString() {

        StringBuffer sb = new StringBuffer();


        sb.append("width = ");
        sb.append(width);
        sb.append(" height = ");
        sb.append(height);
        return sb.toString();
    }

    public final int hashCode() {

        int hc = 213 + width;

        hc = hc * 71 + height;


        return hc;

    }

     public final boolean equals(Object o) {

        if(o instanceof Size && ((Size)o).width == width && ((Size)o).height ==  height)
        {
            return true;

        }
        return false;
    }
}
