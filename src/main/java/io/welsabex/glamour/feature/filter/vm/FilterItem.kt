/*
 * Models the rows of the filter list as a sealed pair of selectable chips and section headers,
 * each carrying the view type the adapter switches on. Both subclasses override the base
 * properties and implement equals, hashCode and toString by hand, comparing every property of
 * their own class. Those equals methods are what the adapter's diffing ultimately works alongside,
 * while the diff callback itself checks only id and isSelected.
 */
package io.welsabex.glamour.feature.filter.vm

/**
 * viewType must match the cases in FilterAdapter.onCreateViewHolder: 0 for chips, 2 for headers.
 */
sealed class FilterItem(val viewType: Int, open val id: String, open val title: String, open val isSelected: Boolean = false) {
    /**
     * A filter button.
     */
    class SelectableFilterItem(
            override val id: String,
            override val title: String,
            private val singleSelect: Boolean,
            private val group: String,
            override val isSelected: Boolean
    ) : FilterItem(0, id, title, isSelected) {
        /**
         * All five properties count, including the private singleSelect and group, so two items
         * with the same id but different groups are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectableFilterItem) return false
            if (id != other.id) return false
            if (title != other.title) return false
            if (singleSelect != other.singleSelect) return false
            if (group != other.group) return false
            if (isSelected != other.isSelected) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            // Booleans contribute 1 or 0; each step multiplies by 31 before adding the next field,
            // so equal items always hash the same.
            result = 31 * result + (if (singleSelect) 1 else 0)
            result = 31 * result + group.hashCode()
            result = 31 * result + (if (isSelected) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "TypeViewModel(id=" + id + ", title=" + title + ", singleSelect=" + singleSelect + ", group=" + group +
                    ", isSelected=" + isSelected + ")"
        }

        companion object
    }

    /**
     * A header button for filter section.
     */
    class HeaderFilterItem(override val id: String, override val title: String) : FilterItem(2, id, title) {
        /**
         * Only id and title are compared; isSelected is always the base default of false for
         * headers.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderFilterItem) return false
            if (id != other.id) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "HeaderViewModel(id=" + id + ", title=" + title + ")"
        }

        companion object
    }
}
