/*
 * Models a queued deletion of one subscription, with its ids read and written through
 * BaseOperation's string properties. The operation can start only once neither id is local, and
 * translateIds swaps local ids for their mapped ones.
 */
package unnamed

class DeleteSubscriptionOperation() : BaseOperation("delete-subscription") {
    override val groupComparisonType: GroupComparisonType = GroupComparisonType.NONE

    constructor(
        appId: String,
        onesignalId: String,
        subscriptionId: String
    ) : this() {
        this.appId = appId
        this.onesignalId = onesignalId
        this.subscriptionId = subscriptionId
    }

    override val canStartExecute: Boolean
        get() = !LocalIdManager.isLocalId(onesignalId) && !LocalIdManager.isLocalId(subscriptionId)

    var appId: String
        get() = getStringProperty("appId")
        private set(value) {
            setStringProperty("appId", value)
        }

    var onesignalId: String
        get() = getStringProperty("onesignalId")
        private set(value) {
            setStringProperty("onesignalId", value)
        }

    var subscriptionId: String
        get() = getStringProperty("subscriptionId")
        private set(value) {
            setStringProperty("subscriptionId", value)
        }

    override val applyToRecordId: String
        get() = subscriptionId

    /**
     * Example: appId a and onesignalId u give "a.User.u", the same key as any other operation
     * built for that user.
     */
    override val createComparisonKey: String
        get() = "$appId.User.$onesignalId"

    override val modifyComparisonKey: String
        get() = "$appId.User.$onesignalId.Subscription.$subscriptionId"

    /**
     * Ids not found in the map stay unchanged, and a matching key replaces the id with its mapped
     * value.
     */
    override fun translateIds(map: Map<String, String>) {
        if (map.containsKey(onesignalId)) {
            onesignalId = map[onesignalId]!!
        }
        if (map.containsKey(subscriptionId)) {
            subscriptionId = map[subscriptionId]!!
        }
    }
}
