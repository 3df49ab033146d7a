package styleable;

/**
 * Attribute id arrays read with obtainStyledAttributes; an entry's position is its index there.
 */
public final class StyleableAttrs {
    /**
     * Index 0 is inputType; new entries must keep the existing positions.
     */
    public static final int[] autoCompleteTextView = {android.R.attr.inputType};
}
