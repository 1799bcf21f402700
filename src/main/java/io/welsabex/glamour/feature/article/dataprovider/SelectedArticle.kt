/*
 * Records an article's position in an ordered list of ids and derives the neighbouring ids, with
 * equality based on both the list and the position.
 */
package io.welsabex.glamour.feature.article.dataprovider

class SelectedArticle(val articleIds: List<String>, val position: Int) {
    /**
     * With ids [a, b, c], position 1 gives next c and previous a; position 2 gives no next, and -1
     * gives neither.
     */
    val nextId: String? =
        if (position >= 0 && position < articleIds.size - 1) {
            articleIds[position + 1]
        } else {
            null
        }
    val previousId: String? =
        if (position > 0) {
            articleIds[position - 1]
        } else {
            null
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedArticle) return false

        if (articleIds != other.articleIds) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = articleIds.hashCode()
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return "SelectedArticle(articleIds=$articleIds, position=$position)"
    }
}
