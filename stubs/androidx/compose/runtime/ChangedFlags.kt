// Stand-in for Compose runtime's updateChangedFlags, which compiled restart lambdas call but which the
// runtime keeps internal: when a composable is run again with the arguments it last drew, an argument
// marked "different" (bits 10 of its 3-bit slot) is now "same" (01); the force bit (bit 0), "same",
// "static" (11) and the stability bits are kept.
package androidx.compose.runtime

fun updateChangedFlags(flags: Int): Int {
    var result = flags
    var shift = 1
    while (shift < Int.SIZE_BITS - 1) {
        if ((flags shr shift) and 0b11 == 0b10) {
            result = (result and (0b11 shl shift).inv()) or (0b01 shl shift)
        }
        shift += 3
    }
    return result
}
