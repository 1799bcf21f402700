/*
 * Parses a version string into a tree of items and orders versions by comparing those trees.
 * Parsing lowercases the text and splits it on '.', on '-' and wherever digits and letters meet,
 * producing number items, qualifier items and nested lists. Each '-' and each digit/letter switch
 * opens a new sublist. Once the input is consumed, null-valued items are trimmed from the end of
 * every list. The rendered tree becomes the canonical string behind equals and hashCode, compareTo
 * walks the trees, and toString returns the input unchanged.
 */
package io.welsabex.glamour.repository.glamour

import java.math.BigInteger
import java.util.Locale
import java.util.Properties
import java.util.Stack

/**
 *  Generic implementation of version comparison.
 * Features:
 *
 * supports unlimited (how much your memory allows) count of version parts
 * mixing of number and strings in version parts
 */
class ComparableVersion(value: String) : Comparable<ComparableVersion> {
    /**
     * Top-level list of the parsed tree, built once in init and never changed afterwards.
     */
    private val root: ListItem
    /**
     * Rendering of the trimmed tree, so "1.0" and "1" share the canonical form "1".
     */
    private val canonical: String
    private val original: String

    /**
     * The type codes 0 (number), 1 (qualifier) and 2 (list) let compareItem dispatch without
     * instanceof checks. A null argument means the other side has no item at that position.
     */
    private interface Item {

        val type: Int

        fun isNull(): Boolean

        fun compareItem(item: Item?): Int

        companion object
    }

    private class IntItem : Item {
        private val value: BigInteger

        override val type: Int = 0

        constructor() {
            value = ZERO
        }

        constructor(str: String?) {
            // BigInteger keeps digit runs of any length from overflowing.
            value = if (str != null) BigInteger(str) else ZERO
        }

        override fun isNull(): Boolean {
            return ZERO == value
        }

        /**
         * Against a missing item, zero counts as equal, which is why "1.0" compares equal to "1".
         */
        override fun compareItem(item: Item?): Int = if (item == null) {
            if (ZERO == value) 0 else 1
        } else when (item.type) {
            0 -> value.compareTo((item as IntItem).value)
            // A number outranks a qualifier or a sublist, so "1.1" (tree [1,1]) sorts above "1-1"
            // (tree [1,[1]]).
            1, 2 -> 1
            else -> throw RuntimeException("invalid item: " + item.javaClass)
        }

        override fun toString(): String {
            return value.toString()
        }

        companion object {
            private val ZERO = BigInteger("0")
            /**
             * Shared zero item used for empty segments such as the middle of "1..2".
             */
            private val NULL_ITEM = IntItem()
            fun getNullItem(): IntItem {
                return NULL_ITEM
            }
        }
    }

    private class StringItem(qualifier: String, followedByDigit: Boolean) : Item {
        private val value: String

        override val type: Int = 1

        override fun isNull(): Boolean {
            // Null when the qualifier ranks in the release slot, which is the empty string or the
            // aliases "ga" and "final".
            return qualifierOrder(value).compareTo(DEFAULT_INDEX) == 0
        }

        override fun compareItem(item: Item?): Int = if (item == null) {
            // Compared with the release rank "5": "alpha" gives "0" and sorts below a plain
            // release, so "1-alpha" is less than "1", while "sp" gives "6" and sorts above it.
            qualifierOrder(value).compareTo(DEFAULT_INDEX)
        } else when (item.type) {
            0 -> -1
            1 -> {
                val a: String = qualifierOrder(value)
                val b: String = qualifierOrder((item as StringItem).value)
                a.compareTo(b)
            }
            2 -> {
                -1
            }
            else -> throw RuntimeException("invalid item: " + item.javaClass)
        }

        override fun toString(): String {
            return value
        }

        companion object {
            /**
             * Position in this list is the qualifier's rank, and the empty entry marks a plain
             * release.
             */
            private val QUALIFIERS: List<String> = listOf("alpha", "beta", "milestone", "rc", "snapshot", "", "sp")
            private val ALIASES = Properties()

            /**
             * Stored as a string so it compares against the string ranks from qualifierOrder.
             */
            private val DEFAULT_INDEX = (QUALIFIERS.indexOf("").toString())

            init {
                ALIASES.put("ga", "")
                ALIASES.put("final", "")
                ALIASES.put("cr", "rc")
            }

            fun qualifierOrder(qualifier: String): String {
                val index = QUALIFIERS.indexOf(qualifier)
                // Unknown qualifiers rank as "7-name", after every known one and alphabetical
                // among themselves. String comparison works here because every rank starts with a
                // single digit.
                return if (index == -1) QUALIFIERS.size.toString() + '-' + qualifier else index.toString()
            }
        }

        init {
            var qualifier = qualifier
            // A lone a, b or m is expanded only when a digit follows, so "1a1" means alpha but
            // "1-a" stays "a".
            if (followedByDigit && qualifier.length == 1) {
                when (qualifier[0]) {
                    'a' -> qualifier = "alpha"
                    'b' -> qualifier = "beta"
                    'm' -> qualifier = "milestone"
                }
            }
            // Aliases are applied after expansion, and unknown qualifiers map to themselves.
            value = ALIASES.getProperty(qualifier, qualifier)
        }
    }

    private class ListItem : ArrayList<Item>(), Item {

        override val type: Int = 2

        override fun isNull(): Boolean = isEmpty()

        override fun compareItem(item: Item?): Int = if (item == null) {
            // Against a missing item, a list is judged by its first element, and an empty list
            // equals absence.
            if (isEmpty()) 0 else get(0).compareItem(null)
        } else when (item.type) {
            0 -> -1
            1 -> 1
            2 -> {
                val left: Iterator<Item> = iterator()
                val right: Iterator<Item> = (item as ListItem).iterator()

                var result = 0

                // Walks both lists pairwise, padding the shorter side with null. When the left
                // side has run out, the right item is compared against null and the result is
                // negated.
                while (left.hasNext() || right.hasNext()) {
                    val l = if (left.hasNext()) left.next() else null
                    val r = if (right.hasNext()) right.next() else null
                    result = l?.compareItem(r)
                        ?: if (r == null) 0 else r.compareItem(l) * -1

                    if (result != 0) {
                        break
                    }
                }
                result
            }
            else -> throw RuntimeException("invalid item: " + item.javaClass)
        }

        // Drops null items from the end, stopping at the first non-null item that is not a list
        fun removeTrailingNulls() {
            // Non-null sublists are stepped over instead of ending the scan.
            for (i in size - 1 downTo 0) {
                val lastItem = get(i)
                if (lastItem.isNull()) {
                    removeAt(i)
                } else if (lastItem !is ListItem) {
                    break
                }
            }
        }

        override fun toString(): String {
            return StringBuilder().apply {
                for (item in this@ListItem) {
                    if (length > 0) {
                        // Sublists are joined with '-' and all other items with '.', reproducing
                        // the separators used by the parser.
                        append(if (item is ListItem) '-' else '.')
                    }
                    append(item)
                }
            }.toString()
        }
    }

    init {
        original = value
        // A fixed locale keeps qualifier matching independent of the device locale.
        val s = value.lowercase(Locale.ENGLISH)
        var current = ListItem()
        // Records every list opened during parsing so each can be trimmed afterwards.
        val list = Stack<Item>()
        list.push(current)
        var isDigit = false
        var startIndex = 0
        for (i in 0 until s.length) {
            val c = s[i]
            if (c == '.') {
                // An empty segment, such as a leading '.', becomes a zero item.
                val item = if (i == startIndex) {
                    IntItem.getNullItem()
                } else {
                    newItem(isDigit, s.substring(startIndex, i))
                }
                current.add(item)
                startIndex = i + 1
            } else if (c == '-') {
                val item = if (i == startIndex) {
                    IntItem.getNullItem()
                } else {
                    newItem(isDigit, s.substring(startIndex, i))
                }
                current.add(item)
                startIndex = i + 1
                // Everything after a '-' goes into a new nested list, including later '.'
                // segments.
                val item2 = ListItem()
                current.add(item2)
                current = item2
                list.push(current)
            } else {
                when {
                    Character.isDigit(c) -> {
                        // A letter run directly followed by a digit becomes a qualifier flagged as
                        // followedByDigit, and the digits go into a new sublist. Example: "1a1"
                        // parses to [1,[alpha,[1]]] with the canonical form "1-alpha-1".
                        if (!isDigit && i > startIndex) {
                            current.add(StringItem(s.substring(startIndex, i), true))
                            startIndex = i
                            val item3 = ListItem()
                            current.add(item3)
                            current = item3
                            list.push(current)
                        }
                        isDigit = true
                    }
                    // A switch from digits to letters closes the number and opens a sublist for
                    // the letters.
                    isDigit && i > startIndex -> {
                        current.add(newItem(true, s.substring(startIndex, i)))
                        startIndex = i
                        val item4 = ListItem()
                        current.add(item4)
                        current = item4
                        list.push(current)
                        isDigit = false
                    }
                    else -> {
                        isDigit = false
                    }
                }
            }
        }
        // Flushes the final segment, which no separator has ended.
        if (s.length > startIndex) {
            current.add(
                newItem(
                    isDigit,
                    s.substring(startIndex)
                )
            )
        }
        // Lists are popped in reverse creation order, so children are trimmed before their
        // parents. A child emptied this way then counts as null when its parent is trimmed.
        while (!list.isEmpty()) {
            // The last list popped is the root, pushed first.
            current = list.pop() as ListItem
            current.removeTrailingNulls()
        }
        root = current
        canonical = root.toString()
    }

    /**
     * Derived from canonical, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return canonical.hashCode()
    }

    override fun compareTo(other: ComparableVersion): Int {
        return root.compareItem(other.root)
    }

    /**
     * Returns the input as given rather than the canonical form.
     */
    override fun toString(): String {
        return original
    }

    override fun equals(other: Any?): Boolean {
        return other is ComparableVersion && canonical == other.canonical
    }

    companion object {

        private fun newItem(isDigit: Boolean, str: String): Item {
            return if (isDigit) {
                IntItem(str)
            } else StringItem(str, false)
        }
    }
}
