/*
 * Rebuilds the two view-state data classes with chosen fields replaced, through static copy
 * functions callable from Java; keep decides each field between the old value and the argument. As
 * data classes, both states compare by every field, so a copy that keeps all fields equals its
 * source.
 */
package unnamed

// The two UI states that ModelCopier copies, and the state it tests for. copy(state, ..., mask) is a
// data class's copy with defaults: a set bit n in mask keeps field n's old value.

object ActiveState

/**
 * The bit is tested by position. A mask of 0b100 (4) sets only bit 2, so in MainViewState.copy
 * only isActive keeps s's value and every other field takes the argument passed.
 */
private fun <T> keep(mask: Int, bit: Int, old: T, new: T): T = if (mask and (1 shl bit) != 0) old else new

/**
 * Field n here lines up with mask bit n in copy, so reordering the constructor's parameters would
 * change what every caller's mask keeps.
 */
data class MainViewState(
    val flag0: Boolean, val flag1: Boolean, val isActive: Boolean, val flag3: Boolean,
    val value4: Any?, val value5: Any?, val value6: Any?, val value7: Any?, val flag8: Boolean,
    val value9: Any?, val value10: Any?, val value11: Any?, val value12: Any?, val value13: Any?,
    val value14: Any?, val flag15: Boolean, val value16: Any?,
) {
    companion object {
        /**
         * A mask of 0x1FFFF keeps all seventeen fields and gives a state equal to s. A mask of 0
         * builds the state wholly from the arguments, and bits above 16 have no effect.
         */
        @JvmStatic
        fun copy(
            s: MainViewState, flag0: Boolean, flag1: Boolean, isActive: Boolean, flag3: Boolean,
            value4: Any?, value5: Any?, value6: Any?, value7: Any?, flag8: Boolean, value9: Any?,
            value10: Any?, value11: Any?, value12: Any?, value13: Any?, value14: Any?, flag15: Boolean,
            value16: Any?, mask: Int,
        ) = MainViewState(
            keep(mask, 0, s.flag0, flag0), keep(mask, 1, s.flag1, flag1), keep(mask, 2, s.isActive, isActive),
            keep(mask, 3, s.flag3, flag3), keep(mask, 4, s.value4, value4), keep(mask, 5, s.value5, value5),
            keep(mask, 6, s.value6, value6), keep(mask, 7, s.value7, value7), keep(mask, 8, s.flag8, flag8),
            keep(mask, 9, s.value9, value9), keep(mask, 10, s.value10, value10), keep(mask, 11, s.value11, value11),
            keep(mask, 12, s.value12, value12), keep(mask, 13, s.value13, value13), keep(mask, 14, s.value14, value14),
            keep(mask, 15, s.flag15, flag15), keep(mask, 16, s.value16, value16),
        )
    }
}

/**
 * Twenty fields on bits 0 to 19; count7 is an Int and flag11, flag18 and flag19 are Booleans, so
 * the field layout differs from MainViewState's.
 */
data class DetailViewState(
    val flag0: Boolean, val flag1: Boolean, val isActive: Boolean, val flag3: Boolean,
    val value4: Any?, val value5: Any?, val value6: Any?, val count7: Int, val flag8: Boolean,
    val value9: Any?, val value10: Any?, val flag11: Boolean, val value12: Any?, val value13: Any?,
    val value14: Any?, val value15: Any?, val value16: Any?, val value17: Any?, val flag18: Boolean,
    val flag19: Boolean,
) {
    companion object {
        /**
         * Bit 7 guards count7 here. With mask 0x80, count7 stays s.count7 whatever Int is passed,
         * and every other field comes from the arguments.
         */
        @JvmStatic
        fun copy(
            s: DetailViewState, flag0: Boolean, flag1: Boolean, isActive: Boolean, flag3: Boolean,
            value4: Any?, value5: Any?, value6: Any?, count7: Int, flag8: Boolean, value9: Any?,
            value10: Any?, flag11: Boolean, value12: Any?, value13: Any?, value14: Any?, value15: Any?,
            value16: Any?, value17: Any?, flag18: Boolean, flag19: Boolean, mask: Int,
        ) = DetailViewState(
            keep(mask, 0, s.flag0, flag0), keep(mask, 1, s.flag1, flag1), keep(mask, 2, s.isActive, isActive),
            keep(mask, 3, s.flag3, flag3), keep(mask, 4, s.value4, value4), keep(mask, 5, s.value5, value5),
            keep(mask, 6, s.value6, value6), keep(mask, 7, s.count7, count7), keep(mask, 8, s.flag8, flag8),
            keep(mask, 9, s.value9, value9), keep(mask, 10, s.value10, value10), keep(mask, 11, s.flag11, flag11),
            keep(mask, 12, s.value12, value12), keep(mask, 13, s.value13, value13), keep(mask, 14, s.value14, value14),
            keep(mask, 15, s.value15, value15), keep(mask, 16, s.value16, value16), keep(mask, 17, s.value17, value17),
            keep(mask, 18, s.flag18, flag18), keep(mask, 19, s.flag19, flag19),
        )
    }
}
