package cn.wandersnail.internal.api.entity.resp

/**
 * Parsed by its converter; nothing in the app calls that converter or reads a field, so it holds none.
 */
class AphorismEn
