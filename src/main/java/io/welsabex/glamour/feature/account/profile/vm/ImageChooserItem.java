/*
 * Immutable value holding one int title. equals and hashCode both derive from that single field,
 * so two items with the same title act as equal keys or list entries.
 */
package io.welsabex.glamour.feature.account.profile.vm;

public final class ImageChooserItem {
    public ImageChooserItem(int title) {
        this.title = title;
    }

    private final int title;

    public final int getTitle() {
        return this.title;
    }

    /**
     * The same reference returns true at once, and a null or non-item argument returns false.
     * Otherwise the titles decide: 5 against 5 is equal, 5 against 6 is not.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImageChooserItem) {
                ImageChooserItem otherItem = (ImageChooserItem)other;
                int ownTitle = this.title;
                int otherTitle = otherItem.title;
                boolean sameTitle = false;
                if (ownTitle == otherTitle) {
                    sameTitle = true;
                }

                if (!sameTitle) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // Using the title as the hash keeps it consistent with equals, since both read only that
        // field.
        return this.title;
    }

    public String toString() {
        return "ImageChooserItemViewModel(title=" + this.title + ")";
    }
}
