package unnamed

enum class ExpiryStatus { EXPIRED, EXPIRES_TODAY, EXPIRING_SOON, VALID }

/**
 * One row of the item list: the stored item with its day count, label and status.
 */
data class ExpiryItem(
    val id: Int,
    val name: String,
    val barcode: String?,
    val label: String,
    val daysUntil: Int,
    val hasPhoto: Boolean,
    val status: ExpiryStatus
)
