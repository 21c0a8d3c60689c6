/*
 * Cache key that pairs a requested value with a scope. Owner takes no part in equality or hashing,
 * so keys that differ only in owner match. DetailItem values are compared and hashed field by
 * field, and any other value falls back to its own equals and hashCode.
 */
package app.key

import compose.ComposeNodeUpdater
import detail.DetailItem
import java.util.Arrays
import scope.RequestScope

class RequestKey(
    val value: Any?,
    val owner: RequestOwner,
    val scope: RequestScope
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RequestKey) {
            return false
        }
        val thisValue = value
        val otherValue = other.value
        // Detail items are compared by the fields that affect the loaded result only
        val sameValue = if (thisValue === otherValue) {
            true
        } else if (thisValue !is DetailItem || otherValue !is DetailItem) {
            thisValue == otherValue
        } else {
            // Config, the three policies, scale and precision are compared by identity, so equal
            // but distinct instances make the keys differ. The other fields use equals.
            thisValue.context == otherValue.context &&
                thisValue.data == otherValue.data &&
                thisValue.extra == otherValue.extra &&
                thisValue.key == otherValue.key &&
                thisValue.config === otherValue.config &&
                thisValue.items == otherValue.items &&
                thisValue.headers == otherValue.headers &&
                thisValue.allowConversion == otherValue.allowConversion &&
                thisValue.allowHardware == otherValue.allowHardware &&
                thisValue.allowLowQuality == otherValue.allowLowQuality &&
                thisValue.premultiplied == otherValue.premultiplied &&
                thisValue.memoryPolicy === otherValue.memoryPolicy &&
                thisValue.diskPolicy === otherValue.diskPolicy &&
                thisValue.networkPolicy === otherValue.networkPolicy &&
                thisValue.sizeResolver == otherValue.sizeResolver &&
                thisValue.scale === otherValue.scale &&
                thisValue.precision === otherValue.precision &&
                thisValue.parameters == otherValue.parameters
        }
        // Matching values are not enough: the scopes must be equal too.
        return sameValue && scope == other.scope
    }

    override fun hashCode(): Int {
        val current = value
        // Mirrors equals: a plain value uses its own hash, and null hashes to 0.
        var result = if (current !is DetailItem) {
            current?.hashCode() ?: 0
        } else {
            var hash = current.context.hashCode() * 31
            // 961 is 31 squared, so this step shifts the running hash as two rounds of 31 would.
            hash = (current.data.hashCode() + hash) * 961
            hash = (hash + (current.extra?.hashCode() ?: 0)) * 31
            hash = (hash + (current.key?.hashCode() ?: 0)) * 31
            hash = ComposeNodeUpdater.hashFlag(
                ComposeNodeUpdater.hashFlag(
                    ComposeNodeUpdater.hashFlag(
                        ComposeNodeUpdater.hashFlag(
                            (ComposeNodeUpdater.hashItems((current.config.hashCode() + hash) * 961, 31, current.items)
                                + Arrays.hashCode(current.headers.values)) * 31,
                            31, current.allowConversion
                        ), 31, current.allowHardware
                    ), 31, current.allowLowQuality
                ), 31, current.premultiplied
            )
            // Identity-compared fields use their own hashCode, which stays consistent with equals
            // because identical objects hash alike.
            hash = (current.memoryPolicy.hashCode() + hash) * 31
            hash = (current.diskPolicy.hashCode() + hash) * 31
            hash = (current.networkPolicy.hashCode() + hash) * 31
            hash = (current.sizeResolver.hashCode() + hash) * 31
            hash = (current.scale.hashCode() + hash) * 31
            hash = (current.precision.hashCode() + hash) * 31
            current.parameters.entries.hashCode() + hash
        }
        // The scope is folded in last. For a null value and a scope hashing to 5, the key hash is
        // 31 * 0 + 5 = 5.
        result = 31 * result + scope.hashCode()
        return result
    }
}
