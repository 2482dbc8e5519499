/*
 * Result of a consecutive sign-in: whether it earned the award.
 */
package cn.wandersnail.internal.api.entity.resp

class ContinuousSignInResult {
    var awarded: Boolean? = null
}
