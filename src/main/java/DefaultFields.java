/**
 * Texts of a field pair that Add Field makes, before they are edited.
 */
final class DefaultFields {

    /**
     * These are the starting texts of the name and value fields in a new pair.
     */
    static final String DEFAULT_FIRST = "Field Name";
    static final String DEFAULT_SECOND = "Field Value";

    /**
     * Holds constants only, so no instances are made outside this class.
     */
    private DefaultFields() {
    }
}
