/*
 * Consecutive sign-in settings and the user's progress: the days required, the VIP days awarded,
 * the count so far and the last sign-in time as a raw Long.
 */
package cn.wandersnail.internal.api.entity.resp

class ContinuousSignInInfo {
    var config: Config? = null
    var record: Record? = null

    class Config {
        var enabled: Boolean? = null
        var signInDays: Int? = null
        var awardVipDays: Float? = null
    }

    class Record {
        var count: Int? = null
        var lastSignInTime: Long? = null
    }
}
