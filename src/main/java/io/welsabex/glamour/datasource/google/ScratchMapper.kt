/*
 * Turns a scratches snapshot into date and won pairs, keeping the children's order. It drops any
 * child whose key does not parse in the UTC key format or whose value is not a Boolean.
 */
package io.welsabex.glamour.datasource.google

import com.google.firebase.database.DataSnapshot
import io.reactivex.functions.Function
import java.text.ParseException
import java.util.Date

/**
 * Maps a [DataSnapshot] to a List<> of <Pair>
 */
internal object ScratchMapper : Function<DataSnapshot, List<Pair<Date, Boolean>>> {

    override fun apply(snapshot: DataSnapshot): List<Pair<Date, Boolean>> {
        val list = ArrayList<Pair<Date, Boolean>>()
        for (entity in snapshot.children) {
            val key = entity.key
            if (key != null) {
                val date = try {
                    // The Z in the pattern is a literal, so the key is read in UTC through the
                    // format's time zone, and parse may accept text left over after the date.
                    ScratchDataSource.utcFormat.parse(key)
                } catch (e: ParseException) {
                    // entries whose key is no valid date are skipped
                    null
                }
                if (date != null) {
                    // A value stored as any other type, such as the string "true", is dropped
                    // instead of causing a failure.
                    val won = entity.value as? Boolean
                    if (won != null) {
                        list.add(date to won)
                    }
                }
            }
        }
        return list
    }

}
